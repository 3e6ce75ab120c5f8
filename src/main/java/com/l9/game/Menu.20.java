package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

    /**
     * Half the spare height when the font is shorter than a 25-pixel row, so text sits vertically
     * centred; a font taller than 25 clamps the offset to 0 instead of going negative. For
     * example, a 15-pixel font gives (25 - 15) >> 1 = 5.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0
            : ((25 - L9GameUtil.FONT_HEIGHT) >> 1);

    public static Image[] menuImg = new Image[250];

    public static UiBasicFrame common_ListFrame;
    public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];

    public static Bag bag_grid_intensify_equip;

    public static byte menuTempState;
    public static byte menuTempState2;

    public static Bag descriptionItemBag;

    private static int ZBHC_INPUT_COMMAND;
    private static int ZBHC_SEL_COMMAND;
    private static int TJQH_INPUT;
    private static int TJFY;

    public static int[] intensifyItemIdx;

    public static String intensifyItemTip;

    public static Bag bag_grid_fixintensify;

    public static boolean showEquipDetail;

    public static int[] equipUpdateItemIdx;
    String name = "饰品";

    public ScrollString auto_filpStr = new ScrollString();

    public int qianghua_money;

    public void drawItemDetail(Graphics g, int x, int y, int w, int moneyType, int price, int command) {
        int spaceh = 200;
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        // The panel is spaceh + button height + 30 pixels tall; if it would reach the bottom edge,
        // y is pulled up by exactly the overflow so the panel ends at SCREEN_HEIGHT. For example,
        // with y = 500, button height 40 and SCREEN_HEIGHT 720, 500 + 200 + 40 + 30 = 770, so y
        // becomes 450.
        if (y + spaceh + menuImg[68].getHeight() + 30 >= L9Consts.SCREEN_HEIGHT) {
            y -= y + spaceh + menuImg[68].getHeight() + 30 - L9Consts.SCREEN_HEIGHT;
        }
        drawbg(g, menuImg[54], x, y, w, menuImg[68].getHeight() + spaceh + 30);
        Bag bag = descriptionItemBag;
        if (bag != null && bag.id >= 0) {
            g.setColor(getEquipColor(bag.quality));
            drawItemFrame(g, menuImg[61], x + 4, y + 4, menuImg[61].getHeight(), menuImg[61].getHeight(), false, true);

            GameManager.drawItem(g, x + 4, y + 4, bag);
            g.drawString(bag.getName(), x + 60, y + MENU_STRINGFRAME_FONTHEIGHT_OFFSET + 10, 20);
            y += 25;
            drawStringRowsAutoFlip(g, x + 10, y + 30, w, spaceh - 20, getEquipColor(bag.quality));
        } else {
            y = y + 25;
        }
        if (command == TJQH_INPUT) {
            int selectid = tempTJFrame[0].getSelectID();
            if (selectid != -1) {
                /* 强化的界面 */
                int zb;
                if ((zb = drawJnmoButton(g, menuImg[68], "放入", x + 4, y + spaceh, true, 3)) == 1) {
                    System.out.println("seleectid =" + selectid);
                    showEquipDetail = false;
                    intensifyItemIdx[0] = selectid;
                    menuTempState = 0;
                    Bag bag1 = tempTJFrame[0].getItemUIFrameSelectBag(selectid);
                    bag_grid_intensify_equip = bag1;
                    StringBuffer sb = new StringBuffer();
                    String name = "";
                    sb.append("强化需要: ");
                    // The ore name is built from the next level, so STRING_NUM_CHINA must have an
                    // entry at intensifyNum + 1; the bag search below matches itemName against
                    // this exact string.
                    name = (new StringBuilder(String.valueOf(Consts.STRING_NUM_CHINA[(bag1.intensifyNum + 1)]))).append("级铁矿").toString();
                    sb.append(name);
                    sb.append(" x 1|");
                    sb.append("强化需要: ");
                    // Cost grows with both the next level and the item level: (intensifyNum + 1) *
                    // lv * 80. For example, intensifyNum 2 and lv 10 give 3 * 10 * 80 = 2400 gold;
                    // the same product is appended to the tip text below.
                    int Money = (bag1.intensifyNum + 1) * bag1.lv * 80;
                    System.out.println("bag1.intensifyNum + 1==" + (bag1.intensifyNum + 1));
                    System.out.println("bag1.lv  =" + (int) bag1.lv);
                    sb.append((bag1.intensifyNum + 1) * bag1.lv * 80);
                    sb.append(" 金币|");
                    sb.append("背包剩余: ");
                    sb.append(name);
                    sb.append(" x ");
                    int count = 0;
                    Bag[] bag1s = tempTJFrame[1].getBags();
                    // Every bag slot holding the matching ore adds to the total, and
                    // intensifyItemIdx[1] ends up as the last matching slot found.
                    for (int i = 0; i < bag1s.length; i++) {
                        Bag bag11 = bag1s[i];
                        if (bag11 != null && bag11.id >= 0) {
                            System.out.println("bag1s=" + bag1s[i].getName());
                            if (bag11.itemName.equals(name)) {
                                System.out.println("ooooooooooooooooooooooooooooooooooo");
                                count += bag11.amout;
                                intensifyItemIdx[1] = i;
                            }

                        }
                    }
                    sb.append(count);
                    System.out.println();
                    System.out.println("intensifyItemTip =" + intensifyItemTip);
                    intensifyItemTip = sb.toString();
                    // With no matching ore, slot 1 is reset to -1 so an index left over from an
                    // earlier item is not reused.
                    if (count == 0) {
                        intensifyItemIdx[1] = -1;
                    }
                    qianghua_money = Money;
                    // The tip is a '|'-separated text of three lines; it is stored before being
                    // handed to the scroller, so intensifyItemTip always holds the latest tip.
                    auto_filpStr.setStrAutoFlip(intensifyItemTip, 280);
                }

            }
        } else if (command == TJFY) {
            int select_id = common_ListFrame.getSelectID();
            if (select_id != -1) {
                int sd;
                /* 强化的界面 */
                if ((sd = drawJnmoButton(g, menuImg[68], "放入", x + 5, y + spaceh, true, 3)) == 1) {
                    showEquipDetail = false;
                    bag_grid_fixintensify = common_ListFrame.getItemUIFrameSelectBag(select_id);

                }

            }
        } else if (command == ZBHC_INPUT_COMMAND) {
            if (bag != null && bag.id >= 0) {
                byte type = bag.gradeIType;
                if (type == 0) {
                    int selectid = common_ListFrame.getSelectID();
                    if (selectid != -1) {
                        /* 装备的合窗界面 */
                        /* 看是 否需要三个辅助装备 */
                        int zb;
                        if ((zb = drawJnmoButton(g, menuImg[68], "放入主要", x + 5, y + spaceh, true, 3)) == 1) {
                            Bag mainBag = common_ListFrame.getItemUIFrameSelectBag(selectid);
                            if (mainBag != null && mainBag.id >= 0) {
                                // Slot 0 holds the main equipment; slots 1 to 4 hold the auxiliary
                                // pieces, with -1 meaning empty.
                                equipUpdateItemIdx[0] = selectid;
                                showEquipDetail = false;
                            }
                                                /* 之前那个将同样的辅助装备取消 */
                            if (equipUpdateItemIdx[1] > 0 && equipUpdateItemIdx[1] == selectid) {
                                equipUpdateItemIdx[1] = -1;
                            }

                            if (equipUpdateItemIdx[2] > 0 && equipUpdateItemIdx[2] == selectid) {
                                equipUpdateItemIdx[2] = -1;
                            }

                            if (equipUpdateItemIdx[3] > 0 && equipUpdateItemIdx[3] == selectid) {
                                equipUpdateItemIdx[3] = -1;
                            }

                            if (equipUpdateItemIdx[4] > 0 && equipUpdateItemIdx[4] == selectid) {
                                equipUpdateItemIdx[4] = -1;
                            }

                        }
                                            /* 当前是否需要辅助装备,且选择的是同一个装备 */
                        if (equipUpdateItemIdx[0] > 0 && equipUpdateItemIdx[0] == selectid) {

                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);

                        } else if (equipUpdateItemIdx[1] != -1 && equipUpdateItemIdx[2] != -1 && equipUpdateItemIdx[3] != -1
                                && equipUpdateItemIdx[4] != -1) {
                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);
                        } else if (equipUpdateItemIdx[1] != -1 && equipUpdateItemIdx[1] == selectid) {
                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);
                        } else if (equipUpdateItemIdx[2] != -1 && equipUpdateItemIdx[2] == selectid) {
                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);
                        } else if (equipUpdateItemIdx[3] != -1 && equipUpdateItemIdx[3] == selectid) {
                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);
                        } else if (equipUpdateItemIdx[4] != -1 && equipUpdateItemIdx[4] == selectid) {
                            drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, false, 3);
                        } else {
                            int dq;
                            if ((dq = drawJnmoButton(g, menuImg[68], "放入辅助", x + 5 + menuImg[68].getWidth() * 2 / 3 - 20, y + spaceh, true, 3)) == 1) {
                                Bag mainBag = common_ListFrame.getItemUIFrameSelectBag(selectid);
                                if (mainBag != null && mainBag.id >= 0) {
                                    /* 放在那个位置 */
                                    if (equipUpdateItemIdx[1] == -1) {
                                        equipUpdateItemIdx[1] = selectid;
                                    } else if (equipUpdateItemIdx[1] != -1 && equipUpdateItemIdx[2] == -1 && equipUpdateItemIdx[3] == -1 && equipUpdateItemIdx[4] == -1) {
                                        System.out.println("dddd");
                                        equipUpdateItemIdx[2] = selectid;

                                    } else if (equipUpdateItemIdx[1] != -1 && equipUpdateItemIdx[2] != -1 && equipUpdateItemIdx[3] == -1
                                            && equipUpdateItemIdx[4] == -1) {
                                        equipUpdateItemIdx[3] = selectid;
                                    } else if (equipUpdateItemIdx[1] != -1 && equipUpdateItemIdx[2] != -1 && equipUpdateItemIdx[3] != -1
                                            && equipUpdateItemIdx[4] == -1) {
                                        equipUpdateItemIdx[4] = selectid;
                                    } else {
                                        // Fallback for gaps left by clearing: the first empty slot
                                        // whose previous slot is filled takes the selection. If
                                        // the array is full or no such gap exists, nothing is
                                        // stored.
                                        for (int i = 2; i < equipUpdateItemIdx.length; i++) {
                                            System.out.println("equipUpdate =" + equipUpdateItemIdx[i]);
                                            if (equipUpdateItemIdx[i] == -1 && equipUpdateItemIdx[i - 1] != -1) {
                                                equipUpdateItemIdx[i] = selectid;
                                                break;
                                            }
                                        }
                                    }
                                    showEquipDetail = false;
                                    System.out.println("33333333333333333");
                                }
                            }
                        }

                    }

                }
            }
        } else if (command == ZBHC_SEL_COMMAND) {
            // No action is taken here for either type yet; the panel is only drawn.
            if (bag != null && bag.id >= 0) {
                byte type = bag.gradeIType;
                if (type == 0) {

                }
            }
        }

        if (moneyType >= 0) {
            // The price bar sits a fixed 215 pixels below the content start, about spaceh plus the
            // button row. moneyType below 0 hides the price bar entirely.
            y += 215;
            int barX = x + 85, barW = 20 + (w >> 1);
            g.fillRect(barX, y, barW, 16);
            // Type 3 shows a second value, "/" followed by price * 10, so the background widens by
            // 8 pixels per character plus 14 for the icon. For example, price 50 gives "/500",
            // which is 4 * 8 + 14 = 46 extra pixels.
            if (moneyType == 3) {
                String value = "/" + price * 10;
                fillAlphaBgWithLine(g, barX, y, barW + value.length() * 8 + 14, 20, 0, 0);
            } else {
                fillAlphaBgWithLine(g, barX, y, barW, 20, 0, 0);
            }
            L9GameUtil.drawMyString(g, "价格:", barX + barW - 120, y, 20, 0, 0xffffff, 1);
            int offsetMoneyType = 0;
            GameManager.drawNumber(g, barX + barW - 2 - 12, y + 5, String.valueOf(price), -1, 0);

            if (moneyType == 3) {
                offsetMoneyType = 28;
                barX = barX + barW;
                String value = "/" + price * 10;
                GameManager.drawClipImage(g, menuImg[36], barX + value.length() * 8, y + 1, 26, offsetMoneyType, 12, 14);
                GameManager.drawNumber(g, barX - 2, y + 5, value, 1, 0);
            }
        }
    }

    public void drawItemTips(Graphics g, int x, int y, int w, int moneyType, int price) {
        int spaceh = 200;
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        if (y + spaceh + menuImg[68].getHeight() + 30 >= L9Consts.SCREEN_HEIGHT) {
            y -= y + spaceh + menuImg[68].getHeight() + 30 - L9Consts.SCREEN_HEIGHT;
        }
        drawbg(g, menuImg[54], x, y, w, menuImg[68].getHeight() + spaceh + 30);
        Bag bag = descriptionItemBag;
        // Unlike drawItemDetail, this checks itemId rather than id, and it draws no action
        // buttons.
        if (bag != null && bag.itemId >= 0) {
            g.setColor(getEquipColor(bag.quality));
            drawItemFrame(g, menuImg[61], x + 4, y + 4, menuImg[61].getHeight(), menuImg[61].getHeight(), false, true);

            GameManager.drawItem(g, x + 4, y + 4, bag);
            g.drawString(bag.getName(), x + 60, y + MENU_STRINGFRAME_FONTHEIGHT_OFFSET + 10, 20);
            y += 25;
            drawStringRowsAutoFlip(g, x + 10, y + 30, w, spaceh - 20, getEquipColor(bag.quality));
        } else {
            y = y + 25;
        }
        if (moneyType >= 0) {
            y += 215;
            int barX = x + 85, barW = 20 + (w >> 1);
            g.fillRect(barX, y, barW, 16);
            if (moneyType == 3) {
                String value = "/" + price * 10;
                fillAlphaBgWithLine(g, barX, y, barW + value.length() * 8 + 14, 20, 0, 0);
            } else {
                fillAlphaBgWithLine(g, barX, y, barW, 20, 0, 0);
            }
            L9GameUtil.drawMyString(g, "价格:", barX + barW - 120, y, 20, 0, 0xffffff, 1);
            int offsetMoneyType = 0;
            GameManager.drawNumber(g, barX + barW - 2 - 12, y + 5, String.valueOf(price), -1, 0);

            if (moneyType == 3) {
                offsetMoneyType = 28;
                barX = barX + barW;
                String value = "/" + price * 10;
                GameManager.drawClipImage(g, menuImg[36], barX + value.length() * 8, y + 1, 26, offsetMoneyType, 12, 14);
                GameManager.drawNumber(g, barX - 2, y + 5, value, 1, 0);
            }
        }

    }

    /**
     * No bottom-edge clamp is applied here, so the caller must pass a y that leaves room for the
     * full panel height. Confirming stores the selected stone in intensifyItemIdx[2].
     */
    public static void drawLuckStoneDetail(Graphics g, int x, int y, int w, int moneyType, int price) {
        int spaceh = 200;
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        drawbg(g, menuImg[54], x, y, w, menuImg[68].getHeight() + spaceh + 30);
        Bag bag = descriptionItemBag;
        if (bag != null && bag.id >= 0) {
            g.setColor(getEquipColor(bag.quality));
            drawItemFrame(g, menuImg[61], x + 4, y + 4, menuImg[61].getHeight(), menuImg[61].getHeight(), false, true);

            GameManager.drawItem(g, x + 4, y + 4, bag);

            g.drawString(bag.getName(), x + 60, y + MENU_STRINGFRAME_FONTHEIGHT_OFFSET + 10, 20);
            y += 25;
            drawStringRowsAutoFlip(g, x + 10, y + 30, w, spaceh - 20, getEquipColor(bag.quality));
        } else {
            y = y + 25;
        }
        int select_stoneid = tempTJFrame[2].getSelectID();
        /* 选中的石头背包 */
        if (select_stoneid != -1) {

            int fd;
            if ((fd = drawJnmoButton(g, menuImg[68], "放入", x + 5, y + spaceh, true, 3)) == 1) {
                System.out.println("Menu.drawItemDetail()---111");
                showEquipDetail = false;
                menuTempState = 0;
                intensifyItemIdx[2] = select_stoneid;

            }

        }

        if (moneyType >= 0) {
            y += 215;
            int barX = x + 85, barW = 20 + (w >> 1);

            if (moneyType == 3) {
                String value = "/" + price * 10;
                fillAlphaBgWithLine(g, barX, y, barW + value.length() * 8 + 14, 16, 0, 0);
            } else {
                fillAlphaBgWithLine(g, barX, y, barW, 16, 0, 0);
            }
            GameManager.drawClipImage(g, menuImg[36], barX + 2, y + 1, 0, 42, 26, 14);
            int offsetMoneyType = 0;
            // Picks the 14-pixel-tall row of the currency icon strip for each money type; types 0
            // and 3 share a row, and any other type uses row 0.
            if (moneyType == 0) {
                offsetMoneyType = 14;
            } else if (moneyType == 2) {
                offsetMoneyType = 28;
            } else if (moneyType == 3) {
                offsetMoneyType = 14;
            } else if (moneyType == 4) {
                offsetMoneyType = 56;
            }

            GameManager.drawClipImage(g, menuImg[36], barX + barW - 2 - 12, y + 1, 26, offsetMoneyType, 12, 14);
            GameManager.drawNumber(g, barX + barW - 2 - 12 - 2, y + 5, String.valueOf(price), -1, 0);

            if (moneyType == 3) {
                // The "/" amount after the price always uses the row at offset 28, whatever the
                // main type.
                offsetMoneyType = 28;
                barX = barX + barW;
                String value = "/" + price * 10;
                GameManager.drawClipImage(g, menuImg[36], barX + value.length() * 8, y + 1, 26, offsetMoneyType, 12, 14);
                GameManager.drawNumber(g, barX - 2, y + 5, value, 1, 0);
            }
        }
    }

    /**
     * Compact layout: when menuTempState2 is 2 the description area shrinks to 25 pixels, and the
     * price row moves up 50 pixels to match.
     */
    public static void drawDaoJuWuQiShopItemDescription(Graphics g, int x, int y, int w, int moneyType, int price) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        Bag bag = descriptionItemBag;
        if (bag != null && bag.id >= 0) {
            g.setColor(getEquipColor(bag.quality));
            g.drawString(bag.getName(), x + 3, y + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20);
            y += 25;
            drawStringRowsAutoFlip(g, x, y, w, menuTempState2 == 2 ? 25 : 70, getEquipColor(bag.quality));
        } else {
            y = y + 25;
        }
        if (moneyType >= 0) {
            y += 58;
            int barW = 20 + (w >> 1);
            if (moneyType == 3) {
                String value = "/" + price * 10;
            }
            GameManager.drawClipImage(g, menuImg[36], x + 200, menuTempState2 == 2 ? y - 50 : y, 0, 42, 26, 14);
            int offsetMoneyType = 0;
            if (moneyType == 0) {
                offsetMoneyType = 14;
            } else if (moneyType == 2) {
                offsetMoneyType = 28;
            } else if (moneyType == 3) {
                offsetMoneyType = 14;
            } else if (moneyType == 4) {
                offsetMoneyType = 56;
            }

            GameManager.drawClipImage(g, menuImg[36], x + barW - 2 - 12 + 110, menuTempState2 == 2 ? y - 50 : y, 26, offsetMoneyType, 12, 14);
            GameManager.drawNumber(g, x + barW - 2 - 12 - 2 + 110, menuTempState2 == 2 ? y - 50 + 5 : y + 5, String.valueOf(price), -1, 0);
            if (moneyType == 3) {
                offsetMoneyType = 28;
                x = x + barW;
                String value = "/" + price * 10;
                GameManager.drawClipImage(g, menuImg[36], value.length() * 8 + x + 110, menuTempState2 == 2 ? y - 50 : y, 26, offsetMoneyType, 12, 14);
                GameManager.drawNumber(g, x - 2 + 110, menuTempState2 == 2 ? y - 50 + 5 : y + 5, value, 1, 0);
            }
        }
    }

    /**
     * Shows only the name and description; this panel has no price row and no buttons.
     */
    public static void drawFixShopItemDescription(Graphics g, int x, int y, int w) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        Bag bag = descriptionItemBag;
        if (bag != null && bag.id >= 0) {
            g.setColor(getEquipColor(bag.quality));
            g.drawString(bag.getName(), x + 3, y + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20);
            y = y + 25;
            drawStringRowsAutoFlip(g, x, y, w, 70, getEquipColor(bag.quality));
        } else {
            y = y + 25;
        }
    }

}
