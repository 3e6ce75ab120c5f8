package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    static Image add_szb1;
    static Image add_tck;
    static Image add_yaniu;
    public static Bag bag_grid_intensify_equip;// 强化装备选择
    public static int temp_cdl_x = 0;
    public static int temp_cdl_y = 0;
    public static int temp_jnmo_x = 0;
    public static Bag select_bag = null;
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];
    public static byte menuTempState;
    public static boolean bShowshortcutforitem;
    public static boolean bShowShortCut;
    public static byte businessState1;
    public static int[] intensifyItemIdx;// 0装备 1材料
    public static String intensifyItemTip;
    public static int[] inlayItemIdx;// 0装备
    public static boolean showEquipDetail;
    String name = "饰品";
    public ScrollString auto_filpStr = new ScrollString();
    int qianghuajichengBagid = 0;
    public boolean bXiexia = false;
    int selectItemIndex2;
    public int qianghua_money;
    public int tj_item_index;
    public boolean showIntensifyMainEquip;
    public boolean showIntensifyStone;
    public boolean showXQMainEquip;         // 显示镶嵌装备
    public int showXQStoneIndex;
    public int showXQStoneOldIndex;		// 镶嵌操作过程中，宝石框中可能存在旧有宝石
    public boolean enterFromTitleMenu;
    public Bag enterSelectBagFromTitleMenu;
    public int xiangqian_type;
    public Bag select_leftbag;
    protected int xq_item_index;					// 镶嵌选择的背包栏
    Bag[] Inlaybags;
    public boolean showFuZhuUpdateEquip;
    public mImage menu512_2Image;

    public int drawBagSubMenu(Graphics g, int cx, int cy) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int result = 0;
        Bag selectbag1 = select_bag;
        if (selectbag1 != null && selectbag1.id >= 0) {
            int dw = 64;
            int dh = 64;
            int gradeIType = selectbag1.gradeIType;
            int lx = cx - dw;
            int ty = cy - dh;
            // 弹出框的宽和高
            int tckw = 250;
            int tckh = 385;
            drawHorizonBar_jnmo(g, add_tck, lx, ty, tckw);
            g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            drawBagInfo(g, lx, ty);
            g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            if (gradeIType == 0) {// 装备类
                /* 强化继承 */
                if (drawJnmoButtonforBagSubMenu(g, (selectbag1.gradeIIType > 0x13 && selectbag1.gradeIIType < 0x1c) ? 10 : 0,
                        lx + 20, ty + tckh - 50, add_szb1) == 1 && selectbag1.gradeIIType <= 0x13
                        && GameManager.BODY_EQUIP[selectbag1.gradeIIType] != null) {
                    System.out.println("GameManager.BODY_EQUIP[bag.gradeIIType].intensifyNum="
                            + (int) GameManager.BODY_EQUIP[selectbag1.gradeIIType].intensifyNum
                            + " bag.intensifyNum =" + (int) selectbag1.intensifyNum + "........."
                            + (int) selectbag1.gradeIIType);
                    // Inheritance is offered only when the worn item in the same slot has a higher
                    // intensify level and a positive id. Otherwise the click falls through to the
                    // plain equip request below.
                    if (GameManager.BODY_EQUIP[selectbag1.gradeIIType].intensifyNum > selectbag1.intensifyNum
                            && GameManager.BODY_EQUIP[selectbag1.gradeIIType].id > 0) {
                        qianghuajichengBagid = selectbag1.id;
                        // The inheritance cost is lv * lv * 50 gold. For example, a level 10 item
                        // costs 10 * 10 * 50 = 5000. The bag id is kept in qianghuajichengBagid so
                        // the confirm step knows which item to send.
                        createYesNoDialog("强化继承", "花费" + selectbag1.lv * selectbag1.lv * 50 + "金币继承原装备强化值？");
                        // State 19 is the yes/no dialog for inheritance. Resetting the temp
                        // coordinates to -1 and hiding the shortcut bar clears the current
                        // selection before the dialog takes input.
                        menuTempState = 19;
                        temp_cdl_x = -1;
                        temp_jnmo_x = -1;
                        temp_cdl_y = -1;
                        bShowShortCut = false;
                    } else {
                        // Message 21 carries the bag id followed by the player uid. The consumable
                        // "use" button sends the same message. The wait dialog stays up until the
                        // reply comes.
                        ByteBuffer netmsg = GameManager.createMessage(21);
                        netmsg.writeInt(selectbag1.id);
                        netmsg.writeInt(L9Map.player_obj.uid);
                        GameManager.client.sendIndexAdd(netmsg);
                        GameManager.showWaitDialog();
                        System.out.println("bag.idbag.idbag.idbag.idbag.id=" + selectbag1.itemName);
                        temp_cdl_x = -1;
                        temp_cdl_y = -1;
                        temp_jnmo_x = -1;
                        bShowShortCut = false;
                        // The guide moves on only while the active guide step is of type 12. On
                        // its last step the guide is switched off and reported instead of being
                        // indexed past MaxGuide.
                        if (GameManager.showGuide) {
                            System.out.println("lllllllllllll =" + GameManager.missionYinDao.type);
                            if (GameManager.missionYinDao.type == 12) {
                                // guideIndex + 1 < MaxGuide keeps guideIndex within 0 .. MaxGuide
                                // - 1.
                                if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                                    GameManager.missionYinDao.guideIndex++;
                                } else {
                                    System.out.println("EEERRRRRROOOO");
                                    GameManager.showGuide = false;
                                    GameManager.sendMsgforGuide();
                                }
                                System.out.println("lllllllllll =" + GameManager.missionYinDao.guideIndex);
                            }
                        }
                    }
                }

                /* 装备镶嵌 */
                if (drawJnmoButtonforBagSubMenu(g,
                        (selectbag1.gradeIIType >= 0 && selectbag1.gradeIIType <= 10) ? 5 : 10, lx + tckw - 36,
                        ty + tckh - 150, add_yaniu) == 1 && selectbag1.gradeIIType <= 10) {
                    // Before entering state 36, clear the old inlay selection. The stone indices
                    // go to -1 so that no stone is preselected.
                    changeInGameMenuState(36);
                    showEquipDetail = false;
                    showXQMainEquip = false;
                    showXQStoneIndex = -1;
                    showXQStoneOldIndex = -1;
                    select_leftbag = null;
                    xq_item_index = 1;
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;

                    // These fields record that the inlay screen was opened from this popup and
                    // which item was picked there.
                    enterFromTitleMenu = true;
                    enterSelectBagFromTitleMenu = select_bag;			// 选择的装备

                    getBagInfo(selectbag1);
                    // Slot 0 of the inlay pair is the chosen equipment at index 0. Slot 1 is
                    // cleared so that no earlier material remains.
                    Inlaybags[0] = selectbag1; inlayItemIdx[0] = 0;
                    Inlaybags[1] = null;
                    xiangqian_type = 1;
                }

                if (drawJnmoButtonforBagSubMenu(g,
                        (selectbag1.gradeIType == 0 && selectbag1.gradeIIType <= 10) ? 3 : 10, lx - 18,
                        ty + tckh - 150, add_yaniu) == 1 && selectbag1.gradeIType == 0 && selectbag1.gradeIIType <= 10) {
                    changeInGameMenuState(59);
                    showEquipDetail = false;
                    showIntensifyMainEquip = false;
                    showFuZhuUpdateEquip = false;
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }

                if (drawJnmoButtonforBagSubMenu(g, (selectbag1.gradeIIType >= 0 && selectbag1.gradeIIType <= 10) ? 4 : 10,
                        lx + tckw - 36, ty + tckh - 250, add_yaniu) == 1 && selectbag1.gradeIIType <= 10) {
                    changeInGameMenuState(34);
                    showEquipDetail = false;
                    showIntensifyMainEquip = false;
                    showFuZhuUpdateEquip = false;
                    temp_cdl_x = -1;
                    temp_jnmo_x = -1;
                    temp_cdl_y = -1;
                    bShowShortCut = false;
                }

                // Upgrade is offered only for gradeIIType 0. tj_item_index starts at 1 when state
                // 63 is entered.
                int upgradeResult = drawJnmoButtonforBagSubMenu(g, selectbag1.gradeIIType == 0 ? 2 : 10, lx - 18,
                        ty + tckh - 250, add_yaniu);
                if (upgradeResult == 1 && selectbag1.gradeIIType == 0) {
                    changeInGameMenuState(63);
                    showEquipDetail = false;
                    showIntensifyMainEquip = false;
                    showFuZhuUpdateEquip = false;
                    System.out.println("升级");
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                    tj_item_index = 1;
                }

                /* 出售 */
                int sellResult = drawJnmoButtonforBagSubMenu(g, 1, lx + 160, ty + tckh - 50, add_szb1);
                if (sellResult == 1) {
                    if (selectbag1.amout > 1) {
                        createItemNumDialog(selectbag1, "出售数量");
                        changeTempState(9);
                    } else {
                        ByteBuffer netmsg = GameManager.createMessage(31);
                        netmsg.writeInt(selectbag1.id);
                        netmsg.writeByte(1);
                        GameManager.client.sendIndexAdd(netmsg);
                        GameManager.showWaitDialog();
                    }
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }
            } else if (gradeIType == 2) {// 消耗品类
                if (drawJnmoButtonforBagSubMenu(g, 7, lx + 20, ty + tckh - 50, add_szb1) == 1) {
                    // This is the same use message (21: bag id, player uid) as for equipment.
                    ByteBuffer netmsg = GameManager.createMessage(21);
                    netmsg.writeInt(selectbag1.id);
                    netmsg.writeInt(L9Map.player_obj.uid);
                    GameManager.client.sendIndexAdd(netmsg);
                    GameManager.showWaitDialog();
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                    if (GameManager.showGuide) {
                        System.out.println("yyyyyy =" + GameManager.missionYinDao.type);
                        // Guide steps of type 17 advance on both the use and the shortcut buttons.
                        if (GameManager.missionYinDao.type == 17) {
                            if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                                GameManager.missionYinDao.guideIndex++;
                            } else {
                                System.out.println("EEERRRRRROOOO");
                                GameManager.showGuide = false;
                                GameManager.sendMsgforGuide();
                            }
                            System.out.println("yyy =" + GameManager.missionYinDao.guideIndex);
                        }
                    }
                }
                if (drawJnmoButtonforBagSubMenu(g, 8, lx + tckw - 36, ty + tckh - 150, add_yaniu) == 1) {
                    // select_bag is kept so the shortcut picker knows which item to bind.
                    select_bag = selectbag1;
                    bShowshortcutforitem = true;// 点击快捷栏
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                    if (GameManager.showGuide) {
                        System.out.println("yyyyyy =" + GameManager.missionYinDao.type);
                        if (GameManager.missionYinDao.type == 17) {
                            if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                                GameManager.missionYinDao.guideIndex++;
                            } else {
                                System.out.println("EEERRRRRROOOO");
                                GameManager.showGuide = false;
                                GameManager.sendMsgforGuide();
                            }
                            System.out.println("yyy =" + GameManager.missionYinDao.guideIndex);
                        }
                    }
                }
                int sellResult = drawJnmoButtonforBagSubMenu(g, 1, lx + 160, ty + tckh - 50, add_szb1);
                if (sellResult == 1) {
                    if (selectbag1.amout > 1) {
                        createItemNumDialog(selectbag1, "出售数量");
                        changeTempState(9);
                    } else {
                        ByteBuffer netmsg = GameManager.createMessage(31);
                        netmsg.writeInt(selectbag1.id);
                        netmsg.writeByte(1);
                        GameManager.client.sendIndexAdd(netmsg);
                        GameManager.showWaitDialog();
                    }
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }
            } else if (selectbag1.gradeIIType != 5 && selectbag1.gradeIIType != 6) {
                int sellResult = drawJnmoButtonforBagSubMenu(g, 1, lx + 160, ty + tckh - 50, add_szb1);
                if (sellResult == 1) {
                    if (selectbag1.amout > 1) {
                        createItemNumDialog(selectbag1, "出售数量");
                        changeTempState(9);
                    } else {
                        ByteBuffer netmsg = GameManager.createMessage(31);
                        netmsg.writeInt(selectbag1.id);
                        netmsg.writeByte(1);
                        GameManager.client.sendIndexAdd(netmsg);
                        GameManager.showWaitDialog();
                    }
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }
            } else {
                if (drawJnmoButtonforBagSubMenu(g, 3, lx + 20, ty + tckh - 50, add_szb1) == 1) {
                    ByteBuffer netmsg = GameManager.createMessage(26);
                    netmsg.writeByte(0);
                    netmsg.writeInt(selectbag1.id);
                    netmsg.writeByte(0);
                    GameManager.client.sendIndexAdd(netmsg);
                    GameManager.showWaitDialog();
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }
                int sellResult = drawJnmoButtonforBagSubMenu(g, 1, lx + 160, ty + tckh - 50, add_szb1);
                if (sellResult == 1) {
                    if (selectbag1.amout > 1) {
                        createItemNumDialog(selectbag1, "出售数量");
                        changeTempState(9);
                    } else {
                        ByteBuffer netmsg = GameManager.createMessage(31);
                        netmsg.writeInt(selectbag1.id);
                        netmsg.writeByte(1);
                        GameManager.client.sendIndexAdd(netmsg);
                        GameManager.showWaitDialog();
                    }
                    temp_cdl_x = -1;
                    temp_cdl_y = -1;
                    temp_jnmo_x = -1;
                    bShowShortCut = false;
                }
            }
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Popup for the trade screen. Only the top-left button has an action. The other five slots are
     * drawn with icon 9, and their results are ignored.
     */
    public void drawSubMenuforBusiness(Graphics g, int cx, int cy) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        Bag xqBag = select_bag;
        if (xqBag != null && xqBag.id >= 0) {
            int dw = 64;
            int dh = 64;
            // bXiexia selects between two roles for the same button: take an item back from the
            // trade (icon 0) or put one in (icon 5).
            if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", bXiexia ? 0 : 5, cx - dw, cy - dh) == 1) {
                if (bXiexia) {
                    // Withdrawing uses the item selected in the trade frame tempItemFrame[1], not
                    // select_bag.
                    Bag dstxqBag = tempItemFrame[1].getItemUIFrameSelectBag();
                    // While businessState1 is 0, a withdraw asks for a count (temp state 6). In
                    // any other state it offers to cancel the trade (temp state 7).
                    if (businessState1 == 0) {
                        createItemNumDialog(dstxqBag, "撤下数量");
                        changeTempState(6);
                        L9GameUtil.debug("撤下道具");
                    } else {
                        createYesNoDialog("取消交易", "确定取消交易吗?");
                        changeTempState(7);
                    }
                    // Clear both selections and the withdraw flag, so the next popup opens in
                    // put-in mode.
                    selectItemIndex2 = -1;
                    select_bag = null;
                    temp_cdl_x = -1;
                    bShowShortCut = false;
                    bXiexia = false;
                } else if (businessState1 == 0) {
                    bShowShortCut = false;
                    temp_cdl_x = -1;
                    Bag selectbag2 = select_bag;
                    // Sync the bag frame's highlight with the chosen item before asking for a
                    // count in temp state 5.
                    tempItemFrame[0].setItemUIFrameSelectIdx(tempItemFrame[0].getItemUIFrameSelectIdxfromBag(selectbag2));
                    System.out.println("bag2  =" + selectbag2.id + "name = " + selectbag2.getName());
                    createItemNumDialog(selectbag2, "放入数量");
                    changeTempState(5);
                } else if (businessState1 == 1) {
                    GameManager.initViewInfoTip("交易已锁定，无法放入");
                    bShowShortCut = false;
                    temp_cdl_x = -1;
                }
            }
            drawJnmoButtonforBagSubMenu(g, menu512_2Image, "tubiao3.png", 9, cx + dw, cy - dh);
            drawJnmoButtonforBagSubMenu(g, menu512_2Image, "tubiao3.png", 9, cx - dw, cy);
            drawJnmoButtonforBagSubMenu(g, menu512_2Image, "tubiao3.png", 9, cx + dw, cy);
            drawJnmoButtonforBagSubMenu(g, menu512_2Image, "tubiao3.png", 9, cx - dw, cy + dh);
            drawJnmoButtonforBagSubMenu(g, menu512_2Image, "tubiao3.png", 9, cx + dw, cy + dh);
        } else {
            System.out.println("选择为空");
        }
    }

    /**
     * Popup for picking the item to intensify from tempTJFrame[0]. It returns 1 when any of its
     * buttons is clicked, and 0 when there is no selection or no click.
     */
    public int drawIntensifySubMenu(Graphics g, int cx, int cy) {
        int result = 0;
        int selectID = tempTJFrame[0].getSelectID();
        Bag selb = tempTJFrame[0].getItemUIFrameSelectBag(selectID);
        if (selb != null && selb.id >= 0) {
            int dw = 64;
            int dh = 64;
            drawTestBianKuang(g, cx, cy, 64, 64);
            int result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", 5, cx - dw, cy - dh);

            if (result0 == 1) {
                result = 1;
                System.out.println("seleectid ============" + selectID);
                showEquipDetail = false;
                // intensifyItemIdx[0] holds the frame index of the chosen equipment.
                // intensifyItemIdx[1] holds the material slot found below.
                intensifyItemIdx[0] = selectID;
                Bag selectbag1 = tempTJFrame[0].getItemUIFrameSelectBag(selectID);
                menuTempState = 0;
                bag_grid_intensify_equip = selectbag1;
                StringBuffer sb = new StringBuffer();
                sb.append("强化需要: ");
                // The required ore is named from its level, intensifyNum + 1. STRING_NUM_CHINA
                // must therefore have more than intensifyNum + 1 entries.
                String name = Consts.STRING_NUM_CHINA[selectbag1.intensifyNum + 1] + "级铁矿";

                sb.append(name);
                sb.append(" x 1|");
                sb.append("强化需要: ");
                // The gold cost is (intensifyNum + 1) * lv * 80. For example, intensify 2 at level
                // 10 costs 3 * 10 * 80 = 2400.
                int money = (selectbag1.intensifyNum + 1) * selectbag1.lv * 80;
                System.out.println("bag1.intensifyNum + 1==" + (selectbag1.intensifyNum + 1));
                System.out.println("bag1.lv  =" + (int) selectbag1.lv);
                sb.append(money);
                sb.append(" 金币|");
                sb.append("背包剩余: ");
                sb.append(name);
                sb.append(" x ");
                int num = 0;
                // 统计背包中所需材料的数量
                Bag[] bag1s = tempTJFrame[1].getBags();
                // Amounts are summed over every slot whose itemName equals the required name.
                // intensifyItemIdx[1] ends at the last matching slot.
                for (int i = 0; i < bag1s.length; i++) {
                    Bag bag1 = bag1s[i];
                    if (bag1 != null && bag1.id >= 0) {
                        System.out.println("bag1s=" + bag1s[i].getName());
                        if (bag1.itemName.equals(name)) {
                            System.out.println("ooooooooooooooooooooooooooooooooooo");
                            num += bag1.amout;
                            intensifyItemIdx[1] = i;
                        }
                    }
                }
                sb.append(num);
                System.out.println();
                System.out.println("intensifyItemTip =" + intensifyItemTip);
                intensifyItemTip = sb.toString();
                // -1 marks that no material is available.
                if (num == 0)
                    intensifyItemIdx[1] = -1;
                qianghua_money = money;
                // The tip uses '|' as its line separator and is shown through a flipping string
                // with width 280.
                auto_filpStr.setStrAutoFlip(intensifyItemTip, 280);
            }
            // A press inside the cell right of the first button, or the cell right of the
            // lower-left button, only hides the detail view. It does not set result.
            if (GameManager.is_pointerPressAndReleased(cx, cy - dh, dw, dh)) {
                showEquipDetail = false;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy - dh);
            if (result0 == 1) {
                result = 1;
                showEquipDetail = false;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx - dw, cy);
            if (result0 == 1) {
                result = 1;
                showEquipDetail = false;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy);
            if (result0 == 1) {
                result = 1;
                showEquipDetail = false;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx - dw, cy + dh);
            if (result0 == 1) {
                result = 1;
                showEquipDetail = false;
            }
            if (GameManager.is_pointerPressAndReleased(cx, cy + dh, dw, dh)) {
                showEquipDetail = false;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy + dh);
            if (result0 == 1) {
                result = 1;
                showEquipDetail = false;
            }
        } else {
            System.out.println("选择为空");
            result = 0;
        }
        return result;
    }


    /**
     * Stone popup over tempTJFrame[1]. Its only action sends message 26 (byte 0, bag id, byte 0)
     * for the selected stone.
     */
    public int drawIntensifyStoneSubMenu(Graphics g, int cx, int cy) {
        int result = 0;
        int selectID = tempTJFrame[1].getSelectID();
        Bag selb = tempTJFrame[1].getItemUIFrameSelectBag(selectID);
        if (selb != null && selb.id >= 0) {
            int dw = 64;
            int dh = 64;
            drawTestBianKuang(g, cx, cy, 64, 64);
            int result0 = 0;
            int tubiao = 1;

            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", tubiao, cx - dw, cy - dh);

            if (result0 == 1) {
                result = 1;
                ByteBuffer netmsg = GameManager.createMessage(26);
                netmsg.writeByte(0);
                netmsg.writeInt(selb.id);
                netmsg.writeByte(0);
                GameManager.client.sendIndexAdd(netmsg);
                GameManager.showWaitDialog();
                temp_cdl_x = -1;
                temp_cdl_y = -1;
                bShowShortCut = false;
                System.out
                        .println("seleectid ====================================================" + selectID);
            }
            // Here, unlike the equipment popup, presses in the two plain cells also count as
            // handled.
            if (GameManager.is_pointerPressAndReleased(cx, cy - dh, dw, dh)) {
                result = 1;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy - dh);
            if (result0 == 1) {
                result = 1;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx - dw, cy);
            if (result0 == 1) {
                result = 1;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy);
            if (result0 == 1) {
                result = 1;
            }
            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx - dw, cy + dh);
            if (result0 == 1) {
                result = 1;
            }
            if (GameManager.is_pointerPressAndReleased(cx, cy + dh, dw, dh)) {
                result = 1;
            }

            result0 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", cx + dw, cy + dh);
            if (result0 == 1) {
                result = 1;
            }
            // Any handled click hides the stone panel.
            if (result == 1)
                showIntensifyStone = false;
        } else {
            System.out.println("宝石选择为空");
            result = 0;
        }
        return result;
    }
}
