package com.l9.game;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	
	/**
	 * Half the spare height when a line of text is drawn in a 25-pixel row, clamped at 0. Example:
	 * FONT_HEIGHT 19 gives (25-19)>>1 = 3; a font taller than 25 gives 0.
	 */
	public static final int      MENU_STRINGFRAME_FONTHEIGHT_OFFSET=(25-L9GameUtil.FONT_HEIGHT<0?0:(25-L9GameUtil.FONT_HEIGHT)>>1);
	
	public static GameManager main=null;
	
	public static Image[] menuImg = new Image[250];
	
	/** 坐标图中的当前位置 **/
	public static int temp_cdl_x=0;
	public static int temp_cdl_y=0;
	
	/** 当前选中道具的编号 **/
	public static int select_equipment = -1;
	/** 当前选中的背包 **/
	public static Bag select_bag = null;
	public static int drop_state = 0;
	/** 聊天时选中的项 */
	public static int selectChatWordsIdx_cdl1=-1;
	/** 查看他人信息的状态 */
	public static int menu_other_player_inf_status=1;
	/** 引用选中的用户id */
	public static int uid_cdl1=-1;
	/** 引用选中的用户的名字 */
	public static String name_cdl1="";
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	
	/** 0-无 1-菜单 2-频道设置 3-表情选择 4-道具选择 */
	public static byte menuTempState;

	/** 按钮(菜单/频道)选中情况 */
	public static byte m_nTempSelect2;
	public static Bag[] itemBags;
	/** 各频道是否关闭 0-打开 1-关闭 */
	public static byte[] m_chatChannelClose;

	/** 选中的聊天频道 */
	public static byte chatType;
	
	/** 要显示的消息，每条消息由多行文字组成 **/
	public static String[][] m_chatWordsDraw;
	/** 各条消息对应的用户名字 */
	public static String[] m_chatWordsUserNameDraw;
	/** 各条消息对应的用户id */
	public static int[] m_chatWordsUserIdDraw;
	
	/** 私聊上一个人的名字 */
	public static String lastChatName;
	/** 私聊上一个人的id */
	public static int lastChatUid;
	
	/** 聊天记录列表中每页可显示多少条消息 */
	public static byte MSGLIST_INSCREEN;

	/* 关于聊天 */
	public static final String[] chatTypeSelect;
	public static ChatForm chatForm;
	public static byte[] chatMartixForChoose;
	public static boolean bChatChoose;
	public int sum_offset_y=0;
	/** 当前显示的消息条数 */
	public int word_num_cdl1=0;
	public static int chatIndex;
	
	/** 当前选中的聊天元素位置(任意频道) */
	public int selectChatWordsIdx;
	/** 是否有选中的聊天元素(任意频道) */
	public boolean isSelectWord;
	
	int inputchat;
	int chatcolor;
	int bagPage;
	int bagNextPage;
	
	SubMenuButton itemSubMenuButton;

	/** 道具菜单表 - 道具菜单当前选中道具 **/
	int selectItemIndex;

	/** 道具菜单表 - 列表Y偏移量 **/
	int rmblistOffsety;
	
	public byte[] martixChatroom;
	String chatMartixStrings[];

	public mImage menu512Image;
	public mImage menu512_3Image;
	public mImage menu512_6Image;
	public mImage menu512_13Image;
	 
	public void paintMenuChatRoom(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		cls(g);
		// Every state from 0 to 4 draws the chat room underneath. States 2, 3 and 4 then add their
		// own box on top, below.
		if (menuTempState==2||menuTempState==3||menuTempState==4||menuTempState==0||menuTempState==1) {
			int tmpX=20,tmpY=5,tmpW=760;
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT); 
			int w = tmpW / (chatTypeSelect.length + 1);

			int tabX=tmpX+25;
			int tabY=25;
			int perTuiliuH=20;
			
			g.setColor(0xaa000000);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			for (int i = 0; i < Consts.STRING_MENU_CHAT_LABEL1.length; i++) {
				if(martixChatroom[i]==chatType)
				{
					menu512Image.drawRegion(g, "biaotianbtn.png", 0, 0, menu512Image.getData("biaotianbtn.png").getWidth()/2, menu512Image.getData("biaotianbtn.png").getHeight(),
							0, tabX, tabY,0);
					menu512_6Image.drawRegion(g, "lt_btan.png", 54, i*perTuiliuH, 54, perTuiliuH, 0, tabX+(menu512Image.getData("biaotianbtn.png").getWidth()/2-54>>1), tabY+(menu512Image.getData("biaotianbtn.png").getHeight()-perTuiliuH>>1), 0);
					
				}
				else
				{
					menu512Image.drawRegion(g, "biaotianbtn.png", menu512Image.getData("biaotianbtn.png").getWidth()/2, 0, menu512Image.getData("biaotianbtn.png").getWidth()/2, menu512Image.getData("biaotianbtn.png").getHeight(),
							0, tabX, tabY,0);
					menu512_6Image.drawRegion(g, "lt_btan.png", 0, i*perTuiliuH, 54, perTuiliuH, 0, tabX+(menu512Image.getData("biaotianbtn.png").getWidth()/2-54>>1), tabY+(menu512Image.getData("biaotianbtn.png").getHeight()-perTuiliuH>>1), 0);
				}
				
				// Switching tabs only works when no sub-box is open, and only for a different
				// channel. It clears the selection and closes the channel list.
				if (GameManager.is_pointerPressAndReleased(tabX, tabY, menu512Image.getData("biaotianbtn.png").getWidth()/2, menu512Image.getData("biaotianbtn.png").getHeight())
						&&menuTempState<=1
						&&chatType != martixChatroom[i])
				{
					chatType = martixChatroom[i];
					
					bChatChoose = false;
					chatcolor = -1;
					
					isSelectWord=false;
					System.out.println("chatType =========="
							+ chatType);
					menuTempState=0;
				}
				tabX+=menu512Image.getData("biaotianbtn.png").getWidth()/2+2;
			}
			
			g.setColor(0x382d1b);
			g.fillRect(9, 19+menu512Image.getData("biaotianbtn.png").getHeight(), Consts.SCREEN_WIDTH-18, 3);

			int oY = (menuImg[67].getHeight() + 4) * 7 + 10;

			
			int closeX=710;
			int closeY=26;
			int close = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null, closeX, closeY,true,2);
			
			if (close == 1) {
				GameManager.AndroidJoystickShowOrNot=1;
				GameManager.menu_keyPress = -1;
				closeMenu();
			}
			
			tmpY=30;
			
			// Index 0 of m_chatChannelClose is skipped: channel chatType is looked up at
			// chatType+1, clamped to the last entry so a large chatType cannot read past the
			// array.
			int tmpSelect=chatType+1;
			if(tmpSelect>m_chatChannelClose.length-1)tmpSelect=m_chatChannelClose.length-1;
			if(m_chatChannelClose[tmpSelect]<=0)
			{
				tmpY+=MSGLIST_INSCREEN*25+5;

				if(menuTempState==0)
				{
					/** 检测是否拖动聊天显示区域的当前正在聊天的元素表 再检测是否跟着拖动 */
					int offy=L9Device.is_pointerScrollY(tmpX, 0, tmpW, Consts.SCREEN_HEIGHT);
					if(offy!=0)sum_offset_y+=offy;
					offy=L9Device.is_pointerFlingY(tmpX, 0, tmpW, Consts.SCREEN_HEIGHT);
					if(offy!=0)sum_offset_y+=offy;
					/** 限制滚动偏移范围 */
					int dis=(word_num_cdl1-4)*60;
					if(sum_offset_y>(dis>0?dis:0))sum_offset_y=dis>0?dis:0;
					if(sum_offset_y<0)sum_offset_y=0;
				}
				tmpY+=65;
				int line=0;
				// Recounted on every paint. The scroll limit above uses this value on the next
				// frame.
				word_num_cdl1=0;
				// Pointer presses are turned off while the channel list is open so taps on it do
				// not also select chat lines. They are turned back on when the list is drawn
				// below.
				if(bChatChoose)L9Device.setCanResponsePointerPress(false);
				GameManager.setGlobalClip(g, tmpX, 70, tmpW, 360);
				g.setClip(tmpX, 70, tmpW, 360);
				// At most 30 messages are drawn. The loop stops at the first null entry, so the
				// array is expected to be filled from index 0 with no gaps.
				for (int i = 0; i < 30; i++) {
					String[] word = m_chatWordsDraw[i];
					String sss="";
					if(word==null)break;
					else {
						word_num_cdl1++;
						for (int k = 0; k < word.length; k++) {
							sss+=word[k];
						}
						// Each message moves up 60 pixels from the one before it, so later
						// messages are drawn higher on the screen.
						tmpY-=60;
						// A tap must land inside the list area and on this message's 50-pixel row.
						// It also needs menuTempState<=1, so taps are ignored while the settings,
						// emoticon or item box is open.
						if(GameManager.is_pointerPressAndReleased(tmpX, 50, tmpW, 340)
								&&menuTempState<=1
								&&GameManager.is_pointerPressAndReleased(23, sum_offset_y+tmpY+70, 700, 50))
						{
							System.out.println("弹起");
							// The first tap on a message only selects it. A second tap on the same
							// message records the sender and opens the interaction panel. The info
							// status resets only when the sender changes.
							if(selectChatWordsIdx==i)
							{
								selectChatWordsIdx=i;
								selectChatWordsIdx_cdl1=i;
								isSelectWord=true;
								if(uid_cdl1!=m_chatWordsUserIdDraw[i])menu_other_player_inf_status=-1;
								uid_cdl1=m_chatWordsUserIdDraw[i];
								name_cdl1=m_chatWordsUserNameDraw[i];
								select_equipment=0;
								//去互动面板
								GameManager.key_simulate_g_press(1048576);
							}
								
							else 
							{
								isSelectWord=true;
								selectChatWordsIdx=i;
							}
						}
						if(selectChatWordsIdx==i)
						{
							g.setClip(tmpX, 50, tmpW, 370);
							drawChatSelect(g,23,sum_offset_y+tmpY+70);//23是初始x坐标
						}
						
						g.setClip(tmpX, 50, tmpW, 400);
						// Any nonzero chatcolor (set to -1 when the tab changes) stops this
						// frame's list early and resets it to 0, so the first frame after a tab
						// change draws no text.
						if(chatcolor!=0)
						{
							chatcolor = 0;
							break;
						}
						g.setColor(getChatWordsColor(chatType));
						drawChatRoomBString(g, sss, 30, tmpY+0+sum_offset_y+70, 25, MENU_STRINGFRAME_FONTHEIGHT_OFFSET,
								tmpX, 50, 730, 370);
						line+=word.length;
						// Drawing stops once the wrapped lines fill MSGLIST_INSCREEN rows.
						if(line>=MSGLIST_INSCREEN)break;
					}
				}
				GameManager.cleanGlobalClip(g);
			}
			else 
			{
				g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
				g.setColor(0xffffff);
				g.drawString("\u9891\u9053\u5df2\u88ab\u5c4f\u853d"
						, 400, 200-L9GameUtil.FONT_HEIGHT, 17);
			}
			
			tmpY = oY-10;
			tmpY+=88;
			
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			//点击创建聊天内容 长方形
			drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",
					menuImg[66 + 43].getWidth() / 2 + tmpX + 20, tmpY-4,
					340);
			if (GameManager.is_pointerPressAndReleased(menuImg[66 + 43].getWidth() / 2 + tmpX + 20,
					tmpY, 340,33+1) && menuTempState<=1
				) {
				inputchat = 0;
				GameManager.key_simulate_g_press(1048576);
			}

			int carubiaoqianX=574;
			int carubiaoqianY=tmpY-8;
			int chat = menu512_6Image.drawJnmoButton(g, "lt_pban.png", null, carubiaoqianX, carubiaoqianY,true,2);
			menu512_6Image.drawRegion(g, "lt_gnan.png", 0, 0, 50, 20, 0, carubiaoqianX+(menu512_6Image.getData("lt_pban.png").getWidth()/2-50>>1), carubiaoqianY+(menu512_6Image.getData("lt_pban.png").getHeight()-20>>1), 0);
			
			//聊天type选表   确定按钮
			if (chat == 1&& menuTempState<=1) {
				//if is private chat, then the uid and name is the last one.
				int chatDefaultChannel = chatMartixForChoose[chatIndex];
				// Channel code 9 in chatMartixForChoose becomes -1 when a chat form is opened.
				// Channel 0 is private chat and is sent to the last private contact.
				if(chatDefaultChannel==9)chatDefaultChannel=-1;
				if(chatDefaultChannel==0)chatForm.initChatForm(lastChatName, lastChatUid, 0);
				else chatForm.initChatForm(null, 0, chatDefaultChannel);
				chatForm.sendChatMsg();
				inputchat=-1;
				System.out.println("Menu.paintMenuChatRoom()");
			}

			int caruwupinX=524;
			int caruwupinY=tmpY-8;   
			int caruwupin = drawJnmoButton(g, menu512_6Image, "lt_bban.png", null, caruwupinX, caruwupinY);
			
			//重置背包界面
			if (caruwupin == 1&& menuTempState<=1) {
				// The same button toggles: if a bag is already attached it is removed. Otherwise
				// the item picker is reset and opened as state 4.
				if(chatForm.haveBag())
				{
					chatForm.removeBag();
				}else
				{
					//初始化道具背包界面
					select_equipment = -1;
					// The bag view must be reset before filterBagEquipItem reads page 0 from
					// tempItemFrame[0].
					tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
					tempItemFrame[0].page = 0;
					itemBags = GameManager.filterBagEquipItem((byte) tempItemFrame[0].page);
					drop_state = 0;
					select_bag = null;
					selectItemIndex=-1;
					resetBagInfo();
					itemSubMenuButton.reset();
					temp_cdl_x=-1;
					temp_cdl_y=-1;
					bagPage=0;
					bagNextPage=0;
					
					XMessage.display.setCurrent(main);
					menuTempState=4;
					m_nTempSelect2=0;
					rmblistOffsety=125;
					

				}
			}
			
			int carubiaoqingX=474;
			int carubiaoqingY=tmpY-8;
			int carubiaoqin = drawJnmoButton(g, menu512_6Image, "lt_bqan.png", null, carubiaoqingX, carubiaoqingY);
			if (carubiaoqin == 1&& menuTempState<=1) {
				menuTempState=3;
				m_nTempSelect2=0;
			}
			
			int carudelX=674;
			int carudelY=tmpY-8;
			int del = menu512_6Image.drawJnmoButton(g, "lt_pban.png", null, carudelX, carudelY,true,2);
			if(menuTempState==2)
			{
				int carudelW=menu512_6Image.getData("lt_pban.png").getWidth()/2;
				int carudelH=menu512_6Image.getData("lt_pban.png").getHeight();
				menu512_6Image.drawRegion(g, "lt_pban.png", carudelW, 0, carudelW,carudelH, 0, carudelX, carudelY,	0);
			}
			menu512_6Image.drawRegion(g, "lt_gnan.png", 0, 20, 50, 20, 0, carudelX+(menu512_6Image.getData("lt_pban.png").getWidth()/2-50>>1), carudelY+(menu512_6Image.getData("lt_pban.png").getHeight()-20>>1), 0);
			if (del == 1) {
				if(menuTempState<=1)
				{
					menuTempState=2;
					m_nTempSelect2=0;
				}
				else if(menuTempState==2)
				{
					// A second press of the same button while the settings box is open closes it
					// and sends the channel settings with message 131. The first press only opens
					// the box.
					menuTempState=0;
					ByteBuffer msg = GameManager.createMessage(131);
					// Packs channels 1..5 of m_chatChannelClose into one byte, channel 1 in bit 0
					// up to channel 5 in bit 4. Example: only channels 2 and 4 closed gives
					// 0b01010 = 10. Each entry is toggled between 0 and 1 by the settings box, so
					// no bits overlap.
					byte allChannelSet=(byte) (m_chatChannelClose[1]<<0 | m_chatChannelClose[2]<<1
							| m_chatChannelClose[3]<<2| m_chatChannelClose[4]<<3
							| m_chatChannelClose[5]<<4);
					System.out.println("m_chatChannelClose[1] ="+(int)m_chatChannelClose[1]+"m_chatChannelClose[2] ="+(int)m_chatChannelClose[2]
					                                           +"m_chatChannelClose[3] ="+(int)m_chatChannelClose[3]+"m_chatChannelClose[4] ="+(int)m_chatChannelClose[4]
					                                          +"m_chatChannelClose[5] ="+(int)m_chatChannelClose[5] );
					msg.writeByte(allChannelSet);
					GameManager.client.sendIndexAdd(msg);
				}
			}
			g.setClip(menuImg[66 + 43].getWidth() / 2 + tmpX + 14, tmpY-4, 280, 70 - 28);
			g.setColor(0xffffff);
			g.drawString(chatForm.getText(), menuImg[66 + 43].getWidth() / 2+20+20+5,
					tmpY ,0);
			tmpY+=4;
			if(bChatChoose)
			{
				L9Device.setCanResponsePointerPress(true);
				int st = 0;
				int c = -1;
				
				// The open channel list stacks the options that are not chosen upward from the
				// button (st counts them). Entry 4 is the last private contact and is skipped
				// while there is none. The chosen entry is drawn in its pressed frame at the
				// button itself.
				for (int i = 0; i < chatMartixStrings.length; i++) {
					if (chatIndex != i) {
						String sss="";
						if(i==4)
						{
							if(lastChatName==null)continue;
							chatMartixStrings[i] = lastChatName;
							sss=""+lastChatName;
							g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
							menu512_6Image.drawRegion(g, "lt_an.png", 0, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
									0, 30,tmpY-8-menu512_6Image.getData("lt_an.png").getHeight()*(st+1) , 0);
							L9GameUtil.drawMyString(g, sss,
									30+((menu512_6Image.getData("lt_an.png").getWidth()/2-L9GameUtil.font1.stringWidth(sss))>>1),
									tmpY-8-menu512_6Image.getData("lt_an.png").getHeight()*(st+1)+((menu512_6Image.getData("lt_an.png").getHeight()-L9GameUtil.FONT_HEIGHT)>>1)-2, 20, 0xffffff, 0, 0);
						}
						else
						{
							g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
							menu512_6Image.drawRegion(g, "lt_an.png", 0, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
									0, 30,tmpY-8-menu512_6Image.getData("lt_an.png").getHeight()*(st+1) , 0);
							menu512_6Image.drawRegion(g, "lt_pdan.png", 0, i*16, 44, 16, 0,
									30+((menu512_6Image.getData("lt_an.png").getWidth()/2-44)>>1),
									tmpY-8-menu512_6Image.getData("lt_an.png").getHeight()*(st+1)+((menu512_6Image.getData("lt_an.png").getHeight()-16)>>1),
									0);
						}
						
						if(GameManager.is_pointerPressAndReleased(30,
								tmpY-8-menu512_6Image.getData("lt_an.png").getHeight()*(st+1),
								menu512_6Image.getData("lt_an.png").getWidth()/2,
								menu512_6Image.getData("lt_an.png").getHeight())&&menuTempState<=1)
						{
							c = 1;
						}

						st++;
					}
					else
					{
						if(i==4)
						{	
							if(lastChatName==null)chatMartixStrings[i]="";
							else chatMartixStrings[i] = lastChatName;
							g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
							menu512_6Image.drawRegion(g, "lt_an.png", menu512_6Image.getData("lt_an.png").getWidth()/2, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
									0, 30,tmpY-8 , 0);
							L9GameUtil.drawMyString(g, chatMartixStrings[i],
									30+((menu512_6Image.getData("lt_an.png").getWidth()/2-L9GameUtil.font1.stringWidth(chatMartixStrings[chatIndex]))>>1),
									 tmpY-8+((menu512_6Image.getData("lt_an.png").getHeight()-L9GameUtil.FONT_HEIGHT)>>1)-2, 20, 0xffffff, 0, 0);
						}
						else
						{
							g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
							menu512_6Image.drawRegion(g, "lt_an.png", menu512_6Image.getData("lt_an.png").getWidth()/2, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
									0, 30,tmpY-8 , 0);
							menu512_6Image.drawRegion(g, "lt_pdan.png", 0+44, i*16, 44, 16, 0,
									30+((menu512_6Image.getData("lt_an.png").getWidth()/2-44)>>1),
									tmpY-8+((menu512_6Image.getData("lt_an.png").getHeight()-16)>>1),
									0);
						}
						if(GameManager.is_pointerPressAndReleased(30,
								tmpY-8,
								menu512_6Image.getData("lt_an.png").getWidth()/2,
								menu512_6Image.getData("lt_an.png").getHeight())&&menuTempState<=1)
							c = 1;
					}
					// The first option tapped this frame becomes chatIndex, and the list closes.
					if (c == 1) {
						chatIndex = i;
						bChatChoose = false;
						System.out.println("chatIndex = " + chatIndex);
						break;
					}
				}
			}
			else
			{
				if(chatIndex==4)
				{
					if(lastChatName!=null)chatMartixStrings[chatIndex] = lastChatName;
					g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
					menu512_6Image.drawRegion(g, "lt_an.png", menu512_6Image.getData("lt_an.png").getWidth()/2, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
							0, 30,tmpY-8 , 0);
					L9GameUtil.drawMyString(g,chatMartixStrings[chatIndex],
							30+((menu512_6Image.getData("lt_an.png").getWidth()/2-L9GameUtil.font1.stringWidth(chatMartixStrings[chatIndex]))>>1),
							tmpY-8+((menu512_6Image.getData("lt_an.png").getHeight()-L9GameUtil.FONT_HEIGHT)>>1)-2, 20, 0xffffff, 0, 0);
				}
				else
				{
					g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
					menu512_6Image.drawRegion(g, "lt_an.png", menu512_6Image.getData("lt_an.png").getWidth()/2, 0, menu512_6Image.getData("lt_an.png").getWidth()/2, menu512_6Image.getData("lt_an.png").getHeight(),
							0, 30,tmpY-8 , 0);
					menu512_6Image.drawRegion(g, "lt_pdan.png", 0+44, chatIndex*16, 44, 16, 0,
							30+((menu512_6Image.getData("lt_an.png").getWidth()/2-44)>>1),
							tmpY-8+((menu512_6Image.getData("lt_an.png").getHeight()-16)>>1),
							0);
				}
				int s = -1;
				if(GameManager.is_pointerPressAndReleased(30,
						tmpY-8,
						menu512_6Image.getData("lt_an.png").getWidth()/2,
						menu512_6Image.getData("lt_an.png").getHeight())&&menuTempState<=1)
					s = 1;
				
				if (s == 1) {
					bChatChoose = true;
				}
			}
			if(menuTempState==1)drawDialog(g);
		}

		/** 显示频道关闭选项框 **/
		if(menuTempState==2)
		{
			int tmpW=200;
			int tmpH=140;
			int tmpX=Consts.SCREEN_WIDTH-tmpW-30;
			int tmpY=Consts.SCREEN_HEIGHT-tmpH-60;

			g.setColor(0xaa000000);
			g.fillRect(tmpX, tmpY, tmpW,tmpH);
			tmpY+=20;
			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			menu512_6Image.drawRegion(g, "lt_pdan.png", 44, 64, 44, 16, 0, tmpX+20, tmpY+1, 0);
			menu512_6Image.drawRegion(g, "lt_gk.png",  0, 0, 19, 20, 0, tmpX+70, tmpY, 0);
			// Each release over a checkbox flips that channel between 0 (open) and 1 (closed). The
			// 1 frame of lt_gk.png is drawn over a closed one.
			if(GameManager.is_pointerReleased(tmpX+70, tmpY, 32,32))
				m_chatChannelClose[1]=(byte) (1-m_chatChannelClose[1]);
			if(m_chatChannelClose[1]==1)
				menu512_6Image.drawRegion(g, "lt_gk.png",  19, 0, 19, 20, 0, tmpX+70, tmpY, 0);

			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			menu512_6Image.drawRegion(g, "lt_pdan.png", 44, 0, 44, 16, 0, tmpX+120, tmpY+1, 0);
			menu512_6Image.drawRegion(g, "lt_gk.png",  0, 0, 19, 20, 0, tmpX+170, tmpY, 0);
			if(GameManager.is_pointerReleased(tmpX+170, tmpY, 32,32))
				m_chatChannelClose[2]=(byte) (1-m_chatChannelClose[2]);
			if(m_chatChannelClose[2]==1)
				menu512_6Image.drawRegion(g, "lt_gk.png",  19, 0, 19, 20, 0, tmpX+170, tmpY, 0);

			tmpY+=40;
			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			menu512_6Image.drawRegion(g, "lt_pdan.png", 44, 32, 44, 16, 0, tmpX+20, tmpY+1, 0);
			menu512_6Image.drawRegion(g, "lt_gk.png",  0, 0, 19, 20, 0, tmpX+70, tmpY, 0);
			if(GameManager.is_pointerReleased(tmpX+70, tmpY,32,32))
				m_chatChannelClose[3]=(byte)(1-m_chatChannelClose[3]);
			if(m_chatChannelClose[3]==1)
				menu512_6Image.drawRegion(g, "lt_gk.png", 19, 0, 19, 20, 0, tmpX+70, tmpY, 0);

			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			menu512_6Image.drawRegion(g, "lt_pdan.png", 44, 16, 44, 16, 0, tmpX+120, tmpY+1, 0);
			menu512_6Image.drawRegion(g, "lt_gk.png", 0, 0, 19, 20, 0, tmpX+170, tmpY, 0);
			if(GameManager.is_pointerReleased(tmpX+170, tmpY, 32,32))
			{
				m_chatChannelClose[4]=(byte) (1-m_chatChannelClose[4]);
			}
			if(m_chatChannelClose[4]==1)
				menu512_6Image.drawRegion(g, "lt_gk.png", 19, 0, 19, 20, 0, tmpX+170, tmpY, 0);

			tmpY+=40;
			g.setColor(0xffffff);
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			menu512_6Image.drawRegion(g, "lt_pdan.png", 44, 48, 44, 16, 0, tmpX+20, tmpY+1, 0);
			menu512_6Image.drawRegion(g, "lt_gk.png", 0, 0, 19, 20, 0, tmpX+70, tmpY, 0);
			if(GameManager.is_pointerReleased(tmpX+70, tmpY, 32,32))
				m_chatChannelClose[5]=(byte)(1-m_chatChannelClose[5]);
			if(m_chatChannelClose[5]==1)
				menu512_6Image.drawRegion(g, "lt_gk.png", 19, 0, 19, 20, 0, tmpX+70, tmpY, 0);

		}
		/** 聊天表情选择界面 **/
		if(menuTempState==3)
		{
			int tmpW=400;
			int tmpH=280;
			int tmpX=Consts.SCREEN_WIDTH-tmpW>>1;
			int tmpY=Consts.SCREEN_HEIGHT-tmpH>>1;
			
			g.setColor(0xaa000000);
			g.fillRect(tmpX+10, tmpY+13, tmpW-20, tmpH-46);
			int close = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null, tmpX+tmpW-50, tmpY+10,true,2);
			if (close == 1) {
				menuTempState=0;
			}
			
			tmpX+=60;
			tmpY+=65;
			int row_h = 80;
			int col_w = 50;
			// The grid is 4 columns by 2 rows. Icon index i+j*4 runs 0..7, and a press inserts
			// "/b0" plus that index into the chat text. The break only leaves the inner loop.
			for(int i=0;i<4;i++)		//表情表为4列2行
			{
				for(int j=0;j<2;j++)
				{
					GameManager.drawShortCutExpressionIcon1(g, tmpX + i*row_h,
							tmpY+5+j*col_w,
							i+j*4);
					if (GameManager.is_pointerPressed(tmpX + i*row_h,
							tmpY+5+j*col_w,
							32,
							32)
							) {
						m_nTempSelect2=(byte) (i+j*4);
						chatForm.addText("/b0"+m_nTempSelect2);
						menuTempState=0;
						System.out.println("11111111");
						break;
					}
				}
			}
		}
		
		/** 道具选择界面 **/
		if(menuTempState==4)
		{
			g.setClip(0, 0, Consts.SCREEN_WIDTH,  Consts.SCREEN_HEIGHT);
			int rmblistOffx=52;
			int rmblistOffy=104;
			int midy=220;
			int midx=250;
			g.setColor(0xaa000000);
			g.fillRect(rmblistOffx,rmblistOffy,695, 280);
			drawEquItemList(g, itemBags, midx,midy);
			

			int close = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null,697,114,true,2);
			if (close == 1) {
				menuTempState=0;
			}
		}
	}
}
