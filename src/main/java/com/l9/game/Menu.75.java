package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	/**
	 * Vertical offset that centres one line of text in a 25-pixel title bar. The ternary binds
	 * loosest, so a font taller than 25 gives 0. With FONT_HEIGHT 15 it is (25-15)>>1 = 5.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25-L9GameUtil.FONT_HEIGHT<0?0:(25-L9GameUtil.FONT_HEIGHT)>>1;
	public static UiListFrame tempListFrame;
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;
	public static byte m_nTempSelect;
	public static byte m_nDialogState;
	
	public static byte queryConsignationJob;       //-1 - 不限
	public static byte queryConsignationGradeIIType;//-1 - 不限
	public static byte queryConsignationIntensifyNum;//-1 - 不限
	public static byte queryConsignationQuality;   //-1 - 不限
	public static byte queryConsignationBeginLv;   //0 - 不限
	public static byte queryConsignationEndLv;     //0 - 不限
	/** 搜索结果  可翻页  1 ~ 
	 */
	public static short queryConsignationCurrentPage; 
	String name = "饰品";
	
	/**
	 * Per-frame input handler for the consignment shop. menuTempState picks the screen: 0 is the
	 * shop with its own list, 1 is the search form and 2 is the search results. menuTempState2
	 * picks where focus sits inside that screen.
	 */
	public void updateMenuConsignation() {
		// Counts down to 0 and drives the slide-in offset used in paintMenuConsignation.
		if(menuTempStateTick>0) {
			menuTempStateTick--;
		}
		if(menuTempState == 0) {//搜索商品/我的寄卖/
			//m_nTempSelect 0 搜索商品 1 我的寄卖
			if(menuTempState2==0) {
				if(GameManager.is_keyPressed(2)) {
					// Focus only moves into the list when it holds items, so an empty list cannot
					// take the cursor.
					if(!tempListFrame.isNullList())
						menuTempState2=1;
				}else if(GameManager.is_keyPressed(4))
					m_nTempSelect = 0;
				else if(GameManager.is_keyPressed(8))
					m_nTempSelect = 1;
				if(GameManager.is_keyCommandOk()) {
					if(m_nTempSelect == 0){
						//搜索商品
						menuTempState = 1;
					}else if(m_nTempSelect == 1) {
						//我的寄卖
						changeInGameMenuState(46);
					}
				}else if(GameManager.is_keyCommandCancel())
					closeMenu();
			}else if(menuTempState2==1) {
				int oldselect = tempListFrame.getUIFrameSelectIdx();
				int change = tempListFrame.updateUIFrame();
				int select = tempListFrame.getUIFrameSelectIdx();
				// The list reported -1 but the selection did not move, so the cursor ran past the
				// first row. Focus goes back up to the two top buttons.
				if(change == -1 && oldselect == select) {
					menuTempState2 = 0;
					m_nTempSelect = 0;
				}
				if(GameManager.is_keyCommandOk()) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if(bag != null) {
						String str[]={"购买","查看详情"};
						createSelectDialog(str, 30+L9GameUtil.FONT_WIDTH*4);
						menuTempState2 = 2;
					}
				}else if(GameManager.is_keyCommandCancel())
					closeMenu();
			}else if(menuTempState2==2) {
				// A dialog state of 0 means the dialog has closed. Only then is the chosen option
				// read. Any other option simply returns focus to the list.
				if(getDialogState() == 0) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if(getDialogSelect() == 0) {
						//购买
						ByteBuffer msg = GameManager.createMessage (51);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd (msg);
						GameManager.showWaitDialog();
						menuTempState2 = 1;
					}else if(getDialogSelect() == 1) {
						//查看详情
						ByteBuffer msg = GameManager.createMessage (22);
						// The detail request is a type byte (2 here) followed by the item id.
						msg.writeByte(2);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd (msg);
						GameManager.showWaitDialog();
						menuTempState2 = 1;
					}else {
						menuTempState2=1;
					}
				}
			}
		}else if(menuTempState == 1) {//搜索框
			//m_nTempSelect  0-5  6.搜索
			if(menuTempState2==0){
				if(GameManager.is_keyPressed(2)){
					// The highest index is length+1. Indices 0-5 are the filter rows and the index
					// after the last row is the search button checked below, so this bound must
					// grow with STRING_MENU_CONSIGNATION.
					if (m_nTempSelect < Consts.STRING_MENU_CONSIGNATION.length-1+2)
						m_nTempSelect++;
				}else if(GameManager.is_keyPressed(1)){
					if (m_nTempSelect > 0)
						m_nTempSelect--;
				}else if(GameManager.is_keyPressed(4)){
					if(m_nTempSelect == 0){
						queryConsignationJob--;
						if(queryConsignationJob < -1) queryConsignationJob = 2;
					}else if(m_nTempSelect == 1){
						queryConsignationGradeIIType--;
						if(queryConsignationGradeIIType < 0) queryConsignationGradeIIType = (byte) (Consts.STRING_EQUIP_POSITION_NAME.length-1);
					}else if(m_nTempSelect == 2){
						queryConsignationIntensifyNum--;
						// The enhancement filter clamps at -1 (no limit) and 15 instead of
						// wrapping.
						if(queryConsignationIntensifyNum < -1) queryConsignationIntensifyNum = -1;
					}else if(m_nTempSelect == 3){
						queryConsignationQuality--;
						if(queryConsignationQuality < -1) queryConsignationQuality = 3;
					}else if(m_nTempSelect == 4){
						queryConsignationBeginLv--;
						if(queryConsignationBeginLv < 0) queryConsignationBeginLv = 0;
					}else if(m_nTempSelect == 5){
						queryConsignationEndLv--;
						if(queryConsignationEndLv < 0) queryConsignationEndLv = 0;
						// Lowering the end level drags the begin level down with it, so that begin
						// <= end always holds after this key.
						if(queryConsignationBeginLv >queryConsignationEndLv)
							queryConsignationBeginLv= queryConsignationEndLv;
						
					}
				}else if(GameManager.is_keyPressed(8)){
					if(m_nTempSelect == 0){
						queryConsignationJob++;
						if(queryConsignationJob > 3) queryConsignationJob = -1;
					}else if(m_nTempSelect == 1){
						queryConsignationGradeIIType++;
						if(queryConsignationGradeIIType > Consts.STRING_EQUIP_POSITION_NAME.length-1) queryConsignationGradeIIType = -1;
					}else if(m_nTempSelect == 2){
						queryConsignationIntensifyNum++;
						if(queryConsignationIntensifyNum > 15) queryConsignationIntensifyNum = 15;
					}else if(m_nTempSelect == 3){
						queryConsignationQuality++;
						if(queryConsignationQuality > 3) queryConsignationQuality = -1;
					}else if(m_nTempSelect == 4){
						queryConsignationBeginLv++;
						if(queryConsignationBeginLv > 40) queryConsignationBeginLv = 40;
						// Raising the begin level pushes the end level up with it, keeping begin
						// <= end. Both levels stay in 0..40.
						if(queryConsignationEndLv < queryConsignationBeginLv) queryConsignationEndLv = queryConsignationBeginLv;
					}else if(m_nTempSelect == 5){
						queryConsignationEndLv++;
						if(queryConsignationEndLv > 40) queryConsignationEndLv = 40;
					}
				}
				
				if(GameManager.is_keyCommandOk()){
					if(m_nTempSelect == 6){
						// The old results are cleared before the new request, so they are not
						// shown while waiting for the reply.
						tempListFrame.reset();
						ByteBuffer msg = GameManager.createMessage (50);
						msg.writeByte(queryConsignationJob);       //-1 - 不限
						msg.writeByte(queryConsignationGradeIIType);//-1 - 不限
						msg.writeByte(queryConsignationIntensifyNum);//-1 - 不限
						msg.writeByte(queryConsignationQuality);   //-1 - 不限
						msg.writeByte(queryConsignationBeginLv);   //0 - 不限
						msg.writeByte(queryConsignationEndLv);     //0 - 不限
						msg.writeByte(queryConsignationCurrentPage);//当前页
						
						GameManager.client.sendIndexAdd (msg);
						GameManager.showWaitDialog();
						
						//进入搜索结果界面
						menuTempState = 2;
						menuTempState2 = 0;
						m_nTempSelect = 0;
								
					}
					
				} else if(GameManager.is_keyCommandCancel()){
					menuTempState = 0;menuTempState2 = 0;m_nTempSelect = 0;
				}
			}
		}else if(menuTempState == 2) {//搜索列表
			//m_nTempSelect  0 上页 1下页 
			if(menuTempState2==0) {
				int oldselect = tempListFrame.getUIFrameSelectIdx();
				int change = tempListFrame.updateUIFrame();
				int select = tempListFrame.getUIFrameSelectIdx();
				// The list reported 1 but the selection did not move, so the cursor ran past the
				// last row. Focus drops to the page buttons below the list.
				if(change == 1 && oldselect == select) {
					menuTempState2 = 1;
					m_nTempSelect = 0;
				}
				if(GameManager.is_keyCommandOk()) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if(bag != null) {
						String str[]={"购买","查看详情"};
						createSelectDialog(str, 30+L9GameUtil.FONT_WIDTH*4);
						menuTempState2 = 2;
					}
				}else if(GameManager.is_keyCommandCancel()) {
					// Leaving the results resets paging, so the next search starts again from page
					// 1.
					menuTempState = 1; menuTempState2 = 0; m_nTempSelect = 0;queryConsignationCurrentPage = 1;
				}
			}else if(menuTempState2==1){
				if(GameManager.is_keyPressed(1)){
					// As above, the cursor returns to the list only if it has entries.
					if(!tempListFrame.isNullList())
					menuTempState2 = 0;
				}else if(GameManager.is_keyPressed(4)){
					m_nTempSelect = 0;						
				}else if(GameManager.is_keyPressed(8)){
					m_nTempSelect = 1;						
				}
				if(GameManager.is_keyCommandOk()){
					if(m_nTempSelect == 0){//上页
						L9GameUtil.debug("上一页 ");			
						// Page 1 has no previous page. State 3 holds until the info dialog closes
						// and then returns focus to the page buttons.
						if(queryConsignationCurrentPage <= 1){
							createInfoDialog("已经是第一页了");
							menuTempState2 = 3;
						}else{
							ByteBuffer msg = GameManager.createMessage (50);
							msg.writeByte(queryConsignationJob);       //-1 - 不限
							msg.writeByte(queryConsignationGradeIIType);//-1 - 不限
							msg.writeByte(queryConsignationIntensifyNum);//-1 - 不限
							msg.writeByte(queryConsignationQuality);   //-1 - 不限
							msg.writeByte(queryConsignationBeginLv);   //0 - 不限
							msg.writeByte(queryConsignationEndLv);     //0 - 不限
							// This asks the server for the adjacent page.
							// queryConsignationCurrentPage itself is not changed here.
							msg.writeByte(queryConsignationCurrentPage-1);//上一页
							GameManager.client.sendIndexAdd (msg);
							GameManager.showWaitDialog();
						}
						
					}else if(m_nTempSelect == 1){		//下页
						L9GameUtil.debug("下一页 ");			
							ByteBuffer msg = GameManager.createMessage (50);
							msg.writeByte(queryConsignationJob);       //-1 - 不限
							msg.writeByte(queryConsignationGradeIIType);//-1 - 不限
							msg.writeByte(queryConsignationIntensifyNum);//-1 - 不限
							msg.writeByte(queryConsignationQuality);   //-1 - 不限
							msg.writeByte(queryConsignationBeginLv);   //0 - 不限
							msg.writeByte(queryConsignationEndLv);     //0 - 不限
							msg.writeByte(queryConsignationCurrentPage+1);//下一页
							GameManager.client.sendIndexAdd (msg);
							GameManager.showWaitDialog();
						
					}
				}else if(GameManager.is_keyCommandCancel()){
					menuTempState = 1; menuTempState2 = 0; m_nTempSelect = 0;queryConsignationCurrentPage = 1;
				} 
			}else if(menuTempState2==2) {
				if(getDialogState() == 0) {
					Bag bag = tempListFrame.getUIFrameSelectBag();
					if(getDialogSelect() == 0) {
						//购买
						ByteBuffer msg = GameManager.createMessage (51);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd (msg);
						GameManager.showWaitDialog();
						menuTempState2 = 1;
					}else if(getDialogSelect() == 1) {
						//查看详情
						ByteBuffer msg = GameManager.createMessage (22);
						msg.writeByte(2);
						msg.writeInt(bag.id);
						GameManager.client.sendIndexAdd (msg);
						GameManager.showWaitDialog();
						menuTempState2 = 1;
					}
					else {
						menuTempState2=1;
					}
				}
			}else if(menuTempState2==3){
				// The dialog state reads 0 once the info dialog has been dismissed.
				if(m_nDialogState == 0){
					menuTempState2 = 1;
				}
			}
		}	
	}
	/**
	 * Draws the screen chosen by menuTempState. The layout uses 25-pixel rows and 33-pixel section
	 * steps inside a 240x320 frame.
	 */
	public void paintMenuConsignation(Graphics g) {
		int w = 240;
		int h = 320;
		// Centres the 240x320 frame. On a 240x320 screen x and y are both 0.
		int x = (Consts.SCREEN_WIDTH-w)>>1;
		int y = (Consts.SCREEN_HEIGHT-h)>>1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// The frame slides in over 10 ticks, and 10-menuTempStateTick is its progress.
		y = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_HEIGHT,y,10-menuTempStateTick);
		drawMenuFrame(g,x,y,w,h);
		x += 8;y += 8;
		w = 224;
		h = 25;
		fillAlphaBgWithLine(g, x, y, w, h, 1, 0);
		if(menuTempState==0) {
			g.setColor(0xffffff);
			String name = "寄卖商店";
			g.drawString(name, x+112, y+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);
			y += 33;
			
			drawMenuButton4(g,x+56,y,Graphics.HCENTER,"搜索商品",menuTempState2==0&&m_nTempSelect==0);
			drawMenuButton4(g,x+168,y,Graphics.HCENTER,"我的寄卖",menuTempState2==0&&m_nTempSelect==1);
			
			y += 33;
			// the list fills the rest of the 320-pixel frame
			int listsize = (320-y)/25;
			h = listsize*25;
			if(!tempListFrame.isNullList())
				tempListFrame.paintUIFrame(g, x,y,w,h,menuTempState2==1);
			else{
				// "No items" is drawn only after the list has finished loading, so nothing shows
				// while the request is pending.
				if(tempListFrame.initFinish()){
					g.setColor(0xffffff);
			    	g.drawString("没有物品", x+112, y+((h)>>1)-L9GameUtil.FONT_HEIGHT,Graphics.TOP|Graphics.HCENTER);
				}
			}
			y += h+8;

			
			drawDialog(g);
		}else if(menuTempState==1) {
			g.setColor(0xffffff);
			String name = "搜索商品";
			g.drawString(name, x+112, y+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);
			y += 33;
			{
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[0], x+10, y,20,0,0xffffff,0);
				String str = "不限";
				// -1 means no limit. Any other value indexes the name table.
				if(queryConsignationJob>=0)
					str = Consts.STRING_JOB[queryConsignationJob];
				L9GameUtil.drawMyString(g, str, x+w-60, y, 17,0,0xffffff,0);
				
				if(m_nTempSelect == 0){
					// The arrows shift 0-2 pixels with the main tick to give a pulsing hint that
					// left and right change the value.
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 25;
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[1], x+10, y,20,0,0xffffff,0);
				str = "不限";
				if(queryConsignationGradeIIType>=0)
					str = Consts.STRING_EQUIP_POSITION_NAME[queryConsignationGradeIIType];
				L9GameUtil.drawMyString(g,str, x+w-60, y, 17,0,0xffffff,0);
				if(m_nTempSelect == 1){
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 25;
				
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[2], x+10, y,20,0,0xffffff,0);
				str = "不限";
				if(queryConsignationIntensifyNum>=0)
					str = "+"+queryConsignationIntensifyNum;
				L9GameUtil.drawMyString(g,str, x+w-60, y, 17,0,0xffffff,0);
				if(m_nTempSelect == 2){
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 25;
				
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[3], x+10, y,20,0,0xffffff,0);
				str = "不限";
				if(queryConsignationQuality>=0)
					str = Consts.STRING_MENU_QUALITY[queryConsignationQuality];
				L9GameUtil.drawMyString(g,str, x+w-60, y, 17,0,0xffffff,0);
				if(m_nTempSelect == 3){
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 25;
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[4], x+10, y,20,0,0xffffff,0);
				str = "不限";
				// For levels 0 means no limit, so only positive values are shown.
				if(queryConsignationBeginLv>0)
					str = queryConsignationBeginLv+"级";
				
				L9GameUtil.drawMyString(g,str, x+w-60, y, 17,0,0xffffff,0);
				if(m_nTempSelect == 4){
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 25;
				g.setColor(0xffffff);g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g,Consts.STRING_MENU_CONSIGNATION[5], x+10, y,20,0,0xffffff,0);
				str = "不限";
				if(queryConsignationEndLv>0)
					str = queryConsignationEndLv+"级";
				L9GameUtil.drawMyString(g,str, x+w-60, y, 17,0,0xffffff,0);
				if(m_nTempSelect == 5){
					GameManager.drawArrow(g, x+w-60-40-(GameManager.m_nMainTick%3), y+13,6,0,0xffffff);
					GameManager.drawArrow(g, x+w-60+40+(GameManager.m_nMainTick%3), y+13,2,0,0xffffff);
					GameManager.drawHand(g, x-5, y+10,true);
				}
				
				y += 35;
				drawMenuButton4(g,x+112,y,Graphics.HCENTER,"开始搜索",m_nTempSelect==6);
				
			}
			
		}else if(menuTempState==2) {
			g.setColor(0xffffff);
			String name = "搜索结果";
			g.drawString(name, x+112, y+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);
			y += 33;
			
			// the list leaves room for the page buttons below it
			int listsize = (320-y-33)/25;
			h = listsize*25;
			if(!tempListFrame.isNullList())
				tempListFrame.paintUIFrame(g, x,y,w,h,menuTempState2==0);
			else{
				if(tempListFrame.initFinish()){
					g.setColor(0xffffff);
			    	g.drawString("没有物品", x+112, y+((h)>>1)-L9GameUtil.FONT_HEIGHT,Graphics.TOP|Graphics.HCENTER);
				}
			}
			y += h+8;
			drawMenuButton2(g,x+56-10,y,Graphics.HCENTER,"上页",menuTempState2==1&&m_nTempSelect==0);
			drawMenuButton2(g,x+168+10,y,Graphics.HCENTER,"下页",menuTempState2==1&&m_nTempSelect==1);
			
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
    		L9GameUtil.drawMyString(g,"第"+queryConsignationCurrentPage+"页",x+112, y, 17,0,0xffffff,0);
    		drawDialog(g);
		}
		
	}
}
