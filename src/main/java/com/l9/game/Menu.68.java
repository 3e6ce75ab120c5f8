package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Image;

public class Menu {
    public static GameManager main = null;
    public static Image[] menuImg = new Image[250];
    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    String name = "\u9970\u54c1";
    public static byte m_nTempSelect;
    public static String[] selectCardName;
    public static short[] selectCardImgId;
    public static byte[] selectCardState;
    public static byte[] selectCardIdx;
    public static int[] copyRoomBilling;
    public static boolean bossKill;
    public static int koIndex;
    public mImage menu512_17Image;
    public mImage menu512Image;
    public mImage menu512_10Image;
    public mImage menu512_11Image;
    public mImage menu512_15Image;
    public mImage menu512_16Image;

    public void initMenuCopymapFinish(final boolean isComplete) {
        Menu.main.inputIMAGE_EQUIP();
        initMenu2((byte)28);
        // The card states and picks are cleared here because the flip logic treats any nonzero
        // value as already flipped.
        for (int i = 0; i < Menu.selectCardState.length; ++i) {
            Menu.selectCardState[i] = 0;
        }
        for (int j = 0; j < Menu.selectCardIdx.length; ++j) {
            Menu.selectCardIdx[j] = 0;
        }
        Menu.menuTempState = 2;
        Menu.menuTempStateTick = 0;
        Menu.koIndex = 0;
        L9Map.setBlackBg(true);
        // Only a completed run loads the three images at slots 23..25. The state chosen here
        // depends on bossKill: 5 if the boss was killed, otherwise 0.
        if (isComplete) {
            for (int k = 0; k < 3; ++k) {
                if (Menu.menuImg[k + 23] == null) {
                    Menu.menuImg[k + 23] = L9System.getImage("ui_js" + k + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
                }
                if (Menu.bossKill) {
                    Menu.menuTempState = 5;
                }
                else {
                    Menu.menuTempState = 0;
                }
            }
        }
        else {
            // A failed run skips card picking and shows the image at slot 47.
            Menu.menuTempState = 3;
            Menu.menuImg[47] = L9System.getImage("pk_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
        }
        System.out.println("Menu.initMenuCopymapFinish()-----------------------");
        // Each atlas is created only if still null, so calling this again reuses the earlier ones.
        // One failing load stops the later ones in this block and leaves them null.
        try {
            if (this.menu512Image == null) {
                this.menu512Image = new mImage(Image.createImage("menu/newui/512_1.png"), "/menu/newui/512_1.json");
            }
            if (this.menu512_10Image == null) {
                this.menu512_10Image = new mImage(Image.createImage("menu/newui/512_10.png"), "/menu/newui/512_10.json");
            }
            if (this.menu512_15Image == null) {
                this.menu512_15Image = new mImage(Image.createImage("menu/newui/512_15.png"), "/menu/newui/512_15.json");
            }
            if (this.menu512_16Image == null) {
                this.menu512_16Image = new mImage(Image.createImage("menu/newui/512_16.png"), "/menu/newui/512_16.json");
            }
            if (this.menu512_11Image == null) {
                this.menu512_11Image = new mImage(Image.createImage("menu/newui/512_11.png"), "/menu/newui/512_11.json");
            }
            if (this.menu512_17Image == null) {
                this.menu512_17Image = new mImage(Image.createImage("menu/newui/512_17.png"), "/menu/newui/512_17.json");
            }
        }
        catch (Exception t) {
            t.printStackTrace();
        }
        System.out.println("Menu.initMenuCopymapFinish()++++++++++++++++++++");
    }

    public void closeMenuCopymapFinish() {
        for (int i = 0; i < Menu.selectCardName.length; ++i) {
            Menu.selectCardName[i] = null;
            Menu.selectCardImgId[i] = 0;
        }
        for (int j = 0; j < Menu.copyRoomBilling.length; ++j) {
            Menu.copyRoomBilling[j] = 0;
        }
        for (int k = 0; k < Menu.selectCardIdx.length; ++k) {
            Menu.selectCardIdx[k] = 0;
        }
        // Slots 23..32 and 47 are released, which covers every image this screen loads into
        // menuImg.
        for (int l = 0; l < 10; ++l) {
            Menu.menuImg[l + 23] = null;
        }
        Menu.menuImg[47] = null;
        System.gc();
    }

    public void updateMenuCopymapFinish() {
        // Once a non-idle player action finishes, the player goes back to action 0 so no animation
        // keeps looping on the result screen.
        if (L9Map.player_obj.getAction() != 0 && L9Map.player_obj.isActionOver()) {
            L9Map.player_obj.changeAction(0, false);
        }
        // State 2 is a short intro of 11 ticks before the result screen starts counting.
        if (Menu.menuTempState == 2) {
            ++Menu.menuTempStateTick;
            if (Menu.menuTempStateTick > 10) {
                Menu.menuTempState = 0;
                Menu.menuTempStateTick = 0;
            }
        }
        else if (Menu.menuTempState == 0) {
            // Before tick 90 the confirm key is ignored. The reward tip shows exactly at tick 90,
            // confirm skips ahead after that, and the screen moves on by itself after tick 140.
            ++Menu.menuTempStateTick;
            if (Menu.menuTempStateTick > 140) {
                Menu.menuTempState = 1;
                Menu.menuTempStateTick = 0;
            }
            else if (Menu.menuTempStateTick > 90 && GameManager.is_keyCommandOk()) {
                Menu.menuTempState = 1;
                Menu.menuTempStateTick = 0;
            }
            else if (Menu.menuTempStateTick == 90) {
                GameManager.initViewInfoTip("\u8bc4\u4ef7\u5956\u52b1" + Menu.copyRoomBilling[7] + "\u7ecf\u9a8c" + ((GameManager.VIPLV > 0) ? "(VIP\u52a020%)" : ""));
            }
        }
        else if (Menu.menuTempState == 1) {
            if (Menu.menuTempState2 == 0) {
                ++Menu.menuTempStateTick;
                if (Menu.menuTempStateTick > 20) {
                    Menu.menuTempState2 = 1;
                }
            }
            else if (Menu.menuTempState2 == 1) {
                ++Menu.menuTempStateTick;
                // The tick is clamped at 180, and menuTempState2 moves to 2 right after, so this
                // send happens only once. Key handling below still runs on this same tick.
                if (Menu.menuTempStateTick > 180) {
                    Menu.menuTempStateTick = 180;
                    // The selection window is over. If no normal card was picked, slot 0 is marked
                    // as flipped so that a normal card always shows as opened.
                    if (Menu.selectCardIdx[0] == 0) {
                        Menu.selectCardState[0] = 1;
                    }
                    // Message 155 carries one byte per row in the order normal, VIP, gold. This is
                    // not the grid order: the gold row writes index 2 and the VIP row writes index
                    // 1.
                    final ByteBuffer message = GameManager.createMessage(155);
                    message.writeByte(Menu.selectCardIdx[0]);
                    message.writeByte(Menu.selectCardIdx[1]);
                    message.writeByte(Menu.selectCardIdx[2]);
                    L9GameUtil.debug("completeCopymap155");
                    GameManager.client.sendIndexAdd(message);
                    GameManager.showWaitDialog();
                    L9GameUtil.debug("end");
                    Menu.menuTempState2 = 2;
                }
                // Up and down move by a whole row of four, and left and right move by one slot.
                // The selection stays within 0..11, and left and right wrap across row ends.
                if (GameManager.is_keyPressed(1)) {
                    if (Menu.m_nTempSelect > 3) {
                        Menu.m_nTempSelect -= 4;
                    }
                }
                else if (GameManager.is_keyPressed(2)) {
                    if (Menu.m_nTempSelect < 8) {
                        Menu.m_nTempSelect += 4;
                    }
                }
                else if (GameManager.is_keyPressed(4)) {
                    if (Menu.m_nTempSelect > 0) {
                        --Menu.m_nTempSelect;
                    }
                }
                else if (GameManager.is_keyPressed(8)) {
                    if (Menu.m_nTempSelect < 11) {
                        ++Menu.m_nTempSelect;
                    }
                }
                else if (GameManager.is_keyCommandOk()) {
                    System.out.println("77777777777777777777777");
                    boolean canCommand = true;
                    // A new flip is refused while any card is still animating. Revealed cards (10)
                    // do not block.
                    for (int i = 0; i < Menu.selectCardState.length; ++i) {
                        // The range 1..9 means the card is mid-animation.
                        if (Menu.selectCardState[i] > 0 && Menu.selectCardState[i] < 10) {
                            canCommand = false;
                        }
                    }
                    if (canCommand) {
                        // cards are laid out in rows of four: row 0 normal, row 1 gold, row 2 VIP
                        final int line = Menu.m_nTempSelect / 4;
                        final int select = Menu.m_nTempSelect % 4;
                        final String name = Menu.selectCardName[line];
                        if (line == 0) {
                            boolean haveFlip = false;
                            // Each row allows one flip. Any nonzero state in slots 0..3 means a
                            // normal card was already taken.
                            for (int j = 0; j < 4; ++j) {
                                if (Menu.selectCardState[j] > 0) {
                                    haveFlip = true;
                                    break;
                                }
                            }
                            if (haveFlip) {
                                GameManager.initViewInfoTip("\u5df2\u7ffb\u8fc7\u666e\u901a\u5b9d\u7bb1", true);
                            }
                            else if (Menu.selectCardState[Menu.m_nTempSelect] == 0) {
                                Menu.selectCardState[Menu.m_nTempSelect] = 1;
                                Menu.selectCardIdx[0] = (byte)(select + 1);
                            }
                        }
                        else if (line == 1) {
                            // The gold-row price grows with the copy map level, for example level
                            // 3 costs 300. A null row name is refused with the same tip as a
                            // shortfall.
                            final int price = GameManager.inCopyMapLv * 100;
                            if (name == null || GameManager.DUMMY < price) {
                                GameManager.initViewInfoTip("\u91d1\u5e01\u4e0d\u8db3,\u65e0\u6cd5\u7ffb\u5f00\u91d1\u5e01\u5b9d\u7bb1", true);
                            }
                            else {
                                boolean haveFlip = false;
                                for (int k = 4; k < 8; ++k) {
                                    if (Menu.selectCardState[k] > 0) {
                                        haveFlip = true;
                                        break;
                                    }
                                }
                                if (haveFlip) {
                                    GameManager.initViewInfoTip("\u5df2\u7ffb\u8fc7\u91d1\u5e01\u5b9d\u7bb1", true);
                                }
                                else if (Menu.selectCardState[Menu.m_nTempSelect] == 0) {
                                    Menu.selectCardState[Menu.m_nTempSelect] = 1;
                                    Menu.selectCardIdx[2] = (byte)(select + 1);
                                }
                            }
                        }
                        else if (name == null || GameManager.VIPTIME == 0) {
                            GameManager.initViewInfoTip("\u975eVIP\u4f1a\u5458\u65e0\u6cd5\u7ffbVIP\u5b9d\u7bb1", true);
                        }
                        else {
                            boolean haveFlip = false;
                            for (int l = 8; l < 12; ++l) {
                                if (Menu.selectCardState[l] > 0) {
                                    haveFlip = true;
                                    break;
                                }
                            }
                            if (haveFlip) {
                                GameManager.initViewInfoTip("\u5df2\u7ffb\u8fc7VIP\u5b9d\u7bb1", true);
                            }
                            else if (Menu.selectCardState[Menu.m_nTempSelect] == 0) {
                                Menu.selectCardState[Menu.m_nTempSelect] = 1;
                                Menu.selectCardIdx[1] = (byte)(select + 1);
                            }
                        }
                    }
                }
                // selectCardState holds 0 for unflipped, 1..9 while the flip animation plays, and
                // 10 for revealed. Values past 5 jump to 10, so a flip lasts five ticks. Only the
                // first animating card advances each tick.
                for (int i = 0; i < Menu.selectCardState.length; ++i) {
                    if (Menu.selectCardState[i] > 0 && Menu.selectCardState[i] < 10) {
                        ++Menu.selectCardState[i];
                        if (Menu.selectCardState[i] > 5) {
                            Menu.selectCardState[i] = 10;
                            final int line = i / 4;
                            GameManager.initViewInfoTip("\u60a8\u7ffb\u5230:" + Menu.selectCardName[line], true);
                        }
                        return;
                    }
                }
            }
            else if (Menu.menuTempState2 == 2) {
                // After the result is sent, input is ignored, but any running flip animation still
                // finishes.
                for (int i = 0; i < Menu.selectCardState.length; ++i) {
                    if (Menu.selectCardState[i] > 0 && Menu.selectCardState[i] < 10) {
                        ++Menu.selectCardState[i];
                        if (Menu.selectCardState[i] > 5) {
                            Menu.selectCardState[i] = 10;
                            final int line = i / 4;
                            GameManager.initViewInfoTip("\u60a8\u7ffb\u5230:" + Menu.selectCardName[line], true);
                        }
                        break;
                    }
                }
            }
            else if (Menu.menuTempState2 == 3) {}
        }
        else if (Menu.menuTempState == 3) {
            // In the failed-run path, an all-zero 155 message goes out once, when the tick equals
            // 30 exactly.
            ++Menu.menuTempStateTick;
            if (Menu.menuTempStateTick == 30) {
                final ByteBuffer message2 = GameManager.createMessage(155);
                message2.writeByte(0);
                message2.writeByte(0);
                message2.writeByte(0);
                GameManager.client.sendIndexAdd(message2);
                GameManager.showWaitDialog();
                L9GameUtil.debug("end");
            }
        }
    }
}
