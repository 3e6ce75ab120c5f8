package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public mImage menu512Image;
	
	public mImage menu512_2Image;
	public mImage menu512_5Image;
	public mImage menu512_8Image;

	public Bag rmbSelectbag;

	public static UiListFrame tempListFrame;

	public static Bag selectNumBag;

	public static String[] rmbShopName;

	public static long rmbStartTime;

	public static int rmbTime;

	public static boolean bChongZi;

	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = ((25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT) >> 1);

	public static int temp_cdl_x = 0;

	public static int temp_cdl_y = 0;

	public static int menu_close_rmb_shop = 0;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState;

	public static byte menuTempState2;

	public static int menuTempStateTick;

	public static boolean isMenuStateCanChange;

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

	public static byte[] rmbShopId;
	
	public static byte viewShopId;
	
	public static byte viewShopMoneyType;

	LabelCompent rmbLabelCompent;

	String name = "饰品";

	SubMenuButton rmbMenuButton;

	int rmbbuySelect;

	LabelListener rmblLabelListener;

	int rmblistOffsety;

	/**
	 * Opens the shop: resets the list, asks the server for the shop list with message 202 carrying
	 * byte 4, and shows the wait dialog until the reply arrives. menu_close_rmb_shop is set to 2
	 * and the slide-in tick to 10.
	 */
	public void initMenuRMBShop() {
		m_nTempSelect = 0;
		menuTempState2 = 1;
		tempItemFrame[0].reset();
		rmblistOffsety = 92;
		rmbMenuButton.reset();
		bChongZi = false;
		menu_close_rmb_shop = 2;
		ByteBuffer tmpMsg = GameManager.createMessage(202);
		tmpMsg.writeByte(4);
		GameManager.client.sendIndexAdd(tmpMsg);
		GameManager.showWaitDialog();
		temp_cdl_x = -1;
		temp_cdl_y = -1;
		rmbbuySelect = 0;
		menuTempStateTick = 10;
		rmbLabelCompent = new LabelCompent(43, 5, menu512Image, "biaotianbtn.png", menu512_5Image, "sc_bt.png", 6, 6);
		rmbLabelCompent.setDrawType(1);
		rmbLabelCompent.setIndex(0);
		rmbLabelCompent.setWORD_NUM(6);
		rmbLabelCompent.setListener(rmblLabelListener);

	}

	public void closeMenuRMBShop() {
		menuTempStateTick = 0;
		viewShopId=0;
		viewShopMoneyType=0;
		resetTempItemFrame();
		initItemDescription(null, null);
	}

	/**
	 * Two flows share this method. With bChongZi set it runs the top-up form; otherwise it runs
	 * the shop, which only runs once rmbShopId has arrived from the server.
	 */
	public void updateMenuRMBShop() {
		if (bChongZi) {
			if (menuTempState == 0) {
				if (tempListFrame.initFinish()) {
					tempListFrame.updateUIFrame();
					if (GameManager.is_keyCommandOk()) {
						// Confirming a top-up type moves to the form with no amount chosen;
						// m_nTempSelect3 of -1 means no amount picked yet.
						initStringRowsAutoFlip(Consts.CHONGZHI_MIAOSHU_DEFAULT, 224);
						menuTempState = 1;
						m_nTempSelect3 = -1;
					} else if (GameManager.is_keyCommandCancel()) {
						changeInGameMenuState(14);
					}
				}
			} else if (menuTempState == 1) {
				// Rows 0 to 3 are card number, password, amount and submit. Key codes 4096 and 64
				// are excluded so the same physical key can serve inside a text field without also
				// moving the row.
				if ((GameManager.is_keyPressed(2)) && GameManager.getKeyPressedCode() != 4096) {
					m_nTempSelect2++;
					if (m_nTempSelect2 > 3) {
						m_nTempSelect2 = 3;
					}
				} else if ((GameManager.is_keyPressed(1)) && GameManager.getKeyPressedCode() != 64) {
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
				// Only the focused row takes input, so typing never reaches both text fields at
				// once.
				if (m_nTempSelect2 == 0) {
					cardNum.update();
				} else if (m_nTempSelect2 == 1) {
					cardPassWord.update();
				} else if (m_nTempSelect2 == 2) {
					if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3++;
						// Amounts wrap around at both ends, and the bound is the amount list of
						// the top-up type chosen in the list frame.
						if (m_nTempSelect3 > Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()].length - 1) {
							m_nTempSelect3 = 0;
						}
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3--;
						if (m_nTempSelect3 < 0) {
							m_nTempSelect3 = (byte) (Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()].length - 1);
						}
					}
				} else if (m_nTempSelect2 == 3) {
					if (GameManager.is_keyCommandOk()) {
						// Number and password need at least two characters each, and an amount
						// must be picked, before the confirm dialog is built.
						if (cardNum.getValue().length() < 2) {
							GameManager.initViewInfoTip("请输入正确的卡号");
						} else if (cardPassWord.getValue().length() < 2) {
							GameManager.initViewInfoTip("请输入正确的密码");
						} else if (m_nTempSelect3 < 0) {
							GameManager.initViewInfoTip("请选择充值卡面额");
						} else {
							//判断此次提交是否和上次一模一样,重复构造订单
							boolean bSame = false;
							// A submission is refused when number, password, pay id and amount all
							// equal the last sent order. The old values stay null until the first
							// send, so the first order always passes.
							if (oldCardNo != null && oldCardPass != null) {
								if (oldCardNo.equals(cardNum.getValue())
										&& oldCardPass.equals(cardPassWord.getValue())
										&& oldPayId == Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()]
										&& (oldPayAmout == Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3])
									) {
									bSame = true;
								}
							}
							if (bSame == false) {
								createYesNoDialog(Consts.CHONGZHI_NAME[tempListFrame.getUIFrameSelectIdx()] + "|卡号:" + cardNum.getValue()
										+ "|密码:" + cardPassWord.getValue() + "|面额:" + Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3] + "元(重要)", "确认并提交吗?");
								menuTempState = 2;
							} else {
								GameManager.initViewInfoTip("不要重复提交相同订单");
							}
						}
					}
				}
			} else if (menuTempState == 2) {
				// Waits for the yes/no dialog to close. Choice 0 sends message 160 (pay id,
				// number, password, amount) and records it for the duplicate check. Any outcome
				// returns to the form.
				if (m_nDialogState == 0) {
					if (m_nDialogReturnSelect != -1) {
						if (m_nDialogReturnSelect == 0) {

							ByteBuffer tmpMsg = GameManager.createMessage(160);
							tmpMsg.writeByte(Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()]);
							tmpMsg.writeUTF(cardNum.getValue());
							tmpMsg.writeUTF(cardPassWord.getValue());
							tmpMsg.writeInt(Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3]);
							GameManager.client.sendIndexAdd(tmpMsg);
							GameManager.showWaitDialog();

							//记录下这次的支付数据
							oldPayId = Consts.CHONGZHI_PAYID[tempListFrame.getUIFrameSelectIdx()];
							oldCardNo = cardNum.getValue();
							oldCardPass = cardPassWord.getValue();
							oldPayAmout = Consts.CHONGZHI_MONEY[tempListFrame.getUIFrameSelectIdx()][m_nTempSelect3];
							// Clearing the amount forces a new pick before the next submit.
							m_nTempSelect3 = -1;
						}
					}
					menuTempState = 1;
				}
			}

		} else {
			if (rmbShopId != null) {

				// Counts rmbTime down once per elapsed second. rmbStartTime moves by exactly 1000
				// so a late frame does not lose time. Reaching zero asks the server again with
				// message 203.
				if (rmbTime > 0) {
					if (System.currentTimeMillis() - rmbStartTime >= 1000) {
						rmbTime--;
						rmbStartTime += 1000;
						if (rmbTime == 0) {
							ByteBuffer tmpMsg = GameManager.createMessage(203);
							GameManager.client.sendIndexAdd(tmpMsg);
							tmpMsg.writeByte(0);
							GameManager.showWaitDialog();
						}
					}
				}

				// State 0 is the shop list and state 1 is the item grid of one shop. Selecting a
				// shop sends message 27 with its id and waits for the items.
				if (menuTempState2 == 0) {
					if (menuTempStateTick > 0) {
						menuTempStateTick--;
					}
					if (GameManager.is_keyPressed(2)) {
						// The index is clamped to the shop list, not wrapped.
						if (m_nTempSelect < rmbShopId.length - 1) {
							m_nTempSelect++;
						}
					} else if (GameManager.is_keyPressed(1)) {
						if (m_nTempSelect > 0) {
							m_nTempSelect--;
						}
					} else if (GameManager.is_keyCommandOk()) {
						menuTempState2 = 1;
						tempItemFrame[0].reset();
						ByteBuffer tmpMsg = GameManager.createMessage(27);
						tmpMsg.writeByte(rmbShopId[m_nTempSelect]);
						GameManager.client.sendIndexAdd(tmpMsg);
						GameManager.showWaitDialog();

					} else if (GameManager.is_keyCommandCancel()) {
						changeInGameMenuState(14);
					}
				} else if (menuTempState2 == 1) {
					if (menuTempState == 0) {
						int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
						tempItemFrame[0].updateItemUIFrame();
						int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
						// The description is rebuilt only when the grid selection moves, not on
						// every frame.
						if (oldidx != idx) {
							initItemDescription(tempItemFrame[0].getItemUIFrameSelectBag(), null);
						}
						if (GameManager.is_keyCommandOk()) {
							// A buy/details menu only opens for a loaded item; a null bag or a
							// negative id is ignored.
							if (rmbSelectbag != null && rmbSelectbag.id >= 0) {
								createSelectDialog(new String[] { "购买", "物品详情" }, (L9GameUtil.FONT_WIDTH << 2) + 130);
								changeTempState(1);
							}
						} else if (GameManager.is_keyCommandCancel()) {
							menuTempState2 = 0;
							resetTempItemFrame();
						}
					} else if (menuTempState == 1) {
						if (getDialogState() == 0) {
							if (getDialogSelect() != -1) {
								Bag bag = rmbSelectbag;
								if (m_nDialogReturnSelect == 0) {
										// Largest count the player can afford. A price of 0 allows
										// 99. For example, with money type 0, MONEY 250 and price
										// 30, the limit is 250 / 30 = 8. A money type other than 0
										// or 1 leaves 0, which leads to the not-enough dialog.
										int nCanBuyMax = 0;
										int nMoneyType = bag.moneyType;
										int nPrice = bag.itemPrice;
										if(nPrice == 0)
										{
											nCanBuyMax = 99;
										}else if(nMoneyType == 0)
										{
											nCanBuyMax = GameManager.MONEY / nPrice;
										}else if(nMoneyType == 1)
										{
											nCanBuyMax = GameManager.DUMMY / nPrice;
										}
										
										if(nCanBuyMax == 0)
										{
											createInfoDialog(Consts.STRING_MONEY_TYPE[nMoneyType] + "不够，无法购买");
											changeTempState(3);
										}else{			
											createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, nCanBuyMax,nMoneyType,nPrice);
											selectNumBag = bag;
											changeTempState(2);
										}
								} else if (m_nDialogReturnSelect == 1) {
									ByteBuffer tmpMsg = GameManager.createMessage(28);
									tmpMsg.writeInt(bag.id);
									GameManager.client.sendIndexAdd(tmpMsg);
									GameManager.showWaitDialog();
									menuTempState = 20;

								}
							} else {
								changeTempState(0);
							}
						}
					} else if (menuTempState == 2) {
						if (getDialogState() == 0) {

							// The dialog returns the chosen count. Zero or less means cancel, so
							// nothing is sent.
							if (getDialogSelect() > 0) {
								Bag bag = rmbSelectbag;
								int num = getDialogSelect();
								int id = bag.id;
								int price = bag.itemPrice;
								System.out.println("shopping num = " + id + "price = " + price);
								
								//添加购买物品请求
								ByteBuffer tmpMsg = GameManager.createMessage(29);
								tmpMsg.writeByte(viewShopId);
								tmpMsg.writeInt(id);
								tmpMsg.writeByte(num);
								GameManager.client.sendIndexAdd(tmpMsg);
								
								GameManager.showWaitDialog();
							}
							changeTempState(0);
						}
					} else if (menuTempState == 3) {
						if (getDialogState() == 0) {
							changeTempState(0);
						}
					} else if (menuTempState == 20) {
						if (getDialogState() == 0) {
							changeTempState(0);
						}
					}
				}
			}
		}
	}

	/**
	 * The panel is fixed at 240 by 320 and centred, so x or y go negative on screens smaller than
	 * that.
	 */
	public void paintMenuRMBShop(Graphics g) {

		//界面恒宽恒高

		if (rmbShopId != null) {
			final int w = 240;
			final int h = 320;
			final int x = (Consts.SCREEN_WIDTH - w) >> 1;
			final int y = (Consts.SCREEN_HEIGHT - h) >> 1;

			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			if (menuTempState2 == 0) {
				//draw selectFrame

				int maxSelect = rmbShopId.length;

				int interval = 10;

				int tmpW = w - 20;
				// Each shop row takes 35 pixels: a 25 pixel button plus 10 of gap, with 10 of
				// padding on top. For example, three shops give 3 * 35 + 10 = 115.
				int tmpH = maxSelect * 35 + interval;
				int tmpX = x + 10;
				int tmpY = y + ((h - tmpH) >> 1);

				final int toX = tmpX;
				// menuTempStateTick counts 10 down to 0, so the frame slides in from the right
				// edge to its rest x.
				tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, toX, 10 - menuTempStateTick);
				fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0x000000);
				tmpY += interval;

				tmpX += 10;
				tmpW -= 20;
				tmpH = 25;

				for (int i = 0; i < maxSelect; i++) {
					fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 2, 0x000000);
					if (getDialogState() == 0) {
						// Touch is handled while painting. With isMenuStateCanChange set, the
						// first tap only selects and clears the flag. Tapping another row selects
						// it. Tapping the selected row again simulates a key press.
						if (GameManager.is_pointerPressed(tmpX, tmpY, tmpW, tmpH)) {
							if (isMenuStateCanChange) {
								isMenuStateCanChange = false;
								m_nTempSelect = (byte) i;
							} else if (m_nTempSelect != i) {
								m_nTempSelect = (byte) i;
							} else {
								GameManager.key_simulate_g_press(0x100000);
							}
						}
					}
					if (m_nTempSelect == i) {
						fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 3, 0x000000);
					}
					g.setColor(0xffffff);
					g.drawString(rmbShopName[i], tmpX + (tmpW >> 1), MENU_STRINGFRAME_FONTHEIGHT_OFFSET + tmpY, Graphics.TOP | Graphics.HCENTER);
					tmpY += 35;
				}
				GameManager.drawSoftKey(g, 0, 1, Consts.softKeyUseString);
			} else if (menuTempState2 == 1) {
				int tmpX, tmpY, tmpW, tmpH;
				{
					//画界面横截面
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

					drawMenuFrame(g, x, y, w, h);
					//draw tip
					tmpX = x + 8;
					tmpY = y + 8;
					tmpW = 224;
					tmpH = 25;

					fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0x000000);
					g.setColor(0xffffff);
					final String name = rmbShopName[m_nTempSelect];

					g.drawString(name, tmpX + (tmpW >> 1), tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.TOP | Graphics.HCENTER);
				}
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				tmpY += 33;
				
				{
					int mW = w - 16;
					int mX = x + 8;
					Bag bag = rmbSelectbag;
					boolean select = true;
					if (bag != null) {
						drawItemMenuDefaultView(g, x, tmpY, w, select, bag.moneyType, bag.itemPrice);
					}
				}
				
				//绘制对话框
				if(menuTempState != 0)
				{
					drawDialog(g);
				}
			}
		}

	}

	/**
	 * Shared image slots by index; paintLibao reads slot 132 for the cell background.
	 */
	public static Image[] menuImg = new Image[250];

	/**
	 * Lays the gift items out in one row, each cell the width of image 132 plus a 4 pixel gap.
	 */
	public void paintLibao(Graphics g, Bag[] bag, int x, int y) {
		if (bag != null) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			final int spw = 4;
			for (int i = 0; i < bag.length; i++) {
				Menu.drawJnmoButton(g, Menu.menuImg[132],
						null, x + ((Menu.menuImg[132]
								.getWidth() + spw) * i), y);
				GameManager.drawItem(g, x
						+ ((Menu.menuImg[132].getWidth() + spw) * i), y,
						bag[i]);
			}
		}
	}

	int ofvipy;
	
	int selectVip;
	
	int tqofy;
	
	public void paintVipList(Graphics g, VipDate[] date, int x, int y) {

		if (date != null) {
			int maxnum = date.length;
			final int sph = 4;
			// The button image holds two states side by side. The right half is the normal button
			// and the left half is drawn over the selected entry.
			int bh = menu512_8Image.getData("sd_vipan.png")
					.getHeight();
			GameManager
					.setGlobalClip(
							g,
							x,
							y,
							x
									+ (menu512_8Image
											.getData("sd_vipan.png").getWidth() >> 1),
							260);
			g
					.setClip(x, y, x
							+ (menu512_8Image
									.getData("sd_vipan.png").getWidth() >> 1),
							260);
			for (int i = 0; i < maxnum; i++) {
				menu512_8Image.drawRegion(g, "sd_vipan.png",
						menu512_8Image.getData("sd_vipan.png").getWidth() >> 1,
						0, menu512_8Image.getData("sd_vipan.png").getWidth() >> 1,
						bh, 0, x, y + ofvipy + ((bh + sph) * i), 0);
				if (selectVip == i) {
					menu512_8Image.drawRegion(g, "sd_vipan.png",
							0, 0, menu512_8Image.getData("sd_vipan.png").getWidth() >> 1,
							bh, 0, x, y + ofvipy + ((bh + sph) * i), 0);
					
				}
				menu512_8Image.drawImage(g, "sd_vipajzi.png", x + 20, y
						+ ofvipy + ((bh + sph) * i) + 10, 0);
				GameManager.drawNumber(g, menu512_2Image, "shuxinshuzi2.png",
						15, x + 60, y + ofvipy + ((bh + sph) * i) + 10,
						(i + 1) + "", 1);

				// Taps count only inside the six-row visible area; within it, the tapped row
				// becomes the selection and the privilege scroll tqofy resets.
				if (GameManager.is_pointerPressAndReleased(x, y, x
						+ (menu512_8Image
								.getData("sd_vipan.png").getWidth() >> 1),
						y + ((bh + sph) * 6))) {
					if (GameManager.is_pointerPressAndReleased(x, y + ofvipy
							+ ((bh + sph) * i), (menu512_8Image
							.getData("sd_vipan.png").getWidth() >> 1), bh)) {
						selectVip = i;
						tqofy = 0;
					}
				}

			}

			GameManager.cleanGlobalClip(g);

			// The scroll limit lets the last row reach the bottom of a six-row window. With six
			// rows or fewer the limit is zero or positive, so the clamp to 0 below keeps the list
			// still.
			int maxoffsety = -((maxnum - 6) * (sph + bh));
			int dis = GameManager.is_pointerScrollY(x, y, (menu512_8Image
					.getData("sd_vipan.png").getWidth() >> 1), ((bh + sph) * 6));
			if (dis != 0) {
				ofvipy += dis;
			}
			dis = GameManager.is_pointerFlingY(x, y, (menu512_8Image
					.getData("sd_vipan.png").getWidth() >> 1), ((bh + sph) * 6));
			if (dis != 0) {
				ofvipy += dis;
			}
			if (ofvipy < maxoffsety) {
				ofvipy = maxoffsety;
			}
			if (ofvipy > 0) {
				ofvipy = 0;
			}

		}
	}

}
