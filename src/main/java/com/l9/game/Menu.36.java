package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static Menu thisobj = null;
	public static Image[] menuImg = new Image[250];
	public static byte menuTempState = 0;
	public static int menuTempStateTick = 0;

	public static boolean isPws = false;
	static Image add_pwsdi;
	static Image add_pwszi;
	static Image add_aniu1;
	static Image add_aniu2;

	public static int god_jinbi;
	public static int god_jingyan;
	public static String god_bl1;
	public static String god_bl2;
	public static String god_bl3;

	public mImage menu512Image;
	public mImage menu512_6Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_12Image;
	public mImage menu512_16Image;

	public void paintMenuGodEnd(Graphics g) {
		int w = 700;
		int h = 300;
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = (Consts.SCREEN_HEIGHT - h) >> 1;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// KO 字样
		if (menuTempStateTick >= 10 && menuTempStateTick < 39) {
			menu512_16Image.drawRegion(g, "ko.png", 0, 0, 151, 134, 0,
					(Consts.SCREEN_WIDTH - 302) >> 1,
					(Consts.SCREEN_HEIGHT - 134) >> 1, 0);
			if (menuTempStateTick >= 20) {
				menu512_16Image.drawRegion(g, "ko.png", 0, 0, 302, 134, 0,
						(Consts.SCREEN_WIDTH - 302) >> 1,
						(Consts.SCREEN_HEIGHT - 134) >> 1, 0);
			}
		}
		// Ticks 40..44 drop animation 143 from y -20 down to 320 one step per tick; from 45 on it
		// switches to action 0 at the resting position.
		if (menuTempStateTick == 40) {
			L9Map.getAnimation(143).drawAction(g, 1,
					Consts.SCREEN_WIDTH / 2, -20, false, false);
		} else if (menuTempStateTick == 41) {
			L9Map.getAnimation(143).drawAction(g, 1,
					Consts.SCREEN_WIDTH / 2, 80, false, false);
		} else if (menuTempStateTick == 42) {
			L9Map.getAnimation(143).drawAction(g, 1,
					Consts.SCREEN_WIDTH / 2, 180, false, false);
		} else if (menuTempStateTick == 43) {
			L9Map.getAnimation(143).drawAction(g, 1,
					Consts.SCREEN_WIDTH / 2, 280, false, false);
		} else if (menuTempStateTick == 44) {
			L9Map.getAnimation(143).drawAction(g, 1,
					Consts.SCREEN_WIDTH / 2, 320, false, false);
			// Only this touch moves the tick past 44; until then updateMenuGodEnd holds the
			// sequence here.
			if (GameManager.is_pointerPressAndReleased(269, 220, 295,
					220)) {
				menuTempStateTick = 45;
			}
		} else if (menuTempStateTick >= 45) {
			L9Map.getAnimation(143).drawAction(g, 0,
					Consts.SCREEN_WIDTH / 2, 320, false, false);
		}

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// 结束背景
		if (menuTempStateTick == 50) {
			g.setColor(0xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 10) >> 1, w, 10);
		} else if (menuTempStateTick == 51) {
			g.setColor(0xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 50) >> 1, w, 50);
		} else if (menuTempStateTick == 52) {
			g.setColor(0xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 100) >> 1, w, 100);
		} else if (menuTempStateTick == 53) {
			g.setColor(0xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 180) >> 1, w, 180);
		} else if (menuTempStateTick >= 54) {
			g.setColor(0xaa000000);
			g.fillRect(x, y, w, 300);

			drawHorizonTalk(g, thisobj.menu512_17Image, "ck_bian1.png", w,
					thisobj.menu512_17Image, "ck_bian2_3.png", h,
					thisobj.menu512_17Image, "ck_shanghb.png", x, y);
		}

		// The summary text shows only once the panel has finished opening.
		if (menuTempStateTick >= 55) {
			int imgw = menu512_10Image.getData("fb_huabian.png").getWidth() * 2;

			g.setColor(0xFFFFFF);
			g.drawLine((Consts.SCREEN_WIDTH - imgw) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 60,
					((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 60);
			g.drawString("结算", Consts.SCREEN_WIDTH / 2,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 25, 0x11);

			g.drawLine((Consts.SCREEN_WIDTH - imgw) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 220,
					((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 220);

			menu512_6Image.drawImage(g, "fb_huodejlzi.png", 260,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 70, 0);

			// Experience and gold rows are skipped when absent, so the rows below them move up by
			// 30 px each; the item column on the right restarts at row 0.
			int ofh = 0;
			g.setColor(0xFFFFFF);
			if (god_jingyan > 0) {
				g.drawString("获得经验: " + god_jingyan,
						((Consts.SCREEN_WIDTH - imgw) >> 1) + 50,
						((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + ofh * 30, 0);
				ofh++;
			}
			if (god_jinbi != 0) {
				g.drawString("获得金币: " + god_jinbi,
						((Consts.SCREEN_WIDTH - imgw) >> 1) + 50,
						((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + ofh * 30, 0);
				ofh++;
			}
			ofh = 0;
			g.drawString((god_bl1 + "*1"), ((Consts.SCREEN_WIDTH - imgw) >> 1)
					+ 250,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + ofh * 30, 0);
			ofh++;
			g.drawString((god_bl2 + "*1"), ((Consts.SCREEN_WIDTH - imgw) >> 1)
					+ 250,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + ofh * 30, 0);
			ofh++;
			g.drawString((god_bl3 + "*1"), ((Consts.SCREEN_WIDTH - imgw) >> 1)
					+ 250,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + ofh * 30, 0);
			ofh++;

			// 关闭
			if (menu512_11Image.drawJnmoButton(g, "fb_heian.png", "关闭",
					(Consts.SCREEN_WIDTH - 110) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 236, true, 3) == 1) {
				// Closing sends message 155 with three zero bytes, then waits for the reply;
				// menuTempState 1 keeps this from being treated as still open.
				ByteBuffer msg = GameManager.createMessage(155);
				msg.writeByte(0);
				msg.writeByte(0);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();

				menuTempState = 1;
			}
		}
	}

	public void updateMenuGodEnd() {
		// Ticks 1..43 advance on their own; tick 44 holds until the touch in paintMenuGodEnd sets
		// 45, after which ticks advance again with no upper bound.
		if (menuTempStateTick < 44) {
			menuTempStateTick++;
			if (menuTempStateTick < 10) {
				if (menuTempStateTick == 1) {
					L9Map.setBlackBg(true);
				}
				// Odd ticks below 10 flash red and even ticks flash white, giving a strobe of nine
				// frames before the black background is dropped at tick 10.
				if ((menuTempStateTick & 0x01) == 0) {
					L9Map.changeBlackBgColor(0xFFFFFF);
				} else {
					L9Map.changeBlackBgColor(0xFF0000);
				}
			} else if (menuTempStateTick == 10) {
				L9Map.setBlackBg(false);
				L9Map.bgShakeXYOnce(8, true);

			} else if (menuTempStateTick == 20) {
				L9Map.bgShakeXYOnce(8, true);
				GameManager.pkIsFinishPauseUpdate = false;
				L9Map.slowDownObjUpdate(3, 20);
			}

		}
		if (menuTempStateTick >= 45) {
			menuTempStateTick++;
		}
	}

	public static int kl_jifen;
	public static String kl_junxianString;
	public static int kl_jingbi;
	public static int kl_rongyu;
	public static long kl_startTime;

	int wz_ofx1;
	int wz_ofx2;
	int wz_ofy;
	int wz_speed;
	int wz_av;
	int wz_who;
	int wz_state;
	boolean bzhanji;

	/**
	 * Positions the player portrait fully off the left edge and the opponent off the right so both
	 * slide in; also requests the current ranking data with sub-command 0.
	 */
	public void initMenuKingLoad() {
		loadWZImage();
		wz_ofx1 = -GameManager.mainMenuImgs[GameManager.JOB + 20].getWidth();
		wz_ofx2 = Consts.SCREEN_WIDTH;
		wz_state = 0;
		wz_speed = 0;
		wz_av = 1;
		bzhanji = true;

		// 请求信息
		ByteBuffer msg1 = GameManager.createMessage(187);
		msg1.writeByte(0);
		msg1.writeByte(0);
		GameManager.client.sendIndexAdd(msg1);
		GameManager.showWaitDialog();

		// Any image failing to load is ignored, leaving the field null; paintMenuKingLoad draws
		// add_aniu1 and add_aniu2 without checking.
		try {
			add_pwsdi = Image.createImage("/menu/addui/pswdi.png");
			add_pwszi = Image.createImage("/menu/addui/pwszi.png");
			add_aniu1 = Image.createImage("/menu/addui/aniu1.png");
			add_aniu2 = Image.createImage("/menu/addui/aniu2.png");
		} catch (Exception e) {
		}
	}

	public void closeMenuKingLoad() {
		disWZImage();
	}

	public void paintMenuKingLoad(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// 背景
		int tx = 0;
		int ty = -menu512Image.getData("biaotidi.png").getHeight();

		g.setColor(0x000000);
		cls(g);
		g.setClip(7, 57, 784, 240);
		g.drawImage(menuImg[216], 0, 56, 0);
		g.drawImage(menuImg[219],
				(Consts.SCREEN_WIDTH - menuImg[219]
						.getWidth()) >> 1, 50, 0);
		// 人物
		if (wz_ofx1 < 40) {
			wz_ofx1 = wz_ofx1 + 25;
			if (wz_ofx1 >= 40) {
				wz_ofx1 = 40;
			}
		}
		if (wz_ofx2 > 475) {
			wz_ofx2 = wz_ofx2 - 25;
			if (wz_ofx2 <= 475) {
				wz_ofx2 = 475;
			}
		} else {
			wz_state = 1;
		}
		g.drawImage(GameManager.mainMenuImgs[GameManager.JOB + 20], wz_ofx1, 60, 0);
		// menuTempState 0 is idle, 1 is matching (scrolling portraits), 2 shows the chosen
		// opponent still.
		if (menuTempState == 0) {
			g.drawImage(menuImg[218], wz_ofx2, 60, 0);
		} else if (menuTempState == 1) {
			switch (wz_who) {
			case 0:
				g.drawImage(GameManager.mainMenuImgs[20], 535, wz_ofy, 0);
				g.drawImage(GameManager.mainMenuImgs[21], 535,
						wz_ofy
								- GameManager.mainMenuImgs[20]
										.getHeight(), 0);
				break;
			case 1:
				g.drawImage(GameManager.mainMenuImgs[21], 535, wz_ofy, 0);
				g.drawImage(GameManager.mainMenuImgs[22], 535,
						wz_ofy
								- GameManager.mainMenuImgs[21]
										.getHeight(), 0);
				break;
			case 2:
				g.drawImage(GameManager.mainMenuImgs[22], 535, wz_ofy, 0);
				g.drawImage(GameManager.mainMenuImgs[20], 535,
						wz_ofy
								- GameManager.mainMenuImgs[22]
										.getHeight(), 0);
				break;
			}
			// Once the leading image has scrolled past its own height, the next figure takes its
			// place and the offset restarts at 0, giving a continuous roulette of the three
			// portraits while matching.
			if (wz_ofy > GameManager.mainMenuImgs[wz_who + 20]
					.getHeight()) {
				// Cycles wz_who 0 -> 2 -> 1 -> 0 ... (0+2=2, 2 resets to 0, 1+2=3 would exceed;
				// only 0 and 2 reach here from the initial 0 unless wz_who is set elsewhere), so
				// index wz_who + 20 stays within 20..22 when starting from 0 or 2.
				if (wz_who < 2) {
					wz_who = wz_who + 2;
				} else {
					wz_who = 0;
				}
				wz_ofy = 0;
			}

			// Scroll accelerates: offset grows by wz_speed, then wz_speed grows by wz_av each
			// frame; the cap is applied before the increment, so wz_speed can reach 81 on the
			// frame after it hits 80.
			wz_ofy = wz_ofy + wz_speed;
			if (wz_speed >= 80) {
				wz_speed = 80;
			}
			wz_speed = wz_speed + wz_av;
		} else if (menuTempState == 2) {
			g.drawImage(GameManager.mainMenuImgs[wz_who + 20], 535, 60, 0);
		}

		// 挑战按钮
		if (wz_state == 1
				|| wz_state == 2) {
			int pp = menu512_11Image.drawJnmoButton(g,
					"zrjj_tiaozhanan.png", null, (Consts.SCREEN_WIDTH
							- menu512_11Image.getData("zrjj_tiaozhanan.png")
									.getWidth() / 3) >> 1, 200, true, 3);
			if (menuTempState == 0) {
				menu512_11Image.drawRegion(g, "zrjj_tiaozhananzi.png", 0, 0,
						menu512_11Image.getData("zrjj_tiaozhananzi.png")
								.getWidth(), menu512_11Image.getData(
								"zrjj_tiaozhananzi.png").getHeight() / 2, 0,
						(Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"zrjj_tiaozhananzi.png").getWidth()) >> 1, 205,
						0);
			} else if (menuTempState == 1) {
				menu512_11Image.drawRegion(g, "zrjj_tiaozhananzi.png", 0,
						menu512_11Image.getData("zrjj_tiaozhananzi.png")
								.getHeight() / 2, menu512_11Image.getData(
								"zrjj_tiaozhananzi.png").getWidth(),
						menu512_11Image.getData("zrjj_tiaozhananzi.png")
								.getHeight() / 2, 0,
						(Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"zrjj_tiaozhananzi.png").getWidth()) >> 1, 205,
						0);
			}
			// The same button starts matching (sub-command 1) when idle and cancels it
			// (sub-command 3) while matching; kl_startTime is reset to -1 both ways.
			if (pp == 1) {
				if (menuTempState == 0) {
					wz_ofy = 0;
					menuTempState = 1;
					bzhanji = true;
					kl_startTime = -1;

					// 发送开始匹配
					ByteBuffer msg1 = GameManager.createMessage(187);
					msg1.writeByte(1);
					msg1.writeByte(0);
					GameManager.client.sendIndexAdd(msg1);
					GameManager.showWaitDialog();
				} else if (menuTempState == 1) {
					// 发送取消匹配
					ByteBuffer msg1 = GameManager.createMessage(187);
					msg1.writeByte(3);
					msg1.writeByte(0);
					GameManager.client.sendIndexAdd(msg1);
					GameManager.showWaitDialog();

					kl_startTime = -1;
					menuTempState = 0;
				}

			}
			if (GameManager.is_pointerPressAndReleased(30, 0,
					30 + 714, 230)) {
				bzhanji = true;
			}
		}

		// 信息背景
		drawHorizonBar_jnmo(g, menu512_12Image, "sx_jnxinxi.png" ,40, ty + 350, 720);
		drawHorizonBar(g, menu512Image, "xian02.png", 120, ty + 385, 560);

		if (bzhanji) {
			g.setFont(L9GameUtil.fontLarge);
			g.setFont(L9GameUtil.font1);
			L9GameUtil.drawMyString(g, "当前积分:", 20 + 40, ty + 352, 0x14,
					0x000000, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "军衔:", 260 + 40, ty + 352, 0x14,
					0x000000, 0xFFFFFF, 0);

			L9GameUtil.drawMyString(g, kl_jifen + "", 140 + 40, ty + 352, 0x14,
					0x000000, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, kl_junxianString, 310 + 40, ty + 352,
					0x14, 0x000000, 0xFFFFFF, 0);

			// 奖励
			L9GameUtil.drawMyString(g, "军衔奖励:\t" + kl_jingbi + "金币", 20 + 40,
					ty + 400, 0x14, 0x000000, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, kl_rongyu + "荣誉", 210 + 40, ty + 400,
					0x14, 0x000000, 0xFFFFFF, 0);
			// 提示
			L9GameUtil.drawMyString(g, "(每天可领取对应的军衔奖励)", 20 + 40, ty + 430,
					0x14, 0x000000, 0xFFFFFF, 0);

			// 领取按钮
			int lingqu = menu512_9Image.drawJnmoButton(g, "anniu002.png",
					"领取奖励", Consts.SCREEN_WIDTH / 3 * 2 + 110, ty + 420, true, 3);
			if (lingqu == 1) {
				// 发送领取奖励
				ByteBuffer msg1 = GameManager.createMessage(187);
				msg1.writeByte(4);
				msg1.writeByte(0);
				GameManager.client.sendIndexAdd(msg1);
				GameManager.showWaitDialog();
			}

		} else {
			g.setFont(L9GameUtil.fontLarge);
			L9GameUtil.drawMyString(g, "每日王者之路结算奖励", (Consts.SCREEN_WIDTH + tx
					- L9GameUtil.fontLarge.stringWidth("每日王者之路结算奖励")) >> 1,
					ty + 352, 0x14, 0x000000, 0xFFFFFF, 0);
			g.setFont(L9GameUtil.font1);
			L9GameUtil.drawMyString(g, "金币", 175, ty + 410, 0x14,
					0x000000, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "经验", 350, ty + 410, 0x14,
					0x000000, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "荣誉", 505, ty + 410, 0x14,
					0x000000, 0xFFFFFF, 0);

			// 领取
			menu512_9Image.drawJnmoButton(g, "anniu002.png", "", 656,
					ty + 410, true, 3);
			menu512_8Image.drawRegion(g, "sd_vipchongzhi.png", 0,
					menu512_8Image.getData("sd_vipchongzhi.png").getHeight() / 2,
					menu512_8Image.getData("sd_vipchongzhi.png").getWidth(),
					menu512_8Image.getData("sd_vipchongzhi.png").getHeight() / 2, 0,
					((menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_8Image.getData("sd_vipchongzhi.png").getWidth()) >> 1)+656,
					((menu512Image.getData("anniu001.png").getHeight() - menu512_8Image.getData("sd_vipchongzhi.png").getHeight() / 2)>>1)+ (ty + 410),
					0);
		}

		int lx = 30;
		int ly = 30;

		g.drawImage(add_aniu2, lx, ly, 0);
		g.drawImage(add_aniu2, add_aniu1.getWidth() + lx + 2, ly, 0);

		if (isPws) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu1, lx, ly, 0);
			g.drawRegion(add_pwszi, 0, 0, add_pwszi.getWidth() / 2,
					add_pwszi.getHeight() / 5, 0, lx, ly, 0);
			g.drawRegion(add_pwszi, add_pwszi.getWidth() / 2, add_pwszi.getHeight() / 5,
					add_pwszi.getWidth() / 2, add_pwszi.getHeight() / 5, 0,
					add_aniu1.getWidth() + lx + 2, ly, 0);
		} else {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu1, add_aniu1.getWidth() + lx + 2, ly, 0);
			g.drawRegion(add_pwszi, 0,
					add_pwszi.getHeight() / 5, add_pwszi.getWidth() / 2,
					add_pwszi.getHeight() / 5, 0,
					add_aniu1.getWidth() + lx + 2, ly, 0);
			g.drawRegion(add_pwszi, add_pwszi.getWidth() / 2, 0,
					add_pwszi.getWidth() / 2, add_pwszi.getHeight() / 5, 0, lx,
					ly, 0);
		}

		// The two tabs switch between menu 72 and 76; the isPws test lets only the inactive tab
		// respond.
		if (GameManager.is_pointerPressAndReleased(lx, ly,
				add_aniu1.getWidth(), add_aniu1.getHeight()) && !isPws) {
			isPws = true;
			GameManager.changeInGameState((byte) 1);
			initMenu((byte) 72);
		}
		if (GameManager.is_pointerPressAndReleased(add_aniu1
				.getWidth()
				+ lx + 2, ly, add_aniu1.getWidth(), add_aniu1
				.getHeight()) && isPws) {
			isPws = false;
			GameManager.changeInGameState((byte) 1);
			initMenu((byte) 76);
		}

		// 底部标题
		int drawx = 20;
		int drawy = L9Consts.SCREEN_HEIGHT
				- menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, drawx, drawy);
	}

	public void updateMenuKingLoad() {
		// Cancels matching automatically after 25 s; it only runs once kl_startTime holds a real
		// start time, since -1 disables the check, and resets it so the cancel is sent once.
		if (menuTempState == 1 && kl_startTime > 0
				&& System.currentTimeMillis() - kl_startTime >= 25000) {
			// 发送取消匹配
			ByteBuffer msg1 = GameManager.createMessage(187);
			msg1.writeByte(3);
			msg1.writeByte(0);
			GameManager.client.sendIndexAdd(msg1);
			GameManager.showWaitDialog();

			kl_startTime = -1;
			GameManager.initViewInfoTip("未找到匹配对手");
		}
	}
}
