package com.l9.game;

import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	//主游戏
	public static GameManager main = null;

	public static int temp_cdl_x = 0;

	public static int temp_cdl_y = 0;

	//临时状态
	public static byte menuTempState = 0;
	//临时状态
	public static byte menuTempState2 = 0;

	//显示shortcut
	public static boolean bShowShortCut = false;

	public static Bag selectNumBag = null;

	public static String lastChatName;

	public static int lastChatUid = 0;

	public static int chatIndex = 0;

	public static int[] intensifyItemIdx;

	public static int[] inlayItemIdx;

	public static boolean showEquipDetail = false;

	public static int[] equipUpdateItemIdx;

	public boolean showFriendDetail = false;

	public boolean showItemShopDetail = false;

	public Bag[] tempEatBags = null;

	public boolean showIntensifyMainEquip = false;

	public int showXQStoneIndex;

	public int showXQStoneOldIndex;

	public boolean showStoneDetail = false;

	public int xiangqian_type;

	protected int xq_item_index = 0;

	public boolean showFuZhuUpdateEquip = false;

	public mImage menu512_2Image = null;

	public static UiBasicFrame common_ListFrame = null;

	public static UiBasicFrame stone_ListFrame = null;

	//强化
	public int drawIntensifySubMenuMainEquip(Graphics g, int x, int y) {
		int bpress = 0;
		// A -1 in slot 0 means no main equipment is placed, so nothing is drawn and 0 is returned.
		if (intensifyItemIdx[0] == -1) {
			bpress = 0;
		} else {
			int bw = 64;
			int bh = 64;
			//主装备界面
			Menu.drawTestBianKuang(g, x, y, bw, bh);
			// Each detail panel draws a 3x2 grid of 64x64 buttons around (x, y). The top-left
			// button holds the action and the rest only close the panel. The middle cells on the
			// top and bottom rows use plain press checks instead of buttons.
			if (Menu
					.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 0, x - bw,
							y - bh) == 1) {//取下
				bpress = 1;
				// Removing the main equipment also resets menuTempState to 0.
				intensifyItemIdx[0] = -1;
				Menu.menuTempState = 0;
				showIntensifyMainEquip = false;
				
				System.out.println("Menu.drawIntensifySubMenuMainEquip()");
			}
			if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
				showIntensifyMainEquip = false;
			}

			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x
					+ bw, y - bh) == 1) {
				bpress = 1;
				showIntensifyMainEquip = false;
			}
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
					x - bw, y) == 1) {
				bpress = 1;
				showIntensifyMainEquip = false;
			}
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
					x + bw, y) == 1) {
				bpress = 1;
				showIntensifyMainEquip = false;
			}
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
					x - bw, y + bh) == 1) {
				bpress = 1;
				showIntensifyMainEquip = false;
			}
			if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
				showIntensifyMainEquip = false;
			}
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
					x + bw, y + bh) == 1) {
				bpress = 1;
				showIntensifyMainEquip = false;
			}
			// Pointer presses are allowed again after this frame's hit tests have been handled.
			GameManager.setCanResponsePointerPress(true);
		}
		return bpress;
	}

	//合成装备
	public int drawsubMenuZBHC(Graphics g, int x, int y) {
		int bpress = 0;
		int selectID = common_ListFrame.getSelectID();
		Bag selb = common_ListFrame.getItemUIFrameSelectBag(selectID);
		// The selected list entry must exist and have a non-negative id; otherwise the panel isn't
		// drawn and 0 is returned.
		if (selb == null || selb.id < 0) {
			System.out.println("合成装备选择为空");
			return 0;
		}
		int bw = 64;
		int bh = 64;
		//最上面
		Menu.drawTestBianKuang(g, x, y, bw, bh);

		//测试
		boolean showPut = true;
		// Index 0 is skipped in both scans; only slots 1 and up hold the chosen material entries,
		// so the same list entry can't be placed twice.
		for (int i = 1; i < equipUpdateItemIdx.length; i++) {
			if (equipUpdateItemIdx[i] == selectID) {
				showPut = false;
				break;
			}
		}
		//是否有空位置
		boolean allInPos = true;
		for (int i = 1; i < equipUpdateItemIdx.length; i++) {
			if (equipUpdateItemIdx[i] == -1) {
				allInPos = false;
				break;
			}
		}

		// When the selected entry is already in a slot, the top-left button removes it; otherwise
		// it places the entry, or shows a blank button once every slot is full.
		if (!showPut) {
			//当前装备存在则 表示要取下
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 0, x
					- bw, y - bh) == 1) {
				for (int i = 1; i < equipUpdateItemIdx.length; i++) {
					if (equipUpdateItemIdx[i] == selectID) {
						equipUpdateItemIdx[i] = -1;
						break;
					}
				}
				showEquipDetail = false;
			}
		} else {
			if (allInPos) {
				System.out.println("333333333");
				if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
						x - bw, y - bh) == 1) {
					showEquipDetail = false;
				}
			} else if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 5,
					x - bw, y - bh) == 1) {
				//放入
				bpress = 1;
				System.out.println("seleectid ============" + selectID);
				int selectid = common_ListFrame.getSelectID();
				// The selection is read again here, and -1 means nothing is selected.
				if (selectid != -1) {
					Bag mainBag = common_ListFrame
							.getItemUIFrameSelectBag(selectid);
					if (mainBag != null && mainBag.id >= 0) {

						// Slot 1 is filled first; each later branch fills the next empty slot only
						// while every slot after it is still empty, so the selections stay packed
						// from index 1 upward.
						if (equipUpdateItemIdx[1] == -1) {
							equipUpdateItemIdx[1] = selectid;
						} else if (equipUpdateItemIdx[1] != -1
								&& equipUpdateItemIdx[2] == -1
								&& equipUpdateItemIdx[3] == -1
								&& equipUpdateItemIdx[4] == -1) {
							System.out.println("dddd");
							equipUpdateItemIdx[2] = selectid;
						} else if (equipUpdateItemIdx[1] != -1
								&& equipUpdateItemIdx[2] != -1
								&& equipUpdateItemIdx[3] == -1
								&& equipUpdateItemIdx[4] == -1) {
							equipUpdateItemIdx[3] = selectid;
						} else if (equipUpdateItemIdx[1] == -1
								|| equipUpdateItemIdx[2] == -1
								|| equipUpdateItemIdx[3] == -1
								|| equipUpdateItemIdx[4] != -1) {
							// Fallback for when the slots have a gap: the selection goes into the
							// first empty slot whose left neighbour is filled, scanning from index
							// 2.
							for (int i = 2; i < equipUpdateItemIdx.length; i++) {
								System.out.println("equipUpdate ="
										+ equipUpdateItemIdx[i]);
								if (equipUpdateItemIdx[i] == -1
										&& equipUpdateItemIdx[i - 1] != -1) {
									equipUpdateItemIdx[i] = selectid;
									break;
								}
							}
						} else {
							equipUpdateItemIdx[4] = selectid;
						}
						showEquipDetail = false;
						System.out.println("33333333333333333");
					}
				}
			}

		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			showEquipDetail = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y - bh) == 1) {
			bpress = 1;
			showEquipDetail = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y) == 1) {
			bpress = 1;
			showEquipDetail = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y) == 1) {
			bpress = 1;
			showEquipDetail = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
			showEquipDetail = false;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			showEquipDetail = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
			showEquipDetail = false;
		}
		// The return value is 1 if any button in this frame fired a press action, and 0 otherwise.
		return bpress;
	}

	//装备升级
	public int drawsubMenuFuzhuUpdateEquip(Graphics g, int x, int y) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;

		//主装备界面
		Menu.drawTestBianKuang(g, x, y, bw, bh);
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 0, x - bw, y
				- bh) == 1) {
			System.out.println("333333333333");
			bpress = 1;
			// menuTempState2 values 101 to 104 pick which material slot, 1 to 4, is cleared; any
			// other value clears nothing but still closes the panel.
			switch (menuTempState2) {
			case 101:
				equipUpdateItemIdx[1] = -1;
				break;
			case 102:
				equipUpdateItemIdx[2] = -1;
				break;
			case 103:
				equipUpdateItemIdx[3] = -1;
				break;
			case 104:
				equipUpdateItemIdx[4] = -1;
				break;
			}
			showFuZhuUpdateEquip = false;
		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			showFuZhuUpdateEquip = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y - bh) == 1) {
			bpress = 1;
			showFuZhuUpdateEquip = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y) == 1) {
			bpress = 1;
			showFuZhuUpdateEquip = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y) == 1) {
			bpress = 1;
			showFuZhuUpdateEquip = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
			showFuZhuUpdateEquip = false;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			showFuZhuUpdateEquip = false;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
			showFuZhuUpdateEquip = false;
		}
		GameManager.setCanResponsePointerPress(true);

		return bpress;
	}

	// 镶嵌
	public int drawsubMenuInday(Graphics g, int x, int y, int type) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;

		//主装备界面
		Menu.drawTestBianKuang(g, x, y, bw, bh);
		if (type == 1) {
			//装备 插入宝石
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 5, x
					- bw, y - bh) == 1) {
				bpress = 1;
				// Stores the list selection ID, not the item id; the id is looked up from it when
				// message 47 is built.
				inlayItemIdx[0] = common_ListFrame.getSelectID();
				//可以插入
				System.out.println("33333333333333");
			}
		} else if (type == 2) {
			//宝石 插入装备
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 3, x
					- bw, y - bh) == 1) {
				bpress = 1;
				System.out.println("111111111111111");
				// Inlaying needs an equipment entry in inlayItemIdx[0], which the type 1 button
				// sets; without it only a tip is shown and nothing is sent.
				if (inlayItemIdx[0] == -1) {
					GameManager.initViewInfoTip("请先放入需要镶嵌的装备");
				} else {
					// Message 47 with sub-byte 0 carries the equipment id and then the stone id;
					// sub-byte 1 carries the equipment id and the socket index taken from
					// showXQStoneIndex.
					ByteBuffer msg = GameManager.createMessage(47);
					msg.writeByte(0);
					msg.writeInt(common_ListFrame.getItemUIFrameSelectBag(
							inlayItemIdx[0]).id);
					msg.writeInt(stone_ListFrame.getItemUIFrameSelectBag(
							stone_ListFrame.getSelectID()).id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}
		} else if (type == 3) {
			//宝石 取下
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 0, x
					- bw, y - bh) == 1) {
				bpress = 1;
				inlayItemIdx[0] = -1;
				xiangqian_type = -1;
			}

		} else if (type == 4) {
			//装备
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 0, x
					- bw, y - bh) == 1) {
				System.out.println("zhaichu------");
				bpress = 1;
				xiangqian_type = -1;

				ByteBuffer msg = GameManager.createMessage(47);
				msg.writeByte(1);
				msg.writeInt(common_ListFrame.getItemUIFrameSelectBag(
						inlayItemIdx[0]).id);
				msg.writeByte(showXQStoneIndex);
				System.out.println("ssssssssssss====" + showXQStoneIndex);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			bpress = 1;
		}
		// When xq_item_index is 1 this slot is a blank button; otherwise it sends message 26 for
		// the selected stone and hides the shortcut panel.
		if (xq_item_index == 1) {
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "",
					x + bw, y - bh) == 1) {
				bpress = 1;
			}
		} else {
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 1, x
					+ bw, y - bh) == 1) {
				bpress = 1;
				ByteBuffer msg = GameManager.createMessage(26);
				msg.writeByte(0);
				msg.writeInt(stone_ListFrame.getItemUIFrameSelectBag(
						stone_ListFrame.getSelectID()).id);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				//离开
				Menu.temp_cdl_x = -1;
				Menu.temp_cdl_y = -1;
				Menu.bShowShortCut = false;
			}
		}

		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
		}
		// Any button press in this panel resets the detail flags and stone indexes, so the next
		// frame draws the list without a highlighted stone.
		if (bpress == 1) {
			showEquipDetail = false;
			showStoneDetail = false;
			showXQStoneIndex = -1;
			showXQStoneOldIndex = -1;
			xiangqian_type = -1;
			System.out.println("Menu.drawsubMenuInday()111111111");
		}
		return bpress;
	}

	//道具 购买
	public int drawsubMenuItemShop(Graphics g, int x, int y) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;

		//最上面
		Menu.drawTestBianKuang(g, x, y, bw, bh);
		int selectID = common_ListFrame.getSelectID();
		Bag selb = common_ListFrame.getItemUIFrameSelectBag(selectID);
		if (selb == null || selb.id < 0) {
			System.out.println("装备为空");
			return 0;
		}


		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "购买", x
				- bw, y - bh) == 1) {
			bpress = 1;
			showItemShopDetail = false;
			//购买 二次确定
			int moneyType = selb.moneyType;
			int price = selb.itemPrice;
			int max = 0;
			// A price of zero would divide by zero, so free items get a fixed cap of 99. For
			// example, with MONEY 250 and price 60, max is 4.
			if (price == 0) {
				max = 99;
			} else if (moneyType == 0) {
				max = GameManager.MONEY / price;
			} else if (moneyType == 1) {
				max = GameManager.DUMMY / price;
			}
			//判断是否装备
			if (selb.gradeIType == 0) {
				if (max > 0) {
					max = 1;
					
				}
			}
			// If max is 0 (the player can't afford even one, or moneyType is neither 0 nor 1), an
			// info dialog is shown instead of the quantity dialog.
			if (max == 0) {
				//提示当前的货币不够
				createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType] + "不够，无法购买");
				changeTempState(3);
			} else {
				createItemSaleBuyDialog(0, selb.getName(), selb.itemImageId,
						max, moneyType, price);
				// The chosen Bag is kept so the quantity dialog opened by changeTempState(2) knows
				// which item is being bought.
				selectNumBag = selb;
				changeTempState(2);
			}
		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y - bh) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (bpress == 1) {
			showItemShopDetail = false;
		}
		return bpress;
	}

	//吞噬装备
	public int drawsubMenuEatEquip(Graphics g, int x, int y) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;

		//最上面
		Menu.drawTestBianKuang(g, x, y, bw, bh);
		int selectID = common_ListFrame.getSelectID();
		Bag selb = common_ListFrame.getItemUIFrameSelectBag(selectID);
		if (selb == null || selb.id < 0) {
			System.out.println("装备为空");
			return 0;
		}

		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", 4, x - bw, y
				- bh) == 1) {
			bpress = 1;
			// tempEatBags is indexed by the list selection ID, so it has to line up entry for
			// entry with common_ListFrame's items.
			createYesNoDialog("熔炼当前装备:" + tempEatBags[selectID].getName(),
					"此装备的经验将继承给武器，继承" + tempEatBags[selectID].exp + "经验？");
			changeTempState(1);
		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y - bh) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y) == 1) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (bpress == 1) {
			showEquipDetail = false;
		}
		return bpress;
	}

	//好友 && 附近玩家详情菜单
	public int drawsubMenuHYorAround(Graphics g, int x, int y) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;

		//最上面
		Menu.drawTestBianKuang(g, x, y, bw, bh);
		int selectID = common_ListFrame.getSelectID();
		User user = common_ListFrame.getSelectUser(selectID);
		// With no user selected the panel isn't drawn and 0 is returned.
		if (user == null) {
			System.out.println("好友为空");
			return 0;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "查看", x - bw, y
				- bh) == 1) {
			bpress = 1;
			ByteBuffer msg = GameManager.createMessage(10);
			msg.writeInt(user.uid);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			// menuTempState2 is reset to 0 after each request sent to the server.
			menuTempState2 = 0;
			System.out.println("111111111111111");
		}
		if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
			bpress = 1;
		}
		//显示组队
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "组队", x + bw,
				y - bh) == 1) {
			bpress = 1;
			ByteBuffer msg = GameManager.createMessage(89);
			msg.writeInt(user.uid);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			menuTempState2 = 0;
			System.out.println("333333333333333333333333");
		}
		//私聊
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "私聊", x - bw,
				y) == 1) {
			bpress = 1;
			// The target's name and uid are saved so the chat menu opened below can address this
			// private chat; chatIndex 4 picks the chat channel.
			lastChatName = user.name;
			lastChatUid = user.uid;
			chatIndex = 4;
			GameManager.changeInGameState((byte) 1); //显示聊天栏
			initMenu((byte) 22); //聊天菜单
			// The display is switched back to the main game screen so the chat menu is visible.
			XMessage.display.setCurrent(main); //设置屏幕;
			System.out.println("444444444444");
		}

		// The fourth button depends on which tab is active: index 0 offers delete through message
		// 88, and index 2 offers add-friend through message 86. On any other tab, or when lCompent
		// is null, that slot is left undrawn.
		if (main.lCompent != null && main.lCompent.getIndex() == 0) { //我的好友
			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "删除", x + bw,
					y) == 1) {
				bpress = 1;
				ByteBuffer msg = GameManager.createMessage(88);
				msg.writeInt(user.uid);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState2 = 0;
				System.out.println("555555");
			}
		} else if (main.lCompent != null && main.lCompent.getIndex() == 2) { //附近玩家

			if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "好友", x + bw,
					y) == 1) {
				bpress = 1;
				// Unlike the other actions here, add-friend opens no wait dialog.
				ByteBuffer msg = GameManager.createMessage(86);
				msg.writeInt(user.uid);
				GameManager.client.sendIndexAdd(msg);
				menuTempState2 = 0;
			}
		}

		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw,
				y + bh) == 1) {
			bpress = 1;
		}
		if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
			bpress = 1;
		}
		if (Menu.drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw,
				y + bh) == 1) {
			bpress = 1;
		}

		if (bpress == 1) {
			showFriendDetail = false;
		}
		return bpress;
	}

}
