/*
 * Runs an on-screen dialog as a small state machine: it picks a layout from a request kind, draws
 * it each frame and turns the player's choice into a network reply. initDialog maps the
 * SYSTEMDIALOG_* kind to a DIALOG_TYPE_* layout, wraps the text and enters the opening state.
 * updateDialog is called once per frame; it advances the tick, reads keys and steps through
 * OPENNING, SHOW, an optional SELECTED, CLOSING and NONE, then calls doSystemDialogSelect and
 * disposeDialog. paintDialog draws the growing or shrinking frame, the body and touch buttons,
 * some of which send a message and dispose at once, skipping doSystemDialogSelect. The
 * scroll-text, tips-icon, width and timing fields are static, so all instances share them.
 */
package com.l9.game;

import com.l9.core.L9Animation;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SystemDialog {
	/**
	 * True from initDialog until disposeDialog; the constructor also starts it false.
	 */
	public boolean used = false;
	/**
	 * Life-cycle values kept in m_nDialogState. updateDialog only moves forward through them, and
	 * paintDialog chooses what to draw from them.
	 */
	public static final byte DIALOG_STATE_NONE = 0;
	public static final byte DIALOG_STATE_OPENNING = 1;
	public static final byte DIALOG_STATE_SHOW = 2;
	public static final byte DIALOG_STATE_SELECTED = 3;
	public static final byte DIALOG_STATE_CLOSING = 4;

	/**
	 * Layout and behaviour values kept in m_nDialogType; no value 2 is defined. They are a
	 * separate set from the SYSTEMDIALOG_* kinds below, even where the numbers match
	 * (DIALOG_TYPE_SELECT and SYSTEMDIALOG_TYPE_USERPROPERTY are both 3).
	 */
	public static final byte DIALOG_TYPE_INFO = 0;// 信息
	public static final byte DIALOG_TYPE_YESNO = 1;// 确定取消
	public static final byte DIALOG_TYPE_SELECT = 3;
	public static final byte DIALOG_TYPE_USERPROPERTY = 4;// 用户属性
	public static final byte DIALOG_TYPE_PK = 5;
	public static final byte DIALOG_TYPE_TIPS = 6;
	public static final byte DIALOG_TYPE_TASKBAG = 7;//任务包裹
	/**
	 * Width used to wrap the content text; the drawn width comes from m_nDialogWidth instead.
	 */
	public static final short DIALOG_WIDTH = 312;
	
	/**
	 * -1 means no item icon. Any other value makes INFO, YESNO and TIPS dialogs reserve an icon
	 * row (60 plus one font height) and push the text down by 20. Only disposeDialog resets it;
	 * Tipsquality and tipsName keep their values.
	 */
	public static int tipsIcon = -1;//icon
	public static int Tipsquality = -1;//品质
	public static StringBuffer tipsName = new StringBuffer();//物品名称
	
	/**
	 * Static drawn width. paintDialog sets it to 312 for USERPROPERTY and 340 for TASKBAG, and
	 * every other type uses whatever value it holds. After a TASKBAG dialog, later dialogs are
	 * therefore 340 wide until a USERPROPERTY dialog writes 312 again.
	 */
	public static short m_nDialogWidth = 312;
	/**
	 * Cap on content height. It feeds the line limit (DIALOG_MAXHEIGHT - (FONT_HEIGHT + 2 *
	 * interval)) / (FONT_HEIGHT + interval), which is repeated in several methods and decides when
	 * text switches to scrolling.
	 */
	public static final short DIALOG_MAXHEIGHT = (short) (Consts.SCREEN_HEIGHT - 60);// 对话框内容的最大高度
	/**
	 * Main tick recorded when a PK dialog opens; both the 120-tick timeout and the progress bar
	 * measure from it. subStatus is set to 1 for the user property view.
	 */
	public static int viewTime = 0;
	public static int subStatus = 0;

	public String title;
	public String[] dialog_content = null;
	public byte m_nDialogType = DIALOG_TYPE_INFO;
	public byte m_nDialogState = DIALOG_STATE_NONE;
	public int m_nDialogTick = 0;
	/**
	 * Highlighted choice. For YESNO and PK, 0 is the first option and 1 the second; for SELECT it
	 * is the row index; for USERPROPERTY it is the BODY_EQUIP slot index.
	 */
	public byte m_nDialogTempSelect = 0;
	/**
	 * Stays -1 until a choice is confirmed. It then holds the confirmed m_nDialogTempSelect, or -1
	 * again on cancel, and doSystemDialogSelect reads it.
	 */
	public int m_nDialogReturnSelect = -1;
	/**
	 * Written as the int user id at the front of every reply message this class sends.
	 */
	public int param = -1;
	/**
	 * SYSTEMDIALOG_* kind passed to initDialog. It chooses the message doSystemDialogSelect sends
	 * and the left action button of a YESNO dialog.
	 */
	public byte systemDialogType = 0;

	int[][] martix = { { 9, 10, 11, 12 }, { 5, 6, 7, 8 } };

	/** 信息 */
	public static final byte SYSTEMDIALOG_TYPE_INFO = 0;
	/** 交易 */
	public static final byte SYSTEMDIALOG_TYPE_BUSINESSASK = 2;
	/** 组队 */
	public static final byte SYSTEMDIALOG_TYPE_TEAMASK = 1;
	/** 查看其他人的属性 */
	public static final byte SYSTEMDIALOG_TYPE_USERPROPERTY = 3;
	/** 家族 */
	public static final byte SYSTEMDIALOG_TYPE_FAMILYASK = 4;
	/**
	 * PK, TIPS and TASKBAG kinds map to the DIALOG_TYPE values with the same numbers. Kinds 1, 2,
	 * 4 and 8 to 11 all become YESNO, and 8 to 11 differ only in their left button.
	 */
	public static final byte SYSTEMDIALOG_TYPE_PK = 5;
	public static final byte SYSTEMDIALOG_TYPE_TIPS = 6;
	public static final byte SYSTEMDIALOG__TYPE_TASKBAG = 7;
	/** 钻石不足 */
	public static final byte SYSTEMDIALOG_TYPE_ZUANSHIBUZU = 8;
	/** V值不足 */
	public static final byte SYSTEMDIALOG_TYPE_VIPBUZU = 9;
	/** 商城 */
	public static final byte SYSTEMDIALOG_TYPE_QWSC = 10;
	/** 购买 */
	public static final byte SYSTEMDIALOG_TYPE_GMTL = 11;

	/** 平时在其他界面添加进来的对话框 */
	public SystemDialog() {
		// Leaves the state at NONE. Nothing advances or shows until initDialog runs.
		used = false;
		title = null;
		dialog_content = null;
		param = -1;
	}

	/**
	 * Clears this instance and the static tipsIcon, and sets the state to NONE last, so any later
	 * step of updateDialog or paintDialog in the same frame has nothing to do. Scroll text,
	 * tipsName, Tipsquality and viewTime are not reset.
	 */
	public void disposeDialog() {
		used = false;
		title = null;
		dialog_content = null;
		param = -1;
		tipsIcon = -1;
		user = null;
		// Empties every equipment slot, so a later property view shows only the items its caller
		// puts in again.
		for(int i = 0 ; i< BODY_EQUIP.length;i++){
			BODY_EQUIP[i] = null;
		}

		// bTips is cleared only by the TIPS dialog that set it in initDialog. The USERPROPERTY
		// back button stays inactive while it is true.
		if (m_nDialogType == DIALOG_TYPE_TIPS) {
			GameManager.bTips = false;
		}
		m_nDialogState = DIALOG_STATE_NONE;
	}

	/**
	 * type is a SYSTEMDIALOG_* kind and param the user id for replies. The method resets the
	 * selection, tick and result, and starts OPENNING. Calling it on a dialog still in use
	 * overwrites it without sending that dialog's reply.
	 */
	public void initDialog(int type, String title, String content, int param) {
		systemDialogType = (byte) type;
		this.param = param;
		switch(this.systemDialogType){
		case 0://SYSTEMDIALOG_TYPE_INFO
			this.m_nDialogType = DIALOG_TYPE_INFO;
			break;
		case 1://SYSTEMDIALOG_TYPE_TEAMASK
		case 2://SYSTEMDIALOG_TYPE_BUSINESSASK
		case 4://SYSTEMDIALOG_TYPE_FAMILYASK
		case 8://SYSTEMDIALOG_TYPE_ZUANSHIBUZU
		case 9://SYSTEMDIALOG_TYPE_VIPBUZU
		case 10://SYSTEMDIALOG_TYPE_QWSC
		case 11://SYSTEMDIALOG_TYPE_GMTL
			this.m_nDialogType = DIALOG_TYPE_YESNO;
			break;
		case 3://SYSTEMDIALOG_TYPE_USERPROPERTY
			this.m_nDialogType = DIALOG_TYPE_USERPROPERTY;
			// Static, so it is shared with any other instance.
			subStatus = 1;
			break;
		case 5://SYSTEMDIALOG_TYPE_PK
			this.m_nDialogType = DIALOG_TYPE_PK;
			// Start time for the PK auto-refuse timeout and its progress bar.
			viewTime = GameManager.m_nMainTick;
			break;
		case 6://SYSTEMDIALOG_TYPE_TIPS
			this.m_nDialogType = DIALOG_TYPE_TIPS;
			GameManager.bTips = true;
			break;
		case 7://SYSTEMDIALOG__TYPE_TASKBAG
			System.out.println("1111111111111111111111111111111111111111");
			this.m_nDialogType = DIALOG_TYPE_TASKBAG;
			break;
		// Any kind not listed, such as 12 or a negative value, becomes a SELECT list in which each
		// wrapped line is one choice row.
		default:
			this.m_nDialogType = DIALOG_TYPE_SELECT;
			break;
		}
		this.title = title;

		// Wraps one font width narrower than the dialog, which leaves room for the half-width left
		// margin used when the lines are drawn.
		dialog_content = L9GameUtil.splitString(content, null, DIALOG_WIDTH-L9GameUtil.FONT_WIDTH);
		this.used = true;
		m_nDialogTempSelect = 0;
		m_nDialogState = DIALOG_STATE_OPENNING;
		m_nDialogTick = 0;
		m_nDialogReturnSelect = -1;
		if (m_nDialogType == DIALOG_TYPE_INFO || m_nDialogType == DIALOG_TYPE_TIPS) {
			// Example: if DIALOG_MAXHEIGHT were 420 with FONT_HEIGHT 20 and interval 4, then (420
			// - 28) / 24 = 16, so content of 17 or more lines is shown through the scroll frame.
			int m_nScrollMaxLine = (DIALOG_MAXHEIGHT - (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_VERTICAL_INTERVAL))/(L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
			if (dialog_content.length > m_nScrollMaxLine) {
				// The scroll frame wraps the raw text again, 4 pixels narrower than
				// dialog_content, so its line count can be higher.
				initScrollStringFrame(content, DIALOG_WIDTH);
			}
		} else if (m_nDialogType == DIALOG_TYPE_USERPROPERTY) {

		} else if (m_nDialogType == DIALOG_TYPE_PK) {
			// PK starts with option 1 highlighted, the same option the timeout forces.
			m_nDialogTempSelect = 1;
		}
	}
	
	public int getDialogState() {
		return m_nDialogState;
	}

	public int getDialogSelect() {
		return m_nDialogReturnSelect;
	}

	/**
	 * Call once per frame. The tick goes up before the state is checked, so opening ends on the
	 * third call (ticks 1, 2, 3), SELECTED on the fifth and CLOSING on the third.
	 */
	public void updateDialog() {
		m_nDialogTick++;
		if (m_nDialogState == DIALOG_STATE_OPENNING) {
			if (m_nDialogTick > 2) {
				m_nDialogState = DIALOG_STATE_SHOW;
				m_nDialogTick = 0;
			}
		} else if (m_nDialogState == DIALOG_STATE_SHOW) {
			if (m_nDialogType == DIALOG_TYPE_YESNO) {
				// Key codes 2 and 1, as read by GameManager, choose the second and first option.
				if (GameManager.is_keyPressed(2)) {
					m_nDialogTempSelect = 1;
				} else if (GameManager.is_keyPressed(1)) {
					m_nDialogTempSelect = 0;
				}
			} else if (m_nDialogType == DIALOG_TYPE_INFO || m_nDialogType == DIALOG_TYPE_TIPS || m_nDialogType == DIALOG_TYPE_TASKBAG) {
				// Scrolling is handled only when the content is longer than the line limit.
				// updateScrollStringFrame relies on flags set by the previous
				// drawScrollStringFrame call.
				int m_nScrollMaxLine = (DIALOG_MAXHEIGHT - (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_VERTICAL_INTERVAL))/(L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
				if (dialog_content.length > m_nScrollMaxLine) {
					updateScrollStringFrame();
				}
			} else if (m_nDialogType == DIALOG_TYPE_SELECT) {
				if (GameManager.is_keyPressed(2)) {
					// The index is clamped to the last row instead of wrapping around.
					m_nDialogTempSelect++;
					if (m_nDialogTempSelect >= dialog_content.length)
						m_nDialogTempSelect = (byte) (dialog_content.length - 1);
				} else if (GameManager.is_keyPressed(1)) {
					m_nDialogTempSelect--;
					if (m_nDialogTempSelect < 0)
						m_nDialogTempSelect = 0;
				}
			} else if (m_nDialogType == DIALOG_TYPE_USERPROPERTY) {
				// OK asks the server about the item in the highlighted slot, but only if that slot
				// holds an item with id >= 0 and the viewed user has uid > 0. The early return
				// means OK never closes this dialog and keys are not reset this frame.
				if (GameManager.is_keyCommandOk()) {
					if(BODY_EQUIP[m_nDialogTempSelect] != null && BODY_EQUIP[m_nDialogTempSelect].id >= 0){
						if(user != null && user.uid > 0){
							ByteBuffer msg = GameManager.createMessage(22);
							// Message 22 is laid out as byte -1, the item id as int, then the
							// owner's uid as int.
							msg.writeByte(-1);	
							msg.writeInt(BODY_EQUIP[m_nDialogTempSelect].id);
							msg.writeInt(user.uid);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							System.out.println("物品详情");
						}
					}
					return;
				}
			} else if (m_nDialogType == DIALOG_TYPE_PK) {
				// PK reads key codes 8 and 4 in place of 2 and 1.
				if (GameManager.is_keyPressed(8)) {
					m_nDialogTempSelect = 1;
				} else if (GameManager.is_keyPressed(4)) {
					m_nDialogTempSelect = 0;
				}

				// Once more than 120 main ticks have passed since viewTime, option 1 is forced and
				// the dialog enters SELECTED. Because this runs after the key handling, it
				// overrides any key choice, and doSystemDialogSelect later sends byte 0.
				if (GameManager.m_nMainTick - viewTime > 120) {
					m_nDialogTempSelect = 1;
					m_nDialogState = DIALOG_STATE_SELECTED;
					m_nDialogTick = 0;
					m_nDialogReturnSelect = m_nDialogTempSelect;
				}

			}

			// Choice types enter SELECTED and store the highlighted option. Display-only types
			// close directly and leave the result at -1.
			if (GameManager.is_keyCommandOk()) {
				if (m_nDialogType != DIALOG_TYPE_INFO && 
						m_nDialogType != DIALOG_TYPE_USERPROPERTY
						&& m_nDialogType != DIALOG_TYPE_TIPS
						&& m_nDialogType != DIALOG_TYPE_TASKBAG) {
					m_nDialogState = DIALOG_STATE_SELECTED;
					m_nDialogTick = 0;
					m_nDialogReturnSelect = m_nDialogTempSelect;
				} else {
					m_nDialogState = DIALOG_STATE_CLOSING;
					m_nDialogTick = 0;
				}
			} else if (GameManager.is_keyCommandCancel()) {
				m_nDialogState = DIALOG_STATE_CLOSING;
				m_nDialogTick = 0;
				m_nDialogReturnSelect = -1;
				System.out.println("关闭");
			}

			// Clears every key, so the screen under the dialog does not also act on this press.
			if (GameManager.is_anyKeyPressed()) {
				GameManager.resetKeys();
			}
		} else if (m_nDialogState == DIALOG_STATE_SELECTED) {
			// The choice stays visible for five frames (in SELECT layout the chosen row blinks)
			// before closing begins.
			if (m_nDialogTick > 4) {
				m_nDialogState = DIALOG_STATE_CLOSING;
				m_nDialogTick = 0;
			}
		} else if (m_nDialogState == DIALOG_STATE_CLOSING) {
			// doSystemDialogSelect must run before disposeDialog, because disposal sets param to
			// -1 and the reply needs the user id.
			if (m_nDialogTick > 2) {
				m_nDialogState = DIALOG_STATE_NONE;
				m_nDialogTick = 0;
				doSystemDialogSelect();
				disposeDialog();
			}
		}
	}

	/**
	 * Draws one frame for the current state. Several touch buttons act from inside this method:
	 * they send messages, inject key codes or dispose the dialog directly.
	 */
	public void paintDialog(Graphics g) {
		// 绘制对话框
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int x = 0, y = 0, w = 0, h = 0;
		if (m_nDialogState == DIALOG_STATE_OPENNING
				|| m_nDialogState == DIALOG_STATE_CLOSING) {
			// Example with width 312: x is 156, so opening draws 156 then 312 wide at ticks 1 and
			// 2, and closing draws 312, 156 and 0 at ticks 0, 1 and 2, always 20 high and centred.
			x = m_nDialogWidth / 2;
			h = 20;
			w = x * m_nDialogTick;
			if (m_nDialogState == DIALOG_STATE_CLOSING) {
				w = x * (2 - m_nDialogTick);
			}
			x = (L9Consts.SCREEN_WIDTH - w) >> 1;
			y = (L9Consts.SCREEN_HEIGHT - h) >> 1;
			if(m_nDialogType != DIALOG_TYPE_USERPROPERTY){
				Menu.drawDialogFrame(g, x, y, w, h, 0);
			}
		} else if (m_nDialogState == DIALOG_STATE_SHOW
				|| m_nDialogState == DIALOG_STATE_SELECTED) {
			// Height is built up row by row, starting from one interval of top padding.
			h = L9GameUtil.FONT_VERTICAL_INTERVAL;
			if (m_nDialogType == DIALOG_TYPE_INFO
					|| m_nDialogType == DIALOG_TYPE_YESNO || m_nDialogType == DIALOG_TYPE_TIPS) {
				if(tipsIcon != -1){
					h+= 60;
					h+=L9GameUtil.FONT_HEIGHT;
				}
				if (title != null) {
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
				}
				// One content row is always counted before the actual lines are added. Example
				// with FONT_HEIGHT 20, interval 4, no icon or title, and two lines: 4 + 24 + 4 +
				// 48 = 80.
				h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;//内容的高度，直接设定一行
				if (dialog_content != null) {
					int m_nScrollMaxLine = (DIALOG_MAXHEIGHT - (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_VERTICAL_INTERVAL))/(L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
					if (dialog_content.length > m_nScrollMaxLine) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT)* m_nScrollMaxLine;
					} else {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL+ dialog_content.length* (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
					}
				}
				// YESNO reserves room for two more rows plus padding for the button line.
				if (m_nDialogType == DIALOG_TYPE_YESNO) {
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) * 2;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
				}
			} else if (m_nDialogType == DIALOG_TYPE_SELECT) {
				if (dialog_content != null) {
					h += L9GameUtil.FONT_VERTICAL_INTERVAL
							+ (dialog_content.length * (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT));
				}
			} else if (m_nDialogType == DIALOG_TYPE_USERPROPERTY) {
				// Fixed sizes for these two types; they also overwrite the shared width.
				h = 390;
				m_nDialogWidth = 312;
			}else if(m_nDialogType == DIALOG_TYPE_TASKBAG){
				h=200;
				m_nDialogWidth = 340;
			}else if (m_nDialogType == DIALOG_TYPE_PK) {
				if (title != null) {
					h += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
					h += L9GameUtil.FONT_VERTICAL_INTERVAL;
				}
				if (dialog_content != null) {
					
					int m_nScrollMaxLine = (DIALOG_MAXHEIGHT - (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_VERTICAL_INTERVAL))/(L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
					if (dialog_content.length > m_nScrollMaxLine) {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT)* m_nScrollMaxLine;
					} else {
						h += L9GameUtil.FONT_VERTICAL_INTERVAL+ dialog_content.length* (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);
					}

				}
				// PK adds one button row plus 6 pixels for the timer bar.
				h = h + (L9GameUtil.FONT_VERTICAL_INTERVAL
						+ (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT) * 1) + 6;

			}
			w = m_nDialogWidth;
			x = (L9Consts.SCREEN_WIDTH - w * 2 - 12) >> 1;
			y = (L9Consts.SCREEN_HEIGHT - h) >> 1;
			if(m_nDialogType != DIALOG_TYPE_USERPROPERTY){
				// Every type except USERPROPERTY is centred on its own width; USERPROPERTY uses
				// fixed screen coordinates later on.
				x = (L9Consts.SCREEN_WIDTH - w) >> 1;
				
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0xAA000000);
				g.fillRect(x, y, w, h);
				try {
					// The frame image is loaded the first time it is needed. If loading throws,
					// the exception is ignored and the field stays null.
					if (Menu.thisobj.menu512_17Image == null) {
						Menu.thisobj.menu512_17Image = new mImage(Image
								.createImage("menu/newui/512_17.png"),
								"/menu/newui/512_17.json");
					}
				} catch (Exception e) {
	
				}
				Menu.drawHorizonDialog(g, Menu.thisobj.menu512_17Image,
						"ck_bian1.png", w, Menu.thisobj.menu512_17Image,
						"ck_bian2_1.png", h, Menu.thisobj.menu512_17Image,
						"ck_shanghb.png", x, y);
				
				// Reward layout: columns of equal width, with experience and gold in the first
				// two. Example: an imgw of 600 with 3 reward items gives 5 columns of 120, and
				// each icon is inset by (120 - 60) >> 1 = 30.
				if(m_nDialogType == DIALOG_TYPE_TASKBAG){
					Menu.drawDialogMenuString(g, "获得奖励", x+5+110, y+12, 0x14, false);
					int tmpX = x;
					int tmpY = y+30;
					
					int JianLiNumber = GameManager.lookNpcMissionBagName.length+ 2;
					int imgw = GameManager.menu.menu512_10Image.getData("fb_huabian.png").getWidth()*2;//画框的宽度
					int JianLiW = imgw/JianLiNumber;//单个方格
					int bw = 60;
					tmpX -=16;
					String s = GameManager.lookNpcMissionExp+"";
					String s1 = GameManager.lookNpcMissionDummy+"";
					L9GameUtil.drawMyString(g, "经验", tmpX +10+ ((JianLiW-bw)>>1), tmpY+100, 0x14, 0, 0xFFFFFF, 0);
					L9GameUtil.drawMyString(g, "金币", tmpX +10+ ((JianLiW-bw)>>1)+JianLiW, tmpY+100, 0x14, 0, 0xFFFFFF, 0);
					Menu menu = GameManager.menu;
					Menu.drawOnePicButton(g, menu.menu512_2Image, "tubiao.png", "", tmpX+((JianLiW-bw)>>1), tmpY+40);
					Menu menuBtn = GameManager.menu;
					Menu.drawOnePicButton(g, menuBtn.menu512_2Image, "tubiao.png", "", tmpX+((JianLiW-bw)>>1)+JianLiW, tmpY+40);
					GameManager.drawItem(g, tmpX+((JianLiW-bw)>>1), tmpY+40, 59, GameManager.lookNpcMissionExp, 1);
					GameManager.drawItem(g, tmpX+((JianLiW-bw)>>1)+JianLiW, tmpY+40, 55, GameManager.lookNpcMissionDummy, 1);
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					for (int i = 0; i < GameManager.lookNpcMissionBagName.length; i++) {
						GameManager.drawItem(g, tmpX + ((JianLiW-bw)>>1)+JianLiW*2+i*JianLiW, tmpY + 40, GameManager.lookNpcMissionBagImageid[i], GameManager.lookNpcMissionBagNum[i], GameManager.lookNpcMissionBagQue[i]);
						g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
						L9GameUtil.drawMyString(g, GameManager.lookNpcMissionBagName[i], tmpX+((JianLiW-bw)>>1)+JianLiW*2+i*JianLiW ,  tmpY+100, 0x14, 0, 0xFFFFFF, 0);
					}
					
				}
				
				// The left button depends on systemDialogType. The right "取消" button is always
				// drawn and injects key code 131072 when clicked.
				if (m_nDialogType == DIALOG_TYPE_YESNO) {
					//充值和取消按钮
					int closeClicked  = 0;
					if(systemDialogType == 8){
						//前往充值
						closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "前往充值",
								x + 30,
								y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
						// Kinds 8 and 9 call gotochongzhi(0) and dispose at once. updateDialog
						// then finds state NONE, so doSystemDialogSelect is never reached for
						// them.
						if(closeClicked == 1){
							if(m_nDialogType == DIALOG_TYPE_YESNO){
								
								Menu.gotochongzhi(0);
								disposeDialog();
								
								m_nDialogTempSelect = 0;
								GameManager.key_simulate_g_press(65536);
							}
						}
					}else if(systemDialogType == 9){
						//成为VIP
						closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "成为VIP",
								x + 30,
								y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
						
						if(closeClicked == 1){
							if(m_nDialogType == DIALOG_TYPE_YESNO){
								
								Menu.gotochongzhi(0);
								disposeDialog();
								
								m_nDialogTempSelect = 0;
								GameManager.key_simulate_g_press(65536);
							}
						}
					}else if(systemDialogType == 10){
						//前往商城
						closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "前往商城",
								x + 30,
								y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
						if(closeClicked == 1){
							if(m_nDialogType == DIALOG_TYPE_YESNO){
								
								Menu.gotochongzhi(1);
								disposeDialog();
								
								m_nDialogTempSelect = 0;
								GameManager.key_simulate_g_press(65536);
							}
						}
					}else if(systemDialogType == 11){
						//购买
						closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "购买",
								x + 30,
								y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
						if(closeClicked == 1){
							
							// Message 208 carries a single byte 0, and the dialog is disposed
							// without waiting for the reply.
							ByteBuffer msg = GameManager.createMessage(208);
							msg.writeByte(0);//数量
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							
							disposeDialog();
							m_nDialogTempSelect = 0;
							GameManager.key_simulate_g_press(65536);
							
						}
					}else{
						 // The plain confirm button resets the selection to 0 and injects key code
						 // 65536. It does not dispose the dialog, so closing is left to
						 // updateDialog.
						 closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "确认",
								x + 10,
								y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
						 if(closeClicked == 1){
							 if(m_nDialogType == DIALOG_TYPE_YESNO){
									m_nDialogTempSelect = 0;
							}
							GameManager.key_simulate_g_press(65536);
						}
					}
					 closeClicked = Menu.drawJnmoButton(g,GameManager.tuichuxxImage, "取消",
								x + w
										- 10
										- Menu.menuImg[68].getWidth()
										/ 3, y + h - 10
										- GameManager.tuichuxxImage.getHeight(),
								true, 2);
					 if(closeClicked == 1){
						 GameManager.key_simulate_g_press(131072);
					 }
				} else if (!GameManager.is_pointerPressAndReleased(x, y, w, h)
						&& GameManager.is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
					disposeDialog();
					GameManager.menu.isSelectWord = false;
				}
			}else{
				// The property view dims the whole screen and offers only a back button at a fixed
				// position.
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0xAA000000);
				g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				int closeUSERPROPERTY = GameManager.menu.menu512_11Image
						.drawJnmoButton(g, "fb_heian.png", "返回", 343, 425,
								true, 3);
				// 按钮
				if (closeUSERPROPERTY == 1) {
					// Back is ignored while bTips is true. Otherwise it disposes the dialog,
					// restores GameManager's input flags and returns, skipping the final setClip.
					if (!GameManager.bTips) {
						disposeDialog();
						GameManager.down = true;
						GameManager.AndroidJoystickShowOrNot = 1;
						GameManager.menu_keyPress = -1;
						return;
					}
				}
			}
			
			// Contents are drawn only from the second frame of SHOW (tick 0 right after the
			// switch) or during SELECTED.
			if (m_nDialogTick > 0 || m_nDialogState == DIALOG_STATE_SELECTED) {
				if (m_nDialogType == DIALOG_TYPE_INFO || m_nDialogType == DIALOG_TYPE_YESNO|| m_nDialogType == DIALOG_TYPE_TIPS) {
					y += L9GameUtil.FONT_VERTICAL_INTERVAL;
					/*需要放入图标*/
					if(tipsIcon != -1){
						Menu.drawItemFrame(g, x + 5, y + 3, false,true);
						GameManager.drawItem(g, x + 5, y + 3, tipsIcon, 0, Tipsquality);
						Menu.drawDialogMenuString(g, tipsName.toString(), x + 5+65, y+12, 0x14, false);
					}
					// TIPS shows tipsName in the icon row in place of a title, and only reserves
					// one font height for it below.
					if (title != null && m_nDialogType != DIALOG_TYPE_TIPS) {
						Menu.drawDialogMenuString(g, title, x + (w >> 1), y + 8,
								17, false);
						y += L9GameUtil.FONT_HEIGHT;
						y+= L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					if(m_nDialogType == DIALOG_TYPE_TIPS){
						y+=L9GameUtil.FONT_HEIGHT;
					}
					y += L9GameUtil.FONT_HEIGHT-5;
					if (dialog_content != null) {					
						int m_nScrollMaxLine = (DIALOG_MAXHEIGHT - (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_VERTICAL_INTERVAL))/(L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL);
						if (dialog_content.length > m_nScrollMaxLine) {
							// The scroll window is always 200 high, whatever h was computed. Text
							// moves down 20 when an icon is shown.
							drawScrollStringFrame(g, x, y+(tipsIcon == -1 ? 0 :20), w, 200);
						} else {
							// A single line is centred with anchor 17 (HCENTER | TOP). Several
							// lines are drawn left-aligned with anchor 20 (LEFT | TOP), half a
							// font width in from the edge.
							if(dialog_content.length == 1){
								Menu.drawDialogMenuString(g, dialog_content[0], x + (w >> 1), y + (tipsIcon == -1 ? 0 :20), 
										17,
										false);
								y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
							}else{										
								for (int i = 0; i < dialog_content.length; i++) {
									Menu.drawDialogMenuString(g, dialog_content[i], x + (L9GameUtil.FONT_WIDTH >> 1), y + (tipsIcon == -1 ? 0 :20), 
											20,
											false);
									 y+=L9GameUtil.FONT_VERTICAL_INTERVAL+ L9GameUtil.FONT_HEIGHT;	
								}
								
							}
							
						}
					}

					if (m_nDialogType == DIALOG_TYPE_YESNO) {
						if ((dialog_content != null) && (title != null)) {
							Menu.drawRowLine(g, x + 10, y - 1, w - 20);
							y += L9GameUtil.FONT_VERTICAL_INTERVAL;
						}
					}
				} else if (m_nDialogType == DIALOG_TYPE_SELECT)
				{
					y += L9GameUtil.FONT_VERTICAL_INTERVAL + 5;
					if (dialog_content != null) {
						for (int i = 0; i < dialog_content.length; i++) {
							g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
									L9Consts.SCREEN_HEIGHT);

							// During SELECTED the chosen row is drawn only on odd ticks, which
							// makes it blink.
							if (m_nDialogState == DIALOG_STATE_SELECTED
									&& m_nDialogTempSelect == i) {
								if ((m_nDialogTick & 1) == 1) {
									Menu.drawDialogMenuString(g,
											dialog_content[i], x + (w >> 1), y,
											17,
											false);
								}
							} else {
								Menu.drawDialogMenuString(g, dialog_content[i],
										x + (w >> 1), y,
										17,
										false);

								if (m_nDialogTempSelect == i)
									Menu.drawHand(g, x + 2, y + 9,
											true);

								// The first tap on a row highlights it; a tap on the row that is
								// already highlighted injects key code 1048576.
								if (GameManager.is_pointerPressed(x, y, w,
										L9GameUtil.FONT_HEIGHT)) {
									if (m_nDialogTempSelect != i)
										m_nDialogTempSelect = (byte) i;
									else
										GameManager
												.key_simulate_g_press(1048576);
								}

							}

							y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						}
					}
				} else if(m_nDialogType == DIALOG_TYPE_PK){
					y += L9GameUtil.FONT_VERTICAL_INTERVAL;
					if(title != null){
						Menu.drawDialogMenuString(g, title, x + (w >> 1), y, 17, false);
						y += L9GameUtil.FONT_HEIGHT;
						Menu.drawRowLine(g, x+10, y-1, w-20);
						y += L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					if (dialog_content != null) {
						if (dialog_content.length == 1) {
							Menu.drawDialogMenuString(
									g,
									dialog_content[0],
									x + (w >> 1),
									y,
									17, false);
							y += L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT;
						} else {
							for (int i = 0; i < dialog_content.length; i++) {
								Menu.drawDialogMenuString(g, dialog_content[i],
										x + (w >> 1), y,
										17, false);
								y += L9GameUtil.FONT_VERTICAL_INTERVAL
										+ L9GameUtil.FONT_HEIGHT;
							}
						}
					}
					// After a choice, only the chosen button is drawn, and it no longer reacts to
					// touch.
					if(m_nDialogState == DIALOG_STATE_SELECTED && m_nDialogTempSelect == 0){
						System.out.println("aaaaa");
						Menu.drawJnmoButton(g,Menu.menuImg[68], "接受",
								x + (w >> 2),
								y,
								true, 3);
					}else if(m_nDialogState == DIALOG_STATE_SELECTED && m_nDialogTempSelect == 1){
						System.out.println("bbbbb");
						 Menu.drawJnmoButton(g,Menu.menuImg[68], "拒绝",
									x + (w >> 2)*2,
									y,
									true, 3);
					}else{
						int acceptClicked = Menu.drawJnmoButton(g,Menu.menuImg[68], "接受",
								x + (w >> 2),
								y,
								true, 3);
						// Accept sends message 172 with the uid and byte 1, then disposes at once.
						// Setting the result here does not reach doSystemDialogSelect, since
						// disposal sets the state to NONE.
						if (acceptClicked == 1) {
							m_nDialogReturnSelect = 0;

							ByteBuffer msg = GameManager.createMessage(172);
							int uid   = param;
							msg.writeInt(uid);
							msg.writeByte(1);
						    GameManager.client.sendIndexAdd(msg);

							disposeDialog();
							Menu.closeMenu();

						}
						int refuseClicked = Menu.drawJnmoButton(g,Menu.menuImg[68], "拒绝",
								x + (w >> 2)*2,
								y,
								true, 3);

					
						if (refuseClicked == 1) {
							m_nDialogReturnSelect = 1;

							ByteBuffer msg = GameManager.createMessage(172);
							int uid   = param;
							msg.writeInt(uid);
							msg.writeByte(0);
						    GameManager.client.sendIndexAdd(msg);
							disposeDialog();
							Menu.closeMenu();
						}
					
					}
					y+= 28;
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					// Timer bar. Example with w 312 and 60 ticks elapsed: 60 * 292 / 120 = 146
					// pixels, half of the 292-pixel track. It is capped at the full track once 120
					// ticks have passed.
					int tmpW = (GameManager.m_nMainTick - viewTime)*(w-20)/120;
					if(tmpW > w-20)
						tmpW = w-20;
					g.setColor(0x00FF00);
					g.fillRect(x+10, y, tmpW, 3);
					g.setColor(0);
					g.drawRect(x+10, y, w-20, 3);
					 
				}else if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
					// Fixed-coordinate layout. user must be set before painting, because its
					// fields are read without null checks.
					int tmpX = x +100;
					int tmpY = y+10;
					int bw= 60;
					int bh = 60;
					int searchlabely = tmpY+30;
					int searchlabelx = tmpX+5;

					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					x = 312;
					y = 20;
					int leftx = 61;
					int lefty = 92;
					drawInfo_user(g, leftx, lefty);
					GameManager.menu.drawMenuPlayerBottom(g,
							24, 310);
					// 战斗力
					GameManager.drawColorString(
							g,
							"LV "+user.lv+"  战斗力  "+user.ZHAN_DOU_LI,
							x
									+ ((145 - L9GameUtil.font1.stringWidth("LV "+user.lv+"  战斗力  "+user.ZHAN_DOU_LI)) >> 1), 50,
							0, false);
					
					
					// The name is drawn only when a title was given, but its text comes from
					// user.name.
					if(title != null){//名字
						g.setColor(0xFFFFFF);
						GameManager.drawColorString(
								g,
								user.name,
								x
										+ ((145 - L9GameUtil.font1.stringWidth(user.name)) >> 1), 90,
								0, false);
						y+=L9GameUtil.FONT_HEIGHT;
						tmpY = y+L9GameUtil.FONT_VERTICAL_INTERVAL;
					}
					
						int rightx = 603;
						int righty = 74;
						
						Menu menu = GameManager.menu;
						Menu.drawHorizonBar_jnmo(g,
								GameManager.menu.menu512_10Image,
								"jiaosedi003_p10.png", rightx, righty);						
						GameManager.menu.menu512_2Image.drawImage(g, "shuxinshizhuangzi.png", 649, 80, 0);
						
						
						int imgw = GameManager.menu.menu512_10Image.getData("fb_huabian.png").getWidth()*2;
						
						//画框
						GameManager.menu.menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, searchlabely -50, 0);
						GameManager.menu.menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1)+imgw/2, searchlabely-50, 2);
						GameManager.menu.menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, searchlabely+370, 1);
						GameManager.menu.menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1)+imgw/2, searchlabely+370, 3);
						
						 tmpX = 336;
						
						// Draws animation 56 first, then the job animation with the user's avatar
						// on top at a slightly higher position.
						L9Animation animation = L9Map.getAnimation(56);//底座
						animation.drawAction(g, 0, 384, 296, false, false);
						L9Map.getAnimation(user.job).setAvata(user.avata, false);
						L9Map.getAnimation(user.job).drawAction(g, 0, 381, 281, false, false);//人物
						GameManager.menu.menu512_7Image.drawImage(g, "juesezbk.png", tmpX-48,  66, 0);
						GameManager.menu.menu512_7Image.drawImage(g, "juesezbk.png", tmpX-48+GameManager.menu.menu512_7Image.getData("juesezbk.png").getWidth(),  66, 2);
						
						//装备栏的位置
						int tmpX2 = 172;
						int tmpY2 = 110;
						
						boolean beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 0)
								beselect = true;
						}
						if(BODY_EQUIP[0]!= null&&BODY_EQUIP[0].id >= 0 ){
							Menu.drawItemFrame(g, tmpX2, tmpY2, beselect,true);
							GameManager.drawItem(g, tmpX2, tmpY2, BODY_EQUIP[0]);	
						}else{
							Menu.drawEquipIconFrame(g,  tmpX2, tmpY2, 0,beselect,true);
						}
						if(GameManager.is_pointerPressed(tmpX2, tmpY2, bw, bh)){
							 //点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 0 ;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);
						}
					 
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 1)
								beselect = true;
						}
						if(BODY_EQUIP[1]!= null && BODY_EQUIP[1].id >= 0){
							Menu.drawItemFrame(g, 236, tmpY2, beselect,true);
							GameManager.drawItem(g, 236, tmpY2, BODY_EQUIP[1]);
						}else{
							Menu.drawEquipIconFrame(g,236, tmpY2, 1,beselect,true);
						}
						
						if(GameManager.is_pointerPressed(236, tmpY2, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 1 ;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 2)
								beselect = true;
						}
						if(BODY_EQUIP[2]!= null&& BODY_EQUIP[2].id >= 0){
							
							Menu.drawItemFrame(g, 236, 173, beselect,true);
							GameManager.drawItem(g, 236 , 173 , BODY_EQUIP[2]);		
						}else{
							Menu.drawEquipIconFrame(g,236, 173, 2, beselect,true);
						}
						
						if(GameManager.is_pointerPressed(236, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 2 ;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 7)
								beselect = true;
						}
						if(BODY_EQUIP[7]!= null&&BODY_EQUIP[7].id >= 0 ){ 
							Menu.drawItemFrame(g, 469, 110, beselect,true);
							//物品
							GameManager.drawItem(g, 469 , 110 , BODY_EQUIP[7]);			
						}else{
							Menu.drawEquipIconFrame(g, 469, 110, 7, beselect,true);
						}
						
						if(GameManager.is_pointerPressed(469, 110, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 7;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 9)
								beselect = true;
						}
						if(BODY_EQUIP[9]!= null&&BODY_EQUIP[9].id >= 0){
							Menu.drawItemFrame(g, 533, 110, beselect,true);
							GameManager.drawItem(g, 533, 110, BODY_EQUIP[9]);
						}else{
							Menu.drawEquipIconFrame(g, 533, 110, 9, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(533, 110, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 9;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);							
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 3)
								beselect = true;
						}
						if(BODY_EQUIP[3]!= null && BODY_EQUIP[3].id >= 0){
							Menu.drawItemFrame(g,469,173, beselect,true);
							GameManager.drawItem(g, 469, 173, BODY_EQUIP[3]);
						}else{
							Menu.drawEquipIconFrame(g, 469, 173, 3, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(469, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 3;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						// Two decorative icons fill the bottom-row positions that have no slot.
						GameManager.menu.menu512_10Image.drawImage(g, "antubiao.png", 172,   236, 0);
						GameManager.menu.menu512_10Image.drawImage(g, "antubiao.png", 533, 236, 0);
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 4)
								beselect = true;
						}
						if(BODY_EQUIP[4]!= null&& BODY_EQUIP[4].id >= 0){
							Menu.drawItemFrame(g, 236, 236, beselect,true);
							GameManager.drawItem(g, 236, 236, BODY_EQUIP[4]);
						}else{
							Menu.drawEquipIconFrame(g, 236, 236, 4, beselect,true);
						}
						
						if(GameManager.is_pointerPressed(236, 236, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 4;
					
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 6)
								beselect = true;
						}
						if(BODY_EQUIP[6]!= null&&BODY_EQUIP[6].id >= 0){ 
							Menu.drawItemFrame(g, 533, 173, beselect,true);
							GameManager.drawItem(g, 533, 173, BODY_EQUIP[6]);
						}else{
							Menu.drawEquipIconFrame(g, 533, 173, 6, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(533, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 6;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 5)
								beselect = true;
						}
						if(BODY_EQUIP[5]!= null&&BODY_EQUIP[5].id >= 0){ 
							Menu.drawItemFrame(g, 469, 236, beselect,true);
							GameManager.drawItem(g, 469, 236, BODY_EQUIP[5]);
						}else{
							Menu.drawEquipIconFrame(g, 469, 236, 5, beselect,true);	
						}
					
						if(GameManager.is_pointerPressed(469, 236, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 5;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 8)
								beselect = true;
						}
						if(BODY_EQUIP[8]!= null && BODY_EQUIP[8].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2, 173, beselect,true);
							GameManager.drawItem(g, tmpX2, 173, BODY_EQUIP[8]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2, 173, 8, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(tmpX2, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 8;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						// Second group, for slots 11 to 16, in two columns at x 608 and 672.
						tmpX2= 608;
						tmpY2 = 110;
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 11)
								beselect = true;
						}
						if(BODY_EQUIP[11]!= null&& BODY_EQUIP[11].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2, tmpY2, beselect,true);
							GameManager.drawItem(g,  tmpX2, tmpY2, BODY_EQUIP[11]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2, tmpY2, 1, beselect,true);
						}
					
						if(GameManager.is_pointerPressed(tmpX2, tmpY2, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 11;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}	
						
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 12)
								beselect = true;
						}
						if(BODY_EQUIP[12]!= null && BODY_EQUIP[12].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2 +64, 110, beselect,true);
							GameManager.drawItem(g, tmpX2 +64, 110, BODY_EQUIP[12]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2+64, 110, 2, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(tmpX2+64, 110, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 12;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 13)
								beselect = true;
						}
						if(BODY_EQUIP[13]!= null&& BODY_EQUIP[13].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2, 173, beselect,true);
							GameManager.drawItem(g, tmpX2, 173, BODY_EQUIP[13]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2, 173, 4, beselect,true);
						}
						
						if(GameManager.is_pointerPressed(tmpX2, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 13;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 14)
								beselect = true;
						}
						if(BODY_EQUIP[14]!= null&&BODY_EQUIP[14].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2+64, 173, beselect,true);
							GameManager.drawItem(g, tmpX2+64, 173, BODY_EQUIP[14]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2+64, 173, 8, beselect,true);
						}
						
						if(GameManager.is_pointerPressed(tmpX2+64, 173, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 14;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 15)
								beselect = true;
						}
						if(BODY_EQUIP[15]!= null && BODY_EQUIP[15].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2, 236, beselect,true);
							GameManager.drawItem(g, tmpX2, 236, BODY_EQUIP[15]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2, 236, 5, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(tmpX2, 236, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 15;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);		
						}
						beselect = false;
						if(m_nDialogType == DIALOG_TYPE_USERPROPERTY){
							if(m_nDialogTempSelect == 16)
								beselect = true;
						}
						if(BODY_EQUIP[16]!= null&& BODY_EQUIP[16].id >= 0){ 
							Menu.drawItemFrame(g, tmpX2+64, 236, beselect,true);
							GameManager.drawItem(g, tmpX2+64, 236, BODY_EQUIP[16]);
						}else{
							Menu.drawEquipIconFrame(g, tmpX2+64, 236, 11, beselect,true);	
						}
						
						if(GameManager.is_pointerPressed(tmpX2+64, 236, bw, bh)){ 
							//点击的坐标处理，点击的盒子框
							m_nDialogTempSelect = 16;
							GameManager.menu.getBagInfo(BODY_EQUIP[m_nDialogTempSelect]);	
						}
						
						y= tmpY2 +378;
						rightx = tmpX2-6;
					
				}
			}
		}

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	/**
	 * Runs once, from the end of CLOSING. Only the INFO, PK, team, trade and family kinds have
	 * cases; all other kinds send nothing.
	 */
	public void doSystemDialogSelect() {
		System.out.println("systemDialogType =" + systemDialogType);

		switch (systemDialogType) {
		case SYSTEMDIALOG_TYPE_INFO:
			break;
		case SYSTEMDIALOG_TYPE_PK: {
			ByteBuffer msg = GameManager.createMessage(172);
			int uid = param;
			msg.writeInt(uid);
			// Only a confirmed first option (0) sends acceptance (byte 1). A result of 1 or -1
			// from cancel or timeout sends 0.
			if (m_nDialogReturnSelect == 0) {
				msg.writeByte(1);
			} else {
				msg.writeByte(0);
			}
			GameManager.client.sendIndexAdd(msg);
		}
			break;
		case SYSTEMDIALOG_TYPE_TEAMASK: {
			// A team request is answered only on acceptance; declining sends no message.
			if (m_nDialogReturnSelect == 0) {
				// 组队
				ByteBuffer msg = GameManager.createMessage(90);
				int uid = param;
				msg.writeInt(uid);
				msg.writeByte(1);
				GameManager.client.sendIndexAdd(msg);
			}
		}
			break;
		case SYSTEMDIALOG_TYPE_BUSINESSASK: {
			// 交易
			ByteBuffer msg = GameManager.createMessage(34);
			int uid = param;
			msg.writeInt(uid);

			// The trade reply byte is 1 only when the first option was confirmed.
			byte result = 0;
			if (m_nDialogReturnSelect == 0)
				result = 1;

			msg.writeByte(result);
			GameManager.client.sendIndexAdd(msg);
		}
			break;
		case SYSTEMDIALOG_TYPE_FAMILYASK: {

			ByteBuffer msg = GameManager.createMessage(106);

			int uid = param;
			msg.writeInt(uid);

			// The family reply follows the same 1 or 0 rule as the PK reply.
			if (m_nDialogReturnSelect == 0) {
				msg.writeByte(1);
			} else {
				msg.writeByte(0);
			}

			GameManager.client.sendIndexAdd(msg);

		}
			break;
		}
	}

	// -------------------------------------------------------------------------------
	// 滚动文本

	public static String[] scrollStrings = null;
	/**
	 * Static scroll state shared by all dialogs. m_nScrollSelectLine is the index of the first
	 * visible line, and both flags are recomputed by every drawScrollStringFrame call.
	 */
	public static short m_nScrollSelectLine = 0;
	public static boolean m_nScrollCanDown = false;
	public static boolean m_nScrollCanUp = false;

	/**
	 * Starts at the top with both flags false, so the text cannot scroll until it has been drawn
	 * once.
	 */
	public static void initScrollStringFrame(String text, int w) {
		scrollStrings = L9GameUtil.splitString(text, null,
				w - 4 - L9GameUtil.FONT_WIDTH);
		m_nScrollSelectLine = 0;
		m_nScrollCanDown = false;
		m_nScrollCanUp = false;
	}

	public static void disposeScrollStringFrame() {
		scrollStrings = null;
	}

	/**
	 * Returns true only when the position moved. Moving down depends entirely on the flag from the
	 * last draw, which is how the position stays inside the text.
	 */
	public static boolean updateScrollStringFrame() {
		if (GameManager.is_keyPressed(2)) {
			if (m_nScrollCanDown) {
				m_nScrollSelectLine++;
				return true;
			}
		} else if (GameManager.is_keyPressed(1)) {
			if (m_nScrollCanUp && (m_nScrollSelectLine > 0)) {
				m_nScrollSelectLine--;
				return true;
			}
		}

		return false;
	}

	/**
	 * Draws as many whole lines as fit in h, starting at m_nScrollSelectLine. It sets the scroll
	 * flags and adds a scrollbar only when the text can move.
	 */
	public static void drawScrollStringFrame(Graphics g, int x, int y, int w,
			int h) {
		if (scrollStrings == null)
			return;
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		// Example with h 200 and a row of 24: 8 lines fit, and the 8 spare pixels are split so
		// drawing starts 4 pixels down.
		short m_nScrollMaxLine = (short) (h / (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL));
		short m_nScrollStringDrawY = (short) ((h % (L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL)) >> 1);
		int stringX = x + (L9GameUtil.FONT_WIDTH >> 1);
		int stringY = y + m_nScrollStringDrawY;

		m_nScrollCanDown = false;
		// Stops at the first line beyond the window, which marks that more text lies below. Null
		// lines are skipped without taking up space.
		for (int i = m_nScrollSelectLine; i < scrollStrings.length; i++) {
			if ((i - m_nScrollSelectLine) >= m_nScrollMaxLine) {
				m_nScrollCanDown = true;
				break;
			} else {
				if (scrollStrings[i] == null) {
					continue;
				}
				GameManager.drawInGameMenuString(g, scrollStrings[i], stringX,
						stringY, 0x14, false);
				stringY += L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL;
			}
		}

		if (m_nScrollSelectLine > 0) {
			m_nScrollCanUp = true;
		} else {
			m_nScrollCanUp = false;
		}

		if (m_nScrollCanDown == false && m_nScrollCanUp == false)
			return;

		// The scrollbar is inset at least 5 pixels from the top and bottom.
		if (m_nScrollStringDrawY < 5)
			m_nScrollStringDrawY = 5;
		GameManager.drawScorllLine(g, x + w - 6, y + m_nScrollStringDrawY, 4, h
				- (m_nScrollStringDrawY << 1), m_nScrollMaxLine,
				scrollStrings.length, m_nScrollSelectLine);
	}

	// -------------------------------------------------------------------------------------添加信息框用的数据
	public User user = null;
	/**
	 * Filled by the caller before a property view; paintDialog reads indices 0 to 16.
	 */
	public Bag BODY_EQUIP[] = new Bag[28];
	

	// 信息条
	SubMenuButton subMenuButton_infoPlayerButton = new SubMenuButton();
	String[] infoPlayerStrings = { "装备", "属性" };

	/**
	 * Vertical scroll offset of the attribute list. It starts at 8 and drawInfo_user keeps it
	 * between maxoffsety and 8.
	 */
	int ofsety_user = 8;
	int ofsety_m_user = 0;

	/**
	 * Draws ten attribute rows, each a label and a number on a bar, inside a fixed clip. It then
	 * applies touch scroll and fling to the offset, so the change shows on the next frame.
	 */
	public void drawInfo_user(Graphics g, int x, int y) {
		Menu menu = GameManager.menu;
		Menu.drawHorizonBar_jnmo(g,
				GameManager.menu.menu512_10Image,
				"jiaosedi002_p10.png", x, y);
		int bw = GameManager.menu.menu512Image.getData("shuxinzi002.png").getWidth();
		// Row label height is one eighth of the label strip's height, and sph is the number bar's
		// height plus 4, so one row is sph + bh tall.
		int bh = GameManager.menu.menu512Image.getData("shuxinzi002.png").getHeight()/8;
		int sph = GameManager.menu.menu512Image.getData("shuxinshuzidi.png").getHeight() + 4;//进度条的位置
		// The fixed clip hides rows scrolled outside the panel; it is released by cleanGlobalClip
		// at the end.
		GameManager.setGlobalClip(g, 66, 101, 91, 191);
		g.setClip(66, 101, 91, 191);//属性的范围高度
		for ( int i = 0; i < 10; i++)
		{
		  String des="";
          switch (i)
          {
              case 0:
            	  des=  user.HPMax+"";
                  break;
              case 1:
            	  des=user.MPMAX+"";
                  break;
              case 2:
            	  des= user.ATKMAX+"";
                  break;
              case 3:
            	  des= user.MATKMAX+"";	
                  break;
              case 4:
            	  des= user.DEF+"";
                  break;
              case 5:
            	  des= user.MDEF+"";
                  break;
              case 6:
            	  des= user.CRI_MULTIPLE+"%";
                  break;
              case 7:
            	  des= user.HIT+"";
                  break;
              case 8:
            	  // Integer division drops the last digit, so a value of 155 is shown as "15%".
            	  des= (user.CRI_PERCENT/10)+"%";
                  break;
              case 9:
            	  des =user.MIS+"";
                  break;
            
          }
          // Row i takes the slice of the label strip at i * bh and is drawn (sph + bh) * i below
          // the top, moved by the scroll offset.
          GameManager.menu.menu512_10Image.drawRegion(g,
        		  "shuxinzi002_p10.png", 0, i * bh,
					bw, bh, 0, x+14,
        		  ofsety_user + y +  (sph + bh)  * i + 2,0);
          
          
          Menu menuBar = GameManager.menu;
          Menu.drawHorizonBar(g, GameManager.menu.menu512Image, "shuxinshuzidi.png",
					x + 10, ofsety_user + y + (sph + bh) * i
							+ bh + 4, 84);
         
          GameManager.drawNumber2(g, GameManager.menu.menu512_2Image, "shuxinshuzi3.png", x + 10+42, ofsety_user
						+ y + (sph + bh) * i + bh + 8, des, 0, 0);
		}
		

		// Lowest allowed offset. Example: with sph + bh = 40 and bh = 16, -5 * 40 - 16 = -216,
		// which lets about five rows and one label scroll up out of view.
		int maxoffsety = (sph + bh) * -5 - bh;	
		// Both drag scroll and fling read the same 100 by 210 area, and their distances add up
		// before clamping.
		int dis = GameManager.is_pointerScrollY(x, y, 100, 210);
		if (dis != 0) {
			ofsety_user += dis;
		}
		dis = GameManager.is_pointerFlingY(x, y, 100, 210);
		if (dis != 0) {
			ofsety_user += dis;
		}

		if (ofsety_user < maxoffsety) {
			ofsety_user = maxoffsety;
		}

		if (ofsety_user > 8) {
			ofsety_user = 8;
		}

		GameManager.cleanGlobalClip(g);
	}
}
