package com.l9.game;
import com.l9.core.net.ByteBuffer;

public class Menu {

	

	/**
	 * Both listeners set this to -1 on every tab or sub-button selection, so -1 serves as the
	 * reset value.
	 */
	public static int temp_cdl_x = 0;
	public static Bag select_bag = null;
	
	/**
	 * Starts at -1. Selecting tab 0 sets it to 2.
	 */
	public static int menu_player_status_closed = -1;

	/**
	 * Selecting tab 0 loads 10 here. As a byte it can hold at most 127.
	 */
	public static byte m_nInGameMenuMainTick = 0;
	
	public static int bailianIndex = 0;
	
	public static boolean bShowShortCut =false;
	
	public static boolean showEquipDetail = false;
	/**
	 * Each element is one display line. Lines starting with "A:" or "Q:" begin a new entry, and
	 * lines without a prefix continue the entry above.
	 */
	public String[] helpContent = { 
		"A:\t圣灵几级开放",
		"Q:\t15级开",
		"A:\t武器如何升级",
		"Q:\t点击装备武器，在弹出框中选择",
		"升级则进入升级界面",
		"A:\t武器如何合成",
		"Q:\t点击装备武器，在弹出框中选择",
		"合成则进入合成界面",
		"A:\t武器合成材料",
		"Q:\t合成所需材料需要同一品质的",
		"装备",
		"A:\t装备如何镶嵌",
		"Q:\t点击装备武器，在弹出框中选择",
		"镶嵌则进入镶嵌界面",
		"A:\t宝石摘除需要什么",
		"Q:\t宝石摘除需要宝石摘除卷轴",
		"A: 百炼如何获得",
		"Q:\t百炼需要完成魔神试炼通关后有",
		"几率获得",
		"A:\t魔神如何开启",
		"Q:\t每个章节的BOSS击败则会开启",
		"A:\t副本被卡住如何解决",
		"Q:\t在系统菜单中选择脱离卡死"
	};
	
	public Myframe myframe;
	/**
	 * Fixed at ten slots, so valid indexes are 0 to 9.
	 */
	public int[] openGuideIndex = new int[10];
	
	/**
	 * Handles top tab selection. Every tab first clears temp_cdl_x and hides the shortcut bar,
	 * then branches on the tab index. Indexes above 5 only get that reset.
	 */
	public LabelListener labelListener = new LabelListener() {

		@Override
		public void OnSelect(int selectIndex) {
			System.out.println("选择了第" + selectIndex + "个标签");
			temp_cdl_x = -1;
			bShowShortCut = false;
			if (selectIndex == 0) {
				System.out.println("ppppppppppppppppp");
				GameManager.showLableBar =true;
				// Tab 0 sends message 196 with a single 0 byte and shows the wait dialog before
				// switching in-game state and rebuilding the menu. The reply is expected while the
				// dialog is up.
				ByteBuffer msg = GameManager.createMessage(196);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				GameManager.changeInGameState((byte)1);
				initMenu((byte)0);
				// Set after initMenu so the values stay at 2 and 10 even if initMenu changes them.
				menu_player_status_closed = 2;
				m_nInGameMenuMainTick = 10;

			} else if (selectIndex == 1) {
				changeInGameMenuState(80);
			} else if (selectIndex == 2) {
				changeInGameMenuState(2);
				// The guide only advances while guideIndex + 1 < MaxGuide, so guideIndex stays
				// within 0 to MaxGuide - 1. On the last step it is left unchanged and only a log
				// line is printed. For example, with MaxGuide = 4, index 2 becomes 3, and 3 stays
				// 3.
				if (GameManager.showGuide&&(GameManager.missionYinDao.type == 9||GameManager.missionYinDao.type == 8||GameManager.missionYinDao.type == 14||GameManager.missionYinDao.type == 15)) {
					if (GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide)
						GameManager.missionYinDao.guideIndex++;
					else
						System.out.println("EEERRRRRROOOO");
				}
				// For guide types 12 and 17, reaching the last step also ends the guide. showGuide
				// is cleared before sendMsgforGuide is called. A type matches at most one of these
				// two checks, so the index advances at most once per selection.
				if (GameManager.showGuide&&(GameManager.missionYinDao.type == 12||GameManager.missionYinDao.type == 17)) {
					if (GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide)
						GameManager.missionYinDao.guideIndex++;
					else {
						System.out.println("EEERRRRRROOOO");
						GameManager.showGuide = false;
						GameManager.sendMsgforGuide();
					}
					System.out.println("aaaaaaaa ="+GameManager.missionYinDao.guideIndex);
				}
			} else if (selectIndex == 3) {
				changeInGameMenuState(3);
				// Tab 3 advances the guide only for type 7, under the same bound as tab 2.
				if (GameManager.showGuide&&GameManager.missionYinDao.type == 7) {
					if (GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide)
						GameManager.missionYinDao.guideIndex++;
					else
						System.out.println("EEERRRRRROOOO");
				}
			} else if (selectIndex == 4) {
				changeInGameMenuState(70);
				// Tab 4 advances the guide only for type 11, under the same bound as tab 2.
				if (GameManager.showGuide&&GameManager.missionYinDao.type == 11) {
					if (GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide)
						GameManager.missionYinDao.guideIndex++;
					else
						System.out.println("EEERRRRRROOOO");
				}
			} else if (selectIndex == 5) {
				changeInGameMenuState(71);
			}
		}

	};
	
	int propertypointChange = 0;
	/**
	 * The two numbers are separated by "/", in the form current over maximum.
	 */
	String slString2 = "100000/10000000000";
	String slNameString = "熟练度：";
	String levelString = "一级";
	String infoString = "增加力量属性2%";
	String info1 = "饰品";
	String name = "饰品";

	int gong12SeletIndex = 0;
	/**
	 * Twelve names, so an index into this array must be 0 to 11.
	 */
	String[] gong12Name = { "第一宫( 白羊 )", "第二宫( 金牛 )", "第三宫( 双子 )",
			"第四宫( 巨蟹 )", "第五宫( 狮子 )", "第六宫( 处女 )", "第七宫( 天秤 )",
			"第八宫( 天蝎 )", "第九宫( 射手 )", "第十宫( 摩羯 )", "第十一宫( 水瓶 )",
			"第十二宫( 双鱼 )" };

	int exp_sl = 3000, maxexp_sl = 2000000;
	int openIndex_sl = 0;
	int subopenIndex_sl = 0;

	String[] slString = null;
	/**
	 * Only sub-buttons 2 and 3 send a request: message 198 or 199, each with one 0 byte, followed
	 * by the wait dialog. Every index, including ones that send nothing, then clears the selection
	 * state below.
	 */
	subMenuButtonListener subStatusButtonListener = new subMenuButtonListener() {
		@Override
		public void OnSelect(int index) {
			if (index == 2) {
				ByteBuffer msg = GameManager.createMessage(198);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}else if (index == 3) {
				// Set to 9 before message 199 goes out, so the value is already in place when the
				// reply is handled.
				bailianIndex = 9;
				ByteBuffer msg = GameManager.createMessage(199);
				msg.writeByte(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
			// Runs for every index, so the selected bag and the equipment detail view are always
			// dropped after a sub-button press.
			temp_cdl_x = -1;
			select_bag = null;
			showEquipDetail = false;
		}
	};

	SubMenuButton subMenuButton = new SubMenuButton();
	private int xidian_index = 1;
	private boolean xidianPress = false;
	public ScrollString auto_filpStr = new ScrollString();
	int qianghuajichengBagid = 0;
	
	public boolean bXiexia = false;
	int[] martix_item;

	int bagPage, bagNextPage, movedX, bagoffsetx, maxPage;

	String[] subMenuButtonString;
	
	String[] itemStrings;
	SubMenuButton itemSubMenuButton;
	subMenuButtonListener itemListener;
	
	int selectItemIndex;

	String[] friendString;

	SubMenuButton friendsSubMenuButton;
	boolean bPressedEquip;
	int ofsety, ofsety_m, minjdofy, minjd_y;
	String[][] equipInfo;
	String baoshi;
	String[] baoshishuxing;
	String[][] equipInfo_e;
	
	String baoshi_e;
	String[] baoshishuxing_e;

	
	
	public int skillIdSelect;
	LabelListener dtlLabelListener;

	byte[] hd_martix;
	byte[] hd_martix_got;
	String[] hd_martix_info;

	long xs_startTime;

	
	private int zfbMoney;
    
	
	int[][] rectBl;
	
	public final String bailian_str;
	int[] bl_tick;
	int[] bl_eff;
	int[] sl_eff;
	public String[] BL_pos;
	public int[] martix_bl;
	int bagPage_bl, bagNextPage_bl, movedX_bl, bagoffsetx_bl, maxPage_bl,selectItemIndex_bl;
	int bl_selectIndex,wz_state;
	boolean bzhanji;
	LabelListener auctionListener;
	int sl_x,sl_y,flytx,flyty;
	public boolean bIntoBaging,bAutogetSling;
	public int sl_state;
	public Bag[] bags_sl;
	
	public int holyState;
	int[] rectleft,recttopright,rectbomright;
	int bagPage_sl, bagNextPage_sl, movedX_sl, bagoffsetx_sl, maxPage_sl,
			selectItemIndex_sl;

	byte ts1, ts2;
	int ts3;
	byte ts4;
	int ts5;
	Bag tsBag;
	int bagPage_slshop, bagNextPage_slshop, movedX_slshop, bagoffsetx_slshop,
			maxPage_slshop, selectItemIndex_slshop;

	int bagPage_cg, bagNextPage_cg, movedX_cg, bagoffsetx_cg, maxPage_cg,
			selectItemIndex_cg;

	public int tmpSkillDragY, tmpSkillDragYOld, scrollRowsSelectPointOffset,
			tmpSkill, tmpSkillY;
	SubMenuButton skillButton;
	String[] skillSubName;
	long startSkillTime;
	int[][] martix;
	int[][] martix1;
	int[][] martix2;

	int skillselect_x, skillselect_y;

	public boolean showQuestDetail;
	public int selectQuestNew;
	public int missionSelectTem;
	public int canRcvMissionSelectTem;
	public int quest_offsety1, quest_offsety2;
	int QuestHeight;
	private int equip_npc_label;
	private int daoju_label;
	
	private LabelListener shejiaoLabelListener;

	public int team_index, selectTeamRole_Index;

	private String drawString;
	private int yaoqianshu_tick;

	SubMenuButton rmbMenuButton;
	String[] rmbShopNameStrings;
	byte[] martix_Rmb;
	subMenuButtonListener listener_rmb;
	String[] rmbbuy;
	int rmbbuySelect;
	int offsetx_cz;
	LabelListener rmblLabelListener;
	int ofvipy, selectVip, chargeMoneyVipLv, chargeMoney, chargeMoneyLvUp;
	int  tqofy;
	String[][] tqInfo;
	public String xiaofei;
	int rmblistOffsety, rmbtx, rmbty, rmblistStarty;
	public Bag rmbSelectbag;
	int atuoStringoffsetx;
	int selectforAuction;
	String hour_1, min_1, hour_2, min_2;

	public int selectforrmb;
	
	public int selectChatWordsIdx;
	public boolean isSelectWord;
	public byte selectWordTick;
	public int startDrawIndex;
	public byte sendWordChatTypeSwitch;
	public byte[] martixChatroom;
	String[] chatMartixStrings;

	boolean bChange;
	int inputchat;
	int chatcolor;

	public int tmpCopyList, tmpCopyListPoint, copyMapNames, fuBenNanDuX,
			copymaptmpX, copymaptmpY;

	public int xzTime;
	int gjTime;
	public boolean isTempCopyMap;

	public boolean isSaoDang;
	public boolean cancelSaoDangButton;
	public boolean isSTongGuan;

	int copyTime;
	long copyStartTime;
	String copyString;

	public boolean directEnterFuben;
	
	public String des_mission[];

	public int free_time;
	public int yinbi_time;
	public int vip_time;
	private int bshowxiangzi;



	int inputbus;
	int bagPage_business, bagNextPage_business, movedX_business,
			bagoffsetx_business, maxPage_business;
	int bagPage_death, bagNextPage_death, movedX_death, bagoffsetx_death,
			maxPage_death;
	int selectItemIndex1, selectItemIndex2;

	public int qianghua_money;

	private LabelListener tjListener;
	public int tj_item_index;

	public boolean showIntensifyMainEquip;
	public boolean showIntensifyStone;
	public boolean showXQMainEquip;
	public int showXQStoneIndex;
	public int showXQStoneOldIndex;
	public boolean enterFromTitleMenu;
	public Bag enterSelectBagFromTitleMenu;

	public boolean showStoneDetail;
	public int xiangqian_type;

	public Bag select_leftbag;
	protected int xq_item_index;
	Bag[] Inlaybags;
	
	public int needMoney_Eat;
	public boolean showMainWeapon;
	public byte playEatAnimal;
	public final String shengji_helpString;
	public byte fanhuiPercent;
	public short eachDayGot;
	int oldchange;
	private int sclb_tick;
	private int yzqg_tick;
	public byte yzqgSelect;

	private LabelListener jj_listener;
	private final String[] shengshiName;
	private final String[] openTip;
	public int shengshi_slect,shengshi_shuxing_index;
	private final String str_ss;	
	public boolean IAMSUPERMAN;
	

	String fb_goString;
	private int volumex;
	public int sys_index_shuoming;

	private String []	sys_des;
	private final String[] sys_word;
	private final String sys_help;

	int pk_ofx;
	int pk_tick;

	public int createfamily_index, createfamilyflag_index, createfamilyboard,
			createfamilyboardflag_index, input_familyNameIndex,
			input_familyGongGaoIndex;
	private boolean bSplitGongGao;
	private LabelListener familyLabelListener;
	private LabelListener rankLabelListener;
	private LabelListener jiangliLabelListener;
	public int jl_jihuoma_index;
	public String jl_jihuoma_str;

	private int shenmishop_index = 0;
	
	public boolean showFuZhuUpdateEquip;
	public byte playUpdateAnimal;
	public int updateEquipPrice;
	public byte wuqijie;
	int xxOrfr;
	
	private int freq;
	public Myframe shanguangframe;
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_4Image;
	public mImage menu512_5Image;
	public mImage menu512_6Image;
	public mImage menu512_7Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_12Image;
	public mImage menu512_13Image;
	public mImage menu512_14Image;
	public mImage menu512_15Image;
	public mImage menu512_16Image;
}
