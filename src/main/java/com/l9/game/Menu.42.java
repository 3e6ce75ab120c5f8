package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu 
{
	public static Image[] menuImg = new Image[250];
	
	public static UiListFrame tempListFrame = null;
	public static byte menuTempState = 0;
	
	public static byte menuTempState2 = 0;
	
	public static boolean isMenuStateCanChange;
	public static byte m_nTempSelect = 0;
	public static byte m_nTempSelect2 = 0;
    public static int selectSkillIndex = 0;
    
    
	private static int alp;
	private static int maxNum;
	private static int init_angle;
	private static int deltaAngle;
	private static int radi;
	
	public static short XUNLIANPRICE;//训练位价格
	public static byte XUNLIANWEI;//训练位
	public static byte MaxXUNLIANWEI;//训练位

 public static int m_nSkillDrawBeginX;
 public static int m_nSkillDrawBeginY;
 public int skillIdSelect;//点击某一个技能
 public static boolean bShowShortCut;//显示快捷栏

	int[][] martix;
	int skillselect_x = 0,skillselect_y = 0;

	private String drawString;
	
	public mImage menu512Image;//装备相关
	public mImage menu512_2Image;//技能相关
	public mImage menu512_12Image;//label提示相关
	
	
	/**
	 * Dims the whole screen, draws the selected skill at (x,y), then places up to 4 shortcut slots
	 * around it.
	 */
	public void drawShortCutforSkill(Graphics g, int x, int y)
    {
		g.setColor(0xaa000000);
		g.fillRect(0,0,Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		 g.drawImage(GameManager.gameImgs[133],x-80,y-80,0);
		 
		 g.drawRegion(GameManager.gameImgs[5],0,Consts.skills[martix[skillselect_x][skillselect_y]].imageId%20*52+0,52,52,0,x-26,y-26,0);
        for(int i = 0;i<(maxNum>4?4:maxNum) ;i++)
        {
       	 if(i>=4)
       		 init_angle=90;
       	 else
       		 init_angle=70;
       	Image image66 = GameManager.gameImgs[113];
         // Each slot sits on a circle of radius radi around (x,y), starting at init_angle-alp and
         // stepping deltaAngle per slot. The slot image is centred on that point.
         GameManager.drawClipImage(g, image66, x-GameManager.gameImgs[113].getWidth()/2+MathFP.cos((init_angle-alp)+deltaAngle*i , radi), y-GameManager.gameImgs[113].getHeight()/2-MathFP.sin((init_angle-alp)+deltaAngle*i , radi), 0, 0,GameManager.gameImgs[113].getWidth(), GameManager.gameImgs[113].getHeight());
         GameManager.drawHandyTool(g, x-GameManager.gameImgs[113].getWidth()/2+MathFP.cos((init_angle-alp)+deltaAngle*i , radi), y-GameManager.gameImgs[113].getHeight()/2-MathFP.sin((init_angle-alp)+deltaAngle*i , radi),i);
         
         if(GameManager.is_pointerPressAndReleased(x-GameManager.gameImgs[113].getWidth()/2+MathFP.cos((init_angle-alp)+deltaAngle*i , radi), y-GameManager.gameImgs[113].getHeight()/2-MathFP.sin((init_angle-alp)+deltaAngle*i , radi), GameManager.gameImgs[113].getWidth(), GameManager.gameImgs[113].getHeight())) 
         {
			System.out.println("选择了第" + i + "快捷栏");	
			// Tapping a slot binds skillIdSelect to it and closes the wheel.
			GameManager.setHandyTool(i, 1, skillIdSelect, true);
			bShowShortCut=false;
         }
        }
    }
	
	public  boolean bPressedInShortCut(Graphics g, int x, int y) 
	{
		boolean bRet=false;
		// Returns true for a press in the ring between the inner 135px box and the outer 300px
		// box, or when nothing on screen is pressed. A press inside the inner box, or elsewhere on
		// screen, returns false.
		if(GameManager.is_pointerPressed(x-70, y-70, 135, 135)) 
		{
			System.err.println("111111" );
		}
		else 
		if(GameManager.is_pointerPressed(x-155, y-155, 300, 300)) 
		{
			System.err.println("22222222" );
			bRet=true;
		}
		else
		if(GameManager.is_pointerPressed(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {System.err.println("33333");}
		else 
			bRet=true;
		
		return bRet;
	}
  
	
	
	
	
	public void drawSkillLabel(Graphics g,int a ,int b)
	{
		
 		//训练
		drawHorizonBar_jnmo(g,menu512_12Image, "sx_jnxiaohao.png", a, b+5);
		
		// jinengxunlianzi.png stacks 4 labels vertically, and each quarter of its height is drawn
		// on its own.
		menu512_2Image.drawRegion(g,"jinengxunlianzi.png", 0, 0, menu512_2Image.getData("jinengxunlianzi.png").getWidth(), menu512_2Image.getData("jinengxunlianzi.png").getHeight() / 4, 0, a+10, b+15, 0); //"熟练度"三个字
		
		int temmm ;
					// A positive updateMoney shows the gold icon and the cost. Otherwise the
					// greyed label and updateDummy are shown.
					if(Consts.skills[martix[skillselect_x][skillselect_y]].updateMoney >0)
					{
						menu512Image.drawRegion(g	,"jinbi.png", 0 , 24 ,24 ,24 , 0, a+10+
								menu512_2Image.getData("jinengxunlianzi.png").getWidth()+	menu512_2Image.getData("shuzhidi2.png").getWidth()-100  , b+15  , 0);
						temmm = Consts.skills[martix[skillselect_x][skillselect_y]].updateMoney;
					}
					else
					{
						//灰色熟练度
						menu512_2Image.drawRegion(g,"jinengxunlianzi.png", 0, menu512_2Image.getData("jinengxunlianzi.png").getHeight() / 4
								,menu512_2Image.getData("jinengxunlianzi.png").getWidth(),
								menu512_2Image.getData("jinengxunlianzi.png").getHeight()/4 , 0, a+10+
								menu512_2Image.getData("jinengxunlianzi.png").getWidth()+	menu512_2Image.getData("shuzhidi2.png").getWidth()-100  , b+15 , 0); 
						temmm = Consts.skills[martix[skillselect_x][skillselect_y]].updateDummy;  
					}
					
					drawHorizonBar_jnmo(g, menu512_12Image, "sx_shuzidi.png", a+10+  //熟练度小方格
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*2+menu512_2Image.getData("shuzhidi2.png").getWidth())-100,
							b+16, 100);
					
					GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 12+3,a+10+
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*2+menu512_2Image.getData("shuzhidi2.png").getWidth())+4-50 ,	
								b+16, "" + temmm, 0); //数字
					
					menu512_2Image.drawRegion(g, "jinengxunlianzi.png", 0, menu512_2Image.getData("jinengxunlianzi.png").getHeight()
							*2/4, menu512_2Image.getData("jinengxunlianzi.png").getWidth(), menu512_2Image.getData("jinengxunlianzi.png").getHeight()/4  , 0,  
							menu512_2Image.getData("jinengxunlianzi.png").getWidth()*2-100+menu512_2Image.getData("shuzhidi2.png").getWidth()*2+
							a+10,  b+15 , 0);
					
					drawHorizonBar_jnmo(g, this.menu512_12Image, "sx_shuzidi.png", a+10+
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*3+menu512_2Image.getData("shuzhidi2.png").getWidth()*2)-100, b+16, 100);
					GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 12+3, a+10+
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*3+ menu512_2Image.getData("shuzhidi2.png").getWidth()*2)+4-50, b+16, "" +
								 Consts.skills[martix[skillselect_x][skillselect_y]].skillPoint, 0);
					
					//技能点
					menu512_2Image.drawRegion(g, "jinengxunlianzi.png",0,menu512_2Image.getData("jinengxunlianzi.png").getHeight()
							*3/4, menu512_2Image.getData("jinengxunlianzi.png").getWidth(), menu512_2Image.getData("jinengxunlianzi.png").getHeight()/4  , 0,  
							a+menu512_2Image.getData("jinengxunlianzi.png").getWidth()*3+menu512_2Image.getData("shuzhidi2.png").getWidth()*3, b+15, 0);
				
					drawHorizonBar_jnmo(g, this.menu512_12Image, "sx_shuzidi.png", a+10+
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*4+menu512_2Image.getData("shuzhidi2.png").getWidth()*3)
									, b+16, 100);
					GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 12+3, a+10+50+
							(menu512_2Image.getData("jinengxunlianzi.png").getWidth()*4
									+menu512_2Image .getData("shuzhidi2.png").getWidth()*3)+4, b+16, "" + GameManager.m_nSkillPoint, 0); //技能点后面的数字
		
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

    	g.setColor(0xFFFFFF);
		g.drawString("训练位: " + XUNLIANWEI+"/"+MaxXUNLIANWEI, a+360, 226,0);
		g.drawString("新增训练位"+XUNLIANPRICE+"钻", a+500, 226,0);

		// The request is sent only when the button reports 1. The wait dialog is shown until the
		// reply arrives.
		if(menu512Image.drawJnmoButton(g, "jia.png", "", a+690, 220,true, 2)==1)
		{
			ByteBuffer buffer = GameManager.createMessage(16);
			buffer.writeByte(3);
			buffer.writeByte(0);
			buffer.writeShort(0);
			GameManager.client.sendIndexAdd(buffer);
			GameManager.showWaitDialog();
		}

		}
		
		public static void drawString(Graphics g,String s,int x,int y)
		{
			for(int n=0;n<s.length();n++)
			{
				// This draws the text vertically, one character per line, spaced by the font
				// height minus 5. The first character lands one line above y.
				g.drawSubstring(s, n, 1, x,y+(n-1)*(L9GameUtil.font1.getHeight()-5), 0);
			}
		}
		

	
	int rmblistOffsety;
	public void drawSkillList(Graphics g, int x, int y, int w, int h)
	{
		int skillOldNum = Consts.skillCoodinate_0.length;
		
		x += 30;
		int tempoffsety = 0;
		int cow = 6;
		int rol = 2;
		int spw = 20;//间隔
		int sph = 20;//间隔
		
		// Clip to exactly 6 columns by 2 rows of cells, so scrolled rows outside the window are
		// hidden.
		GameManager.setGlobalClip(g,x,y+45, (menuImg[77].getWidth()+spw)*cow, (menuImg[77].getHeight()+sph)*rol);
		
		g.setClip(x,y+45, (menuImg[77].getWidth()+spw)*cow, (menuImg[77].getHeight()+sph)*rol);
		
		int index = 0;
		// k counts grid cells, including -1 gaps, while index counts only real skills. Gaps still
		// advance the row, but they do not consume an entry in Consts.skills.
		for(int k = 0; k < skillOldNum; k ++)
		{
			if(k > 0)
			{
				if(k%cow==0)
				{
					tempoffsety += menuImg[77].getHeight()+sph;
				}
			}
			if(Consts.skillCoodinate_0[k] == -1)
			{
				continue;
			}
			
			if(GameManager.gameImgs[5] == null){
				GameManager.gameImgs[5] = L9System.getImage("skills_"
						+ (GameManager.JOB + 1) + Consts.IMAGE_FILE_SUFFIX,
						Consts.isResourcePacked, 0, 0, false);
			}
			// (k!=0?k%cow:k) is the same as k%cow, the column. Icons sit in a vertical strip of
			// 52px cells, with imageId%20 choosing the cell.
			g.drawRegion(GameManager.gameImgs[5],0,Consts.skills[index].imageId%20*52+0,52,52,0,(k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x+10,rmblistOffsety + tempoffsety +10,0);
			
			boolean canUpdate = true;
			if(Consts.skills[index].pre > 0){
				// pre%100 is a skill id that must be mapped to a sort index before indexing
				// Consts.skills. Unlearned prerequisites below prelv block selection.
				int sort = Consts.skills[index].pre%100;
				Skill tempSkill = Consts.skills[Consts.skillsIdToSortId[sort]];
				if(tempSkill.level < Consts.skills[index].prelv){
					canUpdate = false;
				}
			}
			
			int skillid = drawJnmoButton(g, menuImg[77], null, (k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x, rmblistOffsety + tempoffsety);//技能训练
			if(skillid == 1)
			{
				// The shortcut wheel reads skillIdSelect when it assigns a slot. It is recorded on
				// every tap, even when the skill is locked.
				skillIdSelect = Consts.skills[index].imageId%20;
				if(canUpdate == true)
				{
					g.drawRegion(menuImg[95],0,0,51,51,0,(k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x+10,rmblistOffsety + tempoffsety +10,0);
					
					selectSkillIndex = index;
					initStringRowsAutoFlip(Consts.skills[index].describe, 220);
				}
			}
			if(Consts.skills[index].level>0)
			{
				g.drawImage(menuImg[106],(k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x +menuImg[77].getWidth()-20,rmblistOffsety + tempoffsety+menuImg[77].getHeight()-20,0);//等级
				g.drawString(Consts.skills[index].level+"", (k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x +menuImg[77].getWidth()-12,rmblistOffsety + tempoffsety+menuImg[77].getHeight()-18,0);
			}
			else
			{
				g.drawRegion(menuImg[95],51,0,51,51,0,(k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+x+10,rmblistOffsety + tempoffsety +10,0);
			}
			
			if(selectSkillIndex == index)
			{
				drawGuangBiao_skill(g, (k!=0?k%cow:k)*(menuImg[77].getWidth()+spw)+(x+1),rmblistOffsety+ tempoffsety+1);//选择光标
			}
			index++;
		}
		
		
		// This is the lowest scroll offset. The grid may move up by every row past the 2 visible
		// ones, and the limit is never raised above 122. For example, 20 cells at 6 per row give
		// 20/6=3, then (3-2+1)=2 row heights below 122.
		int maxoffsety = 122 - ((skillOldNum/cow - rol +1)*(menuImg[77].getHeight()+sph)>0?(skillOldNum/cow - rol +1)*(menuImg[77].getHeight()+sph):0);
		int dis = GameManager.is_pointerScrollY(x, y + 15, (menuImg[77].getWidth()+spw)*cow,Consts.SCREEN_HEIGHT);
		if(dis !=0)
		{
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(x, y + 15, (menuImg[77].getWidth()+spw)*cow,Consts.SCREEN_HEIGHT);
		if(dis !=0)
		{
			rmblistOffsety+=dis;
		}
		// Keep rmblistOffsety within [maxoffsety, 122] after drag and fling are added.
		if(rmblistOffsety < maxoffsety)
		{
			rmblistOffsety = maxoffsety;
		}
		if(rmblistOffsety > 122)
		{
			rmblistOffsety = 122;
		}
		
		
		
		// The global clip must be released here after being set at the top of this method.
		GameManager.cleanGlobalClip(g);
	}

	public void drawSkills(Graphics g, int x, int y, int w, int h)
	{
		final int Yinterval = 64;//间隔
		final int Xinterval = 64;
		// The target puts the selected row at the vertical centre of the area. For example, h=200,
		// y=0 and row 2 give 88 - 128 = -40.
		int wantedY = ((h - 24) >> 1) + y - m_nTempSelect * Yinterval;
		// Each frame moves the draw origin halfway toward its target, so the grid glides rather
		// than jumps. For example, origin 0 and target 100 give 50, 75, 87 and so on over later
		// frames.
		m_nSkillDrawBeginY = (m_nSkillDrawBeginY + wantedY) >> 1;
		int wantedX = ((w - 24) >> 1) + x - m_nTempSelect2 * Xinterval;
		m_nSkillDrawBeginX = (m_nSkillDrawBeginX + wantedX) >> 1;
		int beginX = m_nSkillDrawBeginX;
		int beginY = m_nSkillDrawBeginY;
		
		for(int i = 0; i < Consts.MAX_SKILL_ROW; i ++)
		{
			for(int j = 0; j < Consts.MAX_SKILL_COLUMN; j ++)
			{
				// Reset the clip for each cell, because drawSkillWithFrame narrows it with
				// clipRect. Without the reset, later cells would draw inside the previous cell's
				// clip.
				g.setClip(x, y, w, h);
				int offset = Consts.MAX_SKILL_COLUMN * i + j;
				int frameIndex = Consts.skillCoodinate[offset];
				
				if (frameIndex != -1)
				{
					Skill skill = Consts.skills[frameIndex];
					
					boolean canUpdate = true;
					if(skill.pre > 0)
					{
						// Here sort is already a sort index. The neighbour checks compare it
						// against skillCoodinate entries.
						int sort = Consts.skillsIdToSortId[skill.pre%100];
						Skill tempSkill = Consts.skills[sort];
						if(tempSkill.level < skill.prelv)
						{
							canUpdate = false;
						}
						
						
						 if(canUpdate == false)
						 {
							 g.setColor(88, 92, 92);
				         }
						 else
						 {
							 g.setColor(226, 233, 29);
						 }
						int tmp = offset - Consts.MAX_SKILL_COLUMN;
						// Draw a connector toward the neighbour above, left or right when that
						// neighbour holds the prerequisite. The colour set above marks whether the
						// prerequisite is met.
						if(tmp >= 0 && Consts.skillCoodinate[tmp] == sort)
						{
							drawBoldLine(g,beginX + 12,beginY - 1,beginX + 12,beginY - 40);
						}
						
						tmp = offset - 1;
						if(tmp >= 0 && Consts.skillCoodinate[tmp] == sort)
						{
							drawBoldLine(g,beginX - 1,beginY + 12,beginX - 40,beginY + 12);
						}
						
						tmp = offset + 1;
						if(tmp >= 0 && Consts.skillCoodinate[tmp] == sort)
						{
							drawBoldLine(g,beginX + 24,beginY + 12, beginX + 24 + 40,beginY + 12);
						}
	
					}
					drawSkillWithFrame(g, frameIndex, Consts.skills[frameIndex].imageId, beginX, beginY,canUpdate);
					
					if(getDialogState() == 0 && GameManager.is_pointerPressed(beginX,beginY,24,24))
					{
						isMenuStateCanChange = false;
						// The first tap on a cell only selects it. A second tap on the already
						// selected cell simulates the confirm key.
						if((m_nTempSelect2 == (byte)j) && (m_nTempSelect == (byte)i))
						{
							GameManager.key_simulate_g_press(1048576);
						}
						else
						{
							m_nTempSelect2 = (byte)j;
							m_nTempSelect = (byte)i;
						}
					}
				}				
				
				
				beginX += Xinterval;
			}
			
			beginY += Yinterval;
			beginX = m_nSkillDrawBeginX;
		}
		
		// The hand cursor follows the smoothed origin, so it moves together with the grid.
		if(isMenuStateCanChange == false)
		{
			drawHand(g, m_nSkillDrawBeginX + m_nTempSelect2 * Xinterval - 12, m_nSkillDrawBeginY + m_nTempSelect * Yinterval + 12,true);
		}		
	}

	public void drawBoldLine(Graphics g, int x, int y, int tx, int ty)
	{
		g.drawLine(x,y,tx,ty);
		
		// Thickens the line by drawing a copy offset one pixel perpendicular to it, or diagonally
		// when the line is sloped.
		if(x == tx)
		{
			g.drawLine(x + 1,y,tx + 1,ty);
		}
		else if(y == ty)
		{
			g.drawLine(x,y + 1,tx,ty + 1);
		}
		else
		{
			g.drawLine(x + 1, y - 1,tx + 1,ty - 1);
		}
	}
	public void drawInput(Graphics g, int x, int y, int w)
	{
		int num = w/menuImg[203].getWidth();
		// Tiles menuImg[203] across width w, cropping the last tile to the remainder. For example,
		// w=100 with 30px tiles gives 3 full tiles plus one 10px tile.
		boolean yu = w%menuImg[203].getWidth()==0?true:false;
		for(int i = 0; i < num + (yu?0:1) ; i++)
		{
			if(i==0)
				g.drawImage(menuImg[203],x,y,0);
			else if(i == num + (yu?0:1) -1)
			{
				g.drawRegion(menuImg[203],0,0,w%menuImg[203].getWidth(),menuImg[203].getHeight(),
						0,i*menuImg[203].getWidth()+x,y,0);
			}else
			{
				g.drawImage(menuImg[203], i*menuImg[203].getWidth()+x, y, 0);
			}
		}
	}
	
	public void drawSkillWithFrame(Graphics g, int skillId, int imageId, int x, int y,boolean canUpdate)
	{
		g.setColor(0x000000);
		g.drawRect(x, y, 24, 24);
		
		g.setColor(0xffffff);
		g.drawRect(x + 1, y + 1, 22, 22);
		
		int innerX = x + 2;
		int innerY = y + 2;
		
		if(canUpdate == true)
		{					
			g.setColor(216, 200, 160);
		}
		else
		{
			g.setColor(157, 8, 13);
		}
		g.fillRect(innerX, innerY, 20, 20);
		
		innerX += 2;
		innerY += 2;
		
		// clipRect intersects with the current clip, so the icon stays inside both the cell area
		// and the 16x16 inner box.
		g.clipRect(innerX, innerY, 16, 16);
		
		GameManager.drawOneSkill(g, innerX, innerY, imageId);
		
		// A level of 0 still draws its glyph. Only negative levels skip it.
		if(Consts.skills[skillId].level >= 0)
		{
			innerX += 11;
			innerY += 9;
			
			g.clipRect(innerX, innerY, 5, 7);

			// The level image is a row of 5px-wide glyphs. Shifting it left by 5*level under a 5x7
			// clip shows the glyph for that level. For example, level 3 shifts it by 15px.
			g.drawImage(GameManager.gameImgs[6], innerX - 5 * Consts.skills[skillId].level, innerY, 20);
		}			
	}
	
	public static void initMenuTeam()
	{
		// tempListFrame must already be set, because reset is called on it without a null check.
		tempListFrame.reset();
		updateTeamListFrameView();
		
		m_nTempSelect = 0;
	menuTempState = 0;
	menuTempState2 = 0;
}

public void closeMenuTeam()
{
         // tempListFrame must already be set, because reset is called on it without a null check.
         tempListFrame.reset();

	m_nTempSelect = 0;
	
         GameManager.TEMP_BAR_SELECT = 0;
}
	
}
