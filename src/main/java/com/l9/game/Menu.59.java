package com.l9.game;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;

public class Menu {
	public static byte menuState;
	public static byte menuTempState;
	public static ChatForm chatForm;
	public static int[] inlayItemIdx;
	public static int updateEquipBagIndex;
	public static String intensifyItemTip;
	public static int[] intensifyItemIdx;
	public static Bag bag_grid_intensify_equip;
	public static boolean bItem, bShowShortCut;
	// 装备详细信息和商城商品详细信息
	public static Bag select_bag = null;
	private static int maxNum;
	public ScrollString auto_filpStr = new ScrollString();
	int selectforAuction;
	public int selectforrmb;
	int selectItemIndex;
	// 购买元宝装备物品左边栏开始的Y
	int rmblistOffsety;

	/**
	 * Draws the buyable items as a grid three wide, with two rows visible at a time, and handles
	 * tapping and vertical scrolling. A null array shows only the "no matching item" tip and
	 * leaves the scroll offset untouched.
	 */
	public void drawAuctionListforBuy(Graphics g, Bag[] vec, int x, int y) {
		if (vec == null) {
			g.setColor(0xffffff);
			String tip = "没有匹配的物品";
			g.drawString(tip, (Consts.SCREEN_WIDTH - L9GameUtil.font1.stringWidth(tip)) >> 1, ((Consts.SCREEN_HEIGHT - 25) >> 1) - 70,
					0);
			return;
		}
		int num = vec.length;
		int tmpX = x;
		int tempoffsety = 0;
		int cow = 3;
		int rol = 2;
		int spw = 15, sph = 13;
		// Both the global clip and the Graphics clip are set to exactly cow x rol cells, so any
		// rows scrolled out of this window are cut off.
		GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * rol);
		g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * rol);
		int select;
		for (int k = 0; k < num; ++k) {
			// A new row starts whenever k reaches a multiple of cow. Its Y offset grows by one
			// cell height plus the gap.
			if (k > 0 && ((k % cow) == 0))
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;

			// draw名字的符号图
			select = drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX + ((k != 0 ? k % cow : k))
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rmblistOffsety + tempoffsety);
			// draw item框
			menu512_15Image.drawImage(g, "pmh_wupindi.png", tmpX + 83
					+ ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety + 43, 0);
			// draw item
			GameManager.drawItem(g, ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX + 10,
					rmblistOffsety + tempoffsety + 10, vec[k]);

			// draw 名字
			g.setColor(0x000000);
			g.drawString(vec[k].getName(), ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX + 90,
					rmblistOffsety + tempoffsety + 12, 0);
			// draw元宝数额
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, tmpX + 118+ (k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety + 12 + 38, new StringBuilder(String.valueOf(vec[k].itemPrice)).toString(), 1);
			// 判断是否点击该物品
			if (select == 1 && isInRect(tmpX + ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety, 49, 62, 700, 168)) {
				selectforAuction = k;
				select_bag = vec[selectforAuction];
				getBagInfo(select_bag);
			}
			// The cursor is drawn after the hit test, so a new selection shows on the same frame
			// it is made.
			if (selectforAuction == k) {
				drawGuangBiaoforshop(g, tmpX + ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + 10,
						rmblistOffsety + tempoffsety + 10);
			}
		}
		// 上下滑动
		int i = num / cow - rol;
		int maxoffsety = 75
				- (i + ((num % cow > 0) ? 1 : 0)) * (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph);

		int dis = GameManager.is_pointerScrollY(tmpX, y + 15, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		// The two clamps keep the offset between maxoffsety and 75. Scroll and fling deltas are
		// applied first, so they can never push past either end.
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > 75) {
			rmblistOffsety = 75;
		}
		GameManager.cleanGlobalClip(g);

	}

	public Bag rmbSelectbag;

	/**
	 * Draws s clipped to width w. Text that fits is drawn still. Longer text scrolls like a
	 * marquee that only starts on a tick that is a multiple of 100 and then moves 2 px per call.
	 */
	public void drawAutoString(Graphics g, String s, int x, int y, int w) {
		int sw = L9GameUtil.font1.stringWidth(s);
		g.setClip(x, y, w, L9GameUtil.font1.getHeight());
		if (sw > w) {
			if (atuoStringoffsetx == 0) {
				if (GameManager.m_nMainTick % 100 == 0)
					atuoStringoffsetx += 2;
			} else if (atuoStringoffsetx < sw) {
				atuoStringoffsetx += 2;
			} else {
				// Once the text has fully slid out, the offset is set to -w so the text comes back
				// in from the right edge.
				atuoStringoffsetx = -w;
			}
			g.drawString(s, x - atuoStringoffsetx, y, 0);
		} else {
			g.drawString(s, x, y, 0);
		}
		// Resets the clip to the full screen, so later drawing is not limited to this one line.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	int atuoStringoffsetx;

	/**
	 * Draws every package slot up to MAX_ITEM_PACKAGE_SIZE, not just res.length, so empty slots
	 * still show a frame. Taps are handled differently depending on menuState.
	 */
	public void drawEquItemList(Graphics g, Bag[] res, int x, int y) {

		if (res == null)
			return;
		// draw出物品
		int num = res.length;

		int maxNum = GameManager.MAX_ITEM_PACKAGE_SIZE;

		int tmpX = x;
		int tempoffsety = 0;
		int cow = 4;
		int rol = 3;
		int bw = 74;
		int bh = 64;

		int staty = 125;
		GameManager.setGlobalClip(g, tmpX, 126, 300, 221);
		g.setClip(tmpX, 126, 300, 221);
		// Slots at k >= num get a background and can be selected, but no item is drawn in them.
		for (int k = 0; k < maxNum; ++k) {
			if (k > 0 && ((k % cow) == 0)) {
				tempoffsety += 65;
			}
			
				menu512_10Image.drawImage(g, "antubiao.png",
						tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10, rmblistOffsety + tempoffsety + 10, 0);
				if (k < num && res != null && res[k] != null && res[k].id >= 0) {
					// Items with gradeIIType 20..27, and type-1 items with gradeIIType 18, have
					// their own draw routines with an extra inset of 7 and 10 px.
					if (res[k].gradeIIType > 19 && res[k].gradeIIType < 28) {
						res[k].drawItemforSl(g, tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10 + 7,
								rmblistOffsety + tempoffsety + 10 + 7);
					} else if (res[k].gradeIIType == 18 && res[k].gradeIType == 1) {
						res[k].drawBailianItem(g, tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10 + 10,
								rmblistOffsety + tempoffsety + 10 + 10, res[k].quality, (byte) res[k].itemImageId);
					} else {
						// 画物品
						GameManager.drawItem(g, tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10,
								rmblistOffsety + tempoffsety + 10, res[k]);
					}
				}
				// 判断是否点击该物品
				if (GameManager.is_pointerPressAndReleased(tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10, rmblistOffsety
						+ tempoffsety + 10, bw, bh)
						&& GameManager.is_pointerPressAndReleased(tmpX, 126, 300, 221)) {

					if (menuState == 2) {
						selectforrmb = k;

						// Only real slots open a popup. Tapping an empty trailing slot just moves
						// the cursor.
						if (k < num) {
							tempTJFrame[0].setSelectID(k);

							rmbSelectbag = res[k];
							System.out.println("select name = " + rmbSelectbag.getName() + "id=" + rmbSelectbag.id);
							// Restarts the name marquee for the newly chosen item.
							atuoStringoffsetx = 0;
							System.out.println("弹出菜单");
							if (res[k].id > 0) {
								temp_cdl_x = -1;
								bItem = true;
								menuTempState = 0;
								bShowShortCut = true;
								select_bag = res[k];
								resetBagInfo();
								getBagInfo(res[k]);
								temp_jnmo_x = tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10;
								temp_jnmo_y = rmblistOffsety + tempoffsety + 10;
								// The popup is shifted left by 250 px when there is room, so it
								// does not run off the right side.
								if ((temp_jnmo_x - 250 > 0)) {
									temp_jnmo_x -= 250;
								}
								// A comparison panel for the item worn in the same slot is shown
								// only for equipment with gradeIIType below 19. The worn item must
								// be real, and the new item's limitJob must match the player's job
								// or fall outside 0..3.
								if (res[k].gradeIType == 0 && res[k].gradeIIType < 19) {
									if (GameManager.BODY_EQUIP[res[k].equipPosition] != null) {
										if ((GameManager.BODY_EQUIP[res[k].equipPosition].id > 0)
												&& ((res[k].limitJob == GameManager.JOB || res[k].limitJob < 0 || res[k].limitJob > 3))) {
											getBagInfo_e(GameManager.BODY_EQUIP[res[k].equipPosition]);
											if (temp_jnmo_x - 250 > 0) {
												temp_jnmo_x2 = temp_jnmo_x - 250;
											} else {
												// With no room on the left, the pair of panels is
												// centred in a 520 px wide area: the worn item on
												// the left and the new one 260 px to its right.
												temp_jnmo_x = ((Consts.SCREEN_WIDTH - 520) >> 1) + 260;
												temp_jnmo_x2 = (Consts.SCREEN_WIDTH - 520) >> 1;
											}
										} else {
											resetBagInfo_e();
											temp_jnmo_x2 = -1;
										}
									} else {
										resetBagInfo_e();
										temp_jnmo_x2 = -1;
									}
								} else {
									resetBagInfo_e();
									temp_jnmo_x2 = -1;
								}
								// While guides of type 12 or 17 are running, a tap moves to the
								// next guide step. After the last step, the guide is closed and
								// reported.
								if (GameManager.showGuide
										&& (GameManager.missionYinDao.type == 12 || GameManager.missionYinDao.type == 17)) {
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
					} else if (menuState == 34) {
						selectforrmb = k;

						if (k < num && res[k].id > 0) {
							menuTempState = 0;
							Bag bag1 = res[k];
							if (bag1.gradeIType == 0) {
								// 物品强化信息
								getIntensifyInfo(bag1, k);
							}

							getBagInfo(bag1);
							bag_grid_intensify_equip = bag1;
							StringBuffer sb = new StringBuffer();
							sb.append("强化需要: ");
							String name;
							// The enhancement level is capped at 15. At the cap, no ore is named
							// and the cost is 0. Below the cap, the ore name is taken from index
							// intensifyNum + 1 of STRING_NUM_CHINA.
							if (bag1.intensifyNum >= 15) {
								name = "已到上限";
							} else {
								name = Consts.STRING_NUM_CHINA[bag1.intensifyNum + 1] + "级铁矿";
							}
							sb.append(name);
							sb.append(" x 1|");
							sb.append("强化需要: ");
							int money;
							if (bag1.intensifyNum >= 15) {
								money = 0;
							} else {
								// Cost = next level x item level x 80. For example, level 2 to 3
								// on a level 10 item costs 3 * 10 * 80 = 2400 gold.
								money = (bag1.intensifyNum + 1) * bag1.lv * 80;
							}
							System.out.println("bag1.intensifyNum + 1==" + (bag1.intensifyNum + 1));
							System.out.println("bag1.lv  =" + (int) bag1.lv);
							sb.append(money);
							sb.append(" 金币|");
							sb.append("背包剩余: ");
							sb.append(name);
							sb.append(" x ");
							int count = 0;
							// bag1 is reused from here on as the loop variable. From this point
							// the chosen equipment is only held in bag_grid_intensify_equip.
							Bag[] bag1s = tempTJFrame[1].getBags();

							for (int i = 0; i < bag1s.length; ++i) {
								bag1 = bag1s[i];
								if (bag1 != null && bag1.id >= 0) {
									System.out.println("bag1s=" + bag1s[i].getName());
									// Amounts are summed over every stack whose name matches.
									// intensifyItemIdx[1] ends up holding the index of the last
									// matching stack, or -1 if there is none.
									if (bag1.itemName.equals(name)) {
										System.out.println("ooooooooooooooooooooooooooooooooooo");
										count += bag1.amout;
										intensifyItemIdx[1] = i;
									}
								}
							}
							sb.append(count);
							System.out.println("");
							System.out.println("intensifyItemTip =" + intensifyItemTip);
							intensifyItemTip = sb.toString();
							if (count == 0) {
								intensifyItemIdx[1] = -1;
							}
							// The cost is stored only for equipment (gradeIType 0), checked on the
							// saved equipment and not on bag1.
							if (bag_grid_intensify_equip.gradeIType == 0) {
								qianghua_money = money;
							}

							auto_filpStr.setStrAutoFlip(intensifyItemTip, 280);

						}

					} else if (menuState == 63) {
						selectforrmb = k;

						if (k < num) {
							if (res[k].id > 0) {
								Bag bag1 = res[k];
								getBagInfo(bag1);
								bag_grid_intensify_equip = bag1;
								if (GameManager.showGuide && GameManager.missionYinDao.type == 8) {
									if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
										GameManager.missionYinDao.guideIndex++;
									} else {
										System.out.println("EEERRRRRROOOO");
										GameManager.showGuide = false;
										GameManager.sendMsgforGuide();
									}
									System.out.println("cccccccc =" + GameManager.missionYinDao.guideIndex);
								}
							}
						} else {
							resetBagInfo();
							bag_grid_intensify_equip = null;
						}
					} else if (menuState == 59) {
						selectforrmb = k;

						if (k < num) {
							if (res[k].id > 0) {
								Bag bag1 = res[k];
								getBagInfo(bag1);
								bag_grid_intensify_equip = bag1;
								updateEquipBagIndex = -1;
								xxOrfr = 0;
							}
						} else {
							resetBagInfo();
							bag_grid_intensify_equip = null;
							xxOrfr = -1;
						}
					} else if (menuState == 36) {
						selectforrmb = k;

						if (k < num) {
							if (res[k].id > 0) {
								Bag bag1 = res[k];
								getBagInfo(bag1);
								if (bag1.gradeIType == 0) {
									// Equipment goes into socket slot 0 and clears slot 1. Any
									// other item fills slot 1. xiangqian_type records which of the
									// two was picked last.
									Inlaybags[0] = bag1;
									inlayItemIdx[0] = k;
									Inlaybags[1] = null;
									xiangqian_type = 1;
								} else {
									Inlaybags[1] = bag1;
									xiangqian_type = 2;
									if (GameManager.showGuide && GameManager.missionYinDao.type == 15) {
										if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
											GameManager.missionYinDao.guideIndex++;
										} else {
											System.out.println("EEERRRRRROOOO");
											GameManager.showGuide = false;
											GameManager.sendMsgforGuide();
										}
										System.out.println("cccccccc =" + GameManager.missionYinDao.guideIndex);
									}
								}
							}
						} else {
							resetBagInfo();
							bag_grid_intensify_equip = null;
							xiangqian_type = -1;
						}
					} else if (menuState == 22) {
						selectItemIndex = k;
						if (k < num) {
							Bag bag = res[k];
							if (bag != null && bag.id >= 0) {
								// Chat mode attaches the tapped item to the chat form, then closes
								// the temporary state.
								chatForm.addBag(bag.id, bag.getName());
							}
							menuTempState = 0;
						}
					}
				}

				if (selectforrmb == k) {
					drawGuangBiao(g, tmpX + (k != 0 ? k % cow : k) * (64 + 11) + 10, rmblistOffsety + tempoffsety + 10);
				}

		}
		// Scrolling is turned off while a guide is showing, so the guided slot stays where the
		// guide expects it.
		if (!GameManager.showGuide) {
			// 上下滑动
			int i = maxNum / cow - rol;
			// This is the lowest offset. For example, with 40 slots and cow = 4: i = 10 - 3 = 7
			// and there is no remainder, so 125 - 7 * 65 + 1 = -329. The value is also kept in
			// maxjd_y.
			int maxoffsety = staty - (i + ((maxNum % cow > 0) ? 1 : 0)) * 65 + 1;
			maxjd_y = maxoffsety;
			int dis = GameManager.is_pointerScrollY(tmpX, 0, 300, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
			}
			dis = GameManager.is_pointerFlingY(tmpX, 0, 300, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
			}
			if (rmblistOffsety < maxoffsety) {
				rmblistOffsety = maxoffsety;
			}
			if (rmblistOffsety > staty) {
				rmblistOffsety = staty;
			}
		}

		GameManager.cleanGlobalClip(g);
	}

	public mImage menu512_2Image;
	public mImage menu512_8Image;
	public mImage menu512_10Image;
	public mImage menu512_15Image;
	int maxjd_y;

	// 装备管理
	Bag[] Inlaybags;

	int xxOrfr;

	/**
	 * Shop list three by three. It always walks res.MAX_SIZE entries, so res.bag must hold that
	 * many non-null bags, because getName is called on each one.
	 */
	public void drawRmbList_jnmo(Graphics g, UiItemFrame res, int x, int y, int w, int h, boolean test) {

		if (res.bag == null)
			return;
		// draw出物品
		int num = res.MAX_SIZE; // 每页显示最大数量

		int tmpX = x;
		int tempoffsety = 0;
		int cow = 3;
		int rol = 3;
		int spw = 15, sph = 13;
		GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * rol);
		g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * rol);
		for (int k = 0; k < num; ++k) {
			if (k > 0 && ((k % cow) == 0)) {
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;
			}
			// draw名字的符号图
			drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX + ((k != 0 ? k % cow : k))
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rmblistOffsety + tempoffsety);
			// draw item
			GameManager.drawItem(g, ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX + 10,
					rmblistOffsety + tempoffsety + 10, res.bag[k]);

			// draw 名字

			g.setColor(0xffffff);
			g.drawString(res.bag[k].getName(), ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX
					+ 88, rmblistOffsety + tempoffsety + 12, 0);

			// draw元宝数额
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, tmpX + 118+ 
					(k != 0 ? k % cow : k) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety + 12 + 38, new StringBuilder(String.valueOf(res.bag[k].itemPrice)).toString(), 1);
			// 判断是否点击该物品
			if (GameManager.is_pointerPressAndReleased((((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw))
					+ tmpX + 10, rmblistOffsety + tempoffsety + 10, 200, 76)
					&& isInRect(tmpX + ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety, 57, 78, 691, 295)) {
				selectforrmb = k;

				rmbSelectbag = res.bag[selectforrmb];
				tempItemFrame[0].setItemUIFrameSelectIdx(selectforrmb);
				System.out.println("select name = " + rmbSelectbag.getName() + "id=" + rmbSelectbag.id);
				atuoStringoffsetx = 0;
			}
			if (selectforrmb == k) {
				drawGuangBiaoforshop(g, tmpX + ((k != 0 ? k % cow : k)) * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + 10,
						rmblistOffsety + tempoffsety + 10);
			}
		}
		// 上下滑动
		int i = num / cow - rol;
		// Same clamp as the auction list, but the top limit is 92. rmblistOffsety is shared by all
		// three lists, so its value carries over when switching from one list to another.
		int maxoffsety = 92
				- (i + ((num % cow > 0) ? 1 : 0)) * (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph);

		int dis = GameManager.is_pointerScrollY(tmpX, y + 15, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * cow,
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > 92) {
			rmblistOffsety = 92;
		}
		GameManager.cleanGlobalClip(g);

	}

	public int qianghua_money;
	public int xiangqian_type;
	String name = "饰品";
	public static int temp_cdl_x = 0;
	public static int temp_jnmo_x = 0;
	public static int temp_jnmo_y = 0, temp_jnmo_x2 = 0;
	// 通用框
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	// 通用需要玩家选择的框
	public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];
}
