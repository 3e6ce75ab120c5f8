package com.l9.game;

import com.l9.core.StringInput;

public class Menu {

	/**
	 * The slots are filled at class load, right after this array is created, so code can use
	 * tempItemFrame[i] directly without a null check. The array keeps three frames for the whole
	 * run.
	 */
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	static {
		for (int i = 0; i < tempItemFrame.length; i++) {
			tempItemFrame[i] = new UiItemFrame();
		}
	}

	public static UiListFrame tempListFrame = new UiListFrame();

	public static ChatForm chatForm = null;

	public static UiListFrame shejiaoListFrame = new UiListFrame();

	/**
	 * menuState starts at -1, a value below any valid array index.
	 */
	public static byte menuState = -1;

	public static byte menuState_old = 0;

	public static byte menuTempState = 0;

	public static byte menuTempState2 = 0;

	public static byte menuTempState2_team = 0;

	public static byte menuTempState_team = 0;

	public static int menuTempStateTick = 0;

	public static boolean isMenuStateCanChange = true;

	public static byte m_nInGameMenuMainSelect = 0;

	public static byte m_nInGameMenuMainTick = 0;

	public static byte m_nTempSelect = 0;

	public static byte m_nTempSelect2 = 0;

	public static byte m_nTempSelect3 = 0;

	public static byte m_nTempSelect4 = 0;

	public static byte n_nInGameMenuMainTick = 0;

	public static byte o_nInGameMenuMainTick = 0;

	public static byte MENU_ITEM_MAX_SELECT = 1;

	public static byte MENU_EQUIP_MAX_SELECT = 1;

	public static int pkbgeginIndex = 0;

	public static boolean menuClose = false;

	public static boolean LEFTINTO = true;

	public static short[] tempPropertyAdd = new short[5];

	public static short tempPropertyPoint = 0;

	public static int showLop = 0;

	public static int qilingIndex = 0;

	public static int bailianIndex = 0;

	/**
	 * statusStrings has five labels, the same length as tempPropertyAdd, so an index valid for one
	 * is valid for the other. Keep the two lengths equal.
	 */
	public static String[] statusStrings = { "\u529b\u91cf", "\u4f53\u529b", "\u654f\u6377", "\u667a\u529b",
			"\u5e78\u8fd0" };

	public static String[] myStrings = { "\u7269\u7406\u653b\u51fb", "\u9b54\u6cd5\u653b\u51fb",
			"\u7269\u7406\u9632\u5fa1", "\u9b54\u6cd5\u9632\u5fa1", "\u56de\u907f", "\u547d\u4e2d",
			"\u66b4\u51fb\u7387", "\u66b4\u51fb\u4f24\u5bb3" };

	public static String[] autoFlipString = null;

	public static int autoFlipStringTick = 0;

	public static int autoFlipStringDrawYOffset = 0;

	public static Bag descriptionItemBag = null;

	/**
	 * These four command values, 1 through 4, are distinct. Keep them unique if more are added, so
	 * no two commands share a value.
	 */
	private static int ZBHC_INPUT_COMMAND = 1;

	private static int ZBHC_SEL_COMMAND = 2;

	private static int TJQH_INPUT = 3;

	private static int TJFY = 4;

	public static Bag[] itemBags = null;

	public static Bag[] holyShopBags = null;

	/** 
	 * 是否从背包中打开这个物品
	 * */
	public static boolean bShowshortcutforitem = false;

	public static Bag infoBag = null;

	public static Bag infoBag_e = null;

	public static int row = 6;

	public static int collum = 5;

	/**
	 * This is computed once, when the class loads: 6 * 5 = 30. Changing row or collum later does
	 * not update it, so it must be reassigned by hand if the grid size changes.
	 */
	public static int equipFrameNum = row * collum;

	public static boolean bItem = false;

	public static int BOTTOM_DIS = 54;

	public static int TOP_DIS = 54;

	public static short bagImamgeid = -1;

	public static String equipName = "";

	public static String equipPos = "";

	public static String equipXz = "";

	public static String equipZy = "";

	public static int equipColor = -1;

	public static String equipBangding = "\u672a\u77e5";

	public static String equiphole = "";

	/**
	 * Five quality labels, valid indices 0 to 4.
	 */
	public static String[] bag_pinzhi = { "[\u666e\u901a]", "[\u7cbe\u826f]", "[\u4f18\u79c0]",
			"[\u7a00\u6709]", "[\u6781\u54c1]" };

	public static short bagImamgeid_e = -1;

	public static String equipName_e = "";

	public static String equipPos_e = "";

	public static String equipXz_e = "";

	public static String equipZy_e = "";

	public static int equipColor_e = -1;

	public static String equipBangding_e = "\u672a\u77e5";

	public static String equiphole_e = "";

	public static boolean bChooseSz = false;

	public static int selectSkillIndex = 0;

	public static String[] paiweiName = { "\u5927\u7237\u7684", "\u6211\u662f\u795e", "\u6211\u662f\u4eba",
			"\u795e\u662f\u6211", "\u4eba\u662f\u6211" };

	/**
	 * paiweiName, paiweiMingci, paiweiUid, paiweiLv and paiweiJob are parallel arrays of five
	 * entries, one entry per row at the same index. Adding or removing an entry in one means doing
	 * the same in all of them.
	 */
	public static int[] paiweiMingci = { 101, 102, 103, 104, 105 };

	public static int[] paiweiUid = { 1, 2, 3, 4, 5 };

	public static byte[] paiweiLv = { 77, 66, 55, 44, 33 };

	public static byte[] paiweiJob = { 0, 1, 2, 1, 2 };

	public static int paiweiMymingci = 100;

	public static byte paiweiMynum = 10;

	public static byte paiweiIndex = -1;

	public static String zb_pwsString = "";

	public static String jb_pwsString = "";

	public static String info_pwsString1 = "";

	public static String info_pwsString2 = "";

	public static String info_pwsString3 = "";

	public static boolean isPws = true;

	public static byte targetIndex = -1;

	public static boolean bfirstDayHuodong = true;

	public static short huoyuedu = 40;

	public static short Maxhuoyuedu = 100;

	public static boolean btilishanshuo = false;

	public static int shijieBossMinite = 0;

	public static int shijieBossState = 0;

	public static int shijieBossRank0 = 0;

	public static String shijieBossRank1 = "";

	public static String shijieBossRank2 = "";

	public static String shijieBossRank3 = "";

	public static int shijieBossMoney = 0;

	public static int shijieBossExp = 0;

	public static int shijieBossMyRank = 0;

	public static byte kl_shenglv = 0;

	public static String kl_junxianString = "";

	public static int kl_jifen = 0;

	public static byte kl_job = -1;

	/**
	 * The start time is stored as a long so that millisecond timestamps fit without overflow.
	 */
	public static long kl_startTime = 0L;

	public static int kl_jingbi = 0;

	public static int kl_rongyu = 0;

	/**
	 * sl_pos_state holds 8 entries but sl_price holds only 6. An index that is valid for the first
	 * may be out of range for the second.
	 */
	public static int[] sl_pos_state = new int[8];

	public static int sl_index = 0;

	public static int[] sl_price = new int[6];

	public static int selectSkill = 0;

	public static boolean bShowShortCut = false;

	private static boolean cir_bmove = false;

	private static boolean cir_bbmove = false;

	private static int alp = 0;

	/**
	 * showNum and maxNum are both 8 and deltaAngle is 40. Starting at init_angle 70, eight items
	 * span 70 + 7 * 40 = 350 degrees, on a radius of 110.
	 */
	private static int showNum = 8;

	private static int maxNum = 8;

	private static int startIndex = 0;

	private static int init_angle = 70;

	private static int deltaAngle = 40;

	private static int radi = 110;

	public static byte XUNLIANWEI = 0;

	public static byte MaxXUNLIANWEI = 5;

	public static int m_nSkillDrawBeginX = 0;

	public static int m_nSkillDrawBeginY = 0;

	public static final String[] RenWuSelect = { "\u65e5\u5e38", "\u5df2\u63a5", "\u53ef\u63a5" };

	public static int renwu_label = 0;

	public static int mission_everyday_get = -1;

	public static int MissionEveryDayTaskTime = 0;

	public static byte TOTAL_QUEST_VIEWLIST = 8;

	public static byte m_nDialogType_sub = 0;

	public static byte m_nDialogType = 0;

	public static byte m_nDialogState = 0;

	public static int m_nDialogTick = 0;

	public static byte m_nDialogStateTemp = 0;

	public static String[] dialog_content = null;

	public static String[] dialog_ask = null;

	public static boolean m_isDialogShow = false;

	public static short DIALOG_MAXHEIGHT = 260;

	public static short m_nDialogWidth = 200;

	public static int m_nDialogTempSelect = 0;

	public static int 装备购买 = 0;

	// Initial values of the fields declared in the other parts of this class
	static {
		// These are plain assignments to fields declared elsewhere in this class. They run when
		// the class loads, in textual order after the initializers above. A field given a value
		// both here and in its declaration ends up with whichever assignment runs last.
		m_nDialogReturnSelect = -1;
		m_nDialogItemName = null;
		m_nDialogItemImageId = 0;
		m_nDialogItemLimitNum = 1;
		m_nDialogItemMoneyType = 0;
		m_nDialogItemPriceEach = 0;
		m_nDialogItemQuality = -1;
		selectNumBag = null;
		BUTTON_TYPE_TWO = 2;
		BUTTON_TYPE_THREE = 3;
		装备出售 = 0;
		道具商店购买 = 0;
		道具商店卖出 = 0;
		guoDaoState = 0;
		menuRightSelect = 0;
		FriendsIndex = 0;
		oldPayId = 0;
		oldCardNo = null;
		oldCardPass = null;
		oldPayAmout = 0;
		cardNum = new StringInput("\u8f93\u5165\u5361\u53f7", null, 0);
		cardPassWord = new StringInput("\u8f93\u5165\u5361\u5bc6\u7801", null, 0);
		moneynum = new StringInput("\u8f93\u5165\u5145\u503c\u91d1\u989d", null, 2);
		jinBiChouJiangTip = false;
		chouJiangItem = null;
		action_yaoqianshu_id = 1;
		getYaoQianYinBi = 0;
		needCostGold = 0;
		show_baojiLV = 0;
		show_rongyu = 0;
		rmbShopId = null;
		rmbShopName = null;
		viewShopId = 0;
		viewShopMoneyType = 0;
		rmbStartTime = 0L;
		rmbTime = 100000;
		bChongZi = false;
		chongziState = 0;
		// There are 10 channels with 30 lines each. The innermost String[] of each line stays null
		// until that line is stored, so readers must check for null before using it.
		m_chatWords = new String[10][30][];
		// The per-channel arrays below are sized 10, and the per-line arrays are sized 30, to
		// match m_chatWords. m_chatWordsChatType is the exception and is sized only by line.
		// Resizing the chat store means changing all of these together.
		m_chatWordsLineCount = new byte[10];
		m_chatWordsPoint = new byte[10];
		m_chatWordsUserId = new int[10][30];
		m_chatWordsUserName = new String[10][30];
		m_chatWordsBagId = new int[10][30];
		m_chatChannelClose = new byte[10];
		m_chatWordsChatType = new byte[30];
		m_chatChannelNewMsg = new byte[10];
		chatType = 0;
		chatType2 = 0;
		ShopType = 0;
		// These draw-side copies hold 30 lines, the same as one channel's capacity, so a full
		// channel fits with no index past the end.
		m_chatWordsDraw = new String[30][];
		m_chatWordsChatTypeDraw = new byte[30];
		m_chatWordsUserNameDraw = new String[30];
		m_chatWordsUserIdDraw = new int[30];
		m_chatWordsBagIdDraw = new int[30];
		lastChatName = null;
		lastChatUid = 0;
		MSGLIST_INSCREEN = 3;
		chatTypeSelect = new String[] { "\u5168\u90e8", "\u79c1\u804a", "\u666e\u901a", "\u961f\u4f0d",
				"\u516c\u4f1a", "\u4e16\u754c", "\u7cfb\u7edf" };
		chatMartixForChoose = new byte[] { 1, 3, 2, 4, 0 };
		bChatChoose = false;
		chatIndex = 0;
		copymapBigMapName = null;
		copyMapBigMapId = 0;
		copymapName = null;
		copymapMapX = null;
		copymapMapY = null;
		copymapListSize = null;
		copyMaptubiaoId = null;
		copyMapscoreZuiGao = null;
		copyMapfirstScoreS = null;
		copymapIdx = null;
		copymapId = null;
		copymapLv = null;
		copymapTired = null;
		copymapNeedItem = null;
		copymapHaveMission = null;
		copymapScroll = 240;
		tmpCopyImage = 0;
		tmpCopyBigImage = 0;
		tmpCopyBigImageXuanZ = 0;
		copylistbigMapX = 0;
		copylistbigMapY = 0;
		fubenputong = false;
		fubenyingxiong = false;
		copymapBXdummy = 0;
		copymapBXrongyu = 0;
		copymapBXmoney = 0;
		xzCloseOrBegin = 0;
		xzIsGot = 0;
		// baoxiangMoney, baoxitemString, baoxitemNum and baoxitemID are parallel arrays of three
		// entries each.
		baoxiangMoney = new String[3];
		baoxitemString = new String[3];
		baoxitemNum = new byte[3];
		baoxitemID = new short[3];
		copymapListActorUid = 0;
		zuiGaoShu = 0;
		teamIds = null;
		teamNames = null;
		teamLeaderUids = null;
		teamLeaders = null;
		teamMembers = null;
		teamNameDefault = "";
		sceneTeamListReturnState = 0;
		missionNpcId = -1;
		// selectCardName, selectCardImgId and selectCardIdx hold 3 entries, while selectCardState
		// holds 12. Their index ranges are not the same.
		selectCardName = new String[3];
		selectCardImgId = new short[3];
		selectCardState = new byte[12];
		selectCardIdx = new byte[3];
		gotItem = null;
		copyRoomBilling = new int[10];
		bossKill = true;
		koIndex = 0;
		businessUserUid = 0;
		businessUserName = null;
		// Each side of a trade holds four Bag slots. The slots start out null.
		businessBag1 = new Bag[4];
		businessBag2 = new Bag[4];
		businessMoney1 = 0;
		businessMoney2 = 0;
		canBusinessBag = null;
		businessState1 = 0;
		businessState2 = 0;
		businessstatus = 0;
		busStatus = -1;
		pk_money = 0;
		pk_string = null;
		// Six {x, y} offset pairs, so any index into this array must stay within 0 to 5.
		headMenuPosition = new int[][] { { -100, -180 }, { -140, -120 }, { -100, -60 }, { 20, -60 },
				{ 60, -120 }, { 20, -180 } };
		queryConsignationJob = -1;
		queryConsignationGradeIIType = -1;
		queryConsignationIntensifyNum = -1;
		queryConsignationQuality = -1;
		queryConsignationBeginLv = 0;
		queryConsignationEndLv = 0;
		queryConsignationCurrentPage = 1;
		intensifyItemIdx = new int[3];
		intensifyItemTip = null;
		selectNumFenLei = 0;
		selectQH = 0;
		// selectQH, selectSJ, selectHC and selectXQ take the distinct values 0 to 3, so each one
		// can be told apart by value alone.
		selectSJ = 1;
		selectHC = 2;
		selectXQ = 3;
		bag_grid_fixintensify = null;
		bag_chooosed_fixintensify = null;
		修理装备 = 0;
		inlayItemIdx = new int[3];
		rebornItemCount = 0;
		rebornNeedTimer = false;
		menuTempInputString = null;
		s_neiCeNameInput = new StringInput("\u8bf7\u8f93\u5165\u5185\u6d4b\u5e10\u53f7", null, 0);
		s_neiCePassInput = new StringInput("\u8bf7\u8f93\u5165\u5185\u6d4b\u5bc6\u7801", null, 0);
		worldAreaMapImg = null;
		worldMapId = 0;
		areaMapId = 0;
		worldAreaMapId = null;
		worldAreaMapIconX = null;
		worldAreaMapIconY = null;
		worldAreaMapIcon = null;
		worldAreaMapIconName = null;
		worldAreaMapIconPressUp = null;
		worldAreaMapIconPressRight = null;
		worldAreaMapIconPressDown = null;
		worldAreaMapIconPressLeft = null;
		worldAreaMapSelectId = 0;
		worldAreaMapSelectX = 0;
		worldAreaMapSelectY = 0;
		worldAreaMapSelectName = null;
		worldAreaMapWidth = 0;
		worldAreaMapHeight = 0;
		worldOffset_x = 0;
		worldOffset_y = 0;
		subworldOffset_x = 0;
		subworldOffset_y = 0;
		pkResult = 0;
		pkNameWin = null;
		pkNameLose = null;
		pkResultMoney = 0;
		pkGotHead = 0;
		pkfinish_rongyu = 0;
		pkfinish_jinbi = 0;
		pkfinish_jingyan = 0;
		god_rongyu = 100;
		god_jinbi = 100;
		god_jingyan = 100;
		god_bl1 = "";
		god_bl2 = "";
		god_bl3 = "";
		familyTypeSelect = new String[] { "\u4fe1\u606f", "\u6d3b\u52a8", "\u6210\u5458", "\u795e\u575b",
				"\u7533\u8bf7" };
		familyGongGao = "";
		familyId = 0;
		familyJob = 0;
		familyLeaderName = "";
		familyLv = 0;
		familyExploit = 0;
		familyResource = 0;
		familyNameDefault = "";
		familyYourContribute = 0;
		familyMemberNum = 0;
		s_familyNameInput = new StringInput("\u8bf7\u8f93\u5165\u516c\u4f1a\u540d\u79f0", null, 0);
		s_familyGongGaoInput = new StringInput("\u8bf7\u8f93\u5165\u516c\u4f1a\u516c\u544a", null, 0);
		my_paiming = 0;
		SHEJIAO_PAIHANG_LEFT = false;
		SHEJIAO_PAIHANG_RIGHT = false;
		s_rewardCodeInput = new StringInput("\u8bf7\u8f93\u5165\u793c\u5305\u6fc0\u6d3b\u7801", null, 0);
		homeWindowsLoadFinish = false;
		homeWindowsType = 0;
		// homeWindowsLv, homeWindowsTime and homeWindowsMaxTime are parallel arrays of six entries
		// each.
		homeWindowsLv = new byte[6];
		homeWindowsTime = new int[6];
		homeWindowsMaxTime = new int[6];
		homeWindowsLimitHomeLv = 0;
		homeWindowsLimitItem = 0;
		homeWindowsLimitMoney = 0;
		armyNames = null;
		armyStates = null;
		armyTimes = null;
		armyCreateLeaveTime = 0;
		armyCreateMaxTime = 0;
		ShenmiShopRefreshTime = 0;
		GHSHOPLEVEL = 0;
		showEquipDetail = true;
		// equipUpdateItemIdx holds 5 entries and equipUpdateBags holds 4. updateEquipBagIndex
		// starts at -1, which is outside both ranges.
		equipUpdateItemIdx = new int[5];
		equipUpdateBags = new Bag[4];
		updateEquipBagIndex = -1;
	}

}
