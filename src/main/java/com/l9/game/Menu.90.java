package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	String name = "饰品";
	int pk_ofx;
	int pk_tick;
    /**
     * This centres one text line in the 25-pixel title bar. For a 12-pixel font it is (25-12)>>1 =
     * 6, and it is 0 when the font is taller than the bar.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET =  (((25)-L9GameUtil.FONT_HEIGHT)<0)?0:(((25)-L9GameUtil.FONT_HEIGHT)>>1);

    public static Image[] menuImg = new Image[250];
    
	public static int menu_close_worldMap = 0;

    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public void initMenuRandomForge()
    {
    	// Slot 0 must already hold a frame before this call. Here it lays out the whole item pack,
    	// with 4 and 6 passed as the grid size.
    	tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
    }
    
    public void closeMenuRandomForge()
    {
    	resetTempItemFrame();
    }
    
    public static byte 	menuTempState;
    public static int	menuTempStateTick;
    public static byte 	m_nTempSelect;
    public static byte 	n_nInGameMenuMainTick;
    public static int 	pkbgeginIndex;
    public void updateMenuRandomForge()
    {
    	switch (menuTempState) {
		case 0:
			{
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
				tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
				if (oldidx != idx)
				{
					initItemDescription(tempItemFrame[0].getItemUIFrameSelectBag(), null);
				}
				
				if (GameManager.is_keyCommandOk())
				{
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					// Only a slot holding an item (id 0 or more) with gradeIType 0 opens the forge
					// options.
					if (bag.id >= 0) {
						if (bag.gradeIType == 0) {
							createSelectDialog(new String[]{"精炼","物品详情","精炼说明"},(L9GameUtil.FONT_WIDTH<<2)+30);
							changeTempState(1);
						}
					}
				}
				else if (GameManager.is_keyCommandCancel())
				{
					closeMenu();
				}
			}
			break;
		case 1:
			{
				// The choice is read once the dialog reports state 0. A selection of -1 means it
				// was cancelled and the menu returns to browsing.
				if (getDialogState() == 0)
				{
					if (getDialogSelect() != -1)
					{
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						// Options 0 and 1 send a request and return to state 0 while the wait
						// dialog is shown. Option 2 goes to state 2 until the info dialog closes.
						if (m_nDialogReturnSelect == 0) {
							ByteBuffer msg = GameManager.createMessage(169);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						}
						else if (m_nDialogReturnSelect == 1)
						{
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						}
						else if (m_nDialogReturnSelect == 2)
						{
							createInfoDialog("精炼系统将把您装备的[C:F68E55]附加属性[/C]进行一定范围内的[C:F68E55]随机的改变[/C]，[C:F68E55]附加属性[/C]的数值可能增加也可能减少，完全看您的手气，精练需要消费[C:F68E55]钻石[/C]或者[C:F68E55]礼券[/C]（1钻石等于10礼券），优先消费[C:F68E55]礼券[/C]，[C:F68E55]礼券[/C]不够则将消费[C:F68E55]钻石[/C]。");
							menuTempState = 2;
						}
					}
					else
					{
						changeTempState(0);
					}
				}
			}
			break;
		case 2:
			{
				if (getDialogState() == 0)
				{
					changeTempState(0);
				}
			}
			break;

		default:
			break;
		}
    }
    public void paintMenuRandomForge(Graphics g)
    {
    	int w = 240;
    	int h = 320;
    	int x = (Consts.SCREEN_WIDTH-w) >> 1;
		int y = (Consts.SCREEN_HEIGHT-h) >> 1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawMenuFrame(g, x, y, w, h);
		
		int tmpX = x+8;
		int tmpY = y+8;
		int tmpW = (w-16);
		int tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH,1,0);
		
		g.setColor(0xffffff);
		String name = "精炼装备";
		g.drawString(name, tmpX+112, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER|Graphics.TOP);
		
		if (tempItemFrame[0].initFinish())
		{
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			tmpY += 33;
			Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
			if (bag != null)
			{
				// The forge price rises by 10 for every 10 levels. Level 0 to 9 costs 10, and
				// level 25 costs 30.
				int price = (bag.lv/10+1)*10;

        		drawItemMenuDefaultView(g, x, tmpY, w, true, 3, price);
			}
			
			if (menuTempState != 0)
			{
				drawDialog(g);
			}
		}
    }

    public void initMenuPkBegin()
    {
    	m_nTempSelect = 0;
        menuTempStateTick = 0;
        // The image is loaded only if the slot is empty, and closeMenuPkBegin clears it again.
        if(menuImg[45] == null)menuImg[45] = L9System.getImage("pkfight"+Consts.IMAGE_FILE_SUFFIX,Consts.isResourcePacked,0,0,false);
        pk_ofx = 0;
        pk_tick = 0;
        menuTempState = 0;
        try{
		    if (menu512_16Image == null) {
		    	menu512_16Image = new mImage(Image.createImage("menu/newui/512_16.png"),
				                "/menu/newui/512_16.json");
		    }
        }catch(Exception e)
        {

        }
    } 
    public void closeMenuPkBegin()
    {
    	menuImg[45]=null;
    }

    public void updateMenuPkBegin()
    {
    	// Index 2 never times out. Indexes 1, 3 and 4 close the menu after 102 update ticks, and
    	// other values do nothing.
    	if(pkbgeginIndex ==2)
    	{
    		
    	}else if(pkbgeginIndex == 1 || pkbgeginIndex ==3 || pkbgeginIndex ==4){
    		menuTempStateTick++;
    		 if (menuTempStateTick > 102) closeMenu();
    	}
    }
    
    public static int worldOffset_x;
    public static int worldOffset_y;
    public static int subworldOffset_x;
    public static int subworldOffset_y;
	public static Image worldAreaMapImg;
	public static byte areaMapId;
	public static short worldAreaMapId[];
	public static short worldAreaMapIconX[];
	public static short worldAreaMapIconY[];
	public static byte worldAreaMapIcon[];
	public static String worldAreaMapIconName[];
    
	public static short worldAreaMapSelectId;
	public static String worldAreaMapSelectName;
    public static short worldAreaMapWidth;
    public static short worldAreaMapHeight;
	public void paintMenuWorldMapForAndroid(Graphics g)
	{
		int w = 640;
	    int h = 390;
		int x = (Consts.SCREEN_WIDTH-w) >> 1;
		int y = ((Consts.SCREEN_HEIGHT-h) >> 1)-20;
		int i1, j;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// The frame slides in from the left edge as n_nInGameMenuMainTick counts toward 10.
		x = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, x, 10-n_nInGameMenuMainTick);
		{
			menu_close_worldMap = drawTitleMenuFrame(g, menuImg[54], x, y, w, h);
		}
		// Everything after the frame needs the area map image. Until it arrives, only the frame
		// and its close button are drawn.
		if (worldAreaMapImg == null) {
			return;
		}
		int ww = w - 16;
		int tmpX = x+8;
		int tmpY = y+8;
		g.setColor(0xffffff);
		String name = "世界地图";
		// States 0 to 4 show the area view, so the title becomes the selected area name, or "---"
		// when none is picked.
		if (menuTempState <= 4)
		{
			if (worldAreaMapSelectName != null)
			{
				name = worldAreaMapSelectName;
			}
			else {
				name = "---";
			}
		}
	    int roundColor=0;
	    int insideColor=0xEECC00;
	    g.setFont(L9GameUtil.font2);
	    L9GameUtil.drawMyString(g, name, tmpX+312, tmpY+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17, roundColor,insideColor, 1);
	    g.setFont(L9GameUtil.font1);
	    tmpY+=33;

		tmpY+=3;
		int world_w = 624;
		int world_h = 300;
		int sx;
		tmpX = x+8;
		sx = tmpX;
		int sy, dis_x, dis_y;
		sy = tmpY;
		GameManager.setGlobalClip(g, sx, sy, world_w, world_h);
		g.setClip(sx, sy, world_w, world_h);
		
		if (menuTempState <= 4)
		{
			
			tmpX = x+((w-worldAreaMapImg.getWidth())>>1);
			

			if (worldAreaMapImg != null)
			{
				g.drawImage(worldAreaMapImg, tmpX+subworldOffset_x, tmpY+subworldOffset_y, 20);
			}
			
			g.setColor(0xffffff);
			g.drawRect(tmpX, tmpY, worldAreaMapWidth, worldAreaMapHeight);
			
			{

				if (worldAreaMapId != null) {
					if (worldAreaMapId.length>0)
					{
						for (i1 = 0; i1 < worldAreaMapId.length; i1++) {
							short mapId = worldAreaMapId[i1];
							int iconX = worldAreaMapIconX[i1];
							int iconY = worldAreaMapIconY[i1];
							int iconImg = worldAreaMapIcon[i1];
							// Icon codes start at 1. Normal icons are read from menuImg[39 + code
							// - 1] and selected ones from menuImg[50 + code - 1], so code 1 uses
							// slots 39 and 50.
							Image img = menuImg[39+iconImg-1];
							
							// The selected area skips its normal icon and is drawn once below with
							// the highlighted image, shifted by one pixel.
							if (worldAreaMapSelectId != mapId)
							{
								g.drawImage(img, tmpX+iconX+subworldOffset_x, tmpY+iconY+subworldOffset_y, 20);
							}
							
							if (GameManager.is_pointerPressAndReleased(tmpX+iconX+subworldOffset_x, tmpY+iconY+subworldOffset_y, img.getWidth(), img.getHeight()))
							{
								img = menuImg[50+iconImg-1];
								worldAreaMapSelectId = mapId;
								worldAreaMapSelectName = worldAreaMapIconName[i1];
								g.drawImage(img, tmpX+iconX+subworldOffset_x+1, tmpY+iconY+subworldOffset_y+1, 20);
							}
							if (worldAreaMapSelectId == mapId)
							{
								img = menuImg[50+iconImg-1];
								g.drawImage(img, tmpX+iconX+subworldOffset_x+1, tmpY+iconY+subworldOffset_y+1, 20);
							}
						}
					}
					else {
						System.out.println("xxxx");
					}
				}
			}
			
			
			// Scroll and fling deltas for the same axis are both added within one frame, so a
			// gesture that reports both moves the map by their sum.
			dis_x = GameManager.is_pointerScrollX(tmpX, tmpY, world_w, world_h);
			if (dis_x != 0)
			{
				subworldOffset_x += dis_x;
			}
			dis_x = GameManager.is_pointerFlingX(tmpX, tmpY, world_w, world_h);
			if (dis_x != 0)
			{
				subworldOffset_x += dis_x;
			}
			
			dis_y = GameManager.is_pointerScrollY(tmpX, tmpY, world_w, world_h);
			if (dis_y != 0)
			{
				subworldOffset_y += dis_y;
			}
			dis_y = GameManager.is_pointerFlingY(tmpX, tmpY, world_w, world_h);
			if (dis_y != 0)
			{
				subworldOffset_y += dis_y;
			}

			
			// Clamping keeps the map image covering the viewport. The offset may not go past the
			// viewport's top-left, nor so far negative that the image's right or bottom edge shows
			// inside world_w by world_h. Only the last rule applied wins, so an image smaller than
			// the viewport is pinned to world_w minus its width.
			if (subworldOffset_x > sx-tmpX)
			{
				subworldOffset_x = sx-tmpX;
			}
			if (subworldOffset_y > sy-tmpY)
			{
				subworldOffset_y = sy-tmpY;
			}
			if (subworldOffset_x < world_w-worldAreaMapImg.getWidth())
			{
				subworldOffset_x = world_w-worldAreaMapImg.getWidth();
			}
			if (subworldOffset_y < world_h-worldAreaMapImg.getHeight())
			{
				subworldOffset_y = world_h-worldAreaMapImg.getHeight();
			}
			
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			{
				int worldMap = drawJnmoButton(g, menuImg[68], "世界地图", tmpX, tmpY+world_h+5, true, 3);
				if (worldMap == 1) {
					// Pressing the world map button moves to state 4 and resets the world scroll
					// to its origin before the server reply arrives.
					menuTempState = 4;
					menuTempStateTick = 0;
					GameManager.showWaitDialog();
					worldOffset_x = 0;
					worldOffset_y = 0;
				}
				// Path finding and quick jump appear only after an area icon has been chosen,
				// which means worldAreaMapSelectId is 0 or more.
				if (worldAreaMapSelectId >= 0)
				{
					int zd = drawJnmoButton(g,menuImg[68], "自动寻路", tmpX+100, tmpY+world_h+5, true, 3);
					if (zd == 1) {
						// Path finding to the map the player is already on only shows a notice.
						// State 2 then waits for that dialog.
						if (worldAreaMapSelectId == L9Map.m_nMapId) {
							createInfoDialog("已在目标地图，不需要寻路");
							menuTempState = 2;
						}
						else
						{
							GameManager.beginSearchRoad(worldAreaMapSelectId, -1);
							menuTempState = 0;
						}
					}
					int ks = drawJnmoButton(g,menuImg[68], "快速跳转", tmpX+200, tmpY+world_h+5, true, 3);
					if (ks == 1) {
						ByteBuffer msg = GameManager.createMessage(119);
						msg.writeShort(worldAreaMapSelectId);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 0;
					}
				}
			}
		}
		else
		if (menuTempState == 5)
		{
			tmpX = x+((w-worldAreaMapImg.getWidth())>>1);
			

			if (worldAreaMapImg != null)
			{
				g.drawImage(worldAreaMapImg, tmpX, tmpY, 20);
			}
			
			g.setColor(0xffffff);
			int smallW = 206;
			int smallH = 113;
			// m_nTempSelect indexes a 3x3 grid row by row: column is select%3, row is select/3.
			// For select 5 the target corner is (2*206, 1*113) = (412, 113) from the map origin.
			int toX = tmpX+((m_nTempSelect%3)*smallW);
			int toY = tmpY+((m_nTempSelect/3)*smallH);
			// Steps are scaled by 1000 so the six-tick animation keeps precision in integer math.
			// For toX-tmpX = 412, changeOffX = 68666, and at tick 6 the offset is 6*68666/1000 =
			// 411.
			int changeOffX = ((toX-tmpX) * 1000 / 6);
			int changeOffY = ((toY-tmpY) * 1000 / 6);
			int changeOffW = ((worldAreaMapWidth-smallW) * 1000 / 6);
			int changeOffH = ((worldAreaMapHeight-smallH) * 1000 / 6);
			
			// As the tick goes from 0 to 6 the rectangle shrinks from the whole map to the
			// selected cell. At tick 0 it spans worldAreaMapWidth by worldAreaMapHeight; at tick 6
			// it is smallW by smallH at the cell corner.
			g.drawRect(tmpX+menuTempStateTick * changeOffX/1000,
					tmpY+menuTempStateTick * changeOffY/1000,
					smallW+(6-menuTempStateTick) * changeOffW/1000,
					smallH+(6-menuTempStateTick) * changeOffH/1000);
		}
		else
		if (menuTempState == 6 || menuTempState == 7 || menuTempState == 9)
		{
			tmpX = x+((w-worldAreaMapImg.getWidth())>>1);
			

			if (worldAreaMapImg != null)
			{
				g.drawImage(worldAreaMapImg, worldOffset_x+tmpX, worldOffset_y+tmpY, 20);
			}
			
			g.setColor(0xffffff);
			int smallW = 206;
			int smallH = 112;
			int toX = tmpX;
			int toY = tmpY;
			// the world map is split into a 3x3 grid of areas
			for (i1 = 0; i1 < 3; i1++) {
				for (j = 0; j < 3; j++) {
					if (GameManager.is_pointerPressAndReleased(worldOffset_x+toX+(i1*smallW), worldOffset_y+toY+(j*smallH), smallW, smallH))
					{
						subworldOffset_x = 0;
						subworldOffset_y = 0;
						
						g.drawRect(worldOffset_x+toX+(i1*smallW), worldOffset_y+toY+(j*smallH), smallW, smallH);
						
						if (i1 == 0 && j == 0)
						{
							m_nTempSelect = 0;
						}
						else
						if (i1 == 0 && j == 1)
						{
							m_nTempSelect = 3;
						}
						else
						if (i1 == 0 && j == 2)
						{
							m_nTempSelect = 6;
						}
						else
						if (i1 == 1 && j == 0)
						{
							m_nTempSelect = 1;
						}
						else
						if (i1 == 1 && j == 1)
						{
							m_nTempSelect = 4;
						}
						else
						if (i1 == 1 && j == 2)
						{
							m_nTempSelect = 7;
						}
						else
						if (i1 == 2 && j == 0)
						{
							m_nTempSelect = 2;
						}
						else
						if (i1 == 2 && j == 1)
						{
							m_nTempSelect = 5;
						}
						else
						if (i1 == 2 && j == 2)
						{
							m_nTempSelect = 8;
						}
						
						int mapId = m_nTempSelect;
						// If the tapped area is already loaded, no request goes out and the state
						// moves straight to 7. Otherwise message 85 asks for the area and the
						// state waits in 9.
						if (areaMapId == mapId)
						{
							menuTempState = 7;
							menuTempStateTick = 0;
						}
						else
						{
							ByteBuffer msg = GameManager.createMessage(85);
							msg.writeByte(mapId);
							GameManager.client.sendIndexAdd(msg);
							menuTempState = 9;
						}
						GameManager.showWaitDialog();
					}
				}
			}
			
			dis_x = GameManager.is_pointerScrollX(tmpX, tmpY, world_w, world_h);
			if (dis_x != 0)
			{
				worldOffset_x += dis_x;
			}
			dis_x = GameManager.is_pointerFlingX(tmpX, tmpY, world_w, world_h);
			if (dis_x != 0)
			{
				worldOffset_x += dis_x;
			}
			
			dis_y = GameManager.is_pointerScrollY(tmpX, tmpY, world_w, world_h);
			if (dis_y != 0)
			{
				worldOffset_y += dis_y;
			}
			dis_y = GameManager.is_pointerFlingY(tmpX, tmpY, world_w, world_h);
			if (dis_y != 0)
			{
				worldOffset_y += dis_y;
			}

			
			if (worldOffset_x > sx-tmpX)
			{
				worldOffset_x = sx-tmpX;
			}
			if (worldOffset_y > sy-tmpY)
			{
				worldOffset_y = sy-tmpY;
			}
			if (worldOffset_x < world_w-worldAreaMapImg.getWidth())
			{
				worldOffset_x = world_w-worldAreaMapImg.getWidth();
			}
			if (worldOffset_y < world_h-worldAreaMapImg.getHeight())
			{
				worldOffset_y = world_h-worldAreaMapImg.getHeight();
			}
		}
		else
		if (menuTempState == 8)
		{
			tmpX = x+((w-worldAreaMapImg.getWidth())>>1);

			g.setColor(0xffffff);
			int smallW = 206;
			int smallH = 113;
			int toX = tmpX+((m_nTempSelect%3)*smallW);
			int toY = tmpY+((m_nTempSelect/3)*smallH);
			int changeOffX = ((toX-tmpX) * 1000 / 6);
			int changeOffY = ((toY-tmpY) * 1000 / 6);
			int changeOffW = ((worldAreaMapWidth-smallW) * 1000 / 6);
			int changeOffH = ((worldAreaMapHeight-smallH) * 1000 / 6);
			
			// This is the same six-tick animation as state 5, but without the map image
			// underneath.
			g.drawRect(tmpX+menuTempStateTick * changeOffX/1000,
					tmpY+menuTempStateTick * changeOffY/1000,
					smallW+(6-menuTempStateTick) * changeOffW/1000,
					smallH+(6-menuTempStateTick) * changeOffH/1000);
		}

		if (menuTempState != 0)
		{
			drawDialog(g);
		}
		
		GameManager.cleanGlobalClip(g);
		
		// The close flag is checked after drawing so that this frame finishes before the menu is
		// torn down.
		if (menu_close_worldMap == 1) {
			closeMenu();
		}
	}
	
	public mImage menu512_16Image;
	public static int m_nDialogReturnSelect;

}
