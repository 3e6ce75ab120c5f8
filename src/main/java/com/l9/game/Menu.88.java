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

	/** 菜单临时状态 */
	public static byte menuTempState;
	
	/** 菜单临时状态Tick */
	public static int menuTempStateTick;
	
	public static byte m_nTempSelect;
	
	public static byte n_nInGameMenuMainTick;

	public static int m_nDialogReturnSelect;

	
	/*-----------------------------------系统设置Start-----------------------------------*/
	public int sys_index_shuoming;
	private String[] sys_des;
	private final String[] sys_word;
	/*-----------------------------------系统设置End-----------------------------------*/
	
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_14Image;
	
	
	/**
	 * 系统设置界面绘制
	 * */
	public void paintMenuSystem2New(Graphics g) {
		cls(g);
		// --------------------------------------------------------------------------------------------------------------
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		menu512_8Image.drawImage(g, "xitongbtzi.png", 370, 30, 0);
		drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 60, 706);
		int w = 290;
		int h = 280;
		int x = 280;
		int innerW = w - 16;
		int innerH = h - 16;
		int tmpX = x + 8;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		//----------------------主菜单--------------------------------------------
		int hang_interval = 50;
		
		//每页显示人数
		int rowAfterHang = hang_interval + 80;
		g.setColor(0xffffff);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x1e1e1e);
		g.fillRoundRect(50, 65, 694, 318, 8, 8);
		//每页显示人数2
		int word_w = menu512_10Image.getData("xt_xianshizi.png").getWidth();
		// xt_xianshizi.png holds six label rows of equal height. Row k is drawn from word_h * k,
		// so, for example, row 3, the sound-effect label, starts at 3 * word_h.
		int word_h = menu512_10Image.getData("xt_xianshizi.png").getHeight()/6;
		tmpX -= 130;
		int tmpY = 120;
		menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, 0, word_w, word_h, 0, 138, tmpY , 0);
		int showPeopleNumberJian = menu512_2Image.drawJnmoButtonForSystem2(g, "jiantou.png", "", 242, 110, true, 2);
		if (showPeopleNumberJian == 1) {
			sys_index_shuoming=0;
			// The number of players shown is kept within 1..30. Pressing minus at 1 or plus at 30
			// leaves it unchanged.
			Consts.viewPlayerNumMax--;
			if (Consts.viewPlayerNumMax < 1) {
				Consts.viewPlayerNumMax = 1;
			}
		}
		L9GameUtil.drawMyString(g, Consts.viewPlayerNumMax+"人", 302, 120, 17, 0, 0xffffff, 0);
		//设置+按钮
		int showPeopleNumberJia = menu512_2Image.drawJnmoButtonTransForSystem2(g, "jiantou.png", "", 342, 110, true, 2,2);
		if (showPeopleNumberJia == 1) {
			sys_index_shuoming=0;
			Consts.viewPlayerNumMax++;
			if (Consts.viewPlayerNumMax > 30) {
				Consts.viewPlayerNumMax = 30;
			}
		}
		
		
		//-----------------------------------------------------------------------------------------------
		//玩家名字显示  on/off
		tmpX += 130;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0xffffff);
		menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, word_h * 1, word_w, word_h, 0, 438, tmpY , 0);
		int showPLAYNAMEID = menu512_2Image.drawJnmoButtonForSystem2(g, "jiantou.png", "", 552, 110, true, 2);
		if (showPLAYNAMEID == 1) {
			sys_index_shuoming=1;
			Consts.viewPlayerName = !Consts.viewPlayerName;
		}
		//字的显示--ON                                          ----OFF
		if (!Consts.viewPlayerName) {
			// xitong.png is split into five rows. Row 4 is drawn when names are hidden and row 3
			// when they are shown.
			menu512_3Image.drawRegion(g, "xitong.png", 0, menu512_3Image.getData("xitong.png").getHeight() /5*4, 
					menu512_3Image.getData("xitong.png").getWidth(), menu512_3Image.getData("xitong.png").getHeight() /5, 
					0,562 , tmpY , 0);
		}else{
			menu512_3Image.drawRegion(g, "xitong.png", 0, menu512_3Image.getData("xitong.png").getHeight() /5*3, 
					menu512_3Image.getData("xitong.png").getWidth(), menu512_3Image.getData("xitong.png").getHeight() /5, 
					0,562 , tmpY , 0);
		}
		int showPlayNAMEID2 = menu512_2Image.drawJnmoButtonTransForSystem2(g, "jiantou.png", "", 672, 110, true, 2,2);
		if (showPlayNAMEID2 == 1) {
			sys_index_shuoming=1;
			Consts.viewPlayerName = !Consts.viewPlayerName;
		}
		
		tmpY += hang_interval;
		tmpY += 10;
		
		
		
		
		//--------------------------------------------------------------------------------------------
		if(true){
			tmpY += 16;
			//音乐
			menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, word_h * 2, 
					word_w, word_h, 0, 138, tmpY, 0);
			//滑块
			GameManager.drawSoundBar(g, 482, 211, true);
			//音效
			menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, word_h * 3, 
					word_w, word_h, 0, 438, tmpY, 0);
			//音效开关设置
			int soundeffectd = menu512_2Image.drawJnmoButtonForSystem2(g, "jiantou.png", "", 552, 186, true, 2);         //-
			if(soundeffectd == 1){
				sys_index_shuoming=3;
				//按钮直接控制音效
				Consts.soundeffect_switch = ! Consts.soundeffect_switch;
				// The sound pool is switched only in the MM edition. Otherwise only the flag
				// changes.
				if(GameManager.MM_Editon == true){
					if(Consts.soundeffect_switch == false){
						L9SoundPool.setOpenEffectSound(false);
						System.out.println("音效关---------------------");
					}else{
						L9SoundPool.setOpenEffectSound(true);
						System.out.println("音效开---------------------");
					}
				}
				
			}
			
			int soundeffecti = menu512_2Image.drawJnmoButtonTransForSystem2(g, "jiantou.png", "", 672, 186, true, 2,2); //+
			if(soundeffecti == 1){
				sys_index_shuoming=3;
				//按钮直接控制音效
				Consts.soundeffect_switch = ! Consts.soundeffect_switch;
				if(GameManager.MM_Editon == true){
					if(Consts.soundeffect_switch == false){
						L9SoundPool.setOpenEffectSound(false);
						System.out.println("音效关---------------------");
					}else{
						L9SoundPool.setOpenEffectSound(true);
						System.out.println("音效开---------------------");
					}
				}
			}
			//音效文字状态
			if(Consts.soundeffect_switch){
				// xt_kaiguanzi.png is split into a left half, drawn when effects are on, and a
				// right half, drawn when they are off.
				menu512_10Image.drawRegion(g, "xt_kaiguanzi.png", 0, 0, 
						menu512_10Image.getData("xt_kaiguanzi.png").getWidth()/2, menu512_10Image.getData("xt_kaiguanzi.png").getHeight(), 
						0, 612, tmpY, 0);	
			}else{
				menu512_10Image.drawRegion(g, "xt_kaiguanzi.png", menu512_10Image.getData("xt_kaiguanzi.png").getWidth()/2, 0, 
						menu512_10Image.getData("xt_kaiguanzi.png").getWidth()/2, menu512_10Image.getData("xt_kaiguanzi.png").getHeight(), 
						0, 612, tmpY, 0);
			}
			
			
			tmpY += hang_interval;
			tmpY += 24;
			menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, word_h * 4, word_w, word_h, 0, 138, tmpY , 0);

			
			//画面效果
			int huamianeffectd = menu512_2Image.drawJnmoButtonForSystem2(g, "jiantou.png", "", 242, 260, true, 2);
			// Both arrows just toggle the two-state option. They differ only in which description
			// index they select.
			if(huamianeffectd == 1){
				sys_index_shuoming=4;
			
				Consts.screenEffectHigh = !Consts.screenEffectHigh;
			}
			int huamianeffecti = menu512_2Image.drawJnmoButtonTransForSystem2(g, "jiantou.png", "", 342, 260, true, 2,2);
			if(huamianeffecti == 1){
				sys_index_shuoming=5;
				Consts.screenEffectHigh = !Consts.screenEffectHigh;
			}

			// The top half of the image is drawn for high quality and the bottom half for low.
			// xt_suduzi.png below uses the same layout for fast and slow.
			if(Consts.screenEffectHigh){	//高
				menu512_10Image.drawRegion(g, "xt_gaoqingzi.png", 0, 0, menu512_10Image.getData("xt_gaoqingzi.png").getWidth(), 
						menu512_10Image.getData("xt_gaoqingzi.png").getHeight()/2, 0, 287, tmpY, 0);
			}else{	//低
				menu512_10Image.drawRegion(g, "xt_gaoqingzi.png", 0, menu512_10Image.getData("xt_gaoqingzi.png").getHeight()/2, menu512_10Image.getData("xt_gaoqingzi.png").getWidth(), 
						menu512_10Image.getData("xt_gaoqingzi.png").getHeight()/2, 0, 287, tmpY, 0);	
			}
			
			//游戏速度
			menu512_10Image.drawRegion(g, "xt_xianshizi.png", 0, word_h * 5, word_w, word_h, 0, 438, tmpY , 0);
			int speedeffectd = menu512_2Image.drawJnmoButtonForSystem2(g, "jiantou.png", "", 552, 260, true, 2);
			if(speedeffectd == 1){
				sys_index_shuoming=6;
				Consts.gameSpeedHigh = !Consts.gameSpeedHigh;
			}
			int speedeffecti = menu512_2Image.drawJnmoButtonTransForSystem2(g, "jiantou.png", "", 672, 260, true, 2,2);
			if(speedeffecti == 1){
				sys_index_shuoming=7;
				Consts.gameSpeedHigh = !Consts.gameSpeedHigh;
			}
			if(Consts.gameSpeedHigh){ //快
				menu512_10Image.drawRegion(g, "xt_suduzi.png", 0, 0, menu512_10Image.getData("xt_suduzi.png").getWidth(), 
						menu512_10Image.getData("xt_suduzi.png").getHeight()/2, 0, 607, tmpY, 0);
			}else{	//慢
				menu512_10Image.drawRegion(g, "xt_suduzi.png", 0, menu512_10Image.getData("xt_suduzi.png").getHeight()/2, menu512_10Image.getData("xt_suduzi.png").getWidth(), 
						menu512_10Image.getData("xt_suduzi.png").getHeight()/2, 0, 607, tmpY, 0);	
			}
			
		}
		
		tmpY +=48;
		g.setClip(0,0,L9Consts.SCREEN_WIDTH,L9Consts.SCREEN_HEIGHT);
		g.setColor(0xffffff);
		g.drawLine(88, tmpY, 716, tmpY);
		//当前选项的说明文字
		g.drawString(sys_des[sys_index_shuoming], 88, 338, 20);
		
		//----------------------按钮----------------------
		int tuolikasiID =menu512_9Image.drawJnmoButtonWord(g, "anniu002.png", menu512_10Image, "xt_anzi.png", 2, sys_word.length, Consts.SCREEN_WIDTH/3*2, Consts.SCREEN_HEIGHT/4*3+22, true, 3);
		if(tuolikasiID == 1){
			m_nTempSelect = 1;
			GameManager.key_simulate_g_press(1048576);
		}
		//------------------按钮-----------------------退出------------------
		if(GameManager.inCopyMapId>=0){
			int exitID = menu512_9Image.drawJnmoButtonWord(g, "anniu002.png", menu512_10Image, "xt_anzi.png", 1, sys_word.length, Consts.SCREEN_WIDTH/3*2+100, Consts.SCREEN_HEIGHT/4*3+22, true, 3);
			if (exitID == 1 && GameManager.inCopyMapId>=0) {
				createYesNoDialog(sys_word[1], Consts.STRING_DIALOG_ASK[2]);
				changeTempState(3);
			}
		}else{
			int exitID = menu512_9Image.drawJnmoButtonWord(g, "anniu002.png", menu512_10Image, "xt_anzi.png", 3, sys_word.length, Consts.SCREEN_WIDTH/3*2+100, Consts.SCREEN_HEIGHT/4*3+22, true, 3);
			if (exitID == 1) {
				createYesNoDialog(sys_word[3], Consts.STRING_DIALOG_ASK[0]);
				changeTempState(1);
			}
		}

		// --------------------------------------------------------------------------------------------------------------
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		//底部菜单
		
		int drawx = 20;
		// The bottom menu sits 4 pixels above the screen's bottom edge, measured by the height of
		// biaotidi.png.
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight() - 4;
		drawMenuBottom(g, drawx, drawy);
		drawDialog(g);
		// --------------------------------------------------------------------------------------------------------------
	}
	
	/*-----------------------------------世界地图 Start-----------------------------------*/
	public static byte worldMapId;
	public static byte areaMapId;
	public static short[] worldAreaMapId;
	public static short[] worldAreaMapIconX;
	public static short[] worldAreaMapIconY;
	public static byte[] worldAreaMapIcon;
	public static String[] worldAreaMapIconName;
	public static Image worldAreaMapImg;
	public static short[] worldAreaMapIconPressUp;
	public static short[] worldAreaMapIconPressRight;
	public static short[] worldAreaMapIconPressDown;
	public static short[] worldAreaMapIconPressLeft;
	public static short worldAreaMapSelectId;
	public static short worldAreaMapSelectX;
	public static short worldAreaMapSelectY;
	public static String worldAreaMapSelectName;
	public static short worldAreaMapWidth;
	public static short worldAreaMapHeight;

	/**
	 * Opens the map screen by requesting area data from the server and showing the wait dialog.
	 * Drawing resources are built later by initMenuWorldMapRes.
	 */
	public void initMenuWorldMap() {
		n_nInGameMenuMainTick = 10;
		ByteBuffer msg = GameManager.createMessage(85);
		// The open request writes a short -1, while choosing an area on the world map sends
		// message 85 with a single byte holding the area id.
		msg.writeShort(-1);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		menuTempState = 0;
	}
	
    /**
     * Loads the area image for areaMapId and places the cursor on the current map's icon. The
     * worldAreaMap* arrays must already be filled, and the image must load; its width and height
     * are used immediately.
     */
    public static void initMenuWorldMapRes() {
    	worldAreaMapImg = null;
		worldAreaMapImg = L9System.getImage("areamap_" + areaMapId + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		worldAreaMapWidth = (short) worldAreaMapImg.getWidth();
		worldAreaMapHeight = (short) worldAreaMapImg.getHeight();
		worldAreaMapSelectId = -1;

		// worldAreaMapId, worldAreaMapIconX, worldAreaMapIconY and worldAreaMapIconName are read
		// as parallel arrays by the same index. If the current map id appears more than once, the
		// last match wins.
		for (int i = 0; i < worldAreaMapId.length; i++) {			
			if (L9Map.m_nMapId == worldAreaMapId[i]) {
				worldAreaMapSelectId = worldAreaMapId[i];
				worldAreaMapSelectX = worldAreaMapIconX[i];
				worldAreaMapSelectY = worldAreaMapIconY[i];
				worldAreaMapSelectName = worldAreaMapIconName[i];
			}
		}
		// If the current map has no icon, the cursor is placed on the first icon but
		// worldAreaMapSelectId stays -1. OK then offers only "世界地图" (state 3). With an empty list
		// the cursor keeps its old coordinates.
		if (worldAreaMapSelectId == -1 && worldAreaMapId.length > 0) {
			// 当前地图不在列表中，先选择第一个地图点
			worldAreaMapSelectX = worldAreaMapIconX[0];
			worldAreaMapSelectY = worldAreaMapIconY[0];
			worldAreaMapSelectName = worldAreaMapIconName[0];
		}

		// 切换区域后，转入返回区域地图的等待状态
		if (menuTempState == 9) {
			menuTempState = 8;
		}

		
	}

	/**
	 * Drops the image and all icon arrays so they can be collected, and resets both map ids to 0
	 * before the next opening.
	 */
	public void closeMenuWorldMap() {
		worldAreaMapImg = null;
		// 世界地图ID
		worldMapId = 0;
		// 区域地图ID
		areaMapId = 0;
		worldAreaMapId = null;
		worldAreaMapIconX = null;
		worldAreaMapIconY = null;
		worldAreaMapIcon = null;
		worldAreaMapIconName = null;
		worldAreaMapIconPressUp = null;
		worldAreaMapIconPressRight = null;
		worldAreaMapIconPressDown = null;
		worldAreaMapIconPressLeft = null;
		worldAreaMapSelectId = -1;
		System.gc();
	}

	/**
	 * State machine driven by menuTempState. 0 moves the cursor on the area map. 1, 2 and 3 handle
	 * dialogs. 4 loads the world map. 5 is a short delay. 6 picks an area. 7 reloads the area map.
	 * 8 waits before returning to 0.
	 */
	public void updateMenuWorldMap() {
		if (menuTempState == 0) {
			// 区域地图上移动光标
			if (worldAreaMapImg != null) {
				if (GameManager.is_keyPressed(1) || GameManager.is_keyHold(1)) {
					// The cursor moves in steps of 2. Checking greater than 1 before subtracting 2
					// keeps the coordinate at 0 or more. The same rule is applied against the
					// image width and height on the other sides.
					if (worldAreaMapSelectY > 1) {
						worldAreaMapSelectY -= 2;
					}
				} else if (GameManager.is_keyHold(1)) {
					if (worldAreaMapSelectY > 3) {
						worldAreaMapSelectY -= 4;
					}
				} else if (GameManager.is_keyPressed(8)) {
					if (worldAreaMapSelectX < worldAreaMapImg.getWidth() - 1) {
						worldAreaMapSelectX += 2;
					}
				} else if (GameManager.is_keyHold(8)) {
					if (worldAreaMapSelectX < worldAreaMapImg.getWidth() - 3) {
						worldAreaMapSelectX += 4;
					}
				} else if (GameManager.is_keyPressed(2)) {
					if (worldAreaMapSelectY < worldAreaMapImg.getHeight() - 1) {
						worldAreaMapSelectY += 2;
					}
				} else if (GameManager.is_keyHold(2)) {
					if (worldAreaMapSelectY < worldAreaMapImg.getHeight() - 3) {
						worldAreaMapSelectY += 4;
					}
				} else if (GameManager.is_keyPressed(4)) {
					if (worldAreaMapSelectX > 1) {
						worldAreaMapSelectX -= 2;
					}
				} else if (GameManager.is_keyHold(4)) {
					if (worldAreaMapSelectX > 3) {
						worldAreaMapSelectX -= 4;
					}
				} else if (GameManager.is_keyCommandOk()) {
					// Pathfinding and jump are offered only when the cursor's map id is known (0
					// or more).
					if (worldAreaMapSelectId >= 0) {
						createSelectDialog(new String[] { "自动寻路", "快速跳转", "世界地图" }, L9GameUtil.FONT_WIDTH * 4 + 30);
						menuTempState = 1;
					} else {
						createSelectDialog(new String[] { "世界地图" }, L9GameUtil.FONT_WIDTH * 4 + 30);
						menuTempState = 3;
					}
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(14);
				}
			}
		} else if (menuTempState == 1) {
			// 寻路、跳转或世界地图选择
			updateDialog();
			if (getDialogState() == 0) {
				if (getDialogSelect() != -1) {
					if (m_nDialogReturnSelect == 0) {
						// Pathfinding to the map the player is already on only shows a notice.
						// State 2 then returns to the cursor once the notice is closed.
						if (worldAreaMapSelectId == L9Map.m_nMapId) {
							createInfoDialog("已在目标地图，不需要寻路");
							menuTempState = 2;
						} else {
							GameManager.beginSearchRoad(worldAreaMapSelectId, -1);
							menuTempState = 0;
						}
					} else if (m_nDialogReturnSelect == 1) {
						ByteBuffer msg = GameManager.createMessage(119);
						msg.writeShort(worldAreaMapSelectId);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == 2) {
						menuTempState = 4;
						menuTempStateTick = 0;
						GameManager.showWaitDialog();
					}
				} else {
					// 返回地图
					changeTempState(0);
				}
			}
		} else if (menuTempState == 2) {
			// 自动寻路提示
			updateDialog();
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		} else if (menuTempState == 3) {
			// 仅世界地图选项
			updateDialog();
			if (getDialogState() == 0) {
				if (getDialogSelect() == 0) {
					menuTempState = 4;
					menuTempStateTick = 0;
					GameManager.showWaitDialog();
				} else {
					// 返回地图
					changeTempState(0);
				}
			}
		} else if (menuTempState == 4) {
			// 加载世界地图
			menuTempStateTick++;
			// The image is swapped only on the third frame after the wait dialog opens (tick
			// greater than 2), so the dialog has a chance to be painted before the blocking load
			// and System.gc().
			if (menuTempStateTick > 2) {
				menuTempStateTick = 0;
				worldAreaMapImg = null;
				System.gc();
				worldAreaMapImg = L9System.getImage("worldmap" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
				m_nTempSelect = areaMapId;
				menuTempState = 5;
				GameManager.closeWaitDialog();
			}
		} else if (menuTempState == 5) {
			// 地图替换缓冲定时
			menuTempStateTick++;
			// After the world map loads, the tick starts again from 0, so this holds off input for
			// six frames before the 3x3 selection in state 6 begins.
			if (menuTempStateTick >= 6) {
				menuTempState = 6;
			}
		} else if (menuTempState == 6) {
			// 世界地图上选择区域(3x3)
			if (GameManager.is_keyPressed(1)) {
				// The world map is a 3x3 grid stored as index 0..8, row by row. Up and down move
				// by 3 and stop at the top and bottom rows.
				if (m_nTempSelect >= 3) {
					m_nTempSelect -= 3;
				}
			} else if (GameManager.is_keyPressed(2)) {
				if (m_nTempSelect <= 5) {
					m_nTempSelect += 3;
				}
			} else if (GameManager.is_keyPressed(4)) {
				// Left and right only check the ends of the whole range, not the row edges, so
				// left from 3 goes to 2 at the end of the row above.
				if (m_nTempSelect > 0) {
					m_nTempSelect--;
				}
			} else if (GameManager.is_keyPressed(8)) {
				if (m_nTempSelect < 8) {
					m_nTempSelect++;
				}
			} else if (GameManager.is_keyCommandOk()) {
				// The grid index 0..8 is used directly as the area map id, both for the comparison
				// with areaMapId and as the byte sent to the server.
				int mapId = m_nTempSelect;
				if (areaMapId == mapId) {
					menuTempState = 7;
					menuTempStateTick = 0;
				} else {
					ByteBuffer msg = GameManager.createMessage(85);
					msg.writeByte(mapId);
					GameManager.client.sendIndexAdd(msg);
					menuTempState = 9;
				}
				GameManager.showWaitDialog();
			} else if (GameManager.is_keyCommandCancel()) {
				menuTempState = 7;
				menuTempStateTick = 0;
				GameManager.showWaitDialog();
			}
		} else if (menuTempState == 7) {
			// 重新加载区域地图
			menuTempStateTick++;
			if (menuTempStateTick > 2) {
				// Setting the tick to 6 here, not 0, is what makes state 8 wait: it counts down
				// from 6, so the reloaded area map stays up for six frames before input is read
				// again.
				menuTempStateTick = 6;
				worldAreaMapImg = null;
				System.gc();
				worldAreaMapImg = L9System.getImage("areamap_" + areaMapId + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
				worldAreaMapWidth = (short) worldAreaMapImg.getWidth();
				worldAreaMapHeight = (short) worldAreaMapImg.getHeight();

				menuTempState = 8;
				GameManager.closeWaitDialog();
			}
		} else if (menuTempState == 8) {
			// 等待后返回区域地图
			menuTempStateTick--;
			if (menuTempStateTick <= 0) {
				menuTempState = 0;
			}
		}
	}
	/*-----------------------------------世界地图 End-----------------------------------*/
}
