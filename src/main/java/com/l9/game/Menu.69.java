package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 游戏内的菜单界面
 */
public class Menu {
	/**
	 * Instance used by the shared drawing helpers to reach the frame images.
	 */
	public static Menu thisobj = null;

	/**
	 * Shared image slots indexed by fixed ids: 23 is the label strip, 24 and 25 are the result
	 * image and its frame strip, 47 is the win/lose image and 80 is the coin icon.
	 */
	public static Image[] menuImg = new Image[250];

	// 界面的状态
	public static byte menuTempState = 0;

	public static byte menuTempState2 = 0;
	// 界面tick
	public static int menuTempStateTick = 0;
	//临时下标
	public static byte m_nTempSelect;
	// 实物图片id
	public static short[] selectCardImgId;
	// 实物状态
	public static byte[] selectCardState;
	// 翻牌顺序
	public static byte[] selectCardIdx;
	// 副本结算
	public static int[] copyRoomBilling;// 0IndexKilled; 1KillNumber; 2current
										// killed times; 3getStar; 4GetMoney;
										// 5GetExcerise; 6GetEquipCount;
										// 7MobCount; 8DeadCount; 9FreeTick;

	public static int koIndex=0;

	public mImage menu512_17Image;
	// 宝箱开启动画的阶段
	private int bshowxiangzi;
	public mImage menu512Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_16Image;

	/**
	 * 翻牌，副本胜利后的界面
	 */
	public void paintMenuCopymapFinishNew(Graphics g) {
		System.out.println("Menu.paintMenuCopymapFinishNew()------------");
		int tmpW = Consts.SCREEN_WIDTH - 100;
		int tmpH = 285;
		int tmpX = 50;
		int tmpY = 70;
		// imgw is twice the width of the border graphic, because two copies are placed side by
		// side. Each half is imgw/2 wide and the pair is centred on the screen.
		int imgw = menu512_10Image.getData("fb_huabian.png").getWidth() * 2;// 滚轴宽度*2
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		if (menuTempState == 0) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			// 画框
			g.setColor(0xAA000000);
			g.fillRect(tmpX, tmpY, tmpW, tmpH);
			drawHorizonTalk(g, thisobj.menu512_17Image, "ck_bian1.png", tmpW,
					thisobj.menu512_17Image, "ck_bian2_3.png", tmpH,
					thisobj.menu512_17Image, "ck_shanghb.png", tmpX, tmpY);
			menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, 80, 0);
			menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2, 80, 2);	
			
			int drawY = tmpY + 40;
			int drawX = tmpX + 218;
			int tick = 10;
			// Each settlement label slides into place over tick=10 frames, and its number appears
			// only once the slide is complete. Every following entry waits another 10 ticks, so
			// they show one after another.
			drawImageToXY(g, menuImg[23], 0, 0, 95, 15, -menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick);
			if (menuTempStateTick >= tick)
				drawJieSuanNumber(g, 398, 113, copyRoomBilling[0], 0);
			drawY += 30;
			if (menuTempStateTick > tick) {
				drawImageToXY(g, menuImg[23], 0, 15, 95, 15, -menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - tick);
				if (menuTempStateTick >= 20)
					drawJieSuanNumber(g, 398, 143, copyRoomBilling[1], 0);
			}
			
			drawX += 230;
			drawY = tmpY + 40;
			if (menuTempStateTick > 20) {
				// The right-hand column starts 230 pixels to the right of the left column and goes
				// back to the top row.
				drawImageToXY(g, menuImg[23], 0, 30, 95, 15, -menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 20);
				if (menuTempStateTick >= 30)
					drawJieSuanNumber(g, 628, 113, copyRoomBilling[2], 0);
			}
			drawY += 30;
			if (menuTempStateTick > 30) {
				drawImageToXY(g, menuImg[23], 0, 45, 95, 15, -menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 30);
				if (menuTempStateTick >= 40)
					drawJieSuanNumber(g, 628, 143, copyRoomBilling[3], 0);
			}
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , 170, imgw);
			drawX -= 230;
			drawY += 60;					
			drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , 240, imgw);
			drawY += 50;
			if (menuTempStateTick > 40) {
				// The lower entries slide in from past the right screen edge, while the upper ones
				// come in from the left.
				drawImageToXY(g, menuImg[23], 0, 60, 95, 15, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 40);
				if (menuTempStateTick >= 50)
					drawJieSuanNumber(g, 398, 253, copyRoomBilling[7], 0);
			}
			drawY += 30;
			if (menuTempStateTick > 50) {
				drawImageToXY(g, menuImg[23], 0, 75, 95, 15, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 50);
				if (menuTempStateTick >= 60)
					drawJieSuanNumber(g, 398, 283, copyRoomBilling[8], 0);
			}
			drawX += 230;
			drawY -= 30;
			if (menuTempStateTick > 60) {
				drawImageToXY(g, menuImg[23], 0, 90, 95, 15, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 60);
				if (menuTempStateTick >= 70)
					drawJieSuanNumber(g, 628, 253, copyRoomBilling[4], 0);
			}
			drawY += 30;
			if (menuTempStateTick > 70) {
				drawImageToXY(g, menuImg[23], 0, 105, 95, 15, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 70);
				if (menuTempStateTick >= 80)
					drawJieSuanNumber(g, 628, 283, copyRoomBilling[5], 0);
			}
			drawY += 30;
			if (menuTempStateTick > 80) {
				drawImageToXY(g, menuImg[23], 0, 120, 95, 14, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 80);
				if (menuTempStateTick >= 90)
					drawJieSuanNumber(g, 628, 313, copyRoomBilling[5], 0);
			}
			drawX -= 230;

			if (menuTempStateTick > 90) {
				drawImageToXY(g, menuImg[23], 0, 135, 95, 15, L9Consts.SCREEN_WIDTH + menuImg[23].getWidth(), drawY, drawX, drawY, tick, menuTempStateTick - 90);
				if (menuTempStateTick >= 100)
					drawJieSuanNumber(g, 398, 313, copyRoomBilling[9], 0);
			}
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, 330, 1);
			menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2, 330, 3);	

			drawY -= 120;
			if (menuTempStateTick > 100) {
				drawImageToXY(g, menuImg[24], 0, 0, 0, 0, Consts.SCREEN_WIDTH, drawY, 398, drawY, tick, menuTempStateTick - 90);
				// Tick 102 flashes the whole screen black for one frame and tick 110 flashes it
				// white for one frame. Every other tick past 102 shows the result frame.
				if (menuTempStateTick == 110) {
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					g.setColor(0xFFFFFF);
					g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				}else if (menuTempStateTick == 102) {
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					g.setColor(0);
					g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				} else if (menuTempStateTick > 102 ) {
					System.out.println(" Menu.copyRoomBilling[6] ============= "+copyRoomBilling[6]);
					// The clip opens a 58x72 window, and the strip in menuImg[25] is shifted left
					// by copyRoomBilling[6] frames so only that frame shows. For example, a value
					// of 2 draws the strip at 498-116=382, so the third 58-pixel frame sits inside
					// the window.
					g.setClip(498, 170, 58, 72);
					g.drawImage(menuImg[25], 498-copyRoomBilling[6]*58, 170, 20);
				}				
			}
		} else {
			if (menuTempState == 1) {
				int w = Consts.SCREEN_WIDTH - 100;
				int h = 378;
				int x = (Consts.SCREEN_WIDTH - w )>> 1;
				int y = (Consts.SCREEN_HEIGHT - h )>> 1;
				// 画框
				g.setColor(0xAA000000);
				g.fillRect(x, y, w, h);
				drawHorizonTalk(g, thisobj.menu512_17Image, "ck_bian1.png", w,
						thisobj.menu512_17Image, "ck_bian2_3.png", h,
						thisobj.menu512_17Image, "ck_shanghb.png", x, y);
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1), y + 5, 0);
				menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2, y + 5,
						2);

				g.setColor(0XFFFFFF);
				String titleString = "请选择奖励宝箱";
				g.setFont(L9GameUtil.font2);
				g.drawString(titleString, (Consts.SCREEN_WIDTH - L9GameUtil.font2.stringWidth(titleString)) >> 1, y + 20, 0);
												
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , y + 50, imgw);
				g.setFont(L9GameUtil.font1);
				int titleY = tmpY + 20;
				int tick = 5;

				// The first row slides in from the right edge using the raw tick. Once
				// menuTempState2 is 1 it is pinned to the frame centre, so the rows stop moving.
				int drawX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, (w >> 1) + x, menuTempStateTick);
				if (menuTempState2 == 1)
					drawX = x + (w >> 1);
				int drawY = y + 20;
				int boxw = 60;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawX += 210;
				drawY +=39;
				int offsetx = (w/2-240)/5;
				for (int i = 0; i < 4; i++) {
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

					// offsetx splits the space left over beside four 60-pixel boxes into equal
					// gaps. The box x is the row origin, drawX - w/2, plus one gap, plus one
					// box-and-gap step per column.
					int idx = drawX-(w>>1) + offsetx+ (boxw + offsetx) * i;
					if (selectCardState[i] == 0) {
						menu512_10Image.drawImage(g, "fb_tongbaoxiang.png", idx, drawY+10, 0);
					} else if (selectCardState[i] == 10) {
						// bshowxiangzi steps through the chest-opening stages. Stage 0 plays
						// animation 25 on the first row, stage 2 plays 36 on the second row, and
						// stage 4 plays 35 on the third row. Each stage moves to the next odd
						// value only when drawAction reports the animation is done.
						if (bshowxiangzi == 0) {
							if (L9Map.getAnimation(25).drawAction(g, 0, idx+5+25, drawY+3+25, false, false)) {
								bshowxiangzi = 1;
								// Once the animation has finished, it is drawn again with action
								// 1.
								L9Map.getAnimation(25).drawAction(g, 1, 0, 0, false, false);
							}
						}
						// Rewards are drawn only in the odd stages, so an item never shows while
						// an opening animation is still running.
						if (bshowxiangzi==1||bshowxiangzi==3||bshowxiangzi==5) {
							GameManager.drawItem(g, idx+5, drawY+3, (int)selectCardImgId[0], 1, -1);
						}
					}
					// Each row maps its four columns onto its own slice of selectCardState: row 1
					// uses 0..3, row 2 uses 4..7 and row 3 uses 8..11. m_nTempSelect carries that
					// flat index.
					if (GameManager.is_pointerPressed(idx,drawY, 60, 59)) {
						m_nTempSelect = (byte) (i);
						is_copyMapFinish(m_nTempSelect);
					}
				}
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , drawY+63, imgw);

					g.setFont(L9GameUtil.font2);
					g.setColor(0XFFFFFF);
					GameManager.drawClipImage(g, menuImg[80], 310, drawY+70, 0, 19, 35, 19);
					GameManager.drawNumber(g, 330, drawY+75, String.valueOf(GameManager.inCopyMapLv*100),1, 0);
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					g.drawString("开启金币宝箱", 380, drawY+65, 0);
					drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , drawY+93, imgw);
				
				drawY += 99;
				// The second row starts sliding 5 ticks after the first and the third row 10 ticks
				// after it, which staggers their entry.
				if (menuTempStateTick > tick) {
					drawX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, (w >> 1) + x, menuTempStateTick - tick);
					if (menuTempState2 == 1)
						drawX = x + (w >> 1);
					drawX += 210;
					for (int i = 0; i < 4; i++) {
						g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
						int idx = drawX-(w>>1) + offsetx+ (boxw + offsetx) * i;
						int gold = GameManager.inCopyMapLv*100;
						if (selectCardState[i+4] == 0) {
							menu512_10Image.drawImage(g, "fb_xiangzi.png", idx, drawY+10, 0);
						}else if (selectCardState[i+4] == 10) {
							if (bshowxiangzi == 2) {
								if (L9Map.getAnimation(36).drawAction(g, 0, idx+5+25, drawY+3+25, false, false)) {
									bshowxiangzi = 3;
									L9Map.getAnimation(36).drawAction(g, 1, 0, 0, false, false);
								}
							}
							if (bshowxiangzi==1||bshowxiangzi==3||bshowxiangzi==5) {
								GameManager.drawItem(g, idx+5, drawY+3, (int)selectCardImgId[1], 1, -1);
							}
						}
						if (GameManager.is_pointerPressed(idx,drawY, 60, 59)) {
							m_nTempSelect = (byte) (i+4);
							is_copyMapFinish(m_nTempSelect);
						}					
					}
				}
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , drawY+68, imgw);

				g.setFont(L9GameUtil.font2);
				g.setColor(0XFFFFFF);
				g.drawString("VIP会员奖励宝箱",(Consts.SCREEN_WIDTH-L9GameUtil.font2.stringWidth("VIP会员奖励宝箱"))>>1, drawY+70, 0);
				drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , drawY+100, imgw);
				
				drawY += 99;
				if (menuTempStateTick >10) {
					drawX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, (w >> 1) + x, menuTempStateTick-10);
					if (menuTempState2 == 1)
						drawX = x + (w >> 1);
					drawX += 210;
					for (int i = 0; i < 4; i++) {
						g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
						int idx = drawX-(w>>1) + offsetx+ (boxw + offsetx) * i;
						if (selectCardState[i+8] == 0) {
							menu512_10Image.drawImage(g, "fb_xiangzivip.png", idx, drawY+10, 0);
						}else if (selectCardState[i+8] == 10) {
							if (bshowxiangzi == 4) {
								if (L9Map.getAnimation(35).drawAction(g, 0, idx+5+25, drawY+3+25, false, false)) {
									bshowxiangzi = 5;
									L9Map.getAnimation(35).drawAction(g, 1, 0, 0, false, false);
								}
							}
							if (bshowxiangzi==1||bshowxiangzi==3||bshowxiangzi==5) {
								GameManager.drawItem(g, idx+5, drawY+3, (int)selectCardImgId[2], 1, -1);
							}
						}
						if (GameManager.is_pointerPressed(idx,drawY, 60, 59)) {
							m_nTempSelect = (byte) (i+8);
							is_copyMapFinish(m_nTempSelect);
						}
					}
				}
				if (menuTempState2 == 1)
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawY += 40;
				drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1 , drawY+20, imgw);
				
				g.setFont(L9GameUtil.font2);
				g.setColor(0XFFFFFF);
				// The countdown starts once tick reaches 20 and drops by one every 16 ticks. Tick
				// 20 shows 9, tick 36 shows 8, and tick 164 gives 0. Later ticks would go
				// negative, so the value is clamped to 0.
				int time = (9-(menuTempStateTick-20)/16);
				g.drawString("倒计时："+(time>0?time:0)+"秒", 
						285,
						drawY+23, 0);
				
				if (menuTempState2 == 1) {
					// The close button is shown only while menuTempState2 is 1.
					int go=menu512_11Image.drawJnmoButton(g, "fb_heian.png", "关闭", 485, drawY+26, true, 3);
					// Pressing close sets the tick to 200, so the countdown stays at 0. It then
					// sends message 155 with the three chosen indices and shows the wait dialog.
					if(go == 1){
						menuTempStateTick = 200;
						// A first-row choice of 0 marks card 0 as opened before the message is
						// sent.
						if (selectCardIdx[0] == 0) {
							selectCardState[0] = 1;
						}
						ByteBuffer msg = GameManager.createMessage(155);
						msg.writeByte((byte) selectCardIdx[0]);
						msg.writeByte((byte) selectCardIdx[1]);
						msg.writeByte((byte) selectCardIdx[2]);
						L9GameUtil.debug("completeCopymap155");
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						L9GameUtil.debug("end");						
						// Moving to state 2 hides the close button, so message 155 cannot be sent
						// twice. It also makes the dialog below draw.
						menuTempState2 = 2;
					}
				}

				menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, drawY+60, 1);
				menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw / 2, drawY+60, 3);	
				int footerY = drawY+79;
				if (menuTempState2 == 2 || menuTempState2 == 3) {
					drawDialog(g);
				}
			} else if (menuTempState == 3) {
				int x = Consts.SCREEN_WIDTH>>1;
				int y = Consts.SCREEN_HEIGHT>>1;
				// The image slides vertically from the screen height until it is centred.
				Image winloseimg = menuImg[47];
				if (winloseimg != null) {
					int toY = y-(winloseimg.getHeight()>>1);
                    y = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_HEIGHT, toY, menuTempStateTick);
					g.drawImage(winloseimg, x, y, Graphics.HCENTER|Graphics.TOP);
				}
			}
			else if (menuTempState == 5) {
				// The background darkens for the first 40 frames, and the dark background is
				// switched off on frame 40.
				if(koIndex<40){
					L9Map.changeBlackBgColor(0);
				}else if(koIndex==40){
					L9Map.setBlackBg(false);
				}
				// A new piece of the clear banner appears every 10 frames. All four pieces are
				// placed using the width of fbtongguan1, so the banner centres correctly only if
				// the pieces share that width.
				if (koIndex >=0) {
					menu512_16Image.drawImage(g, "fbtongguan1.png", (Consts.SCREEN_WIDTH-menu512_16Image.getData("fbtongguan1.png").getWidth()*4)>>1, (Consts.SCREEN_HEIGHT-menu512_16Image.getData("fbtongguan1.png").getHeight())>>1, 0);
				}
				if (koIndex >=10) {
					menu512_16Image.drawImage(g, "fbtongguan2.png", ((Consts.SCREEN_WIDTH-menu512_16Image.getData("fbtongguan1.png").getWidth()*4)>>1)+menu512_16Image.getData("fbtongguan1.png").getWidth(), (Consts.SCREEN_HEIGHT-menu512_16Image.getData("fbtongguan1.png").getHeight())>>1, 0);					
				}
				if (koIndex >=20) {
					menu512_16Image.drawImage(g, "fbtongguan3.png", ((Consts.SCREEN_WIDTH-menu512_16Image.getData("fbtongguan1.png").getWidth()*4)>>1)+menu512_16Image.getData("fbtongguan1.png").getWidth()*2, (Consts.SCREEN_HEIGHT-menu512_16Image.getData("fbtongguan1.png").getHeight())>>1, 0);					
				}
				if (koIndex>=30) {
					menu512_17Image.drawImage(g, "fbtongguan4.png", ((Consts.SCREEN_WIDTH-menu512_16Image.getData("fbtongguan1.png").getWidth()*4)>>1)+menu512_16Image.getData("fbtongguan1.png").getWidth()*3, (Consts.SCREEN_HEIGHT-menu512_16Image.getData("fbtongguan1.png").getHeight())>>1, 0);					
				}
				// After frame 40 the screen returns to menuTempState 0, the settlement view.
				// koIndex is not reset here.
				if (koIndex<40) {
					koIndex++;
				}else{
					menuTempState = 0;
				}
			}
		}

	}

}
