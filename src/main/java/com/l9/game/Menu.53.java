package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;

/**
 * Social menu state holder. All state lives in static fields, so every instance shares one menu
 * and one selected list frame.
 */
public class Menu {
	public static User user = null;
	public static UiListFrame tempListFrame;
	public static ChatForm chatForm;
	public static byte menuTempState;
	public static byte menuTempState2;
	public static byte menuTempState2_team;
	public static byte menuTempState_team;
	public static int menuTempStateTick;
	public static byte m_nInGameMenuMainSelect;
	public static byte m_nTempSelect;
	public static byte m_nTempSelect2;
	public static byte m_nTempSelect3;
	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public static int chatIndex;
	public static int[] teamLeaderUids;
	public static String teamNameDefault;
	/**
	 * Runs one frame of the social menu. menuTempState picks the screen: 0 is the top list, 1 is
	 * friends, 2 is teams, and 5 is nearby players. menuTempState2 and the team fields pick the
	 * sub-step within that screen.
	 */
	public void updateMenuSheJiao() {
		if( menuTempStateTick > 0 )
			menuTempStateTick--;

		if( menuTempState == 0 ) {
			System.out.println("menuTempState2 = "+menuTempState2);	
			if( menuTempState2 == 0 ) {
				if( GameManager.is_keyPressed(2) )	            
				{
					m_nTempSelect++;

					// Clamps at the last entry instead of wrapping. Up clamps at 0 the same way.
					if( m_nTempSelect > Consts.STRING_SOCIAL.length-1)
					{
						m_nTempSelect = (byte) (Consts.STRING_SOCIAL.length-1);
					}

				}
				else if( GameManager.is_keyPressed(1) )
				{
					m_nTempSelect--;
					if( m_nTempSelect < 0 ){
						m_nTempSelect = 0;
					}
				}
				else if( GameManager.is_keyCommandOk() ) {
					System.out.println("按了确定键");	
					menuTempState2 = 0;
					// Entries 2 and 3 both send message 96 but go to different states (5 and 3),
					// so the reply is handled by whichever screen is then current.
					if (m_nTempSelect == 2) {  
						ByteBuffer msg = GameManager.createMessage(96);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 5;
						System.out.println("周围");	

					}                                          
					else if (m_nTempSelect == 1) {  

						menuTempState = 2;
						// If the player already has a team, the list is rebuilt locally and goes
						// to team sub-state 3. Otherwise the team list is asked for and sub-state
						// 0 waits on it.
						if(GameManager.isHaveTeam()) {
							tempListFrame.reset();
							updateTeamListFrameView();              
							m_nTempSelect = 0;
							menuTempState_team = 3;
							System.out.println("我有队伍");	
						}else {
							ByteBuffer msg = GameManager.createMessage(166);                         
							menuTempState_team = 0;
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							System.out.println("周围队伍");	
						}

					}                                                                        
					else if(m_nTempSelect == 0){
						System.out.println("好友");	
						ByteBuffer msg = GameManager.createMessage(87);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 1;
					}
					else if(m_nTempSelect == 3){
						ByteBuffer msg = GameManager.createMessage(96);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 3;
					}else if( m_nTempSelect == 4 ) {
						// Sub-state 1 waits for the info dialog to close, then returns to list
						// input.
						menuTempState2 = 1;
						createInfoDialog("对不起，暂未开放");
					}
				}
				else if( GameManager.is_keyCommandCancel() ) {
					changeInGameMenuState(14);
				}

			}
			else if( menuTempState2 == 1 ) {
				if( m_nDialogState == 0 ) {
					menuTempState2 = 0;
				}
			}
		}
		else if( menuTempState == 1 ) {
			if( menuTempState2 == 0 ) {
				tempListFrame.updateUIFrame();
				if( GameManager.is_keyCommandOk() ) {
					
					// A null user, such as on an empty list, opens no dialog.
					User user = tempListFrame.getUIFrameSelectUser();

					if( user!=null  ) {
						createSelectDialog(new String[] { "查看资料","私聊","组队","删除" }, L9GameUtil.FONT_WIDTH*4+130);
						menuTempState2 = 1;
					}
				}
				else if( GameManager.is_keyCommandCancel() ) {
					menuTempState = 0;
					tempListFrame.reset();                      
				}
			}
			else if( menuTempState2 == 1 ) {
				if( m_nDialogState == 0 ) {
					// -1 means the dialog was dismissed with no choice, and the code just returns
					// to the list.
					if(m_nDialogReturnSelect != -1) {
						User user = tempListFrame.getUIFrameSelectUser();
						if( m_nDialogReturnSelect == 0 ) {
							ByteBuffer msg = GameManager.createMessage(10);
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 1 ) {
							chatForm.initChatForm(user.name,user.uid,0);
							XMessage.display.setCurrent(chatForm);
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 2 ) {
							ByteBuffer msg = GameManager.createMessage( 89 );
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 3 ) {
							ByteBuffer msg = GameManager.createMessage(88);
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}else if( m_nDialogReturnSelect == 4 ) {
							GameManager.initViewInfoTip("暂未开放");                    
							menuTempState2 = 0;
						}
					}
					else {
						menuTempState2 = 0;
					}

				}
			}
			else if( menuTempState2 == 2 ) {
				if( GameManager.getTextInputState() > 0 ) {
					// Empty or blank text input cancels without sending anything.
					if( GameManager.getTextInputResult()==null || GameManager.getTextInputResult().trim().length() == 0 ) {
						menuTempState2 = 0;
					}
					else {
						User user = tempListFrame.getUIFrameSelectUser();
						ByteBuffer msg = GameManager.createMessage( 130 );
						// truetype is always 0 here, so the uid is always written after the text.
						byte truetype = 0;
						msg.writeByte(truetype);
						msg.writeUTF(GameManager.getTextInputResult());
						if( truetype == 0 )
							msg.writeInt(user.uid);
						GameManager.client.sendIndexAdd(msg);
						menuTempState2 = 0;
					}
				}
			}
		}
		else if( menuTempState == 2 ) {
			// The tick was already decremented at the top of the method, so on the team screen it
			// drops by two per frame.
			if( menuTempStateTick > 0 )
				menuTempStateTick--;

			if( menuTempState_team == 0 ) {
				if( menuTempState2 == 0 ) {
					int oldselect = tempListFrame.getUIFrameSelectIdx();
					int change = tempListFrame.updateUIFrame();
					int select = tempListFrame.getUIFrameSelectIdx();
					// updateUIFrame reported 1 while the selection stayed put, so the cursor ran
					// past the list end. Focus then moves to the button row (state 3), starting on
					// button 0.
					if( ( change == 1 ) && ( oldselect == select) ) {
						menuTempState2 = 3;
						m_nTempSelect3 = 0;
					}
					else if( GameManager.is_keyPressed(4) ) {
						if( m_nTempSelect > 0 )
							m_nTempSelect--;
					}
					else if( GameManager.is_keyPressed(8) ) {
						// The cursor moves only up to m_nTempSelect2, and left stops at 0.
						if( m_nTempSelect < m_nTempSelect2 )
							m_nTempSelect++;
					}
					else if( GameManager.is_keyCommandOk() ) {
						System.out.println("select = "+select);
						if( select >= 0 )
						{
							createSelectDialog( new String[]{"申请加入"} , L9GameUtil.FONT_WIDTH*4+30 );
							menuTempState2 = 1;
						}   

					}
					else if( GameManager.is_keyCommandCancel() ) 
					{   
						System.out.println("aaaa");
						closeMenu();
					}
				}
				else if( menuTempState2 == 1 ) {
					if( m_nDialogState == 0 ) {
						if(m_nDialogReturnSelect >= 0) {
							if( m_nDialogReturnSelect == 0 ) {
								ByteBuffer msg = GameManager.createMessage(89);
								for(int i=0;i<teamLeaderUids.length;i++) {
									System.out.println("ssss ="+teamLeaderUids[i]);
								}
								System.out.println("tempListFrame.getUIFrameSelectIdx()="+tempListFrame.getUIFrameSelectIdx());
								// The selected list index is used straight into teamLeaderUids.
								// The two must have the same order and length, or this throws.
								msg.writeInt(teamLeaderUids[tempListFrame.getUIFrameSelectIdx()]);
								GameManager.client.sendIndexAdd(msg);
								GameManager.initViewInfoTip("发送了组队请求");
								menuTempState2 = 0;
								// Returns at once so nothing else in this frame acts on the
								// cleared dialog.
								return;
							}


						}
						else
							menuTempState2 = 0;
					}
				}
				else if( menuTempState2 == 2 ) {
					if( m_nDialogState == 0 ) {
						menuTempState2 = 0;
					}
				}
				else if( menuTempState2 == 3 ) {
					if( GameManager.is_keyPressed(1) )
					{
						// Up returns focus to the list only when the list has entries. On an empty
						// list, focus stays on the buttons.
						if( !tempListFrame.isNullList() )
						{
							menuTempState2 = 0;
						}
					}
					else if( GameManager.is_keyPressed(4) ) {
						if( m_nTempSelect3 > 0 )
							m_nTempSelect3--;
					}
					else if( GameManager.is_keyPressed(8) ) {
						// The button row has three entries, 0 to 2.
						if( m_nTempSelect3 < 2 )
							m_nTempSelect3++;
					}
					else if( GameManager.is_keyCommandOk() ) {
						if( m_nTempSelect3 == 0 ) {
							ByteBuffer msg = GameManager.createMessage( 166 );
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
						else if( m_nTempSelect3 == 1 ) {
							menuTempState_team = 1;
							menuTempState2 = 0;
						}
						else if( m_nTempSelect3 == 2 ) {
							// Leaving needs a team and needs inCopyMapId to be negative. After
							// sending message 91, message 166 is sent to refresh the team list.
							if( GameManager.teamName!=null && GameManager.inCopyMapId < 0 ) {
								ByteBuffer msg = GameManager.createMessage(91);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
								msg = GameManager.createMessage(166);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
							}
							else if( GameManager.inCopyMapId >= 0 ) {
								GameManager.initViewInfoTip("副本进行中,不能离队",true);
							}
							else {
								 GameManager.initViewInfoTip("您不在队伍中",true);
							}
						}
					}
					else if( GameManager.is_keyCommandCancel() ) {
						closeMenu();
					}
				}
			}
			else if( menuTempState_team == 1 ) {
				// In the naming step, menuTempState2 is reused as the choice: 0 is enter a name
				// and 1 is confirm.
				if( GameManager.is_keyPressed(2) ) {
					menuTempState2 = 1;
				}
				else if( GameManager.is_keyPressed(1) ) {
					menuTempState2 = 0;
				}
				else if( GameManager.is_keyCommandOk() ) {
					if( menuTempState2 == 0 ) {                             
						GameManager.textInput(
								"请输入队伍名称(1~6字)", "", 6, 0);
						menuTempState_team = 2;
					}
					else if( menuTempState2 == 1 ) {                                    
						// Confirming does nothing until a non-empty name has been entered.
						if( teamNameDefault!=null && teamNameDefault.length() > 0 ) {
							ByteBuffer msg = GameManager.createMessage(167);
							msg.writeUTF(teamNameDefault);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState_team = 0;
							System.out.println("发送消息");
						}
					}
				}
				else if( GameManager.is_keyCommandCancel() ) {
					menuTempState_team = 0;
					menuTempState2 = 0;
				}
			}
			else if( menuTempState_team == 2 ) {
				if( GameManager.getTextInputState() > 0 ) {
					if( GameManager.getTextInputResult()!=null && GameManager.getTextInputResult().trim().length() > 0 ) {
						// The name is stored trimmed. Blank input keeps the earlier
						// teamNameDefault.
						teamNameDefault = GameManager.getTextInputResult().trim();
						System.out.println("teamNameDefault = "+teamNameDefault);
					}

					// Either way, this returns to the naming choices with the first option
					// selected.
					menuTempState_team = 1;
					menuTempState2 = 0;
				}
			}   

			else if( menuTempState_team == 3 ) {
				// If the team is gone, this switches back to the top list with the team entry
				// selected. The rest of this block still runs for this frame.
				if(GameManager.teamName==null) {
					menuTempState = 0;
					menuTempState2_team = 0;
					m_nTempSelect = 1;
				}
				if( menuTempState2_team == 0 ) {
					if( m_nTempSelect == 0 ) {
						int oldselect = tempListFrame.getUIFrameSelectIdx();
						int change = tempListFrame.updateUIFrame();
						int select = tempListFrame.getUIFrameSelectIdx();
						if( ( change == 1 ) && ( oldselect == select) ) {
							m_nTempSelect = 1;
						}
						else if( GameManager.is_keyCommandOk() ) {
							// With teamListSize 0, the OK key does nothing here.
							if( GameManager.teamListSize!=0 ) {
								if(select==0) {
									createSelectDialog( new String[]{"离开队伍"} , L9GameUtil.FONT_WIDTH*4+30 );
									menuTempState2_team = 3;
								}
								else {
									// Row 0 of the team list is the leave-team row, so member rows
									// are shifted down by one to index teamListUid. For example,
									// list row 3 reads teamListUid[2].
									select--;
									System.out.println("GameManager.teamListUid select="+select);
									System.out.println("GameManager.teamListUid ="+GameManager.teamListUid.length);
									System.out.println("GameManager.teamListUid[select]" +GameManager.teamListUid[select]);
									if( GameManager.teamListUid[select] >= 0 ) {
										// Only the team leader gets the fourth option, kick. This
										// keeps the dialog indexes 0 to 2 the same for everyone.
										if( L9Map.player_obj.uid==GameManager.teamListLeader ) {
											createSelectDialog( new String[]{"队伍聊天","查看资料","加为好友","踢出队伍"} , L9GameUtil.FONT_WIDTH*4+30 );
											menuTempState2_team = 1;
										}
										else {
											createSelectDialog( new String[]{"队伍聊天","查看资料","加为好友"} , L9GameUtil.FONT_WIDTH*4+30 );
											menuTempState2_team = 1;
										}
									}
								}
							}
						}
						else if( GameManager.is_keyCommandCancel() ||
								( ( oldselect == select) && ( change == -1 ) ) ) {
							changeInGameMenuState(m_nInGameMenuMainSelect);
						}
					}
					else if( m_nTempSelect == 1 ) {
						if( GameManager.is_keyPressed(1) ) {
							if(GameManager.teamName==null) {
								changeInGameMenuState(m_nInGameMenuMainSelect);
							}
							else {
								m_nTempSelect = 0;
							}
						}
						else if( GameManager.is_keyCommandOk() ) {
							// With no team, OK here sends the user to the friends screen state.
							if(GameManager.teamName==null) {
								menuTempState = 1;
								menuTempState2_team = 0;
							}
							else {
								// Leaving is refused while inCopyMapId is 0 or more.
								if( GameManager.inCopyMapId >= 0 ) {
									GameManager.initViewInfoTip("副本进行中,不能离队");
								}
								else {
									ByteBuffer msg = GameManager.createMessage(91);
									GameManager.client.sendIndexAdd(msg);
									GameManager.showWaitDialog();
									changeInGameMenuState(m_nInGameMenuMainSelect);
								} 
							}
						}
						else if( GameManager.is_keyCommandCancel() ) {
							changeInGameMenuState(m_nInGameMenuMainSelect);
						}
					}
				}
				else if( menuTempState2_team == 1 ) {
					if( m_nDialogState == 0 ) {
						if(m_nDialogReturnSelect != -1) {
							int select = tempListFrame.getUIFrameSelectIdx();
							// Uses the same one-row offset as the selection step, because row 0 is
							// not a member.
							select--;

							if( m_nDialogReturnSelect == 0 ) {
								// The choice of team chat switches to chat index 2 and opens menu
								// 22. The name s is read but not passed on.
								String s = GameManager.teamListName[select];
								menuTempState2_team = 0;
								chatIndex = 2;
								GameManager.changeInGameState((byte)1);
								initMenu((byte)22);
							}
							else if( m_nDialogReturnSelect == 1 ) {
								ByteBuffer msg = GameManager.createMessage(10);
								msg.writeInt(GameManager.teamListUid[select]);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
								menuTempState2_team = 0;
							}
							else if( m_nDialogReturnSelect == 2 ) {
								ByteBuffer msg = GameManager.createMessage( 86 );
								msg.writeInt(GameManager.teamListUid[select]);
								GameManager.client.sendIndexAdd(msg);
								menuTempState2_team = 0;
							}
							else if( m_nDialogReturnSelect == 3 ) {
								// Kicking is refused while inCopyMapId is 0 or more. The sub-state
								// is reset in both cases.
								if( GameManager.inCopyMapId >= 0 ) {
									GameManager.initViewInfoTip("副本进行中,不能踢人");
								}
								else {
									ByteBuffer msg = GameManager.createMessage(94);
									msg.writeInt(GameManager.teamListUid[select]);
									GameManager.client.sendIndexAdd(msg);
									GameManager.showWaitDialog();
								}
								menuTempState2_team = 0;
							}

						}
						else
							menuTempState2_team = 0;
					}
				}
				else if( menuTempState2_team == 2 ) {
					if( GameManager.getTextInputState() > 0 ) {
						if( GameManager.getTextInputResult()==null || GameManager.getTextInputResult().trim().length() == 0 ) {
							menuTempState2_team = 0;
						}
						else {
							menuTempState2_team = 0;
						}
					}
				}
				else if( menuTempState2_team == 3 ) {
					if( m_nDialogState == 0 ) {
						if( m_nDialogReturnSelect != -1 ) {
							if( m_nDialogReturnSelect == 0 ) {
								// This repeats the leave rule of the button row. If there is no
								// team and no copy map, the dialog just closes.
								if( GameManager.teamName!=null && GameManager.inCopyMapId < 0 ) {
									ByteBuffer msg = GameManager.createMessage(91);
									GameManager.client.sendIndexAdd(msg);
									GameManager.showWaitDialog();
									changeInGameMenuState(m_nInGameMenuMainSelect);
								}
								else if( GameManager.inCopyMapId >= 0 ) {
									GameManager.initViewInfoTip("副本进行中,不能离队");
								}
								menuTempState2_team = 0;
							}
						}
						else
							menuTempState2_team = 0;
					}
				}
			}


		}
		else if( menuTempState == 5 ) {
			if( menuTempState2 == 0 ) {
				tempListFrame.updateUIFrame();
				// This works like the friends screen, but option 3 is add friend instead of
				// delete.
				if( GameManager.is_keyCommandOk() ) {                       
					User user = tempListFrame.getUIFrameSelectUser();

					if( user!=null  ) {
						createSelectDialog(new String[] { "查看资料","私聊","组队","加为好友" }, L9GameUtil.FONT_WIDTH*4+130);
						menuTempState2 = 1;
					}
				}
				else if( GameManager.is_keyCommandCancel() ) { 
					menuTempState = 0;
					tempListFrame.reset();                      
				}
			}
			else if( menuTempState2 == 1 ) {
				if( m_nDialogState == 0 ) {
					if(m_nDialogReturnSelect != -1) {
						User user = tempListFrame.getUIFrameSelectUser();
						if( m_nDialogReturnSelect == 0 ) {
							ByteBuffer msg = GameManager.createMessage(10);
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 1 ) {
							chatForm.initChatForm(user.name,user.uid,0);
							XMessage.display.setCurrent(chatForm);
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 2 ) {
							// No wait dialog here; a tip is shown instead, so input stays live.
							ByteBuffer msg = GameManager.createMessage( 89 );
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.initViewInfoTip("发送了组队邀请");
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 3 ) {
							ByteBuffer msg = GameManager.createMessage(86);
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							menuTempState2 = 0;
						}
						else if( m_nDialogReturnSelect == 4 ) {
							GameManager.initViewInfoTip("暂未开放");
							menuTempState2 = 0;
						}
					}
					else {
						menuTempState2 = 0;
					}

				}
			}
			else if( menuTempState2 == 2 ) {
				if( GameManager.getTextInputState() > 0 ) {
					if( GameManager.getTextInputResult()==null || GameManager.getTextInputResult().trim().length() == 0 ) {
						menuTempState2 = 0;
					}
					else {
						User user = tempListFrame.getUIFrameSelectUser();
						ByteBuffer msg = GameManager.createMessage( 130 );
						byte truetype = 0;
						msg.writeByte(truetype);
						msg.writeUTF(GameManager.getTextInputResult());
						if( truetype == 0 )
							msg.writeInt(user.uid);
						GameManager.client.sendIndexAdd(msg);
						menuTempState2 = 0;
					}
				}
			}
		}
	}
}
