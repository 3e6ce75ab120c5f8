package com.l9.game;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

    public static Image[] menuImg = new Image[250];
    public static int temp_cdl_x = 0;
    public static int temp_cdl_y = 0;
    public static int temp_jnmo_x = 0;
    public static int temp_jnmo_x2 = 0;
    public static int select_equipment = -1;
    public static Bag select_bag = null;
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    boolean bPressedEquip;

    public static byte menuTempState;
    public static byte menuTempState2;
    public static boolean isMenuStateCanChange;

    /**
     * Builds the display text for an item's attribute string. Entries are separated by ";" and
     * each entry holds two numbers separated by ",". The second number is passed to equipDriftStr
     * first. For example, "3,10;5,20" gives two colour-tagged parts joined by "|". A null or empty
     * attribute gives "". An entry without a comma, or with a non-numeric part, throws.
     */
    public static String createDescription(Bag b, String attribute, boolean isZb) {
        if (attribute != null && !attribute.equals("")) {
            StringBuffer sb = new StringBuffer();
            String[] attr = L9GameUtil.split(attribute, ";");
            for (int i = 0; i < attr.length; i++) {
                // When isZb is set, the first entry is left out, so every entry that remains takes
                // the item's quality colour.
                if (i == 0 && isZb) {
                    continue;
                }
                String[] value = L9GameUtil.split(attr[i], ",");
                String s = Bag.equipDriftStr(Integer.parseInt(value[1]), Integer.parseInt(value[0]));
                System.out.println("ss=" + s);
                // The first entry always takes the colour for quality 0, whatever the item's own
                // quality is.
                if (i == 0) {
                    sb.append("[C:").append(getEquipColorString(0)).append("]").append(s);
                } else {
                    sb.append("[C:").append(getEquipColorString(b.quality)).append("]").append(s);
                }
                sb.append("|");
            }
            // Removes the "|" left after the last part. The check keeps an empty buffer from
            // throwing, which happens when isZb skips the only entry.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            System.out.println("sbsbsbsbsb========" + sb.toString());
            return sb.toString();
        }
        return "";
    }

    /**
     * Handles taps on, and draws, the ten body-equipment slots around the character. Each slot
     * hit-tests before it draws, so a tap made this frame also changes the highlight this frame.
     */
    public void paintMenuPlayer(Graphics g, int x, int y, int w, int h) {
        // Resets the clip to the full screen so a clip left by earlier drawing does not cut off
        // slot frames near the edges.
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int tmpX = x;
        int tmpY = y;
        // Gives tmpX = x + 23 and tmpY = y + 90. This uses y from before the +52 shift below.
        tmpX += 25;
        tmpY += 130;
        tmpX -= 2;
        tmpY -= 40;
        int h_cdl = 25, x_cdl = -72, width_cdl = 260, height_cdl = 12, bh = 60;

        // All slot rows are measured from this shifted y. With h_cdl = 25, the left column sits at
        // y+53 (slot 1), y+125 (slot 2), y+197 (slot 8) and y+269 (slot 0). The right column at
        // x_cdl+227 uses the same rows for slots 3, 6, 4 and 5.
        y += 52;

        // A slot is highlighted when it was tapped, or when the menu state is locked to state 0
        // and the key cursor m_nTempSelect3 is on this slot index.
        boolean beselect = false;
        if (select_equipment == 0) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 0) {
            beselect = true;
        }

        // The hit box is one sixteenth of the width of menuImg[61], at that image's full height.
        // Every slot uses the same box size.
        if (GameManager.is_pointerPressAndReleased(x + x_cdl, y + 216 + 28 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 0;
            // Only an id above 0 loads item info. An id of 0 or below clears it, yet the slot
            // still becomes selected.
            if (GameManager.BODY_EQUIP[0].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[0]);
            } else {
                resetBagInfo();
            }
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[0];
            // Writes the slot index into the shared BODY_EQUIP entry itself, so the selected bag
            // carries which slot it came from.
            select_bag.gradeIIType = 0;
            if (select_bag.id > 0) {
                // Stores the slot position for the detail popup. It also clears the other
                // selection markers, so only the equipped item stays marked.
                temp_cdl_x = x + x_cdl;
                temp_cdl_y = y + 28 + 216 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                showEquipDetail = true;
                initItemDescription(select_bag, null);
            }
            System.out.println("初始化");
            // During a guide step of type 8, 9, 14 or 15, tapping this slot moves the guide
            // forward. The bound keeps guideIndex below MaxGuide.
            if (GameManager.showGuide) {
                if (GameManager.missionYinDao.type == 9
                        || GameManager.missionYinDao.type == 8
                        || GameManager.missionYinDao.type == 14
                        || GameManager.missionYinDao.type == 15) {
                    if ((GameManager.missionYinDao.guideIndex + 1) < GameManager.missionYinDao.MaxGuide) {
                        GameManager.missionYinDao.guideIndex++;
                    } else {
                        System.out.println("EEERRRRRROOOO");
                    }
                }
            }
        }
        // An id of 0 or more draws the item in a normal frame, so id 0 still draws an item. A
        // negative id draws the empty-slot icon for that slot index.
        if (GameManager.BODY_EQUIP[0].id >= 0) {
            drawItemFrame(g, x + x_cdl, y + 28 + 216 + h_cdl, beselect, true);
            //装备图片
            GameManager.drawItem(g, x + x_cdl, y + 28 + 216 + h_cdl, GameManager.BODY_EQUIP[0]);
        } else {
            drawEquipIconFrame(g, x + x_cdl, y + 28 + 216 + h_cdl, 0, beselect, true);
        }

        if (GameManager.is_pointerPressAndReleased(x + x_cdl, y + 28 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            select_equipment = 1;
            if (GameManager.BODY_EQUIP[1].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[1]);
            } else {
                resetBagInfo();
            }
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[1];
            select_bag.gradeIIType = 1;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl;
                temp_cdl_y = y + 28 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                showEquipDetail = true;
                initItemDescription(select_bag, null);
                System.out.println("初始化");
            }
        }
        // From here on, each slot's highlight is worked out after its own hit test.
        beselect = false;
        if (select_equipment == 1) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 1) {
            beselect = true;
        }

        if (GameManager.BODY_EQUIP[1].id >= 0) {
            drawItemFrame(g, x + x_cdl, y + 28 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl, y + 28 + h_cdl, GameManager.BODY_EQUIP[1]);
        } else {
            drawEquipIconFrame(g, x + x_cdl, y + 28 + h_cdl, 1, beselect, true);
        }

        // The extra slot 9 sits 75 px to the right of slot 0 on the bottom row.
        int ofxxianglian = 75;
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + ofxxianglian, y + 28 + 216 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[9].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[9]);
            } else {
                resetBagInfo();
            }
            select_equipment = 9;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[9];
            select_bag.gradeIIType = 9;
            if (select_bag.id > 0) {

                temp_cdl_x = x + x_cdl + ofxxianglian;
                temp_cdl_y = y + 28 + 216 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 9) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 9) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[9].id >= 0) {
            drawItemFrame(g, x + x_cdl + ofxxianglian, y + 28 + 216 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + ofxxianglian, y + 28 + 216 + h_cdl, GameManager.BODY_EQUIP[9]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + ofxxianglian, y + 28 + 216 + h_cdl, 9, beselect, true);
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl, y + 28 + height_cdl + bh + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[2].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[2]);
            } else {
                resetBagInfo();
            }
            select_equipment = 2;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[2];
            select_bag.gradeIIType = 2;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl;
                temp_cdl_y = y + 28 + height_cdl + bh + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 2) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 2) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[2].id >= 0) {
            drawItemFrame(g, x + x_cdl, y + 28 + bh + height_cdl + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl, y + 28 + bh + height_cdl + h_cdl, GameManager.BODY_EQUIP[2]);
        } else {
            drawEquipIconFrame(g, x + x_cdl, y + 28 + bh + height_cdl + h_cdl, 2, beselect, true);
        }
        // The width changes to width_cdl do not move any slot position. The right column uses the
        // fixed offset 227.
        int tempw = width_cdl;
        if (true) {
            width_cdl -= 33;
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + 227, y + 28 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[3].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[3]);
            } else {
                resetBagInfo();
            }
            select_equipment = 3;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[3];
            select_bag.gradeIIType = 3;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl + 227;
                temp_cdl_y = y + 28 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 3) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 3) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[3].id >= 0) {
            drawItemFrame(g, x + x_cdl + 227, y + 28 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + 227, y + 28 + h_cdl, GameManager.BODY_EQUIP[3]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + 227, y + 28 + h_cdl, 3, beselect, true);
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + 227, y + 28 + 144 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[4].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[4]);
            } else {
                resetBagInfo();
            }
            select_equipment = 4;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[4];
            select_bag.gradeIIType = 4;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl + 227;
                temp_cdl_y = y + 28 + 144 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 4) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 4) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[4].id >= 0) {
            drawItemFrame(g, x + x_cdl + 227, y + 28 + 144 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + 227, y + 28 + 144 + h_cdl, GameManager.BODY_EQUIP[4]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + 227, y + 28 + 144 + h_cdl, 4, beselect, true);
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + 227, y + 28 + 72 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[6].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[6]);
            } else {
                resetBagInfo();
            }
            select_equipment = 6;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[6];
            select_bag.gradeIIType = 6;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl + 227;
                temp_cdl_y = y + 28 + 72 + h_cdl;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 6) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 6) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[6].id >= 0) {
            drawItemFrame(g, x + x_cdl + 227, y + 28 + 72 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + 227, y + 28 + 72 + h_cdl, GameManager.BODY_EQUIP[6]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + 227, y + 28 + 72 + h_cdl, 6, beselect, true);
        }
        width_cdl = tempw;
        if (true) {
            width_cdl -= 33;
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + 227, y + 28 + 216 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[5].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[5]);
            } else {
                resetBagInfo();
            }
            select_equipment = 5;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[5];
            select_bag.gradeIIType = 5;
            if (select_bag.id > 0) {
                temp_cdl_x = x + x_cdl + 227;
                temp_cdl_y = y + 28 + 216 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                tempItemFrame[0].setItemUIFrameSelectIdx(-1);
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 5) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 5) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[5].id >= 0) {
            drawItemFrame(g, x + x_cdl + 227, y + 28 + 216 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + 227, y + 28 + 216 + h_cdl, GameManager.BODY_EQUIP[5]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + 227, y + 28 + 216 + h_cdl, 5, beselect, true);
        }
        // Slot 7 sits 75 px to the left of slot 5 on the bottom row. Together with slot 9, this
        // fills the middle of that row.
        int ofxjiezi = -75;
        if (GameManager.is_pointerPressAndReleased(x + x_cdl + 227 + ofxjiezi, y + 28 + 216 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[7].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[7]);
            } else {
                resetBagInfo();
            }
            select_equipment = 7;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[7];
            select_bag.gradeIIType = 7;
            // For slots 7 and 8, the item-frame selection is cleared even when the slot is empty.
            // The other slots clear it only when an item is present.
            tempItemFrame[0].setItemUIFrameSelectIdx(-1);
            if (select_bag.id > 0) {

                temp_cdl_x = x + x_cdl + 227 + ofxjiezi;
                temp_cdl_y = y + 28 + 216 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 7) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 7) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[7].id >= 0) {
            drawItemFrame(g, x + x_cdl + 227 + ofxjiezi, y + 28 + 216 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl + 227 + ofxjiezi, y + 28 + 216 + h_cdl, GameManager.BODY_EQUIP[7]);
        } else {
            drawEquipIconFrame(g, x + x_cdl + 227 + ofxjiezi, y + 28 + 216 + h_cdl, 7, beselect, true);
        }
        if (GameManager.is_pointerPressAndReleased(x + x_cdl, y + 28 + 144 + h_cdl, menuImg[61].getWidth() / 16, menuImg[61].getHeight())) {
            if (GameManager.BODY_EQUIP[8].id > 0) {
                getBagInfo(GameManager.BODY_EQUIP[8]);
            } else {
                resetBagInfo();
            }
            select_equipment = 8;
            bItem = false;
            menuTempState = 0;
            bPressedEquip = true;
            select_bag = GameManager.BODY_EQUIP[8];
            select_bag.gradeIIType = 8;
            tempItemFrame[0].setItemUIFrameSelectIdx(-1);
            if (select_bag.id > 0) {

                temp_cdl_x = x + x_cdl;
                temp_cdl_y = y + 28 + 144 + h_cdl;
                temp_jnmo_x = -1;
                temp_jnmo_x2 = -1;
                initItemDescription(select_bag, null);
                System.out.println("初始化");
                showEquipDetail = true;
            }
        }
        beselect = false;
        if (select_equipment == 8) {
            beselect = true;
        }
        if (!isMenuStateCanChange && menuTempState2 == 0 && m_nTempSelect3 == 8) {
            beselect = true;
        }
        if (GameManager.BODY_EQUIP[8].id >= 0) {
            drawItemFrame(g, x + x_cdl, y + 28 + 144 + h_cdl, beselect, true);
            GameManager.drawItem(g, x + x_cdl, y + 28 + 144 + h_cdl, GameManager.BODY_EQUIP[8]);
        } else {
            drawEquipIconFrame(g, x + x_cdl, y + 28 + 144 + h_cdl, 8, beselect, true);
        }

        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int width = menuImg[55].getWidth();
        int infoX = tmpX - 80;
        int infoY = tmpY + 230;

        // bPressedEquip stays true only within the paint call in which a slot was tapped.
        bPressedEquip = false;
    }
    public static boolean bItem;

    public static byte m_nTempSelect3;

    public static boolean showEquipDetail;
}
