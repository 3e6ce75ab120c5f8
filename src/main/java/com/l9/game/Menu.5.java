package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	public static UiListFrame tempListFrame;

	public static byte menuTempState = 0;
	public static byte menuTempState2 = 0;
	public static int menuTempStateTick = 0;
	public static byte m_nTempSelect = 0;
	public static byte m_nTempSelect2 = 0;
	public static byte m_nDialogState = 0;

	public mImage menu512Image;
	public mImage menu512_3Image;

	public void updateMenuGuaJi() {

		 if (menuTempState == 0) {
			 if (menuTempState2 == 0) {
				 if (menuTempStateTick > 0) {
				 menuTempStateTick--;
				 }
				 if (GameManager.is_keyPressed(2)) {
					 m_nTempSelect++;
					 // Clamps at the last entry instead of wrapping, so pressing past either end
					 // keeps the cursor in place.
					 if (m_nTempSelect > Consts.STRING_MENU_GUAJI.length - 1){
					 m_nTempSelect = (byte)(Consts.STRING_MENU_GUAJI.length - 1);
					 }
				 }
				 else if (GameManager.is_keyPressed(1)) {
					 m_nTempSelect--;
					 if (m_nTempSelect < 0){
					 m_nTempSelect = 0;
					 }
				 }
				 else if (GameManager.is_keyCommandOk()) {
					 menuTempState2 = 0;
					 // Row 0 opens the exchange screen (state 6) with both selections reset, row 1
					 // the spot list (state 4), row 2 the help text (state 5).
					 if (m_nTempSelect == 0) {
						 menuTempState = 6;
						 m_nTempSelect = 0;
						 m_nTempSelect2 = 0;
					 }
					 else if (m_nTempSelect == 1) {
						 menuTempState = 4;
						 tempListFrame.init(Consts.STRING_MENU_GUAJI_1, null);
					 }
					 else if (m_nTempSelect == 2) {
						 createInfoDialog("每1点疲劳值可以兑换2分钟的挂机时间，挂机时间可每天兑换并累积，最高累积到8小时挂机时间。如果您有了充足的挂机时间则可以选择合适您的挂机点开始挂机，注意：挂机地图的怪物部分会掉落装备，请在开始挂机前清理出足够的背包空间。");
						 menuTempState = 5;
					 }
				 }
				 else if (GameManager.is_keyCommandCancel()) {
					 changeInGameMenuState(14);
				 }
			 }
			 else if (menuTempState2 == 1) {
				 // Sub-state 1 only waits for the dialog to close before taking input again.
				 if (m_nDialogState == 0) {
					 menuTempState2 = 0;
				 }
			 }
		 }
		 else if (menuTempState == 1) {
		 // TODO 还没做
		 if (GameManager.is_keyCommandOk()) {
		 }
		 else if (GameManager.is_keyCommandCancel()) {
			 menuTempState = 0;
		 }
		 }
		 else if (menuTempState == 2) {
		 // TODO 还没做
		 if (GameManager.is_keyCommandOk()) {
		 }
		 else if (GameManager.is_keyCommandCancel()) {
			 menuTempState = 0;
		 }
		 }
		 else if (menuTempState == 3) {
		 // TODO 还没做
		 if (GameManager.is_keyCommandOk()) {
		 }
		 else if (GameManager.is_keyCommandCancel()) {
			 menuTempState = 0;
		 }
		 }
		 else if (menuTempState == 4) {
		 if (menuTempState2 == 0) {
			 tempListFrame.updateUIFrame();
			 if (GameManager.is_keyCommandOk()) {
				 // The reply is handled outside this method; this only sends the chosen row and
				 // shows the wait dialog.
				 ByteBuffer msg = GameManager.createMessage(190);
				 msg.writeByte(tempListFrame.getUIFrameSelectIdx());
				 GameManager.client.sendIndexAdd(msg);
				 GameManager.showWaitDialog();
			 }
			 else if (GameManager.is_keyCommandCancel()) {
				 menuTempState = 0;
				 tempListFrame.reset();
			 }
		 }
		 else if (menuTempState2 == 1) {
		 // Reached once a confirm dialog is set up; only choice 0 starts idling, and any answer
		 // returns to the list.
		 if (getDialogState() == 0) {
			 if (getDialogSelect() == 0) {
				 L9GameUtil.debug("开始挂机");
			 ByteBuffer msg = GameManager.createMessage(153);
			 // Sends the list index shifted by 46, so row 0 is sent as 46 and row 2 as 48; the
			 // server reads this int as a map or point id rather than a row number.
			 msg.writeInt(tempListFrame.getUIFrameSelectIdx() + 46);
			 GameManager.client.sendIndexAdd(msg);
			 GameManager.showWaitDialog();
			}
		 menuTempState2 = 0;
		 }
		}
		}
		 else if (menuTempState == 5) {
		 if (getDialogState() == 0) {
		 changeTempState(0);
		}
		}
		 else if (menuTempState == 6) {
		 if (menuTempState2 == 0) {
			 if (GameManager.is_keyPressed(2)) {
			 // Row 0 is the amount to trade and row 1 the confirm button; only row 0 reacts to
			 // left and right keys.
			 if (m_nTempSelect < 1){
			 m_nTempSelect++;
			 }
			}
			 else if (GameManager.is_keyPressed(1)) {
			 if (m_nTempSelect > 0){
			 m_nTempSelect--;
			 }
			}
			 else if (GameManager.is_keyPressed(8)) {
			 if (m_nTempSelect == 0) {
			 m_nTempSelect2++;
			 // m_nTempSelect2 cycles through 0..GameManager.TIRED inclusive, wrapping to 0 past
			 // the top and to TIRED below 0; it is a byte, so a TIRED above 127 would overflow.
			 if (m_nTempSelect2 > GameManager.TIRED) {
			 m_nTempSelect2 = 0;
			 }
			}
			}
			 else if (GameManager.is_keyPressed(4)) {
			 if (m_nTempSelect == 0) {
			 m_nTempSelect2--;
			 if (m_nTempSelect2 < 0) {
			 m_nTempSelect2 = (byte) GameManager.TIRED;
			 }
			}
			}
			 else if (GameManager.is_keyCommandOk()) {
			 if (m_nTempSelect == 1) {
			 // A zero amount is refused locally with a dialog instead of being sent;
			 // menuTempState2 = 1 then waits until the dialog closes.
			 if (m_nTempSelect2 <= 0) {
			 createInfoDialog("可用来兑换的疲劳值选项必须大于0");
			 menuTempState2 = 1;
			}
			 else {
			 ByteBuffer msg = GameManager.createMessage(191);
			 msg.writeShort(m_nTempSelect2);
			 GameManager.client.sendIndexAdd(msg);
			 GameManager.showWaitDialog();
			}
			}
			}
			 else if (GameManager.is_keyCommandCancel()) {
			// Leaving the exchange screen resets both selections, so it always reopens at amount
			// 0.
			menuTempState = 0;
			 tempListFrame.reset();
			 m_nTempSelect = 0;
			 m_nTempSelect2 = 0;
			}
		}
		 else if (menuTempState2 == 1) {
		 if (m_nDialogState == 0) {
			 menuTempState2 = 0;
		}
		}
	}
}

public void paintMenuSaoDang(Graphics g) {
	// 扫档
	int w_s = 480;
	int h_s = 360;
	// Centres the 480x360 panel; with a 640x480 screen this gives 80, 60.
	int x_s = (Consts.SCREEN_WIDTH - w_s) >> 1;
	int y_s = (Consts.SCREEN_HEIGHT - h_s) >> 1;
	// bottom
	for (int i = 0; i < 2; i++)
	{
	// Two buttons side by side, the second offset by half the button width plus 20.
	if( menu512Image.drawJnmoButton(g, "anniu001.png",
			null, x_s + 240 + 18 + (menu512Image.getData("anniu001.png").getWidth()/2+20)*i , y_s + h_s, true, 2) == 1 )
	{
		int closeSDTem = i;
		if( closeSDTem == 0 ){
		System.out.println( "加速" );
		}else{
		System.out.println( "取消" );
		}
	}
	}
	
	// top
	int x_s1 = x_s + 5;
	int y_s1 = y_s + 5;
	drawHorizonBar(g, menu512Image, "biaotidi02.png", x_s1, y_s1, 426 );
	x_s1 = x_s1 + 428;
	// Centres the close button vertically within the title bar height.
	y_s1 = y_s1 + ((menu512Image.getData("biaotidi02.png").getHeight() - menu512_3Image.getData("fubenguanbi.png").getHeight()) >> 1);
	menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null, x_s1, y_s1 , true, 2);
	
	// Mid
	x_s1 = x_s1 - 425;
	y_s1 = y_s1 + menu512Image.getData("biaotidi02.png").getHeight() ;
	
	x_s1 = x_s1 + 5;
	y_s1 = y_s1 + 5
	;
	int x_s3 = w_s - 26;
	h_s = 180;
	y_s1 = y_s1 + h_s ;
	w_s = 258 ;
	h_s = 106;
	int x_s_c= x_s1 + w_s + 80;
	int y_s_c = y_s1 + h_s - (menu512Image.getData("anniu001.png").getHeight()+6);


		menu512Image.drawJnmoButton(g, "anniu001.png", null, x_s_c, y_s_c, true, 2);
	
}
}
