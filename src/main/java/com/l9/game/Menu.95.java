package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    public static GameManager main = null;
    /**
     * Vertical offset that centres a line of text in a 25-pixel-high row. For example, a 17-pixel
     * font gives (25-17)>>1 = 4. A font taller than 25 gives 0 instead of a negative shift.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT) >> 1;
    public static Image[] menuImg = new Image[250];
    public static int menu_close_chengbao_npc = 0;
    public static UiBasicFrame common_ListFrame;
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public static byte menuTempState;
    public static byte menuTempState2;
    public static byte m_nTempSelect;
    public static int m_nDialogReturnSelect;
    public static StringInput s_rewardCodeInput;
    public static boolean homeWindowsLoadFinish;
    public static byte homeWindowsType;
    public static byte[] homeWindowsLv;
    public static int[] homeWindowsTime;
    public static int[] homeWindowsMaxTime;
    public static byte homeWindowsLimitHomeLv;
    public static short homeWindowsLimitItem;
    public static int homeWindowsLimitMoney;
    String name = "饰品";
    public int jl_jihuoma_index;

    public mImage menu512_14Image;
    public mImage menu512_8Image;
    public mImage menu512_12Image;
    public mImage menu512Image;
    public mImage menu512_9Image;

    public void paintMenuJiangLi(Graphics g) {
        cls(g);
        if (main.lCompent != null) {

            main.lCompent.draw(g);
        }

        int drawx = 40;

        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

        drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", drawx, 70, 722);

        // The tab index picks which award list to draw. Index 0 is tested with a separate if
        // rather than an else-if, so it is independent of the 1..3 chain that follows.
        if (main.lCompent.getIndex() == 0) {
            //登陆
            if (common_ListFrame.isBasicInfoNull()) {
                g.setColor(0xffffff);
                drawStrCenterFont2(g, "没有登陆奖励", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
            } else {
                drawx = 61;
                common_ListFrame.getSelectID();
                common_ListFrame.paintAwardLoginList(g, drawx, common_ListFrame.getRmblistY_init(), 690);
            }
        }

        if (main.lCompent.getIndex() == 1) {
            //在线
            if (common_ListFrame.isBasicInfoNull()) {
                g.setColor(0xffffff);
                drawStrCenterFont2(g, "没有在线奖励", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
            } else {
                drawx = 61;
                common_ListFrame.getSelectID();
                common_ListFrame.paintAwardOnlineList(g, drawx, common_ListFrame.getRmblistY_init(), 690);
            }
        } else if (main.lCompent.getIndex() == 2) {
            //充值
            if (common_ListFrame.isBasicInfoNull()) {
                g.setColor(0xffffff);
                drawStrCenterFont2(g, "没有充值奖励", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
            } else {
                drawx = 61;
                common_ListFrame.getSelectID();
                common_ListFrame.paintAwardChongZhiList(g, drawx, common_ListFrame.getRmblistY_init(), 690);
            }
        } else if (main.lCompent.getIndex() == 3) {
            //活动

            drawx = 61;
            drawHorizonBar_jnmo(g, menu512_12Image, "ph_jianglidi_1.png", drawx, 75);
            menu512_9Image.drawImage(g, "jl_jihuozi.png", drawx + 36, 100, 0);
            s_rewardCodeInput.paint(g, 263, 95, 300, 34, jl_jihuoma_index == 1);
            drawTestBianKuang(g, 263, 95, 300, menu512_8Image.getData("sd_djmsdi.png").getHeight());
            // A tap on the code box gives it focus (index 1) and simulates a key press. Only while
            // it has focus does the input consume updates below.
            if (GameManager.is_pointerPressAndReleased(263, 95, 300, menu512_8Image.getData("sd_djmsdi.png").getHeight())) {
                if (jl_jihuoma_index != 1) {
                    jl_jihuoma_index = 1;
                }
                GameManager.key_simulate_g_press(1048576);
            }
            if (jl_jihuoma_index == 1) {
                s_rewardCodeInput.update();
            }
            int ok = menu512_9Image.drawJnmoButton(g, "anniu002.png", "确认", 634, 95, true, 3);
            if (ok == 1) {
                // An empty code is refused locally with a tip, and no message is sent.
                if (s_rewardCodeInput.equals("")) {
                    GameManager.initViewInfoTip("请输入激活码");
                } else {
                    // Message 188 carries a 0 byte followed by the UTF code. The wait dialog
                    // blocks further input until the reply arrives.
                    ByteBuffer msg = GameManager.createMessage(188);
                    msg.writeByte(0);
                    msg.writeUTF(s_rewardCodeInput.getValue());
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                }
            }

            if (common_ListFrame.isBasicInfoNull()) {
                g.setColor(0xffffff);
                drawStrCenterFont2(g, "没有活动奖励", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
            } else {
                common_ListFrame.getSelectID();
                common_ListFrame.paintAwardHuoDongList(g, drawx, common_ListFrame.getRmblistY_init(), 690);
            }
        }
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        // The bottom bar is anchored to the screen bottom using the height of its own image.
        int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
        // drawx is 40, or 61 once a list was drawn, so the bottom bar starts at 0 or 21.
        drawMenuBottom(g, drawx - 40, drawy);
        drawDialog(g);
    }

    /**
     * Asks the server for the window data of homeWindowsType via message 182. Painting of the
     * details waits until homeWindowsLoadFinish becomes true again.
     */
    public void initMenuHomeWindows() {
        L9GameUtil.debug("查看窗口：" + homeWindowsType);
        ByteBuffer msg = GameManager.createMessage(182);
        msg.writeByte(homeWindowsType);
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
        homeWindowsLoadFinish = false;
        menuTempState = 0;
        menuTempState2 = 0;
    }

    public void closeMenuHomeWindows() {
    }

    /**
     * State machine for the home window. menuTempState2 0 is browsing. 1 waits for an info dialog
     * to close. 2, 3 and 4 wait for the select dialog opened for type 0, 3 and 1 respectively.
     * State 10 only waits for a dialog to close.
     */
    public void updateMenuHomeWindows() {
        if (menuTempState == 0) {
            if (menuTempState2 == 0) {
                if (GameManager.is_keyPressed(8)) {
                    // The selection is kept within 0..2. Keys 8 and 4 move it up and down without
                    // wrapping.
                    if (m_nTempSelect < 2) {
                        ++m_nTempSelect;
                    }
                } else if (GameManager.is_keyPressed(4)) {
                    if (m_nTempSelect > 0) {
                        --m_nTempSelect;
                    }
                } else if (GameManager.is_keyCommandOk()) {
                    if (m_nTempSelect == 0) {
                        System.out.println("dddddd=" + homeWindowsType);
                        if (homeWindowsType == 0) {
                            createSelectDialog(new String[]{"兑换金属"}, 300);
                            menuTempState2 = 2;
                        } else if (homeWindowsType == 1) {
                            createSelectDialog(
                                    new String[]{"佣兵系统",
                                            "防御系统"},
                                    300);
                            menuTempState2 = 4;
                        } else if (homeWindowsType == 2) {
                            createInfoDialog("功能即将开放");
                            menuTempState2 = 1;
                        } else if (homeWindowsType == 3) {
                            createSelectDialog(Consts.STRING_REFINESHOP_HOME, 300);
                            menuTempState2 = 3;
                        } else if (homeWindowsType == 4) {
                            createInfoDialog("功能即将开放");
                            menuTempState2 = 1;
                        } else { // 其他，还没功能，则显示即将开放
                            createInfoDialog("功能即将开放");
                            menuTempState2 = 1;
                        }
                    } else if (m_nTempSelect == 1) { // 发送升级请求
                        ByteBuffer msg = GameManager.createMessage(184);
                        msg.writeByte(homeWindowsType);
                        L9GameUtil.debug("OpList.updateHome184");
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                    }
                } else if (GameManager.is_keyCommandCancel()) {
                    closeMenu();
                }
            } else if (menuTempState2 == 1) {
                if (getDialogState() == 0) {
                    menuTempState2 = 0;
                }
            } else if (menuTempState2 == 2) {
                if (getDialogState() == 0) {
                    // -1 from the dialog means it was cancelled, so no state change happens.
                    if (getDialogSelect() != -1) {
                        if (getDialogSelect() == 0) // 兑换金属
                        {
                            changeInGameMenuState(55);
                        }
                    }
                    menuTempState2 = 0;
                }
            } else if (menuTempState2 == 3) {
                if (getDialogState() == 0) {
                    // Shop entries are gated by the level of building 3: entries 0 and 4 need
                    // level 1, entry 1 needs level 2, and entry 2 needs level 10. Entry 3 has no
                    // gate. Any other value returns to browsing.
                    if (m_nDialogReturnSelect == 0) {
                        if (homeWindowsLv[3] < 1) {
                            createInfoDialog("您的铁匠铺级别不够");
                            menuTempState2 = 1;
                        } else {
                            changeInGameMenuState(34);
                        }
                    } else if (m_nDialogReturnSelect == 1) {
                        if (homeWindowsLv[3] < 2) {
                            createInfoDialog("您的铁匠铺级别不够");
                            menuTempState2 = 1;
                        } else {
                            changeInGameMenuState(48);
                        }
                    } else if (m_nDialogReturnSelect == 2) {
                        if (homeWindowsLv[3] < 10) {
                            createInfoDialog("对不起，暂未开放");
                            menuTempState2 = 1;
                        } else {
                            changeInGameMenuState(36);
                        }
                    } else if (m_nDialogReturnSelect == 3) {
                        changeInGameMenuState(59);
                    } else if (m_nDialogReturnSelect == 4) {
                        if (homeWindowsLv[3] < 1) {
                            createInfoDialog("您的铁匠铺级别不够");
                            menuTempState2 = 1;
                        } else {
                            changeInGameMenuState(56);
                        }
                    } else {
                        menuTempState2 = 0;
                    }
                }
            } else if (menuTempState2 == 4) {
                if (getDialogState() == 0) {
                    if (getDialogSelect() == 0) // 佣兵
                    {
                        changeInGameMenuState(58);
                    } else if (getDialogSelect() == 1) // 防御系统
                    {
                        createInfoDialog("暂未开放");
                        menuTempState2 = 1;
                    }
                    // Reset after the dialog closes in every case. For "防御系统" this overwrites the
                    // menuTempState2 = 1 set just above, returning straight to browsing.
                    changeTempState(0);
                }
            }
        } else if (menuTempState == 10) {
            if (getDialogState() == 0) {
                changeTempState(0);
            }
        }
    }

    /**
     * Draws the home window only while menu_close_chengbao_npc is 0. Once drawMenuFrame returns
     * non-zero (its close control), the menu is closed on the next paint.
     */
    public void paintMenuHomeWindows(Graphics g) {
        if (menuTempState == 0) {
            g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            int w = 624, h = 400;
            int x = (L9Consts.SCREEN_WIDTH - w) >> 1;
            int y = ((Consts.SCREEN_HEIGHT - h) >> 1) - 15;
            if (menu_close_chengbao_npc == 0) {
                menu_close_chengbao_npc = drawMenuFrame(g, menuImg[54], x, y, w, h);
                int tmpW = w - 16, i = h - 16, tmpX = x + 8, tmpY = y + 32, tmpH = 25;
                fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0x1, 0x0);
                g.setColor(0xffffff);
                String name = "我的城堡";
                g.drawString(name, tmpX + 304, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.HCENTER);
                // The detail rows are drawn only after the server reply has filled the homeWindows
                // arrays. Those arrays are indexed by homeWindowsType, so the type must be within
                // their length.
                if (homeWindowsLoadFinish) {
                    tmpY += 33;
                    tmpH = 56;
                    fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0x0, 0x0);
                    g.setColor(0xffffff);
                    g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
                    g.drawString(Consts.STRING_HOME_TYPE[homeWindowsType], tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                    g.drawString("等级:" + homeWindowsLv[homeWindowsType], tmpX + 608 - 6, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.RIGHT);

                    tmpY += 25;
                    // A positive time means an upgrade is in progress, so remaining time and a bar
                    // are shown. Otherwise the full duration is shown.
                    if (homeWindowsTime[homeWindowsType] > 0) {
                        g.drawString("升级中...", tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                        // homeWindowsTime is compared as an absolute time in minutes: current
                        // millis / 60000 gives minutes, so the difference is the number of minutes
                        // left. For example, 27000130 - 27000100 = 30 minutes. A time already
                        // passed is clamped to 0 below.
                        int leaveTime = (int) (homeWindowsTime[homeWindowsType] - L9Device.getCurrentTimeMillis() / 60000);
                        if (leaveTime < 0) {
                            leaveTime = 0;
                        }
                        g.drawString("剩余:" + leaveTime + "分钟", tmpX + 608 - 6, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.RIGHT);
                        tmpY += 25;
                        int ww = tmpW - 6;
                        g.setColor(0, 166, 80);
                        g.fillRect(tmpX + 3, tmpY, ww, 3);
                        g.setColor(0, 255, 0);
                        // The progress bar fills by elapsed over total minutes. For example, max
                        // 60, left 15 and ww 602 gives 45*602/60 = 451 pixels. The multiply comes
                        // before the divide so integer division does not round small fractions to
                        // 0. A homeWindowsMaxTime of 0 would throw ArithmeticException here.
                        ww = (homeWindowsMaxTime[homeWindowsType] - leaveTime) * ww / homeWindowsMaxTime[homeWindowsType];
                        g.fillRect(tmpX + 3, tmpY, ww, 3);
                    } else {
                        g.drawString("升级将需要" + homeWindowsMaxTime[homeWindowsType] + "分钟", tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                        tmpY += 25;
                    }

                    tmpY += 14;
                    tmpH = 100;
                    fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0x0, 0x0);
                    g.setColor(0xffffff);
                    g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
                    g.drawString("升级需求:", tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);

                    tmpY += 25;
                    g.drawString("需要城堡等级" + homeWindowsLimitHomeLv + "级", tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                    tmpY += 25;
                    g.drawString("需要水晶" + homeWindowsLimitItem + "个", tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                    tmpY += 25;
                    g.drawString("需要金属" + homeWindowsLimitMoney, tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.LEFT);
                    tmpY += +25 + 8;

                    fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, 50, 0x0, 0x0);
                    tmpW = w >> 1;
                    tmpY += 66;
                    fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, 16, 0x0, 0x0);
                    GameManager.drawClipImage(g, menuImg[36], tmpX + 3, tmpY + 1, 0, 56,
                            38, 14);
                    GameManager.drawNumber(g, tmpX + 312 - 2, tmpY + 5, String.valueOf(GameManager.HOMEMONEY), -1, 0);
                    tmpY += 19;
                    int i1 = w - 16;
                    tmpY += 33;
                    if (m_nTempSelect == 0) {
                    }
                    // Type 0 gets a direct button to the metal exchange state. Other types
                    // simulate the key that opens the function dialog.
                    if (homeWindowsType == 0) {
                        // 分解=》兑换金属
                        int fenjie_id = drawJnmoButton(g, menuImg[68], "分解", tmpX + 202, tmpY, true, 3);
                        if (fenjie_id == 1) {
                            changeInGameMenuState(55);
                        }
                    } else {
                        int gongneng_id = drawJnmoButton(g, menuImg[68], "功能", tmpX + 202, tmpY, true, 3);
                        if (gongneng_id == 1) {
                            L9Device.key_simulate_g_press(65536);
                        }
                    }
                    // Clicking the upgrade button sends the same 184 request as choosing entry 1
                    // with the keys.
                    int gongneng_shengji = drawJnmoButton(g, menuImg[68], "升级", tmpX + 304, tmpY, true, 3);
                    if (gongneng_shengji == 1) {
                        ByteBuffer msg = GameManager.createMessage(184);
                        msg.writeByte(homeWindowsType);
                        L9GameUtil.debug("NPC界面点升级-OpList.updateHome184");
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                    }
                    drawDialog(g);
                }
            } else {
                System.out.println("关闭HOME-WINDOWS");
                closeMenu();
            }
        }
    }

    /**
     * Lists bag equipment and prices each item for exchange. The price is (limitUserLv/5 + 1) *
     * (quality + 1). For example, level 23 and quality 2 give (4+1)*3 = 15 metal. These fields are
     * written onto the Bag objects that were returned.
     */
    public void initMenuChangeHomeMoney() {
        resetTempItemFrame();
        Bag[] tempBags = GameManager.filterBagEquip((byte) 0);
        for (int i = 0; i < tempBags.length; i++) {
            Bag bag = tempBags[i];
            bag.moneyType = 0x4;
            bag.itemPrice = (bag.limitUserLv / 5 + 1) *
                    (bag.quality + 1);
        }
        tempItemFrame[0].init(0, tempBags, tempBags.length, 0x3, 0x6);
    }

    public void closeMenuChangeHomeMoney() {
        resetTempItemFrame();
        initItemDescription(null, null);
    }

    /**
     * The frame must finish loading before any input is handled. State 0 browses, 1 waits for the
     * action dialog, and 2 waits for the exchange confirmation.
     */
    public void updateMenuChangeHomeMoney() {
        if (tempItemFrame[0].initFinish()) {
            if (menuTempState == 0) {
                int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
                tempItemFrame[0].updateItemUIFrame();
                int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
                // The description is refreshed only when the selection changes, and is cleared
                // when the new slot holds no bag.
                if (oldidx != idx) {
                    Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
                    if (bag != null) {
                        initItemDescription(bag, null);
                    } else {
                        initItemDescription(bag, null);
                    }
                }
                if (GameManager.is_keyCommandOk()) { // 弹出列表
                    Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
                    // Only real items (id >= 0) open the action list. Empty slots are ignored.
                    if ((bag != null) && (bag.id >= 0)) {
                        createSelectDialog(new String[]{"兑换金属", "物品详情"}, (L9GameUtil.FONT_WIDTH << 3) + 30);
                        changeTempState(1);
                    }
                } else if (GameManager.is_keyCommandCancel()) {
                    closeMenu();
                }
            } else if (menuTempState == 1) {
                if (getDialogState() == 0) {
                    if (getDialogSelect() != -1) {
                        System.out.println("m_nDialogReturnSelect =" + m_nDialogReturnSelect);
                        Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
                        if (m_nDialogReturnSelect == 0) {
                            createYesNoDialog("[" + bag.itemName + "]可以兑换" + bag.itemPrice + "金属，兑换后装备将被融化分解掉", "确认兑换吗？");
                            setDialogSelectInit(0);
                            menuTempState = 2;
                        } else if (m_nDialogReturnSelect == 1) {
                            // Message 22 with a 0 byte and the item id requests item details.
                            ByteBuffer msg = GameManager.createMessage(22);
                            msg.writeByte(0);
                            msg.writeInt(bag.id);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();
                            menuTempState = 0;
                        }
                    } else {
                        changeTempState(0);
                    }
                }
            } else if (menuTempState == 2) {
                if (getDialogState() == 0) {
                    // Only "yes" (select 0) sends message 185 with the item id and a 1 byte.
                    // Either answer then returns to browsing.
                    if (getDialogSelect() == 0) {
                        Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
                        ByteBuffer msg = GameManager.createMessage(185);
                        msg.writeInt(bag.id);
                        msg.writeByte(1);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                    }
                    changeTempState(0);
                }
            }
        }
    }

}
