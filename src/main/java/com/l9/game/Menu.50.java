package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static Image jimaibg;
	public static Image[] menuImg = new Image[250];
	public static byte m_nDialogType;
	public static byte m_nDialogState;
	public static int m_nDialogTick;
	public static byte m_nDialogStateTemp;
	public static String[] dialog_content;
	public static String[] dialog_ask;
	public static boolean m_isDialogShow;
	public static short DIALOG_MAXHEIGHT;
	public static short m_nDialogWidth;
	public static int m_nDialogTempSelect;
	public static int m_nDialogReturnSelect;
	public static String m_nDialogItemName;
	public static short m_nDialogItemImageId;
	public static short m_nDialogItemLimitNum;
	public static byte m_nDialogItemMoneyType;
	public static int m_nDialogItemPriceEach;
	public static int m_nDialogItemQuality;
	public static Bag selectNumBag;
	public static int BUTTON_TYPE_THREE;
	public static int guoDaoState;
	public mImage menu512_17Image;
	public mImage menu512Image;
	public mImage menu512_15Image;

	/**
	 * Draws the modal dialog for the current frame. State 0 draws nothing; states 1 and 4 draw
	 * only a growing or shrinking bar; states 2 and 3 draw the full frame, text and buttons. The
	 * height h is computed first so the frame can be centred vertically before any content is laid
	 * out.
	 */
	public void drawDialog(Graphics g) {

		// The pointer-response flag is switched on at the start and off again at the end of this
		// block while m_isDialogShow is set, so taps are accepted only during the dialog's own
		// drawing. While the guide is showing it is not switched on here.
		if (m_nDialogState != 0) {
			if (m_isDialogShow) {
				if (!GameManager.showGuide) {
					L9Device.setCanResponsePointerPress(true);
				}
			}
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			// Open and close animation. With offset = half the width, state 1 draws tick * offset
			// pixels and state 4 draws (2 - tick) * offset. For a width of 300, ticks 0, 1 and 2
			// give 0, 150 and 300 while opening and 300, 150 and 0 while closing, so the tick is
			// expected to stay in 0..2.
			if (((m_nDialogState == 1) || (m_nDialogState == 4))) {
				int offset = m_nDialogWidth / 2;
				int h = 20;
				int w = m_nDialogTick * offset;
				if (m_nDialogState == 4) {
					w = (2 - m_nDialogTick) * offset;
				}
				int x = (L9Consts.SCREEN_WIDTH - w) >> 1;
				int y = (L9Consts.SCREEN_HEIGHT - h) >> 1;
				g.setColor(0xAA000000);
				g.fillRect(x, y, w, h);
			} else if (((m_nDialogState == 2) || (m_nDialogState == 3))) {
				int h = 10;
				if (((m_nDialogType == 0) || (m_nDialogType == 1) || (m_nDialogType == 10))) {
					if (dialog_content != null) {
						// Number of whole text lines that fit in DIALOG_MAXHEIGHT. Longer content
						// gets a fixed-height frame and is drawn by the scroll frame further down,
						// so it does not grow the dialog.
						int m_nScrollMaxLine = DIALOG_MAXHEIGHT / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
						if (dialog_content.length > m_nScrollMaxLine) {
							int i = L9GameUtil.FONT_VERTICAL_INTERVAL + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) * m_nScrollMaxLine;
							h += L9GameUtil.FONT_VERTICAL_INTERVAL + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) * m_nScrollMaxLine;
						} else {
							h += L9GameUtil.FONT_VERTICAL_INTERVAL + 25 + dialog_content.length * (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
						}
					}
					// Types 1 and 10 reserve space for the ask lines plus two extra rows. The ask
					// array may be null, which counts as zero lines.
					if (((m_nDialogType == 1) || (m_nDialogType == 10))) {
						int i = (dialog_ask != null) ? dialog_ask.length : 0;
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + (i + 2) * (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
					}
					if (dialog_content != null) {
						if (((m_nDialogType == 1) || (m_nDialogType == 10))) {
							h += L9GameUtil.FONT_VERTICAL_INTERVAL;
						}
					}

				} else if (m_nDialogType == 2) {
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + 30;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					if (dialog_ask != null) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + (dialog_ask.length + 2) * (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
					}
				} else if (m_nDialogType == 3) {
					if (dialog_content != null) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + dialog_content.length * (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) + 180;
					}
				} else if (((m_nDialogType == 4) || (m_nDialogType == 5) || (m_nDialogType == 7) || (m_nDialogType == 11))) {
					// For types other than 11, the assignment below discards the first 50 added
					// here and restarts h from a fixed base. Only type 11 keeps that 50.
					h += 50;
					if (m_nDialogType != 11) {
						h = L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT + 60;
						h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					// Type 7 has no unit-price row and no total row. This and the later check must
					// stay in step with the matching rows drawn in the content section.
					if (m_nDialogType != 7) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					if (m_nDialogType != 7) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					h += 50;
				} else if (m_nDialogType == 9) {
					h = h + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					h = h + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
					h = h + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h = h + L9GameUtil.FONT_VERTICAL_INTERVAL + 80;

				} else if (m_nDialogType == 8) {
					h = h + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + 150;
				}

				// The height code above and the content drawing below add up the same rows. A row
				// added in one place and not the other will overflow the frame or leave a gap.
				int w = m_nDialogWidth;
				int x = (L9Consts.SCREEN_WIDTH - w) >> 1;
				int y = (L9Consts.SCREEN_HEIGHT - h) >> 1;
				g.setColor(0xAA000000);
				g.fillRect(x, y, w, h);
				int bclose = 0;
				try {
					// The frame atlas is loaded lazily on first use. A load failure is swallowed,
					// leaving the field null for the frame call that follows.
					if (menu512_17Image == null) {
						menu512_17Image = new mImage(Image.createImage("menu/newui/512_17.png"), "/menu/newui/512_17.json");
					}
				} catch (Exception e) {
				}
				drawHorizonDialog(g, menu512_17Image, "ck_bian1.png", w, menu512_17Image, "ck_bian2_1.png", h, menu512_17Image, "ck_shanghb.png", x, y);
				// Types 0, 3 and 9 draw their own controls, or have none, in the else branch.
				// Every other type gets a confirm/cancel pair along the bottom edge.
				if (!((m_nDialogType == 3) || (m_nDialogType == 0) || (m_nDialogType == 9))) {
					if (m_nDialogType == 10) {

						bclose = drawJnmoButton(g, menuImg[68], "前往充值", x + menuImg[68].getWidth() / 6, (y + h) - 5 - menuImg[68].getHeight(), true, BUTTON_TYPE_THREE);
						if (bclose == 1) {
							// Accepting "前往充值" forces the selection to 0 before the simulated
							// confirm key, so the handler sees the first option.
							m_nDialogTempSelect = 0;
							GameManager.key_simulate_g_press(65536);
						}

						bclose = drawJnmoButton(g, menuImg[68], "取消", x + (w / 2) + menuImg[68].getWidth() / 6, (y + h) - 5 - menuImg[68].getHeight(), true, BUTTON_TYPE_THREE);
						if (bclose == 1) {
							GameManager.key_simulate_g_press(131072);
						}
						// Guide type 17 moves forward one step on every frame this dialog draws,
						// not only on a tap. When the last step is reached, the guide is turned
						// off and reported.
						if (GameManager.showGuide && GameManager.missionYinDao.type == 17) {
							if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
								GameManager.missionYinDao.guideIndex++;
							} else {
								System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
								GameManager.showGuide = false;
								GameManager.sendMsgforGuide();
							}
						}

					} else {
						bclose = drawJnmoButton(g, GameManager.tuichuxxImage, "确认", x + 10, (y + h) - 5 - GameManager.tuichuxxImage.getHeight() - 10, true, 2);
						if (bclose == 1) {
							if (m_nDialogType == 1) {
								m_nDialogTempSelect = 0;
							}
							GameManager.key_simulate_g_press(65536);

							// Guide type 6 moves forward only when a type-1 dialog is confirmed.
							if (m_nDialogType == 1 && GameManager.showGuide && GameManager.missionYinDao.type == 6) {
								if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
									GameManager.missionYinDao.guideIndex++;
								} else {
									System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type + "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
									GameManager.showGuide = false;
									GameManager.sendMsgforGuide();
								}
							}
						}
						if (true == GameManager.MM_Editon) {
							bclose = drawJnmoButton(g, GameManager.tuichuxxImage, "退出", x + w - 10 - GameManager.tuichuxxImage.getWidth() / 2, (y + h) - 5 - GameManager.tuichuxxImage.getHeight() - 10, true, 2);
						} else {
							bclose = drawJnmoButton(g, GameManager.tuichuxxImage, "取消", x + w - 10 - GameManager.tuichuxxImage.getWidth() / 2, (y + h) - 5 - GameManager.tuichuxxImage.getHeight() - 10, true, 2);
						}
						if (bclose == 1) {
							GameManager.key_simulate_g_press(131072);
						}
					}
				} else {
					if (m_nDialogType == 9) {
						drawHorizonBar_bobo1(g, jimaibg, x, y);
						// Auction dialog. Each button's label is a one-fifth-high slice of the
						// pmh_pmhzi strip: the left button uses the slice starting at 4/5 of its
						// height, and the right button the slice starting at 3/5. Each slice is
						// centred inside the left half of its button.
						int ok = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 60, y + 162, true, 2);
						
						menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight() * 4 / 5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5, 0, x + 60 + ((menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_pmhzi.png").getWidth()) >> 1), y + 162 + ((menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5) >> 1), 0);
	
						// Confirming goes straight to the closing state 3 and stores the selection
						// as the result.
						if (ok == 1) {
							m_nDialogState = 3;
							m_nDialogTick = 0;
							System.out.println("对话框所选的值=" + m_nDialogTempSelect);
							m_nDialogReturnSelect = m_nDialogTempSelect;
						}
						
						
						ok = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 60 + 20 + 195, y + 162, true, 2);
						
						menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight() * 3 / 5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5, 0, x + 60 + 20 + 195 + ((menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_pmhzi.png").getWidth()) >> 1), y + 162 + ((menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5) >> 1), 0);

						// When guoDaoState is 1, cancel clears it and switches the in-game menu
						// instead of closing. Otherwise the dialog moves to state 4 and returns
						// -1.
						if (ok == 1) {
							if (guoDaoState == 1) {
								guoDaoState = 0;
								changeInGameMenuState(8);
							} else {
								m_nDialogState = 4;
								m_nDialogTick = 0;
								m_nDialogReturnSelect = -1;
							}
						}
					} else {
						// For types 0 and 3, a tap anywhere on the screen acts as the cancel key.
						if (GameManager.is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
							GameManager.key_simulate_g_press(131072);
						}
					}
				}
				// Content is drawn only once the open animation has ticked, or while closing. This
				// keeps text off the frame during the first frame of state 2.
				if ((m_nDialogTick > 0) || (m_nDialogState == 3)) {
					if (((m_nDialogType == 0) || (m_nDialogType == 1) || (m_nDialogType == 10))) {
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + 25;
						if (dialog_content != null) {
							int m_nScrollMaxLine = DIALOG_MAXHEIGHT / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
							if (dialog_content.length > m_nScrollMaxLine) {
								GameManager.drawScrollStringFrame(g, x, y, w, h - (L9GameUtil.FONT_VERTICAL_INTERVAL + 5));
							} else {
								if (((m_nDialogType == 1) || (m_nDialogType == 10))) {
									for (int i = 0; i < dialog_content.length; i++) {
										drawDialogMenuString(g, dialog_content[i], x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
										y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
									}
								} else {
									// A single line is centred. Several lines are left-aligned
									// half a character width in from the frame edge.
									if (dialog_content.length == 1) {
										drawDialogMenuString(g, dialog_content[0], x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
										y += (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
									} else {
										for (int i = 0; i < dialog_content.length; i++) {
											drawDialogMenuString(g, dialog_content[i], x + (L9GameUtil.FONT_WIDTH >> 1), y, Graphics.TOP | Graphics.LEFT, false);
											y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
										}
									}
								}
							}
						}


						if ((dialog_content != null)) {
							if (((m_nDialogType == 1) || (m_nDialogType == 10))) {
								drawRowLine(g, x + 10, y - 1, w - 20);
								y += L9GameUtil.FONT_VERTICAL_INTERVAL;
							}
						}
					} else if (m_nDialogType == 3) {
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + 60;
						if (dialog_content != null) {
							for (int i = 0; i < dialog_content.length; i++) {
								g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
								// Type 3 is a list of buttons. During closing, the chosen entry is
								// drawn as bare text without its button, while the others keep
								// their buttons. A press stores the index and simulates the select
								// key.
								if (m_nDialogState == 3 && m_nDialogTempSelect == i) {
									drawDialogMenuString(g, dialog_content[i], x + (w >> 1), y - 4 + ((menuImg[68].getHeight() - L9GameUtil.FONT_HEIGHT) >> 1), Graphics.HCENTER | Graphics.TOP, false);
								} else {
									GameManager.drawClipImage(g, menuImg[68], x + ((w - (menuImg[68].getWidth() / 3)) >> 1), y, menuImg[68].getWidth() / 3, 0, menuImg[68].getWidth() / 3, menuImg[68].getHeight());
									drawDialogMenuString(g, dialog_content[i], x + (w >> 1), y - 4 + ((menuImg[68].getHeight() - L9GameUtil.FONT_HEIGHT) >> 1), Graphics.HCENTER | Graphics.TOP, false);
									if (GameManager.is_pointerPressed(w / 4 + x, y, w / 2, L9GameUtil.FONT_HEIGHT)) {
										m_nDialogTempSelect = (byte) i;
										GameManager.key_simulate_g_press(1048576);
									}
								}
								y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT + 20;
							}
						}
					} else if (((m_nDialogType == 4) || (m_nDialogType == 5) || (m_nDialogType == 6) || (m_nDialogType == 7) || (m_nDialogType == 11))) {
						y += 5;
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + 5;
						drawItemFrame(g, menuImg[61], x + 5 + L9GameUtil.FONT_VERTICAL_INTERVAL, ((L9GameUtil.FONT_HEIGHT - 16) >> 1) + (y - 6), menuImg[61].getHeight(), menuImg[61].getHeight(),
								false, true);
						// Bag items of grade 0/20 use their own drawing routine. Type 11 always
						// uses the generic item icon.
						if (m_nDialogType != 11 && selectNumBag.gradeIType == 0 && selectNumBag.gradeIIType == 20) {
							selectNumBag.drawItemforSl(g, x + 5 + L9GameUtil.FONT_VERTICAL_INTERVAL + 7, ((L9GameUtil.FONT_HEIGHT - 16) >> 1) + (y - 6) + 7);
						} else {
							GameManager.drawItem(g, x + 5 + L9GameUtil.FONT_VERTICAL_INTERVAL, ((L9GameUtil.FONT_HEIGHT - 16) >> 1) + (y - 6), m_nDialogItemImageId, 0, m_nDialogItemQuality);
						}
						drawDialogMenuString(g, m_nDialogItemName, x + 10 + L9GameUtil.FONT_VERTICAL_INTERVAL + 14 + 2 + 40, y + 5, Graphics.LEFT | Graphics.TOP, false);
						y = (y + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT)) + 40;
						y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						if (m_nDialogType != 7 && m_nDialogType != 11) {
							g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
							drawDialogMenuString(g, Consts.STRING_SHOP_TIP[2], x + 5 + L9GameUtil.FONT_VERTICAL_INTERVAL, y, Graphics.LEFT | Graphics.TOP, false);
							GameManager.drawNumber(g, x + w - 10 - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType]) - 3, y + (L9GameUtil.FONT_HEIGHT >> 1) - 5,
									String.valueOf(m_nDialogItemPriceEach), -1, 0);
							drawDialogMenuString(g, Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType], x + w - 10 - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType]), y,
									Graphics.LEFT | Graphics.TOP, false);
							y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
							y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						}
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						// This line reads dialog_content[0] without a null check, so these types
						// require at least one content line.
						drawDialogMenuString(g, dialog_content[0], x + w / 2 - 65 + L9GameUtil.FONT_VERTICAL_INTERVAL, y, Graphics.LEFT | Graphics.TOP, false);
						int maxSize = m_nDialogItemLimitNum;
						GameManager.drawNumber(g, x + w - 75, y + (L9GameUtil.FONT_HEIGHT >> 1) - 5, String.valueOf(m_nDialogTempSelect) + "/" + maxSize, -1, 0);
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						if (m_nDialogState != 3) {
							int closestate = drawJnmoButton(g, menuImg[79], null, x + 40, (y - 5) + (L9GameUtil.FONT_HEIGHT >> 1) - 3 - 7, true, BUTTON_TYPE_THREE);
							if (closestate == 1) {
								GameManager.key_simulate_g_press(2);
							} else if ((closestate == 2) && (GameManager.m_nMainTick % 2 == 0)) {
								m_nDialogTempSelect--;
								if (m_nDialogTempSelect < 1) {
									m_nDialogTempSelect = 1;
								}
							}

							closestate = drawJnmoButton(g, menuImg[59], null, (x + w - (menuImg[59].getWidth() / 3) - 40), (y - 5) + (L9GameUtil.FONT_HEIGHT >> 1) - 3 - 7, true, BUTTON_TYPE_THREE);
							if (closestate == 1) {
								GameManager.key_simulate_g_press(1);
							} else if ((closestate == 2) && (GameManager.m_nMainTick % 2 == 0)) {
								m_nDialogTempSelect++;
								if (m_nDialogTempSelect > m_nDialogItemLimitNum) {
									m_nDialogTempSelect = (byte) m_nDialogItemLimitNum;
								}
							}
						}
						y += (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
						y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						if (m_nDialogType != 7 && m_nDialogType != 11) {
							g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
							drawDialogMenuString(g, Consts.STRING_SHOP_TIP[3], x + 5 + L9GameUtil.FONT_VERTICAL_INTERVAL, y, Graphics.LEFT | Graphics.TOP, false);
							// The total is count times unit price as int. For example, 12 items at
							// 250 each show 3000.
							GameManager.drawNumber(g, x + w - 10 - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType]) - 3, y + (L9GameUtil.FONT_HEIGHT >> 1) - 5,
									String.valueOf(m_nDialogTempSelect * m_nDialogItemPriceEach), -1, 0);
							drawDialogMenuString(g, Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType], x + w - 10 - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[m_nDialogItemMoneyType]), y,
									Graphics.LEFT | Graphics.TOP, false);
						}
					} else if (m_nDialogType == 8) {

						y += L9GameUtil.FONT_VERTICAL_INTERVAL + 5;
						if (dialog_content != null) {
							for (int i = 0; i < dialog_content.length; i++) {
								g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
								drawDialogMenuString(g, dialog_content[i], x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
								y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
							}
							drawRowLine(g, x + 10, y - 1, w - 40);
							y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						}

						y += 25;
						int tmpX;
						// Five tool slots 70 pixels wide, with the spare width split into six
						// equal gaps. For w = 470, offset = 20, and the slots start at x+25,
						// x+115, x+205, and so on. A width under 350 makes the gaps negative and
						// the slots overlap.
						int offset = ((w - 350) / 6);
						for (int i = 0; i < 5; i++) {
							tmpX = x + offset + (offset + 70) * i + 5;
							if (m_nDialogState != 3) {
								drawItemFrame_tool(g, tmpX, y, m_nDialogTempSelect == i, true);
							} else {
								if (m_nDialogTempSelect == i) {
									// The selected slot blinks on odd ticks while closing, and the
									// other slots are hidden.
									drawItemFrame_tool(g, tmpX, y, ((m_nDialogTick & 1) == 1) ? true : false, true);
								}
							}
							if (GameManager.is_pointerReleased(tmpX, y, 70, 70)) {
								m_nDialogTempSelect = i;
								System.out.println("选择了" + m_nDialogTempSelect);
							}
							GameManager.drawHandyTool(g, tmpX, y, i);
						}
					} else if (m_nDialogType == 9) {
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + 5;
						GameManager.drawItem(g, x + 65 + L9GameUtil.FONT_VERTICAL_INTERVAL, y + 30 + ((L9GameUtil.FONT_HEIGHT - 14) >> 1), m_nDialogItemImageId, 0, m_nDialogItemQuality);
						menu512_15Image.drawImage(g, "pmh_mingzidi.png", x + 160, y + 50, 0);
						drawDialogMenuString(g, m_nDialogItemName, x + 65 + 40 + L9GameUtil.FONT_VERTICAL_INTERVAL + 14 + 2 + 50, y + 52, Graphics.LEFT | Graphics.TOP, false);
						
						menu512_15Image.drawImage(g, "pmh_jiagedi.png", x + 160, y + 110, 0);
						// Tapping the price box opens price entry. m_nDialogStateTemp is set to 1
						// and the keys are reset so the same tap is not handled twice.
						if (GameManager.is_pointerPressAndReleased(x + 160, y + 110, 160, 35)) {
							GameManager.key_simulate_g_press(1048576);
							m_nDialogStateTemp = 1;
							GameManager.resetKeys();
						}
						drawDialogMenuString(g, "拍卖价格", x + 65 + L9GameUtil.FONT_VERTICAL_INTERVAL, y + 51 + 60, Graphics.LEFT | Graphics.TOP, false);
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						GameManager.drawNumber(g, x + w - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[1]) - 3, y + (L9GameUtil.FONT_HEIGHT >> 1) - 6 + 80,
								String.valueOf(m_nDialogTempSelect), 0, 0);
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						int i = x + w - 10 - String.valueOf(m_nDialogTempSelect).length() * 8 - L9GameUtil.font1.stringWidth(Consts.STRING_MONEY_TYPE[1]);
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
						y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					}
					if ((dialog_ask != null) || (m_nDialogType == 1) || (m_nDialogType == 10)) {
						if (dialog_ask != null) {
							for (int i = 0; i < dialog_ask.length; i++) {
								if (m_nDialogType == 10) {
									drawDialogMenuString(g, dialog_ask[i], (w >> 1) + x + 10, y + 15, Graphics.HCENTER | Graphics.TOP, false);
									y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
								} else if (m_nDialogType == 1) {
									g.setFont(L9GameUtil.font1);
									drawDialogMenuString(g, dialog_ask[i], x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
									y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
								}
							}
						}
						// The yes/no pair is drawn only for types other than 1 and 10. A first tap
						// on an option selects it, and a second tap on the option already selected
						// confirms it.
						if (m_nDialogType != 1 && m_nDialogType != 10) {
							// yes/no choice; the confirmed option blinks while the dialog closes
							if (m_nDialogState == 3 && m_nDialogTempSelect == 0) {
								if ((m_nDialogTick & 1) == 1) {
									drawDialogMenuString(g, "是", x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
								}
							} else {
								drawDialogMenuString(g, "是", x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
								if (GameManager.is_pointerPressed(x, y, w, L9GameUtil.FONT_HEIGHT)) {
									if (m_nDialogTempSelect != 0) {
										m_nDialogTempSelect = 0;
									} else {
										GameManager.key_simulate_g_press(1048576);
									}
								}
							}
							y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
							if (m_nDialogState == 3 && m_nDialogTempSelect == 1) {
								if ((m_nDialogTick & 1) == 1) {
									drawDialogMenuString(g, "否", x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
								}
							} else {
								drawDialogMenuString(g, "否", x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP, false);
								if (GameManager.is_pointerPressed(x, y, w, L9GameUtil.FONT_HEIGHT)) {
									if (m_nDialogTempSelect != 1) {
										m_nDialogTempSelect = 1;
									} else {
										GameManager.key_simulate_g_press(1048576);
									}
								}
							}
							// Moves the pointer hand to the row of the current choice. The hand
							// sits half a line below the "否" row for 1, or one row higher for 0.
							y += L9GameUtil.FONT_HEIGHT >> 1;
							if (m_nDialogTempSelect == 0) {
								y -= L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
							}
							if (m_nDialogState != 3) {
								drawHand(g, (w >> 1) + x - L9GameUtil.FONT_WIDTH - 16, y, true);
							}
						}
					}
				}
			}
			if (m_isDialogShow) {
				L9Device.setCanResponsePointerPress(false);
			}
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		}
	}

}
