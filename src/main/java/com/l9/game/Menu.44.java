package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Menu {
	
	// 任务列表
	static Image add_k349 = null;
	static Image add_xxk = null;
	static Image add_xxt = null;
	static Image add_rwwzd = null;
	static Image add_rwwzx = null;
	static Image add_aniu1 = null;
	static Image add_aniu2 = null;
	static Image add_fgt1 = null;
	static Image add_fgt2 = null;
	static Image add_exp = null;
	static Image add_xuluanniu = null;
	static Image add_renwuzi = null;
	
	// 菜单
	static Image add_ktop = null;
	static Image add_k480 = null;
	static Image add_kbottom = null;	
	public static UiQuestFrame tempQuestFrame = new UiQuestFrame();
	public static int renwu_label;

	public static String[] task_contents = null;

	/** 任务标签页：0 已接任务，1 可接任务 */
	public int selectQuestNew;
	public int missionSelectTem;
	/** 当前所选（可接）任务 */
	public int canRcvMissionSelectTem;
	
	public int quest_offsety1;
	public int quest_offsety2;
	
	int QuestHeight;
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	
	public void paintMenuQuestNew(Graphics g, int drawX, int drawY, int packW, int packH) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x3b3b3b);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		paintMenuDiBu(g, add_k480, add_ktop, add_kbottom, add_xxt);
		g.drawImage(add_renwuzi,  (Consts.SCREEN_WIDTH>>1) - (add_renwuzi.getWidth()>>1), add_ktop.getHeight()+0+5, 0);
	
		
		//当前任务按钮
		
		int listFrameLeftPosX = 10;
		int listFramePosY = 62;
		int questListFrameW = 310;
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawHorizonBar_jnmo(g, add_k349, listFrameLeftPosX, listFramePosY, questListFrameW);
		drawHorizonBar_jnmo(g, add_xxt, 28, 67, 274);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// add_rwwzd holds three stacked title strips of equal height. The first third is drawn
		// here, the second at the right panel header, and the third above the reward area.
		g.drawRegion(add_rwwzd, 0, 0, add_rwwzd.getWidth(), add_rwwzd.getHeight() / 3, Sprite.TRANS_NONE, 28 + (274 - add_rwwzd.getWidth()>>1), 67 + ((add_xxt.getHeight() - add_rwwzd.getHeight() / 3)>>1), 0);
		
		if (selectQuestNew == 0) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu1, 25, 97, 0);
			g.drawImage(add_aniu2, (add_aniu2.getWidth() + 5) * 1 + 25, 97, 0);
		} else if(selectQuestNew == 1){
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu2, 25, 97, 0);
			g.drawImage(add_aniu1, (add_aniu2.getWidth() + 5) * 1 + 25, 97, 0);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// add_rwwzx is a 2x2 sheet. Both tabs first get the left-column labels: top half for the
		// first tab, bottom half for the second. The right-column cell is then drawn over the
		// active tab only.
		g.drawRegion(add_rwwzx, 0, 0, add_rwwzx.getWidth()>>1, add_rwwzx.getHeight()>>1, Sprite.TRANS_NONE, 25 + (add_aniu2.getWidth()  - (add_rwwzx.getWidth()>>1) >>1), 97 + (add_aniu2.getHeight() - (add_rwwzx.getHeight()>>1)>>1), 0);
		g.drawRegion(add_rwwzx, 0, add_rwwzx.getHeight()>>1 , add_rwwzx.getWidth()>>1, add_rwwzx.getHeight()>>1, Sprite.TRANS_NONE, add_aniu2.getWidth() + 5 + 25 + (add_aniu2.getWidth() - (add_rwwzx.getWidth()>>1) >>1), 97 + (add_aniu2.getHeight() - (add_rwwzx.getHeight()>>1)>>1), 0);
		
		// Tapping a tab requests that list from the server with message 141. The byte is 0 for
		// accepted tasks and 1 for available ones. It also clears the selection and the detail
		// text, so nothing from the old list is shown while waiting for the reply.
		if (GameManager.is_pointerPressAndReleased(25, 97, add_aniu2.getWidth(), add_aniu2.getHeight())) {
			selectQuestNew = 0;
			// 发送申请已接任务流水号
			ByteBuffer msg = GameManager.createMessage(141);
			msg.writeByte(0);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			missionSelectTem = -1;
			task_contents = null;
			missionSelectTem = -1;
			}else if(GameManager.is_pointerPressAndReleased(add_aniu2.getWidth() + 5 + 25, 97, add_aniu2.getWidth(), add_aniu2.getHeight())){
			selectQuestNew = 1;
			// 发送申请任务流水号.1.可接任务.0.已接任务
			ByteBuffer msg = GameManager.createMessage(141);
			msg.writeByte(1);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			canRcvMissionSelectTem = -1;
			task_contents = null;
			missionSelectTem = -1;
		}
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x382d1b);
		g.fillRect(listFrameLeftPosX + 3, add_aniu2.getHeight() + 96, questListFrameW - 8, 2);
		
		// Both the global clip and the Graphics clip are narrowed to the list viewport, so
		// scrolled rows are cut off at its edges. The clip is reset inside the loop because
		// drawHorizonBar_jnmo may change it.
		GameManager.setGlobalClip(g, 15, 128, 297, 263);
		g.setClip(15, 128, 297, 263);
		
		
		
		// 当前任务
		if (selectQuestNew == 0) {
			// Draws the top-right cell of add_rwwzx over the first tab to mark it active.
			g.drawRegion(add_rwwzx, add_rwwzx.getWidth()>>1, 0, add_rwwzx.getWidth()>>1, add_rwwzx.getHeight()>>1, Sprite.TRANS_NONE, 25 + (add_aniu1.getWidth()  - (add_rwwzx.getWidth()>>1) >>1), 97 + (add_aniu1.getHeight() - (add_rwwzx.getHeight()>>1)>>1), 0);	
			
			for (int i = 0; i < GameManager.missionListSize; i++) {
				g.setClip(15, 128, 297, 263);
				g.drawImage(add_fgt1, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1), quest_offsety1 + 96  + add_aniu2.getHeight()  + 2 + add_xxk.getHeight() + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, 0);

				
				// Row hit box for entry i. Rows are spaced by the xxk bar height plus the fgt1
				// divider height, and are shifted by the current scroll offset.
				if(GameManager.is_pointerPressAndReleased(listFrameLeftPosX, quest_offsety1 + 96  + add_aniu2.getHeight()  + 2 + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, questListFrameW, add_xxk.getHeight())){
					missionSelectTem = i;
					// Selecting a row asks for that task's details with message 143 and the task
					// id. task_contents is expected to be filled from the reply.
					ByteBuffer msg = GameManager.createMessage(143);
					msg.writeInt(GameManager.missionList[missionSelectTem].id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					
			
					// renwu_label records which list the selection came from: 1 for accepted, 2
					// for available. The path-finding button reads it to choose the list and
					// index.
					renwu_label=1;
					
					
				}
			
				g.setColor(0x9b9b9b);
				g.drawString(GameManager.missionList[i].name, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1) + 30, quest_offsety1 + 96  + add_aniu2.getHeight()+ (add_xxk.getHeight() - L9GameUtil.FONT2_HEIGHT>>1)  + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, 0);
				// The selected row is drawn a second time: divider, highlight bar and brighter
				// text over the normal row.
				if (missionSelectTem == i) {
					g.drawImage(add_fgt2, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1), quest_offsety1 + 96  + add_aniu2.getHeight()  + 2 + add_xxk.getHeight() + missionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 0);			
					drawHorizonBar_jnmo(g, add_xxk, 28, quest_offsety1 + 96  + add_aniu2.getHeight() +  2  + missionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 274);
					g.setClip(15, 128, 297, 263);
					g.setColor(0xede6db);
					g.drawString(GameManager.missionList[missionSelectTem].name, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1) + 30, quest_offsety1 + 96  + add_aniu2.getHeight()+ (add_xxk.getHeight() - L9GameUtil.FONT2_HEIGHT>>1)  + missionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 0);
				}
			}
		}
		// 可接任务
		else if(selectQuestNew == 1){
			g.setClip(15, 128, 297, 263);
			// Draws the bottom-right cell of add_rwwzx over the second tab to mark it active.
			g.drawRegion(add_rwwzx, add_rwwzx.getWidth()>>1, add_rwwzx.getHeight()>>1, add_rwwzx.getWidth()>>1, add_rwwzx.getHeight()>>1, Sprite.TRANS_NONE, add_aniu1.getWidth() + 5 + 25 + (add_aniu1.getWidth() - (add_rwwzx.getWidth()>>1) >>1), 97 + (add_aniu1.getHeight() - (add_rwwzx.getHeight()>>1)>>1), 0);
		    
			for (int i = 0; i < GameManager.canRcvMissionListSize; i++) {
				g.setClip(15, 128, 297, 263);
				g.drawImage(add_fgt1, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1), quest_offsety2 + 96  + add_aniu2.getHeight() + add_xxk.getHeight() + 2 + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, 0);
				if(GameManager.is_pointerPressAndReleased(listFrameLeftPosX, quest_offsety2 + 96  + add_aniu2.getHeight()  + 2 + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, questListFrameW, add_xxk.getHeight())){
					canRcvMissionSelectTem = i;
					ByteBuffer msg = GameManager.createMessage(143);
					msg.writeInt(GameManager.canRcvMissionList[canRcvMissionSelectTem].id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					
					
					// Marks the selection as coming from the available list; see the path-finding
					// button below.
					renwu_label=2;
					
					
				}
				g.setClip(15, 128, 297, 263);
				g.setColor(0x9b9b9b);
				g.drawString(GameManager.canRcvMissionList[i].name, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1) + 30, quest_offsety2 + 96  + add_aniu2.getHeight()+ (add_xxk.getHeight() - L9GameUtil.FONT2_HEIGHT>>1)  + (add_xxk.getHeight() + add_fgt1.getHeight()) * i, 0);
				if (canRcvMissionSelectTem == i) {
					g.setClip(15, 128, 297, 263);
					g.drawImage(add_fgt2, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1), quest_offsety2 + 96  + add_aniu2.getHeight() + add_xxk.getHeight() + 2 + canRcvMissionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 0);
					drawHorizonBar_jnmo(g, add_xxk, 28, quest_offsety2 + 96  + add_aniu2.getHeight() +  2  + canRcvMissionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 274);
					g.setColor(0xede6db);
					g.setClip(15, 128, 297, 263);
					g.drawString(GameManager.canRcvMissionList[canRcvMissionSelectTem].name, listFrameLeftPosX + (questListFrameW - add_fgt1.getWidth()>>1) + 30, quest_offsety2 + 96  + add_aniu2.getHeight()+ (add_xxk.getHeight() - L9GameUtil.FONT2_HEIGHT>>1)  + canRcvMissionSelectTem * (add_xxk.getHeight() + add_fgt1.getHeight()), 0);
				}
			}
		}
    		
		// The list clip must be cleared before the right panel is drawn, or that panel would be
		// cut to the list area.
		GameManager.cleanGlobalClip(g);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		//当前任务
		int min1, min2;
		
		// Only five rows fit in the list view, so scrolling starts at the sixth entry. The lowest
		// offset is minus one QuestHeight per extra row. For example, 8 entries with QuestHeight
		// 60 give a minimum of -(8-5)*60 = -180. Five or fewer entries pin the offset to 0.
		if (GameManager.missionListSize - 5 > 0) {
			min1 = -(GameManager.missionListSize - 5) * QuestHeight;
		} else {
			min1 = 0;
		}
		
		//可接任务
		if (GameManager.canRcvMissionListSize - 5 > 0) {
			min2 = -(GameManager.canRcvMissionListSize - 5) * QuestHeight;
		} else {
			min2 = 0;
		}
		
		if (selectQuestNew == 0) {
			// The fling is read over the list area only. It moves only the offset of the visible
			// tab, so each tab keeps its own scroll position.
			int d = GameManager.is_pointerFlingY(8, 6, 321, 416);
			if (d != 0) {
				quest_offsety1 += d;
			}
			// A fling may carry the offset past either limit. It is then eased back by 20 px per
			// frame, not snapped. If the gap is 20 px or less, it lands exactly on the limit. For
			// example, -215 against -180 goes to -195, then to -180.
			if (quest_offsety1 < min1) {
				if (quest_offsety1 + 20 < min1) {
					quest_offsety1 += 20;
				} else {
					quest_offsety1 = min1;
				}
			}
			
			// Same easing at the top: a positive offset steps down by 20 per frame until it
			// reaches 0.
			if (quest_offsety1 > 0) {
				if (quest_offsety1 - 20 > 0) {
					quest_offsety1 -= 20;
				} else {
					quest_offsety1 = 0;
				}
			}
		} else if(selectQuestNew == 1){
			int d = GameManager.is_pointerFlingY(8, 6, 321, 416);
			if (d != 0) {
				quest_offsety2 += d;
			}
			if (quest_offsety2 < min2) {
				if (quest_offsety2 + 20 < min2) {
					quest_offsety2 += 20;
				} else {
					quest_offsety2 = min2;
				}
			}
			
			if (quest_offsety2 > 0) {
				if (quest_offsety2 - 20 > 0) {
					quest_offsety2 -= 20;
				} else {
					quest_offsety2 = 0;
				}
			}
		}
		
		//右侧UI
		
		
		int questTipsW = 465;
		
		drawHorizonBar_jnmo(g, add_k349, 325, listFramePosY, questTipsW);
		drawHorizonBar_jnmo(g, add_xxt, 407, 67, 300);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawRegion(add_rwwzd, 0, add_rwwzd.getHeight() / 3, add_rwwzd.getWidth(), add_rwwzd.getHeight() / 3, Sprite.TRANS_NONE, 407 + (300 - add_rwwzd.getWidth()>>1), 67 + ((add_xxt.getHeight() - add_rwwzd.getHeight() / 3)>>1), 0);
		g.drawImage(add_fgt1, 325 + ((questTipsW - add_fgt1.getWidth()>>1)), add_xxt.getHeight() + listFramePosY + 5, 0);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		//描述内容范围
        final int TASK_CONTENT_ITEM_HEIGHT = 65;	
		// task_contents is null until details arrive. Index 1 is the description, 4 is the gold
		// reward and 3 is the experience reward.
		if (task_contents != null) {
			g.setColor(0xede6db);
			g.setFont(L9GameUtil.font1);	
			GameManager.drawColorString(g, task_contents[1], 345, add_xxt.getHeight() + listFramePosY + 5 +(TASK_CONTENT_ITEM_HEIGHT-L9GameUtil.FONT2_HEIGHT>>1), 20, true);
		}
		
		drawHorizonBar_jnmo(g, add_xxt, 407, add_xxt.getHeight() + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT, 300);
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawRegion(add_rwwzd, 0, add_rwwzd.getHeight() / 3 * 2, add_rwwzd.getWidth(), add_rwwzd.getHeight() / 3, Sprite.TRANS_NONE, 407 + (300 - add_rwwzd.getWidth()>>1), add_xxt.getHeight() + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + ((add_xxt.getHeight() - add_rwwzd.getHeight() / 3)>>1), 0);
		g.drawImage(add_fgt1, 325 + ((questTipsW - add_fgt1.getWidth()>>1)), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT, 0);
		
		//描述内容
		// 查看npc任务包裹
		if (task_contents != null) {
			// Reward items are laid out in columns spaced by the tubiao.png width plus 73 px. The
			// item name is drawn 85 px below its icon.
			for (int i = 0; i < GameManager.lookNpcMissionBagName.length; i++) {
				//填充包裹信息
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				GameManager.drawItem(g, 398 + (i * (menu512_2Image.getData("tubiao.png").getWidth() + 73)), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25, GameManager.lookNpcMissionBagImageid[i], GameManager.lookNpcMissionBagNum[i], GameManager.lookNpcMissionBagQue[i]);
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g, GameManager.lookNpcMissionBagName[i], 398 + (i * (menu512_2Image.getData("tubiao.png").getWidth() + 73)), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 85, 20, 0, 0xFFFFFF, 0);
			}
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		menu512Image.drawRegion(g, "jinbi.png", 0, 0, 24, 24, Sprite.TRANS_NONE, 415, add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 30, 0);
		if (task_contents != null) {
			g.drawString(task_contents[4], add_exp.getWidth() + 398 + 3, add_xxt.getHeight() * 2 + listFramePosY + 1 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 30, 0);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(add_exp, 568, add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 30, 0);			//经验
		if (task_contents != null) {
			g.drawString(task_contents[3], add_exp.getWidth() + 568 + 3, add_xxt.getHeight() * 2 + listFramePosY + 1 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 30, 0);
		}
		
		//寻路按钮
		if (missionSelectTem >= 0) {
			// add_xuluanniu holds two frames side by side: normal on the left and pressed on the
			// right. The pressed frame is drawn over it on the frame the tap is released.
			g.drawRegion(add_xuluanniu, 0, 0, add_xuluanniu.getWidth()>>1, add_xuluanniu.getHeight(), Sprite.TRANS_NONE, 325 + ((questTipsW - (add_xuluanniu.getWidth()>>1))>>1), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 68, 0);
			if (GameManager.is_pointerPressAndReleased(325 + ((questTipsW - (add_xuluanniu.getWidth()>>1))>>1), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 68, add_xuluanniu.getWidth()>>1, add_xuluanniu.getHeight())) {
				g.drawRegion(add_xuluanniu, add_xuluanniu.getWidth()>>1, 0, add_xuluanniu.getWidth()>>1, add_xuluanniu.getHeight(), Sprite.TRANS_NONE, 325 + ((questTipsW - (add_xuluanniu.getWidth()>>1))>>1), add_xxt.getHeight() * 2 + listFramePosY + 5 + TASK_CONTENT_ITEM_HEIGHT + 25 + menu512_2Image.getData("tubiao.png").getHeight() + 68, 0);
				
				if(renwu_label==1){
					System.out.println("已接任务寻路");
			
					tempQuestFrame.getSelectID();
	
					// The destination comes from the list named by renwu_label, indexed by the
					// selection kept for that list.
					GameManager.beginSearchRoad(GameManager.missionList[missionSelectTem].moveToMapid, GameManager.missionList[missionSelectTem].moveToNpcid, true);

				}
				
				if(renwu_label==2){
					System.out.println("可接任务寻路");
					tempQuestFrame.getSelectID();
				
					GameManager.beginSearchRoad(GameManager.canRcvMissionList[canRcvMissionSelectTem].moveToMapid, GameManager.canRcvMissionList[canRcvMissionSelectTem].moveToNpcid, true);

					
				}
			}
		}
		
		menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null, Consts.SCREEN_WIDTH - (menu512_3Image.getData("fubenguanbi.png").getWidth() / 2) - 22, add_ktop.getHeight()+0+3, true,2);
		// 关闭按钮
		if(GameManager.is_pointerPressAndReleased(Consts.SCREEN_WIDTH - (menu512_3Image.getData("fubenguanbi.png").getWidth() + 22), 5, menu512_3Image.getData("fubenguanbi.png").getWidth() + 22, menu512_3Image.getData("fubenguanbi.png").getHeight() + 35)){
			closeMenu();
		}

		//底部分栏
		int drawx2 = 20;
		int drawy2 = add_k349.getHeight() + listFramePosY + 5;
		drawMenuBottom(g,drawx2,drawy2);
		
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		
		// The detail overlay and dialog are drawn last, so they cover the whole menu while a
		// detail id is set.
		if (tempQuestFrame.getSelectDetailID() != -1) {
			paint_questDetail(g, 50, 266, 650);
			drawDialog(g);
		}
	}


}
