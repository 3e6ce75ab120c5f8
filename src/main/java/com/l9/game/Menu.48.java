package com.l9.game;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Menu{
	static public Image selectImage;
	
	public static Menu thisobj = null;
	
	public static Image[] menuImg 							= new Image[250];
	
	/**
	 * Vertical offset that centres one line of text in a frame 25 pixels high. Example: a font
	 * height of 17 gives (25 - 17) >> 1 = 4. A font taller than 25 gives 0.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT >> 1);
	
	/**
	 * 菜单状态是否可切换
	 */
	public static boolean isMenuStateCanChange;
	/** 主游戏界面当前菜单的选择 */
	public static byte m_nInGameMenuMainSelect;
	
	/** 对话框当前类型 */
	public static byte m_nDialogType;
	
	/** 对话框当前状态 */
	public static byte m_nDialogState;
	
	/** 对话框当前状态ＴＩＣＫ */
	public static int m_nDialogTick;
	
	/** 对话框当前状态临时 */
	public static byte m_nDialogStateTemp;
	
	/** 对话框内容 */
	public static String[] dialog_content;
	// 对话框询问
	public static String[] dialog_ask;

	
	/** 对话框正在显示 */
	public static boolean m_isDialogShow;

	/** 对话框最高高度 */
	public static short DIALOG_MAXHEIGHT;

	/** 对话框宽度 */
	public static short m_nDialogWidth;
	
	/** 对话框当前临时选择 */
	public static int m_nDialogTempSelect;
	
	/** 对话框当前返回选择 */
	public static int m_nDialogReturnSelect;
	public static String m_nDialogItemName;
	public static short m_nDialogItemImageId;
	public static short m_nDialogItemLimitNum;
	public static byte m_nDialogItemMoneyType;
	public static int m_nDialogItemPriceEach;
	public static int m_nDialogItemQuality;
	
	public static Bag selectNumBag;

	public static int guoDaoState;
	
	public void drawLeftMenuTopFrame(Graphics g, int x, int y, int w, int h, boolean select){
		int color_1 = 0xffa552;
		
		fillAlphaBg(g, x, y, w, h, select ? 0 : 1);
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(color_1);
		g.drawLine(x, y, x + w, y);
		g.drawLine(x, y + h - 1, x + w, y + h - 1);
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(menuImg[5], x - menuImg[5].getWidth() + 15, y, Graphics.TOP | Graphics.LEFT);
		L9Device.drawRegion(g, menuImg[5], 0, 0, menuImg[5].getWidth(), menuImg[5].getHeight(), Sprite.TRANS_MIRROR, x + w - menuImg[5].getWidth() + 15, y, Graphics.TOP | Graphics.LEFT);
		
		// 斜的那个框
		int kardH = 25;
		// The bar is split into 8 gaps after reserving 40 pixels for the wider selected tab and
		// 112 for the 7 tabs of 16 pixels each. Example: w 400 gives (400 - 40 - 112) / 8 = 31.
		int kardW = (w - 40 - 112) / 8;
		int tmpX = x + kardW;
		g.setClip(x, y, w, h);
		for(int i = 0; i < 7; i++){
			// The selected tab is drawn twice, first in black one pixel lower and to the right as
			// a shadow. It is also 40 pixels wider, which shifts every later tab.
			if(i == m_nInGameMenuMainSelect){
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0);
				g.drawString(Consts.STRING_MENU_LEFTSOFT[i], tmpX + 16 + 3 + 1, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + y + 1, Graphics.TOP | Graphics.LEFT);
				
				if(isMenuStateCanChange)
					g.setColor(0xffffff);
				else
					g.setColor(0x333333);
				g.drawString(Consts.STRING_MENU_LEFTSOFT[i], tmpX + 16 + 3, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + y, Graphics.TOP | Graphics.LEFT);
				tmpX += kardW + 16 + 40;
			}
			else{
				// Touch is tested only on unselected tabs and only while no dialog is open, so the
				// menu does not change behind a dialog. The hit box is two gaps wide.
				if(getDialogState() == 0 && GameManager.is_pointerPressed(tmpX, y, kardW << 1, kardH)){
					m_nInGameMenuMainSelect = (byte)i;
					changeInGameMenuState(m_nInGameMenuMainSelect);
				}
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				
				tmpX += kardW + 16;
			}
		}
		
	}
	/**
	 * 菜单中画一个顶上的标题框
	 * @param g
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void drawMenuTitleFrame(Graphics g, int x, int y, int w, int h){
		int color_0 = 0x745328;
		
		int color_2 = 0xb89868;
		
		g.setClip(x, y, w, h);
		g.setColor(color_0);
		g.fillRoundRect(x, y, w, h, 3, 3);
		g.fillRect(x, y + h - 1, w, 1);
		
		g.setColor(color_2);
		g.fillRoundRect(x + 2, y + 2, w - 4, h - 4, 3, 3);
	}
	public static void drawItemFrame(Graphics g, int x, int y,int w, int h, boolean select, boolean canUse) 
	{
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		g.drawImage(menuImg[12], x, y, Graphics.TOP | Graphics.LEFT);
		if (select) {
			drawGuangBiao(g, x, y);
		}

	}
	public static void drawItemFrame(Graphics g,Image img, int x, int y,int w, int h, boolean select, boolean canUse) 
	{
		g.drawImage(menuImg[132], x, y, 0);
		if (select) {
			drawGuangBiao(g, x, y);
		}

	}
	
	/**
	 * 显示物品框
	 * @param g
	 * @param x
	 * @param y
	 * @param select
	 * @param canUse
	 */
	public static void drawItemFrame(Graphics g, int x, int y, boolean select,
			boolean canUse) {
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		g.drawImage(menuImg[132], x, y, 0);
		if (select) {
			drawGuangBiao(g, x, y);
		}

	}
	/**
	 * 显示物品快捷框
	 * @param g
	 * @param x
	 * @param y
	 * @param select
	 * @param canUse
	 */
	public static void drawItemFrame_tool(Graphics g, int x, int y, boolean select,
			boolean canUse) {
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		g.drawImage(GameManager.gameImgs[113], x, y, 0);
		if (select) {
			drawGuangBiao_skill(g, x, y);
		}

	}
	/**
	 * 显示物品框（取图片横向16帧中的最后一帧）
	 * @param g
	 * @param img
	 * @param destX
	 * @param destY
	 * @param select
	 * @param canUse
	 */
	public static void drawItemFrame(Graphics g, Image img, int destX,
			int destY, boolean select, boolean canUse) {
		// Source x of the last of 16 equal frames laid out side by side. Example: a 320 pixel wide
		// image gives 320 / 16 * 15 = 300, with a frame width of 20.
		int destx=img.getWidth()/16*15;
			int xSrc = destx ;
			int ySrc = 0;
		
		GameManager.drawClipImage(g, img,
				destX, destY, xSrc, ySrc,
				img.getWidth() / 16, img.getHeight());

	}
		
	/**
	 * 画装备Icon框
	 * @param g
	 * @param x
	 * @param y
	 * @param index 图标在横向16格中的序号
	 * @param select
	 * @param canUse
	 */
	public static void drawEquipIconFrame(Graphics g, int x, int y, int index, boolean select, boolean canUse) {
		if(menuImg[61] != null){ 
			// Column index of 16 equal cells. Multiplying before dividing keeps the rounding loss
			// low. Example: width 640, index 3 gives a source x of 120 and a cell width of 40.
			GameManager.drawClipImage(g, menuImg[61], x, y, menuImg[61].getWidth() * index / 16, 0, menuImg[61].getWidth() / 16, menuImg[61].getHeight());
		}
		if (select)
		{
			drawGuangBiao(g, x, y);
		}
	}

	public static void drawGuangBiao(Graphics g, int x, int y)
	{
		// The caller's clip is saved and restored afterwards, because the cursor needs its own
		// wider clip around the slot.
		mRect m = getClipRect(g);
		g.setClip(x-4,y-5,72,72);
		thisobj.menu512_2Image.drawImage(g, "xuanzhong.png",x-4, y-4, 0);
		g.setClip(m.getX(), m.getY(), m.getW(), m.getH());
	}
	
	public static void drawGuangBiaoforshop(Graphics g, int x, int y)
	{
		mRect m = getClipRect(g);
		g.setClip(x-20+3,y-20+3,222,93);
		g.drawImage(selectImage, x-20+3, y-20+3, 0);
		g.setClip(m.getX(), m.getY(), m.getW(), m.getH());
	}
	
	public static void drawGuangBiao_skill(Graphics g, int x, int y)
	{
		mRect rect = getClipRect(g);
		g.setClip(x-1,y-3,73,73);
		// 光标动画帧，每帧宽70
		int frame = GameManager.m_nMainTick % 6;
		Image image = menuImg[104];
		int baseX = x - 5;
		if (frame == 2) {
			frame = 1;
		}
		g.drawImage(image, baseX - frame * 70, y - 6, Graphics.TOP | Graphics.LEFT);
		g.setClip(rect.getX(), rect.getY(), rect.getW(), rect.getH());
	}
	
	public static void drawGuangBiao_skill2(Graphics g, int x, int y)
	{
		mRect rect = getClipRect(g);
		g.setClip(x-1,y-3,72,72);
		thisobj.menu512_2Image.drawImage(g, "xuanzhong.png",x-5, y-6, 0);
		g.setClip(rect.getX(), rect.getY(), rect.getW(), rect.getH());
	}
	
	public void createYesNoDialog(String content, String yesNoAsk )
	{
		m_nDialogType = 1;
		
			m_nDialogWidth = 300;
		
		dialog_content = null;
		dialog_ask = null;
		if( content != null)
		{
			dialog_content = L9GameUtil.splitString(content, null, 290 - L9GameUtil.FONT_WIDTH);
		}
		if( yesNoAsk != null)
		{
			dialog_ask = L9GameUtil.splitString(yesNoAsk, null, 290 - L9GameUtil.FONT_WIDTH);
		}

		
		initDialog();

	}
	
	public void createLiBaoDialog(String content, String yesNoAsk )
	{
		m_nDialogType = 10;
		
			m_nDialogWidth = 300;
		
		dialog_content = null;
		dialog_ask = null;
		if( content != null)
		{
			dialog_content = L9GameUtil.splitString(content, null, 290 - L9GameUtil.FONT_WIDTH);
		}
		if( yesNoAsk != null)
		{
			// The question text wraps at 240 here, narrower than the 290 used by the yes/no
			// dialog.
			dialog_ask = L9GameUtil.splitString(yesNoAsk, null, 240 - L9GameUtil.FONT_WIDTH);
		}

		
		initDialog();

	}
	
	public static void createInfoDialog(String content )
	{
		m_nDialogType = 0;
		
			m_nDialogWidth = 300;
		
		dialog_content = null;
		dialog_ask = null;
		if( content != null)
		{
			
			dialog_content = L9GameUtil.splitString(content, null, 300 - L9GameUtil.FONT_WIDTH);
			// Lines that fit in the maximum height. If the split text has more lines than this, a
			// scroll frame is set up, and updateDialog applies the same test.
			int m_nScrollMaxLine = DIALOG_MAXHEIGHT / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);

			if(dialog_content.length > m_nScrollMaxLine)
				GameManager.initScrollStringFrame(content, 300);

		}

		
		thisobj. initDialog();

	}
	
	/**
	 * 是否对话框，询问文字按换行分行
	 * @param content
	 * @param yesNoAsk
	 */
	public void createYesNoDialogMM(String content, String yesNoAsk )
	{
		m_nDialogType = 1;
		
		m_nDialogWidth = 300;
		dialog_content = null;
		dialog_ask = null;
		if( content != null)
		{
			dialog_content = L9GameUtil.splitString(content, null, 290 - L9GameUtil.FONT_WIDTH);
		}
		if( yesNoAsk != null)
		{
			dialog_ask = L9GameUtil.split(yesNoAsk, "\n");
		}

		
		initDialog();

	}
	
	
	public static void createBigInfoDialog(String content)
	{
		m_nDialogType = 0;
		
			short DIALOG_WIDTH = 360;
			m_nDialogWidth = DIALOG_WIDTH;
		  
		dialog_content = null; 
		dialog_ask = null; 
		if( content != null) 
		{ 
			dialog_content = L9GameUtil.splitString(content, null, DIALOG_WIDTH - L9GameUtil.FONT_WIDTH); 
			int m_nScrollMaxLine = DIALOG_MAXHEIGHT / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);

			if(dialog_content.length > m_nScrollMaxLine)
				GameManager.initScrollStringFrame(content, DIALOG_WIDTH);

		}

		thisobj.initDialog();
		
	}

	public void createSelectDialog( String[] select_string,  int width)
	{
		m_nDialogType = 3;
		
			m_nDialogWidth = (short)width;
		
		dialog_content = select_string;
		dialog_ask = null;

		initDialog();
		
	}

	public void createItemSaleBuyDialog( int itemSaleOuprice, String itemName, int itemImageId, int theLimitNum, int theMoneyType, int theItemPriceEach)
	{
		dialog_ask = null;
		
		dialog_content = null;
		
		if(itemSaleOuprice == 0)
		{
			// 购买
			m_nDialogType = 4;
			dialog_content = L9GameUtil.splitString("购买数量", null, 290 - L9GameUtil.FONT_WIDTH);
		}
		else if( itemSaleOuprice == 1)
		{
			 //卖出
			m_nDialogType = 5;
			dialog_content = L9GameUtil.splitString("卖出数量", null, 290 - L9GameUtil.FONT_WIDTH);
		}
		else if( itemSaleOuprice == 2)
		{
			//移动
			m_nDialogType = 6;
			dialog_content = L9GameUtil.splitString("移动数量", null, 290 - L9GameUtil.FONT_WIDTH);
		}
		else if(itemSaleOuprice==4){
			// 捐献
			m_nDialogType = 11;
			dialog_content = L9GameUtil.splitString("捐献数量", null, 290 - L9GameUtil.FONT_WIDTH);
		}
		
		// The selectable amount is capped at 99 whatever the caller passes. Example: theLimitNum
		// 250 gives a limit of 99, and 7 stays 7. A limit of 0 or less is stored as given.
		int i =  theLimitNum > 99 ? 99 : theLimitNum;
			m_nDialogWidth = 300;

		m_nDialogItemName = itemName;
		m_nDialogItemImageId = (short)itemImageId;
		m_nDialogItemLimitNum = (short)i;
		m_nDialogItemMoneyType = (byte)theMoneyType;
		m_nDialogItemPriceEach = theItemPriceEach;
		m_nDialogItemQuality = -1;
		initDialog();
		// This runs after initDialog because initDialog resets the selection to 0, and a quantity
		// dialog must start at 1.
		m_nDialogTempSelect = 1;System.out.println("==========");
	}
	
	public static void createItemNumDialog(Bag bag, String title)
	{
		dialog_ask = null;
		
		dialog_content = null;
		
		m_nDialogType = 7;
		dialog_content = L9GameUtil.splitString(title, null, 290 - L9GameUtil.FONT_WIDTH);
		
		int i = bag.amout;
			m_nDialogWidth = 300;

		m_nDialogItemName = bag.getName();
		m_nDialogItemImageId = (short)bag.itemImageId;
		m_nDialogItemLimitNum = (short)i;
		m_nDialogItemMoneyType = bag.moneyType;
		m_nDialogItemPriceEach = bag.itemPrice;
		m_nDialogItemQuality = bag.quality;
		selectNumBag = bag;
		m_nDialogTempSelect = 0;
		m_nDialogState = 1;
		m_nDialogTick = 0;
		m_nDialogReturnSelect = -1;
		m_nDialogStateTemp = 0;
		m_isDialogShow = true;
		// This overrides the 0 set a few lines above, so the quantity starts at 1. The fields are
		// set here directly rather than through initDialog, because this method is static and does
		// not use thisobj.
		m_nDialogTempSelect = 1;

	}
	
	// 寄售时的竞价Dialog 
	public void createConsignationDialog(Bag bag, String title) {
		dialog_ask = null;

		dialog_content = null;

		m_nDialogType = 9;
		dialog_content = L9GameUtil.splitString(title, null, 290 - L9GameUtil.FONT_WIDTH);

		m_nDialogWidth = 300;

		m_nDialogItemName = bag.getName();

		m_nDialogItemImageId = (short) bag.itemImageId;
		m_nDialogItemLimitNum = (short) bag.amout;
		m_nDialogItemMoneyType = bag.moneyType;
		m_nDialogItemPriceEach = bag.itemPrice;
		m_nDialogItemQuality = bag.quality;

		initDialog();
		m_nDialogTempSelect = 1;
		GameManager.setTextInputState((byte)0);
	}

	public static void createHandyToolDialog(String title)
	{
		m_nDialogType = 8;
		
			m_nDialogWidth = 360;
		dialog_content = L9GameUtil.splitString(title, null, 290 - L9GameUtil.FONT_WIDTH);
		dialog_ask = null;
		m_nDialogTempSelect = 0;
		m_nDialogState = 1;
		m_nDialogTick = 0;
		m_nDialogReturnSelect = -1;
		m_nDialogStateTemp = 0;
		m_isDialogShow = true;
	}
	public void initDialog()
	{
		m_nDialogTempSelect = 0;
		m_nDialogState = 1;
		m_nDialogTick = 0;
		m_nDialogReturnSelect = -1;
		m_nDialogStateTemp = 0;
		m_isDialogShow = true;
	}
	
	public boolean isDialogShow()
	{
		return m_isDialogShow;
	}
	
	public void disposeDialog()
	{
		m_nDialogState = 0;
		m_nDialogTick = 0;
		dialog_content = null;
		dialog_ask = null;
		m_isDialogShow = false;
	}
	
	public int getDialogState()
	{
		return m_nDialogState;
	}
	public int getDialogSelect()
	{
		return m_nDialogReturnSelect;
	}
	
	public void setDialogSelectInit(int idx)
	{
		m_nDialogTempSelect = (byte)idx;
	}
	
	public int getDialogSelectValue()
	{
		return m_nDialogTempSelect;
	}
	
	public int getDialogSelectTotal()
	{
		// Uses dialog_content directly, so it assumes a dialog with content is open. After
		// disposeDialog the field is null.
		return dialog_content.length;
	}
	/**
	 * Dialog life cycle. State 1 opens, moving on once the tick passes 2. State 2 reads input.
	 * State 3 is confirmed, lasting 5 ticks after OK. State 4 closes and calls disposeDialog after
	 * 3 ticks. State 0 is idle. m_nDialogReturnSelect is -1 until OK copies the selection; Cancel
	 * sets it back to -1.
	 */
	public void updateDialog()
	{
		if(m_nDialogState == 0)
			return;
		
		m_nDialogTick++;
		if(m_nDialogState == 1)
		{
			if(m_nDialogTick > 2)
			{
				m_nDialogState = 2;
				m_nDialogTick = 0;
			}
		}
		else if(m_nDialogState == 2)
		{
			if(m_nDialogType == 1 || m_nDialogType == 2 || m_nDialogType == 10)
			{
				if(GameManager.is_keyPressed(2))
				{
					System.out.println("yes");
					m_nDialogTempSelect = 1;
				}
				else if(GameManager.is_keyPressed(1))
				{
					System.out.println("no");
					m_nDialogTempSelect = 0;
				}
			}
			else if(m_nDialogType == 0)
			{
				// Scrolling is used only when the text has more lines than fit in
				// DIALOG_MAXHEIGHT. This uses the same test as createInfoDialog, so the scroll
				// frame was set up exactly when it is updated here.
				int m_nScrollMaxLine = DIALOG_MAXHEIGHT / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);

				if(dialog_content.length > m_nScrollMaxLine)
					GameManager.updateScrollStringFrame();
			}
			else if(m_nDialogType == 3)//选择窗
			{
				if(GameManager.is_keyPressed(2))
				{
					m_nDialogTempSelect++;
					// The selection index is clamped to 0 through length - 1 of dialog_content.
					if(m_nDialogTempSelect >= dialog_content.length)
						m_nDialogTempSelect = (byte)(dialog_content.length - 1);
				}
				else if(GameManager.is_keyPressed(1))
				{
					m_nDialogTempSelect--;
					if(m_nDialogTempSelect < 0)
						m_nDialogTempSelect = 0;
				}
				
			}
			else if(m_nDialogType == 4 || m_nDialogType == 5 || m_nDialogType == 7 || m_nDialogType == 11)
			{
				// 按下循环，按住停在边界
				if(GameManager.is_keyPressed(2))
				{
					m_nDialogTempSelect--;
					// Pressing down below 1 wraps to the limit, but holding down stops at 1, so a
					// held key never jumps across the range. Example: limit 20, value 1, press
					// gives 20, hold gives 1.
					if(m_nDialogTempSelect < 1)
						m_nDialogTempSelect = (byte)m_nDialogItemLimitNum;
				}
				else if(GameManager.is_keyHold(2))
				{
					m_nDialogTempSelect --;
					if(m_nDialogTempSelect < 1)
						m_nDialogTempSelect = 1;
				}
				else if(GameManager.is_keyPressed(1))
				{
					m_nDialogTempSelect++;
					// Pressing up past the limit wraps to 1, while holding up (below) stays at the
					// limit.
					if(m_nDialogTempSelect > m_nDialogItemLimitNum)
						m_nDialogTempSelect = 1;
				}
				else if(GameManager.is_keyHold(1))
				{
					m_nDialogTempSelect ++;
					if(m_nDialogTempSelect > m_nDialogItemLimitNum)
						m_nDialogTempSelect = (byte)m_nDialogItemLimitNum;
				}
			}
			else if(m_nDialogType == 9){ // 寄售竞价Dialog
				
					if (m_nDialogStateTemp == 0) {
						
						// In the consignment dialog, sub-state 0 waits for a choice, 1 edits the
						// price through autionInput, and 2 waits for confirm or back. The normal
						// OK and Cancel handling below is skipped for type 9.
						if(GameManager.is_keyPressed(1048576)) {
							GameManager.resetKeys();
							m_nDialogStateTemp = 1;
						} else if(GameManager.is_keyPressed(2)){
							
							m_nDialogStateTemp = 2;
						}
					} else if (m_nDialogStateTemp == 1) {
						System.out.println(">>>>>>>>>>>>>>>");
						GameManager.autionInput.update();
						if (GameManager.autionInput.state == 0) {
							
							// Only a non-empty trimmed value leaves input mode. If the text does
							// not parse as an integer, the previous value is kept and the dialog
							// still returns to state 0.
							if(GameManager.autionInput.getValue().trim().length() > 0) {
								String tmp = GameManager.autionInput.getValue().trim();
								// 解析为整数，失败则保留原值
								
								try {
									m_nDialogTempSelect = Integer.parseInt(tmp);
								} catch (Exception e) {
							
								}
							
								m_nDialogStateTemp = 0;
							}
						}
					} else if(m_nDialogStateTemp == 2) {
						
						if(GameManager.is_keyPressed(1)) {
							m_nDialogStateTemp = 0;
						} else if(GameManager.is_keyPressed(1048576)) {
						
							// m_nDialogType is always 9 inside this branch, so only the else path
							// runs and the typed value becomes the return selection.
							if(m_nDialogType == 0)
							{
								m_nDialogState = 4;
								m_nDialogTick = 0;
							}
							else
							{
								m_nDialogState = 3;
								m_nDialogTick = 0;
								m_nDialogReturnSelect = m_nDialogTempSelect;
							}
						}
					}
				
			} else if(m_nDialogType == 8) {
				
				// The handy tool dialog is a 2 by 5 grid with indices 0 to 9. Up and down move by
				// a row of 5, left and right by one, and each move is clamped so the index stays
				// in 0 to 9.
				if (GameManager.is_keyPressed(2)) {
					if (m_nDialogTempSelect < 5) {

						m_nDialogTempSelect = (m_nDialogTempSelect + 5);
					}
				} else if (GameManager.is_keyPressed(1)) {
					if (m_nDialogTempSelect >= 5) {
						m_nDialogTempSelect = (m_nDialogTempSelect - 5);
					}
				}

				if (GameManager.is_keyPressed(4)) {
					if (m_nDialogTempSelect > (0)) {
						m_nDialogTempSelect--;
					}
				} else if (GameManager.is_keyPressed(8)) {
					if (m_nDialogTempSelect < 9) {
						m_nDialogTempSelect++;
					}
				}
			}

			// 寄售时不处理Ok Cancel 的操作
			if(m_nDialogType != 9){
				
			if(GameManager. is_keyCommandOk())
			{
				System.out.println("iiiiiiiiii");
				// An info dialog (type 0) has no result to report, so OK skips state 3 and closes
				// at once.
				if(m_nDialogType == 0)
				{
					m_nDialogState = 4;
					m_nDialogTick = 0;
				}
				else
				{
					m_nDialogState = 3;
					m_nDialogTick = 0;
					System.out.println("对话框所选的值==="+m_nDialogTempSelect);
					m_nDialogReturnSelect = m_nDialogTempSelect;
				}
			}
			else if(GameManager.is_keyCommandCancel())
			{
				// While guoDaoState is 1, Cancel does not close the dialog. It clears the flag and
				// switches the menu to state 8, leaving the dialog state unchanged.
				if (guoDaoState == 1) {
					 guoDaoState = 0;
					 changeInGameMenuState(8);
					} else {
						m_nDialogState = 4;
						m_nDialogTick = 0;
						m_nDialogReturnSelect = -1;System.out.println("rrrrrrrrrrrrrr");	
					}
				
			}
			}

		}
		else if(m_nDialogState == 3)
		{
			System.out.println("m_nDialogTick ="+m_nDialogTick);
			if(m_nDialogTick > 4)
			{
				m_nDialogState = 4;
				m_nDialogTick = 0;
			}
		}
		else if(m_nDialogState == 4)
		{
			if(m_nDialogTick > 2)
			{
				m_nDialogState = 0;
				m_nDialogTick = 0;
				disposeDialog();System.out.println("ttttttt =");
			}
		} 
	}
	public int drawCloseButton(Graphics g, Image img, int x, int y)
	{
		int state = -1;
	    GameManager.drawClipImage(g, img, x , y, img.getWidth()/2, 0, img.getWidth()/2, img.getHeight());
	    // The right half of the image is the normal button and the left half is the pressed look.
	    // Returns 1 on release inside, 2 while held, and -1 otherwise.
	    if (GameManager.is_pointerReleased(x , y, img.getWidth()/2, img.getHeight()))
        {
    	    GameManager.drawClipImage(g, img, x , y, 0, 0, img.getWidth()/2, img.getHeight());
    	    state = 1;
        }
        else if (GameManager.is_pointerHold(x , y, img.getWidth()/2, img.getHeight()))
        {
    	    GameManager.drawClipImage(g, img, x , y, 0, 0, img.getWidth()/2, img.getHeight());
    	    state = 2;
    	}
        return state;
	}
	
}
