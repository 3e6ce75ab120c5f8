package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;

// This file is an excerpt showing part of the Menu class: the family menu update logic that handles
// family member actions, announcements, dialogs and related state transitions.
// Members used here, declared elsewhere in the class:
//   public void changeInGameMenuState(int newState)
//   public void createYesNoDialog(String content, String yesNoAsk)
//   public void createSelectDialog(String[] select, int w)
//   public int getDialogSelect()
//   public void setDialogSelectInit(int idx)
public class Menu {

    public static User user = null;
    public static UiListFrame tempListFrame;
    public static ChatForm chatForm;
    public static byte menuTempState = 0;
    public static byte menuTempState2 = 0;
    public static int menuTempStateTick = 0;
    public static byte m_nTempSelect = 0;
    public static byte m_nTempSelect2 = 0;
    public static byte m_nTempSelect3 = 0;
    public static byte m_nDialogState = 0;
    public static int m_nDialogTempSelect = 0;
    public static int m_nDialogReturnSelect = 0;
    public static String familyGongGao;
    public static int familyJob = 0;
    String name = "饰品";
    public int selectforrmb = 0;
    public boolean isSelectWord = false;

    /**
     * Advances the family menu by one frame. menuTempState picks the screen and menuTempState2 the
     * sub-step inside it; every branch reads static fields, so the state carries over between
     * calls and across Menu instances.
     */
    public void updateMenuFamily() {
        // The tick only counts down here and stops at zero; this method never reads it, so it is
        // only a countdown for other code.
        if (menuTempStateTick > 0) {
            menuTempStateTick--;
        }

        // States 0 and 1 do nothing in this method, and state 3 is skipped by the outer else-if,
        // so those screens are driven elsewhere.
        if (menuTempState == 0 || menuTempState == 1) {
        } else if (menuTempState == 2) {
            if (menuTempState2 == 0) {
                if (tempListFrame != null) {
                    // The index is read before and after updateUIFrame so a key press that does
                    // not move the cursor can be told apart from one that does.
                    int oldselect = tempListFrame.getUIFrameSelectIdx();
                    int change = tempListFrame.updateUIFrame();
                    int select = tempListFrame.getUIFrameSelectIdx();
                    // An unchanged index together with -1 from updateUIFrame hands focus back by
                    // setting isSelectWord; the sub-step stays at 0.
                    if (oldselect == select && change == -1) {
                        isSelectWord = true;
                        menuTempState2 = 0;
                    }
                    if (GameManager.is_keyCommandOk()) {
                        // This reads the selected user without a null check, so the list must have
                        // a selected entry whenever OK is pressed.
                        User user = tempListFrame.getUIFrameSelectUser();
                        // No action menu opens for the player's own row, so members cannot act on
                        // themselves.
                        if (L9Map.player_obj.uid != user.uid) {
                            String[] str;
                            // Only familyJob 1 gets the longer six-item menu. The indexes in this
                            // array must match the m_nDialogReturnSelect branches below: 2 to 4 go
                            // out as message 112 with sub-codes 0 to 2, and 5 is message 86.
                            if (familyJob == 1) {
                                str = new String[]{"私聊", "查看资料", "提升职位", "降低职位", "开除", "加为好友"};
                                // The dialog width is four font widths plus 120; with an assumed
                                // FONT_WIDTH of 12 that gives 48 + 120 = 168.
                                createSelectDialog(str, ((L9GameUtil.FONT_WIDTH << 2)) + 120);
                                menuTempState2 = 1;
                                System.out.println("Menu.updateMenuFamily()qqqqqqqqqqqqqq");

                            } else {
                                // For other members index 2 means the last item in this list,
                                // which is why the branch below checks familyJob != 1 before
                                // sending message 86.
                                str = new String[]{"私聊", "查看资料", "加为好友"};
                                createSelectDialog(str, ((L9GameUtil.FONT_WIDTH << 2)) + 120);
                                menuTempState2 = 1;
                            }
                        }
                    } else if (GameManager.is_keyCommandCancel()) {
                        menuTempState2 = 0;
                        isSelectWord = true;
                    }
                }
            } else if (menuTempState2 == 1) {

                // Waits for the select dialog to close (m_nDialogState 0). A return of -1 means
                // nothing was picked and goes back to the list.
                if (m_nDialogState == 0) {
                    if (m_nDialogReturnSelect != -1) {
                        // The target is read from the list again instead of being stored when the
                        // dialog opened, so the list selection must not change while the dialog is
                        // open.
                        User user = tempListFrame.getUIFrameSelectUser();
                        if (m_nDialogReturnSelect == 0) {
                            //创建聊天对话框
                            String name = user.name;
                            // Mode 0 is passed to initChatForm, and the chat form then replaces
                            // the current display.
                            chatForm.initChatForm(name, user.uid, 0);
                            XMessage.display.setCurrent(chatForm);
                            menuTempState2 = 0;
                            System.out.println("222222222222222222");
                        } else {
                            //查看资料 加为好友 等
                            ByteBuffer msg;
                            // Index 1, showing a profile, works the same for every job: message 10
                            // carries the target uid and a wait dialog is shown.
                            if (m_nDialogReturnSelect == 1) {
                                msg = GameManager.createMessage(10);
                                msg.writeInt(user.uid);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                                menuTempState2 = 0;
                            } else if (m_nDialogReturnSelect == 2 && familyJob != 1) {
                                msg = GameManager.createMessage(86);
                                msg.writeInt(user.uid);
                                GameManager.client.sendIndexAdd(msg);
                                menuTempState2 = 0;
                            }
                            // These branches line up with the six-item menu: indexes 2, 3 and 4
                            // send message 112 with sub-codes 0, 1 and 2. Index 5 sends message 86
                            // without a wait dialog, the same as the non-leader index 2.
                            if (familyJob == 1) // 户主
                            {
                                if (m_nDialogReturnSelect == 2) {
                                    msg = GameManager.createMessage(112);
                                    msg.writeByte(0);
                                    msg.writeInt(user.uid);
                                    GameManager.client.sendIndexAdd(msg);
                                    GameManager.showWaitDialog();
                                    menuTempState2 = 0;
                                } else if (m_nDialogReturnSelect == 3) {
                                    msg = GameManager.createMessage(112);
                                    msg.writeByte(1);
                                    msg.writeInt(user.uid);
                                    GameManager.client.sendIndexAdd(msg);
                                    GameManager.showWaitDialog();
                                    menuTempState2 = 0;
                                } else if (m_nDialogReturnSelect == 4) {
                                    msg = GameManager.createMessage(112);
                                    msg.writeByte(2);
                                    msg.writeInt(user.uid);
                                    GameManager.client.sendIndexAdd(msg);
                                    GameManager.showWaitDialog();
                                    menuTempState2 = 0;
                                } else if (m_nDialogReturnSelect == 5) {
                                    msg = GameManager.createMessage(86);
                                    msg.writeInt(user.uid);
                                    GameManager.client.sendIndexAdd(msg);
                                    menuTempState2 = 0;
                                }
                            } else {
                                // For non-leaders menuTempState is set to 2, which it already is.
                                // Any index handled above has already reset the sub-step, and any
                                // other index leaves it at 1, so the same dialog result is
                                // processed again next frame.
                                menuTempState = 2;
                            }

                        }
                    } else {
                        menuTempState2 = 0;
                    }
                }
            }
        } else if (menuTempState != 3) {
            // State 4 only passes input to the list and keeps isSelectWord set, so the list never
            // takes focus for itself here.
            if (menuTempState == 4) {
                isSelectWord = true;
                if (tempListFrame != null) {
                    tempListFrame.updateUIFrame();
                }
            } else if (menuTempState == 5) {
                // States 5 and 6 run the same four-row option menu; only their exits differ. Any
                // change has to be made in both blocks.
                if (menuTempState2 == 0) {
                    // Key 1 moves up. Pressing it on row 0 returns focus to the word selector, and
                    // the clamp keeps the row from going below 0.
                    if (GameManager.is_keyPressed(1)) {
                        if (m_nTempSelect2 == 0) {
                            isSelectWord = true;
                            System.out.println("2222");
                        }
                        if (m_nTempSelect2 > 0) {
                            m_nTempSelect2--;
                        }
                    } else if (GameManager.is_keyPressed(2)) {
                        System.out.println("Menu.updateMenuFamily(2222222222222222");
                        // Key 2 moves down and is clamped at row 3. Row 2 has no OK handler in
                        // this method.
                        if (m_nTempSelect2 < 3) {
                            m_nTempSelect2++;
                        }

                    }

                    if (GameManager.is_keyCommandOk()) {
                        System.out.println("Menu.updateMenuFamily(111111111111111111111)");
                        if (m_nTempSelect2 == 0) {
                            // Row 0 switches the menu to 25, marks state 3 and sends message 96
                            // with no payload. The reply is expected to bring back the data that
                            // state needs.
                            changeInGameMenuState(25);
                            menuTempState = 3;
                            menuTempState2 = 0;
                            m_nTempSelect = 3;
                            ByteBuffer msg = GameManager.createMessage(96);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();
                        }
                        if (m_nTempSelect2 == 1) {
                            menuTempState2 = 1;
                            m_nTempSelect3 = 0;
                        }
                        // Row 3 asks for confirmation: familyJob 1 disbands the family and anyone
                        // else leaves it. setDialogSelectInit(1) starts the cursor on index 1;
                        // index 0 is the confirm choice, as the handler for sub-step 3 shows.
                        if (m_nTempSelect2 == 3) {
                            System.out.println("Menu.updateMenuFamily()");
                            if (familyJob == 1) // //户主
                            {
                                createYesNoDialog("警告", "确定要解散公会吗？");
                            } else {
                                createYesNoDialog("警告", "确定要离开公会吗？");
                            }
                            setDialogSelectInit(1);
                            menuTempState2 = 3;
                        }

                    } else if (GameManager.is_keyCommandCancel()) {
                        isSelectWord = true;
                        menuTempState2 = 0;
                        m_nTempSelect2 = 0;
                    }

                } else if (menuTempState2 == 1) {
                    // Sub-step 1 is a two-item choice: item 0 edits the announcement text and item
                    // 1 sends it.
                    if (GameManager.is_keyPressed(2)) {
                        m_nTempSelect3 = 1;
                    } else if (GameManager.is_keyPressed(1)) {
                        m_nTempSelect3 = 0;
                    } else if (GameManager.is_keyCommandOk()) {
                        if (m_nTempSelect3 == 0) {
                            // Editing uses a text input limited to 30 characters and prefilled
                            // with the current announcement. The result is read in sub-step 2.
                            GameManager.textInput("请输入新公告(1~30字)", familyGongGao, 30, 0);
                            menuTempState2 = 2;
                        } else if (m_nTempSelect3 == 1) {
                            // Nothing is sent when the announcement is null or empty. Message 110
                            // carries it as UTF.
                            if (familyGongGao != null && familyGongGao.length() > 0) {
                                ByteBuffer msg = GameManager.createMessage(110);
                                msg.writeUTF(familyGongGao);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            }
                        }

                    } else if (GameManager.is_keyCommandCancel()) {
                        menuTempState2 = 0;
                    }

                } else if (menuTempState2 == 2) {
                    // The input result is read only after the input state becomes positive. Blank
                    // or null input leaves the old announcement unchanged, and the text is trimmed
                    // before it is stored.
                    if (GameManager.getTextInputState() > 0) {
                        if ((GameManager.getTextInputResult() != null) && (GameManager.getTextInputResult().trim().length() > 0))//不能为空
                        {
                            familyGongGao = GameManager.getTextInputResult().trim();
                        }
                        menuTempState2 = 1;
                    }

                } else if (menuTempState2 == 3) {
                    // Index 0 confirms. familyJob 1 sends message 114 to disband and anyone else
                    // sends 107 to leave; any other choice only closes the dialog.
                    if (m_nDialogState == 0) {

                        if (m_nDialogReturnSelect == 0) {
                            //退出公会

                            if (familyJob == 1) {
                                ByteBuffer msg = GameManager.createMessage(114);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            } else {
                                ByteBuffer msg = GameManager.createMessage(107);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            }
                        }
                        // State 5 stays on its menu after the dialog closes, unlike state 6, which
                        // falls back to state 0.
                        menuTempState2 = 0;
                        isSelectWord = true;
                    }
                }

            } else if (menuTempState == 6) {
                System.out.println("666666 =" + menuTempState2);
                if (menuTempState2 == 0) {
                    if (GameManager.is_keyPressed(1)) {
                        if (m_nTempSelect2 == 0) {
                            isSelectWord = true;
                            System.out.println("2222");
                        }
                        if (m_nTempSelect2 > 0) {
                            m_nTempSelect2--;
                        }
                    } else if (GameManager.is_keyPressed(2)) {
                        System.out.println("Menu.updateMenuFamily(2222222222222222");
                        if (m_nTempSelect2 < 3) {
                            m_nTempSelect2++;
                        }

                    }

                    if (GameManager.is_keyCommandOk()) {
                        System.out.println("Menu.updateMenuFamily(111111111111111111111)");
                        if (m_nTempSelect2 == 0) {
                            changeInGameMenuState(25);
                            menuTempState = 3;
                            menuTempState2 = 0;
                            m_nTempSelect = 3;
                            ByteBuffer msg = GameManager.createMessage(96);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();
                        }
                        if (m_nTempSelect2 == 1) {
                            menuTempState2 = 1;
                            m_nTempSelect3 = 0;
                        }
                        if (m_nTempSelect2 == 3) {
                            if (familyJob == 1) // //户主
                            {
                                createYesNoDialog("警告", "确定要解散公会吗？");
                            } else {
                                createYesNoDialog("警告", "确定要离开公会吗？");
                            }
                            setDialogSelectInit(1);
                            menuTempState2 = 3;
                        }

                    } else if (GameManager.is_keyCommandCancel()) {
                        isSelectWord = true;
                        menuTempState2 = 0;
                        m_nTempSelect2 = 0;
                    }

                } else if (menuTempState2 == 1) {
                    if (GameManager.is_keyPressed(2)) {
                        m_nTempSelect3 = 1;
                    } else if (GameManager.is_keyPressed(1)) {
                        m_nTempSelect3 = 0;
                    } else if (GameManager.is_keyCommandOk()) {
                        if (m_nTempSelect3 == 0) {
                            GameManager.textInput("请输入新公告(1~30字)", familyGongGao, 30, 0);
                            menuTempState2 = 2;
                        } else if (m_nTempSelect3 == 1) {
                            if (familyGongGao != null && familyGongGao.length() > 0) {
                                ByteBuffer msg = GameManager.createMessage(110);
                                msg.writeUTF(familyGongGao);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            }
                        }

                    } else if (GameManager.is_keyCommandCancel()) {
                        menuTempState2 = 0;
                    }

                } else if (menuTempState2 == 2) {
                    if (GameManager.getTextInputState() > 0) {
                        if ((GameManager.getTextInputResult() != null) && (GameManager.getTextInputResult().trim().length() > 0))//不能为空
                        {
                            familyGongGao = GameManager.getTextInputResult().trim();
                        }
                        menuTempState2 = 1;
                    }

                } else if (menuTempState2 == 3) {
                    if (m_nDialogState == 0) {
                        System.out.println("Menu.updateMenuFamily(tre) =" + m_nDialogReturnSelect);
                        if (m_nDialogReturnSelect == 0) {
                            //退出公会
                            if (familyJob == 1) {
                                ByteBuffer msg = GameManager.createMessage(114);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                                System.out.println("dddd");
                            } else {
                                ByteBuffer msg = GameManager.createMessage(107);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                                System.out.println("ttttt");
                            }

                        } else if (m_nDialogReturnSelect == 1) {
                            System.out.println("ssss");

                        }
                        // State 6 returns to state 0 whether or not the action was confirmed.
                        menuTempState = 0;
                        menuTempState2 = 0;
                        isSelectWord = true;

                    }
                }

            } else if (menuTempState == 100) {
                // States 100 and 101 are standalone confirmation dialogs opened from elsewhere. On
                // confirm they send 107 (leave) or 114 (disband), and 114 is sent only when
                // familyJob is 1.
                if (m_nDialogState == 0) {
                    System.out.println("Menu.updateMenuFamily(tre) =" + m_nDialogReturnSelect);
                    if (m_nDialogReturnSelect == 0) {
                        //退出公会


                        ByteBuffer msg = GameManager.createMessage(107);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();

                        System.out.println("msg---离开公会");

                    }
                    menuTempState = 0;
                    menuTempState2 = 0;

                }
            } else if (menuTempState == 101) {
                if (m_nDialogState == 0) {
                    if (m_nDialogReturnSelect == 0) {
                        //解散公会
                        if (familyJob == 1) // //户主
                        {
                            ByteBuffer msg = GameManager.createMessage(114);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();

                            System.out.println("msg---解散公会");

                        }
                    }
                    menuTempState = 0;
                    menuTempState2 = 0;

                }
            } else if (menuTempState == 108) {
                // State 108 also ignores -1 while the dialog is closed, so a cancelled selection
                // leaves this state in place. Index 0 only exits.
                if (m_nDialogState == 0 && m_nDialogReturnSelect != -1) {
                    if (m_nDialogReturnSelect == 0) {
                        menuTempState = 0;
                        menuTempState2 = 0;
                    } else if (m_nDialogReturnSelect >= 1) {
                        // Message 192 with sub-code 7 carries selectforrmb as a byte and then the
                        // dialog selection as a short. Both must be read before the state is
                        // reset.
                        ByteBuffer msg = GameManager.createMessage(192);
                        msg.writeByte(7);
                        msg.writeByte(selectforrmb);
                        msg.writeShort(getDialogSelect());

                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                        System.out.println("eeeeeeeeeeeeeeeeee ====================" + selectforrmb);
                        System.out.println("7777777777777777777777777777777777=" + m_nDialogTempSelect);
                        menuTempState = 0;
                        menuTempState2 = 0;
                    }
                }
            }
        }
    }

}
