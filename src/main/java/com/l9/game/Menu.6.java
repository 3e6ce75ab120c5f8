package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Image;

/**
 * Menu screen state and resources. Most fields are static, so every Menu instance shares them, and
 * the last one constructed wins: the constructor overwrites main and thisobj each time.
 */
public class Menu {
	public static GameManager main = null;
	public static Menu thisobj = null;
	public static Image[] menuImg = new Image[250];
	public static Image allMenuBgImage;
	public static Image coinbgImage;
	public static Image holeImage;
	public static Image jimaibg;
	public static Image selectImage;
	public static Image shuchuanniu;
	public static Image shuchubgImage;
	public static Image[] starRunImages;
	public static Image vipNum;
	public static Image wanziImage;
	static public UiBasicFrame common_ListFrame; // 通用
	static public UiBasicFrame npc_ListFrame;
	static public UiBasicFrame insert_ListFrame; //镶嵌
	static public UiBasicFrame stone_ListFrame;
	public static int temp_cdl_x = 0;
	public static Bag select_bag = null;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];

	public static ChatForm chatForm;
	public static UiListFrame tempListFrame;
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;
	public static byte m_nTempSelect;
	public static byte m_nTempSelect3;

	public static byte[] rmbShopId;
	public static boolean bChongZi; //充子状态
	
	public static byte queryConsignationJob;
	public static byte queryConsignationGradeIIType;
	public static byte queryConsignationIntensifyNum;
	public static byte queryConsignationQuality;
	public static byte queryConsignationBeginLv;
	public static byte queryConsignationEndLv;
	public static short queryConsignationCurrentPage;

	public static int selectNumFenLei;
	//定义共有的 锻造 角标
	public static int selectQH;
	public static int selectSJ;
	public static int selectHC;
	public static int selectXQ;
	public static int familyId;
	private static boolean SHEJIAO_PAIHANG_LEFT;
	private static boolean SHEJIAO_PAIHANG_RIGHT;
	public static boolean showEquipDetail;

	//-----------------------------------------------------------------------------------
	private LabelCompent jj_label;
	public int slect_wupin_index;
	public int slect_wupin_suoyin;
	/**
	 * martix_item lists five indices, 0 to 4, each exactly once, in display order.
	 */
	int[] martix_item = { 4, 0, 2, 3, 1 };//分类
	int bagPage = 0;
	int bagNextPage = 0;
	int movedX = 0;
	int bagoffsetx = 0;
	int maxPage = 0;
	String[] subMenuButtonString = { "装备", "时装", "圣灵", "百炼" };
	String[] itemStrings = { "装备", "时装", "药剂", "材料" };
	SubMenuButton itemSubMenuButton = new SubMenuButton();
	/**
	 * Switching the bag sub-tab drops the selected bag and the detail view, and sets temp_cdl_x to
	 * -1 so that no cell stays selected.
	 */
	subMenuButtonListener itemListener = new subMenuButtonListener() {

		@Override
		public void OnSelect(int selectIndex) {
			select_bag = null;
			showEquipDetail = false;
			temp_cdl_x = -1;
		}

	};
	int selectItemIndex = 0;
	String[] friendString = { "装备", "时装", "属性" };
	SubMenuButton friendsSubMenuButton = new SubMenuButton();
	boolean bPressedEquip = false;
	int ofsety = 8;
	int ofsety_m = 0;
	int minjdofy = 129;
	int minjd_y = 125;
	String[][] equipInfo = { { "装备主属性:", "", "" }, { "附加属性:", "", "" }, { "", "", "" } };
	String baoshi = "宝石属性";
	String[] baoshishuxing = { "", "", "" };
	String[][] equipInfo_e = { { "装备主属性:", "", "" }, { "附加属性:", "", "" }, { "", "", "" } };
	String baoshi_e = "宝石属性";
	String[] baoshishuxing_e = { "", "", "" };
	public int skillIdSelect = 0;
	/**
	 * Each label sends its own request and shows the wait dialog. Labels 0 to 3 also drive the
	 * guide step for guide type 18.
	 */
	LabelListener dtlLabelListener = new LabelListener() {

		@Override
		public void OnSelect(int selectIndex) {
			if (selectIndex == 0) {
				ByteBuffer msg = GameManager.createMessage(209);
				msg.writeByte(9);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				selectforrmb = 0;
				System.out.println("3333333");
				if (GameManager.showGuide && GameManager.missionYinDao.type == 18) {
					// The guide advances only while a further step exists. On the last step, the
					// guide is closed and reported through sendMsgforGuide instead of being
					// advanced.
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("EEERRRRRROOOO");
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}
			} else if (selectIndex == 1) {
				// Start and current offset are set together, so the list opens scrolled to its
				// top. Other labels use 80, and labels 0 and 4 leave both offsets untouched.
				rmblistOffsety = rmblistStarty = 112;
				selectforrmb = 0;
				ByteBuffer msg = GameManager.createMessage(207);
				msg.writeByte(2);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				if (GameManager.showGuide && GameManager.missionYinDao.type == 18) {
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("EEERRRRRROOOO");
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}
			} else if (selectIndex == 2) {
				ByteBuffer msg = GameManager.createMessage(207);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				rmblistOffsety = rmblistStarty = 80;
				selectforrmb = 0;
				if (GameManager.showGuide && GameManager.missionYinDao.type == 18) {
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("EEERRRRRROOOO");
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}
			} else if (selectIndex == 3) {
				rmblistOffsety = rmblistStarty = 80;
				selectforrmb = 0;
				ByteBuffer msg = GameManager.createMessage(207);
				msg.writeByte(3);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				if (GameManager.showGuide && GameManager.missionYinDao.type == 18) {
					if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;
					} else {
						System.out.println("EEERRRRRROOOO");
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
				}
			} else if (selectIndex == 4) {
				// Images are loaded lazily, only when missing, so reopening this label does not
				// reload them.
				if (GameManager.mainMenuImgs[162] == null) {
					GameManager.mainMenuImgs[162] = L9System.getImage("denglu/dl_cjrwkuang"
							+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
				}
				if (GameManager.mainMenuImgs[21] == null) {
					GameManager.mainMenuImgs[21] = L9System.getImage("denglu/dl_fstx" + Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
				}
				// The list is cleared before the request, so stale rows are not shown while the
				// reply is pending.
				common_ListFrame.reset();
				ByteBuffer msg = GameManager.createMessage(209);
				msg.writeByte(3);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
		}

	};
	/**
	 * hd_martix and hd_martix_got are parallel five-entry arrays indexed together, while
	 * hd_martix_info has four entries.
	 */
	byte[] hd_martix = { 20, 50, 70, 95, 0 };
	byte[] hd_martix_got = { 1, 0, 0, 0, 0 };
	String[] hd_martix_info = { "", "", "", "" };
	long xs_startTime = 0L;
	private int zfbMoney = 0;
	/**
	 * Ten points, one per entry of BL_pos, bl_tick and bl_eff. Those arrays must all stay length
	 * 10.
	 */
	int[][] rectBl = { { 14, 41 }, { 14, 103 }, { 14, 166 }, { 81, 12 }, { 81, 73 }, { 81, 135 }, { 81, 198 },
			{ 145, 41 }, { 145, 103 }, { 145, 164 } };
	public final String bailian_str = "\u767e\u70bc\u7403\u5bf9\u5e94\u8eab\u4f53\u5341\u4e2a\u90e8\u4f4d\u3002\u767e\u70bc\u7403\u901a\u8fc7\u9b54\u795e\u8bd5\u70bc\u83b7\u5f97\u3002\u9009\u4e2d\u80cc\u5305\u680f\u4e2d\u7684\u767e\u70bc\uff0c\u70b9\u51fb\u4f7f\u7528\uff0c\u5219\u4f1a\u8fdb\u5165\u76f8\u5bf9\u5e94\u90e8\u4f4d\u3002\u767e\u70bc\u54c1\u8d28\u53ef\u63d0\u5347\u6700\u9ad8\u54c1\u8d28\u4e3a\u7ea2\u8272\u3002\u5148\u9009\u62e9\u767e\u70bc\u6240\u5728\u90e8\u4f4d\uff0c\u70b9\u51fb\u57f9\u517b\uff0c\u589e\u52a0\u6b64\u90e8\u4f4d\u767e\u70bc\u7ecf\u9a8c\u3002";
	int[] bl_tick = new int[10];
	int[] bl_eff = new int[10];
	int[] sl_eff = new int[10];
	public String[] BL_pos = { "武器", "头盔", "胸甲", "肩甲", "腿甲", "靴子", "腰带", "戒指", "护腕", "饰品" };
	/**
	 * A permutation of 0 to 9 over the ten BL_pos slots; each index appears once.
	 */
	public int[] martix_bl = { 9, 3, 4, 7, 2, 6, 5, 8, 1, 0 };
	int bagPage_bl = 0;
	int bagNextPage_bl = 0;
	int movedX_bl = 0;
	int bagoffsetx_bl = 0;
	int maxPage_bl = 0;
	int selectItemIndex_bl = 0;
	int bl_selectIndex = 0;
	int wz_state = 0;
	boolean bzhanji = true;
	/**
	 * Both labels reset the temp state, the list offset and the bag selection before sending their
	 * own request.
	 */
	LabelListener auctionListener = new LabelListener() {

		@Override
		public void OnSelect(int selectIndex) {
			menuTempState = 0;
			rmblistOffsety = 75;
			resetBagInfo();
			temp_cdl_x = -1;
			if (selectIndex == 0) {
				tempListFrame.reset();
				selectforAuction = -1;
				// -1 is written for every filter; only the page starts at 1. The write order below
				// (job, type, intensify, quality, begin level, end level, page) is the order the
				// request carries, so it must not be reordered.
				queryConsignationJob = -1;
				queryConsignationGradeIIType = -1;
				queryConsignationIntensifyNum = -1;
				queryConsignationQuality = -1;
				queryConsignationBeginLv = -1;
				queryConsignationEndLv = -1;
				queryConsignationCurrentPage = 1;
				ByteBuffer msg = GameManager.createMessage(50);
				msg.writeByte(queryConsignationJob);
				msg.writeByte(queryConsignationGradeIIType);
				msg.writeByte(queryConsignationIntensifyNum);
				msg.writeByte(queryConsignationQuality);
				msg.writeByte(queryConsignationBeginLv);
				msg.writeByte(queryConsignationEndLv);
				// The page is a short but is written with writeByte, which puts only one byte on
				// the wire.
				msg.writeByte(queryConsignationCurrentPage);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			} else if (selectIndex == 1) {
				tempListFrame.reset();
				resetTempItemFrame();
				ByteBuffer msg = GameManager.createMessage(20);
				msg.writeByte(2);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				// menuTempStateTick is started at 10 after the request for label 1.
				menuTempStateTick = 10;
			}
		}

	};
	int sl_x = 0;
	int sl_y = 0;
	int flytx = 532;
	int flyty = 262;
	public boolean bIntoBaging = false;
	public boolean bAutogetSling = false;
	public int sl_state = -1;
	/**
	 * Twelve slots; index bags_sl with values 0 to 11.
	 */
	public Bag[] bags_sl = new Bag[12];
	public int holyState = 0;
	int[] rectleft = { 39, 60, 277, 278 };
	int[] recttopright = { 355, 55, 400, 122 };
	int[] rectbomright = { 355, 218, 380, 122 };
	int bagPage_sl = 0;
	int bagNextPage_sl = 0;
	int movedX_sl = 0;
	int bagoffsetx_sl = 0;
	int maxPage_sl = 0;
	int selectItemIndex_sl = 0;
	byte ts1 = -1;
	byte ts2 = -1;
	int ts3 = -1;
	byte ts4 = -1;
	int ts5 = -1;
	Bag tsBag = null;
	int bagPage_slshop = 0;
	int bagNextPage_slshop = 0;
	int movedX_slshop = 0;
	int bagoffsetx_slshop = 0;
	int maxPage_slshop = 0;
	int selectItemIndex_slshop = 0;
	int bagPage_cg = 0;
	int bagNextPage_cg = 0;
	int movedX_cg = 0;
	int bagoffsetx_cg = 0;
	int maxPage_cg = 0;
	int selectItemIndex_cg = 0;
	public int tmpSkillDragY = -1;
	public int tmpSkillDragYOld = -1;
	public int scrollRowsSelectPointOffset = 0;
	public int tmpSkill = 0;
	public int tmpSkillY = 0;
	SubMenuButton skillButton = new SubMenuButton();
	String[] skillSubName = { "战斗" };
	long startSkillTime = 0L;
	/**
	 * The three matrices are two rows by six columns and are read with the same indices. A -1
	 * entry marks a cell that holds nothing.
	 */
	int[][] martix = { { -1, -1, 2, 3, 4, 5 }, { 0, 1, 6, 7, 8, 9 } };
	int[][] martix1 = { { -1, -1, 10, 15, 0, -1 }, { 5, -1, 10, 15, 0, -1 } };
	int[][] martix2 = { { -1, -1, 15, 20, 25, -1 }, { 5, 10, 15, 20, 25, -1 } };
	/**
	 * The skill cursor starts at column 1, row 0.
	 */
	int skillselect_x = 1;
	int skillselect_y = 0;
	public boolean showQuestDetail = false;
	public int selectQuestNew = 0;
	public int missionSelectTem = 0;
	public int canRcvMissionSelectTem = 0;
	public int quest_offsety1 = 0;
	public int quest_offsety2 = 0;
	int QuestHeight = 54;
	private int equip_npc_label = 0;

	/**
	 * Most instance fields are initialised here rather than at their declaration. The listeners
	 * created here call methods and touch fields on this object, and they run only after
	 * construction.
	 */
	public Menu(GameManager father) {
		daoju_label = 0;
		shejiaoLabelListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				switch (selectIndex) {
				case 0:
					m_nTempSelect = (byte) selectIndex;
					menuTempState = 0;
					menuTempState2 = 0;
					// All three social tabs simulate the same key code after resetting both temp
					// states. This keeps tab switching consistent with pressing that key.
					GameManager.key_simulate_g_press(1048576);
					System.out.println("--------------选择好友标签");
					break;
				case 1:
					m_nTempSelect = (byte) selectIndex;
					menuTempState = 0;
					menuTempState2 = 0;
					GameManager.key_simulate_g_press(1048576);
					// Unlike the other listeners, this guide check does not test showGuide. It
					// advances whenever the guide type is 20.
					if (GameManager.missionYinDao.type == 20) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
						} else {
							System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type
									+ "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
							GameManager.showGuide = false;
							GameManager.sendMsgforGuide();
						}
					}
					break;
				case 2:
					m_nTempSelect = (byte) selectIndex;
					menuTempState = 0;
					menuTempState2 = 0;
					GameManager.key_simulate_g_press(1048576);
					if (GameManager.missionYinDao.type == 20) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
						} else {
							System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type
									+ "main.missionYinDao.index" + GameManager.missionYinDao.guideIndex);
							GameManager.showGuide = false;
							GameManager.sendMsgforGuide();
						}
					}
					System.out.println("--------------选择周围标签");
					break;
				default:
					break;
				}
			}

		};
		team_index = 0;
		selectTeamRole_Index = -1;
		drawString = "请输入队伍名字:";
		yaoqianshu_tick = 0;
		rmbMenuButton = new SubMenuButton();
		rmbShopNameStrings = new String[] { "推荐", "特价", "时装", "材料", "礼券", "充值" };
		martix_Rmb = new byte[] { 0, 1, 2, 3, 5, 4 };
		listener_rmb = new subMenuButtonListener() {

			@Override
			public void OnSelect(int selectIndex) {
				m_nTempSelect = (byte) selectIndex;
				menuTempState2 = 1;
				tempItemFrame[0].reset();
				// Subtraction binds tighter than the shift, so this is (SCREEN_HEIGHT - 390) / 2.
				// For example, a height of 480 gives 45. A screen shorter than 390 gives a
				// negative offset.
				rmblistOffsety = Consts.SCREEN_HEIGHT - 390 >> 1;
				// Tab 5 is the last of the six labels. Tabs 0 to 4 look up rmbShopId by index, so
				// rmbShopId must hold at least five entries before any tab is picked; until it is
				// set it is null.
				if (m_nTempSelect != 5) {
					bChongZi = false;
					menuTempState = 0;
					ByteBuffer msg = GameManager.createMessage(27);
					msg.writeByte(rmbShopId[m_nTempSelect]);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				} else {
					bChongZi = true;
					// The selection is reset to 0 only after the branch has been taken, so the
					// top-up view starts on its first entry.
					m_nTempSelect = 0;
					m_nTempSelect3 = -1;
					menuTempState = 1;
					rmbbuySelect = 0;
					ByteBuffer msg = GameManager.createMessage(164);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					// The second argument is passed to the auto-flip text layout. The same value
					// is used in both top-up paths below.
					initStringRowsAutoFlip("\u6b22\u8fce\u4f7f\u7528\u6e38\u620f\u5145\u503c\u529f\u80fd\uff0c\u5145\u503c\u5151\u6362\u6bd4\u4f8b\uff1a1\u4eba\u6c11\u5e01\u53ef\u5151\u636210\u94bb\u77f3\u3002\u6709\u4efb\u4f55\u95ee\u9898\u53ef\u4ee5\u54a8\u8be2\u6e38\u620f\u5ba2\u670d\uff0c\u7535\u8bdd:000-00000000 \u6216EMAIL:service@support.example",
							224);
				}
			}

		};
		rmbbuy = null;
		rmbbuySelect = 0;
		offsetx_cz = 0;
		rmblLabelListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				temp_cdl_x = -1;
				System.out.println("ssssssssssssssssssssssssssd");
				m_nTempSelect = (byte) selectIndex;
				menuTempState2 = 1;
				tempItemFrame[0].reset();
				rmblistOffsety = 92;
				selectVip = 0;
				selectforrmb = -1;
				rmbSelectbag = null;
				// Index mapping: 1 sends request 202, indices 0 and 2 to 4 open the shop by
				// rmbShopId, 5 sends request 203, and any higher index opens top-up. The order of
				// the tests matters, because 1 is also below 5.
				if (m_nTempSelect == 1) {
					ByteBuffer msg = GameManager.createMessage(202);
					msg.writeByte(4);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					rmbbuySelect = 0;
				} else if (m_nTempSelect < 5) {
					bChongZi = false;
					menuTempState = 0;
					ByteBuffer msg = GameManager.createMessage(27);
					msg.writeByte(rmbShopId[m_nTempSelect]);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					rmbbuySelect = 0;
				} else if (m_nTempSelect == 5) {
					ByteBuffer msg = GameManager.createMessage(203);
					GameManager.client.sendIndexAdd(msg);
					msg.writeByte(0);
					GameManager.showWaitDialog();
					rmbbuySelect = 0;
				} else {
					bChongZi = true;
					// Same top-up reset as in listener_rmb; keep the two paths in step.
					m_nTempSelect = 0;
					m_nTempSelect3 = -1;
					menuTempState = 1;
					rmbbuySelect = 0;
					ByteBuffer msg = GameManager.createMessage(164);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					initStringRowsAutoFlip("\u6b22\u8fce\u4f7f\u7528\u6e38\u620f\u5145\u503c\u529f\u80fd\uff0c\u5145\u503c\u5151\u6362\u6bd4\u4f8b\uff1a1\u4eba\u6c11\u5e01\u53ef\u5151\u636210\u94bb\u77f3\u3002\u6709\u4efb\u4f55\u95ee\u9898\u53ef\u4ee5\u54a8\u8be2\u6e38\u620f\u5ba2\u670d\uff0c\u7535\u8bdd:000-00000000 \u6216EMAIL:service@support.example",
							224);
				}
			}

		};
		ofvipy = 0;
		selectVip = 0;
		chargeMoneyVipLv = 0;
		chargeMoney = 0;
		chargeMoneyLvUp = 0;
		tqofy = 0;
		// One row per level; rows differ in length. The last two rows hold a single entry, so code
		// must not assume a fixed row size.
		tqInfo = new String[][] { { "\u589e\u52a0\u52302\u4e2a\u6280\u80fd\u8bad\u7ec3\u4f4d",
				"\u626b\u8361\u65e0\u9700\u7b49\u5f85\u65f6\u95f4",
				"\u589e\u52a0\u52302\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523012\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523012\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad82%",
				"\u5f00\u542f\u5723\u7075\u4e00\u952e\u63a2\u7d22", "\u5f00\u542f\u5723\u7075\u4e00\u952e\u5408\u6210",
				"\u5f00\u542f\u5723\u7075\u4e00\u952e\u83b7\u53d6", "\u5f00\u542f\u5723\u7075\u94bb\u77f3\u63a2\u7d22",
				"\u89d2\u8272VIP\u6807\u5fd7",
				"\u589e\u52a0\u52307\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u83b7\u5f97VIP\u7ffb\u724c\u6743\u9650",
				"\u589e\u52a0\u52306\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u5230\u523014\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52304\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523014\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad84%",
				"\u589e\u52a0\u52308\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u52307\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523016\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52306\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523016\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad86%",
				"\u589e\u52a0\u52309\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u52308\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523018\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52308\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523018\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad88%",
				"\u589e\u52a0\u523010\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u52309\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523020\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523010\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523020\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad810%",
				"\u589e\u52a0\u523011\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523010\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523022\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523012\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523022\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad812%",
				"\u589e\u52a0\u523012\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u52303\u4e2a\u6280\u80fd\u8bad\u7ec3\u4f4d",
				"\u589e\u52a0\u523011\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523024\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523014\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523024\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad814%",
				"\u589e\u52a0\u523013\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523012\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523026\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523016\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523026\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad816%",
				"\u589e\u52a0\u523014\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523013\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52304\u4e2a\u6280\u80fd\u8bad\u7ec3\u4f4d" },
				{ "\u589e\u52a0\u523028\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523018\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523028\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad818%",
				"\u589e\u52a0\u523015\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523014\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523030\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523020\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523030\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad820%",
				"\u589e\u52a0\u523016\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523015\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52305\u4e2a\u6280\u80fd\u8bad\u7ec3\u4f4d" },
				{ "\u589e\u52a0\u523032\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523022\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523032\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad822%",
				"\u589e\u52a0\u523017\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523016\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523034\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523024\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523034\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad824%",
				"\u589e\u52a0\u523018\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523017\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570" },
				{ "\u589e\u52a0\u523036\u6b21\u6392\u4f4d\u8d5b\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u523026\u6b21\u4f53\u529b\u8d2d\u4e70\u6b21\u6570\u4e0a\u9650",
				"\u589e\u52a0\u523036\u6b21\u60ac\u8d4f\u4efb\u52a1\u63a5\u53d6",
				"\u6bcf\u6b21\u901a\u5173\u7ecf\u9a8c\u94f6\u5e01\u52a0\u6210\u63d0\u9ad826%",
				"\u589e\u52a0\u523019\u6b21\u6210\u957f\u5956\u52b1\u63d0\u53d6\u4e0a\u9650",
				"\u589e\u52a0\u523018\u6b21\u738b\u8005\u4e4b\u8def\u6311\u6218\u6b21\u6570",
				"\u589e\u52a0\u52306\u4e2a\u6280\u80fd\u8bad\u7ec3\u4f4d" }, { "\u6682\u672a\u5f00\u653e" },
				{ "\u6682\u672a\u5f00\u653e" } };
		xiaofei = "";
		rmblistOffsety = 0;
		rmbtx = 0;
		rmbty = 0;
		rmblistStarty = 0;
		rmbSelectbag = null;
		atuoStringoffsetx = 0;
		selectforAuction = 0;
		hour_1 = "";
		min_1 = "";
		hour_2 = "";
		min_2 = "";
		selectforrmb = -1;
		selectChatWordsIdx = 0;
		isSelectWord = false;
		selectWordTick = 0;
		startDrawIndex = 0;
		sendWordChatTypeSwitch = 0;
		// Six entries, while chatMartixStrings has five names. Do not index both arrays with the
		// same upper bound.
		martixChatroom = new byte[] { 9, 4, 1, 3, 0, 2 };
		chatMartixStrings = new String[] { "本地", "公会", "组队", "世界", "私人" };
		bChange = false;
		inputchat = -1;
		chatcolor = 0;
		tmpCopyList = 0;
		tmpCopyListPoint = 0;
		copyMapNames = 0;
		fuBenNanDuX = 0;
		copymaptmpX = 0;
		copymaptmpY = 0;
		xzTime = 0;
		gjTime = 0;
		isTempCopyMap = false;
		isSaoDang = false;
		cancelSaoDangButton = false;
		isSTongGuan = false;
		copyTime = 0;
		copyStartTime = 0L;
		copyString = "";
		directEnterFuben = false;
		des_mission = null;
		free_time = 1;
		yinbi_time = 1;
		vip_time = 1;
		bshowxiangzi = 0;
		inputbus = -1;
		bagPage_business = 0;
		bagNextPage_business = 0;
		movedX_business = 0;
		bagoffsetx_business = 0;
		maxPage_business = 0;
		bagPage_death = 0;
		bagNextPage_death = 0;
		movedX_death = 0;
		bagoffsetx_death = 0;
		maxPage_death = 0;
		selectItemIndex1 = -1;
		selectItemIndex2 = -1;
		qianghua_money = 0;
		// Each forging tab restores its own remembered index (selectQH, selectSJ, selectHC,
		// selectXQ) into selectNumFenLei, and clears the detail views before they are redrawn.
		tjListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				switch (selectIndex) {
				case 0:
					changeInGameMenuState(34);
					selectNumFenLei = selectQH;
					showEquipDetail = false;
					showIntensifyMainEquip = false;
					showFuZhuUpdateEquip = false;
					break;
				case 1:
					changeInGameMenuState(63);
					selectNumFenLei = selectSJ;
					showEquipDetail = false;
					showIntensifyMainEquip = false;
					showFuZhuUpdateEquip = false;
					tj_item_index = 1;
					break;
				case 2:
					changeInGameMenuState(59);
					selectNumFenLei = selectHC;
					showEquipDetail = false;
					showIntensifyMainEquip = false;
					showFuZhuUpdateEquip = false;
					break;
				case 3:
					// The inlay tab also clears the stone selection with -1 and the left bag, so
					// no choice from an earlier visit carries over.
					changeInGameMenuState(36);
					selectNumFenLei = selectXQ;
					showEquipDetail = false;
					showXQMainEquip = false;
					showXQStoneIndex = -1;
					showXQStoneOldIndex = -1;
					select_leftbag = null;
					xq_item_index = 1;
					enterFromTitleMenu = false;
					break;
				default:
					break;
				}
			}

		};
		tj_item_index = 1;
		showIntensifyMainEquip = false;
		showIntensifyStone = false;
		showXQMainEquip = false;
		showXQStoneIndex = -1;
		showXQStoneOldIndex = -1;
		enterFromTitleMenu = false;
		enterSelectBagFromTitleMenu = null;
		showStoneDetail = false;
		xiangqian_type = -1;
		select_leftbag = null;
		xq_item_index = 1;
		Inlaybags = new Bag[2];
		needMoney_Eat = 0;
		showMainWeapon = false;
		playEatAnimal = 0;
		shengji_helpString = "\u9009\u4e2d\u88c5\u5907\uff0c\u70b9\u51fb\u51b6\u70bc\u83b7\u5f97\u7ecf\u9a8c\u3002\u7ecf\u9a8c\u6ee1\u540e\uff0c\u70b9\u51fb\u5347\u7ea7\uff0c\u6b66\u5668\u7b49\u7ea7\u5c31\u4f1a\u63d0\u5347\u3002\u6b66\u5668\u7b49\u7ea7\u6bcf\u63d0\u53475\u7ea7\uff0c\u5916\u89c2\u5c31\u4f1a\u4ea7\u751f\u53d8\u5316\u3002";
		sclb_tick = 10;
		yzqg_tick = 10;
		yzqgSelect = -1;
		fanhuiPercent = 0;
		eachDayGot = 0;
		jj_listener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				switch (selectIndex) {
				case 0:
					System.out.println("3333");
					jj_label.setIndex(0);
					break;
				case 1: {
					jj_label.setIndex(1);
					ByteBuffer msg = GameManager.createMessage(209);
					msg.writeByte(7);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("ttttt");
					break;
				}
				default:
					break;
				}
			}

		};
		shengshiName = new String[] { "火", "风", "土", "水", "暗", "光", "月", "日" };
		openTip = new String[] { "5级开放", "10级开放", "15级开放", "20级开放", "25级开放", "30级开放", "35级开放",
				"40级开放" };
		shengshi_slect = -1;
		shengshi_shuxing_index = -1;
		str_ss = "\u6bcf5\u7ea7\u5f00\u653e\uff0c\u6bcf\u4e2a\u5723\u77f3\u521d\u59cb\u53ea\u6709\u4e00\u4e2a\u5c5e\u6027\u4f4d\uff0c\u5176\u4ed6\u5c5e\u6027\u9700\u8981\u901a\u8fc7\u94bb\u77f3\u6fc0\u6d3b\u3002\u5c5e\u6027\u53ef\u4ee5\u901a\u8fc7\u5723\u7b26\u548c\u94bb\u77f3\u6765\u6d17\u7ec3\uff0c\u6bcf\u6b21\u6d17\u7ec3\u7684\u5c5e\u6027\u503c\u4f1a\u968f\u673a\u53d8\u5316\u3002\u5c5e\u6027\u989c\u8272\u54c1\u8d28\u7eff\uff0c\u84dd\uff0c\u7d2b\uff0c\u6a59\uff0c\u7ea2";
		IAMSUPERMAN = false;
		fb_goString = "离开副本将无法获得任何奖励";
		volumex = 0;
		sys_index_shuoming = 0;
		sys_des = new String[] { "\u73a9\u5bb6\u6570\u91cf\u8d8a\u5c11\u6e38\u620f\u8d8a\u6d41\u7545",
				"\u8c03\u8282\u73a9\u5bb6\u540d\u5b57\u662f\u5426\u663e\u793a",
				"\u8c03\u8282\u80cc\u666f\u97f3\u4e50\u662f\u5426\u5f00\u542f",
				"\u8c03\u8282\u6e38\u620f\u97f3\u6548\u662f\u5426\u5f00\u542f",
				"\u9ad8\u6e05\u53ef\u4f7f\u753b\u9762\u6548\u679c\u5f97\u5230\u6700\u4f73",
				"\u666e\u901a\u964d\u4f4e\u753b\u9762\u6548\u679c\u964d\u4f4e\u95ea\u9000\u6982\u7387",
				"\u9ad8\u901f\u53ef\u4f7f\u6e38\u620f\u8fd0\u884c\u901f\u5ea6\u6d41\u7545",
				"\u4f4e\u901f\u53ef\u964d\u4f4e\u95ea\u9000\u6982\u7387" };
		sys_word = new String[] { "游戏帮助", "回到城镇", "脱离卡死", "退出游戏" };
		oldchange = 0;
		sys_help = "帮助内容";
		pk_ofx = 0;
		pk_tick = 0;
		createfamily_index = 0;
		createfamilyflag_index = 0;
		createfamilyboard = 0;
		createfamilyboardflag_index = 0;
		input_familyNameIndex = 0;
		input_familyGongGaoIndex = 0;
		bSplitGongGao = false;
		familyLabelListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				ByteBuffer msg;
				switch (selectIndex) {
				case 0:
					// familyId 0 means the player has no family. Only then is request 151 sent;
					// otherwise a tip is shown.
					if (familyId == 0) {
						common_ListFrame.reset();
						msg = GameManager.createMessage(151);
						msg.writeByte(0);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						break;
					}
					GameManager.initViewInfoTip("您已经有公会!");
					break;
				// Labels 1 and 2 send the same request 108.
				case 1:
					System.out.println("44");
					common_ListFrame.reset();
					msg = GameManager.createMessage(108);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					break;
				case 2:
					System.out.println("3333");
					common_ListFrame.reset();
					msg = GameManager.createMessage(108);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					break;
				case 3: {
					ByteBuffer msg1 = GameManager.createMessage(192);
					msg1.writeByte(1);
					GameManager.client.sendIndexAdd(msg1);
					GameManager.showWaitDialog();
					// Start and current offset are set together, so the list opens at its top.
					rmblistStarty = 104;
					rmblistOffsety = 104;
					selectforrmb = 0;
					break;
				}
				case 4: {
					ByteBuffer msg3 = GameManager.createMessage(192);
					msg3.writeByte(5);
					GameManager.client.sendIndexAdd(msg3);
					GameManager.showWaitDialog();
					rmblistStarty = 78;
					rmblistOffsety = 78;
					selectforrmb = 0;
					break;
				}
				case 5: {
					// Label 5 resets the bag info first and sets only the current offset, not
					// rmblistStarty.
					resetBagInfo();
					ByteBuffer msg2 = GameManager.createMessage(192);
					msg2.writeByte(3);
					GameManager.client.sendIndexAdd(msg2);
					GameManager.showWaitDialog();
					rmblistOffsety = 78;
					break;
				}
				case 6: {
					common_ListFrame.reset();
					msg = GameManager.createMessage(210);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					break;
				}
				default:
					break;
				}
			}

		};
		rankLabelListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				System.out.println("selectIndex =" + selectIndex);
				ByteBuffer msg = GameManager.createMessage(151);
				// rankTypeListId is indexed by the label index, so it must have an entry for every
				// rank label.
				msg.writeByte(GameManager.rankTypeListId[selectIndex]);
				System.out.println("GameManager.rankTypeListId[selectIndex] ="
						+ (int) GameManager.rankTypeListId[selectIndex]);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				GameManager.rankTypeListSelect = selectIndex;
				// After a rank is chosen the right panel is shown and the left one hidden. These
				// two flags are always set as a pair.
				SHEJIAO_PAIHANG_RIGHT = true;
				SHEJIAO_PAIHANG_LEFT = false;
				System.out.println("请求具体的排行榜");
			}

		};
		jiangliLabelListener = new LabelListener() {

			@Override
			public void OnSelect(int selectIndex) {
				switch (selectIndex) {
				case 0: {
					System.out.println("77777777777777777777777777777777777777777777777777777");
					common_ListFrame.reset();
					slect_wupin_index = -1;
					slect_wupin_suoyin = -1;
					ByteBuffer msg = GameManager.createMessage(202);
					msg.writeByte(2);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					// The reward guide advances only while a further step exists. Unlike the other
					// listeners, on the last step it only logs and leaves the guide open.
					if (GameManager.showGuide && GameManager.missionYinDao.type == 16) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
							System.out.println("奖励引导 ====================================="
									+ GameManager.missionYinDao.guideIndex);
						} else {
							System.out.println("xxxx");
						}
					}
					break;
				}
				case 1: {
					common_ListFrame.reset();
					slect_wupin_index = -1;
					slect_wupin_suoyin = -1;
					ByteBuffer msg1 = GameManager.createMessage(202);
					msg1.writeByte(0);
					GameManager.client.sendIndexAdd(msg1);
					GameManager.showWaitDialog();
					if (GameManager.showGuide && GameManager.missionYinDao.type == 16) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
							System.out.println("奖励引导 =" + GameManager.missionYinDao.guideIndex);
						} else {
							System.out.println("xxxx");
						}
					}
					break;
				}
				case 2: {
					common_ListFrame.reset();
					slect_wupin_index = -1;
					slect_wupin_suoyin = -1;
					ByteBuffer msg3 = GameManager.createMessage(202);
					msg3.writeByte(6);
					GameManager.client.sendIndexAdd(msg3);
					GameManager.showWaitDialog();
					if (GameManager.showGuide && GameManager.missionYinDao.type == 16) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
							System.out.println("奖励引导 =" + GameManager.missionYinDao.guideIndex);
						} else {
							System.out.println("xxxx");
						}
					}
					break;
				}
				case 3: {
					// Label 3 resets the activation-code index, but unlike labels 0 to 2 it leaves
					// slect_wupin_suoyin as it is.
					jl_jihuoma_index = 0;
					common_ListFrame.reset();
					slect_wupin_index = -1;
					ByteBuffer msg4 = GameManager.createMessage(202);
					msg4.writeByte(8);
					GameManager.client.sendIndexAdd(msg4);
					GameManager.showWaitDialog();
					if (GameManager.showGuide && GameManager.missionYinDao.type == 16) {
						if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
							GameManager.missionYinDao.guideIndex++;
							System.out.println("奖励引导 =" + GameManager.missionYinDao.guideIndex);
						} else {
							System.out.println("xxxx");
						}
					}
					break;
				}
				default:
					break;
				}
			}

		};
		jl_jihuoma_index = 0;
		jl_jihuoma_str = "";
		shenmishop_index = -1;
		showFuZhuUpdateEquip = false;
		playUpdateAnimal = 0;
		updateEquipPrice = 0;
		wuqijie = 0;
		xxOrfr = -1;
		freq = 0;

		// main and thisobj must be assigned before the frames below, because each UiBasicFrame
		// receives thisobj.
		main = father;
		thisobj = this;
		// The pixel quality setting is applied before any image in this constructor is loaded, so
		// every image below is loaded with it in effect.
		L9Consts.setPixelQualitySetLow(true);
		common_ListFrame = new UiBasicFrame(thisobj);
		npc_ListFrame = new UiBasicFrame(thisobj);
		insert_ListFrame = new UiBasicFrame(thisobj);
		stone_ListFrame = new UiBasicFrame(thisobj);
		// One frame per tempTJFrame slot; the loop follows the array length of 3.
		for (int i = 0; i < tempTJFrame.length; i++) {
			tempTJFrame[i] = new UiBasicFrame(thisobj);
		}
		chatForm = new ChatForm("输入发言内容", father);
		// initMenu runs after the frames and chatForm exist, so it can use them.
		initMenu((byte) 0);

		// Every image load below sits in one try block whose catch is empty. The first failing
		// load stops all later loads without any message, and every slot after it stays null or
		// keeps its old value. Anything that draws these images must cope with a null.
		try {
			//手
			if (menuImg[1] == null) {
				menuImg[1] = L9System
						.getImage("hand"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			if (menuImg[6] == null) {
				menuImg[6] = L9System
						.getImage("menu_r_2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[7] == null) {
				menuImg[7] = L9System
						.getImage("menu_r_3"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[8] == null) {
				menuImg[8] = L9System.getImage(
						"menu_r_4"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[9] == null) {
				menuImg[9] = L9System
						.getImage("menu_r_5"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[14] == null) {
				menuImg[14] = L9System.getImage(
						"menu_r_10"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[36] == null) {
				menuImg[36] = L9System
						.getImage("menu_money"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[37] == null) {
				menuImg[37] = L9System
						.getImage("menubutton"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[54] == null) {
				menuImg[54] = L9System
						.getImage("menu_frame"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			//叉
			if (menuImg[57] == null) {
				menuImg[57] = L9System
						.getImage("menu_cancel"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			//3
			if (menuImg[58] == null) {
				menuImg[58] = L9System
						.getImage("num3"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			//（+）
			if (menuImg[59] == null) {
				menuImg[59] = L9System
						.getImage("menu_jia_1"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			//边框
			if (menuImg[61] == null) {
				menuImg[61] = L9System
						.getImage("menu_cell"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[67] == null) {
				menuImg[67] = L9System.getImage("menu_chat_type"
						+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[68] == null) {
				menuImg[68] = L9System.getImage("menu_command"
						+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[69] == null) {
				menuImg[69] = L9System.getImage("menu_chat_title_select"
						+ Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[55] == null) {
				menuImg[55] = L9System
						.getImage("menu_bar"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			//世界地图
			if (menuImg[39] == null) {
				// The whole world-map group depends on slot 39 alone. Slots 40 to 42 and 50 to 53
				// are loaded only together with 39, so code that clears one of them must also
				// clear 39, or the group is never reloaded.
				menuImg[39] = L9System.getImage(
						"worldmap_0"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[40] = L9System.getImage(
						"worldmap_1"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[41] = L9System.getImage(
						"worldmap_2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[42] = L9System.getImage(
						"worldmap_3"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				
				menuImg[50] = L9System.getImage(
						"worldmap_0_s"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[51] = L9System.getImage(
						"worldmap_1_s"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[52] = L9System.getImage(
						"worldmap_2_s"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
				menuImg[53] = L9System.getImage(
						"worldmap_3_s"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			// Unlike its neighbours, slot 43 is not guarded by a null check. It is reloaded on
			// every construction.
			menuImg[43] = L9System.getImage(
					"buffer" + Consts.IMAGE_FILE_SUFFIX,
					Consts.isResourcePacked, 0, 0, false);

			if (menuImg[72] == null) {
				menuImg[72] = L9System
						.getImage(
								"menu/magic"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[73] == null) {
				menuImg[73] = L9System.getImage(
						"menu/word2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[77] == null) {
				menuImg[77] = L9System.getImage(
						"skill_frame"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[79] == null) {
				menuImg[79] = L9System.getImage(
						"menu_jian_1"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[80] == null) {
				menuImg[80] = L9System.getImage(
						"menu/icon"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[81] == null) {
				menuImg[81] = L9System.getImage(
						"menu/cell"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[124] == null) {
				menuImg[124] = L9System
						.getImage(
								"menu/ui_kuang_05_corner"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[125] == null) {
				menuImg[125] = L9System
						.getImage(
								"menu/ui_kuang_05_side_1"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[126] == null) {
				menuImg[126] = L9System
						.getImage(
								"menu/ui_kuang_05_side_2"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[127] == null) {
				menuImg[127] = L9System.getImage(
						"menu/chengbao_time"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[128] == null) {
				menuImg[128] = L9System.getImage(
						"menu/chengbao_time2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 

			if (menuImg[86] == null) {
				menuImg[86] = L9System.getImage(
						"menu/label"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[87] == null) {
				menuImg[87] = L9System.getImage(
						"menu/frame1"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[89] == null) {
				menuImg[89] = L9System.getImage(
						"menu/bt2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[94] == null) {
				menuImg[94] = L9System.getImage(
						"menu/lock"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 

			if (menuImg[95] == null) {
				menuImg[95] = L9System.getImage(
						"menu/skill_wb"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[96] == null) {
				menuImg[96] = L9System
						.getImage(
								"menu/menu_rmb_shop_item_frame"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[98] == null) {
				menuImg[98] = L9System.getImage(
						"menu/dise"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[99] == null) {
				menuImg[99] = L9System.getImage(
						"menu/xibian"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}

			if (menuImg[103] == null) {
				menuImg[103] = L9System.getImage(
						"menu/num_3"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			// Loaded once; later constructions keep the existing image.
			if (menuImg[104] == null)
			{
				menuImg[104] = L9System
				.getImage(
						"menu/xzskill_image_1"
								+ Consts.IMAGE_FILE_SUFFIX,
						Consts.isResourcePacked, 0, 0, false);
			}
			

			if (menuImg[106] == null)
			{
				menuImg[106] = L9System
				.getImage(
						"menu/skilllevel"
								+ Consts.IMAGE_FILE_SUFFIX,
						Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[109] == null) {
				menuImg[109] = L9System
						.getImage(
								"menu/chatbutton"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[113] == null) {
				menuImg[113] = L9System
						.getImage(
								"menu/delbutton"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[116] == null) {
				menuImg[116] = L9System
						.getImage(
								"menu/beibaobiaotidi"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[117] == null) {
				menuImg[117] = L9System
						.getImage(
								"menu/beibaobiaotilangg"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			if (menuImg[118] == null) {
				menuImg[118] = L9System
						.getImage(
								"menu/jinbidi"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			// Loaded without a null check, so these static images are reloaded each time a Menu is
			// constructed.
			jimaibg = L9System
					.getImage(
							"menu/pmh_paijiadi"
									+ Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
			vipNum = L9System
					.getImage(
							"num_vip"
									+ Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
			
			shuchuanniu = L9System
					.getImage(
							"menu/scb_an"
									+ Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
			
			wanziImage = L9System
					.getImage(
							"menu/zi_wan"
									+ Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
			
			coinbgImage = L9System.getImage("menu/status_zuan"
							+ Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
			
			holeImage = L9System.getImage("menu/zbkong"
					+ Consts.IMAGE_FILE_SUFFIX,
					Consts.isResourcePacked, 0, 0, false);
			selectImage = L9System.getImage("menu/sd_xuankuang"
					+ Consts.IMAGE_FILE_SUFFIX,
					Consts.isResourcePacked, 0, 0, false);
			
		    if (menuImg[129] == null) {
				menuImg[129] = L9System.getImage(
						"menu/shejiao_search"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[132] == null) {
				menuImg[132] = L9System
						.getImage("menu/item_cell_bg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[133] == null) {
				menuImg[133] = L9System
						.getImage("menu/renwu_frame"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[134] == null) {
				menuImg[134] = L9System
						.getImage(
								"menu/renwu_meiri_finish"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[135] == null) {
				menuImg[135] = L9System
						.getImage(
								"menu/renwu_meiri_jiange"
										+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[136] == null) {
				menuImg[136] = L9System
						.getImage("menu/fuyuan_bg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[139] == null) {
				menuImg[139] = L9System
						.getImage("menu/shezhi_jian"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[140] == null) {
				menuImg[140] = L9System
						.getImage("menu/shezhi_jia"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[141] == null) {
				menuImg[141] = L9System
						.getImage("menu/shezhi_shurudi"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[142] == null) {
				menuImg[142] = L9System
						.getImage("menu/shezhi_quan"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			if (menuImg[150] == null) {
				menuImg[150] = L9System
						.getImage("menu/copymapbg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[151] == null) {
				menuImg[151] = L9System
						.getImage("menu/gaoguan5"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[145] == null) {
				menuImg[145] = L9System
						.getImage("menu/yaoqianshu_word"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			if (menuImg[144] == null) {
				menuImg[144] = L9System
						.getImage("menu/yaoqianshu_gaoguang"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[146] == null) {
				menuImg[146] = L9System
						.getImage("menu/shejiao/shejiao_word"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[147] == null) {
				menuImg[147] = L9System
						.getImage("menu/shejiao/shejiao_haoyou_bg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[148] == null) {
				menuImg[148] = L9System
						.getImage("menu/shejiao/shejiao_hy_gaoguang"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[149] == null) {
				menuImg[149] = L9System
						.getImage("menu/shejiao/shejiao_di"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[180] == null) {
				menuImg[180] = L9System
						.getImage("menu/menu_rank"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[187] == null) {
				menuImg[187] = L9System
						.getImage("menu/renwu_btdig"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[190] == null) {
				menuImg[190] = L9System
						.getImage("menu/skill_title_split"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[192] == null) {
				menuImg[192] = L9System
						.getImage("menu/skill_right_bg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[193] == null) {
				menuImg[193] = L9System
						.getImage("menu/menu_bottom_word"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[194] == null) {
				menuImg[194] = L9System
						.getImage("menu/line"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[195] == null) {
				menuImg[195] = L9System
						.getImage("menu/buffbg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[196] == null) {
				menuImg[196] = L9System
						.getImage("menu/jiao1"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[197] == null) {
				menuImg[197] = L9System
						.getImage("fuben_split"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[198] == null) {
				menuImg[198] = L9System
						.getImage("fubentubiao"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[199] == null) {
				menuImg[199] = L9System
						.getImage("fubentubiao2"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[200] == null) {
				menuImg[200] = L9System
						.getImage("fuben_gaoguang"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[201] == null) {
				menuImg[201] = L9System
						.getImage("npc_di"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[202] == null) {
				menuImg[202] = L9System
						.getImage("menu/chatselect"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[203] == null) {
				menuImg[203] = L9System
						.getImage("menu/inputbg"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[204] == null) {
				menuImg[204] = L9System
						.getImage("uc_center"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}  
			if (menuImg[210] == null) {
				menuImg[210] = L9System
						.getImage("menu/menu_mainbottom"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[211] == null) {
				menuImg[211] = L9System
						.getImage("menu/menu_bottomzhushou"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			if (menuImg[212] == null) {
				menuImg[212] = L9System
						.getImage("menu/xingshan44"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			// Myframe is built from menuImg[211], so that slot has to be loaded above this point.
			// If the load of 211 failed, control has already jumped to the catch and this line
			// never runs.
			if (myframe == null) {
				myframe = new Myframe(menuImg[211], 3);
			}
			// Same ordering rule as myframe: menuImg[212] must already be loaded. The frame is
			// created only once, because later constructions find it non-null.
			if (shanguangframe == null) {
				shanguangframe = new Myframe(menuImg[212], 4);
			}

			if (allMenuBgImage == null) {
				allMenuBgImage = L9System
						.getImage("menu/newui/shuiyin"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			}
			
			if (menuImg[213] == null) {
				menuImg[213] = L9System
						.getImage("menu/npctalk/npc_jianshi"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[214] == null) {
				menuImg[214] = L9System
						.getImage("menu/npctalk/npc_fashi"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			if (menuImg[215] == null) {
				menuImg[215] = L9System
						.getImage("menu/npctalk/npc_qiangshou"
								+ Consts.IMAGE_FILE_SUFFIX,
								Consts.isResourcePacked, 0, 0, false);
			} 
			// Loaded once and kept across Menu constructions.
			if(menuImg[221] == null){
				menuImg[221] = L9System
				.getImage("menu/yd_kuang1"
						+ Consts.IMAGE_FILE_SUFFIX,
						Consts.isResourcePacked, 0, 0, false);
			} 
			if(menuImg[222] == null){
				menuImg[222] = L9System
				.getImage("menu/yd_kuang2"
						+ Consts.IMAGE_FILE_SUFFIX,
						Consts.isResourcePacked, 0, 0, false);
			} 
			// Each mImage pairs a PNG sheet with the JSON file of the same base name. Renaming one
			// file without the other breaks the pair. These sixteen are reloaded on every
			// construction.
			menu512Image = new mImage(Image.createImage("menu/newui/512_1.png"), "/menu/newui/512_1.json");
			menu512_2Image = new mImage(Image.createImage("menu/newui/512_2.png"), "/menu/newui/512_2.json");
			menu512_3Image = new mImage(Image.createImage("menu/newui/512_3.png"), "/menu/newui/512_3.json");
			menu512_4Image = new mImage(Image.createImage("menu/newui/512_4.png"), "/menu/newui/512_4.json");
			menu512_5Image = new mImage(Image.createImage("menu/newui/512_5.png"), "/menu/newui/512_5.json");
			menu512_6Image = new mImage(Image.createImage("menu/newui/512_6.png"), "/menu/newui/512_6.json");
			menu512_7Image = new mImage(Image.createImage("menu/newui/512_7.png"), "/menu/newui/512_7.json");
			menu512_8Image = new mImage(Image.createImage("menu/newui/512_8.png"), "/menu/newui/512_8.json");
			menu512_9Image = new mImage(Image.createImage("menu/newui/512_9.png"), "/menu/newui/512_9.json");
			menu512_10Image = new mImage(Image.createImage("menu/newui/512_10.png"), "/menu/newui/512_10.json");
			menu512_11Image = new mImage(Image.createImage("menu/newui/512_11.png"), "/menu/newui/512_11.json");
			menu512_12Image = new mImage(Image.createImage("menu/newui/512_12.png"), "/menu/newui/512_12.json");
			menu512_13Image = new mImage(Image.createImage("menu/newui/512_13.png"), "/menu/newui/512_13.json");
			menu512_14Image = new mImage(Image.createImage("menu/newui/512_14.png"), "/menu/newui/512_14.json");
			menu512_15Image = new mImage(Image.createImage("menu/newui/512_15.png"), "/menu/newui/512_15.json");
			menu512_16Image = new mImage(Image.createImage("menu/newui/512_16.png"), "/menu/newui/512_16.json");
			
			shuchubgImage = L9System.getImage("menu/scb_di" + Consts.IMAGE_FILE_SUFFIX,
					Consts.isResourcePacked, 0, 0, false);
			
			// The array is replaced on every construction, and any earlier references to it are
			// dropped.
			starRunImages = new Image[2];
			starRunImages[0] = Image.createImage("menu/addui/startrun1.png");
			starRunImages[1] = Image.createImage("menu/addui/startrun2.png");

		} catch (Exception e) {
		}
	}
}
