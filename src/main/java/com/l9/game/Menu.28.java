package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	static Image add_jnjt;
	static Image add_jnts;
	static Image add_tck;
	static Image add_jnzi;
	static Image add_jnzi2;
	
	static Image add_szb1,add_szb2,add_sziku;
	static Image add_dqzb;

	public static GameManager main = null;




	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int temp_jnmo_x = 0;
	public static int temp_jnmo_y = 0;
	public static int temp_jnmo_x2 = 0;


	public static Bag select_bag = null;


	

	public static byte m_nTempSelect;				 
	public static byte m_nTempSelect2;


	

	public static byte o_nInGameMenuMainTick = 0;
	// ---------------------player menu--------------------------------------=
	public static boolean bShowshortcutforitem = false;
	public static Bag infoBag_e = null;// 快捷图标使用Bag
	public static String equipName;
	public static String equipPos;
	public static String equipXz;
	public static int equipColor;
	public static String[] bag_pinzhi;
	public static String equipName_e;
	public static String equipPos_e;
	public static String equipXz_e;
	public static String equipZy_e;
	public static int equipColor_e;
	public static String equipBangding_e;
	public static String equiphole_e;

	String[][] equipInfo;
	String baoshi;
	String[] baoshishuxing;
	String[][] equipInfo_e;
	String baoshi_e;
	String[] baoshishuxing_e;

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_7Image;



	public static boolean bChooseSz = false;//是否选中时装



// -------------------------------------skillmenu-----------------------------------
int[][] martix;//技能
public int tmpSkill;
int rmblistOffsety;
public static int selectSkillIndex = 0; // 选择的技能代码		
public static boolean bShowShortCut = false;// 是否显示快捷栏
public static Image skillfang, skillan;

	public void drawBagInfo2e(Graphics g, int x, int y) {
		int ofx = 20;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// 绘制物品图标
		GameManager.drawItem(g, x + 5, y + 5, infoBag_e);
		g.setFont(L9GameUtil.fontSmall);
		g.setColor(0xFFFFFF);
		g.setColor((int) equipColor_e);
		g.drawString(equipName_e, x + ofx + 50, y + 5, 0);
		g.drawString(equiphole_e, x + ofx + 50, y + 25, 0);
		g.setColor(0xFD7D1B);
		g.drawString(equipBangding_e, x + ofx + 50, y + 45, 0);
		if (infoBag_e.gradeIType == 0){
		    if(infoBag_e.gradeIIType == 20)
            {
            g.setColor(getEquipColorforSl(infoBag_e.quality));
            // Quality names are indexed one lower when gradeIIType is 20, so a quality of 0 there
            // would index -1 and throw.
            g.drawString(bag_pinzhi[infoBag_e.quality - 1], x + ofx + 150, y + 45, 0);
            }else
            {
            g.setColor(getEquipColor(infoBag_e.quality));
            g.drawString(bag_pinzhi[infoBag_e.quality], x + ofx + 150, y + 45, 0);
            }
        }
		// The current-equipment badge is loaded on first use only. If loading fails, the field
		// stays null and the load is tried again on the next frame.
		if(add_dqzb == null){
			try{
				add_dqzb = Image.createImage("/menu/addui/dqzb.png");
			}catch(Exception e){
				
			}
		}
		g.drawImage(add_dqzb, x + ofx + 150 +46, y + 45, 0);

		g.setColor(0xFFFFFF);

		// 装备部位
		g.drawString(equipPos_e, x + ofx, y + 70, 0);
		g.drawString(equipZy_e, x + ofx + 120, y + 70, 0);
		g.drawString(equipXz_e, x + ofx, y + 90, 0);
		g.drawString("售价:", x + ofx + 120, y + 90, 0);

		// 属性
		int row = 3, col = 3, lineY = y + 110, textX = ofx + 20, dis_h = 20;
		g.setColor(0xFFFFFF);
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if(i==2&&j==0)
				{
					g.setColor(0xFD7D1B);
				}
				else{
				g.setColor(0xFFFFFF);}
				g.drawString(equipInfo_e[i][j], x + 40, lineY, 0);
				// Empty attribute strings are still drawn, but they don't advance the line, so the
				// filled entries pack together with no gaps.
				if (!equipInfo_e[i][j].equals("")){
					lineY = lineY + dis_h;
					}
			}
		}
		g.drawString(baoshi_e, x + 40, lineY, 0);
		// The three gem attribute lines start one row below the gem line, wherever the packed
		// attribute list ended.
		int afterY = lineY + dis_h;
		for (int i = 0; i < 3; i++) {
			g.drawString(baoshishuxing_e[i], x + 40, (i * dis_h + afterY),
					0);
		}
	}




	public void drawMenuPlayerBottom(Graphics g, int x, int y) {
		Menu.drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png", x, y + 1);
		menu512_2Image.drawImage(g, "jiaosedi004.png", 562, y, 0);
		int i, j;

		int spw = 5, sph = 1;// 每个装备格子之间间隔x、y 像素大小
		int dis_h = 30;
		g.setFont(L9GameUtil.font1);
		g.setColor(0xFFFFFF);
		// 绘制信息
		g.setColor((int)equipColor);
		g.drawString(equipName, x + 15 + 3, y + 5, 0);
		g.setColor(0xFFFFFF);
		g.drawString(equipPos, x + 15 + 3 + menu512Image.getData("dikuang.png").getWidth() +spw +35, y + 5, 0);
		g.drawString(equipXz, x + 15 + 3 + (menu512Image.getData("dikuang.png").getWidth() +spw)*2, y + 5, 0);
		g.drawString(baoshi, x + 568 + 40, y + 5, 0);

		for (i = 0; i < 3; i++) {
			for (j = 0; j < 3; j++) {
				menu512Image.drawImage(g, "dikuang.png", x + 15 + (menu512Image.getData("dikuang.png").getWidth() +spw) * j, y + dis_h + (menu512Image.getData("dikuang.png").getHeight() +sph)* i, 0);
				if(i==2&&j==0)
				{
					
					g.setColor(0xFD7D1B);
				}
				else{
				g.setColor(0xFFFFFF);}
				g.drawString(equipInfo[i][j], x + 15 + (menu512Image.getData("dikuang.png").getWidth() +spw)* j + 3, y + dis_h + (menu512Image.getData("dikuang.png").getHeight() +sph)* i,0);

			}
		}

		for (i = 0; i < 3; i++) {
			menu512Image.drawImage(g, "dikuang.png", x + 568, y + dis_h + (menu512Image.getData("dikuang.png").getHeight() +sph)* i, 0);
			g.drawString(baoshishuxing[i], x + 568 + 3, y + dis_h + (menu512Image.getData("dikuang.png").getHeight() +sph)* i,0);

		}

	}

	int skillselect_x;
	int skillselect_y;
	public void paintMenuEquip(Graphics g, int x, int y, int w, int h) {
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		int topY=20;
		int leftx=21;
		int lefty=72;

		// The item shortcut panel closes as soon as a frame finds no press inside it.
		if (bShowshortcutforitem && !this.bPressedInShortCut(g,
				Consts.SCREEN_WIDTH / 2, Consts.SCREEN_HEIGHT / 2)) {
			bShowshortcutforitem = false;
		}
		if (bShowshortcutforitem) {
			GameManager.setCanResponsePointerPress(false, temp_cdl_x - 155,
					temp_cdl_y - 155, 300, 300);
		}

			// While the equipment submenu is open, presses are limited to its 286x385 box, which
			// is centred vertically. In guide steps 8 and 15, presses are limited to the guide's
			// target rect instead.
			if (temp_cdl_x > 0 && select_bag != null && select_bag.id > 0) {
				if(GameManager.showGuide&&GameManager.missionYinDao.type==8||GameManager.showGuide&&GameManager.missionYinDao.type==15)
				{
					GameManager.setCanResponsePointerPress(true,main.getMissionRect(GameManager.missionYinDao)
							.getX(),
							main.getMissionRect(GameManager.missionYinDao)
									.getY(),
									main.getMissionRect(GameManager.missionYinDao)
									.getW(),
									main.getMissionRect(GameManager.missionYinDao)
									.getH());	
				}
				else {
				GameManager.setCanResponsePointerPress(false, temp_cdl_x + 64
						- 18, Consts.SCREEN_HEIGHT - 385 >> 1, 286, 385);}
		     }
		
		// A press outside the submenu clears both the anchor and the selected bag. The later draw
		// checks then skip the submenu in this same frame.
		if (temp_cdl_x > 0 && !bPressedInSubMenu2(temp_cdl_x, temp_cdl_y)) {
			temp_cdl_x = -1;
			select_bag = null;
		}
		// In guide steps 12, 14 and 17, pointer input is turned off fully while the bag submenu is
		// open.
		if (temp_jnmo_x > 0 && select_bag != null && select_bag.id > 0) {
			if(GameManager.showGuide&&GameManager.missionYinDao.type==12||GameManager.showGuide&&GameManager.missionYinDao.type==17||
					GameManager.showGuide&&GameManager.missionYinDao.type==14)
			{
				GameManager.setCanResponsePointerPress(false);
			}
			else {
			GameManager.setCanResponsePointerPress(false, temp_jnmo_x - 18,
					Consts.SCREEN_HEIGHT - 385 >> 1, 286, 385);}
			
		}
		if (temp_jnmo_x > 0
				&& !bPressedInSubMenu2(temp_jnmo_x, temp_jnmo_y)
				) {
			temp_jnmo_x = -1;
			select_bag = null;
			System.out.println("LLLLLLLLLLLLLLLLLLLLLLLLL");
		}
		
		 drawMenuPlayerLeft(g, leftx, lefty);
		 
		 int rightx=465;
		 int righty=lefty;
		 
		 
		 int midx=(Consts.SCREEN_WIDTH - w) >> 1;
		 int midy=topY+20;
		 
		 // Tab hits are tested before anything is drawn, so the choice made here takes effect in
		 // this same frame. Both hit boxes use add_szb1's size, so add_szb1 must already be loaded
		 // or this throws.
		 if(GameManager.is_pointerPressAndReleased(midx, 318, add_szb1.getWidth(),add_szb1.getHeight()))
		 {
			 bChooseSz = false;
			 System.out.println("11");
		 }else if(GameManager.is_pointerPressAndReleased(midx+80, 318, add_szb1.getWidth(),add_szb1.getHeight()))
		 {
			 bChooseSz=true;
			 System.out.println("22");
		 }
		 
		drawMenuPlayerRight(g, rightx, righty);
		//中间
		 paintPlayer(g,midx,midy);
		 // The selected tab draws add_szb2 and the other draws add_szb1. Each label comes from a
		 // half-width, fifth-height cell of add_sziku: the column picks the state and the row
		 // picks the tab.
		 if(bChooseSz)
		 {
			 g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			 g.drawImage(add_szb2, midx, 318, 0);
			 g.drawImage(add_szb1, midx+80, 318, 0);
			 g.drawRegion(add_sziku, 0, 0, add_sziku.getWidth()/2, add_sziku.getHeight()/5, 0, midx+17, 323, 0);
			 g.drawRegion(add_sziku, add_sziku.getWidth()/2, add_sziku.getHeight()/5, add_sziku.getWidth()/2, add_sziku.getHeight()/5, 0, midx+80+17, 323, 0);
			 paintMenuSz(g,midx-5,55);
		 }else{
			 g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			 g.drawImage(add_szb1, midx, 318, 0);
			 g.drawImage(add_szb2, midx+80, 318, 0);
			 g.drawRegion(add_sziku, add_sziku.getWidth()/2, 0, add_sziku.getWidth()/2, add_sziku.getHeight()/5, 0, midx+17, 323, 0);
			 g.drawRegion(add_sziku, 0, add_sziku.getHeight()/5, add_sziku.getWidth()/2, add_sziku.getHeight()/5, 0, midx+80+17, 323, 0);
			 paintMenuPlayer(g,midx,midy,w,h);}
		 // Pointer input is turned back on only after the page has been drawn, and just before the
		 // submenu is drawn on top of it. In guide step 8 it is limited to the guide's target
		 // rect.
		 if (temp_cdl_x > 0 && select_bag != null && select_bag.id > 0) {
			System.out.println("main.missionYinDao.type ="+GameManager.missionYinDao.type);
			if(GameManager.showGuide&&GameManager.missionYinDao.type==8)
			{
				GameManager.setCanResponsePointerPress(true,main.getMissionRect(GameManager.missionYinDao)
						.getX(),
						main.getMissionRect(GameManager.missionYinDao)
								.getY(),
								main.getMissionRect(GameManager.missionYinDao)
								.getW(),
								main.getMissionRect(GameManager.missionYinDao)
								.getH());	
			}
			else {GameManager.setCanResponsePointerPress(true);}
			drawEquipSubMenu(g, temp_cdl_x + 128,
					(Consts.SCREEN_HEIGHT - 385 >> 1) + 64);}

		if (bShowshortcutforitem) {
			GameManager.setCanResponsePointerPress(true);
			drawShortCutforItem(g, Consts.SCREEN_WIDTH / 2,
					Consts.SCREEN_HEIGHT / 2);
		}

		if (bShowShortCut && temp_jnmo_x > 0) {
			if(GameManager.showGuide&&GameManager.missionYinDao.type==12||GameManager.showGuide&&GameManager.missionYinDao.type==17)
			{
				GameManager.setCanResponsePointerPress(true,main.getMissionRect(GameManager.missionYinDao)
						.getX(),
						main.getMissionRect(GameManager.missionYinDao)
								.getY(),
								main.getMissionRect(GameManager.missionYinDao)
								.getW(),
								main.getMissionRect(GameManager.missionYinDao)
								.getH());	
			}
			else {GameManager.setCanResponsePointerPress(true);}
			
			drawBagSubMenu(g, temp_jnmo_x + 64,
					(Consts.SCREEN_HEIGHT - 385 >> 1) + 64);
			// The item detail popup opens only when temp_jnmo_x2 is positive. It is drawn one
			// 64-pixel row above the submenu's top, with a fixed width of 250.
			if (temp_jnmo_x2 > 0) {
				int bh = 64;
				int lx = temp_jnmo_x2 - 20;
				// This is the same vertical centring as the submenu, (SCREEN_HEIGHT - 385) / 2,
				// then moved down 64 and back up by bh.
				int ty = ((Consts.SCREEN_HEIGHT - 385) >> 1) + 64 - bh;
				int tckw = 250;
				drawHorizonBar_jnmo(g, add_tck, lx, ty, tckw);
				drawBagInfo2e(g, lx, ty);
			}
		}

		drawDialog(g);
	}

	public void paintPlayer(Graphics g, int x, int y){
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int tmpX = x, tmpY = y;
		g.setColor(0xFFFFFF);
		// The name is centred within a 150-pixel column. For example, a name 50 pixels wide starts
		// at x + 50.
		g.drawString(L9Map.player_obj.name, tmpX + (150 - L9GameUtil.font1.stringWidth(L9Map.player_obj.name) >> 1), tmpY + 30+3+13, Graphics.TOP | Graphics.LEFT);
		
		tmpX+=25;
		tmpY += 130;
		// 绘制人物
		L9Map.getAnimation(56).drawAction(g, 0, tmpX+48,
				tmpY+ 125, false, false);
		
		menu512_7Image.drawImage(g, "juesezbk.png", tmpX-48, tmpY-105, 0);
		// The frame is drawn twice, the second copy placed right after the first and drawn with
		// transform 2, giving a two-part frame around the figure.
		menu512_7Image.drawImage(g, "juesezbk.png", menu512_7Image.getData("juesezbk.png").getWidth()+tmpX-48, tmpY-105, 2);
		
		//绘制装备
		GameObject player = (GameObject) L9Map.player_obj;
		// The player's avatar is refreshed every frame before drawing, so equipment changes show
		// on the next paint.
		L9Map.player_obj.m_anim.setAvata(player.getAvata(), false);
		L9Map.player_obj.m_anim.drawAction(g, 0, tmpX +45,
				tmpY+ 110, false, false);
		tmpX -=2;
		g.setColor(0xFFFFFF);
		
		//绘制等级
		g.setFont(L9GameUtil.fontSmall);
		g.setClip(0,0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawString("Lv"+ (int) L9Map.player_obj.lv, 351, 124, 0);
		if (GameManager.VIPTIME > 0) {
			
			// The VIP mark falls back to drawn text when image 86 isn't loaded.
			if (GameManager.gameImgs[86] != null) {
				GameManager.drawClipImage(g, GameManager.gameImgs[86], tmpX + 2,
						tmpY + 2, 0, 0, 14, 11);
			} else {
				GameManager.drawEnglish(g, tmpX + 2, tmpY + 2, "VIP");
			}
		}
	}

	public void initMenuSkill() {
		o_nInGameMenuMainTick = 10;
		tmpSkill = 0;
		int offset2 = 0;
		for (int i = m_nTempSelect2; i < Consts.MAX_SKILL_COLUMN; i++) {
			if (Consts.skillCoodinate[m_nTempSelect*Consts.MAX_SKILL_COLUMN+i] == -1) {
				offset2++;
			} else {
				// Advances the selection past the run of -1 cells that starts at m_nTempSelect2 in
				// row m_nTempSelect, so it lands on the first real skill. If every remaining cell
				// is -1, the break is never reached and the selection is left unchanged.
				m_nTempSelect2 = (byte) (m_nTempSelect2 + offset2);
				break;
			}
		}

		// A type-16 message with a zero byte, a zero byte and a zero short is sent to request
		// skill data. The wait dialog stays up until that data comes back.
		ByteBuffer skillBuffer = GameManager.createMessage(16);
		skillBuffer.writeByte(0);
		skillBuffer.writeByte(0);
		skillBuffer.writeShort(0);
		GameManager.client.sendIndexAdd(skillBuffer);
		GameManager.showWaitDialog();
		selectSkillIndex = 0;

		// 技能详解
		initStringRowsAutoFlip(Consts.skills[martix[skillselect_x][skillselect_y]].describe, 700);
		// Skill sheet names are built from JOB + 1, then an empty, "0" or "1" suffix, then the
		// file extension.
		GameManager.gameImgs[5] = L9System.getImage("skills_" + ((int) GameManager.JOB + 1)+""+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		skillfang=L9System.getImage("skills_" + ((int) GameManager.JOB + 1)+"0"+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		skillan=L9System.getImage("skills_" + ((int) GameManager.JOB + 1)+"1"+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		rmblistOffsety = 135-13;
		
		// All images load inside one try, so a failure stops every later image from loading and
		// leaves it null.
		try {
			
			add_jnjt = Image.createImage("/menu/addui/jnjt.png");
			add_jnts = Image.createImage("/menu/addui/jnts.png");
			add_tck = Image.createImage("/menu/addui/tck.png");
			add_jnzi = Image.createImage("/menu/addui/jnzi.png");
			add_jnzi2 = Image.createImage("/menu/addui/jnzi2.png");
			add_szb1 =  Image.createImage("/menu/addui/szaniu1.png");
		} catch (Exception e) {
		}

	}

	public void closeMenuSkill() {
	}

}
