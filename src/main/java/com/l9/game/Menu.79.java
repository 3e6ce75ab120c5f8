package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Menus for repairing, restoring and inlaying equipment, with the drawing and update logic
// for those screens.
public class Menu {

	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];



	public static UiBasicFrame common_ListFrame;
	public static UiBasicFrame stone_ListFrame;
	// 道具
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;
	private static int TJFY;

	public static Bag[] itemBags;

	public static int m_nDialogReturnSelect;

	public static int guoDaoState;

	public static int selectNumFenLei;
	public static int selectXQ;

	/** 修复装备 */
	public static Bag bag_grid_fixintensify;
	public static Bag bag_chooosed_fixintensify;


	/** 0：配置完成、跳转状态；1：修理装备状态 */
	public static int 修理装备;
	/** 镶嵌类道具状态索引 */
	public static int[] inlayItemIdx;
	public static boolean showEquipDetail;

	public Bag[][] stonebag;

	int rmblistOffsety; // rmb道具列表y的偏移量
	public int selectforrmb;

	private LabelListener tjListener;
	public int tj_item_index;
	public int xiangqian_type;
	protected int xq_item_index;


	Bag[] Inlaybags;
	public mImage menu512Image;

	public void updateMenuFixIntensify() {
		if (menuTempStateTick > 0)
			menuTempStateTick--;

        // Nothing in this screen runs until the item frame reports its data loaded; the tick
        // countdown above still advances so the slide-in animation keeps going.
        if (!tempItemFrame[0].initFinish()) {
            System.out.println("修复装备return");
            return;
        }

        if (menuTempState == 0) {
            int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
            tempItemFrame[0].updateItemUIFrame();
            int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
            Bag bag;
            // The description is rebuilt only when the selection moves, not every frame, so it is
            // not reallocated on each update.
            if (oldidx != idx) {
                bag = tempItemFrame[0].getItemUIFrameSelectBag();
                if (bag != null) {
                    StringBuffer sb = new StringBuffer();
                    // A negative wear marks equipment broken by failed strengthening; only that
                    // case shows a restore cost, a non-negative wear means it is already restored.
                    if (bag.wear >= 0)
                        sb.append("[C:FF0000]装备已复原[/C]");
                    else {
                        sb.append("[C:FF0000]强化爆掉，可以复原[/C]");
                        sb.append("|复原费用: ").append(bag.itemPrice).append(" 金币");
                    }
                    // 设置道具描述
                    initItemDescription(bag, sb.toString());
                }
                else {
                    // 设置道具描述
                    initItemDescription(bag, null);
                }
            }

            if (GameManager.is_keyCommandOk()) {
                bag = tempItemFrame[0].getItemUIFrameSelectBag();
                // A bag with a negative id is an empty slot, so no dialog is opened for it.
                if (bag != null && bag.id >= 0) {
                    createSelectDialog(new String[]{"复原", "物品详情"}, L9GameUtil.FONT_WIDTH * 4 + 30);
                    changeTempState(1);
                }
            } else if (GameManager.is_keyCommandCancel()) {
                changeInGameMenuState(32);
            }
        } else if (menuTempState == 1) {
            // Dialog state 0 means the dialog has closed; a select of -1 means it was cancelled,
            // which drops back to browsing.
            if (getDialogState() == 0) {
                if (getDialogSelect() != -1) {
                    Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
                    // Option 0 is "复原" and sends message 174 with the item id; option 1 is "物品详情"
                    // and requests details through message 22 with a leading 0 byte.
                    if (m_nDialogReturnSelect == 0) {
                        ByteBuffer msg = GameManager.createMessage(174);
                        msg.writeInt(bag.id);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                        menuTempState = 0;
                    } else if (m_nDialogReturnSelect == 1) {
                        ByteBuffer msg = GameManager.createMessage(22);
                        msg.writeByte(0);
                        msg.writeInt(bag.id);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                        // State 20 waits for the details dialog to close before returning to state
                        // 0.
                        menuTempState = 20;
                    }
                } else
                    changeTempState(0);
            }
        } else if (menuTempState == 20) {
            if (getDialogState() == 0)
                changeTempState(0);
        } else if (menuTempState == 100) {
            if (getDialogState() == 0) {
                if (getDialogSelect() == 0) {
                    // State 100 follows the "撤除" dialog: confirming empties the restore slot.
                    bag_grid_fixintensify = null;
                    changeTempState(0);
                }
            }
        } else if (menuTempState == 200) {
            if (getDialogState() == 0) {
                if (getDialogSelect() == 0) {
                    changeTempState(0);
                }
            }
        }
	}

	// 修复装备装备
	public void paintMenuFixIntensify(Graphics g) {
		int w = 624;
		int h = 390;

		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = ((Consts.SCREEN_HEIGHT - 390) >> 1) - 15;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		// The frame slides in from the left edge; with the tick counting down from 10, the step
		// passed rises from 0 to 10 as the animation finishes.
		x = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, x, 10 - menuTempStateTick);

		int menu_close_fix_intensy = drawMenuTitleFrameWord(g, menuImg[54], x, y, w, h, "复原");
		if (menu_close_fix_intensy == 1) {// 右击
																		// 或点击，关闭复原菜单

			// 关闭复原菜单
			closeMenu();

			// Both the chosen and the slotted bag are cleared so the next opening starts with an
			// empty restore slot.
			bag_chooosed_fixintensify = null;
			bag_grid_fixintensify = null;
		}

		// 主界面
		y += 15;

		// 左边框
		int i = x + 32;
		int i1 = y + 8 + 20;
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int tmpX = x + 32;
		int tmpY = y + 8;
		drawbg(g, menuImg[133], tmpX - 20, tmpY + 20, 300, 340);

		// 装饰图片
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.drawImage(menuImg[136], tmpX + 100, tmpY + 100, 20);
		g.drawImage(menuImg[132], tmpX + 110, tmpY + 115, 20);

		// 显示修复的装备
		if (bag_grid_fixintensify != null) {
			GameManager.drawItem(g, 230, 170, bag_grid_fixintensify);

			// 判断鼠标控制
			if (GameManager.is_pointerPressAndReleased(218, 138, 74, 74)) {
				// 删除
				createSelectDialog(new String[] { "撤除" }, L9GameUtil.FONT_WIDTH * 4 + 30);
				changeTempState(100);
			}
		}

		// 描述
		if (bag_grid_fixintensify == null) {
			L9GameUtil.drawMyString(g, "请把包裹物品放入修复格子中", tmpX + 10, tmpY + 220, 20, 0, 0xFFFFFF, 0);
		} else {
			L9GameUtil.drawMyString(g, "本次修复需要" + bag_grid_fixintensify.itemPrice + "金币", tmpX + 40, tmpY + 220, 20, 0,
					0xFFFFFF, 0);
		}

		int fixintensifyid = drawJnmoButton(g, menuImg[68], "复原", tmpX + 100, tmpY + 280, true, 3);
		if (fixintensifyid == 1) {
			// Pressing restore with an empty slot only shows a hint; state 200 waits for that
			// dialog to be dismissed.
			if (bag_grid_fixintensify == null) {
				createInfoDialog("请放入需要复原的物品");
				changeTempState(200);
			} else {
				ByteBuffer msg = GameManager.createMessage(174);
				msg.writeInt(bag_grid_fixintensify.id);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState = 0;
			}
		}

		// 右边格子
		tmpX = x + 32 + 320;
		drawbg(g, menuImg[133], tmpX - 30, tmpY + 20, 280, 340);

		// 可复原装备列表
		tmpY += 190;

		this.drawUserMoneyInfo(g, tmpX + 120, tmpY + 110);

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// 显示可复原装备列表
		if (common_ListFrame.isNull()) {
			drawStrCenter(g, "当前没有需要复原的装备", tmpX - 40, tmpY - 40, 296, 0xFFFFFF);
		} else {

			if (common_ListFrame.getSelectID() != -1) {
				// 取得道具
				Bag bag = common_ListFrame.getItemUIFrameSelectBag(common_ListFrame.getSelectID());
				if (bag != null && (bag.id) >= 0 && showEquipDetail) {
					// While item details are shown, pointer presses over the strip at the bottom
					// of the detail panel are blocked so taps there do not reach the list beneath.
					L9Device.setCanResponsePointerPress(
							false,
							common_ListFrame.getDetail_x(),
							common_ListFrame.getDetail_y() + 255 - 32, 220, 32);// 锁屏
				}

			}

			common_ListFrame.paintFuYuanEquip(g, tmpX - 20, tmpY - 155);// 绘制复原装备列表
		}

		int selectid = common_ListFrame.getSelectID();
		if (selectid != -1) {
			Bag choosebag = common_ListFrame.getItemUIFrameSelectBag(selectid);
			if (choosebag != null && (choosebag.id) >= 0 && showEquipDetail) {
				if (choosebag != null && (choosebag.id) >= 0) {
					// 绘制物品详情
					drawItemDetail(g, common_ListFrame.getDetail_x(), common_ListFrame.getDetail_y(), 230, -1, 0,
							TJFY);
				}
			}
		}

		// Any non-zero state has a dialog open, so it is drawn last, on top of the screen.
		if (menuTempState != 0) {
			// 绘制对话框
			drawDialog(g);
		}
	}


	public void initMenuFixItem() {

        // Clearing the list before sending message 40 keeps stale entries from showing while the
        // wait dialog is up; the reply fills the list again.
        resetTempItemFrame();

        common_ListFrame.reset();
		// 发送查询数据
		ByteBuffer msg = GameManager.createMessage(40);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();

	}

	public void closeMenuFixItem() {
		resetTempItemFrame();

		// 设置道具描述
		initItemDescription(null, null);
	}

	public void updateMenuFixItem() {
		if (tempItemFrame[0].initFinish()) {
			if (menuTempState == 0) {
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();

				tempItemFrame[0].updateItemUIFrame();

				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
				Bag bag;
				if (oldidx != idx) {
					bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (bag != null) {
						StringBuffer sb = new StringBuffer();
						// Negative wear means the item broke during strengthening; it cannot be
						// repaired here and must be restored at the smith.
						if (bag.wear < 0) {
							sb.append("[C:FF0000]已爆掉，无法修理[/C]" + "|请找铁匠复原装备");
						} else {
							sb.append("耐久度: ").append(bag.wear).append("/").append(bag.wearMax).append("|修理费用: ")
									.append(bag.itemPrice).append("金币");
						}
						// 设置道具描述
						initItemDescription(bag, sb.toString());
					}
					else {
						// 设置道具描述
						initItemDescription(bag, null);
					}
				}

				// The 修理装备 flag set to 1 acts like a confirm key press; it is reset to 0 right
				// away so it fires only once.
				if (GameManager.is_keyCommandOk() || 修理装备 == 1) {
					bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (bag != null) {
						int id = bag.id;
					}
					修理装备 = 0;
				} else if (GameManager.is_keyCommandCancel()) {

					// When the menu was opened from state 8, guoDaoState is 1, and cancel returns
					// there instead of to menu 11.
					if (guoDaoState == 1) {
						guoDaoState = 0;
						changeInGameMenuState(8);
					} else {
						changeInGameMenuState(11);
					}

				}
			} else if (menuTempState == 1) {
				if (getDialogState() == 0) {
					if (getDialogSelect() != -1) {
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						if (m_nDialogReturnSelect == 0) {
							ByteBuffer msg = GameManager.createMessage(41);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						} else if (m_nDialogReturnSelect == 1) {
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						} else if (m_nDialogReturnSelect == 2) {// 全部修理
							ByteBuffer msg = GameManager.createMessage(41);
							msg.writeInt(-1);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						}
					} else
						changeTempState(0);
				}
			} else if (menuTempState == 20) {
				if (getDialogState() == 0)
					changeTempState(0);
			} else if (menuTempState == 100) {
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						changeTempState(0);
					}
				}
			}
		}
	}

	// 绘制修理装备
	public void paintMenuFixItem(Graphics g) {
		// 主框架居中绘制
		int x = (Consts.SCREEN_WIDTH - 636) >> 1;
		int y = ((Consts.SCREEN_HEIGHT - 390) >> 1) - 15;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		// 标题
		int menu_close_npc_fix = drawMenuTitleFrameWord(g, menuImg[54], x, y, 312, 390, "修理装备");

		int tmpX = x + 32;
		int tmpY = y + 8 + 33;
		drawbg(g, menuImg[133], x + 6, tmpY, 300, 340);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		tmpY += 140;
		tmpX -= 15;

			int tx = x + 10;
			int ty = tmpY + 50;
			int btx;
			int bty;
			{
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

				int x1 = tx + 150;
				int y1 = ty + 105;

				int tempW = 100;
				// 绘制金币图标
				GameManager.drawClipImage(g, menuImg[80], x1 + 20, y1 + 22, 0, 0, 46, 19);
				// 绘制铜钱价值
				GameManager.drawNumber(g, x1 + tempW + 33, y1 + 25, String.valueOf(GameManager.DUMMY), -1, 0);

				int i = y1 + 25;
				int i1 = x1 - 30;

				btx = tx + 60;
				bty = ty + 90;
			}

			int select = common_ListFrame.getSelectID();
			Bag bag = common_ListFrame.getItemUIFrameSelectBag(select);

			// 绘制修理
			int fixid = drawJnmoButton(g, menuImg[68], "修理", btx, bty, true, 3);
			if (fixid == 1) {
				if (bag == null) {
					createInfoDialog("请选择你要修理的装备");
					changeTempState(100);
				} else {
					// Details are hidden before the repair request so the panel does not show
					// durability that is about to change.
					showEquipDetail = false;
					ByteBuffer msg = GameManager.createMessage(41);
					msg.writeInt(bag.id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					menuTempState = 0;
				}
			}
			// 绘制全部修理
			int fixall = drawJnmoButton(g, menuImg[68], "全部修理", btx + 100, bty, true, 3);
			if (fixall == 1) {
				showEquipDetail = false;
				ByteBuffer msg = GameManager.createMessage(41);
				msg.writeInt(-1);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState = 0;
			}

		{
			if (common_ListFrame.isNull()) {
				// An empty list shows a centred hint in place of the shop list.
				g.setColor(0xFFFFFF);
				drawStrCenter(g, "没有需要修理的装备", x, y + 195, 312, 0xFFFFFF);
			} else {
				common_ListFrame.paintWuQiFixShop(g, tmpX, tmpY + 15 - 140);// 武器商店
			}

			// 绘制武器详情
			if (select != -1 && bag != null && (bag.id) >= 0 && showEquipDetail) {
				drawItemDetail(g, common_ListFrame.getDetail_x(), common_ListFrame.getDetail_y(), 230, bag.moneyType,
						bag.itemPrice, -1);
			}

			if (menuTempState != 0) {
				// 绘制对话框
				drawDialog(g);
			}
		}

		if (menu_close_npc_fix == 1) {//右击 或点击x
            if (guoDaoState == 1) {
                guoDaoState = 0;
                changeInGameMenuState(8);
            } else {
                closeMenu();
                System.out.println("Menu.paintMenuFixItem()-------------");
            }
        }


	}

	public void resetStoneBag() {
        // Every stored bag is reset before the array is dropped, so any bag also referenced
        // elsewhere is cleared as well.
        if (stonebag != null) {
            for (int i = 0; i < stonebag.length; i++) {
                for (int j = 0; j < stonebag[i].length; j++) {
                    stonebag[i][j].reset();
                }
            }
            stonebag = null;
        }
	}

	// 初始化
	public void initMenuInlay() {
		main.lCompent = new LabelCompent(25, 10, menu512Image, "biaotianbtn.png",
				menu512Image, "zhuangbeizi.png", 4, 4);
		main.lCompent.setWORD_NUM(4);
		int ww = main.lCompent.getOffW();
		main.lCompent.setOffW(ww + 10);
		main.lCompent.setListener(tjListener);
		main.lCompent.setIndex(3);

		// The inlay screen starts from the category last chosen in selectXQ.
		selectNumFenLei = selectXQ;
		resetBagInfo();
		xiangqian_type = -1;
		tj_item_index = 1;
		menuTempState2 = 0;

		// -1 marks an inlay item slot with no item chosen yet.
		for (int i = 0; i < inlayItemIdx.length; i++) {
			inlayItemIdx[i] = -1;
		}

		resetTempItemFrame();
		common_ListFrame.reset();
		stone_ListFrame.reset();
		xq_item_index = 1;

		resetStoneBag();

		// Message 46 asks for inlay data; the item frame and filtered bags below are set up while
		// the wait dialog is shown.
		ByteBuffer msg = GameManager.createMessage(46);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();

		tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
		// Page 13 is the filter passed to filterBagEquipItem to pick the equipment listed here.
		tempItemFrame[0].page = 13;
		itemBags = GameManager.filterBagEquipItem((byte) tempItemFrame[0].page);

		rmblistOffsety = 125;

		// The inlay slots are filled with fresh empty Bags so their id fields can be compared
		// without null checks.
		for (int i = 0; i < Inlaybags.length; i++) {
			Inlaybags[i] = new Bag();
		}
	}

	public void updateItemBags() {
		// After the bag contents are fetched again, slot 0 is rebound to the new Bag object with
		// the same id, so it shows current data; if no match is found, the old object is kept.
		itemBags = GameManager.filterBagEquipItem((byte) tempItemFrame[0].page);
		selectforrmb = -1;

		for (int i = 0; i < itemBags.length; i++) {
			if (Inlaybags[0].id == itemBags[i].id) {
				Inlaybags[0] = itemBags[i];
				break;
			}
		}
	}

	public void closeMenuInlay() {
		resetTempItemFrame();

		// 设置道具描述
		initItemDescription(null, null);
	}

}
