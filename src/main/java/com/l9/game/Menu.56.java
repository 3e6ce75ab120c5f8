package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
    /**
     * Half the slack between a 25-pixel row and the font height, clamped at 0; e.g. font height 17
     * gives (25-17)>>1 = 4, a font taller than 25 gives 0.
     */
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT < 0) ? 0 : (25 - L9GameUtil.FONT_HEIGHT >> 1);
    public mImage menu512Image;
    public mImage menu512_10Image;
    public static int client_showGold;
    public static int client_showRongyu;
    public static int menu_close_yaoqianshu = 0;
    public static UiListFrame tempListFrame;
    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    public static boolean isMenuStateCanChange;
    public static byte m_nTempSelect;
    public static byte m_nTempSelect3;
    public static byte m_nTempSelect4;
    public static String chouJiangItem;
    public static int action_yaoqianshu_id;
    public static short needCostGold;
    public static String menuTempInputString;
    private showString[] yaoqianTip;
   
    String name = "饰品";
    
    
    private int yaoqianshu_tick;
    
	private String drawString;
    public mImage menu512_15Image;
    
   
    /**
     * Mail menu state machine: 0 is the option list, 1 the mail list, 2 reading a mail, 3 writing
     * one, 10 waits for a dialog to close.
     */
    public void updateMenuMail() {
        int maxSelect;

        if (menuTempState == 0) {

            // Counts the slide-in animation down from 10 to 0; paintMenuMail uses 10 - tick as the
            // move offset.
            if (menuTempStateTick > 0) {
                menuTempStateTick--;
            }
            maxSelect = Consts.STRING_MENU_MAIL.length;
            if (GameManager.is_keyPressed(2)) {
                // Selection is clamped to 0..length-1 with no wrap-around.
                if (m_nTempSelect < maxSelect - 1) {
                    m_nTempSelect++;
                }
            } else if (GameManager.is_keyPressed(1)) {
                if (m_nTempSelect > 0) {
                    m_nTempSelect--;
                }
            }else if(GameManager.is_keyCommandCancel()){
 	  		   changeInGameMenuState(14);	
            }else if (GameManager.is_keyCommandOk()) {
                // confirm is read here but triggers nothing
            }
        } else if (menuTempState == 1) {
            tempListFrame.updateUIFrame();
            if (GameManager.is_keyCommandOk()) {
                int select = tempListFrame.getUIFrameSelectIdx();
                System.out.println("select" + " = " + select);
                if (select >= 0) {
                    changeTempState(2);
                    m_nTempSelect3 = 0;
                    GameManager.initScrollStringFrame("读邮件", 224);
                }
            } else if(GameManager.is_keyCommandCancel()){
    	        Menu.changeTempState(0);

            }
        } else if (menuTempState == 2) {
        	boolean canMove = GameManager.updateScrollStringFrame();
            // Down moves to the reply button only once the scroll frame reports it can no longer
            // scroll; up is not gated this way.
            if (GameManager.is_keyPressed(2) && !canMove) {
                if (m_nTempSelect3 < 1) {
                    m_nTempSelect3++;
                }
            } else if (GameManager.is_keyPressed(1)) {
                if (m_nTempSelect3 > 0) {
                    m_nTempSelect3--;
                }
            } else if (GameManager.is_keyCommandOk()) {
                // Only the reply button (index 1) leads to writing; OK on the text area does
                // nothing.
                if (m_nTempSelect3 == 1) {
                    changeTempState(3);
                    Menu.menuTempState2 = 0;
                }
            } else if(GameManager.is_keyCommandCancel()){
    	        changeTempState(1);
            }
        } else if (menuTempState == 3) {//写信
        	// Sub-state of writing: 0 editing, 1 waiting for text input, 2 waiting for an info
        	// dialog, 3 waiting for the friend picker.
        	if(menuTempState2 == 0){
	        	boolean canMove = false;
	        	// Only the text area (index 1) consumes scroll keys, so up/down move between
	        	// fields elsewhere.
	        	if(m_nTempSelect3 == 1){
	        		canMove = GameManager.updateScrollStringFrame();
	        	}
	            if (GameManager.is_keyPressed(2) && !canMove) {
	                if (m_nTempSelect3 < 2) {
	                    m_nTempSelect3++;
	                }
	            } else if (GameManager.is_keyPressed(1) && !canMove) {
	                if (m_nTempSelect3 > 0) {
	                    m_nTempSelect3--;
	                }
	            } else if (GameManager.is_keyCommandOk()) {
	            	if(m_nTempSelect3 == 0){
	            		if(GameManager.friendList != null){
	            			// -1 means no recipient chosen; it stays -1 if the picker is
	            			// cancelled.
	            			m_nTempSelect4 = -1;
	            			String[]names = new String[GameManager.friendList.length];
	            			for(int i = 0; i < names.length; i++){
	            				names[i] = GameManager.friendList[i].name;
	            			}
	            			createSelectDialog(names,300);
	            			menuTempState2 = 3;
	            			// Returns at once so the picker opened this frame is not handled until
	            			// the next update.
	            			return;
	            		}else{
	            			createInfoDialog("没有好友可选,请先加好友");
	            			menuTempState2 = 2;
	            		}
	            	}else if(m_nTempSelect3 == 1){
	            		GameManager.textInput("请输入内容", menuTempInputString, 140, 0);
	            		menuTempState2 = 1;
	            	}else if( m_nTempSelect3 == 2){
	            		// Length rule: 5 to 140 characters inclusive; null counts as too short.
	            		if( menuTempInputString == null || menuTempInputString.length() < 5 || menuTempInputString.length() > 140){
	            			createInfoDialog("输入内容必须大于5个字,小于140个字");
	            			menuTempState2 = 2;
	            		}else{
	            			// A valid text with a chosen recipient passes both checks and leaves
	            			// the state unchanged here.
	            			if(m_nTempSelect4 < 0){
	            				createInfoDialog("请选择收信的好友");
		            			menuTempState2 = 2;
	            			}
	            		}
	            	}
	            } else if(GameManager.is_keyCommandCancel()){
	    	        changeTempState(0);
	            }
	    	}else if(menuTempState2 == 1){
	    		// Waits until the text input reports a positive state; blank or null results keep
	    		// the previous text.
	    		if(GameManager.getTextInputState() > 0){
	    			if( GameManager.getTextInputResult() != null && GameManager.getTextInputResult().trim().length() > 0){
	    				menuTempInputString = GameManager.getTextInputResult();
	    				GameManager.initScrollStringFrame(menuTempInputString, 224);
	        			// After a successful edit the cursor jumps to the send button.
	        			m_nTempSelect3 = 2;
	    			}
	    			menuTempState2 = 0;
	    		}
	    	}else if(menuTempState2 == 2){
	    		if(getDialogState() == 0){
	    			menuTempState2 = 0;
	    		}
	    	}else if(menuTempState2 == 3){
	    		if(getDialogState() == 0){
	    			if(getDialogSelect() >= 0){
	    				// Friend index is stored as a byte, so indices above 127 would wrap
	    				// negative and read as no recipient.
	    				m_nTempSelect4 = (byte)getDialogSelect();
	    			}
	    			menuTempState2 = 0;
	    		}
	    	}
        } else if (menuTempState == 10) {
            if(getDialogState() == 0){
            	changeTempState(0);
            }
        }
    }

    public void paintMenuMail(Graphics g) {
        int maxSelect;
        int tmpX, tmpY, tmpW, tmpH;

        int w = 240;
        int h = 320;
        int x = (Consts.SCREEN_WIDTH - w) >> 1;
        int y = (Consts.SCREEN_HEIGHT - h) >> 1;
        g.setClip(0,0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        if (menuTempState == 0) {
            maxSelect = Consts.STRING_MENU_MAIL.length;
            tmpX = x + 10;
            tmpW = w - 20;
            tmpH = maxSelect * 35 + 10;
            tmpY = y + ((h - tmpH) >> 1);
            // Slides the option panel in from the side as menuTempStateTick runs from 10 to 0.
            tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, tmpX, 10 - menuTempStateTick);
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
            tmpY += 10;
            tmpX += 10;
            tmpW -= 20;
            tmpH = 25;
            for (int i = 0; i < maxSelect; i++) {
                fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 2, 0);
                // Touch handling happens during paint and only when no dialog is open: the first
                // tap after a state change or a tap on a new row just selects, a tap on the
                // already selected row simulates the confirm key.
                if (getDialogState() == 0 && GameManager.is_pointerPressed(tmpX, tmpY, tmpW, tmpH)) {
                	if(isMenuStateCanChange){
                		isMenuStateCanChange = false;
                		m_nTempSelect = (byte)i;
                	}else if (m_nTempSelect != i) {
                        m_nTempSelect = (byte) i;
                    } else {
                        GameManager.key_simulate_g_press(1048576);
                    }
                }
                if (m_nTempSelect == i) {
                    fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 3, 0);
                }
                g.setColor(0xf1e2d0);
                String drawString = Consts.STRING_MENU_MAIL[i];
                g.drawString(drawString, tmpX + 100, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER | Graphics.TOP);
                tmpY += 35;
            }
            drawDialog(g);
        } else if (menuTempState == 1) {
            tmpX = (Consts.SCREEN_WIDTH >> 1) - 120;
            tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160;
            tmpW = 240;
            tmpH = 320;
            drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);

            tmpX += 8;
            tmpY += 8;
            tmpW = 224;
            tmpH = 25;
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
            g.setColor(0xffffff);
            String name = Consts.STRING_MENU_MAIL[0];
            g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER | Graphics.TOP);
            tmpY += 33;
            tmpH = 270;
            // The list height is rounded down to whole 25-pixel rows: 270 / 25 = 10 rows, 250
            // pixels.
            int listsize = tmpH / 25;
            tmpH = listsize * 25;
            // Nothing is drawn for the list until it has finished loading.
            if (!tempListFrame.initFinish()) {
                return;
            }
            if (tempListFrame.isNullList()) {
                g.setColor(0xffffff);
                g.drawString("没有邮件", tmpX + 112, tmpY + 125 - L9GameUtil.FONT_HEIGHT, Graphics.HCENTER | Graphics.TOP);
            } else {
                tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH, true);
            }
            if(menuTempState2 == 1){
            	drawDialog(g);
            }
        } else if (menuTempState == 2) {
            drawMenuFrame(g, x, y, w, h);
            
            
            
            tmpX = (Consts.SCREEN_WIDTH >> 1) - 120 + 8;
            tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160 + 8;
        	tmpW = 224;
            tmpH = 25;
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
            g.setColor(0xffffff);
            String name = "查看信息";
            g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER | Graphics.TOP);
            tmpY += 33;
            name = "发件人:";
            fillAlphaBgWithLine(g, tmpX, tmpY, L9GameUtil.font1.stringWidth(name) + 6, tmpH, 1, 0);
            g.setColor(0xffffff);
            g.drawString(name, tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.LEFT|Graphics.TOP);
            tmpY += 33;
            tmpH = 150;
            boolean select = false;
            if(m_nTempSelect3 == 0){
            	select = true;
            }
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, select?2:1, 0);
            if(menuTempInputString == null){
            	g.setColor(0xffffff);
            	g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            	if(select){
              		// Blinking caret: shown on ticks 6..9 of every 10.
              		if( (L9Device.m_nMainTick % 10) > 5){
              			g.drawString("|", tmpX + 3, tmpY, Graphics.LEFT|Graphics.TOP);
              		}
            	}
            }else{
            	GameManager.drawScrollStringFrame(g, tmpX, tmpY, tmpW, tmpH);
            }
            tmpY += 158;
            select = false;
            if(m_nTempSelect3 == 1){
            	select = true;
            }
            drawMenuButton2(g, tmpX + tmpW, tmpY, 2, "回复", select);
            if(menuTempState2 == 2){
            	drawDialog(g);
            }
            
        } else if (menuTempState == 3) {//写信
        	drawMenuFrame(g, x, y, w, h);
                    
        	tmpX = (Consts.SCREEN_WIDTH >> 1) - 120 + 8;
            tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160 + 8;
        	tmpW = 224;
            tmpH = 25;
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
            g.setColor(0xffffff);
            String name = "写信";
            g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER | Graphics.TOP);
            tmpY += 33;
            
            boolean select = false;
            if(m_nTempSelect3 == 0){
            	select = true;
            }
            name = "发件人:";
            fillAlphaBgWithLine(g, tmpX, tmpY, L9GameUtil.font1.stringWidth(name) + 6, tmpH, 1, 0);
            g.setColor(0xffffff);
            g.drawString(name, tmpX + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.LEFT|Graphics.TOP);
            fillAlphaBgWithLine(g, tmpX + L9GameUtil.font1.stringWidth(name) + 6 + 2, tmpY, tmpW - (L9GameUtil.font1.stringWidth(name) + 6 + 2), tmpH, 1, 0);
            g.setColor(0xffffff);
            name = "请选择好友";
            g.drawString(name, tmpX + L9GameUtil.font1.stringWidth(name) + 6 + 2 + 3, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.LEFT|Graphics.TOP);
            if(select){
            	drawHand(g, tmpX - 10, tmpY + 12, true);
            }
            tmpY += 33;
            tmpH = 200;
            select = false;
            if(m_nTempSelect3 == 1){
            	select = true;
            }
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, select?2:1, 0);
            if(menuTempInputString == null){
            	g.setColor(0xffffff);
            	g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            	if(select){
              		if( (L9Device.m_nMainTick % 10) > 5){
              			g.drawString("|", tmpX + 3, tmpY, Graphics.LEFT|Graphics.TOP);
              		}
            	}
            }else{
            	GameManager.drawScrollStringFrame(g, tmpX, tmpY, tmpW, tmpH);
            }
            tmpY += 208;
            select = false;
            if(m_nTempSelect3 == 2){
            	select = true;
            }
            drawMenuButton2(g, tmpX + tmpW, tmpY, 2, "发送", select);
            if(menuTempState2 == 2){
            	drawDialog(g);
            }
        } 
        // States 1 and 3 may have drawDialog called twice in one frame through the branch checks
        // above.
        if(menuTempState == 1 || menuTempState == 3 || menuTempState == 4){
            drawDialog(g);
        }
        
    }
    
    public void initMenuDoings() {
        menuTempStateTick = 10;
        tempListFrame.reset();
        chouJiangItem = null;
        menu_close_yaoqianshu = 0;
      	// Message 197 with byte 0 requests the tree data; byte 1 is sent later for an actual
      	// shake.
      	ByteBuffer msg = GameManager.createMessage(197);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		initYaoQianStr();
    }
    
    public void closeMenuDoings() {
    	System.out.println("Menu.closeMenuDoings()--------------------------");
        // Leaving this menu drops the in-game state back to 0.
        GameManager.m_nInGameState = 0;
        menuTempStateTick = 0;
        tempListFrame.reset();
        chouJiangItem = null;
        // Marks the tree menu as closed and re-arms the shake button so a half-finished countdown
        // does not resume on reopen.
        menu_close_yaoqianshu = 1;
        menuTempState2 = 0;
        action_yaoqianshu_id = 1;
  }
    
    

    public void updateMenuDoings() {
    	if (menuTempState == 0) {
    	if (menuTempStateTick > 0) {
                menuTempStateTick--;
      }
    } else if (menuTempState == 1) {
    	updateDialog();
    	if(menuTempState2 == 2){
            // The OK press is read and discarded while menuTempState2 is 2, so it does not reach
            // anything else this frame.
            GameManager.is_keyCommandOk();
    	}
    }
    }
    
    public void paintMenuDoings(Graphics g) {

        g.setClip(0,0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int tmpW = 312;
        int tmpH = 390;
        int tmpX = (Consts.SCREEN_WIDTH - tmpW) >> 1;
        int tmpY = ((Consts.SCREEN_HEIGHT - tmpH) >> 1) - 15;
        
        g.setColor(0xAA000000);
        g.fillRect(0, tmpY+20, L9Consts.SCREEN_WIDTH, 400);
        
        // The border image is drawn twice side by side, the second copy transformed, so imgw is
        // twice one image's width and is used to centre the pair.
        int imgw = menu512_10Image.getData("fb_huabian.png").getWidth()*2;
        
        menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1), tmpY+25, 1);
        menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1)+(imgw / 2), tmpY+25, 3);
        
        menu512_15Image.drawImage(g, "yqs_zi.png", (Consts.SCREEN_WIDTH /2-menu512_15Image.getData("yqs_zi.png").getWidth()/2), tmpY + 25, 0);
        
        tmpY += 50;
        drawHorizonBar(g, menu512Image, "xian02.png", ((Consts.SCREEN_WIDTH - imgw) >> 1),  tmpY + 40, imgw);
        
        int title_x = tmpX;

        int baseH = tmpY + 220;
        
        drawHorizonBar_jnmo(g, menu512_15Image, "yqs_di.png", 200, baseH);
        
        menu512_15Image.drawImage(g, "yqs_fdi.png", 190, tmpY + 80, 0);
        menu512_15Image.drawImage(g, "yqs_fdi.png", 530, tmpY + 80, 2);
        
        
        g.setClip(0,0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        L9Map.getAnimation(106).drawAction(g, action_yaoqianshu_id, tmpX+166, tmpY+175, false, false);

        g.setClip(0,0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        
        int wordx = title_x + 50;
        int wordy = tmpY + 195 + 50;
        L9GameUtil.drawMyString(g, "使用摇钱树将使您获得大量金币和荣誉。", (wordx - 50), wordy, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 0);
        wordx -= 30;
        
        L9GameUtil.drawMyString(g, "【消耗】", (wordx - 40), wordy + 30, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 1);
        menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0, wordx + 50 - 20, wordy + 30, 0);
        L9GameUtil.drawMyString(g, "" + (int) needCostGold, wordx + 80 - 20, wordy + 30, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 0);
        L9GameUtil.drawMyString(g, "【获得】", wordx + 110 - 22, wordy + 30, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 1);
        menu512Image.drawRegion(g, "jinbi.png", 0, 0, 24, 24, 0, wordx + 160, wordy + 30, 0);
        L9GameUtil.drawMyString(g, "" + client_showGold, wordx + 192, wordy + 30, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 0);
       
        menu512_15Image.drawImage(g, "rongyu.png", wordx + 260, wordy + 30, 0);
        L9GameUtil.drawMyString(g, "" + client_showRongyu, wordx + 260 + 32, wordy + 30, Graphics.LEFT|Graphics.TOP, 0, 0xffffff, 0);


        wordx += 30;
        int yaoyaoid=-1;
        if(action_yaoqianshu_id==1)
        {
        	yaoyaoid = menu512_15Image.drawJnmoButton(g, "yqs_an.png",
                    "摇一摇", wordx + 20, wordy + 62,true, 3);
        }else{
        	menu512_15Image.drawJnmoButton(g, "yqs_an.png",
                    "摇一摇", wordx + 20, wordy + 62,false, 3);
        }
        
        int id2 = menu512_15Image.drawJnmoButton(g, "yqs_an.png",
              "关闭", tmpX+180, wordy + 62,true, 3);
        
        // Closing is handled inside paint because drawJnmoButton reports the press while drawing.
        if(id2 == 1)
        {
        	closeMenu();
        	if(GameManager.showGuide)
        	{
        		if(GameManager.missionYinDao.type == 19)
        		{
                	// Advances the type-19 guide while steps remain; on the last step the guide is
                	// turned off and reported once.
                	if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide){
                		GameManager.missionYinDao.guideIndex++;
                	}else{
                		{System.out.println("main.missionYinDao.type="+GameManager.missionYinDao.type+"main.missionYinDao.index"+GameManager.missionYinDao.guideIndex);}
                		GameManager.showGuide = false;
                		GameManager.sendMsgforGuide();
                	}
        		}
        	}
        }
        
        // Both checks are needed because yaoyaoid is only assigned when action_yaoqianshu_id is 1,
        // i.e. the shake button is never live during a shake.
        if(yaoyaoid == 1 && action_yaoqianshu_id==1){
        	//判断钻石够不够咯
        	if(GameManager.MONEY <= 0){
        		GameManager.createSystemDialog(0,"提示信息",  "您的钻石不足，请先充值",-1);
        	}else{
        		//开始摇动,计时结束后再发送消息
        		action_yaoqianshu_id = 0;
        		yaoqianshu_tick = 20;
        	}
        	// The guide step advances on a shake press even when the shake was refused for lack of
        	// funds.
        	if(GameManager.showGuide)
        	{
        		if(GameManager.missionYinDao.type == 19)
        		{
                	if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide){
                		GameManager.missionYinDao.guideIndex++;
                	}else{
                		{System.out.println("main.missionYinDao.type="+GameManager.missionYinDao.type+"main.missionYinDao.index"+GameManager.missionYinDao.guideIndex);}
                		GameManager.showGuide = false;
                		GameManager.sendMsgforGuide();
                	}
        		}
        	}
        }
        // While the tree is shaking, the countdown advances once per paint call, so 20 ticks means
        // 20 painted frames before the request is sent.
        if(action_yaoqianshu_id == 0)
        {
        	yaoqianshu_tick--;
        	if( yaoqianshu_tick <= 0)
        	{
        		//发送摇一摇的信息
        		ByteBuffer msg = GameManager.createMessage(197);
                msg.writeByte(1);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
                System.out.println("发送了摇一摇的信息-------------");
                // Resetting to 1 re-enables the shake button and stops the countdown; the result
                // is expected from the server reply behind the wait dialog.
                action_yaoqianshu_id = 1;
        	}
        }
      
        // Every tip is drawn each frame; yaoqianTip is set up in initYaoQianStr, which
        // initMenuDoings calls before the menu is shown.
        for(int i=0;i<yaoqianTip.length;i++)
        {
        	yaoqianTip[i].OnDraw(g);
        }
       
        g.setClip(0,0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1), tmpY+350, 0);
        menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1)+(imgw / 2), tmpY+350, 2);
        
        drawDialog(g);
    }

}
