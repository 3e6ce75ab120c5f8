package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{

	/**
	 * Half the space left when the font is placed in a 25px row, floored at 0. With FONT_HEIGHT 15
	 * this is (25-15)>>1 = 5. With a font taller than 25 it is 0, never negative.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET=25-L9GameUtil.FONT_HEIGHT<0?0:(25-L9GameUtil.FONT_HEIGHT)>>1;

	public static Image[] menuImg = new Image[250];


	public static byte menuTempState;// 当前显示的Menu，确定menu输入和显示的内容
	public static int menu_closed = 0;
	public static byte menuTempState2 = 0;
	public static int menuTempStateTick = 0;// Menu过渡的Tick

	public static byte m_nDialogType;//当前确认框的类型

	//升级建筑
	public static byte[] homeWindowsLv;
	public static int[] homeWindowsTime;//下次升级的时间
	public static int[] homeWindowsMaxTime;//最大的推后时间

	public void paintMenuSystem(Graphics g, int offset_x, int offset_y, int w, int h)
	{
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if ((menuTempState == 0)
			|| (menuTempState == 1)
			|| (menuTempState == 3)
			|| (menuTempState == 4))
		{
			if (menu_closed == 0)
			{
				int innerW = w - 16;
				int innerH = h - 16;
				int innerX = offset_x + 8;
				int tmpY = offset_y + 8;



				// Slides the panel in from off-screen left as menuTempStateTick counts toward 10.
				int gtoolsbar_ly = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, offset_x, 10 - menuTempStateTick);

				// A return of 1 (any tap while the dialog type is 0 or 3) is stored in
				// menu_closed. The next paint then takes the closeMenu branch instead of drawing
				// the panel.
				menu_closed = drawMenuFrame(g, menuImg[54], gtoolsbar_ly, offset_y + 25, w, h);
				gtoolsbar_ly += 10;
				int tmpH = 31;

				L9GameUtil.drawMyString(g, "城堡名称", gtoolsbar_ly + 15, tmpY + tmpH
					+ MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20, 0, 0xff00, 0);

				tmpY += 60;
				// w and h are overwritten here, so the caller's size only affects the outer frame
				// above.
				w = 295;
				h = 280;
				drawGongHuiBgFrame(g, menuImg[121], gtoolsbar_ly, tmpY, w, h);

				tmpY += 10;
				L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[0], gtoolsbar_ly + 15, tmpY, 20, 0, 0xffffff, 0);
				L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[0], gtoolsbar_ly + 90, tmpY, 20, 0, 0xffffff, 0);

				int resultid = drawJnmoButton(g, menuImg[68], "升级", gtoolsbar_ly + 210, tmpY + 15, true, 3);
				if (resultid == 1)
				{
					// Upgrade request 184 carries one byte: the building row index 0..4. It
					// matches the STRING_HOME_TYPE, homeWindowsLv and homeWindowsTime slot of the
					// same row.
					ByteBuffer msg = GameManager.createMessage(184);
					msg.writeByte(0);
					L9GameUtil.debug("城堡菜单点升级-OpList.updateHome184");
					GameManager.client.sendIndexAdd(msg);//升级
					GameManager.showWaitDialog();

					// Set after the request is queued, so the panel switches to showing remaining
					// time once the reply arrives.
					menuTempState2 = 2;//第一次显示升级后，显示剩余升级时间

				}

				// A time of 0 or less means no upgrade is running. The full max time is shown with
				// an empty bar, and no fill is drawn.
				if (homeWindowsTime[0] > 0)
				{
					// homeWindowsTime holds an absolute minute count on the same scale as
					// currentTimeMillis/60000, so the difference is the minutes left. A target
					// already passed is clamped to 0 below.
					int leaveTime = homeWindowsTime[0]-(int)(L9Device.getCurrentTimeMillis()/60000);
					if (leaveTime<0)
					{
						leaveTime = 0;
					}

					L9GameUtil.drawMyString(g, "剩余:"+ leaveTime + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					// The clip is reset before the bar images, so an earlier clip cannot cut them
					// off.
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					// The filled bar width is the elapsed share of the maximum time. With an image
					// width of 100, a max of 60 and 15 minutes left, it is 100*(60-15)/60 = 75.
					// homeWindowsMaxTime must be nonzero here. The bar stays within the image
					// width only while leaveTime is at most the max.
					GameManager.drawClipImage(g, menuImg[128], gtoolsbar_ly + 10, tmpY, 0, 0, (menuImg[128].getWidth() *(homeWindowsMaxTime[0]-leaveTime))/homeWindowsMaxTime[0], menuImg[128].getHeight());
				}
				else
				{
					L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[0] + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					// The empty bar is lowered by the font offset times 8 to line up with the
					// running case, which advances tmpY by 25 first.
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET*8, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					tmpY += 25;
				}

				tmpY += 30;
				L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[1], gtoolsbar_ly + 15, tmpY, 20, 0, 0xffffff, 0);
				L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[1], gtoolsbar_ly + 90, tmpY, 20, 0, 0xffffff, 0);
				int resultid1 = drawJnmoButton(g, menuImg[68], "升级", gtoolsbar_ly + 210, tmpY + 15, true, 3);
				if (resultid1 == 1)
				{
					ByteBuffer msg = GameManager.createMessage(184);
					msg.writeByte(1);

					L9GameUtil.debug("兵营菜单点升级-OpList.updateHome184");

					GameManager.client.sendIndexAdd(msg);//升级
					GameManager.showWaitDialog();

					menuTempState2 = 2;//第一次显示升级后，显示剩余升级时间
				}

				if (homeWindowsTime[1] > 0)
				{
					int leaveTime = homeWindowsTime[1]-(int)(L9Device.getCurrentTimeMillis()/60000);
					if (leaveTime<0)
					{
						leaveTime = 0;
					}

					L9GameUtil.drawMyString(g, "剩余:"+ leaveTime + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					GameManager.drawClipImage(g, menuImg[128], gtoolsbar_ly + 10, tmpY, 0, 0, (menuImg[128].getWidth() *(homeWindowsMaxTime[1]-leaveTime))/homeWindowsMaxTime[1], menuImg[128].getHeight());
				}
				else
				{
					L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[1] + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET*8, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					tmpY += 25;
				}

				tmpY += 30;
				L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[2], gtoolsbar_ly + 15, tmpY, 20, 0, 0xffffff, 0);
				L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[2], gtoolsbar_ly + 90, tmpY, 20, 0, 0xffffff, 0);
				int resultid2 = drawJnmoButton(g, menuImg[68], "升级", gtoolsbar_ly + 210, tmpY + 15, true, 3);
				if (resultid2 == 1)
				{
					ByteBuffer msg = GameManager.createMessage(184);
					msg.writeByte(2);

					L9GameUtil.debug("仓库点升级-OpList.updateHome184");

					GameManager.client.sendIndexAdd(msg);//升级
					GameManager.showWaitDialog();

					menuTempState2 = 2;//第一次显示升级后，显示剩余升级时间
				}

				if (homeWindowsTime[2] > 0)
				{
					int leaveTime = homeWindowsTime[2]-(int)(L9Device.getCurrentTimeMillis()/60000);
					if (leaveTime<0)
					{
						leaveTime = 0;
					}

					L9GameUtil.drawMyString(g, "剩余:"+ leaveTime + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					GameManager.drawClipImage(g, menuImg[128], gtoolsbar_ly + 10, tmpY, 0, 0, (menuImg[128].getWidth() *(homeWindowsMaxTime[2]-leaveTime))/homeWindowsMaxTime[2], menuImg[128].getHeight());
				}
				else
				{
					L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[2] + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET*8, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					tmpY += 25;
				}

				tmpY += 30;
				L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[3], gtoolsbar_ly + 15, tmpY, 20, 0, 0xffffff, 0);
				L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[3], gtoolsbar_ly + 90, tmpY, 20, 0, 0xffffff, 0);
				int resultid3 = drawJnmoButton(g, menuImg[68], "升级", gtoolsbar_ly + 210, tmpY + 15, true, 3);
				if (resultid3 == 1)
				{
					ByteBuffer msg = GameManager.createMessage(184);
					msg.writeByte(3);

					L9GameUtil.debug("铁匠菜单点升级-OpList.updateHome184");

					GameManager.client.sendIndexAdd(msg);//升级
					GameManager.showWaitDialog();

					menuTempState2 = 2;//第一次显示升级后，显示剩余升级时间
				}

				if (homeWindowsTime[3] > 0)
				{
					int leaveTime = homeWindowsTime[3]-(int)(L9Device.getCurrentTimeMillis()/60000);
					if (leaveTime<0)
					{
						leaveTime = 0;
					}

					L9GameUtil.drawMyString(g, "剩余:"+ leaveTime + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					GameManager.drawClipImage(g, menuImg[128], gtoolsbar_ly + 10, tmpY, 0, 0, (menuImg[128].getWidth() *(homeWindowsMaxTime[3]-leaveTime))/homeWindowsMaxTime[3], menuImg[128].getHeight());
				}
				else
				{
					L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[3] + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET*8, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());

					tmpY += 25;
				}

				tmpY += 30;
				L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[4], gtoolsbar_ly + 15, tmpY, 20, 0, 0xffffff, 0);
				L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[4], gtoolsbar_ly + 90, tmpY, 20, 0, 0xffffff, 0);
				int resultid4 = drawJnmoButton(g, menuImg[68], "升级", gtoolsbar_ly + 210, tmpY + 15, true, 3);
				if (resultid4 == 1)
				{
					ByteBuffer msg = GameManager.createMessage(184);
					msg.writeByte(4);

					L9GameUtil.debug("道具菜单点升级-OpList.updateHome184");

					GameManager.client.sendIndexAdd(msg);//升级
					GameManager.showWaitDialog();

					menuTempState2 = 2;//第一次显示升级后，显示剩余升级时间
				}

				if (homeWindowsTime[4] > 0)
				{
					int leaveTime = homeWindowsTime[4]-(int)(L9Device.getCurrentTimeMillis()/60000);
					if (leaveTime<0)
					{
						leaveTime = 0;
					}

					L9GameUtil.drawMyString(g, "剩余:"+ leaveTime + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());
					GameManager.drawClipImage(g, menuImg[128], gtoolsbar_ly + 10, tmpY, 0, 0, (menuImg[128].getWidth() *(homeWindowsMaxTime[4]-leaveTime))/homeWindowsMaxTime[4], menuImg[128].getHeight());
				}
				else
				{
					L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[4] + "分钟", gtoolsbar_ly + 140, tmpY, 20, 0, 0xffffff, 0);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					GameManager.drawClipImage(g, menuImg[127], gtoolsbar_ly + 10, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET*8, 0, 0, menuImg[127].getWidth(), menuImg[127].getHeight());

					tmpY += 25;
				}

				tmpY += 30;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g, "城堡资源", gtoolsbar_ly + 15, tmpY, 20, 0, 0xff00, 0);
				tmpY += 20;
				L9GameUtil.drawMyString(g, "金属", gtoolsbar_ly + 15, tmpY, 20, 0, 0xffff00, 0);
				L9GameUtil.drawMyString(g, "" + GameManager.HOMEMONEY, gtoolsbar_ly + 50, tmpY, 20, 0, 0xffff00, 0);
				if (drawJnmoButton(g, menuImg[68], "进入", gtoolsbar_ly + 210, tmpY - 10, true, 3) == 1)
				{
					// Request 158 with the int 36 is sent when the resource row's button is
					// pressed. Like the upgrades, it waits on a dialog for the reply.
					ByteBuffer msg = GameManager.createMessage(158);
					msg.writeInt(36);
					System.out.println("OpList.enterPlusGame158--------------------");
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();

				}

			}
			else
			{
				closeMenu();
				System.out.println("tttttttttttttttttttttttttttttttttttt");
			}
		}
		// The dialog is drawn after the panel so it lies on top. This happens even on the frame
		// where the menu closes.
		if ((menuTempState == 0)
			|| (menuTempState == 1)
			|| (menuTempState == 3)
			|| (menuTempState == 4))
		{

			drawDialog(g);
		}

	}

	public void drawMenuFrame(Graphics g, int x, int y, int w, int h)
	{
		// The frame is drawn as three 1px nested outlines from outer to inner, then a tiled bottom
		// strip and the corner pieces.
		fillAlphaBg(g, x, y, w, h, 0);

		int color_0 = 0xDE6B5A;
		int color_1 = 0xFFA552;
		int color_2 = 0x5A1818;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(color_2);
		g.drawRect(x, y, w - 1, h - 1);
		g.setColor(color_1);
		g.drawRect(x + 1, y + 1, w - 1 - 2, h - 1 - 2);
		g.setColor(color_0);
		g.drawRect(x + 2, y + 2, w - 1 - 4, h - 1 - 4);

		// Whole tiles fill the bottom edge, then the remainder is drawn clipped. With w=100 and a
		// tile width of 30, that gives 3 tiles and a 10px piece.
		int tileCount = w / menuImg[6].getWidth();
		for (int q = 0; q < tileCount; q++)
		{
			g.drawImage(menuImg[6], q * menuImg[6].getWidth() + x, y + h - menuImg[6].getHeight(), Graphics.TOP | Graphics.LEFT);
		}

		GameManager.drawClipImage(g, menuImg[6], x + tileCount * menuImg[6].getWidth(), y + h - menuImg[6].getHeight(), 0, 0, w - (tileCount * menuImg[6].getWidth()), menuImg[6].getHeight());
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(menuImg[7], x, y, Graphics.TOP | Graphics.LEFT);
		// Transform 2 mirrors the corner image horizontally, so one image serves both the left and
		// right corners.
		L9Device.drawRegion(g, menuImg[7], 0, 0, menuImg[7].getWidth(), menuImg[7].getHeight(), 2, x + w - menuImg[7].getWidth(), y, Graphics.TOP | Graphics.LEFT);

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(menuImg[8], x, y + h - menuImg[8].getHeight(), Graphics.TOP | Graphics.LEFT);
		L9Device.drawRegion(g, menuImg[8], 0, 0, menuImg[8].getWidth(), menuImg[8].getHeight(), 2, x + w - menuImg[8].getWidth(), y + h - menuImg[8].getHeight(), Graphics.TOP | Graphics.LEFT);

	}

	public int drawMenuFrame(Graphics g, Image img, int x, int y, int w, int h)
	{
		int returnId = 0;
		g.setColor(0xAA000000);
		g.fillRect(x, y, w, h);
		// Only dialog types 0 and 3 let a tap anywhere on screen count as a close. Other types
		// return 0.
		if ((m_nDialogType == 0) || (m_nDialogType == 3))
		{
			System.out.println("Menu.drawMenuFrame()");
			if (GameManager.is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT))
			{
				System.out.println("Menu.drawMenuFramesssssssssssssssss()");
				returnId = 1;
			}
		}
		return returnId;

	}
	public static int drawTitleMenuFrame(Graphics g, Image img, int x, int y, int w, int h)
	{

		drawbg(g, img, x, y, w, h);

		drawTitle(g, x + 4, y + 4, w - 8);
		g.drawImage(menuImg[196], x , y, 0);

		// The close button straddles the right edge, offset by half its width plus 7. Its result
		// is what the caller receives.
		return drawJnmoButton(g, menuImg[57], null, x + w - menuImg[57].getWidth() / 2 + 7, y - 4, true, 2);
	}
	public static void drawTitle(Graphics g,int x,int y,int w)
	{
		// The wide path needs room for both end caps. Narrower titles use the else branch.
		if(w>=menuImg[150].getWidth()*2)
		{
		int titlew=5;
		g.drawImage(menuImg[150],x,y,0);
		// The middle is filled with 5px strips cut from the cap's right edge. With w=100 and a cap
		// width of 30, that gives (100-60)/5 = 8 strips, from x+30 to x+70.
		int num=(w-menuImg[150].getWidth()*2)/titlew;
		// One extra strip is added when w is not a multiple of 5. Any overrun is covered by the
		// mirrored right cap drawn last.
		boolean yu=(w%titlew==0)?true:false;

		for(int i=0;i<num+(yu?0:1);i++)
		{
			g.drawRegion(menuImg[150],menuImg[150].getWidth()-titlew,0,titlew,menuImg[150].getHeight(),0,menuImg[150].getWidth()+i*titlew+x,y,0);

		}
		g.drawRegion(menuImg[150],0,0,menuImg[150].getWidth(),menuImg[150].getHeight(),2,x+w-menuImg[150].getWidth(),y,0);
		}
		else
		{
			// For narrow titles, two w/2 slices taken from column 60 of the image are placed side
			// by side, the second mirrored.
			g.drawRegion(menuImg[150],60,0,w/2,menuImg[150].getHeight(),0,x+2,y,0);
			g.drawRegion(menuImg[150],60,0,w/2,menuImg[150].getHeight(),2,x+2+w/2,y,0);
		}
	}

	/**
	 * Same tiling as the static drawTitle, but for any image and without the narrow-width
	 * fallback. It assumes w is at least twice the image width.
	 */
	public void drawTitle(Graphics g, Image img, int x, int y, int w)
	{
		int titlew = 5;
		g.drawImage(img, x, y, 0);
		int num = (w - img.getWidth() * 2) / titlew;
		boolean yu = (w % titlew == 0) ? true : false;

		for (int i = 0; i < num + (yu ? 0 : 1); i++)
		{
			g.drawRegion(img, img.getWidth() - titlew, 0, titlew, img.getHeight(), 0, i * titlew + x + img.getWidth(), y, 0);

		}
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 2, x + w - img.getWidth(), y, 0);
	}

	public static int drawMenuTitleFrameWord(Graphics g, Image img, int x, int y, int w, int h, String title)
	{
		drawTitleMenuFrame(g, img, x, y, w, h);
		g.setFont(L9GameUtil.font2);
		// The title uses font2, and font1 is restored afterwards so later text keeps the default
		// font.
		drawStrCenter(g, title, x, y+4, w, 0xeecc00);
		g.setFont(L9GameUtil.font1);

		// The frame and close button are drawn again by drawTitleMenuFrame above. This second
		// call's result is what gets returned.
		return drawJnmoButton(g, menuImg[57], null, x + w - menuImg[57].getWidth() / 2 + 7, y - 4, true, 2);
	}

	/**
	 * Same layout as drawMenuTitleFrameWord, minus the close button, so nothing here reports a
	 * tap.
	 */
	public static void drawMenuTitleFrameWordWithNoClose(Graphics g, Image img, int x, int y, int w, int h, String title)
	{
		drawbg(g, img, x , y , w , h );
		drawTitle(g, x + 4, y + 4, w - 8);
		g.drawImage(menuImg[196], x , y, 0);
		g.setFont(L9GameUtil.font2);
		drawStrCenter(g, title, x, y+4, w, 0xeecc00);
		g.setFont(L9GameUtil.font1);
	}


}
