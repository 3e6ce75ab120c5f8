package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameObject;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import com.l9.core.net.GameClient;
import com.l9.core.StringInput;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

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
	public static SystemDialog systemDialog = new SystemDialog();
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
	}
	public void updateState() {
		updateSystemDialog();
	}
	public void paintState(Graphics g) {
		paintSystemDialog(g);
	}
	public boolean callChangeMap(boolean interact, int mapId, int objectLayer, int startX, int startY, int dir, int collideLayer, int sceneScript) {
		return false;
	}
	public void callInitMapBegin() {
	}
	public void callInitMapFinish() {
	}
	public void callBgCreateFinish() {
	}

	// ---- game state ----

	public static void changeInGameState(byte v) {
	}

	public static void changeMainState(byte v) {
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

	public static ByteBuffer createMessage(int v) {
		return null;
	}

	public static void readServerListHttp(ByteBuffer dis) {
	}

	public static void saveOption() {
	}

	public static void initAttackBuffer() {
	}

	public static void readServerListHttp2(ByteBuffer dis) {
	}

	public static void showErrorDialog(ByteBuffer dis) {
	}

	// ---- dialogs, tips and text input ----

	public static void showWaitDialog() {
	}

	public static void initViewInfoTip(String s) {
	}

	public static void showMainDialog(int v, String s) {
	}

	public static void closeWaitDialog() {
	}

	public static String getTextInputResult() {
		return null;
	}

	public static void initViewInfoTip(String s, boolean b) {
	}

	public static int getTextInputState() {
		return 0;
	}

	public static void textInput(String s, String s2, int v, int v2) {
	}

	public static boolean updateScrollStringFrame() {
		return false;
	}

	public static void initScrollStringFrame(String s, int v) {
	}

	public static void drawScrollStringFrame(Graphics g, int v, int v2, int v3, int v4) {
	}

	public static void createSystemDialog(int v, String s, String s2, int v2) {
		systemDialog.initDialog(v, s, s2, v2);
		havaSystemDialog = true;
	}

	/** Runs the open SystemDialog a frame; it is closed once it has disposed itself. */
	static void updateSystemDialog() {
		if (havaSystemDialog) {
			systemDialog.updateDialog();
			havaSystemDialog = systemDialog.used;
		}
	}

	static void paintSystemDialog(Graphics g) {
		if (havaSystemDialog) {
			systemDialog.paintDialog(g);
			havaSystemDialog = systemDialog.used;
		}
	}

	public static void setTextInputState(byte v) {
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

	/** The shared item record of PROTOCOL.md (<bag>). */
	static Bag readBag(ByteBuffer dis) {
		Bag b = new Bag();
		b.id = dis.readInt();
		b.itemId = dis.readInt();
		b.itemName = dis.readUTF();
		b.lv = dis.readByte();
		b.itemDescription = dis.readUTF();
		b.itemImageId = dis.readShort();
		b.equipImg = dis.readByte();
		b.gradeIType = dis.readByte();
		b.gradeIIType = dis.readByte();
		b.moneyType = dis.readByte();
		b.itemPrice = dis.readInt();
		b.limitUserLv = dis.readByte();
		b.limitJob = dis.readByte();
		b.attribute = dis.readUTF();
		b.wear = dis.readShort();
		b.wearMax = dis.readShort();
		b.deal = dis.readByte();
		b.intensifyNum = dis.readByte();
		b.equipPosition = dis.readByte();
		b.quality = dis.readByte();
		b.amout = dis.readInt();
		b.hole = dis.readByte();
		b.holeUsed = dis.readByte();
		return b;
	}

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

	/**
	 * Keeps a chat line in the chat room's ring buffers (30 lines a channel): in its own channel and in
	 * channel 0, which shows them all; wire type 0..5 (private, local, team, family, world, system) is
	 * channel 1..6.
	 */
	static void addChatWords(int type, int uid, String name, String text, int bagId) {
		String[] ch = Menu.chatTypeSelect;
		String line = "[" + ch[type + 1] + "]" + (name == null ? "" : name + ":") + text;
		String[] words = L9GameUtil.splitString(line, null, 700);
		int[] channels = { 0, type + 1 };
		for (int k = 0; k < channels.length; k++) {
			int c = channels[k];
			int p = Menu.m_chatWordsPoint[c];
			Menu.m_chatWords[c][p] = words;
			Menu.m_chatWordsUserId[c][p] = uid;
			Menu.m_chatWordsUserName[c][p] = name;
			Menu.m_chatWordsBagId[c][p] = bagId;
			if (c == 0) {
				Menu.m_chatWordsChatType[p] = (byte) (type + 1);
			}
			Menu.m_chatWordsPoint[c] = (byte) ((p + 1) % 30);
			if (Menu.m_chatWordsLineCount[c] < 30) {
				Menu.m_chatWordsLineCount[c]++;
			}
			if (Menu.getInGamMenuState() != 22) {
				Menu.m_chatChannelNewMsg[c] = 1;
			}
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
				int x = obj.m_xPosAbs - L9Map.getCameraScreenX();
				int y = obj.m_yPosAbs + obj.m_ytop - L9Map.getCameraScreenY() - L9GameUtil.FONT_HEIGHT - 4;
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

	public static void loginUserList4(ByteBuffer dis) {
	}

	public static void login6(ByteBuffer dis) {
	}

	public static void updateUserProperties11(ByteBuffer dis) {
	}

	public static void updateUserMoney12(ByteBuffer dis) {
	}

	public static void equipList13(ByteBuffer dis) {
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
			equip[slot] = readBag(dis);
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
				bags[i] = readBag(dis);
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
