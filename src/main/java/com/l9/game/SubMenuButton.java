/*
 * Draws a vertical column of buttons from one menu image, one per label, handles taps on them and
 * returns the selected index. The selection persists between frames. maxNum caps how many labels
 * show, and reset returns both to the first button with no cap.
 */
package com.l9.game;

import com.l9.core.L9GameUtil;

import javax.microedition.lcdui.Graphics;

public class SubMenuButton {

	private int select = 0;
	private int maxNum = -1; // 显示多少个button

	public SubMenuButton() {
		maxNum = -1;
	}

	public void reset() {
		setSelect(0);
		maxNum = -1;
	}

	public int paintSubMenuButton(Graphics g, int x, int y, String[] str,
			subMenuButtonListener listener) {
		// A cap above the label count is cut down to it, and any cap below 1 shows every label.
		if (maxNum > str.length) {
			maxNum = str.length;
		}
		for (int i = 0; i < (maxNum > 0 ? maxNum : str.length); i++) {
			// Rows are spaced by the image height plus 6, starting one step below y; with a 40 px
			// image, rows start at y+46, y+92 and so on.
			GameManager.drawClipImage(g, Menu.menuImg[67], x
					- Menu.menuImg[67].getWidth() / 2, y
					+ (i + 1) * (Menu.menuImg[67].getHeight() + 6), Menu.menuImg[67].getWidth() / 2, 0,
					Menu.menuImg[67].getWidth() / 2, Menu.menuImg[67]
							.getHeight());

			if (GameManager.is_pointerReleased(x
					- Menu.menuImg[67].getWidth() / 2, (i + 1)
					* (Menu.menuImg[67].getHeight() + 6) + y, Menu.menuImg[67].getWidth() / 2,
					Menu.menuImg[67].getHeight()) ) {
				if (listener != null)
					listener.OnSelect(i);
				// The choice is stored before the highlight below is drawn, so a tap shows in the
				// same frame.
				setSelect(i);
			}
		}
		GameManager.drawClipImage(g, Menu.menuImg[67], x
				- Menu.menuImg[67].getWidth() / 2, y
				+ (getSelect() + 1) * (Menu.menuImg[67].getHeight() + 6), 0, 0, Menu.menuImg[67].getWidth() / 2,
				Menu.menuImg[67].getHeight());

		int width = L9GameUtil.font1.stringWidth("国");

		g.setColor(0xffffff);
		for (int i = 0; i < (maxNum > 0 ? maxNum : str.length); i++) {
			// 竖排逐字绘制
			for (int j = 0; j < str[i].length(); j++) {
				// Each character goes on its own line, spaced at the font height minus 3, and is
				// centred in half the image's width.
				g.drawString(str[i].substring(j, j + 1), x + 4
						- Menu.menuImg[67].getWidth() / 2
						+ (Menu.menuImg[67].getWidth() / 2 - width) / 2, (i + 1)
						* (Menu.menuImg[67].getHeight() + 6) + y
						+ (L9GameUtil.font1.getHeight() - 3) * j, 0);
			}
		}

		return getSelect();
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public int getSelect() {
		return select;
	}
}
