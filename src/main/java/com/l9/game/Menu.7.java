package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    /**
     * Centres the font vertically inside a 25 px text frame, and is 0 when the font is 25 px or
     * taller. For example, FONT_HEIGHT 19 gives (25 - 19) >> 1 = 3.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT) >> 1;
    public static Image[] menuImg = new Image[250];
    public static int select_equipment = -1;// 角色选中的装备项
    public static User user = null;
    public static Bag[] BODY_EQUIP = new Bag[11];
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];
    public static byte menuTempState2 = 0;

    public static int menuTempStateTick = 0;

    public static boolean isMenuStateCanChange;
    public static byte m_nTempSelect3 = 0;

    public Bag[] shenmiBags;
    private int shenmishop_index;
	public mImage menu512Image;
	public mImage menu512_4Image;
	public mImage menu512_12Image;

    public void initMenuSHENMISHOP() {// 动画次数
        // Ten animation frames. updateMenuSHENMISHOP counts this down to 0, and the paint code
        // uses 10 - tick as the slide progress, running 0 to 10.
        menuTempStateTick = 10;
        // -1 means no item is picked, so no tip popup is drawn.
        shenmishop_index = -1;
        // Six bags fill the 2 x 3 grid drawn in paint; slot i*3+j is row i, column j.
        shenmiBags=new Bag[6];
        for (int i = 0; i < shenmiBags.length; i++) {
        	shenmiBags[i]=new Bag();
        	
		}

        // Request 203 is sent after the index is added and carries a single 0 byte. The wait
        // dialog stays up until the reply fills shenmiBags.
        ByteBuffer msg = GameManager.createMessage(203);
        GameManager.client.sendIndexAdd(msg);
        msg.writeByte(0);
        GameManager.showWaitDialog();
        System.out.println("Menu.initMenuSHENMISHOP()");

    }

    /**
     * The left panel slides in from the left and the right panel from the right. Then the bottom
     * bar is drawn, and the tip popup last so it sits on top of everything.
     */
    public void paintMenuSHENMISHOP(Graphics g) {
    	System.out.println("Menu.paintMenuSHENMISHOP()");
    	g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        int drawx = (L9Consts.SCREEN_WIDTH - 600) / 2;
        int drawy = 5;
        // title;
        drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_4Image, "z_smsd.png", drawx, drawy, 600);
        drawx = drawx - 60 - 70;
        int x = drawx;
        int y = drawy - 40;
        int w = 472;
        // 商品格子的起点
        int gridx;
        int gridy;
        {
            // Progress rises from 0 to 10 as the tick falls, moving the left panel from
            // -SCREEN_WIDTH to x.
            x = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, x,10 - menuTempStateTick);
            // title;
            drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_4Image, "z_sxwp.png", x+80, 0, 360);
            int tmpx = x;
            int tmpy = y + 8;
            
            {
             gridx = tmpx + 100;
             gridy = tmpy + 90;
             
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 3; j++) {
						// Columns are 120 px apart and rows 140 px apart. Each slot gets a frame
						// image, the item, its name, its price and a buy button below it.
						g.drawImage(menuImg[132], j * 120 + gridx, (i * 140) + gridy, 20);
						GameManager.drawItem(g, j * 120 + gridx, (i * 140) + gridy, shenmiBags[i*3+j]);
						// A 64 x 64 tap on a slot picks it and loads its description for the tip.
						if (GameManager.is_pointerPressAndReleased(j * 120 + gridx, (i * 140) + gridy, 64, 64)) {
							shenmishop_index=i*3+j;
							initItemDescription(shenmiBags[shenmishop_index],null);
							System.out.println("ssssssssss="+shenmishop_index);
						}
						L9GameUtil.drawMyString(g, shenmiBags[i*3+j].getName(), j * 120 + gridx - 10, (i * 140) + gridy + 60, 20, 0xffffff, 0, 0);
						L9GameUtil.drawMyString(g, shenmiBags[i*3+j].itemPrice+"", j * 120 + gridx - 10, (i * 140) + gridy + 60+20, 20, 0xffffff, 0, 0);
						int btn_buyid = menu512Image.drawJnmoButton(g,"anniu001.png", "购买",j * 120 + gridx - 10, (i * 140) + gridy + 60+45, true,2);
						if (btn_buyid == 1) {
							System.out.println("dddd  ="+(i*3+j));
						}
					}
				}
            }
            
            L9GameUtil.drawMyString(g, "神秘商店物品刷新时间",x + 50 , 59 + 286, 20, 0, 0xffffff,0);
          //金币点击刷新
            menu512Image.drawJnmoButton(g,"anniu001.png", "金币刷新",x + w - 40 - 100 , 345, true,2);
            
        }

        {
            x = 430;
            y = drawy;
            // Progress rises from 0 to 10 as the tick falls, moving the right panel in from
            // SCREEN_WIDTH to x = 430.
            x = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, x,10 - menuTempStateTick);
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            // title;
            drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_4Image, "z_sqb.png", x, y, 320);
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        }
		{
			{
				drawx = 20;
				// The bottom bar sits 4 px above the screen bottom, measured by the height of
				// biaotidi.png.
				drawy = L9Consts.SCREEN_HEIGHT- menu512Image.getData("biaotidi.png").getHeight() - 4;
				drawMenuBottom(g, drawx, drawy);
			}
        }
       
        //弹窗口
        int ox = 0;
        int oy = 0;
        // These offsets repeat the grid step for the picked index. For example, index 4 is row 1,
        // column 1, giving ox = 120 and oy = 140.
        switch (shenmishop_index) {
		case 0:
			ox = 0;oy=0;
			break;
		case 1:ox = 120;oy=0;
			break;
		case 2:ox = 120+120;oy=0;
			break;
		case 3:ox = 0;oy=140;
			break;
		case 4:ox = 120;oy=140;
			break;
		case 5:ox = 120+120;oy=140;
			break;
		default:
			break;
		}
        // gridx and gridy are always set by the grid block above before this runs. The popup is
        // anchored at the picked slot's top-left corner.
        if (shenmishop_index!=-1) {
        	drawItemTips(g, gridx + ox, gridy + oy,
                    220, -1, -1);
		}
    }

    /**
     * Every element of tempTJFrame must be non-null, since each one is reset without a check.
     */
    public static void resetTJItemFrame() {
        if (tempTJFrame != null) {
            for (int i = 0; i < tempTJFrame.length; i++) {
                tempTJFrame[i].reset();
            }
        }

    }

    /**
     * Every element of tempItemFrame must be non-null, since each one is reset without a check.
     */
    public static void resetTempItemFrame() {
        if (tempItemFrame != null) {
            for (int i = 0; i < tempItemFrame.length; i++) {
                tempItemFrame[i].reset();
            }
        }
        System.out.println("Menu.resetTempItemFrame()-----------------------------");
    }

    /***
     * 用户面板素描
     */
    public static void paint_user_pre(Graphics g, int x, int y, int w) {
        y += L9GameUtil.FONT_VERTICAL_INTERVAL;
        int h = 25;

        // 人物形象的位置
        int tmpX1 = x + 24;
        int tmpY1 = y + 2 + h + 29;
        // The avatar is set on the job animation before drawing, so the pose shows the user's
        // current look.
        L9Map.getAnimation(user.job).setAvata(user.avata, false);
        L9Map.getAnimation(user.job).drawAction(g, 0, tmpX1 + 90, tmpY1 + 30, false, false);
        // Shifts every slot frame 4 px left and 100 px up from the base layout.
        int w_cdl = -4;
        int h_cdl = -100;
        //武器
        if (GameManager.is_pointerPressed(x + 10+w_cdl, y + 26 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 0;
        } else  {
            GameManager.is_pointerHold(x + 10+w_cdl, y + 26+h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        boolean beselect = false;
        if (select_equipment == 0) {
            beselect = true;
        }

        // When the menu state cannot change and menuTempState2 is 0, m_nTempSelect3 also
        // highlights the slot with its index, even if it is not the tapped one.
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 0) {
            beselect = true;
        }
        // A slot counts as filled only when it is non-null with id >= 0. Otherwise the empty-slot
        // icon for that position is drawn.
        if (BODY_EQUIP[0] != null && BODY_EQUIP[0].id >= 0) {
            drawItemFrame(g, x + 10+w_cdl, y + 26 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + 10+w_cdl, y + 26 + h_cdl, BODY_EQUIP[0]);
        } else {
            drawEquipIconFrame(g, x + 10+w_cdl, y + 26+h_cdl, 0, beselect, true);
        }
        //帽子
        if (GameManager.is_pointerPressed(x + 190+w_cdl, y + 26 +h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 1;
        } else {
            GameManager.is_pointerHold(x + 190+w_cdl, y + 26+h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 1) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 1) {
            beselect = true;
        }
        if (BODY_EQUIP[1] != null && BODY_EQUIP[1].id >= 0) {
            drawItemFrame(g, x + 190+w_cdl, y + 26+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 190+w_cdl, y + 26+h_cdl, BODY_EQUIP[1]);
        } else {
            drawEquipIconFrame(g, x + 190 +w_cdl, y + 26+h_cdl, 1, beselect, true);
        }
        //腰链
        if (GameManager.is_pointerPressed(x + 10+w_cdl, y + 26 +(menuImg[61].getHeight() + 4) * 4 + h_cdl, menuImg[61].getWidth() / 16,
                menuImg[61].getHeight())) {
            select_equipment = 9;
        } else {
            GameManager.is_pointerHold(x + 10+w_cdl, y + 26+(menuImg[61].getHeight() + 4) * 4 + h_cdl, menuImg[61].getWidth() / 16,
                    menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 9) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 9) {
            beselect = true;
        }
        if (BODY_EQUIP[9] != null && BODY_EQUIP[9].id >= 0) {
            drawItemFrame(g, x + 10+w_cdl, y + 26 +(menuImg[61].getHeight() + 4) * 4 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + 10+w_cdl, y + 26 +(menuImg[61].getHeight() + 4) * 4+h_cdl, BODY_EQUIP[9]);
        } else {
            drawEquipIconFrame(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl, 9, beselect, true);
        }
        //项链
        if (GameManager.is_pointerPressed(x + 10+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 2;
        } else {
            GameManager.is_pointerHold(x + 10+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, menuImg[61].getWidth() / 16,
                    menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 2) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 2) {
            beselect = true;
        }
        if (BODY_EQUIP[2] != null && BODY_EQUIP[2].id >= 0) {
            drawItemFrame(g, x + 10+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 10+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, BODY_EQUIP[2]);
        } else {
            drawEquipIconFrame(g, x + 10+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, 2, beselect, true);
        }
        //衣服
        if (GameManager.is_pointerPressed(x + 190+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 3;
        } else {
            GameManager.is_pointerHold(x + 190+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 3) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 3) {
            beselect = true;
        }
        if (BODY_EQUIP[3] != null && BODY_EQUIP[3].id >= 0) {
            drawItemFrame(g, x + 190+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 190+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, BODY_EQUIP[3]);
        } else {
            drawEquipIconFrame(g, x + 190+w_cdl, y + 26 + menuImg[61].getHeight() + 4+h_cdl, 3, beselect, true);
        }
        // 裤子
        if (GameManager.is_pointerPressed(x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl,
                menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 4;
        } else {
            GameManager.is_pointerHold(x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl,
                    menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 4) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 4) {
            beselect = true;
        }
        if (BODY_EQUIP[4] != null && BODY_EQUIP[4].id >= 0) {
            drawItemFrame(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, BODY_EQUIP[4]);
        } else {
            drawEquipIconFrame(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, 4, beselect, true);
        }
        // 鞋子
        if (GameManager.is_pointerPressed(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl,
                menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 6;
        } else {
            GameManager.is_pointerHold(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl,
                    menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 6) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 6) {
            beselect = true;
        }
        if (BODY_EQUIP[6] != null && BODY_EQUIP[6].id >= 0) {
            drawItemFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, BODY_EQUIP[6]);
        } else {
            drawEquipIconFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 2+h_cdl, 6, beselect, true);
        }
        // 左手
        if (GameManager.is_pointerPressed(x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl,
                menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 5;
        } else {
            GameManager.is_pointerHold(x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl,
                    menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 5) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 5) {
            beselect = true;
        }
        if (BODY_EQUIP[5] != null && BODY_EQUIP[5].id >= 0) {
            drawItemFrame(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, BODY_EQUIP[5]);
        } else {
            drawEquipIconFrame(g, x + 10+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, 5, beselect, true);
        }
        // 右手
        if (GameManager.is_pointerPressed(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl,
                menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 7;
        } else {
            GameManager.is_pointerHold(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl,
                    menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 7) {
            beselect = true;
        }

        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 7) {
            beselect = true;
        }
        if (BODY_EQUIP[7] != null && BODY_EQUIP[7].id >= 0) {
            drawItemFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, beselect, true);
            GameManager.drawItem(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, BODY_EQUIP[7]);
        } else {
            drawEquipIconFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 3+h_cdl, 7, beselect, true);
        }
        // 手链
        if (GameManager.is_pointerPressed(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl,
                menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 8;
        } else {
            GameManager.is_pointerHold(x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl,
                    menuImg[61].getWidth() / 16, menuImg[61].getHeight());
        }
        beselect = false;
        if (select_equipment == 8) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 8) {
            beselect = true;
        }
        if (BODY_EQUIP[8] != null && BODY_EQUIP[8].id >= 0) {
            drawItemFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl, beselect, true);
            GameManager.drawItem(g, x +190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl, BODY_EQUIP[8]);
        } else {
            drawEquipIconFrame(g, x + 190+w_cdl, y + 26 + (menuImg[61].getHeight() + 4) * 4+h_cdl, 8, beselect, true);
        }
        // 等级
        GameManager.drawEnglish(g, tmpX1 + 1, tmpY1 + 60 - 9, "LV");
        String s = String.valueOf(user.lv);
        int tmpx = 1;
        GameManager.drawNumber(g, tmpX1 + 1 + 16 + 1, tmpY1 + 60 - 8, s, tmpx, 0);
        int tmpH = 25;
        x = x - 2;
        w = w - 8;
        // This is the name bar under the character, 25 px high and drawn 8 px narrower than w.
        fillAlphaBgWithLine(g, x , tmpY1 + 100, w , tmpH, 0x000000, 0x000000);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

        String str;
        // select_equipment indexes both BODY_EQUIP and STRING_EQUIP_POSITION_NAME. A filled slot
        // shows the item name in its quality colour; an empty slot shows the position name in
        // white.
        if ((BODY_EQUIP[select_equipment] != null) && (BODY_EQUIP[select_equipment].id >= 0)) {
            g.setColor(getEquipColor(BODY_EQUIP[select_equipment].quality));
            str = BODY_EQUIP[select_equipment].getName();
        } else {
            g.setColor(0xffffff);
            str = Consts.STRING_EQUIP_POSITION_NAME[select_equipment];
        }
        // Anchor 20 is top-left. The font offset centres the text in the 25 px bar.
        g.drawString(str, x + 2, (tmpY1 + 100 + MENU_STRINGFRAME_FONTHEIGHT_OFFSET), 20);

    }

    public void updateMenuSHENMISHOP() {
        // Stops at 0, so the slide-in ends and the panels stay in place.
        if (menuTempStateTick > 0) {
            menuTempStateTick--;
        }
    }

    public void closeMenuSHENMISHOP() {
        // After this, paintMenuSHENMISHOP reads shenmiBags again only once initMenuSHENMISHOP has
        // rebuilt it.
        shenmiBags = null;//释放神秘商店商品
    }
}
