package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
	public static UiBasicFrame common_ListFrame;
	public static GameManager main = null;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];// 道具防具(含道具商店)
	public static UiListFrame tempListFrame;
	public static UiListFrame shejiaoListFrame;

	public static byte menuTempState;
	public static byte menuTempState2;
	public static byte menuTempState_team;
	public static int menuTempStateTick;
	public static byte m_nTempSelect;
	public static byte n_nInGameMenuMainTick;
	public static String equipName;
	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public static Bag selectNumBag;

	public static int 道具商店购买;
	public static int 道具商店卖出;
	public static int guoDaoState;
	public static int menuRightSelect;
	public static byte viewShopId;
	public static String teamNameDefault;

	public String fuben_teamName;
	public boolean showFriendDetail;
	public boolean showItemShopDetail;
	SubMenuButton friendsSubMenuButton;
	private LabelListener shejiaoLabelListener;
	public int team_index;
	public int selectTeamRole_Index;
	public boolean directEnterFuben;

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_6Image;
	public mImage menu512_12Image;

	// ///////// 道具商店 购买 卖出
	// ////////////////////////////////////////////////////////////////////////////////
	public void updateMenuItemShop() {
		// The tick counts down once per update and stops at zero; draw code uses it to slide
		// panels in over about ten frames.
		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}

		// menuTempState2 picks the shop page: 0 is the buy/sell choice dialog, 1 is buying, 2 is
		// selling.
		if (menuTempState2 == 0) {
			// [[ 购买          卖出  ]]
			if (m_nDialogState == 0) {
				// A return of -1 means the choice dialog was cancelled, so the whole menu closes.
				if (m_nDialogReturnSelect != -1) {
					if (m_nDialogReturnSelect == 0) {
						道具商店购买 = 0;
						tempItemFrame[0].reset();
						// The shop id is kept so that the later purchase message names the same
						// shop that was listed.
						viewShopId = 1;

						ByteBuffer msg = GameManager.createMessage(27);
						msg.writeByte(viewShopId);

						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

						// The page switches now, while the wait dialog blocks input until the
						// server answers.
						menuTempState2 = 1;
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == 1) {
						道具商店卖出 = 0;
						tempItemFrame[0].reset();
						ByteBuffer msg = GameManager.createMessage(30);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

						menuTempState2 = 2;
						menuTempState = 0;
					}
				} else {
					System.out.println("dffffffffffffffffffffff");
					closeMenu();
				}
			}
		} else if (menuTempState2 == 1) {// 购买物品
			if (menuTempState == 0) {
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
				tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();

				if (oldidx != idx) {
					// The description is rebuilt only when the selection moves, not on every
					// frame.
					initItemDescription(tempItemFrame[0]
							.getItemUIFrameSelectBag(), null);
				}

				if (GameManager.is_keyCommandOk() || 道具商店购买 == 1) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (bag != null) {
						int id = bag.id;

					}
					道具商店购买 = 0;
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(9);
				}
			} else if (menuTempState == 1) {
				if (getDialogState() == 0) {
					if (getDialogSelect() != -1) {
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();

						if (m_nDialogReturnSelect == 0) {
							int moneyType = bag.moneyType;
							int price = bag.itemPrice;
							int max = 0;
							// A free item caps the amount at 99, which also avoids dividing by
							// zero. Otherwise the cap is how many units the player's balance
							// covers, e.g. MONEY 250 at price 100 gives 2.
							if (price == 0) {
								max = 99;
							} else if (moneyType == 0) {
								max = GameManager.MONEY / price;
							} else if (moneyType == 1) {
								max = GameManager.DUMMY / price;
							}

							// Items with gradeIType 0 can be bought only one at a time, whatever
							// the balance allows.
							if (bag.gradeIType == 0) {
								if (max > 0) {
									max = 1;
								}
							}
							// When nothing is affordable, an info dialog opens instead of the
							// amount picker. State 3 just waits for that dialog to close.
							if (max == 0) {
								createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]
										+ "不够，无法购买");
								changeTempState(3);
							} else {
								createItemSaleBuyDialog(0, bag.getName(),
										bag.itemImageId, max, moneyType, price);
								// The chosen bag is kept for the amount dialog while it is open.
								selectNumBag = bag;
								changeTempState(2);
							}
						} else if (m_nDialogReturnSelect == 1) {

							ByteBuffer msg = GameManager.createMessage(28);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();

							// State 20 waits for the server reply dialog, then returns to the
							// list.
							menuTempState = 20;
						}
					} else {
						changeTempState(0);
					}
				}
			} else if (menuTempState == 2) {
				if (getDialogState() == 0) {
					// Only a positive amount sends a request. A cancel or zero falls through to
					// reset the state.
					if (getDialogSelect() > 0) {
						int select = common_ListFrame.getSelectID();
						// The index is bounds-checked against the list before the bag is read,
						// because the list can change while the dialog is open.
						if (select >= 0 && select < common_ListFrame.bag.length) {
							Bag bag = common_ListFrame
									.getItemUIFrameSelectBag(select);

							int itemId = bag.id;
							int itemPrice = bag.itemPrice;
							int count = getDialogSelect();
							System.out.println("shopping num = " + count);

							ByteBuffer msg = GameManager.createMessage(29);
							msg.writeByte(viewShopId);
							msg.writeInt(itemId);
							// The amount is written as one byte, so it must stay within byte
							// range. The 99 cap keeps free items inside it.
							msg.writeByte(count);

							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}
					// The state resets whenever the dialog has closed, whether or not a request
					// was sent.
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
		} else if (menuTempState2 == 2) {// 出售物品		
			// Selling does nothing until the item frame has finished loading the player's items.
			if (!tempItemFrame[0].initFinish()) {
				return;
			}
			if (menuTempState == 0) {
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
				tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();

				if (oldidx != idx) {
					initItemDescription(tempItemFrame[0]
							.getItemUIFrameSelectBag(), null);
				}

				if (GameManager.is_keyCommandOk() || 道具商店卖出 == 1) {
					System.out.println("iiiiiiiiiiiiiiiiiiiiiii");
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (bag != null) {
						int id = bag.id;

					}
					道具商店卖出 = 0;
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(9);
				}
			} else if (menuTempState == 1) {
				if (getDialogState() == 0) {
					if (getDialogSelect() != -1) {
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();

						if (m_nDialogReturnSelect == 0) {
							// Selling always uses money type 1, and the amount is capped at the
							// number of units held.
							int moneyType = 1;
							int price = bag.itemPrice;
							int max = bag.amout;

							createItemSaleBuyDialog(1, bag.getName(),
									bag.itemImageId, max, moneyType, price);
							selectNumBag = bag;
							changeTempState(2);
						} else if (m_nDialogReturnSelect == 1) {

							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(bag.id);

							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();

							menuTempState = 20;
						}
					} else {
						changeTempState(0);
					}
				}
			} else if (menuTempState == 2) {
				if (getDialogState() == 0) {
					if (getDialogSelect() > 0) {
						int select = common_ListFrame.getSelectID();
						if (select >= 0 && select < common_ListFrame.bag.length) {
							Bag bag = common_ListFrame
									.getItemUIFrameSelectBag(select);

							int itemId = bag.id;
							int itemPrice = bag.itemPrice;
							int count = getDialogSelect();
							System.out.println("shopping num ============================= " + count);

							ByteBuffer msg = GameManager.createMessage(31);
							msg.writeInt(itemId);
							msg.writeByte(count);

							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}
					// The state resets after any close, as on the buy page.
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

	public void paintMenuItemShopNew(Graphics g) {
		cls(g);
		int drawx = 20;
		int drawy = L9Consts.SCREEN_HEIGHT;
		int w = 636;
		int h = 390;
		// Centres the fixed 636 by 390 shop panel, lifted 15 pixels above the middle.
		int shopX = (Consts.SCREEN_WIDTH - w) >> 1;
		int shopY = ((Consts.SCREEN_HEIGHT - h) >> 1) - 15;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_6Image,
				"z_djsd.png", 40, 4,700);

		if (menuTempState2 == 1) {
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

			int selectid = common_ListFrame.getSelectID();
			if (selectid != -1) {
				Bag bag1 = common_ListFrame.getItemUIFrameSelectBag(selectid);
				if (bag1 != null) {
					if (bag1 != null && bag1.id >= 0) {
						if (showItemShopDetail) {
							// While the detail popup is shown, pointer presses in a 192-pixel
							// square around it are blocked, so taps there don't reach the list
							// below.
							L9Device.setCanResponsePointerPress(false, 
									common_ListFrame.getDetail_x()- 64, common_ListFrame.getDetail_y()-64, 
									192, 192);
						}
					}
				}
			}
			// Any full-screen tap closes the detail popup.
			if (showItemShopDetail
					&& GameManager.is_pointerPressAndReleased(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT)) {
				showItemShopDetail = false;
			}
			common_ListFrame.paintListItemShop(g,
					common_ListFrame.getRmblistX_init(), 108);
			// Pointer response is turned back on after the list is painted, so the buttons drawn
			// afterwards still react.
			L9Device.setCanResponsePointerPress(true);
			int leftid = menu512Image.drawJnmoButtonTrans(g, "xiangyou.png",
					"", 30, 150, true, 2, 2);
			// Both arrows use the same image. The last argument picks its orientation. Arrows are
			// ignored while the detail popup is open.
			if (leftid == 1) {
				if (!showItemShopDetail) {
					System.out.println("装备左-------------------");
					common_ListFrame.set_bRight(true);
				}
			}
			int rightid = menu512Image.drawJnmoButtonTrans(g, "xiangyou.png",
					"", 720, 150, true, 2, 0);
			if (rightid == 1) {
				if (!showItemShopDetail) {
					common_ListFrame.set_bLeft(true);
				}
			}

			Bag bag1 = common_ListFrame.getItemUIFrameSelectBag(common_ListFrame
					.getSelectID());
			if (bag1 != null && bag1.id >= 0) {
			}
			int bomx = 24;
			int bomy = 310;
			if (bag1 != null) {
				// Consumables below subtype 19 use the short footer. Everything else shows the
				// price and a buy button.
				if (bag1.gradeIType == 0 && bag1.gradeIIType < 19) {
					drawItemBotom(g, bomx, bomy);
				} else {
					drawItemBotom2(g, bomx, bomy);
					g.setClip(0, 0,L9Consts.SCREEN_WIDTH,L9Consts.SCREEN_HEIGHT);
					// The price is placed just to the right of the equipment name, measured with
					// font1.
					g.drawString("价格:" + bag1.itemPrice,
							 (L9GameUtil.font1
									.stringWidth(equipName))
									+ 79 + 30, 315, 20);
					if (menu512_6Image.drawJnmoButton(g, "lt_an.png", "购买",
							617, 351, true, 2) == 1) {
						// 货币不够无法购买
						int selectID = common_ListFrame.getSelectID();
						Bag selb = common_ListFrame
								.getItemUIFrameSelectBag(selectID);
						showItemShopDetail = false;
						// This repeats the same affordability rule as the keyboard buy path, so
						// the two must be kept in step.
						int moneyType = selb.moneyType;
						int price = selb.itemPrice;
						int max = 0;
						if (price == 0) {
							max = 99;
						} else if (moneyType == 0) {
							max = GameManager.MONEY / price;
						} else if (moneyType == 1) {
							max = GameManager.DUMMY / price;
						}
						if (selb.gradeIType == 0) {
							if (max > 0) {
								max = 1;
							}
						}
						if (max == 0) {
							createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]
									+ "不够，无法购买");
							changeTempState(3);
						} else {
							createItemSaleBuyDialog(0, selb.getName(),
									selb.itemImageId, max, moneyType, price);
							selectNumBag = selb;
							changeTempState(2);
						}
					}
				}
			} else {
				// With no valid selection, the bag info is cleared and the empty footer is drawn.
				resetBagInfo();
				drawItemBotom2(g, bomx, bomy);
			}
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

			w = menu512Image.getData("biaotidi.png").getHeight();
			// Anchors the bottom bar to the screen edge using the height of its title image.
			drawy = L9Consts.SCREEN_HEIGHT - w - 4;// 屏幕最底端标题路
			drawMenuBottom(g, drawx, drawy);
			if (menuTempState != 0) {
				drawDialog(g);
			}
		}
	}

	// 道具商店购买出售 END
	// ////////////////////////////////////////////////////////////////////////////////

	// 菜单 道具商店和修理物品
	// ////////////////////////////////////////////////////////////////////////////////

	public void initMenuItemShopAndFixItem() {
		// Opens the two-way choice between the item shop and repairing items.
		createSelectDialog(Consts.STRING_SHOP_ITEMSHOPANDFIXITEM, 300);
		menuTempState2 = 0;
		tempItemFrame[0].reset();
	}

	public void closeMenuItemShopAndFixItem() {
		resetTempItemFrame();
		initItemDescription(null, null);
	}

	public void updateMenuItemShopAndFixItem() {
		if (menuTempState2 == 0) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {
					// guoDaoState is 1 while one of the sub-menus is entered, and 0 once the
					// choice is cancelled.
					guoDaoState = 1;
					if (m_nDialogReturnSelect == 0) {
						tempItemFrame[0].reset();
						changeInGameMenuState(9);

					} else if (m_nDialogReturnSelect == 1) {
						tempItemFrame[0].reset();
						// Choice 0 opens the shop state (9) and choice 1 opens the repair state
						// (35).
						changeInGameMenuState(35);
					}
				} else {
					guoDaoState = 0;
					closeMenu();
				}
			}
		}
	}

	public void paintMenuItemShopAndFixItem(Graphics g) {
		if (menuTempState2 == 0) {
			drawDialog(g);
		}
	}

	// 菜单 道具商店和修理物品 END
	////////////////////////////////////////////////////////////////////////////////
	
	////////////////////////////////////////////////////////////////////////////////
	// 菜单 游戏暂停
	public void initMenuPause() {

	}

	public void closeMenuPause() {

	}

	public void updateMenuPause() {
		if (GameManager.is_anyKeyPressed()) {
			closeMenu();
		}
	}

	public void paintMenuPause(Graphics g) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		// fill background color
		g.setColor(168, 136, 64);
		g
				.fillRect(0, 0, L9Consts.SCREEN_WIDTH,
						L9Consts.SCREEN_HEIGHT);
		// draw frame
		int x = 4;
		int y = 4;
		int w = L9Consts.SCREEN_WIDTH - 8;
		int h = L9Consts.SCREEN_HEIGHT - 8;
		L9GameUtil.drawFrame(g, x, y, w, h);
		// draw string
		drawDialogMenuString(g, "按任意键继续", L9Consts.SCREEN_WIDTH >> 1,
				(L9Consts.SCREEN_HEIGHT - L9GameUtil.FONT_HEIGHT) >> 1,
				Graphics.HCENTER | Graphics.TOP, false);
		// draw softkey
		GameManager.drawSoftKey(g, 0, 1, Consts.softKeyUseString);
	}

	// //////////////////////////////////////////////////////
	// 菜单 快捷键
	// //////////////////////////////////////////////////////////////////////////////
	public void initMenuRightSoft() {
		menuTempStateTick = 10;
	}

	public void closeMenuRightSoft() {
		menuTempStateTick = 0;
	}

	public void updateMenuRightSoft() {

		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}
		// totalSelect is the last valid index, not the count.
		byte totalSelect = (byte) (Consts.STRING_MENU_RIGHTSOFT.length - 1);
		if (menuTempState == 0) {

			// buttons are laid out two per row
			if (GameManager.is_keyPressed(4)) {
				if (menuRightSelect > 0) {
					menuRightSelect--;
				}
			} else if (GameManager.is_keyPressed(8)) {
				if (menuRightSelect < totalSelect) {
					menuRightSelect++;
				}
			} else if (GameManager.is_keyPressed(2)) {
				// Up and down move by one row of two buttons, and only if the target index stays
				// in range.
				if (menuRightSelect < totalSelect - 1) {
					menuRightSelect += 2;
				}
			} else if (GameManager.is_keyPressed(1)) {
				if (menuRightSelect > 1) {
					menuRightSelect -= 2;
				}
			} else if (GameManager.is_keyPressed(32)) {
				// The number keys jump straight to fixed buttons.
				menuRightSelect = 0;
			} else if (GameManager.is_keyPressed(128)) {
				menuRightSelect = 1;
			} else if (GameManager.is_keyPressed(2048)) {
				menuRightSelect = 2;
			} else if (GameManager.is_keyPressed(8192)) {
				menuRightSelect = 6;
			} else if (GameManager.is_keyPressed(16384)) {
				menuRightSelect = 7;
			} else if (GameManager.is_keyPressed(32768)) {
				menuRightSelect = 9;
			}

			if (GameManager.is_keyCommandOk()) {
				if (menuRightSelect == 4) {
					changeInGameMenuState(19);
				} else if (menuRightSelect == 5) {
					changeInGameMenuState(24);
				} else if (menuRightSelect == 0) {
					changeInGameMenuState(22);
				} else if (menuRightSelect == 1) {
					changeInGameMenuState(25);
				} else if (menuRightSelect == 2) {
					changeInGameMenuState(44);
				} else if (menuRightSelect == 6) {
					 changeInGameMenuState(53);
					 System.out.println("切换到活动");
				} else if (menuRightSelect == 7) {
					changeInGameMenuState(41);
				} else if (menuRightSelect == 3) {
					changeInGameMenuState(23);
				} else if (menuRightSelect == 8) {
					changeInGameMenuState(38);
				} else if (menuRightSelect == 9) {
					changeInGameMenuState(57);
				}
			} else if (GameManager.is_keyCommandCancel()) {
				menuRightSelect = 0;
				closeMenu();
			}
		} else if (menuTempState == 1) {
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		}
	}

	public void paintMenuRightSoft( Graphics g) {
		final int ScreenWidth = Consts.SCREEN_WIDTH;
		final int ScreenHeight = Consts.SCREEN_HEIGHT;
		final int w = 240;
		final int h = 320;
		final int x = (ScreenWidth - w) >> 1;
		final int y = (ScreenHeight - h) >> 1;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int maxSelect = (byte) (Consts.STRING_MENU_RIGHTSOFT.length);

		if (menuTempState == 0 || menuTempState == 1) {
			int maxWidth = w - 20;
			int interval = 10;
			int third = 100 / 3;
			// one row of 35 pixels per two buttons
			int maxHeight = ((maxSelect >> 1) + (maxSelect & 0x01)) * 35
					+ interval;
			int drawx = x + 10;
			int drawy = y + ((h - maxHeight) >> 1);
			int toY = drawy;
			drawy = L9GameUtil.getMoveDrawOffset(ScreenHeight, toY,
					10 - menuTempStateTick);
			drawDialogFrame(g, drawx, drawy, maxWidth, maxHeight, 0);
			int dbtny = drawy + interval;
			int dbtnx = drawx + 33;
			int btnHeight = 26;
			final int btnWidth = 60;
			int i;
			for (i = 0; i < maxSelect; i++) {

				// Odd indices sit in the second column, 93 pixels right. After drawing, x steps
				// back and y moves down one 36-pixel row.
				if ((i & 1) == 1) {
					dbtnx += 93;
				}
				drawMenuButton2(g, dbtnx, dbtny, 0,
						Consts.STRING_MENU_RIGHTSOFT[i], menuRightSelect == i);
				if (GameManager.is_pointerPressed(dbtnx, dbtny, btnWidth,
						btnHeight)) {
					menuRightSelect = i;
					if(menuRightSelect != i)
					{
						menuRightSelect = i;
					}else
					{
						// The simulated key press activates the tapped button.
						GameManager.key_simulate_g_press(1048576);
					}
						
				}
				if ((i & 1) == 1) {
					dbtnx -= 93;
					dbtny += 36;
				}

			}
			GameManager.drawSoftKey(g, 0, 1, Consts.softKeyUseString);

			if (menuTempState == 1) {
				drawDialog(g);
			}
		}
	}

	
	// //////////////////////////////////////////
	// 社交
	
	public void initMenuSheJiao() {
		tempListFrame.reset();
		shejiaoListFrame.reset();
		n_nInGameMenuMainTick = 10;
		menuTempStateTick = 10;
		// A new label component is built on each entry, starting on tab 0 and routed to the social
		// listener.
		main.lCompent = new LabelCompent(30, 10, menu512_2Image,
				"zhuangbeibiaotiann.png", menu512_2Image, "shejiao_word.png",
				3, 3);
		main.lCompent.setWORD_NUM(3);
		main.lCompent.setIndex(0);
		main.lCompent.setListener(shejiaoLabelListener);
		System.out.println("iiiiiiiiiiii");
		showFriendDetail = false;
		// The normal entry asks the server for the friend list. A direct dungeon entry skips
		// straight to the team tab.
		if (!directEnterFuben) {
			ByteBuffer msg = GameManager.createMessage(87);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			menuTempState = 1;
			friendsSubMenuButton.reset();
			teamNameDefault = "";
			menuTempState2 = 0;
		} else {
			menuTempState = 2;
			if (GameManager.isHaveTeam()) {
				// The team name is taken from the dungeon entry so the team list shows the current
				// team.
				GameManager.teamName = fuben_teamName;
				tempListFrame.reset();
				updateTeamListFrameView();
				m_nTempSelect = 0;
				menuTempState_team = 3;
				GameManager.teamName = fuben_teamName;
				System.out.println("我有队伍");
			} else {
				teamNameDefault = "";
				// Without a team, nearby teams are requested instead.
				ByteBuffer msg = GameManager.createMessage(166);
				menuTempState_team = 0;
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				System.out.println("周围队伍");
			}
			main.lCompent.setIndex(1);
		}
	}

	public void colseMenuSheJiao() {
		team_index = 0;
		tempListFrame.reset();
		menuTempStateTick = 0;
		// -1 means no team member is selected.
		selectTeamRole_Index = -1;
	}
}
