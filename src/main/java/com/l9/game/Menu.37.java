package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
    public static Bag select_bag = null;
    public static UiListFrame tempListFrame;
    public static byte menuTempState;
    public static byte queryConsignationJob;
    public static byte queryConsignationGradeIIType;
    public static byte queryConsignationIntensifyNum;
    public static byte queryConsignationQuality;
    public static byte queryConsignationBeginLv;
    public static byte queryConsignationEndLv;
    public static short queryConsignationCurrentPage;
    public mImage menu512Image;
	public mImage menu512_10Image;
	public mImage menu512_15Image;

	public void drawBuy(Graphics g) {
		int bomx=24, bomy=310, topx=0, topy = 60;
		// While the query window is open, touch input to the region under it (y 60, height
		// SCREEN_HEIGHT-120) is switched off so the list behind does not react to taps through the
		// overlay.
		if (menuTempState == 1) {// 弹出查询窗口时，关闭该区域的触屏
			
			GameManager.setCanResponsePointerPress(false,0,60,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT-120);
		}
		drawBuyTop(g, topx, topy);
		if(select_bag!=null)
		{
			// Only items with gradeIType 0 and gradeIIType below 19 get the equipment layout;
			// everything else, including no selection, uses the second layout.
			if(select_bag.gradeIType==0 && select_bag.gradeIIType<19)//装备
				drawItemBotom(g,bomx,bomy);
			else
				drawItemBotom2(g,bomx,bomy);
		}
		else 
		{
			// With nothing selected the bag info is reset first so the second layout draws empty
			// fields rather than stale values.
			resetBagInfo();
			drawItemBotom2(g,bomx,bomy);
		}
		if (menuTempState == 1) {// 弹出查询窗口时，重新打开触屏
			// Touch is switched back on after the list has been drawn and before the window's own
			// buttons, so only the window's buttons receive presses this frame.
			GameManager.setCanResponsePointerPress(true);
			// 画半透背景色块
			g.setColor(0xAA000000);
			g.fillRect(0, 50, Consts.SCREEN_WIDTH,
					Consts.SCREEN_HEIGHT - 100);

			// 窗口的上边框
			int imgw = menu512_10Image.getData("fb_huabian.png").getWidth()*2;
			menu512_10Image.drawImage(g, "fb_huabian.png",(Consts.SCREEN_WIDTH-imgw)>>1,50, 1);
			// The second half starts imgw/2 to the right of the first, directly after it.
			menu512_10Image.drawImage(g, "fb_huabian.png",((Consts.SCREEN_WIDTH-imgw)>>1)+imgw/2,50, 3);
			
			//适用职业
			L9GameUtil.drawMyString(g,"适用职业",topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3, 85, 20, 0,
					0xFFFFFF, 0);
			// Left-column controls sit one third of the free width (screen width minus two
			// selector boxes) from the left edge; right-column controls sit at two thirds plus one
			// box width, spacing the two boxes evenly.
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3, 110,0);
			String text = "不限";
			// The job selector cycles -1, 0, 1, 2 and wraps at both ends; -1 shows "不限" and any
			// value from 0 up indexes STRING_JOB.
			if(queryConsignationJob >= 0)
			{
				text = Consts.STRING_JOB[queryConsignationJob];
			}
			L9GameUtil.drawMyString(g,text,topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 120, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			int menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+2,
					112, true, 2);
			if (menu_temp == 1) {
				queryConsignationJob--;
				// Going below -1 wraps to 2, the last job index.
				if (queryConsignationJob<-1) {
					queryConsignationJob = 2;
				}
			}
			// The right arrow is the same image as the left, placed 165 pixels further right and
			// drawn mirrored.
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+2+165,
					112, true, 2, 2);
			if (menu_temp == 1) {
				queryConsignationJob++;
				if (queryConsignationJob>2) {
					queryConsignationJob = -1;
				}
			}
			
			//装备部位
			L9GameUtil.drawMyString(g,"装备部位",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 85, 20, 0,
					0xFFFFFF, 0);
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 110,0);
			text = "不限";
			if(queryConsignationGradeIIType >= 0)
			{
				text = Consts.STRING_EQUIP_POSITION_NAME[queryConsignationGradeIIType];
			}
			L9GameUtil.drawMyString(g,text,(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 120, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2,
					112, true, 2);
			if (menu_temp == 1) {
				queryConsignationGradeIIType--;
				if (queryConsignationGradeIIType<-1) {
					// The slot selector wraps from -1 to the last index of
					// STRING_EQUIP_POSITION_NAME, so its range follows that array's length.
					queryConsignationGradeIIType = (byte)(Consts.STRING_EQUIP_POSITION_NAME.length-1);
				}
			}
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2+165,
					112, true, 2, 2);
			if (menu_temp == 1) {
				queryConsignationGradeIIType++;
				if (queryConsignationGradeIIType>Consts.STRING_EQUIP_POSITION_NAME.length-1) {
					queryConsignationGradeIIType = -1;
				}
			}
			
			//强化次数
			L9GameUtil.drawMyString(g,"强化次数",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+topx, 175, 20, 0,
					0xFFFFFF, 0);
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+topx, 200,0);
			text = "不限";
			// The enhancement count does not wrap: it stays within -1..15, with -1 shown as "不限".
			if(queryConsignationIntensifyNum >= 0)
			{
				text = "+"+queryConsignationIntensifyNum;
			}
			L9GameUtil.drawMyString(g,text,topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 210, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3 + 2,
					202, true, 2);
			if (menu_temp == 1) {
				queryConsignationIntensifyNum--;
				if (queryConsignationIntensifyNum<-1) {
					queryConsignationIntensifyNum = -1;
				}
			}
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3 + 2+165,
					202, true, 2, 2);
			if (menu_temp == 1) {
				queryConsignationIntensifyNum++;
				if (queryConsignationIntensifyNum>15) {
					queryConsignationIntensifyNum = 15;
				}
			}
			
			//颜色品质
			L9GameUtil.drawMyString(g,"颜色品质",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 175, 20, 0,
					0xFFFFFF, 0);
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2/3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 200,0);
			text = "不限";
			if(queryConsignationQuality >= 0)
			{
				text = Consts.STRING_MENU_QUALITY[queryConsignationQuality];
			}
			L9GameUtil.drawMyString(g,text,(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 210, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2,
					202, true, 2);
			if (menu_temp == 1) {
				queryConsignationQuality--;
				// Quality wraps over -1..4; values 0..4 index STRING_MENU_QUALITY.
				if (queryConsignationQuality<-1) {
					queryConsignationQuality = 4;
				}
			}
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2+165,
					202, true, 2, 2);
			if (menu_temp == 1) {
				queryConsignationQuality++;
				if (queryConsignationQuality>4) {
					queryConsignationQuality = -1;
				}
			}
			
			//开始等级
			L9GameUtil.drawMyString(g,"开始等级",topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3, 265, 20, 0,
					0xFFFFFF, 0);
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3, 290,0);
			text = "不限";
			// For the levels 0 means no limit, so the text test is > 0 rather than >= 0 as in the
			// other selectors.
			if(queryConsignationBeginLv > 0)
			{
				text = queryConsignationBeginLv+"级";
			}
			L9GameUtil.drawMyString(g,text,topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 300, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+2,
					292, true, 2);
			// Level buttons react to results 1 and 2, while the other selectors react only to 1,
			// so only the levels change on result 2 as well.
			if (menu_temp == 1 || menu_temp == 2) {
				queryConsignationBeginLv--;
				// Levels are clamped to 0..40 and do not wrap.
				if (queryConsignationBeginLv<0) {
					queryConsignationBeginLv = 0;
				}
			}
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, topx + (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2) / 3+2+165,
					292, true, 2, 2);
			if (menu_temp == 1 || menu_temp == 2) {
				queryConsignationBeginLv++;
				if (queryConsignationBeginLv>40) {
					queryConsignationBeginLv = 40;
				}
				// Raising the start level drags the end level up with it, so start never exceeds
				// end; e.g. start 12 with end 10 pushes end to 12.
				if (queryConsignationEndLv < queryConsignationBeginLv) {
					queryConsignationEndLv = queryConsignationBeginLv;
				}
			}
			
			//结束等级
			L9GameUtil.drawMyString(g,"结束等级",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 265, 20, 0,
					0xFFFFFF, 0);
			menu512_15Image.drawImage(g,"pmh_xuanzedi.png",(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth(), 290,0);
			text = "不限";
			if(queryConsignationEndLv > 0)
			{
				text = queryConsignationEndLv+"级";
			}
			L9GameUtil.drawMyString(g,text,(Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()/2, 300, Graphics.HCENTER|Graphics.TOP
					, 0,0xFFFFFF, 0);
			menu_temp = menu512_15Image.drawJnmoButton(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2,
					292, true, 2);
			if (menu_temp == 1 || menu_temp == 2) {
				queryConsignationEndLv--;
				if (queryConsignationEndLv<0) {
					queryConsignationEndLv = 0;
				}
				// Lowering the end level pulls the start level down with it, keeping start <= end
				// in both directions.
				if (queryConsignationBeginLv > queryConsignationEndLv) {
					queryConsignationBeginLv = queryConsignationEndLv;
				}
			}
			menu_temp = menu512_15Image.drawJnmoButtonTrans(g, "pmh_xuanzean.png", null, (Consts.SCREEN_WIDTH - menu512_15Image.getData("pmh_xuanzedi.png").getWidth()*2)*2 / 3+topx+menu512_15Image.getData("pmh_xuanzedi.png").getWidth()+2+165,
					292, true, 2, 2);
			if (menu_temp == 1 || menu_temp == 2) {
				queryConsignationEndLv++;
				if (queryConsignationEndLv>40) {
					queryConsignationEndLv = 40;
				}
			}
			
			// 查找按钮：发送查询条件
			int menu_temp1 =menu512Image.drawJnmoButton(g, "anniu001.png", null,
					210, 360, true, 2);
			// The label sheet pmh_pmhzi.png holds five equal rows; the search button draws the
			// third row (offset 2/5 of the height, height 1/5).
			menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight()*2/5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight()/5, 0,
					210+((menu512Image.getData("anniu001.png").getWidth()/2-menu512_15Image.getData("pmh_pmhzi.png").getWidth())>>1),360+((menu512Image.getData("anniu001.png").getHeight()-menu512_15Image.getData("pmh_pmhzi.png").getHeight()/5)>>1), 0);
			if (menu_temp1 == 1) {
				
				// The list is reset before the query is sent, so old results are not shown next to
				// the new ones.
				tempListFrame.reset();
				ByteBuffer msg = GameManager.createMessage(50);
				// Filter values go out exactly as the selectors hold them: -1 means no limit for
				// job, slot, enhancement count and quality, while 0 means no limit for the two
				// level bounds.
				msg.writeByte(queryConsignationJob);
				msg.writeByte(queryConsignationGradeIIType);
				msg.writeByte(queryConsignationIntensifyNum);
				msg.writeByte(queryConsignationQuality);
				msg.writeByte(queryConsignationBeginLv);
				msg.writeByte(queryConsignationEndLv);
				// queryConsignationCurrentPage is a short but is written with writeByte, so only
				// its low 8 bits reach the message; the six filter bytes before it keep this
				// order.
				msg.writeByte(queryConsignationCurrentPage);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				
				// Setting the state to 0 closes the window on the next frame; the selected filters
				// stay in the static fields for the next time it opens.
				menuTempState = 0;
			}
			// 取消按钮：关闭窗口
			menu_temp1 =menu512Image.drawJnmoButton(g, "anniu001.png", null,
					511, 360, true, 2);
			// The cancel button draws the fourth row (offset 3/5).
			menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight()*3/5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight()/5, 0,
					511+((menu512Image.getData("anniu001.png").getWidth()/2-menu512_15Image.getData("pmh_pmhzi.png").getWidth())>>1),360+((menu512Image.getData("anniu001.png").getHeight()-menu512_15Image.getData("pmh_pmhzi.png").getHeight()/5)>>1), 0);
			if (menu_temp1 == 1) {
				// Cancel only closes the window and sends nothing; the filter values are kept.
				menuTempState = 0;
				
			}
			// 窗口的下边框
			menu512_10Image.drawImage(g, "fb_huabian.png",(Consts.SCREEN_WIDTH-imgw)>>1,
					Consts.SCREEN_HEIGHT - 70, 0);
			menu512_10Image.drawImage(g, "fb_huabian.png",((Consts.SCREEN_WIDTH-imgw)>>1)+imgw/2,
					Consts.SCREEN_HEIGHT - 70, 2);
		}
	}
 }
