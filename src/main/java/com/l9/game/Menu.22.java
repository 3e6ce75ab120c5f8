package com.l9.game;

import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];
	public static byte menuState;
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;

	public static Bag select_bag = null;

	int movedX;
	// 背包相关
	int bagPage;
	int bagNextPage;
	int bagoffsetx;
	int maxPage;
	int selectItemIndex;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static Bag[] itemBags;

	// 聊天相关
	public static ChatForm chatForm;

	String[][] equipInfo;
	String[] baoshishuxing;

	public static boolean bShowshortcutforitem;
	private static int init_angle;
	private static int deltaAngle;
	private static int radi;
	private static int maxNum;
	private static int alp;
	String baoshi;
	public static String equipName;
	public static String equipPos;
	public static String equipXz;
	public static int equipColor;
	public static boolean bShowShortCut;

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;

	/**
	 * Draws the item grid as pages of two rows of ver (4) cells, 75 px each, and handles taps on
	 * them. A page is 300 px wide (75 * 4). Returns at once when p_bags is null. Cells past
	 * p_bags.length are drawn as empty slots up to MAX_ITEM_PACKAGE_SIZE.
	 */
	public void drawBagsList(Graphics g, Bag[] p_bags, int p_x, int p_y) {
		if (p_bags == null) {
			return;
		}

		int num = p_bags.length;
		int maxnum = GameManager.MAX_ITEM_PACKAGE_SIZE; // 物品格子
		int ver = 4;
		int offstartx = p_x;
		int movew = 120;
		// Page count rounds up. For example, with 30 slots and ver * 3 = 12: 30 / 12 = 2,
		// remainder 6, so maxPage = 3.
		maxPage = maxnum % (ver * 3) == 0 ? maxnum / (ver * 3) : maxnum / (ver * 3) + 1;
		// Page slide: each frame moves the grid 120 px toward bagNextPage. Once movedX reaches
		// 300, bagPage takes the new value, after 120, 240, 360. The next frame then falls into
		// the else branch, which snaps the offset to exactly -bagPage * 300, so the overshoot is
		// dropped.
		if (bagPage < bagNextPage) {
			if (movedX < 300) {
				bagoffsetx -= movew;
				movedX += movew;
			} else {
				bagPage = bagNextPage;
				movedX = 0;
			}
		} else if (bagPage > bagNextPage) {
			if (movedX < 300) {
				bagoffsetx += movew;
				movedX += movew;
			} else {
				bagPage = bagNextPage;
				movedX = 0;
			}
		} else {
			bagPage = bagNextPage;

			bagoffsetx = -bagPage * 75 * ver;

		}

		GameManager.setGlobalClip(g, p_x, p_y, 299, 224);
		g.setColor(0xffffff);
		g.fillRect(p_x, p_y, 299, 224);
		// The clip keeps cells of the neighbouring pages, drawn during a slide, from spilling
		// outside the 299x224 panel.
		g.setClip(p_x, p_y, 299, 224);
		for (int i = 0; i < maxnum; i++) {
			// Cells 4..7 of each group of 8 go one row down. x is pulled back by one page width,
			// so cell 4 sits under cell 0.
			if (i > 0 && i % ver == 0 && (i / ver) % 2 == 1) {
				p_y += 75;
				offstartx -= 75 * ver;
			}

			// At the start of each new group of 8, the y is brought back to the top row. The x
			// keeps advancing with i, so the group lands on the next page.
			if (i > 0 && i % (2 * ver) == 0) {
				p_y -= 75;
			}
			// Only the current page and one page on each side are drawn, i in [(bagPage-1)*8,
			// (bagPage+2)*8). These are the only cells that can be visible while sliding.
			if (i >= (bagPage - 1) * ver * 2 && i < (bagPage + 2) * ver * 2) {
				int select;
				select = drawJnmoButton(g, menuImg[132], null, bagoffsetx + offstartx + i * 75,
						p_y);
				if (i < num && p_bags != null && p_bags[i] != null && p_bags[i].id >= 0) {
					// gradeIIType 20..27 and the (18, 1) type pair use their own draw calls with a
					// 7 or 10 px inset. Everything else uses the generic item draw.
					if (p_bags[i].gradeIIType > 19 && p_bags[i].gradeIIType < 28) {
						p_bags[i].drawItemforSl(g, bagoffsetx + offstartx + i * 75 + 7, p_y + 7);
					} else {
						if (p_bags[i].gradeIIType == 18 && p_bags[i].gradeIType == 1) {
							p_bags[i].drawBailianItem(g, bagoffsetx + offstartx + i * 75 + 10, p_y + 10,
									p_bags[i].quality, (byte) p_bags[i].itemImageId);
						} else {
							GameManager.drawItem(g, bagoffsetx + offstartx + i * 75, p_y, p_bags[i]);
						}

					}
				}
				if (select == 1 && i >= bagPage * 14 && i < (bagPage + 1) * 14) {
					// In the bag state (menuState 1), the first tap on a cell only selects it and
					// closes any open submenu. A second tap on the same cell opens the submenu at
					// that cell's position. Empty cells and cells with id <= 0 clear the info
					// panel instead.
					if (menuState == 1) {

						if (selectItemIndex != i) {
							selectItemIndex = i;
							if (i < num) {
								if (p_bags[i].id > 0) {
									select_bag = p_bags[i];
									getBagInfo(p_bags[i]);
									System.out.println("---------------------" + select_bag.id);
								} else {
									resetBagInfo();
								}
							} else {
								resetBagInfo();
							}
							temp_cdl_x = -1;
							temp_cdl_y = -1;
							bShowShortCut = false;

						} else {
							// 弹出菜单
							if (i < num) {
								System.out.println("弹出菜单");
								if (p_bags[i].id > 0) {
									temp_cdl_x = bagoffsetx + offstartx + i * 75;
									temp_cdl_y = p_y;
									bShowShortCut = true;
									select_bag = p_bags[i];
									getBagInfo(p_bags[i]);
									// During guide types 12 and 17, opening the submenu advances
									// the guide step. On the last step it ends the guide and
									// reports it.
									if (GameManager.showGuide && GameManager.missionYinDao.type == 12
											|| (GameManager.showGuide && GameManager.missionYinDao.type == 17)) {

										if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
											GameManager.missionYinDao.guideIndex++;
										} else {
											System.out.println("EEERRRRRROOOO");
											GameManager.showGuide = false;
											GameManager.sendMsgforGuide();
										}
										System.out.println("cccccccc =" + GameManager.missionYinDao.guideIndex);
									}

								} else {
									resetBagInfo();
								}

							}
						}
					} else if (menuState == 22) {
						selectItemIndex = i;
						if (i < num) {
							Bag bag = p_bags[i];
							if (bag != null && bag.id >= 0) {
								chatForm.addBag(bag.id, bag.getName());
							}
							menuTempState = 0;
						}
					}
				}
				// The cursor is drawn after the item, so it stays on top.
				if (i == selectItemIndex) {
					drawGuangBiao(g, bagoffsetx + offstartx + i * 75, p_y);
				}
			}
		}
		// Restores the full-screen clip so later drawing is not cut to the panel.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.cleanGlobalClip(g);
	}

	/**
	 * Same paging scheme as drawBagsList, with ver = 7. A page is 525 px (7 * 75) and holds 14
	 * cells. A page ends when movedX reaches 525, after 5 steps of 120. This view has no guide
	 * handling and no chat state.
	 */
	public void drawAuctionList(Graphics g, Bag[] p_bags, int p_x, int p_y) {
		if (p_bags == null) {
			return;
		}

		int num = p_bags.length;
		int maxnum = GameManager.MAX_ITEM_PACKAGE_SIZE; // 物品格子
		int ver = 7;
		int offstartx = p_x;
		int movew = 120;
		// For example, 30 slots / 14 per page gives 2 with remainder 2, so maxPage = 3.
		maxPage = maxnum % (ver * 2) == 0 ? maxnum / (ver * 2) : maxnum / (ver * 2) + 1;
		if (bagPage < bagNextPage) {
			if (movedX < 525) {
				bagoffsetx -= movew;
				movedX += movew;
			} else {
				bagPage = bagNextPage;
				movedX = 0;
			}
		} else if (bagPage > bagNextPage) {
			if (movedX < 525) {
				bagoffsetx += movew;
				movedX += movew;
			} else {
				bagPage = bagNextPage;
				movedX = 0;
			}
		} else {
			bagPage = bagNextPage;

			bagoffsetx = -bagPage * 75 * ver;

		}

		GameManager.setGlobalClip(g, p_x, p_y, 524, 149);
		g.setClip(p_x, p_y, 524, 149);
		for (int i = 0; i < maxnum; i++) {
			if (i > 0 && i % ver == 0 && (i / ver) % 2 == 1) {
				p_y += 75;
				offstartx -= 75 * ver;
			}

			if (i > 0 && i % (2 * ver) == 0) {
				p_y -= 75;
			}
			if (i >= (bagPage - 1) * ver * 2 && i < (bagPage + 2) * ver * 2) {
				int select;
				select = drawJnmoButton(g, menuImg[132], null, bagoffsetx + offstartx + i * 75,
						p_y);
				if (i < num && p_bags != null && p_bags[i] != null && p_bags[i].id >= 0) {
					if (p_bags[i].gradeIIType > 19 && p_bags[i].gradeIIType < 28) {
						p_bags[i].drawItemforSl(g, bagoffsetx + offstartx + i * 75 + 7, p_y + 7);
					} else {
						if (p_bags[i].gradeIIType == 18 && p_bags[i].gradeIType == 1) {
							p_bags[i].drawBailianItem(g, bagoffsetx + offstartx + i * 75 + 10, p_y + 10,
									p_bags[i].quality + 1, (byte) p_bags[i].itemImageId);
						} else {
							GameManager.drawItem(g, bagoffsetx + offstartx + i * 75, p_y, p_bags[i]);
						}
					}
				}
				if (select == 1 && i >= bagPage * ver * 2 && i < (bagPage + 1) * ver * 2) {
					if (selectItemIndex != i) {
						selectItemIndex = i;
						if (i < num) {
							if (p_bags[i].id > 0) {
								select_bag = p_bags[i];
								getBagInfo(p_bags[i]);
							} else {
								resetBagInfo();
							}
						} else {
							resetBagInfo();
						}
						temp_cdl_x = -1;
						temp_cdl_y = -1;
						bShowShortCut = false;

					} else {
						// 弹出菜单
						if (i < num) {
							System.out.println("弹出菜单");
							if (p_bags[i].id > 0) {
								temp_cdl_x = bagoffsetx + offstartx + i * 75;
								temp_cdl_y = p_y;
								bShowShortCut = true;
								select_bag = p_bags[i];
								getBagInfo(p_bags[i]);

							} else {
								resetBagInfo();
							}

						}
					}
				}
				if (i == selectItemIndex) {
					drawGuangBiao(g, bagoffsetx + offstartx + i * 75, p_y);
				}
			}
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.cleanGlobalClip(g);
	}

	public void drawItemMid(Graphics g, int x, int y) {

		int ofx = 18;
		drawBagsList(g, itemBags, x + 110 + 15 + ofx, y);

		int prepage = menu512_2Image.drawJnmoButton(g, "xiangzuo.png", null, x + 55 + ofx, y + 40, true, 2);
		if (prepage == 1) {
			// Page buttons only change bagNextPage. The actual page switch happens during the
			// slide in drawBagsList. Any open submenu is closed first so it does not float over a
			// moving page.
			if (bagPage > 0) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage--;
			}
			System.out.println("max = " + maxPage);
		}

		int nextpage = menu512Image.drawJnmoButton(g, "xiangyou.png", null, x + 705 - 25, y + 40, true, 2);

		if (nextpage == 1) {
			if (bagPage < maxPage - 1) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage++;
			}
		}
		if (menuState == 1) {
			int zhengli = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 61, y + 136, true, 2);
			menu512_2Image.drawRegion(g, "sx_beibaoanzi.png", 0, 0, 44, 18, 0, x + 61 + 18, y + 136 + 8,
					0);

			if (zhengli == 1) {

				temp_cdl_x = -1;
				bShowShortCut = false;
				// Re-filters the bag for the current tab page, which rebuilds itemBags.
				itemBags = GameManager.filterBagEquipItem((byte) (tempItemFrame[0].page));
			}
			int kuozhan = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 550 + 88 + 17, y + 136, true,
					2);
			menu512_2Image.drawRegion(g, "sx_beibaoanzi.png", 0, 18, 44, 18, 0, x + 550 + 88 + 17 + 18,
					y + 136 + 8, 0);

			if (kuozhan == 1) {
				// Expansion count and cost follow the current size in steps of 5 slots from 30.
				// For example, at 40 slots: time = (40 - 30) / 5 + 1 = 3 and price = 300 diamonds,
				// or 150 while the opening event is on. Expansion is offered only below 60 slots.
				int time = (GameManager.MAX_ITEM_PACKAGE_SIZE - 30) / 5 + 1;
				int price = time * 100;
				if (GameManager.isKaiFuHuoDongOpen == true) {
					price = price / 2;
				}
				menuTempState = 8;
				System.out.println("price=" + price);
				if (GameManager.MAX_ITEM_PACKAGE_SIZE < 60) {
					System.out.println("-----555555555555-----------------");
					createYesNoDialog("第" + time + "次扩充5格背包需要" + price + "钻石，将扩充到" + (GameManager.MAX_ITEM_PACKAGE_SIZE + 5)
							+ "格", "确认扩充吗?");
					// menuTempState2 tells the dialog handler whether this was the confirm dialog
					// (1) or the "full" notice (2).
					menuTempState2 = 1;
				} else {
					System.out.println("-----------------------");
					createInfoDialog("格子已满，无法继续扩充");
					menuTempState2 = 2;
				}

			}
			g.setColor(0xffffff);
			g.drawString(GameManager.itemPackUsedSize + "/" + GameManager.MAX_ITEM_PACKAGE_SIZE, x + 373, y + 142, 0);
		}

	}

	public void drawItemBotom(Graphics g, int x, int y) {
		drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png", x, y + 1);
		menu512_2Image.drawImage(g, "jiaosedi004.png", 562, y, 0);
		int spw = 5;
		int sph = 1;
		int dis_h = 30;
		g.setFont(L9GameUtil.font1);
		g.setColor(0xffffff);
		g.setColor(equipColor);
		g.drawString(equipName, x + 15 + 3, y + 5, 0);
		g.setColor(0xffffff);
		g.drawString(equipPos, x + 15 + 3 + menu512Image.getData("dikuang.png").getWidth() + spw + 35, y + 5, 0);
		g.drawString(equipXz, x + 15 + 3 + (menu512Image.getData("dikuang.png").getWidth() + spw) * 2, y + 5, 0);
		g.drawString(baoshi, x + 568 + 40, y + 5, 0);

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				menu512Image.drawImage(g, "dikuang.png",
						x + 15 + (menu512Image.getData("dikuang.png").getWidth() + spw) * j,
						y + dis_h + (menu512Image.getData("dikuang.png").getHeight() + sph) * i, 0);
				if (i == 2 && j == 0) {
					g.setColor(0xfd701b);
				} else {
					g.setColor(0xffffff);
				}
				g.drawString(equipInfo[i][j],
						x + 15 + (menu512Image.getData("dikuang.png").getWidth() + spw) * j + 3,
						y + dis_h + (menu512Image.getData("dikuang.png").getHeight() + sph) * i, 0);
			}
		}
		// 宝石属性
		for (int i = 0; i < 3; i++) {
			menu512Image.drawImage(g, "dikuang.png", x + 568,
					y + dis_h + (menu512Image.getData("dikuang.png").getHeight() + sph) * i, 0);
			g.drawString(baoshishuxing[i], x + 568 + 3,
					y + dis_h + (menu512Image.getData("dikuang.png").getHeight() + sph) * i, 0);
		}

	}

	public void drawItemBotom2(Graphics g, int x, int y) {
		drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png", x, y + 1);
		g.setColor(222, 222, 222);
		g.fillRect(x + 53, 345, 638, 1);
		g.setFont(L9GameUtil.font1);
		g.setColor(equipColor);
		g.drawString(equipName, x + 55, y + 5, 0);
		int beginX = x + 50;
		int beginY = y + 40;
		int textW = 650;
		int textH = 75;

		drawStringRowsAutoFlip(g, beginX, beginY, textW, textH, 0xffffff);
	}

	/**
	 * Draw order matters here. While a popup is open, pointer input is first limited to the popup
	 * area (or the guide rectangle) so taps do not reach the grid underneath. Input is re-enabled
	 * just before the popup itself is drawn, so its buttons can respond.
	 */
	public void paintMenuItem(Graphics g, int x, int y, int w, int h) {
		int topx = Consts.SCREEN_WIDTH - 426 >> 1;

		int topy = 67;
		int midx = 0;

		int midy = 140;
		int bomx = 24;
		int bomy = 310;

		if (bShowShortCut) {
			if (GameManager.showGuide && GameManager.missionYinDao.type == 12
					|| (GameManager.showGuide && GameManager.missionYinDao.type == 17)) {
				GameManager.setCanResponsePointerPress(true, main.getMissionRect(GameManager.missionYinDao).getX(),
						main.getMissionRect(GameManager.missionYinDao).getY(),
						main.getMissionRect(GameManager.missionYinDao).getW(),
						main.getMissionRect(GameManager.missionYinDao).getH());
			} else {
				GameManager.setCanResponsePointerPress(false, temp_cdl_x - 75, temp_cdl_y - 75, 200, 200);
			}
		}

		if (bShowshortcutforitem) {
			// A press outside the shortcut ring closes it.
			if (bPressedInShortCut(g, Consts.SCREEN_WIDTH / 2, Consts.SCREEN_HEIGHT / 2) == false) {
				bShowshortcutforitem = false;
			}
		}

		if (bShowshortcutforitem) {
			GameManager.setCanResponsePointerPress(false, temp_cdl_x - 155, temp_cdl_y - 155, 300, 300);
		}

		// temp_cdl_x is -1 when no submenu is open. A press outside the submenu closes it.
		if (temp_cdl_x > 0) {

			if (bPressedInSubMenu(temp_cdl_x, temp_cdl_y) == false) {
				bShowShortCut = false;
				temp_cdl_x = -1;
				System.out.println("iiii");
			}
		}

		drawItemTop(g, topx, topy);
		drawItemMid(g, midx, midy);
		// Tab pages above 1 show a text description panel instead of the stat grid.
		if (tempItemFrame[0].page > 1) {
			drawItemBotom2(g, bomx, bomy);
		} else {
			drawItemBotom(g, bomx, bomy);
		}

		if (bShowshortcutforitem) {
			GameManager.setCanResponsePointerPress(true);
			drawShortCutforItem(g, Consts.SCREEN_WIDTH / 2, Consts.SCREEN_HEIGHT / 2);
		}

		if (bShowShortCut) {
			if (GameManager.showGuide && GameManager.missionYinDao.type == 12
					|| (GameManager.showGuide && GameManager.missionYinDao.type == 17)) {
				GameManager.setCanResponsePointerPress(true, main.getMissionRect(GameManager.missionYinDao).getX(),
						main.getMissionRect(GameManager.missionYinDao).getY(),
						main.getMissionRect(GameManager.missionYinDao).getW(),
						main.getMissionRect(GameManager.missionYinDao).getH());
			} else {
				GameManager.setCanResponsePointerPress(true);
			}
			drawBagSubMenu(g, temp_cdl_x, temp_cdl_y);
		}

		drawDialog(g);
	}

	/**
	 * Dims the screen and lays out up to 4 shortcut slots on an arc around the selected item. Slot
	 * i sits at angle init_angle - alp + deltaAngle * i, at radius radi. Tapping a slot binds the
	 * item's itemId to shortcut i and closes the ring. It also advances guide 17.
	 */
	public void drawShortCutforItem(Graphics g, int x, int y) // 弹出窗口
	{
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x77000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(GameManager.gameImgs[133], x - 80, y - 80, 0);// 背景
		GameManager.drawItem(g, x - 26, y - 26, select_bag);

		// 弹出的小圆圈
		for (int i = 0; i < (maxNum > 4 ? 4 : maxNum); i++) {
			if (i >= 4) { // 下面
				init_angle = 90;
			} else { // 上面
				init_angle = 70;
			}

			{
				Image image = GameManager.gameImgs[113];// 圆
				int i1 = -image.getWidth() / 2 + x;
				GameManager.drawClipImage(g, image,
						i1 + MathFP.cos(init_angle - alp + deltaAngle * i, radi),
						-image.getHeight() / 2 + y - MathFP.sin(init_angle - alp + deltaAngle * i, radi), 0, 0,
						image.getWidth(), image.getHeight());
				int topX = -image.getWidth() / 2 + x;
				topX += MathFP.cos(init_angle - alp + deltaAngle * i, radi);

				int topY = -image.getHeight() / 2 + y;
				topY -= MathFP.sin(init_angle - alp + deltaAngle * i, radi);

				GameManager.drawHandyTool(g, topX, topY, i);

				if (GameManager.is_pointerPressAndReleased(topX, topY, image.getWidth(), image.getHeight())) {

					System.out.println("选择了第" + i + "快捷栏" + "=" + select_bag.itemId);
					GameManager.setHandyTool(i, 0, select_bag.itemId, true);
					bShowshortcutforitem = false;
					if (GameManager.missionYinDao.type == 17) {

						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
						} else {
							System.out.println("EEERRRRRROOOO");
							GameManager.showGuide = false;
							GameManager.sendMsgforGuide();
						}
						System.out.println("yyy =" + GameManager.missionYinDao.guideIndex);
					}
				}
			}

		}
	}

	/**
	 * Tiles the lower half of menuImg[116] across width w. The first tile is full. A final partial
	 * tile of width w % tileWidth is drawn mirrored to close the end. For example, w = 250 with a
	 * 100 px tile gives 2 full tiles plus one 50 px end, 3 draws in all.
	 */
	public void drawItemLabel(Graphics g, int x, int y, int w) {
		int num = w / menuImg[116].getWidth();
		boolean yu = (w % menuImg[116].getWidth()) == 0 ? true : false;
		for (int i = 0; i < (yu ? 0 : 1) + num; i++) {
			if (i == 0) {// 开头
				g.drawRegion(menuImg[116], 0, menuImg[116].getHeight() / 2,
						menuImg[116].getWidth(), menuImg[116].getHeight() / 2, 0,
						x + menuImg[116].getWidth() * i, y, 0);
			} else if (i == (yu ? 0 : 1) + num - 1) {// 结尾
				g.drawRegion(menuImg[116], 0, menuImg[116].getHeight() / 2,
						w % menuImg[116].getWidth(), menuImg[116].getHeight() / 2, 2,
						x + menuImg[116].getWidth() * i, y, 0);
			} else {
				g.drawRegion(menuImg[116], 0, 0, menuImg[116].getWidth(),
						menuImg[116].getHeight() / 2, 0, x + menuImg[116].getWidth() * i, y, 0);
			}
		}
	}
}
