package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 游戏菜单
 */
public class Menu {

	/**
	 * Half the spare height of a 25-pixel title row, so text sits vertically centred; clamped to 0
	 * when the font is taller than 25.
	 */
	public static final int		 MENU_STRINGFRAME_FONTHEIGHT_OFFSET	= (25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0
																				: (25 - L9GameUtil.FONT_HEIGHT) >> 1;

	public static Image[]		 menuImg						= new Image[250];

	public static byte		 menuTempState;
	public static int		 menuTempStateTick;

	public static byte			 m_nTempSelect;
	public static byte			n_nInGameMenuMainTick;

	public static int			 m_nDialogReturnSelect;

	public static Image		 worldAreaMapImg;
	public static byte			 areaMapId;
	public static short[]		 worldAreaMapId;
	public static short[]		 worldAreaMapIconX;
	public static short[]		 worldAreaMapIconY;
	public static byte[]		 worldAreaMapIcon;
	public static String[]		 worldAreaMapIconName;
	public static short		 worldAreaMapSelectId;
	public static short		 worldAreaMapSelectX;
	public static short		 worldAreaMapSelectY;
	public static String		 worldAreaMapSelectName;
	public static short		 worldAreaMapWidth;
	public static short		 worldAreaMapHeight;

	String			name							= "饰品";

	public void paintMenuWorldMap(Graphics g) {
		int gw = 240;
		int gh = 320;
		int gx = (Consts.SCREEN_WIDTH - gw) >> 1;
		int gy = (Consts.SCREEN_HEIGHT - gh) >> 1;

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

		drawMenuFrame(g, gx, gy, gw, gh);

		if (worldAreaMapImg != null) {
			int _x = gx + 8;
			int _y = gy + 8;
			int _w = 224;
			int _h = 25;

			fillAlphaBgWithLine(g, _x, _y, _w, _h, 1, 0x000000);
			// draw area name
			{
				g.setColor(0xffffff);
				String title = "世界地图";
				if(menuTempState <= 4) {
					if(worldAreaMapSelectName != null)
						title = worldAreaMapSelectName;
					else
						title = "---";
				}
				g.drawString(title, _x+112, _y+MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.HCENTER | Graphics.TOP);
			}
			_y += (33);
			_y += 20;

			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

			// States 0 to 4 show the area map with icons; 5 to 9 show the world map split into a 3
			// by 3 grid of 206 by 113 cells.
			if (menuTempState <= 4) {
				_x += (_w - worldAreaMapWidth) >> 1;

				if (worldAreaMapImg != null)
					g.drawImage(worldAreaMapImg, _x, _y, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffffff);
				g.drawRect(_x, _y, worldAreaMapWidth, worldAreaMapHeight);

				boolean sel = false;

				if (worldAreaMapId != null) {
					for (int i = 0; i < worldAreaMapId.length; i++) {
						short id = worldAreaMapId[i];
						int x = worldAreaMapIconX[i];
						int y = worldAreaMapIconY[i];
						int icon = worldAreaMapIcon[i];

						if (icon > 0) {
							g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

							// Normal icons start at slot 39 and highlighted ones at slot 50, both
							// indexed from icon 1, so icon values must stay within these ranges of
							// menuImg.
							Image img = menuImg[icon + 39 - 1];

							// The cursor selects an icon when it is within 5 pixels of it on both
							// axes; a later icon in the list overrides an earlier one that also
							// matches.
							if (Math.abs(worldAreaMapSelectX - x) < 6
									&& Math.abs(worldAreaMapSelectY - y) < 6) {

								img = menuImg[icon + 50 - 1];

								worldAreaMapSelectId = id;
								worldAreaMapSelectName = worldAreaMapIconName[i];

								sel = true;
							}

							g.drawImage(img, _x + x, _y + y, Graphics.HCENTER | Graphics.VCENTER);
						}
					}

					// If no icon is under the cursor, the selection is cleared so OK opens the
					// reduced dialog and the title shows "---".
					if (!sel) {
						worldAreaMapSelectId = -1;
						worldAreaMapSelectName = null;
					}

					drawHand(g, worldAreaMapSelectX + _x - 15, worldAreaMapSelectY + _y, true);
				}
			} else if(menuTempState == 5){
				// The world map is drawn 198 pixels to the left of the area map position.
				_x -= (198);

				if (worldAreaMapImg != null)
					g.drawImage(worldAreaMapImg, _x, _y, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffffff);
				int w = 206;
				int h = 113;
				int x = _x + (m_nTempSelect % 3) * w;
				int y = _y + (m_nTempSelect / 3) * h;

				// Offsets are scaled by 1000 and split into 6 steps to keep integer precision; for
				// a cell at column 2, x - _x = 412, giving 68666 per step, so step 6 moves 412
				// pixels.
				int ox = ((x - _x) * 1000) / 6;
				int oy = ((y - _y) * 1000) / 6;
				int ow = ((worldAreaMapWidth - w) * 1000) / 6;
				int oh = ((worldAreaMapHeight - h) * 1000) / 6;

				// As menuTempStateTick goes 0 to 6 the rectangle shrinks from the full area map
				// size to the selected cell; state 8 runs the ticks backwards to grow it again.
				g.drawRect(_x + ox * menuTempStateTick / 1000, _y + oy * menuTempStateTick / 1000, w
						+ ow * (6 - menuTempStateTick) / 1000, h + oh * (6 - menuTempStateTick)
						/ 1000);
			} else if (menuTempState == 6 || menuTempState == 7 || menuTempState == 9) {
				_x -= (198);

				if (worldAreaMapImg != null)
					g.drawImage(worldAreaMapImg, _x, _y, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffffff);
				int w = 206;
				int h = 113;
				int x = _x + (m_nTempSelect % 3) * w;
				int y = _y + (m_nTempSelect / 3) * h;


				g.drawRect(x, y, w, h);

				drawHand(g, x - 15, y + 56, menuTempState == 6);
			} else if (menuTempState == 8) {
				_x -= (198);

				g.setColor(0xffffff);
				int w = 206;
				int h = 113;
				int x = _x + (m_nTempSelect % 3) * w;
				int y = _y + (m_nTempSelect / 3) * h;

				int ox = ((x - _x) * 1000) / 6;
				int oy = ((y - _y) * 1000) / 6;
				int ow = ((worldAreaMapWidth - w) * 1000) / 6;
				int oh = ((worldAreaMapHeight - h) * 1000) / 6;

				g.drawRect(_x + ox * menuTempStateTick / 1000, _y + oy * menuTempStateTick / 1000, w
						+ ow * (6 - menuTempStateTick) / 1000, h + oh * (6 - menuTempStateTick)
						/ 1000);
			}

			if (menuTempState != 0) {
				drawDialog(g);
			}
		}

	}

	/**
	 * Steps the world map menu state machine once per frame; menuTempState drives both this and
	 * paintMenuWorldMap.
	 */
	public void updateMenuWorldMapForAndroid() {
		if (n_nInGameMenuMainTick > 0)
			n_nInGameMenuMainTick--;

		if (menuTempState == 0) {
			if (worldAreaMapImg != null) {
				// Because keyHold(1) is also taken in the first branch, holding up always moves by
				// 2, while the other directions move by 4 when held.
				if (GameManager
						.is_keyPressed(1)
						|| GameManager.is_keyHold(1)) {
					if (worldAreaMapSelectY > 1)
						worldAreaMapSelectY -= (2);
				} else if (GameManager
						.is_keyHold(1)) {
					if (worldAreaMapSelectY > 3)
						worldAreaMapSelectY -= (4);
				}else if (GameManager
						.is_keyPressed(8)) {
					if (worldAreaMapSelectX < worldAreaMapImg.getWidth() - 1)
						worldAreaMapSelectX += (2);
				} else if (GameManager
						.is_keyHold(8)) {
					if (worldAreaMapSelectX < worldAreaMapImg.getWidth() - 3)
						worldAreaMapSelectX += (4);
				}else if (GameManager
						.is_keyPressed(2)) {
					if (worldAreaMapSelectY < worldAreaMapImg.getHeight() - 1)
						worldAreaMapSelectY += (2);
				} else if (GameManager
						.is_keyHold(2)) {
					if (worldAreaMapSelectY < worldAreaMapImg.getHeight() - 3)
						worldAreaMapSelectY += (4);
				}else if (GameManager
						.is_keyPressed(4)) {
					if (worldAreaMapSelectX > 1)
						worldAreaMapSelectX -= (2);
				} else if (GameManager
						.is_keyHold(4)) {
					if (worldAreaMapSelectX > 3)
						worldAreaMapSelectX -= (4);
				} else if (GameManager.is_keyCommandOk()) {
					if (worldAreaMapSelectId >= 0) {	
						createSelectDialog(new String[] { "自动寻路", "快速跳转", "世界地图" },(L9GameUtil.FONT_WIDTH << 2) + 30);
						menuTempState = 1;
					} else {
						createSelectDialog(new String[] { "世界地图" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
						menuTempState = 3;
					}
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(14);
				}
			}
		} else if (menuTempState == 1) {
			updateDialog();

			if (getDialogState() == 0) {
				if (getDialogSelect() != -1) {
					if (m_nDialogReturnSelect == 0) {
						// Route finding to the map already shown only raises an info dialog (state
						// 2) instead of sending a search.
						if (worldAreaMapSelectId == L9Map.m_nMapId) {
							createInfoDialog("已在目标地图，不需要寻路");

							menuTempState = 2;
						} else {
							GameManager
									.beginSearchRoad(worldAreaMapSelectId, -1);
							menuTempState = 0;
						}
					} else if (m_nDialogReturnSelect == 1) {
						ByteBuffer sb = GameManager.createMessage(119);
						sb.writeShort(worldAreaMapSelectId);
						GameManager.client.sendIndexAdd(sb);
						GameManager.showWaitDialog();
						
						menuTempState = 0;
					}else if(m_nDialogReturnSelect == 2){
						menuTempState = 4;
						menuTempStateTick = 0;
						GameManager.showWaitDialog();
					} 
				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 2) {
			updateDialog();

			if (getDialogState() == 0) {
				changeTempState(0);
			}
		} else if (menuTempState == 3) {
			updateDialog();

			if (getDialogState() == 0) {
				if (getDialogSelect() == 0) {
					menuTempState = 4;
					menuTempStateTick = 0;
					GameManager.showWaitDialog();
				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 4) {
			menuTempStateTick++;

			// The wait dialog is shown for a few frames before the blocking image load so it gets
			// painted first.
			if (menuTempStateTick > 2) {
				menuTempStateTick = 0;

				// The old image is dropped and collected before loading the next one so both are
				// not held in memory at once.
				worldAreaMapImg = null;
				System.gc();
				worldAreaMapImg = L9System.getImage("worldmap" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
					

				// The world map opens with the cell of the current area preselected.
				m_nTempSelect = areaMapId;

				menuTempState = 5;
				GameManager.closeWaitDialog();
			}
		} else if (menuTempState == 5) {
			menuTempStateTick++;

			if (menuTempStateTick >= 6) {
				menuTempState = 6;
			}
		} else if (menuTempState == 6) {
			if (GameManager.is_keyPressed(1)) {
				if (m_nTempSelect >= 3)
					m_nTempSelect -= 3;
			} else if (GameManager.is_keyPressed(2)) {
				// m_nTempSelect is kept within 0 to 8, the nine grid cells; left and right move
				// across rows without wrapping per row.
				if (m_nTempSelect <= 5)
					m_nTempSelect += 3;
			} else if (GameManager.is_keyPressed(4)) {
				if (m_nTempSelect > 0)
					m_nTempSelect -= 1;
			} else if (GameManager.is_keyPressed(8)) {
				if (m_nTempSelect < 8)
					m_nTempSelect += 1;
			} else if (GameManager.is_keyCommandOk()) {
				int id = m_nTempSelect;

				// Selecting the area already loaded reloads it locally; any other area is
				// requested from the server and waits in state 9.
				if (areaMapId == id) {
					menuTempState = 7;
					menuTempStateTick = 0;
				} else {
					ByteBuffer sb = GameManager.createMessage(85);
					sb.writeByte(id);
					GameManager.client.sendIndexAdd(sb);
					menuTempState = 9;
				}
				GameManager.showWaitDialog();
			} else if (GameManager.is_keyCommandCancel()) {
				menuTempState = 7;
				menuTempStateTick = 0;
				GameManager.showWaitDialog();
			}
		} else if (menuTempState == 7) {
			menuTempStateTick++;

			if (menuTempStateTick > 2) {
				// The tick starts at 6 so state 8 counts down and plays the zoom back into the
				// cell.
				menuTempStateTick = 6;

				worldAreaMapImg = null;
				System.gc();
				worldAreaMapImg = L9System.getImage("areamap_" + areaMapId + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
					

				// Width and height come from the loaded image and set the frame size and the zoom
				// target.
				worldAreaMapWidth = (short) worldAreaMapImg.getWidth();
				worldAreaMapHeight = (short) worldAreaMapImg.getHeight();

				menuTempState = 8;
				GameManager.closeWaitDialog();
			}
		} else if (menuTempState == 8) {
				menuTempStateTick--;

				if (menuTempStateTick <= 0) {
					menuTempState = 0;
				}
		}
	}
}
