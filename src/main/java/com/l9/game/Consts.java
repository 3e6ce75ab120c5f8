package com.l9.game;

import com.l9.core.L9Consts;

/**
 * Holds only compile-time constants, extending L9Consts. Callers compare against these values by
 * number, so changing one changes every place that uses it.
 */
public class Consts extends L9Consts {

    //GAP0:角色
	public static final byte ANIM_ID_HERO 					= 	0;	//主角动画
	public static final byte ANIM_ID_HERO_1 				= 	1;	//主角动画

	/**
	 * Every String constant except the dialog labels names an image resource. The value must match
	 * the asset file name exactly, including the .png extension.
	 */
	public static final String EXP = "exp.png";
	
	//主界面及开始界面
	public static final String CHOUJIANG            = "choujiang.png";
	public static final String CHOUJIANG_TITLE      = "choujiang_title.png";
	public static final String ANNIU001             = "anniu001.png";
	public static final String ANNIU002             = "anniu002.png";
	public static final String ANTUBIAO             = "antubiao.png";
	public static final String BEIBAODATUBIAO       = "beibaodatubiao.png";
	public static final String BEIBAODATUBIAOK      = "beibaodatubiaok.png";
	public static final String BEIBAOTANCHUKUANG    = "beibaotanchukuang.png";
	public static final String BEIBAOTUBIAOZI       = "beibaotubiaozi.png";
	public static final String BEIBAOTUBIAOZI2      = "beibaotubiaozi2.png";
	public static final String BIAOTIANBTN          = "biaotianbtn.png";
	public static final String BIAOTIANNZI          = "biaotiannzi.png";
	public static final String BIAOTIDI             = "biaotidi.png";
	public static final String BIAOTIDI02           = "biaotidi02.png";
	public static final String BAILIAN_DI           = "bailian_di.png";
	public static final String BL_XUANKUANG         = "bl_xuankuang.png";
	public static final String BOSS_HP              = "boss_hp.png";
	public static final String BSQH_SHENGJIDI       = "bsqh_shengjidi.png";
	public static final String CHONGZHI_GL          = "chongzhi_gl.png";
	public static final String CK_BIAN1             = "ck_bian1.png";
	public static final String CK_BIAN2_1           = "ck_bian2_1.png";
	public static final String CK_BIAN2_3           = "ck_bian2_3.png";
	public static final String CK_BIAN2_400         = "ck_bian2_400.png";
	public static final String CK_SHANGHB           = "ck_shanghb.png";
	public static final String CK_XIAHB             = "ck_xiahb.png";
	public static final String CK_XIAN              = "ck_xian.png";
	public static final String COMMON_BG            = "common_bg.png";
	public static final String CZ_ANZI              = "cz_anzi.png";
	public static final String DABAIKUANG           = "dabaikuang.png";
	public static final String DENGJISHUZI          = "dengjishuzi.png";
	public static final String DIKUANG              = "dikuang.png";
	public static final String DIKUANG02_P10        = "dikuang02_p10.png";
	public static final String DL_JIANTOU           = "dl_jiantou.png";
	public static final String DL_ZHDLAN            = "dl_zhdlan.png";
	public static final String DUIHUANZI            = "duihuanzi.png";
	public static final String E                    = "e.png";
	
	//选择界面
	public static final String ENTRANCE91         = "entrance91.png";
	/**
	 * These are the literal dialog button labels, not image file names like the surrounding
	 * constants.
	 */
	public static final String DIALOG_STRING_YES = "是";
	public static final String DIALOG_STRING_NO = "否";
	
	public static final String FBTONGGUAN1            = "fbtongguan1.png";
	public static final String FBTONGGUAN2            = "fbtongguan2.png";
	public static final String FBTONGGUAN3            = "fbtongguan3.png";
	public static final String FBTONGGUAN4            = "fbtongguan4.png";
	
	public static final String FB_1ANHUIZI            = "fb_1anhuizi.png";
	public static final String FB_1ANXUANZI           = "fb_1anxuanzi.png";
	public static final String FB_1HEIZI              = "fb_1heizi.png";
	public static final String FB_1HONGZI             = "fb_1hongzi.png";
	public static final String FB_1HUIZI              = "fb_1huizi.png";
	public static final String FB_1SAODANGZI          = "fb_1saodangzi.png";
	public static final String FB_1TUBIAO             = "fb_1tubiao.png";
	public static final String FB_1XUANKUANG          = "fb_1xuankuang.png";
	public static final String FB_2XIAOHAOZI          = "fb_2xiaohaozi.png";
	public static final String FB_2XIAOHAOZI1         = "fb_2xiaohaozi1.png";
	public static final String FB_ABCD                = "fb_abcd.png";
	public static final String FB_HEIAN               = "fb_heian.png";
	public static final String FB_HUABIAN             = "fb_huabian.png";
	public static final String FB_HUODEJLZI           = "fb_huodejlzi.png";
	public static final String FB_KULOU               = "fb_kulou.png";
	public static final String FB_LINGQUZI            = "fb_lingquzi.png";
	public static final String FB_RENWUGANTANHAO      = "fb_renwugantanhao.png";
	
	public static final int COLOR = -1442840576;
	/**
	 * AVATA_MAX_SIZE is an int, while EQUIP_PACK_MAX_SIZE on the next line is a byte. Raising the
	 * pack size past 127 needs a wider type.
	 */
	public static final int AVATA_MAX_SIZE = 25;
	public static final byte EQUIP_PACK_MAX_SIZE = 30;
	
	/**
	 * Both speeds are short, so they cannot go above 32767. The 30720 value leaves little room to
	 * grow.
	 */
	public static final short CHONGCI_SPEEDFASHI = 12800;
	public static final short CHONGCI_SPEEDMUSHI = 30720;
	
	//Android 虚拟摇杆与按键位置
	public static final int ANDROID_ATKBUTTON_R = 60;
	public static final int ANDROID_ATKBUTTON_X = 720;
	public static final int ANDROID_ATKBUTTON_Y = 400;
	public static final int ANDROID_JOYSTICK_R = 80;
	public static final int ANDROID_JOYSTICK_X = 110;
	public static final int ANDROID_JOYSTICK_Y = 370;
	public static final int ANDROID_JUMP_R = 30;
	public static final int ANDROID_JUMP_X = 526;
	public static final int ANDROID_JUMP_Y = 406;
	
	
	public static final int ACTION_HERO_STAND       = 0;
	public static final int ACTION_HERO_WALK        = 1;
	public static final int ACTION_HERO_RUSH        = 2;
	public static final int ACTION_HERO_ATTACK_0    = 3;
	public static final int ACTION_HERO_ATTACK_1    = 4;
	public static final int ACTION_HERO_ATTACK_2    = 5;
	public static final int ACTION_HERO_HURT        = 6;
	public static final int ACTION_HERO_HURT_0      = 7;
	public static final int ACTION_HERO_HURT_1      = 8;
	public static final int ACTION_HERO_HURT_2      = 9;
	public static final int ACTION_HERO_DIE         = 10;
	public static final int ACTION_HERO_FUHUO       = 11;
	public static final int ACTION_HERO_DUN         = 12;
	public static final int ACTION_HERO_JUMP_0      = 13;
	public static final int ACTION_HERO_JUMP_1      = 14;
	public static final int ACTION_HERO_JUMP_2      = 15;
	public static final int ACTION_HERO_JUMP_ATK      = 16;
	
	
	/**
	 * These two share values 13 and 14 with ACTION_HERO_JUMP_0 and ACTION_HERO_JUMP_1. A hero that
	 * uses the 400 skills therefore plays its jump action slots for them. Renumbering either group
	 * splits them apart.
	 */
	public static final int ACTION_HERO_SKILL_400      = 13;
	public static final int ACTION_HERO_SKILL_401      = 14;

	
	/**
	 * Each skill group (100, 200 and 300) starts again at action 17, right after
	 * ACTION_HERO_JUMP_ATK at 16. The same action index means a different skill depending on the
	 * group. Only the 300 group reaches 25, because 307_1 takes its own slot.
	 */
	public static final int ACTION_HERO_SKILL_100      = 17;
	public static final int ACTION_HERO_SKILL_101      = 18;
	public static final int ACTION_HERO_SKILL_102      = 19;
	public static final int ACTION_HERO_SKILL_103      = 20;
	public static final int ACTION_HERO_SKILL_104      = 21;
	public static final int ACTION_HERO_SKILL_105      = 22;
	public static final int ACTION_HERO_SKILL_106      = 23;
	public static final int ACTION_HERO_SKILL_107      = 24;
	/**
	 * This group uses the same 17 to 24 range as the 100 group. The suffixes skip 202 and 203, but
	 * the action indexes stay contiguous.
	 */
	public static final int ACTION_HERO_SKILL_200      = 17;
	public static final int ACTION_HERO_SKILL_201      = 18;
	public static final int ACTION_HERO_SKILL_204      = 19;
	public static final int ACTION_HERO_SKILL_205      = 20;
	public static final int ACTION_HERO_SKILL_206      = 21;
	public static final int ACTION_HERO_SKILL_207      = 22;
	public static final int ACTION_HERO_SKILL_208      = 23;
	public static final int ACTION_HERO_SKILL_209      = 24;
	/**
	 * The same 17-based range again. Inserting 307_1 at 23 pushes 308 and 309 one slot past the
	 * other groups.
	 */
	public static final int ACTION_HERO_SKILL_300      = 17;
	public static final int ACTION_HERO_SKILL_301      = 18;
	public static final int ACTION_HERO_SKILL_304      = 19;
	public static final int ACTION_HERO_SKILL_305      = 20;
	public static final int ACTION_HERO_SKILL_306      = 21;
	public static final int ACTION_HERO_SKILL_307      = 22;
	public static final int ACTION_HERO_SKILL_307_1      = 23;
	public static final int ACTION_HERO_SKILL_308      = 24;
	public static final int ACTION_HERO_SKILL_309      = 25;

	
	//GAP2_00:特效
    public static final byte ANIM_ID_HAND 					= 		7;

    /**
     * Animation IDs up to 127 are declared byte and larger ones short, since a Java byte only
     * holds -128 to 127. Raising a byte ID above 127 means changing its type to short, or the
     * declaration will not compile.
     */
    public static final byte ANIM_ID_SKILL_100                =          4;

    public static final byte ANIM_ID_SKILL_102                =          5;
    public static final byte ANIM_ID_SKILL_200                =          6;
    public static final byte ANIM_ID_SKILL_204                =          9;
    public static final byte ANIM_ID_SKILL_205                =          10;
    public static final byte ANIM_ID_SKILL_206                =          14;
    public static final byte ANIM_ID_SKILL_208                =          11;
    public static final byte ANIM_ID_SKILL_209                =          12;

    public static final byte ANIM_ID_SKILL_304                =          13;

    public static final byte ANIM_ID_SKILL_307                =          15;
    public static final byte ANIM_ID_SKILL_308                =          16;
    
    /**
     * Declared short although every value fits in a byte. Some values here repeat others in this
     * block. MPSHANGXIAN at 18 equals ZHIYANFENGBAO, and MATKUP at 21 equals JIGUANG.
     */
    public static final short ANIM_ID_SKILL_MPSHANGXIAN        =          18;
    public static final short ANIM_ID_SKILL_MDEFUP             =          19;
    public static final short ANIM_ID_SKILL_MATKUP             =          21;
    public static final short ANIM_ID_SKILL_DEFUP              =          22;
    public static final short ANIM_ID_SKILL_ATKUP              =          23;
    /**
     * Shares 21 with ANIM_ID_SKILL_MATKUP, so both names load the same animation.
     */
    public static final byte ANIM_ID_SKILL_JIGUANG              =          21;
    /**
     * FIRE0 and HPSHANGXIAN are both 24, one as byte and one as short. Comparing them with ==
     * still matches, because the byte widens to the same int.
     */
    public static final byte ANIM_ID_SKILL_FIRE0              =          24;
    public static final short ANIM_ID_SKILL_HPSHANGXIAN              =          24;
    /**
     * These IDs repeat the numbers of hero skill animations above. CHUANTOUDAN at 6 matches
     * SKILL_200, BOSSSKILL at 10 matches SKILL_205, and HUOQIUSHU at 11 matches SKILL_208.
     * FASHIHUOYANZHIFENG at 12 matches SKILL_209, XUANZHUANJIAN at 13 matches SKILL_304,
     * FASHIBINGZHUIJIAN at 14 matches SKILL_206, and HUOQIANG at 15 matches SKILL_307. Editing one
     * name's value does not move its twin.
     */
    public static final byte ANIM_ID_SKILL_CHUANTOUDAN                =          6;
    public static final byte ANIM_ID_SKILL_BOSSSKILL                  =          10;
    public static final byte ANIM_ID_SKILL_HUOQIUSHU                 =          11;
    public static final byte ANIM_ID_SKILL_FASHIHUOYANZHIFENG         =          12;
    public static final byte ANIM_ID_SKILL_XUANZHUANJIAN              =          13;
    public static final byte ANIM_ID_SKILL_FASHIBINGZHUIJIAN          =          14;
    public static final byte ANIM_ID_SKILL_HUOQIANG                   =          15;
    public static final byte ANIM_ID_SKILL_ZHIYANFENGBAO              =          18;
    
    /**
     * These three count downward from 37 and do not collide with the skill IDs above.
     */
    public static final byte ANIM_ID_SKILL_MIFAHUDUN                  =          37;
    public static final byte ANIM_ID_SKILL_SHIZHIBO1                  =          36;
    public static final byte ANIM_ID_SKILL_SIWANGLINGYU                  =          35;
    public static final byte ANIM_ID_SKILL_LONGZHU                    =          102;
    /**
     * The values from here on exceed 127, so these are short.
     */
    public static final short ANIM_ID_SKILL_SHANDIAN                  =          137;
    public static final short ANIM_ID_SKILL_JIXIESHOUWEI              =          207;
    public static final short ANIM_ID_SKILL_BAOZHADAN                 =          208;
    public static final short ANIM_ID_SKILL_TIANSHISHOUHU             =          210;
    
    public static final byte ANIM_ID_BAOJI                      =          99;
    public static final byte ANIM_ID_EXP                      =          95;
    public static final byte ANIM_ID_SKILL_BINGDAN0                      =          22;
    public static final byte ANIM_ID_BOX0                       =          98;
    public static final byte ANIM_ID_DIEBOOM                    =          100;
    public static final short ANIM_ID_DUSH                      =          138;
    public static final short ANIM_ID_BOWEN                     =          180;
    public static final short ANIM_ID_BLOODNEW                  =          240;
    
    //程序绘制的效果，ID为负数
    public static final byte ANIM_ID_MY_HITPOINT0               =          -2;
    /**
     * This ID and ANIM_ID_MY_HITPOINT0 above start a run of negative IDs from -2 to -9. Keep any
     * new drawn effect negative so it can never equal a loaded animation ID, which is zero or more
     * here. The run skips -1.
     */
    public static final byte ANIM_ID_MY_HITPOINT1               =          -3;
    public static final byte ANIM_ID_MY_LEVELUP                 =          -4;
    public static final byte ANIM_ID_MY_MISS                    =          -5;
    public static final byte ANIM_ID_MY_BLOCK                   =          -6;
    public static final byte ANIM_ID_MY_DROPEQUIP               =          -7;
    public static final byte ANIM_ID_MY_SKILL_102_LINE          =          -8;
    public static final byte ANIM_ID_MY_SKILL_307_FIRE          =          -9;
    
	//GAP3：exp
    public static final short ANIM_ID_EXP_EFFECT             =         141;
    
	//GAP4：enemy
    
    public static final byte ANIM_ID_ENEMY_KULOUZHANSHI                 =      30;
      /**
       * Enemy animation IDs are spread through the 30 to 194 range rather than kept in order.
       * Check that a new value is not already taken before adding one, because the shown lists are
       * not sorted.
       */
      public static final byte ANIM_ID_ENEMY_MIYANGBEIKE                  =      33;
      public static final byte ANIM_ID_ENEMY_SIWANGLINGZHU                =      32;
      public static final byte ANIM_ID_ENEMY_WANGLINGDUIZHANG             =      31;
      /**
       * This value and the others below 128 in this block stay byte. SHIRENCAO at 149 and
       * SHUIYUANS at 189 need short.
       */
      public static final byte ANIM_ID_ENEMY_WANGLINGKUANGGONG            =     63;
      public static final byte ANIM_ID_ENEMY_DIXUEGUAI                    =     42;
      public static final short ANIM_ID_ENEMY_SHIRENCAO                   =     149;
      public static final byte ANIM_ID_ENEMY_DIXUEREN                     =     44;
      public static final byte ANIM_ID_ENEMY_KULOUGONGJIANSHOU            =     45;
      public static final byte ANIM_ID_ENEMY_SHENYUANMOWANG               =     46;
      public static final byte ANIM_ID_ENEMY_DUOLUOTIANSHI                =     85;
      public static final byte ANIM_ID_ENEMY_XUESHOU                      =     48;
      public static final byte ANIM_ID_ENEMY_KULOUGONGJIANSHOUSKILL       =     47;
      public static final byte ANIM_ID_ENEMY_FINISH                       =     49;
      public static final byte ANIM_ID_ENEMY_EQUAN                        =     50;
      public static final short ANIM_ID_ENEMY_SHUIYUANS                    =     189;
      
      /**
       * This entry and ANIM_ID_MOFAZHEN sit among the enemy IDs but are not named as enemies. They
       * still draw from the same ID space.
       */
      public static final byte ANIM_ID_SHENJIHECHENG                     =     34;
      
      public static final byte ANIM_ID_MOFAZHEN                           =     69;
      public static final byte ANIM_ID_ENEMY_XUEZHIZHU                    =     70;
      public static final byte ANIM_ID_ENEMY_SHUREN                       =     72;
      public static final byte ANIM_ID_ENEMY_JIANJIACHONG                 =     73;
      public static final byte ANIM_ID_ENEMY_GEBULIN                      =     74;
      public static final byte ANIM_ID_ENEMY_KONGJUBIANHU                 =     71;
      public static final byte ANIM_ID_ENEMY_SHIJIEDITUWEIZHI             =     68;
      
      
      public static final byte ANIM_ID_ENEMY_DIYUSHIRENMO                 =     66;
      public static final byte ANIM_ID_ENEMY_SHANDIANTUSHOULING           =     81;
      /**
       * The YETU and NIUTOUREN boss IDs interleave with ANIM_ID_ENEMY_DUOLUOTIANSHI at 85 from the
       * earlier list.
       */
      public static final byte ANIM_ID_ENEMY_YETUBOSS                     =     82; 
      public static final byte ANIM_ID_ENEMY_YETUSHOULING                 =     83;
      public static final byte ANIM_ID_ENEMY_NIUTOURENBOSS                =     84;
      public static final byte ANIM_ID_ENEMY_HUANGCHONG                   =     86;
      public static final byte ANIM_ID_ENEMY_XUEJUEMOSHOU                 =     91;
      
      public static final short ANIM_ID_ENEMY_DCSHIRENHUA              =     146;
      public static final short ANIM_ID_ENEMY_JDMOHUA              =     147;
      public static final short ANIM_ID_ENEMY_JDXIANRENHUA              =     148;
      public static final short ANIM_ID_ENEMY_XIANRENHUA                    =     150;
      public static final short ANIM_ID_ENEMY_XIANRENQIU                    =     151;
      public static final short ANIM_ID_ENEMY_MOCAO                    =     152;
      public static final short ANIM_ID_ENEMY_JUYANSHIHUANG                    =     153;
      public static final short ANIM_ID_ENEMY_JUYANSHIREN0                    =     154;
      public static final short ANIM_ID_ENEMY_JUYANSHIREN1                    =     155;
      public static final short ANIM_ID_ENEMY_JUYANSHIWEI                    =     156;
      
      
      public static final short ANIM_ID_QUESTIONROOM_DOOR             =     161;
      public static final short ANIM_ID_ENEMY_TOWER             =     162;
      
      /**
       * At 109 this is still within byte range. The next free byte values before 128 are limited,
       * because 110 to 122 are already used below.
       */
      public static final byte ANIM_ID_ENEMY_NIUTOURENJINGYING      =   109;
      public static final byte ANIM_ID_ENEMY_NIUTOURENSHIBING      =   92;

      
      public static final short ANIM_ID_ENEMY_LONG1      =   165;
      
      public static final short ANIM_ID_ENEMY_STRBOSSHB      =   166;
      public static final short ANIM_ID_ENEMY_STRHB      =   167;
      public static final short ANIM_ID_ENEMY_STRJY1HB      =   168;
      public static final short ANIM_ID_ENEMY_STRJYHB      =   169;
      
      public static final short ANIM_ID_ENEMY_JUQIANXIE      =   190;
      public static final short ANIM_ID_ENEMY_SHIRENE      =   191;
      public static final short ANIM_ID_ENEMY_DUCHISHUITENG      =   192;
      public static final short ANIM_ID_ENEMY_JYSHUIYUANS      =   193;
      public static final short ANIM_ID_ENEMY_SHUISHE      =   194;
      
      public static final byte ANIM_ID_ENEMY_MIYANGBEIKEHOUSHI      =   120;
      public static final byte ANIM_ID_ENEMY_HUANGCHONGQIUZHANG      =   114;
      public static final byte ANIM_ID_ENEMY_HUANGCHONGJINGYING      =   110;
      public static final byte ANIM_ID_ENEMY_MONKEYYUANGU      =   113;
      public static final byte ANIM_ID_ENEMY_MONKEYXIONGE      =   111;
      public static final byte ANIM_ID_ENEMY_LEIDIANTU      =   117;
      public static final byte ANIM_ID_ENEMY_QIANFUZHEZHANSHI      =   118;
      public static final byte ANIM_ID_ENEMY_XUSHANEMO      =   121;
      public static final byte ANIM_ID_ENEMY_XUESHANEMOBOSS      =   122;
      public static final byte ANIM_ID_ENEMY_XUEJUEMOJINGYING      =   93;
    

      //敌人动作
      public static final int ACTION_EMENY_STAND       = 0;
      public static final int ACTION_EMENY_MOVE        = 1;
      public static final int ACTION_EMENY_ATTACK_0    = 2;
      public static final int ACTION_EMENY_ATTACK_1    = 3;
      public static final int ACTION_EMENY_ATTACK_2    = 4;
      public static final int ACTION_EMENY_HURT_0      = 5;
      public static final int ACTION_EMENY_HURT_1      = 6;
      public static final int ACTION_EMENY_HURT_2      = 7;
      public static final int ACTION_EMENY_DIE         = 8;
      public static final int ACTION_EMENY_BLOCK       = 9;
      public static final int ACTION_EMENY_SKILL_0     = 10;
      public static final int ACTION_EMENY_SKILL_1     = 11;
      
      //GAP5：Menu
    
      public static final byte ANIM_ID_FIRSTLOADING            =    41;
      public static final byte ANIM_ID_JUESEFUHUO                =    38;
      public static final byte ANIM_ID_FUBENRUKOU             =    67;
      public static final byte ANIM_ID_FUBENRUKOU_0           =    75;
      public static final byte ANIM_ID_XUANZEBOSS             =    17;
      public static final byte ANIM_ID_FANPAIBAOXIANG         =    25;
      public static final byte ANIM_ID_XUANREN                =    28;
      public static final byte ANIM_ID_RENWUFUHAO             =    29;
      public static final byte ANIM_ID_SPLASH0                =    52;
      public static final byte ANIM_ID_ZHUANGBEITIANCHONG     =    56;
      public static final byte ANIM_ID_LVUP_SPLASH0           =    94;
      public static final byte ANIM_ID_LUBIAO                 =    96;
      public static final byte ANIM_ID_HEIANJIJIEDIANBOSS     =    97;
      public static final byte ANIM_ID_LOADING                =    105;
      public static final byte ANIM_ID_NIAO                   =    106;
      public static final byte ANIM_ID_YAN                    =    107;
      public static final short ANIM_ID_TREASUREBOX           =    133;
      public static final short ANIM_ID_MOSHENBAOXIANG        =    143;
      public static final short ANIM_ID_PINGMUDIANJI          =    181;
      public static final short ANIM_ID_TISHENSHU             =    183;
      public static final short ANIM_ID_CBDAOJUDIAN           =    184;
      public static final short ANIM_ID_CBTIEJIANG            =    187;
}
