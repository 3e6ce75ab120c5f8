package com.l9.game;

import com.l9.core.L9Consts;

/**
 * Static fields declared here hide any field of the same name in L9Consts. Code that reaches a
 * constant through the parent type keeps seeing the parent's value.
 */
public class Consts extends L9Consts {

	public static final short VERSION = 17;
	
	public static final String TEAM_LABEL="team_label.png";
	public static final String Z_SMSD = "z_smsd.png";
	public static final String XSZY_MIAOSHUDI = "xszy_miaoshudi.png";
	public static final String XSZY_RWXUANDI = "xszy_rwxuandi.png";
	public static final String XSZY_RWDI1 = "xszy_rwdi1.png";
	public static final String XSZY_AN = "xszy_an.png";
	public static final String Z_DJSD = "z_djsd.png";
	public static final String Z_SX = "z_sx.png";
	public static final String Z_SXWP = "z_sxwp.png";
	public static final String Z_SQB = "z_sqb.png";
	public static final String ZB_XINXIDI = "zb_xinxidi.png";
	
	public static final String Z_GUAJI = "z_guaji.png";
	
	public static final String XSYD_JIANTOU = "xsyd_jiantou.png";
	public static final String XSYD_JIANTOU1 = "xsyd_jiantou1.png";
	public static final String XSYD_WENZIDI = "xsyd_wenzidi.png";
	public static final String XT_KAIGUANZI = "xt_kaiguanzi.png";
	public static final String XT_ANZI = "xt_anzi.png";
	public static final String XT_GAOQINGZI = "xt_gaoqingzi.png";
	public static final String XT_SUDUZI = "xt_suduzi.png";
	public static final String XT_XIANSHIZI = "xt_xianshizi.png";
	public static final String YD_BIAOTIZI = "yd_biaotizi.png";
	public static final String YD_YINDAOZI = "yd_yindaozi.png";
	public static final String YD_FANGQIZI = "yd_fangqizi.png";
	public static final String YD_QIANWANGZI = "yd_qianwangzi.png";
	public static final String YD_TUBIAO = "yd_tubiao.png";
	public static final String YQS_BIAOTIZI = "yqs_biaotizi.png";
	public static final String YQS_ZI = "yqs_zi.png";
	public static final String YQS_ANZI = "yqs_anzi.png";
	public static final String YQS_AN = "yqs_an.png";
	public static final String YQS_DI = "yqs_di.png";
	public static final String YQS_FDI = "yqs_fdi.png";
	public static final String ZHUANGBEIZI = "zhuangbeizi.png";

	public static final String TUOGUANCANCEL = "tuoguancancel.png";
	public static final String SZ_DI = "sz_di.png";
	public static final String XUANZHONG = "xuanzhong.png";
	public static final String TUICHU = "tuichu.png";
	public static final String ZRJJ_SHIBAI = "zrjj_shibai.png";
	public static final String ZRJJ_SHENGLI = "zrjj_shengli.png";
	public static final String ZRJJ_TIAOZHANAN = "zrjj_tiaozhanan.png";
	public static final String ZRJJ_GONGXI = "zrjj_gongxi.png";
	public static final String ZRJJ_TIAOZHANANZI = "zrjj_tiaozhananzi.png";
	public static final String SX_XIDIANDI = "sx_xidiandi.png";
	public static final String XIDIANANN = "xidianann.png";
	public static final String ZHUANGBEITUBIAOZI = "zhuangbeitubiaozi.png";
	public static final String XITONGBTZI = "xitongbtzi.png";
	public static final String TUBIAO3 = "tubiao3.png";
	public static final String TUBIAOYOU = "tubiaoyou.png";
	public static final String ZHUANGBEIBIAOTIANN = "zhuangbeibiaotiann.png";
	public static final String XIANGYOU = "xiangyou.png";
	public static final String XIANGZUO = "xiangzuo.png";
	public static final String ZHUANGBEIJINGYAN = "zhuangbeijingyan.png";
	public static final String TUBIAO = "tubiao.png";
	public static final String XITONG = "xitong.png";
	public static final String XIAODI = "xiaodi.png";
	public static final String TIAO = "tiao.png";

	public static final String XS_LB = "xs_lb.png";
	public static final String XS_ZI = "xs_zi.png";
	
	public static final String ZI02 = "zi02.png";
	public static final String XIAN02 = "xian02.png";
	
	public static final String YD_HUODONG1DI = "yd_huodong1di.png";
	public static final String YD_EXP = "yd_exp.png";
	public static final String YD_EXP_1 = "yd_exp_1.png";
	public static final String YD_RICHANGXDI = "yd_richangxdi.png";
	public static final String YD_LIHE = "yd_lihe.png";
	public static final String YD_XINGXING = "yd_xingxing.png";
	public static final String YD_XINGXINGAN = "yd_xingxingan.png";
	public static final String YD_HUOYUEDUZI = "yd_huoyueduzi.png";
	public static final String YD_HUOYUEDUDI = "yd_huoyuedudi.png";
	public static final String YD_HUOYUEDUXDI = "yd_huoyueduxdi.png";

	/**
	 * These two texts differ only in the company line, so edits to the shared lines must be
	 * applied to both.
	 */
	public static final String aboutContent = "[C:00AEEF]开发公司[/C]:|示例互动娱乐公司|客服电话:|010-00000000|客服EMAIL:service@studio.example||游戏版本：1.1.7";
	public static final String mmaboutContent = "[C:00AEEF]开发公司[/C]:|样例数码公司|客服电话:|010-00000000|客服EMAIL:service@studio.example||游戏版本：1.1.7";

	/**
	 * This is a byte constant, so any cooldown value stored here must fit in -128 to 127.
	 */
	public static final byte skillPublicCoolng = 1;

	// ~system
	public static byte viewPlayerNumMax = 15;
	public static boolean viewPlayerName = true;
	public static boolean dayNightEffect = true;
	public static boolean music_switch = true;
	public static boolean soundeffect_switch = true;
	public static boolean screenEffectHigh = false;
	public static boolean gameSpeedHigh = false;

	// ~server time
	public static int currentTimeMillisOffset = 0;
	/**
	 * As a byte this holds only -128 to 127.
	 */
	public static byte mySecretKey = 0;

	/**
	 * WALK_SPEED, RUN_SPEED and JUMP_SPEED_Z store their base value multiplied by 8, as the
	 * trailing notes show (320*8 = 2560). A short tops out at 32767, so a base value above 4095
	 * would overflow once scaled. For example, 4096*8 = 32768 does not fit.
	 */
	public static short WALK_SPEED = 2560; // 320*8
	public static short RUN_SPEED = 5632; // 704*8
	/**
	 * The waypoint speeds are kept unscaled, unlike the pair above. Compare them only with each
	 * other, not with WALK_SPEED or RUN_SPEED.
	 */
	public static short WALK_SPEED_WAYPOINT = 8;
	public static short RUN_SPEED_WAYPOINT = 22;
	public static short JUMP_SPEED_Z = 11776; // 1472*8
	public static short ATK_MOVE_SPEED = 512;
	public static short HURT_SPEED = 1536;
	public static short HURT_0_SPEED = 2048;

	/**
	 * Both pack sizes are bytes and stay within 0 to 127 when used as counts.
	 */
	public static byte equip_pack_size = 2;
	public static byte item_pack_size = 4;

	// ~menu string
	public static final String[] STRING_MENU_CHAT = { "私聊", "查看", "组队",
			"加为好友" };

	/**
	 * The order of these tabs is the order callers index by. Insert new labels at the end so
	 * existing indices keep their meaning.
	 */
	public static final String[] STRING_MENU_CHAT_LABEL1 = { "世界", "本地",
			"公会", "队伍", "私人", "系统" };
	public static final String[] STRING_MENU_CHAT_SKILL = { "战斗", "觉醒" };
	public static final String[] STRING_MENU_RMB_SHOP_LABEL1 = { "推荐", "特价",
			"时装", "材料", "礼券", "充值" };
	public static final String[] STRING_MENU_CHAT_LABEL2 = { "装备", "时装",
			"属性" };

	// 通关宝箱使用
	public static final String[] SPRING_MENU_TONGGUANBAOXIANG = { "金币：",
			"荣誉：", "红钻：" };

	public static final String[] STRING_MAINMENU = { "登陆游戏", "游戏注册",
			"游戏帮助", "游戏设置", "关于游戏", "退出游戏" };
	public static final String[] MENU_UI_WORLD3 = { "绑定帐号", "找回密码",
			"输入帐号", "帐号安全", "绑定手机", "更多游戏", 
			"修改绑定","游戏注册", "快速进入", "游戏帮助", "联网方式", "登陆游戏", 
			"密码确认","修改密码", "创建角色", "选择角色", "游戏帐号", "进入游戏", 
			"删除角色", "游戏关于","离开游戏", "游戏设置", "点数专区"};

	/**
	 * STRING_NETWORKING and STRING_NETWORKING_DESP are read by the same index, three entries each.
	 * Adding or reordering one entry means doing the same in the other.
	 */
	public static final String[] STRING_NETWORKING = { "移动NET(默认)", "移动WAP",
			"非移动用户" };
	public static final String[] STRING_NETWORKING_DESP = {
			"主要针对中国移动并使用CMNET接入点接入网络的用户。如果您使用的套餐中，所包含移动流量没有明确指明是需要使用WAP接入点的，则使用此连接点。",
			"主要针对中国移动并使用CMWAP接入点接入网络的用户。如果您使用的套餐中，所包含移动流量指明是使用WAP接入点才能享受流量的，则使用此连接点。",
			"主要针对非移动的用户连接网络，包含中国电信或中国联通等用户，同时包括2G或3G用户。" };

	public static final String[] STRING_TEAMLEADER = { "查看资料", "加为好友",
			"踢出队伍" };
	public static final String[] STRING_TEAM_MEMBER = { "查看资料", "加为好友" };

	/**
	 * STRING_JOB holds four labels and STRING_JOB_1 holds five. An index valid for STRING_JOB_1
	 * can run past the end of STRING_JOB, so bound each lookup by the array actually used.
	 */
	public static final String[] STRING_JOB = { "剑士", "法师", "枪手", "无" };
	public static final String[] STRING_JOB_1 = { "战", "魔", "猎", "巫", "无" };

	public static final String[] STRING_FAMILYJOB = { "无", "会长", "队长", "会员" };

	public static final String[] STRING_AVATA = { "造型A", "造型B", "造型C" };

	public static final String[] STRING_SHOP_TYPE = { "装备", "道具" };

	public static final String[] STRING_MAIN_TIP = { "是否开启声音?", "无游戏存档",
			"使用此名字开始游戏吗？", "请输入名字" };

	public static final String[] STRING_MENU_HEAD = { "查看", "交易", "组队",
			"加好友", "挑战", "私聊" };

	/**
	 * Every static final field below that has no initializer must be assigned exactly once before
	 * class initialization finishes, or compilation fails. Moving one of these declarations out of
	 * the class without its assignment breaks the build.
	 */
	public static final byte[] MENU_HEAD_Position;

	public static final String[] STRING_MENU_LEFTSOFT;

	public static final String[] STRING_MENU_RIGHTSOFT;

	public static final String[] STRING_MENU_CONSIGNATION;

	public static final String[] STRING_MENU_QUALITY;

	public static final String[] STRING_MENU_MAIL;

	public static final String[] STRING_MENU_DOINGS;
	public static final String[] STRING_MENU_JINGJICHANG;

	public static final String[] STRING_MENU_GONGFANGZHAN;
	public static final String[] STRING_MENU_GONGFANGZHAN_REMARK;
	
	public static final String[] STRING_SOCIAL;

	public static final String[] STRING_MENU_GUAJI;
	public static final String[] STRING_MENU_GUAJI_1;

	public static final String[] STRING_LOADING_FAQ;
	
	/*
	 * 系统设置列表
	 */
	public static final String[] STRING_MENU_SYSTEM;

	public static final String[] STRING_MENU_SYSTEM_TIP;

	public static final String[] STRING_MENU_ICON_RANK_SHUOMING;

	public static final String[] STRING_HOME_TYPE;

	public static final String[] STRING_HOME_TYPE_REMARK;

	public static final String[] STRING_MENU_STATUS;

	public static final String[] STRING_MENU_TITLE_NAME;

	public static final String[] STRING_DIALOG_ASK;

	public static final String[] STRING_DIALOG_ITEM_SELECT;
	public static final String[] STRING_DIALOG_ITEM_SELECT_1;

	public static final String[] STRING_DIALOG_ITEM_SELECT_2;

	public static final String[] STRING_DIALOG_ITEM_ASK;

	public static final String[] STRING_DIALOG_ITEM_INFO;

	public static final String[] STRING_DIALOG_EQUIP_SELECT;
	public static final String[] STRING_DIALOG_EQUIP_SELECT_1;

	public static final String[] STRING_DIALOG_BODYEQUIP_SELECT;
	public static final String[] STRING_DIALOG_BODYEQUIP_SELECT_1;
	
	//装备信息
	public static final String[] STRING_DIALOG_EQUIP_INFO;

	public static final String[] STRING_DIALOG_SKILL_SELECT;
	public static final String[] STRING_DIALOG_SKILL_QUE;

	public static final String[] STRING_DROPTHING_TIP;

	public static final String[] STRING_SHOP_ITEMSHOP;
	public static final String[] STRING_SHOP_ITEMSHOPANDFIXITEM;
	public static final String[] STRING_SHOP_EQUIPSHOP;

	public static final String[] STRING_REFINESHOP;

	public static final String[] STRING_REFINESHOP_HOME;
	public static final String[] STRING_SELECTWAREHOUSE;

	public static final String[] STRING_SHOP_TIP;

	public static final String[] STRING_MONEY_TYPE;

	public static final String[] STRING_SHOP_EQUIP_SELECT;

	public static final String[] STRING_TRASMISSION_SELECT;

	public static final String[] STRING_ITEM_TYPEI;
	public static final String[] STRING_EQUIP_POSITION_NAME;
	public static final String[] STRING_Intensify_TIP;
	public static final String[] STRING_TUTORIALS;
	
	/**
	 * This flag and the arrays left non-final below are ordinary shared statics. Any code may
	 * replace them, and they keep their default values (false, null or 0) until assigned.
	 */
	public static boolean softKeyUseString;

	public static final String[] soft_key_string;
	
	public static final String[] selectServer;
	
	public static final String[] MAP_NAME;

	public static final short[] TREASURE_MAP;
	
	/**
	 * This array starts out null. Callers must not index it before it has been created.
	 */
	public static boolean[] treasureIsGot;

	public static String[] SCENE_QUEST_STRING;
	
	public static final String[] NPCNAMES;
	
	public static final int[] NPCHEAD_DIC;
	
	public static byte[] alwaysUseAnimFiles;
	
	public static final String[] animFiles;
	
	public static final int[] aniNotInSdCardList;
	
	public static final String[] role_intro;
	
	public static final String[][] soundNames;

	/**
	 * This array starts out null, like the other non-final arrays.
	 */
	public static short[] mapscroll;
		
	public static final String[] bgMusicNames;

	// ~item define
	public static final byte[] SHOP_ITEM;
	public static final byte[] SMS_SHOP_ITEM;
	public static final byte[] SHOP_EXCHANGE_ITEM;

	public static final short[] SMS_SHOP_EQUIP;
	public static final short[] GAMBLING_EQUIP;
	
	// ~skill
	public static Skill skills[];

	/**
	 * Until assigned, these skill tables are null and the int counts are 0. Loops bounded by
	 * MAX_SKILL_ROW or MAX_SKILL_COLUMN therefore run zero times before setup.
	 */
	public static int skillsIdToSortId[];
	// 技能总行数
	public static int MAX_SKILL_ROW;
	public static int MAX_SKILL_COLUMN;
	public static int VIEW_SKILL_ROW;
	
	public static int MAX_SKILL_ROW_0;
	public static int MAX_SKILL_COLUMN_0;
	
	public static  byte[] skillCoodinate_0;
	public static  byte[] skillCoodinate;
	
	/**
	 * These CHONGZHI arrays share nothing but their prefix. Nothing shown ties their lengths
	 * together, so check each one's length before reading it by a shared index.
	 */
	public static byte[] CHONGZHI_PAYID;
	public static String[] CHONGZHI_NAME;
	public static byte[] CHONGZHI_ISSMS;
	public static short[][] CHONGZHI_MONEY;
	public static String[][] CHONGZHI_MIAOSHU;
	public static String[] CHONGZHI_SMS;
	public static String[][] CHONGZHI_SMSCONTANT;
	public static String CHONGZHI_MIAOSHU_DEFAULT;
	public static String CHONGZHI_SUCESS;

	public static short[] QL_EFFECT;
	public static String[] QL_EXP;

	public static short[] QL_LEVEL;
	public static int QL_PRICE;
	public static int QL_GOTEXP;

	public static byte[] BL_EFFECT;
	public static int[] BL_EXP;
	public static short[] BL_LEVEL;
	public static byte[] BL_QUALITY;
	public static int[] BL_MAXEXP;
	public static int BL_ADDEXP;
	public static int BL_ADDBAOJI;
	/**
	 * BL_PRICE is a short, limited to 32767, while QL_PRICE above is an int.
	 */
	public static short BL_PRICE;

	public static int[] BL_SHOWEFFECT;

	public static final String[] COPYMAPSELECT;

	public static final String[] COPYMAPNAME;

	// ~keys
	public static final String[] STRING_KEYS;

	// 转生时所使用的道具
	public static int ITEM_REBORN_ID;

	// 转生对话框文字
	public static final String[] STRING_MENU_REBORN;

	public static final String[] STRING_NUM_CHINA;

	public static byte[] aiEnemy_script_data;

	public static String[] kaiChangString;
	
	public static String cmccUserId;
	public static String cmccKey;
	
	public static String[] cmccChaXunShiJian; 
	public static String[] cmccChaXunLeiXing_ChongZhi;
	public static String[] cmccChaXunLeiXing_XiaoFei;
	
	/**扫荡*/
	public static String[] saoDangString;
	
	public static String[] sPingjiajiangli; 
	public static String[] sPingjiaItem; 

}
