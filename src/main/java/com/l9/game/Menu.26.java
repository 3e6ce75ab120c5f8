package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Player-menu painting for the equipment slots and the bottom buttons, plus the setup and
// teardown of the equipment menu.
// Members used here but declared in other parts of the class:
//   public static void resetTempItemFrame()
//   public static void initMenu(byte state)
//   public static void initItemDescription(Bag bag, String str)
//   public void resetBagInfo()
//   public static void drawbg(Graphics g, Image img, int x, int y, int w, int h)
//   public static void drawItemFrame(Graphics g, int x, int y, boolean select, boolean canUse)
//   public static void drawEquipIconFrame(Graphics g, int x, int y, int iconId, boolean select, boolean canUse)
//   public static int drawJnmoButton(Graphics g, Image img, String title, int x, int y, boolean canTouch, int type)
public class Menu {
	static Image add_aniu1;
	static Image add_aniu2;
	static Image add_dk;
	static Image add_fgt1;
	static Image add_fgt2;
	static Image add_k349;
	static Image add_k480;
	static Image add_kbottom;
	static Image add_kcaniu;
	static Image add_kczi;
	static Image add_ktop;
	static Image add_qhaniu;
	static Image add_qhdzi;
	static Image add_qhhelp;
	static Image add_qhjyd;
	static Image add_qhjyt;
	static Image add_qhzi;
	static Image add_szb1;
	static Image add_szb2;
	static Image add_sziku;
	static Image add_tck;
	static Image add_tckzi;
	static Image add_xxk;
	static Image add_xxt;
	static Image add_yaniu;

	public static Image[] menuImg = new Image[250];

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int select_equipment = -1;
	public static Bag select_bag = null;
	public static int menu_player_status_closed = -1;
	public static int menu_player_bag_closed = -1;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState2 = 0;

	public static boolean isMenuStateCanChange;
	public static byte m_nTempSelect3 = 0;

	public static byte n_nInGameMenuMainTick = 0;

	public static Bag[] itemBags = null;
	public static boolean bItem = false;

	public static int BUTTON_TYPE_THREE;

	public static boolean showEquipDetail;

	int ofsety;
	int rmblistOffsety;

	/**
	 * 显示人物属性背包队伍共用代码
	 */
	public void paintMenuPlayer_sz(Graphics g, int x, int y, int w, int h) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int tmpX = x;
		int tmpY = y;

		drawbg(g, menuImg[192], tmpX + 72, tmpY + 78, 160, 210);

		// 画全体人物
		tmpX += 90;
		tmpY += 190;
		g.drawImage(menuImg[72], tmpX, tmpY + 50, 0);
		GameObject player = (GameObject) L9Map.player_obj;
		L9Map.player_obj.m_anim.setAvata(player.getAvata(), false);
		L9Map.player_obj.m_anim.drawAction(g, 0, tmpX + 65, tmpY + 66, false,
				false);
		
		if (GameManager.VIPTIME > 0) {
			
					if (GameManager.gameImgs[86] != null) {
						GameManager.drawClipImage(g,
								GameManager.gameImgs[86], tmpX + 2
										, tmpY + 2, 0, 0, 14, 11);
					} else {
						GameManager.drawEnglish(g, tmpX + 2, tmpY + 2, "VIP");
					}
				}
		// tmpY is now y + 150, and the button row below derives from it. tmpX is x + 90 here, and
		// the buttons are drawn from tmpX - 80, which is x + 10.
		tmpY -= 40;
		// 画等级
		GameManager.drawEnglish(g, tmpX - 10 , y+81, "LV");
		GameManager.drawNumber(g, tmpX - 10 + 16+1, y+82,
				String.valueOf(L9Map.player_obj.lv),1,0);
		int w_cdl = 28;
		int h_cdl = 40;
		// Left column x is x - 18 + 28, which is x + 10. The right column adds width_cdl, giving x
		// + 250. Each row is menuImg[61]'s height plus 40 pixels below the one above it.
		int x_cdl = -18;

		int width_cdl = 240;
		// 画装备格子
		boolean beselect = false;
		if (select_equipment == 11) {
			beselect = true;
		}
		
		// A slot is also highlighted by keyboard focus, but only while the menu state is locked
		// and sub-state 0 is active, and m_nTempSelect3 holds the slot's body index.
		if (!isMenuStateCanChange && menuTempState2 == 0
				&& m_nTempSelect3 == 11) {
			beselect = true;
		}
		// The hit area is one sixteenth of menuImg[61]'s width, so that sheet is treated as 16
		// frames in a row. For example, a 448-pixel-wide sheet gives a 28-pixel-wide slot.
		if (GameManager
				.is_pointerPressed(x + x_cdl + w_cdl, y + 28 + h_cdl,
						menuImg[61].getWidth() / 16,
						menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[11];
			temp_cdl_x = x + x_cdl + w_cdl;
			temp_cdl_y = y + 28 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			// An id of 0 is drawn as an equipped item, because the drawing test is id >= 0, but it
			// opens no description, because this test is id > 0.
			if (select_bag.id > 0) {
				initItemDescription(select_bag, null);
				System.out.println("初始化");
				showEquipDetail = true;
			}
		}
		if (GameManager.BODY_EQUIP[11].id >= 0) {
			drawItemFrame(g, x + x_cdl + w_cdl, y + 28 + h_cdl, beselect,
					true);
			GameManager.drawItem(g, x + x_cdl + w_cdl, y + 28 + h_cdl,
					GameManager.BODY_EQUIP[11]);
		} else {
			drawEquipIconFrame(g, x + x_cdl + w_cdl, y + 28 + h_cdl, 10,
					beselect, true);
		}
		
		if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28
				+ h_cdl, menuImg[61].getWidth() / 16,
				menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[12];
			temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
			temp_cdl_y = y + 28 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			if (select_bag.id > 0) {
				initItemDescription(select_bag, null);
				System.out.println("初始化");
				showEquipDetail = true;
			}
		}

		beselect = false;
		if (select_equipment == 12) {
			beselect = true;
		}
		
		if (!isMenuStateCanChange && menuTempState2 == 0
				&& m_nTempSelect3 == 12) {
			beselect = true;
		}
		if (GameManager.BODY_EQUIP[12].id >= 0) {
			drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + h_cdl,
					beselect, true);
			GameManager.drawItem(g, x + x_cdl + width_cdl + w_cdl, y + 28
					+ h_cdl, GameManager.BODY_EQUIP[12]);
		} else {
			drawEquipIconFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + h_cdl,
					12, beselect, true);
		}
		
		if (GameManager.is_pointerPressed(x + x_cdl + w_cdl, y + 28
				+ menuImg[61].getHeight() + 40 + h_cdl,
				menuImg[61].getWidth() / 16,
				menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[13];
			temp_cdl_x = x + x_cdl + w_cdl;
			temp_cdl_y = y + 28 + menuImg[61].getHeight() + 40 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			// Unlike the other five slots, a press on slot 13 sets up the description but leaves
			// showEquipDetail unchanged.
			if (select_bag.id > 0) {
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
			drawItemFrame(g, x + x_cdl + w_cdl, y + 28
					+ menuImg[61].getHeight() + 40 + h_cdl, beselect,
					true);
			GameManager.drawItem(
					g,
					x + x_cdl + w_cdl,
					y + 28 + menuImg[61].getHeight() + 40 + h_cdl,
					GameManager.BODY_EQUIP[13]);
		} else {
			drawEquipIconFrame(g, x + w_cdl + x_cdl, y + 28 + menuImg[61].getHeight() + 40 + h_cdl,
					13, beselect, true);
		}

		if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28
				+ menuImg[61].getHeight() + 40 + h_cdl,
				menuImg[61].getWidth() / 16,
				menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[14];
			temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
			temp_cdl_y = y + 28 + menuImg[61].getHeight() + 40 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			if (select_bag.id > 0) {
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
			drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28
					+ menuImg[61].getHeight() + 40 + h_cdl, beselect,
					true);
			GameManager.drawItem(
					g,
					x + x_cdl + width_cdl + w_cdl,
					y + 28 + menuImg[61].getHeight() + 40 + h_cdl,
					GameManager.BODY_EQUIP[14]);
		} else {
			drawEquipIconFrame(
					g,
					x + x_cdl + width_cdl + w_cdl,
					y + 28 + menuImg[61].getHeight() + 40 + h_cdl,
					14,
					beselect,
					true);
		}

		if (GameManager.is_pointerPressed(x + x_cdl + w_cdl, y + 28
				+ (menuImg[61].getHeight() + 40) * 2 + h_cdl,
				menuImg[61].getWidth() / 16,
				menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[15];
			temp_cdl_x = x + x_cdl + w_cdl;
			temp_cdl_y = y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			if (select_bag.id > 0) {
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
			drawItemFrame(g, x + x_cdl + w_cdl, y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl,
					beselect, true);
			GameManager.drawItem(g, x + x_cdl + w_cdl, y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl,
					GameManager.BODY_EQUIP[15]);
		} else {
			drawEquipIconFrame(g, x + x_cdl + w_cdl,
					y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl, 15,
					beselect, true);
		}
		if (GameManager.is_pointerPressed(x + x_cdl + width_cdl + w_cdl, y + 28
				+ (menuImg[61].getHeight() + 40) * 2 + h_cdl,
				menuImg[61].getWidth() / 16,
				menuImg[61].getHeight())) {
			select_bag = GameManager.BODY_EQUIP[16];
			temp_cdl_x = x + x_cdl + width_cdl + w_cdl;
			temp_cdl_y = y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			if (select_bag.id > 0) {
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
			drawItemFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl,
					beselect, true);
			GameManager.drawItem(g, x + x_cdl + width_cdl + w_cdl,
					y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl, GameManager.BODY_EQUIP[16]);
		} else {
			// The empty right-hand slot in the bottom row uses icon id 11 instead of its body
			// index 16. The empty left-hand slot in the top row, index 11, uses icon 10.
			drawEquipIconFrame(g, x + x_cdl + width_cdl + w_cdl, y + 28 + (menuImg[61].getHeight() + 40) * 2 + h_cdl, 11,
					beselect, true);
		}
		


		menuImg[55].getWidth();

		// 背包按钮
		tmpX -= 80;
		tmpY += 230;
		int buttonPackage = drawJnmoButton(g, menuImg[68], "背 包", tmpX+40, tmpY
				- menuImg[68].getHeight() - 12, true,
				BUTTON_TYPE_THREE);
		// A button press counts only when no window is opening or closing, so a transition that is
		// already running is not restarted.
		if (buttonPackage == 1
				&& L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_NONE) {
			initMenu((byte) 1);
			// The bag gets mode 1 if the status panel was in state 0 or 1 and mode 2 if it was in
			// state 2. The later check turns any leftover 0 into 1. Closing the status panel with
			// -1 keeps only one panel marked open.
			if (menu_player_status_closed == 1
					|| menu_player_status_closed == 0) {
				menu_player_bag_closed = 1;
			} else if (menu_player_status_closed == 2) {
				menu_player_bag_closed = 2;
			}
			if (menu_player_bag_closed == 0) {
				menu_player_bag_closed = 1;
			}

			menu_player_status_closed = -1;
			// The tick of 10 is set after initMenu, so that call cannot reset it.
			n_nInGameMenuMainTick = 10;
		}

		// 状态按钮
		int buttonStatus = drawJnmoButton(g, menuImg[68], "属 性", tmpX  + 190, tmpY
				- menuImg[68].getHeight() - 12, true,
				BUTTON_TYPE_THREE);
		if (buttonStatus == 1
				&& L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_NONE) {

			// Opening the attributes panel sets state 0 and clears the bag's closed flag, which
			// mirrors the bag button.
			initMenu((byte) 0);
			menu_player_status_closed = 1;
			n_nInGameMenuMainTick = 10;
			menu_player_bag_closed = -1;

		}
	}

	public void initMenuEquip() {
		m_nTempSelect3 = 0;
		resetBagInfo();
		Bag[] tempBags = GameManager.filterBagEquip((byte) 0);
		tempItemFrame[0].init(0, tempBags, tempBags.length, 2, 6);

		ofsety = 8;

		// Any failed image load leaves that field and every later one unchanged, because the catch
		// block is empty. Fields already loaded on an earlier call keep their old images.
		try {
			add_k480 = Image.createImage("/menu/addui/k480.png");
			add_k349 = Image.createImage("/menu/addui/k349.png");
			add_aniu1 = Image.createImage("/menu/addui/aniu1.png");
			add_aniu2 = Image.createImage("/menu/addui/aniu2.png");
			add_dk = Image.createImage("/menu/addui/dibushuzikuang.png");
			add_fgt1 = Image.createImage("/menu/addui/fengetiao1.png");
			add_fgt2 = Image.createImage("/menu/addui/fengetiao2.png");
			add_ktop = Image.createImage("/menu/addui/ktop.png");
			add_kbottom = Image.createImage("/menu/addui/kbottom.png");
			add_xxk = Image.createImage("/menu/addui/xinxikuang.png");
			add_xxt = Image.createImage("/menu/addui/xinxitiao.png");
			add_szb1 = Image.createImage("/menu/addui/szaniu1.png");
			add_szb2 = Image.createImage("/menu/addui/szaniu2.png");
			add_sziku = Image.createImage("/menu/addui/sziku.png");
			add_tck = Image.createImage("/menu/addui/tck.png");
			add_tckzi = Image.createImage("/menu/addui/tckzi.png");
			add_yaniu = Image.createImage("/menu/addui/yaniu.png");
			add_kcaniu = Image.createImage("/menu/addui/kcaniu.png");
			add_qhdzi = Image.createImage("/menu/addui/qhdzi.png");
			add_qhaniu = Image.createImage("/menu/addui/qhaniu.png");
			add_qhzi = Image.createImage("/menu/addui/qhzi.png");
			add_qhjyd = Image.createImage("/menu/addui/qhjyd.png");
			add_qhjyt = Image.createImage("/menu/addui/qhjyt.png");
			add_qhhelp = Image.createImage("/menu/addui/qhhelp.png");
			add_kczi = Image.createImage("/menu/addui/kczi.png");
		} catch (Exception e) {
		}

		select_equipment = -1;
		// This second init replaces the equipment-only setup above, giving the frame the whole
		// item pack in a 4-by-6 grid. The earlier init still runs and matters only for its side
		// effects.
		tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length,4,6);
		tempItemFrame[0].page = 0;
		// Filters the bag against the page just reset to 0. The guide step below reorders this
		// array, so it must run after this line and before anything reads itemBags.
		itemBags = GameManager.filterBagEquipAndItem((byte) tempItemFrame[0].page);
		rmblistOffsety = 125;
		bItem = false;
		// -------------------------------------------------------------------------------
		// 新手引导
		if (GameManager.level11_15 == 2) {
			GameManager.level11_15 = -1;
		}
		if (GameManager.showGuide && GameManager.missionYinDao.type == 12) {
			boolean have = false;
			for ( int j =0;j < itemBags.length;j++ ) {
				
				// 找到了要补充的药品对应的物品，放在第一个位置
				if( itemBags[j].itemId == 100020152 ) {
					System.out.println("/找到了把药水放到背包第一个位置");
					
					Bag bag = new Bag();
					bag.copy( itemBags[0] );
					itemBags[0].copy( itemBags[j] );
					itemBags[j].copy( bag );
					have = true;
					break;
					
				}
			}
			
			// If the guide item is missing from the filtered list, the guide is switched off and a
			// guide message is sent, so the step cannot stall waiting for an item the player
			// lacks.
			if( !have ) {
				GameManager.showGuide = false;
				GameManager.sendMsgforGuide();
			}
		}
		//-------------------------------------------------------------------------------
	}

	

	/**
	 * Resets the shared item frames and clears the item description by passing null, so no detail
	 * from this menu is left showing in the next one.
	 */
	public void closeMenuEquip() {
		resetTempItemFrame();
		initItemDescription(null, null);
	}

}
