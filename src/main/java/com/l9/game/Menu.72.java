package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{	
	// 菜单状态变量定义
	static public byte	menuTempState;
	// 子菜单可见标志
	static public boolean	bShowShortCut;
	
	// 子菜单弹出位置坐标
	static public int temp_cdl_x = 0;
	static public int temp_cdl_y = 0;
	// 保存现在选中的item 对应的bag
	static public Bag select_bag = null;

	
	static public Image []	menuImg	= new Image[250]; 
	
	public static UiItemFrame[]		tempItemFrame	= new UiItemFrame[3];
	
	// 标记卸下操作
	public boolean bXiexia = false;
	
	// 当前选中的物品索引
	int selectItemIndex;
	
	int maxPage;
	
	// 交易双方物品栏中选中的物品索引
	int selectItemIndex1;
	int selectItemIndex2;
	
	public static Bag[] canBusinessBag = null;
	
	public static int businessUserUid;
	public static String businessUserName;
	public static int businessMoney1;
	public static int businessMoney2;
	public static byte businessState1;
	public static byte businessState2;
	public static int businessstatus;
	
	// 交易物品列表翻页用
	int bagPage_business = 0;
	int bagNextPage_business = 0;
	int maxPage_business;
	int bagPage_death = 0;
	int bagNextPage_death = 0;
	int movedX_death = 0;
	int bagoffsetx_death=0;
	int maxPage_death;
	
	public static boolean showEquipDetail = false;
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_5Image;
	public mImage menu512_10Image;
	public mImage menu512_12Image;
	
	public void paintMenuBusiness( Graphics g )
	{
		int topx = 10;
		int topy = 2;
		int midx = 175;
		int midy = 165;
		int bomx = 24;
		int bomy = 310;
		
		if(bShowShortCut)
		{
			// While the submenu is shown, pointer presses are blocked in a 200x200 square around
			// it. They are allowed again only when the submenu is actually drawn below.
			GameManager.setCanResponsePointerPress(false, temp_cdl_x - 75, temp_cdl_y - 75,200,200);
		}
		
		// A tap outside the open submenu closes it and clears every selection index. Setting
		// temp_cdl_x to -1 also stops the submenu from being drawn further down.
		if( bShowShortCut && !bPressedInSubMenu( temp_cdl_x, temp_cdl_y ) )
		{
			bShowShortCut = false;
			selectItemIndex = -1;
			selectItemIndex1 = -1;
			selectItemIndex2 = -1;
			temp_cdl_x = -1;
			temp_cdl_y = -1;
		}

	
		cls( g );

		paintMenuBusinessTop ( g , topx ,topy);
		drawMenuBusinessMid( g , midx ,midy);

		// 如果选择了item 显示对应的item属性
		if( select_bag != null )
		{
			// Grade-I type 0 with grade-II type below 19 gets the full item panel. All other items
			// get the second layout.
			if( select_bag.gradeIType == 0 && select_bag.gradeIIType < 19 )
			{
				drawItemBotom( g, bomx, bomy );
			}
			else
			{
				drawItemBotom2( g, bomx, bomy );
			}
		}
		else
		{
			// With nothing selected, the info is cleared before drawing so the bottom panel does
			// not show the last viewed item.
			resetBagInfo();
			drawItemBotom2( g, bomx, bomy );
		}

		if( bShowShortCut && temp_cdl_x > 0 )
		{
			GameManager.setCanResponsePointerPress(true);
			drawSubMenuforBusiness( g, temp_cdl_x, temp_cdl_y );
		}
		
		drawDialog( g );

	}
	
	public void drawMenuBusinessMid( Graphics g , int midx ,int midy)
	{
		// 可交易物品列表
		drawBagsListforbusiness(g, canBusinessBag, midx-45, midy + 10);

		// 左箭头
		int prepage = menu512_2Image.drawJnmoButton( g, "xiangzuo.png", null, midx-130, midy + 50, true, 2);
		if (prepage == 1) {
			// Only the target page is changed here. The displayed page follows it inside the list
			// drawing, and the submenu is closed because its stored position belongs to the old
			// page.
			if (bagPage_business > 0) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage_business--;
			}
			System.out.println("max = " + maxPage);
		}

		// 右箭头
		int nextpage = menu512Image.drawJnmoButton( g, "xiangyou.png", null, midx+510, midy + 50, true, 2);
		if (nextpage == 1) {
			if (bagPage_business < maxPage_business - 1) {
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage_business++;
			}
		}
		
		
		
		// 底栏背景
		drawHorizonBar_jnmo( g,menu512_12Image,"sx_biaotidi.png", 20 ,Consts.SCREEN_HEIGHT - 57);
		
		int ok = menu512Image.drawJnmoButton(g, "anniu001.png", null,
				43,
				Consts.SCREEN_HEIGHT - 50 - 5, true, 2);
		
		// businessstatus 0 means not yet locked, so OK sends the lock request. In status 1, OK
		// sends the confirm message (type 36, action 2) only after both sides have locked.
		if(businessstatus ==0)
		{
			menu512_5Image.drawRegion(
					g,
					"jy_suoding.png",
					0,
					0,
					54,
					20,
					0,
					(43 + ((menu512Image.getData("anniu001.png").getWidth() / 2 - 54) >> 1)),
					Consts.SCREEN_HEIGHT - 50 + ((menu512Image.getData("anniu001.png").getHeight() - 20) >> 1) - 5,
					0);
			
			if(ok ==1)
			{
				sendLockBusinessMsg();// 发送锁定消息
				GameManager.showWaitDialog();
				GameManager.AndroidJoystickShowOrNot=1;
				GameManager.menu_keyPress = -1;
			}
		}
		else if(businessstatus ==1)
		{
			menu512_5Image.drawRegion(
					g,
					"jy_suoding.png",
					0,
					20,
					54,
					20,
					0,
					(43 + ((menu512Image.getData("anniu001.png").getWidth() / 2 - 54) >> 1)),
					Consts.SCREEN_HEIGHT - 50 + ((menu512Image.getData("anniu001.png").getHeight() - 20) >> 1) - 5,
					0);
			
			if(ok ==1)
			{
				if(businessState1 ==1&&businessState2 ==1)
				{
					ByteBuffer bb = GameManager.createMessage(36);
					bb.writeInt(businessUserUid);
					bb.writeByte(2);
					GameManager.client.sendIndexAdd(bb);
					GameManager.showWaitDialog();
					
				}else
				{
					GameManager.initViewInfoTip("请等待对方锁定交易物品");
				}
			}

		}
		
		
		
		int cancel = menu512Image.drawJnmoButton(g, "anniu001.png", null,
				680,
				Consts.SCREEN_HEIGHT - 50 - 5, true, 2);
		
		menu512_5Image.drawRegion(
				g,
				"jy_suoding.png",
				0,
				40,
				54,
				20,
				0,
				(680 + ((menu512Image.getData("anniu001.png").getWidth() / 2 - 54) >> 1)),
				Consts.SCREEN_HEIGHT - 50 + ((menu512Image.getData("anniu001.png").getHeight() - 20) >> 1) - 5,
				0);
		
		if (cancel == 1) {
			// Cancel only opens a yes/no dialog and moves to temp state 7. The trade is actually
			// ended by whatever handles that state.
			createYesNoDialog("提示", "确定要取消本次交易吗?");
			changeTempState(7);
		}
		
		// 金额输入按钮
		menu512_10Image.drawImage( g, "jy_jinbishuruzi_p10.png", 653, 32, 0);
		int jiaID = menu512Image.drawJnmoButton( g, "jia.png", "", 733 , 19, true, 2);
		if( jiaID == 1 )
		{
			// The amount can only be changed while this side is unlocked. Temp state 4 together
			// with the simulated key press opens the amount input.
			if(businessState1 == 0)
			{
				L9GameUtil.debug("输入金额");
				menuTempState = 4;
				GameManager.key_simulate_g_press(1048576);
			}
			else if(businessState1 == 1)
			{
				GameManager.initViewInfoTip("交易已锁定，无法更改");
			}
		}
		
		// 钱粮宝汇总
		
		int drawx =  menu512Image.getData("shangdian.png").getWidth()/2 + 20 + 30;
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight() + 7;
		drawx += 30;
		//游戏币
		drawHorizonBar_jnmo(g,menu512_12Image,"sx_dilan.png",drawx-10,drawy,508);
		menu512_12Image.drawImage( g, "sx_shuzidi.png", drawx + 30, drawy + 5,0);
		menu512Image.drawRegion( g, "jinbi.png" , 0, 24, 24, 24, 0, drawx, drawy, 0 );
		GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15 ,drawx + 30+ menu512_2Image.getData("jinbidi.png").getWidth()/2,
						drawy + 5, String.valueOf(GameManager.MONEY), 0);
		
		drawx -= 40;
		//奇迹币
		g.setClip( 0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT );
		menu512_12Image.drawImage( g, "sx_hongzuandi.png", drawx + 250, drawy + 5,0);
		menu512Image.drawRegion( g, "jinbi.png" , 0, 48, 24, 24, 0, drawx+220, drawy, 0 );
		GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15 ,drawx + 250+ menu512_2Image.getData("jinbidi.png").getWidth()/2-20,
						drawy + 5, String.valueOf(GameManager.LECURRENCY), 0);
		
		//魔法币
		g.setClip( 0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT );
		menu512_12Image.drawImage( g, "sx_shuzidi.png", drawx + 390, drawy + 5,0);
		menu512Image.drawRegion( g, "jinbi.png" , 0, 0, 24, 24, 0, drawx+360, drawy, 0 );
		g.setClip( 0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT );
		GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15 ,drawx + 390+ menu512_2Image.getData("jinbidi.png").getWidth()/2, 
						drawy + 5, String.valueOf(GameManager.DUMMY), 0);
	}
	
	public void paintMenuBusinessTop( Graphics g , int menutopx ,int menutopy)
	{
		g.setColor( 0xffffff );
		// The title is centred over a width of SCREEN_WIDTH - 20 and then shifted by menutopx, so
		// a long name can run off the left edge.
		g.drawString( "与[" + businessUserName + "]交易中", ((Consts.SCREEN_WIDTH-20 - L9GameUtil.font1.stringWidth( "与[" + businessUserName + "]交易中" )) >> 1) + menutopx
				, menutopy + 15, 0 );
		
		
		int topw = 386 ;
		
		//左侧标题
		g.setClip( 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT );
		drawHorizonBar_jnmo( g,menu512_5Image,"jy_wupindi.png", menutopx + 10, menutopy+44 + 4);
		//右侧标题
		drawHorizonBar_jnmo( g,menu512_5Image,"jy_wupindi.png", menutopx + topw + 14 ,menutopy+44 + 4);	
		
		//交易金额
		
		drawHorizonBar(g,menu512Image,"shuxinshuzidi.png", menutopx+10+250,menutopy+40+15,100);
		drawHorizonBar_jnmo( g,menu512_12Image,"sx_hongzuandi.png", menutopx+10+250,menutopy+40+15,100);
	    // businessMoney2 is drawn on the left and businessMoney1 on the right. The right box is
	    // the one that takes input, which matches the sides used by the two item rows below.
	    GameManager.drawNumber(g, menutopx+10+250+5, menutopy+40+20,
				String.valueOf(businessMoney2), 1 , 0);
	    
	    g.setClip( 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT );
		drawHorizonBar(g,menu512Image,"shuxinshuzidi.png", menutopx+10+topw+4+250,menutopy+40+15,100);
	    GameManager.drawNumber(g, menutopx+10+topw+4+250+5, menutopy+40+20,
				String.valueOf(businessMoney1), 1 , 0);
	    
	    //点击输入
	    g.setClip( 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	    if( !showEquipDetail && GameManager.is_pointerPressed(menutopx+10+topw+4+250, menutopy+40+15, 100, 25)) 
	    {
	         if(businessState1 == 0)
			 {
				L9GameUtil.debug("输入金额");
				menuTempState = 4;
				GameManager.key_simulate_g_press(1048576);
			 }
	        else if(businessState1 ==1)
	        {
	        	GameManager.initViewInfoTip("交易已锁定，无法更改");
	        }
	    }
	    
	    
	    menu512_5Image.drawRegion(g, "jy_wp.png", 0, 36, 66, 18, 0, 
	    		menutopx+10+topw+4+250 - 66 -6,menutopy+40+15, 
					0);
		menu512_5Image.drawRegion(g, "jy_wp.png", 0, 36, 66, 18, 0,
				menutopx+10+4+250 - 66 - 6, menutopy+40+15,
				0);
		menu512_5Image.drawRegion(g, "jy_wp.png", 0, 18, 66, 18, 0,
				menutopx+10+topw+4+20,menutopy+40+15, 0);
		menu512_5Image.drawRegion(g, "jy_wp.png", 0, 0, 66, 18, 0,
				menutopx+10+4+20, menutopy+40+15, 0);
	    
		
		// 交易双方的物品栏
		int leftx = menutopx + 35;
		int lefty = menutopy + 80;
		int rightx = menutopx + 35 + topw ;
		int righty = menutopy + 80;
		int bw = 64;
		int bh = 64;
		int i;
		// The left row shows tempItemFrame[2] and can only be selected. Tapping a different slot
		// selects it, and tapping the same slot again does nothing.
		for( i = 0; i < 4; i++ )
		{
			g.drawImage( menuImg[ 132 ], leftx + i * (bw + 20), lefty, 0 );
			if( tempItemFrame[ 2 ].bag[ i ] != null && tempItemFrame[ 2 ].bag[ i ].id > 0 )
			{
				// Grade-II types 20 to 27 under grade-I 0 are drawn with drawItemforSl using a
				// 7-pixel inset. Other items use the normal slot drawing.
				if(tempItemFrame[ 2 ].bag[ i ].gradeIType== 0 && tempItemFrame[ 2 ].bag[ i ].gradeIIType > 19 && tempItemFrame[ 2 ].bag[ i ].gradeIIType < 28 ){
					tempItemFrame[2].bag[i].drawItemforSl( g, leftx +i * (bw + 20)+7, lefty +7);
					
				}else
				{		
					if( tempItemFrame[ 2 ].bag[ i ].gradeIIType == 18 && tempItemFrame[ 2 ].bag[ i ].gradeIType ==1)
					{
						// Here the left row draws drawBailianItem without the 7-pixel inset, while
						// the right row adds it.
						tempItemFrame[2].bag[i].drawBailianItem( g,leftx+i*(bw+20), lefty,tempItemFrame[2].bag[i].quality, (byte)tempItemFrame[2].bag[i].itemImageId);
					}
					else
					{
						GameManager.drawItem( g, leftx + i * (bw + 20), lefty, tempItemFrame[ 2 ].bag[ i ]);
					}
				}
				if( GameManager.is_pointerPressAndReleased( leftx + i * (bw + 20), lefty, bw, bh ) 
						&&  selectItemIndex1 !=  i)  	
				{
					selectItemIndex1 = i;

					// 取消子菜单的显示
					temp_cdl_x = -1;
					temp_cdl_y = -1;
					bShowShortCut = false;
					resetBagInfo();
					select_bag = tempItemFrame[ 2 ].bag[ i ];
					getBagInfo( tempItemFrame[ 2 ].bag[ i ]);

					// 设置选择Item
					tempItemFrame[ 2 ].setItemUIFrameSelectIdx( i );
				}
				if( i == selectItemIndex1 )
				{
					drawGuangBiao( g, leftx + i * (bw + 20), lefty );
				}
				
			}
		}
		
		for( i = 0; i < 4; i++ )
		{
			g.drawImage( menuImg[ 132 ], rightx + i * (bw + 20), righty, 0 );
			if( tempItemFrame[ 1 ].bag[ i ] != null && tempItemFrame[ 1 ].bag[ i ].id > 0 )
			{
				
				if(tempItemFrame[ 1 ].bag[ i ].gradeIType== 0 && tempItemFrame[ 1 ].bag[ i ].gradeIIType > 19 && tempItemFrame[ 1 ].bag[ i ].gradeIIType < 28 ){
					tempItemFrame[1].bag[i].drawItemforSl( g, rightx +i * (bw + 20)+7, righty +7);
				}else
				{
					if( tempItemFrame[ 1 ].bag[ i ].gradeIIType == 18 && tempItemFrame[ 1 ].bag[ i ].gradeIType ==1)
					{
						tempItemFrame[1].bag[i].drawBailianItem( g,rightx+i*(bw+20)+7, righty+7,tempItemFrame[1].bag[i].quality, (byte)tempItemFrame[1].bag[i].itemImageId);
					}
					else
					{
						GameManager.drawItem( g, rightx + i * (bw + 20), righty, tempItemFrame[ 1 ].bag[ i ]);
					}
				}
				// The right row shows tempItemFrame[1]. A first tap selects a slot, and a second
				// tap on the same slot opens the submenu at that slot and sets bXiexia.
				if( GameManager.is_pointerPressAndReleased( rightx + i * (bw + 20), righty, bw, bh ))
				{   
					System.out.println("111111111");
					if(  selectItemIndex2 !=  i)
					{  System.out.println("111");
					
						
						selectItemIndex2 = i;
						// Clearing the submenu position on a new selection keeps an old submenu
						// from staying at another slot.
						temp_cdl_x = -1;
						temp_cdl_y = -1;
						bShowShortCut = false;
						resetBagInfo();
						select_bag = tempItemFrame[ 1 ].bag[ i ];
						getBagInfo( tempItemFrame[ 1 ].bag[ i ] );
					}
					else{
					  
						// temp_cdl_x,temp_cdl_y 专门用来记录物品出现在屏幕的位置
						bXiexia = true ;
						temp_cdl_x = rightx + i * (bw + 20);
						temp_cdl_y = righty;
						// 显示子菜单
						bShowShortCut = true;
						tempItemFrame[ 1 ].setItemUIFrameSelectIdx( i );
					}
				}
				if( i == selectItemIndex2 )
				{
					drawGuangBiao( g, rightx + i * (bw + 20), righty );
				}
			}
		}
		
		

	}
	
	public void drawBagsListDeath( Graphics g, Bag bags[], int x, int y )
	{

		int num = 3;
		int maxnum ;
    	if(num > 3 )
    	{
    		maxnum = num;
    	}
    	else
    	{
    		maxnum =0;
    	}
		int ver = 3;
		int bh = 74;
		int offstartx = x;
		int movew = 120;
		int i = 0;
				
		// These three empty slots are drawn on every frame before any paging, so the visible row
		// always shows three frames even when bags is null or has no items.
		for( i = 0; i < 3; i++ )
		{
			drawJnmoButton( g, menuImg[ 132 ], null, bagoffsetx_death + offstartx + i * 144, y );
		}

		if( bags != null )
		{

			// maxnum is 0 here, because num is fixed at 3 and the num > 3 test never holds, so
			// maxPage_death is 0 and the loop below draws nothing.
			maxPage_death = maxnum % 3 == 0 ? maxnum / 3 : maxnum / 3 + 1;
			// Page turns are animated over several frames, 120 pixels per frame, and stop once 432
			// pixels have moved (three slots of 144). bagPage_death only takes the new page when
			// the slide ends.
			if( bagPage_death < bagNextPage_death )
			{
				if( movedX_death < 432 )
				{
					bagoffsetx_death = bagoffsetx_death - movew;
					movedX_death += movew;
				}
				else
				{
					bagPage_death = bagNextPage_death;
					movedX_death = 0;
				}
			}
			else if( bagPage_death > bagNextPage_death )
			{
				if( movedX_death < 432 )
				{
					bagoffsetx_death = bagoffsetx_death + movew;
					movedX_death += movew;
				}
				else
				{
					bagPage_death = bagNextPage_death;
					movedX_death = 0;
				}

			}
			else
			{
				// When no slide is pending, the offset snaps to its exact spot for the page: page
				// 2 gives -2 * 144 * 3 = -864.
				bagPage_death = bagNextPage_death;
				bagoffsetx_death = -bagPage_death * 144 * ver;

			}

			

			g.setColor( 0xffffff );
			GameManager.setGlobalClip( g, x, y, 432 - 70, bh );
			// The clip matches the 432-pixel window of three slots, so items slid off to either
			// side are not drawn over nearby widgets.
			g.setClip( x, y, 432, bh + 1 );
			for( i = 0; i < maxnum; i++ )
			{
							
				drawJnmoButton( g, menuImg[ 132 ], null, bagoffsetx_death + offstartx + i * 144, y );
				if( i < num && bags != null && bags[ i ] != null && bags[ i ].id >= 0 )
				{
					if( bags[ i ].gradeIIType > 19 && bags[ i ].gradeIIType < 28 )
					{
						bags[ i ].drawItemforSl( g, bagoffsetx_death + offstartx + i * 144 + 7, y + 7 );
						g.setColor( getEquipColorforSl( bags[ i ].quality ) );

					}
					else
					{
						GameManager.drawItem( g, bagoffsetx_death + offstartx + i * 144, y, bags[ i ] );
						g.setColor( getEquipColor( bags[ i ].quality ) );
					}

					g.drawString( bags[ i ].getName(), bagoffsetx_death + offstartx + i * 144 + 37,
							y + bh - 10, Graphics.TOP | Graphics.HCENTER );
				}
			}

			// The clip is reset to the full screen after the list, because later drawing in the
			// same frame expects the whole screen.
			g.setClip( 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT );
			GameManager.cleanGlobalClip( g );

		}
	}
}
