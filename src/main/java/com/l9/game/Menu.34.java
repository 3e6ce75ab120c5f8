package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    public static Image[] menuImg = new Image[250];
    public static int temp_cdl_x = 0;
    public static int temp_cdl_y = 0;
    public static Bag select_bag = null;
    public static int menu_player_status_closed = -1;
    public static int menuStatusIndex = 0;
    public static byte n_nInGameMenuMainTick;
    public static short[] tempPropertyAdd;
    public static short tempPropertyPoint;
    public static Bag[] itemBags;
    public static int TOP_DIS;
    public static boolean bShowShortCut;
    public showString[] bailianShowString;
    private boolean xidianPress = false;
    static Image add_js1;
    static Image add_js10;
    static Image add_js15;
    static Image add_js2;
    static Image add_js3;
    static Image add_js7;
    static Image add_js9;
    int bagNextPage_bl;
    int bagPage_bl;
    public mImage menu512Image;
    public mImage menu512_2Image;

    public void drawjiadian(Graphics g, int x, int y) {
        int wsp;
        String temp;
        int tmpX = x;
        int tmpY = y;
        if (menu_player_status_closed == 0 || menu_player_status_closed == 1) {
            tmpX += 90;
            tmpY += 150;
            menuImg[55].getWidth();
            int x3 = tmpX - 80;
            int y3 = tmpY + 126;
        }
        // Attribute-point and training page; drawn only when the status menu is open or closing
        // (state 2 or 1) on its fourth tab (index 3).
        if ((menu_player_status_closed == 2 || menu_player_status_closed == 1) && menuStatusIndex == 3) {
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            int x1 = 153;
            int y1 = 85;
            int x22 = 510;
            // The returned offset is discarded, so this call has no effect on where anything below
            // is drawn.
            L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, x22, 10 - n_nInGameMenuMainTick);
            int titleY = y1 + 151;
            int wsp2 = 84;
            int row = 0;
            // Five attribute columns, 84 px apart starting at x 153; row 0..4 picks STR, AGI, INT,
            // LUK, VIT in that order, and row also picks the matching fifth of zi02.png.
            while (true) {
                wsp = wsp2;
                if (row >= 5) {
                    break;
                }
                drawHorizonBar_jnmo(g, add_js10, x1 + (wsp * row), 256, wsp);
                menu512Image.drawRegion(g, "zi02.png", 0, ((menu512Image.getData("zi02.png").getHeight() / 5) * row), menu512Image.getData("zi02.png").getWidth(), menu512Image.getData("zi02.png").getHeight() / 5, 0, (row * wsp) + 174, 263, 0);
                if (row == 0) {
                    // The shown value is the base stat plus the points tentatively assigned in
                    // this session; nothing is sent to the server until the confirm dialog.
                    temp = String.valueOf(GameManager.STR_BASE + tempPropertyAdd[0]);
                } else if (row == 1) {
                    temp = String.valueOf(GameManager.AGI_BASE + tempPropertyAdd[1]);
                } else if (row == 2) {
                    temp = String.valueOf(GameManager.INT_BASE + tempPropertyAdd[2]);
                } else if (row == 3) {
                    temp = String.valueOf(GameManager.LUK_BASE + tempPropertyAdd[3]);
                } else {
                    temp = row == 4 ? String.valueOf(GameManager.VIT_BASE + tempPropertyAdd[4]) : "";
                }
                g.drawImage(add_js2, (wsp * row) + 159 + 6, 307, 0);
                GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi3.png", (wsp * row) + 159 + 35, 311, temp, 0, 0);
                // With no points left the plus button is drawn in its disabled look, but a tap
                // still advances nothing except closing a type-6 guide.
                if (tempPropertyPoint == 0) {
                    menu512Image.drawJnmoButton(g, "jia01.png", "", (wsp * row) + 175, 346, false, 3);
                    if (GameManager.is_pointerPressAndReleased((wsp * row) + 155, 346, 80, 40)) {
                        System.out.println(String.valueOf(tempPropertyAdd[row]) + "--------++===" + row);
                        if (GameManager.showGuide && GameManager.missionYinDao.type == 6) {
                            GameManager.showGuide = false;
                            GameManager.sendMsgforGuide();
                            System.out.println("yyyyyyyyyyyyy");
                        }
                    }
                } else {
                    menu512Image.drawJnmoButton(g, "jia01.png", "", (wsp * row) + 175, 346, true, 3);
                    if (GameManager.is_pointerPressAndReleased((wsp * row) + 155, 346, 80, 40)) {
                        System.out.println(String.valueOf(tempPropertyAdd[row]) + "--------++===" + row);
                        // This guards against spending past zero; tempPropertyAdd[row] and
                        // tempPropertyPoint move together, so their sum stays equal to the
                        // starting point count.
                        if (tempPropertyPoint > 0) {
                            tempPropertyAdd[row]++;
                            System.out.println(String.valueOf(tempPropertyAdd[row]) + "-------------" + row);
                            tempPropertyPoint--;
                        }
                        if (GameManager.showGuide && GameManager.missionYinDao.type == 6) {
                            // The guide step only advances while another step remains; on the last
                            // step it just logs, leaving the guide open.
                            if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                                GameManager.missionYinDao.guideIndex++;
                            } else {
                                System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
                            }
                        }
                    }
                }
                row++;
                wsp2 = wsp;
            }
            drawHorizonBar_jnmo(g, add_js10, 574, 256, 211);
            g.setFont(L9GameUtil.font1);
            g.setColor(16777215);
            g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            // Centres the label inside a 220 px wide field that starts at x 568.
            int x4 = (220 - L9GameUtil.font1.stringWidth("剩余点数")) >> 1;
            g.drawString("剩余点数", 568 + x4, 266, 0);
            g.drawImage(add_js9, 605, 314, 0);
            GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 673, 316, String.valueOf(tempPropertyPoint), 0);
            int jiadianok = drawjnmoButton(g, 588, 358, add_js15, 4, 2);
            // Confirm only opens when at least one point has been assigned, that is when the
            // remaining count has dropped below GameManager.m_nPropertyPoint.
            if (jiadianok == 1 && tempPropertyPoint < GameManager.m_nPropertyPoint) {
                createYesNoDialog(null, Consts.STRING_DIALOG_ASK[1]);
                changeTempState(2);
                if (GameManager.showGuide && GameManager.missionYinDao.type == 6) {
                    if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                        GameManager.missionYinDao.guideIndex++;
                    } else {
                        System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
                    }
                }
            }
            int jiadiancancel = drawjnmoButton(g, 701, 358, add_js15, 4, 3);
            if (jiadiancancel == 1) {
                // Cancel clears every tentative addition and restores the full point count; the
                // reset of tempPropertyPoint repeats once per entry with the same value.
                for (int j2 = 0; j2 < tempPropertyAdd.length; j2++) {
                    tempPropertyAdd[j2] = 0;
                    tempPropertyPoint = GameManager.m_nPropertyPoint;
                }
            }
            int x5 = 140;
            int y4 = 35;
            int change_color2 = 0;
            int barw2 = 209;
            g.drawString("培养(每级赠送全属性各3点上限)", 159 + 16, 65, 20);
            int j3 = 0;
            // Five training rows, 27 px apart from y 95; rows map to XD indices 0, 2, 3, 4, 1 in
            // that order, matching the lock rows further down.
            while (true) {
                int j4 = j3;
                if (j4 >= 5) {
                    break;
                }
                menu512_2Image.drawRegion(g, "shuxinzi003.png", 0, ((menu512_2Image.getData("shuxinzi003.png").getHeight() / 7) * (j4 + 2)), menu512_2Image.getData("shuxinzi003.png").getWidth(), menu512_2Image.getData("shuxinzi003.png").getHeight() / 7, 0, 200, (j4 * 27) + 95, 0);
                g.drawRegion(add_js3, 0, add_js3.getHeight() / 2, barw2, add_js3.getHeight() / 2, 0, 255, (j4 * 27) + 98, 0);
                int des = 0;
                String des_change = "";
                // change_color2 picks the digit colour for the pending change: 1 for a gain, 2 for
                // a loss, 0 for none. It is only assigned, never reset, at the top of each row.
                switch (j4) {
                    case 0:
                        des = GameManager.XD[0];
                        des_change = "" + GameManager.XD_NEW[0];
                        if (GameManager.XD_NEW[0] <= 0) {
                            if (GameManager.XD_NEW[0] != 0) {
                                if (GameManager.XD_NEW[0] < 0) {
                                    change_color2 = 2;
                                    break;
                                }
                            } else {
                                change_color2 = 0;
                                break;
                            }
                        } else {
                            change_color2 = 1;
                            break;
                        }
                        break;
                    case 1:
                        des = GameManager.XD[2];
                        des_change = "" + GameManager.XD_NEW[2];
                        if (GameManager.XD_NEW[2] <= 0) {
                            if (GameManager.XD_NEW[2] != 0) {
                                if (GameManager.XD_NEW[2] < 0) {
                                    change_color2 = 2;
                                    break;
                                }
                            } else {
                                change_color2 = 0;
                                break;
                            }
                        } else {
                            change_color2 = 1;
                            break;
                        }
                        break;
                    case 2:
                        des = GameManager.XD[3];
                        des_change = "" + GameManager.XD_NEW[3];
                        if (GameManager.XD_NEW[3] <= 0) {
                            if (GameManager.XD_NEW[3] != 0) {
                                if (GameManager.XD_NEW[3] < 0) {
                                    change_color2 = 2;
                                    break;
                                }
                            } else {
                                change_color2 = 0;
                                break;
                            }
                        } else {
                            change_color2 = 1;
                            break;
                        }
                        break;
                    case 3:
                        des = GameManager.XD[4];
                        des_change = "" + GameManager.XD_NEW[4];
                        if (GameManager.XD_NEW[4] <= 0) {
                            if (GameManager.XD_NEW[4] != 0) {
                                if (GameManager.XD_NEW[4] < 0) {
                                    change_color2 = 2;
                                    break;
                                }
                            } else {
                                change_color2 = 0;
                                break;
                            }
                        } else {
                            change_color2 = 1;
                            break;
                        }
                        break;
                    case 4:
                        des = GameManager.XD[1];
                        des_change = "" + GameManager.XD_NEW[1];
                        if (GameManager.XD_NEW[1] <= 0) {
                            if (GameManager.XD_NEW[1] != 0) {
                                if (GameManager.XD_NEW[1] < 0) {
                                    change_color2 = 2;
                                    break;
                                }
                            } else {
                                change_color2 = 0;
                                break;
                            }
                        } else {
                            change_color2 = 1;
                            break;
                        }
                        break;
                }
                GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi4.png", 500, (j4 * 27) + 100, des + "/" + GameManager.MAXXD, 0, 0);
                // des_change is built from an int, so Integer.valueOf cannot fail here; zero draws
                // no change figure at all.
                if (Integer.valueOf(des_change).intValue() > 0) {
                    GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi4.png", 540, (j4 * 27) + 100, "+" + des_change, 0, change_color2);
                } else if (Integer.valueOf(des_change).intValue() < 0) {
                    GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi4.png", 540, (j4 * 27) + 100, des_change, 0, change_color2);
                }
                // Bar fill is the share of the 209 px bar given by des / MAXXD, computed in float.
                // For example, des 50 of MAXXD 100 fills 104 px. A zero-length region is skipped,
                // since drawRegion rejects a width of 0.
                if ((int) (barw2 * 1.0f * des / GameManager.MAXXD) > 0) {
                    g.drawRegion(add_js3, 0, 0, (int) (barw2 * 1.0f * des / GameManager.MAXXD), add_js3.getHeight() / 2, 0, 255, (j4 * 27) + 98, 0);
                }
                j3 = j4 + 1;
            }
            g.drawString("配点(系统自动配点，可购买道具洗点)", 159 + 16, 225, 20);
            int x6 = x5 + 15;
            int y5 = y4 - 10;
            int x7 = x6 - 12;
            int y6 = y5 + 8;
            // Lock toggles, one per attribute row
            menu512Image.drawRegion(g, "suo.png", GameManager.XD_LOCK[0] == 0 ? menu512Image.getData("suo.png").getWidth() / 2 : 0, 0, menu512Image.getData("suo.png").getWidth() / 2, menu512Image.getData("suo.png").getHeight(), 0, 173, 89, 0);
            // Each lock tap sends message 196 with a row code: 4, 6, 7, 8 and 5 for XD indices 0,
            // 2, 3, 4 and 1. The client then waits for the server's reply instead of flipping the
            // lock locally.
            if (GameManager.is_pointerReleased(163, 89, 50, 30)) {
                ByteBuffer msg = GameManager.createMessage(196);
                msg.writeByte(4);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
            }
            menu512Image.drawRegion(g, "suo.png", GameManager.XD_LOCK[2] == 0 ? menu512Image.getData("suo.png").getWidth() / 2 : 0, 0, menu512Image.getData("suo.png").getWidth() / 2, menu512Image.getData("suo.png").getHeight(), 0, 173, 117, 0);
            if (GameManager.is_pointerReleased(163, 124, 50, 30)) {
                ByteBuffer msg2 = GameManager.createMessage(196);
                msg2.writeByte(6);
                GameManager.client.sendIndexAdd(msg2);
                GameManager.showWaitDialog();
            }
            menu512Image.drawRegion(g, "suo.png", GameManager.XD_LOCK[3] == 0 ? menu512Image.getData("suo.png").getWidth() / 2 : 0, 0, menu512Image.getData("suo.png").getWidth() / 2, menu512Image.getData("suo.png").getHeight(), 0, 173, 145, 0);
            if (GameManager.is_pointerReleased(163, 155, 50, 30)) {
                ByteBuffer msg3 = GameManager.createMessage(196);
                msg3.writeByte(7);
                GameManager.client.sendIndexAdd(msg3);
                GameManager.showWaitDialog();
            }
            menu512Image.drawRegion(g, "suo.png", GameManager.XD_LOCK[4] == 0 ? menu512Image.getData("suo.png").getWidth() / 2 : 0, 0, menu512Image.getData("suo.png").getWidth() / 2, menu512Image.getData("suo.png").getHeight(), 0, 173, 173, 0);
            if (GameManager.is_pointerReleased(163, 188, 50, 30)) {
                ByteBuffer msg4 = GameManager.createMessage(196);
                msg4.writeByte(8);
                GameManager.client.sendIndexAdd(msg4);
                GameManager.showWaitDialog();
            }
            menu512Image.drawRegion(g, "suo.png", GameManager.XD_LOCK[1] == 0 ? menu512Image.getData("suo.png").getWidth() / 2 : 0, 0, menu512Image.getData("suo.png").getWidth() / 2, menu512Image.getData("suo.png").getHeight(), 0, 173, 201, 0);
            if (GameManager.is_pointerReleased(163, 221, 50, 30)) {
                ByteBuffer msg5 = GameManager.createMessage(196);
                msg5.writeByte(5);
                GameManager.client.sendIndexAdd(msg5);
                GameManager.showWaitDialog();
            }
            int x8 = x7 + 12;
            int y11 = y6 - 8;
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            if (GameManager.is_pointerPressAndReleased(532, 308, 92, 33) && GameManager.showGuide && GameManager.missionYinDao.type == 10) {
                if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                    GameManager.missionYinDao.guideIndex++;
                } else {
                    GameManager.showGuide = false;
                    GameManager.sendMsgforGuide();
                    System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
                }
            }
            int x9 = x8 + 250;
            int y12 = y11 - 140;
            int y13 = y12 - 13;
            int x10 = x9 + 150;
            int y14 = y13 - 30;
            menu512Image.drawRegion(g, "jinbi.png", 0, 0, 24, 24, 0, 700, 92, 0);
            g.drawImage(add_js2, 725, 95, 0);
            GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 753, 97, "" + GameManager.XD_PRICE[0], 0);
            int y15 = y14 + 40;
            menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0, 700, 168, 0);
            g.drawImage(add_js2, 725, 168, 0);
            GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 753, 170, "" + GameManager.XD_PRICE[2], 0);
            int y16 = y15 - 7;
            int x11 = x10 - 150;
            // Two training buttons send message 196 with code 1 or 9, and each marks that a
            // training result is pending so Save is allowed.
            int xidian = draw_buttonZhaoYong(g, 565, 85, add_js1, add_js7, 2, 0);
            if (xidian == 1) {
                xidianPress = true;
                ByteBuffer msg6 = GameManager.createMessage(196);
                msg6.writeByte(1);
                GameManager.client.sendIndexAdd(msg6);
                GameManager.showWaitDialog();
            }
            int xidian2 = draw_buttonZhaoYong(g, 565, 155, add_js1, add_js7, 2, 1);
            if (xidian2 == 1) {
                xidianPress = true;
                ByteBuffer msg7 = GameManager.createMessage(196);
                msg7.writeByte(9);
                GameManager.client.sendIndexAdd(msg7);
                GameManager.showWaitDialog();
            }
            int save = drawjnmoButton(g, 580, 212, add_js15, 4, 0);
            if (save == 1) {
                // Save sends code 3 only after a training request in this menu instance. The
                // pending changes are cleared locally before sending, and the flag is reset so a
                // second Save needs new training.
                if (xidianPress) {
                    ByteBuffer msg8 = GameManager.createMessage(196);
                    msg8.writeByte(3);
                    GameManager.resetXD_NEW();
                    GameManager.client.sendIndexAdd(msg8);
                    GameManager.showWaitDialog();
                    xidianPress = false;
                    // Saving advances both the type-8 and the type-10 guide.
                    if (GameManager.showGuide && (GameManager.missionYinDao.type == 8 || GameManager.missionYinDao.type == 10)) {
                        if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                            GameManager.missionYinDao.guideIndex++;
                        } else {
                            System.out.println("EEERRRRRROOOO");
                        }
                    }
                } else {
                    createInfoDialog("请先洗点");
                    changeTempState(3);
                }
            }
            if (drawjnmoButton(g, 705, 212, add_js15, 4, 1) == 1) {
                createInfoDialog("    每级可获全属性各3点血魂点上限，通过普通或超级培养按钮刷新培养结果（超级培养不会出现扣减点数），最后按下“保存”按钮来完成一次血魂培养。你还可以选择锁定（小锁图标）一些属性，使这些属性不会在培养的操作中发生变化，但注意锁定的属性越多，每次培养操作的花费也会越多。");
            }
        }
        // Item tooltip is clamped so its 260 px height stays on screen, then drawn 50 px right of
        // the touch point.
        if (temp_cdl_x > 0 && select_bag != null && select_bag.id > 0) {
            if (temp_cdl_y + 260 > Consts.SCREEN_HEIGHT) {
                temp_cdl_y = Consts.SCREEN_HEIGHT - 260;
            }
            drawItemDescription_jnmo(g, temp_cdl_x + 50, temp_cdl_y, 240, 200);
        }
        // Clip is reset before the dialog so dialogs are never cut off by an earlier region clip.
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        drawDialog(g);
    }

    public void updateMenuBlood() {
        updateMenuStatus();
    }

    /**
     * Clears the item list and asks the server for it with message 199, code 0; itemBags stays
     * null until the reply arrives. Selection and both page indices restart at zero.
     */
    public void initMenuBailian() {
        itemBags = null;
        ByteBuffer msg = GameManager.createMessage(199);
        msg.writeByte(0);
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
        // Ten reusable floating text slots, all created up front so paintMenuBailian can draw
        // every entry without null checks.
        bailianShowString = new showString[10];
        for (int i = 0; i < bailianShowString.length; i++) {
            bailianShowString[i] = new showString();
        }
        select_bag = null;
        bagNextPage_bl = 0;
        bagPage_bl = 0;
    }

    public void closeMenuBailian() {
    }

    public void updateMenuBailian() {
        updateDialog();
    }

    public void paintMenuBailian(Graphics g, int x, int y) {
        // Feature gate: while tubiaoTop[11] is 0 only a centred notice is drawn and no other part
        // of the page or its input runs.
        if (GameManager.tubiaoTop[11] == 0) {
            g.setColor(16777215);
            g.drawString("暂未开启", Consts.SCREEN_WIDTH / 2, Consts.SCREEN_HEIGHT / 2, 17);
            return;
        }
        int leftx = 45;
        int lefty = TOP_DIS + 15;
        int bottomx = 25;
        int bottomy = 323;
        int rightx = 296;
        int righty = 110;
        // A tap outside the open shortcut submenu closes it; -1 marks it closed, since every check
        // needs temp_cdl_x > 0.
        if (temp_cdl_x > 0 && !bPressedInSubMenu(temp_cdl_x, temp_cdl_y)) {
            bShowShortCut = false;
            temp_cdl_x = -1;
        }
        if (temp_cdl_x > 0) {
            // While the submenu is open, pointer presses are blocked in a 200 by 200 area around
            // it so the panels drawn next ignore taps meant for the submenu.
            GameManager.setCanResponsePointerPress(false, temp_cdl_x - 75, temp_cdl_y - 75, 200, 200);
        }
        drawBailianLeft(g, leftx, lefty);
        drawBailianBottom(g, bottomx, bottomy);
        drawBailianRight(g, rightx, righty);
        if (bShowShortCut && temp_cdl_x > 0) {
            // Presses are enabled again just before the submenu itself is drawn, so only its own
            // buttons react.
            GameManager.setCanResponsePointerPress(true);
            drawBLSubMenu(g, temp_cdl_x, temp_cdl_y);
        }
        // Floating texts are drawn last so they appear above every panel and the submenu.
        for (int i = 0; i < bailianShowString.length; i++) {
            bailianShowString[i].OnDraw(g);
        }
    }
}
