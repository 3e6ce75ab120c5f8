package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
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
	public static Bag[] BODY_EQUIP = emptyBags(28);
	public static int MAX_ITEM_PACKAGE_SIZE = 30;
	public static int DUMMY;
	public static Bag[] itemPack = emptyBags(30);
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

	public GameManager(MIDlet midlet) {
		super(midlet);
		gameManger = this;
	}
	public void updateState() {
	}
	public void paintState(Graphics g) {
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
		slIcon_0 = slIcon_1 = slIcon_2 = slIcon_3 = slIcon_4 = slIcon_5 = slIcon_6 = slIcon_7 = slIcon_8 = slIcon_9 = null;
		slIcon_10 = null;
	}

	/** Holy pieces' icons: one still frame per quality 1..5, a square in the quality's colour. */
	public static void initSlImage() {
		Image[][] icons = new Image[5][1];
		for (int q = 0; q < 5; q++) {
			icons[q][0] = Image.createImage(30, 30);
			Graphics g = icons[q][0].getGraphics();
			g.setColor(Menu.getEquipColorforSl(q + 1));
			g.fillRect(0, 0, 30, 30);
		}
		slIcon_0 = slIcon_1 = slIcon_2 = slIcon_3 = slIcon_4 = slIcon_5 = slIcon_6 = slIcon_7 = slIcon_8 = slIcon_9 = icons;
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
		drawRegion(g, img, srcX, srcY, w, h, 0, x, y, Graphics.LEFT | Graphics.TOP);
	}

	/** An item cell: a square in the quality's colour, the name's first letter, the amount and the enhance level. */
	public static void drawItem(Graphics g, int x, int y, Bag bag) {
		if (bag == null || bag.id < 0) {
			return;
		}
		drawIcon(g, x, y, Menu.getEquipColor(bag.quality), bag.itemName == null || bag.itemName.length() == 0 ? "?" : bag.itemName.substring(0, 1));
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
		drawIcon(g, x, y, Menu.getEquipColor(quality), String.valueOf(imageId % 100));
		if (num > 1) {
			drawItemNum(g, x, y, num);
		}
	}

	static void drawIcon(Graphics g, int x, int y, int color, String mark) {
		g.setColor(color);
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
		g.setColor(NUMBER_COLORS[type < 0 || type >= NUMBER_COLORS.length ? 0 : type]);
		g.drawString(s, x, y, numberAnchor(anchor));
	}

	public static void drawArrow(Graphics g, int x, int y, int dir, int color, int borderColor) {
		L9GameUtil.drawArrow(g, x, y, dir, color, borderColor);
	}

	/** A scroll bar of h pixels: the thumb shows rows first..first+visible of total. */
	public static void drawScorllLine(Graphics g, int x, int y, int w, int h, int visible, int total, int first) {
		if (total <= 0) {
			return;
		}
		g.setColor(0x404040);
		g.fillRect(x, y, w, h);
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
		fillBar(g, x, y, w, 6, value, max, BAR_COLORS[type % BAR_COLORS.length]);
	}

	static void fillBar(Graphics g, int x, int y, int w, int h, int value, int max, int color) {
		g.setColor(0x303030);
		g.fillRect(x, y, w, h);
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
		int h = bar.getHeight() / 5;
		if (max > 0 && value > 0) {
			drawClipImage(g, bar, x, y, 0, h * type, Math.min(bar.getWidth(), w * Math.min(value, max) / max), h);
		}
	}

	/** drawClipImage kept inside the clip rectangle (clipX, clipY, clipW, clipH). */
	public static void drawClipImageJnmo(Graphics g, Image img, int x, int y, int srcX, int srcY, int w, int h, int clipX, int clipY, int clipW, int clipH) {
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
		drawClipImage(g, gameImgs[5], x, y, 0, imageId % 20 * 52, 52, 52);
	}

	/** The chat room's larger expression picker draws the same face. */
	public static void drawShortCutExpressionIcon1(Graphics g, int x, int y, int id) {
		drawShortCutExpressionIcon(g, x, y, id);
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

	/** Reads the shared <bag> record (PROTOCOL.md). */
	static Bag readBag(ByteBuffer dis) {
		Bag bag = new Bag();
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

	/** n empty slots (id -1): callers read slots without null checks. */
	static Bag[] emptyBags(int n) {
		Bag[] bags = new Bag[n];
		for (int i = 0; i < n; i++) {
			bags[i] = new Bag();
		}
		return bags;
	}

	static Bag[] readBags(ByteBuffer dis) {
		Bag[] bags = new Bag[dis.readByte() & 0xff];
		for (int i = 0; i < bags.length; i++) {
			bags[i] = readBag(dis);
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
				BODY_EQUIP[i].isOnBody = true;
				all[n++] = BODY_EQUIP[i];
			}
		}
		return all;
	}

	public static void setHandyTool(int v, int v2, int v3, boolean b) {
	}

	public static void drawHandyTool(Graphics g, int v, int v2, int v3) {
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
		for (int i = 1; i < itemPack.length; i++) {
			Bag b = itemPack[i];
			int j = i - 1;
			while (j >= 0 && bagOrder(itemPack[j]) > bagOrder(b)) {
				itemPack[j + 1] = itemPack[j];
				j--;
			}
			itemPack[j + 1] = b;
		}
		Menu.itemBags = filterBagEquipItem((byte) Menu.tempItemFrame[0].page);
	}

	static long bagOrder(Bag b) {
		return b.id < 0 ? Long.MAX_VALUE : ((long) b.gradeIType << 40) + ((long) b.gradeIIType << 32) + (b.itemId & 0xffffffffL);
	}

	/** Slot bagid now holds amout; at 0 the slot is emptied. */
	public static void updateItemPackAmout(int bagid, short amout) {
		for (int i = 0; i < itemPack.length; i++) {
			if (itemPack[i].id == bagid) {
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
		return false;
	}

	public static boolean isTeamUser() {
		return false;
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

	/** A state byte's tip: 0 the success text, n the (n-1)th failure text, else an unknown error. */
	static int stateTip(ByteBuffer dis, String[] tips) {
		int state = dis.readByte();
		initViewInfoTip(state >= 0 && state < tips.length ? tips[state] : "未知错误" + state);
		closeWaitDialog();
		return state;
	}

	/** The bag page of the open screen follows the bag after a change. */
	static void refreshBagViews() {
		Menu.itemBags = filterBagEquipItem((byte) Menu.tempItemFrame[0].page);
		if (Menu.isViewMenu() && Menu.getInGamMenuState() == 2) {
			Bag[] equips = filterBagEquip((byte) 0);
			Menu.tempItemFrame[0].init((byte) 0, equips, equips.length, 2, 6);
		}
	}

	/** A list reply shown in the item frame and the list frame (shops, repair), as op 173 shows its list. */
	static Bag[] showList(ByteBuffer dis) {
		Bag[] bags = readBags(dis);
		Menu.tempItemFrame[0].init((byte) 0, bags, bags.length, 4, 6);
		Menu.common_ListFrame.reset();
		Menu.common_ListFrame.init(bags, 4, 4);
		Menu.common_ListFrame.setbgImg(Menu.menuImg[132]);
		Menu.common_ListFrame.setRmblistY_init(90);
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
		Skill[] skills = new Skill[dis.readByte() & 0xff];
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
			k.startTime = System.currentTimeMillis();
			Consts.skillsIdToSortId[k.id % 100] = i;
		}
		Consts.skills = skills;
		if (type == 1) {
			initViewInfoTip(new String[] { "技能升级成功", "技能点不足", "技能已到最高等级", "需要先学会前置技能" }[state]);
		} else if (type == 2 || type == 3) {
			initViewInfoTip(state == 0 ? (type == 2 ? "训练完成" : "训练位已增加") : state == 1 ? "钻石不足" : "训练位已满");
		}
		closeWaitDialog();
	}

	/** 19: <bag>, an item added or changed; it takes the slot with its id or the first empty one. */
	public static void addOrUpdateUserBag19(ByteBuffer dis) {
		Bag bag = readBag(dis);
		int free = -1;
		for (int i = 0; i < itemPack.length; i++) {
			if (itemPack[i].id == bag.id) {
				itemPack[i].copy(bag);
				refreshBagViews();
				return;
			}
			if (free < 0 && itemPack[i].id < 0) {
				free = i;
			}
		}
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
		itemPack = emptyBags(MAX_ITEM_PACKAGE_SIZE);
		System.arraycopy(bags, 0, itemPack, 0, bags.length);
		itemPackUsedSize = bags.length;
		if (type == 1) {
			Bag[] store = readBags(dis);
			Menu.tempItemFrame[0].init(0, store, store.length, 4, 6);
			Menu.tempItemFrame[1].init(0, itemPack, itemPack.length, 4, 6);
		} else if (type == 2) {
			Menu.tempListFrame.init(readBags(dis));
			Menu.tempItemFrame[1].init(0, itemPack, itemPack.length, 4, 6);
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
		int n = dis.readByte() & 0xff;
		Bag[] equips = new Bag[n];
		Bag[][] stones = new Bag[n][3];
		for (int i = 0; i < n; i++) {
			equips[i] = readBag(dis);
			for (int j = 0; j < 3; j++) {
				Bag st = stones[i][j] = new Bag();
				st.xq_have = dis.readByte();
				st.xq_stone_imgid = dis.readShort();
				st.xq_stone_des = dis.readUTF();
				st.quality = dis.readByte();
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
				if (list[i].id == id) {
					list[i].reset();
				}
			}
			Menu.itemBags = menu.getAuctionBags();
		}
	}

	public static void randomForgeEquip169(ByteBuffer dis) {
		stateTip(dis, new String[] { "铸造成功", "材料不足", "金币不足" });
		refreshCrafting();
	}

	/** 195: b type (0 look, 1 merge); b state. */
	public static void updateEquip195(ByteBuffer dis) {
		int type = dis.readByte();
		if (type == 0) {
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

	public static void userProperties10(ByteBuffer dis) {
	}

	public static void businessAsk33(ByteBuffer dis) {
	}

	public static void businessPush34(ByteBuffer dis) {
	}

	public static void businessData35(ByteBuffer dis) {
	}

	public static void businessItem36(ByteBuffer dis) {
	}

	public static void pushBusiness37(ByteBuffer dis) {
	}

	public static void addFriend86(ByteBuffer dis) {
	}

	public static void getFriendList87(ByteBuffer dis) {
	}

	public static void deleteFriend88(ByteBuffer dis) {
	}

	public static void createTeam89(ByteBuffer dis) {
	}

	public static void applicationTeam90(ByteBuffer dis) {
	}

	public static void leaveTeam91(ByteBuffer dis) {
	}

	public static void updateTeam92(ByteBuffer dis) {
	}

	public static void pushLvaveTeamUser93(ByteBuffer dis) {
	}

	public static void expelTeamUser94(ByteBuffer dis) {
	}

	public static void requestLockTeam95(ByteBuffer dis) {
	}

	public static void pushTeamLeader98(ByteBuffer dis) {
	}

	public static void logoutTeamUser99(ByteBuffer dis) {
	}

	public static void synchronizationTeamUserXY100(ByteBuffer dis) {
	}

	public static void sendChatMsg130(ByteBuffer dis) {
	}

	public static void rankings150(ByteBuffer dis) {
	}

	public static void rankingsHandle151(ByteBuffer dis) {
	}

	public static void getSceneTeamList166(ByteBuffer dis) {
	}

	public static void createTeamWithName167(ByteBuffer dis) {
	}

	public static void updateTeamName168(ByteBuffer dis) {
	}

	public static void familyFunction192(ByteBuffer dis) {
	}

	public static void applyFamilyMember210(ByteBuffer dis) {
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
