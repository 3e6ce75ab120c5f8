package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	static Image add_k349;
	static Image add_dk;
	static Image add_kczi;
	static Image add_kcaniu;

	public static int temp_cdl_x = 0;
	public static int temp_jnmo_x = 0;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState;
	public static byte menuTempState2;
	public static byte m_nInGameMenuMainSelect;

	public static byte m_nTempSelect3;
	public static Bag[] itemBags;
	public static Bag infoBag;

	public static boolean bItem;

	public static String equipName;
	public static String equipPos;
	public static String equipXz;
	public static String equipZy;
	public static int equipColor;
	public static String equipBangding;
	public static String equiphole;
	public static String bag_pinzhi[];

	int maxjd_y;
	int ofsety;
	int minjdofy;
	String equipInfo[][];
	String baoshi;
	String baoshishuxing[];
	int rmblistOffsety;

	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_10Image;
	
	public void updateMenuEquip() {
		if (bItem) {
			updateMenuItem();
			return;
		}
		if (menuTempState == 0) {
			if (menuTempState2 == 0) {

				// Move between the body-equipment slots with the direction keys
				if (m_nTempSelect3 == 0) {
					if (GameManager.is_keyPressed(1)) {
						changeInGameMenuState(m_nInGameMenuMainSelect);
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 2;
					} else if (GameManager.is_keyPressed(4)) {

					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 1;
					}
					// The description is filled only when none is set, so slot 0's item shows as
					// soon as the page opens without a key press.
					if (getItemDescriptionBag() == null) {

						Bag curBag = GameManager.BODY_EQUIP[m_nTempSelect3];
						if (curBag != null && curBag.id >= 0) {
							initItemDescription(curBag, null);
						}
					}
				} else if (m_nTempSelect3 == 1) {
					if (GameManager.is_keyPressed(1)) {
						changeInGameMenuState(m_nInGameMenuMainSelect);
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 2;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 0;
					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 9;
					}
				} else if (m_nTempSelect3 == 2) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 0;
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 4;
					} else if (GameManager.is_keyPressed(4)) {

					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 3;
					}
				} else if (m_nTempSelect3 == 3) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 9;
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 6;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 2;
					} else if (GameManager.is_keyPressed(8)) {

					}
				} else if (m_nTempSelect3 == 4) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 2;
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 5;
					} else if (GameManager.is_keyPressed(4)) {

					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 6;
					}
				} else if (m_nTempSelect3 == 5) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 4;
					} else if (GameManager.is_keyPressed(2)) {
						menuTempState2 = 1;
					} else if (GameManager.is_keyPressed(4)) {

					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 7;
					}
				} else if (m_nTempSelect3 == 6) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 3;
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 10;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 4;
					} else if (GameManager.is_keyPressed(8)) {

					}
				} else if (m_nTempSelect3 == 7) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 4;
					} else if (GameManager.is_keyPressed(2)) {
						menuTempState2 = 1;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 5;
					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 8;
					}
				} else if (m_nTempSelect3 == 8) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 4;
					} else if (GameManager.is_keyPressed(2)) {
						menuTempState2 = 1;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 7;
					} else if (GameManager.is_keyPressed(8)) {
						m_nTempSelect3 = 10;
					}
				} else if (m_nTempSelect3 == 9) {
					if (GameManager.is_keyPressed(1)) {
						changeInGameMenuState(m_nInGameMenuMainSelect);
					} else if (GameManager.is_keyPressed(2)) {
						m_nTempSelect3 = 3;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 1;
					} else if (GameManager.is_keyPressed(8)) {

					}
				} else if (m_nTempSelect3 == 10) {
					if (GameManager.is_keyPressed(1)) {
						m_nTempSelect3 = 6;
					} else if (GameManager.is_keyPressed(2)) {
						menuTempState2 = 1;
					} else if (GameManager.is_keyPressed(4)) {
						m_nTempSelect3 = 8;
					} else if (GameManager.is_keyPressed(8)) {

					}
				}

				// After any key, the description is refreshed for whichever side has focus: the
				// selected list item, or the body slot if it holds an item with id >= 0.
				if (GameManager.is_anyKeyPressed()) {
					if (menuTempState2 == 1) {
						Bag curBag = tempItemFrame[0]
								.getItemUIFrameSelectBag();
						initItemDescription(curBag, null);
					} else {
						Bag curBag = GameManager.BODY_EQUIP[m_nTempSelect3];
						if (curBag != null && curBag.id >= 0) {
							initItemDescription(curBag, null);
						}
					}
				}
				// OK on a filled body slot opens its action dialog. OK on an empty slot moves
				// focus into the item list instead.
				if (GameManager.is_keyCommandOk()) {
					Bag curBag = GameManager.BODY_EQUIP[m_nTempSelect3];
					if (curBag != null && curBag.id >= 0) {
						createSelectDialog(Consts.STRING_DIALOG_BODYEQUIP_SELECT,
								(L9GameUtil.FONT_WIDTH << 2) + 30);
						changeTempState(1);
					} else {

						menuTempState2 = 1;
						Bag bag = tempItemFrame[0]
								.getItemUIFrameSelectBag();
						initItemDescription(bag, null);
					}
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(m_nInGameMenuMainSelect);
				}
			} else if (menuTempState2 == 1) {
				int oldidx = tempItemFrame[0]
						.getItemUIFrameSelectIdx();
				int dir = tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0]
						.getItemUIFrameSelectIdx();
				if (oldidx != idx) {
					Bag curBag = tempItemFrame[0]
							.getItemUIFrameSelectBag();
					initItemDescription(curBag, null);
				}
				// Only items with gradeIType 0 open the equip dialog. Other items or empty slots
				// ignore OK.
				if (GameManager.is_keyCommandOk()) {
					Bag curBag = tempItemFrame[0]
							.getItemUIFrameSelectBag();
					if (curBag != null && curBag.id >= 0) {
						if (curBag.gradeIType == 0) {
							createSelectDialog(
									Consts.STRING_DIALOG_EQUIP_SELECT,
									(L9GameUtil.FONT_WIDTH << 2) + 30);
							changeTempState(2);
						}
					}
				} else if (dir == 0 && oldidx == idx) {
					menuTempState2 = 0;
					Bag curBag = GameManager.BODY_EQUIP[m_nTempSelect3];
					if (curBag != null && curBag.id >= 0) {
						initItemDescription(curBag, null);
					}
				} else if (GameManager.is_keyCommandCancel()) {
					changeInGameMenuState(m_nInGameMenuMainSelect);
				}
			}
		} else if (menuTempState == 1) {
			// The dialog's choice is read only once getDialogState() returns 0. A choice of -1
			// goes back to the previous temp state.
			if (getDialogState() == 0) {
				if (getDialogSelect() != -1) {
					Bag curBag = GameManager.BODY_EQUIP[m_nTempSelect3];
					// Choice 0 sends message 22 with a leading 0 byte and the slot item's id.
					// Choice 1 sends message 14 with the id. Both wait for the server reply.
					if (getDialogSelect() == 0) {
						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(curBag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {
						ByteBuffer msg = GameManager.createMessage(14);
						msg.writeInt(curBag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						// Unlike the other branches, this sets menuTempState directly and does not
						// call changeTempState.
						menuTempState = 0;
					}
				} else {
					changeTempState(0);
				}
			}
		} else if (menuTempState == 2) {
			if (getDialogState() == 0) {
				if (getDialogSelect() != -1) {
					Bag curBag = tempItemFrame[0]
							.getItemUIFrameSelectBag();
					if (getDialogSelect() == 0) {
						// Message 21 carries the item id followed by the player's uid, in that
						// order.
						ByteBuffer msg = GameManager.createMessage(21);
						msg.writeInt(curBag.id);
						msg.writeInt(L9Map.player_obj.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					} else if (getDialogSelect() == 1) {
						ByteBuffer msg = GameManager.createMessage(22);
						msg.writeByte(0);
						msg.writeInt(curBag.id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					}
				} else {
					changeTempState(1);
				}
			}
		}
	}

	
	public void drawMenuPlayerLeft(Graphics g, int offsetX, int offsetY) {
		drawHorizonBar_jnmo(g, add_k349, offsetX, offsetY, 146);
		int shuxin_w = menu512Image.getData("shuxinzi002.png").getWidth();
		// The label image is a vertical strip of 8 equal labels, one per stat row, so one label is
		// a eighth of its height.
		int shuxin_h = menu512Image.getData("shuxinzi002.png")
				.getHeight()
				/ 8;
		int shuxin_shuzi_h = menu512Image.getData("shuxinshuzidi.png")
				.getHeight() + 6;
		GameManager.setGlobalClip(g, 24, 76, 140, 346);
		g.setClip(24, 76, 140, 346);
		int currentx = offsetX + 20;
		for (int i = 0; i < 8; i++) {
			String des = "";
			switch (i) {
			case 0:
				des = "" + (int) GameManager.ATKMAX;
				break;
			case 1:
				des = "" + (int) GameManager.MATKMAX;
				break;
			case 2:
				des = String.valueOf(GameManager.DEF);
				break;
			case 3:
				des = String.valueOf(GameManager.MDEF);
				break;
			case 4:
				des = (new StringBuilder(String
						.valueOf(String.valueOf(GameManager.CRI_MULTIPLE))))
						.append("%").toString();
				break;
			case 5:
				des = String.valueOf(GameManager.HIT);
				break;
			case 6:
				// CRI_PERCENT is kept in tenths of a percent and integer division drops the rest.
				// For example, 155 is shown as "15%".
				des = (new StringBuilder(String.valueOf(String
						.valueOf(GameManager.CRI_PERCENT / 10)))).append("%")
						.toString();
				break;
			case 7:
				des = String.valueOf(GameManager.MIS);
				break;
			}
			// The clip is reset to the full screen before each row is drawn.
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawHorizonBar_jnmo(g, add_dk, currentx + 10, offsetY + ofsety
					+ (shuxin_shuzi_h + shuxin_h) * i + shuxin_h, 90);
			// The source y of shuxin_h * i cuts the i-th label out of the strip, so the row order
			// of the switch must match the order of the strip.
			menu512Image.drawRegion(g, "shuxinzi002.png", 0, shuxin_h * i, shuxin_w, shuxin_h, 0,
					currentx + 20, offsetY + ofsety + (shuxin_shuzi_h + shuxin_h) * i + shuxin_h - 16, 0);
			GameManager.drawNumber2(g, menu512_2Image, "shuxinshuzi3.png",
					currentx + 10 + 46,
					offsetY + ofsety + (shuxin_shuzi_h + shuxin_h) * i + shuxin_h
							+ 8, des, 0, 0);
		}
		// This is the lowest scroll offset: five row pitches plus one label height above the
		// start. Scrolling and flinging both add to ofsety, which is then clamped between this
		// value and 8.
		int maxofy = (shuxin_shuzi_h + shuxin_h) * -5 - shuxin_h;
		int scy = GameManager.is_pointerScrollY(currentx, offsetY, 100, 210);
		if (scy != 0)
			ofsety += scy;
		scy = GameManager.is_pointerFlingY(currentx, offsetY, 100, 210);
		if (scy != 0)
			ofsety += scy;
		if (ofsety < maxofy)
			ofsety = maxofy;
		if (ofsety > 8)
			ofsety = 8;
		GameManager.cleanGlobalClip(g);
	}

	
	public void drawMenuPlayerRight(Graphics g, int offsetX, int offsetY) {
		drawHorizonBar_jnmo(g, add_k349, offsetX, offsetY, 327);
		drawItemTop(g, offsetX + 18, offsetY + 20);
		drawEquItemList(g, itemBags, offsetX, offsetY);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// Scroll bar thumb of the item list
		g.setColor(91, 57, 37);
		// This maps rmblistOffsety from the range 125..maxjd_y onto a 185-pixel track starting at
		// minjdofy. An offset of 125 puts the 40-pixel thumb at minjdofy, and an offset equal to
		// maxjd_y puts it at minjdofy + 185.
		g.fillRect(
				771,
				minjdofy + (int) (185.0F * (rmblistOffsety - 125) / (maxjd_y - 125)),
				4, 40);
		g.setColor(0x000000);
		// A black band is cleared behind the used/max counter before it is redrawn each frame.
		g.fillRect(472, 354, 313, 52);
		g.setColor(0xffffff);
		g.drawString((new
				StringBuilder(String.valueOf(GameManager.itemPackUsedSize))).append("/").append(GameManager.MAX_ITEM_PACKAGE_SIZE).toString(), 604, 372, 0);

		// The first button resets both temporary x positions to -1 and rebuilds itemBags from the
		// current page of the list frame.
		if (draw_buttonZhaoYong(g, 505, 360, add_kcaniu, add_kczi, 3, 1) == 1) {
			temp_cdl_x = -1;
			temp_jnmo_x = -1;
			System.out.println("1111");
			itemBags = GameManager
					.filterBagEquipAndItem((byte) tempItemFrame[0].page);
		}
		if (draw_buttonZhaoYong(g, 675, 360, add_kcaniu, add_kczi, 3, 2) == 1) {
			// Each expansion adds 5 slots; the price grows with the number of expansions
			int time = ((GameManager.MAX_ITEM_PACKAGE_SIZE - 30) / 5) + 1;
			int price = time * 100;
			// Setting bItem makes updateMenuEquip hand every later frame to updateMenuItem, which
			// handles menuTempState 8 and the dialog just opened.
			bItem = true;
			if (GameManager.isKaiFuHuoDongOpen) {
				price = price / 2;
			}
			menuTempState = 8;
			System.out.println("price="+price);
			// The size is capped at 60. At or above it only an info dialog is shown
			// (menuTempState2 2); otherwise a yes/no dialog offers the next 5 slots
			// (menuTempState2 1).
			if (GameManager.MAX_ITEM_PACKAGE_SIZE >= 60) {
				System.out.println("-----------------------");
				createInfoDialog("格子已满，无法继续扩充");
				menuTempState2 = 2;
			} else {
				System.out.println("-----555555555555-----------------");
				createYesNoDialog("第" + time + "次扩充5格背包需要" + price
						+ "钻石，将扩充到" + (GameManager.MAX_ITEM_PACKAGE_SIZE + 5)
						+ "格", "确认扩充吗?");
				menuTempState2 = 1;
			}
		}
	}

	
	public void drawBagInfo(Graphics g, int offsetX, int offsetY) {

		int ofx = 20;

		if (infoBag != null) {
			menu512_10Image.drawImage(g, "antubiao.png", offsetX + 5, offsetY + 5, 0);
			// gradeIIType 20 and the gradeIIType 18 / gradeIType 1 pair each have their own icon
			// drawer. Everything else uses the generic item drawer.
			if (infoBag.gradeIIType == 20) {
				infoBag.drawItemforSl(g, offsetX + 12, offsetY + 12);

			} else if (infoBag.gradeIIType == 18
					&& infoBag.gradeIType == 1) {
				infoBag.drawBailianItem(g, offsetX + 16, offsetY + 12,
						infoBag.quality, (byte) infoBag.itemImageId);
			} else {
				GameManager.drawItem(g, offsetX + 5, offsetY + 5, infoBag);
			}
			g.setFont(L9GameUtil.fontSmall);
			g.setColor(0xffffff);
			g.setColor(equipColor);
			g.drawString(equipName, offsetX + ofx + 50, offsetY + 5, 0);
			g.drawString(equiphole, offsetX + ofx + 50, offsetY + 25, 0);

			g.setColor(0xfd701b);
			g.drawString(equipBangding, offsetX + ofx + 50, offsetY + 45, 0);
			if (infoBag.gradeIType == 0) {
				if (infoBag.gradeIIType == 20) {
					g.setColor(getEquipColorforSl(infoBag.quality));
					// For gradeIIType 20 the quality starts at 1, so it is shifted down by one to
					// index bag_pinzhi. Other equipment indexes it directly.
					g.drawString(bag_pinzhi[infoBag.quality - 1], offsetX + ofx
							+ 150, offsetY + 45, 0);
				} else {
					g.setColor(getEquipColor(infoBag.quality));
					g.drawString(bag_pinzhi[infoBag.quality], offsetX + ofx
							+ 150, offsetY + 45, 0);
				}
			}
			g.setColor(0xffffff);

			g.setFont(L9GameUtil.fontSmall);
			g.drawString(equipPos, offsetX + ofx, offsetY + 70, 0);
			g.drawString(equipZy, offsetX + ofx + 120, offsetY + 70, 0);
			g.drawString(equipXz, offsetX + ofx, offsetY + 90, 0);
			g.drawString("售价:", offsetX + ofx + 120, offsetY + 90, 0);

			int ydisdance = 20;
			int ystar = offsetY + 110;
			int xstar = ofx + 20;

			// Non-equipment items and equipment of type 19..27 show a plain description
			if (infoBag.gradeIType != 0
					|| (infoBag.gradeIIType > 18 && infoBag.gradeIIType < 28)) {
				drawStringRowsAutoFlip(g, offsetX + ofx + 30, offsetY + 150,
						650, 200, 0xffffff);
			} else {
				g.setColor(0xffffff);
				for (int i = 0; i < 3; i++) {
					for (int i2 = 0; i2 < 3; i2++) {
						if (i == 2 && i2 == 0) {
							// The first entry of the third group is drawn in the highlight colour
							// and the rest in white.
							g.setColor(0xfd701b);
						} else {
							g.setColor(0xffffff);
						}
						g.drawString(equipInfo[i][i2], offsetX + 40, ystar, 0);
						// Empty entries do not advance the y position, so blank stat lines leave
						// no gaps.
						if (!equipInfo[i][i2].equals("")) {
							ystar += ydisdance;
						}
					}
				}
				g.drawString(baoshi, offsetX + 40, ystar, 0);

				ystar += ydisdance;
				// The three gem attribute lines always take three rows below the gem line, even
				// when they are empty.
				for (int i = 0; i < 3; i++) {
					g.drawString(baoshishuxing[i], offsetX + 40, ystar + i
							* ydisdance, 0);
				}
			}
		}
	}

	public void drawBagInfo2(Graphics g, int offsetX, int offsetY) {

		int ofx = 20;
		
		// The full-screen clip is restored first so that a clip left by earlier list drawing
		// cannot cut off this panel.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.drawItem(g, offsetX + 5, offsetY + 5, infoBag);
		g.setFont(L9GameUtil.fontSmall);
		g.setColor(0xffffff);
		g.setColor(equipColor);
		g.drawString(equipName, offsetX + ofx + 50, offsetY + 5, 0);
		g.drawString(equiphole, offsetX + ofx + 50, offsetY + 25, 0);

		g.setColor(0xfd701b);
		g.drawString(equipBangding, offsetX + ofx + 50, offsetY + 45, 0);
		// infoBag must be non-null here because, unlike drawBagInfo, this method does not check
		// it.
		if (infoBag.gradeIType == 0) {
			if (infoBag.gradeIIType == 20) {
				g.setColor(getEquipColorforSl(infoBag.quality));
				g.drawString(bag_pinzhi[infoBag.quality - 1], offsetX + ofx
						+ 150, offsetY + 45, 0);
			} else {
				g.setColor(getEquipColor(infoBag.quality));
				g.drawString(bag_pinzhi[infoBag.quality], offsetX + ofx + 150,
						offsetY + 45, 0);
			}
		}
		g.setColor(0xffffff);

		g.drawString(equipPos, offsetX + ofx, offsetY + 70, 0);
		g.drawString(equipZy, offsetX + ofx + 120, offsetY + 70, 0);
		g.drawString(equipXz, offsetX + ofx, offsetY + 90, 0);
		g.drawString("售价:", offsetX + ofx + 120, offsetY + 90, 0);

		int ydisdance = 20;
		int ystar = offsetY + 110;
		int xstar = ofx + 20;

		g.setColor(0xffffff);
		for (int i = 0; i < 3; i++) {
			for (int i2 = 0; i2 < 3; i2++) {
				if (i == 2 && i2 == 0) {
					g.setColor(0xfd701b);
				} else {
					g.setColor(0xffffff);
				}
				g.drawString(equipInfo[i][i2], offsetX + 40, ystar, 0);
				if (!equipInfo[i][i2].equals("")) {
					ystar += ydisdance;
				}
			}
		}
		g.drawString(baoshi, offsetX + 40, ystar, 0);

		ystar += ydisdance;
		for (int i = 0; i < 3; i++) {
			g.drawString(baoshishuxing[i], offsetX + 40, ystar + i * ydisdance,
					0);
		}

	}

	
}
