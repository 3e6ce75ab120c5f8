package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.StringInput;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    static Image add_dk;
    static Image add_js1;
    static Image add_js10;
    static Image add_js15;
    static Image add_js2;
    static Image add_js3;
    static Image add_js7;
    static Image add_js9;
    static Image add_k349;
    public static Image[] payIconImages;
    /**
     * Half of the spare height in a 25-pixel row, floored at 0 when the font is taller. Example:
     * FONT_HEIGHT 19 gives (25 - 19) >> 1 = 3; FONT_HEIGHT 30 gives 0. Subtraction binds tighter
     * than the shift, so no extra parentheses are needed.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0
            : 25 - L9GameUtil.FONT_HEIGHT >> 1;
    public static Image[] menuImg = new Image[250];
    public static UiListFrame tempListFrame;
    public static byte menuTempState;
    public static byte m_nTempSelect2;
    public static byte m_nTempSelect3;
    public static short tempPropertyPoint;
    public static StringInput cardNum;
    public static StringInput cardPassWord;
    public static StringInput moneynum;
    public static boolean bChongZi;
    public static int chongziState;
    int rmbbuySelect;
    public mImage menu512Image;
    public mImage menu512_9Image;
    public mImage menu512_11Image;
    public mImage menu512_12Image;

    /**
     * Paints the recharge screen, but only while bChongZi is set. chongziState 0 shows the grid of
     * payment methods; any other state shows the amount picker plus either an amount field or the
     * card number and password fields. The bottom bar is drawn in every case.
     */
    public void paintMenuRMB(Graphics g) {
        cls(g);
        // The bottom bar sits flush with the screen's lower edge, so its y is the screen height
        // minus the title-bar image height.
        int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
        if (bChongZi) {
            if (Menu.chongziState == 0) {
                drawHorizonBar_jnmo(g, this.menu512_12Image, "sx_biaotidi.png", 20, 3);
                g.setColor(0);
                g.setFont(L9GameUtil.fontLarge);
                String str = "请选择充值方式";
                GameManager.drawColorString(g, str,
                        (700 - L9GameUtil.fontLarge.stringWidth(str) >> 1) + 50, 10,
                        0, true);
                g.setFont(L9GameUtil.font1);
                g.setColor(16777215);
                int bw = 160;
                int tmpY = 0;
                // The grid is four columns of bw = 160 pixels, 640 in all, centred horizontally. A
                // screen narrower than 640 makes tmpX negative.
                int tmpX = Consts.SCREEN_WIDTH - 640 >> 1;
                if (Consts.CHONGZHI_NAME != null) {
                    for (int i = 0; i < Consts.CHONGZHI_NAME.length; i++) {
                        // Every fourth entry starts a new row 60 pixels lower. For example, index
                        // 5 lands in column 1 of row 1, at x = tmpX + 160 and y = 150.
                        if (i > 0 && i % 4 == 0) {
                            tmpY += 60;
                        }
                        // CHONGZHI_PAYID must have at least as many entries as CHONGZHI_NAME, or
                        // this throws. Ids 6 and 7 share icon 6, id 8 uses icon 7, id 9 uses icon
                        // 5, and id 5 or any unlisted id draws no icon but can still be tapped.
                        if (Consts.CHONGZHI_PAYID[i] == 0) {
                            g.drawImage(payIconImages[0], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 1) {
                            g.drawImage(payIconImages[1], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 2) {
                            g.drawImage(payIconImages[2], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 3) {
                            g.drawImage(payIconImages[3], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 4) {
                            g.drawImage(payIconImages[4], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 6
                                || Consts.CHONGZHI_PAYID[i] == 7) {
                            g.drawImage(payIconImages[6], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                            g.setColor(16711680);
                            g.setFont(L9GameUtil.font1);
                            // Only the id 6 and 7 tiles show the first amount of their row, in
                            // red, over the icon. The colour and font set here carry over to the
                            // later tiles of this frame.
                            g.drawString(new StringBuilder()
                                            .append(Consts.CHONGZHI_MONEY[i][0])
                                            .toString(),
                                    (i % 4 * bw) + tmpX + 53, tmpY + 90 + 16,
                                    0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 8) {
                            g.drawImage(payIconImages[7], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        } else if (Consts.CHONGZHI_PAYID[i] == 9) {
                            g.drawImage(payIconImages[5], (i % 4 * bw) + tmpX,
                                    tmpY + 90, 0);
                        }
                        // Every tile uses the size of icon 5 as its hit box, whatever icon it
                        // shows. An entry named "支付宝" never reacts to a tap.
                        if (GameManager.is_pointerReleased((i % 4 * bw) + tmpX,
                                tmpY + 90, payIconImages[5].getWidth(),
                                payIconImages[5].getHeight())
                                && !Consts.CHONGZHI_NAME[i].equals("支付宝")) {
                            // The chosen index is kept in three places: rmbbuySelect picks the pay
                            // id, the list frame index picks the amount row, and m_nTempSelect3 is
                            // reset to the first amount. They must stay in step.
                            this.rmbbuySelect = i;
                            Menu.tempListFrame.setSelectIdx(this.rmbbuySelect);
                            Menu.menuTempState = 0;
                            // The simulated key press is sent before chongziState changes, so any
                            // key handling it triggers still sees state 0.
                            GameManager.key_simulate_g_press(1048576);
                            System.out.println(new StringBuilder("选择充值方式：")
                                    .append(Consts.CHONGZHI_NAME[i]).toString());
                            Menu.m_nTempSelect3 = 0;
                            Menu.chongziState = 1;
                        }
                    }
                }
            } else {
                int x = 140;
                int y = Consts.SCREEN_HEIGHT - 320 >> 1;
                if (Menu.menuTempState == 1 || Menu.menuTempState == 2) {
                    int tmpX = x + 8;
                    int tmpY = y - 30;
                    int tmpW = 224;
                    int tmpH = 25;
                    g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
                    g.setColor(16777215);
                    String str2 = "选择充值卡的面额";
                    // Pay id 9 also allows a free amount, so the prompt changes to say so.
                    if (Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 9) {
                        str2 = "选择充值的金额或者输入其他金额";
                    }
                    g.drawString(str2, 153, tmpY - 18,
                            17);
                    int tmpX1 = tmpX - 50;
                    tmpY += 20;
                    int spw = 160;
                    if (Consts.CHONGZHI_MONEY != null) {
                        // The amount row comes from the list frame's index, which was set to
                        // rmbbuySelect when the method was picked. Four amounts fit per row, with
                        // rows 35 pixels apart.
                        for (int i2 = 0; i2 < Consts.CHONGZHI_MONEY[Menu.tempListFrame
                                .getUIFrameSelectIdx()].length; i2++) {
                            if (i2 > 0 && i2 % 4 == 0) {
                                tmpY += 35;
                            }
                            // xidianann.png holds two frames side by side. The left half is the
                            // idle button, and the right half is drawn on top for the selected
                            // amount.
                            this.menu512Image
                                    .drawRegion(
                                            g,
                                            "xidianann.png",
                                            0,
                                            0,
                                            this.menu512Image.getData(
                                                    "xidianann.png").getWidth() / 2,
                                            this.menu512Image.getData(
                                                    "xidianann.png").getHeight(),
                                            0, (i2 % 4 * spw) + 118, tmpY, 0);
                            if (Menu.m_nTempSelect3 == i2) {
                                this.menu512Image.drawRegion(
                                        g,
                                        "xidianann.png",
                                        this.menu512Image.getData(
                                                "xidianann.png").getWidth() / 2,
                                        0,
                                        this.menu512Image.getData(
                                                "xidianann.png").getWidth() / 2,
                                        this.menu512Image.getData(
                                                "xidianann.png").getHeight(), 0,
                                        (i2 % 4 * spw) + 118, tmpY, 0);
                            }
                            String s = new StringBuilder()
                                    .append(Consts.CHONGZHI_MONEY[Menu.tempListFrame
                                            .getUIFrameSelectIdx()][i2]).append(
                                            "元").toString();
                            int i1 = (i2 % 4 * spw) + 123;
                            // The label x adds half the button width to a base 5 pixels right of
                            // the button. The label is centred vertically: (button height - font
                            // height) / 2.
                            drawDialogMenuString(
                                    g,
                                    s,
                                    i1
                                            + this.menu512Image.getData(
                                                    "xidianann.png").getWidth() / 2,
                                    tmpY
                                            + (this.menu512Image.getData(
                                                    "xidianann.png").getHeight() - L9GameUtil.FONT_HEIGHT >> 1),
                                    0, false);
                            // The hit box is offset 10 pixels from the drawn button and sized from
                            // menuImg[68], a third of its width, not from xidianann.png.
                            // menuImg[68] must be loaded before this runs.
                            if (GameManager.is_pointerReleased(128
                                            + (i2 % 4 * spw), tmpY,
                                    menuImg[68].getWidth() / 3,
                                    menuImg[68].getHeight())) {
                                Menu.m_nTempSelect3 = (byte) i2;
                            }
                        }
                    }
                    int tmpX2 = tmpX1 + 190;
                    tmpY += 30;
                    // Pay ids 5, 6 and 7 show only the amount buttons. Id 9 adds a free-amount
                    // field, and every other id asks for a card number and password.
                    if (Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 9
                            || Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 5
                            || Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 6
                            || Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 7) {
                        if (Consts.CHONGZHI_PAYID[this.rmbbuySelect] == 9) {
                            tmpY += tmpH;
                            // This ARGB value has a nonzero alpha byte, so the panel is
                            // translucent wherever the Graphics supports alpha.
                            g.setColor(-1442840576);
                            g.fillRect(0, tmpY, Consts.SCREEN_WIDTH, 175);
                            g.setColor(16777215);
                            tmpY = tmpY + 60 + tmpH;
                            g.setColor(16777215);
                            g.setClip(0, 0, Consts.SCREEN_WIDTH,
                                    Consts.SCREEN_HEIGHT);
                            g.drawString("其他金额:", 293, tmpY - 30, 20);
                            // Focus index 3 means the amount field. Note that the field paints its
                            // cursor when m_nTempSelect2 == 0, not 3.
                            if (Menu.m_nTempSelect2 == 3) {
                                g.setColor(14664822);
                            } else {
                                g.setColor(7828825);
                            }
                            g.drawRect(286, tmpY - 2, 228, 38);
                            Menu.moneynum.paint(g, tmpX2, tmpY, tmpW, 34,
                                    Menu.m_nTempSelect2 == 0);
                            if (GameManager.is_pointerReleased(tmpX2, tmpY,
                                    tmpW, 34)) {
                                if (Menu.m_nTempSelect2 != 3) {
                                    Menu.m_nTempSelect2 = 3;
                                }
                                GameManager.key_simulate_g_press(1048576);
                            }
                            tmpY += 60;
                        }
                    } else {
                        tmpY += 10;
                        g.setColor(-1442840576);
                        g.fillRect(0, tmpY, Consts.SCREEN_WIDTH, 175);
                        g.setColor(16777215);
                        tmpY += 10;
                        g.drawString("请输入充值卡卡号:", 293,
                                tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20);
                        tmpY += 27;
                        // Focus indexes are 0 for the card number and 1 for the password. A tap
                        // moves focus there and then sends a simulated key press so the field
                        // reacts.
                        if (Menu.m_nTempSelect2 == 0) {
                            g.setColor(14664822);
                        } else {
                            g.setColor(7828825);
                        }
                        g.drawRect(286, tmpY - 2, 228, 38);
                        Menu.cardNum.paint(g, tmpX2, tmpY, tmpW, 34,
                                Menu.m_nTempSelect2 == 0);
                        if (GameManager.is_pointerReleased(tmpX2, tmpY, tmpW,
                                34)) {
                            if (Menu.m_nTempSelect2 != 0) {
                                Menu.m_nTempSelect2 = 0;
                            }
                            GameManager.key_simulate_g_press(1048576);
                        }
                        tmpY += 55;
                        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
                        g.setColor(16777215);
                        g.drawString("请输入充值卡密码:", tmpX2,
                                tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20);
                        tmpY += 27;
                        if (Menu.m_nTempSelect2 == 1) {
                            g.setColor(14664822);
                        } else {
                            g.setColor(7828825);
                        }
                        g.drawRect(286, tmpY - 2, 228, 38);
                        Menu.cardPassWord.paint(g, tmpX2, tmpY, tmpW, 34,
                                Menu.m_nTempSelect2 == 1);
                        if (GameManager.is_pointerReleased(tmpX2, tmpY, tmpW,
                                34)) {
                            if (Menu.m_nTempSelect2 != 1) {
                                Menu.m_nTempSelect2 = 1;
                            }
                            GameManager.key_simulate_g_press(1048576);
                        }
                    }
                    // The button image holds three frames across, so the width is divided by 3 to
                    // centre it. A return value of 1 means it was pressed.
                    int buy = this.menu512_11Image.drawJnmoButton(
                            g,
                            "zrjj_tiaozhanan.png",
                            null,
                            Consts.SCREEN_WIDTH
                                    - (this.menu512_11Image.getData(
                                            "zrjj_tiaozhanan.png").getWidth() / 3) >> 1,
                            (Consts.SCREEN_HEIGHT - 60) - 40, true, 3);
                    this.menu512_9Image.drawImage(g, "cz_anzi.png",
                            Consts.SCREEN_WIDTH
                                    - this.menu512_9Image.getData("cz_anzi.png").getWidth() >> 1,
                            ((Consts.SCREEN_HEIGHT - 60) - 40) + 10, 0);
                    if (buy == 1) {
                        // Focus index 4 stands for the confirm button, and the simulated key press
                        // then acts on it.
                        Menu.m_nTempSelect2 = 4;
                        GameManager.key_simulate_g_press(1048576);
                    }
                    tmpY += 25;
                    int tmpY12 = tmpY + 33 + 33;
                    // State 2 draws a dialog on top of the form. State 1 shows only the form.
                    if (Menu.menuTempState == 2) {
                        drawDialog(g);
                    }
                }
            }
        }
        drawMenuBottom(g, 20, drawy);
    }

    public void closeMenuRMB() {
        disPayImage();
    }

    /**
     * Image load failures are swallowed, so any of the add_ images may stay null after this.
     */
    public void initMenuBlood() {
        try {
            add_k349 = Image.createImage("/menu/addui/k349.png");
            add_dk = Image.createImage("/menu/addui/dibushuzikuang.png");
            add_js10 = Image.createImage("/menu/addui/add_js10.png");
            add_js15 = Image.createImage("/menu/addui/add_js15.png");
            add_js2 = Image.createImage("/menu/addui/add_js2.png");
            add_js9 = Image.createImage("/menu/addui/add_js9.png");
            add_js1 = Image.createImage("/menu/addui/add_js1.png");
            add_js7 = Image.createImage("/menu/addui/add_js7.png");
            add_js3 = Image.createImage("/menu/addui/add_js3.png");
        } catch (Exception e) {
        }
        // A level_xh of 1 is reset to -1 each time this menu opens.
        if (GameManager.level_xh == 1) {
            GameManager.level_xh = -1;
        }
        // Keeps the property points as they were on entry, presumably so a later step can compare
        // against them.
        tempPropertyPoint = GameManager.m_nPropertyPoint;
    }

    public void closeMenuBlood() {
    }

    public void paintMenuBlood(Graphics g) {
        // Below level 16 only a lock notice is drawn, centred on the screen.
        if (L9Map.player_obj.lv < 16) {
            g.setColor(16777215);
            g.drawString("16级开启", Consts.SCREEN_WIDTH / 2,
                    Consts.SCREEN_HEIGHT / 2, 17);
            return;
        }
        int leftx = 5;
        int lefty = 72;
        drawMenuPlayerLeft(g, leftx, lefty);
        drawjiadian(g, 10, 70);
    }
}
