/*
 * The game's central canvas: the device's loop calls updateState and paintState once a frame, and
 * both dispatch on mainState through logo, loading, title, server list, roles and game. The start
 * screens talk to the account server through createHttpMessage and sendHttpMessage; once a server
 * is picked, connectServer opens a GameClient and every world action is sent with createMessage
 * and sendIndexAdd. Replies are parsed by NetParse into the static handlers named after their op,
 * which update the player, bag, team, quest and menu state that the paint methods read. Almost all
 * state is static, so one instance at a time is kept in gameManger, and the constructor resets the
 * connection and dialogs left by an earlier one.
 */
package com.l9.game;

import com.l9.core.L9Consts;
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

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorrerel.padasf.sdk.aidl.ICallBackInterface;
import com.dorrerel.padasf.sdk.aidl.SDKServiceInterface;
import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

import org.briviro.core.BriviroActivity;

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

import unnamed.DownloadManager;

/**
 * The game's canvas: the start (logo, loading, title, account, servers, roles), the world with
 * its HUD and menus, both network channels, and the handlers of the game server's replies.
 */
public class GameManager extends L9Device {

	// ---- game state ----
	public static int titleTempState;
	/**
	 * -1 while not in a dungeon; enterCopymap153 sets the dungeon and jumpCopymap165 sets it back
	 * to -1 on leaving.
	 */
	public static int inCopyMapId = -1;
	/**
	 * 1 shows the on-screen joystick and lets updateGame read it; viewStatusBar sets it back to 1.
	 */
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
	/**
	 * 0 gives input and drawing to the world; any other value hands both to the menu until
	 * updateMenu reports it closed.
	 */
	public static int m_nInGameState;
	/**
	 * Which title sub-screen shows, one of the TITLE_ constants; backToTitleMenu and
	 * changeMainState reset it to the menu.
	 */
	public static int titleState;
	public static int weather;
	public static int TEMP_BAR_SELECT;
	public static int cmccYuE = -1;
	/**
	 * Filled with a PK's sides; initAttackBuffer turns each into a map object at the same index in
	 * pkUserObj.
	 */
	public static User[] pkUserProperty;
	/**
	 * Index 0 holds the last server's name, index 1 the list's first (recommended) server;
	 * readServerListHttp2 fills both.
	 */
	public static String[] serverNames = new String[2];
	public static boolean splashWhiteScreen;
	public int tili;
	/**
	 * Not read by the start screens here.
	 */
	public static int titleTempTick;
	public static byte weatherColor;
	public static byte inCopyMapType;
	/**
	 * Selected row of the login or register form: 0 name, 1 password, 2 send button, 3 second
	 * button.
	 */
	public static int loginSelect;
	public static GameObject[] pkUserObj;
	/**
	 * Selected row of account safety, and the selected button (0..3) of the roles screen.
	 */
	public static int titleTempSelect;

	// ---- network ----
	public static GameClient client;
	/**
	 * Opened through platformRequest when a type 3 (new version) dialog is answered yes.
	 */
	public static String mainDialogUrl;
	public static int gameUnionId;

	// ---- dialogs, tips and text input ----
	public static StringInput chatStringInput;
	public static StringInput dianShu_numInput;
	/**
	 * While set, updateGame gives input only to systemDialog; cleared as soon as the dialog
	 * reports it is no longer used.
	 */
	public static boolean havaSystemDialog;
	public static StringInput autionInput;
	public static StringInput pkStringInput;
	public static boolean bTips;
	public static StringInput s_passInput;
	public static StringInput s_nameInput;
	/**
	 * While set, the wait box covers the screen and the start screens get no input; updateState
	 * closes it after WAIT_DIALOG_TICKS frames if no reply does.
	 */
	public static boolean isShowWaitDialog;
	public static StringInput s_registerNameInput;
	public static StringInput s_registerPassword;

	// ---- menus ----
	public static Menu menu;
	public LabelCompent lCompent;
	public LabelCompent familyCompent;
	public LabelCompent rankCompent;
	/**
	 * The live instance, set by the constructor, for static code that needs instance fields such
	 * as lCompent.
	 */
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
	/**
	 * Filled in order by iconView212; updateHudIcons and paintHudIcons reach it through
	 * HUD_ICON_SLOT.
	 */
	public static int[] tubiaoTop = new int[19];
	public static int level11_15 = -1;
	public static int level_sl = -1;
	public static int level_xh = -1;
	public static int guide_index;
	public static final int MTOP = 0;
	public static boolean guideShow;
	/**
	 * Tip text per guide_index, drawn by drawGuideII under its arrow; a null entry draws only the
	 * arrow.
	 */
	public static String[] guide_index_string = new String[64];
	public static int level16 = -1;
	public static int level_bl = -1;
	public static int level_sh = -1;

	// ---- map objects and auto-walk ----
	public static GameObject targetObj;
	/**
	 * arrive acts only at stage 2 on the actor's map; stopSearchRoad and a failed findWay186 set
	 * it to 0.
	 */
	public static int searchRoadSate;
	// auto-walk's goal: the map and the actor it goes to (state 1 asking the way, 2 walking)
	static int searchRoadMap = -1;
	static int searchRoadActor = -1;
	// the shortcut bar: per slot what it holds (0 item, 1 skill, 2 expression, -1 nothing) and its id
	public static int[] handyToolType = { -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * Same slot order as handyToolType; an id matters only where that slot's type is not -1.
	 */
	public static int[] handyToolId = new int[8];
	// the position last sent (op 70)
	static int sentX = -1, sentY = -1;
	/**
	 * Frames left before another attack may be sent; attack sets 6 and updateWorld counts it down.
	 */
	static int attackTick;

	// ---- player data ----
	public static Bag[] BODY_EQUIP = emptyBags(28);
	/**
	 * The bag's capacity; op 20 replaces it and rebuilds itemPack at that size.
	 */
	public static int MAX_ITEM_PACKAGE_SIZE = 30;
	public static int DUMMY;
	/**
	 * Bag slots; an empty slot is a Bag with id below 0, never null, so loops read id without null
	 * checks.
	 */
	public static Bag[] itemPack = emptyBags(30);
	public static int JOB;
	public static int[] XD_NEW = new int[5];
	public static int MONEY;
	public static short TIRED;
	/**
	 * Filled slot count, kept by addOrUpdateUserBag19, updateItemPackAmout and getUserBag20.
	 */
	public static int itemPackUsedSize;
	public static int VIPLV;
	/**
	 * The five rolled attributes of the re-roll screen; XD_NEW holds the pending change and
	 * XD_LOCK each row's lock, all from op 196.
	 */
	public static int[] XD = new int[5];
	public static int[] XD_LOCK = new int[5];
	public static short m_nPropertyPoint;
	/**
	 * Experience as a percentage from op 11; paintHud draws it against 100.
	 */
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
	/**
	 * missionList[0] is the tracked quest: paintWorld draws it in the tracker and a tap on the
	 * tracker auto-walks to it.
	 */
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
	/**
	 * Ring of eight over-head lines: addChatWords reuses a speaker's slot or the oldest one,
	 * paintChatTip drops lines after 80 frames.
	 */
	static String[] chatTipText = new String[8];
	static int[] chatTipTick = new int[8];
	static String chatTickerText;
	static int chatTickerTick;

	public GameManager(MIDlet midlet) {
		super(midlet);
		gameManger = this;
		// A game started again in the same process begins without the last one's connection.
		closeClient();
		closeWaitDialog();
		// -1 is the closed value updateState and paintState test; a dialog left from an earlier
		// game would otherwise still show.
		mainDialogType = -1;
		m_nInGameState = 0;
		// The game draws for the canvas's own size (800x480 on this device).
		Consts.SCREEN_WIDTH = getWidth();
		// Every later layout (buttonX, formX, the HUD) derives from these two values.
		Consts.SCREEN_HEIGHT = getHeight();
		// The map draws through and asks its callbacks of this canvas.
		L9Map.setDeviceCanvas(this);
		// Text fields of the login, register and chat forms; the NUMERIC ones accept digits only.
		s_nameInput = new StringInput(Consts.MENU_UI_WORLD3[16], "", TextField.ANY);
		s_passInput = new StringInput("游戏密码", "", TextField.ANY);
		s_registerNameInput = new StringInput(Consts.MENU_UI_WORLD3[16], "", TextField.ANY);
		s_registerPassword = new StringInput("游戏密码", "", TextField.ANY);
		chatStringInput = new StringInput("输入发言内容", "", TextField.ANY);
		dianShu_numInput = new StringInput("输入数量", "", TextField.NUMERIC);
		autionInput = new StringInput("输入价格", "", TextField.NUMERIC);
		pkStringInput = new StringInput("输入金额", "", TextField.NUMERIC);
		// One NetParse is the callback of both the game channel and every account request.
		netParse = new NetParse();
		systemDialog = new SystemDialog();
		menu = new Menu(this);
		// Replaces the slots emptyBags filled at class load, so a second game in the same process
		// starts with empty equipment and bag.
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			BODY_EQUIP[i] = new Bag();
		}
		for (int i = 0; i < itemPack.length; i++) {
			itemPack[i] = new Bag();
		}
		// Starts at the sound question, which leads on to loading.
		changeMainState(STATE_LOGO);
	}

	public void updateState() {
		// Replies of the game channel are parsed here, on the game's own thread.
		if (client != null) {
			// Only once a client exists; before connectServer, and after closeClient, nothing is
			// polled.
			client.collectReceiveData();
		}
		// A main dialog takes input first, then the wait box, then the start screen of mainState;
		// while either is up the start screens get none.
		if (mainDialogType >= 0) {
			updateMainDialog();
		} else if (isShowWaitDialog) {
			// No reply closes the wait of some requests (item details): it ends by itself.
			if (++waitDialogTick > WAIT_DIALOG_TICKS) {
				// Requests whose reply doesn't close the box would otherwise leave it up for good.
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
		// Not an else: the world's update runs even under a main dialog or the wait box, and
		// updateGame checks both itself.
		if (mainState == STATE_GAME) {
			updateGame();
		}
		// The tip set by initViewInfoTip counts down one step per frame, 40 frames in all.
		if (viewInfoTipTick > 0) {
			viewInfoTipTick--;
		}
		// changeMainState puts mainTick back to 0, so it counts frames in the current state.
		mainTick++;
	}

	public void paintState(Graphics g) {
		// The clip is reset before and after the state's drawing, since the screens narrow it.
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
			// Tip box: the text's width plus 20 pixels each side, a third of the way down,
			// centred; an 800-wide screen and a 200-pixel text give a 240-wide box at x 280.
			int w = L9GameUtil.font1.stringWidth(viewInfoTip) + 40;
			int y = Consts.SCREEN_HEIGHT / 3;
			g.setColor(0x202020);
			g.fillRect(Consts.SCREEN_WIDTH - w >> 1, y, w, L9GameUtil.FONT_HEIGHT + 12);
			g.setColor(0xffff00);
			g.drawString(viewInfoTip, Consts.SCREEN_WIDTH >> 1, y + 6, Graphics.TOP | Graphics.HCENTER);
		}
		// Drawn after the state, so the wait box and main dialog cover everything else.
		if (isShowWaitDialog) {
			paintBox(g, "请稍候...", null, 0);
		}
		if (mainDialogType >= 0) {
			// Type 3 gets two buttons (yes and no); every other type one button.
			paintBox(g, mainDialogText, mainDialogType == 3 ? Consts.soft_key_string[4] : Consts.soft_key_string[0],
					mainDialogType == 3 ? 2 : 1);
		}
	}

	/**
	 * The map asks to change: the server decides, so the player's way out is sent as a map jump
	 * and the change itself comes with its answer.
	 */
	public boolean callChangeMap(boolean interact, int mapId, int objectLayer, int startX, int startY, int dir, int collideLayer, int sceneScript) {
		// world (area C): a map exit asks the server (op 76), whose mapSkip76 changes the map
		ByteBuffer msg = createMessage(76);
		// The target map and start point go as three shorts; the server answers with op 76.
		msg.writeShort(mapId);
		msg.writeShort(startX);
		msg.writeShort(startY);
		client.sendIndexAdd(msg);
		return false;
	}

	public void callInitMapBegin() {
		showWaitDialog();
	}

	public void callInitMapFinish() {
		// Centres the camera on the player at once, before the wait box goes.
		L9Map.bgSetCameraFocus(L9Map.player_obj, 0, 0, true);
		closeWaitDialog();
		// world (area C): the player walks against the new map's walls and sends where it stands
		L9Map.player_obj.m_flags |= L9GameObject.OBJ_FLAG_CHECK_WALL_COLLIDE;
		// The player takes part in the new map's updates again.
		L9Map.player_obj.m_bActive = true;
		// A value no position can equal, so sendPosition reports the first position on the new
		// map.
		sentX = -1;
	}

	/**
	 * Nothing to add to the map's tiles: the objects come from the server.
	 */
	public void callBgCreateFinish() {
	}

	/**
	 * Hidden in the world, the game pauses: the pause screen waits for a key.
	 */
	public void hideNotify() {
		super.hideNotify();
		// Only from plain world play: a menu that is already open stays as it is.
		if (mainState == STATE_GAME && m_nInGameState == 0) {
			changeInGameState((byte) 1);
			// Menu 13 is the pause screen; updateGame then sends all input to it until updateMenu
			// reports it closed.
			Menu.initMenu((byte) 13);
		}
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
	/**
	 * Frames the wait box stays without a reply, counted in updateState.
	 */
	static final int WAIT_DIALOG_TICKS = 100;
	/**
	 * KEY_OK is the same bit updateWorld tests for the attack key.
	 */
	static final int KEY_UP = 1, KEY_DOWN = 2, KEY_LEFT = 4, KEY_RIGHT = 8, KEY_OK = 1048576;
	/**
	 * Button size in pixels; buttonX sets them 40 pixels apart.
	 */
	static final int BUTTON_W = 220, BUTTON_H = 44;

	/**
	 * -1 until the constructor calls changeMainState(STATE_LOGO).
	 */
	static int mainState = -1;
	static int mainTick;
	static int loadingStep;
	static int titleSelect;
	/**
	 * The answer to the start's question, toggled again in settings and saved by saveOption.
	 */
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
	/**
	 * Empty rather than null until a list arrives, so updateServerList and paintServerList can
	 * read its length.
	 */
	static MoreServer[] moreServers = new MoreServer[0];
	static short lastServerId;
	static int roleCount;
	/**
	 * Empty until loginUserList4 fills it for the chosen server.
	 */
	static int[] roleUid = new int[0];
	static String[] roleName;
	static byte[] roleJob, roleLv, roleAvatar;
	/** Role creation: -1 while the list shows, else the row of the creation form. */
	static int createSelect = -1;
	static int createJob, createAvatar;
	static StringInput createNameInput;
	/**
	 * Created on the first visit to account safety.
	 */
	static StringInput phoneInput, newPassInput;
	static Image titleBg, buttonImage, buttonDownImage;

	static void updateLogo() {
		// 是否开启声音? yes or no, both go on.
		int answer = -1;
		// OK or a tap on the left button answers yes, cancel or the right button no; both go on to
		// loading with sound set.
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
		// Step 0 waits here, frame after frame, until the SD card download (if any) is done.
		if (loadingStep == 0 && !updateDownload()) {
			return;
		}
		// One part per frame: steps 0..4 load, 5 goes to the title, so the bar fills over six
		// frames at the least.
		switch (loadingStep) {
		case 0:
			Consts.setTileSize(16);
			Consts.setGameViewMapSize(Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			Consts.animFileNotSdCardList = Consts.aniNotInSdCardList;
			break;
		case 1:
			// Every object slot gets a GameObject once; later code casts m_objectRooms entries to
			// GameObject and reads them without null checks.
			GameObject[] objs = new GameObject[L9Map.MAX_OBJECTS];
			for (int i = 0; i < objs.length; i++) {
				objs[i] = new GameObject();
			}
			L9Map.initL9MapOnce(Consts.animFiles, objs);
			break;
		case 2:
			// Slot 0 is the background music, so effects load from index 1.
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
			// Options load before the title opens, so the saved name and password show in the
			// login form.
			loadOption();
			initAndroidJoystick(Consts.ANDROID_JOYSTICK_X, Consts.ANDROID_JOYSTICK_Y, Consts.ANDROID_JOYSTICK_R,
					getImage("hud/joystick_bg"), getImage("hud/joystick_finger"));
			break;
		default:
			// Music slot 0 starts as the title opens.
			L9SoundPool.play(0, -1);
			changeMainState(STATE_TITLE);
			return;
		}
		loadingStep++;
	}

	static void paintLoading(Graphics g) {
		if (downloadWait != 0) {
			paintDownload(g);
			return;
		}
		clearScreen(g, 0x000000);
		int w = 400;
		int x = Consts.SCREEN_WIDTH - w >> 1;
		g.setColor(0x606060);
		g.fillRect(x, 360, w, 16);
		g.setColor(0x30c030);
		// Five steps fill 400 pixels: at step 3 the bar is 240 wide.
		g.fillRect(x, 360, w * loadingStep / 5, 16);
		g.setColor(0xffffff);
		g.drawString("载入中...", Consts.SCREEN_WIDTH >> 1, 320, Graphics.TOP | Graphics.HCENTER);
		drawColorString(g, Consts.STRING_LOADING_FAQ[0], Consts.SCREEN_WIDTH >> 1, 400, Graphics.TOP | Graphics.HCENTER, true);
	}

	// ---- the runtime's download to the SD card, before loading ----

	/** What loading waits for: 0 nothing, 1 DownloadManager's version check, 2 its download. */
	static int downloadWait;

	/**
	 * The app property Download-Server turns the SD card on: the animations are read from the
	 * host's external storage, downloaded from that server when its version is not the one the
	 * last download left there. Whether loading may go on.
	 */
	static boolean updateDownload() {
		if (downloadWait == 0) {
			String server = XMessage.midlet.getAppProperty("Download-Server");
			L9Consts.supportSdCard = server != null;
			if (server == null) {
				return true;
			}
			DownloadManager.setServerUrl(server);
			DownloadManager.setSdcardDir(Environment.getExternalStorageDirectory() + "/zst");
			// Each call polls one state: 0 starts the version check, 1 waits for it and starts a
			// download only when one is needed, 2 waits for completion.
			DownloadManager.startVersionCheck();
			downloadWait = 1;
		} else if (downloadWait == 1 && DownloadManager.isVersionChecked()) {
			if (DownloadManager.isNeedsDownload()) {
				DownloadManager.startDownloadThread();
			}
			// Goes to waiting for completion whether or not a download was started.
			downloadWait = 2;
		} else if (downloadWait == 2 && DownloadManager.isDownloadComplete()) {
			// Back to 0, the state that lets loading go on.
			downloadWait = 0;
			return true;
		}
		return false;
	}

	/**
	 * DownloadManager's status text and the bytes downloaded of the whole.
	 */
	static void paintDownload(Graphics g) {
		clearScreen(g, 0x000000);
		int w = 400;
		int x = Consts.SCREEN_WIDTH - w >> 1;
		int max = DownloadManager.getProgressMax();
		g.setColor(0x606060);
		g.fillRect(x, 360, w, 16);
		g.setColor(0x3070e0);
		// Computed in long: 400 times the byte count passes int range above about 5 MB; 1,000,000
		// of 4,000,000 bytes fills 100 pixels.
		g.fillRect(x, 360, max > 0 ? (int) ((long) w * DownloadManager.getProgressBytes() / max) : 0, 16);
		g.setColor(0xffffff);
		// Status lines are split at newlines and drawn 30 pixels apart from y 280.
		String[] lines = DownloadManager.getStatusText().split("\n");
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i].trim(), Consts.SCREEN_WIDTH >> 1, 280 + i * 30, Graphics.TOP | Graphics.HCENTER);
		}
	}

	static void updateTitle() {
		if (titleState == TITLE_MENU) {
			// Rows 52 pixels apart from y 120: 0 login, 1 register, 2 help, 3 settings, 4 about, 5
			// exit.
			int pick = updateList(Consts.STRING_MAINMENU.length, buttonX(0, 1), 120, BUTTON_W, BUTTON_H + 8);
			if (pick == 0) {
				titleState = TITLE_LOGIN;
				loginSelect = 0;
			} else if (pick == 1) {
				titleState = TITLE_REGISTER;
				loginSelect = 0;
			} else if (pick == 2) {
				// Help and the key list become one text shown in the help screen.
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
			// Up and down scroll a whole line; any other key or tap goes back to the menu.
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
		// Wrapped to the text area, 60 pixels in from each side.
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
		// The clip keeps long text inside the panel; lines past its bottom are cut off, and
		// scrolling brings them up.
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
		// 1 means an account request is in flight (sendHttpMessage sets it, showMainDialog clears
		// it); the form then ignores input.
		if (titleTempState != 0) {
			return;
		}
		boolean login = titleState == TITLE_LOGIN;
		StringInput name = login ? s_nameInput : s_registerNameInput;
		StringInput pass = login ? s_passInput : s_registerPassword;
		// Moving between rows only while neither field's text box is open; otherwise the open
		// field takes all input.
		if (name.state == 0 && pass.state == 0) {
			for (int i = 0; i < 4; i++) {
				// A tap selects its row and simulates OK, which the next frame handles like a key
				// press on that row.
				if (is_pointerPressAndReleased(formX(), formRowY(i), BUTTON_W * 2, BUTTON_H)) {
					loginSelect = i;
					key_simulate_g_press(KEY_OK);
					return;
				}
			}
			if (is_keyPressed(KEY_UP)) {
				// Adding 3 modulo 4 steps back with wrap: row 0 goes to 3.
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
		// The name and password rows let their StringInput handle keys; the two button rows act
		// only on OK.
		if (loginSelect == 0) {
			name.update();
		} else if (loginSelect == 1) {
			pass.update();
		} else if (is_keyCommandOk() && loginSelect == 2) {
			if (name.getValue().length() == 0 || pass.getValue().length() == 0) {
				initViewInfoTip("请输入帐号和密码");
			} else {
				// 101 logs in and 100 registers; both send the name, then the password, as UTF
				// strings.
				ByteBuffer msg = createHttpMessage(login ? 101 : 100);
				msg.writeUTF(name.getValue());
				msg.writeUTF(pass.getValue());
				sendHttpMessage();
			}
		} else if (is_keyCommandOk() && loginSelect == 3) {
			// In the login form the second button opens account safety; in the register form it
			// asks for a quick account.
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
		// The form is two buttons wide and centred: x 180 on an 800-wide screen.
		return Consts.SCREEN_WIDTH / 2 - BUTTON_W;
	}

	static int formRowY(int row) {
		// Rows 60 pixels apart from y 130: 130, 190, 250, 310.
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
		// The second button sits one row lower and one button to the right of the first.
		paintButton(g, login ? Consts.MENU_UI_WORLD3[3] : Consts.MENU_UI_WORLD3[8], formX() + BUTTON_W, formRowY(2) + BUTTON_H + 16,
				loginSelect == 3);
	}

	static String stars(String s) {
		// One star per character, so the length shows but not the text.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	static void paintField(Graphics g, String label, String value, int y, boolean selected) {
		g.setColor(0xffffff);
		// Label at the left; the value in a black box from 120 pixels in, framed yellow when
		// selected and grey when not.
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
		// Three rows: sound, network, back.
		int pick = updateList(3, formX(), formRowY(0), BUTTON_W * 2, BUTTON_H + 16);
		// Sound toggles on a tap or on left or right while its row is selected.
		if (pick == 0 || (titleSelect == 0 && (is_keyPressed(KEY_LEFT) || is_keyPressed(KEY_RIGHT)))) {
			soundOn = !soundOn;
			L9SoundPool.setOpenBgMusic(soundOn);
			L9SoundPool.setOpenEffectSound(soundOn);
			// Turning sound on restarts the music at once.
			if (soundOn) {
				L9SoundPool.play(0, -1);
			}
		} else if (pick == 1 || (titleSelect == 1 && is_keyPressed(KEY_RIGHT))) {
			// Right or a tap steps forward through STRING_NETWORKING with wrap; left steps back,
			// so from 0 it goes to the last entry.
			networkType = (networkType + 1) % Consts.STRING_NETWORKING.length;
		} else if (titleSelect == 1 && is_keyPressed(KEY_LEFT)) {
			networkType = (networkType + Consts.STRING_NETWORKING.length - 1) % Consts.STRING_NETWORKING.length;
		} else if (pick == 2 || is_keyCommandCancel()) {
			// The options are saved only on leaving this screen.
			saveOption();
			backToTitleMenu();
		}
	}

	static void paintSetting(Graphics g) {
		paintPanel(g, formX() - 40, 60, BUTTON_W * 2 + 80, 380, Consts.STRING_MAINMENU[3]);
		paintField(g, "声音", soundOn ? "开" : "关", formRowY(0), titleSelect == 0);
		paintField(g, Consts.MENU_UI_WORLD3[10], Consts.STRING_NETWORKING[networkType], formRowY(1), titleSelect == 1);
		paintButton(g, Consts.soft_key_string[1], formX() + BUTTON_W / 2, formRowY(2), titleSelect == 2);
		// Up to four wrapped lines describe the chosen access below the rows.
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
		// Same in-flight lock as the account form: no input while a request is waiting.
		if (titleTempState != 0) {
			return;
		}
		if (phoneInput == null) {
			phoneInput = new StringInput(Consts.MENU_UI_WORLD3[4], "", TextField.NUMERIC);
			newPassInput = new StringInput(Consts.MENU_UI_WORLD3[13], "", TextField.ANY);
		}
		if (phoneInput.state == 0 && newPassInput.state == 0) {
			// Five rows, each 60 pixels higher than the login form's row of the same number.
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
			// Row 2 sends 103 (bind the phone), 3 sends 102 (change the password), 4 sends 104
			// (find the password); all start with the login name, 102 and 103 add the saved
			// password, then 102 the new password and the others the phone.
			ByteBuffer msg = createHttpMessage(titleTempSelect == 2 ? 103 : titleTempSelect == 3 ? 102 : 104);
			// The name and password come from the login form, not from fields of this screen.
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
		// Both inputs are created on the first update, so before that the fields draw empty.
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
		// Taps are checked before keys and pick at once; keys wrap, so up from row 0 of 6 goes to
		// row 5.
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
		// Options are saved first, so name, password and settings survive the exit.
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
		// No list yet means nothing to pick; rows are 52 pixels apart from y 150.
		int pick = moreServers.length == 0 ? -1 : updateList(moreServers.length, formX(), 150, BUTTON_W * 2, BUTTON_H + 8);
		if (pick >= 0) {
			connectServer(moreServers[pick]);
		}
	}

	static void paintServerList(Graphics g) {
		paintTitleBg(g);
		paintPanel(g, formX() - 40, 30, BUTTON_W * 2 + 80, 420, Consts.selectServer[1]);
		g.setColor(0xffffff);
		// serverNames[1] is the list's first server, serverNames[0] the last one used.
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
		// Any earlier game connection is dropped first.
		closeClient();
		client = new GameClient("socket://" + server.serverIp2);
		client.setServerId(server.serverId2);
		client.setNetCallBack(netParse);
		// NetWork runs the client on its own thread; its replies are parsed on the game thread in
		// updateState.
		new NetWork(client).start();
		lastServerId = server.serverId2;
		// Op 113 tells the account server the name and the server now chosen.
		ByteBuffer http = createHttpMessage(113);
		http.writeUTF(s_nameInput.getValue());
		http.writeShort(lastServerId);
		sendHttpMessage();
		// Op 4 asks the game server for the name's roles; loginUserList4 answers and closes the
		// wait box.
		ByteBuffer msg = createMessage(4);
		msg.writeUTF(s_nameInput.getValue());
		client.sendIndexAdd(msg);
		showWaitDialog();
		// The roles screen opens on the list, not on the creation form.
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
		// A tap on a role selects it; a tap on one of the four buttons selects and presses it in
		// the same frame.
		for (int i = 0; i < roleCount; i++) {
			if (is_pointerPressAndReleased(formX(), 100 + i * (BUTTON_H + 8), BUTTON_W * 2, BUTTON_H)) {
				titleSelect = i;
			}
		}
		int pick = -1;
		for (int i = 0; i < 4; i++) {
			// Buttons are 150 wide, 170 apart, from x 60.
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
		// Buttons: 0 enter (op 6), 1 create, 2 delete (op 7), 3 back; enter and delete need a
		// selected role.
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
			// Back drops the game connection; changeMainState then asks for the server list again.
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
		// The job's picture: mainMenuImgs from index 20, one per job.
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
				// Op 5: name, job byte and look byte; the wait box shows until the server answers.
				ByteBuffer msg = createMessage(5);
				msg.writeUTF(createNameInput.getValue());
				msg.writeByte(createJob);
				msg.writeByte(createAvatar);
				client.sendIndexAdd(msg);
				showWaitDialog();
				createSelect = -1;
			} else if (is_keyCommandCancel() || is_pointerPressAndReleased(buttonX(1, 2), 300, BUTTON_W, BUTTON_H)) {
				// No returns to the done button rather than leaving the form.
				createSelect = 3;
			}
			return;
		}
		if (createNameInput.state == 0) {
			for (int i = 0; i < 4; i++) {
				// Rows: 0 name, 1 job, 2 look, 3 done; a tap on job or look steps it, a tap on
				// name or done simulates OK.
				if (is_pointerPressAndReleased(formX(), formRowY(i), BUTTON_W * 2, BUTTON_H)) {
					createSelect = i;
					if (i == 1) {
						// Four jobs, stepped with wrap.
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
				// Left adds 3 and right 1, modulo 4, so left from job 0 gives 3.
				createJob = (createJob + (is_keyPressed(KEY_LEFT) ? 3 : 1)) % 4;
				return;
			} else if (createSelect == 2 && (is_keyPressed(KEY_LEFT) || is_keyPressed(KEY_RIGHT))) {
				// Left adds 2 and right 1, modulo the number of looks: with three looks, left from
				// 0 gives 2.
				createAvatar = (createAvatar + (is_keyPressed(KEY_LEFT) ? 2 : 1)) % Consts.STRING_AVATA.length;
				return;
			}
		}
		if (createSelect == 0) {
			createNameInput.update();
		} else if (createSelect == 3 && is_keyCommandOk()) {
			// An empty name shows a tip instead of the confirm box.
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
		// The first two lines of the job's introduction, under the title.
		String[] intro = L9GameUtil.splitString(Consts.role_intro[createJob], L9GameUtil.font1, BUTTON_W * 2);
		g.setColor(0xc0c0c0);
		for (int i = 0; i < intro.length && i < 2; i++) {
			g.drawString(intro[i], formX(), 76 + i * L9GameUtil.FONT_HEIGHT, Graphics.TOP | Graphics.LEFT);
		}
		if (createSelect == 4) {
			paintBox(g, Consts.STRING_MAIN_TIP[2], Consts.soft_key_string[4], 2);
		}
	}

	// ---- in the world ----

	static void updateGame() {
		// pkIsFinishPauseUpdate freezes the map and its animations, while menus and dialogs still
		// run.
		if (!pkIsFinishPauseUpdate) {
			L9Map.updateL9Map();
			// world (area C): the objects' animations step on, so their actions end
			L9Map.objUpdateAnimAction();
		}
		// Input goes to one place a frame: the system dialog, else the menu, else the world.
		if (havaSystemDialog) {
			systemDialog.updateDialog();
			if (!systemDialog.used) {
				havaSystemDialog = false;
			}
		} else if (m_nInGameState != 0) {
			// The menu waits while the wait box or main dialog shows; updateMenu returning true
			// hands input back to the world.
			if (!isShowWaitDialog && mainDialogType < 0 && menu.updateMenu()) {
				m_nInGameState = 0;
			}
		} else if (!isShowWaitDialog && mainDialogType < 0 && !L9Map.isChangingMap()) {
			// a menu's dialog may have left the taps held to its box
			setCanResponsePointerPress(true);
			// HUD icons are checked first, so a tap on an icon is not also taken as a tap on the
			// map.
			if (updateHudIcons()) {
				// the tap was an icon's
			} else if (is_keyPressed(65536) || is_pointerPressAndReleased(0, 0, SOFT_W, SOFT_H)) {
				initCharacterTabs();
				showLableBar = true;
				changeInGameState((byte) 1);
				Menu.initMenu((byte) 0);
			} else if (is_keyPressed(131072) || is_pointerPressAndReleased(Consts.SCREEN_WIDTH - SOFT_W, 0, SOFT_W, SOFT_H)) {
				changeInGameState((byte) 1);
				Menu.initMenu((byte) 14);
			} else {
				// The joystick is read only while it is shown.
				if (AndroidJoystickShowOrNot == 1) {
					updateAndroidJoystick();
				}
				updateWorld();
			}
		}
	}

	/**
	 * Size of the two top-corner buttons, used both for drawing and for their tap areas.
	 */
	static final int SOFT_W = 120, SOFT_H = 60;

	static void paintGame(Graphics g) {
		L9Map.drawL9Map(g);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// An open menu replaces the world's overlays, HUD and chat; the map still draws beneath
		// it.
		if (m_nInGameState != 0) {
			menu.paintMenu(g);
		} else {
			paintWorld(g);
			paintHud(g);
			paintHudIcons(g);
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
		// Status panel right of the left button: name and level, then HP, MP and experience bars
		// 12 pixels apart.
		g.fillRect(SOFT_W + 10, 6, 250, 58);
		g.setColor(0xffffff);
		g.drawString(playerName + " LV" + player.lv, SOFT_W + 16, 8, Graphics.TOP | Graphics.LEFT);
		paintBar(g, SOFT_W + 16, 30, player.m_nHP, player.m_nHPMax, 0xd02020);
		paintBar(g, SOFT_W + 16, 42, MP, MPMAX, 0x2040e0);
		paintBar(g, SOFT_W + 16, 54, EXP_PERCENT, 100, 0xe0c000);
		g.setColor(0xffffff);
		// Both currencies right-aligned, ending left of the right button.
		g.drawString("钻石 " + MONEY + "  金币 " + DUMMY, Consts.SCREEN_WIDTH - SOFT_W - 10, 8, Graphics.TOP | Graphics.RIGHT);
		paintButton(g, "角色", 0, 0, SOFT_W, false);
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
		// The fill is value's share of 200, capped at full: 30 of 120 HP fills 50; max 0 fills
		// nothing.
		g.fillRect(x, y, max > 0 ? 200 * Math.min(value, max) / max : 0, 8);
	}

	static void paintRound(Graphics g, Image img, int x, int y, int r) {
		if (img != null) {
			// Centred on the button's point; a missing image draws nothing.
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
		// count buttons with 40-pixel gaps, centred: on an 800-wide screen two buttons start at
		// 160 and 420, one at 290.
		return (Consts.SCREEN_WIDTH - count * BUTTON_W - (count - 1) * 40 >> 1) + i * (BUTTON_W + 40);
	}

	static void paintButton(Graphics g, String text, int x, int y, boolean selected) {
		paintButton(g, text, x, y, BUTTON_W, selected);
	}

	static void paintButton(Graphics g, String text, int x, int y, int w, boolean selected) {
		Image img = selected ? buttonDownImage : buttonImage;
		if (img != null) {
			// The image is clipped to the given width, since narrower buttons reuse the same
			// image.
			g.setClip(x, y, w, BUTTON_H);
			g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			// Without images, plain rectangles: orange when selected, blue when not.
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
		// The inner area starts 40 pixels down, below the title line.
		g.fillRect(x + 4, y + 40, w - 8, h - 44);
		g.setColor(0xffe0a0);
		g.drawString(title, x + w / 2, y + 10, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * A message box over the screen with up to two buttons: "是"/the given text and "否".
	 */
	static void paintBox(Graphics g, String text, String ok, int buttons) {
		String[] lines = L9GameUtil.splitString(text, L9GameUtil.font1, 440);
		// Height grows with the text: 60, plus a line height per line, plus a button row when
		// there are buttons; two 20-pixel lines with buttons give 164.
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
		// Only these HUD slots are loaded; other gameImgs entries stay null, and drawOneSkill, for
		// one, draws a plain icon when its slot is null.
		int[] slots = { 1, 2, 6, 9, 80, 86, 113, 122, 133 };
		for (int i = 0; i < slots.length; i++) {
			gameImgs[slots[i]] = getImage("hud/game_" + slots[i]);
		}
	}
	// ---- game state ----

	public static void changeInGameState(byte state) {
		m_nInGameState = state;
	}

	public static void changeMainState(byte state) {
		mainState = state;
		// Every change resets the tick, both selections and the in-flight lock.
		mainTick = 0;
		titleSelect = 0;
		titleTempSelect = 0;
		titleTempState = 0;
		if (state == STATE_TITLE) {
			// The title drops the game connection and closes any open menu.
			closeClient();
			titleState = TITLE_MENU;
			m_nInGameState = 0;
		} else if (state == STATE_SERVER) {
			// the full list
			createHttpMessage(112);
			// The list comes back through NetParse into readServerListHttp2.
			sendHttpMessage();
		} else if (state == STATE_ROLE) {
			Menu.loadWZImage();
		} else if (state == STATE_LOADING) {
			// Loading starts again from its first step.
			loadingStep = 0;
		}
	}

	static void closeClient() {
		if (client != null) {
			// onDisconnection ends the client; the null stops updateState from polling it and lets
			// a new connection start clean.
			client.onDisconnection();
			client = null;
		}
	}

	/**
	 * The channel's payment: the platform's SDK service (com.dorrerel) takes the order, the
	 * product, its price and the paying role, and answers through its callback. The diamonds
	 * come from the game server once the channel tells it, never from here; the player sees
	 * the tips the recharge shows for an order submitted or not.
	 */
	public void gotoDKpay() {
		// The order is built on the game thread; binding runs on the host activity's handler.
		final BriviroActivity host = BriviroActivity.getBriviro();
		final PadaAppInfo app = new PadaAppInfo();
		app.appId = host.getPackageName();
		final PadaOrderInfo order = new PadaOrderInfo();
		// The order id is the player's uid, a dash and the millisecond clock, so two payments from
		// one player differ.
		order.orderId = L9Map.player_obj.uid + "-" + System.currentTimeMillis();
		order.productName = "钻石";
		// the VIP page's shortfall to the next level, else the one yuan the first recharge asks
		order.price = menu.chargeMoneyLvUp > menu.chargeMoney ? menu.chargeMoneyLvUp - menu.chargeMoney : 1;
		final PadaSDKRoleInfo role = new PadaSDKRoleInfo();
		role.roleId = String.valueOf(L9Map.player_obj.uid);
		role.roleName = L9Map.player_obj.name;
		// Posted to the activity's handler so bindService and its connection run on that thread.
		host.getHandler().post(new Runnable() {
			public void run() {
				ServiceConnection connection = new ServiceConnection() {
					public void onServiceConnected(ComponentName name, IBinder binder) {
						// asInterface gives the local object when the service lives in this
						// process, else a proxy.
						SDKServiceInterface sdk = SDKServiceInterface.Stub.asInterface(binder);
						try {
							// The callback is registered before pay, so the payment's result can
							// come back through it.
							sdk.registerCallBack(new ICallBackInterface.Stub() {
								public void onPadaLoginSuccess() {
								}

								public void onPadaLoginFail(int errorCode) {
								}

								public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
									initViewInfoTip("充值已提交");
								}

								public void onPadaPayFail(int errorCode) {
									initViewInfoTip("充值提交失败");
								}
							});
							// app, order and role are final locals captured from gotoDKpay.
							sdk.pay(app, order, role);
						} catch (RemoteException e) {
							initViewInfoTip("充值提交失败");
						}
						// The service is unbound after pay has been called or has failed; no
						// connection is kept between payments.
						host.unbindService(this);
					}

					public void onServiceDisconnected(ComponentName name) {
					}
				};
				// the platform app's SDK service
				ComponentName service = new ComponentName("com.dorrerel.padasf", "com.dorrerel.padasf.PlatformService");
				// bindService returns false when nothing could be bound; onServiceConnected never
				// runs then, so the failure tip is shown here.
				if (!host.bindService(new Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE)) {
					// the platform is not installed
					initViewInfoTip("充值提交失败");
				}
			}
		});
	}

	/**
	 * The HUD comes back after a map jump without coordinates.
	 */
	public static void viewStatusBar() {
		down = true;
		AndroidJoystickShowOrNot = 1;
	}

	public static void closeChatTip() {
		chatTickerText = null;
	}

	public static int getMyGuaJiState() {
		return ((GameObject) L9Map.player_obj).guaJiState;
	}

	/** In a PK (op 175's copy map type 3) until the server says it is over. */
	public static boolean isInPkMap() {
		return inCopyMapType == 3;
	}

	public void moveMenu() {
	}

	public static void paintCmccZhuanQu(Graphics g, boolean b) {
	}

	public static void setMyGuaJiState(int state) {
		((GameObject) L9Map.player_obj).guaJiState = state;
	}

	// ---- network ----

	static HttpClient httpClient;

	/**
	 * The next message of the game channel, its op written first (GameClient sends that byte as
	 * the op and the rest as the body).
	 */
	public static ByteBuffer createMessage(int op) {
		// A pooled buffer from the client; the caller writes the body after the op and hands it
		// back with sendIndexAdd. client must exist, that is after connectServer.
		ByteBuffer b = client.getFreeSendAgreement();
		b.writeByte(op);
		return b;
	}

	/**
	 * A request to the account server, whose address is the app property Account-Server.
	 */
	static ByteBuffer createHttpMessage(int op) {
		// A new HttpClient for every request; sendHttpMessage sends the buffer of the newest one,
		// so requests are built and sent one at a time.
		httpClient = new HttpClient(XMessage.midlet.getAppProperty("Account-Server"));
		httpClient.setNetCallBack(netParse);
		ByteBuffer b = httpClient.getFreeSendAgreement();
		b.writeByte(op);
		return b;
	}

	static void sendHttpMessage() {
		// Always a POST.
		httpClient.setPost(true);
		// CMWAP reaches the server through the operator's gateway.
		httpClient.setProxy(networkType == 1);
		// Each request runs on its own NetWork thread; the reply reaches netParse.
		new NetWork(httpClient).start();
		// Locks the account forms until showMainDialog resets the flag.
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
		// Count byte, then per server a short id, a state byte (0 shown as normal), the name and
		// the address.
		MoreServer[] list = new MoreServer[dis.readByte()];
		for (int i = 0; i < list.length; i++) {
			list[i] = new MoreServer();
			list[i].serverId2 = dis.readShort();
			list[i].serverState2 = dis.readByte();
			list[i].serverNames2 = dis.readUTF();
			list[i].serverIp2 = dis.readUTF();
			// The last server's name is taken from the entry whose id matches lastServerId; none
			// matches, none is set.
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
		// Field order is the record's format; loadOption reads the same order.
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
		// The record is written even if the loop above stopped early; a ByteArrayOutputStream
		// doesn't fail in practice.
		saveRmsData(bytes.toByteArray(), Consts.RMS_OPTION_NAME);
	}

	static void loadOption() {
		byte[] data = loadRmsData(Consts.RMS_OPTION_NAME);
		// No saved record: the defaults stay.
		if (data == null) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			// The sound is what the start's question answered.
			in.readBoolean();
			// A byte read back into the network type, an index of STRING_NETWORKING.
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

	/**
	 * The PK's sides (op 175) as map objects, the player first; the other one becomes the target.
	 * The PK screen (menu 49) counts down, then both sides fight on their own (auto-fight).
	 */
	public static void initAttackBuffer() {
		// The PK screen's countdown starts from its first step.
		Menu.pkbgeginIndex = 1;
		pkUserObj = new GameObject[pkUserProperty.length];
		for (int i = 0; i < pkUserObj.length; i++) {
			// A side not in view stays null in pkUserObj.
			pkUserObj[i] = findObjInMap(pkUserProperty[i].uid);
			// The side that isn't the player becomes targetObj, which updateGuaJi walks to while
			// in the PK.
			if (pkUserObj[i] != null && pkUserObj[i] != L9Map.player_obj) {
				targetObj = pkUserObj[i];
			}
		}
	}

	public static void showErrorDialog(ByteBuffer dis) {
		// Type 0: a plain message whose button only closes it.
		showMainDialog(0, dis.readUTF());
	}

	// ---- dialogs, tips and text input ----

	public static void showWaitDialog() {
		isShowWaitDialog = true;
		// Restarts the count, so a new wait gets its full 100 frames.
		waitDialogTick = 0;
	}

	public static void closeWaitDialog() {
		isShowWaitDialog = false;
	}

	public static void initViewInfoTip(String s) {
		viewInfoTip = s;
		// A new tip replaces the old one at once and shows for 40 frames.
		viewInfoTipTick = 40;
	}

	public static void initViewInfoTip(String s, boolean b) {
		initViewInfoTip(s);
	}

	/**
	 * The main message box: 0 a message, 1 the connection is gone (its button goes back to the
	 * title), 3 a new version (yes opens mainDialogUrl).
	 */
	public static void showMainDialog(int type, String text) {
		mainDialogType = type;
		mainDialogText = text;
		// Any dialog ends an account request's lock, so the forms take input again.
		if (titleTempState == 1) {
			titleTempState = 0;
		}
	}

	static void updateMainDialog() {
		int y = Consts.SCREEN_HEIGHT >> 1;
		// The lower half of the screen splits into a yes area on the left and a no area on the
		// right.
		boolean yes = is_keyCommandOk() || is_pointerPressAndReleased(0, y, Consts.SCREEN_WIDTH >> 1, y);
		boolean no = is_keyCommandCancel() || is_pointerPressAndReleased(Consts.SCREEN_WIDTH >> 1, y, Consts.SCREEN_WIDTH >> 1, y);
		if (mainDialogType != 3 && (yes || no)) {
			// Type 1 goes back to the title, which also drops the game connection.
			if (mainDialogType == 1) {
				changeMainState(STATE_TITLE);
			}
			mainDialogType = -1;
		} else if (mainDialogType == 3 && (yes || no)) {
			mainDialogType = -1;
			if (yes) {
				try {
					// Yes asks the platform to open the new version's URL; a failure to open it is
					// ignored.
					XMessage.midlet.platformRequest(mainDialogUrl);
				} catch (ConnectionNotFoundException e) {
				}
			}
		}
	}

	public static void textInput(String title, String text, int maxSize, int constraints) {
		StringInput.textInput(title, text, maxSize, constraints);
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

	public static void setTextInputState(byte state) {
		StringInput.m_textBoxInputState = state;
	}

	public static boolean updateScrollStringFrame() {
		return SystemDialog.updateScrollStringFrame();
	}

	public static void initScrollStringFrame(String text, int w) {
		SystemDialog.initScrollStringFrame(text, w);
	}

	public static void drawScrollStringFrame(Graphics g, int x, int y, int w, int h) {
		SystemDialog.drawScrollStringFrame(g, x, y, w, h);
	}

	/**
	 * Opens the system dialog (SystemDialog's types: an ask of another player, a message ...);
	 * the frame updates and draws it while it is used.
	 */
	public static void createSystemDialog(int type, String title, String content, int param) {
		// The dialog's types and param are SystemDialog's; the frame updates and draws it while
		// havaSystemDialog is set.
		systemDialog.initDialog(type, title, content, param);
		havaSystemDialog = true;
	}

	// ---- menus ----

	/**
	 * drawItem draws the item cells itself, so there is no icon sheet to load.
	 */
	public void inputIMAGE_EQUIP() {
	}

	static final int SOUND_BAR_W = 200;

	/**
	 * The music's volume as a bar at x, y, its knob where the volume is; a tap on the bar sets
	 * the volume there.
	 */
	public static void drawSoundBar(Graphics g, int x, int y, boolean highlight) {
		// The tap area reaches 10 pixels above the 8-pixel bar and 10 below; a tap 50 pixels in
		// sets volume 25.
		if (is_pointerPressAndReleased(x, y - 10, SOUND_BAR_W, 28)) {
			L9SoundPool.setVolume((getPointerReleasedX() - x) * 100 / SOUND_BAR_W);
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0x404040);
		g.fillRect(x, y, SOUND_BAR_W, 8);
		g.setColor(highlight ? 0xffd040 : 0xc0c0c0);
		// Volume is on a 0..100 scale: 60 fills 120 of the 200 pixels.
		g.fillRect(x, y, SOUND_BAR_W * L9SoundPool.getVolume() / 100, 8);
		// An 8-pixel knob centred on the fill's end.
		g.fillRect(x + SOUND_BAR_W * L9SoundPool.getVolume() / 100 - 4, y - 6, 8, 20);
	}

	/**
	 * Left and right take the volume down and up by a tenth.
	 */
	public static void updateSoundBar() {
		if (is_keyPressed(KEY_LEFT)) {
			// Steps of 10 on the 0..100 scale that drawSoundBar draws.
			L9SoundPool.setVolume(L9SoundPool.getVolume() - 10);
		} else if (is_keyPressed(KEY_RIGHT)) {
			L9SoundPool.setVolume(L9SoundPool.getVolume() + 10);
		}
	}

	/**
	 * The HUD's icon row: the screen each icon opens, its word, and the tubiaoTop slot that
	 * op 212 sets for it (0 hidden, 1 shown, 2 shown and new). Slots 11, 12 and 16 are the daily
	 * tasks' (101 and the activity hub 74), the house's and the VIP's own flags (the recharge, 79,
	 * leads to VIP); 10, 13 to 15 and 18 belong to other features.
	 */
	static final byte[] HUD_ICON_MENU = { 65, 66, 67, 68, 101, 102, 103, 104, 105, 106, 107, 108, 54, 79, 74 };
	/**
	 * Words match HUD_ICON_MENU index for index; entry k shows while tubiaoTop[HUD_ICON_SLOT[k]]
	 * is not 0.
	 */
	static final String[] HUD_ICON_WORD = { "新手", "开服", "首充", "抢购", "日常", "奖励", "圣石", "基金", "礼包", "挂机", "祭祀", "抽奖", "住房", "充值", "活动" };
	/**
	 * The daily tasks and the activity hub share slot 11, so both show or hide together.
	 */
	static final byte[] HUD_ICON_SLOT = { 0, 1, 2, 3, 11, 4, 5, 6, 7, 8, 9, 17, 12, 16, 11 };
	/**
	 * Icons are 48 by 30 with a 4-pixel gap, so 52 pixels apart, in a row at y 70.
	 */
	static final int HUD_ICON_W = 48, HUD_ICON_H = 30, HUD_ICON_Y = 70;

	/**
	 * Opens the screen of a tapped HUD icon; icons are laid out from the right edge. Whether an
	 * icon took the tap (the world then leaves it alone).
	 */
	static boolean updateHudIcons() {
		// Only shown icons take a place, so positions shift when one hides: the first shown icon
		// is at the right edge minus 52.
		int x = Consts.SCREEN_WIDTH;
		for (int k = 0; k < HUD_ICON_MENU.length; k++) {
			if (tubiaoTop[HUD_ICON_SLOT[k]] == 0) {
				continue;
			}
			x -= HUD_ICON_W + 4;
			// Acts on release, while the world's checks act on press.
			if (is_pointerReleased(x, HUD_ICON_Y, HUD_ICON_W, HUD_ICON_H)) {
				// A new icon loses its new mark locally when opened.
				if (tubiaoTop[HUD_ICON_SLOT[k]] == 2) {
					tubiaoTop[HUD_ICON_SLOT[k]] = 1;
				}
				changeInGameState((byte) 1);
				Menu.initMenu(HUD_ICON_MENU[k]);
				return true;
			}
		}
		return false;
	}

	static void paintHudIcons(Graphics g) {
		// The same walk as updateHudIcons, so each drawn icon lines up with its tap area.
		int x = Consts.SCREEN_WIDTH;
		for (int k = 0; k < HUD_ICON_MENU.length; k++) {
			int state = tubiaoTop[HUD_ICON_SLOT[k]];
			if (state == 0) {
				continue;
			}
			x -= HUD_ICON_W + 4;
			// blue an icon, orange a new one
			g.setColor(state == 2 ? 0xc07020 : 0x2050a0);
			// Blue, or orange for a new one.
			g.fillRect(x, HUD_ICON_Y, HUD_ICON_W, HUD_ICON_H);
			g.setColor(0xffffff);
			g.drawRect(x, HUD_ICON_Y, HUD_ICON_W - 1, HUD_ICON_H - 1);
			g.drawString(HUD_ICON_WORD[k], x + HUD_ICON_W / 2, HUD_ICON_Y + (HUD_ICON_H - L9GameUtil.FONT_HEIGHT) / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}

	// ---- images ----

	public static void disSlImage() {
		// All ten sets share one array, so clearing them drops it.
		slIcon_0 = slIcon_1 = slIcon_2 = slIcon_3 = slIcon_4 = slIcon_5 = slIcon_6 = slIcon_7 = slIcon_8 = slIcon_9 = null;
		slIcon_10 = null;
	}

	/** Holy pieces' icons: one still frame per quality 1..5, a square in the quality's colour. */
	public static void initSlImage() {
		// Five qualities, one frame each; every slIcon set points to this same array.
		Image[][] icons = new Image[5][1];
		for (int q = 0; q < 5; q++) {
			icons[q][0] = Image.createImage(30, 30);
			Graphics g = icons[q][0].getGraphics();
			g.setColor(Menu.getEquipColorforSl(q + 1));
			g.fillRect(0, 0, 30, 30);
		}
		slIcon_0 = slIcon_1 = slIcon_2 = slIcon_3 = slIcon_4 = slIcon_5 = slIcon_6 = slIcon_7 = slIcon_8 = slIcon_9 = icons;
		// slIcon_10 is quality 0's square.
		slIcon_10 = Image.createImage(30, 30);
		Graphics g = slIcon_10.getGraphics();
		g.setColor(Menu.getEquipColorforSl(0));
		g.fillRect(0, 0, 30, 30);
	}

	// ---- drawing helpers ----

	/** Side of an item or skill icon cell. */
	static final int ICON_SIZE = 32;

	/** Draws the w*h region at (srcX, srcY) of img with its top-left at (x, y). */
	public static void drawClipImage(Graphics g, Image img, int x, int y, int srcX, int srcY, int w, int h) {
		if (img == null) {
			return;
		}
		// Transform 0: the region is drawn without rotation or mirroring.
		drawRegion(g, img, srcX, srcY, w, h, 0, x, y, Graphics.LEFT | Graphics.TOP);
	}

	/** An item cell: a square in the quality's colour, the name's first letter, the amount and the enhance level. */
	public static void drawItem(Graphics g, int x, int y, Bag bag) {
		// Empty slots (id below 0) and null draw nothing.
		if (bag == null || bag.id < 0) {
			return;
		}
		// No name shows a question mark instead of the first letter.
		drawIcon(g, x, y, Menu.getEquipColor(bag.quality), bag.itemName == null || bag.itemName.length() == 0 ? "?" : bag.itemName.substring(0, 1));
		// The amount shows only above 1.
		if (bag.amout > 1) {
			drawItemNum(g, x, y, bag.amout);
		}
		if (bag.intensifyNum > 0) {
			g.setColor(0xffff00);
			g.drawString("+" + bag.intensifyNum, x + 1, y, Graphics.LEFT | Graphics.TOP);
		}
	}

	/** An icon by image id (rewards, crafting slots): the id's last digits stand for the picture. */
	public static void drawItem(Graphics g, int x, int y, int imageId, int num, int quality) {
		// The last two digits stand in the cell: image id 1203 shows 3.
		drawIcon(g, x, y, Menu.getEquipColor(quality), String.valueOf(imageId % 100));
		if (num > 1) {
			drawItemNum(g, x, y, num);
		}
	}

	static void drawIcon(Graphics g, int x, int y, int color, String mark) {
		g.setColor(color);
		// A 2-pixel margin inside the 32-pixel cell.
		g.fillRect(x + 2, y + 2, ICON_SIZE - 4, ICON_SIZE - 4);
		g.setColor(0x202020);
		g.drawRect(x + 2, y + 2, ICON_SIZE - 5, ICON_SIZE - 5);
		g.setColor(0xffffff);
		g.drawString(mark, x + (ICON_SIZE >> 1), y + (ICON_SIZE - L9GameUtil.FONT_HEIGHT >> 1), Graphics.HCENTER | Graphics.TOP);
	}

	/** Anchor -1 ends the text at x, 0 centres it on x, 1 starts it at x. */
	static int numberAnchor(int anchor) {
		return (anchor < 0 ? Graphics.RIGHT : anchor == 0 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP;
	}

	/** Colour 0 plain white, 1 a raised value in green. */
	public static void drawNumber(Graphics g, int x, int y, String s, int anchor, int color) {
		g.setColor(color == 1 ? 0x40ff40 : 0xffffff);
		g.drawString(s, x, y, numberAnchor(anchor));
	}

	/** The atlas digit strips are drawn with the font: placeholder art carries no digits. */
	public static void drawNumber(Graphics g, mImage img, String frameName, int charW, int x, int y, String s, int anchor) {
		g.setColor(0xffffff);
		g.drawString(s, x, y, numberAnchor(anchor));
	}

	static final int[] NUMBER_COLORS = { 0xffffff, 0xff6060, 0x60a0ff, 0xffd040, 0x40ff40 };

	/** type picks the colour row of the strip: 0 white, 1 red, 2 blue, 3 yellow, 4 green. */
	public static void drawNumber2(Graphics g, mImage img, String frameName, int x, int y, String s, int anchor, int type) {
		// A type outside 0..4 falls back to white.
		g.setColor(NUMBER_COLORS[type < 0 || type >= NUMBER_COLORS.length ? 0 : type]);
		g.drawString(s, x, y, numberAnchor(anchor));
	}

	public static void drawArrow(Graphics g, int x, int y, int dir, int color, int borderColor) {
		L9GameUtil.drawArrow(g, x, y, dir, color, borderColor);
	}

	/** A scroll bar of h pixels: the thumb shows rows first..first+visible of total. */
	public static void drawScorllLine(Graphics g, int x, int y, int w, int h, int visible, int total, int first) {
		// No rows, no bar.
		if (total <= 0) {
			return;
		}
		g.setColor(0x404040);
		g.fillRect(x, y, w, h);
		// The thumb's height is the visible share, at least 4: h 100 and 5 of 20 rows give 25;
		// first 10 puts it (100 - 25) * 10 / 19 = 39 down.
		int th = Math.max(4, h * Math.min(visible, total) / total);
		int ty = y + (h - th) * Math.min(first, total - 1) / Math.max(1, total - 1);
		g.setColor(0xe0c080);
		g.fillRect(x, ty, w, th);
	}

	public static void drawEnglish(Graphics g, int x, int y, String s) {
		g.setColor(0xffe080);
		g.drawString(s, x, y, Graphics.LEFT | Graphics.TOP);
	}

	static final int[] BAR_COLORS = { 0xe03030, 0x3060e0, 0xe0c030, 0x30c0e0, 0x30c030 };

	/** HP, SP, EXP and MP bars: type 0 red, 1 blue, 2 yellow, 3 cyan. */
	public static void drawBar(Graphics g, Image bar, int x, int y, int w, int value, int max, int type) {
		// The type wraps around the five colours; the bar is 6 pixels high.
		fillBar(g, x, y, w, 6, value, max, BAR_COLORS[type % BAR_COLORS.length]);
	}

	static void fillBar(Graphics g, int x, int y, int w, int h, int value, int max, int color) {
		g.setColor(0x303030);
		g.fillRect(x, y, w, h);
		// Nothing is filled when max or value is 0 or below; a value above max fills fully.
		if (max > 0 && value > 0) {
			g.setColor(color);
			g.fillRect(x, y, w * Math.min(value, max) / max, h);
		}
	}

	/** bar holds five rows, one per type; the row is cut to the value's share of w. */
	public static void drawBarNewFive(Graphics g, Image bar, int x, int y, int w, int value, int max, int type) {
		if (bar == null) {
			fillBar(g, x, y, w, 8, value, max, BAR_COLORS[type % BAR_COLORS.length]);
			return;
		}
		// Five equal rows; a 50-high image gives rows 10 high, and type 2 starts at y 20.
		int h = bar.getHeight() / 5;
		if (max > 0 && value > 0) {
			// Cut to the value's share of w, never wider than the image.
			drawClipImage(g, bar, x, y, 0, h * type, Math.min(bar.getWidth(), w * Math.min(value, max) / max), h);
		}
	}

	/** drawClipImage kept inside the clip rectangle (clipX, clipY, clipW, clipH). */
	public static void drawClipImageJnmo(Graphics g, Image img, int x, int y, int srcX, int srcY, int w, int h, int clipX, int clipY, int clipW, int clipH) {
		// The clip stays narrowed after return.
		g.setClip(clipX, clipY, clipW, clipH);
		drawClipImage(g, img, x, y, srcX, srcY, w, h);
	}

	/** The amount at the bottom-right corner of an item cell. */
	public static void drawItemNum(Graphics g, int x, int y, int num) {
		g.setColor(0xffffff);
		g.drawString(String.valueOf(num), x + ICON_SIZE - 2, y + ICON_SIZE - L9GameUtil.FONT_HEIGHT, Graphics.RIGHT | Graphics.TOP);
	}

	/** The labels of soft keys left and right (Consts.soft_key_string) at the screen's bottom corners. */
	public static void drawSoftKey(Graphics g, int left, int right, boolean useString) {
		// One font line up from the bottom, using L9Consts' screen size.
		int y = L9Consts.SCREEN_HEIGHT - L9GameUtil.FONT_HEIGHT - 2;
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0xffffff);
		g.drawString(Consts.soft_key_string[left], 4, y, Graphics.LEFT | Graphics.TOP);
		g.drawString(Consts.soft_key_string[right], L9Consts.SCREEN_WIDTH - 4, y, Graphics.RIGHT | Graphics.TOP);
	}

	public static void drawNumberJiangLiChongZhi(Graphics g, mImage img, String frameName, int x, int y, String s, int anchor, int type) {
		drawNumber2(g, img, frameName, x, y, s, anchor, type);
	}

	/** Expression id as a 16-pixel face with its number. */
	public static void drawShortCutExpressionIcon(Graphics g, int x, int y, int id) {
		g.setColor(0xffd040);
		g.fillArc(x, y, 16, 16, 0, 360);
		g.setColor(0x000000);
		g.drawString(String.valueOf(id), x + 8, y + 1, Graphics.HCENTER | Graphics.TOP);
	}

	public static void drawBarNew(Graphics g, String frameName, int x, int y, int w, int value, int max, int type) {
		fillBar(g, x, y, w, 8, value, max, BAR_COLORS[type % BAR_COLORS.length]);
	}

	public static void drawInGameMenuString(Graphics g, String s, int x, int y, int anchor, boolean b) {
		drawColorString(g, s, x, y, anchor, true);
	}

	/** The top-left of skill imageId in the job's skill strip (52-pixel cells, 20 per strip). */
	public static void drawOneSkill(Graphics g, int x, int y, int imageId) {
		if (gameImgs[5] == null) {
			drawIcon(g, x, y, 0x3060e0, String.valueOf(imageId));
			return;
		}
		// Skills are stacked 52 pixels apart, 20 to a strip: id 23 draws from y 156.
		drawClipImage(g, gameImgs[5], x, y, 0, imageId % 20 * 52, 52, 52);
	}

	/** The chat room's larger expression picker draws the same face. */
	public static void drawShortCutExpressionIcon1(Graphics g, int x, int y, int id) {
		drawShortCutExpressionIcon(g, x, y, id);
	}

	// ---- newbie guide ----

	/** Tells the server the guide step is done (op 82, type 1); its reply brings the next tip. */
	public static void sendMsgforGuide() {
		ByteBuffer msg = createMessage(82);
		msg.writeByte(1);
		msg.writeShort(missionYinDao.guideIndex);
		client.sendIndexAdd(msg);
		// The guide hides until the server's reply shows the next step.
		showGuide = false;
	}

	/** The quest tracker, which the guide of a quest points at. */
	public mRect getMissionRect(Mission mission) {
		return new mRect(TRACKER_X, TRACKER_Y, TRACKER_W, TRACKER_H);
	}

	/** The pointing hand: a small yellow block, blinking when b is set. */
	public static void drawHand(Graphics g, int x, int y, boolean b) {
		// Skips drawing while bit 2 of the tick is set: four frames on, four off.
		if (b && (m_nMainTick & 4) != 0) {
			return;
		}
		g.setColor(0xffe040);
		g.fillRect(x, y, 14, 18);
		g.setColor(0x000000);
		g.drawRect(x, y, 14, 18);
	}

	/** A guide arrow at (x, y) pointing the way dir says (MTOP: up), with the guide's tip text. */
	public static void drawGuideII(Graphics g, int x, int y, int dir, int style) {
		// The arrow bobs 4 pixels, four frames each way.
		int off = (m_nMainTick & 7) < 4 ? 0 : 4;
		g.setColor(0xffe040);
		if (dir == MTOP) {
			g.fillTriangle(x, y - off, x - 10, y + 14 - off, x + 10, y + 14 - off);
		} else {
			g.fillTriangle(x, y + 14 + off, x - 10, y + off, x + 10, y + off);
		}
		// guide_index picks the tip; style 1 draws it under the arrow.
		String tip = guide_index_string[guide_index];
		if (style == 1 && tip != null) {
			L9GameUtil.drawMyString(g, tip, x - 40, y + 18, 20, 0, 0xffe040, 0);
		}
	}

	// ---- map objects and auto-walk ----

	// the quest tracker's place on the screen
	static final int TRACKER_X = 600, TRACKER_Y = 60, TRACKER_W = 190, TRACKER_H = 44;
	// the shortcut bar: slots from the left, at the bottom, over the attack button
	static final int HANDY_X = 300, HANDY_Y = 442, HANDY_W = 34;
	// how near (pixels) a monster must be to be attacked, an NPC to be talked to
	static final int ATTACK_RANGE = 96, TALK_RANGE = 48;

	/**
	 * The player's part in the world each frame, while no menu is open: moving, targets, attacks,
	 * the shortcut bar, NPC talk and auto-walk.
	 */
	static void updateWorld() {
		GameObject p = (GameObject) L9Map.player_obj;
		// Nothing while the map changes; attackTick doesn't count down then either.
		if (p == null || L9Map.isChangingMap()) {
			return;
		}
		if (attackTick > 0) {
			attackTick--;
		}
		// A dead player only waits for the revive screen.
		if (!p.isAlive()) {
			return;
		}
		// a touch on the joystick (which the frame has read) is no tap on the map
		boolean stick = is_pointerPressed(Consts.ANDROID_JOYSTICK_X, Consts.ANDROID_JOYSTICK_Y, Consts.ANDROID_JOYSTICK_R * 3 / 2) >= 0;
		int dir = keyDirection();
		// A held direction ends auto-fight and auto-walk and moves the player directly.
		if (dir >= 0) {
			if (p.guaJiState != 0) {
				// Tells the server auto-fight is off (op 71).
				setGuaJi(p, 0);
			}
			stopSearchRoad();
			p.resetWayPoint();
			p.changeDirection(dir);
			p.setWantedSpeed(dir, Consts.WALK_SPEED);
			p.act(Consts.ACTION_HERO_WALK);
		} else if ((p.m_flags & L9GameObject.OBJ_FLAG_WAYPOINT) != 0) {
			p.act(Consts.ACTION_HERO_WALK);
		} else {
			p.setWantedSpeed(0);
			// Stands only when it was walking or its action has ended, so an attack animation
			// plays out.
			if (p.m_actionIDNow == Consts.ACTION_HERO_WALK * (p.isAnimHave4Dir() ? 3 : 1) || p.isActionOver()) {
				p.act(Consts.ACTION_HERO_STAND);
			}
			// Idle: checks whether auto-walk stopped next to its actor.
			arrive(p);
		}
		// At most one of these a frame, in order: attack, jump, shortcut slot, quest tracker, map
		// tap.
		if (is_pointerPressed(Consts.ANDROID_ATKBUTTON_X, Consts.ANDROID_ATKBUTTON_Y, Consts.ANDROID_ATKBUTTON_R) >= 0
				|| is_keyPressed(1048576)) {
			attack(-1, 0, 0);
		} else if (is_pointerPressed(Consts.ANDROID_JUMP_X, Consts.ANDROID_JUMP_Y, Consts.ANDROID_JUMP_R) >= 0) {
			if (p.getFlyState() == 0) {
				// Jumps only when on the ground (fly state 0).
				p.setVelocityZinit(Consts.JUMP_SPEED_Z);
			}
		} else if (!stick && is_pointerPressed(HANDY_X, HANDY_Y, HANDY_W * handyToolType.length, HANDY_W)) {
			// The slot from the tap's x: 34 pixels each from 300, so x 380 is slot 2.
			int slot = (getPointerPressedX() - HANDY_X) / HANDY_W;
			if (handyToolType[slot] >= 0) {
				attack(slot, handyToolType[slot], handyToolId[slot]);
			}
		} else if (!stick && is_pointerPressed(TRACKER_X, TRACKER_Y, TRACKER_W, TRACKER_H)) {
			if (missionListSize > 0) {
				Mission m = missionList[0];
				// A tracker tap auto-walks to the tracked quest's map and NPC; a guide pointing at
				// the tracker then reports its step done.
				beginSearchRoad(m.moveToMapid, m.moveToNpcid, true);
				if (showGuide && missionYinDao == m) {
					sendMsgforGuide();
				}
			}
		} else if (!stick && is_pointerPressed(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
			tapMap(p, getPointerPressedX(), getPointerPressedY());
		}
		// Auto-fight runs after input, so a direction key can switch it off first.
		if (p.guaJiState != 0) {
			updateGuaJi(p);
		}
		// The position is offered every frame; sendPosition decides whether to send.
		sendPosition(p);
	}

	/** The direction (0 up .. 7, clockwise) of the held arrow keys or joystick, -1 for none. */
	static int keyDirection() {
		// Key bits 1 up, 2 down, 4 left, 8 right; up with right gives 1, down with left 5.
		boolean up = is_keyHold(1), down = is_keyHold(2), left = is_keyHold(4), right = is_keyHold(8);
		if (up) {
			return right ? 1 : left ? 7 : 0;
		}
		if (down) {
			return right ? 3 : left ? 5 : 4;
		}
		return right ? 2 : left ? 6 : -1;
	}

	/** A tap on the map: an object there becomes the target (an NPC is walked to), else walk there. */
	static void tapMap(GameObject p, int sx, int sy) {
		GameObject hit = null;
		// Slot 0 is the player; the first object hit in slot order wins.
		for (int i = 1; i < L9Map.MAX_OBJECTS; i++) {
			GameObject o = (GameObject) L9Map.m_objectRooms[i];
			if (o.m_bActive && o.m_bVisible && o.kind != GameObject.KIND_EFFECT && o.uid >= 0) {
				int dx = sx - (o.getScreenX() + L9Map.m_nMapDrawBeginX);
				int dy = sy - (o.getScreenY() + L9Map.m_nMapDrawBeginY);
				// Hit box: 24 pixels either side, from 64 above the feet to 12 below.
				if (dx > -24 && dx < 24 && dy > -64 && dy < 12) {
					hit = o;
					break;
				}
			}
		}
		// The tap in map pixels, used when nothing was hit.
		int x = L9Map.changeScreenXtoMapPosXAbs(sx - L9Map.m_nMapDrawBeginX);
		int y = L9Map.changeScreenYtoMapPosYAbs(sy - L9Map.m_nMapDrawBeginY);
		if (hit == null) {
			stopSearchRoad();
			walkTo(p, x, y);
			return;
		}
		targetObj = hit;
		if (hit.kind == GameObject.KIND_NPC) {
			// An NPC skips asking the way: stage 2 at once, so arrive talks to it when the walk
			// stops one tile below it.
			searchRoadSate = 2;
			searchRoadMap = L9Map.m_nMapId;
			searchRoadActor = hit.uid;
			walkTo(p, hit.m_xPosAbs, hit.m_yPosAbs + L9Consts.TILE_SIZE);
		} else if (hit.kind == GameObject.KIND_HERO && isInPkMap()) {
			// In a PK another hero is walked to; outside a PK a tap on a hero opens menu 30.
			walkTo(p, hit.m_xPosAbs, hit.m_yPosAbs);
		} else if (hit.kind == GameObject.KIND_HERO) {
			changeInGameState((byte) 1);
			Menu.initMenu((byte) 30);
		}
	}

	/** Walks the player to a map point around the walls (A* over the collision layer). */
	static void walkTo(GameObject p, int x, int y) {
		p.setWayPoint(x, y);
		p.setWayPointSpeed(Consts.WALK_SPEED_WAYPOINT);
		// The route is checked right after: a null _pathRoot means no way there, and the way point
		// is dropped.
		p.setWayPointAstar(true);
		if (p._pathRoot == null) {
			// no way there
			p.resetWayPoint();
		}
	}

	/** Auto-walk has stopped: by the actor it went for, talk to the NPC or target the monster. */
	static void arrive(GameObject p) {
		// Only for auto-walk's last leg (stage 2) on the actor's map.
		if (searchRoadSate != 2 || searchRoadMap != L9Map.m_nMapId) {
			return;
		}
		GameObject o = findObjInMap(searchRoadActor);
		// Auto-walk ends here whether or not the actor is near.
		searchRoadSate = 0;
		// Near means within 48 pixels plus a tile, since the walk aims one tile below an NPC.
		if (o == null || !p.checkDistanceInPixel(o, TALK_RANGE + L9Consts.TILE_SIZE)) {
			return;
		}
		targetObj = o;
		if (o.kind == GameObject.KIND_NPC) {
			p.faceObject(o);
			// Op 140 with the NPC's uid and 0 opens its talk; lookNpc140 answers and closes the
			// wait box.
			ByteBuffer msg = createMessage(140);
			msg.writeInt(o.uid);
			msg.writeByte(0);
			client.sendIndexAdd(msg);
			showWaitDialog();
		}
	}

	/**
	 * An attack on the nearest monster in reach (the target first): a plain one (slot -1, op 73)
	 * or what a shortcut slot holds (op 80). Skills cost MP, which the server checks.
	 */
	static void attack(int slot, int type, int id) {
		GameObject p = (GameObject) L9Map.player_obj;
		// attackTick allows one attack every 6 frames.
		if (attackTick > 0 || !p.isAlive()) {
			return;
		}
		GameObject t = null;
		// A plain attack or a skill (type 1) needs a target; items and expressions don't.
		if (slot < 0 || type == 1) {
			t = attackTarget(p);
			if (t == null) {
				initViewInfoTip("附近没有可以攻击的目标");
				return;
			}
		}
		if (slot < 0) {
			ByteBuffer msg = createMessage(73);
			// Op 73: the target's uid and a short 0.
			msg.writeInt(t.uid);
			msg.writeShort(0);
			client.sendIndexAdd(msg);
		} else {
			ByteBuffer msg = createMessage(80);
			msg.writeByte(slot);
			msg.writeByte(type);
			msg.writeInt(id);
			// -1 when the slot needs no target.
			msg.writeInt(t == null ? -1 : t.uid);
			client.sendIndexAdd(msg);
		}
		attackTick = 6;
		if (t != null) {
			targetObj = t;
			p.resetWayPoint();
			p.setWantedSpeed(0);
			p.faceObject(t);
			// Plays at once on this side; the server's replies only report refusals.
			p.act(type == 1 ? Consts.ACTION_HERO_SKILL_100 : Consts.ACTION_HERO_ATTACK_0);
		}
	}

	/** The target if it can be attacked and is in reach, else the nearest monster in reach. */
	static GameObject attackTarget(GameObject p) {
		GameObject t = targetObj;
		// The current target keeps priority while alive, active and in reach; a hero counts only
		// in a PK.
		if (t != null && t.m_bActive && t.isAlive() && (t.isEnemy() || t.kind == GameObject.KIND_HERO && isInPkMap())
				&& p.checkDistanceInPixel(t, ATTACK_RANGE)) {
			return t;
		}
		t = null;
		for (int i = 1; i < L9Map.MAX_OBJECTS; i++) {
			GameObject o = (GameObject) L9Map.m_objectRooms[i];
			if (o.m_bActive && o.isEnemy() && o.isAlive() && p.checkDistanceInPixel(o, ATTACK_RANGE)
					&& (t == null || p.getDistance(o) < p.getDistance(t))) {
				t = o;
			}
		}
		return t;
	}

	/** Auto-fight: attack what is in reach, else walk to the PK's other side or the nearest living monster. */
	static void updateGuaJi(GameObject p) {
		if (attackTarget(p) != null) {
			attack(-1, 0, 0);
			return;
		}
		// Already walking: the walk is left alone.
		if ((p.m_flags & L9GameObject.OBJ_FLAG_WAYPOINT) != 0) {
			return;
		}
		// In a PK the other side set by initAttackBuffer; elsewhere the nearest living enemy
		// anywhere on the map.
		GameObject t = isInPkMap() ? targetObj : null;
		for (int i = 1; !isInPkMap() && i < L9Map.MAX_OBJECTS; i++) {
			GameObject o = (GameObject) L9Map.m_objectRooms[i];
			if (o.m_bActive && o.isEnemy() && o.isAlive() && (t == null || p.getDistance(o) < p.getDistance(t))) {
				t = o;
			}
		}
		if (t != null) {
			walkTo(p, t.m_xPosAbs, t.m_yPosAbs);
		}
	}

	/** Auto-fight on or off: the player's state, told to the server (op 71). */
	static void setGuaJi(GameObject p, int state) {
		p.guaJiState = state;
		ByteBuffer msg = createMessage(71);
		msg.writeByte(state);
		client.sendIndexAdd(msg);
		// The same tips as when the server switches it (userORactorState71).
		initViewInfoTip(state != 0 ? "开始挂机" : "停止挂机");
	}

	/** Sends the player's position (op 70) when it has moved, at most every third frame. */
	static void sendPosition(GameObject p) {
		// Sends only when moved and on every third tick, so at most one position per three frames.
		if ((p.m_xPosAbs != sentX || p.m_yPosAbs != sentY) && m_nMainTick % 3 == 0) {
			sentX = p.m_xPosAbs;
			sentY = p.m_yPosAbs;
			ByteBuffer msg = createMessage(70);
			msg.writeShort(sentX);
			msg.writeShort(sentY);
			msg.writeByte(p.getDirection());
			client.sendIndexAdd(msg);
		}
	}

	/**
	 * What the world shows over the map: names, hit points and damage over the objects, the target,
	 * the shortcut bar, the quest tracker, the guide (the HUD draws the joystick and buttons).
	 */
	static void paintWorld(Graphics g) {
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		for (int i = 0; i < L9Map.MAX_OBJECTS; i++) {
			GameObject o = (GameObject) L9Map.m_objectRooms[i];
			// The player (slot 0) draws even with a negative uid; other objects need one of 0 or
			// more.
			if (!o.m_bActive || !o.m_bVisible || o.kind == GameObject.KIND_EFFECT || o.uid < 0 && i > 0) {
				continue;
			}
			int x = o.getScreenX() + L9Map.m_nMapDrawBeginX;
			int y = o.getScreenY() + L9Map.m_nMapDrawBeginY;
			if (o == targetObj) {
				g.setColor(0xff3030);
				g.drawRect(x - 18, y - 6, 36, 12);
			}
			if (o.name != null) {
				// Names centred 84 pixels above the feet: yellow for NPCs, red for enemies, white
				// for others.
				L9GameUtil.drawMyString(g, o.name, x - (L9GameUtil.font1.stringWidth(o.name) >> 1), y - 84, 20, 0,
						o.kind == GameObject.KIND_NPC ? 0xffe040 : o.isEnemy() ? 0xff8080 : 0xffffff, 0);
			}
			if (o.isEnemy() && o.m_nHPMax > 0) {
				g.setColor(0x400000);
				g.fillRect(x - 20, y - 60, 40, 4);
				g.setColor(0xff2020);
				// A 40-pixel bar: 30 of 120 HP fills 10.
				g.fillRect(x - 20, y - 60, 40 * o.m_nHP / o.m_nHPMax, 4);
			}
			if (o.hurtShowTick > 0) {
				// The damage rises 2 pixels for each step hurtShowTick counts down, from y - 90 at
				// 12.
				L9GameUtil.drawMyString(g, "-" + o.hurtNum, x - 10, y - 90 - (12 - o.hurtShowTick) * 2, 20, 0, 0xff4040, 0);
			}
		}
		for (int i = 0; i < handyToolType.length; i++) {
			drawHandyTool(g, HANDY_X + i * HANDY_W, HANDY_Y, i);
		}
		if (missionListSize > 0) {
			Mission m = missionList[0];
			g.setColor(0x202040);
			g.fillRect(TRACKER_X, TRACKER_Y, TRACKER_W, TRACKER_H);
			L9GameUtil.drawMyString(g, m.name, TRACKER_X + 4, TRACKER_Y + 2, 20, 0, 0xffe040, 0);
			// A quest whose state is not 0 shows it is done; otherwise the tracker offers
			// auto-walk.
			L9GameUtil.drawMyString(g, m.state != 0 ? "完成，回去交任务" : "点击自动寻路", TRACKER_X + 4, TRACKER_Y + 22, 20, 0, 0xffffff, 0);
			if (showGuide && missionYinDao == m) {
				drawHand(g, TRACKER_X - 18, TRACKER_Y + 12, true);
				drawGuideII(g, TRACKER_X + 40, TRACKER_Y + TRACKER_H, MTOP, 1);
			}
		}
	}

	/**
	 * Starts auto-walk to an actor (an NPC or a monster) on a map: the server tells where it stands,
	 * or which exit leads towards its map (op 186).
	 */
	public static void beginSearchRoad(int mapId, int npcOrActorId, boolean autoWalk) {
		searchRoadMap = mapId;
		searchRoadActor = npcOrActorId;
		// Stage 1 until findWay186 answers with a point to walk to.
		searchRoadSate = 1;
		ByteBuffer msg = createMessage(186);
		msg.writeShort(mapId);
		msg.writeInt(npcOrActorId);
		client.sendIndexAdd(msg);
	}

	public static void beginSearchRoad(int worldAreaMapId, int npcId) {
		beginSearchRoad(worldAreaMapId, npcId, true);
	}

	public static void stopSearchRoad() {
		// The way point is cleared only while auto-walk runs, so a plain walk keeps its path.
		if (searchRoadSate != 0 && L9Map.player_obj != null) {
			L9Map.player_obj.resetWayPoint();
		}
		searchRoadSate = 0;
	}

	public static GameObject findObjInMap(int uid) {
		return (GameObject) L9Map.findActiveGameObjectByUid(uid);
	}

	// ---- player data ----

	/**
	 * The character menu's tab strip (status, re-roll, equipment, skills, holy, refining), as
	 * Menu.getTargetState makes it, for the menu key.
	 */
	static void initCharacterTabs() {
		if (gameManger.lCompent == null) {
			// Built once on the first menu key, then only reset to its first tab.
			gameManger.lCompent = new LabelCompent(20, 14, menu.menu512Image, "biaotianbtn.png", menu.menu512Image, "biaotiannzi.png", 6, 6);
			gameManger.lCompent.setListener(menu.labelListener);
			gameManger.lCompent.setWORD_NUM(6);
		}
		gameManger.lCompent.setIndex(0);
	}

	/** n empty slots (id -1): callers read slots without null checks. */
	static Bag[] emptyBags(int n) {
		Bag[] bags = new Bag[n];
		for (int i = 0; i < n; i++) {
			bags[i] = new Bag();
		}
		return bags;
	}

	static Bag[] readBags(ByteBuffer dis) {
		// The count is an unsigned byte: 0..255.
		Bag[] bags = new Bag[dis.readByte() & 0xff];
		for (int i = 0; i < bags.length; i++) {
			bags[i] = readBag(dis, new Bag());
		}
		return bags;
	}

	/**
	 * Which bag slots a page of the item frames shows: the bag's tabs 0 equipment, 1 fashion and holy
	 * pieces, 2 consumables, 3 materials and the rest; 10 enhance stones and 11 gems for the crafting
	 * screens; 12 and 13 every piece of equipment.
	 */
	static boolean onPage(Bag b, int page) {
		boolean equip = b.gradeIType == 0;
		switch (page) {
		case 0:
			// Equipment subtypes up to 10 on the equipment tab, above 10 on the fashion and holy
			// tab.
			return equip && b.gradeIIType <= 10;
		case 1:
			return equip && b.gradeIIType > 10;
		case 2:
			return b.gradeIType == 2;
		case 3:
			return b.gradeIType != 0 && b.gradeIType != 2;
		case 10:
			return b.gradeIType == 3 && b.gradeIIType == 1;
		case 11:
			return b.gradeIType == 3 && b.gradeIIType == 2;
		default:
			return equip && b.gradeIIType < 19;
		}
	}

	public static Bag[] filterBagEquipItem(byte page) {
		return filterBagEquipItem(itemPack, page);
	}

	/** Bag equipment and the worn pieces (isOnBody), for enhancing either. */
	public static Bag[] filterBagAndBodyEquip() {
		Bag[] bag = filterBagEquip((byte) 0);
		// Two passes, count then fill, so the result has no null entries.
		int n = bag.length;
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			if (BODY_EQUIP[i].id >= 0) {
				n++;
			}
		}
		Bag[] all = new Bag[n];
		System.arraycopy(bag, 0, all, 0, bag.length);
		n = bag.length;
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			if (BODY_EQUIP[i].id >= 0) {
				// Worn pieces are marked, so enhancing screens can tell them from bag pieces.
				BODY_EQUIP[i].isOnBody = true;
				all[n++] = BODY_EQUIP[i];
			}
		}
		return all;
	}

	/** Puts an item, skill or expression on a shortcut slot; send tells the server (op 81). */
	public static void setHandyTool(int slot, int type, int id, boolean send) {
		if (slot < 0 || slot >= handyToolType.length) {
			return;
		}
		handyToolType[slot] = type;
		handyToolId[slot] = id;
		if (send) {
			ByteBuffer msg = createMessage(81);
			msg.writeByte(slot);
			msg.writeByte(type);
			msg.writeInt(id);
			client.sendIndexAdd(msg);
		}
	}

	/** A shortcut slot: a frame, and a block coloured by what it holds, with the slot's number. */
	public static void drawHandyTool(Graphics g, int x, int y, int slot) {
		g.setColor(0x808080);
		g.drawRect(x, y, 30, 30);
		int type = handyToolType[slot];
		if (type >= 0) {
			// Green for an item, blue for a skill, orange for an expression.
			g.setColor(type == 0 ? 0x30a030 : type == 1 ? 0x3050e0 : 0xe0a030);
			g.fillRect(x + 2, y + 2, 27, 27);
		}
		L9GameUtil.drawMyString(g, "" + (slot + 1), x + 3, y + 2, 20, 0, 0xffffff, 0);
	}

	/** Every piece of equipment in the bag. */
	public static Bag[] filterBagEquip(byte page) {
		return filterBagEquipItem((byte) 12);
	}

	public static Bag[] filterBagEquipAndItem(byte page) {
		return filterBagEquipItem(page);
	}

	/** The slots of bags on the page, in bag order. */
	public static Bag[] filterBagEquipItem(Bag[] bags, byte page) {
		// Counts first so the result array is exactly as long as the matches.
		int n = 0;
		for (int i = 0; i < bags.length; i++) {
			if (bags[i] != null && bags[i].id >= 0 && onPage(bags[i], page)) {
				n++;
			}
		}
		Bag[] res = new Bag[n];
		n = 0;
		for (int i = 0; i < bags.length; i++) {
			if (bags[i] != null && bags[i].id >= 0 && onPage(bags[i], page)) {
				res[n++] = bags[i];
			}
		}
		return res;
	}

	/** The piece at body slot position went back to the bag. */
	public static void cleanBodyEquip(int position) {
		BODY_EQUIP[position] = new Bag();
	}

	public static int getItemInPackCount(int itemId) {
		int n = 0;
		for (int i = 0; i < itemPack.length; i++) {
			if (itemPack[i].id >= 0 && itemPack[i].itemId == itemId) {
				n += itemPack[i].amout;
			}
		}
		return n;
	}

	public static Bag getItemPackBagByItemId(int itemId) {
		for (int i = 0; i < itemPack.length; i++) {
			if (itemPack[i].id >= 0 && itemPack[i].itemId == itemId) {
				return itemPack[i];
			}
		}
		return null;
	}

	public static void resetXD_NEW() {
		for (int i = 0; i < XD_NEW.length; i++) {
			XD_NEW[i] = 0;
		}
	}

	/** Tidies the bag: the items first, by type and item id, the empty slots last. */
	public static void sortItemPack() {
		// Insertion sort: slots with equal keys keep their order.
		for (int i = 1; i < itemPack.length; i++) {
			Bag b = itemPack[i];
			int j = i - 1;
			while (j >= 0 && bagOrder(itemPack[j]) > bagOrder(b)) {
				itemPack[j + 1] = itemPack[j];
				j--;
			}
			itemPack[j + 1] = b;
		}
		// The open bag page is rebuilt from the sorted slots.
		Menu.itemBags = filterBagEquipItem((byte) Menu.tempItemFrame[0].page);
	}

	static long bagOrder(Bag b) {
		// gradeIType above bit 40, gradeIIType at bit 32, itemId in the low 32; empty slots get
		// the largest key and go last. Type 2, subtype 1 sorts before type 2, subtype 3 whatever
		// the item id.
		return b.id < 0 ? Long.MAX_VALUE : ((long) b.gradeIType << 40) + ((long) b.gradeIIType << 32) + (b.itemId & 0xffffffffL);
	}

	/** Slot bagid now holds amout; at 0 the slot is emptied. */
	public static void updateItemPackAmout(int bagid, short amout) {
		for (int i = 0; i < itemPack.length; i++) {
			// Matches the slot's id, not the item id.
			if (itemPack[i].id == bagid) {
				// An amount of 0 or less empties the slot and lowers the used count.
				if (amout <= 0) {
					itemPack[i] = new Bag();
					itemPackUsedSize--;
				} else {
					itemPack[i].amout = amout;
				}
				break;
			}
		}
		Menu.itemBags = filterBagEquipItem((byte) Menu.tempItemFrame[0].page);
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
		// Parallel arrays, one index per member, read in the record's order.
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
				// Later members move down by one in every parallel array; the last old entry stays
				// but lies past teamListSize.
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
		// Wire type 0..5 indexes CHAT_CHANNEL: world (4) goes to channel 9.
		int c = CHAT_CHANNEL[type];
		String label = "";
		// The label of the chat tab showing this channel; empty when no tab does.
		for (int i = 0; i < Menu.thisobj.martixChatroom.length; i++) {
			if (Menu.thisobj.martixChatroom[i] == c) {
				label = Consts.STRING_MENU_CHAT_LABEL1[i];
			}
		}
		String line = "[" + label + "]" + (name == null ? "" : name + ":") + text;
		// p is the channel's next write position; it wraps at 30, overwriting the oldest line.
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
		// Channel news is flagged only while the chat room (menu 22) is not open.
		if (Menu.getInGamMenuState() != 22) {
			Menu.m_chatChannelNewMsg[c] = 1;
		}
		chatTickerText = line;
		chatTickerTick = m_nMainTick;
		// chatTipViewOnTop: 0 every speaker's line over the head, 1 only the player's own, 2 none
		if (uid > 0 && (chatTipViewOnTop == 0 || (chatTipViewOnTop == 1 && uid == L9Map.player_obj.uid))) {
			// Reuses the speaker's slot when found, else takes the slot with the oldest tick seen
			// before it.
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
			// A line lasts 80 frames over the head; the ticker lasts 100.
			if (chatTipText[i] == null || m_nMainTick - chatTipTick[i] > 80) {
				chatTipText[i] = null;
				continue;
			}
			// The player's own lines follow player_obj directly.
			L9GameObject obj = chatTipUid[i] == L9Map.player_obj.uid ? L9Map.player_obj : findObjInMap(chatTipUid[i]);
			if (obj != null) {
				// above the name, which the world draws 84 pixels over the feet
				int x = obj.getScreenX() + L9Map.m_nMapDrawBeginX;
				// 8 pixels and a line above the name.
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
		// Count byte, then per role an int uid, the name, and job, level and look bytes.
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
		// Keeps the selection inside the new list.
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
		// The player's animation follows its job.
		player.m_bActive = true;
		player.m_animID = JOB;
		player.m_anim = L9Map.getAnimation(JOB);
		player.changeAction(Consts.ACTION_HERO_STAND, true);
		changeMainState(STATE_GAME);
		// the start is given in tiles and pixels within the tile
		L9Map.m_nStartXoffset = x % Consts.TILE_SIZE;
		// With 16-pixel tiles, x 100 gives tile column 6 and offset 4.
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
		// Shorts read and dropped keep the reader in step with fields not kept here.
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
		// All worn slots are cleared first, so pieces not listed are gone.
		for (int i = 0; i < BODY_EQUIP.length; i++) {
			BODY_EQUIP[i].reset();
		}
		int n = dis.readByte();
		for (int i = 0; i < n; i++) {
			// The slot byte comes first, then the item is read into that slot's Bag.
			readBag(dis, BODY_EQUIP[dis.readByte()]).isOnBody = true;
		}
	}

	/**
	 * One item as the server sends it, read into bag.
	 */
	static Bag readBag(ByteBuffer dis, Bag bag) {
		// The field order is the wire format of every item record; all list and item ops read
		// through here.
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

	/** Actors come into the player's view: other players, monsters and NPCs. */
	public static void pushActor60(ByteBuffer dis) {
		int n = dis.readByte();
		for (int i = 0; i < n; i++) {
			int uid = dis.readInt();
			byte kind = dis.readByte();
			String name = dis.readUTF();
			byte lv = dis.readByte();
			int anim = dis.readShort();
			int x = dis.readShort();
			int y = dis.readShort();
			int hp = dis.readInt();
			int hpMax = dis.readInt();
			// An actor already in view is updated in place instead of added again.
			GameObject o = findObjInMap(uid);
			if (o == null) {
				// NOSTOP and the wall check: the server's actors stay when off screen and walk like the player
				o = (GameObject) L9Map.objActivateAnObject(-1, -1, anim, 0, 4,
						L9GameObject.OBJ_FLAG_NOSTOP | L9GameObject.OBJ_FLAG_CHECK_WALL_COLLIDE, 0, 0, x, y);
				// No free object slot: this actor is skipped, but its fields have been read, so
				// the rest stay in step.
				if (o == null) {
					continue;
				}
			}
			o.uid = uid;
			o.kind = kind;
			o.name = name;
			o.lv = lv;
			o.m_nHPMax = hpMax;
			o.m_nHP = hp;
			// NPCs stand; other actors walk toward netSynchronizeX and netSynchronizeY from the
			// server.
			o.needNetSynchronize = kind != GameObject.KIND_NPC;
			o.netSynchronizeX = x;
			o.netSynchronizeY = y;
			o.setWayPointSpeed(Consts.WALK_SPEED_WAYPOINT);
			// An actor entering at 0 HP is shown dead.
			if (hp <= 0) {
				o.die();
			}
		}
	}

	/** An actor leaves the view. */
	public static void deleteUserOrActor61(ByteBuffer dis) {
		GameObject o = findObjInMap(dis.readInt());
		if (o != null) {
			// A target that leaves is cleared, so attacks don't aim at a freed slot.
			if (o == targetObj) {
				targetObj = null;
			}
			o.m_bActive = false;
			o.reset();
		}
	}

	/** A monster (or another player) strikes: it faces its target and plays its attack. */
	public static void attack63(ByteBuffer dis) {
		GameObject a = findObjInMap(dis.readInt());
		GameObject t = findObjInMap(dis.readInt());
		// The player's own attacks are shown by attack; only others are animated here.
		if (a != null && a != L9Map.player_obj) {
			a.resetWayPoint();
			a.faceObject(t);
			a.setEnemyAction(L9GameObject.ENEMY_ACTION_ATTACK_0);
		}
	}

	/** A hit lands: the damage and the hit points left as the server counts them. */
	public static void attackHp64(ByteBuffer dis) {
		GameObject t = findObjInMap(dis.readInt());
		int damage = dis.readInt();
		int hp = dis.readInt();
		if (t != null) {
			t.hurt(damage, hp);
		}
	}

	/** An effect on an actor ends: the effects that follow it go. */
	public static void cancelState65(ByteBuffer dis) {
		GameObject t = findObjInMap(dis.readInt());
		for (int i = 1; t != null && i < L9Map.MAX_OBJECTS; i++) {
			GameObject o = (GameObject) L9Map.m_objectRooms[i];
			// Effects are matched to the actor by its x position.
			if (o.m_bActive && o.kind == GameObject.KIND_EFFECT && o.m_xPosAbs == t.m_xPosAbs) {
				o.m_bActive = false;
				o.reset();
			}
		}
	}

	/** An actor dies: a monster gives its experience; the player's own death opens the revive screen. */
	public static void userORactorDeath66(ByteBuffer dis) {
		GameObject o = findObjInMap(dis.readInt());
		int exp = dis.readInt();
		if (o == null) {
			return;
		}
		o.die();
		// The player's own death stops auto-walk and auto-fight and opens the revive screen.
		if (o == L9Map.player_obj) {
			stopSearchRoad();
			targetObj = null;
			o.guaJiState = 0;
			changeInGameState((byte) 1);
			menu.initMenuReborn(false);
		} else if (exp > 0) {
			initViewInfoTip("获得经验 " + exp);
		}
	}

	/** An actor comes (back) to life where the server puts it. */
	public static void userORactorBirth67(ByteBuffer dis) {
		GameObject o = findObjInMap(dis.readInt());
		int x = dis.readShort();
		int y = dis.readShort();
		int hp = dis.readInt();
		if (o != null) {
			o.setPosXAbs(x);
			o.setPosYAbs(y);
			// The sync point moves with the actor, so it doesn't walk back to the old one.
			o.netSynchronizeX = x;
			o.netSynchronizeY = y;
			o.reborn(hp);
		}
	}

	/** An actor uses a skill: its skill action, and the skill's effect on the target. */
	public static void userORactorSkill68(ByteBuffer dis) {
		GameObject a = findObjInMap(dis.readInt());
		GameObject t = findObjInMap(dis.readInt());
		// The skill id is skipped; every skill shows the same effect animation.
		dis.readShort();
		if (a != null && a != L9Map.player_obj) {
			a.faceObject(t);
			a.act(a.isHero() ? Consts.ACTION_HERO_SKILL_100 : L9GameObject.ENEMY_ACTION_SKILL_0);
		}
		if (t != null) {
			// An effect object 10 pixels above the target, tied to it.
			GameObject e = (GameObject) L9Map.objActivateAnObject(-1, -1, Consts.ANIM_ID_SKILL_100, 0, 0,
					L9GameObject.OBJ_FLAG_NOSTOP, 0, 0, t.m_xPosAbs, t.m_yPosAbs - 10);
			if (e != null) {
				e.setWhoUseThisEffect(t);
			}
		}
	}

	/** The server refused the player's move: back to where it has the player. */
	public static void sendXY70(ByteBuffer dis) {
		int x = dis.readShort();
		int y = dis.readShort();
		L9GameObject p = L9Map.player_obj;
		p.resetWayPoint();
		p.setPosXAbs(x);
		p.setPosYAbs(y);
		// With sentX and sentY at the corrected spot, sendPosition doesn't send it back.
		sentX = x;
		sentY = y;
	}

	/** An actor's auto-fight state; the player's own is turned on or off by the server too. */
	public static void userORactorState71(ByteBuffer dis) {
		GameObject o = findObjInMap(dis.readInt());
		int state = dis.readByte();
		if (o != null && o.guaJiState != state) {
			o.guaJiState = state;
			if (o == L9Map.player_obj) {
				initViewInfoTip(state != 0 ? "开始挂机" : "停止挂机");
			}
		}
	}

	/** Where the other actors walk to. */
	public static void syncXY72(ByteBuffer dis) {
		int n = dis.readByte();
		for (int i = 0; i < n; i++) {
			GameObject o = findObjInMap(dis.readInt());
			int x = dis.readShort();
			int y = dis.readShort();
			// The player's own position never comes from this op.
			if (o != null && o != L9Map.player_obj) {
				o.needNetSynchronize = true;
				o.netSynchronizeX = x;
				o.netSynchronizeY = y;
			}
		}
	}

	/** An attack (op 73): refused with the server's reason, or another player's attack to show. */
	public static void userAttack73(ByteBuffer dis) {
		int state = dis.readByte();
		// Not 0: a refusal with text, and nothing else follows.
		if (state != 0) {
			initViewInfoTip(dis.readUTF());
			return;
		}
		GameObject a = findObjInMap(dis.readInt());
		GameObject t = findObjInMap(dis.readInt());
		dis.readShort();
		if (a != null && a != L9Map.player_obj) {
			a.faceObject(t);
			a.act(Consts.ACTION_HERO_ATTACK_0);
		}
	}

	/**
	 * The server moves the player to another map (a map exit, a dungeon): the map is loaded now,
	 * so the records after this one in the batch land in the new map.
	 */
	public static void mapSkip76(ByteBuffer dis) {
		int mapId = dis.readShort();
		int x = dis.readShort();
		int y = dis.readShort();
		// Targets belong to the old map.
		targetObj = null;
		L9Map.m_nStartXoffset = x % L9Consts.TILE_SIZE;
		L9Map.m_nStartYoffset = y % L9Consts.TILE_SIZE;
		// The whole map changes within this handler, before the next record is read.
		L9Map.changeMap(mapId, 0, x / L9Consts.TILE_SIZE, y / L9Consts.TILE_SIZE, 4, 0, true, -1);
		if (searchRoadSate != 0) {
			// auto-walk goes on in the new map
			beginSearchRoad(searchRoadMap, searchRoadActor, true);
		}
	}

	/** The answer to a shortcut slot's use: refused with the server's reason (no MP, no item). */
	public static void useHandyTool80(ByteBuffer dis) {
		int state = dis.readByte();
		if (state != 0) {
			initViewInfoTip(dis.readUTF());
		}
	}

	/** The revive answer: alive again with hit points where the server puts the player, or why not. */
	public static void reborn84(ByteBuffer dis) {
		int state = dis.readByte();
		// The wait box closes on either answer.
		closeWaitDialog();
		if (state != 0) {
			initViewInfoTip(dis.readUTF());
			return;
		}
		int hp = dis.readInt();
		int x = dis.readShort();
		int y = dis.readShort();
		GameObject p = (GameObject) L9Map.player_obj;
		p.setPosXAbs(x);
		p.setPosYAbs(y);
		p.reborn(hp);
		// Menu 37 closes on revival.
		if (Menu.menuState == 37) {
			Menu.closeMenu();
		}
		initViewInfoTip("复活成功");
	}

	/**
	 * An NPC's answer: 0 its quest offered (the quest-ask screen), 1 the quest taken (auto-walk to
	 * its target), 2 only words (a tip: nothing to give, or a quest handed in), 3 the menu it keeps.
	 */
	public static void lookNpc140(ByteBuffer dis) {
		int state = dis.readByte();
		closeWaitDialog();
		if (state == 0) {
			int npc = dis.readInt();
			lookNpcMissionName = dis.readUTF();
			String remark = dis.readUTF();
			lookNpcMissionType = dis.readByte();
			lookNpcMissionExp = dis.readInt();
			lookNpcMissionDummy = dis.readInt();
			lookNpcMissionMoveToMap = dis.readShort();
			// The target actor comes as a short, like the other move-to fields.
			lookNpcMissionMoveToActor = dis.readShort();
			int n = dis.readByte();
			lookNpcMissionBagName = new String[n];
			lookNpcMissionBagImageid = new short[n];
			lookNpcMissionBagNum = new byte[n];
			lookNpcMissionBagQue = new byte[n];
			for (int i = 0; i < n; i++) {
				lookNpcMissionBagName[i] = dis.readUTF();
				lookNpcMissionBagImageid[i] = dis.readShort();
				lookNpcMissionBagNum[i] = dis.readByte();
				lookNpcMissionBagQue[i] = dis.readByte();
			}
			// The ask screen gets its title and remark before it opens on the NPC.
			menu.init_new_task_title_and_content(lookNpcMissionName, remark);
			changeInGameState((byte) 1);
			menu.initMenuMissionAsk(lookNpcMissionName, npc);
		} else if (state == 1) {
			initViewInfoTip(dis.readUTF());
			Menu.menuTempState = 2;
		} else if (state == 3) {
			// a merchant, smith or keeper: its screen (shops and repair 8/9/11/35, warehouse 47, auction 75 ...)
			showLableBar = false; // the character menu's tabs are not the keeper's
			// 3 carries the menu id to open as a byte.
			changeInGameState((byte) 1);
			Menu.initMenu(dis.readByte());
		} else {
			initViewInfoTip(dis.readUTF());
		}
	}

	/** The quest list: type 0 the quests taken (the tracker follows the first), 1 those to take. */
	public static void userMissionList141(ByteBuffer dis) {
		int type = dis.readByte();
		int n = dis.readByte();
		Mission[] list = new Mission[n];
		for (int i = 0; i < n; i++) {
			Mission m = new Mission();
			m.id = dis.readInt();
			m.name = dis.readUTF();
			m.remark = dis.readUTF();
			m.type = dis.readByte();
			m.state = dis.readByte();
			m.moveToMapid = dis.readShort();
			m.moveToNpcid = dis.readShort();
			m.exp = dis.readInt();
			m.moneys = dis.readInt();
			m.missionLv = dis.readByte();
			m.MaxGuide = dis.readByte();
			list[i] = m;
		}
		// Type 0 replaces the taken list that the tracker follows; type 1 the list to take.
		if (type == 0) {
			missionList = list;
			missionListSize = n;
			// a quest that has a guide: the guide points at the tracker until it is followed
			if (n > 0 && list[0].MaxGuide > 0 && list[0].type < 6) {
				missionYinDao = list[0];
				showGuide = true;
			}
		} else {
			canRcvMissionList = list;
			canRcvMissionListSize = n;
		}
		closeWaitDialog();
	}

	/** A quest's target is met (or it moved on): where to go now; auto-walk follows it. */
	public static void missionSkip142(ByteBuffer dis) {
		int id = dis.readInt();
		int state = dis.readByte();
		int map = dis.readShort();
		int npc = dis.readShort();
		for (int i = 0; i < missionListSize; i++) {
			if (missionList[i].id == id) {
				missionList[i].state = (byte) state;
				missionList[i].moveToMapid = (short) map;
				missionList[i].moveToNpcid = (short) npc;
				initViewInfoTip(missionList[i].name + (state != 0 ? " 目标完成" : ""));
			}
		}
		// A running auto-walk is aimed at the new goal at once.
		if (searchRoadSate != 0) {
			beginSearchRoad(map, npc, true);
		}
	}

	/** The dungeon's rooms: the tip of how many teams wait in it. */
	public static void copymapList152(ByteBuffer dis) {
		int n = dis.readByte();
		closeWaitDialog();
		initViewInfoTip("副本中有 " + n + " 支队伍");
	}

	/** Entering a dungeon (or an auto-fight map): which one; the map change follows as op 76. */
	public static void enterCopymap153(ByteBuffer dis) {
		int state = dis.readByte();
		closeWaitDialog();
		if (state != 0) {
			initViewInfoTip(dis.readUTF());
			return;
		}
		inCopyMapId = dis.readInt();
		inCopyMapType = dis.readByte();
		inCopyMapLv = dis.readByte();
		// Any open menu closes for the map change that follows.
		if (Menu.menuState >= 0) {
			Menu.closeMenu();
		}
	}

	/** The dungeon's reward taken: the server's words. */
	public static void completeCopymap155(ByteBuffer dis) {
		int state = dis.readByte();
		closeWaitDialog();
		initViewInfoTip(dis.readUTF());
		if (state == 0 && Menu.menuState == 28) {
			Menu.closeMenu();
		}
	}

	/** The player is now in dungeon copyMapId (-1: left the dungeon). */
	public static void jumpCopymap165(ByteBuffer dis) {
		inCopyMapId = dis.readInt();
		if (inCopyMapId < 0) {
			if (inCopyMapType == 1) {
				initViewInfoTip("离开副本");
			} else if (inCopyMapType == 3) {
				// the PK is over: no more fighting on its own
				((GameObject) L9Map.player_obj).guaJiState = 0;
				// The PK's other side stops being the target.
				targetObj = null;
			}
			// Leaving resets the type, so isInPkMap turns false.
			inCopyMapType = 0;
		}
	}

	/**
	 * A PK: 0 another player asks the player (the PK dialog answers with op 172); 1 the answer to
	 * the player's own ask, with the server's words.
	 */
	public static void askPk171_A(ByteBuffer dis) {
		int type = dis.readByte();
		if (type == 0) {
			int uid = dis.readInt();
			String name = dis.readUTF();
			int money = dis.readInt();
			// System dialog type 5 keeps the asker's uid for its answer.
			createSystemDialog(5, "PK", name + " 向你发起挑战，赌注 " + money + " 金币，是否接受？", uid);
		} else {
			dis.readByte();
			initViewInfoTip(dis.readUTF());
		}
	}

	/** The asked player's answer to the player's PK ask. */
	public static void askPk172_B(ByteBuffer dis) {
		dis.readInt();
		int agree = dis.readByte();
		if (Menu.menuState == 30) {
			Menu.closeMenu();
		}
		initViewInfoTip(agree != 0 ? "对方接受了挑战" : "对方拒绝了挑战");
	}

	/** The dungeon's progress: monsters killed of all; all killed opens the dungeon's end screen. */
	public static void pushUpdateCopymap181(ByteBuffer dis) {
		int killed = dis.readByte();
		int total = dis.readByte();
		initViewInfoTip("副本进度 " + killed + "/" + total);
		if (killed >= total) {
			changeInGameState((byte) 1);
			menu.initMenuCopymapFinish(true);
		}
	}

	/**
	 * Where auto-walk goes (the answer to op 186): 0 a point on this map (the actor, or the exit
	 * towards its map), else the server's words.
	 */
	public static void findWay186(ByteBuffer dis) {
		int state = dis.readByte();
		if (state != 0) {
			// A refusal ends auto-walk.
			searchRoadSate = 0;
			initViewInfoTip(dis.readUTF());
			return;
		}
		int x = dis.readShort();
		int y = dis.readShort();
		// Auto-walk may have been stopped while waiting; the point is then ignored.
		if (searchRoadSate != 0) {
			// Stage 2: arrive acts when the walk stops; if the point is a map exit, mapSkip76
			// starts the next leg.
			searchRoadSate = 2;
			walkTo((GameObject) L9Map.player_obj, x, y);
		}
	}

	/** The star dungeon's end: the server's words. */
	public static void finishPlusGame193(ByteBuffer dis) {
		dis.readByte();
		closeWaitDialog();
		initViewInfoTip(dis.readUTF());
	}

	// ---- packet handlers, area D ----

	/** A state byte's tip: 0 the success text, n the (n-1)th failure text, else an unknown error. */
	static int stateTip(ByteBuffer dis, String[] tips) {
		int state = dis.readByte();
		// With four tips, state 2 shows the third; state 7 shows "未知错误7". The state is returned so
		// callers read more only on 0.
		initViewInfoTip(state >= 0 && state < tips.length ? tips[state] : "未知错误" + state);
		closeWaitDialog();
		return state;
	}

	/** The bag page of the open screen follows the bag after a change. */
	static void refreshBagViews() {
		Menu.itemBags = filterBagEquipItem((byte) Menu.tempItemFrame[0].page);
		// The equipment frame (menu 2) is rebuilt as well.
		if (Menu.isViewMenu() && Menu.getInGamMenuState() == 2) {
			Bag[] equips = filterBagEquip((byte) 0);
			Menu.tempItemFrame[0].init((byte) 0, equips, equips.length, 2, 6);
		}
	}

	/** A list reply shown in the item frame and the list frames (shops, repair), as op 173 shows its list. */
	static Bag[] showList(ByteBuffer dis) {
		Bag[] bags = readBags(dis);
		// The same list goes into three frames; the open screen reads its own.
		Menu.tempItemFrame[0].init((byte) 0, bags, bags.length, 4, 6);
		Menu.common_ListFrame.reset();
		Menu.common_ListFrame.init(bags, 4, 4);
		Menu.common_ListFrame.setbgImg(Menu.menuImg[132]);
		Menu.common_ListFrame.setRmblistY_init(90);
		// the equipment shop lists its goods and what it buys in its own frame
		Menu.npc_ListFrame.reset();
		Menu.npc_ListFrame.init(bags, 4, 4);
		Menu.npc_ListFrame.setbgImg(Menu.menuImg[132]);
		Menu.npc_ListFrame.setRmblistY_init(90);
		closeWaitDialog();
		return bags;
	}

	/**
	 * 16: b type; b state; i skill points; i points used; b training slots; b their max; s slot price;
	 * b n; n skills. The whole skill table comes each time (also on entering the world).
	 */
	public static void upgradeSkill16(ByteBuffer dis) {
		int type = dis.readByte();
		int state = dis.readByte();
		m_nSkillPoint = dis.readInt();
		m_nSkillPointUsed = dis.readInt();
		Menu.XUNLIANWEI = dis.readByte();
		Menu.MaxXUNLIANWEI = dis.readByte();
		Menu.XUNLIANPRICE = dis.readShort();
		// Unsigned count byte.
		Skill[] skills = new Skill[dis.readByte() & 0xff];
		// Maps a skill id's last two digits to its place: id 1204 at index 3 sets entry 4 to 3.
		Consts.skillsIdToSortId = new int[100];
		for (int i = 0; i < skills.length; i++) {
			Skill k = skills[i] = new Skill();
			k.id = dis.readShort();
			k.name = dis.readUTF();
			k.describe = dis.readUTF();
			k.level = dis.readByte();
			k.assortId = dis.readByte();
			k.type = dis.readByte();
			k.imageId = dis.readByte();
			k.pre = dis.readShort();
			k.prelv = dis.readByte();
			k.consumeLimit = dis.readShort();
			k.spExpend = dis.readShort();
			k.skillPoint = dis.readInt();
			k.updateMoney = dis.readShort();
			k.updateDummy = dis.readInt();
			k.updateTime = dis.readInt();
			// Training times count from when the table arrived.
			k.startTime = System.currentTimeMillis();
			Consts.skillsIdToSortId[k.id % 100] = i;
		}
		Consts.skills = skills;
		if (type == 1) {
			// Type 1 answers a level-up; its state indexes the four tips.
			initViewInfoTip(new String[] { "技能升级成功", "技能点不足", "技能已到最高等级", "需要先学会前置技能" }[state]);
		} else if (type == 2 || type == 3) {
			initViewInfoTip(state == 0 ? (type == 2 ? "训练完成" : "训练位已增加") : state == 1 ? "钻石不足" : "训练位已满");
		}
		closeWaitDialog();
	}

	/** 19: <bag>, an item added or changed; it takes the slot with its id or the first empty one. */
	public static void addOrUpdateUserBag19(ByteBuffer dis) {
		Bag bag = readBag(dis, new Bag());
		int free = -1;
		for (int i = 0; i < itemPack.length; i++) {
			// An item with the same slot id is replaced in place.
			if (itemPack[i].id == bag.id) {
				itemPack[i].copy(bag);
				refreshBagViews();
				return;
			}
			if (free < 0 && itemPack[i].id < 0) {
				free = i;
			}
		}
		// A bag with no empty slot doesn't take the new item.
		if (free >= 0) {
			itemPack[free] = bag;
			itemPackUsedSize++;
		}
		refreshBagViews();
	}

	/**
	 * 20: b type; s capacity; <bags>, the whole bag; type 1 then the warehouse <bags>, type 2 the
	 * player's consigned <bags>, each shown beside the bag.
	 */
	public static void getUserBag20(ByteBuffer dis) {
		int type = dis.readByte();
		MAX_ITEM_PACKAGE_SIZE = dis.readShort();
		Bag[] bags = readBags(dis);
		// Rebuilt at the new capacity; the list fills from slot 0 and the rest stay empty.
		itemPack = emptyBags(MAX_ITEM_PACKAGE_SIZE);
		System.arraycopy(bags, 0, itemPack, 0, bags.length);
		itemPackUsedSize = bags.length;
		// the warehouse's and the consignment's boxes (224 x 102) hold 2 rows of 4 cells
		if (type == 1) {
			// Warehouse on the left frame, bag on the right.
			Bag[] store = readBags(dis);
			Menu.tempItemFrame[0].init(0, store, store.length, 2, 4);
			Menu.tempItemFrame[1].init(0, itemPack, itemPack.length, 2, 4);
		} else if (type == 2) {
			Menu.tempListFrame.init(readBags(dis));
			Menu.tempItemFrame[1].init(0, itemPack, itemPack.length, 2, 4);
			Menu.itemBags = filterBagEquipItem((byte) 12);
		} else if (Menu.tempItemFrame[0].bag != null && Menu.tempItemFrame[0].MAX_SIZE > 0 && Menu.isViewMenu()) {
			Menu.tempItemFrame[0].init(0, itemPack, itemPack.length, Menu.tempItemFrame[0].ITEM_VIEW_ROW, Menu.tempItemFrame[0].ITEM_VIEW_COLLUM);
		}
		refreshBagViews();
		closeWaitDialog();
	}

	/** 21: b state, after the bag, body and property records of what the use changed. */
	public static void useItem21(ByteBuffer dis) {
		stateTip(dis, new String[] { "使用成功", "等级不足", "职业不符", "此物品不能使用" });
		refreshBagViews();
	}

	public static void dropItem23(ByteBuffer dis) {
		stateTip(dis, new String[] { "已丢弃", "此物品不能丢弃" });
		refreshBagViews();
	}

	/** 24: <bags>, the equipment that can be enhanced. */
	public static void getIntensifyList24(ByteBuffer dis) {
		Menu.tempTJFrame[0].init(readBags(dis), 7, 2);
		closeWaitDialog();
	}

	/** The crafting screens list the bag again after a change. */
	static void refreshCrafting() {
		refreshBagViews();
		if (Menu.tempTJFrame[0] != null && Menu.tempTJFrame[0].getBags() != null) {
			Menu.tempTJFrame[0].init(filterBagAndBodyEquip(), 7, 2);
			Menu.tempTJFrame[1].init(filterBagEquipItem((byte) 10), 7, 2);
		}
	}

	public static void intensifyEquip25(ByteBuffer dis) {
		stateTip(dis, new String[] { "强化成功", "强化失败", "金币不足", "缺少强化石" });
		refreshCrafting();
	}

	public static void compose26(ByteBuffer dis) {
		stateTip(dis, new String[] { "合成成功", "材料不足", "金币不足" });
		refreshCrafting();
	}

	/** 27: b shop id; <bags> on sale, itemPrice the price in moneyType. */
	public static void getShopItems27(ByteBuffer dis) {
		Menu.viewShopId = dis.readByte();
		showList(dis);
	}

	/** 28: UTF, the item's description, shown in the dialog the shop waits on. */
	public static void getShopItemInfo28(ByteBuffer dis) {
		Menu.createInfoDialog(dis.readUTF());
		closeWaitDialog();
	}

	public static void shoping29(ByteBuffer dis) {
		stateTip(dis, new String[] { "购买成功", "金币不足", "背包已满", "此物品已售完" });
	}

	/** 30: <bags>, what of the bag the shop buys, itemPrice its selling price. */
	public static void getSaleItemByBag30(ByteBuffer dis) {
		showList(dis);
	}

	/** 31: b state; on success i slot, i amount left: the sale list shows what is left. */
	public static void saleItem31(ByteBuffer dis) {
		if (stateTip(dis, new String[] { "出售成功", "此物品不能出售" }) == 0) {
			// Slot and amount follow only on success.
			Bag bag = Menu.common_ListFrame.findItem(dis.readInt());
			int amout = dis.readInt();
			if (bag != null) {
				bag.amout = amout;
				if (amout <= 0) {
					bag.reset();
				}
			}
		}
		refreshBagViews();
	}

	/** 32: i slot; s amount. */
	public static void updateUserBagAmout32(ByteBuffer dis) {
		updateItemPackAmout(dis.readInt(), dis.readShort());
	}

	/** 40: <bags>, the worn and carried pieces with wear, itemPrice the repair cost. */
	public static void fixItemList40(ByteBuffer dis) {
		showList(dis);
	}

	/** 41: b state; on success i slot (-1 every piece): those pieces are whole again. */
	public static void fixItem41(ByteBuffer dis) {
		if (stateTip(dis, new String[] { "修理成功", "金币不足", "不需要修理" }) == 0) {
			int id = dis.readInt();
			Bag[] bags = Menu.tempItemFrame[0].bag;
			for (int i = 0; bags != null && i < bags.length; i++) {
				// -1 repairs every listed piece; repaired pieces cost nothing more.
				if (id == -1 || bags[i].id == id) {
					bags[i].wear = bags[i].wearMax;
					bags[i].itemPrice = 0;
				}
			}
		}
	}

	/** 42: b type (1 store, 16 take back, 2 consign, 32 withdraw); b state; after a fresh op 20. */
	public static void warehouse42(ByteBuffer dis) {
		int type = dis.readByte();
		// The success text depends on type; failures share their texts.
		String[] ok = { type == 1 ? "已放入仓库" : type == 16 ? "已取出" : type == 2 ? "寄卖成功" : "已撤消寄卖" };
		stateTip(dis, new String[] { ok[0], "仓库已满", "背包已满", "金币不足" });
	}

	public static void punch45(ByteBuffer dis) {
		stateTip(dis, new String[] { "打孔成功", "孔数已满", "金币不足", "此物品不能打孔" });
		refreshCrafting();
	}

	/**
	 * 46: b n; n x {<bag> equipment; 3 x {b have; s image id; UTF description; b quality}}, the gems
	 * in each piece's holes; then <bags>, the gems of the bag.
	 */
	public static void inlayList46(ByteBuffer dis) {
		// Unsigned count byte.
		int n = dis.readByte() & 0xff;
		Bag[] equips = new Bag[n];
		Bag[][] stones = new Bag[n][3];
		for (int i = 0; i < n; i++) {
			equips[i] = readBag(dis, new Bag());
			for (int j = 0; j < 3; j++) {
				Bag st = stones[i][j] = new Bag();
				st.xq_have = dis.readByte();
				st.xq_stone_imgid = dis.readShort();
				st.xq_stone_des = dis.readUTF();
				st.quality = dis.readByte();
				// Each hole's gem as a one-item Bag, so item drawers can show it.
				st.amout = 1;
			}
		}
		menu.stonebag = stones;
		Menu.common_ListFrame.reset();
		Menu.common_ListFrame.init(equips, 4, 4);
		Menu.common_ListFrame.setbgImg(Menu.menuImg[132]);
		Menu.stone_ListFrame.reset();
		Menu.stone_ListFrame.init(readBags(dis), 4, 4);
		Menu.stone_ListFrame.setbgImg(Menu.menuImg[132]);
		closeWaitDialog();
	}

	/** 47: b state, then a fresh op 46. */
	public static void inlayGemOrRemoveGem47(ByteBuffer dis) {
		stateTip(dis, new String[] { "操作成功", "没有空的孔", "金币不足", "此孔没有宝石" });
		refreshBagViews();
	}

	public static void wearEquipWithIntensify48(ByteBuffer dis) {
		stateTip(dis, new String[] { "强化继承成功", "此装备不能继承", "金币不足" });
		refreshCrafting();
	}

	public static void inlayGem49(ByteBuffer dis) {
		stateTip(dis, new String[] { "镶嵌成功", "没有空的孔", "金币不足" });
		refreshCrafting();
	}

	/** 50: b page; <bags> consigned by others, itemPrice the asking price. */
	public static void queryConsignation50(ByteBuffer dis) {
		Menu.queryConsignationCurrentPage = dis.readByte();
		Bag[] bags = readBags(dis);
		Menu.tempListFrame.init(bags);
		Menu.itemBags = bags;
		closeWaitDialog();
	}

	/** 51: b state, after the money and bag records; on success i the bought id, which leaves the list. */
	public static void auction51(ByteBuffer dis) {
		if (stateTip(dis, new String[] { "购买成功", "金币不足", "背包已满", "此物品已被买走" }) == 0) {
			int id = dis.readInt();
			Bag[] list = Menu.tempListFrame.bag;
			for (int i = 0; list != null && i < list.length; i++) {
				// The bought entry becomes empty in the list.
				if (list[i].id == id) {
					list[i].reset();
				}
			}
			Menu.itemBags = menu.getAuctionBags();
		}
	}

	public static void randomForgeEquip169(ByteBuffer dis) {
		stateTip(dis, new String[] { "精炼成功", "此物品不能精炼", "钻石不足" });
		refreshCrafting();
	}

	/** 195: b type (0 look, 1 merge); b state. */
	public static void updateEquip195(ByteBuffer dis) {
		int type = dis.readByte();
		if (type == 0) {
			// Looking only: no tip, just the state byte.
			dis.readByte();
			closeWaitDialog();
			return;
		}
		stateTip(dis, new String[] { "合成成功", "合成失败", "金币不足", "材料不足" });
		refreshCrafting();
	}

	/**
	 * 196: b type; b state; 5 x {s value; s rolled change; b locked}; s max; 3 x i price. The
	 * attribute re-roll: 1 and 9 roll, 3 keeps the roll, 4..8 lock a row.
	 */
	public static void refreshProperty196(ByteBuffer dis) {
		// The sub-type byte is skipped.
		dis.readByte();
		int state = dis.readByte();
		for (int i = 0; i < 5; i++) {
			XD[i] = dis.readShort();
			XD_NEW[i] = dis.readShort();
			XD_LOCK[i] = dis.readByte();
		}
		MAXXD = dis.readShort();
		for (int i = 0; i < 3; i++) {
			XD_PRICE[i] = dis.readInt();
		}
		if (state != 0) {
			initViewInfoTip("钻石不足");
		}
		closeWaitDialog();
	}

	/** 198: b type; b state; i holy points. */
	public static void qiLing198(ByteBuffer dis) {
		dis.readByte();
		int state = dis.readByte();
		HOLYJF = dis.readInt();
		if (state != 0) {
			initViewInfoTip("圣灵积分不足");
		}
		closeWaitDialog();
	}

	/** 205: b type (0 look, 1 devour); b state; i the weapon's experience; i its maximum. */
	public static void upgradeEquip205(ByteBuffer dis) {
		int type = dis.readByte();
		int state = dis.readByte();
		menu.currentEquipExp = dis.readInt();
		menu.maxWeaponEquipExp = dis.readInt();
		if (type != 0) {
			initViewInfoTip(state == 0 ? "吞噬成功" : "此装备不能吞噬");
			refreshBagViews();
		}
		closeWaitDialog();
	}

	/** 208: b state; s fatigue; s its maximum. */
	public static void tired208(ByteBuffer dis) {
		int state = dis.readByte();
		TIRED = dis.readShort();
		TIRED_MAX = dis.readShort();
		if (state != 0) {
			initViewInfoTip("钻石不足");
		}
		closeWaitDialog();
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
		// Indexed by body slot, like BODY_EQUIP; slots not sent stay null.
		Bag[] equip = new Bag[28];
		int n = dis.read();
		for (int i = 0; i < n; i++) {
			int slot = dis.read();
			equip[slot] = readBag(dis, new Bag());
		}
		// The dialog opens first; its user and equipment are set after.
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
			// The dialog keeps the asker's uid for its answer.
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
		// 1 accepted: menu 29 is the trade screen, opened on the partner.
		if (dis.read() == 1) {
			changeInGameState((byte) 1);
			Menu.initMenu((byte) 29);
			Menu.businessUserUid = uid;
			Menu.businessUserName = name;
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
		// 0 marks the player's own side.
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
				// The other side's offer fills the slots; the rest are cleared.
				for (int i = 0; i < Menu.businessBag2.length; i++) {
					Menu.businessBag2[i] = i < n ? bags[i] : null;
				}
			}
		} else if (step == 2) {
			// the other's confirm leaves its state locked (1), which the screen's own confirm asks for
			if (mine) {
				Menu.businessState1 = 2;
			} else {
				initViewInfoTip("对方已确认交易");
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
			// The list grows by one, the new friend last.
			User[] list = new User[friendList == null ? 1 : friendList.length + 1];
			if (friendList != null) {
				System.arraycopy(friendList, 0, list, 0, friendList.length);
			}
			list[list.length - 1] = u;
			friendList = list;
			// A friend list on screen (menu 25, tab 1) is refreshed.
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
		// Copies everyone but uid, then trims to the count.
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
		// State 0 (sent) shows nothing.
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
			rankTypeListId[i] = dis.read();
			rankTypeListName[i] = dis.readUTF();
		}
		// Rank screen 23 lists the names; the icon's rank screen 100 asks for the first type at
		// once.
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
			// Type 0 rows carry family fields after the name; the others a job byte and a text
			// value.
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
		// The open screen decides the frame: 44 families, 100 ranks, else names with values.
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
			// Member count, a byte.
			members[i] = dis.read();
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
			// After an accept or refuse, the applicant list is asked for again (sub 0).
			ByteBuffer msg = createMessage(210);
			msg.writeByte(0);
			client.sendIndexAdd(msg);
			showWaitDialog();
		} else {
			initViewInfoTip(dis.readUTF() + "申请加入公会");
		}
	}

	// ---- packet handlers, area F ----

	/**
	 * Most area-F replies begin with the sub-type the request was sent with and a state; a state
	 * other than 0 carries the server's words, shown as a tip, and nothing else.
	 */
	static boolean readReplyState(ByteBuffer dis) {
		if (dis.readByte() == 0) {
			return true;
		}
		initViewInfoTip(dis.readUTF());
		return false;
	}

	/** A list of activities: daily tasks, the activity hub, time-limited events. */
	static DayTask[] readDayTasks(ByteBuffer dis) {
		DayTask[] tasks = new DayTask[dis.readByte()];
		for (int i = 0; i < tasks.length; i++) {
			DayTask t = tasks[i] = new DayTask();
			t.id = dis.readInt();
			t.name = dis.readUTF();
			t.description = dis.readUTF();
			// The description is wrapped to 600 pixels once, here.
			t.desStrings = L9GameUtil.splitString(t.description, L9GameUtil.font1, 600);
			t.shortDesString = dis.readUTF();
			t.state = dis.readByte();
			t.targetState = dis.readByte();
			t.starNum = dis.readByte();
			t.score = dis.readByte();
			t.hour = dis.readByte();
			t.min = dis.readByte();
			t.lastTime = dis.readByte();
			t.exp = dis.readInt();
			t.upExp = dis.readInt();
			t.dummy = dis.readInt();
		}
		return tasks;
	}

	public static void refineList43(ByteBuffer dis) {
		// the blueprints of the home's crafting, shown as the crafting screen's bag
		Bag[] bags = readBags(dis);
		// Two rows of six cells.
		Menu.tempItemFrame[0].init(0, bags, bags.length, 2, 6);
		closeWaitDialog();
	}

	public static void refine44(ByteBuffer dis) {
		if (readReplyState(dis)) {
			initViewInfoTip(dis.readUTF());
		}
		closeWaitDialog();
	}

	public static void exitCopymap154(ByteBuffer dis) {
		if (readReplyState(dis)) {
			initViewInfoTip(dis.readUTF());
		}
		closeWaitDialog();
	}

	public static void enterPlusGame158(ByteBuffer dis) {
		if (readReplyState(dis)) {
			initViewInfoTip(dis.readUTF());
		}
		closeWaitDialog();
	}

	public static void payType164(ByteBuffer dis) {
		int n = dis.readByte();
		// Parallel arrays per pay way; money and SMS text per amount.
		Consts.CHONGZHI_PAYID = new byte[n];
		Consts.CHONGZHI_NAME = new String[n];
		Consts.CHONGZHI_MONEY = new short[n][];
		Consts.CHONGZHI_SMS = new String[n];
		Consts.CHONGZHI_SMSCONTANT = new String[n][];
		for (int i = 0; i < n; i++) {
			Consts.CHONGZHI_PAYID[i] = dis.readByte();
			Consts.CHONGZHI_NAME[i] = dis.readUTF();
			int m = dis.readByte();
			Consts.CHONGZHI_MONEY[i] = new short[m];
			Consts.CHONGZHI_SMSCONTANT[i] = new String[m];
			for (int j = 0; j < m; j++) {
				Consts.CHONGZHI_MONEY[i][j] = dis.readShort();
			}
			// the SMS number and one text an amount; empty for the ways that don't pay by SMS
			Consts.CHONGZHI_SMS[i] = dis.readUTF();
			for (int j = 0; j < m; j++) {
				Consts.CHONGZHI_SMSCONTANT[i][j] = dis.readUTF();
			}
		}
		// the recharge screens wait for this list before their first frame
		Menu.tempListFrame.init(Consts.CHONGZHI_NAME, null);
		closeWaitDialog();
	}

	public static void question179(ByteBuffer dis) {
		// a question of the quiz event: its title and text
		createSystemDialog(SystemDialog.SYSTEMDIALOG_TYPE_TIPS, dis.readUTF(), dis.readUTF(), -1);
	}

	public static void applyArena187(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			// Sub 0 and 4 carry the arena record.
			if (sub == 0 || sub == 4) {
				Menu.kl_shenglv = dis.readByte();
				Menu.kl_jifen = dis.readInt();
				Menu.kl_junxianString = dis.readUTF();
				Menu.kl_jingbi = dis.readInt();
				Menu.kl_rongyu = dis.readInt();
			} else if (sub == 1) {
				// matching started: the screen counts from here
				Menu.kl_startTime = System.currentTimeMillis();
			}
		}
		closeWaitDialog();
	}

	public static void yaoqianShu197(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis) && sub == 1) {
			initViewInfoTip(dis.readUTF());
		}
		closeWaitDialog();
	}

	public static void baiLian199(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 0) {
				menu.currentEquipExp = dis.readInt();
				menu.maxWeaponEquipExp = dis.readInt();
			} else {
				initViewInfoTip(dis.readUTF());
			}
		}
		closeWaitDialog();
	}

	public static void onlineReward202(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 4) {
				// the premium shop's VIP page and the shop ids of its other pages
				menu.chargeMoneyVipLv = dis.readByte();
				// Paid so far and the sum for the next level, which gotoDKpay prices from.
				menu.chargeMoney = dis.readInt();
				menu.chargeMoneyLvUp = dis.readInt();
				menu.vipDate = new VipDate[dis.readByte()];
				for (int i = 0; i < menu.vipDate.length; i++) {
					VipDate v = menu.vipDate[i] = new VipDate();
					v.isGot = dis.readByte();
					v.des = dis.readUTF();
					v.desSplitStr = L9GameUtil.splitString(v.des, L9GameUtil.font1, 450);
					v.bags = readBags(dis);
				}
				Menu.rmbShopId = new byte[dis.readByte()];
				for (int i = 0; i < Menu.rmbShopId.length; i++) {
					Menu.rmbShopId[i] = dis.readByte();
				}
				Menu.menu_close_rmb_shop = 0;
			} else if (sub == 10) {
				menu.jl_growth_currentExp = dis.readInt();
				menu.jl_growth_expPerHour = dis.readInt();
				menu.jl_growth_freeTime = dis.readInt();
				menu.jl_growth_eachTimeCost = dis.readInt();
				menu.jl_growth_eachTimeExp = dis.readInt();
				menu.jl_growth_moneyTime = dis.readInt();
				menu.jl_growth_moneyTimeMax = dis.readInt();
				// Seconds of the clock as an int, for the growth timer.
				menu.jl_startTime = (int) (System.currentTimeMillis() / 1000);
			} else if (sub == 0 || sub == 2 || sub == 6 || sub == 8) {
				// a reward list of the rewards screen: one row and its items a reward
				int n = dis.readByte();
				// One row per reward, with its items beside it.
				UiBasicData[] rows = new UiBasicData[n];
				Bag[][] items = new Bag[n][];
				for (int i = 0; i < n; i++) {
					rows[i] = new UiBasicData();
					rows[i].setName(dis.readUTF());
					rows[i].setHuodongName(dis.readUTF());
					rows[i].setAwardState(dis.readByte());
					rows[i].setChongzhiAmout(dis.readInt());
					rows[i].setLeaveTime(dis.readInt());
					items[i] = readBags(dis);
				}
				// Rows and their items go to the same frame.
				Menu.common_ListFrame.init(rows, 1, 4, null);
				Menu.common_ListFrame.init(items);
			} else {
				initViewInfoTip(dis.readUTF());
			}
		}
		closeWaitDialog();
	}

	public static void refreshShop203(ByteBuffer dis) {
		int sub = dis.readByte();
		int state = dis.readByte();
		if (state == 0) {
			if (sub == 2) {
				initViewInfoTip(dis.readUTF());
			} else {
				// the mystery shop: its goods, what was bought, and the seconds to its next refresh
				Menu.rmbTime = dis.readInt();
				// rmbTime counts from this moment.
				Menu.rmbStartTime = System.currentTimeMillis();
				Bag[] goods = readBags(dis);
				for (int i = 0; i < goods.length; i++) {
					// One bought byte per good, after all the goods.
					goods[i].bBuy = dis.readByte() != 0;
				}
				Menu.tempItemFrame[0].init(0, goods, goods.length, 3, 2);
				// Drops a selection from the old list.
				menu.rmbSelectbag = null;
				menu.xiaofeiInfo = new String[dis.readByte()];
				for (int i = 0; i < menu.xiaofeiInfo.length; i++) {
					menu.xiaofeiInfo[i] = dis.readUTF();
				}
			}
		} else if (state == 1) {
			// too few diamonds: the dialog that leads to the recharge
			createSystemDialog(SystemDialog.SYSTEMDIALOG_TYPE_ZUANSHIBUZU, "提示信息", dis.readUTF(), -1);
		} else {
			initViewInfoTip(dis.readUTF());
		}
		closeWaitDialog();
	}

	public static void autoArenaRank204(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 1) {
				initViewInfoTip(dis.readUTF());
			} else {
				int n = dis.readByte();
				Menu.paiweiUid = new int[n];
				Menu.paiweiName = new String[n];
				Menu.paiweiMingci = new int[n];
				Menu.paiweiLv = new byte[n];
				Menu.paiweiJob = new byte[n];
				for (int i = 0; i < n; i++) {
					Menu.paiweiUid[i] = dis.readInt();
					Menu.paiweiName[i] = dis.readUTF();
					Menu.paiweiMingci[i] = dis.readInt();
					Menu.paiweiLv[i] = dis.readByte();
					Menu.paiweiJob[i] = dis.readByte();
				}
				Menu.paiweiMymingci = dis.readInt();
				Menu.paiweiMynum = dis.readByte();
				// No row selected.
				Menu.paiweiIndex = -1;
			}
		}
		closeWaitDialog();
	}

	public static void challengeDevil206(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			// Sub 0 and 1 carry the list.
			if (sub <= 1) {
				Menu.evilgod = new Evilgod[dis.readByte()];
				for (int i = 0; i < Menu.evilgod.length; i++) {
					Evilgod e = Menu.evilgod[i] = new Evilgod();
					e.name = dis.readUTF();
					e.imageId = dis.readInt();
					e.bOpen = dis.readByte();
					e.bPass = dis.readByte();
				}
				Menu.ms_times = dis.readByte();
				Menu.ms_money = dis.readShort();
				Menu.ms_shaodang = dis.readByte() != 0;
			} else {
				initViewInfoTip(dis.readUTF());
			}
		}
		closeWaitDialog();
	}

	public static void dayJob207(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 0) {
				// the hub's activities, their liveliness and its reward boxes
				menu.dayTasks = readDayTasks(dis);
				// Liveliness and its maximum, then the reward boxes.
				Menu.huoyuedu = dis.readShort();
				Menu.Maxhuoyuedu = dis.readShort();
				int n = dis.readByte();
				menu.hd_martix = new byte[n];
				menu.hd_martix_got = new byte[n];
				for (int i = 0; i < n; i++) {
					menu.hd_martix[i] = dis.readByte();
					menu.hd_martix_got[i] = dis.readByte();
				}
			} else if (sub == 2) {
				menu.dayTasks2 = readDayTasks(dis);
			} else if (sub == 3) {
				menu.dayTasks3 = readDayTasks(dis);
				menu.canRevCount = dis.readByte();
				menu.canRevCountMax = dis.readByte();
				menu.freeCount = dis.readByte();
			} else {
				initViewInfoTip(dis.readUTF());
			}
		}
		closeWaitDialog();
	}

	/** The activity lists of 209 share one record: id, name, description, state and operation. */
	static void readKaiFuTask(ByteBuffer dis, KaiFuTask t) {
		t.id = dis.readInt();
		t.name = dis.readUTF();
		t.description = dis.readUTF();
		t.desStrings = L9GameUtil.splitString(t.description, L9GameUtil.font1, 600);
		t.state = dis.readByte();
		t.opear = dis.readByte();
	}

	public static void doings209(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			switch (sub) {
			case 9:
				// the daily activity hub's first page
				Menu.common_ListFrame.init(readDayTasks(dis), 3, 2, 6, 6, 109);
				break;
			case 1: {
				KaiFuTask[] tasks = new KaiFuTask[dis.readByte()];
				for (int i = 0; i < tasks.length; i++) {
					readKaiFuTask(dis, tasks[i] = new KaiFuTask());
				}
				menu.kaiFuTasks = tasks;
				Menu.common_ListFrame.init(tasks, 3, 2, 6, 6, 100);
				break;
			}
			case 3: {
				JunniorGL[] tasks = new JunniorGL[dis.readByte()];
				for (int i = 0; i < tasks.length; i++) {
					// Read as a KaiFuTask, then copied field by field into a JunniorGL.
					KaiFuTask t = new KaiFuTask();
					readKaiFuTask(dis, t);
					JunniorGL j = tasks[i] = new JunniorGL();
					j.id = t.id;
					j.name = t.name;
					j.description = t.description;
					j.desStrings = t.desStrings;
					j.state = t.state;
					j.opear = t.opear;
				}
				menu.junniorGL = tasks;
				Menu.common_ListFrame.init(tasks, 3, 2, 6, 6, 100);
				break;
			}
			case 5:
				menu.isGotSCLB = dis.readByte();
				menu.sclb_bags = readBags(dis);
				break;
			case 7: {
				menu.lastTime = dis.readShort();
				menu.xs_startTime = System.currentTimeMillis();
				Menu.LiBao[] libao = new Menu.LiBao[dis.readByte()];
				for (int i = 0; i < libao.length; i++) {
					Menu.LiBao l = libao[i] = new Menu.LiBao();
					l.libaoName = dis.readUTF();
					l.oldPrice = dis.readInt();
					l.nowPrice = dis.readInt();
					l.isBuy = dis.readByte();
					l.yzqg_bags = readBags(dis);
				}
				menu.yzqg_libao = libao;
				break;
			}
			case 11:
				menu.fanhuiPercent = dis.readByte();
				menu.eachDayGot = dis.readShort();
				menu.each_show = new byte[dis.readByte()];
				for (int i = 0; i < menu.each_show.length; i++) {
					menu.each_show[i] = dis.readByte();
				}
				break;
			default:
				// a reward taken or a gift bought
				initViewInfoTip(dis.readUTF());
				break;
			}
		}
		closeWaitDialog();
	}

	public static void randomStone211(ByteBuffer dis) {
		dis.readByte();
		if (readReplyState(dis)) {
			menu.ss_init_money = dis.readByte();
			menu.ss_init_shengfu = dis.readByte();
			menu.ss_addmoney = dis.readByte();
			menu.ss_addshengfu = dis.readByte();
			menu.ss_fushiAmout = dis.readShort();
			menu.shengshi = new ShengShi[dis.readByte()][];
			for (int i = 0; i < menu.shengshi.length; i++) {
				menu.shengshi[i] = new ShengShi[dis.readByte()];
				for (int j = 0; j < menu.shengshi[i].length; j++) {
					ShengShi s = menu.shengshi[i][j] = new ShengShi();
					s.shengshilock = dis.readByte();
					s.posType = dis.readByte();
					s.posQuality = dis.readByte();
					s.posValue = dis.readInt();
					s.jiHuoPrice = dis.readByte();
					s.posMinMax = dis.readUTF();
				}
			}
		}
		closeWaitDialog();
	}

	public static void iconView212(ByteBuffer dis) {
		// the HUD's icons and the features they open: 0 hidden, 1 shown, 2 shown and new
		int n = dis.readByte();
		// Entries past n keep their old values.
		for (int i = 0; i < n; i++) {
			tubiaoTop[i] = dis.readByte();
		}
		// Slot 1 decides whether the opening event is on.
		isKaiFuHuoDongOpen = tubiaoTop[1] != 0;
	}

	public static void chouJiang213(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 0) {
				Menu.choujiang_bags = readBags(dis);
				menu.cj_isGot = dis.readByte();
				menu.current_value = dis.readInt();
				menu.choujiang_rank = new Menu.ChouJiangRank[dis.readByte()];
				for (int i = 0; i < menu.choujiang_rank.length; i++) {
					Menu.ChouJiangRank r = menu.choujiang_rank[i] = new Menu.ChouJiangRank();
					r.name = dis.readUTF();
					r.lucky = dis.readInt();
				}
			} else if (sub == 4) {
				menu.cj_isGot = 2;
				initViewInfoTip(dis.readUTF());
			} else {
				// one draw, or ten: the slots won, each with its tip
				byte[] won = new byte[dis.readByte()];
				for (int i = 0; i < won.length; i++) {
					won[i] = dis.readByte();
				}
				menu.current_value = dis.readInt();
				// Sub 1 is one draw, the others several; the won bytes index choujiang_bags from
				// sub 0.
				if (sub == 1) {
					menu.final_pos = won[0];
					menu.initchoujiangStr(1);
					menu.getchoujiangTip(Menu.choujiang_bags[won[0]].itemName);
				} else if (sub == 2) {
					menu.final_pos_type2 = won;
					menu.initchoujiangStr2(won.length);
					for (int i = 0; i < won.length; i++) {
						menu.getchoujiangTip2(i, Menu.choujiang_bags[won[i]].itemName);
					}
				} else {
					menu.final_pos_type3 = won;
					menu.initchoujiangStr3(won.length);
					for (int i = 0; i < won.length; i++) {
						menu.getchoujiangTip3(i, Menu.choujiang_bags[won[i]].itemName);
					}
				}
			}
		}
		closeWaitDialog();
	}

}
