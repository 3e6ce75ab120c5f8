package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static UiBasicFrame common_ListFrame;
	public static GameManager main = null;
	public static byte menuState;	//菜单的状态
	// 主菜单控制帧率的tick
	public static byte n_nInGameMenuMainTick;
	// 基金每天的领取状态：0不可领，1可领，2已领
	public byte[] each_show;
	public byte each_showIndex;
	private LabelCompent jj_label;
	public int jl_growth_currentExp;
	public int jl_growth_eachTimeCost;
	public int jl_growth_eachTimeExp;
	public int jl_growth_expPerHour;
	public int jl_growth_freeTime;
	public int jl_growth_moneyTime;
	public int jl_growth_moneyTimeMax;
	public mImage menu512_17Image;
	public int slect_wupin_index;
	public int slect_wupin_suoyin;
	public LiBao[] yzqg_libao;
	public byte yzqgSelect;
	public byte fanhuiPercent;
	public short eachDayGot;
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_6Image;
	public mImage menu512_9Image;
	public mImage menu512_12Image;
	public mImage menu512_16Image;

	/** 基金界面的绘制，页签0为基金，页签1为抢购礼包 */
	private void paintMenuJiJin(Graphics g) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// The value is 0xAA000000 as a signed int. MIDP drops the alpha byte, so this fill draws
		// opaque black again over the fill above.
		g.setColor(-1442840576);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		jj_label.draw(g);
		// Tab 0 shows the fund; tab 1 shows the discounted packs. Any other tab index draws only
		// the dimmed background and the tab label.
		switch (jj_label.getIndex()) {
			case 0: {
				int frameWidth = 600;
				int frameHeight = 340;
				int x = Consts.SCREEN_WIDTH - frameWidth >> 1;
				// Both the width and height expressions are computed before the shift, since + and
				// - bind tighter than >>. With a 480-high screen, (480 - 340 + 50) >> 1 gives y =
				// 95.
				int y = Consts.SCREEN_HEIGHT - frameHeight + 50 >> 1;
				g.drawImage(GameManager.mainMenuImgs[162], 45, y - 30, 20);
				menu512_17Image.drawImage(g, "jj_jjzi.png", L9Consts.SCREEN_WIDTH / 2 - 40, 90, 0);
				drawHorizonBar_jnmo(g, menu512_17Image, "xszy_miaoshudi.png", 65, y + 40);
				int drawx = 55;
				int drawy = 140;
				L9GameUtil.drawMyString(g, "\u57fa\u91d1\u8bf4\u660e", L9Consts.SCREEN_WIDTH / 2 - 30, drawy, 20, 0,
						16777215, 0);
				L9GameUtil.drawMyString(g, "\u6d3b\u52a8\u65f6\u95f4\uff1a\u6c38\u4e45", 75, 160, 20, 0, 16777215,
						0);
				L9GameUtil.drawMyString(g,
						"\u57fa\u91d1\u5f00\u542f\u540e\uff0c\u53ef\u5b58\u51651000\u84dd\u94bb\u3002\u5b58\u5165\u540e\u76847\u5929\uff0c\u6bcf\u5929\u90fd\u53ef",
						75, 185, 20, 0, 16777215, 0);
				L9GameUtil.drawMyString(g,
						"\u9886\u53d6300\u7ea2\u94bb\u3002\u5408\u8ba17\u5929\u540e\uff0c\u60a8\u53ef\u9886\u5230\u6295\u8d44\u989d\u5ea6"
						+ (fanhuiPercent & 0xff) + "%\u7684\u8fd4\u8fd8\u3002", 75, 210, 20, 0, 16777215, 0);
				L9GameUtil.drawMyString(g,
						"\u57fa\u91d1\u6bcf7\u5929\u53ea\u53ef\u5b58\u5165\u4e00\u6b21\uff0c\u6bcf\u6b21\u53ea\u53ef\u5b58\u51651000\u84dd\u94bb\u3002",
						75, 235, 20, 0, 16777215, 0);
				int qianggou = menu512_9Image.drawJnmoButton(g, "xszy_an.png", "\u5b58\u5165\u57fa\u91d1", 625,
						y + 80, true, 3);
				// Send sub-command 12 of message 209, then block input with the wait dialog. The
				// reply is expected to refresh each_show. Nothing changes locally here.
				if (qianggou == 1) {
					ByteBuffer msg = GameManager.createMessage(209);
					msg.writeByte(12);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
				drawHorizonBar_jnmo(g, menu512_17Image, "ck_xian.png", 160, y + 180);
				int ww = menu512_17Image.getData("jj_wupindi.png").getWidth() / 2;
				int hh = menu512_17Image.getData("jj_wupindi.png").getHeight();
				// The claim grid stays hidden until each_show has been filled. The loop reads
				// indices 0 to 6, so the array must hold at least 7 entries.
				if (each_show != null) {
					// 7天的领取格子
					for (int i1 = 0; i1 < 7; i1++) {
						// Entries 0 and 1 draw the same cell. They differ only in what a tap does:
						// a tip for 0, a claim request for 1. Any value other than 0, 1 or 2 draws
						// only the day number.
						if (each_show[i1] == 0) {
							menu512_17Image.drawRegion(g, "jj_wupindi.png", 0, 0, ww, hh, 0, drawx + (ww + 2) * i1,
									y + 200, 0);
							GameManager.drawItem(g, (ww + 2) * i1 + drawx + 15, y + 200 + 20, 57, -1, -1);
							GameManager.drawItemNum(g, (ww + 2) * i1 + drawx + 60, y + 200 + 70, eachDayGot);
							// The hit box matches the drawn cell: ww wide, hh high, at a stride of
							// ww + 2 pixels.
							if (GameManager.is_pointerPressAndReleased((ww + 2) * i1 + drawx, y + 200, ww, hh)) {
								GameManager.initViewInfoTip("\u65e0\u6cd5\u9886\u53d6");
							}
						} else if (each_show[i1] == 1) {
							menu512_17Image.drawRegion(g, "jj_wupindi.png", 0, 0, ww, hh, 0, drawx + (ww + 2) * i1,
									y + 200, 0);
							GameManager.drawItem(g, (ww + 2) * i1 + drawx + 15, y + 200 + 20, 57, -1, -1);
							GameManager.drawItemNum(g, (ww + 2) * i1 + drawx + 60, y + 200 + 70, eachDayGot);
							if (GameManager.is_pointerPressAndReleased((ww + 2) * i1 + drawx, y + 200, ww, hh)) {
								// The tapped day is kept in each_showIndex and sent as the
								// argument of sub-command 13. The reply can then be matched to
								// that day.
								each_showIndex = (byte) i1;
								ByteBuffer msg = GameManager.createMessage(209);
								msg.writeByte(13);
								msg.writeByte(each_showIndex);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
							}
						} else if (each_show[i1] == 2) {
							// State 2 uses the right half of jj_wupindi.png as the claimed look.
							// The left half (source x 0) is the open cell. This is why ww is half
							// the image width.
							menu512_17Image.drawRegion(g, "jj_wupindi.png", ww, 0, ww, hh, 0, drawx + (ww + 2) * i1,
									y + 200, 0);
							if (GameManager.is_pointerPressAndReleased((ww + 2) * i1 + drawx, y + 200, ww, hh)) {
								GameManager.initViewInfoTip("\u5df2\u7ecf\u9886\u53d6");
							}
						}
						// Day labels are stacked 21 pixels apart in jj_tianshuzi.png. Row i1 * 21
						// is the label for day i1.
						menu512_17Image.drawRegion(g, "jj_tianshuzi.png", 0, i1 * 21, 53, 21, 0, (ww + 2) * i1 + 75,
								y + 200, 0);
					}
				}
				drawHorizonBar_jnmo(g, menu512_17Image, "ck_xian.png", 160, y + 330);
				int innercloseid = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "",
						L9Consts.SCREEN_WIDTH - 40, 2, true, 2);
				// The close button on each tab runs closeMenu and then restores the joystick, the
				// down flag and the key state. The two tabs do this the same way.
				if (innercloseid == 1) {
					L9SoundPool.play(10, 0);
					closeMenu();
					GameManager.down = true;
					GameManager.AndroidJoystickShowOrNot = 1;
					GameManager.menu_keyPress = -1;
				}
				break;
			}
			case 1: {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				int frameWidth = 600;
				int frameHeight = 340;
				int x = Consts.SCREEN_WIDTH - frameWidth >> 1;
				int y = Consts.SCREEN_HEIGHT - frameHeight + 50 >> 1;
				g.drawImage(GameManager.mainMenuImgs[162], 45, y - 30, 20);
				int wordw = menu512_9Image.getData("xs_zi.png").getWidth();
				// xs_zi.png holds three title rows stacked vertically. Row 2 (source y wordh * 2)
				// is the title drawn for this tab.
				int wordh = menu512_9Image.getData("xs_zi.png").getHeight() / 3;
				menu512_9Image.drawRegion(g, "xs_zi.png", 0, wordh * 2, wordw, wordh, 0,
						L9Consts.SCREEN_WIDTH / 2 - 60, y, 20);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,
						"\u7edd\u5bf9\u8d85\u503c\u9053\u5177\uff0c\u53ea\u8981\u4e00\u6298\u54e6\uff01\u6bcf\u4e00\u6863\u6298\u6263\u793c\u5305\u6bcf\u5929\u53ea\u80fd\u8d2d\u4e70\u4e00\u6b21\uff01\u5feb\u6765\u4e70\u5427~",
						70, y + 60, 20, 16763904, 16777215, 0);
				g.setFont(L9GameUtil.font2);
				L9GameUtil.drawMyString(g,
						"\u4e00\u6298\u793c\u5305\uff0c\u4e70\u5230\u5c31\u662f\u8d5a\u5230\uff01", x + 330, y + 90,
						17, 16764108, 16776960, 0);
				g.setFont(L9GameUtil.font1);
				g.setColor(16777215);
				int w1 = menu512_9Image.getData("xszy_rwdi1.png").getWidth();
				int h1 = menu512_9Image.getData("xszy_rwdi1.png").getHeight();
				int i;
				if (yzqg_libao != null && yzqg_libao.length > 0) {
					for (i = 0; i < yzqg_libao.length; i++) {
						menu512_9Image.drawImage(g, "xszy_rwdi1.png", i * 220 + 90, y + 120, 0);
						menu512_9Image.drawImage(g, "xs_lb.png", i * 220 + 100, y + 130, 0);
						// A tap inside a pack's frame selects that pack. The selection stays in
						// yzqgSelect until another pack is tapped.
						if (GameManager.is_pointerPressAndReleased(i * 220 + 90, y + 120, w1, h1)) {
							yzqgSelect = (byte) i;
						}
						g.drawString(yzqg_libao[i].libaoName, i * 220 + 145, y + 130, 20);
						g.drawString("\u539f:" + yzqg_libao[i].oldPrice, i * 220 + 145, y + 160, 20);
						String s1 = "\u539f:" + yzqg_libao[i].oldPrice;
						menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0,
								L9GameUtil.font1.stringWidth(s1) + 145 + 10 + i * 220, y + 160, 0);
						// 原价上的删除线
						g.setColor(16711680);
						g.fillRect(i * 220 + 145, y + 170, 100, 3);
						g.setColor(16777215);
						String s2 = "\u73b0:" + yzqg_libao[i].nowPrice;
						g.drawString("\u73b0:" + yzqg_libao[i].nowPrice, i * 220 + 145, y + 180, 20);
						menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0,
								L9GameUtil.font1.stringWidth(s2) + 145 + 10 + i * 220, y + 180, 0);
					}
				}
				drawHorizonBar_jnmo(g, menu512_17Image, "xszy_miaoshudi.png", 65, y + 220);
				// When yzqgSelect is not -1, it must be a valid index into yzqg_libao. The body
				// reads yzqg_libao[yzqgSelect] without checking for null or bounds.
				if (yzqgSelect != -1) {
					menu512_9Image.drawImage(g, "xszy_rwxuandi.png", yzqgSelect * 220 + 90, y + 120, 0);
					for (i = 0; i < yzqg_libao[yzqgSelect].yzqg_bags.length; i++) {
						drawOnePicButton(g, menu512_2Image, "tubiao.png", "", i * 110 + 80, y + 250);
						GameManager.drawItem(g, i * 110 + 80, y + 250,
								yzqg_libao[yzqgSelect].yzqg_bags[i].itemImageId,
								yzqg_libao[yzqgSelect].yzqg_bags[i].amout,
								yzqg_libao[yzqgSelect].yzqg_bags[i].quality);
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						int offx;
						// Item names that are exactly 6 characters long are shifted 20 pixels
						// left, so they stay under the 110-pixel item slot.
						if (yzqg_libao[yzqgSelect].yzqg_bags[i].itemName.length() == 6) {
							offx = -20;
						} else {
							offx = 0;
						}
						g.drawString(yzqg_libao[yzqgSelect].yzqg_bags[i].itemName, i * 110 + 80 + offx, y + 320, 20);
					}
				}
				// With no pack selected, the buy button is drawn disabled and its result is
				// ignored. Only a selected pack can send sub-command 8.
				if (yzqgSelect == -1) {
					menu512_9Image.drawJnmoButton(g, "xszy_an.png", "\u7acb\u5373\u62a2\u8d2d", 630, y + 235, false,
							3);
				} else {
					int qianggou1 = menu512_9Image.drawJnmoButton(g, "xszy_an.png", "\u7acb\u5373\u62a2\u8d2d", 630,
							y + 235, true, 3);
					if (qianggou1 == 1) {
						System.out.println("\u62a2\u8d2dbtn");
						ByteBuffer msg = GameManager.createMessage(209);
						msg.writeByte(8);
						msg.writeByte(yzqgSelect);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
				int innercloseid1 = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "",
						L9Consts.SCREEN_WIDTH - 40, 2, true, 2);
				if (innercloseid1 == 1) {
					L9SoundPool.play(10, 0);
					closeMenu();
					GameManager.down = true;
					GameManager.AndroidJoystickShowOrNot = 1;
					GameManager.menu_keyPress = -1;
				}
				break;
			}
			default:
				break;
		}
	}

	private void closeMenuJiJin() {}

	private void updateMenuJiJin() {}

	/** 钻石不足的提示对话框 */
	private void initMenuLBYD() {
		createLiBaoDialog("\u63d0\u793a\u4fe1\u606f", "\u94bb\u77f3\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c\u3002");
	}

	private void updateMenuLBYD() {
		updateDialog();
		if (getDialogState() == 0 && getDialogSelect() == 0) {
			System.out.println("\u70b9\u4e86\u786e\u5b9a");
			// In menu state 79 the confirm does not open the payment screen.
			if (menuState != 79) {
				main.gotoDKpay();
			}
		}
	}

	private void closeMenuLBYD() {}

	private void paintMenuLBYD(Graphics g) {
		drawDialog(g);
	}

	/**
	 * Index 0 opens payment, except in menu state 79. Index 1 switches the in-game state to 1 and
	 * opens menu 19. Any other index only prints.
	 */
	public static void gotochongzhi(int index) {
		System.out.println("\u70b9\u4e86\u786e\u5b9a");
		if (index == 0) {
			if (menuState != 79) {
				main.gotoDKpay();
			}
		} else if (index == 1) {
			GameManager.changeInGameState((byte) 1);
			initMenu((byte) 19);
		}
	}

	/** 挂机经验界面 */
	private void initMenuGJEXP() {
		// The selection is reset to -1 (none) before the request. A stale index from an earlier
		// screen is then not applied to the new list.
		common_ListFrame.reset();
		slect_wupin_index = -1;
		slect_wupin_suoyin = -1;
		// Message 202 sub-command 10 requests the idle-experience data. The jl_growth_* fields
		// shown by paintMenuGJEXP come from the reply.
		ByteBuffer msg2 = GameManager.createMessage(202);
		msg2.writeByte(10);
		GameManager.client.sendIndexAdd(msg2);
		GameManager.showWaitDialog();
	}

	private void updateMenuGJEXP() {
		// The tick counts down to 0 and stops there. It never goes negative.
		if (n_nInGameMenuMainTick > 0) {
			n_nInGameMenuMainTick--;
		}
	}

	private void closeMenuGJEXP() {}

	private void paintMenuGJEXP(Graphics g) {
		cls(g);
		menu512_6Image.drawRegion(g, "z_guaji.png", 0, 0, menu512_6Image.getData("z_guaji.png").getWidth(),
				menu512_6Image.getData("z_guaji.png").getHeight(), 0,
				(Consts.SCREEN_WIDTH >> 1) - (menu512_6Image.getData("z_guaji.png").getWidth() >> 1), 25, 0);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int drawx = 60;
		L9Map.getAnimation(48).drawAction(g, 0, Consts.SCREEN_WIDTH / 2, 150, false, false);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0);
		g.drawString("\u603b\u7ecf\u9a8c\uff1a",
				(Consts.SCREEN_WIDTH - L9GameUtil.font1.stringWidth("\u603b\u7ecf\u9a8c: ")) / 2, 120, 20);
		g.drawString("" + jl_growth_currentExp,
				L9Consts.SCREEN_WIDTH / 2 - L9GameUtil.font1.stringWidth("" + jl_growth_currentExp) / 2, 150, 0);
		drawHorizonBar_jnmo(g, menu512_12Image, "sx_jnxiaohao.png", drawx, 271, 680);
		g.setColor(0);
		g.drawString("\u7ecf\u9a8c\u6210\u957f", 80, 277, 20);
		menu512_12Image.drawImage(g, "sx_hongzuandi.png", 160, 281, 0);
		GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi3.png", 210, 283, "" + jl_growth_expPerHour, 0, 0);
		g.drawString("\u7ecf\u9a8c/\u5c0f\u65f6", 260, 277, 20);
		g.drawString("\u4eca\u65e5\u8fd8\u53ef\u514d\u8d39\u9886\u53d6: " + jl_growth_freeTime + "\u6b21", 420, 277, 20);
		// Pressing claim sends sub-command 11 of message 202. Free versus paid claims
		// (jl_growth_freeTime, jl_growth_eachTimeCost) are not checked here.
		if (menu512_9Image.drawJnmoButton(g, "anniu002.png", "\u9886\u53d6", 640, 270, true, 3) == 1) {
			ByteBuffer msg = GameManager.createMessage(202);
			msg.writeByte(11);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png", 20, 312);
		g.setColor(222, 222, 222);
		g.fillRect(140, 390, 400, 1);
		g.setFont(L9GameUtil.font2);
		L9GameUtil.drawMyString(g, "\u8bf4\u660e\uff1a", 80, 320, 20, 0, 16777215, 0);
		g.setFont(L9GameUtil.font1);
		L9GameUtil.drawMyString(g,
				"\u70b9\u51fb\u9886\u53d6\u53ef\u83b7\u5f97\u6c34\u6676\u7403\u4e2d\u7684\u7d2f\u79ef\u7ecf\u9a8c", 160,
				323, 20, 0, 16777215, 0);
		L9GameUtil.drawMyString(g,
				"\u6240\u83b7\u5f97\u7684\u7ecf\u9a8c\u6700\u5927\u503c\u6309\u89d2\u8272\u7b49\u7ea7\u589e\u52a0", 160,
				343, 20, 0, 16777215, 0);
		L9GameUtil.drawMyString(g, "\u6bcf\u65e5\u51cc\u6668\u91cd\u7f6e\u514d\u8d39\u6b21\u6570", 160, 363, 20, 0,
				16777215, 0);
		L9GameUtil.drawMyString(g, "\u63d0\u793a\uff1a", 80, 390, 20, 0, 16777215, 0);
		L9GameUtil.drawMyString(g,
				"\u5c3d\u91cf\u5728\u6c34\u6676\u7403\u4e2d\u7684\u7d2f\u79ef\u7ecf\u9a8c\u5145\u8db3\u65f6\u9886\u53d6",
				160, 390, 20, 0, 16777215, 0);
		L9GameUtil.drawMyString(g, "\u9886\u53d6\u82b1\u8d39\uff1a" + jl_growth_eachTimeCost + "\u94bb", 590, 323, 20,
				0, 16777215, 0);
		L9GameUtil.drawMyString(g, "\u53ef\u9886\u7ecf\u9a8c\uff1a" + jl_growth_eachTimeExp, 590, 353, 20, 0, 16777215,
				0);
		L9GameUtil.drawMyString(g,
				"\u5df2\u9886\u6b21\u6570\uff1a" + jl_growth_moneyTime + "/" + jl_growth_moneyTimeMax, 590, 383, 20, 0,
				16777215, 0);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, 20, drawy);
		drawDialog(g);
	}

	// 加载界面需要的图片，加载失败时忽略
	private void initMenuGHJS() {
		// The shared frame image is loaded only once and is kept after closeMenuGHJS. Other
		// screens, such as paintMenuJiJin, draw from the same slot.
		if (GameManager.mainMenuImgs[162] == null) {
			GameManager.mainMenuImgs[162] = L9System.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,
					Consts.isResourcePacked, 0, 0, false);
		}
		// Each image is loaded only while its field is null, so calling init again does not
		// reload. If a load throws, the remaining images are skipped and their fields stay null.
		try {
			if (menu512_9Image == null) {
				menu512_9Image = new mImage(Image.createImage("menu/newui/512_9.png"), "/menu/newui/512_9.json");
			}
			if (menu512_3Image == null) {
				menu512_3Image = new mImage(Image.createImage("menu/newui/512_3.png"), "/menu/newui/512_3.json");
			}
			if (menu512_16Image == null) {
				menu512_16Image = new mImage(Image.createImage("menu/newui/512_16.png"), "/menu/newui/512_16.json");
			}
		} catch (Exception e) {}
	}

	// 释放界面图片
	private void closeMenuGHJS() {
		// Each image is released and its field set to null, so the next initMenuGHJS loads it
		// again. Fields that are already null are skipped.
		if (menu512_9Image != null) {
			menu512_9Image.ReleasegetImage();
			menu512_9Image = null;
		}
		if (menu512_3Image != null) {
			menu512_3Image.ReleasegetImage();
			menu512_3Image = null;
		}
		if (menu512_16Image != null) {
			menu512_16Image.ReleasegetImage();
			menu512_16Image = null;
		}
	}
}
