package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static byte menuTempState = 0;
	public static int menuTempStateTick;
	public static byte m_nTempSelect;
	public static int m_nDialogReturnSelect;
	/**
	 * Half the space left after the font inside a 25-pixel row, clamped at zero so text starts at
	 * the row top when the font is taller. With a 12-pixel font, (25-12)>>1 = 6.
	 */
	public final static int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT < 0 ? 0 : (25 - L9GameUtil.FONT_HEIGHT)>>1);


	public void updateMenuTuZhiHeCheng() {
		// Nothing is handled until the item frame has finished initializing; keys pressed before
		// then are not acted on.
		if (tempItemFrame[0].initFinish()) {
			if (menuTempState == 0) {
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
				tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
				// The description is rebuilt only when the selection moves, including onto an
				// empty slot where the bag is null.
				if (oldidx != idx) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (bag != null) {
						initItemDescription(bag, null);
					}else{
						initItemDescription(bag, null);
					}
				}
				if (GameManager.is_keyCommandOk()) {
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					// A negative id means no real item, so no dialog opens for it.
					if (bag != null && bag.id >= 0) {
						int w = 30 + (L9GameUtil.FONT_WIDTH << 2);
						createSelectDialog(new String[] {"制作装备", "物品详情"},w);
						changeTempState(1);
					}
				} else if (GameManager.is_keyCommandCancel()) {
					closeMenu();
				}
			} else if (menuTempState == 1) {
				// This state waits for the dialog to close; -1 means it was cancelled.
				if (getDialogState() == 0) {
					if (getDialogSelect() != -1) {
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						if (m_nDialogReturnSelect == 0) {
							ByteBuffer msg = GameManager.createMessage(44);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							changeTempState(0);
						} else if (m_nDialogReturnSelect == 1) {
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte((byte) 0);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							// The state is set directly instead of through changeTempState, unlike
							// the craft branch.
							menuTempState = 0;
						}
					} else {
						changeTempState(0);
					}
				}
			}
		}
	}
	public void paintMenuTuZhiHeCheng(Graphics g) {
		final int w = 240;
		final int h = 320;
		// Centers the fixed 240x320 panel; with a 320x480 screen the origin is (40, 80).
		final int x = (Consts.SCREEN_WIDTH - w) >> 1;
		final int y = (Consts.SCREEN_HEIGHT - h) >> 1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawMenuFrame(g, x, y, w, h);
		int tmpX = x + 8;
		int tmpY = y + 8;
		int tmpW = 224;
		int tmpH = 25;
		fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
		g.setColor(0x00FFFFFF);
		String name = ("选择图纸进行制作");
		g.drawString(name,tmpX+112,MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY,Graphics.TOP|Graphics.HCENTER);
		if (tempItemFrame[0].initFinish()) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			tmpY += 33;
			if(tempItemFrame[0].isNull()){
				g.setColor(0x00FFFFFF);
		         g.drawString("背包内没有图纸",tmpX+112,tmpY+12,17);
			}
			Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
			if (bag != null) {
				drawItemMenuDefaultView(g,x,tmpY,w,true,bag.moneyType,bag.itemPrice);
			}
			// The dialog is drawn last so it sits over the item view.
			if (menuTempState != 0)
				drawDialog(g);
		}
	}



	public void initMenuGuaJi() {
		m_nTempSelect = 0;
		menuTempStateTick = 10;

	}

	public void closeMenuGuaJi() {
	}

	public static class LiBao{
		int isBuy;
		String libaoName;
		int oldPrice;
		int nowPrice;
		Bag[] yzqg_bags;
	}

	public static class ChouJiangRank{
		int lucky;
		String name;
	}

}
