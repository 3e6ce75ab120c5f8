/*
 * Holds one inventory item's data and turns it into display text and animated icon drawings.
 * Attribute strings of the form "code,value;code,value" are split by parserItemAttrCode, and
 * equipDriftStr maps each code to a label carrying its value. The description builders join those
 * labels with "|" line separators, and createTopDescription adds colour tags from Menu and text
 * from Consts to build a tooltip, storing its name line in SystemDialog.tipsName. reset and copy
 * clear or duplicate fields so one instance can be reused. The draw methods advance per-instance
 * frame counters on every call, paced by GameManager.m_nMainTick, so each is meant to be called
 * once per rendered frame.
 */
package com.l9.game;

import com.l9.core.L9GameUtil;

import javax.microedition.lcdui.Graphics;

/**
 * One mutable item record plus its per-item animation counters; instances are reused through reset
 * and copy rather than rebuilt.
 */
public class Bag {

    /**
     * Attribute codes that appear as the first number of each "code,value" entry and are matched
     * in equipDriftStr; codes 21, 22 and 23 have no case there and get the default label.
     */
    public static final int ia_hp_max_ = 0;
    public static final int ia_sp_max_ = 1;
    public static final int ia_hit_ = 2;
    public static final int ia_evasion_ = 3;
    public static final int ia_def_ = 4;
    public static final int ia_resistence_ = 5;
    public static final int ia_atk_ = 6;
    public static final int ia_sp_atk_ = 7;

    //+力量
    public static final int ia_str_ = 8;
    //+体质
    public static final int ia_vit_ = 9;
    //敏捷
    public static final int ia_dex_ = 10;
    //智力
    public static final int ia_vol_ = 11;
    //+血量回复
    public static final int ia_hp_rcv_ = 12;
    //+魔量回复
    public static final int ia_sp_rcv_ = 13;
    //暴击率
    public static final int ia_cir_ = 14;
    //暴击倍
    public static final int ia_aspd_ = 15;
    //无法攻击
    public static final int ia_cancelAttAct = 16;
    //攻击距离
    public static final int ia_atk_distance_ = 17;
    //禁言
    public static final int ia_close_mp_ = 18;
    //移动速度
    public static final int ia_speed_ = 19;
    //解除状态
    public static final int ia_cancel_state_ = 20;
    //强化
    public static final int ia_refine_formula_ = 21;
    //打孔
    public static final int ia_punch_ = 22;
    //摘取宝石
    public static final int ia_remove_gem_ = 23;
    //播放动画
    public static final int ia_play_animation_ = 24;
    //装备耐久度全满
    public static final int ia_wear_full_ = 25;
    //随机产生一个道具
    public static final int ia_airi_ = 26;
    //技能点重置
    public static final int ia_reset_skill_ = 27;
    //血量上限
    public static final int ia_hp_maximal = 41;
    //魔量上限
    public static final int ia_sp_maximal = 42;

    /**
     * reset puts both ids back to -1, unlike most other numeric fields, which go back to 0.
     */
    public int id = -1;
    public int itemId = -1;
    public String itemName = null;
    public byte lv = 0;
    public String itemDescription = null;
    public short itemImageId = 0;
    public byte equipImg = 0;
    //道具一级类型
    public byte gradeIType = 0;
    //道具二级类型
    public byte gradeIIType = 0;
    //货币类型
    public byte moneyType = 0;
    public int itemPrice = 0;
    //摧毁标志 
    public byte abandon = 0;
    public byte limitUserLv = 0;
    //职业需求
    public byte limitJob = 0;
    //属性字符串
    public String attribute = null;
    //耐久度
    public short wear = 0;
    public short wearMax = 0;
    //CD属性
    public short coolDown = 0;
    //交易类型(0绑定，1为未绑定)
    public byte deal = 0;
    /**
     * When above 0, getName and createTopDescription prefix the name with "+n ", e.g. 3 gives "+3
     * ".
     */
    public byte intensifyNum;
    public byte equipPosition = 0;//装备部件ID
    public byte quality = 0;
    //宝石属性
    public String[] inlayAtt = new String[3];
    //堆叠
    public int amout = 0;
    public int tmp_coolDown = 0;
    /**
     * Three entries that reset zeroes and copy copies value by value into this instance's own
     * array.
     */
    public int baoshiid[] = new int[3];
    /**
     * getName adds the hole count only when it is above 0, while the top tooltip name always shows
     * it, even when it is 0.
     */
    public byte hole = 0; //开孔数
    public byte holeUsed = 0;
    public long coolDownTick = 0;
    //ui frameid
    public int uiframeIndex = -1;
    //经验
    public int exp = 0;
    //升级经验
    public int expLvUp = 0;
    //是否装备在身上
    public boolean isOnBody = false;
    /**
     * Package-private placement state; reset sets pos, x, y, tx and ty to -1 and copy carries them
     * over.
     */
    byte pos;
    int x;
    int y;
    int tx;
    int ty;
    boolean bfly = false;
    int i;
    boolean bVisile = true;
    //装备动画
    int frameIndex = 0;
    //品质提升特效
    boolean bshoweffect = false;
    /**
     * Frame index 0..6 into Menu.blEffect, restarted by showEffectforBl and advanced by
     * drawEffectforBl.
     */
    int bailianframeeffect = 0;
    public String xq_stone_des;//星钜道具特殊描述
    public short xq_stone_imgid; //星钜道具图片ID
    public String xq_stone_name; //星钜道具任务NPC名字
    public byte xq_have;//是否拥有xingju石头
    //已购买
    public boolean bBuy = false;

    /**
     * Calling reset makes a new instance start in the same state as a recycled one.
     */
    public Bag() {
        reset();
    }

    /**
     * Fields not assigned here, such as moneyType, uiframeIndex, coolDownTick, inlayAtt and
     * bshoweffect, keep their values across a reset, so a reused instance must have them set by
     * whoever fills it.
     */
    public void reset() {
        id = -1;
        itemId = -1;
        itemName = null;
        lv = 0;
        itemImageId = 0;
        equipImg = 0;
        itemDescription = null;
        attribute = null;
        amout = 0;
        gradeIType = 0;
        gradeIIType = 0;
        itemPrice = 0;
        limitUserLv = 0;
        limitJob = 0;
        quality = 0;
        hole = 0;
        holeUsed = 0;
        wear = 0;
        wearMax = 0;
        intensifyNum = 0;
        equipPosition = 0;
        tmp_coolDown = 0;
        abandon = 0;
        coolDown = 0;
        deal = 0;
        baoshiid[0] = 0;
        baoshiid[1] = 0;
        baoshiid[2] = 0;
        exp = 0;
        expLvUp = 0;
        isOnBody = false;
        x = -1;
        y = -1;
        tx = -1;
        ty = -1;
        bfly = false;
        i = 0;
        bVisile = true;
        frameIndex = 0;
        pos = -1;
        // The special-item strings become empty rather than null, and the image id and ownership
        // flag become -1.
        xq_stone_des = "";
        xq_stone_imgid = -1;
        xq_stone_name = "";
        xq_have = -1;
    }

    /**
     * Each ";" entry goes through parserItemAttrCode and equipDriftStr, and every label, the last
     * one included, is followed by "|". Example: "6,15;4,8" gives the code-6 label "+15|" and then
     * the code-4 label "+8|".
     */
    public String createDescription() {
        StringBuffer sb = new StringBuffer();
        String[] attributes = L9GameUtil.split(attribute, ";");
        for (int i = 0; i < attributes.length; i++) {
            int[] codes = parserItemAttrCode(attributes[i]);
            sb.append(equipDriftStr(codes[1], codes[0]));
            sb.append("|");
        }
        return sb.toString();
    }

    /**
     * Only the first ";" entry of the given string is described; any further entries are ignored.
     */
    public String createDescriptionforbaoshi(String att) {
        System.out.println("att =" + att);
        StringBuffer sb = new StringBuffer();
        String[] attributes = L9GameUtil.split(att, ";");

        int[] codes = parserItemAttrCode(attributes[0]);
        sb.append(equipDriftStr(codes[1], codes[0]));

        return sb.toString();
    }

    /**
     * Same conversion as createDescription but with no separators, so the labels run together on
     * one line.
     */
    public String createDescriptionforSl() {
        StringBuffer sb = new StringBuffer();
        String[] attributes = L9GameUtil.split(attribute, ";");
        for (int i = 0; i < attributes.length; i++) {
            int[] codes = parserItemAttrCode(attributes[i]);
            sb.append(equipDriftStr(codes[1], codes[0]));
        }
        return sb.toString();
    }

    /**
     * Overwrites itemDescription with the joined labels from the attribute field.
     */
    public void initDescriptionforSl() {
        itemDescription = createDescriptionforSl();
    }

    /**
     * Returns null unless the string is non-blank and contains at least one ";", so a single entry
     * such as "0,100" yields null, while "0,100;2,5" yields {{0,100},{2,5}}.
     */
    public static int[][] parseItemString(String itemString) {
        int[][] result = null;
        if (itemString != null && !itemString.trim().equals("")
                && itemString.indexOf(";") != -1) {
            String[] attributes = L9GameUtil.split(itemString, ";");
            result = new int[attributes.length][];
            for (int i = 0; i < attributes.length; i++) {
                int[] codes = parserItemAttrCode(attributes[i]);
                result[i] = codes;
            }
        }
        return result;
    }

    /**
     * Pieces that fail to parse are left as 0 because the exception is swallowed, e.g. "7,x" gives
     * {7,0}; the array length equals the number of comma pieces.
     */
    public static int[] parserItemAttrCode(String value) {
        String[] temps = L9GameUtil.split(value, ",");
        int[] codes = new int[temps.length];
        for (int i = 0; i < temps.length; i++) {
            try {
                codes[i] = Integer.parseInt(temps[i]);
            } catch (Exception e) {
            }
        }
        return codes;
    }

    /**
     * Note the argument order: the value comes first and the code second, so callers pass codes[1]
     * then codes[0]. Any code without a case falls through to the default label.
     */
    public static String equipDriftStr(int drift, int code) {
        String str;
        switch (code) {
            case ia_hp_max_:
                str = "HP +" + drift;
                break;
            case ia_hp_maximal:
                str = "\u8840\u91cf +" + drift;
                break;
            case ia_sp_max_:
                str = "MP +" + drift;
                break;
            case ia_sp_maximal:
                str = "\u9b54\u91cf +" + drift;
                break;
            case ia_hit_:
                str = "\u547d\u4e2d +" + drift;
                break;
            case ia_evasion_:
                str = "\u56de\u907f +" + drift;
                break;
            case ia_def_:
                str = "\u7269\u7406\u9632\u5fa1 +" + drift;
                break;
            case ia_resistence_:
                str = "\u9b54\u6cd5\u9632\u5fa1 +" + drift;
                break;
            case ia_atk_:
                str = "\u7269\u7406\u653b\u51fb +" + drift;
                break;
            case ia_sp_atk_:
                str = "\u9b54\u6cd5\u653b\u51fb +" + drift;
                break;
            case ia_str_:
                str = "\u529b\u91cf +" + drift;
                break;
            case ia_vit_:
                str = "\u4f53\u8d28 +" + drift;
                break;
            case ia_dex_:
                str = "\u654f\u6377 +" + drift;
                break;
            case ia_vol_:
                str = "\u667a\u529b +" + drift;
                break;
            case ia_hp_rcv_:
                str = "\u8840\u91cf\u56de\u590d +" + drift;
                break;
            case ia_sp_rcv_:
                str = "\u9b54\u6cd5\u56de\u590d +" + drift;
                break;
            case ia_cir_:
                // The value is in tenths of a percent: 125 becomes "12.5%" and 7 becomes "0.7%",
                // through integer division and remainder by 10.
                str = "\u66b4\u51fb\u7387 +" + drift / 10 + "." + drift % 10 + "%";
                break;
            case ia_aspd_:
                str = "\u66b4\u51fb\u500d +" + drift;
                break;
            case ia_cancelAttAct:
                str = "\u65e0\u6cd5\u653b\u51fb +" + drift;
                break;
            case ia_atk_distance_:
                str = "\u653b\u51fb\u8ddd\u79bb +" + drift;
                break;
            case ia_close_mp_:
                str = "\u7981\u8a00 +" + drift;
                break;
            case ia_speed_:
                str = "\u79fb\u52a8\u901f\u5ea6 +" + drift;
                break;
            case ia_cancel_state_:
                str = "\u89e3\u9664\u72b6\u6001 +" + drift;
                break;
            case ia_play_animation_:
                str = "\u64ad\u653e\u52a8\u753b +" + drift;
                break;
            case ia_wear_full_:
                str = "\u88c5\u5907\u8010\u4e45\u5ea6\u5168\u6ee1 +" + drift;
                break;
            case ia_airi_:
                str = "\u968f\u673a\u4ea7\u751f\u4e00\u4e2a\u7269\u54c1 +" + drift;
                break;
            case ia_reset_skill_:
                str = "\u6280\u80fd\u70b9\u91cd\u7f6e +" + drift;
                break;
            default:
                str = "\u672a\u77e5";
                break;
        }
        return str;
    }

    /**
     * Copies fields one by one; strings and inlayAtt elements become shared references, while the
     * baoshiid values go into this instance's own array. Animation counters (frameIndex,
     * bailianframeeffect, bshoweffect) and coolDownTick are not copied.
     */
    public void copy(Bag bag) {
        id = bag.id;
        itemId = bag.itemId;
        itemName = bag.itemName;
        lv = bag.lv;
        itemDescription = bag.itemDescription;
        attribute = bag.attribute;
        amout = bag.amout;
        quality = bag.quality;
        itemImageId = bag.itemImageId;
        equipImg = bag.equipImg;
        equipPosition = bag.equipPosition;
        gradeIType = bag.gradeIType;
        gradeIIType = bag.gradeIIType;
        moneyType = bag.moneyType;
        itemPrice = bag.itemPrice;
        abandon = bag.abandon;
        limitUserLv = bag.limitUserLv;
        limitJob = bag.limitJob;
        wear = bag.wear;
        wearMax = bag.wearMax;
        coolDown = bag.coolDown;
        deal = bag.deal;
        intensifyNum = bag.intensifyNum;
        hole = bag.hole;
        holeUsed = bag.holeUsed;
        tmp_coolDown = bag.tmp_coolDown;
        baoshiid[0] = bag.baoshiid[0];
        baoshiid[1] = bag.baoshiid[1];
        baoshiid[2] = bag.baoshiid[2];
        uiframeIndex = bag.uiframeIndex;
        exp = bag.exp;
        expLvUp = bag.expLvUp;
        isOnBody = bag.isOnBody;
        pos = bag.pos;
        x = bag.x;
        y = bag.y;
        tx = bag.tx;
        ty = bag.ty;
        bfly = bag.bfly;
        this.i = bag.i;
        bVisile = bag.bVisile;

        // The loop runs to this instance's inlayAtt length of 3, so the source array must be at
        // least that long.
        for (int i = 0; i < inlayAtt.length; i++) {
            inlayAtt[i] = bag.inlayAtt[i];

        }
        xq_stone_des = bag.xq_stone_des;
        xq_stone_imgid = bag.xq_stone_imgid;
        xq_stone_name = bag.xq_stone_name;
        xq_have = bag.xq_have;
    }

    /**
     * Builds "+n name(hole suffix)". For example, intensifyNum 3 and hole 2 give "+3 " then the
     * name, then "(2" and the suffix with ")". A null itemName is appended by StringBuffer as the
     * text "null".
     */
    public String getName() {
        StringBuffer sb = new StringBuffer();
        if (intensifyNum > 0) {
            sb.append("+");
            sb.append(intensifyNum);
            sb.append(" ");
        }
        sb.append(itemName);
        if (hole > 0) {
            sb.append("(");
            sb.append(hole);
            sb.append("\u5b54)");
        }
        return sb.toString();
    }

    /**
     * Returns "" for a null or empty attribute. Entry 0, unless skipped by firstSkip, is tagged
     * with colour 0, and later entries with the colour for b.quality. Unlike parserItemAttrCode,
     * Integer.parseInt here throws NumberFormatException on a non-numeric piece, and each entry
     * needs both a code and a value.
     */
    public static String createDescription(Bag b, String attribute, boolean firstSkip) {
        if (attribute == null || attribute.equals("")) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        String[] attr = L9GameUtil.split(attribute, ";");
        for (int i = 0; i < attr.length; i++) {
            if (i == 0 && firstSkip) {
                continue;
            }
            String[] value = L9GameUtil.split(attr[i], ",");
            String s = equipDriftStr(Integer.parseInt(value[1]), Integer.parseInt(value[0]));
            System.out.println("ss=" + s);
            if (i == 0) {
                sb.append("[C:");
                sb.append(Menu.getEquipColorString(0));
                sb.append("]");
                sb.append(s);
            } else {
                sb.append("[C:");
                sb.append(Menu.getEquipColorString(b.quality));
                sb.append("]");
                sb.append(s);
            }

            sb.append("|");
        }
        // drop the trailing separator
        if (sb.length() > 0) {
            // The length check matters when firstSkip skips the only entry, leaving nothing in the
            // buffer to delete.
            sb.deleteCharAt(sb.length() - 1);
        }
        System.out.println("sbsbsbsbsb========" + sb.toString());
        return sb.toString();
    }

    /**
     * Restarts the quality-up effect at frame 0; drawEffectforBl clears bshoweffect once the last
     * frame is drawn.
     */
    public void showEffectforBl() {
        bailianframeeffect = 0;
        bshoweffect = true;
    }

    /**
     * Draws one 44x44 cell from the Menu.blEffect strip at column bailianframeeffect*44, inset 7
     * pixels. Frames 0 to 6 take seven calls. After that the counter stays at 6, so later calls
     * keep redrawing frame 6 until showEffectforBl resets it.
     */
    public void drawEffectforBl(Graphics g, int x, int y) {
        g.drawRegion(Menu.blEffect, bailianframeeffect * 44, 0, 44, 44, 0,
                x + 7, y + 7, 0);
        if (bailianframeeffect < 6) {
            bailianframeeffect++;
        } else {
            bshoweffect = false;
        }
    }

    /**
     * For quality above 0, the low byte of itemImageId minus 234 picks one of ten animation sets
     * slIcon_0..slIcon_9, and quality-1 picks its row. Byte values outside 234..243 match no case
     * and draw nothing. Example: byte 236 with quality 2 plays slIcon_2[1].
     */
    public void drawItemforSl(Graphics g, int x, int y) {
        if (quality > 0) {
            // icon number (low byte of the image id) starts at 234
            switch ((itemImageId & 0xff) - 234) {
                case 0:
                    // The frame advances only on even main ticks, so most frames stay up for about
                    // two ticks. Once the last index is reached, the next call wraps to 0 and
                    // draws frame 0. frameIndex is shared with drawBailianItem.
                    if (frameIndex < GameManager.slIcon_0[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                        g.drawImage(GameManager.slIcon_0[quality - 1][frameIndex], x, y,
                                0);
                    break;
                case 1:
                    if (frameIndex < GameManager.slIcon_1[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_1[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 2:
                    if (frameIndex < GameManager.slIcon_2[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_2[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 3:
                    if (frameIndex < GameManager.slIcon_3[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_3[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 4:
                    if (frameIndex < GameManager.slIcon_4[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_4[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 5:
                    if (frameIndex < GameManager.slIcon_5[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_5[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 6:
                    if (frameIndex < GameManager.slIcon_6[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_6[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 7:
                    if (frameIndex < GameManager.slIcon_7[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }
                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_7[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 8:
                    if (frameIndex < GameManager.slIcon_8[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }

                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_8[quality - 1][frameIndex], x, y,
                            0);
                    break;
                case 9:
                    if (frameIndex < GameManager.slIcon_9[quality - 1].length - 1) {
                        if (GameManager.m_nMainTick % 2 == 0) {
                            frameIndex++;
                        }

                    } else {
                        frameIndex = 0;
                    }
                    g.drawImage(GameManager.slIcon_9[quality - 1][frameIndex], x, y,
                            0);
                    break;
            }
        } else {
            // Quality 0 or below draws the single static icon slIcon_10 with no animation.
            g.drawImage(GameManager.slIcon_10, x, y, 0);
        }
    }

    /**
     * The quality parameter shadows the field and is made 0-based, but 0 stays 0, so qualities 0
     * and 1 both use blIcon_bg[0] and blIcon_ps[0]. The background is a 4-frame strip of 40x47
     * cells, drawn 3 pixels higher and advanced every fourth main tick.
     */
    public void drawBailianItem(Graphics g, int x, int y, int quality, byte pos) {
        int bw = 40;
        int bh = 47;
        int sbw = 20;
        int sbh = 20;
        // The clip limits the strip image to the single cell being drawn; without it, neighbouring
        // frames would show.
        g.setClip(x, y, bw, bh);
        if (quality > 0) {
            quality--;
        }
        g.drawRegion(Menu.blIcon_bg[quality],
                frameIndex * bw, 0, bw, bh, 0, x, y - 3, 0);
        if (frameIndex < 3) {
            if (GameManager.m_nMainTick % 4 == 0) {
                frameIndex++;
            }
        } else {
            frameIndex = 0;
        }
        // A pos of 0 or more overlays the 20x20 cell at column pos from blIcon_ps at (x+10, y+23)
        // under its own clip; a negative pos draws no overlay.
        if (pos >= 0) {
            g.setClip(x + 10, y + 13 + 10, sbw, sbh);
            g.drawRegion(Menu.blIcon_ps[quality], pos * sbw, 0, sbw, sbh,
                    0, x + 10, y + 13 + 10, 0);
        }

        // Restores the full-screen clip so later drawing, including the stack count below, is not
        // cut to the icon cell.
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        // The count is drawn only for stacks of two or more.
        if (amout > 1) {
            GameManager.drawItemNum(g, x, y, amout);
        }


    }

    /**
     * Builds a "|"-separated tooltip using "[C:colour]" tags. gradeIType 0 lists position,
     * requirements and attribute lines. Any other type lists its type, an optional level limit and
     * itemDescription. When top is true, a name line is also written into the static
     * SystemDialog.tipsName, and bind, durability and full requirement lines are added.
     */
    public static String createTopDescription(Bag bag, boolean top) {
        StringBuffer sb = new StringBuffer();
        String s;
        StringBuffer sbNameBuffer = new StringBuffer();
        if (bag.gradeIType == 0) {

            if (top) {
                sbNameBuffer.append("[C:");
                sbNameBuffer.append(Menu.getEquipColorString(bag.quality));
                sbNameBuffer.append("]");
                if (bag.intensifyNum > 0) {
                    sbNameBuffer.append("+");
                    sbNameBuffer.append(bag.intensifyNum);
                    sbNameBuffer.append(" ");
                }
                sbNameBuffer.append(bag.itemName);
                sbNameBuffer.append("(");
                sbNameBuffer.append(bag.hole);
                sbNameBuffer.append("\u5b54)");
                sbNameBuffer.append("[/C]");
                // tipsName is static and shared, so each top call replaces the previous name line.
                SystemDialog.tipsName = sbNameBuffer;
            }

            sb.append("[C:");
            sb.append(Menu.getEquipColorString(0));
            sb.append("]");
            sb.append("\u90e8\u4f4d:");
            // equipPosition indexes the position name table directly and must lie within its
            // range.
            sb.append(Consts.STRING_EQUIP_POSITION_NAME[bag.equipPosition]);
            if (top) {
                sb.append("(");
                sb.append(bag.deal == 0 ? "\u7ed1\u5b9a" : "\u672a\u7ed1\u5b9a");
                sb.append(")");

                if (bag.abandon == 1) {
                    sb.append("|\u7279\u6b8a: \u88c5\u5907\u540e\u7ed1\u5b9a");
                }
            }


            if (top) {
                sb.append("|\u7b49\u7ea7\u9700\u6c42: ");
                sb.append(bag.limitUserLv);
                sb.append("|\u804c\u4e1a\u9700\u6c42: ");
                // A limitJob of 5 or more shows a fixed label instead of indexing STRING_JOB;
                // values below 5 index the table.
                sb.append(bag.limitJob >= 5 ? "\u65e0" : Consts.STRING_JOB[bag.limitJob]);
                // A negative wear replaces the durability count with a red-tagged warning line.
                if (bag.wear < 0) {
                    sb.append(
                            "|[C:FF0000]\u5df2\u7206\u6389\uff0c\u65e0\u6cd5\u4f7f\u7528[/C]");
                } else {
                    sb.append("|\u8010\u4e45\u5ea6: ");
                    sb.append(bag.wear);
                    sb.append("/");
                    sb.append(bag.wearMax);
                }
            } else {
                sb.append("[C:");
                sb.append(Menu.getEquipColorString(0));
                sb.append("]");
                sb.append("|\u9650\u5236: ");
                sb.append(bag.limitUserLv);
                sb.append("\u7ea7 ");
                // In the compact form, the job name is omitted entirely for limitJob 5 or above.
                if (bag.limitJob < 5) {
                    sb.append(Consts.STRING_JOB[bag.limitJob]);
                }

            }



            sb.append("|");
            // firstSkip is false, so the first attribute entry is tagged with colour 0 and the
            // rest with the item's quality colour.
            sb.append(Bag.createDescription(bag, bag.attribute, false));
            System.out.println("sssssssssssssssssssssssssssssssss=" + bag.attribute);
            System.out.println("ppppppppppppppppppppppppppppp =" + sb.toString());
            s = sb.toString();


        } else {
            // For other gradeIType values, the name line is the plain item name with no colour tag
            // or hole count.
            if (top) {
                sbNameBuffer.append(bag.itemName);
                SystemDialog.tipsName = sbNameBuffer;
            }
            sb.append("\u7269\u54c1\u7c7b\u578b:");
            // gradeIType indexes STRING_ITEM_TYPEI directly and must lie within its range.
            sb.append(Consts.STRING_ITEM_TYPEI[bag.gradeIType]);
            if (top) {
                if (bag.deal == 0) { //绑定
                    sb.append("(\u7ed1\u5b9a)");
                }
            }
            // The level limit line appears only when limitUserLv is above 0, whether or not top is
            // set.
            if (bag.limitUserLv > 0) {
                sb.append("|\u4f7f\u7528\u9650\u5236: ");
                sb.append(bag.limitUserLv);
                sb.append("\u7ea7");
            }

            sb.append("|\u7269\u54c1\u63cf\u8ff0:");

            sb.append("|");
            // itemDescription goes on its own line after the heading; if it is null, StringBuffer
            // appends the text "null".
            sb.append(bag.itemDescription);
            s = sb.toString();
        }
        return s;
    }
}
