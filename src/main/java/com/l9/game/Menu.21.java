package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	static Image add_szb1, add_szb2, add_sziku;
	int[] martix_item;
	int bagPage;
	int bagNextPage;
	static public int select_equipment = -1;
	public static byte m_nInGameMenuMainSelect;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static byte menuTempState, menuTempState2;

	public static boolean showEquipDetail;
	public static int drop_state = 0;// 丢弃物品状态标志
	public static Bag select_bag = null;
	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int temp_jnmo_x = 0;
	public static Bag[] itemBags;
	public showString[] bailianShowString;
	public showString[] qilinShowString;
	int qianghuajichengBagid = 0;
	public static byte n_nInGameMenuMainTick = 0, o_nInGameMenuMainTick = 0;
	public static Image skillfang, skillan;
	SubMenuButton itemSubMenuButton;
	int selectItemIndex;

	int rmblistOffsety;

	public static boolean bShowShortCut;//是否显示快捷按键栏

	public static boolean bShowshortcutforitem;
	public int selectforrmb;

	public void initMenuItem() {
		select_equipment = -1;
		// tempItemFrame[0] must already exist, because the static array starts out holding nulls.
		tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
		tempItemFrame[0].page = 0;
		itemBags = GameManager.filterBagEquipItem((byte) tempItemFrame[0].page);
		drop_state = 0;
		select_bag = null;
		selectItemIndex = -1;
		resetBagInfo();
		itemSubMenuButton.reset();
		temp_cdl_x = -1;
		temp_cdl_y = -1;
		bagPage = 0;
		bagNextPage = 0;
		showEquipDetail = false;
		if (L9Map.player_obj != null) {

			// The number of sub-menu buttons grows with level: 4 at level 120 and up, 3 at 80 to
			// 119, 2 below 80. It is left unchanged when there is no player object.
			if (L9Map.player_obj.lv >= 120) {
				itemSubMenuButton.setMaxNum(4);
			} else if (L9Map.player_obj.lv >= 80) {
				itemSubMenuButton.setMaxNum(3);
			} else {
				itemSubMenuButton.setMaxNum(2);
			}
		}

		bailianShowString = new showString[10];
		for (int i = 0; i < bailianShowString.length; i++) {
			bailianShowString[i] = new showString();
		}
		qilinShowString = new showString[10];
		for (int i = 0; i < qilinShowString.length; i++) {
			qilinShowString[i] = new showString();
		}
		rmblistOffsety = 102;
		// The skill images are chosen by JOB+1, so a JOB of 0 loads "skills_1". The "0" and "1"
		// suffixes select the two variants held in skillfang and skillan.
		GameManager.gameImgs[5] = L9System.getImage("skills_"+(GameManager.JOB+1)+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		skillfang = L9System.getImage("skills_"+(GameManager.JOB+1)+"0"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		skillan = L9System.getImage("skills_"+(GameManager.JOB+1)+"1"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
	}

	public void closeMenuItem() {
		resetTempItemFrame();
		initItemDescription(null, null);

	}


	public void updateMenuItem() {
		if (n_nInGameMenuMainTick > 0) {
			n_nInGameMenuMainTick--;

		}
		if (o_nInGameMenuMainTick > 0) {
			o_nInGameMenuMainTick--;
		}
		if (menuTempState == 0) {
			int dialogwidth = 200;
			if (GameManager.is_keyCommandOk()) {
				Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();// 获取选中物品
				if (bag != null && bag.id >= 0) {
					
					// gradeIType picks the action menu: 0 gets equip, 2 gets use and shortcut, and
					// other values get synthesis only when gradeIIType is 5 or 6. The
					// menuTempState set next must match the option order of the dialog.
					int type = bag.gradeIType;
					
					System.out.println("type = " + type);
					if (type == 0) {// 装备
						String[] str = {"装备", "详情", "丢弃"};
						createSelectDialog(str, dialogwidth + L9GameUtil.FONT_WIDTH * 4);
						changeTempState(1);
					} else if (type == 2) {
						String[] str = {"使用", "详情", "快捷键","丢弃"};
						createSelectDialog(str, dialogwidth + L9GameUtil.FONT_WIDTH * 4);
						changeTempState(2);
					} else {
						if (bag.gradeIIType == 5 || bag.gradeIIType == 6) {
							String[] str = {"合成", "全部合成", "详情", "丢弃"};
							createSelectDialog(str, dialogwidth + L9GameUtil.FONT_WIDTH * 4);
							changeTempState(6);
						} else {
							String[] str = {"详情", "丢弃"};
							createSelectDialog(str, dialogwidth + L9GameUtil.FONT_WIDTH * 4);
							changeTempState(3);
						}
					}
				}
			}
		} else if (menuTempState == 1) {
			// The dialog reports state 0 once it is closed. A select of -1 means it was cancelled,
			// and every branch then returns to browse state 0.
			if (getDialogState() == 0) {// 选择结束
				if (getDialogSelect() != -1) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					byte gradeIType = bag.gradeIType;
					
					if (getDialogSelect() == 0) {// 装备
						// Message 21 serves both equip and use. It carries the bag slot id and
						// then the player uid.
						ByteBuffer msg = GameManager.createMessage(21);
						msg.writeInt(bag.id);
						msg.writeInt(L9Map.player_obj.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {// 详情

						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(bag.id);// 物品id
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 2) {// 丢弃
						createItemNumDialog(bag, "丢弃数量");
						changeTempState(5);

					}

				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 2) {// 消耗品
			if (getDialogState() == 0) {// 选择结束
				Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
				if (getDialogSelect() != -1) {
					if (getDialogSelect() == 0) {// 使用
						ByteBuffer msg = GameManager.createMessage(21);
						msg.writeInt(bag.id);
						msg.writeInt(L9Map.player_obj.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {// 详情

						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(bag.id);// 物品id
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 2) {// 快捷键
						createHandyToolDialog("请选择快捷键位");
						changeTempState(4);

					} else if (getDialogSelect() == 3) {// 丢弃
						createItemNumDialog(bag, "丢弃数量");
						changeTempState(5);
					}

				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 3) {
			if (getDialogState() == 0) {// 选择结束
				Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
				if (getDialogSelect() != -1) {
					if (getDialogSelect() == 0) {// 详情
						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(bag.id);// 物品id
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {// 丢弃
						createItemNumDialog(bag, "丢弃数量");
						changeTempState(5);
					}

				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 4) {// 快捷栏
			if (getDialogState() == 0) {// 选择结束
				if (getDialogSelect() != -1) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					// The chosen dialog index is the shortcut slot. The item is bound by itemId
					// rather than the per-slot bag id, so the slot follows the item type.
					GameManager.setHandyTool(getDialogSelect(), 0, bag.itemId, true);
				}
				changeTempState(0);
			}
		} else if (menuTempState == 5/* 丢弃数量 */) {
			if (getDialogState() == 0) {// 选择结束
				// A count of 0 or a cancel (-1) sends nothing. The count goes out with writeByte,
				// so only its low 8 bits reach the server.
				if (getDialogSelect() > 0) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					ByteBuffer msg = GameManager.createMessage(23);
					msg.writeByte(0);
					msg.writeInt(bag.id);// 物品id
					msg.writeByte(getDialogSelect());
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					changeTempState(0);
				}
				// This is reached again after the send branch. The state ends at 0 on every closed
				// dialog, whatever was chosen.
				changeTempState(0);
			}
		}

		else if (menuTempState == 6/* 合成 */) {
			if (getDialogState() == 0) {// 选择结束
				if (getDialogSelect() != -1) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					byte gradeIType = bag.gradeIType;
					if (getDialogSelect() == 0) {// 合成
						// The trailing byte picks single synthesis (0) or synthesise-all (1). The
						// message is otherwise the same as the one below.
						ByteBuffer msg = GameManager.createMessage(26);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						msg.writeByte(0);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {// 全部合成
						ByteBuffer msg = GameManager.createMessage(26);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						msg.writeByte(1);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 2) {// 详情
						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(bag.id);// 物品id
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 3) {// 丢弃
						createItemNumDialog(bag, "丢弃数量");
						changeTempState(5);
					}

				} else {
					changeTempState(0);
				}
			}
		}

		else if (menuTempState == 7) {
			if (GameManager.is_keyPressed(1)) {
				menuTempState = 0;
			} else if (GameManager.is_keyPressed(2)) {
				menuTempState = 8;
			} else if (GameManager.is_keyCommandOk()) {
				GameManager.sortItemPack();
				tempItemFrame[0].setItemUIFrameSelectIdx(0);
			} else if (GameManager.is_keyCommandCancel()) {
				changeInGameMenuState(m_nInGameMenuMainSelect);
			}
		} else if (menuTempState == 8) {
			if (menuTempState2 == 0) {
				if (GameManager.is_keyPressed(1)) {
					menuTempState = 7;
				} else if (GameManager.is_keyCommandOk()) {
					// Each expansion adds 5 slots starting from 30, so this counts which expansion
					// comes next: at 30 slots time is 1, at 35 it is 2, at 90 it is 13.
					int time = ((GameManager.MAX_ITEM_PACKAGE_SIZE - 30) / 5) + 1;// 第几次扩格子
					// The price grows by 100 per expansion, for example 13 × 100 = 1300 at 90
					// slots, and it is halved by integer division while isKaiFuHuoDongOpen is set.
					int price = time * 100;
					if (GameManager.isKaiFuHuoDongOpen) {
						price = price / 2;
					}
					// The 96-slot cap is checked before the money check, so a full bag always gets
					// the "full" notice even when money is short.
					if (GameManager.MAX_ITEM_PACKAGE_SIZE >= 96) {// 格子已满
						createInfoDialog("格子已满，无法继续扩充");
						menuTempState2 = 2;
					} else if (GameManager.MONEY < price) {
						createInfoDialog("您的金币不足，请先充值");
						menuTempState2 = 2;
					} else {
						createYesNoDialog("第" + time + "次扩充5格背包需要" + price + "钻石，将扩充到" + (GameManager.MAX_ITEM_PACKAGE_SIZE + 5) + "格", "确认扩充吗?");
						menuTempState2 = 1;
					}
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(m_nInGameMenuMainSelect);
				}
				// This runs on every pass of sub-state 0, whichever key was pressed. It drops
				// menuTempState back to 0 right away, so states 1 and 2 of menuTempState2 are only
				// advanced here while menuTempState is still 8.
				menuTempState = 0;
			} else if (menuTempState2 == 1) {
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						ByteBuffer msg = GameManager.createMessage(156);
						msg.writeByte(0/* 扩5格 */);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					// The flag is cleared whether or not the player confirmed. The request is sent
					// only for option 0, and the new size is expected to come back from the
					// server.
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 2) {
				if (getDialogState() == 0) {
					menuTempState2 = 0;
				}
			}
		} else if (menuTempState == 9) {
			if (getDialogState() == 0) {
				if (getDialogSelect() > 0) {
					ByteBuffer msg = GameManager.createMessage(31);
					// select_bag must be set before entering state 9. Nothing here checks it for
					// null.
					msg.writeInt(select_bag.id);
					msg.writeByte(getDialogSelect());
					GameManager.client.sendIndexAdd(msg);
				}
				changeTempState(0);
			}
		} else if (menuTempState == 19) {
			// State 19 drives its own dialog here. Option 0 sends message 48 for
			// qianghuajichengBagid, and any other choice equips that same slot through message 21
			// instead.
			updateDialog();
			if (getDialogState() == 0) {
				if (getDialogSelect() == 0) {
					ByteBuffer msg = GameManager.createMessage(48);
					msg.writeInt(qianghuajichengBagid);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					menuTempState = 0;
					System.out.println("Menu.updateMenuItem()");
				} else {
					ByteBuffer msg = GameManager.createMessage(21);
					msg.writeInt(qianghuajichengBagid);
					msg.writeInt(L9Map.player_obj.uid);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					menuTempState = 0;
				}
			}
		}
	}

	public void drawItemTop(Graphics g, int x, int y) {
		int tbw = 70;
		int tbh = 34;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(75, 78, 42);
		// This is a fixed-position divider line that does not move with x or y.
		g.fillRect(470, 125, 314, 3);
		for (int i = 0; i < 4; i++) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_szb2, i * 75 + x, y, 0);

			// add_sziku is a grid two columns wide and five rows high. The left half is the normal
			// icon and the right half, drawn below for the active tab, is the selected one.
			// martix_item[i] must be between 0 and 4.
			g.drawRegion(add_sziku, 0, add_sziku.getHeight() * martix_item[i] / 5, add_sziku.getWidth() / 2, add_sziku.getHeight() / 5, 0, i * 75 + x + 17, y + 5, 0);
			g.setColor(0xffffff);
			// Tab taps are ignored while the item shortcut bar is open.
			if (GameManager.is_pointerPressAndReleased(i * 75 + x, y, tbw, tbh) && !bShowshortcutforitem) {
				tempItemFrame[0].page = i;
				System.out.println("iiiiiii=" + i);
				itemBags = GameManager.filterBagEquipAndItem((byte) tempItemFrame[0].page);
				System.out.println("main.missionYinDao-guideindex=" + GameManager.missionYinDao.guideIndex);
				if (GameManager.showGuide && GameManager.missionYinDao.type == 17) {
					System.out.println("//把将礼包放到背包第一个位置");
					// During guide type 17 the bag with this itemId is swapped into slot 0 by
					// copying through a temporary Bag. Only the first match is moved, and nothing
					// is done when the list is empty or has no match.
					for (int j = 0; j < itemBags.length; j++) {
						if (itemBags[j].itemId == 40008006) {
							System.out.println("/找到了把礼包放到背包第一个位置");
							Bag bag = new Bag();
							bag.copy(itemBags[0]);
							itemBags[0].copy(itemBags[j]);
							itemBags[j].copy(bag);
							break;
						}
					}
				}
				bagPage = 0;// 切换页的时候position都要从头开始
				bagNextPage = 0;
				selectItemIndex = -1;
				select_bag = null;
				resetBagInfo();
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				temp_jnmo_x = -1;
				selectforrmb = -1;

				// Each guide type moves forward one step per tab tap. After its last step it turns
				// the guide off and reports to the server.
				if (GameManager.showGuide && GameManager.missionYinDao.type == 17) {
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}
				if (GameManager.showGuide && GameManager.missionYinDao.type == 12) {
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}

			}
			// The selected tab is painted over the normal one drawn above. The comparison uses
			// page as it stands after this pass's tap handling.
			if (tempItemFrame[0].page == i) {
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.drawImage(add_szb1, i * 75 + x, y, 0);
				g.drawRegion(add_sziku, add_sziku.getWidth() / 2, add_sziku.getHeight() * martix_item[i] / 5, add_sziku.getWidth() / 2, add_sziku.getHeight() / 5, 0, i * 75 + x + 17, y + 5, 0);

			}
		}
	}
}
