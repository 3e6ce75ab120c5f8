package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    public static short[] tempPropertyAdd;
    public mImage menu512Image;
    public mImage menu512_2Image;

    public static String[] autoFlipString;

    static Image add_js11;
    static Image add_js12;
    static Image add_js13;
    static Image add_js16;
    static Image add_js9;
    static Image add_jstx1;

    public static int autoFlipStringTick = 0;
    public static int autoFlipStringDrawYOffset = 0;

    //道具描述对象,游戏物品描述
    public static Bag descriptionItemBag = null;
    public static byte n_nInGameMenuMainTick;

    public static GameManager main = null;

    //绘制菜单状态界面
    public void paintMenuStatusNewFive(Graphics g, int x, int y, int w, int h) {
        int tmpX, tmpY, i;
        //绘制经验值进度条
        int x1 = x + 425;
        // The panel slides in from the right as the menu tick counts towards 10; with the tick at
        // 10 the offset step is 0.
        x1 = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, x1, ((10) - n_nInGameMenuMainTick));
        tmpX = x1 + 11;
        tmpY = y + 80;
        int barWidth = add_js16.getWidth();
        g.setClip(x, y, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        // add_js13 holds four stacked labels and add_js16 five stacked bar strips; each label row
        // takes a quarter of the label sheet plus a 10 pixel gap, and the bar's fifth strip is
        // used as the empty background track.
        for (i = 0; i < 4; i++) {
            g.drawRegion(add_js13,
                    0, i * (add_js13.getHeight() / 4), add_js13.getWidth(), add_js13.getHeight() / 4, 0,
                    tmpX, tmpY + (add_js13.getHeight() / 4 + 10) * i, 0);
            g.drawRegion(add_js16,
                    0, add_js16.getHeight() / 5 * 4, add_js16.getWidth(), add_js16.getHeight() / 5, 0,
                    tmpX + add_js13.getWidth() + 20, tmpY + (add_js13.getHeight() / 4 + 10) * i + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), 0);
        }
        int jiaID = menu512Image.drawJnmoButton(g, "jia.png", "", tmpX + add_js13.getWidth() + 25 + add_js16.getWidth(), tmpY + (add_js13.getHeight() / 4 + 10) * 3 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1) - 10, true, 2);
        // A return of 1 means the plus button was pressed this frame; the flag on main marks the
        // dialog as the stamina purchase.
        if (jiaID == 1) {
            this.createYesNoDialog("购买体力", "花费100钻石购买100体力吗？");
            main.tili = 1;
        }
        // The value is passed plus one, the same as the HP, MP and fatigue bars below, so a zero
        // value still draws a sliver of bar.
        GameManager.drawBarNewFive(g, add_js16, add_js13.getWidth() + tmpX + 20, tmpY + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), barWidth, GameManager.EXP_PERCENT + 1, 100, 0);
        GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", (add_js13.getWidth() + 20) * 2 + tmpX + 50, tmpY + 1 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), GameManager.EXP_PERCENT + "%", 0, 3);
        //绘制HP
        GameManager.drawBarNewFive(g, add_js16, add_js13.getWidth() + tmpX + 20, tmpY + (add_js13.getHeight() / 4 + 10) * 1 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), barWidth, L9Map.player_obj.m_nHP + 1, L9Map.player_obj.m_nHPMax, 1);
        GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", (add_js13.getWidth() + 20) * 2 + tmpX + 50, tmpY + 1 + (add_js13.getHeight() / 4 + 10) * 1 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), L9Map.player_obj.m_nHP + "/" + L9Map.player_obj.m_nHPMax, 0, 0);
        //绘制MP
        GameManager.drawBarNewFive(g, add_js16, add_js13.getWidth() + tmpX + 20, tmpY + (add_js13.getHeight() / 4 + 10) * 2 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), barWidth, GameManager.MP + 1, GameManager.MPMAX, 2);
        GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", (add_js13.getWidth() + 20) * 2 + tmpX + 50, tmpY + 1 + (add_js13.getHeight() / 4 + 10) * 2 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), GameManager.MP + "/" + GameManager.MPMAX, 0, 1);
        //绘制疲劳
        GameManager.drawBarNewFive(g, add_js16, add_js13.getWidth() + tmpX + 20, tmpY + (add_js13.getHeight() / 4 + 10) * 3 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), barWidth, GameManager.TIRED + 1, GameManager.TIRED_MAX, 3);
        GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", (add_js13.getWidth() + 20) * 2 + tmpX + 50, tmpY + 1 + (add_js13.getHeight() / 4 + 10) * 3 + (add_js13.getHeight() / 4 - add_js16.getHeight() / 5 >> 1), GameManager.TIRED + "/" + GameManager.TIRED_MAX, 0, 2);
        //绘制左边面板属性
        tmpX = x1;
        tmpY = y + 206;
        int tmpW = 360;
        drawHorizonBar_jnmo(g, add_js11, tmpX, tmpY, tmpW);
        int tmpXX = tmpX + (90 - (add_js12.getWidth() >> 1));
        tmpX += (90 - (add_js9.getWidth() >> 1));
        tmpY += ((add_js11.getHeight() / 4) >> 1) - (add_js9.getHeight() >> 1) - 10;
        String des;
        int j;
        for (j = 0; j < 4; j++) {
            // add_js12 holds eight stacked stat labels; the left column uses rows 0 to 3 and the
            // right column rows 4 to 7.
            g.drawRegion(add_js12, 0, j * (add_js12.getHeight() / 8), add_js12.getWidth(), add_js12.getHeight() / 8, 0, tmpXX, tmpY + (add_js11.getHeight() / 4) * j, 0);
            g.drawImage(add_js9, tmpX, tmpY + (add_js11.getHeight() / 4) * j + add_js12.getHeight() / 8, 0);
            des = "";
            int color = 0;
            switch (j) {
                case 0:
                    des = "" + (int) GameManager.ATKMAX;
                    // Colour 1 highlights a stat raised by a temporary bonus; for JOB 2, bonus
                    // slot 1 also counts towards attack.
                    if (tempPropertyAdd[0] > 0 || (GameManager.JOB == 2 && tempPropertyAdd[1] > 0)) {
                        color = 1;
                    }
                    break;
                case 1:
                    des = String.valueOf(GameManager.DEF);
                    if (tempPropertyAdd[4] > 0) {
                        color = 1;
                    }
                    break;
                case 2:
                    des = String.valueOf(GameManager.HIT);
                    if (tempPropertyAdd[1] > 0 || (GameManager.JOB == 0 && tempPropertyAdd[0] > 0)
                            || (GameManager.JOB == 1 && tempPropertyAdd[3] > 0)
                            || (GameManager.JOB == 3 && tempPropertyAdd[3] > 0)) {
                        // This branch sets colour 0, the same as its default, so hit is never
                        // highlighted even when the bonus condition holds.
                        color = 0;
                    }
                    break;
                case 3:
                    // CRI_PERCENT is stored in tenths, so 125 shows as "12%" after integer
                    // division.
                    des = GameManager.CRI_PERCENT / 10 + "%";
                    break;
            }
            GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi3.png", tmpX + 70, tmpY + (add_js11.getHeight() / 4) * j + (add_js12.getHeight() / 8) + 3, des, 0, color);

        }


        for (j = 0; j < 4; j++) {
            g.drawRegion(add_js12, 0, (j + 4) * (add_js12.getHeight() / 8), add_js12.getWidth(), add_js12.getHeight() / 8, 0, tmpXX + 180, tmpY + (add_js11.getHeight() / 4) * j, 0);
            g.drawImage(add_js9, tmpX + 180, tmpY + (add_js11.getHeight() / 4) * j + add_js12.getHeight() / 8, 0);
            des = "";
            int color = 0;

            switch (j) {
                case 0:
                    des = "" + (int) GameManager.MATKMAX;
                    if (tempPropertyAdd[2] > 0) {
                        color = 1;
                    }
                    break;
                case 1:
                    des = String.valueOf(GameManager.MDEF);
                    break;
                case 2:
                    des = String.valueOf(GameManager.MIS);
                    if (tempPropertyAdd[1] > 0) {
                        color = 1;
                    }
                    break;
                case 3:
                    des = GameManager.CRI_MULTIPLE + "%";
                    break;
            }
            GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi3.png", tmpX + 70 + 180, tmpY + (add_js11.getHeight() / 4) * j + (add_js12.getHeight() / 8) + 3, des, 0, color);
        }
        x1 = x + 560;
        // The right-hand panel slides in from the opposite side, driven by the same tick as the
        // left panel.
        x1 = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, x1, ((10) - n_nInGameMenuMainTick));
        tmpX = x1 - 480;
        tmpY = y + 80;
        g.setFont(L9GameUtil.font2);
        String playeNAME = L9Map.player_obj.name;
        L9GameUtil.drawMyString(g, L9Map.player_obj.name, tmpX + (240 - (L9GameUtil.font2.stringWidth(L9Map.player_obj.name) >> 1)), tmpY, 0, 0, 16171817, 0);
        g.setFont(L9GameUtil.font1);
        menu512Image.drawImage(g, "lv.png", 240 - ((menu512Image.getData("lv.png").getWidth()) >> 1) + (tmpX - 25), L9GameUtil.FONT2_HEIGHT + (tmpY + 5), 0);
        GameManager.drawNumber(g, menu512Image, "dengjishuzi.png", 10, 240 - ((menu512Image.getData("lv.png").getWidth()) >> 1) + tmpX + menu512Image.getData("lv.png").getWidth() + 20, tmpY + 10 + L9GameUtil.FONT2_HEIGHT, "" + (int) L9Map.player_obj.lv, -1);
        String zdl = "战斗力";
        L9GameUtil.drawMyString(g, zdl, 240 - (L9GameUtil.font2.stringWidth(zdl) >> 1) + tmpX - 20, tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
        GameManager.drawNumber(g, menu512Image, "dengjishuzi.png", 10, tmpX + 15 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) + L9GameUtil.font2.stringWidth(zdl) + 45, tmpY + 16 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), GameManager.ZHAN_DOU_LI + "", -1);
        zdl = "军衔";
        L9GameUtil.drawMyString(g, zdl, 240 - (L9GameUtil.font2.stringWidth(zdl) >> 1) + tmpX - 20, L9GameUtil.FONT_HEIGHT + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
        int start_index = playeNAME.indexOf("[");
        int end_index = playeNAME.indexOf("]");
        // A rank caption is only read when the name starts with "["; when it does not, the rank
        // shows as "暂无". If "]" is absent, indexOf gives -1 and substring throws, so names
        // starting with "[" must carry a closing bracket.
        if (start_index == 0) {
            String caption = playeNAME.substring(start_index + 1, end_index);
            // Only a caption of exactly four characters counts as a rank; any other length falls
            // back to "暂无".
            if (caption.length() == 4) {
                L9GameUtil.drawMyString(g, caption, tmpX + 60 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) - 20, L9GameUtil.FONT_HEIGHT + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16171817, 0);

            } else {
                L9GameUtil.drawMyString(g, "暂无", tmpX + 60 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) - 20, L9GameUtil.FONT_HEIGHT + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
            }
        } else {
            L9GameUtil.drawMyString(g, "暂无", tmpX + 60 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) - 20, L9GameUtil.FONT_HEIGHT + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
        }
        zdl = "公会";
        L9GameUtil.drawMyString(g, zdl, 240 - (L9GameUtil.font2.stringWidth(zdl) >> 1) + tmpX - 20, L9GameUtil.FONT_HEIGHT * 2 + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
        GameObject gameObject = (GameObject) L9Map.player_obj;
        // An empty guild name is treated the same as null and shows "暂无".
        if (gameObject.familyName != null && !gameObject.familyName.equals("")) {
            L9GameUtil.drawMyString(g, gameObject.familyName,
                    tmpX + 60 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) - 20, L9GameUtil.FONT_HEIGHT * 2 + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16776960, 0);
        } else {
            L9GameUtil.drawMyString(g, "暂无", tmpX + 60 + (240 - (L9GameUtil.font2.stringWidth(zdl) >> 1)) - 20, L9GameUtil.FONT_HEIGHT * 2 + tmpY + 10 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0, 0, 16777215, 0);
        }
        g.drawImage(add_jstx1, tmpX + 10 - 80, tmpY + 46 + 18 + L9GameUtil.FONT2_HEIGHT + menu512Image.getData("lv.png").getHeight(), 0);
        // The dialog is drawn last so it sits above every panel element.
        this.drawDialog(g);
    }

    public static void initStringRowsAutoFlip(String str, final int w) {
        // A null text clears the rows but leaves tick and offset as they were; the draw routine
        // then draws nothing.
        if (str == null) {
            autoFlipString = null;
            return;
        }
        // Wrap width is 6 less than the box width, matching the 3-pixel left inset used when
        // drawing each row.
        autoFlipString = L9GameUtil.splitString(str, null, w - 6);
        autoFlipStringTick = 0;
        autoFlipStringDrawYOffset = 0;
        System.out.println("初始化信息>>" + str);
    }

    public static void resetStringROwAutoFlip() {
        autoFlipString = null;
        autoFlipStringTick = 0;
        autoFlipStringDrawYOffset = 0;
    }

    public static void drawStringRowsAutoFlip(Graphics g, int x, int y, int w, int h, int color) {
        if (autoFlipString != null) {
            // The clip is 2 pixels inside the box at top and bottom so scrolled rows do not draw
            // over the frame edges.
            g.setClip(x, y + 2, w, h - 4);
            g.setColor(color);
            // Each text row is taken to be 25 pixels high; the same spacing positions rows in the
            // draw loop below, so both must change together.
            final int totalH = autoFlipString.length * 25;
            boolean bAutoFlip = false;
            // Scrolling only runs when the rows are taller than the box; shorter text stays fixed
            // with offset 0.
            if (totalH > h) {
                bAutoFlip = true;
            }
            if (bAutoFlip) {
                // A tick of 0 marks the start of a scroll cycle, both after init and after the
                // tick climbs back from -20, so the text restarts from the top.
                if (autoFlipStringTick == 0) {
                    autoFlipStringDrawYOffset = 0;
                }
                ++autoFlipStringTick;

                // The first 20 frames of each cycle keep the text still before scrolling one pixel
                // per frame.
                if (autoFlipStringTick > 20) {
                    ++autoFlipStringDrawYOffset;
                    // Once the offset scrolls past the overflow (e.g. 10 rows = 250 against h =
                    // 200 gives 50), the tick is set to -20, so the text holds at the bottom for
                    // 20 frames, wraps through 0 and then resets the offset to the top and holds
                    // 20 more frames before scrolling again.
                    if (totalH - h < autoFlipStringDrawYOffset) {
                        autoFlipStringTick = -20;
                    }
                }
            }

            for (int i = 0; i < autoFlipString.length; ++i) {
                GameManager.drawColorString(g, autoFlipString[i], x + 3, y + (i * 25) - autoFlipStringDrawYOffset, 20, true);
            }
        }
    }

    public static void initItemDescription(Bag bag, String str) {
        descriptionItemBag = bag;
        if (str != null) {
            initStringRowsAutoFlip(str, 224);
        } else {
            // With no text given, a description is built only for a bag with id at least 0 or a
            // positive itemId; otherwise the rows are cleared.
            if (bag != null && (bag.id >= 0
                    || bag.itemId > 0)) {
                initStringRowsAutoFlip(Bag.createTopDescription(bag, false), 224);
            } else {
                initStringRowsAutoFlip(null, 224);
            }
        }
    }

    public static Bag getItemDescriptionBag() {
        return descriptionItemBag;
    }

    public static void updateItemDescription() {
        final Bag bag = descriptionItemBag;
        // Unlike init, this refresh checks id only, so a bag with negative id but positive itemId
        // loses its description here.
        if (bag == null || bag.id < 0) {
            initStringRowsAutoFlip(null, 224);
        } else {
            final String str = Bag.createTopDescription(bag, false);
            initStringRowsAutoFlip(str, 224);
        }
    }

}
