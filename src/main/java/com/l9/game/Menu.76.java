package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
	/**
	 * Centering offset for one text line inside a 25-pixel header strip; if the font is taller
	 * than 25 it is clamped to 0 instead of going negative. Example: FONT_HEIGHT 15 gives (25 -
	 * 15) >> 1 = 5.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25
			- L9GameUtil.FONT_HEIGHT < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT) >> 1;

	/**
	 * Shared across menus: index 0 is the item grid used by the punch and repair screens, index 1
	 * is the bag grid of the consignment screen. Only three slots exist, so any index must stay in
	 * 0..2.
	 */
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static UiListFrame tempListFrame;
	/**
	 * Outer state of the current menu; 0 means browsing, other values mean a popup dialog is open
	 * and owns input.
	 */
	public static byte menuTempState;
	/**
	 * Focus within the consignment screen: 0 is the consigned list, 1 is the bag grid. The paint
	 * code also indexes tempItemFrame with it, so only values below 2 pick a frame.
	 */
	public static byte menuTempState2;
	/**
	 * Countdown of frames for the slide-in animation; paint uses 10 - tick, so it must start at 10
	 * to play the full move.
	 */
	public static int menuTempStateTick;

	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public void initMenuConsignationWarehouse() {
		tempListFrame.reset();
		resetTempItemFrame();
		ByteBuffer msg = GameManager.createMessage(20);
		msg.writeByte(2);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		// Starts the 10-frame slide-in that paintMenuConsignationWarehouse reads.
		menuTempStateTick = 10;
	}

	public void closeMenuConsignationWarehouse() {
		resetTempItemFrame();
		menuTempStateTick = 0;
		initItemDescription(null,null);
	}

	public void updateMenuConsignationWarehouse() {
		boolean change;
		int select, dir, oldselect, oldidx, idx;
		// Steps the slide-in animation down to 0 and never lets it go below.
		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}
		if (menuTempState == 0) {
			// 寄卖物品列表框操作
			if (menuTempState2 == 0) {
				oldselect = tempListFrame.getUIFrameSelectIdx();
				change = tempListFrame.updateUIFrame() == 1;
				select = tempListFrame.getUIFrameSelectIdx();
				// A press that the list reports as a change while the selection stays the same
				// means the cursor hit the list edge, so focus moves down to the bag grid.
				if (change && oldselect == select) {
					menuTempState2 = 1;
					tempItemFrame[0].setItemUIFrameSelectIdx(0);
				}
				if (GameManager.is_keyCommandOk()) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						createSelectDialog(new String[] { "撤消寄卖", "物品详情" },
								(L9GameUtil.FONT_WIDTH << 2) + 30);
						changeTempState(3);
					}
				}
			} else if (menuTempState2 == 1) {

				oldidx = tempItemFrame[1].getItemUIFrameSelectIdx();
				dir = tempItemFrame[1].updateItemUIFrame();
				idx = tempItemFrame[1].getItemUIFrameSelectIdx();
				if (GameManager.is_keyCommandOk()) {
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						byte gradeIType = bag.gradeIType;

						createSelectDialog(new String[] { "寄卖", "物品详情" },
								(L9GameUtil.FONT_WIDTH << 2) + 30);
						changeTempState(1);
					}
				} else if (dir == 0 && oldidx == idx) {
					menuTempState2 = 0;
					tempItemFrame[1].setItemUIFrameSelectIdx(0);
				}
			}
			if (GameManager.is_keyCommandCancel()) {
				closeMenu();
			}
		} else if (menuTempState == 1) {
			// Dialog states act only once the dialog has closed (m_nDialogState 0); a return
			// select of -1 means it was cancelled.
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (m_nDialogReturnSelect == 0) {
						if (bag != null && bag.id >= 0) {
							int type = bag.gradeIType;
							// Only gradeIType 0 items may be consigned, and only if deal is not 0;
							// otherwise an info dialog opens and state 5 waits for it to close.
							if (type == 0) {
								if (bag.deal == 0) {
									createInfoDialog("绑定装备无法寄卖");

									changeTempState(5);
								} else {
									createConsignationDialog(bag, "寄卖价格");
									menuTempState = 2;

								}
							} else {
								createInfoDialog("寄卖商店只能寄卖装备");

								changeTempState(5);
							}
						} else {
							menuTempState = 0;
						}

					} else if (m_nDialogReturnSelect == 1) {
						// 物品详情
						ByteBuffer msg = GameManager
								.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 0;

					}
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 2) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					L9GameUtil.debug("卖出价格=" + m_nDialogReturnSelect);
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						// Price comes from the number dialog result. The fee shown is 5% with
						// integer division, e.g. price 150 gives 150 * 5 / 100 = 7.
						int price = m_nDialogReturnSelect;
						if (price <= 0) {
							createInfoDialog("寄卖价格不能为0");
							menuTempState = 5;

						} else {
							// The price is stored on the bag so that state 6 can send it after the
							// player confirms.
							bag.itemPrice = price;
							createYesNoDialog("寄卖确认", "寄卖物品:"
									+ bag.getName() + "|寄卖价格:" + price
									+ "金币|寄卖将扣除手续费" + price * 5 / 100
									+ "银币,确认寄卖吗?");
							menuTempState = 6;
						}
					} else {
						menuTempState = 0;
					}
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 3) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {

					Bag bag = tempListFrame.getUIFrameSelectBag();
					if (m_nDialogReturnSelect == 0) {
						if (bag != null && bag.id >= 0) {
							L9GameUtil.debug("bag.id=" + bag.id);
							createItemNumDialog(bag, "取出数量");
							menuTempState = 4;
						} else {
							menuTempState = 0;
						}

					} else if (m_nDialogReturnSelect == 1) {
						// 物品详情
						ByteBuffer msg = GameManager
								.createMessage(22);
						msg.writeByte(2);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					}

				} else {
					menuTempState = 0;
				}
			}

		} else if (menuTempState == 4) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						int amout = m_nDialogReturnSelect;
						L9GameUtil.debug("amount = " + amout);
						// Rejects zero, negative and over-stock amounts by returning to browsing
						// without sending anything.
						if (amout <= 0 || amout > bag.amout) {
							menuTempState = 0;
							return;
						}

						// A request is sent only when the amount is exactly 1; a larger valid
						// amount just closes the dialog.
						if (amout == 1) {
							ByteBuffer msg = GameManager
									.createMessage(42);
							msg.writeByte(32);
							msg.writeInt(bag.id);
							msg.writeByte(amout);
							msg.writeInt(0);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}

					}
					menuTempState = 0;
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 5) {
			if (m_nDialogState == 0) {
				menuTempState = 0;

			}
		} else if (menuTempState == 6) {
			if (m_nDialogState == 0) {
				// Select 0 is the confirm button; any other answer drops the consignment.
				if (m_nDialogReturnSelect == 0) {

					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						ByteBuffer msg = GameManager
								.createMessage(42);
						msg.writeByte(2);
						msg.writeInt(bag.id);
						msg.writeByte(1);
						msg.writeInt(bag.itemPrice);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
				menuTempState = 0;
			}
		}
	}

	public void paintMenuConsignationWarehouse(Graphics g) {
		// Centers a fixed 240x320 panel; the rows below are laid out with fixed offsets inside it.
		int tmpX = (Consts.SCREEN_WIDTH >> 1) - 120;
		int tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160;
		int tmpW = 240;
		int tmpH = 320;

		int toY = tmpY;

		// 移动效果
		tmpY = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_HEIGHT, toY, 10
				- menuTempStateTick);
		// 画背景
		drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);
		// 我的商品
		tmpX += 8;
		tmpY += 8;
		tmpW = 224;
		tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

		g.setColor(0xffffff);
		String name = "我寄卖的物品";
		g.drawString(name, 112 + tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET
				+ tmpY, Graphics.HCENTER | Graphics.TOP);

		tmpY += 33;
		tmpH = 75;
		if (!tempListFrame.isNullList()) {
			// 商品列表框
			tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH,
					menuTempState2 == 0);
		} else if (tempListFrame.initFinish()) {
			g.setColor(0xffffff);
			// Shown only after the list finished loading, so that an empty list is not reported
			// while the reply is still pending.
			g.drawString("没有寄卖物品", 112 + tmpX, 37 + tmpY - L9GameUtil.FONT_HEIGHT,
					Graphics.HCENTER | Graphics.TOP);
		}

		tmpY += 83;
		tmpW = 224;
		tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
		g.setColor(0xffffff);
		name = "我的背包";
		g.drawString(name, 112 + tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET
				+ tmpY, Graphics.HCENTER | Graphics.TOP);

		// 背包
		tmpY += 33;
		tmpH = 102;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0, 0xffffff);
		boolean select = false;
		if (menuTempState2 == 1) {
			select = true;
		}
		tempItemFrame[1].paintItemUIFrame(g, tmpX, tmpY, tmpW, tmpH, select);

		// 画说明
		tmpY += 110;
		tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 3, 0xffffff);
		// Resets the clip that the earlier frame painting may have narrowed, so that the name text
		// is not cut off.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0xffffff);

		Bag bag = null;
		// Guards the tempItemFrame index; focus 0 reads slot 0, not the consigned list, which
		// feeds the name line.
		if (menuTempState2 < 2) {
			bag = tempItemFrame[menuTempState2].getItemUIFrameSelectBag();
		}

		if (bag != null && bag.id >= 0) {
			// 有效物品
			g.setColor(getEquipColor(bag.quality));
			g.drawString(bag.getName(), tmpX + 5, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + tmpY,
					Graphics.LEFT | Graphics.TOP);

		}

		// 弹出窗口
		if (menuTempState != 0) {
			drawDialog(g);
		}
	}

	/**
	 * Set to 0 before switching to menu state 35; it is not read anywhere in this code.
	 */
	public static int 修理装备;

	// /////////////////////////////////////////////////////////////////////////////////
	public void initMenuRefineShop() {
		createSelectDialog(Consts.STRING_REFINESHOP, 300);
	}

	public void closeMenuRefineShop() {
	}

	public void updateMenuRefineShop() {
		if (menuTempState == 0) {
			// Acts on the dialog answer only after the dialog has closed, and ignores a cancel
			// (-1).
			if (m_nDialogState == 0 && m_nDialogReturnSelect != -1) {
				if (m_nDialogReturnSelect == 0) {
					changeInGameMenuState(34);
				} else if (m_nDialogReturnSelect == 1) {
					changeInGameMenuState(48);
				} else if (m_nDialogReturnSelect == 2) {
					changeInGameMenuState(59);

				} else if (m_nDialogReturnSelect == 3) {
					修理装备 = 0;
					tempItemFrame[0].reset();
					changeInGameMenuState(35);
					System.out.println("66666666666666666666666666666666");
				} else if (m_nDialogReturnSelect == 4) {
					createInfoDialog("强化系统将能一定几率提升您装备的主属性，强化后装备在名字前会显示+几的强化等级。强化可以装备需要两样物品:1.您要强化的装备。2.强化铁矿（铁矿级别对应可以强化到的强化等级）。强化失败后所强化的装备的强化等级会随机下降0到2级（最好情况强化等级不下降，最坏情况强化等级下降2级）。强化保底道具（在强化失败后保证装备不爆掉）。强化在+5之前如果强化失败不论有没有强化保底道具装备都不会爆掉，+5开始再往上强化如果强化失败在没有强化保底道具的情况下装备会爆掉，爆掉后的装备将无法使用但不会消失同时该装备强化等级会归0，爆掉的装备可以在强化铁匠这里复原。武器最高可强化到15，其他装备最高可强化到10。强化根据装备等级需要消费一定的金币，如果身上金币不够则可以使用钻石进行强化。");
					// State 1 waits for the help text to close, then reopens the shop menu.
					menuTempState = 1;
				}
			}
		} else if (menuTempState == 1) {
			if (m_nDialogState == 0) {
				menuTempState = 0;
				createSelectDialog(Consts.STRING_REFINESHOP, (L9GameUtil.FONT_WIDTH << 2) + 30);
			}
		}
	}

	public void paintMenuRefineShop(Graphics g) {
		drawDialog(g);
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// /////////////////////装备打孔
	// /////////////////////////////////////////////////////////////////////////////////
	public void initMenuPunchItem() {
		System.out.println("roooooooooooooooooooooooooo");
		// Grid over the whole itemPack with the arguments 4 and 6.
		tempItemFrame[0].init(0, GameManager.itemPack,
				GameManager.itemPack.length, 4, 6);
	}

	public void closeMenuPunchItem() {
		resetTempItemFrame();
		initItemDescription(null,null);
	}

	public void updateMenuPunchItem() {
		if (menuTempState == 0) {
			int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
			tempItemFrame[0].updateItemUIFrame();
			int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
			// The description is rebuilt only when the cursor moved, not on every frame.
			if (oldidx != idx){
				initItemDescription(tempItemFrame[0].getItemUIFrameSelectBag(), null);
			}
			if (GameManager.is_keyCommandOk()) {
				// Indexes itemPack by the frame index directly, so the frame must map 1:1 onto
				// itemPack as init set it up.
				if (GameManager.itemPack[idx].id >= 0) {
					createSelectDialog(new String[] { "打孔", "物品详情" },
							(L9GameUtil.FONT_WIDTH << 2) + 30);
					changeTempState(1);
				}
			} else if (GameManager.is_keyCommandCancel()) {
				changeInGameMenuState(32);
			}
		} else if (menuTempState == 1) {
			if (getDialogState() == 0) {
				if (getDialogSelect() != -1) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (m_nDialogReturnSelect == 0) {
						ByteBuffer msg = GameManager
								.createMessage(45);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == 1) {
						createInfoDialog("详细情况");
						menuTempState = 2;
					}
				} else {
					// Cancel returns to browsing through changeTempState rather than by a direct
					// assignment.
					changeTempState(0);
				}
			}
		} else if (menuTempState == 2) {
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		}
	}

	public void paintMenuPunchItem(Graphics g) {
		int w = 240;
		int h = 320;
		int x = ((Consts.SCREEN_WIDTH - w) >> 1);
		int y = (Consts.SCREEN_HEIGHT - h) >> 1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawMenuFrame(g, x, y, w, h);
		int tmpX = x + 8;
		int tmpY = y + 8;
		int tmpW = 224;
		int tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
		g.setColor(0xffffff);
		String name = "打孔";
		g.drawString(name, 112 + tmpX, MENU_STRINGFRAME_FONTHEIGHT_OFFSET
				+ tmpY, Graphics.HCENTER | Graphics.TOP);

		// Nothing below the header is drawn until the item frame has loaded.
		if (tempItemFrame[0].initFinish()) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			tmpY += 33;
			Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
			if (bag != null) {
				drawItemMenuDefaultView(g, x, tmpY, w,true,bag.moneyType, bag.itemPrice);
			}

			if (menuTempState != 0) {
				drawDialog(g);
			}
		}
	}

}
