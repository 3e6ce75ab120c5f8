package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	int oldchange;
	public static Image[] menuImg = new Image[250];

	public static byte menuTempState;
	public static int menuTempStateTick=0;
	public static byte m_nTempSelect;
	public static byte m_nTempSelect2;
	public static int rebornItemCount;
	public static boolean rebornNeedTimer;

	public static String menuTempInputString = null;

	public boolean IAMSUPERMAN;

	public mImage menu512Image, menu512_2Image;

	public mImage menu512_10Image;

	public mImage menu512_11Image;

	/******************************
	 * 复活界面
	 ****************************/
	public void initMenuReborn(boolean timer) {
		menuImg[26] = L9System.getImage("ui_js3" + Consts.IMAGE_FILE_SUFFIX,
				Consts.isResourcePacked, 0, 0, false);
		menuImg[32] = L9System.getImage("ui_js9" + Consts.IMAGE_FILE_SUFFIX,
				Consts.isResourcePacked, 0, 0, false);
		initMenu2((byte) 37);
		rebornItemCount = GameManager.getItemInPackCount(Consts.ITEM_REBORN_ID);
		rebornNeedTimer = timer;
		menuTempStateTick = 10;
		m_nTempSelect2 = 0;

		try {
			if (menu512Image == null) {
				menu512Image = new mImage(
						Image.createImage("menu/newui/512_1.png"),
						"/menu/newui/512_1.json");
			}
			if (menu512_2Image == null) {
				menu512_2Image = new mImage(
						Image.createImage("menu/newui/512_2.png"),
						"/menu/newui/512_2.json");
			}
			if (menu512_10Image == null) {
				menu512_10Image = new mImage(
						Image.createImage("menu/newui/512_10.png"),
						"/menu/newui/512_10.json");
			}
			if (menu512_11Image == null) {
				menu512_11Image = new mImage(
						Image.createImage("menu/newui/512_11.png"),
						"/menu/newui/512_11.json");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (L9Map.isBlackBg()) {
			L9Map.setBlackBg(false);
		}
		L9Map.bgShakeXY(false);

	}

	public void closeMenuReborn() {
		rebornItemCount = 0;
		menuTempStateTick = 0;
		menuImg[26] = null;
		menuImg[32] = null;
		System.gc();
	}

	public void updateMenuReborn() {

		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}

		if (rebornNeedTimer) // 复活	
		{
			// The counter is a byte, so it tops out at 127 and never equals 1200; this auto-leave
			// branch is only reachable if the field's type is widened.
			if (m_nTempSelect2 < 1200)
				m_nTempSelect2++;
			if (m_nTempSelect2 == 1200) {
				// Message 84 with byte 0 is the same request sent by "我要变强" and "离开副本"; byte 1 is
				// sent only for the reborn-item choice.
				ByteBuffer msg = GameManager.createMessage(84);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);

				GameManager.showWaitDialog();
				closeMenu();
				return;
			}
		}

		// The last valid index of the option list; key 2 moves down and key 1 moves up, both
		// clamped to 0..totalSelect.
		byte totalSelect = (byte) (Consts.STRING_MENU_REBORN.length - 1);

		switch (menuTempState) {
		case 0:
			if (GameManager.is_keyPressed(2)) {
				m_nTempSelect++;
				if (m_nTempSelect > totalSelect) {
					m_nTempSelect = totalSelect;
				}
			} else if (GameManager.is_keyPressed(1)) {
				m_nTempSelect--;
				if (m_nTempSelect < 0) {
					m_nTempSelect = 0;
				}
			}

			break;
		}

	}

	public void paintMenuReborn(Graphics g) {
		int h = 280;
		// Centres a 280-pixel band vertically; on a 480-high screen y is (480-280)>>1 = 100.
		int x = 0, y = (Consts.SCREEN_HEIGHT - h) >> 1;
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		// The border art is drawn as two halves with different transform flags, so the full band
		// width is twice the image width.
		int imgw = menu512_10Image.getData("fb_huabian.png").getWidth() * 2;

		g.setColor(0xaa000000);
		g.fillRect(x, y, Consts.SCREEN_WIDTH, h);

		this.menu512_10Image.drawImage(g, "fb_huabian.png",
				(Consts.SCREEN_WIDTH - imgw) >> 1, y, 0);
		this.menu512_10Image.drawImage(g, "fb_huabian.png",
				((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2, y,
				2);

		int num = 4;

		// Each button's y adds one fifth of the leftover height (h minus four button heights) per
		// slot, plus the heights of the buttons above it, so the four buttons are spaced evenly
		// inside the band.
		int bianqiang = menu512_11Image.drawJnmoButton(g, "fb_heian.png",
				"我要变强", x
						+ ((Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"fb_heian.png").getWidth() / 3) >> 1),
				y
						+ (h - menu512_11Image.getData("fb_heian.png").getHeight()
								* num)
						* 1 / 5, true, 3);
		if (bianqiang == 1) {
			ByteBuffer msg = GameManager.createMessage(
					84);
			msg.writeByte(0);
			GameManager.client.sendIndexAdd(msg);

			GameManager.showWaitDialog();
			closeMenu();
			// Setting the selection to -1 after any button fires leaves no row highlighted until
			// the next key press moves it back into range.
			m_nTempSelect = -1;
			IAMSUPERMAN = true;
		}

		int linghun = menu512_11Image.drawJnmoButton(g, "fb_heian.png", "灵魂状态",
				x
						+ ((Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"fb_heian.png").getWidth() / 3) >> 1),
				y
						+ (h - menu512_11Image.getData("fb_heian.png").getHeight()
								* num)
						* 2 / 5 + menu512_11Image.getData("fb_heian.png").getHeight(),
				true, 3);

		if (linghun == 1) {
			if (GameManager.isTeamUser()) {
				// Only action 10 is switched to action 12; any other current action is left
				// unchanged before the menu closes.
				if (L9Map.player_obj.m_actionIDNow == 10) {
					L9Map.player_obj.changeAction(12, false);
				}

				closeMenu();
			} else {
				createInfoDialog("没有组队，不允许观看");
				// A non-zero menuTempState makes the end of paint draw the info dialog; 2 marks
				// the no-team message and 1 the no-reborn-item message.
				menuTempState = 2;
			}
			m_nTempSelect = -1;
		}

		int daoju = menu512_11Image.drawJnmoButton(g, "fb_heian.png", "道具复活",
				x
						+ ((Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"fb_heian.png").getWidth() / 3) >> 1),
				y
						+ (h - menu512_11Image.getData("fb_heian.png").getHeight()
								* num)
						/ 5
						* 3 + menu512_11Image.getData("fb_heian.png").getHeight()
								* 2, true, 3);

		if (daoju == 1) {
			// rebornItemCount is read once in initMenuReborn, so a purchase made while this screen
			// is open does not change it.
			if (rebornItemCount > 0) {
				ByteBuffer msg = GameManager.createMessage(
						84);
				msg.writeByte(1);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();

			} else {
				createInfoDialog("没有复活石，请在商城中购买！");
				menuTempState = 1;

			}
			m_nTempSelect = -1;
		}
		int huicheng = menu512_11Image.drawJnmoButton(g, "fb_heian.png", "离开副本",
				x
						+ ((Consts.SCREEN_WIDTH - menu512_11Image.getData(
								"fb_heian.png").getWidth() / 3) >> 1),
				y
						+ (h - menu512_11Image.getData("fb_heian.png").getHeight()
								* num)
						/ 5
						* 4 + menu512_11Image.getData("fb_heian.png").getHeight()
								* 3, true, 3);

		if (huicheng == 1) {
			ByteBuffer msg = GameManager.createMessage(
					84);
			msg.writeByte(0);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			closeMenu();
			m_nTempSelect = -1;

		}

		this.menu512_10Image.drawImage(
				g,
				"fb_huabian.png",
				(Consts.SCREEN_WIDTH - imgw) >> 1,
				y
						+ h
						- this.menu512_10Image.getData("fb_huabian.png")
								.getHeight(), 1);
		this.menu512_10Image.drawImage(
				g,
				"fb_huabian.png",
				((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2,
				y
						+ h
						- this.menu512_10Image.getData("fb_huabian.png")
								.getHeight(), 3);

		// The clip is reset because the button drawing above may have narrowed it.
		if (menuTempState != 0) {
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawDialog(g);

		}
	}

	
	/*******************************
	 * 系统设置
	 **************************************/

	public void initMenuSystem2() {
		// The current value is stored so that closing the settings screen only sends message 82
		// when the visible-player limit has really changed.
		oldchange = Consts.viewPlayerNumMax;
		menuTempInputString = null;
		menuTempStateTick = 10;
		GameManager.gameManger.lCompent = new LabelCompent(20, 14, menu512Image,
				"biaotianbtn.png", menu512Image,
				"biaotiannzi.png", 6, 6);

		
		GameManager.gameManger.lCompent.setListener(labelListener);
		GameManager.gameManger.lCompent.setWORD_NUM(6);
		System.out.println("ssssssssss==========" + (Consts.viewPlayerName));
	}

	public void closeMenuSystem2() {
		menuTempStateTick = 0;
		// Options are saved before the sound switches are applied, so the stored state matches
		// what is about to play.
		GameManager.saveOption();

		if (!Consts.soundeffect_switch) {
			L9SoundPool.setOpenEffectSound(false);
			System.out.println("音效关---------------------");
		} else {
			L9SoundPool.setOpenEffectSound(true);
			System.out.println("音效开---------------------");
		}

		if (!Consts.music_switch) {
			L9SoundPool.setOpenBgMusic(false);
			System.out.println("音乐关---------------------");
		} else {
			L9SoundPool.setOpenBgMusic(true);
			// Each group of map ids picks its own background track from bgMusicNames and loops it
			// with -1; maps not listed get music enabled but no track is loaded here.
			if (L9Map.m_nMapId == 0 || L9Map.m_nMapId == 1) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[1], 0);
				L9SoundPool.play(0, -1);
			} else if (L9Map.m_nMapId == 6 || L9Map.m_nMapId == 2
					|| L9Map.m_nMapId == 8) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[7], 0);
				L9SoundPool.play(0, -1);
			} else if (L9Map.m_nMapId == 9 || L9Map.m_nMapId == 3
					|| L9Map.m_nMapId == 291) {

				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[8], 0);
				L9SoundPool.play(0, -1);
			} else if (L9Map.m_nMapId == 201 || L9Map.m_nMapId == 5
					|| L9Map.m_nMapId == 292) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[9], 0);
				L9SoundPool.play(0, -1);

			} else if (L9Map.m_nMapId == 315) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[10], 0);
				L9SoundPool.play(0, -1);

			} else if (L9Map.m_nMapId == 27) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[12], 0);
				L9SoundPool.play(0, -1);

			} else if (L9Map.m_nMapId == 399) {
				L9Map.player_obj.setShadowOn(null, 0x99000000);
				L9SoundPool.load(0, Consts.bgMusicNames[15], 0);
				L9SoundPool.play(0, -1);

			}

			System.out.println("音乐开---------------------");
		}
		
		// Comparing with the value captured at init avoids a server round trip when only sound
		// settings were changed.
		if(oldchange == Consts.viewPlayerNumMax){
			System.out.println("没有变化过不发消息");
		}else{
			System.out.println("显示人数有变化就发消息");
			changeTempState(0);
			
			m_nTempSelect = 0;
			ByteBuffer msg = GameManager.createMessage(
					82);
			msg.writeByte(0); // 显示人数
			// The limit is written as a short, so values above 32767 would not fit.
			msg.writeShort(Consts.viewPlayerNumMax);
			GameManager.client.sendIndexAdd(msg);
		}
	}

}
