package com.l9.game;
import javax.microedition.lcdui.Graphics;

// Draws the equipment slots of the body-equip panel and handles a press on each slot.
public class Menu {

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int temp_jnmo_x = 0;
	public static int temp_jnmo_x2 = 0;
	public static int select_equipment = -1;
	public static Bag select_bag = null;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static byte menuTempState,menuTempState2;
	public static boolean isMenuStateCanChange;
	public static byte m_nTempSelect3;
	public static boolean bItem;
	public static boolean showEquipDetail;
	boolean bPressedEquip;
	public mImage menu512_10Image;

	/**
	 * Draws the six body-equip slots, indices 11 to 16, two columns by several rows, and handles a
	 * press on each. Each slot's press is handled before its frame is drawn, so a press changes
	 * the highlight in the same frame. Touches BODY_EQUIP entries 11 to 16, so all six must be
	 * non-null.
	 */
	public void paintMenuSz(Graphics g, int x, int y) {
	        int bw = 60;
	        int bh = 60;
	        int w_cdl = 5;
	        // Every slot's y adds 28 + h_cdl = 90. The rows then sit at y + 90, y + 162, y + 234
	        // and y + 306.
	        int h_cdl = 62;
	        // The left column starts at x - 67 (x_cdl + w_cdl) and the right column at x + 160
	        // (plus width_cdl). Both are relative to the panel origin passed in.
	        int x_cdl = -72;
	        int width_cdl = 227;
	        int height_cdl = 12;

	            //左上
	            boolean beselect = false;

	            // The top-left highlight is worked out before its press is handled, so a press
	            // here shows as selected from the next frame on. The other slots check after
	            // handling the press.
	            if (select_equipment == 11) {
	                beselect = true;
	            }
	            // Keeps the slot highlighted while the menu state is locked on it, even when
	            // another slot is the current selection.
	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 11) {
	                beselect = true;
	            }

	        // These four icons use the same row offsets as the slots: y + 306 for offset 216 and y
	        // + 162 for offset 72. They are drawn before any slot, so slot frames paint over them
	        // where they overlap.
	        menu512_10Image.drawImage(g, "antubiao.png", x + x_cdl + w_cdl, y + 28 + 216 + h_cdl, 0);
	        menu512_10Image.drawImage(g, "antubiao.png", x + x_cdl + w_cdl + width_cdl, y + 28 + 72 + h_cdl, 0);
	        menu512_10Image.drawImage(g, "antubiao.png", x + x_cdl + w_cdl + 75, y + 28 + 216 + h_cdl, 0);
	        menu512_10Image.drawImage(g, "antubiao.png", x + x_cdl + w_cdl + width_cdl - 75, y + 28 + 216 + h_cdl, 0);

	            // Only this slot waits for press-and-release; the others react on press alone.
	            if (GameManager.is_pointerPressAndReleased(x + x_cdl + w_cdl, y + 28 + h_cdl, bw, bh)){
	                // An id above zero counts as a real item; zero or below clears the bag info
	                // instead.
	                if (GameManager.BODY_EQUIP[11].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[11]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 11;

	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;

	                // select_bag is the same object as the array entry, not a copy. The
	                // gradeIIType write below tags the equipped entry itself with its slot index.
	                select_bag = GameManager.BODY_EQUIP[11];
	                select_bag.gradeIIType = (byte) 11;

	                // 选择本身的物品
	                if (select_bag.id > 0) {
	                    // The slot's screen position is remembered only when it holds an item, so
	                    // the detail view can place itself next to it.
	                    temp_cdl_x = x + x_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + h_cdl;
	                    tempItemFrame[0].setItemUIFrameSelectIdx(-1);

	                    // -1 in both fields marks that no other source is chosen, so the detail
	                    // comes from this slot alone.
	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;
	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                    showEquipDetail = true;
	                }
	            }
	            
	            // The test here is >= 0, looser than the > 0 used for a press. An id of 0 still
	            // gets the item frame and drawItem; only negative ids fall back to the empty-slot
	            // icon.
	            if (GameManager.BODY_EQUIP[11].id >= 0) {
	
	                drawItemFrame(g, x + x_cdl + w_cdl, y + 28 + h_cdl, beselect, true);
	                GameManager.drawItem(g, x + x_cdl + w_cdl, y + 28 + h_cdl, GameManager.BODY_EQUIP[11]);
	            } else {
	                drawEquipIconFrame(g, x + x_cdl + w_cdl, y + 28 + h_cdl,10, beselect, true);
	            }
	            
	            //左中
	            if (GameManager.is_pointerPressed(x + x_cdl + w_cdl, y + 28 + bh + height_cdl + h_cdl, bw, bh)) {
	                if (GameManager.BODY_EQUIP[12].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[12]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 12;
	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;

	                select_bag = GameManager.BODY_EQUIP[12];

	                select_bag.gradeIIType = (byte) 12;
	                // Clearing the list selection makes the equipment slot the only selected
	                // thing. Unlike the first slot, this is done whether or not the slot holds an
	                // item.
	                tempItemFrame[0].setItemUIFrameSelectIdx(-1);

	                // 选择本身的物品
	                if (select_bag.id > 0) {
	                    temp_cdl_x = x + x_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + bh + height_cdl + h_cdl;

	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;
	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                    showEquipDetail = true;
	                }
	            }
	            // beselect is reused for each slot, so it must be reset here or the previous
	            // slot's highlight would carry over.
	            beselect = false;
	            if (select_equipment == 12) {
	                beselect = true;
	            }

	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 12) {
	                beselect = true;
	            }
	            if (GameManager.BODY_EQUIP[12].id >= 0) {

	                drawItemFrame(g, x + x_cdl + w_cdl, y + 28 + bh + height_cdl + h_cdl, beselect, true);
	                GameManager.drawItem(g, x + x_cdl + w_cdl, y + 28 + bh + height_cdl + h_cdl, GameManager.BODY_EQUIP[12]);
	            } else {
	                drawEquipIconFrame(g, x + x_cdl + w_cdl, y + 28 + bh + height_cdl + h_cdl,12, beselect, true);
	            }


	            //右中
	            if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28 + 144 + h_cdl, bw, bh)) {
	                if (GameManager.BODY_EQUIP[13].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[13]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 13;

	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;


	                select_bag = GameManager.BODY_EQUIP[13];
	                select_bag.gradeIIType = (byte) 13;
	                tempItemFrame[0].setItemUIFrameSelectIdx(-1);


	                // 选择本身的物品
	                if (select_bag.id > 0) {
	                    temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + 144 + h_cdl;

	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;
	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                }
	            }
	            beselect = false;
	            if (select_equipment == 13) {
	                beselect = true;
	            }
	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 13) {
	                beselect = true;
	            }
	            if (GameManager.BODY_EQUIP[13].id >= 0) {

	                drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 144 + h_cdl, beselect, true);
	                GameManager.drawItem(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 144 + h_cdl, GameManager.BODY_EQUIP[13]);
	            } else {
	                drawEquipIconFrame(g, x + w_cdl + width_cdl + x_cdl, y + 28 + 144 + h_cdl,13, beselect, true);
	            }

	            //左下

	            if (GameManager.is_pointerPressed(x + x_cdl + w_cdl, y + 28 + 144 + h_cdl, bw, bh)) {
	                if (GameManager.BODY_EQUIP[14].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[14]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 14;

	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;

	                select_bag = GameManager.BODY_EQUIP[14];
	                select_bag.gradeIIType = (byte) 14;
	                tempItemFrame[0].setItemUIFrameSelectIdx(-1);


	                // 选择本身的物品
	                if (select_bag.id > 0) {

	                    temp_cdl_x = x + x_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + 144 + h_cdl;

	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;
	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                    showEquipDetail = true;
	                }
	            }
	            beselect = false;
	            if (select_equipment == 14) {
	                beselect = true;
	            }
	            
	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 14) {
	                beselect = true;
	            }
	            if (GameManager.BODY_EQUIP[14].id >= 0) {
	              

	              drawItemFrame(g, x + x_cdl + w_cdl, y + 28 + 144 + h_cdl, beselect, true);
	              GameManager.drawItem(g, x + x_cdl + w_cdl, y + 28 + 144 + h_cdl, GameManager.BODY_EQUIP[14]);
	            } else {
	              drawEquipIconFrame(g, x + x_cdl + w_cdl, y + 28 + 144 + h_cdl,14, beselect, true);
	            }
	            

	            //右下
	            if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28 + 216 + h_cdl, bw, bh)) {
	                if (GameManager.BODY_EQUIP[15].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[15]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 15;
	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;

	                select_bag = GameManager.BODY_EQUIP[15];
	                select_bag.gradeIIType = (byte) 15;
	                tempItemFrame[0].setItemUIFrameSelectIdx(-1);

	                // 选择本身的物品
	                if (select_bag.id > 0) {

	                    temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + 216 + h_cdl;

	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;

	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                    showEquipDetail = true;
	                }
	            }
	            beselect = false;
	            if (select_equipment == 15) {
	                beselect = true;
	            }

	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 15) {
	                beselect = true;
	            }
	            if (GameManager.BODY_EQUIP[15].id >= 0) {
	             

	              drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 216 + h_cdl, beselect, true);
	              GameManager.drawItem(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 216 + h_cdl, GameManager.BODY_EQUIP[15]);
	            } else {
	              drawEquipIconFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 216 + h_cdl,15, beselect, true);
	            }
	            
	          //右上
	            if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28 + 0 + h_cdl, bw, bh)) {
	                if (GameManager.BODY_EQUIP[16].id > 0) {
	                    getBagInfo(GameManager.BODY_EQUIP[16]);
	                } else {
	                    resetBagInfo();
	                }
	                select_equipment = 16;
	                bItem = false;
	                menuTempState = 0;
	                bPressedEquip = true;

	                select_bag = GameManager.BODY_EQUIP[16];
	                select_bag.gradeIIType = (byte) 16;
	                tempItemFrame[0].setItemUIFrameSelectIdx(-1);

	                // 选择本身的物品
	                if (select_bag.id > 0) {

	                    temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
	                    temp_cdl_y = y + 28 + 0 + h_cdl;

	                    temp_jnmo_x = -1;
	                    temp_jnmo_x2 = -1;

	                    initItemDescription(select_bag, null);
	                    System.out.println("初始化");
	                    showEquipDetail = true;
	                }
	            }
	            beselect = false;
	            if (select_equipment == 16) {
	                beselect = true;
	            }

	            if (!isMenuStateCanChange && menuTempState2 == 0
	                    && m_nTempSelect3 == 16) {
	                beselect = true;
	            }
	            if (GameManager.BODY_EQUIP[16].id >= 0) {
	             

	              drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 0 + h_cdl, beselect, true);
	              GameManager.drawItem(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 0 + h_cdl, GameManager.BODY_EQUIP[16]);
	            } else {
	              // The fourth argument picks the empty-slot icon, and this slot passes 11 rather
	              // than its own index.
	              drawEquipIconFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + 0 + h_cdl,11, beselect, true);
	            }
	           // bPressedEquip only stays true during this call. Any code reading it must run
	           // inside the press handling above.
	           bPressedEquip = false;
	}
}
