package com.l9.game;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	/**
	 * Vertical offset that centres one line of text in a 25-pixel bar. With a 16-pixel font this
	 * is (25-16)>>1 = 4; a font taller than 25 gives 0, not a negative offset.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0 : ((25 - L9GameUtil.FONT_HEIGHT) >> 1);
	
	public static Image[] menuImg = new Image[250]; //非战斗菜单UI用图
	
	
	public static int temp_cdl_x = 0, temp_cdl_y = 0;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3]; //临时frame，几个物品队列复用
	

	public static byte menuTempState, menuTempState2;
	public static int menuTempStateTick;
	public static boolean isMenuStateCanChange;
	public static byte  m_nTempSelect;

	public static byte[] rmbShopId;
	public static String[] rmbShopName;
	public static byte viewShopId, viewShopMoneyType;
	
	public static byte chatType;

	public static byte MSGLIST_INSCREEN; //屏幕中一次能显示多少条message，多了就滚屏了

	int rmblistOffsety ;
	String name = "饰品";//显示在menuFrame上的名字
	public static boolean showEquipDetail = false;
	
	public void drawRmbList(Graphics g, UiItemFrame res, int x , int y ,int w, int h , boolean test){
		boolean bpressed = false;
		int num = res.MAX_SIZE; //物品数量
		int tmpX = x +200;
		int tmpY = y ;
		int clip_h = 0; //当前行的纵向偏移
		int startX = tmpX; //记录起始绘制点
		int spw = 5, sph = 5; //物品间距
		int row = 2 , col = 3 ;//显示的行列数，为已知量
		// The same rectangle goes to the global clip and to g, so the grid stays confined while
		// drawItem and drawColorString paint; cleanGlobalClip at the end of the method releases
		// it.
		GameManager.setGlobalClip(g, startX, tmpY-5, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*row, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*col+5);
		g.setClip(startX, tmpY-5, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*row, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*col+5);
		g.fillRect(startX, tmpY, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*row, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*col);
		// Draws every slot, visible or not; the clip hides rows scrolled out of the area. It reads
		// res.bag[k] for every k below MAX_SIZE, so each of those slots must hold an item.
		for(int k = 0 ; k < num ; k++){		
			g.setColor(0xff0000);
			// The ternary on k gives the same column as k%row, since 0%row is 0 as well.
			g.fillRect((k != 0 ? k%row : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+startX , rmblistOffsety+clip_h, menu512_8Image.getData("sd_djgedi.png").getWidth(), menu512_8Image.getData("sd_djgedi.png").getHeight());//框
			
			// Here the column is taken modulo col, but most other calls in this loop use row, so
			// buttons and the rest of a cell only line up while row and col match.
			drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", "sss="+k, startX+(k != 0 ? k%col : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+clip_h);
			drawItemFrame(g, menuImg[61], startX+10+(k != 0 ? k%col : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+clip_h+7,menuImg[61].getHeight(), menuImg[61].getHeight(), false, true);
			if (GameManager.is_pointerPressAndReleased(startX+10 + (k != 0 ? k%row : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+clip_h+7, menuImg[61].getHeight(), menuImg[61].getHeight())){
				System.out.println("选择了："+res.bag[k].itemName);
				Bag bag = res.bag[k];				
				menuTempState = 20;//显示物品描述
				// bpressed makes sure only the first pressed cell in a frame sets the description
				// and its position.
				if(!bpressed){
					bpressed = true;
					initItemDescription(bag, null);
					// Places the description box 240 pixels left of the cell; if that falls off
					// the left edge, it is pinned at x = 10.
					temp_cdl_x = (k!=0? k%row: k)*menu512_8Image.getData("sd_djgedi.png").getWidth()+startX+10 - 240;//描述框的x
					if(temp_cdl_x < 0){
						temp_cdl_x = 10;
					}
					temp_cdl_y = rmblistOffsety+clip_h+20+7;//描述框的y
						// If a 255-pixel-tall box would run past the bottom of the screen, it is
						// moved up above the cell.
						if(temp_cdl_y+255 > Consts.SCREEN_HEIGHT){
						temp_cdl_y -= 255;
					}
				}
			}
			// A release anywhere on screen that did not land on a cell hides the description; -1
			// in temp_cdl_x/y marks it as hidden.
			if (!bpressed){
				if(GameManager.is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)){
					temp_cdl_x = -1;
					showEquipDetail = false;
					temp_cdl_y = -1;
				}
			}
			GameManager.drawItem(g, startX+10 + (k != 0 ? k%row : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+clip_h+7, res.bag[k]);
			g.setColor(0x000000);
			GameManager.drawColorString(g, res.bag[k].getName()+" Lv "+res.bag[k].lv,(k != 0 ? k%row : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw) + startX+80,rmblistOffsety+clip_h+10, 0 ,true );
			
			GameManager.drawColorString(g, "价格  "+res.bag[k].itemPrice, startX + 20 + (k != 0 ? k%row : k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()), rmblistOffsety+clip_h+137, 0, true);
			// clip_h grows after each item whose index is a nonzero multiple of row.
			if(k%row == 0 && k>0){
				clip_h += (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph);
			}		
		}//for()	
		// Lowest scroll offset: 57 minus the height of the rows beyond the visible ones, floored
		// at 0. With 10 items in 2 per row, 3 shown rows and 150+5 per cell, (5-3+0)*155 = 310, so
		// the floor is 57-310 = -253.
		int macoffsety = 57-((num/row - col + num%row)*(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) > 0 ? (num/row - col + num%row)*(menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) : 0);
		int dis = GameManager.is_pointerScrollY(startX, tmpY+15, menu512_8Image.getData("sd_djgedi.png").getWidth()*col, Consts.SCREEN_HEIGHT);
		// Scrolling or flinging also hides any open description, because its position came from
		// the old offset.
		if (dis != 0){
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			showEquipDetail = false;
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(startX, tmpY+15, menu512_8Image.getData("sd_djgedi.png").getWidth()*row, Consts.SCREEN_HEIGHT);
		if (dis != 0){
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			showEquipDetail = false;
			rmblistOffsety += dis;
		}
		// The clamp runs after both scroll and fling so the list never goes past its first row
		// (57) or its last (macoffsety), whatever the drag distance was.
		if ( rmblistOffsety < macoffsety){
			rmblistOffsety = macoffsety;
		}
		if(rmblistOffsety > 57){
			rmblistOffsety = 57;
		}
		GameManager.cleanGlobalClip(g);
	}
	public void draw_rmb_shop_item_frame(Graphics g, Image img, int x, int y, int w, int h, int clip_x, int clip_y, int clip_w, int clip_h ){
		// The frame is built from quarter tiles of img: corners at the ends, edge pieces mirrored
		// or rotated through drawRegion transforms, and the centre piece everywhere else. w and h
		// are cut down to whole multiples of half the image size.
		for(int i = 0; i < h/(img.getHeight()/2) ; i++){
			for(int j = 0 ; j < w/(img.getWidth()/2) ; j++){
				if (i == 0 && j!=0 && j != w/(img.getWidth()/2)-1) { //第一排中间段
					// The x step uses half the image height even though columns are counted by
					// half its width, so the tiles only meet cleanly for a square img.
					GameManager.drawClipImageJnmo(g, img, x+img.getHeight()/2*j , y+img.getHeight()/2*i, img.getWidth()/2, 0, img.getWidth()/2, img.getHeight()/2, clip_x, clip_y, clip_w, clip_h);
				}else if ((i == h/(img.getHeight()/2)-1) && j!=0 && j!=w/(img.getWidth()/2)-1){ //最后一排中间段
					g.setClip(clip_x, clip_y, clip_w, clip_h);
					GameManager.drawRegion(g, img, img.getWidth()/2, 0, img.getWidth()/2, img.getHeight()/2, 3, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 20);
				}else if(i != h/(img.getHeight()/2)-1 && j==0 && i!=0){//左侧中间
					g.setClip(clip_x, clip_y, clip_w, clip_h);
					GameManager.drawRegion(g,img,img.getWidth()/2 , img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, 3, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 20);
				}else if(i != h/(img.getHeight()/2)-1 && j == w/(img.getWidth()/2)-1 && i!=0){//中间右侧边框
					GameManager.drawClipImageJnmo(g, img, x+img.getHeight()/2*j, y+img.getHeight()/2*i, img.getWidth()/2, img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, clip_x, clip_y, clip_w, clip_h);
				}else if(i==0&&j==0){//第一排左侧				
					GameManager.drawClipImageJnmo(g, img, x,y, 0, img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, clip_x, clip_y, clip_w, clip_h);
				}else if(i==0&&j==w/(img.getWidth()/2)-1){ //第一排右侧
					g.setClip(clip_x, clip_y, clip_w, clip_h);
					GameManager.drawRegion(g,img,0, img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, 5, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 20);
				}else if((i==h/(img.getHeight()/2)-1)&&j==w/(img.getWidth()/2)-1){//最后一排右侧边框
					g.setClip(clip_x, clip_y, clip_w, clip_h);
					GameManager.drawRegion(g, img, 0, img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, 3, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 20);
				}else if((i == h/(img.getHeight()/2)-1)&&j==0){//最后一排左侧
					g.setClip(clip_x, clip_y, clip_w, clip_h);
					GameManager.drawRegion(g, img, 0, img.getHeight()/2, img.getWidth()/2, img.getHeight()/2, 6, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 20);
				}else{
					GameManager.drawClipImageJnmo(g, img, x+img.getHeight()/2*j, y+img.getHeight()/2*i, 0, 0,img.getWidth()/2, img.getHeight()/2, clip_x, clip_y, clip_w, clip_h);
				}		
			}
		}
	}
	@SuppressWarnings("static-access")//商城的最底级菜单, 兑换中心
	public void initMenuCmccShop(){
	}
	
	@SuppressWarnings("static-access")
	public void closeMenuCmccShop(){
		// Puts the shop state back to zero and clears the shared item frames and the description,
		// so the next shop opens empty.
		menuTempStateTick = 0;
		viewShopId = 0;
		viewShopMoneyType = 0;
		resetTempItemFrame();
		initItemDescription(null, null);
	}
	
	public void updateMenuCmccShop(){
	}
	
	@SuppressWarnings("static-access")
	public void paintMenuCmccShop(Graphics g ){
		// Nothing is drawn until the shop lists have arrived.
		if(rmbShopId == null){
			return;
		}
		final int w = 240, h = 320;
		int x = (Consts.SCREEN_WIDTH - w) >> 1, y = (Consts.SCREEN_HEIGHT - h) >> 1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if(menuTempState2 == 0){ //选择界面
			int maxSelect = rmbShopId.length;
			int tmpW, tmpH, tmpX, tmpY, toX;
			int interval = 10;
			tmpW = w - 20;
			// Each row takes 35 pixels (a 25-pixel bar plus a 10 gap) plus the top interval; 4
			// entries give 150.
			tmpH = (maxSelect) * 35 + interval;
			tmpX = x + 10;
			tmpY = y + ((h - tmpH) >> 1);
			toX = tmpX;
			//---滑入滑出
			tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, toX, 10 - menuTempStateTick);
			//消息框
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
			
			tmpY += interval;
			tmpX += 10;
			tmpW -= 20;
			tmpH = 25;
			for(int i = 0, imax = maxSelect; i < imax; i++){
				fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 2, 0);
				
				// A first press only selects a row. A press on the row already selected sends the
				// confirm key, and isMenuStateCanChange makes the first press after a state change
				// select only, never confirm.
				if(getDialogState() == 0){	//只允许在没有Dialog的情况下选择。
					if(GameManager.is_pointerPressed(tmpX, tmpY, tmpW, tmpH)){
						if(isMenuStateCanChange){
							isMenuStateCanChange = false;
							m_nTempSelect     = (byte) i;
						}else{
							if(m_nTempSelect != i){
								m_nTempSelect = (byte) i;
							}else{
								GameManager.key_simulate_g_press(1048576);
							}
						}
					}
				}
				
				if(m_nTempSelect == i){
					fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 3, 0);
				}
				g.setColor(0xffffff);
				// rmbShopName must be at least as long as rmbShopId, since it is indexed by the
				// same row.
				g.drawString(rmbShopName[i], tmpX + 100, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);
				
				tmpY += 35;
			}
			
			GameManager.drawSoftKey(g, 0, 1, Consts.softKeyUseString);
		}else if(menuTempState2 == 1){ //查看道具界面
			//绘制道具						
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			drawMenuFrame(g, x, y, w, h);//绘制menuFrame
			
			int tmpX = x + 8, tmpY = y + 8, tmpW = 224, tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
			
			g.setColor(0xffffff);
			//绘制物品名
			String name = rmbShopName[m_nTempSelect];
			g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);//绘制物品名字
			
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			tmpY += 33;
			tmpW = w - 16;
			tmpX = x + 8;
			if(menuTempState == 2){
				GameManager.drawScrollStringFrame(g, tmpX, tmpY, tmpW, 262);
			}else {
				boolean select = true;
				Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
				if(bag != null){
					// Nothing under the item frame is drawn until its contents are ready.
					if (!tempItemFrame[0].initFinish()){
						return ;
					}
					tmpW = w - 16;
					tmpH = 102;
					tmpX = x + 8;
					tempItemFrame[0].paintItemUIFrame(g, tmpX, tmpY, tmpW, tmpH, select);
					
					tmpY += 110;
					tmpX = x + 8;
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					L9GameUtil.drawMyString(g, "道具价格:" + bag.itemPrice + "点", tmpX, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					// A negative cmccYuE means the balance is still being queried.
					L9GameUtil.drawMyString(g, "剩余点数:" + (GameManager.cmccYuE < 0 ? "查询中":(GameManager.cmccYuE + "点")), tmpX, tmpY, 20, 0, 0xffffff, 0);
					tmpY += 25;
					tmpY += 8;
					tmpX = x + 8;				
					drawItemDescription(g, tmpX, tmpY, tmpW, -1, 0);
				}
				
				if(menuTempState != 0){
					drawDialog(g);
				}
			}
		}
	}
	
	/** 绘制一个颜色框
	 * @param style 0: 带一个边框的色块, 1: 带两个边框的色块
	 */
	public void drawColorFrame(Graphics g, int x, int y, int w, int h, int color_0, int color_1, int color_2, int style){
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (style == 0){
			g.setColor(color_0);
			g.fillRect(x, y, w, h);
			g.setColor(color_1);
			g.fillRect(x + 1, y + 1, w - 2, h - 2);
		}else if( style == 1){
			g.setColor(color_0);
			g.fillRect(x, y, w, h);
			g.setColor(color_1);
			g.fillRect(x + 1, y + 1, w - 2, h - 2);
			g.setColor(color_2);
			g.fillRect(x + 2, y + 2, w - 4, h - 4);
		}
	}
	
	/** 绘制一个圆角颜色框，用作商城标题框
	 * @param style 0: 带一个边框的色块, 1: 带两个边框的色块
	 */
	public void paintShoppeMenuTitleFrame(Graphics g, int x, int y, int w, int h, int color_0, int color_1, int color_2, int style){
		// roundrectpix is worked out but every rounded corner below uses a fixed radius of 3.
		final int roundrectpix = (w / 18);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (style == 0){
			g.setColor(color_0);
			g.fillRoundRect(x, y, w, h, 3, 3);
			g.setColor(color_1);
			g.fillRoundRect(x + 1, y + 1, w - 2, h - 2, 3, 3);
		}else if( style == 1){
			g.setColor(color_0);
			g.fillRoundRect(x, y, w, h, 3, 3);
			g.setColor(color_1);
			g.fillRoundRect(x + 1, y + 1, w - 2, h - 2, 3, 3);
			g.setColor(color_2);
			g.fillRoundRect(x + 2, y + 2, w - 4, h - 4, 3, 3);
		}
	}
	
	public void paintShoppeMenuMainFrame(Graphics g, int x, int y, int w, int h, int id){
		g.setColor(0x4ae3ff);
		g.drawString("商城", w>>1, menuImg[4].getHeight() >> 1, 17);
	}
	
	public void initMenuGamblingEquip(){
	}
	public void closeMenuGamblingEquip(){
	}
	public void updateMenuGamblingEquip(){
	}
	public void paintMenuGamblingEquip(Graphics g){
	}
	public void initMenuChatRoom(){
		startDrawIndex = 0;
		selectChatWordsIdx = 0;
		isSelectWord = false;
		selectWordTick = 0;
		
		MSGLIST_INSCREEN = 10;
		GameManager.closeChatTip();
		menuTempStateTick = 10;
		chatType = 9;
		// Each image sheet is loaded only once. If loading fails, the stack trace is printed and
		// the field stays null, so the next init tries again.
		if(menu512_12Image==null){
			try{
				menu512_12Image = new mImage(Image.createImage("menu/newui/512_12.png"), "/menu/newui/512_12.json");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if(menu512Image==null){
			try{
				menu512Image = new mImage(Image.createImage("menu/newui/512_1.png"), "/menu/newui/512_1.json");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if(menu512_3Image==null){
			try{
				menu512_3Image = new mImage(Image.createImage("menu/newui/512_3.png"), "/menu/newui/512_3.json");
			}catch(Exception e){
				e.printStackTrace();
			}
		}	
		if(menu512_6Image==null){
			try{
				menu512_6Image = new mImage(Image.createImage("menu/newui/512_6.png"), "/menu/newui/512_6.json");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		if(menu512_13Image==null){
			try{
				menu512_13Image = new mImage(Image.createImage("menu/newui/512_13.png"), "/menu/newui/512_13.json");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Starting scroll position of the item grid; drawRmbList clamps it to 57 at most the first
		// time it runs.
		rmblistOffsety = 125 ;
		
	}
	public mImage menu512Image;
	public mImage menu512_3Image;
	public mImage menu512_6Image;
	public mImage menu512_8Image;
	public mImage menu512_12Image;
	public mImage menu512_13Image;
	
	public  void closeMenuChatRoom(){

	}

	public int selectChatWordsIdx = 0; //对话框的当前选择
	
	public boolean isSelectWord = false;
	
	public byte selectWordTick = 0;
	
	public int startDrawIndex;
	

}
