package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static GameManager main = null;

	/** 菜单图片 */
	public static Image menuImg[] = new Image[250];

	public static byte targetIndex;

	protected KaiFuTask kaiFuTasks[];
	protected String kaifuShowInfoStrings[];

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;

	public mImage menu512_6Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_12Image;

	public static Bag choujiang_bags[];

	private int chongjiang_x[];
	public int chongjiang_y[];
	public byte final_pos;
	public int counter;
	public int btn_id;
	public int movey;
	public int[] movey2;
	public int[] movey3;
	public showString choujiangTip[];
	public showString choujiangTip2[];
	public showString choujiangTip3[];
	public byte final_pos_type2[];
	public byte final_pos_type3[];
	public int current_value; // 玩家当前连接到服务器的总幸运值
	public byte cj_isGot;// 玩家连接到服务器已领取状态
	public String[] show_gonggao;
	public ChouJiangRank choujiang_rank[];

	public static UiBasicFrame common_ListFrame;

	public void paintMenuChouJiang(Graphics g) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		g.setColor(0xaa000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		int w = 600;
		int h = 340;
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = (Consts.SCREEN_HEIGHT - h) >> 1;
		g.drawImage(GameManager.mainMenuImgs[162], 45, y - 30, Graphics.LEFT | Graphics.TOP);

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int wordw = menu512_9Image.getData("xs_zi.png").getWidth();
		int wordh = menu512_9Image.getData("xs_zi.png").getHeight() / 3;
		menu512_10Image.drawRegion(g, "choujiang_title.png", 0, 0, wordw, wordh, 0, L9Consts.SCREEN_WIDTH / 2 - 40, y,
				Graphics.LEFT | Graphics.TOP);

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		L9Map.getAnimation(106).drawAction(g, 1, 260, 290, false, false);

		int start_x = 135;
		int start_y = 110;
		int i;
		if (choujiang_bags != null && choujiang_bags.length > 0) {
			// Thirteen slots in four rows: 3 at y 110, 4 at y 175, 4 at y 240, 2 at y 305. Slot
			// 12, for example, gives delta 1, offx 200, so x = 200*1 + 135 = 335. choujiang_bags
			// and chongjiang_x/y must each hold at least 13 entries.
			for (i = 0; i < 13; i++) {
				int delta = i;
				int offx = 100;
				if (i >= 3 && i <= 6) {
					start_x = 75;
					start_y = 175;
					delta = i - 3;
				} else if (i >= 7 && i <= 10) {
					start_x = 75;
					start_y = 240;
					delta = i - 7;
				} else if (i >= 11) {
					start_x = 135;
					start_y = 305;
					delta = i - 11;
					offx = 200;
				}
				chongjiang_x[i] = offx * delta + start_x;
				chongjiang_y[i] = start_y;
				drawTJButton(g, menuImg[132], "", chongjiang_x[i], chongjiang_y[i]);
				GameManager.drawItem(g, chongjiang_x[i], chongjiang_y[i], choujiang_bags[i].itemImageId,
						choujiang_bags[i].amout, choujiang_bags[i].quality);
				if (GameManager.is_pointerPressAndReleased(chongjiang_x[i], chongjiang_y[i],
						menuImg[132].getWidth(), menuImg[132].getHeight())) {
					createInfoDialog(choujiang_bags[i].itemName + "X1");
					System.out.println("i================" + i);
				}
			}
			/***************** 闪烁的选中框 ******************/
			if (counter >= 0) {
				counter++;
			}
			// The highlight jumps to a random slot each frame while counter runs 0..14, giving a
			// spinning look; the bound 13 excludes the top, so the index stays within the 13 slots
			// laid out above.
			int randnumber = L9GameUtil.getRandom(0, 13);
			if (counter >= 0 && counter < 15) {
				menu512_2Image.drawImage(g, "xuanzhong.png", chongjiang_x[randnumber] - 4, chongjiang_y[randnumber] - 4,
						0);
			}
			// Results are drawn only once the spin has stopped; final_pos stays -1 until a result
			// sets it, so nothing is highlighted before then.
			if (counter == -1 && final_pos >= 0) {
				menu512_2Image.drawImage(g, "xuanzhong.png", chongjiang_x[final_pos] - 4, chongjiang_y[final_pos] - 4,
						0);
				for (i = 0; i < choujiangTip.length; i++) {
					choujiangTip[i].OnDraw(g);
				}
				if (movey <= L9Consts.SCREEN_HEIGHT) {
					// The won item falls 30 pixels per frame from movey; once it passes the screen
					// height it is parked at 500, which is still past the bottom, so it stops
					// being drawn.
					GameManager.drawItem(g, chongjiang_x[final_pos] - 4, movey = movey + 30,
							choujiang_bags[final_pos].itemImageId, choujiang_bags[final_pos].amout,
							choujiang_bags[final_pos].quality);
				} else {
					movey = 500;
				}
			}

			if (counter == -1 && final_pos_type2 != null && final_pos_type2.length > 0) {
				for (i = 0; i < final_pos_type2.length; i++) {
					menu512_2Image.drawImage(g, "xuanzhong.png", chongjiang_x[final_pos_type2[i]] - 4,
							chongjiang_y[final_pos_type2[i]] - 4, 0);
					choujiangTip2[i].OnDraw(g);
					if (movey2[i] <= L9Consts.SCREEN_HEIGHT) {
						// movey2 is indexed here by slot number but elsewhere by result index, so
						// movey2 must hold at least 13 entries or the slot index can run past its
						// end.
						GameManager.drawItem(g, chongjiang_x[final_pos_type2[i]] - 4,
								movey2[final_pos_type2[i]] += 30,
								choujiang_bags[final_pos_type2[i]].itemImageId,
								choujiang_bags[final_pos_type2[i]].amout, choujiang_bags[final_pos_type2[i]].quality);
					} else {
						movey2[i] = 500;
					}
				}

			}

			if (counter == -1 && final_pos_type3 != null && final_pos_type3.length > 0) {
				for (i = 0; i < final_pos_type3.length; i++) {
					menu512_2Image.drawImage(g, "xuanzhong.png", chongjiang_x[final_pos_type3[i]] - 4,
							chongjiang_y[final_pos_type3[i]] - 4, 0);
					choujiangTip3[i].OnDraw(g);
					if (movey3[i] <= L9Consts.SCREEN_HEIGHT) {
						// Same rule as above: movey3 needs room for every slot index, not only for
						// the number of results.
						GameManager.drawItem(g, chongjiang_x[final_pos_type3[i]] - 4,
								movey3[final_pos_type3[i]] += 30,
								choujiang_bags[final_pos_type3[i]].itemImageId,
								choujiang_bags[final_pos_type3[i]].amout, choujiang_bags[final_pos_type3[i]].quality);
					} else {
						movey3[i] = 500;
					}
				}

			}
		}

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int drawx = 70;
		int drawy = 370;
		int lingqu = menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png",
				2, 5, drawx, drawy, true, 3);
		L9GameUtil.drawMyString(g, "10蓝钻/次", 126, 405, Graphics.HCENTER | Graphics.TOP, 0,
				0xffffff, 0);
		// A press is only taken while counter is -1, so a second press during a spin or before the
		// reply arrives is ignored. Resetting final_pos to -1 and the two result arrays to null
		// hides the previous result.
		if (lingqu == 1 && counter == -1) {
			counter = 0;
			btn_id = 1;
			final_pos = -1;
			final_pos_type2 = null;
			final_pos_type3 = null;
			movey = 0;
			System.out.println("rrr");
		}
		drawx += 130;
		int lingqu2 = menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png",
				3, 5, drawx, drawy, true, 3);
		L9GameUtil.drawMyString(g, "50蓝钻/次", 256, 405, Graphics.HCENTER | Graphics.TOP, 0,
				0xffffff, 0);
		if (lingqu2 == 1 && counter == -1) {
			counter = 0;
			btn_id = 2;
			final_pos = -1;
			final_pos_type2 = null;
			final_pos_type3 = null;
			for (i = 0; i < movey2.length; i++) {
				movey2[i] = 0;
			}
		}
		drawx += 130;
		int lingqu3 = menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png",
				4, 5, drawx, drawy, true, 3);
		L9GameUtil.drawMyString(g, "100蓝钻/次", 386, 405, Graphics.HCENTER | Graphics.TOP, 0,
				0xffffff, 0);
		if (lingqu3 == 1 && counter == -1) {
			counter = 0;
			btn_id = 3;
			final_pos = -1;
			final_pos_type2 = null;
			final_pos_type3 = null;
			for (i = 0; i < movey3.length; i++) {
				movey3[i] = 0;
			}
			System.out.println("rrr");

		}
		// After 15 frames of spinning, the request for the chosen tier (1, 2 or 3) is sent once
		// and counter goes back to -1, which stops the spin and re-enables the draw buttons until
		// the next press.
		if (counter >= 15 && btn_id == 1) {
			ByteBuffer msg = GameManager.createMessage(213);
			msg.writeByte(1);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			counter = -1;
			btn_id = -1;
		}

		if (counter >= 15 && btn_id == 2) {
			ByteBuffer msg = GameManager.createMessage(213);
			msg.writeByte(2);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			counter = -1;
			btn_id = -1;
		}

		if (counter >= 15 && btn_id == 3) {
			ByteBuffer msg = GameManager.createMessage(213);
			msg.writeByte(3);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			counter = -1;
			btn_id = -1;
		}
		int r_drawy = 120;
		if (show_gonggao != null && !show_gonggao.equals("")) {
			for (i = 0; i < show_gonggao.length; i++) {
				L9GameUtil.drawMyString(g, show_gonggao[i], 600, r_drawy + L9GameUtil.FONT_HEIGHT * i,
						Graphics.HCENTER | Graphics.TOP, 0, 0xFFCCCC, 0);
			}
		}
		r_drawy = r_drawy + 120;
		L9GameUtil.drawMyString(g, "消费排行榜", 600, r_drawy, Graphics.HCENTER | Graphics.TOP, 0,
				0xffcc00, 0);
		L9GameUtil.drawMyString(g, "排名", 490, L9GameUtil.FONT_HEIGHT + 240, Graphics.HCENTER | Graphics.TOP,
				0, 0xffffff, 0);
		L9GameUtil.drawMyString(g, "玩家名字", 600, L9GameUtil.FONT_HEIGHT + 240, Graphics.HCENTER | Graphics.TOP,
				0, 0xffffff, 0);
		L9GameUtil.drawMyString(g, "幸运值", 700, L9GameUtil.FONT_HEIGHT + 240, Graphics.HCENTER | Graphics.TOP,
				0, 0xffffff, 0);

		if (choujiang_rank != null && choujiang_rank.length > 0) {
			for (i = 0; i < choujiang_rank.length; i++) {
				L9GameUtil.drawMyString(g, i + 1 + "", 490,
						L9GameUtil.FONT_HEIGHT * 2 + 240 + L9GameUtil.FONT_HEIGHT * i, Graphics.HCENTER | Graphics.TOP, 0, 0xffffff,
						0);
				L9GameUtil.drawMyString(g, choujiang_rank[i].name, 600,
						L9GameUtil.FONT_HEIGHT * 2 + 240 + L9GameUtil.FONT_HEIGHT * i, Graphics.HCENTER | Graphics.TOP, 0,
						0xffffff, 0);
				L9GameUtil.drawMyString(g, choujiang_rank[i].lucky + "", 700,
						L9GameUtil.FONT_HEIGHT * 2 + 240 + L9GameUtil.FONT_HEIGHT * i, Graphics.HCENTER | Graphics.TOP, 0,
						0xffffff, 0);
			}
		}
		// 绘制进度条
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int drawbarW = menu512Image.getData("shuxintiao.png").getWidth();
		// The bar's maximum is the next multiple of 100 above current_value, e.g. 250 gives 300
		// and 300 gives 400, so the bar is never completely full.
		GameManager.drawBarNew(g, "shuxintiao.png", x + 380, y + 320, drawbarW, current_value,
				(current_value / 100 + 1) * 100, 0);
		// 绘制进度条中心的数字
		GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", x + 380 + (drawbarW / 2), y + 320, current_value
				+ "/" + (current_value / 100 + 1) * 100, 0, 0);

		// 绘制“领奖”按钮

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		int lingjiang = menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png",
				1, 5, x + 520, y + 310, true, 3);

		// cj_isGot: 0 means the reward cannot be claimed yet, 1 sends the claim request, 2 means
		// it has already been claimed; any other value does nothing.
		if (lingjiang == 1) {
			if (cj_isGot == 0) {
				GameManager.initViewInfoTip("无法领取");
			} else if (cj_isGot == 1) {
				ByteBuffer msg = GameManager.createMessage(213);
				msg.writeByte(4);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			} else if (cj_isGot == 2) {
				GameManager.initViewInfoTip("已经领取");
			}
		}

		// 绘制关闭按钮
		int innercloseid = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "", L9Consts.SCREEN_WIDTH - 40, 2, true,
				2);
		if (innercloseid == 1) {
			L9SoundPool.play(10, 0);
			closeMenu();
			GameManager.down = true;
			GameManager.AndroidJoystickShowOrNot = 1;
			GameManager.menu_keyPress = -1;
		}

		drawDialog(g);
	}

	/**
	 * 更新抽奖菜单状态
	 * 
	 */
	public void updateMenuChouJiang() {
		// Once the dialog has finished and a button was chosen, it is disposed so the menu can
		// take input again.
		if (getDialogState() == 0) // dialog end
		{
			if (getDialogSelect() != -1) // button selected
			{
				disposeDialog();
			}
		}
	}

	/**
	 * 初始化抽奖提示栏
	 * 
	 * @param size
	 */
	public void initchoujiangStr(int size) {
		choujiangTip = new showString[size];
		for (int i = 0; i < choujiangTip.length; i++) {
			choujiangTip[i] = new showString();
		}
	}

	/**
	 * Every idle tip slot gets the same message, not just the first one. If no slot is idle, slot
	 * 0 is overwritten, so a result is always shown. choujiangTip must be set up by
	 * initchoujiangStr first.
	 */
	public void getchoujiangTip(String tip_str) {
		boolean type = false;
		String tipStr = "[C:ffffff]恭喜你，获得了[/C]" + "[C:ff0000]" + tip_str + "[/C]" + "[C:ffffff]！";

		for (int i = 0; i < choujiangTip.length; i++) {
			if (choujiangTip[i].showTime <= 0) {
				choujiangTip[i].setXY(250, 200);
				choujiangTip[i].setString(tipStr);
				choujiangTip[i].setShowTime(20);
				type = true;
			}
		}
		if (type == false) {
			tipStr = "[C:ffffff]恭喜你，获得[/C]" + "[C:ff0000]" + tip_str + "[/C]" + "[C:ffffff]！";
			choujiangTip[0].setXY(250, 200);
			choujiangTip[0].setString(tipStr);
			choujiangTip[0].setShowTime(20);
		}
	}

	public void initchoujiangStr2(int size) {
		choujiangTip2 = new showString[size];
		for (int i = 0; i < choujiangTip2.length; i++) {
			choujiangTip2[i] = new showString();
		}
	}

	/**
	 * A tip already showing is left alone, so a repeat for the same index in the meantime is
	 * dropped. Each index is drawn one font line higher than the one before it.
	 */
	public void getchoujiangTip2(int i, String tip_str) {
		String tipStr = "[C:ffffff]恭喜你，获得了[/C]" + "[C:ff0000]" + tip_str + "[/C]" + "[C:ffffff]！";
		if (choujiangTip2[i].showTime <= 0) {
			choujiangTip2[i].setXY(250, 200 - L9GameUtil.FONT_HEIGHT * i);
			System.out.println("tipStr =" + tipStr);
			choujiangTip2[i].setString(tipStr);
			choujiangTip2[i].setShowTime(20);
		}
	}

	public void initchoujiangStr3(int size) {
		choujiangTip3 = new showString[size];
		for (int i = 0; i < choujiangTip3.length; i++) {
			choujiangTip3[i] = new showString();
		}
	}

	/**
	 * Same as getchoujiangTip2, but the tips stack upward from y 280.
	 */
	public void getchoujiangTip3(int i, String tip_str) {
		String tipStr = "[C:ffffff]恭喜你，获得了[/C]" + "[C:ff0000]" + tip_str + "[/C]" + "[C:ffffff]！";
		if (choujiangTip3[i].showTime <= 0) {
			choujiangTip3[i].setXY(250, 280 - L9GameUtil.FONT_HEIGHT * i);
			System.out.println("tipStr =" + tipStr);
			choujiangTip3[i].setString(tipStr);
			choujiangTip3[i].setShowTime(20);
		}
	}

	/**
	 * Clears the old text and list state first, then requests the activity list (message 209,
	 * sub-type 1) and waits for the reply.
	 */
	public void initMenuKFHD() {
		System.out.println("Menu.initMenuKFHD()");
		kaifuShowInfoStrings = null;
		this.common_ListFrame.reset();

		ByteBuffer msg = GameManager.createMessage(209);
		msg.writeByte(1);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}

	public void closeMenuKFHD() {

	}

	//开服活动界面绘制
	public void paintMenuKFHD(Graphics g) {
		this.cls(g);
		int drawx = 20;
		int frameX = (Consts.SCREEN_WIDTH - 636) >> 1;
		int frameY = ((Consts.SCREEN_HEIGHT - 390) >> 1) - 15;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		this.drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_6Image, "kfhd_btzi.png", 40, 4, 700);
		int topx = 48;
		int topy = 80;
		int bomx = 24;

		this.drawHorizonBar_bobo1(g, menuImg[222], topx, topy);
		this.drawDTBottom(g, bomx, 309);

		if (this.common_ListFrame != null && this.common_ListFrame.kaifuInfos != null
				&& this.common_ListFrame.kaifuInfos.length > 0) {
			this.common_ListFrame.paintKaiFuHuoDong(g, this.kaiFuTasks, 68, 100);
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

			// From here on, kaiFuTasks has to line up with the list frame entries, because the
			// selected list index is used directly as a task index.
			if(this.common_ListFrame.getSelectID() != -1){
				if(this.kaiFuTasks[this.common_ListFrame.getSelectID()].opear == 31 
						|| this.kaiFuTasks[this.common_ListFrame.getSelectID()].opear == 32){
					int qianwang2 = menu512_9Image.drawJnmoButton(g, "anniu002.png","",623,353,true,3);
					if(qianwang2 == 1){
						// Kind 32 jumps to menu target 16. From outside in-game state 1 it
						// switches state and builds the menu; otherwise it only changes the
						// sub-menu. In both cases targetIndex preselects a tab when it is not -1.
						if(this.kaiFuTasks[this.common_ListFrame.getSelectID()].opear == 32){
							System.out.println("aaaa");
							byte tar = getTargetState((byte) 16);
							GameManager.showLableBar = true;
							if (GameManager.m_nInGameState != 1) 
							{
								GameManager.changeInGameState((byte) 1);
								initMenu(tar);
								if (targetIndex > -1) {
									this.main.lCompent.setIndex(this.targetIndex, true);
								}
								System.out.println("==========================");
							} else {
								changeInGameMenuState(tar);
								if (targetIndex > -1) 
								{
									this.main.lCompent.setIndex(this.targetIndex, true);
								}
								System.out.println("==========+++++++++++++=========");
							}
						}else if(this.kaiFuTasks[this.common_ListFrame.getSelectID()].opear == 31){
							getTargetState((byte) 0);
							GameManager.showLableBar = true;
							// Kind 31 builds a fresh six-tab label bar with tab 2 preselected.
							this.main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",
									menu512Image, "biaotiannzi.png", 6, 6);
							this.main.lCompent.setListener(labelListener);
							this.main.lCompent.setWORD_NUM(6);
							this.main.lCompent.setIndex(2, true);
							System.out.println("tttttt");
						}
					}
					// Centers the label on the first of the three frames in the button strip, a
					// third of the image width.
					menu512_9Image.drawImage(g, "yd_qianwangzi.png", 
						623+(menu512_9Image.getData("anniu002.png").getWidth()/3-menu512_9Image.getData("yd_qianwangzi.png").getWidth()>>1),
						353+(menu512_9Image.getData("anniu002.png").getHeight()-menu512_9Image.getData("yd_qianwangzi.png").getHeight()>>1), 
					 0);
					
				}else if(this.kaiFuTasks[this.common_ListFrame.getSelectID()].state == 0){
					// Only tasks in state 0 get an active claim button, which sends sub-type 2
					// with the selected index as a byte; any other state shows the button
					// disabled.
					int lingqu = menu512_9Image.drawJnmoButton(g, "anniu002.png","领取",623,353,true,3);
					if(lingqu == 1){
						ByteBuffer msg = GameManager.createMessage(209);
						msg.writeByte(2);
						msg.writeByte(this.common_ListFrame.getSelectID());
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}else{
					menu512_9Image.drawJnmoButton(g, "anniu002.png","领取",623,353,false,3);
				}
			}
		} else {
			// 没有开服活动
			this.drawStrCenterFont2(g, "暂无活动", 0, L9Consts.SCREEN_HEIGHT / 2 - 60, L9Consts.SCREEN_WIDTH, 0xFFFFFF);
		}

		// Checks that tasks exist and a row is selected before reading its name and description
		// lines.
		if(this.kaiFuTasks != null && this.kaiFuTasks.length > 0 && this.common_ListFrame.getSelectID() > -1){

			g.setColor(0xFFFFFF);
			g.setFont(L9GameUtil.font1);
			g.drawString(this.kaiFuTasks[this.common_ListFrame.getSelectID()].name, topx, 324, 0);
			for(int i = 0; i < this.kaiFuTasks[this.common_ListFrame.getSelectID()].desStrings.length; i++){
				GameManager.drawColorString(	g, 
						this.kaiFuTasks[this.common_ListFrame.getSelectID()].desStrings[i], 
						topx, (L9GameUtil.font1.getHeight()+4)*i+353,0,true);
			}
		}

		// 绘制底部
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		int drawy = L9Consts.SCREEN_HEIGHT - this.menu512Image.getData("biaotidi.png").getHeight() - 4;
		this.drawMenuBottom(g, drawx, drawy);

		drawDialog(g);
	}

	/**
	 * 更新开服活动
	 */
	public void updateMenuKFHD() {
	}

}
