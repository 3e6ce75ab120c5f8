package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 作用：弹出式菜单类
 * Menu
 */
public class Menu
{

	// 菜单使用的图片
	public static Image[] menuImg = new Image[250];

	// 物品UI组件的实例
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	// 聊天栏
	public static ChatForm chatForm;

	public static byte menuTempState;    // 菜单状态
	public static byte menuTempState2;   // 菜单状态2
	public static int  menuTempStateTick;// 菜单状态计时，每次更新减1

	public static byte m_nTempSelect;    // 细设定 根据不同状态设定不同意义，详见调取界面处解释

	// 对话框
	public static byte m_nDialogState;
	public static int  m_nDialogReturnSelect;

	/*------------------------------------------以下是聊天系统所用变量--------------------------------------*/
	// 不同频道的聊天信息：聊天信息，消息数，开始id，头一行聊天类型
	public static String[][][] m_chatWords;				//聊天内容
	public static byte[] m_chatWordsLineCount;			//聊天条数
	public static byte[] m_chatWordsPoint;				//聊天描点
	public static int[][] m_chatWordsUserId;			//角色id
	public static String[][] m_chatWordsUserName;		//角色名字
	public static int[][] m_chatWordsBagId;				//物品id,-1为无
	public static byte[] m_chatChannelClose;			//频道关闭 0:关闭 1:接收
	public static byte[] m_chatWordsChatType;			//聊天频道
	public static byte[] m_chatChannelNewMsg;			//新消息
	public static byte chatType;						//现在是什么频道
	
	public static String[][] m_chatWordsDraw;			//聊天内容
	public static byte[] m_chatWordsChatTypeDraw;		//聊天频道
	public static String[] m_chatWordsUserNameDraw;		//角色名字
	public static int[] m_chatWordsUserIdDraw;			//角色id
	public static int[] m_chatWordsBagIdDraw;			//物品id,-1为无

	public static String lastChatName;					//上次聊天对象
	public static int lastChatUid;						//上次聊天id


	public static byte MSGLIST_INSCREEN;				//显示消息条数


	public static final String[] chatTypeSelect;		//频道名称
	public static byte[] chatMartixForChoose;			//频道的映射
	
	public static boolean bChatChoose;
	public static int chatIndex;						//当前选择的频道索引

	/*------------------------------------------以上是聊天系统所用变量--------------------------------------*/

	String name = "饰品";
	public int selectChatWordsIdx;		//选中的消息条数
	public boolean isSelectWord;		//选中消息
	public byte selectWordTick;			//选中的计时
	public int startDrawIndex;			//开始描点

	public byte[] martixChatroom;		// 控制那些频道
	String[] chatMartixStrings;			//聊天频道显示名
	int inputchat ;	
	public mImage menu512Image;					//ui图片
	
	public void updateMenuChatRoom() {			// 更新菜单聊天室
		if(inputchat==0){						//输入要发送的消息
			GameManager.chatStringInput.update();
			if(GameManager.chatStringInput.state==0){
				menuTempState = 0;
				inputchat = -1;	
				System.out.println(">>>>>>>>>>>>>>>>>>");
			}
			return;
		}
		
		if (menuTempStateTick > 0) {
			menuTempStateTick--;
		}

		if (menuTempState == 0)// 聊天状态
		{
			if (GameManager.is_keyPressed(4)) {// 聊天tip
				System.out.println("bb");
				startDrawIndex = 0;
            	selectChatWordsIdx = 0;
				isSelectWord = false;  
				chatType--;
				// Channels wrap in both directions; stepping left from channel 0 goes to the last
				// channel.
				if(chatType<0) chatType = (byte)(chatTypeSelect.length -1);
				// Channel 0 shows all channels, so opening it clears the new-message flag of every
				// channel.
				if (chatType == 0) {
					for (int i = 0; i < m_chatChannelNewMsg.length; i++) {
						m_chatChannelNewMsg[i] = 0;
					}
				}else{
					if(m_chatChannelNewMsg[chatType] > 0){
		    			m_chatChannelNewMsg[chatType] = 0; 
		    		}
				}
			}
			else if (GameManager.is_keyPressed(8)) {
				// 聊天tip
            	startDrawIndex = 0;
            	selectChatWordsIdx = 0;
            	System.out.println("cc");
				isSelectWord = false;
				chatType++;
				if(chatType > (chatTypeSelect.length -1))chatType = 0;
				if (chatType == 0) {
					for (int i = 0; i < m_chatChannelNewMsg.length; i++) {
						m_chatChannelNewMsg[i] = 0;
					}
				}else{
					if(m_chatChannelNewMsg[chatType] > 0){
		    			m_chatChannelNewMsg[chatType] = 0; 
		    		}
				}
			}

			// The snapshot is refreshed every frame only while no line is selected, so the list
			// stays still while the user moves through it.
			if(isSelectWord == false){
				// The chat history is a ring buffer of 30 slots per channel; m_chatWordsPoint is
				// the next write slot, so the newest entry is one before it, wrapping from slot 0
				// back to 29.
				int startIdx = m_chatWordsPoint[chatType] - 1;
				if (startIdx < 0)
					startIdx += 30;
				
				//取得描点
				for(int i=0;i<m_chatWordsDraw.length;i++){
					// Fills the draw arrays newest-first, walking backwards around the ring; with
					// point 2 the order is 1, 0, 29, 28 and so on.
					m_chatWordsDraw[i] = m_chatWords[chatType][startIdx];
					m_chatWordsUserNameDraw[i] = m_chatWordsUserName[chatType][startIdx];
					m_chatWordsUserIdDraw[i] = m_chatWordsUserId[chatType][startIdx];
					m_chatWordsChatTypeDraw[i] = m_chatWordsChatType[startIdx];
					m_chatWordsBagIdDraw[i] = m_chatWordsBagId[chatType][startIdx];
					
					startIdx--;
					if (startIdx < 0)
						startIdx += 30;
				}
				startDrawIndex = 0;
            	selectChatWordsIdx = 0;
			}

			if (GameManager.is_keyPressed(2)) {// 聊天tip
				if (m_chatWordsLineCount[chatType] == 0) {
					menuTempState2 = 0;
					m_nTempSelect = 0;
				} else {
					isSelectWord = true;
					selectWordTick = 0;
					if(selectChatWordsIdx > 0) selectChatWordsIdx --;
					// Moving up past the first visible entry scrolls the view so the selection
					// stays on screen.
					if(selectChatWordsIdx<startDrawIndex) startDrawIndex = selectChatWordsIdx;
				}
			}
			else if (GameManager.is_keyPressed(1)) {// 聊天tip
				if (m_chatWordsLineCount[chatType] == 0) {
					menuTempState2 = 0;
					m_nTempSelect = 0;
				} else {
					isSelectWord = true;
					selectWordTick = 0;
					int lines=0;
					// Counts the text lines already shown from the first visible entry through the
					// selected one, stopping at the first empty slot.
					for(int i=startDrawIndex;i<=selectChatWordsIdx;i++){
						if(m_chatWordsDraw[i]==null) break;
						lines+=m_chatWordsDraw[i].length;
					}
					
					boolean isChangeIdx = false;
					// Index 29 is the last draw slot; a null next slot means the list has ended,
					// so the key press is ignored.
					if(selectChatWordsIdx < 29
							&& m_chatWordsDraw[selectChatWordsIdx+1]!=null){
						selectChatWordsIdx ++;
						isChangeIdx = true;
					}else{
						return;
					}
					
					
					// 选中行超出屏幕时向下滚动
					if(isChangeIdx && m_chatWordsDraw[selectChatWordsIdx] != null){
						lines += m_chatWordsDraw[selectChatWordsIdx].length;
						// Scrolls whole entries off the top until the selected entry fits in
						// MSGLIST_INSCREEN lines.
						while(lines > MSGLIST_INSCREEN){
							lines -= m_chatWordsDraw[startDrawIndex].length;
	            			startDrawIndex ++;
	             		}
					}
				}
			}
			else if (GameManager.is_keyPressed(65536)) {			// 综合
				int chatDefaultChannel = chatMartixForChoose[chatIndex];
System.out.println("11111111111========"+chatDefaultChannel+"|"+chatIndex);
				// A mapped value of 9 is passed to the chat form as channel -1.
				if(chatDefaultChannel == 9){
					chatDefaultChannel = -1;
				}
				// Channel 0 opens the form addressed to the last private chat partner.
				if (chatDefaultChannel == 0) {
					chatForm.initChatForm(lastChatName, lastChatUid, 0);
				} 
				else {
					chatForm.initChatForm(null, 0, chatDefaultChannel);
				}
				
				if(isSelectWord)isSelectWord = false;
			}
			else if (GameManager.is_keyCommandOk() ) {// 聊天tip
				int bagId = m_chatWordsBagIdDraw[selectChatWordsIdx];
				if (m_chatWordsLineCount[chatType] != 0 && m_chatWordsUserIdDraw[selectChatWordsIdx] > 0) {
					// For the player's own message, the dialog is only built when an item is
					// attached, but the state still moves to the dialog.
					if (L9Map.player_obj.uid == m_chatWordsUserIdDraw[selectChatWordsIdx]) {
						if(bagId>=0)
						{
							String[] t = new String[2];
							t[0] = "屏蔽设置";
							t[1] = "查看物品";
							createSelectDialog(t, 30 + L9GameUtil.FONT_WIDTH*4);
						}
						menuTempState = 1;
					} else {
						String st = "回复";
						if (chatType == 0) {
							st = "私聊";
						}						
						if(bagId>=0) {
							String[] t = new String[7];
							t[0] = st;
							t[1] = "查看资料";
							t[2] = "查看物品";
							t[3] = "组队";
							t[4] = "交易";
							t[5] = "加为好友";
							t[6] = "屏蔽设置";
							createSelectDialog(t, 30 + L9GameUtil.FONT_WIDTH*4);
						} else {
							String[] t = new String[6];
							t[0] = st;
							t[1] = "查看资料";
							t[2] = "组队";
							t[3] = "交易";
							t[4] = "加为好友";
							t[5] = "屏蔽设置";
							createSelectDialog(t, 30 + L9GameUtil.FONT_WIDTH*4);
						}
						menuTempState = 1;
					}
				}
			}
		} else if (menuTempState == 1) {		// 对话框
			if (m_nDialogState == 0) {
				if(m_nDialogReturnSelect != -1) {
					int uId = m_chatWordsUserIdDraw[selectChatWordsIdx];
					int bagId = m_chatWordsBagIdDraw[selectChatWordsIdx];
					// 有物品时菜单多出"查看物品"一项，后续选项下移一位
					int offset = 0;
					if(bagId>=0) offset=1;
					
					if (m_nDialogReturnSelect == 0) {//回复
						// Replying to one's own message or to an empty channel opens the block
						// settings instead.
						if (L9Map.player_obj.uid == uId || m_chatWordsLineCount[chatType] == 0) {							
							menuTempState = 2;
							menuTempState2 = 0;
						} else {
							String name = m_chatWordsUserNameDraw[selectChatWordsIdx];
							
							// Slot 4 of the channel names holds the private chat target, so the
							// input line shows whom the message goes to.
							chatIndex = 4;
							chatMartixStrings[4] = name;
							lastChatName = name;	//密聊
							lastChatUid = uId;		//密聊
							inputchat = 0;
							// Sends a simulated key press so the input opens on the next frame;
							// inputchat 0 routes updates to the input until it closes.
							GameManager.key_simulate_g_press(1048576);
							
							if(isSelectWord)isSelectWord = false;
							menuTempState = 0;
							
						}
					} else if (m_nDialogReturnSelect == 1) {	//查看资料
					// For the player's own message, this entry is view item, so it requests the
					// item instead of a profile.
					if (L9Map.player_obj.uid == uId) {
						if(bagId >= 0){
							ByteBuffer sbuff = GameManager.createMessage(22);// net
							sbuff.writeByte(-1);
		    				sbuff.writeInt(bagId);
		    				sbuff.writeInt(uId);
		    				GameManager.client.sendIndexAdd(sbuff);
		    				GameManager.showWaitDialog();
						}
										
						menuTempState = 0;
					} else {
						ByteBuffer sbuff = GameManager.createMessage(10);// net
                        sbuff.writeInt(uId);
                        GameManager.client.sendIndexAdd(sbuff);
                        GameManager.showWaitDialog();
                        menuTempState = 0;
					}
				} else if (m_nDialogReturnSelect == offset+2) {//邀请入队
						ByteBuffer sbuff = GameManager.createMessage(89);// net
                        sbuff.writeInt(uId);
                        GameManager.client.sendIndexAdd(sbuff);
                        GameManager.initViewInfoTip("发送了组队邀请");
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == offset+3) {//交易
						ByteBuffer sbuff = GameManager.createMessage(33);
                        sbuff.writeInt(uId);
                        GameManager.client.sendIndexAdd(sbuff);
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == offset+4) {//加为好友
						ByteBuffer sbuff = GameManager.createMessage(86);
                        sbuff.writeInt(uId);
                        GameManager.client.sendIndexAdd(sbuff);
						menuTempState = 0;
					} else if (m_nDialogReturnSelect == offset+5) {//屏蔽设置
						menuTempState = 2;
						menuTempState2 = 0;						

					} else if (m_nDialogReturnSelect == 2) {//查看物品
						if(bagId>=0)
						{
							ByteBuffer sbuff = GameManager.createMessage(22);// net
							sbuff.writeByte(-1);
	    					sbuff.writeInt(bagId);
	    					sbuff.writeInt(uId);
	    					GameManager.client.sendIndexAdd(sbuff);
	    					GameManager.showWaitDialog();
						}
						menuTempState = 0;
					}
				} else {
					// A return value of -1 means the dialog was cancelled.
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 2) {//屏蔽设置
			if (GameManager.is_keyPressed(1)) {
				if(menuTempState2 >0)menuTempState2--;
			}
			else if(GameManager.is_keyPressed(2)){
				if(menuTempState2 <4)menuTempState2++;
			}
			else if(GameManager.is_keyPressed(4)
					|| GameManager.is_keyPressed(8)){
				// Rows 0 to 4 toggle channels 1 to 5 between 0 and 1; channel 0 has no switch.
				if (menuTempState2 == 0) {
					m_chatChannelClose[1] = (byte)(1 - m_chatChannelClose[1]);
				} else if (menuTempState2 == 1) {
					m_chatChannelClose[2] = (byte)(1 - m_chatChannelClose[2]);
				} else if (menuTempState2 == 2) {
					m_chatChannelClose[3] = (byte)(1 - m_chatChannelClose[3]);
				} else if (menuTempState2 == 3) {
					m_chatChannelClose[4] = (byte)(1 - m_chatChannelClose[4]);
				} else if (menuTempState2 == 4) {
					m_chatChannelClose[5] = (byte)(1 - m_chatChannelClose[5]);
				}				
			}
			else if(GameManager.is_keyCommandOk() || GameManager.is_keyCommandCancel()) {// 聊天tip
				ByteBuffer sbuff = GameManager.createMessage(131);// net
				
				// 各频道开关按位打包
				byte chatIsHide = (byte)
					( m_chatChannelClose[1] << 0
					| m_chatChannelClose[2] << 1
					| m_chatChannelClose[3] << 2
					| m_chatChannelClose[4] << 3
					| m_chatChannelClose[5] << 4
					);
				sbuff.writeByte(chatIsHide);
				GameManager.client.sendIndexAdd(sbuff);
				
				menuTempState = 0;
				menuTempState2 = 0;
			}
		} else if (menuTempState == 3) {
			
		} else if (menuTempState == 4) { //查看物品
			int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
			int dir = tempItemFrame[0].updateItemUIFrame();
			int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
			// The description is rebuilt only when the selection changes; a return of 2 with no
			// change moves to state 7.
			if (oldidx != idx) {
				Menu.initItemDescription(tempItemFrame[0].getItemUIFrameSelectBag(), null);
			}else if(dir==2){
				Menu.changeTempState(7);
			}
			if(GameManager.is_keyCommandOk()){
				Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
				if(bag!=null) System.out.println("OK bag.id="+bag.id);
				// Only items with a non-negative id are attached to the message, and the chat form
				// is shown again in every case.
				if(bag!=null&&bag.id>=0) chatForm.addBag(bag.id, bag.getName());
				XMessage.display.setCurrent(chatForm);
			}else if(GameManager.is_keyCommandCancel()){
				// Cancel goes back to the dialog state, and OK leaves the state unchanged.
				menuTempState = 1;
				XMessage.display.setCurrent(chatForm);
			}
		}
	}
	
	/**
	 * 画出集脑聊天框
	 * @param g
	 * @param x x坐标
	 * @param y y坐标
	 */
	public void drawJnmoChat(Graphics g,int x,int y){
		
		// The clip is twice the image width because the right half is the same image drawn
		// mirrored.
		g.setClip(x, y, (menuImg[202].getWidth())+(menuImg[202].getWidth()),menuImg[202].getHeight());
		g.drawImage(menuImg[202], x, y, 0);
		// Transform 2 mirrors the image horizontally, making a symmetric frame from one half.
		g.drawRegion(menuImg[202], 0, 0, menuImg[202].getWidth(),menuImg[202].getHeight(), 2, x+menuImg[202].getWidth(), y, 0);
		
		
	}
	/**
	 * 聊天频道切换
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawChatSelect(Graphics g,int x,int y){
		g.drawImage(menuImg[69], x, y, 0);
		
	
		
	}
	
	public void paintMenuChatRoomTop(Graphics g, int x, int y){
		cls(g);
		
		// The last label has no tab, so one fewer tab is drawn than there are labels.
		for (int i = 0 ; i < Consts.STRING_MENU_CHAT_LABEL1.length - 1 ; i++){
			// The button image holds two states side by side; the right half is the normal tab and
			// the left half marks the current channel.
			menu512Image.drawRegion(g,"biaotianbtn.png", menu512Image.getData("biaotianbtn.png").getWidth()/2, 0,menu512Image.getData("biaotianbtn.png").getWidth()/2
					,menu512Image.getData("biaotianbtn.png").getHeight(),
					0, x + (menu512Image.getData("biaotianbtn.png").getWidth()/2 * i), y, 0);
			// Tapping a tab switches channel only when it differs from the current one, and also
			// closes the channel chooser.
			if(GameManager.is_pointerPressAndReleased(x + (menu512Image.getData("biaotianbtn.png").getWidth()/2 * i),
					y, menu512Image.getData("biaotianbtn.png").getWidth()/2,menu512Image.getData("biaotianbtn.png").getHeight())&&chatType != martixChatroom[i]){
				chatType = martixChatroom[i];
				bChatChoose = false;
			}
			if (martixChatroom[i] == chatType){
				menu512Image.drawRegion(g,"biaotianbtn.png", 0, 0,menu512Image.getData("biaotianbtn.png").getWidth()/2
					,menu512Image.getData("biaotianbtn.png").getHeight(),
					0, x + (menu512Image.getData("biaotianbtn.png").getWidth()/2 * i), y, 0);
			}
		}
	}
	
	public void paintMenuChatRoomMid(Graphics g, int x, int y){

	}
	
	public void paintMenuChatRoom2(Graphics g)
	{
		int topx = 20;
		int topy = 15;
		int midx = 20;
		int midy = 55;
		
		paintMenuChatRoomTop(g, topx, topy);
		paintMenuChatRoomMid(g, midx, midy);
	}
	
}
