package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	/**
	 * Vertical inset that centres one line of text in a 25-pixel row; e.g. a 17-pixel font gives
	 * (25-17)>>1 = 4. Fonts taller than 25 give 0 rather than a negative shift.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 
			(25-L9GameUtil.FONT_HEIGHT) < 0 ? 0 : ((25-L9GameUtil.FONT_HEIGHT)>>1);
	
	public static Image [] menuImg = new Image[250];
	
	// 佣兵菜单关闭
	public static int menu_close_army = 0;
	
	// 装备兑换菜单关闭
	public static int menu_close_chengbao_duihuan = 0;
	
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static UiListFrame tempListFrame;
	public static byte menuTempState = 0;
	public static byte menuTempState2 = 0;
	public static int menuTempStateTick = 0;
	public static byte m_nTempSelect;
	public static byte m_nTempSelect2;
	public static byte m_nDialogState;
	
	public static String[] armyNames;
	public static String[] armyStates;
	public static int[] armyTimes;
	public static int armyCreateLeaveTime;
	public static int armyCreateMaxTime;
	String name = "饰品";

	/**
	 * Drops the cached army data so stale entries are not shown when the menu is next opened.
	 */
	public void closeMenuArmy() {
		armyNames = null;
		armyStates = null;
		armyTimes = null;
		armyCreateLeaveTime = 0;
		armyCreateMaxTime = 0;
	}
	
	public void initMenuArmy() {
		System.out.println("Menu.initMenuArmy()-------------------------------");
		// Message 194 carries the army sub-command as its first byte: 0 requests the list, and
		// other values select the actions sent from updateMenuArmy.
		ByteBuffer msg = GameManager.createMessage(194);
		msg.writeByte(0);		
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		
		// Cleared so the next paint draws the frame instead of closing at once.
		menu_close_army = 0;
	}

	public void closeMenuTuZhiHeCheng(){
		resetTempItemFrame();
		initItemDescription(null, null);
	}
	
	public void paintMenuChangeHomeMoney(Graphics g){
		int menuW,menuH,menuX,menuY,tmpX,tmpY;
		menuW=624;
		menuH=400;
		menuX=(L9Consts.SCREEN_WIDTH-menuW)>>1;
		menuY=(L9Consts.SCREEN_HEIGHT -menuH)>>1;
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if(menu_close_chengbao_duihuan==0){
			// Same close-flag pattern as the army menu: a non-zero return ends this menu on the
			// following paint.
			menu_close_chengbao_duihuan = drawMenuFrame(g,menuImg[54],menuX,menuY,menuW,menuH);
			tmpX=menuX+8;
			tmpY=menuY+8;
			
			{		
					g.setColor(0xffffff);
					tmpY+=50;
					g.drawString("选择装备兑换成金属",tmpX+112+208, MENU_STRINGFRAME_FONTHEIGHT_OFFSET+tmpY,17);
				
				// Nothing below the title is drawn until the item frame has finished loading.
				if(!tempItemFrame[0].initFinish())
					return;
				//右边窗
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				tmpY += 33;
				if(tempItemFrame[0].isNull()){		
					g.setColor(0xFFFFFF);
					g.drawString("背包没有可兑换装备", tmpX+112, tmpY+12, 17);
				}
				tempItemFrame[0].getItemUIFrameSelectBag();

				Menu.drawItemMenuDefaultView(g, menuX, tmpY, 594, true, -1,0);
				int zhengliID = Menu.drawJnmoButton(g, menuImg[68], "整理", menuX+180, tmpY+=200, true,3);
				if(zhengliID == 1){
	            	initMenuChangeHomeMoney();
	            	System.out.println("00000000000000000");
				}
				if(menuTempState!=0)
					drawDialog(g);

			}
		}else closeMenu();
	}

	public void paintMenuArmy(Graphics g) {
		if (menuTempState == 0) {
			int menuW, menuH, tmpX, tmpY, tmpW, tmpH;
			menuW = 312;
			menuH = 390;
			tmpX = (Consts.SCREEN_WIDTH - 636) >> 1;
			tmpY = ((Consts.SCREEN_HEIGHT - menuH) >> 1) - 15;
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			if (menu_close_army == 0) {
				// Slides the frame in from the left edge as menuTempStateTick counts toward 10.
				tmpX = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH,tmpX, 10 - menuTempStateTick);
				// drawMenuFrame's return value becomes the close flag; any non-zero result makes
				// the next paint call closeMenu instead of drawing.
				menu_close_army = drawMenuFrame(g,menuImg[54],tmpX,tmpY, menuW, menuH);
				
				tmpX += 32;
				tmpY += 8;
				tmpX += 8;
				tmpY += 8;
				tmpW = 224;
				tmpH = 25;
				fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0x000001,0X000000);
				g.setColor(0xffffff);
				g.drawString("兵营佣兵功能", tmpX+112,MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY, 17);
				tmpY += 33;
				int listsize = 5;
				tmpH = listsize * 25;
				// Until the list data arrives only the frame and title are painted.
				if (!tempListFrame.initFinish())
					return;
				{
					System.out.println("4444444444");
					if (tempListFrame.isNullList()) {
						System.out.println("33333333333");
						g.setColor(0xffffff);
						g.drawString("没有佣兵，请培养",tmpX + 112,62 + tmpY-L9GameUtil.FONT_HEIGHT, 17);
					} else {
						tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH,m_nTempSelect == 0);
					}
					tmpY += 133;
					if(armyCreateLeaveTime == 0){
						drawMenuButton4(g,tmpX+112, tmpY, 1,"培养佣兵", m_nTempSelect == 1);
						tmpY += L9GameUtil.FONT_HEIGHT+8;
						g.setColor(0xffffff);
						g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
						g.drawString("可以培养新佣兵", tmpX + 3,MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY, 20);
						tmpY += 25;
					}else {
						drawMenuButton4(g,tmpX+112, tmpY, 1,"加速培养", m_nTempSelect == 1);
						tmpY += L9GameUtil.FONT_HEIGHT+8;
						g.setColor(0xffffff);
						g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
						g.drawString("培养中,剩余"+armyCreateLeaveTime+"分钟", tmpX + 3,MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY, 20);
						tmpY += 25;
						// 培养进度条
						g.setColor(0,166,80);
						g.fillRect(tmpX, tmpY, tmpW, 3);
						g.setColor(0,255,0);
						// The maximum is forced to at least 1 so the width division below never
						// divides by zero; with 0 or a negative maximum the bar then uses 1 as the
						// divisor.
						if (armyCreateMaxTime <= 0) {
							armyCreateMaxTime = 1;
						}
						// Fill width scales with the minutes still left, so the bar shrinks as
						// training proceeds: with armyCreateLeaveTime 30, armyCreateMaxTime 60 and
						// tmpW 224 the green part is 112 pixels wide. Leave time above the maximum
						// would overdraw past tmpW.
						int ww2 = (armyCreateLeaveTime*tmpW)/(armyCreateMaxTime);
						
						g.fillRect(tmpX, tmpY, ww2, 3);
					}
					drawDialog(g);
				}
			} else closeMenu();
		} else if (menuTempState == 5) {
			drawDialog(g);
		} else if (menuTempState == 6) { // 兑换挂机时间
			int tmpX, tmpY, tmpW, tmpH;
			tmpX = ((Consts.SCREEN_WIDTH) >> 1) - (240>> 1);
			tmpY = ((Consts.SCREEN_HEIGHT - 320) >> 1);
			tmpW = 240;
			tmpH = 320;
			drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH);
			
			tmpX += 8;
			tmpY += 8;
			tmpW -= 16; tmpH = 25;
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0x000001,0X000000);
			g.setColor(0xffffff);
			g.drawString("兑换挂机时间", tmpX+112,MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY, 17);
			
			//drawContentStart
			tmpY+=80;
			g.setColor(0xFFFFFF);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			L9GameUtil.drawMyString(g, "剩余疲劳值:", tmpX, tmpY, 20, 0, 0xffffff, 0);
			L9GameUtil.drawMyString(g, ""+GameManager.TIRED, tmpX+tmpW-50, tmpY, 17, 0, 0xffffff, 0);
			
			//drawLine2
			tmpY+=30;
			g.setColor(0xFFFFFF);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			L9GameUtil.drawMyString(g, "剩余挂机时间:", tmpX, tmpY, 20, 0, 0xffffff, 0);
			L9GameUtil.drawMyString(g, GameManager.GUAJITIME+"分钟", tmpX+tmpW-50, tmpY, 17, 0, 0xffffff, 0);
			
			//drawLine3
			tmpY+=30;
			g.setColor(0xFFFFFF);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			L9GameUtil.drawMyString(g, "想消费疲劳值:", tmpX, tmpY, 20, 0, 0xffffff, 0);
			L9GameUtil.drawMyString(g, ""+m_nTempSelect2, tmpX+tmpW-50, tmpY, 17, 0, 0xffffff, 0);
			if(m_nTempSelect == 0){
				// The two arrows around the amount are shown only while focus is on that row; the
				// tick modulo 3 makes them wobble one or two pixels outward.
				GameManager.drawArrow(g, ((tmpX+tmpW-50)-40-(GameManager.m_nMainTick%3)), tmpY+13, 6, 0x000000, 0xffffff);
				GameManager.drawArrow(g, ((tmpX + tmpW-50+40)+(GameManager.m_nMainTick%3)), tmpY+13, 2, 0x000000, 0xffffff);
			}
			
			//drawLine4
			tmpY+=30;
			g.setColor(0xFFFFFF);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			L9GameUtil.drawMyString(g, "可兑换挂机时间:", tmpX, tmpY, 20, 0, 0xffffff, 0);
			// Each point of fatigue is shown as converting to two minutes, e.g. 5 points display
			// as 10 minutes.
			L9GameUtil.drawMyString(g, (m_nTempSelect2<<1)+"分钟", tmpX+tmpW-50, tmpY, 17, 0, 0xffffff, 0);
			
			//drawButton
			tmpY +=40;
			drawMenuButton4(g,tmpX+112, tmpY, 1, "兑换", m_nTempSelect==1);
			
			drawDialog(g);
		}
	}
	public void updateMenuArmy() {
		if (menuTempState == 0) {
			if (menuTempState2 == 0) {
				// While the list is still loading, only cancel is accepted so the player can leave
				// during the wait.
				if (!tempListFrame.initFinish()){
					if (GameManager.is_keyCommandCancel())
						closeMenu();
					return;
				}
				if (m_nTempSelect == 0) {
					int oldselect = tempListFrame.getUIFrameSelectIdx();
					int change = tempListFrame.updateUIFrame();
					int select = tempListFrame.getUIFrameSelectIdx();
					// 列表已到边界时移到下方按钮
					if (change == 1 && oldselect == select) {
						m_nTempSelect = 1;
					} else if (GameManager.is_keyCommandOk()) {
						// Indexes armyNames and later armyTimes by the list selection, so both
						// arrays must have at least as many entries as the list shows.
						String e = armyNames[ select];
						if ( e!= null) {
							// A positive time means an upgrade is already running, so the first
							// submenu entry becomes speed-up instead of upgrade; the submenu's
							// index 0 is handled in state 1 with the same test.
							if (armyTimes[select] > 0) {
								createSelectDialog(new String[] { "加速升级", "查看佣兵", "合成佣兵","丢弃佣兵" },(L9GameUtil.FONT_WIDTH<<2) + 30);
							} else {
								createSelectDialog(new String[] { "升级佣兵","查看佣兵" , "合成佣兵", "丢弃佣兵" },(L9GameUtil.FONT_WIDTH<<2) + 30);
							}
							menuTempState2 = 1;
						}
					} else if (GameManager.is_keyCommandCancel())
						closeMenu();
				} else if (m_nTempSelect == 1) {
					if (GameManager.is_keyPressed(1))
						m_nTempSelect = 0;
					else if (GameManager.is_keyCommandOk()) {
						if (armyCreateLeaveTime > 0) {
							// 加速培养
							createYesNoDialog("加速后培养佣兵的剩余时间将减半，需要100金币","开始加速吗?");
							menuTempState2 = 3;
						} else {
							// 新培养佣兵
							createYesNoDialog("培养一个随机品质的佣兵需要30000金币","开始培养吗?");
							menuTempState2 = 2;
						}
					} else
						if (GameManager.is_keyCommandCancel())
						closeMenu();
				}
			} else if (menuTempState2 == 1) {
				// 选中佣兵的子菜单
				if (getDialogState() == 0) {
					int select = tempListFrame.getUIFrameSelectIdx();
					if (getDialogSelect() == 0) {
						if (armyTimes[select] > 0) {
							createYesNoDialog("加速后佣兵升级时间将减半，需要100金币","开始加速吗?");
							menuTempState2 = 7;
						}
						else{
							createYesNoDialog("升级佣兵需要30000金币","开始升级吗?");
							menuTempState2 = 8;		
						}
					} else if (getDialogSelect() == 1) {//查看佣兵
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(3);
						msg.writeByte(select);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState2 = 0;
					} else if (getDialogSelect() == 2) {//合成佣兵
						createYesNoDialog("请您再选择一个会消耗掉的佣兵来进行合成，"
								+ "一定几率提高主佣兵的品质星级，需要100金","是否合成？");
						menuTempState2 = 6;
					} else if (getDialogSelect() == 3) {//丢弃佣兵
						
						createYesNoDialog("确认要丢弃["+armyNames[select]+"]吗？", null);
						menuTempState2 = 5;
					} else menuTempState2 = 0;
				}
			} else if (menuTempState2 == 2) {
				// 新培养佣兵
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(1);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 3) {
				// 加速培养
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(5);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 4) {
				if (getDialogState() == 0) {
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 5) {
				// 丢弃佣兵
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						int select = tempListFrame.getUIFrameSelectIdx();
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(4);
						msg.writeByte(select);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 6) {
				// 合成：选择被消耗的佣兵
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						// The full name list is offered again; the index chosen here is sent as
						// the consumed army in state 9 alongside the selected main army.
						createSelectDialog(armyNames,300);
						menuTempState2 = 9;
					}
					else menuTempState2 = 0;
				}
			} else if (menuTempState2 == 7) {
				//加速升级
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
				
						int select = tempListFrame.getUIFrameSelectIdx();
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(6);
						msg.writeByte(select);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 8) {
				//普通升级
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						int select = tempListFrame.getUIFrameSelectIdx();
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(2);
						msg.writeByte(select);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 9) {
				//合成佣兵
				if (getDialogState() == 0) {
					if (getDialogSelect() == 0) {
						int select = tempListFrame.getUIFrameSelectIdx();
						// The dialog's selected index is compared with the list index, so picking
						// the same army entry as both main and consumed unit is refused before any
						// message is sent.
						if(getDialogSelect() == select){
							Menu.createInfoDialog("不能用两个相同的佣兵进行合成");
							// After the info dialog, state 2 is entered; when that dialog closes
							// with its first choice selected, state 2 sends the create-new-army
							// message (194 with byte 1).
							menuTempState2 = 2;
							return;
						}
						ByteBuffer msg = GameManager.createMessage(194);
						msg.writeByte(7);
						msg.writeByte(select);
						msg.writeByte(getDialogSelect());
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					menuTempState2 = 0;
				}
			}
		} else if (menuTempState == 1) {
			// In these states confirm is ignored and only cancel returns to the main army view.
			if (!GameManager.is_keyCommandOk())
				if (GameManager.is_keyCommandCancel())
					menuTempState = 0;
		} else if (menuTempState == 2) {
			if (!GameManager.is_keyCommandOk())
				if (GameManager.is_keyCommandCancel())
					menuTempState = 0;
		} else if (menuTempState == 3) {
			if (!GameManager.is_keyCommandOk())
				if (GameManager.is_keyCommandCancel())
					menuTempState = 0;
		} else if (menuTempState == 4) {
			// 此状态不处理按键
		} else if (menuTempState == 5) {
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		} else if (menuTempState == 6) {//调整挂机时间
			if(menuTempState2 == 0){
				if(GameManager.is_keyPressed(2)){
					if(m_nTempSelect<1)m_nTempSelect++;
				}
				else if(GameManager.is_keyPressed(1)){
					if(m_nTempSelect>0)m_nTempSelect--;
				}else if(GameManager.is_keyPressed(8)){
					if(m_nTempSelect == 0){
						m_nTempSelect2++;
						// The spend amount cycles through 0..TIRED: stepping past TIRED wraps to
						// 0, and stepping below 0 wraps to TIRED. m_nTempSelect2 is a byte, so
						// TIRED above 127 does not fit.
						if(m_nTempSelect2>GameManager.TIRED)m_nTempSelect2 = 0;
					}
				}else if(GameManager.is_keyPressed(4)){
					if(m_nTempSelect == 0){
						m_nTempSelect2--;
						if(m_nTempSelect2<0)m_nTempSelect2 = (byte)GameManager.TIRED;
					}
				}else if(GameManager.is_keyCommandOk()){
					if(m_nTempSelect == 1){
						// Zero is rejected locally with an info dialog; state 1 then waits for the
						// dialog to close before returning to normal input.
						if(m_nTempSelect2<=0){
							Menu.createInfoDialog("可用来兑换的疲劳值选项必须大于0");
							menuTempState2 = 1;
						}else {
							ByteBuffer msg = GameManager.createMessage(191);
							// Sent as a short even though the value is held in a byte.
							msg.writeShort(m_nTempSelect2);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}
				}else if(GameManager.is_keyCommandCancel()){
					menuTempState=0;
					tempListFrame.reset();
					// Cancel leaves the exchange page and clears both the focus row and the chosen
					// amount, so reopening starts from zero.
					m_nTempSelect = (m_nTempSelect2 = 0);
				}
			}else if(menuTempState2 == 1){
				if (m_nDialogState == 0){
					menuTempState2 = 0;	
				}
			}
		}
	}
	
	
	public void initMenuTuZhiHeCheng() {
		resetTempItemFrame();
		ByteBuffer msg = GameManager.createMessage(43);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
}
