package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import com.l9.core.net.GameClient;
import com.l9.core.StringInput;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorrerel.padasf.sdk.aidl.ICallBackInterface;
import com.dorrerel.padasf.sdk.aidl.SDKServiceInterface;
import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

import org.briviro.core.BriviroActivity;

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

	/**
	 * The channel's payment: the platform's SDK service (com.dorrerel) takes the order, the
	 * product, its price and the paying role, and answers through its callback. The diamonds
	 * come from the game server once the channel tells it, never from here; the player sees
	 * the tips the recharge shows for an order submitted or not.
	 */
	public void gotoDKpay() {
		final BriviroActivity host = BriviroActivity.getBriviro();
		final PadaAppInfo app = new PadaAppInfo();
		app.appId = host.getPackageName();
		final PadaOrderInfo order = new PadaOrderInfo();
		order.orderId = L9Map.player_obj.uid + "-" + System.currentTimeMillis();
		order.productName = "钻石";
		// the VIP page's shortfall to the next level, else the one yuan the first recharge asks
		order.price = menu.chargeMoneyLvUp > menu.chargeMoney ? menu.chargeMoneyLvUp - menu.chargeMoney : 1;
		final PadaSDKRoleInfo role = new PadaSDKRoleInfo();
		role.roleId = String.valueOf(L9Map.player_obj.uid);
		role.roleName = L9Map.player_obj.name;
		host.getHandler().post(new Runnable() {
			public void run() {
				ServiceConnection connection = new ServiceConnection() {
					public void onServiceConnected(ComponentName name, IBinder binder) {
						SDKServiceInterface sdk = SDKServiceInterface.Stub.asInterface(binder);
						try {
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
							sdk.pay(app, order, role);
						} catch (RemoteException e) {
							initViewInfoTip("充值提交失败");
						}
						host.unbindService(this);
					}

					public void onServiceDisconnected(ComponentName name) {
					}
				};
				// the platform app's SDK service
				ComponentName service = new ComponentName("com.dorrerel.padasf", "com.dorrerel.padasf.PlatformService");
				if (!host.bindService(new Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE)) {
					// the platform is not installed
					initViewInfoTip("充值提交失败");
				}
			}
		});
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

	/**
	 * The HUD's icon row: the screen each icon opens, its word, and the tubiaoTop slot that
	 * op 212 sets for it (0 hidden, 1 shown, 2 shown and new). Slot 11 is the daily tasks'
	 * own flag, 10 and 12 to 18 belong to other features.
	 */
	static final byte[] HUD_ICON_MENU = { 65, 66, 67, 68, 101, 102, 103, 104, 105, 106, 107, 108 };
	static final String[] HUD_ICON_WORD = { "新手", "开服", "首充", "抢购", "日常", "奖励", "圣石", "基金", "礼包", "挂机", "祭祀", "抽奖" };
	static final byte[] HUD_ICON_SLOT = { 0, 1, 2, 3, 11, 4, 5, 6, 7, 8, 9, 17 };
	static final int HUD_ICON_W = 52, HUD_ICON_H = 30, HUD_ICON_Y = 56;

	/** Opens the screen of a tapped HUD icon; icons are laid out from the right edge. */
	static void updateHudIcons() {
		int x = Consts.SCREEN_WIDTH;
		for (int k = 0; k < HUD_ICON_MENU.length; k++) {
			if (tubiaoTop[HUD_ICON_SLOT[k]] == 0) {
				continue;
			}
			x -= HUD_ICON_W + 4;
			if (is_pointerPressAndReleased(x, HUD_ICON_Y, HUD_ICON_W, HUD_ICON_H)) {
				if (tubiaoTop[HUD_ICON_SLOT[k]] == 2) {
					tubiaoTop[HUD_ICON_SLOT[k]] = 1;
				}
				changeInGameState((byte) 1);
				Menu.initMenu(HUD_ICON_MENU[k]);
				return;
			}
		}
	}

	static void paintHudIcons(Graphics g) {
		int x = Consts.SCREEN_WIDTH;
		for (int k = 0; k < HUD_ICON_MENU.length; k++) {
			int state = tubiaoTop[HUD_ICON_SLOT[k]];
			if (state == 0) {
				continue;
			}
			x -= HUD_ICON_W + 4;
			// blue an icon, orange a new one
			g.setColor(state == 2 ? 0xc07020 : 0x2050a0);
			g.fillRect(x, HUD_ICON_Y, HUD_ICON_W, HUD_ICON_H);
			g.setColor(0xffffff);
			g.drawRect(x, HUD_ICON_Y, HUD_ICON_W - 1, HUD_ICON_H - 1);
			g.drawString(HUD_ICON_WORD[k], x + HUD_ICON_W / 2, HUD_ICON_Y + (HUD_ICON_H - L9GameUtil.FONT_HEIGHT) / 2, Graphics.HCENTER | Graphics.TOP);
		}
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

	/** The shared item record of PROTOCOL.md. */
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

	static Bag[] readBags(ByteBuffer dis) {
		Bag[] bags = new Bag[dis.readByte()];
		for (int i = 0; i < bags.length; i++) {
			bags[i] = readBag(dis);
		}
		return bags;
	}

	public static void refineList43(ByteBuffer dis) {
		// the blueprints of the home's crafting, shown as the crafting screen's bag
		Bag[] bags = readBags(dis);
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
				menu.jl_startTime = (int) (System.currentTimeMillis() / 1000);
			} else if (sub == 0 || sub == 2 || sub == 6 || sub == 8) {
				// a reward list of the rewards screen: one row and its items a reward
				int n = dis.readByte();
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
				Menu.rmbStartTime = System.currentTimeMillis();
				Bag[] goods = readBags(dis);
				for (int i = 0; i < goods.length; i++) {
					goods[i].bBuy = dis.readByte() != 0;
				}
				Menu.tempItemFrame[0].init(0, goods, goods.length, 3, 2);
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
				Menu.paiweiIndex = -1;
			}
		}
		closeWaitDialog();
	}

	public static void challengeDevil206(ByteBuffer dis) {
		int sub = dis.readByte();
		if (readReplyState(dis)) {
			if (sub == 0) {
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
		for (int i = 0; i < n; i++) {
			tubiaoTop[i] = dis.readByte();
		}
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
