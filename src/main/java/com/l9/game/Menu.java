package com.l9.game;

import javax.microedition.lcdui.Image;

// Menu constants: dialog states and types, in-game menu states, menu image indexes and layout sizes,
// plus the static images used by the menu.
public class Menu {

	/**
	 * These images start out null and are filled in elsewhere. Any drawing code that reads them
	 * before loading has to allow for null.
	 */
	static Image add_js1;// 普攻
	static Image add_js2;// 强化
	static Image add_js3;// 护肩
	static Image add_js5;// 生日
	static Image add_js7;
	static Image add_js9;// 勋章
	static Image add_js10;
	static Image add_js11;// 雷翼
	static Image add_js12;// 家族加成
	static Image add_js13;
	static Image add_js15;
	static Image add_js16;
	/**
	 * This is a mutable static, unlike the constants below. It is shared by every user of Menu and
	 * keeps its value until something assigns it again.
	 */
	public static short XUNLIANPRICE;

	/**
	 * HECHENG through FANGRU take the values 1 to 5 and XIEXIA takes 0. They share a number range
	 * with ONLYLEFT, LEFTRIGHT and ONLYRIGHT, so a value alone does not show which group it
	 * belongs to.
	 */
	public static final int HECHENG = 1;
	public static final int QIANGHUA = 2;
	public static final int XIANGQIAN = 3;
	public static final int LIANJIN = 4;
	public static final int FANGRU = 5;
	public static final int XIEXIA = 0;
	/**
	 * LEFTRIGHT is 1 and sits between ONLYLEFT at 0 and ONLYRIGHT at 2. Code that compares these
	 * values numerically depends on that order.
	 */
	public static final int LEFTRIGHT = 1;
	public static final int ONLYLEFT = 0;
	public static final int ONLYRIGHT = 2;
	/**
	 * NONE is -1, which sits outside every non-negative code in this class. It can mark "no
	 * selection" in any of these groups.
	 */
	public static final int NONE = -1;

	public static final int ITEM_MAX_PACK_ROW = 4;
	public static final int ITEM_VIEW_ROW = 4;
	public static final int EQUIP_VIEW_ROW = 2;
	public static final int TEAM_VIEW_LINE_PERPAGE = 6;
	public static final int ITEM_VIEW_COLLUM = 6;
	/**
	 * Evaluates to 24, six columns times four rows. The literal 4 is not tied to ITEM_MAX_PACK_ROW
	 * or ITEM_VIEW_ROW, so changing either of those leaves this size unchanged.
	 */
	public static final int ITEM_VIEW_PACK_SIZE = ITEM_VIEW_COLLUM * 4;

	/**
	 * Both heights are in pixels. They are fixed values and are not scaled by the screen size.
	 */
	public static final int MENU_SOFTKEY_HEIGHT = 18;
	public static final int MENU_STRING_FRAME_HEIGHT = 25;

	/**
	 * The dialog types are byte codes numbered from 0 to 11 with no gaps. A new type should take
	 * 12 so it does not collide with an existing one.
	 */
	public static final byte DIALOG_TYPE_INFO = 0;
	public static final byte DIALOG_TYPE_YESNO = 1;
	public static final byte DIALOG_TYPE_ITEM = 2;
	public static final byte DIALOG_TYPE_SELECT = 3;
	public static final byte DIALOG_TYPE_ITEMBUYNUM = 4;
	public static final byte DIALOG_TYPE_ITEMSALENUM = 5;
	public static final byte DIALOG_TYPE_ITEMREMOVENUM = 6;
	public static final byte DIALOG_TYPE_ITEMNUMSELECT = 7;
	public static final byte DIALOG_TYPE_HANDYTOOL = 8;
	public static final byte DIALOG_TYPE_CONSIGNATION = 9;
	public static final byte DIALOG_TYPE_LIBAO = 10;
	public static final byte DIALOG_TYPE_FAMILY_DEVOTE = 11;

	/**
	 * The dialog states run in lifecycle order, from none through opening, show and selected to
	 * closing. A range check such as state >= DIALOG_STATE_SHOW relies on this numbering.
	 */
	public static final byte DIALOG_STATE_NONE = 0;
	public static final byte DIALOG_STATE_OPENNING = 1;
	public static final byte DIALOG_STATE_SHOW = 2;
	public static final byte DIALOG_STATE_SELECTED = 3;
	public static final byte DIALOG_STATE_CLOSING = 4;

	public static final short DIALOG_WIDTH = 300;

	// 主菜单
	public static final byte INGAME_MENU_STATE_STATUS = 0;
	// 道具
	public static final byte INGAME_MENU_STATE_ITEM = 1;
	// 装备
	public static final byte INGAME_MENU_STATE_EQUIP = 2;
	// 技能
	public static final byte INGAME_MENU_STATE_SKILL = 3;
	// 组队
	public static final byte INGAME_MENU_STATE_TEAM = 4;
	// 任务
	public static final byte INGAME_MENU_STATE_QUEST = 5;
	// 系统设置
	public static final byte INGAME_MENU_STATE_SYSTEM = 6;
	// 砍价
	public static final byte INGAME_MENU_STATE_ITEMSHOPANDFIXITEM = 8;
	// 装备店铺
	public static final byte INGAME_MENU_STATE_ITEMSHOP = 9;
	// equip shop
	public static final byte INGAME_MENU_STATE_EQUIPSHOP = 11;
	// 精力商店
	public static final byte INGAME_MENU_STATE_RIGHTSOFT = 14;
	// 任务查询
	public static final byte INGAME_MENU_STATE_MISSIONASK = 27;
	/**
	 * The menu state codes are not sequential. FAMILY is 44 while the next line is 28, and
	 * unlisted numbers such as 7, 10 and 12 fall in between. Before adding a code, search every
	 * value in this class, because a duplicate would make two menus indistinguishable.
	 */
	public static final byte INGAME_MENU_STATE_FAMILY = 44;
	public static final byte INGAME_MENU_STATE_COPYMAPFINISH = 28; // 副本结算
	// 华丽转身
	public static final byte INGAME_MENU_STATE_REBORN = 37;
	// 保存和读取
	public static final byte INGAME_MENU_STATE_SYSTEM2 = 38;
	// 世界地图
	public static final byte INGAME_MENU_STATE_WORLDMAP = 41;

	// 魔界城高手
	public static final byte INGAME_MENU_STATE_REFINESHOP = 32;

	// 修理
	public static final byte INGAME_MENU_STATE_FIXITEM = 35;

	// 强化
	public static final byte INGAME_MENU_STATE_INTENSIFY = 34;

	// 打孔
	public static final byte INGAME_MENU_STATE_PUNCHITEM = 33;
	// 镶嵌
	public static final byte INGAME_MENU_STATE_INLAY = 36;
	// 仓库
	public static final byte INGAME_MENU_STATE_WAREHOUSE = 31;

	/**
	 * Codes 29 and 30 fill the gap between 28 and 31. Codes from 22 to 48 are all used except 43
	 * once QUICKCHAT takes it.
	 */
	public static final byte INGAME_MENU_STATE_BUSINESS = 29; // 生意经

	public static final byte INGAME_MENU_STATE_HEADMENU = 30;// 头像菜单

	// 生活技能，翻牌强化
	public static final byte INGAME_MENU_STATE_RANDOMFORGE = 42;

	// 邮件界面
	public static final byte INGAME_MENU_STATE_MAIL = 39;
	// 场景里的组队
	public static final byte INGAME_MENU_STATE_SCENETEAMLIST = 40;

	/**
	 * QUICKCHAT takes 43, which fills the gap between 42 and 44.
	 */
	public static final byte INGAME_MENU_STATE_QUICKCHAT = 43;
	// 消耗修改
	public static final byte INGAME_MENU_STATE_CONSIGNATION = 45;

	public static final byte INGAME_MENU_STATE_CONSIGNATIONWAREHOUSE = 46;
	// 物品选择仓库
	public static final byte INGAME_MENU_STATE_SELECTWAREHOUSE = 47;

	// 修理装备和口袋装备
	public static final byte INGAME_MENU_STATE_FIXINTENSIFY = 48;

	/**
	 * The PK begin and finish states are adjacent, 49 and 50.
	 */
	public static final byte INGAME_MENU_STATE_PK_BEGIN = 49;
	public static final byte INGAME_MENU_STATE_PK_FINISH = 50;

	// 福泽天下weapon
	public static final byte INGAME_MENU_STATE_SHOP_CMCC = 52;
	/**
	 * Codes 51 to 59 are shared by these entries and are listed out of numeric order.
	 */
	public static final byte INGAME_MENU_STATE_CHONGZHI_CMCC = 51;
	public static final byte INGAME_MENU_STATE_TUZHIHECHENG = 56;
	public static final byte INGAME_MENU_STATE_GUAJI = 57;
	public static final byte INGAME_MENU_STATE_ARMY = 58;
	public static final byte INGAME_MENU_STATE_DOINGS = 53;
	public static final byte INGAME_MENU_STATE_HOMEWINDOWS = 54;
	public static final byte INGAME_MENU_STATE_CHANGEHOMEMONEY = 55;
	// 更新装备面板
	public static final byte INGAME_MENU_STATE_UPDATEEQUIP = 59;
	public static final byte INGAME_MENU_STATE_COPYMAPLIST = 62;

	public static final byte INGAME_MENU_STATE_EATEQUIP = 63;
	public static final byte INGAME_MENU_STATE_CAINIAO = 65;
	public static final byte INGAME_MENU_STATE_KFHD = 66;
	public static final byte INGAME_MENU_STATE_SCLB = 67;
	public static final byte INGAME_MENU_STATE_YZQG = 68;
	/**
	 * These entries reuse low numbers from 19 to 26. Codes 19 to 28 are now all taken.
	 */
	public static final byte INGAME_MENU_STATE_CHATROOM = 22;
	public static final byte INGAME_MENU_STATE_RANK = 23;
	public static final byte INGAME_MENU_STATE_CHONGZHI = 24;
	public static final byte INGAME_MENU_STATE_SHENJIAO = 25;
	public static final byte INGAME_MENU_STATE_COPYBIGMAPLIST = 26; // 副本大地图
	public static final byte INGAME_MENU_STATE_GAMBLINGEQUIP = 20;
	/**
	 * Codes 70 to 80 are spread over the following lines out of order. Each code must still appear
	 * only once.
	 */
	public static final byte INGAME_MENU_STATE_HOLYSPIRIT = 70;// 盘古魔瞳

	public static final byte INGAME_MENU_STATE_RMBSHOP = 19; // 藏宝袋
	public static final byte INGAME_MENU_STATE_BAILIAN = 71; // 拜练

	public static final byte INGAME_MENU_STATE_PAIWEISAI = 72; // 拍卖赛

	public static final byte INGAME_MENU_STATE_AUCTION = 75; // 拍卖
	public static final byte INGAME_MENU_STATE_KINGLOAD = 76; // 王者至尊

	public static final byte INGAME_MENU_STATE_HUODONG = 74;// 活动

	public static final byte INGAME_MENU_STATE_CHALLENGEGOD = 73;// 挑战天神

	public static final byte INGAME_MENU_STATE_BOSSDEATH = 78;// 输出伤害排行

	public static final byte INGAME_MENU_STATE_GODDEATH = 77; // 赐福天神
	public static final byte INGAME_MENU_STATE_RMB = 79; // 充值
	public static final byte INGAME_MENU_STATE_BLOOD = 80; // 赐血
	/**
	 * PAUSE is 13. The low range below 19 also holds 0 to 6, 8, 9, 11 and 14.
	 */
	public static final byte INGAME_MENU_STATE_PAUSE = 13; // 退出游戏
	/**
	 * Codes from 100 to 108 sit near the top of the byte range, which ends at 127. Any value above
	 * 127 will not compile as a byte constant without a cast.
	 */
	public static final byte INGAME_NEW_MENU = 61; // 新菜单
	public static final byte INGAME_MENU_STATE_JIJIN = 104; // 基金
	public static final byte INGAME_MENU_STATE_SHENGSHI = 103; //盛事
	public static final byte INGAME_MENU_STATE_MENU_JIANGLI = 102; //奖励
	public static final byte INGAME_MENU_STATE_LIBAOYINDAO = 105; // 礼包引导界面
	public static final byte INGAME_MENU_STATE_MENU_ICON_RANK = 100; //主角排名
	public static final byte INGAME_MENU_STATE_MENU_DAYLIY_TASK = 101; //mianban日常任务定义
	public static final byte INGAME_MENU_STATE_GUAJIEXP = 106; //挂机经验
	public static final byte INGAME_MENU_STATE_CHOUJIANG = 108;
	public static final byte INGAME_MENU_STATE_GHJS = 107; //进入转盘
	/**
	 * 龙脉阵图标元素定义
	 */
	public static final int MENU_IMG_ICON_RANK = 180;

	/**
	 * MENU_IMG constants are indexes into a single image table. The values are scattered between 1
	 * and about 222, with gaps, so every value has to stay unique and within the table's size.
	 */
	public static final int MENU_IMG_MENUBOTTOM = 182;

	public static final int	MENU_IMG_MENUBOTTOM_FLAG_UP = 183;
	public static final int	MENU_IMG_MENUBOTTOM_FLAG_DOWN = 184;
	public static final int	MENU_IMG_ZHUJIEMIAN_DI = 185;


	/**
	 * 副本列表地图图标元素定义
	 */
	public static final int MENU_IMG_COPYMAP = 83;
	// 装备背包
	public static final int MENU_IMG_PACKAGECELL = 81;

	/**
	 * Values 193 and 194 fall between the 185 to 192 block and 195.
	 */
	public static final int MENU_IMG_BOTTOM_WORD = 193;
	public static final int MENU_IMG_LINE = 194;
	/**
	 * Values 210 to 212 are listed here out of order. Nothing else in this class uses them.
	 */
	public static final int MENU_MAIN_XIAOZHUSHOU = 211;
	public static final int MENU_MAINBOTTOM = 210;
	public static final int MENU_ITEM_SHANGGUANG = 212;

	/**
	 * The NPC talk, WZ and YD images take 213 to 222. Number 220 is unused.
	 */
	public static final int MENU_IMG_NPC_TALK_JS = 213;
	public static final int MENU_IMG_NPC_TALK_FS = 214;
	public static final int MENU_IMG_NPC_TALK_QS = 215;
	public static final int MENU_IMG_WZ_BG = 216;
	public static final int MENU_IMG_WZ_ZI = 217;
	public static final int MENU_IMG_WZ_YY = 218;
	public static final int MENU_IMG_WZ_VS = 219;
	public static final int MENU_IMG_YD_K1 = 221;
	public static final int MENU_IMG_YD_K2 = 222;

	public static final int MENU_IMG_HAND = 1;
	/***
	 * 对话label号
	 * 
	 */
	public static final int MENU_IMG_DIALOG = 2;
	/***
	 * 3， 字符串图片序列号
	 */
	public static final int MENU_IMG_STRING = 3;

	/***
	 * 背包解锁的格子
	 * 
	 */
	public static final int MENU_IMG_RIGHT_0 = 4;
	/**
	 * MENU_IMG_RIGHT_0 to MENU_IMG_RIGHT_18 are consecutive, running from 4 to 22. Code that
	 * reaches an entry as MENU_IMG_RIGHT_0 + n depends on this unbroken run.
	 */
	public static final int MENU_IMG_RIGHT_1 = 5;
	public static final int MENU_IMG_RIGHT_2 = 6;
	public static final int MENU_IMG_RIGHT_3 = 7;
	public static final int MENU_IMG_RIGHT_4 = 8;
	public static final int MENU_IMG_RIGHT_5 = 9;
	public static final int MENU_IMG_RIGHT_6 = 10;
	public static final int MENU_IMG_RIGHT_7 = 11;
	public static final int MENU_IMG_RIGHT_8 = 12;
	public static final int MENU_IMG_RIGHT_9 = 13;
	public static final int MENU_IMG_RIGHT_10 = 14;
	public static final int MENU_IMG_RIGHT_11 = 15;

	public static final int MENU_IMG_RIGHT_12 = 16;
	public static final int MENU_IMG_RIGHT_13 = 17;
	public static final int MENU_IMG_RIGHT_14 = 18;
	public static final int MENU_IMG_RIGHT_15 = 19;
	public static final int MENU_IMG_RIGHT_16 = 20;
	public static final int MENU_IMG_RIGHT_17 = 21;
	public static final int MENU_IMG_RIGHT_18 = 22;

	/***
	 *  技能字体
	 */
	public static final int MENU_IMG_JS_0 = 23;
	/**
	 * MENU_IMG_JS_0 to MENU_IMG_JS_9 run consecutively from 23 to 32. Index 33 is skipped before
	 * MENU_IMG_TITLE_0.
	 */
	public static final int MENU_IMG_JS_1 = 24;
	public static final int MENU_IMG_JS_2 = 25;
	public static final int MENU_IMG_JS_3 = 26;
	public static final int MENU_IMG_JS_4 = 27;
	public static final int MENU_IMG_JS_5 = 28;
	public static final int MENU_IMG_JS_6 = 29;
	public static final int MENU_IMG_JS_7 = 30;
	public static final int MENU_IMG_JS_8 = 31;
	public static final int MENU_IMG_JS_9 = 32;
	// 菜单中隔开每个菜单窗例分的字符图片
	public static final int MENU_IMG_TITLE_0 = 34;

	// 增加减少按钮
	public static final int MENU_IMG_JIAJIAN = 35;
	public static final int MENU_IMG_MONEY = 36;

	public static final int MENU_IMG_BUTTON = 37;

	public static final int MENU_IMG_DIALOG_SOFTKEY = 38;

	// 地图icon图
	public static final int MENU_IMG_WORLDMAP_0 = 39;

	public static final int MENU_IMG_WORLDMAP_1 = 40;

	public static final int MENU_IMG_WORLDMAP_2 = 41;

	public static final int MENU_IMG_WORLDMAP_3 = 42;

	// 地图第一层buff图标
	public static final int MENU_IMG_BUFFER = 43;
	// 道具图标
	public static final int MENU_IMG_EQUIPICON = 44;
	// pk 战状态
	public static final int MENU_IMG_PKFIGHT = 45;
	/**
	 * MENU_IMG_PK_0 to MENU_IMG_PK_3 run from 46 to 49. The MENU_IMG_WORLDMAP_n_S entries that
	 * follow run from 50 to 53, so each selected map image is its base image plus 11.
	 */
	public static final int MENU_IMG_PK_0 = 46;
	public static final int MENU_IMG_PK_1 = 47;
	public static final int MENU_IMG_PK_2 = 48;
	public static final int MENU_IMG_PK_3 = 49;
	// 地图选中
	public static final int MENU_IMG_WORLDMAP_0_S = 50;

	public static final int MENU_IMG_WORLDMAP_1_S = 51;

	public static final int MENU_IMG_WORLDMAP_2_S = 52;

	public static final int MENU_IMG_WORLDMAP_3_S = 53;

	/**
	 * frame title
	 */
	public static final int MENU_IMG_FRAME = 54;

	public static final int MENU_IMG_BAR = 55;

	public static final int MENU_IMG_FRAME_1 = 56;
	// 取消按钮
	public static final int MENU_IMG_CANCEL = 57;

	// 商店页-世界地图文字图片
	public static final int MENU_IMG_NUM_3 = 58;

	public static final int MENU_IMG_JIA_1 = 59;

	public static final int MENU_IMG_BUTTON_2 = 60;
	// 背包itemcell图片
	public static final int MENU_IMG_CELL = 61;

	// buff
	public static final int MENU_IMG_BUFF = 62;
	// 基本按钮
	public static final int MENU_IMG_BUTTON_3 = 63;
	// 商店最左边文字
	public static final int MENU_IMG_WORD_1 = 64;

	// 选择标签
	public static final int MENU_IMG_TASK_TITLE_SELECT = 66;
	/**
	 * CHAT_TITLE_SELECT is 69, while the surrounding entries use 66 to 68. Index 65 is left
	 * unused.
	 */
	public static final int MENU_IMG_CHAT_TITLE_SELECT = 69;

	/** 食用，学习 */
	public static final int MENU_IMG_COMMAND = 68;

	// 聊天选择
	public static final int MENU_IMG_CHAT_TYPE = 67;

	// rmb商店图片1
	public static final int MENU_IMG_RMB_SHOP_ICON = 70;
	// rmb商店框
	public static final int MENU_IMG_RMB_SHOP_ITEM_FRAME = 71;

	// 玩家状态
	public static final int MENU_IMG_PLAYERBG = 72;

	public static final int MENU_IMG_PLAYERSTATUS = 73;

	// 数字背景
	public static final int MENU_IMG_NUM_BLACK = 74;

	// 选中遮罩
	public static final int MENU_IMG_SELECT = 75;

	// 副本地图和倒计时不显示
	public static final int MENU_IMG_COPYMAPSTRING = 84;

	// 商店label
	public static final int MENU_IMG_SHOPLABEL = 86;

	// 商店框架1
	public static final int MENU_IMG_SHOPFRAME1 = 87;

	// 商店框架2
	public static final int MENU_IMG_SHOPFRAME2 = 88;
	// 商店按钮背景图-2个背包一个商店
	public static final int MENU_IMG_SHOPBUTTON = 89;

	/*
	 * 工会的 功能区中背景
	 */
	// 工会箭头
	public static final int MENU_IMG_GONGARROW = 90;
	// 工会label
	public static final int MENU_IMG_GONGTITLE = 91;
	// 工会背景
	public static final int MENU_IMG_GONGBG = 92;
	// 工会图片
	public static final int MENU_IMG_GONGUI = 93;
	// 玄鼎图片
	public static final int MENU_IMG_XDLOCK = 94;
	// 技能窗宽度不够，再加两个图片
	public static final int MENU_IMG_SKILLWB = 95;
	// 新的frame1
	public static final int MENU_IMG_NEWFRAME_1 = 96;
	// 高亮
	public static final int MENU_IMG_GAOGUANG_1 = 97;
	/**
	 * Index 76 is skipped in the images above.
	 */
	public static final int MENU_IMG_DISE = 98;
	// 新的frame2
	public static final int MENU_IMG_NEWFRAME_2 = 99;

	public static final int MENU_IMG_BL_1 = 100;
	public static final int MENU_IMG_BL_2 = 101;
	public static final int MENU_IMG_BL_3 = 102;

	public static final int MENU_IMG_NUM_4 = 103;
	public static final int MENU_IMG_GBSKILL = 104;
	public static final int MENU_IMG_SHUXINGZI = 105;
	public static final int MENU_IMG_SKILLLV = 106;
	public static final int MENU_IMG_QLBG = 107; //祈禳背景
	public static final int MENU_IMG_GAOLIANG = 108; //高亮

	// 聊天
	// 聊天选择
	public static final int MENU_IMG_CHATBUTTON = 109;

	public static final int MENU_IMG_CHAT_BAG = 110;

	public static final int MENU_IMG_CHAT_FACE = 111;

	public static final int MENU_IMG_CHAT_SET = 112;

	public static final int MENU_IMG_CHAT_DEL = 113;

	public static final int MENU_IMG_CHAT_CHOICE = 114;

	// 背包加目标
	// 标题标签
	public static final int MENU_IMG_ITEM_TITLELABEL = 115;
	public static final int MENU_IMG_ITEM_BGLABEL = 116;
	public static final int MENU_IMG_ITEM_GAOGUANG = 117;
	public static final int MENU_IMG_ITEM_BGMONEY = 118;

	// 工会背景图
	public static final int MENU_IMG_GONGHUI_BG = 121;

	// 工会尊师录名图片
	public static final int MENU_IMG_GONGHUI_LABEL = 122;
	// 工会名字输入框
	public static final int MENU_IMG_GONGHUI_LABEL2 = 123;

	// 头像界面边框
	public static final int MENU_IMG_BIANGKUANG_CORNER = 124;
	public static final int MENU_IMG_BIANGKUANG_VERTICAL = 125;
	public static final int MENU_IMG_BIANGKUANG_HORIZON = 126;
	// 攻城倒计时
	public static final int MENU_IMG_CHENGBAO_TIME = 127;
	public static final int MENU_IMG_CHENGBAO_TIME2 = 128;

	// 社交倒计时
	public static final int MENU_IMG_SHEJIAO_SEARCH = 129;

	// 活动
	public static final int MENU_IMG_HUODONG_BG = 130;
	public static final int MENU_IMG_HUODONG_FRONT = 131;
	public static final int MENU_IMG_ITEM_CELL_BG = 132; // 绿色itemcell框

	// 任务
	public static final int MENU_IMG_RENWU_FRAME = 133;
	public static final int MENU_IMG_RENWU_MEIRI_FINISH = 134;
	public static final int MENU_IMG_RENWU_SPLIT = 135;
	public static final int MENU_IMG_RENWU_LABEL_TOP = 187;
	public static final int MENU_IMG_RENWU_LINE = 188;

	// 扶圆，高光，vip
	public static final int MENU_IMG_FUYUAN = 136;
	public static final int MENU_IMG_GAOGUANG = 137;

	// 音乐,信鸽
	public static final int MENU_IMG_YINYUE = 138;
	public static final int MENU_IMG_SHEZHI_JIANBUTTON = 139;
	public static final int MENU_IMG_SHEZHI_JIABUTTON = 140;
	public static final int MENU_IMG_SHEZHI_SHURUDI = 141;

	public static final int MENU_IMG_SHEZHI_QUAN = 142;
	// 邀请
	public static final int MENU_IMG_YAOQIANSHU_GAOGUANG = 144;
	public static final int MENU_IMG_YAOQIANSHU_WORD = 145;

	// 社交左区域

	public static final int MENU_IMG_SHEJIAO_WORD = 146;
	public static final int MENU_IMG_SHEJIAO_HY_BG = 147;
	public static final int MENU_IMG_SHEJIAO_HY_GAOGUANG = 148;
	public static final int MENU_IMG_SHEJIAO_DI = 149;

	// 副本地图背景
	public static final int MENU_IMG_COPYMAPBG = 150;
	public static final int MENU_IMG_COPYMAPBG_GAOGUANG = 151;

	// 技能界面字符和分割符的图片
	// 技能定位
	public static final int MENU_IMG_SKILL_TITLE_SPLIT = 190;

	// 技能封格符
	public static final int MENU_IMG_SKILL_FENGEFU = 191;

	// 左区域边框
	public static final int MENU_IMG_SKILL_RIGHT_BG = 192;

	/**
	 * Indexes 77 to 82 appear here, out of line with the neighbouring numbers.
	 */
	public static final int MENU_IMG_SKILL_FRAME = 77;

	public static final int MENU_IMG_BGFRAME = 78;

	// 右边小菜单
	public static final int MENU_IMG_JIANBUTTON = 79;

	public static final int MENU_IMG_MONEYICON = 80;
	// 背景是
	public static final int MENU_IMG_ITEMBG = 82;
	// 装备右上角
	public static final int MENU_IMG_BUFFBG = 195;

	/**
	 * Index 197 comes before 196 in the listing. The values themselves are still distinct.
	 */
	public static final int MENU_IMG_FUBEN_SPLIT = 197;

	// 装备页刷子图片
	public static final int MENU_IMG_JIAO_1 = 196;

	public static final int MENU_IMG_FUBEN_TUBIAO = 198;

	public static final int MENU_IMG_FUBEN_TUBIAO2 = 199;

	public static final int MENU_IMG_FUBEN_GAOGUANG = 200;

	public static final int MENU_IMG_NPC_CHAT = 201;
	public static final int MENU_IMG_CHATSELECT = 202;
	public static final int MENU_IMG_CHATINPUTBG = 203;
	/**
	 * Indexes 205 and 206 are unused.
	 */
	public static final int MENU_IMG_UC_CENTER = 204;

	public static final int MENU_IMG_COPYLISTBIGMAP = 207;
	public static final int MENU_IMG_COPYLISTBIGICON = 208;

	public static final int MENU_IMG_COPYLISTBIGMAPXUANZ = 209;

	// 右区域
	public static final short WORLD_MAP_WIDTH = 620;
	/**
	 * The world map is 620 by 338 pixels, which is larger than the 240 by 320 menu. It has to be
	 * drawn with scrolling or clipping.
	 */
	public static final short WORLD_MAP_HEIGHT = 338;

	/**
	 * MENU_HEIGHT is 320 and MENU_WIDTH is 240. MENU_NEW_FRAME_WIDTH, at 312, is wider than
	 * MENU_WIDTH.
	 */
	public static final int MENU_HEIGHT = 320;
	public static final int MENU_WIDTH = 240;
	public static final int MENU_NEW_FRAME_WIDTH = 312;
	public static final int LIST_SHOW_WINDOW_X = 5;

	public static final int LIST_SHOW_WINDOW_Y = 66;
	public static final int LIST_SHOW_WINDOW_W = 204;
	/**
	 * The list window is 192 pixels high and each item is 24 pixels, so exactly 8 rows are
	 * visible.
	 */
	public static final int LIST_SHOW_WINDOW_H = 192;
	public static final int LIST_SHOW_ITEM_H = 24;
	/**
	 * The frame is 230 pixels wide, which leaves 26 pixels beyond the list window's width of 204.
	 */
	public static final int LIST_FRAME_W = 230;

	public static final int MENU_CHANGE_SELECT_HEIGHT = 25;

	// 道具的标签状态
	public static final byte MENU_MAIN_MAX_SELECT = 7;
	public static final int MENU_FRAME_MIN_INTERVAL = 8;
	/**
	 * The sub-menu statuses run from 0 to 4, so there are five tabs.
	 */
	public static final int SUBMENUSTATUS_ZB = 0;
	public static final int SUBMENUSTATUS_SZ = 1;
	public static final int SUBMENUSTATUS_QL = 2;
	public static final int SUBMENUSTATUS_LS = 3;
	public static final int SUBMENUSTATUS_SG = 4;

	// 可以聊天的频道？待定
	public static final int MAX_CHANNEL = 10;

	/**
	 * MENU_MENUBUTTON_1 to MENU_MENUBUTTON_9 map to indexes 0 to 8, always one less than the
	 * suffix.
	 */
	public static final int MENU_MENUBUTTON_1 = 0;

	public static final int MENU_MENUBUTTON_2 = 1;

	public static final int MENU_MENUBUTTON_3 = 2;

	public static final int MENU_MENUBUTTON_4 = 3;

	public static final int MENU_MENUBUTTON_5 = 4;

	public static final int MENU_MENUBUTTON_6 = 5;

	public static final int MENU_MENUBUTTON_7 = 6;

	public static final int MENU_MENUBUTTON_8 = 7;

	public static final int MENU_MENUBUTTON_9 = 8;
	// 可以存储的文字数量
	public static final int MAX_STORE_CHATWORDS = 30;

	/**
	 * These images also start out null and share static lifetime across the whole class.
	 */
	static Image add_fgt1;// 结婚符号

	static Image add_fgt2;// 强制打开仓库的东西
	static Image add_aniu1;// 刷子刷子
	static Image add_aniu2;// 工会
	static Image add_dqzb;// 大千助宝

	static Image add_dk;// 分解
	static Image add_exp;// 精炼
	static Image add_jnzi;// 技能框
	static Image add_jnzi2;// 技能框2
	static Image add_jnjt;// 技能框3
	static Image add_jnts;// 技能框3
}
