package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.StringInput;
import javax.microedition.lcdui.Image;

/**
 * Nearly all state here is static, so every Menu instance shares one set of menu values; only the
 * fields from auctionCompent onward belong to a single instance.
 */
public class Menu
{

/**
 * Plain holder with package-private fields and no constructor, so both fields start at 0 and null
 * until a caller fills them in.
 */
public static class ChouJiangRank
{
  int lucky;
  String name;
}

/**
 * Plain holder like ChouJiangRank; yzqg_bags and libaoName start null, so code that reads them
 * must allow for an unfilled entry.
 */
public static class LiBao
{
  Bag[] yzqg_bags;
  int isBuy;
  int oldPrice;
  int nowPrice;
  String libaoName;
}

  static Image add_jstx1;
  static Image add_jstx2;
  static Image add_jstx3;
  static Image add_k349;
  static Image add_k480;
  static Image add_kbottom;
  static Image add_kcaniu;
  static Image add_kczi;
  static Image add_ktop;
  static Image add_pwsdi;
  static Image add_pwszi;
  static Image add_qhaniu;
  static Image add_qhdzi;
  static Image add_qhhelp;
  static Image add_qhjyd;
  static Image add_qhjyt;
  static Image add_qhzi;
  static Image add_renwuzi;
  static Image add_rwwzd;
  static Image add_rwwzx;
  static Image add_szb1;
  static Image add_szb2;
  static Image add_sziku;
  static Image add_tck;
  static Image add_tckzi;
  static Image add_tczu;
  static Image add_xuluanniu;
  static Image add_xxk;
  static Image add_xxt;
  static Image add_yaniu;
  public static Image allMenuBgImage;
  public static Bag bag_grid_intensify_equip;
  public static Image blEffect;
  public static Image[] blIcon;
  public static Image[] blIcon_bg;
  public static Image[] blIcon_ps;
  /**
   * everyDayMission, hasRecMission and canRecMission share one value space (0, 1, 2); keep the
   * three values distinct if any of them changes.
   */
  public static final int canRecMission = 2;
  public static Bag[] choujiang_bags;
  public static int client_showGold;
  public static int client_showRongyu;
  public static Image coinbgImage;
  public static UiBasicFrame common_ListFrame;
  public static Image[] copyBigMapTuBiao;
  public static Image[] copyBigMapTuBiaok;
  public static Image[] copyBigMapTuBiaox;
  public static final int everyDayMission = 0;
  public static Image[] evilGodIconImages;
  public static Evilgod[] evilgod;
  public static int familyRank;
  public static Image[] gong12Fz;
  public static Image[] gong12Icon;
  public static final int hasRecMission = 1;
  /**
   * Help text for combining equipment: items of the same quality go in, and combining raises
   * quality one step, up to red at most.
   */
  private static final String hecheng_help = "\u9009\u4e2d\u540c\u54c1\u8d28\u7684\u88c5\u5907\u653e\u5165\u3002\u70b9\u51fb\u5408\u6210\u6b66\u5668\u54c1\u8d28\u4f1a\u4e0a\u5347\u4e00\u9636\uff0c\u6700\u9ad8\u53ef\u4ee5\u4e0a\u5347\u5230\u7ea2\u8272\u54c1\u8d28\u3002";
  public static Image holeImage;
  public static Image image321;
  public static UiBasicFrame insert_ListFrame;
  public static byte isGotPws;
  public static Image jimaibg;
  public static int maxFamilyResource;
  /**
   * A short holds at most 32767, so a larger amount stored here wraps to a negative number.
   */
  public static short ms_money;
  public static boolean ms_shaodang;
  /**
   * A byte holds -128 to 127; counts past 127 wrap to negative.
   */
  public static byte ms_times;
  public static UiBasicFrame npc_ListFrame;
  public static Image[] payIconImages;
  public static Image qlIcon;
  public static Image selectImage;
  public static Image shuchuanniu;
  public static Image shuchubgImage;
  public static Image skillan;
  public static Image skillfang;
  public static Image[] starRunImages;
  public static UiBasicFrame stone_ListFrame;
  public static Image vipNum;
  public static Image wanziImage;
  /**
   * Starts null, and so does thisobj; any code that runs before they are assigned must handle
   * null.
   */
  public static GameManager main = null;
  public static Menu thisobj = null;
  // Half of the spare height when the font is lower than a 25-pixel row, else 0
  public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0
      : 25 - L9GameUtil.FONT_HEIGHT >> 1;
  /**
   * Fixed at 250 slots, so valid indexes are 0 to 249; every slot is null until an image is stored
   * there.
   */
  public static Image[] menuImg = new Image[250];
  public static int temp_cdl_x = 0;
  public static int temp_cdl_y = 0;
  public static int temp_jnmo_x = 0;
  public static int temp_jnmo_y = 0;
  public static int temp_jnmo_x2 = 0;
  public static int temp_jnmo_y2 = 0;
  /**
   * Starts at -1 rather than the default 0, as do drop_state_strenth, menu_player_status_closed,
   * menu_player_bag_closed, menu_chat_room_command_click_status, selectChatWordsIdx_cdl1 and
   * uid_cdl1. Resetting any of them to 0 is not the same as its starting state.
   */
  public static int select_equipment = -1;
  public static int select_page = 0;
  public static Bag select_bag = null;
  public static int drop_state = 0;
  public static int drop_state_1 = 0;
  public static int drop_state_bus = 0;
  public static int drop_state_strenth = -1;
  public static int menu_closed = 0;
  public static int menu_close_rmb_shop = 0;
  public static int menu_close_system2 = 0;
  public static int menu_close_family = 0;
  public static int menu_close_shejiao = 0;
  public static int menu_close_guaji = 0;
  public static int menu_item_closed = 0;
  public static int menu_player_status_closed = -1;
  public static int menu_player_bag_closed = -1;
  /**
   * Starts at 1, unlike most menu_*_closed flags, which start at 0; menu_chat_room_status_closed
   * and menu_other_player_inf_status also start at 1.
   */
  public static int menu_task_script_closed = 1;
  public static int menu_chat_room_status_closed = 1;
  public static int menu_chat_room_command_click_status = -1;
  public static int menu_close_otherfamily = 0;
  public static int menu_close_copybigmap = 0;
  public static int menu_close_copymap = 0;
  public static int menu_close_yaoqianshu = 0;
  public static int menu_close_worldMap = 0;
  public static int menu_close_setting = 0;
  public static int menu_close_help = 0;
  public static int menu_close_npc_trade = 0;
  public static int menu_close_npc_weapon = 0;
  public static int menu_close_army = 0;
  public static int menu_close_chengbao_npc = 0;
  public static int menu_close_chengbao_duihuan = 0;
  public static int menuStatusIndex = 0;
  public static int menu_close_reborn = 0;
  public static int select_menu_task = 0;
  public static int selectChatWordsIdx_cdl1 = -1;
  public static int menu_other_player_inf_status = 1;
  /**
   * Starts as an empty string rather than null, so it can be drawn or concatenated before it is
   * first set; name_cdl1 does the same. task_contents, by contrast, starts null.
   */
  public static String task_title = "";
  public static String[] task_contents = null;
  public static int uid_cdl1 = -1;
  public static String name_cdl1 = "";
  public static User user = null;
  /**
   * Eleven slots, indexes 0 to 10; all start null.
   */
  public static Bag[] BODY_EQUIP = new Bag[11];
  /**
   * Created once when the class loads, so every use shares the same input object and whatever text
   * it already holds. The prompt asks for an account made of letters and digits.
   */
  public static StringInput s_chatInput = new StringInput("\u8bf7\u8f93\u5165\u5e10\u53f7(\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ec4\u5408)",
      null, 0);
  /**
   * Three slots, all null until frames are stored; tempTJFrame below works the same way.
   */
  public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
  public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];
  /**
   * A single frame built when the class loads and reused, so its contents carry over between uses.
   */
  public static UiQuestFrame tempQuestFrame = new UiQuestFrame();
  public static UiListFrame tempListFrame;
  public static ChatForm chatForm;
  public static UiListFrame shejiaoListFrame;
  public static byte menuState;
  public static byte menuState_old;
  public static byte menuTempState;
  public static byte menuTempState2;
  public static byte menuTempState2_team;
  public static byte menuTempState_team;
  public static int menuTempStateTick;
  public static boolean isMenuStateCanChange;
  public static byte m_nInGameMenuMainSelect;
  public static byte m_nInGameMenuMainTick;
  public static byte m_nTempSelect;
  public static byte m_nTempSelect2;
  public static byte m_nTempSelect3;
  public static byte m_nTempSelect4;
  public static byte n_nInGameMenuMainTick;
  public static byte o_nInGameMenuMainTick;
  public static byte MENU_ITEM_MAX_SELECT;
  public static byte MENU_EQUIP_MAX_SELECT;
  public static int pkbgeginIndex;
  public static boolean menuClose;
  public static boolean LEFTINTO;
  public static short[] tempPropertyAdd;
  public static short tempPropertyPoint;
  public static int showLop;
  public static int qilingIndex;
  public static int bailianIndex;
  public static String[] statusStrings;
  public static String[] myStrings;
  public static String[] autoFlipString;
  public static int autoFlipStringTick;
  public static int autoFlipStringDrawYOffset;
  public static Bag descriptionItemBag;
  private static int ZBHC_INPUT_COMMAND;
  private static int ZBHC_SEL_COMMAND;
  private static int TJQH_INPUT;
  private static int TJFY;
  public static Bag[] itemBags;
  public static Bag[] holyShopBags;
  public static boolean bShowshortcutforitem;
  public static Bag infoBag;
  public static Bag infoBag_e;
  public static int row;
  public static int collum;
  public static int equipFrameNum;
  public static boolean bItem;
  public static int BOTTOM_DIS;
  public static int TOP_DIS;
  public static short bagImamgeid;
  public static String equipName;
  public static String equipPos;
  public static String equipXz;
  public static String equipZy;
  public static int equipColor;
  public static String equipBangding;
  public static String equiphole;
  public static String[] bag_pinzhi;
  public static short bagImamgeid_e;
  public static String equipName_e;
  public static String equipPos_e;
  public static String equipXz_e;
  public static String equipZy_e;
  public static int equipColor_e;
  public static String equipBangding_e;
  public static String equiphole_e;
  public static boolean bChooseSz;
  public static int selectSkillIndex;
  public static String[] paiweiName;
  public static int[] paiweiMingci;
  public static int[] paiweiUid;
  public static byte[] paiweiLv;
  public static byte[] paiweiJob;
  public static int paiweiMymingci;
  public static byte paiweiMynum;
  public static byte paiweiIndex;
  public static String zb_pwsString;
  public static String jb_pwsString;
  public static String info_pwsString1;
  public static String info_pwsString2;
  public static String info_pwsString3;
  public static boolean isPws;
  public static byte targetIndex;
  public static boolean bfirstDayHuodong;
  public static short huoyuedu;
  /**
   * A short holds at most 32767, so values above that wrap negative; huoyuedu has the same limit.
   */
  public static short Maxhuoyuedu;
  public static boolean btilishanshuo;
  public static int shijieBossMinite;
  public static int shijieBossState;
  public static int shijieBossRank0;
  public static String shijieBossRank1;
  public static String shijieBossRank2;
  public static String shijieBossRank3;
  public static int shijieBossMoney;
  public static int shijieBossExp;
  public static int shijieBossMyRank;
  public static byte kl_shenglv;
  public static String kl_junxianString;
  public static int kl_jifen;
  public static byte kl_job;
  public static long kl_startTime;
  public static int kl_jingbi;
  public static int kl_rongyu;
  public static int[] sl_pos_state;
  public static int sl_index;
  public static int[] sl_price;
  public static int selectSkill;
  public static boolean bShowShortCut;
  private static boolean cir_bmove;
  private static boolean cir_bbmove;
  private static int alp;
  private static int showNum;
  private static int maxNum;
  private static int startIndex;
  private static int init_angle;
  private static int deltaAngle;
  private static int radi;
  public static byte XUNLIANWEI;
  public static byte MaxXUNLIANWEI;
  public static int m_nSkillDrawBeginX;
  public static int m_nSkillDrawBeginY;
  /**
   * Only the array reference is final; its elements can still be replaced. The same holds for
   * chatTypeSelect and familyTypeSelect.
   */
  public static final String[] RenWuSelect;
  public static int renwu_label;
  public static int mission_everyday_get;
  public static int MissionEveryDayTaskTime;
  public static byte TOTAL_QUEST_VIEWLIST;
  public static byte m_nDialogType_sub;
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
  public static int BUTTON_TYPE_TWO;
  public static int BUTTON_TYPE_THREE;
  public static int 装备购买;
  public static int 装备出售;
  public static int 道具商店购买;
  public static int 道具商店卖出;
  public static int guoDaoState;
  public static int menuRightSelect;
  public static int FriendsIndex;
  public static byte oldPayId;
  public static String oldCardNo;
  public static String oldCardPass;
  /**
   * A short holds at most 32767, so a payment amount above that wraps negative.
   */
  public static short oldPayAmout;
  public static StringInput cardNum;
  public static StringInput cardPassWord;
  public static StringInput moneynum;
  public static boolean jinBiChouJiangTip;
  public static String chouJiangItem;
  public static int action_yaoqianshu_id;
  public static int getYaoQianYinBi;
  /**
   * Also a short, so a cost above 32767 wraps negative.
   */
  public static short needCostGold;
  public static byte show_baojiLV;
  public static int show_rongyu;
  public static byte[] rmbShopId;
  public static String[] rmbShopName;
  public static byte viewShopId;
  public static byte viewShopMoneyType;
  public static long rmbStartTime;
  public static int rmbTime;
  public static boolean bChongZi;
  public static int chongziState;
  public static String[][][] m_chatWords;
  public static byte[] m_chatWordsLineCount;
  public static byte[] m_chatWordsPoint;
  public static int[][] m_chatWordsUserId;
  public static String[][] m_chatWordsUserName;
  public static int[][] m_chatWordsBagId;
  public static byte[] m_chatChannelClose;
  public static byte[] m_chatWordsChatType;
  public static byte[] m_chatChannelNewMsg;
  public static byte chatType;
  public static byte chatType2;
  public static byte ShopType;
  public static String[][] m_chatWordsDraw;
  public static byte[] m_chatWordsChatTypeDraw;
  public static String[] m_chatWordsUserNameDraw;
  public static int[] m_chatWordsUserIdDraw;
  public static int[] m_chatWordsBagIdDraw;
  public static String lastChatName;
  public static int lastChatUid;
  public static byte MSGLIST_INSCREEN;
  public static final String[] chatTypeSelect;
  public static byte[] chatMartixForChoose;
  public static boolean bChatChoose;
  public static int chatIndex;
  public static String copymapBigMapName;
  public static short copyMapBigMapId;
  public static String[] copymapName;
  public static short[] copymapMapX;
  public static short[] copymapMapY;
  public static byte[] copymapListSize;
  public static byte[] copyMaptubiaoId;
  public static byte[] copyMapscoreZuiGao;
  public static String[] copyMapfirstScoreS;
  public static byte[][] copymapIdx;
  public static int[][] copymapId;
  public static byte[][] copymapLv;
  public static byte[][] copymapTired;
  public static String[][] copymapNeedItem;
  public static byte[][] copymapHaveMission;
  public static int copymapScroll;
  public static int tmpCopyImage;
  public static int tmpCopyBigImage;
  public static int tmpCopyBigImageXuanZ;
  public static int copylistbigMapX;
  public static int copylistbigMapY;
  public static boolean fubenputong;
  public static boolean fubenyingxiong;
  public static int copymapBXdummy;
  public static int copymapBXrongyu;
  public static int copymapBXmoney;
  public static int xzCloseOrBegin;
  public static int xzIsGot;
  public static String[] baoxiangMoney;
  public static String[] baoxitemString;
  public static byte[] baoxitemNum;
  public static short[] baoxitemID;
  public static int copymapListActorUid;
  public static int zuiGaoShu;
  public static int[] teamIds;
  public static String[] teamNames;
  public static int[] teamLeaderUids;
  public static String[] teamLeaders;
  public static byte[] teamMembers;
  public static String teamNameDefault;
  public static byte sceneTeamListReturnState;
  public static int missionNpcId;
  public static String[] selectCardName;
  public static short[] selectCardImgId;
  public static byte[] selectCardState;
  public static byte[] selectCardIdx;
  public static String gotItem;
  public static int[] copyRoomBilling;
  public static boolean bossKill;
  public static int koIndex;
  public static int businessUserUid;
  public static String businessUserName;
  public static Bag[] businessBag1;
  public static Bag[] businessBag2;
  public static int businessMoney1;
  public static int businessMoney2;
  public static Bag[] canBusinessBag;
  public static byte businessState1;
  public static byte businessState2;
  public static int businessstatus;
  public static int busStatus;
  public static int pk_money;
  public static String[] pk_string;
  public static int[][] headMenuPosition;
  public static byte queryConsignationJob;
  public static byte queryConsignationGradeIIType;
  public static byte queryConsignationIntensifyNum;
  public static byte queryConsignationQuality;
  public static byte queryConsignationBeginLv;
  public static byte queryConsignationEndLv;
  public static short queryConsignationCurrentPage;
  public static int[] intensifyItemIdx;
  public static String intensifyItemTip;
  public static int selectNumFenLei;
  public static int selectQH;
  public static int selectSJ;
  public static int selectHC;
  public static int selectXQ;
  public static Bag bag_grid_fixintensify;
  public static Bag bag_chooosed_fixintensify;
  public static int 修理装备;
  public static int[] inlayItemIdx;
  public static int rebornItemCount;
  public static boolean rebornNeedTimer;
  public static String menuTempInputString;
  public static StringInput s_neiCeNameInput;
  public static StringInput s_neiCePassInput;
  public static Image worldAreaMapImg;
  public static byte worldMapId;
  public static byte areaMapId;
  public static short[] worldAreaMapId;
  public static short[] worldAreaMapIconX;
  public static short[] worldAreaMapIconY;
  public static byte[] worldAreaMapIcon;
  public static String[] worldAreaMapIconName;
  public static short[] worldAreaMapIconPressUp;
  public static short[] worldAreaMapIconPressRight;
  public static short[] worldAreaMapIconPressDown;
  public static short[] worldAreaMapIconPressLeft;
  public static short worldAreaMapSelectId;
  public static short worldAreaMapSelectX;
  public static short worldAreaMapSelectY;
  public static String worldAreaMapSelectName;
  public static short worldAreaMapWidth;
  public static short worldAreaMapHeight;
  public static int worldOffset_x;
  public static int worldOffset_y;
  public static int subworldOffset_x;
  public static int subworldOffset_y;
  public static byte pkResult;
  public static String[] pkNameWin;
  public static String[] pkNameLose;
  public static int pkResultMoney;
  public static byte pkGotHead;
  public static int pkfinish_rongyu;
  public static int pkfinish_jinbi;
  public static int pkfinish_jingyan;
  public static int god_rongyu;
  public static int god_jinbi;
  public static int god_jingyan;
  public static String god_bl1;
  public static String god_bl2;
  public static String god_bl3;
  public static final String[] familyTypeSelect;
  public static String familyGongGao;
  public static int familyId;
  public static int familyJob;
  public static String familyLeaderName;
  public static byte familyLv;
  public static int familyExploit;
  public static int familyResource;
  public static String familyNameDefault;
  public static int familyYourContribute;
  public static int familyMemberNum;
  public static StringInput s_familyNameInput;
  public static StringInput s_familyGongGaoInput;
  public static int my_paiming;
  private static boolean SHEJIAO_PAIHANG_LEFT;
  private static boolean SHEJIAO_PAIHANG_RIGHT;
  public static StringInput s_rewardCodeInput;
  public static boolean homeWindowsLoadFinish;
  public static byte homeWindowsType;
  public static byte[] homeWindowsLv;
  public static int[] homeWindowsTime;
  public static int[] homeWindowsMaxTime;
  public static byte homeWindowsLimitHomeLv;
  public static short homeWindowsLimitItem;
  public static int homeWindowsLimitMoney;
  public static String[] armyNames;
  public static String[] armyStates;
  public static int[] armyTimes;
  public static int armyCreateLeaveTime;
  public static int armyCreateMaxTime;
  public static int ShenmiShopRefreshTime;
  public static byte GHSHOPLEVEL;
  public static boolean showEquipDetail;
  public static int[] equipUpdateItemIdx;
  public static Bag[] equipUpdateBags;
  public static int updateEquipBagIndex;
  LabelCompent auctionCompent;
  public showString[] bailianShowString;
  public int btn_id;
  byte canRevCount;
  byte canRevCountMax;
  private int[] chongjiang_x;
  public int[] chongjiang_y;
  public showString[] choujiangTip;
  public showString[] choujiangTip2;
  public showString[] choujiangTip3;
  public String choujiang_gonggao;
  public ChouJiangRank[] choujiang_rank;
  public byte cj_isGot;
  String[] copyStrings;
  public int counter;
  public int currentEquipExp;
  public int current_value;
  DayTask[] dayTasks;
  DayTask[] dayTasks2;
  DayTask[] dayTasks3;
  DayTask[] dayTasks4;
  DayTask[] dayTasks5;
  LabelCompent dtLabelCompent;
  public byte[] each_show;
  public byte each_showIndex;
  public FamilyFight[] familyFight;
  public byte final_pos;
  public byte[] final_pos_type2;
  public byte[] final_pos_type3;
  byte freeCount;
  public String fuben_teamName;
  public int isGotSCLB;
  int jdofy;
  private LabelCompent jj_label;
  public int jl_growth_currentExp;
  public int jl_growth_eachTimeCost;
  public int jl_growth_eachTimeExp;
  public int jl_growth_expPerHour;
  public int jl_growth_freeTime;
  public int jl_growth_moneyTime;
  public int jl_growth_moneyTimeMax;
  public int jl_startTime;
  public JunniorGL[] junniorGL;
  protected KaiFuTask[] kaiFuTasks;
  protected String[] kaifuShowInfoStrings;
  short lastTime;
  public int maxWeaponEquipExp;
  public int max_vlaue;
  int maxjd_y;
  public mImage menu512_17Image;
  public mImage menu512_18Image;
  public int movey;
  public int[] movey2;
  public int[] movey3;
  public byte openHowMuch;
  public String qianghua_need_name;
  public showString[] qilinShowString;
  LabelCompent rmbLabelCompent;
  int rmbpx;
  int rmbpy;
  public Bag[] sclb_bags;
  public Bag[] sealbag;
  public String[] serverGongGaoStrings;
  public ShengShi[][] shengshi;
  public Bag[] shenmiBags;
  public boolean showFriendDetail;
  public boolean showItemShopDetail;
  public boolean showMyFamilyMemberDetail;
  public boolean showRankDetail;
  public String[] show_gonggao;
  public int slect_wupin_index;
  public int slect_wupin_suoyin;
  public byte ss_addmoney;
  public byte ss_addshengfu;
  public short ss_fushiAmout;
  public byte ss_init_money;
  public byte ss_init_shengfu;
  public byte ss_money;
  public byte ss_shengfu;
  public Bag[][] stonebag;
  public Bag[] tempEatBags;
  public String tempGongGao;
  public String[] tempGongGaoStrings;
  public String tip_name;
  public String[] tip_name2;
  public String[] tip_name3;
  VipDate[] vipDate;
  int wz_av;
  int wz_ofx1;
  int wz_ofx2;
  int wz_ofy;
  int wz_speed;
  int wz_who;
  public String[] xiaofeiInfo;
  private showString[] yaoqianTip;
  public LiBao[] yzqg_libao;
  /**
   * Instance fields with explicit starting values; each new Menu starts from these values, not
   * from whatever another instance holds.
   */
  public int drop_state_3 = 0;
  public int offset_y = 0;
  public int old_y = 0;
  public int sum_offset_y = 0;
  public int word_num_cdl1 = 0;
  /**
   * Starts at 310, while helpOffY starts at 170; the two are independent values set per instance.
   */
  public int questoffY = 310;
  public int helpoffY = 170;
}
