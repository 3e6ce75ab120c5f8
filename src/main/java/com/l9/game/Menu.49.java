package com.l9.game;

import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Button and title drawing helpers of the menu.
// Members used here but declared elsewhere in the class:
//   public static void drawTestBianKuang(Graphics g, int x, int y, int w, int h)
//   public static void drawHorizonBar_jnmo(Graphics g, mImage img, String name, int x, int y)
//   public void drawHorizonBar_jnmo(Graphics g, mImage img, String name, int x, int y, int w)
//   public void drawHorizonBar_jnmo(Graphics g, Image img, int x, int y, int w)
//   public static void drawDialogMenuString(Graphics g, String s, int x, int y, int anchor, boolean gray)
public class Menu {
	static Image add_jnzi;//技能子的图
    static Image add_jnzi2;//技能子2
    static Image add_tckzi;
	public static Menu thisobj = null;
	public static Image[] menuImg = new Image[250];

	public static int drawMenuTopButton(Graphics g, Image img, int buttonid,
			int x, int y, boolean canTouch, int divi) {
		int state = 0;
		// divi is the number of button columns in the sheet; buttonid selects a column, e.g. a
		// 240x90 sheet with divi 4 and buttonid 2 draws the 60x30 cell at (120, 0). Zero for divi
		// throws ArithmeticException.
		int ww = img.getWidth() / divi;
		int hh = img.getHeight() / 3;
		if (canTouch) {
			g.drawRegion(img, ww * buttonid, 0, ww, hh, 0, x, y,
					Graphics.VCENTER | Graphics.HCENTER);
			drawTestBianKuang(g, x - ww / 2, y - hh / 2, ww, hh);
			// Release is tested before hold, so a frame that reports both returns 1. The pressed
			// frame is drawn over the normal one already painted.
			if (GameManager.is_pointerReleased(x - ww / 2, y - hh / 2, ww, hh)) {
				state = 1;
				g.drawRegion(img, ww * buttonid, hh, ww, hh, 0, x, y,
						Graphics.VCENTER | Graphics.HCENTER);
			} else if (GameManager.is_pointerHold(x - ww / 2, y - hh / 2, ww,
					hh)) {
				g.drawRegion(img, ww * buttonid, hh, ww, hh, 0, x, y,
						Graphics.VCENTER | Graphics.HCENTER);
				state = 2;
			}
		} else {
			// Disabled buttons use the third row (hh << 1) of the sheet, so the image must be
			// three frames tall; row 0 is normal and row 1 is pressed or held.
			g.drawRegion(img, ww * buttonid, hh << 1, ww, hh, 0, x, y,
					Graphics.VCENTER | Graphics.HCENTER);
			state = 0;
		}
		return state;
	}

	/**
	 * The sheet holds type equal-width frames side by side: frame 0 is pressed, frame 1 is normal
	 * and frame 2 is disabled, so type must be at least 3 when canTouch is false. Returns 0 idle,
	 * 1 tap, 2 long press.
	 */
	public static int drawJnmoButton(Graphics g, Image img, String title,
			int x, int y, boolean canTouch, int type) {
		int state = 0;
		if (canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
		} else {
			GameManager.drawClipImage(g, img, x, y, (img.getWidth() / type) * 2, 0,
					img.getWidth() / type, img.getHeight());
			state = 0;
		}

		// canTouch is tested after the pointer query, so the pointer query still runs for a
		// disabled button; its result is ignored.
		if (GameManager.is_pointerPressAndReleased(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, 0, 0, img.getWidth() / type,
					img.getHeight());
			state = 1;
			System.out.println("点击---");
		} else if (GameManager.is_pointerLongPress(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
			state = 2;
		}
		if (title != null) {
			g.setColor(0xc0, 0xa5, 0x79);
			GameManager.drawColorString(
					g,
					title,
					title.length() == 4 ? (x + 4 + ((img.getWidth() / type - L9GameUtil.font1
							.stringWidth(title)) >> 1))
							: (x + 3 + ((img.getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1)),
					y + ((img.getHeight() - L9GameUtil.font1.getHeight()) >> 1),
					0, true);
		}

		return state;
	}

	/**
	 * Uses a two-frame sheet where frame 0 is normal and frame 1 is pressed, the reverse of the
	 * type-based variant above.
	 */
	public static int drawJnmoButton(Graphics g, Image img, int x, int y) {
		int type = 2;
		boolean canTouch = true;
		int state = 0;
		GameManager.drawClipImage(g, img, x, y, 0, 0, img.getWidth() / type,
				img.getHeight());

		if (GameManager.is_pointerPressAndReleased(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
			state = 1;
			System.out.println("点击---");
		} else if (GameManager.is_pointerLongPress(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
			state = 2;
		}
		return state;
	}

	public static int drawJnmoButton(Graphics g, Image img, int x, int y,
			String title) {
		int type = 2;
		boolean canTouch = true;
		int state = 0;
		GameManager.drawClipImage(g, img, x, y, 0, 0, img.getWidth() / type,
				img.getHeight());

		if (GameManager.is_pointerPressAndReleased(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
			state = 1;
			System.out.println("点击---");
		} else if (GameManager.is_pointerLongPress(x, y, img.getWidth() / type,
				img.getHeight())
				&& canTouch) {
			GameManager.drawClipImage(g, img, x, y, img.getWidth() / type, 0,
					img.getWidth() / type, img.getHeight());
			state = 2;
		}
		if (title != null) {
			g.setColor(0xc0, 0xa5, 0x79);
			// Centering uses half the image width because the sheet is two frames wide.
			drawDialogMenuString(
					g,
					title,
					x + ((img.getWidth() / 2 - L9GameUtil.font1
							.stringWidth(title)) >> 1),
					y + ((img.getHeight() - L9GameUtil.FONT_HEIGHT) >> 1), 0,
					false);

		}
		return state;
	}
	/**
	 * 绘制游戏中的按钮，带文字
	 * 
	 * @param g
	 * @param img
	 * @param title
	 * @param x
	 * @param y
	 * @return
	 */
	public static int drawJnmoButton(Graphics g, Image img, String title,
			int x, int y) {
		// The whole image is one frame, so the pressed state is not drawn differently; only the
		// return value changes.
		int state = 0;
		{
			GameManager.drawClipImage(g, img, x, y, 0, 0, img.getWidth(), img.getHeight());
			if (GameManager.is_pointerReleased(x, y, img.getWidth(),
					img.getHeight())) {
				state = 1;
			} else if (GameManager.is_pointerHold(x, y, img.getWidth(),
					img.getHeight())) {
				state = 2;
			}
		}
		if (title != null) {
			g.setColor(0xc0, 0xa5, 0x79);
			drawDialogMenuString(g, title, x
					+ ((img.getWidth() - L9GameUtil.font1.stringWidth(title)) >> 1), y
					+ ((img.getHeight() - L9GameUtil.FONT_HEIGHT) >> 1)-2, 0, false);
		}
		return state;
	}
	
	public static int drawJnmoButton(Graphics g, mImage image, String name,
			String title, int x, int y) {
		int state = 0;
		image.drawImage(g, name, x, y, 0);//背景图片
		if (GameManager.is_pointerPressAndReleased(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 2;
		}
		if (title != null) {
			g.setColor(0xc0, 0xa5, 0x79);
			// Titles longer than two characters are split onto two lines, the first two characters
			// 10 px above centre and the rest 10 px below. The x offset is still computed from the
			// width of the whole title.
			if (title.length() == 2) {
				drawDialogMenuString(
						g,
						title,
						x
								+ ((image.getData(name).getWidth() - L9GameUtil.font1
										.stringWidth(title)) >> 1),
						y
								+ ((image.getData(name).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1) - 2,
						0, false);//背景图片上面的文字居中显示
			} else if (title.length() > 2) {
				drawDialogMenuString(
						g,
						title.substring(0,2),
						x
								+18
								+ ((image.getData(name).getWidth() - L9GameUtil.font1
										.stringWidth(title)) >> 1),
						y
								+ ((image.getData(name).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1) - 10,
						0, false);
				drawDialogMenuString(
						g,
						title.substring(2,title.length()),
						x
								+18
								+ ((image.getData(name).getWidth() - L9GameUtil.font1
										.stringWidth(title)) >> 1),
						y +10
								+ ((image.getData(name).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1),
						0, false);
			}
		}
		return state;
	}
	/**
	 * title is a row index into jiaosezi.png, which has 37x18 cells stacked vertically, e.g. title
	 * 3 reads y 54. The value 9 draws no label.
	 */
	public static int drawJnmoButton(Graphics g, mImage image, String name,
			int title, int x, int y) {
		int state = 0;
		image.drawImage(g, name, x, y, 0);//背景图片
		if (GameManager.is_pointerReleased(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 1;
			System.out.println("Menu.drawJnmoButton()--------------");
		} else if (GameManager.is_pointerHold(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 2;
		}
		if (title != 9) {
			// thisobj must be set before this is called, or the call throws NullPointerException.
			thisobj.menu512Image.drawRegion(g, "jiaosezi.png", 0,
					title * 18, 37, 18, 0, x
							+ ((image.getData(name).getWidth() - 37) >> 1), y
							+ ((image.getData(name).getHeight() - 18) >> 1),
					0);
		}
		return state;
	}
	/**技能模块中按钮畫图
	 * 
	 * @param g
	 * @param image
	 * @param name
	 * @param title
	 * @param x
	 * @param y
	 * @return
	 */
	public static int drawJnmoButtonforSkill(Graphics g, mImage image, String name,
			int title, int x, int y) {
		int state = 0;
		image.drawImage(g, name, x, y, 0);//背景图片
		if (GameManager.is_pointerReleased(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 2;
		}
		// Title 0 draws the single 18 px row at the top of jinengzi.png. Title 1 draws the 36 px
		// region below it; other values draw no label.
		if (title == 0) {
			thisobj.menu512Image.drawRegion(g, "jinengzi.png", 0,
					0, 37, 18, 0, x
							+ ((image.getData(name).getWidth() - 37) >> 1), y
							+ ((image.getData(name).getHeight() - 18) >> 1),
					0);
		}else if (title == 1) {
			thisobj.menu512Image.drawRegion(g, "jinengzi.png", 0,
					18, 37, 36, 0, x
							+ ((image.getData(name).getWidth() - 37) >> 1), y
							+ ((image.getData(name).getHeight() - 36) >> 1),
					0);
		}
		return state;
	}
	/**背包二级菜单的图标画图
	 * 
	 * @param g
	 * @param image
	 * @param name
	 * @param title
	 * @param x
	 * @param y
	 * @return
	 */
	public static int drawJnmoButtonforBagSubMenu(Graphics g, mImage image, String name,
			int title, int x, int y) {
		int state = 0;
		image.drawImage(g, name, x, y, 0);//背景图片
		if (GameManager.is_pointerReleased(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, image.getData(name)
				.getWidth(), image.getData(name).getHeight())) {
			state = 2;
		}
		// Values 0 to 7 select 20 px rows of beibaotubiaozi2.png. Value 8 reuses the 36 px skill
		// label, and anything above 8 draws only the background.
		if (title < 8) {
			thisobj.menu512_2Image.drawRegion(g, "beibaotubiaozi2.png", 0,
					title * 20, 37, 20, 0, x
							+ ((image.getData(name).getWidth() - 37) >> 1), y
							+ ((image.getData(name).getHeight() - 20) >> 1),
					0);
		}else if (title == 8) {
			thisobj.menu512Image.drawRegion(g, "jinengzi.png", 0,
					18, 37, 36, 0, x
							+ ((image.getData(name).getWidth() - 37) >> 1), y
							+ ((image.getData(name).getHeight() - 36) >> 1),
					0);
		}
		return state;
	}
/**
 * 背包二级菜单的按钮画图
 * @param g
 * @param title
 * @param img
 * @param x
 * @param y
 * @return
 */
	public static int drawJnmoButtonforBagSubMenu(Graphics g,int title,int x, int y,Image img) {
		int state = 0;
		// Resets the clip to the full screen so an earlier clip from drawClipImage cannot crop
		// this button.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		 // Titles 11 and 12 take the top and bottom halves of the left column of add_jnzi. Title
		 // 13 takes the bottom-left cell of add_jnzi2; 10 and values above 13 draw no label. These
		 // images must be loaded before the call.
		 if (title<10) {//tckzi
			 g.drawImage(img, x, y, 0);
			 if (GameManager.is_pointerReleased(x, y, img.getWidth(),
				 		img.getHeight())) {
				 		state = 1;
				 }
			 // The tckzi sheet is read as two columns by nine rows; only the right column is used,
			 // and title picks the row, e.g. a 74x180 sheet with title 3 reads the 37x20 cell at
			 // (37, 60). Titles 9 and 10 pass the guard, and both index at or past the last row.
			 g.drawRegion(add_tckzi, add_tckzi.getWidth()/2, add_tckzi.getHeight()*title/9,
					 			add_tckzi.getWidth()/2, add_tckzi.getHeight()/9, 0,
					 			x+((img.getWidth()-add_tckzi.getWidth()/2)>>1),
					 				y+((img.getHeight()-add_tckzi.getHeight()/9)>>1), 0);
		}else if (title==11) {//jnzi
			 g.drawImage(img, x, y, 0);
			 if (GameManager.is_pointerReleased(x, y, img.getWidth(),
		 		img.getHeight())) {
		 		state = 1;
		 }
			 g.drawRegion(add_jnzi, 0, add_jnzi.getHeight()*0/2,
					 add_jnzi.getWidth()/2, add_jnzi.getHeight()/2, 0,
					 x+((img.getWidth()-add_jnzi.getWidth()/2)>>1),
						y+((img.getHeight()-add_jnzi.getHeight()/2)>>1), 0);
		}else if (title==12) {//jnzi
			 g.drawImage(img, x, y, 0);
			 if (GameManager.is_pointerReleased(x, y, img.getWidth(),
		 		img.getHeight())) {
		 		state = 1;
		 }
			 g.drawRegion(add_jnzi, 0, add_jnzi.getHeight()*1/2,
					 add_jnzi.getWidth()/2, add_jnzi.getHeight()/2, 0,
					 x+((img.getWidth()-add_jnzi.getWidth()/2)>>1),
						y+((img.getHeight()-add_jnzi.getHeight()/2)>>1), 0);
		}else if (title==13) {//jnzi2
			 g.drawImage(img, x, y, 0);
			 if (GameManager.is_pointerReleased(x, y, img.getWidth(),
			img.getHeight())) {
			state = 1;
			}
			 g.drawRegion(add_jnzi2, 0, add_jnzi2.getHeight()*1/2,
			add_jnzi2.getWidth()/2, add_jnzi2.getHeight()/2, 0,
			x+((img.getWidth()-add_jnzi2.getWidth()/2)>>1),
			y+((img.getHeight()-add_jnzi2.getHeight()/2)>>1), 0);
		}
		return state;
	}
	/**
	 * 绘制带标题文字的横向伸缩长条
	 * 
	 * @param g
	 * @param m_img
	 * @param file_bgname
	 * @param word_Img
	 * @param word_filename
	 * @param x
	 * @param y
	 * @param w
	 */
	public void drawTitleWithWord(Graphics g, mImage m_img,
			String file_bgname, mImage word_Img, String word_filename, int x,int y, int w) {

		// The bar is stretched from the background image and is capped at just under twice that
		// width, e.g. a 100 px piece limits w to 198.
		if (m_img.getData(file_bgname).getWidth() * 2 < w) {
			w = m_img.getData(file_bgname).getWidth() * 2 - 2;
		}

		drawHorizonBar_jnmo(g, m_img, file_bgname, x, y, w);//背景
		
		//标题层操作
		int bg_h = m_img.getData(file_bgname).getHeight();//标题ImgBg的高
		int word_w = word_Img.getData(word_filename).getWidth();//标题文字图片的宽
		int word_h = word_Img.getData(word_filename).getHeight();//标题文字图片的高

		// The word image is drawn only if it fits vertically inside the bar; otherwise nothing is
		// drawn over the background.
		if (bg_h >= word_h)
		{
			word_Img.drawImage(g, word_filename, x+(w-word_w)/2, y + (bg_h - word_h) / 2,
					0);

		} else {
			System.out.println("背景的高度小于标题图片字的高度");
		}
	}

	
	/**
	 * Press is tested before hold and release, so a frame that reports more than one pointer state
	 * returns the lowest code; -1 means the pointer is not inside the rectangle.
	 */
	public static int drawItemBgRect(Graphics g, int x, int y, int w, int h)
	{
		int state = -1;
		g.setColor(0xffffff);
		g.drawRect(x, y, w, h);
		if (GameManager.is_pointerPressed(x, y, w, h))
		{
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, w, h))
		{
			state = 2;
		} else if (GameManager.is_pointerReleased(x, y, w, h))
		{
			state = 3;
		}
		return state;
	}
	
	/**
	 * Unlike the other buttons, this returns -1 rather than 0 when idle, and the label is white.
	 */
	public static int drawTJButton(Graphics g, Image img, String title, int x,
			int y) {
		int state = -1;
		{
			GameManager.drawClipImage(g, img, x, y, 0, 0, img.getWidth(),
					img.getHeight());
			if (GameManager.is_pointerPressAndReleased(x, y, img.getWidth(),
					img.getHeight())) {
				state = 1;
			} else if (GameManager.is_pointerHold(x, y, img.getWidth(), img
					.getHeight())) {
				state = 2;
			}
		}
		if (title != null) {
			g.setColor(0xffffff);
			drawDialogMenuString(g, title, x
					+ ((img.getWidth() - L9GameUtil.font1.stringWidth(title)) >> 1), y
					+ ((img.getHeight() - L9GameUtil.FONT_HEIGHT) >> 1), 0, false);
		}
		return state;
	}

	/**
	 * Draws the whole named image as a single frame anchored at its top-left corner; returns -1
	 * idle, 1 tap, 2 hold.
	 */
	public static int drawOnePicButton(Graphics g, mImage m_Image,
			String filename, String title, int x, int y) {
		int state = -1;
		m_Image.drawRegion(g, filename, 0, 0, m_Image.getData(filename)
				.getWidth(), m_Image.getData(filename).getHeight(),
				0, x, y, Graphics.TOP | Graphics.LEFT);
		if (GameManager.is_pointerPressAndReleased(x, y, m_Image.getData(
				filename).getWidth(), m_Image.getData(filename).getHeight())) {
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, m_Image.getData(filename)
				.getWidth(), m_Image.getData(filename).getHeight())) {
			state = 2;
		}
		if (title != null) {
			g.setColor(0xffffff);
			drawDialogMenuString(
					g,
					title,
					x
							+ ((m_Image.getData(filename).getWidth() - L9GameUtil.font1
									.stringWidth(title)) >> 1),
					y
							+ ((m_Image.getData(filename).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1),
					0, false);
		}
		return state;
	}

	/**
	 * Uses the same frame order as the type-based drawJnmoButton, but returns -1 when idle and
	 * uses release rather than tap.
	 */
	public static int drawGameButton(Graphics g, Image img, String title,
			int x, int y, boolean canTouch, int type) {
		int state = -1;
		if (canTouch) {
			g.drawRegion(img, img.getWidth() / type, 0, img.getWidth() / type,
					img.getHeight(), 0, x, y, 0);

		} else {
			g.drawRegion(img, (img.getWidth() / type) * 2, 0, img.getWidth()
					/ type, img.getHeight(), 0, x, y, 0);
			state = -1;
		}

		if (GameManager.is_pointerReleased(x, y, img.getWidth() / type, img
				.getHeight())
				&& canTouch) {
			g.drawRegion(img, 0, 0, img.getWidth() / type, img.getHeight(), 0,
					x, y, 0);
			state = 1;
		} else if (GameManager.is_pointerHold(x, y, img.getWidth() / type, img
				.getHeight())
				&& canTouch) {
			g.drawRegion(img, 0, 0, img.getWidth() / type, img.getHeight(), 0,
					x, y, 0);
			state = 2;
		}
		if (title != null) {
			g.setColor(0xffffff);
			// Uses plain drawString, so this label is not drawn through drawDialogMenuString.
			g.drawString(title,
					x
							+ ((img.getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1),
					y + ((img.getHeight() - L9GameUtil.FONT_HEIGHT) >> 1),
					0);
		}

		return state;
	}
	
}
