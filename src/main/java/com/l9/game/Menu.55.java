package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	/**
	 * Vertical padding that centres one line of text in a 25-pixel row. For example, a 15-pixel
	 * font gives (25-15)>>1 = 5. A font taller than 25 gives 0, never a negative offset.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25
			- L9GameUtil.FONT_HEIGHT) < 0 ? 0 : ((25 - L9GameUtil.FONT_HEIGHT) >> 1);

	/**
	 * 菜单临时变量
	 */
	public static UiListFrame tempListFrame;
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;

	public static byte m_nTempSelect;
	public static byte m_nTempSelect2;
	public static byte m_nTempSelect3;
	public static byte m_nTempSelect4;

	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public static byte oldPayId;
	public static String oldCardNo;
	public static String oldCardPass;
	public static short oldPayAmout;

	public static StringInput cardNum;
	public static StringInput cardPassWord;
	public static String menuTempInputString;

	String name = "饰品";

	/**
	 * 充值相关
	 */

	// Draws a label background: the left cap, a one-pixel column stretched across the middle, and the mirrored right cap
	public void paintTopLableBgNew(Graphics g, Image img, int x, int y, int width) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int w = img.getWidth();
		int h = img.getHeight();

		// Number of one-pixel columns between the two caps. If width is not more than twice the
		// image width, this is zero or negative and the loop draws nothing.
		int num = width - w * 2;

		g.drawRegion(img, 0, h / 2, w, h / 2, 0, x, y, Graphics.TOP | Graphics.LEFT);

		for (int i = 0; i < num; i++) {
			g.drawRegion(img, 0, 0, 1, h / 2, 0, x + w + i, y, Graphics.TOP | Graphics.LEFT);
		}
		// Transform 2 mirrors the left cap horizontally, so the right end reuses the same image
		// region.
		g.drawRegion(img, 0, h / 2, w, h / 2, 2, x + width - w, y, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
	}

	public void drawFILLBG(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x28426C);
		g.fillRect(x, y, w, h);

	}

	/**
	 * 菜单-充值
	 */
	public void initMenuChongZhi() {
		// Without the list of top-up methods, the method sends a request and shows the wait
		// dialog, and the list frame is left for the reply to fill. Otherwise it reuses the cached
		// names.
		if (Consts.CHONGZHI_NAME == null) {
			ByteBuffer msg = GameManager.createMessage(164);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		} else {
			tempListFrame.init(Consts.CHONGZHI_NAME, null);
		}
		m_nTempSelect = 0;
		m_nTempSelect2 = 0;
		// -1 means no denomination is chosen yet. updateMenuChongZhi and paintMenuChongZhi both
		// check for this.
		m_nTempSelect3 = -1;
		m_nTempSelect4 = 0;
		menuTempState = 0;
		Menu.initStringRowsAutoFlip("欢迎使用游戏充值功能，充值兑换比例：1人民币可兑换10钻石。有任何问题可以咨询游戏客服，电话:000-00000000 或EMAIL:service@support.example", 224);
	}

	public void colseMenuChongZhi() {
		tempListFrame.reset();
		cardNum.reset();
		cardPassWord.reset();
		oldCardNo = null;
		oldCardPass = null;
		oldPayAmout = 0;
		oldPayId = 0;
	}

	public void updateMenuChongZhi() {
		if (menuTempState == 0) {
			if (tempListFrame.initFinish()) {
				tempListFrame.updateUIFrame();
				if (GameManager.is_keyCommandOk()) {
					Menu.initStringRowsAutoFlip(Consts.CHONGZHI_MIAOSHU_DEFAULT, 224);
					menuTempState = 1;
					m_nTempSelect3 = -1;
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(14);
				}
			}
		} else if (menuTempState == 1) {

			// Keys 2 and 1 move between the four input rows: 0 is the card number, 1 the password,
			// 2 the amount and 3 the submit button. The key codes 4096 and 64 are left out, so
			// those keys do not move the row.
			if (GameManager.is_keyPressed(2) && GameManager.getKeyPressedCode() != 4096) {
				m_nTempSelect2++;
				if (m_nTempSelect2 > 3) {
					m_nTempSelect2 = 3;
				}
			} else if (GameManager.is_keyPressed(1) && GameManager.getKeyPressedCode() != 64) {
				m_nTempSelect2--;
				if (m_nTempSelect2 < 0) {
					m_nTempSelect2 = 0;
				}
			} else if (!GameManager.is_keyCommandOk() && GameManager.is_keyCommandCancel()) {
				menuTempState = 0;
				m_nTempSelect2 = 0;
				m_nTempSelect3 = -1;
				m_nTempSelect4 = 0;
			}

			if (m_nTempSelect2 == 0) {
				cardNum.update();
			} else if (m_nTempSelect2 == 1) {
				cardPassWord.update();
			} else if (m_nTempSelect2 == 2) {
				if (GameManager.is_keyPressed(8)) {
					m_nTempSelect3++;
					// Steps forward through the denominations of the selected card type and wraps
					// to 0 past the last one; the list is indexed by the payment method currently
					// selected in tempListFrame.
					if (m_nTempSelect3 > Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()].length - 1) {
						m_nTempSelect3 = 0;
					}
				} else if (GameManager.is_keyPressed(4)) {
					m_nTempSelect3--;
					if (m_nTempSelect3 < 0) {
						// Wraps backwards to the last denomination. Starting from -1 (nothing
						// chosen), one press left gives -2, which is below 0 and so lands on the
						// last entry.
						m_nTempSelect3 = (byte) (Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()].length - 1);
					}
				}
			} else if (m_nTempSelect2 == 3) {
				if (GameManager.is_keyCommandOk()) {
					if (cardNum.getValue().length() < 2) {
						GameManager.initViewInfoTip("请输入正确的卡号");
					} else if (cardPassWord.getValue().length() < 2) {
						GameManager.initViewInfoTip("请输入正确的密码");
					} else if (m_nTempSelect3 < 0) {
						GameManager.initViewInfoTip("请选择充值卡面额");
					} else {
						boolean sameCard = false;
						// A request is a duplicate only if card number, password, payment id and
						// amount all match the last one sent, so changing any one of them allows
						// the user to resend.
						if (oldCardNo != null && oldCardPass != null) {
							if (oldCardNo.equals(cardNum.getValue()) && oldCardPass.equals(cardPassWord.getValue())
									&& oldPayId == Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()] && oldPayAmout == Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3]) {
								sameCard = true;
							}
						}
						if (sameCard == false) {
							createYesNoDialog(Consts.CHONGZHI_NAME[tempListFrame.getUIFrameSelectIdx()] + "|卡号:" + cardNum.getValue() + "|密码:" + cardPassWord.getValue()
									+ "|面额:" + Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3] + "元(重要)", "确认并提交吗?");
							menuTempState = 2;
						} else {
							GameManager.initViewInfoTip("不要重复提交相同订单");
						}
					}
				}
			}
		} else if (menuTempState == 2) {// dialog

			// Acts only once the dialog has closed. Any closing, confirmed or not, returns to the
			// input form in state 1.
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					// Option 0 is the confirm choice. The message goes out as payment id, card
					// number, password and amount, in that order, and the fields are read back in
					// that same order.
					if (m_nDialogReturnSelect == 0) {
						ByteBuffer msg = GameManager.createMessage(160);
						msg.writeByte(Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()]);
						msg.writeUTF(cardNum.getValue());
						msg.writeUTF(cardPassWord.getValue());
						msg.writeInt(Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3]);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

						// Keeps the values just sent so the duplicate check can reject an
						// identical request. colseMenuChongZhi clears them, so reopening the menu
						// allows the same card again.
						oldPayId = Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()];
						oldCardNo = cardNum.getValue();
						oldCardPass = cardPassWord.getValue();
						oldPayAmout = Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3];

						// Clears the chosen amount after sending, so a second submit needs a new
						// denomination choice.
						m_nTempSelect3 = -1;
					}
				}
				menuTempState = 1;
			}
		}

	}

	public void paintMenuChongZhi(Graphics g) {
		int w = 240;
		int h = 320;
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = (Consts.SCREEN_HEIGHT - h) >> 1;
		if (menuTempState == 0) {

			int tmpX = x;
			int tmpY = y;
			int tmpW = w;
			int tmpH = h;
			drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);

			tmpX = x + 8;
			tmpY = y + 8;
			tmpW = 224;
			tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

			g.setColor(0xffffff);
			String name = "请选择充值方式";
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawString(name, tmpX + (tmpW >> 1),
					tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
							| Graphics.HCENTER);
			tmpY += 33;

			// The list height is rounded down to whole 25-pixel rows. The space left is what
			// remains of the 320-pixel panel after a 50-pixel description box and 16 pixels of
			// margin.
			int listsize = (320 - tmpY - 50 - 16) / 25;
			tmpH = listsize * 25;
			if (tempListFrame.initFinish()) {
				if (!tempListFrame.isNullList()) {
					tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH, true);
				}
				tmpY += tmpH + 8;
				tmpH = 50;
				fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0, 0);
				drawStringRowsAutoFlip(g, tmpX, tmpY, tmpW, tmpH, 0xffffff);
			}
		} else if (menuTempState == 1 || menuTempState == 2) {
			int tmpX = x;
			int tmpY = y;
			int tmpW = w;
			int tmpH = h;
			drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);

			tmpX = x + 8;
			tmpY = y + 8;
			tmpW = 224;
			tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.setColor(0xffffff);
			// States 1 and 2 index CHONGZHI_NAME by the selected list row, so the list must
			// already be loaded before these states are entered.
			String name = Consts.CHONGZHI_NAME[tempListFrame.getUIFrameSelectIdx()];
			g.drawString(name, tmpX + (tmpW >> 1),
					tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
							| Graphics.HCENTER);
			tmpY += tmpH;

			g.drawString("请输入充值卡卡号:", tmpX, tmpY
					+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
					| Graphics.LEFT);
			tmpY += 25;
			cardNum.paint(g, tmpX, tmpY, tmpW, 34, m_nTempSelect2 == 0);
			if (m_nTempSelect2 == 0) {
				GameManager.drawHand(g, tmpX - 10, tmpY + 10, true);
			}
			tmpY += 25;

			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.setColor(0xffffff);
			g.drawString("请输入充值卡密码:", tmpX, tmpY
					+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
					| Graphics.LEFT);
			tmpY += 25;
			cardPassWord.paint(g, tmpX, tmpY, tmpW, 34, m_nTempSelect2 == 1);
			if (m_nTempSelect2 == 1) {
				GameManager.drawHand(g, tmpX - 10, tmpY + 10, true);
			}
			tmpY += 25;
			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawString("选择充值卡面额(重要):", tmpX, tmpY
					+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
					| Graphics.LEFT);
			tmpY += 25;
			g.setColor(0x000000);
			// Black box behind the amount text; its 112-pixel width matches the ±56 offsets of the
			// arrows drawn below.
			g.fillRect(tmpX + (tmpW >> 1) - 56, tmpY, 112, tmpH);
			g.setColor(0xffffff);
			if (m_nTempSelect3 < 0) {
				g.drawString("面额:未选择", tmpX + (tmpW >> 1), tmpY
						+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
						| Graphics.HCENTER);
			} else {
				g.drawString("面额:"
						+ (int) Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3]
						+ "元", tmpX + (tmpW >> 1), tmpY
						+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (m_nTempSelect2 == 2) {
				// The arrows shift one pixel on alternate ticks, which makes them blink.
				L9GameUtil.drawArrow(g,
						tmpX + (tmpW >> 1) - 56 - 10 - (GameManager.m_nMainTick & 1), tmpY + 12, 6, 0, 0xffffff);
				L9GameUtil.drawArrow(g,
						tmpX + (tmpW >> 1) + 56 + 10 + (GameManager.m_nMainTick & 1), tmpY + 12, 2, 0, 0xffffff);
				GameManager.drawHand(g, tmpX - 10, tmpY + 10, true);
			}
			tmpY += 33;
			boolean z = m_nTempSelect2 == 3;
			String str1 = "确认提交";
			Menu.drawMenuButton4(g, (tmpX + (tmpW >> 1)), tmpY, Graphics.HCENTER, str1, z);
			tmpY += 33;

			tmpH = 75;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0, 0);
			drawStringRowsAutoFlip(g, tmpX, tmpY, tmpW, tmpH, 0xffffff);

			// The confirm dialog is painted last, so it covers the form behind it.
			if (menuTempState == 2) {
				drawDialog(g);
			}
		}
	}

	public void initMenuChongZhiCmcc() {
		GameManager.titleState = 22;
	}

	public void closeMenuChongZhiCmcc() {
	}

	public void updateMenuChongZhiCmcc() {

	}

	public void paintMenuChongZhiCmcc(Graphics g) {
		GameManager.paintCmccZhuanQu(g, false);
	}

	public void initMenuRank() {
		tempListFrame.reset();
		if (GameManager.rankTypeListSize > 0) {
			tempListFrame.init(GameManager.rankTypeListName, null);
		} else {
			ByteBuffer msg = GameManager.createMessage(150);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		System.out.println("Menu.initMenuRank()11");
	}

	/**
	 * Opens the rank menu straight at one rank type, skipping the type list. menuTempState is set
	 * to 1 here, after initMenu2, so this value is the one that stays.
	 */
	public void initMenuRank(int type) {
		initMenu2((byte) 23);
		ByteBuffer msg = GameManager.createMessage(151);
		System.out.println("Menu.initMenuRank() =" + type);
		msg.writeByte(type);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		GameManager.rankTypeListSelect = type;
		menuTempState = 1;
		tempListFrame.reset();
	}

	public void closeMenuRank() {
		tempListFrame.reset();
	}

	public void updateMenuRank() {
		if (menuTempState == 0) {
			tempListFrame.updateUIFrame();
			if (GameManager.is_keyCommandOk()) {
				int select = tempListFrame.getUIFrameSelectIdx();
				System.out.println("select =" + select);
				if (select >= 0) {
					ByteBuffer msg = GameManager.createMessage(151);
					// The request carries the server id of the chosen type, but rankTypeListSelect
					// keeps the row index, because the title is read by index from
					// rankTypeListName.
					msg.writeByte(GameManager.rankTypeListId[select]);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					GameManager.rankTypeListSelect = select;
					menuTempState = 1;
					tempListFrame.reset();
				}
			} else if (GameManager.is_keyCommandCancel()) {
				changeInGameMenuState(14);
			}
		} else if (menuTempState == 1) {
			if (menuTempState2 == 0) {
				tempListFrame.updateUIFrame();
				if (GameManager.is_keyCommandCancel()) {
					// Cancel goes back to the type list only if a list of types exists. When the
					// ranking was opened directly with no type list, cancel closes the whole menu.
					if (GameManager.rankTypeListName != null) {
						tempListFrame.init(GameManager.rankTypeListName, null);
						menuTempState = 0;
					} else {
						closeMenu();
					}
				} else if (GameManager.is_keyCommandOk()) {
					if (!tempListFrame.isNullList()) {
						tempListFrame.getUIFrameSelectIdx();
						// Rank type 0 offers only a details action, which sends message 111. Other
						// types offer viewing the profile or adding a friend.
						if (GameManager.rankTypeListSelect == 0) {
							createSelectDialog(new String[] { "查看详情" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
							menuTempState2 = 2;
						} else {
							createSelectDialog(new String[] { "查看资料", "加为好友" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
							menuTempState2 = 1;
						}
					}

				}
			} else if (menuTempState2 == 1) {
				if (m_nDialogState == 0) {
					// -1 means the dialog closed with no choice made, and the list simply becomes
					// active again.
					if (m_nDialogReturnSelect != -1) {
						int select = tempListFrame.getUIFrameSelectIdx();
						if (m_nDialogReturnSelect == 0) {
							ByteBuffer msg = GameManager.createMessage(10);
							// select is the row in the displayed ranking and must stay within the
							// bounds of rankListUid.
							msg.writeInt(GameManager.rankListUid[select]);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						} else if (m_nDialogReturnSelect == 1) {
							ByteBuffer msg = GameManager.createMessage(86);
							msg.writeInt(GameManager.rankListUid[select]);
							GameManager.client.sendIndexAdd(msg);
							menuTempState2 = 0;
						}
					} else {
						menuTempState2 = 0;
					}
				}

			} else if (menuTempState2 == 2) {
				if (m_nDialogState == 0) {
					if (m_nDialogReturnSelect != -1) {
						int select = tempListFrame.getUIFrameSelectIdx();
						if (m_nDialogReturnSelect == 0) {
							ByteBuffer msg = GameManager.createMessage(111);
							msg.writeInt(GameManager.rankListUid[select]);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}
					} else {
						menuTempState2 = 0;
					}
				}
			}
		}
	}

	public void paintMenuRank(Graphics g) {
		if (menuTempState == 0) {
			int tmpX = (Consts.SCREEN_WIDTH >> 1) - 120;
			int tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160;
			int tmpW = 240;
			int tmpH = 320;
			drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);

			tmpX += 8;
			tmpY += 8;
			tmpW = 224;
			tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

			g.setColor(0xffffff);
			String name = "选择排行榜";
			g.drawString(name, tmpX + (tmpW >> 1),
					tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
							| Graphics.HCENTER);
			tmpY += 33;

			tmpH = 270;
			// 270/25 gives 10 rows, so the list area is 250 pixels high.
			int listsize = tmpH / 25;
			tmpH = listsize * 25;
			if (tempListFrame.initFinish()) {
				if (tempListFrame.isNullList()) {
					g.setColor(0xffffff);
					g.drawString("暂无排行榜", tmpX + (tmpW >> 1), tmpY + (tmpH >> 1)
							- L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.HCENTER);
				} else {
					tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH, true);
				}
			}
		} else if (menuTempState == 1) {
			int tmpX = (Consts.SCREEN_WIDTH >> 1) - 120;
			int tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160;
			int tmpW = 240;
			int tmpH = 320;
			drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);

			tmpX += 8;
			tmpY += 8;
			tmpW = 224;
			tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

			g.setColor(0xffffff);
			String name;
			// With no list of types, there is no type name to show, so a fixed title is used.
			if (GameManager.rankTypeListName == null) {
				name = "人头耻辱柱";
			} else {
				name = GameManager.rankTypeListName[GameManager.rankTypeListSelect];
			}
			g.drawString(name, tmpX + (tmpW >> 1),
					tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP
							| Graphics.HCENTER);
			tmpY += 33;

			tmpH = 270;
			int listsize = tmpH / 25;
			tmpH = listsize * 25;
			if (tempListFrame.initFinish()) {
				if (tempListFrame.isNullList()) {
					g.setColor(0xffffff);
					g.drawString("无信息", tmpX + (tmpW >> 1), tmpY + (tmpH >> 1)
							- L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.HCENTER);
				} else {
					tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH, true);
				}
				drawDialog(g);
			}
		}
	}

	public void initMenuMail() {
		menuTempInputString = null;
		menuTempStateTick = 10;
	}

	public void closeMenuMail() {
		menuTempStateTick = 0;
	}

}
