package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
	public static GameManager main = null;

	public void initMenuChallengeGod() {
		loadEviImage();
		// Message 206 with sub-code 0 requests the challenge data; sub-codes 1, 2 and 3 are sent
		// by the buttons in the paint method.
		ByteBuffer msg = GameManager.createMessage(206);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		selectItemIndex_cg = 0;
	}

	public void closeMenuChallengeGod() {
		disEviImage();
	}

	public void updateMenuChallengeGod() {
	}

	public void paintMenuChallengeGod(Graphics g, int x, int y) {
		int bomx = 50;
		int bomy = TOP_DIS;
		int prepage, nextpage;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		cls(g);

		drawBagsList_ChallgeGod(g, evilgod, 48, bomy);
		prepage = menu512_2Image.drawJnmoButton(g, "xiangzuo.png", null, 0,
				196, true, 2);
		if (prepage == 1) {
			// The guard tests bagPage_cg but changes bagNextPage_cg, so the page moves only when
			// something else copies bagNextPage_cg into bagPage_cg. Clearing the temp position and
			// the shortcut stops a stale highlight from carrying across pages.
			if (bagPage_cg > 0) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage_cg--;
			}
			System.out.println("max = " + maxPage);
		}
		nextpage = menu512Image.drawJnmoButton(g, "xiangyou.png", null, 752,
				196, true, 2);
		if (nextpage == 1) {
			if (bagPage_cg < maxPage_cg - 1) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage_cg++;
			}

		}
		int bottom_y = Consts.SCREEN_HEIGHT - 96;
		drawHorizonBar_jnmo(g, menu512_12Image, "sx_jnxiaohao.png", bomx,
				bottom_y, 700);
		g.setColor(0x000000);
		g.drawString("剩余次数:" + ms_times, 70, bottom_y + 6, 0);
		g.drawString("(" + ms_money + "钻)", 285, bottom_y + 6, 0);
		int chongzhi = menu512Image.drawJnmoButton(g, "anniu001.png", null,
				200, bottom_y, true, 2);

		// ms_anniuzi.png holds four stacked labels, each a quarter of the image height; the source
		// y picks row 3 for this button. The label is centred on the left half of anniu001.png.
		// For example, with a 200-pixel-wide button and a 60-pixel-wide label, x = ((100 - 60) >>
		// 1) + 200 = 220.
		menu512_14Image.drawRegion(g, "ms_anniuzi.png", 0,
				menu512_14Image.getData("ms_anniuzi.png").getHeight() * 3 / 4
						+ 0, menu512_14Image.getData("ms_anniuzi.png")
						.getWidth(), menu512_14Image
						.getData("ms_anniuzi.png").getHeight() / 4, 0,
				(((menu512Image.getData("anniu001.png").getWidth() / 2) - menu512_14Image
						.getData("ms_anniuzi.png").getWidth()) >> 1) + 200,
				bottom_y
						+ ((menu512Image.getData("anniu001.png").getHeight() - menu512_14Image
								.getData("ms_anniuzi.png").getHeight() / 4) >> 1),
				0);
		if (chongzhi == 1) {
			ByteBuffer msg = GameManager.createMessage(206);
			msg.writeByte(1);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();

		}
		int shilian = menu512Image.drawJnmoButton(g, "anniu001.png", null, 450,
				bottom_y, true, 2);
		menu512_14Image.drawRegion(g, "ms_anniuzi.png", 0,
				menu512_14Image.getData("ms_anniuzi.png").getHeight() * 0 / 4
						+ 0, menu512_14Image.getData("ms_anniuzi.png")
						.getWidth(), menu512_14Image
						.getData("ms_anniuzi.png").getHeight() / 4, 0,
				(((menu512Image.getData("anniu001.png").getWidth() / 2) - menu512_14Image
						.getData("ms_anniuzi.png").getWidth()) >> 1) + 450,
				bottom_y
						+ ((menu512Image.getData("anniu001.png").getHeight() - menu512_14Image
								.getData("ms_anniuzi.png").getHeight() / 4) >> 1),
				0);
		if (shilian == 1) {
			ByteBuffer msg = GameManager.createMessage(206);
			msg.writeByte(3);
			// The trial and sweep requests carry the selected item index, so it must be valid when
			// the button is pressed.
			msg.writeByte(selectItemIndex_cg);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			System.out.println("selectItemIndex_cg" + selectItemIndex_cg);
		}
		// The sweep button is drawn and handled only while the server flag ms_shaodang is set.
		if (ms_shaodang) {
			int sd = menu512Image.drawJnmoButton(g, "anniu001.png", null, 550,
					bottom_y, true, 2);
			menu512_14Image.drawRegion(g, "ms_anniuzi.png", 0,
					menu512_14Image.getData("ms_anniuzi.png").getHeight() / 4
							+ 0, menu512_14Image.getData("ms_anniuzi.png")
							.getWidth(), menu512_14Image.getData(
							"ms_anniuzi.png").getHeight() / 4, 0,
					(((menu512Image.getData("anniu001.png").getWidth() / 2) - menu512_14Image
							.getData("ms_anniuzi.png").getWidth()) >> 1) + 550,
					bottom_y
							+ ((menu512Image.getData("anniu001.png").getHeight() - menu512_14Image
									.getData("ms_anniuzi.png").getHeight() / 4) >> 1),
					0);
			if (sd == 1) {
				ByteBuffer msg = GameManager.createMessage(206);
				msg.writeByte(2);
				msg.writeByte(selectItemIndex_cg);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
		}

		int bailian = menu512Image.drawJnmoButton(g, "anniu001.png", null, 650,
				bottom_y, true, 2);
		menu512_14Image.drawRegion(g, "ms_anniuzi.png", 0,
				menu512_14Image.getData("ms_anniuzi.png").getHeight() * 2 / 4
						+ 0, menu512_14Image.getData("ms_anniuzi.png")
						.getWidth(), menu512_14Image
						.getData("ms_anniuzi.png").getHeight() / 4, 0,
				(((menu512Image.getData("anniu001.png").getWidth() / 2) - menu512_14Image
						.getData("ms_anniuzi.png").getWidth()) >> 1) + 650,
				bottom_y
						+ ((menu512Image.getData("anniu001.png").getHeight() - menu512_14Image
								.getData("ms_anniuzi.png").getHeight() / 4) >> 1),
				0);

		// Opening state 71 sets up the in-game menu and a six-tab label component, and selects tab
		// 6.
		if (bailian == 1) {
			GameManager.showLableBar = true;
			GameManager.changeInGameState((byte) 71);
			Menu.initMenu((byte) 71);
			menu_player_status_closed = 2;
			m_nInGameMenuMainTick = 10;
			main.lCompent = new LabelCompent(20, 14, menu512Image,
					"biaotianbtn.png", menu512Image, "biaotiannzi.png",
					6,
					6);
			main.lCompent.setListener(labelListener);
			main.lCompent
					.setWORD_NUM(6);
			main.lCompent.setIndex(6, true);

		}
		final int drawx = 20;
		final int drawy = L9Consts.SCREEN_HEIGHT
				- menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, drawx, drawy);
	}

	public void initMenuRMB() {
		loadPayImage();
		menuTempState = 0;
		bChongZi = true;
		m_nTempSelect = 0;
		// This -1 is overwritten straight away, so the form opens in state 1 with amount index 0
		// chosen.
		m_nTempSelect3 = -1;
		m_nTempSelect3 = 0;
		menuTempState = 1;
		rmbbuySelect = 0;
		// Message 164 carries no body and shows the wait dialog until the reply arrives.
		ByteBuffer msg = GameManager.createMessage(164);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		initStringRowsAutoFlip(
				"欢迎使用游戏充值功能，充值兑换比例：1人民币可兑换10钻石。有任何问题可以咨询游戏客服，电话:000-00000000 或EMAIL:service@company.example",
				224);
		chongziState = 0;

	}

	public void updateMenuRMB() {
		if (menuTempState == 0) {
			// 主选择菜单
			if (tempListFrame.initFinish()) {
				tempListFrame.updateUIFrame();
				if (GameManager.is_keyCommandOk()) {
					initStringRowsAutoFlip(Consts.CHONGZHI_MIAOSHU_DEFAULT, 224);
					menuTempState = 1;
					m_nTempSelect3 = -1;
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(14);
				}
			}
		} else if (menuTempState == 1) {
			// 充值信息表单选择
			if (GameManager.is_keyPressed(2)
					&& (GameManager.getKeyPressedCode() != 4096)) {
				m_nTempSelect2++;

				// The form cursor is clamped to 0..3 by the up and down keys, so index 4 (submit)
				// is reached only by setting m_nTempSelect2 elsewhere.
				if (m_nTempSelect2 > 3) {
					m_nTempSelect2 = 3;
				}
			} else if (GameManager.is_keyPressed(1)
					&& (GameManager.getKeyPressedCode() != 64)) {
				m_nTempSelect2--;
				if (m_nTempSelect2 < 0) {
					m_nTempSelect2 = 0;
				}
			} else if (GameManager.is_keyCommandOk()) {
			} else if (GameManager.is_keyCommandCancel()) {
				menuTempState = 0;
				m_nTempSelect2 = 0;
				m_nTempSelect3 = -1;
				m_nTempSelect4 = 0;
			}

			// 具体选择逻辑
			if (m_nTempSelect2 == 0) {
				cardNum.update();
			} else if (m_nTempSelect2 == 1) {
				cardPassWord.update();
			} else if (m_nTempSelect2 == 2) {
				if (GameManager.is_keyPressed(8)) {
					m_nTempSelect3++;
					// The amount selection wraps around within the CHONGZHI_MONEY row of the
					// selected pay type. For example, with 4 amounts, right from index 3 goes to 0
					// and left from 0 goes to 3.
					if (m_nTempSelect3 > Consts.CHONGZHI_MONEY[tempListFrame
							.getUIFrameSelectIdx()].length - 1) {
						m_nTempSelect3 = 0;
					}
				} else if (GameManager.is_keyPressed(4)) {
					m_nTempSelect3--;
					if (m_nTempSelect3 < 0) {
						m_nTempSelect3 = (byte) (Consts.CHONGZHI_MONEY[tempListFrame
								.getUIFrameSelectIdx()].length - 1);
					}
				}
			}

			if (m_nTempSelect2 == 3) {
				moneynum.update();
				System.out.println("111");
			} else if (m_nTempSelect2 == 4) {
				if (GameManager.is_keyCommandOk()) {
					if (Consts.CHONGZHI_PAYID[rmbbuySelect] == 9
							|| Consts.CHONGZHI_PAYID[rmbbuySelect] == 5
							|| Consts.CHONGZHI_PAYID[rmbbuySelect] == 6
							|| Consts.CHONGZHI_PAYID[rmbbuySelect] == 7) {
						// 无需卡号和密码
					} else {
						// Card types need a card number and password of at least 2 characters
						// each, plus a chosen amount, before confirmation.
						if (cardNum.getValue().length() < 2) {
							GameManager.initViewInfoTip("请输入正确的卡号");
							return;
						}

						if (cardPassWord.getValue().length() < 2) {
							GameManager.initViewInfoTip("请输入正确的密码");
							return;
						}

						if (m_nTempSelect3 < 0) {
							GameManager.initViewInfoTip("请选择充值卡面额");
							return;
						}
					}
					if (Consts.CHONGZHI_PAYID[rmbbuySelect] == 9) {
						// Pay id 9 is blocked only when no preset amount is chosen and the
						// free-amount field is empty; either one is enough to go on.
						if (m_nTempSelect3 < 0
								&& moneynum.getValue().length() < 1) {
							GameManager.initViewInfoTip("请选择充值卡面额");
							return;
						}
					} else {
						if (m_nTempSelect3 < 0) {
							GameManager.initViewInfoTip("请选择充值卡面额");
							// Card payment types reach this check with m_nTempSelect3 already
							// validated, so this branch only adds a rule for the payment ids that
							// skip card entry.
							return;
						}
					}

					// The duplicate check compares card number, password, pay id and amount with
					// the last order sent. It only matches after a card order has gone out,
					// because only the message-160 branch records the old* fields.
					boolean sameCard = false;
					if ((oldCardNo != null && oldCardPass != null)
							&& (oldCardNo.equals(cardNum.getValue())
									&& oldCardPass.equals(cardPassWord
											.getValue())
									&& oldPayId == Consts.CHONGZHI_PAYID[tempListFrame
											.getUIFrameSelectIdx()] && oldPayAmout == Consts.CHONGZHI_MONEY[tempListFrame
									.getUIFrameSelectIdx()][m_nTempSelect3])) {
						sameCard = true;
					}
					if (!sameCard) {
						if ((Consts.CHONGZHI_PAYID[rmbbuySelect] == 9)
								|| (Consts.CHONGZHI_PAYID[rmbbuySelect] == 5)
								|| (Consts.CHONGZHI_PAYID[rmbbuySelect] == 6)
								|| (Consts.CHONGZHI_PAYID[rmbbuySelect] == 7)) {
							if ((Consts.CHONGZHI_PAYID[rmbbuySelect] == 9)) {
								// A typed amount takes precedence over the preset amount, which is
								// shown only when the field is blank after trim.
								if (moneynum.getValue().trim().length() > 0) {
									System.out.println("xxxxxxxxxxxxxx");
									createYesNoDialog(
											Consts.CHONGZHI_NAME[tempListFrame
													.getUIFrameSelectIdx()]
													+ "|面额:"
													+ moneynum.getValue().trim()
													+ "元(重要)", "确认并提交吗?");
									// State 2 waits for the yes/no dialog; the order is sent from
									// state 2, never straight from this key press.
									menuTempState = 2;
								} else {
									System.out.println("vvvvvvvvvvvvvvv");
									createYesNoDialog(
											Consts.CHONGZHI_NAME[tempListFrame
													.getUIFrameSelectIdx()]
													+ "|面额:"
													+ Consts.CHONGZHI_MONEY[tempListFrame
															.getUIFrameSelectIdx()][m_nTempSelect3]
													+ "元(重要)", "确认并提交吗?");
									menuTempState = 2;
								}
							} else {
								createYesNoDialog(
										Consts.CHONGZHI_NAME[tempListFrame
												.getUIFrameSelectIdx()]
												+ "|面额:"
												+ Consts.CHONGZHI_MONEY[tempListFrame
														.getUIFrameSelectIdx()][m_nTempSelect3]
												+ "元(重要)", "确认并提交吗?");
								menuTempState = 2;
							}
						} else {
							createYesNoDialog(
									Consts.CHONGZHI_NAME[tempListFrame
											.getUIFrameSelectIdx()]
											+ "|卡号:"
											+ cardNum.getValue()
											+ "|密码:"
											+ cardPassWord.getValue()
											+ "|面额:"
											+ Consts.CHONGZHI_MONEY[tempListFrame
													.getUIFrameSelectIdx()][m_nTempSelect3]
											+ "元(重要)", "确认并提交吗?");
							menuTempState = 2;
						}
					} else {
						GameManager.initViewInfoTip("不要重复提交相同订单");
					}
				}
			}
		} else if (menuTempState == 2) {
			// m_nDialogState 0 is taken to mean the dialog has closed. Whatever the answer, the
			// flow returns to the form in state 1.
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					if (m_nDialogReturnSelect == 0) {// yes
						System.out
								.println("Consts.CHONGZHI_PAYID[rmbbuySelect] ="
										+ Consts.CHONGZHI_PAYID[rmbbuySelect]);
						// Pay ids 5, 6 and 7 pay by SMS, using the content and number tables
						// indexed by the list selection and the chosen amount. Pay id 9 sends
						// nothing from here.
						if (Consts.CHONGZHI_PAYID[rmbbuySelect] == 5
								|| Consts.CHONGZHI_PAYID[rmbbuySelect] == 6
								|| Consts.CHONGZHI_PAYID[rmbbuySelect] == 7) {
							// 发短信
							String content = Consts.CHONGZHI_SMSCONTANT[tempListFrame
									.getUIFrameSelectIdx()][m_nTempSelect3];
							SMSFee
									.sendSMS(
											content,
											Consts.CHONGZHI_SMS[tempListFrame
													.getUIFrameSelectIdx()]);
						} else if (Consts.CHONGZHI_PAYID[rmbbuySelect] == 9) {
							System.out.println("yyyyyyyyyyyyyyyyyyyyyyyyyyyy");
						} else {
							ByteBuffer msg = GameManager
									.createMessage(160);
							msg
									.writeByte(Consts.CHONGZHI_PAYID[tempListFrame
											.getUIFrameSelectIdx()]);
							msg.writeUTF(cardNum.getValue());
							msg.writeUTF(cardPassWord.getValue());
							msg
									.writeInt(Consts.CHONGZHI_MONEY[tempListFrame
											.getUIFrameSelectIdx()][m_nTempSelect3]);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();

							// The submitted order is remembered so the same card cannot be sent
							// twice in a row. Resetting m_nTempSelect3 to -1 makes the user pick
							// the amount again.
							oldPayId = Consts.CHONGZHI_PAYID[tempListFrame
									.getUIFrameSelectIdx()];
							oldCardNo = cardNum.getValue();
							oldCardPass = cardPassWord.getValue();
							oldPayAmout = Consts.CHONGZHI_MONEY[tempListFrame
									.getUIFrameSelectIdx()][m_nTempSelect3];

							m_nTempSelect3 = -1;
						}
					}
				}
				menuTempState = 1;
			}
		}
	}

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_12Image;
	public mImage menu512_14Image;
	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int menu_player_status_closed = -1;
	public static int TOP_DIS;
	public static boolean bShowShortCut;
	public static UiListFrame tempListFrame;
	public static byte menuTempState;
	public static byte m_nInGameMenuMainTick;
	public static byte m_nTempSelect;
	public static byte m_nTempSelect2;
	public static byte m_nTempSelect3;
	public static byte m_nTempSelect4;
	public static Evilgod[] evilgod;
	public static short ms_money;
	public static byte ms_times;
	public static boolean ms_shaodang;
	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	int maxPage;
	int bagPage_cg;// bag page
	int bagNextPage_cg;// for temp page
	int maxPage_cg;// max page
	int selectItemIndex_cg;// the represent current select item index,0 start.
	public static byte oldPayId;
	public static String oldCardNo;
	public static String oldCardPass;
	public static short oldPayAmout;
	public static StringInput cardNum;
	public static StringInput cardPassWord;
	public static StringInput moneynum;
	public static boolean bChongZi;
	public static int chongziState;
	int rmbbuySelect;

}
