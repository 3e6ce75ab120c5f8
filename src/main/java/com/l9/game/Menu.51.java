package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static UiBasicFrame common_ListFrame;
	public static UiBasicFrame npc_ListFrame;
	private int  daoju_label;
	public static Image menuImg[] = new Image[250];
	public static int 装备购买;
	public static int 装备出售;
	public static int 修理装备;
	public static int 道具商店购买;
	public static byte viewShopId;
	private int equip_npc_label;
	
	public static int menu_close_npc_trade = 0;
	public static int menu_close_npc_weapon = 0;
	
	public static UiItemFrame tempItemFrame[] = new UiItemFrame[3];
	
	public static boolean showEquipDetail;
	public boolean showItemShopDetail;

	// 0 normal, 1 info dialog, 2 amount dialog, 3 message dialog, 20 waiting for server
	public static byte menuTempState;
	public static byte menuTempState2;//menu的大状态变量，放置npc交易，npc武器交易时
	public static int menuTempStateTick;

	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;

	public static Bag selectNumBag;
	
	public static void drawDialogFrame(Graphics g, int x, int y, int w, int h,
			int colorType) {
        int color_0 = 0x0C092D;
        int color_1 = 0x2981C1;
        int color_2 = 0x455D71;
        fillAlphaBg(g, x, y, w, h, colorType);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        g.setColor(color_0);
        g.drawLine(x, y - 3, x + w - 2, y - 3);
        g.drawLine(x, y + h + 2, x + w - 2, y + h + 2);
        g.drawLine(x - 3, y, x - 3, y + h - 2);
        g.drawLine(x + w + 2, y, x + w + 2, y + h - 2);
        g.setColor(color_1);
        g.drawLine(x - 1, y - 2, x + w, y - 2);
        g.drawLine(x - 1, y + h + 1, x + w, y + h + 1);
        g.drawLine(x - 2, y - 1, x - 2, y + h);
        g.drawLine(x + w + 1, y - 1, x + w + 1, y + h);
        g.setColor(color_2);
        g.drawRect(x - 1, y - 1, w + 1, h + 1);
        // The dialog corner image is loaded once on first use and kept in menuImg[2].
        if (menuImg[2] == null){
            menuImg[2] = L9System.getImage("dialog_0" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
        }
        // One 6x6 corner is drawn plain and the others with transforms 2, 7 and 1; the clip is
        // reset between calls because drawing can change it.
        GameManager.drawClipImage(g, menuImg[2], x - 3, y - 3, 0, 0, 6, 6);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        GameManager.drawRegion(g, menuImg[2], 0, 0, 6, 6, 2, x - 3 + w, y - 3, 20);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        GameManager.drawRegion(g, menuImg[2], 0, 0, 6, 6, 7, x - 3 + w, y - 3 + h, 20);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        GameManager.drawRegion(g, menuImg[2], 0, 0, 6, 6, 1, x - 3, y - 3 + h, 20);
	}

	public static void drawRowLine(Graphics g, int x, int y, int w) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0x2981C1);
		g.drawLine(x, y, x + w, y);
		g.setColor(0x0C092D);
		g.drawLine(x, y + 1, x + w, y + 1);
	}

	public static void drawDialogMenuString(Graphics g, String str, int x,
			int y, int anchor, boolean gray) {
		// 由于裁剪
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int clrRound = 0x000000;
		int clrInside = 0xFFFFFF;
		if (gray) {
			clrRound = 0xC0A878;
			clrInside = 0xA08048;
		}
		g.setColor(clrRound);
		// The text is drawn twice, one pixel down-right in the outline colour and then in place,
		// to give a shadow edge.
		if (str != null)
			GameManager.drawColorString(g, str, x + 1, y + 1, anchor, false);
		g.setColor(clrInside);
		if (str != null)
			GameManager.drawColorString(g, str, x, y, anchor, true);
	}

	public static void drawHand(Graphics g, int x, int y, boolean moving) {
		// 由于裁剪
		y -= 4;
		if (moving)
			x -= GameManager.m_nMainTick & 3;
		g.setClip(x, y, 16, 11);
		g.drawImage(menuImg[1], x, y, 20);
	}

	public  void initMenuEquipShop() {
		
		// Both reset calls and the list reset happen before the shop request, so an old list is
		// not shown while the reply is pending.
		tempItemFrame[0].reset();
		menu_close_npc_weapon = 0;
		装备购买 = 0;
		tempItemFrame[0].reset();
		npc_ListFrame.reset();
        viewShopId = 0;
        // Message 27 asks for the contents of shop viewShopId; 0 is the equipment shop, 1 the item
        // shop in initMenuItemShop.
        ByteBuffer msg = GameManager.createMessage(27);
        msg.writeByte(viewShopId);
        GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		// Opens straight on the buy screen, skipping the choice dialog of state 0.
		menuTempState2 = 1;
		menuTempState = 0;
	}
	

	public void closeMenuEquipShop() {
		equip_npc_label = 0;
		resetTempItemFrame();
		initItemDescription(null, null);
	}

	public  void updateMenuEquipShop() {
		 // menuTempState2 picks the screen: 0 the choice dialog, 1 buying, 2 selling;
		 // menuTempState is the sub-dialog inside each screen.
		 if (menuTempState2 == 0) {
			if (m_nDialogState == 0) {
				// A select of -1 from the choice dialog closes the whole menu.
				if (m_nDialogReturnSelect != -1) {
					if (m_nDialogReturnSelect == 0) {	//购买装备
						装备购买 = 0;
						tempItemFrame[0].reset();
						viewShopId = 0;
						ByteBuffer msg = GameManager.createMessage(27);
						msg.writeByte(viewShopId);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						
						menuTempState2 = 1;
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == 1) {//出售装备
						装备出售=0;
		        		tempItemFrame[0].reset();
		        		ByteBuffer msg = GameManager.createMessage(30);
		        		GameManager.client.sendIndexAdd(msg);
		        		GameManager.showWaitDialog();
		        		menuTempState2 = 2;
		        		menuTempState = 0;
					} else if (m_nDialogReturnSelect == 2) { //修理装备
						修理装备=0;
		        		tempItemFrame[0].reset();
		        		// Repair has no server request here; it switches to menu state 35.
		        		changeInGameMenuState(35);
		        	}
				} else {
					closeMenu();
				}
			}
		} else if (menuTempState2 == 1) { //第一个购买
			if (npc_ListFrame.initFinish()) {
				if (menuTempState == 0) {
					int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
					tempItemFrame[0].updateItemUIFrame();
					int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
					if (oldidx != idx) {
						initItemDescription(tempItemFrame[0]
								.getItemUIFrameSelectBag(), null);
					}
					// Cancel leaves for menu state 11 only when OK is not pressed and no buy is
					// pending.
					if (!GameManager.is_keyCommandOk() && 装备购买 != 1) {
						if (GameManager.is_keyCommandCancel()) {
							changeInGameMenuState(11);
						}
					}
				} else if (menuTempState == 1) {
					if (getDialogState() == 0) {
						if (getDialogSelect() != -1) {
							Bag bag = tempItemFrame[0]
									.getItemUIFrameSelectBag();
							
							if (m_nDialogReturnSelect == 0) { //购买装备
								int moneyType = bag.moneyType;
								int price = bag.itemPrice;
								int max = 0;
								// Quantity cap for a buy: a price of 0 gives 99; otherwise the cap
								// is balance / price in the bag's currency, e.g. MONEY 250 at
								// price 60 gives 4. Integer division can give 0, which shows the
								// not-enough-money dialog instead of the amount dialog.
								if (price == 0) {
									max = 99;
								} else if (moneyType == 0) {
									max = GameManager.MONEY / price;
								} else if (moneyType == 1) {
									max = GameManager.DUMMY / price;
								}
								// When gradeIType is 0 and the player can afford at least one, the
								// cap is raised to 99 here, while the buy button in
								// paintMenuEquipShop sets it to 1 for the same case; the two buy
								// paths differ.
								if (bag.gradeIType == 0 && max > 0) {
									max = 99;
								}
								if (max == 0) {
									createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]
											+ "不够，无法购买");
									changeTempState(3);
								} else {
									createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max,
											moneyType,price);
									selectNumBag = bag;
									changeTempState(2);
								}
							}else if (m_nDialogReturnSelect == 1) {
								ByteBuffer msg = GameManager
								.createMessage(28);
								msg.writeInt(bag.id);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
								menuTempState = 20;
							}
							
						} else {
							changeTempState(0);
						}
					}
				} else if (menuTempState == 2) {
					if (getDialogState() == 0) {
						// Only a positive amount sends a request; 0 or -1 from the amount dialog
						// just returns to state 0 below.
						if (getDialogSelect() > 0) {
							int select = npc_ListFrame.getSelectID();
							// Guards the index into the shop list; an out-of-range selection sends
							// nothing.
							if (select >= 0
									&& select < npc_ListFrame.bag.length) {
								Bag bag = npc_ListFrame
										.getItemUIFrameSelectBag(select);
								int itemId = bag.id;
								int itemPrice = bag.itemPrice;
								int count = getDialogSelect();
								System.out.println("shopping num = " + count);
								ByteBuffer msg = GameManager.createMessage(29);
								msg.writeByte(viewShopId);
								msg.writeInt(itemId);
								// The count is written as a single byte, so amounts fit only while
								// the dialog cap stays within a byte.
								msg.writeByte(count);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
							}
						}
						// Runs whether or not a request was sent, so the amount dialog always
						// closes once it reports a result.
						changeTempState(0);
					}
				} else if (menuTempState == 3) {
					if (getDialogState() == 0) {
						changeTempState(0);
					}
				} else if (menuTempState == 20) { //等待接收
					if (getDialogState() == 0) {
						changeTempState(0);
					}
				}
			}

		} else if (menuTempState2 == 2) {
 
			if (tempItemFrame[0].initFinish()) {
				if (menuTempState == 0) {
					int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
					tempItemFrame[0].updateItemUIFrame();
					int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
					if (oldidx != idx) {
						initItemDescription(tempItemFrame[0]
								.getItemUIFrameSelectBag(), null);
					}
					// 装备出售 == 1 acts like an OK press; it is cleared here so it fires once.
					if (GameManager.is_keyCommandOk() || 装备出售 == 1) {
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						int id=0;
						if(bag!=null)
						    id= bag.id;
						
						装备出售 = 0;
					} else if (GameManager.is_keyCommandCancel()) {
						changeInGameMenuState(11);
					}
				} else if (menuTempState == 1) {
					
					if (getDialogState() == 0) {
						if (getDialogSelect() != -1) {
							Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
							if (m_nDialogReturnSelect == 0) {//出售装备
								// Selling always uses currency type 1, and the player may sell up
								// to the bag's whole amount.
								int moneyType = 1;
								int price = bag.itemPrice;
								int max = bag.amout;
								createItemSaleBuyDialog(1, bag.getName(), bag.itemImageId, max, moneyType,price);
								selectNumBag = bag;
								changeTempState(2);
							}else if (m_nDialogReturnSelect == 1) {
								// Message 22 carries a leading 0 byte before the item id, unlike
								// the buy-side info request 28.
								ByteBuffer msg = GameManager.createMessage(22);
								msg.writeByte(0);
								msg.writeInt(bag.id);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
								menuTempState = 20;
							}
							System.out.println("2222222222222222222222222222222222");
						
				        } else {
							changeTempState(0);
							System.out.println("11111111111111111111111111111111111");
						}
					}
				} 
				else if (menuTempState == 2) {
					if (getDialogState() == 0) {
						if (getDialogSelect() > 0) {
							// The sell amount dialog reads its selection from npc_ListFrame, not
							// tempItemFrame[0], so that list must hold the sell items.
							int select = npc_ListFrame.getSelectID();
							 
							if (select >= 0&& select < npc_ListFrame.bag.length) {
								Bag bag = npc_ListFrame.getItemUIFrameSelectBag(select);
								int itemId = bag.id;
								int itemPrice = bag.itemPrice;
								int count = getDialogSelect();
								System.out.println("shopping num = " + count);
								// Sell request: item id then one-byte count; no shop id is sent,
								// unlike buy message 29.
								ByteBuffer msg = GameManager.createMessage(31);
								msg.writeInt(itemId);
								msg.writeByte(count);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
							}
						}
						changeTempState(0);
					}
				} else if (menuTempState == 3) {
					if (getDialogState() == 0) {
						changeTempState(0);
					}
				} else if (menuTempState == 20) { //等待接收
					if (getDialogState() == 0) {
						changeTempState(0);
					}
				}
			}

		}

	}

	public void paintMenuEquipShop(Graphics g) {
		// The panel is 636x390 and centred, lifted 15 pixels; e.g. a 800x480 screen gives x = 82,
		// y = 30.
		int w = 636;
		int h = 390;
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = ((Consts.SCREEN_HEIGHT - h) >> 1) - 15;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (menu_close_npc_weapon == 0) {
			String str_bigTitle = "";
			if (menuTempState2 == 1) {
				str_bigTitle = "购买装备";
			}else if(menuTempState2 == 2){
				str_bigTitle = "出售装备";
			}
			// The title frame returns nonzero once it is closed; that is kept in
			// menu_close_npc_weapon so the next frame sends the close message.
			menu_close_npc_weapon = Menu.drawMenuTitleFrameWord(g,menuImg[54], x, y,       312,       390,str_bigTitle);
			int menu_img_chart_type_halfW = menuImg[67].getWidth()>>1;
			int menu_img_chart_type_H = menuImg[67].getHeight();
			int itemStep = h / 6;
			
			// The last entry of STRING_SHOP_EQUIPSHOP gets no tab; each tab is 60 pixels below the
			// previous one.
			for (int index = 0; index < Consts.STRING_SHOP_EQUIPSHOP.length-1; index++) {

		        	g.drawRegion(menuImg[67], menu_img_chart_type_halfW,0, menu_img_chart_type_halfW, menu_img_chart_type_H, 0, x-menu_img_chart_type_halfW, y + 65 + index * 60,  20);		
					if (equip_npc_label == index) {
					 g.drawRegion(menuImg[67], 0,0, menu_img_chart_type_halfW, menu_img_chart_type_H, 0, x-menu_img_chart_type_halfW, y + 65 + index * 60,  20);
					}
					
					// Each tab label is drawn as two stacked characters, so every entry must be at
					// least two characters long.
					L9GameUtil.drawMyString(g, Consts.STRING_SHOP_EQUIPSHOP[index].substring(0,1), x-menu_img_chart_type_halfW+6, y + 65 + index * 60, Graphics.LEFT|Graphics.TOP, 0, 16777215, 0);
					L9GameUtil.drawMyString(g, Consts.STRING_SHOP_EQUIPSHOP[index].substring(1,2), x-menu_img_chart_type_halfW+6, y + 65 + index * 60+20, Graphics.LEFT|Graphics.TOP, 0, 16777215, 0);
					
				 if (GameManager.is_pointerReleased(x-menu_img_chart_type_halfW, y + 65 +index * 60, menu_img_chart_type_halfW, menu_img_chart_type_H)) {
					 // A tab tap repeats the buy or sell request of the choice dialog, re-fetching
					 // the list each time.
					 equip_npc_label = (byte) index;
					 if(equip_npc_label==0){//购买装备
						 	装备购买 = 0;
							tempItemFrame[0].reset();
							viewShopId = 0;
							ByteBuffer msg = GameManager.createMessage(27);
							msg.writeByte(viewShopId);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 1;
							menuTempState = 0;
					 }else if(equip_npc_label==1){//出售装备
						 装备出售=0;
			        		tempItemFrame[0].reset();
			        		ByteBuffer msg = GameManager.createMessage(30);
			        		GameManager.client.sendIndexAdd(msg);
			        		GameManager.showWaitDialog();
			        		
			        		menuTempState2 = 2;
			        		menuTempState = 0;
			        		
					 }
					 
		        }
		         
			
			}
		
		}  else {
			// 发送关闭弹框到服务器
			ByteBuffer msg = GameManager.createMessage(20);
			msg.writeByte(0);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			closeMenu();
		}
		if (menuTempState2==0) {
			drawDialog(g);
		} else if (menuTempState2 == 1) {

			// 背景
			int tmpX = x + 32;
			int tmpY = y + 8+33;
			drawbg(g,menuImg[133], x + 6, tmpY, 300, 340); 
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			int select = npc_ListFrame.getSelectID();
			Bag bag = null;
			// The selection is checked against the list size before reading a bag; with no valid
			// selection the buy button is drawn disabled.
			if (select >= 0 && select < npc_ListFrame.getBags().length) {
				bag = npc_ListFrame.getItemUIFrameSelectBag(select);
			}
			npc_ListFrame.paintWeaponShop(g, tmpX-10, tmpY+10);
			tmpY += 140;
			int listX = tmpX-15;
			
			int tx=x+10;
			int ty=tmpY+50;
			
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			
			int x1=tx+150;
			int y1=ty+100;
			int tempW= 100;
			GameManager.drawClipImage(g, menuImg[80], x1+40, y1+20, 0, 0, 46, 19);
			GameManager.drawNumber(g, x1+tempW+45, y1+22, String.valueOf(GameManager.DUMMY), -1, 0);
			
			int labelY =y1+25;
			int labelX =x1-30;

			
			int btx=tx+100;
			int bty=ty+110;
			if(bag==null){
				drawJnmoButton(g, menuImg[68], "购买", btx,bty , false, 3);
			}else{
				int buyid=drawJnmoButton(g, menuImg[68], "购买", btx,bty , true, 3);
				if (buyid==1) {
					showEquipDetail=false;

					int moneyType = bag.moneyType;
					int price = bag.itemPrice;
					int max = 0;
					if (price == 0) {
						max = 99;
					} else if (moneyType == 0) {
						max = GameManager.MONEY / price;
					} else if (moneyType == 1) {
						max = GameManager.DUMMY / price;
					}
					if (bag.gradeIType == 0 && max > 0) {
						max = 1;
					}
					if (max == 0) {
						createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]
								+ "不够，无法购买");
						changeTempState(3);
					} else {
						createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max,
								moneyType,price);
						selectNumBag = bag;
						changeTempState(2);
						System.out.println("222222222222222222222");
					}
				}
			}

			// 显示对话框
			
			 int select_wuqi_npc = npc_ListFrame.getSelectID();
			 Bag b = npc_ListFrame.getItemUIFrameSelectBag(select_wuqi_npc);
		     // The detail panel needs a bag with a non-negative id, a real selection and
		     // showEquipDetail set.
		     if (b != null && b.id >= 0 && select_wuqi_npc != -1 && showEquipDetail) {
		    	 if (b != null && b.id >= 0) {
		    		 drawItemDetail(g, npc_ListFrame.getDetail_x(), npc_ListFrame.getDetail_y(),230, b.moneyType,b.itemPrice, -1);
		    		}
		      }	
			if (menuTempState != 0) {
				drawDialog(g);// 拉下对话框
			}
		}

		else if (menuTempState2 == 2) {

			// 背景
			int tmpX = x + 32;
			int tmpY = y + 8+33;
			drawbg(g,menuImg[133], x + 6, tmpY, 300, 340); 
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			tmpX+=30;
			tmpY=tmpY+50+80 ;
			tmpX-=15;
			
			npc_ListFrame.paintWeaponShop(g, tmpX-25, tmpY-120);

			int slect_bag_id = npc_ListFrame.getSelectID();
			Bag bag = npc_ListFrame.getItemUIFrameSelectBag(slect_bag_id);//在这里作取每一格的id
			
			int tx=x+10;
			int ty=tmpY+105;
			
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			
			int x1=tx+150;
			int y1=ty+60;
			int tempW=100;
			GameManager.drawClipImage(g, menuImg[80], x1+40, y1+20, 0, 0, 46, 19);
			GameManager.drawNumber(g, x1+tempW+45, y1+22, String.valueOf(GameManager.DUMMY), -1, 0);
			int labelY =y1+25;
			int labelX =x1-30;
			

			
			int btx=tx+100;
			int bty=ty+65;
			 
			// Selling is enabled only for a bag with a non-negative id.
			if(bag!=null&& bag.id >= 0){
				int sellid=drawJnmoButton(g, menuImg[68], "出售", btx,bty, true, 3);
				if(sellid==1){
					showEquipDetail=false;
					int moneyType = 1;
					int price = bag.itemPrice;
					int max = bag.amout;
					createItemSaleBuyDialog(1, bag.getName(), bag.itemImageId, max,
							moneyType,price);
					selectNumBag = bag;
					changeTempState(2);
				}
			}else{
				drawJnmoButton(g, menuImg[68], "出售", btx, bty, false, 3);
			}
			 
			// Here only the selection index is checked, not bag itself.
			if (slect_bag_id != -1&&showEquipDetail) {
				 System.out.println("bag.moneyType ="+(int) bag.moneyType);
				 drawItemDetail(g, npc_ListFrame.getDetail_x(), npc_ListFrame.getDetail_y(),230, bag.moneyType,bag.itemPrice, -1);
			}	

			int id=0;
			if(bag!=null)
			    id= bag.id;

			// 显示对话框
			if (menuTempState != 0) {
				drawDialog(g);// 拉下对话框
			}
		}
	}

	public  void initMenuItemShop() {
		tempItemFrame[0].reset();
		menu_close_npc_trade = 0;
		// The tick starts at 10 each time the item shop opens.
		menuTempStateTick = 10;
		common_ListFrame.reset();
    	resetBagInfo();
    	道具商店购买 = 0;
		tempItemFrame[0].reset();
		npc_ListFrame.reset();
		// Shop id 1 is the item shop; the same message 27 is used as for equipment.
		viewShopId = 1;
		ByteBuffer msg = GameManager.createMessage(27);
		msg.writeByte(viewShopId);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		showItemShopDetail = false;
		menuTempState2 = 1;
		menuTempState = 0;
	}
	public void closeMenuItemShop() {
		daoju_label = 0;
		resetTempItemFrame();
		initItemDescription(null, null);
	}
}
