package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameObject;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import com.l9.core.net.GameClient;
import com.l9.core.net.HttpClient;
import com.l9.core.net.NetWork;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The game's canvas: the start (logo, loading, title, account, servers, roles), the world with
 * its HUD and menus, both network channels, and the handlers of the game server's replies.
 */
public class GameManager extends L9Device {

	// ---- game state ----
	public static int titleTempState;
	public static int inCopyMapId = -1;
	public static int AndroidJoystickShowOrNot = 1;
	public static int menu_keyPress = -1;
	public static boolean down;
	public int MoveMenuType;
	public static boolean showLableBar;
	public static int chatTipViewOnTop;
	public int MoveMenuDefx;
	public int MoveMenuOffsetx;
	public static boolean pkIsFinishPauseUpdate;
	public static int inCopyMapLv;
	public static boolean MM_Editon;
	public static boolean isKaiFuHuoDongOpen;
	public static int m_nInGameState;
	public static int titleState;
	public static int weather;
	public static int TEMP_BAR_SELECT;
	public static int cmccYuE = -1;
	public static User[] pkUserProperty;
	public static String[] serverNames = new String[2];
	public static boolean splashWhiteScreen;
	public int tili;
	public static int titleTempTick;
	public static byte weatherColor;
	public static byte inCopyMapType;
	public static int loginSelect;
	public static GameObject[] pkUserObj;
	public static int titleTempSelect;

	// ---- network ----
	public static GameClient client;
	public static String mainDialogUrl;
	public static int gameUnionId;

	// ---- dialogs, tips and text input ----
	public static StringInput chatStringInput;
	public static StringInput dianShu_numInput;
	public static boolean havaSystemDialog;
	public static StringInput autionInput;
	public static StringInput pkStringInput;
	public static boolean bTips;
	public static StringInput s_passInput;
	public static StringInput s_nameInput;
	public static boolean isShowWaitDialog;
	public static StringInput s_registerNameInput;
	public static StringInput s_registerPassword;

	// ---- menus ----
	public static Menu menu;
	public LabelCompent lCompent;
	public LabelCompent familyCompent;
	public LabelCompent rankCompent;
	public static GameManager gameManger;

	// ---- images ----
	public static Image[] mainMenuImgs = new Image[174];
	public static Image[] gameImgs = new Image[134];
	public static Image tuichuxxImage;
	public static Image[][] slIcon_0;
	public static Image[][] slIcon_1;
	public static Image[][] slIcon_2;
	public static Image[][] slIcon_3;
	public static Image[][] slIcon_4;
	public static Image[][] slIcon_5;
	public static Image[][] slIcon_6;
	public static Image[][] slIcon_7;
	public static Image[][] slIcon_8;
	public static Image[][] slIcon_9;
	public static Image slIcon_10;

	// ---- newbie guide ----
	public static Mission missionYinDao = new Mission();
	public static boolean showGuide;
	public static boolean tubiaoAssist;
	public static int[] tubiaoTop = new int[19];
	public static int level11_15 = -1;
	public static int level_sl = -1;
	public static int level_xh = -1;
	public static int guide_index;
	public static final int MTOP = 0;
	public static boolean guideShow;
	public static String[] guide_index_string = new String[64];
	public static int level16 = -1;
	public static int level_bl = -1;
	public static int level_sh = -1;

	// ---- map objects and auto-walk ----
	public static GameObject targetObj;
	public static int searchRoadSate;

	// ---- player data ----
	public static Bag[] BODY_EQUIP = new Bag[28];
	public static int MAX_ITEM_PACKAGE_SIZE = 30;
	public static int DUMMY;
	public static Bag[] itemPack = new Bag[30];
	public static int JOB;
	public static int[] XD_NEW = new int[5];
	public static int MONEY;
	public static short TIRED;
	public static int itemPackUsedSize;
	public static int VIPLV;
	public static int[] XD = new int[5];
	public static int[] XD_LOCK = new int[5];
	public static short m_nPropertyPoint;
	public static int EXP_PERCENT;
	public static int HOMEMONEY;
	public static int LECURRENCY;
	public static int MP;
	public static int MPMAX;
	public static short GUAJITIME;
	public static int MAXXD;
	public static int VIPTIME;
	public static byte[] createUserAvataTemp = new byte[25];
	public static int m_nSkillPoint;
	public static int ATKMAX;
	public static int CRI_MULTIPLE;
	public static int CRI_PERCENT;
	public static int DEF;
	public static int HIT;
	public static int HOLYJF;
	public static int MATKMAX;
	public static int MDEF;
	public static int MIS;
	public static int TIRED_MAX;
	public static int[] XD_PRICE = new int[5];
	public static int AGI_BASE;
	public static int INT_BASE;
	public static int LUK_BASE;
	public static int STR_BASE;
	public static int VIT_BASE;
	public static int ZHAN_DOU_LI;
	public static int m_nSkillPointUsed;

	// ---- team, friends, ranking and quests ----
	public static String teamName;
	public static int[] teamListUid;
	public static int rankTypeListSelect;
	public static String[] lookNpcMissionBagName;
	public static Mission[] canRcvMissionList;
	public static Mission[] missionList;
	public static int teamListLeader;
	public static int teamListSize;
	public static short[] lookNpcMissionBagImageid;
	public static byte[] lookNpcMissionBagNum;
	public static byte[] lookNpcMissionBagQue;
	public static int[] rankListUid;
	public static String[] rankTypeListName;
	public static int lookNpcMissionDummy;
	public static int lookNpcMissionExp;
	public static byte[] rankTypeListId;
	public static String[] teamListName;
	public static int canRcvMissionListSize;
	public static User[] friendList;
	public static int missionListSize;
	public static int[] teamListJob;
	public static int lookNpcMissionMoveToMap;
	public static String lookNpcMissionName;
	public static byte[] teamListLv;
	public static int lookNpcMissionMoveToActor;
	public static int lookNpcMissionType;
	public static int rankTypeListSize;
	public static int[] teamListSameScene;
	// Lines said over heads (uid, text, tick said) and the newest line for the HUD's chat ticker.
	static int[] chatTipUid = new int[8];
	static String[] chatTipText = new String[8];
	static int[] chatTipTick = new int[8];
	static String chatTickerText;
	static int chatTickerTick;

	public GameManager(MIDlet midlet) {
		super(midlet);
		gameManger = this;
		// The game draws for the canvas's own size (800x480 on this device).
		Consts.SCREEN_WIDTH = getWidth();
		Consts.SCREEN_HEIGHT = getHeight();
		L9Map.setDeviceCanvas(this);
		s_nameInput = new StringInput(Consts.MENU_UI_WORLD3[16], "", TextField.ANY);
		s_passInput = new StringInput("游戏密码", "", TextField.ANY);
		s_registerNameInput = new StringInput(Consts.MENU_UI_WORLD3[16], "", TextField.ANY);
		s_registerPassword = new StringInput("游戏密码", "", TextField.ANY);
		chatStringInput = new StringInput("输入发言内容", "", TextField.ANY);
		dianShu_numInput = new StringInput("输入数量", "", TextField.NUMERIC);
		autionInput = new StringInput("输入价格", "", TextField.NUMERIC);
		pkStringInput = new StringInput("输入金额", "", TextField.NUMERIC);
		netParse = new NetParse();
		systemDialog = new SystemDialog();
		menu = new Menu(this);
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			BODY_EQUIP[i] = new Bag();
		}
		for (int i = 0; i < itemPack.length; i++) {
			itemPack[i] = new Bag();
		}
		changeMainState(STATE_LOGO);
	}

	public void updateState() {
		// Replies of the game channel are parsed here, on the game's own thread.
		if (client != null) {
			client.collectReceiveData();
		}
		if (mainDialogType >= 0) {
			updateMainDialog();
		} else if (isShowWaitDialog) {
			// No reply closes the wait of some requests (item details): it ends by itself.
			if (++waitDialogTick > WAIT_DIALOG_TICKS) {
				closeWaitDialog();
			}
		} else if (mainState == STATE_LOGO) {
			updateLogo();
		} else if (mainState == STATE_LOADING) {
			updateLoading();
		} else if (mainState == STATE_TITLE) {
			updateTitle();
		} else if (mainState == STATE_SERVER) {
			updateServerList();
		} else if (mainState == STATE_ROLE) {
			updateRoles();
		}
		if (mainState == STATE_GAME) {
			updateGame();
		}
		if (viewInfoTipTick > 0) {
			viewInfoTipTick--;
		}
		mainTick++;
	}

	public void paintState(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (mainState == STATE_LOGO) {
			paintLogo(g);
		} else if (mainState == STATE_LOADING) {
			paintLoading(g);
		} else if (mainState == STATE_TITLE) {
			paintTitle(g);
		} else if (mainState == STATE_SERVER) {
			paintServerList(g);
		} else if (mainState == STATE_ROLE) {
			paintRoles(g);
		} else if (mainState == STATE_GAME) {
			paintGame(g);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (viewInfoTipTick > 0 && viewInfoTip != null) {
			int w = L9GameUtil.font1.stringWidth(viewInfoTip) + 40;
			int y = Consts.SCREEN_HEIGHT / 3;
			g.setColor(0x202020);
			g.fillRect(Consts.SCREEN_WIDTH - w >> 1, y, w, L9GameUtil.FONT_HEIGHT + 12);
			g.setColor(0xffff00);
			g.drawString(viewInfoTip, Consts.SCREEN_WIDTH >> 1, y + 6, Graphics.TOP | Graphics.HCENTER);
		}
		if (isShowWaitDialog) {
			paintBox(g, "请稍候...", null, 0);
		}
		if (mainDialogType >= 0) {
			paintBox(g, mainDialogText, mainDialogType == 3 ? Consts.soft_key_string[4] : Consts.soft_key_string[0],
					mainDialogType == 3 ? 2 : 1);
		}
	}

	/**
	 * The map asks to change: the server decides, so the player's way out is sent as a map jump
	 * and the change itself comes with its answer.
	 */
	public boolean callChangeMap(boolean interact, int mapId, int objectLayer, int startX, int startY, int dir, int collideLayer, int sceneScript) {
		return false;
	}

	public void callInitMapBegin() {
		showWaitDialog();
	}

	public void callInitMapFinish() {
		L9Map.bgSetCameraFocus(L9Map.player_obj, 0, 0, true);
		closeWaitDialog();
	}

	public void callBgCreateFinish() {
	}

	// ---- the start: logo, loading, title, servers, roles ----

	static final byte STATE_LOGO = 0;
	static final byte STATE_LOADING = 1;
	static final byte STATE_TITLE = 2;
	static final byte STATE_SERVER = 3;
	static final byte STATE_ROLE = 4;
	static final byte STATE_GAME = 5;
	// title states
	static final int TITLE_LOGIN = 0;
	static final int TITLE_MENU = 1;
	static final int TITLE_REGISTER = 2;
	static final int TITLE_HELP = 3;
	static final int TITLE_SETTING = 4;
	static final int TITLE_ABOUT = 5;
	static final int TITLE_ACCOUNT = 9;
	static final int WAIT_DIALOG_TICKS = 100;
	static final int KEY_UP = 1, KEY_DOWN = 2, KEY_LEFT = 4, KEY_RIGHT = 8, KEY_OK = 1048576;
	static final int BUTTON_W = 220, BUTTON_H = 44;

	static int mainState = -1;
	static int mainTick;
	static int loadingStep;
	static int titleSelect;
	static boolean soundOn = true;
	/** The network access, an index of Consts.STRING_NETWORKING: CMWAP goes through the gateway. */
	static int networkType;
	static NetParse netParse;
	static SystemDialog systemDialog;
	static String[] textLines;
	static int textTop;
	static int mainDialogType = -1;
	static String mainDialogText;
	static String viewInfoTip;
	static int viewInfoTipTick;
	static int waitDialogTick;
	static MoreServer[] moreServers = new MoreServer[0];
	static short lastServerId;
	static int roleCount;
	static int[] roleUid = new int[0];
	static String[] roleName;
	static byte[] roleJob, roleLv, roleAvatar;
	/** Role creation: -1 while the list shows, else the row of the creation form. */
	static int createSelect = -1;
	static int createJob, createAvatar;
	static StringInput createNameInput;
	static StringInput phoneInput, newPassInput;
	static Image titleBg, buttonImage, buttonDownImage;

	static void updateLogo() {
		// 是否开启声音? yes or no, both go on.
		int answer = -1;
		if (is_keyCommandOk() || is_pointerPressAndReleased(buttonX(0, 2), 300, BUTTON_W, BUTTON_H)) {
			answer = 1;
		} else if (is_keyCommandCancel() || is_pointerPressAndReleased(buttonX(1, 2), 300, BUTTON_W, BUTTON_H)) {
			answer = 0;
		}
		if (answer >= 0) {
			soundOn = answer == 1;
			L9SoundPool.setOpenBgMusic(soundOn);
			L9SoundPool.setOpenEffectSound(soundOn);
			changeMainState(STATE_LOADING);
		}
	}

	static void paintLogo(Graphics g) {
		clearScreen(g, 0x000000);
		g.setColor(0xffffff);
		g.setFont(L9GameUtil.font2);
		g.drawString(Consts.STRING_FOREWORD, Consts.SCREEN_WIDTH >> 1, 120, Graphics.TOP | Graphics.HCENTER);
		g.setFont(L9GameUtil.font1);
		g.drawString(Consts.STRING_MAIN_TIP[0], Consts.SCREEN_WIDTH >> 1, 240, Graphics.TOP | Graphics.HCENTER);
		paintButton(g, Consts.soft_key_string[4], buttonX(0, 2), 300, true);
		paintButton(g, Consts.soft_key_string[5], buttonX(1, 2), 300, false);
	}

	/**
	 * Loads a part of the game a frame, so that the loading screen shows its progress.
	 */
	static void updateLoading() {
		switch (loadingStep) {
		case 0:
			Consts.setTileSize(16);
			Consts.setGameViewMapSize(Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			Consts.animFileNotSdCardList = Consts.aniNotInSdCardList;
			break;
		case 1:
			GameObject[] objs = new GameObject[L9Map.MAX_OBJECTS];
			for (int i = 0; i < objs.length; i++) {
				objs[i] = new GameObject();
			}
			L9Map.initL9MapOnce(Consts.animFiles, objs);
			break;
		case 2:
			L9SoundPool.init(Consts.soundNames[0].length);
			L9SoundPool.load(0, Consts.bgMusicNames[0], L9SoundPool.TYPE_BG_MUSIC);
			for (int i = 1; i < Consts.soundNames[0].length; i++) {
				L9SoundPool.load(i, Consts.soundNames[0][i], L9SoundPool.TYPE_EFFECT_SOUND);
			}
			break;
		case 3:
			menu.reloadMenuImage();
			loadImages();
			break;
		case 4:
			loadOption();
			initAndroidJoystick(Consts.ANDROID_JOYSTICK_X, Consts.ANDROID_JOYSTICK_Y, Consts.ANDROID_JOYSTICK_R,
					getImage("hud/joystick_bg"), getImage("hud/joystick_finger"));
			break;
		default:
			L9SoundPool.play(0, -1);
			changeMainState(STATE_TITLE);
			return;
		}
		loadingStep++;
	}

	static void paintLoading(Graphics g) {
		clearScreen(g, 0x000000);
		int w = 400;
		int x = Consts.SCREEN_WIDTH - w >> 1;
		g.setColor(0x606060);
		g.fillRect(x, 360, w, 16);
		g.setColor(0x30c030);
		g.fillRect(x, 360, w * loadingStep / 5, 16);
		g.setColor(0xffffff);
		g.drawString("载入中...", Consts.SCREEN_WIDTH >> 1, 320, Graphics.TOP | Graphics.HCENTER);
		drawColorString(g, Consts.STRING_LOADING_FAQ[0], Consts.SCREEN_WIDTH >> 1, 400, Graphics.TOP | Graphics.HCENTER, true);
	}

	static void updateTitle() {
		if (titleState == TITLE_MENU) {
			int pick = updateList(Consts.STRING_MAINMENU.length, buttonX(0, 1), 120, BUTTON_W, BUTTON_H + 8);
			if (pick == 0) {
				titleState = TITLE_LOGIN;
				loginSelect = 0;
			} else if (pick == 1) {
				titleState = TITLE_REGISTER;
				loginSelect = 0;
			} else if (pick == 2) {
				showText(Consts.STRING_HELP + "|" + joinLines(Consts.STRING_KEYS), TITLE_HELP);
			} else if (pick == 3) {
				titleState = TITLE_SETTING;
				titleSelect = 0;
			} else if (pick == 4) {
				showText(MM_Editon ? Consts.mmaboutContent : Consts.aboutContent, TITLE_ABOUT);
			} else if (pick == 5) {
				exitGame();
			}
		} else if (titleState == TITLE_LOGIN || titleState == TITLE_REGISTER) {
			updateAccountForm();
		} else if (titleState == TITLE_HELP || titleState == TITLE_ABOUT) {
			if (is_keyPressed(KEY_UP) && textTop > 0) {
				textTop--;
			} else if (is_keyPressed(KEY_DOWN) && textTop < textLines.length - 1) {
				textTop++;
			} else if (is_keyCommandOk() || is_keyCommandCancel() || is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
				backToTitleMenu();
			}
		} else if (titleState == TITLE_SETTING) {
			updateSetting();
		} else if (titleState == TITLE_ACCOUNT) {
			updateAccountSafety();
		}
	}

	static void paintTitle(Graphics g) {
		paintTitleBg(g);
		if (titleState == TITLE_MENU) {
			for (int i = 0; i < Consts.STRING_MAINMENU.length; i++) {
				paintButton(g, Consts.STRING_MAINMENU[i], buttonX(0, 1), 120 + i * (BUTTON_H + 8), i == titleSelect);
			}
		} else if (titleState == TITLE_LOGIN || titleState == TITLE_REGISTER) {
			paintAccountForm(g);
		} else if (titleState == TITLE_HELP || titleState == TITLE_ABOUT) {
			paintText(g, Consts.STRING_MAINMENU[titleState == TITLE_HELP ? 2 : 4]);
		} else if (titleState == TITLE_SETTING) {
			paintSetting(g);
		} else if (titleState == TITLE_ACCOUNT) {
			paintAccountSafety(g);
		}
	}

	static void backToTitleMenu() {
		titleState = TITLE_MENU;
		titleTempState = 0;
		titleSelect = 0;
	}

	static void showText(String text, int state) {
		textLines = L9GameUtil.splitString(text, L9GameUtil.font1, Consts.SCREEN_WIDTH - 120);
		textTop = 0;
		titleState = state;
	}

	static String joinLines(String[] lines) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			sb.append(lines[i]).append('|');
		}
		return sb.toString();
	}

	static void paintText(Graphics g, String title) {
		paintPanel(g, 40, 30, Consts.SCREEN_WIDTH - 80, Consts.SCREEN_HEIGHT - 60, title);
		int lineH = L9GameUtil.FONT_HEIGHT + L9GameUtil.FONT_VERTICAL_INTERVAL;
		g.setClip(60, 80, Consts.SCREEN_WIDTH - 120, Consts.SCREEN_HEIGHT - 120);
		for (int i = textTop; i < textLines.length; i++) {
			drawColorString(g, textLines[i], 60, 80 + (i - textTop) * lineH, Graphics.TOP | Graphics.LEFT, true);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	/**
	 * The login and register forms: name, password and the button that sends them. A key on a
	 * row opens its StringInput; a tap picks the row and presses for it.
	 */
	static void updateAccountForm() {
		if (titleTempState != 0) {
			return;
		}
		boolean login = titleState == TITLE_LOGIN;
		StringInput name = login ? s_nameInput : s_registerNameInput;
		StringInput pass = login ? s_passInput : s_registerPassword;
		if (name.state == 0 && pass.state == 0) {
			for (int i = 0; i < 4; i++) {
				if (is_pointerPressAndReleased(formX(), formRowY(i), BUTTON_W * 2, BUTTON_H)) {
					loginSelect = i;
					key_simulate_g_press(KEY_OK);
					return;
				}
			}
			if (is_keyPressed(KEY_UP)) {
				loginSelect = (loginSelect + 3) % 4;
				return;
			} else if (is_keyPressed(KEY_DOWN)) {
				loginSelect = (loginSelect + 1) % 4;
				return;
			} else if (is_keyCommandCancel()) {
				backToTitleMenu();
				return;
			}
		}
		if (loginSelect == 0) {
			name.update();
		} else if (loginSelect == 1) {
			pass.update();
		} else if (is_keyCommandOk() && loginSelect == 2) {
			if (name.getValue().length() == 0 || pass.getValue().length() == 0) {
				initViewInfoTip("请输入帐号和密码");
			} else {
				ByteBuffer msg = createHttpMessage(login ? 101 : 100);
				msg.writeUTF(name.getValue());
				msg.writeUTF(pass.getValue());
				sendHttpMessage();
			}
		} else if (is_keyCommandOk() && loginSelect == 3) {
			if (login) {
				titleState = TITLE_ACCOUNT;
				titleSelect = 0;
			} else {
				// 快速进入: the server makes the account
				createHttpMessage(105);
				sendHttpMessage();
			}
		}
	}

	static int formX() {
		return Consts.SCREEN_WIDTH / 2 - BUTTON_W;
	}

	static int formRowY(int row) {
		return 130 + row * (BUTTON_H + 16);
	}

	static void paintAccountForm(Graphics g) {
		boolean login = titleState == TITLE_LOGIN;
		StringInput name = login ? s_nameInput : s_registerNameInput;
		StringInput pass = login ? s_passInput : s_registerPassword;
		paintPanel(g, formX() - 40, 60, BUTTON_W * 2 + 80, 340, Consts.STRING_MAINMENU[login ? 0 : 1]);
		paintField(g, Consts.MENU_UI_WORLD3[16], name.getValue(), formRowY(0), loginSelect == 0);
		paintField(g, "游戏密码", stars(pass.getValue()), formRowY(1), loginSelect == 1);
		paintButton(g, login ? Consts.MENU_UI_WORLD3[11] : Consts.MENU_UI_WORLD3[7], formX(), formRowY(2), loginSelect == 2);
		paintButton(g, login ? Consts.MENU_UI_WORLD3[3] : Consts.MENU_UI_WORLD3[8], formX() + BUTTON_W, formRowY(2) + BUTTON_H + 16,
				loginSelect == 3);
	}

	static String stars(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	static void paintField(Graphics g, String label, String value, int y, boolean selected) {
		g.setColor(0xffffff);
		g.drawString(label, formX(), y + (BUTTON_H - L9GameUtil.FONT_HEIGHT >> 1), Graphics.TOP | Graphics.LEFT);
		g.setColor(selected ? 0xffd040 : 0x808080);
		g.fillRect(formX() + 120 - 2, y - 2, BUTTON_W * 2 - 116, BUTTON_H + 4);
		g.setColor(0x000000);
		g.fillRect(formX() + 120, y, BUTTON_W * 2 - 120, BUTTON_H);
		g.setColor(0xffffff);
		g.drawString(value, formX() + 128, y + (BUTTON_H - L9GameUtil.FONT_HEIGHT >> 1), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * 游戏设置: the sound and the network access, saved when the screen closes.
	 */
	static void updateSetting() {
		int pick = updateList(3, formX(), formRowY(0), BUTTON_W * 2, BUTTON_H + 16);
		if (pick == 0 || (titleSelect == 0 && (is_keyPressed(KEY_LEFT) || is_keyPressed(KEY_RIGHT)))) {
			soundOn = !soundOn;
			L9SoundPool.setOpenBgMusic(soundOn);
			L9SoundPool.setOpenEffectSound(soundOn);
			if (soundOn) {
				L9SoundPool.play(0, -1);
			}
		} else if (pick == 1 || (titleSelect == 1 && is_keyPressed(KEY_RIGHT))) {
			networkType = (networkType + 1) % Consts.STRING_NETWORKING.length;
		} else if (titleSelect == 1 && is_keyPressed(KEY_LEFT)) {
			networkType = (networkType + Consts.STRING_NETWORKING.length - 1) % Consts.STRING_NETWORKING.length;
		} else if (pick == 2 || is_keyCommandCancel()) {
			saveOption();
			backToTitleMenu();
		}
	}

	static void paintSetting(Graphics g) {
		paintPanel(g, formX() - 40, 60, BUTTON_W * 2 + 80, 380, Consts.STRING_MAINMENU[3]);
		paintField(g, "声音", soundOn ? "开" : "关", formRowY(0), titleSelect == 0);
		paintField(g, Consts.MENU_UI_WORLD3[10], Consts.STRING_NETWORKING[networkType], formRowY(1), titleSelect == 1);
		paintButton(g, Consts.soft_key_string[1], formX() + BUTTON_W / 2, formRowY(2), titleSelect == 2);
		String[] desp = L9GameUtil.splitString(Consts.STRING_NETWORKING_DESP[networkType], L9GameUtil.font1, BUTTON_W * 2);
		g.setColor(0xc0c0c0);
		for (int i = 0; i < desp.length && i < 4; i++) {
			g.drawString(desp[i], formX(), formRowY(3) + i * L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * 帐号安全: bind a phone, change the password, find the password by the phone.
	 */
	static void updateAccountSafety() {
		if (titleTempState != 0) {
			return;
		}
		if (phoneInput == null) {
			phoneInput = new StringInput(Consts.MENU_UI_WORLD3[4], "", TextField.NUMERIC);
			newPassInput = new StringInput(Consts.MENU_UI_WORLD3[13], "", TextField.ANY);
		}
		if (phoneInput.state == 0 && newPassInput.state == 0) {
			for (int i = 0; i < 5; i++) {
				if (is_pointerPressAndReleased(formX(), formRowY(i) - 60, BUTTON_W * 2, BUTTON_H)) {
					titleTempSelect = i;
					key_simulate_g_press(KEY_OK);
					return;
				}
			}
			if (is_keyPressed(KEY_UP)) {
				titleTempSelect = (titleTempSelect + 4) % 5;
				return;
			} else if (is_keyPressed(KEY_DOWN)) {
				titleTempSelect = (titleTempSelect + 1) % 5;
				return;
			} else if (is_keyCommandCancel()) {
				titleState = TITLE_LOGIN;
				return;
			}
		}
		if (titleTempSelect == 0) {
			phoneInput.update();
		} else if (titleTempSelect == 1) {
			newPassInput.update();
		} else if (is_keyCommandOk()) {
			ByteBuffer msg = createHttpMessage(titleTempSelect == 2 ? 103 : titleTempSelect == 3 ? 102 : 104);
			msg.writeUTF(s_nameInput.getValue());
			if (titleTempSelect != 4) {
				msg.writeUTF(s_passInput.getValue());
			}
			msg.writeUTF(titleTempSelect == 3 ? newPassInput.getValue() : phoneInput.getValue());
			sendHttpMessage();
		}
	}

	static void paintAccountSafety(Graphics g) {
		paintPanel(g, formX() - 40, 20, BUTTON_W * 2 + 80, 440, Consts.MENU_UI_WORLD3[3]);
		paintField(g, Consts.MENU_UI_WORLD3[4], phoneInput == null ? "" : phoneInput.getValue(), formRowY(0) - 60, titleTempSelect == 0);
		paintField(g, Consts.MENU_UI_WORLD3[13], phoneInput == null ? "" : stars(newPassInput.getValue()), formRowY(1) - 60,
				titleTempSelect == 1);
		paintButton(g, Consts.MENU_UI_WORLD3[4], formX(), formRowY(2) - 60, titleTempSelect == 2);
		paintButton(g, Consts.MENU_UI_WORLD3[13], formX(), formRowY(3) - 60, titleTempSelect == 3);
		paintButton(g, Consts.MENU_UI_WORLD3[1], formX(), formRowY(4) - 60, titleTempSelect == 4);
	}

	/**
	 * Keys and taps over a column of rows: moves titleSelect, answers the row picked or -1.
	 */
	static int updateList(int rows, int x, int y, int w, int rowH) {
		for (int i = 0; i < rows; i++) {
			if (is_pointerPressAndReleased(x, y + i * rowH, w, BUTTON_H)) {
				titleSelect = i;
				return i;
			}
		}
		if (is_keyPressed(KEY_UP)) {
			titleSelect = (titleSelect + rows - 1) % rows;
		} else if (is_keyPressed(KEY_DOWN)) {
			titleSelect = (titleSelect + 1) % rows;
		} else if (is_keyCommandOk()) {
			return titleSelect;
		}
		return -1;
	}

	static void exitGame() {
		saveOption();
		if (Consts.isAndroidLib) {
			// No thread runs L9Device.run here, which would release and end the MIDlet.
			gameManger.releaseAll();
			XMessage.midlet.kill();
		} else {
			quitGame();
		}
	}

	/**
	 * The server list: the recommended and the last server first, then every server; a pick
	 * opens the game channel to it and asks for its roles.
	 */
	static void updateServerList() {
		if (is_keyCommandCancel()) {
			changeMainState(STATE_TITLE);
			return;
		}
		int pick = updateList(moreServers.length, formX(), 150, BUTTON_W * 2, BUTTON_H + 8);
		if (pick >= 0) {
			connectServer(moreServers[pick]);
		}
	}

	static void paintServerList(Graphics g) {
		paintTitleBg(g);
		paintPanel(g, formX() - 40, 30, BUTTON_W * 2 + 80, 420, Consts.selectServer[1]);
		g.setColor(0xffffff);
		g.drawString(Consts.selectServer[0] + ": " + serverNames[1], formX(), 80, Graphics.TOP | Graphics.LEFT);
		g.drawString(Consts.selectServer[3] + ": " + serverNames[0], formX(), 80 + L9GameUtil.FONT_HEIGHT + 4,
				Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < moreServers.length; i++) {
			MoreServer s = moreServers[i];
			paintField(g, s.serverState2 == 0 ? "正常" : "繁忙", s.serverNames2,
					150 + i * (BUTTON_H + 8), i == titleSelect);
		}
	}

	static void connectServer(MoreServer server) {
		closeClient();
		client = new GameClient("socket://" + server.serverIp2);
		client.setServerId(server.serverId2);
		client.setNetCallBack(netParse);
		new NetWork(client).start();
		lastServerId = server.serverId2;
		ByteBuffer http = createHttpMessage(113);
		http.writeUTF(s_nameInput.getValue());
		http.writeShort(lastServerId);
		sendHttpMessage();
		ByteBuffer msg = createMessage(4);
		msg.writeUTF(s_nameInput.getValue());
		client.sendIndexAdd(msg);
		showWaitDialog();
		createSelect = -1;
		changeMainState(STATE_ROLE);
	}

	/**
	 * The roles of the account on this server: enter, create, delete; and the creation form:
	 * name, job, look, then 使用此名字开始游戏吗?
	 */
	static void updateRoles() {
		if (createSelect >= 0) {
			updateCreateRole();
			return;
		}
		for (int i = 0; i < roleCount; i++) {
			if (is_pointerPressAndReleased(formX(), 100 + i * (BUTTON_H + 8), BUTTON_W * 2, BUTTON_H)) {
				titleSelect = i;
			}
		}
		int pick = -1;
		for (int i = 0; i < 4; i++) {
			if (is_pointerPressAndReleased(roleButtonX(i), 380, BUTTON_W / 2 + 40, BUTTON_H)) {
				pick = titleTempSelect = i;
			}
		}
		if (is_keyPressed(KEY_UP) && roleCount > 0) {
			titleSelect = (titleSelect + roleCount - 1) % roleCount;
		} else if (is_keyPressed(KEY_DOWN) && roleCount > 0) {
			titleSelect = (titleSelect + 1) % roleCount;
		} else if (is_keyPressed(KEY_LEFT)) {
			titleTempSelect = (titleTempSelect + 3) % 4;
		} else if (is_keyPressed(KEY_RIGHT)) {
			titleTempSelect = (titleTempSelect + 1) % 4;
		} else if (is_keyCommandOk()) {
			pick = titleTempSelect;
		} else if (is_keyCommandCancel()) {
			pick = 3;
		}
		if ((pick == 0 || pick == 2) && titleSelect < roleCount) {
			ByteBuffer msg = createMessage(pick == 0 ? 6 : 7);
			msg.writeInt(roleUid[titleSelect]);
			client.sendIndexAdd(msg);
			showWaitDialog();
		} else if (pick == 1) {
			createSelect = 0;
			createJob = 0;
			createAvatar = 0;
			createNameInput = new StringInput(Consts.STRING_MAIN_TIP[3], "", TextField.ANY);
		} else if (pick == 3) {
			closeClient();
			changeMainState(STATE_SERVER);
		}
	}

	static int roleButtonX(int i) {
		return 60 + i * (BUTTON_W / 2 + 60);
	}

	static void paintRoles(Graphics g) {
		paintTitleBg(g);
		if (createSelect >= 0) {
			paintCreateRole(g);
			return;
		}
		paintPanel(g, 40, 30, Consts.SCREEN_WIDTH - 80, 420, Consts.MENU_UI_WORLD3[15]);
		for (int i = 0; i < roleCount; i++) {
			paintField(g, Consts.STRING_JOB[roleJob[i]] + " LV" + roleLv[i], roleName[i], 100 + i * (BUTTON_H + 8), i == titleSelect);
		}
		if (roleCount > 0 && mainMenuImgs[20 + roleJob[titleSelect]] != null) {
			g.drawImage(mainMenuImgs[20 + roleJob[titleSelect]], Consts.SCREEN_WIDTH - 150, 100, Graphics.TOP | Graphics.HCENTER);
		}
		String[] buttons = { Consts.MENU_UI_WORLD3[17], Consts.MENU_UI_WORLD3[14], Consts.MENU_UI_WORLD3[18], Consts.soft_key_string[1] };
		for (int i = 0; i < buttons.length; i++) {
			paintButton(g, buttons[i], roleButtonX(i), 380, BUTTON_W / 2 + 40, i == titleTempSelect);
		}
	}

	static void updateCreateRole() {
		if (createSelect == 4) {
			// 使用此名字开始游戏吗?
			if (is_keyCommandOk() || is_pointerPressAndReleased(buttonX(0, 2), 300, BUTTON_W, BUTTON_H)) {
				ByteBuffer msg = createMessage(5);
				msg.writeUTF(createNameInput.getValue());
				msg.writeByte(createJob);
				msg.writeByte(createAvatar);
				client.sendIndexAdd(msg);
				showWaitDialog();
				createSelect = -1;
			} else if (is_keyCommandCancel() || is_pointerPressAndReleased(buttonX(1, 2), 300, BUTTON_W, BUTTON_H)) {
				createSelect = 3;
			}
			return;
		}
		if (createNameInput.state == 0) {
			for (int i = 0; i < 4; i++) {
				if (is_pointerPressAndReleased(formX(), formRowY(i), BUTTON_W * 2, BUTTON_H)) {
					createSelect = i;
					if (i == 1) {
						createJob = (createJob + 1) % 4;
					} else if (i == 2) {
						createAvatar = (createAvatar + 1) % Consts.STRING_AVATA.length;
					} else {
						key_simulate_g_press(KEY_OK);
					}
					return;
				}
			}
			if (is_keyPressed(KEY_UP)) {
				createSelect = (createSelect + 3) % 4;
				return;
			} else if (is_keyPressed(KEY_DOWN)) {
				createSelect = (createSelect + 1) % 4;
				return;
			} else if (is_keyCommandCancel()) {
				createSelect = -1;
				return;
			} else if (createSelect == 1 && (is_keyPressed(KEY_LEFT) || is_keyPressed(KEY_RIGHT))) {
				createJob = (createJob + (is_keyPressed(KEY_LEFT) ? 3 : 1)) % 4;
				return;
			} else if (createSelect == 2 && (is_keyPressed(KEY_LEFT) || is_keyPressed(KEY_RIGHT))) {
				createAvatar = (createAvatar + (is_keyPressed(KEY_LEFT) ? 2 : 1)) % Consts.STRING_AVATA.length;
				return;
			}
		}
		if (createSelect == 0) {
			createNameInput.update();
		} else if (createSelect == 3 && is_keyCommandOk()) {
			if (createNameInput.getValue().length() == 0) {
				initViewInfoTip(Consts.STRING_MAIN_TIP[3]);
			} else {
				createSelect = 4;
			}
		}
	}

	static void paintCreateRole(Graphics g) {
		paintPanel(g, formX() - 40, 30, BUTTON_W * 2 + 80, 420, Consts.MENU_UI_WORLD3[14]);
		paintField(g, "名字", createNameInput.getValue(), formRowY(0), createSelect == 0);
		paintField(g, "职业", Consts.STRING_JOB[createJob], formRowY(1), createSelect == 1);
		paintField(g, "造型", Consts.STRING_AVATA[createAvatar], formRowY(2), createSelect == 2);
		paintButton(g, Consts.soft_key_string[0], formX() + BUTTON_W / 2, formRowY(3), createSelect == 3);
		String[] intro = L9GameUtil.splitString(Consts.role_intro[createJob], L9GameUtil.font1, BUTTON_W * 2);
		g.setColor(0xc0c0c0);
		for (int i = 0; i < intro.length && i < 2; i++) {
			g.drawString(intro[i], formX(), 70 + i * L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.LEFT);
		}
		if (createSelect == 4) {
			paintBox(g, Consts.STRING_MAIN_TIP[2], Consts.soft_key_string[4], 2);
		}
	}

	// ---- in the world ----

	static void updateGame() {
		if (!pkIsFinishPauseUpdate) {
			L9Map.updateL9Map();
		}
		if (havaSystemDialog) {
			systemDialog.updateDialog();
			if (!systemDialog.used) {
				havaSystemDialog = false;
			}
		} else if (m_nInGameState != 0) {
			if (!isShowWaitDialog && mainDialogType < 0 && menu.updateMenu()) {
				m_nInGameState = 0;
			}
		} else if (!isShowWaitDialog && mainDialogType < 0 && !L9Map.isChangingMap()) {
			if (is_keyPressed(65536) || is_pointerPressAndReleased(0, 0, SOFT_W, SOFT_H)) {
				showLableBar = true;
				changeInGameState((byte) 1);
				Menu.initMenu((byte) 0);
			} else if (is_keyPressed(131072) || is_pointerPressAndReleased(Consts.SCREEN_WIDTH - SOFT_W, 0, SOFT_W, SOFT_H)) {
				changeInGameState((byte) 1);
				Menu.initMenu((byte) 14);
			} else {
				if (AndroidJoystickShowOrNot == 1) {
					updateAndroidJoystick();
				}
				updateWorld();
			}
		}
	}

	static final int SOFT_W = 120, SOFT_H = 60;

	static void paintGame(Graphics g) {
		L9Map.drawL9Map(g);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if (m_nInGameState != 0) {
			menu.paintMenu(g);
		} else {
			paintWorld(g);
			paintHud(g);
			paintChatTip(g);
		}
		if (havaSystemDialog) {
			systemDialog.paintDialog(g);
		}
	}

	/**
	 * The status bars, the money, the soft keys' buttons, the joystick and the attack and jump
	 * buttons.
	 */
	static void paintHud(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameObject player = (GameObject) L9Map.player_obj;
		g.setColor(0x000000);
		g.fillRect(SOFT_W + 10, 6, 250, 58);
		g.setColor(0xffffff);
		g.drawString(playerName + " LV" + player.lv, SOFT_W + 16, 8, Graphics.TOP | Graphics.LEFT);
		paintBar(g, SOFT_W + 16, 30, player.m_nHP, player.m_nHPMax, 0xd02020);
		paintBar(g, SOFT_W + 16, 42, MP, MPMAX, 0x2040e0);
		paintBar(g, SOFT_W + 16, 54, EXP_PERCENT, 100, 0xe0c000);
		g.setColor(0xffffff);
		g.drawString("钻石 " + MONEY + "  金币 " + DUMMY, Consts.SCREEN_WIDTH - SOFT_W - 10, 8, Graphics.TOP | Graphics.RIGHT);
		paintButton(g, "菜单", 0, 0, SOFT_W, false);
		paintButton(g, Consts.soft_key_string[2], Consts.SCREEN_WIDTH - SOFT_W, 0, SOFT_W, false);
		if (AndroidJoystickShowOrNot == 1) {
			drawAndroidJoystick(g);
		}
		paintRound(g, gameImgs[1], Consts.ANDROID_ATKBUTTON_X, Consts.ANDROID_ATKBUTTON_Y, Consts.ANDROID_ATKBUTTON_R);
		paintRound(g, gameImgs[2], Consts.ANDROID_JUMP_X, Consts.ANDROID_JUMP_Y, Consts.ANDROID_JUMP_R);
	}

	static void paintBar(Graphics g, int x, int y, int value, int max, int color) {
		g.setColor(0x404040);
		g.fillRect(x, y, 200, 8);
		g.setColor(color);
		g.fillRect(x, y, max > 0 ? 200 * Math.min(value, max) / max : 0, 8);
	}

	static void paintRound(Graphics g, Image img, int x, int y, int r) {
		if (img != null) {
			g.drawImage(img, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	// ---- drawing of the start's screens ----

	static void clearScreen(Graphics g, int color) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(color);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}

	static void paintTitleBg(Graphics g) {
		clearScreen(g, 0x102040);
		if (titleBg != null) {
			g.drawImage(titleBg, Consts.SCREEN_WIDTH >> 1, Consts.SCREEN_HEIGHT >> 1, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	static int buttonX(int i, int count) {
		return (Consts.SCREEN_WIDTH - count * BUTTON_W - (count - 1) * 40 >> 1) + i * (BUTTON_W + 40);
	}

	static void paintButton(Graphics g, String text, int x, int y, boolean selected) {
		paintButton(g, text, x, y, BUTTON_W, selected);
	}

	static void paintButton(Graphics g, String text, int x, int y, int w, boolean selected) {
		Image img = selected ? buttonDownImage : buttonImage;
		if (img != null) {
			g.setClip(x, y, w, BUTTON_H);
			g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			g.setColor(selected ? 0xe08020 : 0x305080);
			g.fillRect(x, y, w, BUTTON_H);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0xffffff);
		g.drawString(text, x + w / 2, y + (BUTTON_H - L9GameUtil.FONT_HEIGHT >> 1), Graphics.TOP | Graphics.HCENTER);
	}

	static void paintPanel(Graphics g, int x, int y, int w, int h, String title) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x604020);
		g.fillRect(x, y, w, h);
		g.setColor(0x201008);
		g.fillRect(x + 4, y + 40, w - 8, h - 44);
		g.setColor(0xffe0a0);
		g.drawString(title, x + w / 2, y + 10, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * A message box over the screen with up to two buttons: "是"/the given text and "否".
	 */
	static void paintBox(Graphics g, String text, String ok, int buttons) {
		String[] lines = L9GameUtil.splitString(text, L9GameUtil.font1, 440);
		int h = 60 + lines.length * L9GameUtil.FONT_HEIGHT + (buttons > 0 ? BUTTON_H + 20 : 0);
		int y = Consts.SCREEN_HEIGHT - h >> 1;
		paintPanel(g, Consts.SCREEN_WIDTH - 480 >> 1, y, 480, h, "");
		g.setColor(0xffffff);
		for (int i = 0; i < lines.length; i++) {
			drawColorString(g, lines[i], Consts.SCREEN_WIDTH >> 1, y + 50 + i * L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.HCENTER,
					true);
		}
		if (buttons == 1) {
			paintButton(g, ok, buttonX(0, 1), y + h - BUTTON_H - 12, true);
		} else if (buttons == 2) {
			paintButton(g, ok, buttonX(0, 2), y + h - BUTTON_H - 12, true);
			paintButton(g, Consts.soft_key_string[5], buttonX(1, 2), y + h - BUTTON_H - 12, false);
		}
	}

	static Image getImage(String name) {
		return L9System.getImage(name + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
	}

	/**
	 * The images of the start's screens and the HUD; gameImgs[i] is hud/game_i, for the slots
	 * that the menus draw and don't load themselves.
	 */
	static void loadImages() {
		titleBg = getImage("denglu/title_bg");
		buttonImage = getImage("denglu/title_button");
		buttonDownImage = getImage("denglu/title_button_down");
		tuichuxxImage = getImage("menu/tuichuxx");
		int[] slots = { 1, 2, 6, 9, 80, 86, 113, 122, 133 };
		for (int i = 0; i < slots.length; i++) {
			gameImgs[slots[i]] = getImage("hud/game_" + slots[i]);
		}
	}
	// ---- game state ----

	public static void changeInGameState(byte v) {
		m_nInGameState = v;
	}

	public static void changeMainState(byte v) {
		mainState = v;
		mainTick = 0;
		titleSelect = 0;
		titleTempSelect = 0;
		titleTempState = 0;
		if (v == STATE_TITLE) {
			closeClient();
			titleState = TITLE_MENU;
			m_nInGameState = 0;
		} else if (v == STATE_SERVER) {
			// the full list
			createHttpMessage(112);
			sendHttpMessage();
		} else if (v == STATE_ROLE) {
			Menu.loadWZImage();
		} else if (v == STATE_LOADING) {
			loadingStep = 0;
		}
	}

	static void closeClient() {
		if (client != null) {
			client.onDisconnection();
			client = null;
		}
	}

	public void gotoDKpay() {
	}

	public static void viewStatusBar() {
	}

	public static void closeChatTip() {
		chatTickerText = null;
	}

	public static int getMyGuaJiState() {
		return 0;
	}

	public static boolean isInPkMap() {
		return false;
	}

	public void moveMenu() {
	}

	public static void paintCmccZhuanQu(Graphics g, boolean b) {
	}

	public static void setMyGuaJiState(int v) {
	}

	// ---- network ----

	static HttpClient httpClient;

	/**
	 * The next message of the game channel, its op written first (GameClient sends that byte as
	 * the op and the rest as the body).
	 */
	public static ByteBuffer createMessage(int op) {
		ByteBuffer b = client.getFreeSendAgreement();
		b.writeByte(op);
		return b;
	}

	/**
	 * A request to the account server, whose address is the app property Account-Server.
	 */
	static ByteBuffer createHttpMessage(int op) {
		httpClient = new HttpClient(XMessage.midlet.getAppProperty("Account-Server"));
		httpClient.setNetCallBack(netParse);
		ByteBuffer b = httpClient.getFreeSendAgreement();
		b.writeByte(op);
		return b;
	}

	static void sendHttpMessage() {
		httpClient.setPost(true);
		// CMWAP reaches the server through the operator's gateway.
		httpClient.setProxy(networkType == 1);
		new NetWork(httpClient).start();
		titleTempState = 1;
		showWaitDialog();
	}

	/**
	 * The servers that come with a login: the last one used, then each server's id, state, name
	 * and address.
	 */
	public static void readServerListHttp(ByteBuffer dis) {
		lastServerId = dis.readShort();
		readServerListHttp2(dis);
	}

	public static void readServerListHttp2(ByteBuffer dis) {
		MoreServer[] list = new MoreServer[dis.readByte()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new MoreServer();
			list[i].serverId2 = dis.readShort();
			list[i].serverState2 = dis.readByte();
			list[i].serverNames2 = dis.readUTF();
			list[i].serverIp2 = dis.readUTF();
			if (list[i].serverId2 == lastServerId) {
				serverNames[0] = list[i].serverNames2;
			}
		}
		if (list.length > 0) {
			serverNames[1] = list[0].serverNames2;
		}
		moreServers = list;
	}

	/**
	 * The options and the account: kept in the store Consts.RMS_OPTION_NAME.
	 */
	public static void saveOption() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeBoolean(soundOn);
			out.writeByte(networkType);
			out.writeByte(chatTipViewOnTop);
			out.writeByte(L9SoundPool.getVolume());
			out.writeUTF(s_nameInput.getValue());
			out.writeUTF(s_passInput.getValue());
			out.writeInt(gameUnionId);
			out.writeShort(lastServerId);
		} catch (IOException e) {
		}
		saveRmsData(bytes.toByteArray(), Consts.RMS_OPTION_NAME);
	}

	static void loadOption() {
		byte[] data = loadRmsData(Consts.RMS_OPTION_NAME);
		if (data == null) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			// The sound is what the start's question answered.
			in.readBoolean();
			networkType = in.readByte();
			chatTipViewOnTop = in.readByte();
			L9SoundPool.setVolume(in.readByte());
			s_nameInput.setValue(in.readUTF());
			s_passInput.setValue(in.readUTF());
			gameUnionId = in.readInt();
			lastServerId = in.readShort();
		} catch (IOException e) {
		}
	}

	public static void initAttackBuffer() {
	}

	public static void showErrorDialog(ByteBuffer dis) {
		showMainDialog(0, dis.readUTF());
	}

	// ---- dialogs, tips and text input ----

	public static void showWaitDialog() {
		isShowWaitDialog = true;
		waitDialogTick = 0;
	}

	public static void closeWaitDialog() {
		isShowWaitDialog = false;
	}

	public static void initViewInfoTip(String s) {
		viewInfoTip = s;
		viewInfoTipTick = 40;
	}

	public static void initViewInfoTip(String s, boolean b) {
		initViewInfoTip(s);
	}

	/**
	 * The main message box: 0 a message, 1 the connection is gone (its button goes back to the
	 * title), 3 a new version (yes opens mainDialogUrl).
	 */
	public static void showMainDialog(int v, String s) {
		mainDialogType = v;
		mainDialogText = s;
		if (titleTempState == 1) {
			titleTempState = 0;
		}
	}

	static void updateMainDialog() {
		int y = Consts.SCREEN_HEIGHT >> 1;
		boolean yes = is_keyCommandOk() || is_pointerPressAndReleased(0, y, Consts.SCREEN_WIDTH >> 1, y);
		boolean no = is_keyCommandCancel() || is_pointerPressAndReleased(Consts.SCREEN_WIDTH >> 1, y, Consts.SCREEN_WIDTH >> 1, y);
		if (mainDialogType != 3 && (yes || no)) {
			if (mainDialogType == 1) {
				changeMainState(STATE_TITLE);
			}
			mainDialogType = -1;
		} else if (mainDialogType == 3 && (yes || no)) {
			mainDialogType = -1;
			if (yes) {
				try {
					XMessage.midlet.platformRequest(mainDialogUrl);
				} catch (ConnectionNotFoundException e) {
				}
			}
		}
	}

	public static void textInput(String s, String s2, int v, int v2) {
		StringInput.textInput(s, s2, v, v2);
	}

	/**
	 * The text of the last textInput: "" after 返回.
	 */
	public static String getTextInputResult() {
		return StringInput.m_textBoxInputResult;
	}

	/**
	 * 0 while the text box is open, 1 after 确定, 2 after 返回.
	 */
	public static int getTextInputState() {
		return StringInput.m_textBoxInputState;
	}

	public static void setTextInputState(byte v) {
		StringInput.m_textBoxInputState = v;
	}

	public static boolean updateScrollStringFrame() {
		return SystemDialog.updateScrollStringFrame();
	}

	public static void initScrollStringFrame(String s, int v) {
		SystemDialog.initScrollStringFrame(s, v);
	}

	public static void drawScrollStringFrame(Graphics g, int v, int v2, int v3, int v4) {
		SystemDialog.drawScrollStringFrame(g, v, v2, v3, v4);
	}

	/**
	 * Opens the system dialog (SystemDialog's types: an ask of another player, a message ...);
	 * the frame updates and draws it while it is used.
	 */
	public static void createSystemDialog(int v, String s, String s2, int v2) {
		systemDialog.initDialog(v, s, s2, v2);
		havaSystemDialog = true;
	}

	// ---- menus ----

	public void inputIMAGE_EQUIP() {
	}

	public static void drawSoundBar(Graphics g, int v, int v2, boolean b) {
	}

	public static void updateSoundBar() {
	}

	// ---- images ----

	public static void disSlImage() {
	}

	public static void initSlImage() {
	}

	// ---- drawing helpers ----

	public static void drawClipImage(Graphics g, Image img, int v, int v2, int v3, int v4, int v5, int v6) {
	}

	public static void drawItem(Graphics g, int v, int v2, Bag bag) {
	}

	public static void drawNumber(Graphics g, int v, int v2, String s, int v3, int v4) {
	}

	public static void drawItem(Graphics g, int x, int y, int imageId, int num, int quality) {
	}

	public static void drawNumber(Graphics g, mImage img, String s, int v, int v2, int v3, String s2, int v4) {
	}

	public static void drawNumber2(Graphics g, mImage img, String s, int v, int v2, String s2, int v3, int v4) {
	}

	public static void drawArrow(Graphics g, int v, int v2, int v3, int v4, int v5) {
	}

	public static void drawScorllLine(Graphics g, int v, int v2, int v3, int v4, int v5, int v6, int v7) {
	}

	public static void drawEnglish(Graphics g, int v, int v2, String s) {
	}

	public static void drawBar(Graphics g, Image bar, int x, int y, int w, int value, int max, int colorType) {
	}

	public static void drawBarNewFive(Graphics g, Image bar, int x, int y, int w, int value, int max, int type) {
	}

	public static void drawClipImageJnmo(Graphics g, Image img, int v, int v2, int v3, int v4, int v5, int v6, int v7, int v8, int v9, int v10) {
	}

	public static void drawItemNum(Graphics g, int v, int v2, int v3) {
	}

	public static void drawSoftKey(Graphics g, int v, int v2, boolean b) {
	}

	public static void drawNumberJiangLiChongZhi(Graphics g, mImage img, String s, int v, int v2, String s2, int v3, int v4) {
	}

	public static void drawShortCutExpressionIcon(Graphics g, int v, int v2, int v3) {
	}

	public static void drawBarNew(Graphics g, String frameName, int x, int y, int w, int value, int max, int type) {
	}

	public static void drawInGameMenuString(Graphics g, String s, int v, int v2, int v3, boolean b) {
	}

	public static void drawOneSkill(Graphics g, int v, int v2, int v3) {
	}

	public static void drawShortCutExpressionIcon1(Graphics g, int v, int v2, int v3) {
	}

	// ---- newbie guide ----

	public static void sendMsgforGuide() {
	}

	public mRect getMissionRect(Mission mission) {
		return null;
	}

	public static void drawHand(Graphics g, int v, int v2, boolean b) {
	}

	public static void drawGuideII(Graphics g, int v, int v2, int v3, int v4) {
	}

	// ---- map objects and auto-walk ----

	/**
	 * The player's part in the world each frame, while no menu is open: moving, targets, attacks,
	 * the shortcut bar, NPC talk and auto-walk.
	 */
	static void updateWorld() {
	}

	/**
	 * What the world shows over the map: the target, the shortcut bar, the quest tracker, the guide.
	 */
	static void paintWorld(Graphics g) {
	}

	public static void beginSearchRoad(int mapId, int npcOrActorId, boolean autoWalk) {
	}

	public static void beginSearchRoad(int worldAreaMapId, int npcId) {
	}

	public static void stopSearchRoad() {
	}

	public static GameObject findObjInMap(int uid) {
		return null;
	}

	// ---- player data ----

	public static Bag[] filterBagEquipItem(byte v) {
		return null;
	}

	public static Bag[] filterBagAndBodyEquip() {
		return null;
	}

	public static void setHandyTool(int v, int v2, int v3, boolean b) {
	}

	public static void drawHandyTool(Graphics g, int v, int v2, int v3) {
	}

	public static Bag[] filterBagEquip(byte v) {
		return null;
	}

	public static Bag[] filterBagEquipAndItem(byte v) {
		return null;
	}

	public static Bag[] filterBagEquipItem(Bag[] bags, byte v) {
		return null;
	}

	public static void cleanBodyEquip(int v) {
	}

	public static int getItemInPackCount(int v) {
		return 0;
	}

	public static Bag getItemPackBagByItemId(int v) {
		return null;
	}

	public static void resetXD_NEW() {
	}

	public static void sortItemPack() {
	}

	public static void updateItemPackAmout(int v, short v2) {
	}

	// ---- team, friends, ranking and quests ----

	public static boolean isHaveTeam() {
		return teamName != null;
	}

	/** In a team and not its leader. */
	public static boolean isTeamUser() {
		return teamName != null && teamListLeader != L9Map.player_obj.uid;
	}

	/** The team's other members as the server sends them (op 92): name, leader, then each member. */
	static void readTeam(ByteBuffer dis) {
		teamName = dis.readUTF();
		teamListLeader = dis.readInt();
		teamListSize = dis.read();
		teamListUid = new int[teamListSize];
		teamListName = new String[teamListSize];
		teamListJob = new int[teamListSize];
		teamListLv = new byte[teamListSize];
		teamListSameScene = new int[teamListSize];
		for (int i = 0; i < teamListSize; i++) {
			teamListUid[i] = dis.readInt();
			teamListName[i] = dis.readUTF();
			teamListJob[i] = dis.read();
			teamListLv[i] = dis.read();
			teamListSameScene[i] = dis.read();
		}
		Menu.tempListFrame.reset();
		Menu.updateTeamListFrameView();
	}

	static void clearTeam() {
		teamName = null;
		teamListSize = 0;
		teamListLeader = 0;
		Menu.tempListFrame.reset();
	}

	/** Drops one member from the team arrays; returns the member's name, or null when not in the team. */
	static String removeTeamUser(int uid) {
		for (int i = 0; i < teamListSize; i++) {
			if (teamListUid[i] == uid) {
				String name = teamListName[i];
				teamListSize--;
				System.arraycopy(teamListUid, i + 1, teamListUid, i, teamListSize - i);
				System.arraycopy(teamListName, i + 1, teamListName, i, teamListSize - i);
				System.arraycopy(teamListJob, i + 1, teamListJob, i, teamListSize - i);
				System.arraycopy(teamListLv, i + 1, teamListLv, i, teamListSize - i);
				System.arraycopy(teamListSameScene, i + 1, teamListSameScene, i, teamListSize - i);
				Menu.tempListFrame.reset();
				Menu.updateTeamListFrameView();
				return name;
			}
		}
		return null;
	}

	/** Shows the friend list in the social screen's frames. */
	static void showFriendList() {
		Menu.tempListFrame.init(friendList);
		Menu.common_ListFrame.reset();
		Menu.common_ListFrame.init(friendList, 1, 5);
		Menu.common_ListFrame.setRmblistY_init(78);
	}

	static User readUser(ByteBuffer dis) {
		User u = new User();
		u.uid = dis.readInt();
		u.name = dis.readUTF();
		u.job = dis.read();
		u.lv = dis.read();
		return u;
	}

	/** The chat room's channel of each wire type (private, local, team, family, world, system): its tabs' chatType. */
	static final byte[] CHAT_CHANNEL = { 0, 4, 3, 1, 9, 2 };

	/**
	 * Keeps a chat line in its channel's ring buffer of the chat room (30 lines a channel), marks
	 * the channel as having news, and puts it in the ticker and over the speaker's head.
	 */
	static void addChatWords(int type, int uid, String name, String text, int bagId) {
		int c = CHAT_CHANNEL[type];
		String label = "";
		for (int i = 0; i < Menu.thisobj.martixChatroom.length; i++) {
			if (Menu.thisobj.martixChatroom[i] == c) {
				label = Consts.STRING_MENU_CHAT_LABEL1[i];
			}
		}
		String line = "[" + label + "]" + (name == null ? "" : name + ":") + text;
		int p = Menu.m_chatWordsPoint[c];
		Menu.m_chatWords[c][p] = L9GameUtil.splitString(line, null, 700);
		Menu.m_chatWordsUserId[c][p] = uid;
		Menu.m_chatWordsUserName[c][p] = name;
		Menu.m_chatWordsBagId[c][p] = bagId;
		Menu.m_chatWordsChatType[p] = (byte) c;
		Menu.m_chatWordsPoint[c] = (byte) ((p + 1) % 30);
		if (Menu.m_chatWordsLineCount[c] < 30) {
			Menu.m_chatWordsLineCount[c]++;
		}
		if (Menu.getInGamMenuState() != 22) {
			Menu.m_chatChannelNewMsg[c] = 1;
		}
		chatTickerText = line;
		chatTickerTick = m_nMainTick;
		// chatTipViewOnTop: 0 every speaker's line over the head, 1 only the player's own, 2 none
		if (uid > 0 && (chatTipViewOnTop == 0 || (chatTipViewOnTop == 1 && uid == L9Map.player_obj.uid))) {
			int slot = 0;
			for (int i = 0; i < chatTipUid.length; i++) {
				if (chatTipUid[i] == uid) {
					slot = i;
					break;
				}
				if (chatTipTick[i] < chatTipTick[slot]) {
					slot = i;
				}
			}
			chatTipUid[slot] = uid;
			chatTipText[slot] = text;
			chatTipTick[slot] = m_nMainTick;
		}
	}

	/** The world's chat: lines over the heads of who said them (about 4 s) and the newest line at the bottom. */
	static void paintChatTip(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		for (int i = 0; i < chatTipUid.length; i++) {
			if (chatTipText[i] == null || m_nMainTick - chatTipTick[i] > 80) {
				chatTipText[i] = null;
				continue;
			}
			L9GameObject obj = chatTipUid[i] == L9Map.player_obj.uid ? L9Map.player_obj : findObjInMap(chatTipUid[i]);
			if (obj != null) {
				// above the name, which the world draws 84 pixels over the feet
				int x = obj.getScreenX() + L9Map.m_nMapDrawBeginX;
				int y = obj.getScreenY() + L9Map.m_nMapDrawBeginY - 84 - L9GameUtil.FONT_HEIGHT - 8;
				int w = L9GameUtil.font1.stringWidth(chatTipText[i]) + 8;
				g.setColor(0x202020);
				g.fillRect(x - (w >> 1), y - 2, w, L9GameUtil.FONT_HEIGHT + 4);
				g.setColor(0xFFFFFF);
				g.drawString(chatTipText[i], x, y, Graphics.TOP | Graphics.HCENTER);
			}
		}
		if (chatTickerText != null && m_nMainTick - chatTickerTick < 100) {
			g.setColor(0xFFFF80);
			g.drawString(chatTickerText, 10, Consts.SCREEN_HEIGHT - 80, Graphics.TOP | Graphics.LEFT);
		}
	}

	// ---- packet handlers, area B ----

	/**
	 * The roles of the account: uid, name, job, level and look of each.
	 */
	public static void loginUserList4(ByteBuffer dis) {
		roleCount = dis.readByte();
		roleUid = new int[roleCount];
		roleName = new String[roleCount];
		roleJob = new byte[roleCount];
		roleLv = new byte[roleCount];
		roleAvatar = new byte[roleCount];
		for (int i = 0; i < roleCount; i++) {
			roleUid[i] = dis.readInt();
			roleName[i] = dis.readUTF();
			roleJob[i] = dis.readByte();
			roleLv[i] = dis.readByte();
			roleAvatar[i] = dis.readByte();
		}
		if (titleSelect >= roleCount) {
			titleSelect = 0;
		}
		closeWaitDialog();
	}

	/**
	 * Entering the world: the player and where it stands; the map is loaded at once.
	 */
	public static void login6(ByteBuffer dis) {
		GameObject player = (GameObject) L9Map.player_obj;
		player.uid = dis.readInt();
		playerName = player.name = dis.readUTF();
		JOB = dis.readByte();
		player.lv = dis.readByte();
		player.avata[0] = dis.readByte();
		int mapId = dis.readShort();
		int x = dis.readShort();
		int y = dis.readShort();
		player.m_bActive = true;
		player.m_animID = JOB;
		player.m_anim = L9Map.getAnimation(JOB);
		player.changeAction(Consts.ACTION_HERO_STAND, true);
		changeMainState(STATE_GAME);
		// the start is given in tiles and pixels within the tile
		L9Map.m_nStartXoffset = x % Consts.TILE_SIZE;
		L9Map.m_nStartYoffset = y % Consts.TILE_SIZE;
		L9Map.changeMap(mapId, 0, x / Consts.TILE_SIZE, y / Consts.TILE_SIZE, 0, 0, true, -1);
		closeWaitDialog();
	}

	public static void updateUserProperties11(ByteBuffer dis) {
		GameObject player = (GameObject) L9Map.player_obj;
		player.lv = dis.readByte();
		player.m_nHP = dis.readInt();
		player.m_nHPMax = dis.readInt();
		MP = dis.readInt();
		MPMAX = dis.readInt();
		EXP_PERCENT = dis.readInt();
		dis.readShort();
		ATKMAX = dis.readShort();
		dis.readShort();
		MATKMAX = dis.readShort();
		DEF = dis.readShort();
		MDEF = dis.readShort();
		HIT = dis.readShort();
		MIS = dis.readShort();
		CRI_PERCENT = dis.readShort();
		CRI_MULTIPLE = dis.readShort();
		STR_BASE = dis.readShort();
		VIT_BASE = dis.readShort();
		AGI_BASE = dis.readShort();
		INT_BASE = dis.readShort();
		LUK_BASE = dis.readShort();
		m_nPropertyPoint = dis.readShort();
		m_nSkillPoint = dis.readInt();
		ZHAN_DOU_LI = dis.readInt();
		VIPLV = dis.readByte();
		TIRED = dis.readShort();
		TIRED_MAX = dis.readShort();
	}

	public static void updateUserMoney12(ByteBuffer dis) {
		MONEY = dis.readInt();
		DUMMY = dis.readInt();
		LECURRENCY = dis.readInt();
		HOMEMONEY = dis.readInt();
	}

	/**
	 * The worn equipment: slot and item of each piece.
	 */
	public static void equipList13(ByteBuffer dis) {
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			BODY_EQUIP[i].reset();
		}
		int n = dis.readByte();
		for (int i = 0; i < n; i++) {
			readBag(dis, BODY_EQUIP[dis.readByte()]).isOnBody = true;
		}
	}

	/**
	 * One item as the server sends it, read into bag.
	 */
	static Bag readBag(ByteBuffer dis, Bag bag) {
		bag.id = dis.readInt();
		bag.itemId = dis.readInt();
		bag.itemName = dis.readUTF();
		bag.lv = dis.readByte();
		bag.itemDescription = dis.readUTF();
		bag.itemImageId = dis.readShort();
		bag.equipImg = dis.readByte();
		bag.gradeIType = dis.readByte();
		bag.gradeIIType = dis.readByte();
		bag.moneyType = dis.readByte();
		bag.itemPrice = dis.readInt();
		bag.limitUserLv = dis.readByte();
		bag.limitJob = dis.readByte();
		bag.attribute = dis.readUTF();
		bag.wear = dis.readShort();
		bag.wearMax = dis.readShort();
		bag.deal = dis.readByte();
		bag.intensifyNum = dis.readByte();
		bag.equipPosition = dis.readByte();
		bag.quality = dis.readByte();
		bag.amout = dis.readInt();
		bag.hole = dis.readByte();
		bag.holeUsed = dis.readByte();
		return bag;
	}

	// ---- packet handlers, area C ----

	public static void pushActor60(ByteBuffer dis) {
	}

	public static void deleteUserOrActor61(ByteBuffer dis) {
	}

	public static void attack63(ByteBuffer dis) {
	}

	public static void attackHp64(ByteBuffer dis) {
	}

	public static void cancelState65(ByteBuffer dis) {
	}

	public static void userORactorDeath66(ByteBuffer dis) {
	}

	public static void userORactorBirth67(ByteBuffer dis) {
	}

	public static void userORactorSkill68(ByteBuffer dis) {
	}

	public static void sendXY70(ByteBuffer dis) {
	}

	public static void userORactorState71(ByteBuffer dis) {
	}

	public static void syncXY72(ByteBuffer dis) {
	}

	public static void userAttack73(ByteBuffer dis) {
	}

	public static void mapSkip76(ByteBuffer dis) {
	}

	public static void useHandyTool80(ByteBuffer dis) {
	}

	public static void reborn84(ByteBuffer dis) {
	}

	public static void lookNpc140(ByteBuffer dis) {
	}

	public static void userMissionList141(ByteBuffer dis) {
	}

	public static void missionSkip142(ByteBuffer dis) {
	}

	public static void copymapList152(ByteBuffer dis) {
	}

	public static void enterCopymap153(ByteBuffer dis) {
	}

	public static void completeCopymap155(ByteBuffer dis) {
	}

	public static void jumpCopymap165(ByteBuffer dis) {
	}

	public static void askPk171_A(ByteBuffer dis) {
	}

	public static void askPk172_B(ByteBuffer dis) {
	}

	public static void pushUpdateCopymap181(ByteBuffer dis) {
	}

	public static void findWay186(ByteBuffer dis) {
	}

	public static void finishPlusGame193(ByteBuffer dis) {
	}

	// ---- packet handlers, area D ----

	public static void upgradeSkill16(ByteBuffer dis) {
	}

	public static void addOrUpdateUserBag19(ByteBuffer dis) {
	}

	public static void getUserBag20(ByteBuffer dis) {
	}

	public static void useItem21(ByteBuffer dis) {
	}

	public static void dropItem23(ByteBuffer dis) {
	}

	public static void getIntensifyList24(ByteBuffer dis) {
	}

	public static void intensifyEquip25(ByteBuffer dis) {
	}

	public static void compose26(ByteBuffer dis) {
	}

	public static void getShopItems27(ByteBuffer dis) {
	}

	public static void getShopItemInfo28(ByteBuffer dis) {
	}

	public static void shoping29(ByteBuffer dis) {
	}

	public static void getSaleItemByBag30(ByteBuffer dis) {
	}

	public static void saleItem31(ByteBuffer dis) {
	}

	public static void updateUserBagAmout32(ByteBuffer dis) {
	}

	public static void fixItemList40(ByteBuffer dis) {
	}

	public static void fixItem41(ByteBuffer dis) {
	}

	public static void warehouse42(ByteBuffer dis) {
	}

	public static void punch45(ByteBuffer dis) {
	}

	public static void inlayList46(ByteBuffer dis) {
	}

	public static void inlayGemOrRemoveGem47(ByteBuffer dis) {
	}

	public static void wearEquipWithIntensify48(ByteBuffer dis) {
	}

	public static void inlayGem49(ByteBuffer dis) {
	}

	public static void queryConsignation50(ByteBuffer dis) {
	}

	public static void auction51(ByteBuffer dis) {
	}

	public static void randomForgeEquip169(ByteBuffer dis) {
	}

	public static void updateEquip195(ByteBuffer dis) {
	}

	public static void refreshProperty196(ByteBuffer dis) {
	}

	public static void qiLing198(ByteBuffer dis) {
	}

	public static void upgradeEquip205(ByteBuffer dis) {
	}

	public static void tired208(ByteBuffer dis) {
	}

	// ---- packet handlers, area E ----

	/** Another player's profile and equipment, shown in the user-property dialog. */
	public static void userProperties10(ByteBuffer dis) {
		closeWaitDialog();
		if (dis.read() != 0) {
			initViewInfoTip("玩家不在线");
			return;
		}
		User u = readUser(dis);
		u.HPMax = dis.readInt();
		u.MPMAX = dis.readShort();
		u.ATKMAX = dis.readShort();
		u.MATKMAX = dis.readShort();
		u.DEF = dis.readShort();
		u.MDEF = dis.readShort();
		u.HIT = dis.readShort();
		u.MIS = dis.readShort();
		u.CRI_PERCENT = dis.readShort();
		u.CRI_MULTIPLE = dis.readShort();
		u.ZHAN_DOU_LI = dis.readInt();
		Bag[] equip = new Bag[28];
		int n = dis.read();
		for (int i = 0; i < n; i++) {
			int slot = dis.read();
			equip[slot] = readBag(dis, new Bag());
		}
		createSystemDialog(SystemDialog.SYSTEMDIALOG_TYPE_USERPROPERTY, u.name, "", u.uid);
		systemDialog.user = u;
		systemDialog.BODY_EQUIP = equip;
	}

	/** A trade: 0 another player asks for one, 1 the own ask was sent, 2 the other can't trade. */
	public static void businessAsk33(ByteBuffer dis) {
		int state = dis.read();
		int uid = dis.readInt();
		String name = dis.readUTF();
		if (state == 0) {
			createSystemDialog(SystemDialog.SYSTEMDIALOG_TYPE_BUSINESSASK, "交易", "玩家" + name + "请求与您交易,是否同意?", uid);
		} else if (state == 1) {
			initViewInfoTip("已向" + name + "发出交易请求");
		} else {
			initViewInfoTip(name + "无法交易");
		}
	}

	/** The answer to a trade ask: accepted opens the trade screen on both sides. */
	public static void businessPush34(ByteBuffer dis) {
		int uid = dis.readInt();
		String name = dis.readUTF();
		if (dis.read() == 1) {
			changeInGameState((byte) 1);
			Menu.initMenu((byte) 29);
			Menu.businessUserUid = uid;
		} else {
			initViewInfoTip(name + "拒绝了交易");
		}
	}

	public static void businessData35(ByteBuffer dis) {
		initViewInfoTip("今日交易额:" + dis.readInt());
	}

	/** A step of the trade: 1 a side locked its offer (with it), 2 a side confirmed, 3 cancelled. */
	public static void businessItem36(ByteBuffer dis) {
		closeWaitDialog();
		int step = dis.read();
		boolean mine = dis.read() == 0;
		if (step == 1) {
			int money = dis.readInt();
			int n = dis.read();
			Bag[] bags = new Bag[n];
			for (int i = 0; i < n; i++) {
				bags[i] = readBag(dis, new Bag());
			}
			if (mine) {
				Menu.businessState1 = 1;
				Menu.businessstatus = 1;
			} else {
				Menu.businessState2 = 1;
				Menu.businessMoney2 = money;
				for (int i = 0; i < Menu.businessBag2.length; i++) {
					Menu.businessBag2[i] = i < n ? bags[i] : null;
				}
			}
		} else if (step == 2) {
			if (mine) {
				Menu.businessState1 = 2;
			} else {
				Menu.businessState2 = 2;
			}
		} else if (step == 3) {
			initViewInfoTip(mine ? "您取消了交易" : "对方取消了交易");
			Menu.closeMenu();
		}
	}

	/** The trade's end: 0 done (the bags and money come in their own ops), else failed. */
	public static void pushBusiness37(ByteBuffer dis) {
		initViewInfoTip(dis.read() == 0 ? "交易成功" : "交易失败");
		Menu.closeMenu();
	}

	/** 0 added (with the friend), 1 already a friend, 2 the list is full, 3 oneself, else no such player. */
	public static void addFriend86(ByteBuffer dis) {
		int state = dis.read();
		if (state == 0) {
			User u = readUser(dis);
			u.online = dis.read();
			User[] list = new User[friendList == null ? 1 : friendList.length + 1];
			if (friendList != null) {
				System.arraycopy(friendList, 0, list, 0, friendList.length);
			}
			list[list.length - 1] = u;
			friendList = list;
			if (Menu.getInGamMenuState() == 25 && Menu.menuTempState == 1) {
				showFriendList();
			}
			initViewInfoTip("已将" + u.name + "加为好友");
		} else if (state == 1) {
			initViewInfoTip("对方已经是您的好友");
		} else if (state == 2) {
			initViewInfoTip("好友人数已满");
		} else if (state == 3) {
			initViewInfoTip("不能加自己为好友");
		} else {
			initViewInfoTip("该玩家不存在");
		}
	}

	public static void getFriendList87(ByteBuffer dis) {
		int n = dis.read();
		friendList = new User[n];
		for (int i = 0; i < n; i++) {
			friendList[i] = readUser(dis);
			friendList[i].online = dis.read();
		}
		showFriendList();
		closeWaitDialog();
	}

	public static void deleteFriend88(ByteBuffer dis) {
		closeWaitDialog();
		int state = dis.read();
		int uid = dis.readInt();
		if (state != 0 || friendList == null) {
			initViewInfoTip("对方不是您的好友");
			return;
		}
		int n = 0;
		User[] list = new User[friendList.length];
		for (int i = 0; i < friendList.length; i++) {
			if (friendList[i].uid != uid) {
				list[n++] = friendList[i];
			}
		}
		friendList = new User[n];
		System.arraycopy(list, 0, friendList, 0, n);
		showFriendList();
		Menu.thisobj.showFriendDetail = false;
		initViewInfoTip("已删除好友");
	}

	/** The answer to an invitation or a join request: 0 sent, 1 has a team, 2 offline, 3 team full. */
	public static void createTeam89(ByteBuffer dis) {
		closeWaitDialog();
		int state = dis.read();
		if (state == 1) {
			initViewInfoTip("对方已有队伍");
		} else if (state == 2) {
			initViewInfoTip("对方不在线");
		} else if (state == 3) {
			initViewInfoTip("队伍人数已满");
		}
	}

	/** Another player invites the player into a team; the dialog's accept answers with op 90. */
	public static void applicationTeam90(ByteBuffer dis) {
		int uid = dis.readInt();
		String name = dis.readUTF();
		createSystemDialog(SystemDialog.SYSTEMDIALOG_TYPE_TEAMASK, "组队", "玩家" + name + "邀请您加入队伍,是否同意?", uid);
	}

	public static void leaveTeam91(ByteBuffer dis) {
		closeWaitDialog();
		if (dis.read() == 0) {
			clearTeam();
			initViewInfoTip("您离开了队伍");
		}
	}

	public static void updateTeam92(ByteBuffer dis) {
		readTeam(dis);
		closeWaitDialog();
	}

	public static void pushLvaveTeamUser93(ByteBuffer dis) {
		String name = removeTeamUser(dis.readInt());
		if (name != null) {
			initViewInfoTip(name + "离开了队伍");
		}
	}

	public static void expelTeamUser94(ByteBuffer dis) {
		closeWaitDialog();
		int state = dis.read();
		int uid = dis.readInt();
		if (state == 0) {
			String name = removeTeamUser(uid);
			initViewInfoTip("已将" + name + "踢出队伍");
		} else {
			initViewInfoTip("您不是队长");
		}
	}

	public static void requestLockTeam95(ByteBuffer dis) {
		initViewInfoTip(dis.read() == 1 ? "队伍已封锁" : "队伍已解除封锁");
	}

	public static void pushTeamLeader98(ByteBuffer dis) {
		teamListLeader = dis.readInt();
		Menu.tempListFrame.reset();
		Menu.updateTeamListFrameView();
	}

	/** The player is out of the team: 0 it broke up, 1 kicked out. */
	public static void logoutTeamUser99(ByteBuffer dis) {
		initViewInfoTip(dis.read() == 1 ? "您被踢出了队伍" : "队伍已解散");
		clearTeam();
	}

	/** Whether a member is in the player's scene. */
	public static void synchronizationTeamUserXY100(ByteBuffer dis) {
		int uid = dis.readInt();
		int same = dis.read();
		for (int i = 0; i < teamListSize; i++) {
			if (teamListUid[i] == uid) {
				teamListSameScene[i] = same;
			}
		}
	}

	/** A chat line: type (0 private .. 4 world, 5 system), who said it, the text and an attached item's id. */
	public static void sendChatMsg130(ByteBuffer dis) {
		int type = dis.read();
		int uid = dis.readInt();
		String name = dis.readUTF();
		String text = dis.readUTF();
		int bagId = dis.readInt();
		if (type == 0 && uid != L9Map.player_obj.uid) {
			Menu.lastChatName = name;
			Menu.lastChatUid = uid;
		}
		addChatWords(type, uid, name, text, bagId);
	}

	/** The ranking types (the rank screen's list and tabs). */
	public static void rankings150(ByteBuffer dis) {
		closeWaitDialog();
		rankTypeListSize = dis.read();
		rankTypeListId = new byte[rankTypeListSize];
		rankTypeListName = new String[rankTypeListSize];
		for (int i = 0; i < rankTypeListSize; i++) {
			rankTypeListId[i] = (byte) dis.read();
			rankTypeListName[i] = dis.readUTF();
		}
		if (Menu.getInGamMenuState() == 23) {
			Menu.tempListFrame.init(rankTypeListName, null);
		} else if (Menu.getInGamMenuState() == 100 && rankTypeListSize > 0) {
			// the icon rank opens on its first tab
			rankTypeListSelect = 0;
			ByteBuffer msg = createMessage(151);
			msg.writeByte(rankTypeListId[0]);
			client.sendIndexAdd(msg);
			showWaitDialog();
		}
	}

	/**
	 * One ranking: type, the player's place (0 none), then the rows; type 0 ranks the families
	 * (id, name, level, leader, contribution, members), the others players (uid, name, job, value).
	 */
	public static void rankingsHandle151(ByteBuffer dis) {
		closeWaitDialog();
		int type = dis.read();
		Menu.my_paiming = dis.read();
		int n = dis.read();
		rankListUid = new int[n];
		String[] names = new String[n];
		String[] values = new String[n];
		FamilyInfo[] families = new FamilyInfo[n];
		RankInfo[] ranks = new RankInfo[n];
		for (int i = 0; i < n; i++) {
			rankListUid[i] = dis.readInt();
			names[i] = dis.readUTF();
			if (type == 0) {
				int lv = dis.read();
				families[i] = new FamilyInfo(names[i], lv, dis.readUTF(), dis.readInt(), dis.read());
				families[i].setFamilyUid(rankListUid[i]);
				values[i] = lv + "级";
				ranks[i] = new RankInfo(names[i], "", values[i], rankListUid[i]);
			} else {
				String job = Consts.STRING_JOB[dis.read()];
				values[i] = dis.readUTF();
				ranks[i] = new RankInfo(names[i], job, values[i], rankListUid[i]);
			}
		}
		if (Menu.getInGamMenuState() == 44) {
			Menu.common_ListFrame.reset();
			Menu.common_ListFrame.init(families, 1, 5);
			Menu.common_ListFrame.setRmblistY_init(78);
		} else if (Menu.getInGamMenuState() == 100) {
			Menu.common_ListFrame.reset();
			Menu.common_ListFrame.init(ranks, 1, 5);
			Menu.common_ListFrame.setRmblistY_init(78);
		} else {
			Menu.tempListFrame.init(names, values);
		}
	}

	/** The dungeon team rooms: id, name, leader (uid, level, name) and member count. */
	public static void getSceneTeamList166(ByteBuffer dis) {
		closeWaitDialog();
		int n = dis.read();
		int[] ids = new int[n];
		String[] names = new String[n];
		int[] uids = new int[n];
		String[] leaders = new String[n];
		byte[] members = new byte[n];
		TeamInfo[] infos = new TeamInfo[n];
		for (int i = 0; i < n; i++) {
			ids[i] = dis.readInt();
			names[i] = dis.readUTF();
			uids[i] = dis.readInt();
			int lv = dis.read();
			String leader = dis.readUTF();
			// the room list shows the part after '|'
			leaders[i] = lv + "级|" + leader;
			members[i] = (byte) dis.read();
			infos[i] = new TeamInfo(leader, names[i], members[i], uids[i]);
		}
		Menu.initMenuSceneTeamList(ids, names, uids, leaders, members);
		Menu.common_ListFrame.reset();
		Menu.common_ListFrame.init(infos, 1, 5);
		Menu.common_ListFrame.setRmblistY_init(78);
	}

	/** 0 created (the team follows as op 92), 1 already in a team, 2 the name is not allowed. */
	public static void createTeamWithName167(ByteBuffer dis) {
		closeWaitDialog();
		int state = dis.read();
		initViewInfoTip(state == 0 ? "创建队伍成功" : state == 1 ? "您已经有队伍了" : "队伍名称不合法");
	}

	public static void updateTeamName168(ByteBuffer dis) {
		teamName = dis.readUTF();
		Menu.tempListFrame.reset();
		Menu.updateTeamListFrameView();
	}

	/** The family's activities (the request's sub-type back, a state, a message to show). */
	public static void familyFunction192(ByteBuffer dis) {
		closeWaitDialog();
		dis.read();
		dis.read();
		String msg = dis.readUTF();
		if (msg.length() > 0) {
			initViewInfoTip(msg);
		}
	}

	/**
	 * Family applications by sub-type: 0 the applicants (uid, name, job, level), 1 the own application
	 * (state), 2 an applicant accepted or refused (state), 3 someone applies to the player's family.
	 */
	public static void applyFamilyMember210(ByteBuffer dis) {
		closeWaitDialog();
		int sub = dis.read();
		if (sub == 0) {
			int n = dis.read();
			User[] users = new User[n];
			for (int i = 0; i < n; i++) {
				users[i] = readUser(dis);
			}
			Menu.common_ListFrame.reset();
			Menu.common_ListFrame.init(users, 1, 5);
			Menu.common_ListFrame.setRmblistY_init(78);
		} else if (sub == 1) {
			int state = dis.read();
			initViewInfoTip(state == 0 ? "申请已发送" : state == 1 ? "您已经有公会" : "公会不存在");
		} else if (sub == 2) {
			int state = dis.read();
			initViewInfoTip(state == 0 ? "已同意加入" : state == 1 ? "已拒绝申请" : "对方已有公会");
			ByteBuffer msg = createMessage(210);
			msg.writeByte(0);
			client.sendIndexAdd(msg);
			showWaitDialog();
		} else {
			initViewInfoTip(dis.readUTF() + "申请加入公会");
		}
	}

	// ---- packet handlers, area F ----

	public static void refineList43(ByteBuffer dis) {
	}

	public static void refine44(ByteBuffer dis) {
	}

	public static void exitCopymap154(ByteBuffer dis) {
	}

	public static void enterPlusGame158(ByteBuffer dis) {
	}

	public static void payType164(ByteBuffer dis) {
	}

	public static void question179(ByteBuffer dis) {
	}

	public static void applyArena187(ByteBuffer dis) {
	}

	public static void yaoqianShu197(ByteBuffer dis) {
	}

	public static void baiLian199(ByteBuffer dis) {
	}

	public static void onlineReward202(ByteBuffer dis) {
	}

	public static void refreshShop203(ByteBuffer dis) {
	}

	public static void autoArenaRank204(ByteBuffer dis) {
	}

	public static void challengeDevil206(ByteBuffer dis) {
	}

	public static void dayJob207(ByteBuffer dis) {
	}

	public static void doings209(ByteBuffer dis) {
	}

	public static void randomStone211(ByteBuffer dis) {
	}

	public static void iconView212(ByteBuffer dis) {
	}

	public static void chouJiang213(ByteBuffer dis) {
	}

}
