/*
 * Holds one atlas image plus a list of named sub-rectangles read from a JSON file with a "frames"
 * array, and draws those sub-rectangles or parts of them. The constructor parses the JSON into
 * mImageData entries kept in a Vector. Every draw method looks an entry up by id or name through
 * getData, clips to the destination, copies from the atlas and then resets the clip to the full
 * screen. The button helpers build on drawRegion: they treat an entry as a horizontal strip of
 * equal cells, pick a cell from the touch state GameManager reports, and return 0, 1 or 2 for
 * idle, press-released or long press.
 */
package com.l9.game;

import org.json.JSONArray;
import org.json.JSONObject;
import com.l9.core.L9GameUtil;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mImage {

	/**
	 * Atlas that every frame is cut from; it is the source for every Graphics.drawRegion call here
	 * and is handed to L9System.cleanImage.
	 */
	private Image resImage;
	/**
	 * mImageData entries in file order; lookups scan it linearly and return the first match, so a
	 * duplicate id or name hides later entries.
	 */
	private Vector vector;

	public mImage(Image image, String jsonfile) {
		resImage = image;
		vector = new Vector();
		// Parsing runs inside the constructor, so a missing or malformed file still yields an
		// object, holding no entries or only those parsed before the failure.
		readJsonFile(jsonfile);
	}

	public void ReleasegetImage() {
		L9System.cleanImage(resImage);
	}

	public void addData(mImageData data) {
		vector.addElement(data);
	}

	// 根据ID查找
	public mImageData getData(int id) {
		// Returns null on a miss, and the draw methods below use the result directly, so an id or
		// name they are given must be present or a NullPointerException follows.
		for (int i = 0; i < vector.size(); i++) {
			mImageData data = (mImageData) vector.elementAt(i);
			if (data.getId() == id) {
				return data;
			}
		}
		System.out.println("没有找到id相同的数据");
		return null;
	}

	// 根据name查找
	public mImageData getData(String name) {
		for (int i = 0; i < vector.size(); i++) {
			mImageData data = (mImageData) vector.elementAt(i);
			// Entry names are the JSON filename values, extension included, so a lookup must pass
			// the full name such as "a.png".
			if (data.getName().equals(name)) {
				return data;
			}
		}
		System.out.println("没有找到id相同的数据");
		return null;
	}

	public void readJsonFile(String jsonfile) {
		InputStream is = null;
		try {
			is = L9System.getResourceAsStream(jsonfile, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (is == null) {
			System.out.println("无法读取json文件");
		} else {
			DataInputStream dis = new DataInputStream(is);
			try {

				// The file is read to the end of the stream in chunks of up to 14096 bytes. An
				// empty stream gives an empty string and the parse fails.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] data = new byte[14096];
				int len;
				while ((len = dis.read(data)) != -1) {
					bos.write(data, 0, len);
				}
				// Decoded with the platform default charset; any parse, cast or number failure
				// below jumps to the catch, keeping entries already added.
				String temp = new String(bos.toByteArray());// 返回json字符串
				JSONObject json = new JSONObject(temp);
				JSONArray jsonarray = (JSONArray) json.get("frames");
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject json1 = (JSONObject) jsonarray.get(i);
					String file_name = json1.getString("filename");// 获取filename
					// A filename without a dot makes indexOf return -1, so substring(0, -1) throws
					// and the catch ends the loop.
					int pos = file_name.indexOf(".");
					// Prints one constant declaration per frame, so "a.png" prints A = "a.png".
					System.out.println("public static final String "
							+ file_name.substring(0, pos).toUpperCase() + " = "
							+ '"' + file_name + '"' + ";");
					JSONObject json2 = (JSONObject) json1.get("frame");// 获取frame
					// Each of x, y, w and h must read as a decimal int string, or parseInt throws
					// and parsing stops.
					int file_x = Integer.parseInt(json2.getString("x"));
					int file_y = Integer.parseInt(json2.getString("y"));
					int file_w = Integer.parseInt(json2.getString("w"));
					int file_h = Integer.parseInt(json2.getString("h"));
					addData(new mImageData(file_name, file_x, file_y, file_w,
							file_h));

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	/**
	 * Parses the same format but only prints the constant lines and checks that the coordinates
	 * parse; the Vector is left unchanged. Only what the single read returns, at most 14096 bytes,
	 * is parsed, and an empty stream gives len -1, which makes the String constructor throw into
	 * the catch.
	 */
	public void readJsonFileforName(String jsonfile) {
		InputStream is = null;
		try {
			is = L9System.getResourceAsStream(jsonfile, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (is == null) {
			System.out.println("无法读取json文件");
		} else {
			DataInputStream dis = new DataInputStream(is);
			try {

				byte[] data = new byte[14096];
				int len = dis.read(data);
				String temp = new String(data, 0, len);// 返回json字符串
				JSONObject json = new JSONObject(temp);
				JSONArray jsonarray = (JSONArray) json.get("frames");
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject json1 = (JSONObject) jsonarray.get(i);
					String file_name = json1.getString("filename");// 获取filename
					int pos = file_name.indexOf(".");
					System.out.println("public static final String "
							+ file_name.substring(0, pos).toUpperCase() + " = "
							+ '"' + file_name + '"' + ";");

					JSONObject json2 = (JSONObject) json1.get("frame");// 获取frame
					// The parsed values are discarded; a bad number still throws and ends the
					// loop.
					Integer.parseInt(json2.getString("x"));
					Integer.parseInt(json2.getString("y"));
					Integer.parseInt(json2.getString("w"));
					Integer.parseInt(json2.getString("h"));

				}

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (dis != null) {
					try {
						dis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	// 绘制
	public void drawImage(Graphics g, int id, int x, int y, int tran) {
		// getData runs five times here, each a linear scan. The clip confines drawing to the
		// frame-sized box at x, y, and anchor 0 places the region's top left there.
		g.setClip(x, y, getData(id).getWidth(), getData(id).getHeight());
		g.drawRegion(resImage, getData(id).getX(), getData(id).getY(), getData(
				id).getWidth(), getData(id).getHeight(), tran, x, y, 0);
		// Resetting to the full screen discards any clip the caller had set before this call.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	// 绘制
	public void drawRegion(Graphics g, int id, int x, int y, int ofx, int ofy,
			int w, int h, int tran) {
		// ofx and ofy offset from the frame's top left inside the atlas; w and h are not limited
		// to the frame, so a larger region reads neighbouring atlas pixels.
		g.setClip(x, y, w, h);
		g.drawRegion(resImage, getData(id).getX() + ofx,
				getData(id).getY() + ofy, w, h, tran, x, y, 0);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	// 绘制
	public void drawImage(Graphics g, String name, int x, int y, int tran) {
		g.setClip(x, y, getData(name).getWidth(), getData(name).getHeight());
		g.drawRegion(resImage, getData(name).getX(), getData(name).getY(),
				getData(name).getWidth(), getData(name).getHeight(), tran, x, y,
				0);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	// 绘制
	public void drawRegion(Graphics g, String name, int ofx, int ofy, int w,
			int h, int tran, int x, int y, int anr) {
		// Unlike the id overload, the source offsets and size come before tran and the
		// destination, and anr is not used: the anchor is always 0.
		g.setClip(x, y, w, h);
		g.drawRegion(resImage, getData(name).getX() + ofx,
				getData(name).getY() + ofy, w, h, tran, x, y, 0);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	/**
	 * Draws a button whose background entry is split into type equal cells, cell 0 idle, 1
	 * pressed, 2 disabled, plus one row of a label strip from wordmImage when idx is not -1. For a
	 * 300-wide entry with type 3 the cells start at source x 0, 100 and 200.
	 */
	public int drawJnmoButtonWord(Graphics g, String ImageName,
			mImage wordmImage, String ImageWordName, int idx, int totalItem,
			int x, int y, boolean canTouch, int type) {
		int state = 0;
		// 制buttonbg
		if (canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		} else {
			state = 0;
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type * 2, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		}

		// The pressed cell is drawn over the idle one in the same frame. canTouch is tested after
		// the GameManager call, so that call runs even for a disabled button.
		if (GameManager.is_pointerPressAndReleased(x, y,
				getData(ImageName).getWidth() / type, getData(ImageName).getHeight()) && canTouch) {
			L9SoundPool.play(11, 0);
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0, getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			state = 1;
			System.out.println("点击BUTTON");
		} else if (GameManager.is_pointerLongPress(x, y,
				getData(ImageName).getWidth() / type, getData(ImageName).getHeight()) && canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			// A long press redraws the idle cell and reports 2; a disabled button always returns
			// 0.
			state = 2;
		}

		if (idx != -1) {
			// 制word
			int ww = wordmImage.getData(ImageWordName).getWidth();
			// The label entry holds totalItem rows stacked vertically: with height 120 and
			// totalItem 4 each row is 30 high and idx 2 reads from y 60. totalItem must be
			// non-zero.
			int hh = wordmImage.getData(ImageWordName).getHeight() / totalItem;
			int offx = 0;
			// Centring uses a third of the background width whatever type is: with width 300 and a
			// 60-wide label, offx is (100 - 60) / 2 = 20, and a wider label stays at offset 0.
			if (getData(ImageName).getWidth() / 3 >= ww) {
				offx = (getData(ImageName).getWidth() / 3 - ww) / 2;
			}
			// The label is always placed 10 pixels below the button's top edge.
			wordmImage.drawRegion(g, ImageWordName, 0, hh * idx, ww, hh, 0, x+ offx, y + 10, 0);
		}

		return state;
	}

	/**
	 * Same cell and state logic as drawJnmoButtonWord, but the label is title, drawn in white with
	 * font1 and centred in one cell.
	 */
	public int drawJnmoButton(Graphics g, String ImageName, String title,
			int x, int y, boolean canTouch, int type) {
		int state = 0;
		// 制buttonbg
		if (canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		} else {
			state = 0;
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type * 2, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		}

		if (GameManager.is_pointerPressAndReleased(x, y,
				getData(ImageName).getWidth() / type, getData(ImageName).getHeight())
				&& canTouch) {
			L9SoundPool.play(11, 0);
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			state = 1;
			System.out.println("点击BUTTON");
		} else if (GameManager.is_pointerLongPress(x, y,
				getData(ImageName).getWidth() / type, getData(ImageName).getHeight())
				&& canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			state = 2;
		}

		if (title != null) {
			// 制word
			g.setFont(L9GameUtil.font1);
			// Each axis adds half the spare space: a 100-wide cell and a 40-wide title put the
			// text at x + 30.
			L9GameUtil.drawMyString(g, title,
					x
							+ ((getData(ImageName).getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1),
					y
							+ ((getData(ImageName).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1),
					20, 0, 0xffffff, 0);

		}

		return state;
	}

	/**
	 * Applies trans to every cell it draws. With type 2 a disabled button shows cell 1 instead of
	 * cell 2, and a long press also shows cell 1 rather than the idle cell. The title sits 2
	 * pixels higher than in drawJnmoButton, and font1 is only used to measure it, not set on g.
	 */
	public int drawJnmoButtonTrans(Graphics g, String ImageName, String title,
			int x, int y, boolean canTouch, int type, int trans) {
		int state = 0;
		// 制buttonbg
		if (canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), trans, x, y, 0);
		} else {
			state = 0;
			if (type == 2) {
				drawRegion(g, ImageName, getData(ImageName).getWidth()/type, 0,
						getData(ImageName).getWidth()/type,
						getData(ImageName).getHeight(), trans, x, y, 0);
			} else {
				drawRegion(g, ImageName, getData(ImageName).getWidth() / type*2, 0, getData(ImageName).getWidth()
						/ type, getData(ImageName).getHeight(), trans, x, y, 0);
			}
		}

		if (GameManager.is_pointerPressAndReleased(x, y,
				getData(ImageName).getWidth()/type, getData(ImageName).getHeight())
				&& canTouch) {
			L9SoundPool.play(11, 0);
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), trans, x, y, 0);
			state = 1;
			System.out.println("点击111");
		} else if (GameManager.is_pointerLongPress(x, y,
				getData(ImageName).getWidth() / type, getData(ImageName).getHeight())
				&& canTouch) {
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth()/type,
					getData(ImageName).getHeight(), trans, x, y, 0);
			state = 2;
		}

		if (title != null) {
			// 制word
			L9GameUtil.drawMyString(g, title,
					x
							+ ((getData(ImageName).getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1), y
							+ ((getData(ImageName).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1) - 2,
					20, 0, 0xffffff, 0);

		}

		return state;
	}

	/**
	 * Draws like drawJnmoButton but tests touches on a rectangle starting 20 pixels left of x and
	 * as wide as the whole entry: with a 300-wide entry, type 3 and x 100, it spans 80 to 380
	 * while the drawn cell spans 100 to 200.
	 */
	public int drawJnmoButtonForSystem2(Graphics g, String ImageName,
			String title, int x, int y, boolean canTouch, int type) {
		int state = 0;
		// 制buttonbg
		if (canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		} else {
			state = 0;
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type * 2, 0, getData(ImageName).getWidth() / type, getData(ImageName).getHeight(), 0, x, y, 0);
		}

		if (GameManager.is_pointerPressAndReleased(x - 20, y,
				getData(ImageName).getWidth(), getData(ImageName).getHeight())
				&& canTouch) {
			L9SoundPool.play(11, 0);
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth() / type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			state = 1;
			System.out.println("点击BUTTON");
		} else if (GameManager.is_pointerLongPress(x - 20, y,
				getData(ImageName).getWidth(), getData(ImageName).getHeight())
				&& canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth() / type,
					getData(ImageName).getHeight(), 0, x, y, 0);
			state = 2;
		}

		if (title != null) {
			// 制word
			L9GameUtil.drawMyString(g, title,
					x
							+ ((getData(ImageName).getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1), y
							+ ((getData(ImageName).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1) - 2,
					20, 0, 0xffffff, 0);

		}

		return state;
	}

	/**
	 * Makes the same cell choices as drawJnmoButtonTrans, but its touch rectangle starts at x and
	 * spans the entry's full width rather than one cell.
	 */
	public int drawJnmoButtonTransForSystem2(Graphics g, String ImageName,
			String title, int x, int y, boolean canTouch, int type, int trans) {
		int state = 0;
		// 制buttonbg
		if (canTouch) {
			drawRegion(g, ImageName, 0, 0, getData(ImageName).getWidth() / type,
					getData(ImageName).getHeight(), trans, x, y, 0);
		} else {
			state = 0;
			if (type == 2) {
				drawRegion(g, ImageName, getData(ImageName).getWidth() / type,
						0, getData(ImageName).getWidth() / type,
						getData(ImageName).getHeight(), trans, x, y, 0);
			} else {
				drawRegion(g, ImageName, getData(ImageName).getWidth() / type
						* 2, 0, getData(ImageName).getWidth() / type,
						getData(ImageName).getHeight(), trans, x, y, 0);
			}
		}

		if (GameManager.is_pointerPressAndReleased(x, y,
				getData(ImageName).getWidth(), getData(ImageName).getHeight())
				&& canTouch) {
			L9SoundPool.play(11, 0);
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth() / type,
					getData(ImageName).getHeight(), trans, x, y, 0);
			state = 1;
			System.out.println("点击111");
		} else if (GameManager.is_pointerLongPress(x, y,
				getData(ImageName).getWidth(), getData(ImageName).getHeight())
				&& canTouch) {
			drawRegion(g, ImageName, getData(ImageName).getWidth() / type, 0,
					getData(ImageName).getWidth() / type,
					getData(ImageName).getHeight(), trans, x, y, 0);
			state = 2;
		}

		if (title != null) {
			// 制word
			L9GameUtil.drawMyString(g, title,
					x
							+ ((getData(ImageName).getWidth() / type - L9GameUtil.font1
									.stringWidth(title)) >> 1), y
							+ ((getData(ImageName).getHeight() - L9GameUtil.FONT_HEIGHT) >> 1) - 2,
					20, 0, 0xffffff, 0);

		}

		return state;
	}

}
