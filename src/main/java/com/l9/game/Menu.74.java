package com.l9.game;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	/**
	 * Vertical padding that centres one line of text in a 25 px row: with a 19 px font it is (25 -
	 * 19) >> 1 = 3; fonts 25 px or taller get 0.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = L9GameUtil.FONT_HEIGHT < 25 ? (25 - L9GameUtil.FONT_HEIGHT) >> 1	: 0;

	public static Image menuImg[] = new Image[250];
	
	public static Bag select_bag = null;
	public static UiItemFrame tempItemFrame[] = new UiItemFrame[3];
	public static UiListFrame tempListFrame;
	public static byte menuTempState = 0, menuTempState2 = 0;
	public static int menuTempStateTick = 0;

	public static byte m_nTempSelect = 0, m_nTempSelect3 = 0;
	public static byte m_nDialogState = 0;
	public static int m_nDialogReturnSelect;
	
	
	public static int pk_money;
	public static String[] pk_string;

	public static int[][] headMenuPosition;
	public static byte queryConsignationJob;
	public static byte queryConsignationGradeIIType;
	public static byte queryConsignationIntensifyNum;
	public static byte queryConsignationQuality;
	public static byte queryConsignationBeginLv;
	public static byte queryConsignationEndLv;
	public static short queryConsignationCurrentPage;
	private String drawString;
	public mImage menu512_4Image;

	public void paintMenuHeadMenu(Graphics g) {
		if (menuTempState == 0) {
			if (GameManager.targetObj == null) {
				System.out.println("44444444444444444444444444444444");
			} else {
				int x = GameManager.targetObj.getScreenX();
				int y = GameManager.targetObj.getScreenY();
				for (int i = 0; i < Consts.STRING_MENU_HEAD.length; i++) {
					// jiaohu.png holds six stacked icons of equal height; entry i draws band i and
					// uses the same rectangle as its touch area.
					menu512_4Image.drawRegion(g, "jiaohu.png", 0, menu512_4Image.getData("jiaohu.png")
							.getHeight() * i / 6, menu512_4Image.getData("jiaohu.png").getWidth(), menu512_4Image
							.getData("jiaohu.png").getHeight() / 6, 0, headMenuPosition[i][0] + x,
							headMenuPosition[i][1] + y, 0);

					if (GameManager.is_pointerPressAndReleased(headMenuPosition[i][0] + x, headMenuPosition[i][1] + y,
							menu512_4Image.getData("jiaohu.png").getWidth(), menu512_4Image
									.getData("jiaohu.png").getHeight() / 6)) {
						System.out.println("88888888888888888888888888");
						m_nTempSelect = (byte) i;
						// A tap is turned into a simulated key press so the regular key handling
						// processes the selection, after which the selected bag is cleared and the
						// keys are reset.
						GameManager.key_simulate_g_press(1048576);
						select_bag = null;
						resetBagInfo();
						GameManager.resetKeys(true);
					}

				}

			}

		} else if (menuTempState == 1) {
			int w = 240;
			int h = 320;
			int x = (Consts.SCREEN_WIDTH - w) >> 1;
			int y = (Consts.SCREEN_HEIGHT - h) >> 1;

			int tmpW = 224;// 主框架宽度
			// Frame height is 34 px of title, 106 px for the amount field and buttons, and 25 px
			// per challenge text line; three lines give 215 px.
			int tmpH = 34 + 106 + pk_string.length * 25;// 主框架高度

			int tmpX = x + 8;// 主框架的起始x
			int tmpY = y + ((h - tmpH) >> 1);// 主框架的起始y

			drawDialogFrame(g, tmpX, tmpY, tmpW, tmpH, 0);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

			String name = "发起挑战";
			L9GameUtil.drawMyString(g, name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17, 0,
					0xFFFFFF, 0);
			tmpX += 8;
			tmpW -= 16;
			tmpY += 33;
			drawRowLine(g, tmpX + 10, tmpY - 1, 188);
			tmpY += L9GameUtil.FONT_VERTICAL_INTERVAL;
			g.setColor(0xFFFFFF);
			for (int i = 0; i < pk_string.length; i++) {
				L9Device.drawColorString(g, pk_string[i], tmpX, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20, true);
				tmpY += 25;
			}
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			name = "请输入挑战金额(金币):";
			L9GameUtil.drawMyString(g, name, tmpX + 104, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17, 0,
					0xFFFFFF, 0);
			// Tapping the amount input region puts the dialog into input mode (menuTempState2 =
			// 1).
			if (GameManager.is_pointerPressAndReleased(293, 295, 213, 34)) {
				GameManager.key_simulate_g_press(1048576);
				menuTempState2 = 1;
			}
			tmpY += 33;
			g.setColor(0x000000);
			g.fillRect(tmpX, tmpY, tmpW, 25);
			String drawString = String.valueOf(pk_money);
			if (m_nTempSelect3 == 0) {
				// Caret blinks: shown on ticks 6..9 of every 10 while the amount field has focus.
				if (L9Device.m_nMainTick % 10 > 5)
					drawString += '|';
			}
			g.setColor(0xFFFFFF);
			g.drawString(drawString, tmpX + 2, tmpY, 20);
			tmpY += 33;
			int id;
			if ((id = drawJnmoButton(g, menuImg[68], "确定", tmpX + 20, tmpY, true, 3)) == 1) {
				System.out.println("-----------------------");
				// Sending the challenge (message 171 with target uid and amount) moves to the
				// waiting state 2 and records the tick used for the progress bar; if the target
				// has left the screen, a tip is shown and the menu closes instead.
				if (pk_money >= 0) {
					if (null != GameManager.targetObj) {
						ByteBuffer msg = GameManager.createMessage(171);
						msg.writeInt(GameManager.targetObj.uid);
						msg.writeInt(pk_money);
						GameManager.client.sendIndexAdd(msg);
						menuTempState = 2;
						menuTempState2 = 0;
						m_nTempSelect3 = 0;
						menuTempStateTick = GameManager.m_nMainTick;
					} else {
						GameManager.initViewInfoTip("对方离开了屏幕");
						closeMenu();
					}
				}
			}
			if ((id = drawJnmoButton(g, menuImg[68], "取消", tmpX + 100, tmpY, true, 3)) == 1) {
				closeMenu();
				GameManager.targetObj = null;
			}
		} else if (menuTempState == 2) {
			int w = 240;
			int h = 320;
			int x = (Consts.SCREEN_WIDTH - w) >> 1;
			int y = (Consts.SCREEN_HEIGHT - h) >> 1;
			int tmpW = 224;// 主框架宽度
			int tmpH = 40 + 40;// 主框架高度
			int tmpX = x + 8;// 主框架的起始x
			int tmpY = y + 120;// 主框架的起始y
			drawDialogFrame(g, tmpX, tmpY, tmpW, tmpH, 0);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			String name = "发起挑战等待";
			L9GameUtil.drawMyString(g, name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17, 0,
					0xFFFFFF, 0);
			tmpX += 8;
			tmpW -= 16;
			tmpY += 33;
			drawRowLine(g, tmpX + 10, tmpY - 1, 188);
			tmpY += L9GameUtil.FONT_VERTICAL_INTERVAL;
			g.setColor(0xFFFFFF);
			 name = "请等待对方回应";
			// Appends 0 to 3 dots in a cycle to animate the waiting text.
			int cursor = L9Device.m_nMainTick % 4;
			for (int i = 0; i < cursor; ++i) {
				name += '.';
			}
			g.setColor(0xFFFFFF);
			L9GameUtil.drawMyString(g, name, tmpX + 2, tmpY, 20, 0, 0xFFFFFF, 0);
			tmpY += 33;
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			// Progress bar width grows by 188 px over 130 ticks since the challenge was sent, e.g.
			// 65 ticks gives 94 px; past 130 ticks it is held at tmpW - 20, which equals 188 here
			// because tmpW was reduced to 208.
			int tmpW2 = (GameManager.m_nMainTick - menuTempStateTick) * 188 / 130;
			if (tmpW2 > 188)
				tmpW2 = tmpW - 20;
			g.setColor(0x00FF00);
			g.fillRect(tmpX + 10, tmpY, tmpW2, 3);
			g.setColor(0x000000);
			g.drawRect(tmpX + 10, tmpY, 188, 3);
		}
	}

	

	

	public void initMenuSelectWarehouse()
	{
		createSelectDialog(Consts.STRING_SELECTWAREHOUSE, 300);
	}

	public void closeMenuSelectWarehouse()
	{

	}

	public void updateMenuSelectWarehouse()
	{
		if (menuTempState == 0)
		{

			if (m_nDialogState == 0)
			{
				if (m_nDialogReturnSelect != -1)
				{
					if (m_nDialogReturnSelect == 0)
					{
						changeInGameMenuState(31);
					}
					else if (m_nDialogReturnSelect == 1)
					{
						changeInGameMenuState(45);

					}
				}
				else
					closeMenu();
			}
		}
		else if (menuTempState == 1)
		{
			if (m_nDialogState == 0)
			{
				menuTempState = 0;
				// Returning to state 1 once the dialog has closed reopens a new select dialog from
				// state 0.
				createSelectDialog(Consts.STRING_REFINESHOP, (L9GameUtil.FONT_WIDTH << 2) + 30);
			}
		}
	}

	public void paintMenuSelectWarehouse(Graphics g)
	{
		drawDialog(g);
	}

	public void initMenuWarehouse()
	{
		ByteBuffer msg = GameManager.createMessage(20);
		msg.writeByte(1);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();

		// Starts the 10-tick slide-in animation used by paintMenuWarehouse; updateMenuWarehouse
		// decrements it only once the item frame has finished initialising.
		menuTempStateTick = 10;
	}

	public void closeMenuWarehouse()
	{
		resetTempItemFrame();

		menuTempStateTick = 0;

		initItemDescription(null, null);// 清空物品描述窗口
	}

	public void updateMenuWarehouse()
	{
		// Nothing is processed, not even the slide-in countdown, until the warehouse frame reports
		// it is initialised.
		if ((tempItemFrame[0].initFinish())) // 如果背包框架更新完成
		{
			if (menuTempStateTick > 0)
				--menuTempStateTick;

			if (menuTempState == 0)
			{
				if (menuTempState2 == 0)
				{
					int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
					int dir = tempItemFrame[0].updateItemUIFrame();
					int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
					if (GameManager.is_keyCommandOk())
					{
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						// Only real items (non-null with id >= 0) open the action dialog; empty
						// slots are ignored.
						if (bag != null && bag.id >= 0)
						{

							createSelectDialog(new String[]
							{ "取出仓库", "物品详情" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
							changeTempState(3);
						}
					}
					else
					{
						if (dir == 2)
						{
							// Pressing right with no change of index means the cursor is on the
							// frame's edge, so focus moves to the bag frame (menuTempState2 = 1)
							// and its selection starts at 0.
							if (oldidx == idx) // 光标无法移出
							{
								menuTempState2 = 1;
								tempItemFrame[0].setItemUIFrameSelectIdx(0);
							}
						}
					}
				}
				else if (menuTempState2 == 1)
				{
					int oldidx = tempItemFrame[1].getItemUIFrameSelectIdx();
					int dir = tempItemFrame[1].updateItemUIFrame();
					int idx = tempItemFrame[1].getItemUIFrameSelectIdx();
					if (GameManager.is_keyCommandOk())
					{
						Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
						if (bag != null && bag.id >= 0)
						{
							createSelectDialog(new String[]
							{ "放入仓库", "物品详情" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
							changeTempState(1);
						}
					}
					else
					{
						if (dir == 0)
						{
							// Same edge test in the other direction: left with no index change
							// hands focus back to the warehouse frame.
							if (oldidx == idx) // 光标无法移出
							{
								menuTempState2 = 0;
								tempItemFrame[1].setItemUIFrameSelectIdx(0);
							}
						}
					}
				}

				if (GameManager.is_keyCommandCancel())
				{
					closeMenu();
				}
			}
			else if (menuTempState == 1)
			{
				// Dialog states 1 and 3 wait until the dialog closes (m_nDialogState == 0); a
				// return of -1 means it was cancelled and focus goes back to the frames.
				if (m_nDialogState == 0)
				{
					if (m_nDialogReturnSelect != -1)
					{
						Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
						if (m_nDialogReturnSelect == 0) // 放入仓库
						{
							if (bag != null && bag.id >= 0)
							{
								L9GameUtil.debug("bag.id=" + bag.id);
								createItemNumDialog(bag, "放入数量");
								menuTempState = 2;
							}
							else
							{
								menuTempState = 0;
							}
						}
						else if (m_nDialogReturnSelect == 1) // 物品详情
						{
							ByteBuffer msg = GameManager.createMessage(22);
							// Detail request 22 flags the source: 0 for the bag frame, 1 for the
							// warehouse frame in state 3.
							msg.writeByte(0);
							// This branch reads bag.id without the null and id checks used by the
							// deposit branch.
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();

							changeTempState(0);
						}
					}
					else
					{
						menuTempState = 0;
					}
				}
			}
			else if (menuTempState == 2)
			{
				if (m_nDialogState == 0)
				{
					if (m_nDialogReturnSelect != -1)
					{
						Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
						if (bag != null && bag.id >= 0)
						{
							// The number dialog returns the chosen amount through
							// m_nDialogReturnSelect; zero, negative or more than the stack holds
							// drops back to state 0 without sending anything.
							int amout = m_nDialogReturnSelect;

							L9GameUtil.debug("amount = " + amout);
							if (amout <= 0 || amout > bag.amout)
							{
								menuTempState = 0;
								return;
							}

							ByteBuffer msg = GameManager.createMessage(42);
							// Message 42 carries the direction as its first byte: 1 here for bag
							// to warehouse, 16 in state 4 for warehouse to bag.
							msg.writeByte(1);
							msg.writeInt(bag.id);
							// The amount goes out as a single byte, so only the low 8 bits of
							// amout reach the message.
							msg.writeByte(amout);
							msg.writeInt(0);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
						menuTempState = 0;
					}
					else
					{
						menuTempState = 0;
					}
				}
			}

			else if (menuTempState == 3)
			{
				if (m_nDialogState == 0)
				{
					if (m_nDialogReturnSelect != -1)
					{
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						if (m_nDialogReturnSelect == 0) // 取出仓库
						{
							if (bag != null && bag.id >= 0)
							{
								L9GameUtil.debug("bag.id=" + bag.id);
								createItemNumDialog(bag, "取出数量");
								menuTempState = 4;
							}
							else
							{
								menuTempState = 0;
							}
						}
						else if (m_nDialogReturnSelect == 1) // 物品详情
						{
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(1);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();

							changeTempState(0);
						}
					}
					else
					{
						menuTempState = 0;
					}
				}
			}
			else if (menuTempState == 4)
			{
				if (m_nDialogState == 0)
				{
					if (m_nDialogReturnSelect != -1)
					{
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						if (bag != null && bag.id >= 0)
						{
							int amout = m_nDialogReturnSelect;

							L9GameUtil.debug("amount = " + amout);
							if (amout <= 0 || amout > bag.amout)
							{
								menuTempState = 0;
								return;
							}

							ByteBuffer msg = GameManager.createMessage(42);
							msg.writeByte(16);
							msg.writeInt(bag.id);
							msg.writeByte(amout);
							msg.writeInt(0);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
						}
						menuTempState = 0;
					}
					else
					{
						menuTempState = 0;
					}
				}
			}
		}
	}

	public void paintMenuWarehouse(Graphics g)
	{
		int tmpX = (Consts.SCREEN_WIDTH >> 1) - 120;// 画框架的起始x
		int tmpY = (Consts.SCREEN_HEIGHT >> 1) - 160;// 画框架的起始y
		int tmpW = 240; // 画框架的宽度
		int tmpH = 320;// 画框架的高度

		int toY = tmpY;
		// menuTempStateTick counts down from 10 to 0 after init, so 10 - menuTempStateTick runs
		// 0..10 and drives the slide of the window from the bottom of the screen to its resting y.
		tmpY = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_HEIGHT, toY, 10 - menuTempStateTick);

		drawMenuFrame(g, tmpX, tmpY, tmpW, tmpH); // 画窗口

		tmpX += 8;// 附框起始x
		tmpY += 8;// 附框起始y
		tmpW = 224;// 附框宽度
		tmpH = 25;// 附框高度
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

		g.setColor(0xFFFFFF);
		String name = "我的仓库";
		g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);

		if ((tempItemFrame[0].initFinish())) // 如果背包框架更新完成
		{
			// 仓库
			tmpY += 33;// 附框起始y
			tmpH = 102;// 附框高度
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0, 0xFFFFFF);

			boolean select = false;
			if (menuTempState2 == 0)
				select = true;

			tempItemFrame[0].paintItemUIFrame(g, tmpX, tmpY, tmpW, tmpH, select);

			// 背包
			tmpY += 110;// 附框起始y
			tmpH = 25;// 附框高度
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);

			g.setColor(0xFFFFFF);
			name = "我的背包";
			g.drawString(name, tmpX + 112, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 17);

			tmpY += 33;// 附框起始y
			tmpH = 102;// 附框高度
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 0, 0xFFFFFF);

			select = false;
			if (menuTempState2 == 1)
				select = true;
			tempItemFrame[1].paintItemUIFrame(g, tmpX, tmpY, tmpW, tmpH, select);

			tmpY += 110;// 附框起始y
			tmpH = 25;// 附框高度
			fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 3, 0xFFFFFF);

			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.setColor(0xFFFFFF);
			// 显示选中物品的名称
			Bag bag = null;
			// menuTempState2 indexes tempItemFrame, so only 0 (warehouse) or 1 (bag) may be used
			// to look up the selected item.
			if (menuTempState2 < 2)
				bag = tempItemFrame[menuTempState2].getItemUIFrameSelectBag();
			if (bag == null || bag.id < 0)
			{
				// 不显示名字
			}
			else
			{
				g.setColor(getEquipColor(bag.quality));
				g.drawString(bag.getName(), tmpX + 5, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20);
			}

			// Any non-zero temp state means a select or number dialog is open and has to be
			// painted over the frames.
			if (menuTempState != 0) // 如果有对话框打开
			{
				drawDialog(g);
			}

		}
	}

	public void initMenuConsignation()
	{
		menuTempStateTick = 10;

		tempListFrame.reset();

		// -1 in each filter field sends the query with that criterion left open; the first page is
		// 1.
		queryConsignationJob = -1;
		queryConsignationGradeIIType = -1;
		queryConsignationIntensifyNum = -1;
		queryConsignationQuality = -1;
		queryConsignationBeginLv = -1;
		queryConsignationEndLv = -1;
		queryConsignationCurrentPage = 1;

		ByteBuffer msg = GameManager.createMessage(50);
		msg.writeByte(queryConsignationJob);
		msg.writeByte(queryConsignationGradeIIType);
		msg.writeByte(queryConsignationIntensifyNum);
		msg.writeByte(queryConsignationQuality);
		msg.writeByte(queryConsignationBeginLv);
		msg.writeByte(queryConsignationEndLv);
		// The page number is written as one byte, so only its low 8 bits are sent.
		msg.writeByte(queryConsignationCurrentPage);
		GameManager.client.sendIndexAdd(msg);

		GameManager.showWaitDialog();
	}

	public void closeMenuConsignation()
	{
		menuTempStateTick = 0;
		tempListFrame.reset();
	}
}
