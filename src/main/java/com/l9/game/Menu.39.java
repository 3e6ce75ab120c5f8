package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

    public static int temp_cdl_x = 0;

    public static int temp_cdl_y = 0;

    public static Bag select_bag = null;

    public static byte menuTempState;

    public static Bag[] itemBags;

    public static int sl_index;

    public static int[] sl_price;

    public static boolean bShowShortCut;

    int maxPage;
    int flytx, flyty;

    public boolean bIntoBaging;
    public boolean bAutogetSling;

    // ------------------神灵----------------------

    public Bag[] bags_sl;

    public int holyState;

    int recttopright[];

    int rectbomright[];

    int bagPage_sl;

    int bagNextPage_sl;

    int maxPage_sl;

    int selectItemIndex_sl;

    byte ts1;

    byte ts2;

    int ts3;

    byte ts4;

    int ts5;

    Bag tsBag;

    // end 神灵

    int rmblistOffsety;

    // defined images
    public mImage menu512Image;
    public mImage menu512_2Image;
    public mImage menu512_3Image;
    public mImage menu512_4Image;
    public mImage menu512_6Image;
    public mImage menu512_7Image;
    public mImage menu512_9Image;
    public mImage menu512_10Image;

    /**
     * Draws the holy-spirit slots, their buttons and the bag, and handles their input in the same
     * frame. menuTempState: 0 idle, 6 slot pressed, 7 slot being dragged, 10 waiting on the yes/no
     * dialog.
     */
    public void drawHolyRight(Graphics g, int x, int y) {
        int bw = 54;
        int bh = 54;
        int spw2 = 3;

        // 清除剪切区
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

        // Slot i goes in column i % 6 and row (i > 5 ? 1 : 0), 64 px apart across and 59 px down.
        // For example i = 7 lands at (x + 64, y + 59). Indices of 12 and above would also fall in
        // row 1 and overlap earlier slots.
        for (int i = 0; i < bags_sl.length; i++) {
            // Empty slots (itemId <= 0), slots already flying and hidden (dragged) slots are
            // neither drawn nor hit-tested.
            if (bags_sl[i].itemId > 0 && !bags_sl[i].bfly && bags_sl[i].bVisile) {
                bags_sl[i].x = i % 6 * (64) + x;
                bags_sl[i].y = (i > 5 ? 1 : 0) * (59) + y;
                bags_sl[i].drawItemforSl(g, bags_sl[i].x, bags_sl[i].y);

                g.setFont(L9GameUtil.fontSmall);
                g.setColor(getEquipColorforSl(bags_sl[i].quality));
                g.drawString(bags_sl[i].getName() + "Lv" + bags_sl[i].lv, bags_sl[i].x, bags_sl[i].y + 43, 0);

                // The fly target is refreshed every frame, so a slot that starts flying uses the
                // current flytx/flyty.
                bags_sl[i].tx = flytx;
                bags_sl[i].ty = flyty;

                // The hit box repeats the slot formula above rather than reading bags_sl[i].x/y.
                // Keep both in step if the layout changes.
                if (GameManager.is_pointerPressed(x + i % 6 * (64), (i > 5 ? 1 : 0) * (59) + y, bw, bh)) {
                    // A quality 0 slot sends sub-op 6 with the slot index straight away. It never
                    // enters the press/drag states.
                    if (bags_sl[i].quality == 0) {
                        ByteBuffer msg = GameManager
                            .createMessage(198);
                        msg.writeByte(6);
                        msg.writeByte(i);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                        selectItemIndex_sl = i;

                        System.out.println("\u7070\u8272\u54c1\u8d28");
                    } else {
                        menuTempState = 6;
                        System.out.println("\u6309\u4e0b\u4e34\u65f6\u80cc\u5305\u91cc\u7684\u5723\u7075" + i);
                        select_bag = bags_sl[i];
                        select_bag.initDescriptionforSl();
                        selectItemIndex_sl = i;
                    }
                }

            }
        }

        // Holding the pressed slot turns the press into a drag. The slot is hidden while it
        // follows the pointer and must be made visible again on every exit path.
        if (menuTempState == 6 && GameManager.is_pointerHold(x + selectItemIndex_sl % 6 * (64), (selectItemIndex_sl > 5 ? 1 : 0) * (59) + y, bw, bh)) {
            menuTempState = 7;
            bags_sl[selectItemIndex_sl].bVisile = false;
            System.out.println("\u6309\u4f4f\u4e34\u65f6\u80cc\u5305\u91cc\u7684\u5723\u7075" + selectItemIndex_sl);
        }

        // Releasing on the same slot while still in state 6 (a tap, not a drag) sends the slot to
        // the bag.
        if (menuTempState == 6
            && GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), bags_sl[selectItemIndex_sl].x, bags_sl[selectItemIndex_sl].y, bw, bh)) {
            // A move to the bag is only requested while the bag has room. Otherwise a tip is shown
            // and the slot stays in place.
            if (GameManager.itemPackUsedSize < GameManager.MAX_ITEM_PACKAGE_SIZE) {
                System.out.println("\u98de\u5165\u80cc\u5305");
                bags_sl[selectItemIndex_sl].bfly = true;
                // Field i is set to 10 when the fly starts.
                bags_sl[selectItemIndex_sl].i = 10;
                // Sub-op 3 carries the source slot and -1 as the target, the same layout as the
                // drag-to-bag path below.
                ByteBuffer msg = GameManager.createMessage(198);
                msg.writeByte(3);
                msg.writeByte(0);
                msg.writeInt(selectItemIndex_sl);
                msg.writeByte(1);
                msg.writeInt(-1);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
                // The state goes back to 0 as soon as the request is sent, so later checks in this
                // frame do not see state 6 again.
                menuTempState = 0;

            } else {
                GameManager.initViewInfoTip("\u80cc\u5305\u5df2\u6ee1\uff01");
                menuTempState = 0;
                bags_sl[selectItemIndex_sl].bVisile = true;

            }

            // 新手指引
            if (GameManager.showGuide) {
                // Guide type 11 advances one step per action. On the last step it turns itself off
                // and reports to the server.
                if (GameManager.missionYinDao.type == 11) {

                    if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                        GameManager.missionYinDao.guideIndex++;
                    } else {
                        System.out.println("EEERRRRRROOOO");
                        GameManager.showGuide = false;
                        GameManager.sendMsgforGuide();
                    }
                }
            }
        }

        // A drop in the top-right area is tested against every slot position, including slots not
        // drawn this frame.
        if (menuTempState == 7
            && GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), recttopright[0], recttopright[1], recttopright[2], recttopright[3])) {
            System.out.println("\u5f39\u8d77\u5728\u4e0a\u9762");
            for (int j = 0; j < bags_sl.length; j++) {
                if (GameManager.getPointerReleasedX() > bags_sl[j].x && GameManager.getPointerReleasedY() > bags_sl[j].y && GameManager.getPointerReleasedX() < bags_sl[j].x + bw
                    && GameManager.getPointerReleasedY() < bags_sl[j].y + bh) {
                    System.out.println("\u4e0e" + j + "\u5723\u7075\u4f4d\u7f6e\u76f8\u540c");
                    // Dropping onto another occupied slot asks for confirmation first. ts1..ts5
                    // and tsBag keep the request fields until the dialog is answered, and state 10
                    // stops further drag handling.
                    if (selectItemIndex_sl != j) {
                        System.out.println(selectItemIndex_sl + "\u4e0e " + j + "\u60f3\u5403");
                        if (bags_sl[j].itemId > 0) {
                            // The dialog names whichever of the two has the lower or equal
                            // quality. A tie names the dragged slot.
                            createYesNoDialog("\u5723\u7075\u541e\u566c", (bags_sl[selectItemIndex_sl].quality > bags_sl[j].quality ? "[C:" + getEquipColorStringforsl(bags_sl[j].quality) + "]" + bags_sl[j].itemName + "[/C]"
                                + "\u5c06\u88ab\u541e\u566c" : "[C:" + getEquipColorStringforsl(bags_sl[selectItemIndex_sl].quality) + "]" + bags_sl[selectItemIndex_sl].itemName + "[/C]"
                                + "\u5c06\u88ab\u541e\u566c"));
                            ts1 = 3;
                            ts2 = 0;
                            ts3 = selectItemIndex_sl;
                            ts4 = 0;
                            // With ts4 = 0, ts5 is a slot index in bags_sl.
                            ts5 = j;
                            tsBag = bags_sl[selectItemIndex_sl];
                            menuTempState = 10;
                            break;
                        }

                        else {
                            // Dropping onto an empty slot only restores the dragged one. No move
                            // is requested.
                            bags_sl[selectItemIndex_sl].bVisile = true;

                        }

                        break;
                    }

                    else {
                        // Dropping back onto its own slot sends it to the bag, the same as a tap.
                        System.out.println("\u98de\u5165\u80cc\u5305" + GameManager.itemPackUsedSize);
                        if (GameManager.itemPackUsedSize < GameManager.MAX_ITEM_PACKAGE_SIZE) {
                            bags_sl[selectItemIndex_sl].bfly = true;
                            bags_sl[selectItemIndex_sl].i = 10;
                            ByteBuffer msg = GameManager.createMessage(198);
                            msg.writeByte(3);
                            msg.writeByte(0);
                            msg.writeInt(selectItemIndex_sl);
                            msg.writeByte(1);
                            msg.writeInt(-1);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();

                        } else {
                            GameManager.initViewInfoTip("\u80cc\u5305\u5df2\u6ee1\uff01");
                            menuTempState = 0;
                            bags_sl[selectItemIndex_sl].bVisile = true;

                        }

                        // 新手指引
                        if (GameManager.showGuide) {
                            if (GameManager.missionYinDao.type == 11) {

                                if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                                    GameManager.missionYinDao.guideIndex++;
                                } else {
                                    System.out.println("EEERRRRRROOOO");
                                    GameManager.showGuide = false;
                                    GameManager.sendMsgforGuide();
                                }
                            }
                        }
                    }

                }
            }

            // 没有被吞
            if (menuTempState == 7) {
                menuTempState = 0;
                bags_sl[selectItemIndex_sl].bVisile = true;
            }
        }

        // 右下区域放下
        else if (menuTempState == 7
            && GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), rectbomright[0], rectbomright[1], rectbomright[2], rectbomright[3])) {
            // A drop on a bag item offers to swallow that item. ts4 = 1 marks ts5 as the item's
            // id, not a position.
            for (int o = 0; o < itemBags.length; o++) {
                if (GameManager.getPointerReleasedX() > itemBags[o].x && GameManager.getPointerReleasedY() > itemBags[o].y && GameManager.getPointerReleasedX() < itemBags[o].x + bw
                    && GameManager.getPointerReleasedY() < itemBags[o].y + bh) {
                    System.out.println(selectItemIndex_sl + "\u4e0e\u80cc\u5305 " + o + "\u60f3\u5403");
                    createYesNoDialog("\u5723\u7075\u541e\u566c", (bags_sl[selectItemIndex_sl].quality > itemBags[o].quality ? "[C:" + getEquipColorStringforsl(itemBags[o].quality) + "]" + itemBags[o].itemName + "[/C]"
                        + "\u5c06\u88ab\u541e\u566c" : "[C:" + getEquipColorStringforsl(bags_sl[selectItemIndex_sl].quality) + "]" + bags_sl[selectItemIndex_sl].itemName + "[/C]"
                        + "\u5c06\u88ab\u541e\u566c"));

                    ts1 = 3;
                    ts2 = 0;
                    ts3 = selectItemIndex_sl;
                    ts4 = 1;
                    ts5 = itemBags[o].id;
                    tsBag = bags_sl[selectItemIndex_sl];
                    menuTempState = 10;
                    break;

                }
            }
            // A drop in the bag area that misses every item still sends the slot to the bag.
            if (menuTempState == 7) {
                if (GameManager.itemPackUsedSize < GameManager.MAX_ITEM_PACKAGE_SIZE) {
                    System.out.println("\u98de\u5165\u80cc\u5305");
                    bags_sl[selectItemIndex_sl].bfly = true;
                    bags_sl[selectItemIndex_sl].i = 10;
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(3);
                    msg.writeByte(0);
                    msg.writeInt(selectItemIndex_sl);
                    msg.writeByte(1);
                    msg.writeInt(-1);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                    menuTempState = 0;

                } else {
                    GameManager.initViewInfoTip("\u80cc\u5305\u5df2\u6ee1\uff01");
                    menuTempState = 0;
                    bags_sl[selectItemIndex_sl].bVisile = true;

                }

                // 新手指引
                if (GameManager.showGuide) {
                    if (GameManager.missionYinDao.type == 11) {

                        if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                            GameManager.missionYinDao.guideIndex++;
                        } else {
                            System.out.println("EEERRRRRROOOO");
                            GameManager.showGuide = false;
                            GameManager.sendMsgforGuide();
                        }
                    }
                }
            }
        }

        // 其它区域放下
        else if (menuTempState == 7 && GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
            menuTempState = 0;
            bags_sl[selectItemIndex_sl].bVisile = true;
        }

        int zw = menu512_10Image.getData("sl_an.png").getWidth();
        // sl_an.png holds four labels stacked vertically. Label k sits at source y = zh * k.
        int zh = menu512_10Image.getData("sl_an.png").getHeight() / 4;
        // The button image counts as half its width, so bigbw is one button wide. Buttons are
        // spaced bigbw plus 3 px apart.
        int bigbw = menu512Image.getData("anniu001.png").getWidth() / 2;
        int bigbh = menu512Image.getData("anniu001.png").getHeight();

        // Shifted 5 px left for the button row. Restored below before the bag is drawn.
        int i = x - 5;
        // ---------------------------------抽取------------------------------
        // 获取
        int huoqu = menu512Image.drawJnmoButton(g, "anniu001.png", null, i, y + 120, true, 2);
        if (huoqu == 1) {
            // While an auto-get or into-bag request is pending, these three buttons send nothing.
            // The flags are set here and cleared elsewhere.
            if (!bAutogetSling && !bIntoBaging) {
                // Sub-ops 7, 8 and 9 need VIP level 1 or higher. Below that only a tip is shown.
                if (GameManager.VIPLV > 0) {

                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(7);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                    bAutogetSling = true;
                } else {
                    GameManager.initViewInfoTip("VIP1\u4ee5\u540e\u5f00\u653e");
                }

            }
        }

        // 吞噬
        int tunshi = menu512Image.drawJnmoButton(g, "anniu001.png", null, i + bigbw + spw2, y + 120, true, 2);
        if (tunshi == 1) {
            if (!bAutogetSling && !bIntoBaging) {
                if (GameManager.VIPLV > 0) {
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(8);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                } else {
                    GameManager.initViewInfoTip("VIP1\u4ee5\u540e\u5f00\u653e");
                }

            }
        }

        // 进入背包
        int jinrubao = menu512Image.drawJnmoButton(g, "anniu001.png", null, bigbw * 2 + i + 6, y + 120, true, 2);
        if (jinrubao == 1) {
            if (!bAutogetSling && !bIntoBaging) {

                if (GameManager.VIPLV > 0) {
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(9);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                    bIntoBaging = true;
                } else {
                    GameManager.initViewInfoTip("VIP1\u4ee5\u540e\u5f00\u653e");
                }
            }
        }

        // (bigbw - zw >> 1) parses as (bigbw - zw) / 2 because shift binds looser than minus. It
        // centres each label on its button.
        menu512_10Image.drawRegion(g, "sl_an.png", 0, 0, zw, zh, 0, i + (bigbw - zw >> 1), y + 120 + (bigbh - zh >> 1), 0);
        menu512_10Image.drawRegion(g, "sl_an.png", 0, zh, zw, zh, 0, i + bigbw + spw2 + (bigbw - zw >> 1), y + 120 + (bigbh - zh >> 1),
            0);
        menu512_10Image.drawRegion(g, "sl_an.png", 0, zh * 2, zw, zh, 0, bigbw * 2 + i + 6 + (bigbw - zw >> 1), y + 120
            + (bigbh - zh >> 1), 0);

        // 神灵积分
        int jifen = menu512Image.drawJnmoButton(g, "anniu001.png", null, bigbw * 3 + i + 9, y + 120, true, 2);
        // The points button has no VIP or pending check. It switches holyState to 1 and resets the
        // list scroll to 92.
        if (jifen == 1) {
            holyState = 1;
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(10);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            rmblistOffsety = 92;
        }
        menu512_10Image.drawRegion(g, "sl_an.png", 0, zh * 3, zw, zh, 0, bigbw * 3 + i + 9 + (bigbw - zw >> 1), y + 120 + (bigbh - zh >> 1),
            0);

        i += 5;

        // ---------------------------------能量宝------------------------------
        // 能量宝
        drawHorizonBar_jnmo(g, menu512_3Image, "sx_slbao.png", i, y + 158);

        // 画出背包
        drawBagsList_sl(g, itemBags, i + 9, 220);

        // 前一页
        int prepage = menu512_2Image.drawJnmoButton(g, "xiangzuo.png", null, i - 45, 245, true, 2);
        if (prepage == 1) {
            // The page bound is read from bagPage_sl, but bagNextPage_sl is what changes here.
            if (bagPage_sl > 0) {

                // A page change resets the drag coordinates to -1 and hides the shortcut.
                temp_cdl_x = -1;
                temp_cdl_y = -1;
                bShowShortCut = false;

                bagNextPage_sl--;
            }
            System.out.println("max = " + maxPage);
        }

        // 后一页
        int nextpage = menu512Image.drawJnmoButton(g, "xiangyou.png", null, i + 388, 245, true, 2);
        if (nextpage == 1) {
            if (bagPage_sl < maxPage_sl - 1) {

                temp_cdl_x = -1;
                temp_cdl_y = -1;
                bShowShortCut = false;

                bagNextPage_sl++;
            }

        }
        // 显示背包数量
        g.setColor(0xffffff);

        g.drawString(GameManager.itemPackUsedSize + "/" + GameManager.MAX_ITEM_PACKAGE_SIZE, i + 353, y + 124, 0);

    }

    /**
     * Draws the info panel for select_bag and the summon buttons priced from sl_price. sl_price
     * needs 5 entries, or 6 when VIPLV > 0.
     */
    public void drawHolyBottom(Graphics g, int x, int y) {

        menu512_3Image.drawImage(g, "sx_slxinxidi.png", x, y, 0);

        menu512_4Image.drawImage(g, "sx_slminglingdi.png", x + 296, y, 0);

        int spw = 12;
        int bw = 54;
        int ofx = 320;
        int ofy = 5;
        g.setColor(0xffffff);

        // Each button is bw + spw = 66 px to the right of the previous one. Only the one matching
        // sl_index is enabled.
        int sl_1 = menu512_3Image.drawJnmoButton(g, "sl_1.png", null, x + ofx, y + ofy, sl_index == 0, 3);
        // The price is centred under the 54 px button. For a 20 px string the offset is (54 - 20)
        // >> 1 = 17.
        g.drawString("" + sl_price[0], x + ofx + (bw - L9GameUtil.font1.stringWidth("" + sl_price[0]) >> 1), y + ofy + 50, 0);
        if (sl_1 == 1) {
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(1);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            // 新手指引
            if (GameManager.showGuide) {
                // Unlike the drag paths, the last guide step here does not turn the guide off.
                if (GameManager.missionYinDao.type == 11) {

                    if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
                        GameManager.missionYinDao.guideIndex++;
                    } else {
                        System.out.println("EEERRRRRROOOO");
                    }
                }
            }

        }

        int sl_2 = menu512_3Image.drawJnmoButton(g, "sl_2.png", null, x + ofx + bw + spw, y + ofy, sl_index == 1, 3);
        g.drawString("" + sl_price[1], x + ofx + (bw + spw) + (bw - L9GameUtil.font1.stringWidth("" + sl_price[1]) >> 1), y
            + ofy + 50, 0);
        if (sl_2 == 1) {
            // All five summon buttons send the same sub-op 1 with no index, so the server cannot
            // tell which one was pressed.
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(1);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
        }

        int sl_3 = menu512_3Image.drawJnmoButton(g, "sl_3.png", null, x + ofx + (bw + spw) * 2, y + ofy, sl_index == 2, 3);
        g.drawString("" + sl_price[2], x + ofx + (bw + spw) * 2 + (bw - L9GameUtil.font1.stringWidth("" + sl_price[2]) >> 1), y
            + ofy + 50, 0);
        if (sl_3 == 1) {
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(1);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            System.out.println("1111");
        }

        int sl_4 = menu512_3Image.drawJnmoButton(g, "sl_4.png", null, x + ofx + (bw + spw) * 3, y + ofy, sl_index == 3, 3);
        g.drawString("" + sl_price[3], x + ofx + (bw + spw) * 3 + (bw - L9GameUtil.font1.stringWidth("" + sl_price[3]) >> 1), y
            + ofy + 50, 0);
        if (sl_4 == 1) {
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(1);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
        }

        int sl_5 = menu512_3Image.drawJnmoButton(g, "sl_5.png", null, x + ofx + (bw + spw) * 4, y + ofy, sl_index == 4, 3);
        g.drawString("" + sl_price[4], x + ofx + (bw + spw) * 4 + (bw - L9GameUtil.font1.stringWidth("" + sl_price[4]) >> 1), y
            + ofy + 50, 0);
        if (sl_5 == 1) {
            ByteBuffer msg = GameManager.createMessage(198);
            msg.writeByte(1);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
        }

        // The paid summon button (sub-op 2) and the sl_price[5] label only appear for VIP level 1
        // and up.
        if (GameManager.VIPLV > 0) {
            int sl_coin = menu512_9Image.drawJnmoButton(g, "anniu002.png", null, x + ofx + (bw + spw) * 5, y + ofy + 10,
                true, 3);
            menu512_7Image.drawImage(g, "sx_shenglingzstszi.png", x + ofx + (bw + spw) * 5 + 7, y + ofy + 10 + 7,
                0);
            g.setColor(0x444444);
            g.drawString("(" + sl_price[5] + "\u94bb\u6bcf\u6b21)", x + ofx + (bw + spw) * 5
                + (bw - L9GameUtil.font1.stringWidth("(" + sl_price[5] + "\u94bb\u6bcf\u6b21)") >> 1) + 15, y + ofy + 50, 0);
            if (sl_coin == 1) {
                ByteBuffer msg = GameManager.createMessage(198);
                msg.writeByte(2);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
            }
        }
        int tmpx = 5;
        // The panel is drawn only for an occupied slot whose description has been built.
        if (select_bag != null && select_bag.itemId > 0) {
            if (select_bag.itemDescription != null) {
                menu512_6Image.drawImage(g, "shenglingzi_di.png", x + tmpx + 4, y + 6, 0);

                g.setColor(getEquipColorforSl(select_bag.quality));
                g.drawString(select_bag.itemName + "  Lv" + select_bag.lv, x + tmpx + 4 + 10, y + 12, 0);

                menu512_2Image.drawImage(g, "jinbidi.png", x + tmpx + 130, y + 10, 0);

                // 经验条
                if (select_bag.expLvUp != 0) {
                    // Bar width = exp * 140 / expLvUp. For exp 50 and expLvUp 200 that is 35 of
                    // 140 px. The 10000f factors cancel out.
                    menu512_2Image.drawRegion(g, "exp.png", 0, 0, (int) (select_bag.exp * 140 * 10000f / select_bag.expLvUp / 10000f), 30, 0, x + tmpx + 128, y + 9, 0);
                }

                // The clip is reset because the exp bar may have narrowed it.
                g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
                g.setColor(0xffffff);
                L9GameUtil.drawMyString(g, select_bag.exp + "/" + select_bag.expLvUp, (140 - L9GameUtil.font1.stringWidth(select_bag.exp + "/" + select_bag.expLvUp) >> 1) + (x + tmpx + 6 + 120), y + 12, 20, 0, 0xffffff, 0);

                g.drawString(select_bag.itemDescription, x + tmpx + 4 + 5, y + 50, 0);
            }
        }
    }

}
