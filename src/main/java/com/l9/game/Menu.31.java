package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static GameManager main = null;

	/**
	 * Shared image slots indexed by fixed numbers. Entries 221 and 222 are the tab header bars.
	 */
	public static Image[] menuImg = new Image[250];
	public static byte menuState;
	public static byte m_nInGameMenuMainTick;
	/**
	 * -1 is the default. The navigation to menu 80 sets it to 2.
	 */
	public static int menu_player_status_closed = -1;
	// 每日活动
	byte freeCount;
	public static boolean bfirstDayHuodong;
	byte canRevCount;
	byte canRevCountMax;

	short lastTime;
	// 界面迁跳
	public static byte targetIndex;
	public static short huoyuedu;
	byte[] hd_martix;
	byte[] hd_martix_got;
	String[] hd_martix_info;
	public static short Maxhuoyuedu;

	DayTask[] dayTasks, dayTasks2, dayTasks3;

	public JunniorGL[] junniorGL;

	public static UiBasicFrame common_ListFrame;
	
	
	LabelCompent dtLabelCompent;
	

	LabelCompent rmbLabelCompent;

	public int selectforrmb;
	
	public mImage menu512_2Image;
	public mImage menu512_5Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;

	public mImage menu512Image;
	public mImage menu512_17Image;
	/**
	 * Paints the daily activity screen for whichever tab dtLabelCompent has selected, then the
	 * shared bottom bar. Buttons are drawn and polled in the same pass, so a press sends its
	 * request from inside this paint call; every request is followed by showWaitDialog.
	 */
	public void paintMenuDayHuodong(Graphics g, int dx, int dy) {

		cls(g);

		// While a wait dialog is up on the first-day screen, every tab except tab 0 is left blank
		// so stale lists are not shown before the server answers.
		if (GameManager.isShowWaitDialog && bfirstDayHuodong
				&& dtLabelCompent.getIndex() != 0) {
			// 等待服务器回应时不绘制
		} else {
			dtLabelCompent.draw(g);
			// 当前标签所在索引
			int tagIndex = dtLabelCompent.getIndex();
			switch (tagIndex) {
			// 绘制日常任务
			case 0: {
				int topx = 24 * 2;
				int topy = 89;
				int bomx = 24;
				int w = Consts.SCREEN_WIDTH - 48 * 2;

				drawHorizonBar_bobo1(g, menuImg[222], topx, topy);

				drawDTBottom(g, bomx, 309);

				if (common_ListFrame == null
						|| common_ListFrame.dayTasksInfos == null
						|| common_ListFrame.dayTasksInfos.length <= 0) {

					drawStrCenterFont2(g, "\u6682\u65e0\u6d3b\u52a8", 0,
							L9Consts.SCREEN_HEIGHT / 2 - 60, L9Consts.SCREEN_WIDTH, 0xffffff);

				} else {
					common_ListFrame.paintListJChuodong(g,
							common_ListFrame.dayTasksInfos, 44 + 24, 89 + 20);

					g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
							L9Consts.SCREEN_HEIGHT);

					if (common_ListFrame.getSelectID() != -1) {
						if (common_ListFrame.dayTasksInfos[common_ListFrame
								.getSelectID()].targetState == 42) {
							int qianwang2 = menu512_9Image.drawJnmoButton(g,
									"anniu002.png", "", 599 + 24, 329 + 24,
									true, 3);
							// The button image holds three frames across, so the label is centred
							// on a width of one third and on the full height.
							menu512_9Image.drawImage(g,
									"yd_qianwangzi.png",
									599
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getWidth()
													/ 3 - menu512_9Image
													.getData(
															"yd_qianwangzi.png")
													.getWidth() >> 1),
									329
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getHeight()
													- menu512_9Image.getData(
															"yd_qianwangzi.png")
															.getHeight() >> 1),
									0);

							if (qianwang2 == 1) {
								// Skips the pay screen when menuState is already 79.
								if(menuState != 79)
									main.gotoDKpay();
							}
						} else if (common_ListFrame.dayTasksInfos[common_ListFrame
								.getSelectID()].targetState == 43) {

							int qianwang3 = menu512_9Image.drawJnmoButton(g,
									"anniu002.png", "", 599 + 24, 329 + 24,
									true, 3);
							menu512_9Image.drawImage(g,
									"yd_qianwangzi.png",
									599
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getWidth()
													/ 3 - menu512_9Image
													.getData(
															"yd_qianwangzi.png")
													.getWidth() >> 1),
									329
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getHeight()
													- menu512_9Image.getData(
															"yd_qianwangzi.png")
															.getHeight() >> 1),
									0);

							if (qianwang3 == 1) {
								GameManager.changeInGameState((byte) 1);
								Menu.initMenu((byte) 104);
								m_nInGameMenuMainTick = 10;

								// An active path search is stopped so it does not keep moving the
								// player while the menu is open.
								if (GameManager.searchRoadSate > 0) {
									GameManager.stopSearchRoad();
								}
							}
						} else if (common_ListFrame.dayTasksInfos[common_ListFrame
								.getSelectID()].targetState == 41) {
							int lingqu = menu512_9Image.drawJnmoButton(g,
									"anniu002.png", "\u9886\u53d6", 599 + 24,
									329 + 24, true, 3);

							if (lingqu == 1) {
								ByteBuffer msg = GameManager
										.createMessage(209);
								// The first byte selects the sub-request of message 209. Here it
								// is followed by the selected list row.
								msg.writeByte((byte) 0xa);
								msg.writeByte(common_ListFrame.getSelectID());
								GameManager.client.sendIndexAdd(msg);

								GameManager.showWaitDialog();
							}
						} else if (common_ListFrame.dayTasksInfos[common_ListFrame
								.getSelectID()].targetState == 44) {
							int qianwang4 = menu512_9Image.drawJnmoButton(g,
									"anniu002.png", "", 599 + 24, 329 + 24,
									true, 3);
							menu512_9Image.drawImage(g,
									"yd_qianwangzi.png",
									599
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getWidth()
													/ 3 - menu512_9Image
													.getData(
															"yd_qianwangzi.png")
													.getWidth() >> 1),
									329
											+ 24
											+ (menu512_9Image.getData(
													"anniu002.png").getHeight()
													- menu512_9Image.getData(
															"yd_qianwangzi.png")
															.getHeight() >> 1),
									0);

							if (qianwang4 == 1) {
								GameManager.changeInGameState((byte) 1);
								Menu.initMenu((byte) 68);
							}
						}
					}

				}

				// 任务描述

				if (common_ListFrame.dayTasksInfos != null
						&& common_ListFrame.dayTasksInfos.length > 0) {
					if (common_ListFrame.getSelectID() > -1) {
						g.setColor(0xffffff);
						g.setFont(L9GameUtil.font1);

						GameManager
								.drawColorString(
										g,
										common_ListFrame.dayTasksInfos[common_ListFrame
												.getSelectID()].name, topx,
										324,
										0, true);

						// Each description line is drawn one font height plus 4 pixels below the
						// previous one.
						for (int i = 0; i < common_ListFrame.dayTasksInfos[common_ListFrame
								.getSelectID()].desStrings.length; i++) {
							GameManager.drawColorString(g,
									common_ListFrame.dayTasksInfos[common_ListFrame
											.getSelectID()].desStrings[i],
									topx, 353
											+ (L9GameUtil.font1.getHeight() + 4)
											* i, 0, true);

						}

					}
				}

			}

				break;

			case 1: {
				int topx = 24 * 2;
				int topy = 89;
				int bomx = 24;
				int bomy = 314;
				int w = Consts.SCREEN_WIDTH - 48 * 2;

				drawHorizonBar_bobo1(g, menuImg[222], topx, topy);
				drawRmbList_rchd(g, dayTasks2, 44 + 24, 89 + 20);
				drawDTBottom(g, bomx, bomy);
				int qianwang2 = menu512_9Image.drawJnmoButton(g,
						"anniu002.png", "", 599 + 24, 329 + 24, true, 3);
				if (qianwang2 == 1) {
					ByteBuffer msg = GameManager
							.createMessage(207);
					// Sub-request 8 of message 207, sent with the current selectforrmb index.
					msg.writeByte((byte) 8);
					msg.writeByte(selectforrmb);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
				menu512_9Image.drawImage(g, "yd_qianwangzi.png",
						599
								+ 24
								+ (menu512_9Image.getData("anniu002.png")
										.getWidth() / 3 - menu512_9Image
										.getData("yd_qianwangzi.png")
										.getWidth() >> 1),
						329
								+ 24
								+ (menu512_9Image.getData("anniu002.png")
										.getHeight() - menu512_9Image.getData(
										"yd_qianwangzi.png").getHeight() >> 1),
						0);
				if (dayTasks2 != null && dayTasks2.length > 0) {
					if (selectforrmb > -1) {
						g.setColor(0xffffff);
						g.setFont(L9GameUtil.font1);
						g.drawString(dayTasks2[selectforrmb].name, topx,
								324, 0);
						GameManager.drawColorString(g,
								dayTasks2[selectforrmb].description, topx,
								353, 0,
								true);
					}
				}
			}
				break;

			case 2: {
				int topx = 24 * 2;
				int topy = 58;
				int bomx = 24;
				int bomy = 314;
				int w = Consts.SCREEN_WIDTH - 48 * 2;
				/**活动************************/
				drawHorizonBar_bobo1(g, menuImg[221], topx, topy);
				drawHorizonBar_jnmo(g, menu512_5Image, "yd_huodong1di.png",
						53, 275, w - 10);
				drawRmbList_rc(g, dayTasks, 44 + 24, 89 - 11);
				
				
				menu512_9Image.drawImage(g, "yd_huoyueduzi.png", 86 - 24, 283, 0);
				g.setColor(0x000000);
				g.fillRect(menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62 + 5, 285, w - 90, 14);
				
				int tx = menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62 + 5;
				// The bar length is the capped activity value as a share of the bar width. For
				// example, if w - 90 is 400 and huoyuedu is 50 of a Maxhuoyuedu of 100, the bar is
				// 200 pixels. Values above the maximum are clamped, so the bar never runs past the
				// black background drawn just above.
				drawHorizonBar(g, menu512_9Image, "yd_exp.png", menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62 + 5, 285,(int)( (huoyuedu >= Maxhuoyuedu ? Maxhuoyuedu : huoyuedu) * (100.0f*(w - 90))/Maxhuoyuedu/100.0f));
				
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png",15, menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62 + 50, 284, (huoyuedu >= Maxhuoyuedu ? (int)Maxhuoyuedu : (int)huoyuedu) + "", -1);
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png",15, menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62 + 50, 284, "/", 1);
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png",15, menu512_9Image.getData("yd_huoyueduzi.png").getWidth() + 62  + 60, 284, Maxhuoyuedu + "", 1);
				
				for (int i = 0; i < hd_martix.length; i++) {
					if(hd_martix_got[i] == 1){
						// hd_martix[i] is read as a percent position along the bar. Each gift box
						// image holds two frames side by side, so subtracting a quarter of the
						// full width centres one half-width frame on that point. For example, a
						// bar of 400 at 25 puts the centre at tx + 100. Got state 1 uses the left
						// frame and any other state uses the right one.
						menu512_9Image.drawRegion(g,"yd_lihe.png", 0, 0, menu512_9Image.getData("yd_lihe.png").getWidth()/2,menu512_9Image.getData("yd_lihe.png").getHeight(),0,(int)(tx + (w - 90) * 1.0f * hd_martix[i] / 100 - menu512_9Image.getData("yd_lihe.png").getWidth() / 4),269,0);
						if (GameManager.is_pointerPressAndReleased((int)(tx + (w - 90) * 1.0f * hd_martix[i] / 100 - menu512_9Image.getData("yd_lihe.png").getWidth() / 4), 274, 40, 40)) {
							System.out.println("选择了奖励+" + i);
							// Gift selections are stored as 100 + index so they share selectforrmb
							// with task indexes. The check below (selectforrmb < 100) depends on
							// there being fewer than 100 tasks.
							selectforrmb = 100 + i;
						}
					}else{
						menu512_9Image.drawRegion(g,"yd_lihe.png", menu512_9Image.getData("yd_lihe.png").getWidth()/2, 0, menu512_9Image.getData("yd_lihe.png").getWidth()/2,menu512_9Image.getData("yd_lihe.png").getHeight(),0,(int)(tx + (w - 90) * 1.0f * hd_martix[i] / 100 - menu512_9Image.getData("yd_lihe.png").getWidth() / 4),269,0);
						if (GameManager.is_pointerPressAndReleased((int)(tx + (w - 90) * 1.0f * hd_martix[i] / 100 - menu512_9Image.getData("yd_lihe.png").getWidth() / 4), 274, 40, 40)) {
							System.out.println("选择了奖励+" + i);
							selectforrmb = 100 + i;
						}						
					}
				}
				
				drawDTBottom(g, bomx, bomy);
				if (selectforrmb < 100) {
					if (dayTasks != null && dayTasks.length > 0) {
						if (selectforrmb > -1) {

							// The go-to button only appears for target states from 1 to 22,
							// excluding 2, 3, 17 and 18.
							if (dayTasks[selectforrmb].targetState > 0
									&& dayTasks[selectforrmb].targetState != 2
									&& dayTasks[selectforrmb].targetState != 3
									&& dayTasks[selectforrmb].targetState != 17
									&& dayTasks[selectforrmb].targetState != 18
									&& dayTasks[selectforrmb].targetState < 23) {
								int qianwang = menu512_9Image.drawJnmoButton(g,
										"anniu002.png", "", 599 + 24,
										329 + 24, true, 3);
								menu512_9Image
										.drawImage(
												g,
												"yd_qianwangzi.png",
												599
														+ 24
														+ (menu512_9Image
																.getData(
																		"anniu002.png")
																.getWidth()
																/ 3 - menu512_9Image
																.getData(
																		"yd_qianwangzi.png")
																.getWidth() >> 1),
												329
														+ 24
														+ (menu512_9Image
																.getData(
																		"anniu002.png")
																.getHeight() - menu512_9Image
																.getData(
																		"yd_qianwangzi.png")
																.getHeight() >> 1),
												0);

								if (qianwang == 1) {
									System.out.println("111111111111111");

									// Task state 0 and states of 2 or more only show a tip. Only
									// state 1 navigates.
									if (dayTasks[selectforrmb].state == 0) {
										GameManager
												.initViewInfoTip("\u6682\u672a\u5f00\u653e");
									} else if (dayTasks[selectforrmb].state >= 2) {
										GameManager
												.initViewInfoTip("\u5df2\u5b8c\u6210");
									} else if (dayTasks[selectforrmb].state == 1) {

										System.out
												.println("\u524d\u5f80type =="
														+ dayTasks[selectforrmb].targetState);
										// getTargetState maps the task's target onto a menu id. -1
										// means no navigation.
										byte tar = getTargetState(dayTasks[selectforrmb].targetState);

										// Menu 80 first asks the server for data (message 196),
										// then opens the menu with the player status closed flag
										// set to 2.
										if (tar == 80) {
											GameManager.showLableBar = true;
											final ByteBuffer msg = GameManager
													.createMessage(196);
											msg.writeByte((byte) 0x0);
											GameManager.client
													.sendIndexAdd(msg);
											GameManager.showWaitDialog();
											GameManager
													.changeInGameState((byte) 1);
											Menu.initMenu((byte) 80);
											Menu.menu_player_status_closed = 2;
											m_nInGameMenuMainTick = 10;
											System.out.println("tttttt");
										} else if (tar == 3) {
											GameManager.showLableBar = true;

											changeInGameMenuState(tar);
											main.lCompent.setIndex(3, true);
										} else if (tar == 102) {
											changeInGameMenuState(tar);
											main.lCompent.setIndex(2, true);
										} else if (tar == 74) {
											dtLabelCompent.setIndex(3, true);
										} else if (tar == 19) {
											changeInGameMenuState(tar);
											rmbLabelCompent.setIndex(
													targetIndex, true);
										} else if (tar != -1) {

											GameManager.showLableBar = true;

											// Outside in-game state 1, the state is switched and
											// the menu is initialised fresh. Inside it, only the
											// menu sub-state changes. In both cases the tab is
											// restored from targetIndex when it is set.
											if (GameManager.m_nInGameState != 1) {
												GameManager
														.changeInGameState((byte) 1);
												Menu.initMenu(tar);

												if (targetIndex > -1) {
													main.lCompent.setIndex(
															targetIndex, true);
												}
												System.out
														.println("==========================");
											} else {
												changeInGameMenuState(tar);

												if (targetIndex > -1) {
													main.lCompent.setIndex(
															targetIndex, true);
												}
												System.out
														.println("==========+++++++++++++=========");
											}
										}

									}
								}
							}

							if (selectforrmb > -1) {
								g.setColor(0xffffff);
								g.setFont(L9GameUtil.font1);
								g.drawString(
										dayTasks[selectforrmb].name
												+ (dayTasks[selectforrmb].state == 0 ? "(\u6682\u672a\u5f00\u653e)"
														: ""), topx, 324, 0);
								GameManager.drawColorString(g,
										dayTasks[selectforrmb].description,
										topx,
										353, 0, true);
							}

						}
					}
				} else {
					// Gift branch: the claim button is only enabled when hd_martix_got is 1. The
					// index sent is the gift index, selectforrmb - 100, not the stored value.
					int lingqulibao = menu512_9Image.drawJnmoButton(g, "anniu002.png", "" , 599 + 24,329 + 24, hd_martix_got[selectforrmb - 100] == 1 ? true : false, 3);
					if(lingqulibao == 1){
						ByteBuffer msg = GameManager.createMessage(207);
						msg.writeByte((byte) 0x1);
						msg.writeByte(selectforrmb - 100);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menu512_8Image.drawRegion(g, "sd_vipchongzhi.png", 0, menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2, menu512_8Image.getData("sd_vipchongzhi.png").getWidth(), menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2, 0,599 + 24 + (menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_vipchongzhi.png").getWidth() >> 1), 329 + 24 + (menu512Image.getData("anniu001.png").getHeight() - menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2 >> 1), 0);
					g.setColor(0xffffff);
					// A got state of 2 adds the claimed suffix to the title.
					g.drawString(hd_martix[selectforrmb - 100] + "活跃礼包"+  (hd_martix_got[selectforrmb - 100] == 2 ? "(已领取)" : ""), topx, 324, 0);
					GameManager.drawColorString(g, hd_martix_info[selectforrmb - 100], topx, 353, 0, true);
				}
			}

				break;
			case 3:
				int topx = 24 * 2;
				int topy = 58;
				int bomx = 24;
				int bomy = 314;
				int w = Consts.SCREEN_WIDTH - 48 * 2;

				drawHorizonBar_bobo1(g, menuImg[221], topx, topy);
				drawRmbList_rcxs(g, dayTasks3, 44 + 24, 89 - 11);
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

				if (freeCount > 0) {

					int shuaxin = menu512_9Image.drawJnmoButton(g,
							"anniu002.png", null, 73, 275, true, 3);
					// Row 0 of the two-row label image is used here. The abandon button further
					// down uses row 1.
					menu512_8Image
							.drawRegion(g, "yd_fangqizi.png", 0, menu512_8Image
									.getData("yd_fangqizi.png").getHeight()
									* 0 / 2, menu512_8Image.getData(
									"yd_fangqizi.png").getWidth(), menu512_8Image
									.getData("yd_fangqizi.png").getHeight() / 2,
									0,
									73
											+ (menu512_9Image.getData(
													"anniu002.png").getWidth()
													/ 3 - menu512_8Image
													.getData("yd_fangqizi.png")
													.getWidth() >> 1),
									275
											+ (menu512_9Image.getData(
													"anniu002.png").getHeight()
													- menu512_8Image.getData(
															"yd_fangqizi.png")
															.getHeight() / 2 >> 1),
									0);

					g.setColor(0x000000);
					// Shows the free refreshes left. When none are left, the same button shows the
					// paid label instead, and both send sub-request 4.
					g.drawString("\u5269\u4f59" + freeCount + "\u6b21" , 73 + 90,
							275 + 4, 0);
					if (shuaxin == 1) {
						// 请求刷新
						ByteBuffer msg = GameManager
								.createMessage(207);
						msg.writeByte((byte) 0x4);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				} else {
					int shuaxin = menu512_9Image.drawJnmoButton(g,
							"anniu002.png", "", 73, 275, true, 3);
					menu512_9Image
							.drawRegion(g, "yd_yindaozi.png", 0, menu512_9Image
									.getData("yd_yindaozi.png").getHeight()
									* 2 / 3, menu512_9Image.getData(
									"yd_yindaozi.png").getWidth(), menu512_9Image
									.getData("yd_yindaozi.png").getHeight() / 3,
									0,
									73 + (menu512_9Image.getData("anniu002.png").getWidth() / 3 - menu512_9Image.getData("yd_yindaozi.png").getWidth() >> 1),
									275 + (menu512_9Image.getData("anniu002.png").getHeight() - menu512_9Image.getData("yd_yindaozi.png").getHeight() / 3 >> 1), 0);
					
					g.setColor(0x000000);
					g.drawString("(10\u94bb\u6bcf\u6b21)", 73 + 90,275 + 4, 0);
					if (shuaxin == 1) {
						// 请求刷新
						ByteBuffer msg = GameManager
								.createMessage(207);
						msg.writeByte((byte) 0x4);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}

				g.drawString(
						"\u53ef\u63a5\u4efb\u52a1\u6b21\u6570  "
								+ (canRevCountMax - canRevCount) + "/"
								+ canRevCountMax, 353, 275 + 4, 0);
				
				if (freeCount <= 0) {
					// lastTime is in seconds and is split into zero-padded h:m:s. For example,
					// 3725 becomes 01:02:05. As a short it stays under 32768, so under about nine
					// hours.
					int hour = lastTime / 3600;
					int min = lastTime % 3600 / 60;
					int sec = lastTime % 3600 % 60;

					g.drawString("\u5237\u65b0\u65f6\u95f4  "
							+ (hour >= 10 ? hour : ("0" + hour)) + ":"
							+ (min >= 10 ? min : ("0" + min)) + ":"
							+ (sec >= 10 ? sec : ("0" + sec)), 353 + 200, 275 + 4, 0);

				}

				drawDTBottom(g, bomx, bomy);

				if (dayTasks3 != null && dayTasks3.length > 0) {
					/************************
					 * 星
					 ***************************/
					drawStar(g, 120 + 24, 302 + 24, dayTasks3[selectforrmb].starNum + 1, 5);
					// State 10 hides the upgrade button.
					if (dayTasks3[selectforrmb].state != 10) {

						int tisheng = menu512_9Image.drawJnmoButton(g,
								"anniu002.png", "", 230 + 24, 292 + 24,
								dayTasks3[selectforrmb].starNum < 4 ? true
										: false, 3);
						menu512_9Image
								.drawRegion(g, "yd_yindaozi.png", 0, menu512_9Image
										.getData("yd_yindaozi.png").getHeight()
										* 0 / 3, menu512_9Image.getData(
										"yd_yindaozi.png").getWidth(), menu512_9Image
										.getData("yd_yindaozi.png").getHeight() / 3,
										0,
										230 + 24
												+ (menu512_9Image.getData(
														"anniu002.png")
														.getWidth()
														/ 3 - menu512_9Image
														.getData(
																"yd_yindaozi.png")
														.getWidth() >> 1),
										bomy
												+ (menu512_9Image.getData(
														"anniu002.png")
														.getHeight()
														- menu512_9Image.getData(
																"yd_yindaozi.png")
																.getHeight()
														/ 3 >> 1), 0);
						g.setColor(0xffffff);
						g.drawString("(\u63d0\u53471\u661f\u6d88\u80172\u94bb)", 352 + 24,
								315 + 8, 0);

						if (tisheng == 1) {
							ByteBuffer msg = GameManager
									.createMessage(207);
							// Sub-requests of 207 on this tab: 7 raises stars, 5 accepts a task, 6
							// abandons one. Each is sent with the task index.
							msg.writeByte((byte) 0x7);
							msg.writeByte(selectforrmb);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}

					// State 0 offers accept and state 3 offers abandon. Other states show neither
					// button.
					if (dayTasks3[selectforrmb].state == 0) {

						int jieshou = menu512_9Image.drawJnmoButton(g,
								"anniu002.png", "", 640 + 24, 292 + 24, true,
								3);
						menu512_9Image
								.drawRegion(g, "yd_yindaozi.png", 0, menu512_9Image
										.getData("yd_yindaozi.png").getHeight()
										/ 3, menu512_9Image.getData(
										"yd_yindaozi.png").getWidth(), menu512_9Image
										.getData("yd_yindaozi.png").getHeight() / 3,
										0,
										640 + 24
												+ (menu512_9Image.getData(
														"anniu002.png")
														.getWidth()
														/ 3 - menu512_9Image
														.getData(
																"yd_yindaozi.png")
														.getWidth() >> 1),
										bomy
												+ (menu512_9Image.getData(
														"anniu002.png")
														.getHeight()
														- menu512_9Image.getData(
																"yd_yindaozi.png")
																.getHeight()
														/ 3 >> 1), 0);
						if (jieshou == 1) {
							ByteBuffer msg = GameManager
									.createMessage(207);
							msg.writeByte((byte) 0x5);
							msg.writeByte(selectforrmb);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}

					} else if (dayTasks3[selectforrmb].state == 3) {

						int fangqi = menu512_9Image.drawJnmoButton(g,
								"anniu002.png", "", 640 + 24, 292 + 24, true,
								3);
						menu512_8Image
								.drawRegion(g, "yd_fangqizi.png", 0, menu512_8Image
										.getData("yd_fangqizi.png").getHeight()
										/ 2, menu512_8Image.getData(
										"yd_fangqizi.png").getWidth(), menu512_8Image
										.getData("yd_fangqizi.png").getHeight() / 2,
										0,
										640 + 24
												+ (menu512_9Image
														.getData("anniu002.png")
														.getWidth()
														/ 3 - menu512_8Image
														.getData("yd_fangqizi.png")
														.getWidth() >> 1),
										292 + 24
												+ (menu512_9Image.getData(
														"anniu002.png")
														.getHeight()
														- menu512_8Image.getData(
																"yd_fangqizi.png")
																.getHeight() / 2 >> 1),
										0);
						if (fangqi == 1) {
							ByteBuffer msg = GameManager
									.createMessage(207);
							msg.writeByte((byte) 0x6);
							msg.writeByte(selectforrmb);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}

					if (selectforrmb > -1) {
						g.setColor(0xffffff);
						g.setFont(L9GameUtil.font1);
						g.drawString(dayTasks3[selectforrmb].name, topx, 324, 0);

						GameManager.drawColorString(g,
								dayTasks3[selectforrmb].description, topx, 353,
								0, true);

						g.setColor(0xffffff);
						g.drawString(
								"\u7ecf\u9a8c   : " + dayTasks3[selectforrmb].exp,
								topx, 373, 0);
						g.drawString(
								"\u91d1\u5e01   : " +dayTasks3[selectforrmb].dummy, topx, 393, 0);

					}

				}
				break;

			case 4: {

				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				int frameWidth = 600;
				int frameHeight = 340;
				// Centres a 600 by 340 frame on the screen. For example, an 800 pixel wide screen
				// gives startX 100.
				int startX = Consts.SCREEN_WIDTH - frameWidth >> 1;
				int startY = Consts.SCREEN_HEIGHT - frameHeight >> 1;
				g.drawImage(GameManager.mainMenuImgs[162], 45, startY - 30, 20);
				g.drawImage(GameManager.mainMenuImgs[21], 2, startY - 50,
						Graphics.TOP | Graphics.LEFT);

				drawHorizonBar_jnmo(g, menu512_17Image, "xszy_miaoshudi.png",
						startX - 35, startY + 232 - 2);

				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				int wordw = menu512_9Image.getData("xs_zi.png").getWidth();
				// The title image holds three rows. Only the top row is drawn.
				int wordh = menu512_9Image.getData("xs_zi.png").getHeight() / 3;
				menu512_9Image.drawRegion(
						g,
						"xs_zi.png",
						0,
						0, wordw, wordh, 0, L9Consts.SCREEN_WIDTH / 2 - 40,
						startY, 20);

				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

				if (common_ListFrame != null
						&& common_ListFrame.jnuniorInfos != null
						&& common_ListFrame.jnuniorInfos.length > 0) {
					common_ListFrame.paintListCaiNiaoList(g, junniorGL, startX
							+ 117 + 23, common_ListFrame.getRmblistY_init());
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
							L9Consts.SCREEN_HEIGHT);
				}

				// 任务描述
				if (junniorGL != null && junniorGL.length > 0) {
					if (common_ListFrame.getSelectID() > -1) {
						for (int i = 0; i < junniorGL[common_ListFrame
								.getSelectID()].desStrings.length; i++) {
							GameManager.drawColorString(g,
									junniorGL[common_ListFrame.getSelectID()].desStrings[i],

									startX, startY + 232
											+ (L9GameUtil.font1.getHeight() + 4)
											* i, 0, true);

						}
					}
				}

				String string = "立即领取";
				// The claim button is drawn disabled when nothing is selected or the selected
				// entry's state is 0 or 2. It is drawn enabled, at the same spot, only for state
				// 1.
				if (common_ListFrame.getSelectID() == -1
						|| common_ListFrame.jnuniorInfos[common_ListFrame
								.getSelectID()].state == 0
						|| common_ListFrame.jnuniorInfos[common_ListFrame
								.getSelectID()].state == 2) {
					menu512_9Image.drawJnmoButton(g, "xszy_an.png", string,
							startX + 495 + 25, startY + 260, false, 3);
				}

				if (common_ListFrame.getSelectID() != -1) {
					if (common_ListFrame.jnuniorInfos[common_ListFrame
							.getSelectID()].state == 1) {
						int xinshoulingqu = menu512_9Image.drawJnmoButton(g,
								"xszy_an.png", string, startX + 495 + 25,
								startY + 260, true, 3);
						if (xinshoulingqu == 1) {
							// 新手指引领取
							ByteBuffer msg = GameManager
									.createMessage(209);
							// Sub-request 4 of message 209 claims the selected guide reward by its
							// list row.
							msg.writeByte((byte) 0x4);
							msg.writeByte(common_ListFrame.getSelectID());
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}
				}

			}

				break;
			}

			// The bottom bar is drawn after the switch, so every tab gets it.
			int drawx = 20;
			int drawy = L9Consts.SCREEN_HEIGHT
					- menu512Image.getData("biaotidi.png").getHeight();
			drawMenuBottom(g, drawx, drawy);
		}

	}
	
}
