package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{
	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public  static Bag select_bag = null;
	public static UiItemFrame tempItemFrame[] = new UiItemFrame[3];

	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;
	public static byte m_nTempSelect;

	public static byte m_nTempSelect3;

	public  static String lastChatName;
	public  static int    lastChatUid;
	
	public  static int chatIndex;

	public  static int businessUserUid;
	public  static String businessUserName;
	public  static int businessMoney1;
	public  static int businessMoney2;
	public  static byte businessState1;
	public  static byte businessState2;
	public  static int businessstatus;

	public static int busStatus;		//选中物品详情的显示类型
	
	public static int pk_money;
	public static String[] pk_string;
	
	public static boolean showEquipDetail;
	
	public Myframe myframe;

	public  void paintMenuBusiness_old( Graphics g )
	{
		int menux = 70,menuy = 25;
        int menuW = Consts.SCREEN_WIDTH-140, menuH = Consts.SCREEN_HEIGHT-80;
        int close = drawMenuTitleFrameWord( g,menuImg[54],menux,25, menuW,menuH,"与["+businessUserName+"]交易中" );
		if( close == 1 )
		{
			createYesNoDialog( "提示","确定要取消本次交易吗?" );
			changeTempState( 7 );
		}
		menuy +=30;

        g.setClip( 0,0,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT );

		drawbg( g,menuImg[96],
				375,65,
				325,350);

		// The two drawbg panels: left (x 80) holds both parties' item frames, right (x 375) the
		// item list and this player's gold.
		drawbg( g,menuImg[96],
				80,65,
				270,350);

        paintTopLableBgNew( g,menuImg[187]
                ,82,
                67,265);
		g.drawString("我的物品", 85, 68, 0);

        paintTopLableBgNew( g,menuImg[187]
				,82,
				234,265);
        g.drawString("对方物品",85,235,0);

		int tmpW,tmpH,tmpX;
		int tmpY;
		// tmpW/tmpX/tmpY/tmpH set here are all overwritten below before use; only the positions
		// assigned later take effect.
		tmpW = (menuW-16-8)>>1;
		tmpX = menux+8;
		tmpY = menuy+8;
		tmpH = tmpY+34;

		boolean select = false;
        if(menuTempState2 == 0)
        {
            select = true;
        }
		tmpX = menux+20;
		tmpY = menuy+70;
		tmpW = 275;
		tmpH = 90;
		// menuTempState2 0 highlights my item frame, 1 the other party's, 3 the item list; taps on
		// those areas below change it.
		tempItemFrame[1].paintItemUIFrame_jnmo( g,tmpX,tmpY,tmpW,tmpH,select );
		tmpX += 283;

		select = false;
		if(menuTempState2 == 1)
		{
			select = true;
		}
		tmpX = menux+20;
		tmpY = menuy+240;
		tmpW = 275;
		tmpH = 90;
		tempItemFrame[2].paintItemUIFrame_jnmo( g,tmpX,tmpY,tmpW,tmpH,select );
		tmpY += 98;

		int temp_menuX,temp_menuY,temp_menuW,temp_menuH;

		temp_menuH = 20;
		temp_menuX = menux+115;
		temp_menuW = 150;
		temp_menuY = menuy+147;
		if( menuTempState2 == 2 )
		{

		}
		if( businessState1 == 1 )
		{
			

		}
 
		fillAlphaBgWithLine( g,190,73,temp_menuW,temp_menuH,0x293033,0x0 );
		GameManager.drawClipImage( g,menuImg[ 80],193,74,0, 0,  38,19);
		GameManager.drawNumber( g,338,80,String.valueOf( businessMoney1 ),  -1, 0  );
		// The amount can only be edited while the side is unlocked (businessState1 == 0) and no
		// item detail popup is showing; menuTempState 4 marks that text input is pending.
		if( showEquipDetail==false && GameManager.is_pointerPressed(190, 73, temp_menuW, temp_menuH) )
		{
			if( businessState1 == 0 )
			{
				L9GameUtil.debug("输入金额");
				GameManager.textInput(  "您拥有金币:"+ GameManager.DUMMY ,"",64,2);
				menuTempState = 4;
			}
			else if( businessState1 == 1 )
			{
				GameManager.initViewInfoTip("交易已锁定，无法更改");
			}
		}
		

		if( businessState2 == 1 )
		{
			
		}
		
		fillAlphaBgWithLine( g,190,239,temp_menuW,temp_menuH,0x293033,0x0 );
		GameManager.drawClipImage( g,menuImg[ 80],193,240,0, 0,  38,19);
		GameManager.drawNumber( g,338,246,String.valueOf( businessMoney2 ),  -1, 0  );

		
		tmpW = menuW-16;
		tmpY = temp_menuY+28;

		tmpX = menux+300;
		tmpY = menuy+100;

		// These tests run after the frames are drawn, so a tap changes the highlight from the next
		// frame on.
		if( GameManager.is_pointerPressed( 390,85,295,260 ) )
		{
			menuTempState2 = 3;
		}
		if( GameManager.is_pointerPressed( 90,95,260,130 ) )
		{
			menuTempState2 = 0;
		}
		if( GameManager.is_pointerPressed( 90,280,260,130 ) )
		{
			menuTempState2 = 1;
		}
		if( menuTempState2 == 3 )
		{
			
		}
		g.setClip( 0,0,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT );
		// Detail popup for my own items: if the 270-pixel-high popup would pass the screen bottom,
		// it is moved up by 270, and the matching 240x40 strip is excluded from pointer handling
		// so taps there do not reach the widgets beneath.
		if( busStatus==1 && select_bag != null && temp_cdl_x>0  && select_bag.id > 0 )
		{
			if( temp_cdl_y+270 > Consts.SCREEN_HEIGHT  )
			{
				GameManager.setCanResponsePointerPress( false,temp_cdl_x+10,temp_cdl_y-270+220,240,40 );
			}
			else
			{
				GameManager.setCanResponsePointerPress( false,temp_cdl_x-240,temp_cdl_y+220,240,40 );
				g.setColor( 0xffffff );
			}
		}
		
		//锁定按钮
		if( drawJnmoButton( g,menuImg[ 68],"锁定物品",390,   menuH+25+30*1-90, businessstatus==0,3 )==1 )
		{
			sendLockBusinessMsg();
            GameManager.showWaitDialog();
            businessstatus=1;
		}
		
		//确认交易按钮
		if( drawJnmoButton( g,menuImg[ 68],"确认交易",500,   menuH+25+30*1-90, businessstatus==1,3 )==1 )
		{
			// Completion is only sent once both sides have locked; otherwise the player is asked
			// to wait for the other party.
			if( businessState1 == 1 && businessState2 == 1 )
			{
				ByteBuffer msg = GameManager.createMessage( 36 );
				msg.writeInt( businessUserUid );
				// Action byte 2 on message 36 means complete, per the existing comment.
				msg.writeByte( 2 );   //完成
				GameManager.client.sendIndexAdd( msg );
				GameManager.showWaitDialog();
			}
			else
			{
				GameManager.initViewInfoTip("请等待对方锁定交易物品");
			}
		}
		
		//取消交易按钮
		int cancel = drawJnmoButton( g,menuImg[ 68],"取消交易",610,   menuH+25+30*1-90, true,3 );
		if(   cancel == 1 )
		{
			createYesNoDialog( "提示","确定要取消本次交易吗?" );
			// Temp state 7 pairs the yes/no dialog with trade cancellation; the title bar close
			// button takes the same path.
			changeTempState( 7 );
		}


		//绘制物品列表
		drawbg( g,menuImg[96],380,69,  310,266  );
		drawBusinessList( g,tempItemFrame[ 0 ],tmpX,tmpY );
		tmpY += 120;
		tmpY += 65;

		temp_menuH = 20;
		temp_menuW = 150;
		temp_menuX = tmpX+20;
		temp_menuY = tmpY;
		fillAlphaBgWithLine( g,tmpX+20,tmpY,temp_menuW,temp_menuH,0x0,0x0 );
		GameManager.drawClipImage( g,menuImg[ 80],390+3,341,0, 0,  38,18);
		GameManager.drawNumber( g,538,347,String.valueOf( GameManager.DUMMY ),  -1, 0  );

		//显示物品详细属性
		if( busStatus==1)
		{
			if( select_bag != null && temp_cdl_x>0  && select_bag.id > 0 )
			{	
				if( temp_cdl_y+270 > Consts.SCREEN_HEIGHT  )
				{
					temp_cdl_y = Consts.SCREEN_HEIGHT-270;
				}
				drawItemDescription_bus( g,temp_cdl_x-240,temp_cdl_y,240,200,1 );
				
			}
			else
			{
				showEquipDetail=false;
			}
		}
		else if( busStatus==2)
		{
			if( select_bag != null && temp_cdl_x>0  && select_bag.id > 0 )
			{	
				if( temp_cdl_y+270 > Consts.SCREEN_HEIGHT  )
				{
					temp_cdl_y = Consts.SCREEN_HEIGHT-270;
				}
				drawItemDescription_bus( g,temp_cdl_x+25,temp_cdl_y,240,200,2 );
			}
			else
			{
				showEquipDetail=false;
			}
		}
		else if( busStatus==3)
		{
			if( select_bag != null && temp_cdl_x>0  && select_bag.id > 0 )
			{	
				if( temp_cdl_y+270 > Consts.SCREEN_HEIGHT  )
				{
					temp_cdl_y = Consts.SCREEN_HEIGHT-270;
				}
				drawItemDescription_bus( g,temp_cdl_x+25,temp_cdl_y,240,200,3 );
			}
			else
			{
				showEquipDetail=false;
			}
		}
		
		// Any nonzero menuTempState draws its dialog last so it sits above everything else.
		if( menuTempState != 0 )
		{
			drawDialog( g );
		}
	}

	public void initMenuHeadMenu()
	{
		pk_money = 0;
		// Starts the frame slide-in animation only when the frame is open and no move is running
		// (MoveMenuType 0).
		if (myframe.isMyframeopened()) {
			myframe.startPlay = true;
			if (main.MoveMenuType == 0) {
				main.MoveMenuType = 2;
				main.MoveMenuDefx = main.MoveMenuOffsetx;
			}
		}
		
	}
	
	public void closeMenuHeadMenu()
	{
        GameManager.targetObj = null;
	}

	public void updateMenuHeadMenu()
	{
		// With menuTempState 0, menuTempState2 runs a small state machine: 0 waits 3 ticks, 1
		// takes input, 2 and 3 step the selection after 3 ticks, which debounces held keys.
		if (menuTempState == 0) {
            if( menuTempState2== 0 )
            {
                menuTempStateTick++;
                if(menuTempStateTick>2)
                {
                    menuTempState2 = 1;
                    menuTempStateTick = 0;
                }
            }
			else if (menuTempState2 == 1) {
                // If the target vanished while the menu was open, the menu closes.
                if( GameManager.targetObj==null )
                {
                    closeMenu();
                    System.out.println("pppppppp");
                }
                else
                {
                    if (GameManager.is_keyPressed(4)) {
                        menuTempState2 = 2;
                        menuTempStateTick = 0;
                    } else if (GameManager.is_keyPressed(8)) {
                        menuTempState2 = 3;
                        menuTempStateTick = 0;
                    }else if (GameManager.is_keyCommandOk()) {
                        System.out.println( "3333333333333333" );
                        // Actions never target the local player's own object.
                        if( GameManager.targetObj!=null && GameManager.targetObj != (GameObject) L9Map.player_obj )
                        {
                            // m_nTempSelect indexes Consts.STRING_MENU_HEAD; each send clears
                            // targetObj so the menu does not act on it twice.
                            if( m_nTempSelect == 0 )
                            {
                                ByteBuffer msg = GameManager.createMessage( 10 );
                                msg.writeInt( GameManager.targetObj.uid );
                                GameManager.client.sendIndexAdd( msg );
                                GameManager.showWaitDialog();
                                closeMenu();
                                GameManager.targetObj = null;
                            }
                            else if( m_nTempSelect == 1 )
                            {
                                //发送交易
                                ByteBuffer msg = GameManager.createMessage( 33 );
                                msg.writeInt( GameManager.targetObj.uid );
                                GameManager.client.sendIndexAdd( msg );
                                GameManager.initViewInfoTip("发送了交易请求");
                                closeMenu();
                                GameManager.targetObj = null;
                            }
                            else if( m_nTempSelect == 2 )
                            {
                                //邀请组队
                                ByteBuffer msg = GameManager.createMessage( 89 );
                                msg.writeInt( GameManager.targetObj.uid );
                                GameManager.client.sendIndexAdd( msg );
                                GameManager.initViewInfoTip("发送了组队邀请");
                                closeMenu();
                                GameManager.targetObj = null;
                            }
                            else if( m_nTempSelect == 3 )
                            {
                                ByteBuffer msg = GameManager.createMessage( 86 );
                                msg.writeInt( GameManager.targetObj.uid );
                                GameManager.client.sendIndexAdd( msg );
                                closeMenu();
                                GameManager.targetObj = null;
                            }
                            else if( m_nTempSelect == 4 )
                            {
                                // Challenge does not send yet: it opens the amount dialog
                                // (menuTempState 1) and builds the text wrapped at 208 pixels.
                                menuTempState = 1;
                                menuTempState2 = 0;
                                m_nTempSelect = 0;
                                pk_string = L9GameUtil.splitString( "您将向玩家[C:00FFFF]["+GameManager.targetObj.name+"][/C]("+(int)GameManager.targetObj.lv+"级 "+Consts.STRING_JOB[GameManager.targetObj.m_animID]+")发起挑战，挑战双方需要支付同等决斗金额，挑战结束后，胜利方将获得所有金币。", null, 208 );
                            }
                            else if( m_nTempSelect == 5 )
                            {
                                lastChatName = GameManager.targetObj.name;
                                lastChatUid = GameManager.targetObj.uid;
                                chatIndex = 4;
                                GameManager.changeInGameState( (byte)1 );
                                // Switches to the chat menu with this player preselected as the
                                // private chat target.
                                Menu.initMenu( (byte)22 );
                                XMessage.display.setCurrent( main );
                                GameManager.targetObj = null;
                            }

                        }
                    }
                    else if( GameManager.is_keyCommandCancel() )
                    {
                        closeMenu();
                        GameManager.targetObj = null;
                    }
                }
			}
			else if (menuTempState2 == 2 || menuTempState2 == 3 ) {
				menuTempStateTick++;
                if( menuTempStateTick>2 )
                {
                    if (menuTempState2 == 2) {
                        // Selection wraps both ways, e.g. with 6 entries, 5 + 1 gives 0 and 0 - 1
                        // gives 5.
                        m_nTempSelect++;
                        if (m_nTempSelect >= Consts.STRING_MENU_HEAD.length) {
                            m_nTempSelect = 0;
                        }
                    } else {
                        m_nTempSelect--;
                        if (m_nTempSelect < 0) {
                            m_nTempSelect = (byte) (Consts.STRING_MENU_HEAD.length - 1);
                        }
                    }
                    menuTempState2 = 1;
                    menuTempStateTick = 0;
                }
			}
		} else if (menuTempState == 1) {
			// 交互写入
			GameManager.pkStringInput.update();
			if (menuTempState2 == 1) {
				if (GameManager.pkStringInput.state == 0) {
					// Input that is blank or not a number leaves pk_money unchanged; negative
					// amounts are clamped to 0.
					if (GameManager.pkStringInput.getValue().trim().length() > 0) {
						try {
							pk_money = Integer.valueOf(GameManager.pkStringInput.getValue()
									.trim());
						} catch (Exception e) {
						}
					}
					if (pk_money < 0) {
						pk_money = 0;
					}
					menuTempState2 = 3;
				}
			} else if (menuTempState2 == 3) {
				if (GameManager.is_keyPressed(2)) {
				} else if (GameManager.is_keyPressed(1)) {
					m_nTempSelect3 = 0;
				} else if (GameManager.is_keyCommandOk()) {
					// In the confirm dialog 0 is cancel and 1 is confirm; key 1 resets to cancel.
					if (m_nTempSelect3 == 0) {
						// 取消
					} else if (m_nTempSelect3 == 1) {
						if (pk_money >= 0) {
							// 确定
							if( GameManager.targetObj!=null )
                            {
                                // Message 171 sends the challenge with target uid and stake, then
                                // waits for a reply (state 2) and records the send tick.
                                ByteBuffer msg = GameManager.createMessage( 171 );
                                msg.writeInt( GameManager.targetObj.uid );
                                msg.writeInt( pk_money );
                                GameManager.client.sendIndexAdd( msg );
                                menuTempState = 2;
                                menuTempState2 = 0;
                                m_nTempSelect3 = 0;
                                menuTempStateTick = GameManager.m_nMainTick;
                            }
                            else
                            {
                                GameManager.initViewInfoTip("对方离开了屏幕");
                                closeMenu();
                            }
						}
					}
				} else if (GameManager.is_keyCommandCancel()) {
					closeMenu();
				}
			} else if (menuTempState2 == 1) {
				if (GameManager.getTextInputState() > 0) {
					if (GameManager.getTextInputResult() != null
							&& GameManager.getTextInputResult().trim().length() > 0) {
						String tmp = GameManager.getTextInputResult().trim();
						try {
							pk_money = Integer.parseInt(tmp);
							if (pk_money < 0) {
								pk_money = 0;
							}
						} catch (Exception e) {
						}
					}
					menuTempState2 = 0;
				}
			}
		} else if (menuTempState == 2) {// 等待回答
			// Closes if there is no reply within 130 main ticks after sending the challenge.
			if (GameManager.m_nMainTick - menuTempStateTick > 130) {
				// 没有回答则超时关闭
				closeMenu();
			}
		}
	}
}
