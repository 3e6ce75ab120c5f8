package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public  class Menu
{
		
	public static UiQuestFrame tempQuestFrame = new UiQuestFrame();
	
	public static byte menuTempState;
	
	public static byte menuTempState2;
	
	public static int menuTempStateTick;
	
	public static byte m_nTempSelect;  

	public static int renwu_label;//点中按钮，显示列表
	public boolean showQuestDetail;

	public mImage menu512Image ;
	public mImage menu512_3Image;
	public mImage menu512_6Image;
	public mImage menu512_12Image;

	/**
	 * Draws the quest screen: two tabs, the quest list with arrows, and an optional detail popup.
	 * Tab 1 and tab 2 ask the server for different lists through message 141 with a byte of 0 or
	 * 1.
	 */
	public void paintMenuQuestNewdel(Graphics g, int x, int y,
			int width, int height) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawHorizonBar_jnmo(g,menu512Image,"sx_rwbtdi.png",129,112);
			int drawx=134,drawy=116;	
			menu512Image.drawImage(g, "sx_rwan0.png", 133, 118, 0);
			menu512Image.drawImage(g, "sx_rwan0.png", 402, 118, 0);
			// Each tab label sits in one quadrant of renwukeyizi.png; the right column is the
			// unselected look, the left column the selected one, and the top and bottom rows are
			// tabs 1 and 2.
			menu512_6Image.drawRegion(g, "renwukeyizi.png", menu512_6Image.getData("renwukeyizi.png").getWidth()/2, 0, menu512_6Image.getData("renwukeyizi.png").getWidth()/2, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, 0, 214, 128, 20);
			menu512_6Image.drawRegion(g, "renwukeyizi.png", menu512_6Image.getData("renwukeyizi.png").getWidth()/2, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, menu512_6Image.getData("renwukeyizi.png").getWidth()/2, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, 0, 477, 128, 20);
			if(renwu_label==1){
				menu512Image.drawImage(g, "sx_rwan1.png", drawx, 118, 0);
				menu512_6Image.drawRegion(g, "renwukeyizi.png", 0, 0, menu512_6Image.getData("renwukeyizi.png").getWidth()/2, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, 0, 214, 128, 20);
			}
			else if(renwu_label==2){
				menu512Image.drawImage(g, "sx_rwan1.png", 399, 118, 0);
				menu512_6Image.drawRegion(g, "renwukeyizi.png",0, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, menu512_6Image.getData("renwukeyizi.png").getWidth()/2, menu512_6Image.getData("renwukeyizi.png").getHeight()/2, 0, 477, 128, 20);
			}
			
			if(GameManager.is_pointerPressAndReleased(drawx,drawy, 263, menu512_6Image.getData("renwubiaotidi_2.png").getHeight())){
				// While the detail popup is open, taps on the tabs are ignored so the list is not
				// reset under it.
				if(!showQuestDetail)
				{
					renwu_label=1;
					// Clears the list before the request so old entries are not shown while the
					// reply is pending.
					tempQuestFrame.reset();
					ByteBuffer msg = GameManager.createMessage(141);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("uuuuuuuuuuuuuuuuu");
				}
			}
			else if(GameManager.is_pointerPressAndReleased(397, drawy, 263, menu512_6Image.getData("renwubiaotidi_2.png").getHeight()))
			{
				if(!showQuestDetail)
				{
					renwu_label=2;
					tempQuestFrame.reset();
					ByteBuffer msg = GameManager.createMessage(141);
					msg.writeByte(1);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}
			int i=(L9Consts.SCREEN_WIDTH-500)/2;
			drawHorizonBar_jnmo(g,menu512_12Image,"sx_rwkuang.png",121,172);
			
			//左箭头
			if(menu512Image.drawJnmoButtonTrans(g,"xiangyou.png","",56,219,true,2,2)==1){
				tempQuestFrame.set_bRight(true);
			};
			//右箭头
			int rightid=menu512Image.drawJnmoButtonTrans(g,"xiangyou.png","",697,219,true,2,0);
			if(rightid==1){
				tempQuestFrame.set_bLeft(true);
				
			};
			
			//任务详细信息背景
			g.setClip(0,0,L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawHorizonBar_jnmo(g,menu512_3Image,"zb_xinxidi.png",25,316);
			g.setColor(0xde,0xde,0xde);
			g.fillRect(77, 360, 628, 1);
			int tmpy = y + 16;
			int i1=tmpy + 20;
			

			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			int selectid = tempQuestFrame.getSelectID();
			// Keeps input near the selected entry blocked while the popup is open: a 192 by 192
			// area centred on the detail point, from 64 left and above it.
			if (selectid != -1 && showQuestDetail) {
				L9Device.setCanResponsePointerPress(false, tempQuestFrame
						.getDetail_x()
						- 64, tempQuestFrame.getDetail_y() - 64, 192, 192);
			}
			// Any tap on the screen closes the popup.
			if (showQuestDetail
					&& GameManager.is_pointerPressAndReleased(0, 0, L9Consts.SCREEN_WIDTH,
							L9Consts.SCREEN_HEIGHT)) {
				showQuestDetail = false;

			}
			tempQuestFrame.paintQuest(g, tempQuestFrame.getRmblistX_init(), 171);
			// Input is enabled again after the list is drawn, so the block above affects only this
			// frame's list handling.
			GameManager.setCanResponsePointerPress(true);
			if (showQuestDetail) {
				drawsubMenuQuest(g, tempQuestFrame.getDetail_x(), tempQuestFrame
						.getDetail_y());
			} 
			g.setClip(0,0,L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			if(tempQuestFrame.getSelectDetailID()!=-1)
			{
				paint_questDetail(g, 50,316, 650);
				drawDialog(g);
			}
	}
	/**
	 * 创建任务简要描述
	 * 
	 * @param lv
	 * @param type
	 * @return
	 */
	public  String createMissionShortRemark(int lv, int type) {
		StringBuffer sb = new StringBuffer();
		sb.append("任务类型:");
		if (type == 0) {
			sb.append("送信");
		} else if (type == 1) {
			sb.append("杀怪");
		} else if (type == 2) {
			sb.append("采集");
		} else if (type == 3) {
			sb.append("副本");
		}
		sb.append("|");
		sb.append("任务级别:");
		sb.append(lv).append("级");
		return sb.toString();
	}
	public void initMenuSystem()
	{
		menuTempState2 = 1;
		m_nTempSelect = 0;
		menuTempStateTick = 10;
	}
	
	public void closeMenuSystem()
	{
	
	}

	/**
	 * Runs once per frame. menuTempState picks the layer: 0 is the three-item menu, 1 a yes/no
	 * dialog, 2 a scrolling text frame, 4 an info dialog; 3 does nothing.
	 */
	public void updateMenuSystem()
	{

		if (menuTempState == 0)
		{
			if (menuTempStateTick > 0)
			{
				menuTempStateTick--;
			}
			if (menuTempState2 == 0)
			{
				menuTempState2 = 1;
			}
			//第一层显示对话框
			else if (menuTempState2 == 1)
			{
				if (GameManager.is_keyPressed(8))
				{
					// The selection stays between 0 and 2 and does not wrap.
					if (m_nTempSelect < 2)
					{
						m_nTempSelect++;
						
					}

				}
				else if (GameManager.is_keyPressed(4))
				{
					if (m_nTempSelect > 0)
					{
						m_nTempSelect--;
					}
				}
				else if (GameManager.is_keyPressed(1))
				{
					
					
				}
				else if(GameManager.is_keyCommandOk())
				{
					if(m_nTempSelect==0)
					{
						// Always true here, since this branch is only reached when menuTempState2
						// is 1.
						if (menuTempState2 == 1)
						{
							ByteBuffer msg = GameManager.createMessage(158);
							msg.writeInt(36);
							System.out.println("OpList.enterPlusGame158--------------------");
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
					}
					else if(m_nTempSelect==1)
					{

						createInfoDialog("每位玩家都将拥有一座自己的城堡，城堡可以升级，每次升级后将增加相应的功能，城堡升级需要金属或水晶，金属可以通过将不要的装备融化来获得，融化装备请找城堡里的管家，水晶将会在一些高级副本或活动中获得。");
						// Moves to state 4, which returns to state 0 once getDialogState() reports
						// 0.
						menuTempState = 4;

					}
					else if(m_nTempSelect==2)
					{

						createInfoDialog("暂无排行");
						menuTempState = 4;

					}
				}
				
				
			}
			
			else
			if (menuTempState2 == 2)
			{
				if(getDialogState() == 0){
					menuTempState2 = 1;
					System.err.println("关闭了信息框设置menuTempState2 的值为1");
					return;
				}

			}
		
			if(GameManager.is_keyCommandCancel())
			{
				
			}
		}
		else  if (menuTempState == 1)
		{
			if (getDialogState()== 0)
			{

				if (getDialogSelect() != -1)
				{
					if (getDialogSelect() == 0)
					{

						System.out.println("yes");


					}
					else if (getDialogSelect() == 1)
					{

						System.out.println("no");
					
					}
				}
				// Goes back to the menu whether or not a choice was made.
				changeTempState(0);

			}
		}
		else  if (menuTempState == 2)
		{//信息框

			GameManager.updateScrollStringFrame();
			if (GameManager.is_keyCommandCancel() || GameManager.is_keyCommandOk())
			{
				changeTempState(0);
			}
		}
		else  if (menuTempState == 3)
		{
			

		}
		else  if (menuTempState == 4)
		{//信息框

			if (getDialogState()== 0)
			{
				changeTempState(0);
			}
		}
		
	}
}
