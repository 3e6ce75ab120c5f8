package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * In-game menu: paintMenu picks the panel to draw from the static menuState, and drawMenu adds the
 * shared background and bottom bar. Most state is static, so every Menu instance shares one
 * selection, bag and open/close flags.
 */
public class Menu {
	public static short tempPropertyPoint;
	public static boolean m_isDialogShow = false;
	public static int chongziState;

	public showString[] bailianShowString;
	public showString[] qilinShowString;
	SubMenuButton subMenuButton = new SubMenuButton();
	public int holyState; // 通灵状态 0：未进入 1：已进入
	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];
	public mImage menu512Image;
	public mImage menu512_2Image;
	public static int select_equipment = -1;
	public static Bag select_bag = null;
	public static int menu_closed = 0; // 0:打开 1:关闭
	public static int menu_player_bag_closed = -1; // -1是不可操作 当显示属性 背包同屏的时候
													// 0关闭面板 1关闭全部 ,2先开面板
	public static int menuStatusIndex = 0;
	public static byte menuState;
	public static byte menuTempState;
	public static boolean isMenuStateCanChange = false;//是否可以点击箭头切换菜单的标记

	public static byte n_nInGameMenuMainTick; // 主菜单动画计时
	public static byte o_nInGameMenuMainTick;
	public static boolean menuClose;
	
	public static short[] tempPropertyAdd;// 客户端临时使用的属性点分配数组

	static Image add_dk;

	static Image add_js11,add_js12, add_js13,add_js16;
	static Image add_js9;

	static Image add_jstx1;

	// 初始化菜单数据
	public void initMenuStatus() {
		// Any failed image load is swallowed. The images loaded before it stay set and the rest
		// keep their old values, so a later draw may get a null Image.
		try {
			// 人物
			add_js11 = Image.createImage("/menu/addui/add_js11.png");
			add_js16= Image.createImage("/menu/addui/add_js16.png");
			
			// JOB 0 loads add_jstx2 and JOB 1 loads add_jstx1, so the file number is not JOB + 1.
			// For any other JOB, add_jstx1 keeps its previous value.
			if (GameManager.JOB == 0) {
				add_jstx1 = Image.createImage("/menu/addui/add_jstx2.png");
			} else if (GameManager.JOB == 1) {
				add_jstx1 = Image.createImage("/menu/addui/add_jstx1.png");
			} else if (GameManager.JOB == 2) {
				add_jstx1 = Image.createImage("/menu/addui/add_jstx3.png");
			}
			add_js12 = Image.createImage("/menu/addui/add_js12.png");
			add_js13 = Image.createImage("/menu/addui/add_js13.png");
			add_js9= Image.createImage("/menu/addui/add_js9.png");
		} catch (Exception e) {
		}

		// tempPropertyAdd must already be allocated before this runs; it is never created in this
		// class, and a null array throws here, outside the try block.
		for (int i = 0; i < tempPropertyAdd.length; i++) {
			tempPropertyAdd[i] = 0;
		}
		// The points are copied so that allocation can be previewed and undone on the client
		// without touching GameManager.m_nPropertyPoint.
		tempPropertyPoint = GameManager.m_nPropertyPoint;

		subMenuButton.reset();
		// With no player object, setMaxNum is skipped and the count stays whatever reset() left.
		// Levels 120 and up give 4 buttons, 80 to 119 give 3, and below 80 give 2.
		if (L9Map.player_obj != null){
			if (L9Map.player_obj.lv >= 120) {
				subMenuButton.setMaxNum(4);
			} else if(L9Map.player_obj.lv >= 80){
				subMenuButton.setMaxNum(3);
			}else{
				subMenuButton.setMaxNum(2);
			}
		}

		select_equipment = -1;
		menuStatusIndex = 3;
		n_nInGameMenuMainTick = 10;

		// The string arrays are rebuilt on every open, so entries from an earlier session are
		// dropped.
		bailianShowString = new showString[10];
		for (int i = 0; i < bailianShowString.length; i++) {
			bailianShowString[i] = new showString();
		}

		qilinShowString = new showString[10];
		for (int i = 0; i < qilinShowString.length; i++) {
			qilinShowString[i] = new showString();
		}
	}

	// 关闭时的清理数据
	public void closeMenuStatus() {
		for (int i = 0; i < tempPropertyAdd.length; i++) {
			tempPropertyAdd[i] = 0;
		}
		tempPropertyPoint = 0;
	}

	// 计时器 秒为单位
	public void drawStandardTime(Graphics g, int drawx, int drawy, int second) {

		// Example: 3725 seconds gives hour 1, min 2, sec 5, drawn as "01:" "02:" "05". Hours of
		// 100 or more widen the first field past the fixed 25 px step, so it overlaps the minutes.
		int hour = second / 3600;
		int min = ((second % 3600) / 60);
		int sec = second % 60;
		// A negative second gives negative parts that fail the >= 0 test and are drawn without
		// padding.
		if (hour >= 0 && hour < 10) {
			L9GameUtil.drawMyString(g, "0" + hour + ":", drawx, drawy, 20,
					0xFFFFFF, 0, 0);
		} else {
			L9GameUtil.drawMyString(g, hour + ":", drawx, drawy, 20, 0xFFFFFF,
					0, 0);
		}

		if (min >= 0 && min < 10) {
			L9GameUtil.drawMyString(g, "0" + min + ":", drawx + 25, drawy, 20,
					0xFFFFFF, 0, 0);
		} else {
			L9GameUtil.drawMyString(g, min + ":", drawx + 25, drawy, 20,
					0xFFFFFF, 0, 0);
		}

		if (sec >= 0 && sec < 10) {
			L9GameUtil.drawMyString(g, "0" + sec + "", drawx + 50, drawy, 20,
					0xffffff, 0, 0);
		} else {
			L9GameUtil.drawMyString(g, sec + "", drawx + 50, drawy, 20,
					0xffffff, 0, 0);
		}
	}

	private int freq; // 调试日志的输出频率

	public void traceLog(String tips, int freq) {
		if (this.freq != freq) {
			this.freq = freq;
		}
		// freq of 0 throws ArithmeticException from the modulo. With freq 30, the message prints
		// only on ticks that are multiples of 30.
		if (L9Device.m_nMainTick % freq == 0) {
			System.out.println(tips);

		}
	}

	private void drawUserMoneyInfo(Graphics g, int x, int y) {
		int tempW = 120;// 求显示数据的宽度
		// 显示元宝
		GameManager.drawClipImage(g, menuImg[80], x + 3, y + 1, 0, 0, 46, 19);
		GameManager.drawNumber(g, x + tempW - 2, y + 4,
				String.valueOf(GameManager.DUMMY), -1, 0);

		// 礼金
		y = y + 25;
		GameManager.drawClipImage(g, menuImg[80], x + 3, y + 1, 0, 40, 46, 19);
		GameManager.drawNumber(g, x + tempW - 2, y + 4,
				String.valueOf(GameManager.LECURRENCY), -1, 0);

		// Money is drawn 30 + 110 px left of the two lines above, on the same row as the gift
		// currency.
		x = x - 30;
		// 金钱
		GameManager.drawClipImage(g, menuImg[80], x - 110 + 3, y + 1, 0, 20,
				46, 19);
		GameManager.drawNumber(g, x - 120 + tempW - 2, y + 4,
				String.valueOf(GameManager.MONEY), -1, 0);
	}

	/**
	 * 菜单画的都放到这里来
	 * 
	 * @param g
	 */
	public void paintMenu(Graphics g) {
		if (menuClose) {
			return;
		}

		// Every state in this list draws its own full screen, so the shared background and bottom
		// bar are skipped for them. A new full-screen state must be added here as well as to the
		// chain below.
		if ((GameManager.showLableBar)
				&& (menuState != 27
						&& menuState != 100
						&& menuState != 25
						&& menuState != 73
						&& menuState != 72
						&& menuState != 29
						&& menuState != 22
						&& menuState != 44
						&& menuState != 19
						&& menuState != 30
						&& menuState != 26
						&& menuState != 74
						&& menuState != 9
						&& menuState != 28
						&& menuState != 37
						&& menuState != 53
						&& menuState != 75
						&& menuState != 50
						&& menuState != 49
						&& menuState != 77
						&& menuState != 78
						&& menuState != 76
						&& menuState != 79
						&& menuState != 67
						&& menuState != 65
						&& menuState != 108
						&& menuState != 66
						&& menuState != 68
						&& menuState != 103
						&& menuState != 104
						&& menuState != 105
						&& menuState != 106
						&& menuState != 107
						&& menuState != 5)) {
			drawMenu(g);
		}

		if (menuState == 11) {
			paintMenuEquipShop(g);
		} else if (menuState == 9) {
			paintMenuItemShopNew(g);
		} else if (menuState == 8) {
			paintMenuItemShopAndFixItem(g);
		} else if (menuState == 19) {
			paintMenuRMBShop_jnmo(g);
		} else if (menuState == 13) {
			paintMenuPause(g);
		} else if (menuState == 14) {
			paintMenuRightSoft(g);
		} else if (menuState == 20) {
			paintMenuGamblingEquip(g);
		} else if (menuState == 22) {
			paintMenuChatRoom(g);
		} else if (menuState == 23) {
			paintMenuRank(g);
		} else if (menuState == 24) {
			paintMenuChongZhi(g);
		} else if (menuState == 25) {
			paintMenuSheJiaoNew(g);
		} else if (menuState == 26) {
			paintMenuCopymapListBigmap(g);
		} else if (menuState == 62) {
			// 此状态不绘制
		} else if (menuState == 27) {
			paintMenuMissionAsk(g);
		} else if (menuState == 28) {
			paintMenuCopymapFinishNew(g);
		} else if (menuState == 29) {
			paintMenuBusiness(g);
		} else if (menuState == 30) {
			paintMenuHeadMenu(g);
		} else if (menuState == 31) {
			paintMenuWarehouse(g);
		} else if (menuState == 32) {
			paintMenuRefineShop(g);
		} else if (menuState == 33) {
			paintMenuPunchItem(g);
		} else if (menuState == 34) {
			paintMenuIntensifyNew(g);
		} else if (menuState == 35) {
			paintMenuFixItem(g);
		} else if (menuState == 36) {
			paintMenuInlayNew(g);
		} else if (menuState == 37) {
			paintMenuReborn(g);
		} else if (menuState == 38) {
			paintMenuSystem2New(g);
		} else if (menuState == 39) {
			paintMenuMail(g);
		} else if (menuState == 40) {
			paintMenuSceneTeamList(g);
		} else if (menuState == 41) {
			paintMenuWorldMapForAndroid(g);
		} else if (menuState == 42) {
			paintMenuRandomForge(g);
		} else if (menuState == 43) {
			// 此状态不绘制
		} else if (menuState == 44) {
			paintMenuFamilyNew(g);
		} else if (menuState == 100) {
			paintMenuIconRankNew(g);
		} else if (menuState == 101) {
			paintMenuDayliyTask(g);
		} else if (menuState == 102) {
			paintMenuJiangLi(g);
		} else if (menuState == 45) {
			paintMenuConsignation(g);
		} else if (menuState == 46) {
			paintMenuConsignationWarehouse(g);
		} else if (menuState == 47) {
			paintMenuSelectWarehouse(g);
		} else if (menuState == 48) {
			paintMenuFixIntensify(g);
		} else if (menuState == 49) {
			paintMenuPkBegin(g);
		} else if (menuState == 50) {
			paintMenuPkFinish(g);
		} else if (menuState == 51) {
			paintMenuChongZhiCmcc(g);
		} else if (menuState == 52) {
			paintMenuCmccShop(g);
		} else if (menuState == 53) {
			paintMenuDoings(g);
		} else if (menuState == 54) {
			paintMenuHomeWindows(g);
		} else if (menuState == 55) {
			paintMenuChangeHomeMoney(g);
		} else if (menuState == 56) {
			paintMenuTuZhiHeCheng(g);
		} else if (menuState == 57) {
			paintMenuSaoDang(g);
		} else if (menuState == 58) {
			paintMenuArmy(g);
		} else if (menuState == 59) {
			paintMenuUpdateEquipNew(g);
		} else if (menuState == 63) {
			paintMenuEatEquip(g);
		} else if (menuState == 65) {
			paintMenuCaiNiao(g);
		} else if (menuState == 108) {
			paintMenuChouJiang(g);
		} else if (menuState == 66) {
			paintMenuKFHD(g);
		} else if (menuState == 67) {
			paintMenuSCLB(g);
		} else if (menuState == 68) {
			paintMenuYZQG(g);
		} else if(menuState == 104){
			paintMenuJiJin(g);
		} else if(menuState == 105){
			paintMenuLBYD(g);
		} else if(menuState == 106){
			paintMenuGJEXP(g);
		} else if(menuState == 107){
			paintMenuGHJS(g);
		} else if(menuState == 103){
			paintMenuSHENGSHI(g);
		}else {

			// Any state not matched above lands in this block, where panels share a 312x390 box.
			// The box is centred as if 636 wide and raised 40 px.
			int w = 312;
			int h = 390;
			int x = (Consts.SCREEN_WIDTH - 636) >> 1;
			int y = ((Consts.SCREEN_HEIGHT - h) >> 1) - 40;
			final int toX = x;
			// The panel slides in from off-screen left while o_nInGameMenuMainTick runs toward 10,
			// and stops at toX.
			x = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, toX, 10
					- o_nInGameMenuMainTick);

			switch (menuState) {
			case 0: // 人物状态
				x = 0;
				y = 0;
				w = 0;
				h = 0;
				paintMenuStatusNewFive(g, x, y, w, h);
				break;
			case 1:// 显示人物 和背包
				// menu_player_bag_closed 0 closes the whole menu once the frame's close button
				// returns nonzero. A value of 1 only moves the state to 2, leaving the menu open.
				if (menu_closed == 0) {
					if (menu_player_bag_closed == 0
							|| menu_player_bag_closed == 1)
						menu_closed = drawMenuTitleFrameWord(g, menuImg[54], x,
								y + 25, w, h, "角色");
				} else {
					select_bag = null;
					if (menu_player_bag_closed == 0) {
						menu_player_bag_closed = -1;
						closeMenu();
					} else if (menu_player_bag_closed == 1) {
						menu_player_bag_closed = 2;

						System.out.println("复制2");
					}
				}
				// The item panel sits 25 px lower so it starts under the titled frame.
				y = y + 25;
				paintMenuItem(g, x, y, w, h);
				break;
			case 2: // 显示人物
				paintMenuEquip(g, x, y, w, h);
				break;
			case 3: // 技能

				paintMenuSkill_jnmo(g, x, y + 20, w, h);
				break;
			case 4: // 队伍
				paintMenuTeam(g, x, y, w, h);
				break;
			case 5: // 任务
				paintMenuQuestNew(g, x, y, w, h);
				break;
			case 6: // 系统
				paintMenuSystem(g, x, y, w, h);
				break;
			case 70:
				paintMenuHoly(g, x, y);
				break;
			case 71:
				paintMenuBailian(g, x, y);
				break;
			case 72:
				paintMenuPaiWeiSai(g, x, y);
				break;
			case 73:
				paintMenuChallengeGod(g, x, y);
				break;
			case 74:
				paintMenuDayHuodong(g, x, y);
				break;
			case 75:
				paintMenuAuction(g);
				break;
			case 76:
				paintMenuKingLoad(g);
				break;
			case 77:
				paintMenuGodEnd(g);
				break;
			case 78:
				paintMenuBossDeath(g);
				break;
			case 79:
				paintMenuRMB(g);
				break;
			case 80:
				paintMenuBlood(g);
				break;
			default:
				break;
			}
			// The arrow x values use w, which is still 312 here except in state 0. The tick parity
			// nudges each arrow by 1 px per frame to make it pulse.
			if (isMenuStateCanChange) {// 实现切换菜单的功能
				L9GameUtil.drawArrow(g,
						x + 10 + (GameManager.m_nMainTick & 1), y - 25 - 12, 6,
						0xFFFFFF, 0);
				L9GameUtil.drawArrow(g, x + w - 7
						- (GameManager.m_nMainTick & 1), y - 25 - 12, 2,
						0xFFFFFF, 0);

			}
		}// if
	}

	/**
	 * 画菜单
	 * 
	 * @param g
	 */
	public void drawMenu(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		cls(g);
		// While holyState is 1, the component layer is not drawn beneath the menu.
		if (holyState != 1) {
			main.lCompent.draw(g);
		}

		int drawx = 20;// 左边X
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, drawx, drawy);
	}

	// 画下面按钮等信息
	private void drawMenuBottom(Graphics g, int drawx, int drawy) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// btnY here is only the vertical offset that centres the shop button in the bar. At line
		// 475 it is reassigned to an absolute y.
		int btnY = (menu512Image.getData("biaotidi.png").getHeight() - menu512Image.getData("shangdian.png").getHeight()) / 2;

		// The shop button is hidden on the shop screen (19) itself.
		if (menuState != 19) {
			if (menu512Image.drawJnmoButton(g, "shangdian.png", "", drawx + 10, drawy + btnY, true, 2) == 1) {
				// State 76 with menuTempState 1 blocks leaving by the shop and exit buttons until
				// the player cancels.
				if (menuState == 76 && menuTempState == 1) {
					GameManager.initViewInfoTip("请先取消匹配");
				} else {
					if (GameManager.havaSystemDialog || m_isDialogShow) {
						System.out.println("有系统框打开无效");
					} else {
						changeInGameMenuState(19);
					}
				}
			}
		}
		btnY = drawy + (menu512Image.getData("biaotidi.png").getHeight() - menu512Image.getData("shangdian.png").getHeight()) / 2;

		int temH = 196;
		int startX = (menu512Image.getData("shangdian.png").getWidth() >> 1) + drawx + 10+25;
		int coinY = drawy + 12;
		
		// 金钱
		g.drawImage(add_dk, startX+30, coinY, 0);
		menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0, startX, coinY, 0);
		GameManager.drawNumber(g,
				menu512_2Image, "shuzi.png", 15, startX+90, coinY+5, String.valueOf(GameManager.MONEY), 0);
		// The clip is reset after each drawNumber call, in case the call leaves a narrower clip
		// behind.
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		// 礼金

		g.drawImage(add_dk, startX+30+temH, coinY, 0);
		menu512Image.drawRegion(g, "jinbi.png", 0, 48, 24, 24,0, startX+temH, coinY, 0);
		GameManager.drawNumber(g,
				menu512_2Image, "shuzi.png", 15, startX+90+temH, coinY+5, String.valueOf(GameManager.LECURRENCY), 0);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		// 元宝

		g.drawImage(add_dk, startX+30+392, coinY, 0);//元宝框   
		menu512Image.drawRegion(g, "jinbi.png", 0, 0, 24, 24, 0, startX+392, coinY, 0);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		GameManager.drawNumber(g,
				menu512_2Image, "shuzi.png", 15, startX+90+392, coinY+5, String.valueOf(GameManager.DUMMY), 0);

		// The exit button uses the absolute x of 695 rather than a value derived from the screen
		// width.
		int tuichuID = menu512Image.drawJnmoButton(g, "tuichu.png", "", 695, btnY, true, 2);
		if (tuichuID == 1) {
			if (menuState == 76 && menuTempState == 1) {
				GameManager.initViewInfoTip("请先取消匹配");
			} else {
				if (GameManager.havaSystemDialog || m_isDialogShow) {
					System.out.println("有系统框打开无效");
				} else {
					// Inside the sub-views of states 70 and 79, exit only returns to the parent
					// view. The menu closes only from the top level.
					if (menuState == 70 && holyState == 1) {
						holyState = 0;
					} else if (menuState == 79 && chongziState == 1) {
						chongziState = 0;
						GameManager.resetKeys(true);
					} else {
						if (main.lCompent != null) {
							main.lCompent.reset();
						}
						L9SoundPool.play(10, 0);
						closeMenu();
						GameManager.down = true;
						GameManager.AndroidJoystickShowOrNot = 1; // 正常摇杆
						GameManager.menu_keyPress = -1;

						// Only guide types 6 and up advance a step when the menu closes. The last
						// step ends the guide, and for every type except 13 and 16 sends the guide
						// message.
						if (GameManager.showGuide && GameManager.missionYinDao.type >= 6) {
							System.out.println("ttttttttttttttttttt ="
									+ GameManager.missionYinDao.guideIndex);
							System.out
									.println("uuuuuuuuuuuuuuuuuu ="
											+ GameManager.missionYinDao.MaxGuide);
							if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
								GameManager.missionYinDao.guideIndex++;
								System.out
										.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
							} else {
								System.out.println("bbbbbbbbbbbbbbbbbbbbbbb");
								GameManager.showGuide = false;
								GameManager.guideShow = true;
								
								// 类型13和16的引导结束时不发送引导消息
								if (GameManager.missionYinDao.type == 13
										|| GameManager.missionYinDao.type == 16) {
								} else {
									GameManager.sendMsgforGuide();
								}
							}
						}
					}
				}
			}
			// These level markers are cleared on every exit press, even when a dialog or a pending
			// match blocked the close. level11_15 is reset only from 2.
			GameManager.level_bl = -1;
			GameManager.level_sl = -1;
			GameManager.level_xh = -1;
			GameManager.level_sh = -1;
			GameManager.level16 = -1;
			if (GameManager.level11_15 == 2) {
				GameManager.level11_15 = -1;
			}
		}// if

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

	}

}
