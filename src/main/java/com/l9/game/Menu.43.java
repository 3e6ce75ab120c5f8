package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	static Image add_aniu1;
	static Image add_aniu2;
	static Image add_exp;
	static Image add_fgt1;
	static Image add_fgt2;
	static Image add_k349;
	static Image add_k480;
	static Image add_kbottom;
	static Image add_ktop;
	static Image add_renwuzi;
	static Image add_rwwzd;
	static Image add_rwwzx;
	static Image add_xuluanniu;
	static Image add_xxk;
	static Image add_xxt;
	/**
	 * Vertical padding that centres text in a 25 px row: half of (25 - FONT_HEIGHT), never below
	 * 0. For example, a font height of 19 gives 3, and 30 gives 0.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0
			: 25 - L9GameUtil.FONT_HEIGHT >> 1;
	public static Image[] menuImg = new Image[250];
	public static String[] task_contents = null;
	public static UiQuestFrame tempQuestFrame = new UiQuestFrame();
	public static UiListFrame tempListFrame;
	public static ChatForm chatForm;

	public static byte menuState;

	public static byte menuTempState;

	public static byte menuTempState2;

	public static int menuTempStateTick;
	public static byte m_nInGameMenuMainSelect;
	public static byte m_nInGameMenuMainTick;
	public static byte m_nTempSelect;
	public static int renwu_label;
	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public static String teamNameDefault;

	// menuTempState: 0 team list, 1 create-team dialog, 2 waiting for the team name input
	public void updateMenuTeam() {
		if (menuTempState == 0) {
			// Without a team there is no list to browse, so focus is forced onto the button row
			// every frame.
			if (GameManager.teamName == null) {
				menuTempState = 0;
				menuTempState2 = 0;
				m_nTempSelect = 1;
			}
			// menuTempState2 in state 0: 0 browsing, 1 member action dialog, 2 text input pending,
			// 3 leave dialog for the player's own row.
			if (menuTempState2 == 0) {
				if (m_nTempSelect == 0) {
					int oldselect = tempListFrame.getUIFrameSelectIdx();
					int change = tempListFrame.updateUIFrame();
					int select = tempListFrame.getUIFrameSelectIdx();
					// The list reported a change but the index stayed the same, meaning it ran off
					// its end. Focus moves to the leave/create button row (m_nTempSelect 1).
					if (change == 1 && oldselect == select) {
						m_nTempSelect = 1;
					} else if (GameManager.is_keyCommandOk()) {
						if (GameManager.teamListSize != 0) {
							if (select == 0) {
								createSelectDialog(new String[] { "离开队伍" },
										(L9GameUtil.FONT_WIDTH << 2) + 30);
								menuTempState2 = 3;
							} else {
								// row 0 is the player, other rows map to the team list
								select--;
								// A negative uid marks a slot with no member, and it opens no
								// dialog.
								if (GameManager.teamListUid[select] >= 0) {
									// Only the leader gets the kick option, which is dialog choice
									// 3 below.
									if (L9Map.player_obj.uid == GameManager.teamListLeader) {
										createSelectDialog(new String[] { "队伍聊天",
												"查看资料", "加为好友", "踢出队伍" },
												(L9GameUtil.FONT_WIDTH << 2) + 30);
										menuTempState2 = 1;
									} else {
										createSelectDialog(new String[] { "队伍聊天",
												"查看资料", "加为好友" },
												(L9GameUtil.FONT_WIDTH << 2) + 30);
										menuTempState2 = 1;
										System.out.println("Menu.updateMenuTeam()-------------------");
									}
								}
							}
						}
					} else if (GameManager.is_keyCommandCancel() || oldselect == select && change == -1) {
						changeInGameMenuState(m_nInGameMenuMainSelect);
					}
				} else if (m_nTempSelect == 1) {
					if (GameManager.is_keyPressed(1)) {
						if (GameManager.teamName == null) {
							changeInGameMenuState(m_nInGameMenuMainSelect);
						} else {
							m_nTempSelect = 0;
						}
					} else if (GameManager.is_keyCommandOk()) {
						if (GameManager.teamName == null) {
							menuTempState = 1;
							menuTempState2 = 0;
						} else if (GameManager.inCopyMapId >= 0) {
							GameManager.initViewInfoTip("副本进行中,不能离队");
						} else {
							ByteBuffer msg = GameManager.createMessage(91);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							changeInGameMenuState(m_nInGameMenuMainSelect);
						}
					} else if (GameManager.is_keyCommandCancel()) {
						changeInGameMenuState(m_nInGameMenuMainSelect);
					}
				}
			} else if (menuTempState2 == 1) {
				if (m_nDialogState == 0) {
					// -1 means the dialog closed with no choice, so the screen just returns to
					// browsing.
					if (m_nDialogReturnSelect != -1) {
						int select = tempListFrame.getUIFrameSelectIdx();
						// The same row-to-index mapping as in the list branch. The row is read
						// again because the list selection has not moved while the dialog was
						// open.
						select--;
						if (m_nDialogReturnSelect == 0) {
							String name = GameManager.teamListName[select];
							chatForm.initChatForm(name, GameManager.teamListUid[select], 0);
							XMessage.display.setCurrent(chatForm);
							menuTempState2 = 0;
							System.out.println("333");
						} else if (m_nDialogReturnSelect == 1) {
							ByteBuffer msg = GameManager.createMessage(10);
							msg.writeInt(GameManager.teamListUid[select]);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						} else if (m_nDialogReturnSelect == 2) {
							ByteBuffer msg = GameManager.createMessage(86);
							msg.writeInt(GameManager.teamListUid[select]);
							GameManager.client.sendIndexAdd(msg);
							menuTempState2 = 0;
						} else if (m_nDialogReturnSelect == 3) {
							if (GameManager.inCopyMapId >= 0) {
								GameManager.initViewInfoTip("副本进行中,不能踢人");
							} else {
								ByteBuffer msg = GameManager.createMessage(94);
								msg.writeInt(GameManager.teamListUid[select]);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
							}
							menuTempState2 = 0;
						}
					} else {
						menuTempState2 = 0;
					}
				}
			} else if (menuTempState2 == 2) {
				if (GameManager.getTextInputState() > 0) {
					if (GameManager.getTextInputResult() != null
							&& GameManager.getTextInputResult().trim().length() != 0) {
						menuTempState2 = 0;
					} else {
						menuTempState2 = 0;
					}
				}
			} else if (menuTempState2 == 3 && m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					if (m_nDialogReturnSelect == 0) {
						// This repeats the leave checks of the button path, because the team or
						// instance state may have changed while the dialog was open.
						if (GameManager.teamName != null && GameManager.inCopyMapId < 0) {
							ByteBuffer msg = GameManager.createMessage(91);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							changeInGameMenuState(m_nInGameMenuMainSelect);
						} else if (GameManager.inCopyMapId >= 0) {
							GameManager.initViewInfoTip("副本进行中,不能离队");
						}
						menuTempState2 = 0;
					}
				} else {
					menuTempState2 = 0;
				}
			}
		} else if (menuTempState == 1) {
			// In the create dialog, menuTempState2 is the focus: 0 the name field, 1 the create
			// button. Keys 2 and 1 move between them.
			if (GameManager.is_keyPressed(2)) {
				menuTempState2 = 1;
			} else if (GameManager.is_keyPressed(1)) {
				menuTempState2 = 0;
			} else if (GameManager.is_keyCommandOk()) {
				if (menuTempState2 == 0) {
					GameManager.textInput("请输入队伍名称(1~6字)", teamNameDefault, 6, 0);
					menuTempState = 2;
				} else if (menuTempState2 == 1 && teamNameDefault != null && teamNameDefault.length() > 0) {
					ByteBuffer msg = GameManager.createMessage(167);
					msg.writeUTF(teamNameDefault);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			} else if (GameManager.is_keyCommandCancel()) {
				menuTempState = 0;
				menuTempState2 = 0;
			}
		} else if (menuTempState == 2 && GameManager.getTextInputState() > 0) {
			if (GameManager.getTextInputResult() != null && GameManager.getTextInputResult().trim().length() > 0) {
				teamNameDefault = GameManager.getTextInputResult().trim();
			}
			menuTempState = 1;
			menuTempState2 = 1;
		}
	}

	public void paintMenuTeam(Graphics g, int x, int y, int w, int h) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// Top of a 390 px panel centred on screen, raised by 15. For example, a 480 px screen
		// gives (90 >> 1) - 15 = 30.
		int i = (Consts.SCREEN_HEIGHT - 390 >> 1) - 15;
		if (menuTempState == 0 || menuTempState == 1) {
			int closeid = drawMenuTitleFrameWord(g, menuImg[54], x, i, w, h, "我的队伍");
			if (closeid == 1) {
				closeMenu();
			}
			int tmpX = x + 8;
			int tmpY = i + 50 + 8;
			int tmpW = w - 85;
			int tmpH = 25;
			drawbg(g, menuImg[133], tmpX - 5, tmpY - 20, 305, 350);
			drawbg(g, menuImg[99], tmpX, tmpY + 100, 290, 160);
			g.setColor(16777215);
			String name = "队伍名:";
			g.drawString(name, tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + tmpY, 20);
			int tmpY1 = tmpY + 33;
			g.setColor(0);
			g.fillRect(tmpX, tmpY1, tmpW, tmpH);
			if (GameManager.teamName != null) {
				g.setColor(16777215);
				g.drawString(GameManager.teamName, tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + tmpY1, 20);
			}
			tmpY1 += 33;
			g.setColor(16777215);
			name = "队伍成员:";
			g.drawString(name, tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + tmpY1, 20);
			int tmpY2 = tmpY1 + 33;
			int listsize = 4;
			int tmpH1 = listsize * 25;
			if (!tempListFrame.isNullList()) {
				tempListFrame.paintUIFrame_MYTEAM(g, tmpX, tmpY2 + 10, tmpW + 40, tmpH1, true);
			}
			int tmpY3 = tmpY2 + 108;
			if (GameManager.teamName == null) {
				int create = drawJnmoButton(g, menuImg[68], "创建队伍",
						(tmpW - menuImg[68].getWidth() / 3 >> 1) + tmpX + 35, tmpY3 + 60, true, 3);
				if (create == 1) {
					menuTempState = 1;
					menuTempState2 = 0;
				}
			} else {
				int getout = drawJnmoButton(g, menuImg[68], "离开队伍",
						(tmpW - menuImg[68].getWidth() / 3 >> 1) + tmpX + 35, tmpY3 + 60, true, 3);
				if (getout == 1) {
					// The same leave rules as the keyboard path: the request is sent only with a
					// team and outside an instance.
					if (GameManager.teamName != null && GameManager.inCopyMapId < 0) {
						ByteBuffer msg = GameManager.createMessage(91);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeInGameMenuState(m_nInGameMenuMainSelect);
						closeMenu();
					} else if (GameManager.inCopyMapId >= 0) {
						GameManager.initViewInfoTip("副本进行中,不能离队");
					}
					menuTempState2 = 0;
				}
			}
			// Dialog states 1 and 3 draw the pop-up over the list.
			if (menuTempState2 == 1 || menuTempState2 == 3) {
				drawDialog(g);
			}
			if (menuTempState == 1) {
				// create-team dialog
				int tmpW1 = 224;
				tmpH1 = 115;
				int tmpX1 = x + (w - tmpW1 >> 1);
				// The dialog is centred in the given area and sits 30 px above centre.
				tmpY3 = (h - tmpH1 >> 1) + i - 30;
				drawDialogFrame(g, tmpX1, tmpY3, tmpW1, tmpH1, 0);
				tmpY3 += 8;
				tmpX1 += 8;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g, "队伍名称:", tmpX1,
						tmpY3 + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20, 0, 16777215, 0);
				tmpY3 += 33;
				tmpW1 -= 16;
				g.setColor(0);
				g.fillRect(tmpX1, tmpY3, tmpW1, 25);
				String drawString = teamNameDefault;
				// blinking cursor while the name field is selected
				if (menuTempState2 == 0 && L9Device.m_nMainTick % 10 > 5) {
					drawString = drawString + "|";
				}
				g.setColor(16777215);
				g.drawString(drawString, tmpX1 + 2, tmpY3, 20);
				tmpY3 += 33;
				int create = drawJnmoButton(g, menuImg[68], "创建",
						tmpX1 + (208 - menuImg[68].getWidth() / 3 >> 1), tmpY3, true, 3);
				// A touch on create is sent under the same non-empty-name rule as the OK key in
				// updateMenuTeam.
				if (create == 1 && teamNameDefault != null && teamNameDefault.length() > 0) {
					ByteBuffer msg = GameManager.createMessage(167);
					msg.writeUTF(teamNameDefault);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}
		}
	}

	/**
	 * Rebuilds the team list rows. It does nothing without a team and refreshes only on the team
	 * screens, menuState 4, or 25 with menuTempState 2.
	 */
	public static void updateTeamListFrameView() {
		if (GameManager.teamName == null) {
			return;
		}

		if (menuState == 4
				|| (menuState == 25 && menuTempState == 2)) {
			System.out
					.println("GameManager.teamListSize ="
							+ GameManager.teamListSize);
			// There is one extra slot because row 0 is always the player.
			String[] teamList = new String[GameManager.teamListSize + 1];
			TeamInfo[] infos = new TeamInfo[GameManager.teamListSize + 1];
			StringBuffer sb = new StringBuffer();
			sb.append(L9Map.player_obj.name);
			if (GameManager.teamListLeader == L9Map.player_obj.uid) {
				sb.append("(队长) ");
			} else {
				sb.append("(队员) ");
			}
			sb.append(L9Map.player_obj.lv);
			sb.append("级");
			sb.append(Consts.STRING_JOB[GameManager.JOB]);
			teamList[0] = sb.toString();

			System.out.println("teamList[0]=============" + teamList[0]);
			// The buffer is emptied and reused for each member row.
			sb.delete(0, sb.length());
			for (int i = 0; i < GameManager.teamListSize; i++) {
				sb.append(GameManager.teamListName[i]);
				if (GameManager.teamListLeader == GameManager.teamListUid[i]) {
					sb.append("(队长) ");
				} else {
					sb.append("(队员) ");
				}
				sb.append(GameManager.teamListLv[i]);
				sb.append("级");
				sb.append(Consts.STRING_JOB[GameManager.teamListJob[i]]);
				// A value of 0 marks a member outside the player's scene, which gets a note on its
				// row.
				if (GameManager.teamListSameScene[i] == 0) {

					sb.append(" 不在同一场景");
				}
				teamList[i + 1] = sb.toString();
				System.out.println("teamList other========" + teamList[i + 1]);
				sb.delete(0, sb.length());
			}
			tempListFrame.init(teamList, null);
		}
	}

	public mImage menu512_3Image;
	private String drawString;

	public void initMenuQuest() {
		try {
			// Any image failing to load drops the rest of this block silently, so later images,
			// including menu512_3Image, can stay null.
			add_ktop = Image.createImage("/menu/addui/ktop.png");
			add_kbottom = Image.createImage("/menu/addui/kbottom.png");
			add_k480 = Image.createImage("/menu/addui/k480.png");
			add_k349 = Image.createImage("/menu/addui/k349.png");
			add_xxk = Image.createImage("/menu/addui/xinxikuang.png");
			add_xxt = Image.createImage("/menu/addui/xinxitiao.png");
			add_rwwzd = Image.createImage("/menu/addui/renwuwenzid.png");
			add_rwwzx = Image.createImage("/menu/addui/renwuwenzix.png");
			add_aniu1 = Image.createImage("/menu/addui/aniu1.png");
			add_aniu2 = Image.createImage("/menu/addui/aniu2.png");
			add_fgt1 = Image.createImage("/menu/addui/fengetiao1.png");
			add_fgt2 = Image.createImage("/menu/addui/fengetiao2.png");
			add_exp = Image.createImage("/menu/addui/exp.png");
			add_xuluanniu = Image.createImage("/menu/addui/xuluanniu.png");
			add_renwuzi = Image.createImage("/menu/addui/add_renwuzi.png");

			menu512_3Image = new mImage(Image
					.createImage("menu/newui/512_3.png"),
					"/menu/newui/512_3.json");
		} catch (Exception e) {
		}
		// The scroll offsets and the frame are reset before the request, so the old quest list is
		// not drawn while waiting.
		quest_offsety2 = 0;
		quest_offsety1 = 0;
		tempQuestFrame.reset();

		// Sends message 141 with a 0 byte and blocks input with the wait dialog until a reply
		// arrives.
		ByteBuffer msg = GameManager
				.createMessage(141);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		selectQuestNew = 0;
		task_contents = null;
		// -1 means no quest is selected yet.
		missionSelectTem = -1;
		renwu_label = 1;
		System.out.println("5555");
		m_nInGameMenuMainTick = 10;
		System.out.println("1111111111111111111111111");
	}

	public int selectQuestNew;
	public int missionSelectTem;
	public int quest_offsety1;
	public int quest_offsety2;

	public int questoffY = 310;
	String name = "饰品";

	public void closeMenuQuest() {
		tempQuestFrame.reset();
		// This resets the offset to 280, not the initial 310.
		questoffY = 280;

		tempListFrame.reset();
		// A null text clears any auto-flipping text rows set up for the quest view.
		initStringRowsAutoFlip(null, 224);
		GameManager.TEMP_BAR_SELECT = 0;
	}

	public void updateMenuQuest() {
		// The countdown stops at 0 and never goes negative.
		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}
		updateDialog();
	}

	public void paintMenuDiBu(Graphics g, Image imgDi, Image imgTop,
			Image imgBottom, Image imgxxt) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawHorizonBar_jnmo(g, imgDi, 0, 0, Consts.SCREEN_WIDTH);
		g.drawImage(imgTop, (Consts.SCREEN_WIDTH >> 1)
				- (imgTop.getWidth() >> 1), 0, 0);
		g.drawImage(imgBottom, (Consts.SCREEN_WIDTH >> 1)
				- (imgBottom.getWidth() >> 1), Consts.SCREEN_HEIGHT
				- imgBottom.getHeight(), 0);
		// A bar 274 px wide centred on the screen (137 = 274 / 2), placed just below the top
		// image.
		drawHorizonBar_jnmo(g, imgxxt, (Consts.SCREEN_WIDTH >> 1) - 137, 0
				+ imgTop.getHeight(), 274);
		// A second bar of the same width, 10 px above the bottom edge of the background image.
		drawHorizonBar_ZhaoYong(g, imgxxt, (Consts.SCREEN_WIDTH >> 1) - 137, 0
				+ imgDi.getHeight() - imgxxt.getHeight() - 10, 274);
	}
}
