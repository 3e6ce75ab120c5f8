/*
 * Gathers the game's constants and start-up tables as static members: animation ids whose positive
 * values match positions in animFiles, hero and enemy action numbers, image file names, on-screen
 * control positions, and menu, dialog and help text. Alongside them sit mutable statics, such as
 * option toggles, movement speeds, pack sizes and the skillCoodinate tables, plus arrays declared
 * without a value that stay null until other code assigns them. The JVM runs the initialisers
 * once, top to bottom, when the class is first used, ending with the static block that sizes the
 * QL and BL work arrays and assigns the blank final text tables.
 */
package com.l9.game;

import com.l9.core.L9Consts;

/**
 * Every member declared here is static, so the class works as a namespace, and because it extends
 * L9Consts, static members inherited from that class can also be reached through the name Consts.
 * Static final primitives and Strings with constant initialisers are compile-time constants: javac
 * copies their values into every class that reads them, so changing one of those values only takes
 * effect once those readers are recompiled too. Arrays and non-final fields are read at run time
 * instead.
 */
public class Consts extends L9Consts {

    //GAP0:角色
	public static final byte ANIM_ID_HERO 					= 	0;	//主角动画
	/**
	 * Hero ids 0 and 1 are positions 0 and 1 of animFiles, 'hero0.ani' and 'hero1.ani'. Positions
	 * 2 and 3 ('hero2.ani', 'hero3.ani') have no named id in this class, so code that needs them
	 * has to use the bare numbers.
	 */
	public static final byte ANIM_ID_HERO_1 				= 	1;	//主角动画

	/**
	 * The image constants follow one pattern: the constant name in lower case plus '.png', as in
	 * EXP giving 'exp.png' or CK_BIAN2_400 giving 'ck_bian2_400.png'. No directory part is stored
	 * in any of them, so renaming an image file means changing only the string here, and the
	 * constant name can stay as it is.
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
	public static final int AVATA_MAX_SIZE = 25;
	/**
	 * A byte, so this cap can be at most 127. ITEM_PACK_MAX_SIZE further down has the same value
	 * 30 but is a separate constant, so the two caps can change independently. The mutable
	 * equip_pack_size, which starts at 2, is also a byte and shares the same 127 ceiling.
	 */
	public static final byte EQUIP_PACK_MAX_SIZE = 30;
	
	/**
	 * Both speeds are shorts, whose maximum is 32767. 30720 leaves 2047 of headroom, so raising
	 * CHONGCI_SPEEDMUSHI to 32768 or more stops the declaration compiling until the type is
	 * widened, and any variable the value is copied into would have to widen with it.
	 */
	public static final short CHONGCI_SPEEDFASHI = 12800;
	public static final short CHONGCI_SPEEDMUSHI = 30720;
	
	//Android 虚拟摇杆与按键位置
	public static final int ANDROID_ATKBUTTON_R = 60;
	/**
	 * The three triples give the attack button, joystick and jump button, each as an X, a Y and an
	 * R in one pixel space. Read as centre and radius, the joystick at (110, 370) with radius 80
	 * spans x 30 to 190. The attack centre x 720 and the jump centre x 526 are 194 apart, more
	 * than 60 + 30, so those two circles cannot overlap.
	 */
	public static final int ANDROID_ATKBUTTON_X = 720;
	public static final int ANDROID_ATKBUTTON_Y = 400;
	public static final int ANDROID_JOYSTICK_R = 80;
	public static final int ANDROID_JOYSTICK_X = 110;
	public static final int ANDROID_JOYSTICK_Y = 370;
	public static final int ANDROID_JUMP_R = 30;
	public static final int ANDROID_JUMP_X = 526;
	public static final int ANDROID_JUMP_Y = 406;
	
	
	/**
	 * Hero action numbers run from 0 to 16 with no gaps, from ACTION_HERO_STAND up to
	 * ACTION_HERO_JUMP_ATK. The skill actions below reuse numbers both inside this range and above
	 * it.
	 */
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
	 * These two take 13 and 14, the same numbers as ACTION_HERO_JUMP_0 and ACTION_HERO_JUMP_1. An
	 * action value of 13 alone therefore cannot tell a skill-400 action from a jump, and any check
	 * that must tell them apart needs some other state besides the action number.
	 */
	public static final int ACTION_HERO_SKILL_400      = 13;
	public static final int ACTION_HERO_SKILL_401      = 14;

	
	/**
	 * Each skill group starts at 17, one above ACTION_HERO_JUMP_ATK (16), and counts up by one.
	 * The 100 group covers 17 to 24. The 200 and 300 groups below reuse the same numbers, so a
	 * comparison against one of these values matches the same-numbered action of every group.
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
	 * The 200 names jump from 201 to 204 while the values stay consecutive (18, then 19). The
	 * skill number in a name therefore cannot be turned into an action value by arithmetic such as
	 * subtracting 183.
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
	 * The 300 group runs from 17 to 25, one further than the others. ACTION_HERO_SKILL_307_1 takes
	 * 23, which pushes 308 and 309 up to 24 and 25, so 25 is the highest hero action number in
	 * this class.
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
     * Effect ids are animFiles positions too: 4 is 'skill_100.ani', 5 is 'skill_102.ani', 6 is
     * 'skill_200.ani' and ANIM_ID_HAND's 7 is 'hand.ani'. Position 8 ('xsyd.ani') has no constant
     * in this group.
     */
    public static final byte ANIM_ID_SKILL_100                =          4;

    public static final byte ANIM_ID_SKILL_102                =          5;
    public static final byte ANIM_ID_SKILL_200                =          6;
    public static final byte ANIM_ID_SKILL_204                =          9;
    public static final byte ANIM_ID_SKILL_205                =          10;
    /**
     * 206 gets 14 while 208 gets 11 because 'skill_206.ani' sits after 'skill_304.ani' in
     * animFiles. These ids follow the file's position, not the skill number, so a new skill id has
     * to be read from wherever its file lands in that array.
     */
    public static final byte ANIM_ID_SKILL_206                =          14;
    public static final byte ANIM_ID_SKILL_208                =          11;
    public static final byte ANIM_ID_SKILL_209                =          12;

    public static final byte ANIM_ID_SKILL_304                =          13;

    public static final byte ANIM_ID_SKILL_307                =          15;
    public static final byte ANIM_ID_SKILL_308                =          16;
    
    /**
     * These six ids are 18, 19, 21, 22, 23 and 24, which are the animFiles positions 'jialan.ani',
     * 'jiamofang.ani', 'jiamogong.ani', 'jiawufang.ani', 'jiawugong.ani' and 'jiaxue.ani';
     * position 20 is skipped. They are declared short even though every value fits a byte, and
     * assigning them to a byte still compiles, because the values are constants within range.
     */
    public static final short ANIM_ID_SKILL_MPSHANGXIAN        =          18;
    public static final short ANIM_ID_SKILL_MDEFUP             =          19;
    public static final short ANIM_ID_SKILL_MATKUP             =          21;
    public static final short ANIM_ID_SKILL_DEFUP              =          22;
    public static final short ANIM_ID_SKILL_ATKUP              =          23;
    /**
     * JIGUANG reuses 21 from ANIM_ID_SKILL_MATKUP and FIRE0 reuses 24 from
     * ANIM_ID_SKILL_HPSHANGXIAN, so each pair loads one and the same animFiles entry. Giving
     * either name its own animation needs a new file position and a new number. Editing the shared
     * entry would change both.
     */
    public static final byte ANIM_ID_SKILL_JIGUANG              =          21;
    public static final byte ANIM_ID_SKILL_FIRE0              =          24;
    public static final short ANIM_ID_SKILL_HPSHANGXIAN              =          24;
    /**
     * This block repeats numbers already named above. CHUANTOUDAN and ANIM_ID_SKILL_200 are both 6
     * ('skill_200.ani'), BOSSSKILL matches SKILL_205 at 10, and the run from 11 to 15 matches
     * SKILL_208, 209, 304, 206 and 307 in that order. ZHIYANFENGBAO shares 18 with
     * ANIM_ID_SKILL_MPSHANGXIAN.
     */
    public static final byte ANIM_ID_SKILL_CHUANTOUDAN                =          6;
    public static final byte ANIM_ID_SKILL_BOSSSKILL                  =          10;
    public static final byte ANIM_ID_SKILL_HUOQIUSHU                 =          11;
    public static final byte ANIM_ID_SKILL_FASHIHUOYANZHIFENG         =          12;
    public static final byte ANIM_ID_SKILL_XUANZHUANJIAN              =          13;
    public static final byte ANIM_ID_SKILL_FASHIBINGZHUIJIAN          =          14;
    public static final byte ANIM_ID_SKILL_HUOQIANG                   =          15;
    public static final byte ANIM_ID_SKILL_ZHIYANFENGBAO              =          18;
    
    public static final byte ANIM_ID_SKILL_MIFAHUDUN                  =          37;
    public static final byte ANIM_ID_SKILL_SHIZHIBO1                  =          36;
    public static final byte ANIM_ID_SKILL_SIWANGLINGYU                  =          35;
    /**
     * A byte holds at most 127, so LONGZHU at 102 can stay a byte, while SHANDIAN's 137 and the
     * ids after it must be shorts. Moving any id past 127 means widening its declaration, and
     * storing it in a byte variable would then need an explicit cast that wraps the value.
     */
    public static final byte ANIM_ID_SKILL_LONGZHU                    =          102;
    public static final short ANIM_ID_SKILL_SHANDIAN                  =          137;
    public static final short ANIM_ID_SKILL_JIXIESHOUWEI              =          207;
    public static final short ANIM_ID_SKILL_BAOZHADAN                 =          208;
    public static final short ANIM_ID_SKILL_TIANSHISHOUHU             =          210;
    
    /**
     * 99 is the position of 'baoji.ani', 100 is 'dieboom.ani' and 95 is 'exp.ani'. ANIM_ID_EXP
     * points at that animation file, while EXP near the top of the class names the image
     * 'exp.png', a different file.
     */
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
     * These start at -2, and as negative numbers they can never be array positions: animFiles[-2]
     * would throw ArrayIndexOutOfBoundsException. Code holding an id from this group therefore has
     * to branch on the sign before any animFiles lookup.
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
       * Enemy ids are animFiles positions as well: 30 is 'enemy_kulouzhanshi.ani', 31
       * 'enemy_wanglingduizhang.ani', 45 'enemy_kulougongjianshou.ani', 46
       * 'enemy_shenyuanmowang.ani', 47 that archer's skill file and 50 'enemy_equan.ani'. Some
       * other ids here land on files with unrelated names, so check the position in animFiles
       * rather than trusting the constant name.
       */
      public static final byte ANIM_ID_ENEMY_MIYANGBEIKE                  =      33;
      public static final byte ANIM_ID_ENEMY_SIWANGLINGZHU                =      32;
      public static final byte ANIM_ID_ENEMY_WANGLINGDUIZHANG             =      31;
      public static final byte ANIM_ID_ENEMY_WANGLINGKUANGGONG            =     63;
      public static final byte ANIM_ID_ENEMY_DIXUEGUAI                    =     42;
      /**
       * Whether a declaration here is byte or short follows only its value. 149 and the ids from
       * 146 to 194 further down exceed 127 and are shorts, while values such as 63 or 122 stay
       * bytes.
       */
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
      /**
       * Enemy action numbers run from 0 to 11 with no gaps and no shared values, unlike the hero
       * table. They are also offset from it: hero hurt is 6 but the enemy's first hurt is 5, so a
       * hero action constant must not be compared against an enemy's action value.
       */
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
      /**
       * Menu ids are positions too, though not listed in numeric order: 38 is 'juesefuhuo.ani', 41
       * 'jindutiao.ani', 56 'zhuangbeitianchong.ani', 96 'lubiao.ani' and 105 'loading.ani'. 133
       * and above are shorts for the byte-range reason given earlier.
       */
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


    public static final int LOGINSERVER_HTTPTYPE = 0;
    
    public static final int ITEM_DIANQUAN_ID = 52;
    
    public static final String STRING_FOREWORD = "圣殿骑士";
    public static final String STRING_HELP = "帮助内容";
    
    public static final byte ITEM_PACK_MAX_SIZE = 30;
    
    /**
     * 0x99000000 is 2566914048 as an unsigned number, above Integer.MAX_VALUE, so Java stores this
     * hex literal as the negative int -1728053248 (2566914048 - 4294967296). Only the top byte is
     * non-zero.
     */
    public static final int SHADOW_COLOR = 0x99000000;

    public static final String STRING_DIALOG_HANDY_SELECT = "请选择快捷键位";

    public static final String STRING_DRAGONTOWER_HELP = "圣殿";

    public static final short SDK = 1;
 
    public static final String RMS_GAME_NAME = "lsj";
    public static final String RMS_OPTION_NAME = "lsjoption";
    
    public static final int INPUT_FRAME_HEIGHT = 34;
    
    public static final String MENU_BOTTOM_JL = "menu_bottom_jl.png";
    public static final String MENU_BOTTOM_JS = "menu_bottom_js.png";
    public static final String MENU_BOTTOM_LT = "menu_bottom_lt.png";
    public static final String MENU_BOTTOM_PM = "menu_bottom_pm.png";
    public static final String MENU_BOTTOM_SC = "menu_bottom_sc.png";
    public static final String MENU_BOTTOM_XSJJ = "menu_bottom_xsjj.png";
    public static final String MENU_BOTTOM_RWZY = "menu_bottom_rwzy.png";

    public static final String MENU_BOTTOM_HD = "menu_bottom_hd.png";
    public static final String MENU_BOTTOM_YZQG = "menu_bottom_yzqg.png";
    public static final String MENU_BOTTOM_PHB = "menu_bottom_phb.png";
    public static final String MENU_BOTTOM_SCJL = "menu_bottom_scjl.png";
    public static final String MENU_BOTTOM_KFHD = "menu_bottom_kfhd.png";
    public static final String MENU_BOTTOM_GG = "menu_bottom_gg.png";
    public static final String HC_SJEXPWDI = "hc_sjexpwdi.png";
    public static final String JL_BTZI = "jl_btzi.png";
    public static final String JL_JIHUOZI = "jl_jihuozi.png";
    public static final String JL_HUODONGSHUZI = "jl_huodongshuzi.png";
    public static final String JL_TIANSHUZI = "jl_tianshuzi.png";
    public static final String JL_HUODONGZI = "jl_huodongzi.png";
    public static final String JL_HUODONGDI = "jl_huodongdi.png";
    public static final String JL_DUIHUANDI = "jl_duihuandi.png";
    public static final String JL_ZAIXIANTU = "jl_zaixiantu.png";
    public static final String JL_CHONGZHIZI = "jl_chongzhizi.png";
    public static final String JL_CHONGZHI_WORD = "jl_chongzhi_word.png";

    public static final String MOSHENSHILIAN = "moshenshilian.png";
    public static final String HUANGGUAN = "huangguan.png";
    public static final String KULOUTU = "kuloutu.png";
    public static final String KO = "ko.png";
    public static final String MS_SHILIANDI_0 = "ms_shiliandi_0.png";
    public static final String MS_SHILIANDI_1 = "ms_shiliandi_1.png";
    public static final String MS_SHILIANZI = "ms_shilianzi.png";
    public static final String MS_CHONGZHIZI = "ms_chongzhizi.png";
    public static final String MS_ANNIUZI = "ms_anniuzi.png";
    public static final String JIFENZI = "jifenzi.png";

    public static final String JIFENSHANGDIAN = "jifenshangdian.png";
    
    public static final String GONGHUIZHANJIESUAN = "gonghuizhanjiesuan.png";
    public static final String SC_SHUAXINDI = "sc_shuaxindi.png";
    public static final String SC_ANZI = "sc_anzi.png";
    public static final String SC_BT = "sc_bt.png";
    public static final String SC_VIPLIBAODI = "sc_viplibaodi.png";
    public static final String SC_VIPDI = "sc_vipdi.png";
    public static final String SC_VIPTEQUANDI = "sc_viptequandi.png";
    public static final String SC_VIPANNIUDI_1 = "sc_vipanniudi_1.png";
    public static final String SC_VIPLIBAODI_1 = "sc_viplibaodi_1.png";
    public static final String SC_VIPDI_1 = "sc_vipdi_1.png";
    public static final String SC_VIPTEQUANDI_1 = "sc_viptequandi_1.png";
    public static final String SC_VIPEXP0 = "sc_vipexp0.png";
    public static final String SC_VIPEXP1 = "sc_vipexp1.png";

    public static final String PAIHANGTIAO = "paihangtiao.png";
    public static final String PH_PAIHANGDI_1 = "ph_paihangdi_1.png";
    public static final String PH_BTZI = "ph_btzi.png";
    public static final String PH_JIANGLIDI_1 = "ph_jianglidi_1.png";
    public static final String PH_PAIHANGHUADI_1 = "ph_paihanghuadi_1.png";
    public static final String PH_PAIHANGTIAODI = "ph_paihangtiaodi.png";
    public static final String PH_DAKUANGXINXIDI_1 = "ph_dakuangxinxidi_1.png";

    public static final String JY_WUPINDI = "jy_wupindi.png";
    public static final String JY_WUPINDI_P10 = "jy_wupindi_p10.png";
    public static final String JY_DI2 = "jy_di2.png";
    public static final String JY_DI1 = "jy_di1.png";
    public static final String JY_JINBIZI_P10 = "jy_jinbizi_p10.png";
    public static final String JY_JINBISHURUZI_P10 = "jy_jinbishuruzi_p10.png";

    public static final String LT_CHARUBIAOQING = "lt_charubiaoqing.png";

    public static final String LT_PB = "lt_pb.png";
    public static final String LT_XX = "lt_xx.png";
    public static final String LT_GK = "lt_gk.png";
    public static final String LT_AN = "lt_an.png";
    public static final String LT_GNAN = "lt_gnan.png";
    public static final String LT_PBAN = "lt_pban.png";
    public static final String LT_BQAN = "lt_bqan.png";
    public static final String LT_BBAN = "lt_bban.png";
    public static final String LT_BTAN = "lt_btan.png";
    public static final String LT_PDAN = "lt_pdan.png";
    public static final String JY_WP = "jy_wp.png";

    public static final String PWS_XUANKUANG = "pws_xuankuang.png";
    public static final String PWS_CISHU = "pws_cishu.png";
    public static final String PWS_PWSZI = "pws_pwszi.png";
    public static final String PWS_BANGDAN = "pws_bangdan.png";
    public static final String PWS_TZ = "pws_tz.png";
    public static final String PWS_XX = "pws_xx.png";
    public static final String PWS_ANZI = "pws_anzi.png";
    public static final String JY_SUODING = "jy_suoding.png";

    public static final String SS_SSDI = "ss_ssdi.png";
    public static final String SS_YOUDI = "ss_youdi.png";
    public static final String SS_YOUXIAZIDI = "ss_youxiazidi.png";
    public static final String SS_YOUZIDI = "ss_youzidi.png";
    public static final String SS_YOUXIADI = "ss_youxiadi.png";
    public static final String SS_BTZI = "ss_btzi.png";

    public static final String SS_SHENGFU = "ss_shengfu.png";
    public static final String SS_SXZI = "ss_sxzi.png";
    public static final String SS_AN = "ss_an.png";

    public static final String PMH_SHANGXIAYE = "pmh_shangxiaye.png";
    public static final String PMH_PMHZI = "pmh_pmhzi.png";
    public static final String PMH_DAKUANG = "pmh_dakuang.png";
    public static final String PMH_WUPINDI = "pmh_wupindi.png";
    public static final String PMH_JIAGEDI = "pmh_jiagedi.png";
    public static final String PMH_SHANGXIAJIA = "pmh_shangxiajia.png";
    public static final String PMH_MINGZIDI = "pmh_mingzidi.png";
    public static final String PMH_XUANZEAN = "pmh_xuanzean.png";
    public static final String PMH_XUANZEDI = "pmh_xuanzedi.png";

    public static final String JJ_TIANSHUZI = "jj_tianshuzi.png";
    public static final String JJ_JJZI = "jj_jjzi.png";
    public static final String JJ_ZHUANGSHI = "jj_zhuangshi.png";
    public static final String JJ_WUPINDI = "jj_wupindi.png";

    public static final String SL_0 = "sl_0.png";
    public static final String SL_1 = "sl_1.png";
    public static final String SL_2 = "sl_2.png";
    public static final String SL_3 = "sl_3.png";
    public static final String SL_4 = "sl_4.png";
    public static final String SL_5 = "sl_5.png";
    public static final String SL_F = "sl_f.png";
    public static final String SL_AN = "sl_an.png";

    public static final String SD_VIPDI_01 = "sd_vipdi_01.png";
    public static final String SD_VIPBZ = "sd_vipbz.png";
    public static final String SD_VIPANNIU = "sd_vipanniu.png";
    public static final String SD_VIPAJZI = "sd_vipajzi.png";
    public static final String SD_VIPAN = "sd_vipan.png";
    public static final String SD_VIPCHONGZHI = "sd_vipchongzhi.png";
    public static final String SD_VIPEXP = "sd_vipexp.png";
    public static final String SD_VIPLIBAO = "sd_viplibao.png";
    public static final String SD_VIPTEQUAN = "sd_viptequan.png";

    public static final String SD_XIAOFEIZI = "sd_xiaofeizi.png";
    public static final String SD_XIAOFEIDI = "sd_xiaofeidi.png";
    public static final String SD_SMSHIJIANDI = "sd_smshijiandi.png";
    public static final String SD_SMSHUAXINDIDI = "sd_smshuaxindidi.png";
    public static final String SD_SHUAXINZI = "sd_shuaxinzi.png";
    public static final String SD_AN = "sd_an.png";
    public static final String SD_ANNIUZI = "sd_anniuzi.png";
    public static final String SD_DJMSDI = "sd_djmsdi.png";
    public static final String SD_DJGEDI = "sd_djgedi.png";
    public static final String SD_JSXXDI = "sd_jsxxdi.png";

    public static final String RONGYU = "rongyu.png";
    public static final String JUESEZBK = "juesezbk.png";
    public static final String JUESEBJ = "juesebj.png";
    public static final String SHANGDIAN = "shangdian.png";

    public static final String SHUXINTIAO = "shuxintiao.png";
    public static final String SHUXINANJIUZI01 = "shuxinanjiuzi01.png";
    public static final String SHUXINZI = "shuxinzi.png";
    public static final String SHUXINZI002 = "shuxinzi002.png";

    public static final String SHUXINZI005 = "shuxinzi005.png";
    public static final String SHUXINZI003 = "shuxinzi003.png";
    public static final String ROLE2 = "role2.png";
    public static final String GH_ROLE = "gh_role.png";
    public static final String RENWUBIAOTIDI_1 = "renwubiaotidi_1.png";
    public static final String RENWUBIAOTIDI_2 = "renwubiaotidi_2.png";
    public static final String RENWUZHUZHIZI = "renwuzhuzhizi.png";
    public static final String RENWUFANQIZI = "renwufanqizi.png";
    public static final String RENWUJEISHOUZI = "renwujeishouzi.png";
    public static final String RENWUKEYIZI = "renwukeyizi.png";
    public static final String RENWUTUBIAO2 = "renwutubiao2.png";
    public static final String FRAME3_1 = "frame3_1.png";
    public static final String JINBI = "jinbi.png";
    public static final String JINBIDI = "jinbidi.png";
    public static final String SHUZHIDI2 = "shuzhidi2.png";
    public static final String GH_ROLE3 = "gh_role3.png";
    public static final String GH_SDGXD = "gh_sdgxd.png";
    public static final String SHENGLINGZI_DI = "shenglingzi_di.png";
    public static final String JIENENGDI = "jienengdi.png";
    public static final String GH_SDGXDDI = "gh_sdgxddi.png";
    public static final String GH_KUANGZHONGXIAN = "gh_kuangzhongxian.png";
    public static final String GH_CHUANGJIAN = "gh_chuangjian.png";
    public static final String GH_CHUANGJIANDI = "gh_chuangjiandi.png";
    public static final String GH_CHUANGJIANWZDI = "gh_chuangjianwzdi.png";
    public static final String GH_CHUANGJIANGH = "gh_chuangjiangh.png";
    public static final String GH_CJGH = "gh_cjgh.png";
    public static final String GH_ZUOAN = "gh_zuoan.png";
    public static final String GH_FABUGONGGAO = "gh_fabugonggao.png";
    public static final String GH_GONGGAOZI = "gh_gonggaozi.png";
    public static final String GH_BTDI = "gh_btdi.png";
    public static final String SHUXINZI002_P10 = "shuxinzi002_p10.png";
    public static final String SJ_DUIWUMING = "sj_duiwuming.png";
    public static final String SJ_DUIWUJSDI = "sj_duiwujsdi.png";
    public static final String SJ_XUANKUANG = "sj_xuankuang.png";
    public static final String SHUXINBIANHUAZHI = "shuxinbianhuazhi.png";
    public static final String SHUXINGJINBI = "shuxingjinbi.png";
    public static final String FB_S = "fb_s.png";

    public static final String SHUXINSHIZHUANGZI = "shuxinshizhuangzi.png";
    public static final String SHUXINSHUZIDI = "shuxinshuzidi.png";
    public static final String SHUXINSHUZI4 = "shuxinshuzi4.png";
    public static final String SHUXINSHUZI3 = "shuxinshuzi3.png";
    public static final String SHUXINSHUZI2 = "shuxinshuzi2.png";
    public static final String SHUXINSHUZI = "shuxinshuzi.png";
    public static final String RENWUTUBIAO = "renwutubiao.png";
    public static final String SDOLJJ = "sdoljj.png";
    public static final String SDOLTASK = "sdoltask.png";
    public static final String SDOL_JJ = "sdol_jj.png";
    public static final String JIASU = "jiasu.png";
    public static final String STATUSBAR = "statusbar.png";
    public static final String STATUSBARXGAN = "statusbarxgan.png";
    public static final String STATUSLIFE = "statuslife.png";
    public static final String STATUSVIP = "statusvip.png";
    public static final String JINENGZI = "jinengzi.png";
    public static final String JIFENSHANGDIAN1 = "jifenshangdian1.png";
    public static final String JIFENSHANGDIAN_JIFEN = "jifenshangdian_jifen.png";
    public static final String GOU = "gou.png";
    public static final String JIANTOU = "jiantou.png";
    public static final String JIANGLI_LINGQU = "jiangli_lingqu.png";
    public static final String JIANGLI_WANCHENG = "jiangli_wancheng.png";
    public static final String KFHD_BTZI = "kfhd_btzi.png";

    public static final String SHEJIAO_WORD = "shejiao_word.png";
    public static final String JINENGXUNLIANZI = "jinengxunlianzi.png";
    public static final String JINENGXUNLIAN = "jinengxunlian.png";

    public static final String JIAOHU = "jiaohu.png";
    public static final String FIGHT = "fight.png";
    public static final String JIAOSEZI = "jiaosezi.png";
    public static final String JIAOSEDI004 = "jiaosedi004.png";
    public static final String JIAOSEDI003_P10 = "jiaosedi003_p10.png";
    public static final String JIAOSEDI001 = "jiaosedi001.png";
    public static final String JIAOSEDI002_P10 = "jiaosedi002_p10.png";
    public static final String LV = "lv.png";
    /**
     * This is display text, not a file name, even though it sits among the image constants. As a
     * compile-time String constant it is inlined at every use site.
     */
    public static final String MAP_NAME_DEFAULT = "未知区域";
    public static final String JIA = "jia.png";
    public static final String JIA01 = "jia01.png";

    public static final String SHUZI = "shuzi.png";

    public static final String FB_TONGGUANJLZI = "fb_tongguanjlzi.png";
    public static final String FB_TONGBAOXIANG = "fb_tongbaoxiang.png";
    public static final String FB_XIANGZIVIP = "fb_xiangzivip.png";
    public static final String FB_XIANGZI = "fb_xiangzi.png";
    public static final String FB_RENWUGANTUBIAO = "fb_renwugantubiao.png";
    public static final String FUBENZI05 = "fubenzi05.png";
    public static final String FUBENZI06 = "fubenzi06.png";
    public static final String FUBENZI07 = "fubenzi07.png";
    public static final String FUBENZI08 = "fubenzi08.png";
    public static final String FUBENZI09 = "fubenzi09.png";
    public static final String FUBENZI10 = "fubenzi10.png";
    public static final String FUBENZI2_1 = "fubenzi2_1.png";
    public static final String FUBENZI2_2 = "fubenzi2_2.png";
    public static final String FUBENZI2_3 = "fubenzi2_3.png";
    public static final String FUBENZI2_4 = "fubenzi2_4.png";
    public static final String FUBENZI2_5 = "fubenzi2_5.png";
    public static final String FUBENZISHOUSHAJI = "fubenzishoushaji.png";
    public static final String FUBENBAOXIANG = "fubenbaoxiang.png";
    public static final String FUBENZHANGJIEZI = "fubenzhangjiezi.png";

    public static final String FUBENGUANBI = "fubenguanbi.png";
    public static final String FUBENJIAHAOYOU = "fubenjiahaoyou.png";
    public static final String FUBENBIAOTI = "fubenbiaoti.png";
    public static final String FUBENBIAOTIDI1 = "fubenbiaotidi1.png";
    public static final String FUBENBIAOTIDI2 = "fubenbiaotidi2.png";



	/**
	 * As a compile-time constant, any class that compares against VERSION keeps the number it was
	 * compiled with. Bumping it from 17 only reaches code that is rebuilt.
	 */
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
	 * Both texts use [C:...]...[/C] spans, the same tag form STRING_TUTORIALS uses, with '|'
	 * between segments. The two strings differ in a single segment, so an edit to the shared
	 * wording has to be made in both.
	 */
	public static final String aboutContent = "[C:00AEEF]开发公司[/C]:|示例互动娱乐公司|客服电话:|010-00000000|客服EMAIL:service@studio.example||游戏版本：1.1.7";
	public static final String mmaboutContent = "[C:00AEEF]开发公司[/C]:|样例数码公司|客服电话:|010-00000000|客服EMAIL:service@studio.example||游戏版本：1.1.7";

	public static final byte skillPublicCoolng = 1;

	// ~system
	public static byte viewPlayerNumMax = 15;
	/**
	 * Unlike the constants above, these option flags are plain mutable statics with starting
	 * values, and one copy is shared by every reader in the process. Without volatile or locking,
	 * Java does not guarantee that a write made on one thread is seen by another.
	 */
	public static boolean viewPlayerName = true;
	public static boolean dayNightEffect = true;
	public static boolean music_switch = true;
	public static boolean soundeffect_switch = true;
	public static boolean screenEffectHigh = false;
	public static boolean gameSpeedHigh = false;

	// ~server time
	public static int currentTimeMillisOffset = 0;
	public static byte mySecretKey = 0;

	/**
	 * These are mutable shorts, so the speeds can be retuned at run time. 704*8 = 5632 fits, but a
	 * short tops out at 32767, so a base above 4095 scaled by 8 (4096*8 = 32768) would not fit.
	 */
	public static short WALK_SPEED = 2560; // 320*8
	public static short RUN_SPEED = 5632; // 704*8
	public static short WALK_SPEED_WAYPOINT = 8;
	public static short RUN_SPEED_WAYPOINT = 22;
	public static short JUMP_SPEED_Z = 11776; // 1472*8
	/**
	 * Following the ×8 pattern of the speeds above, 512, 1536 and 2048 are 64, 192 and 256 times
	 * 8. HURT_0_SPEED is larger than HURT_SPEED by 512.
	 */
	public static short ATK_MOVE_SPEED = 512;
	public static short HURT_SPEED = 1536;
	public static short HURT_0_SPEED = 2048;

	/**
	 * These start at 2 and 4, far below the 30 caps. Since byte arithmetic wraps from 127 to -128,
	 * any code that grows them has to stop at the caps rather than rely on an overflow check.
	 */
	public static byte equip_pack_size = 2;
	public static byte item_pack_size = 4;

	// ~menu string
	public static final String[] STRING_MENU_CHAT = { "私聊", "查看", "组队",
			"加为好友" };

	/**
	 * final fixes only the array reference, not its contents. Any code can overwrite an element,
	 * for example STRING_MENU_CHAT_LABEL1[0], and every later reader sees the change. These arrays
	 * are also not inlined, so their contents are read at run time.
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
	/**
	 * This array holds 23 labels at positions 0 to 22. Several of them, such as '游戏注册' and '游戏帮助',
	 * also appear in STRING_MAINMENU. Equal literals are one interned String, but the arrays
	 * themselves are independent, so replacing an element in one leaves the other as it was.
	 */
	public static final String[] MENU_UI_WORLD3 = { "绑定帐号", "找回密码",
			"输入帐号", "帐号安全", "绑定手机", "更多游戏", 
			"修改绑定","游戏注册", "快速进入", "游戏帮助", "联网方式", "登陆游戏", 
			"密码确认","修改密码", "创建角色", "选择角色", "游戏帐号", "进入游戏", 
			"删除角色", "游戏关于","离开游戏", "游戏设置", "点数专区"};

	/**
	 * STRING_NETWORKING and STRING_NETWORKING_DESP below both hold three entries in the same
	 * order, so adding a choice to one without the other makes their lengths differ.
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
	 * Both job arrays end with the same '无' label, but it is at position 3 here and at position 4
	 * in STRING_JOB_1, which has five entries. A single job index can therefore address both
	 * arrays in step only up to position 2.
	 */
	public static final String[] STRING_JOB = { "剑士", "法师", "枪手", "无" };
	public static final String[] STRING_JOB_1 = { "战", "魔", "猎", "巫", "无" };

	public static final String[] STRING_FAMILYJOB = { "无", "会长", "队长", "会员" };

	public static final String[] STRING_AVATA = { "造型A", "造型B", "造型C" };

	public static final String[] STRING_SHOP_TYPE = { "装备", "道具" };

	public static final String[] STRING_MAIN_TIP = { "是否开启声音?", "无游戏存档",
			"使用此名字开始游戏吗？", "请输入名字" };

	/**
	 * The six labels here match in number the twelve bytes of MENU_HEAD_Position, read as six
	 * pairs: (0,-20), (20,-10), (20,10), (0,20), (-20,10), (-20,-10). Adding a label without
	 * adding a pair leaves the pair array two values short.
	 */
	public static final String[] STRING_MENU_HEAD = { "查看", "交易", "组队",
			"加好友", "挑战", "私聊" };
	
	/**
	 * With no initializer this field starts false, like any boolean field. treasureIsGot below
	 * starts null and must be given an array before any element is read or written, or the access
	 * throws NullPointerException.
	 */
	public static boolean softKeyUseString;
	
	public static boolean[] treasureIsGot;
	
	// 以下为技能系统
	// 技能
	// ~skill
	public static Skill skills[];

	/**
	 * Null until the skill data is loaded. It maps a skill id to its position in the sorted skill
	 * list.
	 */
	// 技能id对应的排序下标
	public static int skillsIdToSortId[];
	
	/**
	 * The CHONGZHI_ fields have no initializer and are not assigned in the static block, so each
	 * is null when class initialisation finishes. skills and skillsIdToSortId above are in the
	 * same state.
	 */
	public static byte[] CHONGZHI_PAYID;
	public static String[] CHONGZHI_NAME;
	public static byte[] CHONGZHI_ISSMS;
	public static short[][] CHONGZHI_MONEY;
	public static String[][] CHONGZHI_MIAOSHU;
	public static String[] CHONGZHI_SMS;
	public static String[][] CHONGZHI_SMSCONTANT;

	/**
	 * Declared without a value and not final, this field and QL_LEVEL are given arrays of five
	 * shorts in the static block, matching the five entries of QL_EXP. QL_PRICE and QL_GOTEXP are
	 * set there to 0, the same as their defaults.
	 */
	public static short[] QL_EFFECT;

	public static short[] QL_LEVEL;
	public static int QL_PRICE;
	public static int QL_GOTEXP;

	/**
	 * The static block allocates each BL_ array with 10 zeroed slots and sets the scalar BL_
	 * values to 0. Indexes into these arrays must stay within 0 to 9, and because none of them is
	 * final, other code can swap in arrays of a different length.
	 */
	public static byte[] BL_EFFECT;
	public static int[] BL_EXP;
	public static short[] BL_LEVEL;
	public static byte[] BL_QUALITY;
	public static int[] BL_MAXEXP;
	public static int BL_ADDEXP;
	public static int BL_ADDBAOJI;
	public static short BL_PRICE;

	public static int[] BL_SHOWEFFECT;

	/**
	 * Blank final: the static block at the end of the class assigns it exactly once. Static
	 * initialisation runs in source order, so an initializer placed above that block cannot read
	 * this field by its simple name, which is a compile error, and reading it as
	 * Consts.COPYMAPSELECT there would give null.
	 */
	public static final String[] COPYMAPSELECT;

	/**
	 * The static block gives this array four entries and COPYMAPSELECT three. With different
	 * lengths, one index cannot range over both arrays.
	 */
	public static final String[] COPYMAPNAME;

	// ~keys
	public static final String[] STRING_KEYS;

	// 转生时所使用的道具
	public static int ITEM_REBORN_ID;

	// 转生对话框文字
	public static final String[] STRING_MENU_REBORN;

	/**
	 * The static block fills this with 17 elements: one label for each of positions 0 to 15 plus
	 * the trailing entry at position 16. A lookup of 16 returns that last entry, and 17 or more
	 * throws ArrayIndexOutOfBoundsException, so callers have to bound the number first.
	 */
	public static final String[] STRING_NUM_CHINA;

	/**
	 * The static block gives this four bytes. Because the field is not final, other code can
	 * replace the whole array, and the four values here are only the starting contents.
	 */
	public static byte[] aiEnemy_script_data;

	public static String[] kaiChangString;
	
	/**
	 * The static block sets this and cmccKey to null explicitly, which changes nothing compared
	 * with the default value of a String field. Both stay null until other code assigns them.
	 */
	public static String cmccUserId;
	public static String cmccKey;
	
	public static String[] cmccChaXunShiJian; 
	public static String[] cmccChaXunLeiXing_ChongZhi;
	public static String[] cmccChaXunLeiXing_XiaoFei;
	
	/**扫荡*/
	public static String[] saoDangString;
	
	/**
	 * The static block fills this and sPingjiaItem with three entries each. The entries here are
	 * numbers stored as text, so arithmetic needs a parse, for example Integer.parseInt("30000")
	 * gives 30000.
	 */
	public static String[] sPingjiajiangli; 
	public static String[] sPingjiaItem; 




	/**
	 * Every static final field below that has no initializer must be assigned exactly once before
	 * class initialization finishes, or compilation fails. Moving one of these declarations out of
	 * the class without its assignment breaks the build.
	 */
	// 菜单头部位置偏移量
	public static final byte[] MENU_HEAD_Position = new byte[] { 0, -20, 20, -10, 20, 10, 0, 20, -20, 10, -20, -10 };

	// 主菜单中左右软键的内容名称
	public static final String[] STRING_MENU_LEFTSOFT = new String[] {
			"\u72b6\u6001",// 状态
			"\u80cc\u5305",// 背包
			"\u88c5\u5907",// 装备
			"\u6280\u80fd",// 技能
			"\u961f\u4f0d",// 队伍
			"\u4efb\u52a1",// 任务
			"\u57ce\u5821" // 城堡
	};

	/**
	 * The right-hand list has ten entries and the left-hand list above has seven. Six of these ten
	 * begin with a key prefix ('1.', '3.', '7.', '9.', '*.', '#.') that is part of the displayed
	 * string itself.
	 */
	public static final String[] STRING_MENU_RIGHTSOFT = new String[] {
			"1.\u804a\u5929",// 聊天
			"3.\u793e\u4ea4",// 社交
			"7.\u516c\u4f1a",// 公会
			"\u6392\u884c",// 排行
			"\u5546\u57ce",// 商城
			"\u5145\u503c",// 充值
			"9.\u6d3b\u52a8",// 活动
			"*.\u5730\u56fe",// 地图
			"#.\u7cfb\u7edf",// 系统
			"\u6302\u673a" };// 挂机

	// 寄售系统显示信息
	public static final String[] STRING_MENU_CONSIGNATION = {
			"\u9002\u7528\u804c\u4e1a:", "\u88c5\u5907\u90e8\u4f4d:",
			"\u5f3a\u5316\u6b21\u6570:", "\u989c\u8272\u54c1\u8d28:",
			"\u5f00\u59cb\u7b49\u7ea7:", "\u7ed3\u675f\u7b49\u7ea7:" };
	// 颜色品质
	public static final String[] STRING_MENU_QUALITY = new String[] {
			"\u7eff\u8272", "\u84dd\u8272",
			"\u7d2b\u8272", "\u6a59\u8272",
			"\u7ea2\u8272" };

	// 邮件
	public static final String[] STRING_MENU_MAIL = new String[] {
			"\u6536\u4ef6\u7bb1", "\u5199\u4fe1" };

	// 活动中心
	public static final String[] STRING_MENU_DOINGS = new String[] {
			"\u7b7e\u5230\u62bd\u5956",
			"\u6bcf\u65e5\u7b7e\u5230\u6210\u529f\u540e\u5c06\u8fdb\u884c\u4e00\u6b21\u62bd\u5956\uff0c\u6574\u4e2a\u6e38\u620f\u4e16\u754c\u4e2d\u4efb\u610f\u7269\u54c1\u90fd\u6709\u51e0\u7387\u80fd\u5728\u6bcf\u65e5\u7b7e\u5230\u62bd\u5956\u4e2d\u83b7\u5f97\u3002VIP\u7528\u6237\u6bcf\u65e5\u7b7e\u5230\u5c06\u83b7\u5f97VIP\u7ecf\u9a8c\uff0cVIP\u7ecf\u9a8c\u5230\u8fbe\u4e00\u5b9a\u6570\u91cf\u4f1a\u81ea\u52a8\u63d0\u5347VIP\u7b49\u7ea7\u3002",
			"\u7ade\u6280\u573a",
			"\u968f\u673a\u914d\u5bf9\u9700\u5355\u4eba\u62a5\u540d\uff0c\u62a5\u540d\u7533\u8bf7\u63d0\u4ea4\u540e\u53ef\u7ee7\u7eed\u6267\u884c\u5176\u4ed6\u64cd\u4f5c\uff0c\u5f53\u914d\u5bf9\u6210\u529f\u540e\u4f1a\u6709\u63d0\u793a\uff0c\u5982\u679c\u62a5\u540d\u540e\u79bb\u7ebf\uff0c\u5219\u9700\u8981\u91cd\u65b0\u62a5\u540d\uff0c\u7ade\u6280\u79ef\u5206\u53ea\u6709\u5728\u6d3b\u52a8\u65f6\u95f4\u624d\u80fd\u83b7\u5f97\uff0c\u6d3b\u52a8\u65f6\u95f4\u8bf7\u7559\u610f\u6e38\u620f\u516c\u544a",
			"\u9f99\u5854", "\u5bf9\u4e0d\u8d77\uff0c\u6682\u672a\u5f00\u653e",
			"\u667a\u969c\u676f\u95ee\u7b54",
			"\u6bcf\u65e517\u70b9-23\u70b9\uff0c\u6bcf\u4e2a\u6574\u70b9\u5f00\u59cb\u95ee\u7b54\uff0c\u95ee\u7b54\u573a\u5165\u53e3\u5728\u4f0d\u5fb7\u9547\u5357\u9762\u3002\u8fdb\u573a\u540e\u6839\u636e\u7b54\u9898\u5927\u4f7f\u51fa\u7684\u6bcf\u4e00\u9053\u9898\u76ee\uff0c\u5224\u65ad\u5bf9\u9519\u5e76\u7ad9\u5230\u76f8\u5e94\u7684\u5bf9\u9519\u533a\u57df\uff0c\u7b54\u9519\u5c06\u88ab\u5237\u5230\u975e\u7b54\u9898\u533a\u57df\u7b49\u5f85\u4e0b\u4e00\u8f6e\u5165\u573a\uff0c\u7b54\u5bf9\u6ee120\u9898\u7684\u73a9\u5bb6\u5c06\u83b7\u5f97\u667a\u969c\u676f\u5168\u90e8\u5956\u91d1\u3002",
			"\u653b\u9632\u6218", "\u5bf9\u4e0d\u8d77\uff0c\u6682\u672a\u5f00\u653e",
			"\u793c\u5305\u5151\u6362",
			"\u5404\u7c7b\u6d3b\u52a8\u8d60\u9001\u7ed9\u5927\u5bb6\u7684\u793c\u5305\u6fc0\u6d3b\u7801\uff0c\u53ef\u4ee5\u5728\u8fd9\u91cc\u5151\u6362\u6210\u9053\u5177\u3002" };

	// 竞技场
	public static final String[] STRING_MENU_JINGJICHANG = new String[] {
			"1v1 \u968f\u673a\u914d\u5bf9", "2v2 \u968f\u673a\u914d\u5bf9",
			"4v4 \u968f\u673a\u914d\u5bf9" };

	// 攻防战
	public static final String[] STRING_MENU_GONGFANGZHAN = new String[] {
			"\u653b\u6253\u4e2a\u4eba", "\u653b\u6253\u516c\u4f1a",
			"\u653b\u6253\u56fd\u5bb6" };

	//攻防战的说明
	public static final String[] STRING_MENU_GONGFANGZHAN_REMARK=new String[]{
		"\u5f53\u8fdb\u653b\u4e2a\u4eba\u65f6\uff0c\u5982\u679c\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff0c\u5219\u5bf9\u6bd4\u4eba\u7269\u5c5e\u6027\u7efc\u5408\u5b9e\u529b\u540e\u5206\u51fa\u80dc\u8d1f\uff0c\u5982\u679c\u5bf9\u65b9\u5728\u7ebf\uff0c\u5219\u4f1a\u901a\u77e5\u5bf9\u65b9\u662f\u5426\u5e94\u6218\uff0c\u5982\u679c\u8fdb\u653b\u65b9\u80dc\u5229\uff0c\u5219\u5c06\u6263\u9664\u88ab\u653b\u6253\u65b9\u57ce\u5821\u9632\u5fa1\u503c1\u70b9\u3002\u5f53\u57ce\u5821\u9632\u5fa1\u503c\u7b49\u4e8e0\u65f6\uff0c\u8fdb\u653b\u65b9\u53ef\u4ee5\u63a0\u593a\u5bf9\u65b9\u57ce\u5821\u7684\u7269\u8d44\u3002",
		"\u88ab\u653b\u6253\u516c\u4f1a\u968f\u673a\u62bd\u53d6\u4e00\u540d\u9632\u5fa1\u4eba\u5458\u8fdb\u884c\u9632\u5fa1\uff0c\u5982\u679c\u9632\u5fa1\u4eba\u5458\u5728\u7ebf\u4e14\u53c2\u52a0\u4e86\u516c\u4f1a\u9632\u5fa1\uff0c\u5219\u4f1a\u5207\u6362\u5230\u5373\u65f6\u7ade\u6280\u573a\u6a21\u5f0f\u8fdb\u884cPK\uff0c\u5982\u679c\u9632\u5fa1\u961f\u5458\u4e0d\u5728\u7ebf\uff0c\u5219\u5c06\u5bf9\u6bd4\u653b\u51fb\u4e0e\u9632\u5fa1\u4eba\u5458\u7684\u7efc\u5408\u5c5e\u6027\u7edd\u51fa\u80dc\u8d1f\u3002\u5982\u679c\u8fdb\u653b\u65b9\u80dc\u5229\uff0c\u5219\u5c06\u6263\u9664\u88ab\u653b\u6253\u516c\u4f1a\u9632\u5fa1\u503c1\u70b9\u3002\u5f53\u516c\u4f1a\u9632\u5fa1\u503c\u7b49\u4e8e0\u65f6\uff0c\u8fdb\u653b\u65b9\u53ef\u4ee5\u63a0\u593a\u5bf9\u65b9\u516c\u4f1a\u7684\u8d44\u6e90\u3002\u7531\u4e8e\u88ab\u653b\u51fb\u65b9\u516c\u4f1a\u53ef\u4ee5\u4e34\u65f6\u5efa\u9020\u9632\u5fa1\u503c\uff0c\u56e0\u6b64\u5f00\u59cb\u8fdb\u653b\u67d0\u516c\u4f1a\u65f6\uff0c\u6700\u597d\u4e0e\u6240\u6709\u516c\u4f1a\u6210\u5458\u7ea6\u5b9a\u65f6\u95f4\u540c\u65f6\u5f00\u59cb\u8fdb\u653b\uff0c\u5982\u679c\u5206\u6563\u8fdb\u653b\u5f88\u53ef\u80fd\u65e0\u6cd5\u5f7b\u5e95\u6467\u6bc1\u5bf9\u65b9\u516c\u4f1a\u9632\u5fa1\u503c\u3002",
		"\u5bf9\u4e0d\u8d77\uff0c\u6682\u672a\u5f00\u653e"
	};
	
	// 社交
	public static final String[] STRING_SOCIAL = new String[] {
			"\u6211\u7684\u597d\u53cb", "\u5468\u56f4\u73a9\u5bb6",
			"\u9644\u8fd1\u961f\u4f0d", "\u516c\u4f1a\u9080\u8bf7",
			"\u6211\u7684\u4fe1\u7bb1" };

	// 挂机
	public static final String[] STRING_MENU_GUAJI = new String[] {
			"\u6302\u673a\u65f6\u95f4", "\u5f00\u59cb\u6302\u673a",
			"\u6302\u673a\u8bf4\u660e" };

	// 各等级挂机点
	public static final String[] STRING_MENU_GUAJI_1 = {
			"1-5\u7ea7\u6302\u673a\u70b9", "5-10\u7ea7\u6302\u673a\u70b9",
			"10-15\u7ea7\u6302\u673a\u70b9", "15-20\u7ea7\u6302\u673a\u70b9",
			"20-25\u7ea7\u6302\u673a\u70b9", "25-30\u7ea7\u6302\u673a\u70b9",
			"30-35\u7ea7\u6302\u673a\u70b9", "35-40\u7ea7\u6302\u673a\u70b9",
			"40-45\u7ea7\u6302\u673a\u70b9", "45-50\u7ea7\u6302\u673a\u70b9" };

	// Loading界面显示信息
	public static final String[] STRING_LOADING_FAQ = new String[] {
			"\u5c0f\u63d0\u793a:\u5f3a\u5316\u94c1\u77ff\u4e0e\u5b9d\u77f3\u90fd\u53ef\u4ee5\u5728\u80cc\u5305\u5185\u8fdb\u884c\u5408\u6210",
			"\u5c0f\u63d0\u793a:\u94bb\u77f3\u53ef\u4ee5\u901a\u8fc7\u5145\u503c\u83b7\u5f97\u6bd4\u4f8b\u4e3a1:10",
			"\u5c0f\u63d0\u793a:\u5f3a\u5316\u94c1\u77ff\u53ef\u4ee5\u5728\u9053\u5177\u5546\u4eba\u548c\u6e38\u620f\u5546\u57ce\u4e2d\u4e70\u5230",
			"\u5c0f\u63d0\u793a:\u5982\u679c\u5361\u5728\u5730\u56fe\u53ef\u4ee5\u6309\u53f3\u8f6f\u952e>\u7cfb\u7edf>\u8131\u79bb\u5361\u6b7b", };

	// 家园建筑
	public static final String[] STRING_HOME_TYPE = new String[] {
			"\u57ce\u5821", "\u5175\u8425",
			"\u4ed3\u5e93", "\u94c1\u5320\u94fa",
			"\u9053\u5177\u5e97", "\u9632\u5fa1\u5de5\u7a0b" };

	// 建筑说明
	public static final String[] STRING_HOME_TYPE_REMARK = new String[] {
			"\u57ce\u5821\u662f\u60a8\u7684\u4e3b\u57fa\u5730\uff0c\u5728\u60a8\u5347\u7ea7\u5175\u8425\u3001\u4ed3\u5e93\u3001\u94c1\u5320\u94fa\u3001\u9053\u5177\u5e97\u3001\u9632\u5fa1\u5de5\u7a0b\u524d\uff0c\u5bf9\u57ce\u5821\u7684\u7b49\u7ea7\u90fd\u8981\u4e00\u5b9a\u7684\u8981\u6c42\u3002",
			"\u5175\u8425\u53ef\u4ee5\u5236\u4f5c\u60a8\u7684\u96c7\u4f63\u5175\uff0c\u53c2\u52a0\u57ce\u9632\u5bf9\u6218",
			"\u4ed3\u5e93\u53ef\u4ee5\u5b58\u50a8\u7269\u54c1",
			"\u94c1\u5320\u94fa\u62e5\u6709\u4e00\u4e9b\u7279\u6b8a\u7684\u529f\u80fd\uff0c\u4f46\u662f\u5fc5\u987b\u7ea7\u522b\u8fbe\u5230\u8981\u6c42",
			"\u9053\u5177\u5e97\u62e5\u6709\u4e00\u4e9b\u7279\u6b8a\u7684\u529f\u80fd\uff0c\u4f46\u662f\u5fc5\u987b\u7ea7\u522b\u8fbe\u5230\u8981\u6c42",
			"\u9632\u5fa1\u5de5\u7a0b\u6682\u672a\u5f00\u653e" };

	// 状态
	public static final String[] STRING_MENU_STATUS = new String[] {
			"\u653b\u51fb", "\u9632\u5fa1",
			"\u56de\u907f", "\u66b4\u51fb",
			"\u500d\u7387", "\u529b\u91cf",
			"\u4f53\u8d28", "\u654f\u6377",
			"\u6280\u5de7", "\u5269\u4f59" };

	/*
	 * 系统设置列表
	 */
	// 系统
	public static final String[] STRING_MENU_SYSTEM = { 
			"\u6e38\u620f\u8bbe\u7f6e", "\u8131\u79bb\u5361\u6b7b",
			"\u6e38\u620f\u5e2e\u52a9", "\u8054\u7cfbGM",
			"\u9000\u51fa\u6e38\u620f" };

	// 联系GM的提示
	public static final String[] STRING_MENU_SYSTEM_TIP = {
			"\u8f93\u5165\u5185\u5bb9\u5e76\u53d1\u9001\u540e\uff0c\u5728\u7ebfGM\u4f1a\u5728\u7b2c\u4e00\u65f6\u95f4\u901a\u8fc7\u79c1\u804a\u6765\u5e2e\u52a9\u60a8\u3002",
			"\u8f93\u5165\u6e38\u620f\u5185BUG\u8bf7\u5305\u542b\uff1a1.\u53d1\u751f\u65f6\u95f4 2.\u6240\u5728\u5730\u56fe 3.\u53d1\u751f\u8be6\u60c5\u3002\u5ba2\u670d\u4f1a\u5c3d\u5feb\u786e\u8ba4\u60a8\u6240\u53cd\u9988\u7684BUG\uff0c\u8c22\u8c22" };

	public static final String[] STRING_MENU_ICON_RANK_SHUOMING = new String[] {
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u7b49\u7ea7\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u62e5\u6709\u7684\u91d1\u5e01\u603b\u6570\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u5145\u503c\u6d88\u8d39\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u516c\u4f1a\u7684\u7b49\u7ea7\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u7ade\u6280\u573a\u6218\u7ee9\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u8363\u8a89\u503c\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u751f\u6d3b\u6280\u80fd\u7b49\u7ea7\u8fdb\u884c\u6392\u540d\u3002",
			"\u5bf9\u6240\u6709\u73a9\u5bb6\u7684\u51fb\u6740\u4eba\u5934\u603b\u6570\u6392\u540d\u3002", };

	// 主页面上面的标题
	public static final String[] STRING_MENU_TITLE_NAME = new String[] {
			"\u89d2\u8272", "\u5c5e\u6027", "\u5723\u7075", "\u767e\u70bc", "\u80cc\u5305",
			"\u6280\u80fd", "\u57ce\u5821",
			"\u5546\u57ce", "\u8bbe\u7f6e",
			"\u5f3a\u5316", "\u70bc\u91d1",
			"\u4fee\u590d", "\u523b\u82e6",
			"\u793e\u4ea4", "\u5e78\u8fd0",
			"\u953b\u9020", "\u7cbe\u529b" };

	// 提示框的询问内容
	public static final String[] STRING_DIALOG_ASK = {
			"\u786e\u5b9a\u767b\u51fa\u6e38\u620f\u5e76\u8fd4\u56de\u89d2\u8272\u9009\u62e9\u754c\u9762\u5417\uff1f",
			"\u786e\u5b9a\u5206\u914d\u70b9\u6570\u5417\uff1f",
			"\u786e\u5b9a\u56de\u5230\u57ce\u9547\u5417\uff1f",
			"\u786e\u5b9a\u9700\u8981\u8131\u79bb\u5361\u6b7b\u6216\u65e0\u6cd5\u79fb\u52a8\u7684\u72b6\u6001\u5417\uff1f",
			"\u6b64\u5730\u56fe\u65e0\u6cd5\u5b58\u50a8" };

	// 物品选择界面的选项
	public static final String[] STRING_DIALOG_ITEM_SELECT = new String[] {
			"\u4f7f\u7528", "\u5feb\u6377\u952e",
			"\u4e22\u5f03" };

	// 合成装备界面
	public static final String[] STRING_DIALOG_ITEM_SELECT_1 = new String[] {
			"\u5408\u6210", "\u4e22\u5f03" };

	// 快捷键
	public static final String[] STRING_DIALOG_ITEM_SELECT_2 = new String[] {
			"*\u952e", "#\u952e" };

	// 物品选择使用的询问
	public static final String[] STRING_DIALOG_ITEM_ASK = new String[] {
			"\u5f53\u524d", "\u8840\u91cf",
			"\u6062\u590d", "\u9b54\u91cf",
			"\u5417\uff1f",
			"\u9700\u8981\u82b1\u8d391000\u91d1|\u786e\u5b9a\u5408\u6210\u5417?" };

	// 合成相关的提示文字
	public static final String[] STRING_DIALOG_ITEM_INFO = new String[] {
			"\u8bf7\u9009\u62e9\u5408\u6210\u88c5\u5907",// 请选择合成装备
			"\u6548:",// 效
			"\u88c5\u5907\u65e0\u5b54\u53ef\u5d4c\u5165\u5361\u7247",// 装备无孔可嵌入卡片
			"\u5408\u6210\u6210\u529f",// 合成成功
			"\u91d1\u94b1\u4e0d\u591f"// 金钱不够
	};

	public static final String[] STRING_DIALOG_EQUIP_SELECT = new String[] {
			"\u88c5\u5907", "\u8be6\u7ec6" };

	/**
	 * The trailing comma is legal in an array initializer and adds nothing, so this array has
	 * exactly one element.
	 */
	public static final String[] STRING_DIALOG_EQUIP_SELECT_1 = new String[] { "\u6392\u5e8f",
	};

	/**
	 * This array and STRING_DIALOG_BODYEQUIP_SELECT_1 below hold identical labels but are two
	 * distinct arrays, so editing an element of one leaves the other unchanged.
	 */
	public static final String[] STRING_DIALOG_BODYEQUIP_SELECT = new String[] {
			"\u8be6\u7ec6", "\u5378\u4e0b" };

	public static final String[] STRING_DIALOG_BODYEQUIP_SELECT_1 = new String[] {
			"\u8be6\u7ec6", "\u5378\u4e0b" };

	//装备信息
	public static final String[] STRING_DIALOG_EQUIP_INFO = new String[] {
			"\u88c5\u5907\u5305\u5df2\u6ee1", "\u786e\u5b9a\u4e22\u5f03\u5417\uff1f" };

	public static final String[] STRING_DIALOG_SKILL_SELECT = new String[] {
			"\u5347\u7ea7", "\u8be6\u7ec6",
			"\u5feb\u6377\u952e" };

	public static final String[] STRING_DIALOG_SKILL_QUE = new String[] {
			"\u5df2\u6d88\u8017\u6280\u80fd\u70b9\u4e0d\u8db3\uff0c\u8bf7\u5148\u6d88\u8017\u6280\u80fd\u70b9",
			"\u53ef\u5206\u914d\u6280\u80fd\u70b9\u4e0d\u591f",
			"\u8be5\u6280\u80fd\u7ea7\u522b\u5df2\u6ee1",
			"\u786e\u5b9a\u5347\u7ea7\u5417?",
			"\u81f3\u5c11\u89811\u7ea7\u7684\u6280\u80fd\u624d\u80fd\u8bbe\u7f6e\u6210\u5feb\u6377\u952e\u5e76\u4f7f\u7528\uff0c\u8bf7\u5148\u5347\u7ea7\u6280\u80fd" };

	public static final String[] STRING_DROPTHING_TIP = new String[] {
			"\u83b7\u5f97", "\u91d1",
			"\u9053\u5177\u5df2\u6ee1", "\u88c5\u5907\u5df2\u6ee1",
			"\u6280\u80fd\u6062\u590d\u4e2d", "\u9b54\u91cf\u4e0d\u591f" };

	public static final String[] STRING_SHOP_ITEMSHOP = { "\u8d2d\u4e70", "\u5356\u51fa" };

	public static final String[] STRING_SHOP_ITEMSHOPANDFIXITEM = {
			"\u4e70\u5356\u9053\u5177", "\u88c5\u5907\u4fee\u7406" };

	public static final String[] STRING_SHOP_EQUIPSHOP = {
			"\u8d2d\u4e70\u88c5\u5907", "\u5356\u51fa\u88c5\u5907",
			"\u88c5\u5907\u4fee\u7406" };

	public static final String[] STRING_REFINESHOP = new String[] {
			"\u5f3a\u5316\u88c5\u5907", "\u590d\u539f\u88c5\u5907",
			"\u88c5\u5907\u5408\u6210", "\u88c5\u5907\u4fee\u7406" };

	public static final String[] STRING_REFINESHOP_HOME = new String[] {
			"\u5f3a\u5316\u88c5\u5907", "\u590d\u539f\u88c5\u5907",
			"\u9576\u5d4c\u5b9d\u77f3", "\u88c5\u5907\u5408\u6210",
			"\u56fe\u7eb8\u5236\u4f5c" };

	public static final String[] STRING_SELECTWAREHOUSE = { "\u6211\u7684\u4ed3\u5e93",
			"\u5bc4\u5356\u5546\u5e97" };

	/**
	 * This array has ten entries at positions 0 to 9. One entry begins with '|', the same
	 * separator character that aboutContent uses.
	 */
	public static final String[] STRING_SHOP_TIP = new String[] {
			"\u91d1\u94b1\u4e0d\u591f", "\u9053\u5177\u5df2\u6ee1",
			"\u5355\u4ef7:", "\u603b\u4ef7:",
			"\u5356\u51fa\u4ef7\uff1a", "|\u786e\u5b9a\u5356\u51fa\u5417\uff1f",
			"\u70b9\u5238\u4e0d\u591f", "\u4f7f\u7528",
			"\u70b9\u5238\u4ea4\u6362\u5417\uff1f", "\u9053\u5177\u5305\u88f9\u5df2\u6ee1" };

	public static final String[] STRING_MONEY_TYPE = new String[] {
			"\u94bb\u77f3", "\u91d1\u5e01",
			"\u793c\u5238" };

	public static final String[] STRING_SHOP_EQUIP_SELECT = {
			"\u5356\u51fa", "\u8be6\u7ec6" };

	public static final String[] STRING_TRASMISSION_SELECT = {
			"\u533b\u7597\u6551\u62a4", "\u5b58\u50a8\u8fdb\u5ea6" };

	public static final String[] STRING_ITEM_TYPEI = new String[] {
			"\u88c5\u5907", "\u666e\u901a",
			"\u53ef\u7528", "\u6750\u6599",
			"\u6536\u8d39" };

	/**
	 * This array has seventeen entries at positions 0 to 16, so any slot index used with it has to
	 * stay in that range.
	 */
	public static final String[] STRING_EQUIP_POSITION_NAME = {
			"\u6b66\u5668", "\u5934\u76d4", "\u80f8\u7532",
			"\u80a9\u7532", "\u817f\u7532", "\u978b\u5b50",
			"\u8170\u5e26", "\u6212\u6307", "\u62a4\u8155",
			"\u9970\u54c1", "\u5ba0\u7269", "\u5934\u90e8(\u65f6\u88c5)",
			"\u4e0a\u8eab(\u65f6\u88c5)", "\u4e0b\u8eab(\u65f6\u88c5)", "\u624b\u90e8(\u65f6\u88c5)",
			"\u8db3\u90e8(\u65f6\u88c5)", "\u7fc5\u8180(\u65f6\u88c5)" };

	public static final String[] STRING_Intensify_TIP = new String[] {
			"\u8bf7\u9009\u62e9\u60a8\u80cc\u5305\u4e2d\u7684\u88c5\u5907\u8fdb\u884c\u5f3a\u5316",
			"\u8bf7\u9009\u62e9\u60a8\u60f3\u8981\u4f7f\u7528\u7684\u4fdd\u5e95\u9053\u5177\uff0c\u5728\u5f3a\u5316+5\u4ee5\u4e0a\u88c5\u5907\u65f6\uff0c\u5f3a\u5316\u5982\u679c\u5931\u8d25\uff0c\u6ca1\u6709\u4f7f\u7528\u4fdd\u5e95\u9053\u5177\u7684\u88c5\u5907\u5c06\u4f1a\u7206\u6389\u3002" };

	public static final String[] STRING_TUTORIALS = new String[] {
			"\u5e74\u8f7b\u7684\u5192\u9669\u5bb6\uff0c\u6b22\u8fce\u6765\u5230[C:F68E55]\u672c\u6e38\u620f[/C]\u3002\u9996\u5148\u8bf7\u4e86\u89e3\u4e00\u4e0b\u6e38\u620f\u754c\u9762\u3002",
			"\u73b0\u5728\u5c31\u5f00\u59cb\u60a8\u7684\u5192\u9669\u65c5\u7a0b\u5427\uff01\u8bf7\u60a8\u9760\u8fd1\u5934\u4e0a\u5e26\u6709[C:F68E55]\u9ec4\u8272\u611f\u53f9\u53f7[/C]\u7684\u4eba\uff0c" +
			"\u5e76[C:F68E55]\u6309\u786e\u8ba4\u952e[/C]\u4e0e\u4e4b\u5bf9\u8bdd\u3002", "\u60a8\u63a5\u53d7\u4e86\u7b2c\u4e00\u4e2a\u4efb\u52a1\uff0c\u73b0\u5728\u6cbf\u7740\u8fd9\u6761\u8def\u5411\u53f3\u8d70\u3002" +
			"\u524d\u5f80[C:F68E55]\u4f0d\u5fb7\u9547\u4e1c\u90ca[/C]\u5b8c\u6210\u4efb\u52a1\u5427\u3002", "\u8bf7\u4e0e\u5934\u4e0a\u6709[C:F68E55]\u9ec4\u8272\u95ee\u53f7[/C]\u7684\u4eba\u5bf9\u8bdd\uff0c" +
			"\u5e76\u5b8c\u6210\u4efb\u52a1\u3002", "\u606d\u559c\u60a8\uff0c\u5b8c\u6210\u4e86\u7b2c\u4e00\u4e2a\u4efb\u52a1\uff0c\u7ee7\u7eed\u4e0e[C:F68E55]\u5f17\u5170\u514b[/C]\u5bf9\u8bdd\uff0c" +
			"\u5f00\u59cb\u60a8\u7684\u6218\u6597\u4e4b\u65c5\u5427", "\u7b2c\u4e00\u4e2a\u526f\u672c\u4ece\u5c31\u5728\u5f53\u524d\u5730\u56fe\u7684[C:F68E55]\u53f3\u4e0b\u89d2[/C]\uff0c" +
			"\u8bf7\u9009\u62e9\u4efb\u52a1\u6240\u63d0\u793a\u7684\u96be\u5ea6\u5e76\u8fdb\u5165\uff0c\u795d\u60a8\u597d\u8fd0\u3002", "" };

	public static final String[] soft_key_string = new String[] { "\u786e\u5b9a", "\u8fd4\u56de", "\u83dc\u5355",
			"\u9000\u51fa", "\u662f", "\u5426" };

	// 登录界面显示
	public static final String[] selectServer = { "\u65b0\u533a", "\u670d\u52a1\u5668\u540d\u79f0",
			"\u670d\u52a1\u5668\u72b6\u6001", "\u4e0a\u4e00\u6b21\u767b\u5165" };

	public static final short TREASURE_MAP[] = { 23, 33, 28, 29, 32, 64 };

	// 任务或场景名称
	public static final String[] MAP_NAME = new String[] { "" };

	/**
	 * Unlike MAP_NAME above, this field is not final, so other code can replace the one-element
	 * starting array with a longer one.
	 */
	public static String[] SCENE_QUEST_STRING = new String[] { "" };

	/**
	 * The NPCHEAD_DIC table below has 61 entries, written six per row, with each row's comment
	 * giving the index of its first element (0 to 60). All 61 entries are -1.
	 */
	public static final String[] NPCNAMES = {
			"\u9547\u957f", "\u6df1\u6e0a\u9b54\u738b",
			"\u603b\u7ba1", "\u5bd2\u51b0\u5973\u738b",
			"\u90aa\u7075\u5deb\u5e08", "\u5927\u767d\u718a",
			"\u5bd2\u51b0\u9c7c\u4eba","\u51b0\u539f\u96ea\u602a",
			"\u9053\u5177\u5546\u4eba", "\u6b66\u5668\u5546\u4eba",
			"\u971c\u9f99\u8428\u6ee1","\u72c2\u66b4\u72fc\u4eba",
			"\u6b7b\u4ea1\u6697\u5f71", "\u9ec4\u91d1\u730e\u624b",
			"\u6c99\u83ab\u9886\u4e3b", "\u5b88\u536b\u5b98",
			"\u4fa6\u5bdf\u5175","\u3001\u3001\u3001\u3001",
			"\u77f3\u5934\u4eba","\u8001\u7237\u7237",
			"\u5143\u7d20\u5e08","\u8725\u8734\u4eba",
			"\u4f20\u6559\u58eb", "\u827e\u4f26",
			"\u6770\u514b","\u79d1\u6797\u65af",
			"\u83ab\u5c14","\u5362\u5361\u65af",
			"\u5f17\u5170\u514b", "\u94c1\u5320",
			"\u6697\u5f71\u796d\u7940","\u6697\u4e4b\u65cf\u58eb\u5175",
			"\u708e\u9f99","\u5723\u9f99\u9a91\u58eb",
			"\u7cbe\u70bc\u5e08", "\u6d3b\u52a8\u5927\u4f7f",
			"\u7b54\u9898\u5927\u4f7f","\u4f69\u7f57",
			"\u970d\u534e\u5fb7","\u5229\u5179",
			"\u9ea6\u5361\u987f","\u4e54\u4f0a",
			"\u67e5\u5c14\u65af","\u67e5\u5fb7",
			"\u5e03\u5179","\u5df4\u5c14\u7279",
			"\u4e9a\u4f2f","\u8bfa\u96f7",
			"\u4f0a\u767b",
			"\u5510\u7eb3\u5fb7","\u72c4\u514b",
			"\u8fbe\u5e0c\u5c14","\u803b\u8fb1\u67f1",
			"\u8def\u4e1d\u5361" };

	// NPC 头像对应的 头像帧下标
	public static final int[] NPCHEAD_DIC = new int[] { -1, -1, -1, -1, -1, -1,// 0
			-1, -1, -1, -1, -1, -1,// 6
			-1, -1, -1, -1, -1, -1,// 12
			-1, -1, -1, -1, -1, -1,// 18
			-1, -1, -1, -1, -1, -1,// 24
			-1, -1, -1, -1, -1, -1,// 30
			-1, -1, -1, -1, -1, -1,// 36
			-1, -1, -1, -1, -1, -1,// 42
			-1, -1, -1, -1, -1, -1,// 48
			-1, -1, -1, -1, -1, -1,// 54
			-1, };// 60

	// 只有一张图片的动画
	public static byte[] alwaysUseAnimFiles = new byte[0];

	/**
	 * Positive ANIM_ID_ values match positions in this array, e.g. 7 'hand.ani', 95 'exp.ani', 105
	 * 'loading.ani', so inserting or removing an entry moves every later file off the number its
	 * constant holds; new files belong at the end. Some names occur twice, such as
	 * 'npc_weibing.ani' at 58 and 97 and 'enemy_dahuangfeng.ani' at 33 and 104. aniNotInSdCardList
	 * below lists positions 0 to 2, 4 to 6 and 9 to 16, not in ascending order (14 comes before
	 * 13), so checking membership means scanning the whole list.
	 */
	public static final String[] animFiles = new String[] {

	"hero0.ani",
			"hero1.ani",
			"hero2.ani",
			"hero3.ani",
			"skill_100.ani",
			"skill_102.ani",
			"skill_200.ani",
			"hand.ani",
			"xsyd.ani",
			"skill_204.ani",
			"skill_205.ani",
			"skill_208.ani",
			"skill_209.ani",
			"skill_304.ani",
			"skill_206.ani",
			"skill_307.ani",
			"skill_308.ani",
			"bossxuanz.ani",
			"jialan.ani",
			"jiamofang.ani",
			"enemy_emenzhinv.ani",
			"jiamogong.ani",
			"jiawufang.ani",
			"jiawugong.ani",
			"jiaxue.ani",
			"putongbaoxiang.ani",
			"gezi.ani",
			"cat.ani",
			"xuanren.ani",
			"renwu.ani",
			"enemy_kulouzhanshi.ani",
			"enemy_wanglingduizhang.ani",
			"enemy_shamolingzhu.ani",
			"enemy_dahuangfeng.ani",
			"menu_shengjigx.ani",
			"vipbaoxiang.ani",
			"yingbibaoxiang.ani",
			"xsyd_0.ani",
			"juesefuhuo.ani",
			"enemy_mandoushi.ani",
			"npc_shenfu.ani",
			"jindutiao.ani",
			"enemy_daozenushoui_3.ani",
			"npc_juqingweibing.ani",
			"enemy_shenyuanmowangskill.ani",
			"enemy_kulougongjianshou.ani",
			"enemy_shenyuanmowang.ani",
			"enemy_kulougongjianshouskill.ani",
			"bailianshuijingqiu.ani",
			"clear.ani",
			"enemy_equan.ani",
			"npc_jiaotuanxianzhe.ani",
			"texiao.ani",
			"npc_chengzhu.ani",
			"npc_gedoujia.ani",
			"npc_shenmishaonv.ani",
			"zhuangbeitianchong.ani",
			"npc_zhujiao.ani",
			"npc_weibing.ani",
			"npc_shuguangqishi.ani",
			"npc_qishituanzhang.ani",
			"npc_tiejiang.ani",
			"npc_daojushangren.ani",
			"enemy_wanglingkuanggong.ani",
			"npc_shenmishangren.ani",
			"npc_jianshen.ani",
			"enemy_diyushirenmo.ani", "fubenrukou.ani", "weizhi.ani",
			"mofazhen.ani", "enemy_baolongjiangjun.ani",
			"enemy_dundaobing.ani", "enemy_daozeinushou.ani",
			"enemy_daozeinushouSkill.ani", "enemy_mojianshi.ani",
			"fubenrukou_1.ani", "enemy_daozei.ani", "enemy_daofengzhanshi.ani",
			"enemy_daofengzhanshiSkill.ani",
			"enemy_huangjinlieshou.ani", "enemy_dajiansheng.ani",
			"enemy_longqishi_3.ani", "enemy_munaiyi.ani",
			"enemy_shashouhe.ani", "enemy_yashiguai.ani",
			"enemy_shirenhua.ani", "enemy_diyuheilong.ani",
			"enemy_huolongxi.ani", "enemy_hongmofashi.ani",
			"enemy_kuangbaolangren.ani", "enemy_yanlongguai.ani",
			"enemy_huoyanguai.ani", "enemy_yanji.ani", "enemy_youlong.ani",
			"splash2.ani", "exp.ani", "lubiao.ani",
			"npc_weibing.ani", "npc_liemoren.ani",
			"baoji.ani",
			"dieboom.ani", "dieboom_1.ani", "jinbi.ani", "xiaojingling.ani",
			"enemy_dahuangfeng.ani", "loading.ani", "yaoqianshu.ani",
			"menubgfudong.ani", "menubgfudong_0.ani", "npc_zhanshen.ani",
			"npc_kuangzhanshi.ani", "npc_shangjingcike.ani",
			"baoguo.ani",
			"enemy_xiyiren.ani", "mutong.ani", "npc_zhenzhang.ani",
			"npc_zhianguan.ani", "jiazi.ani", "npc_chuanjiaoshi.ani",
			"npc_huweiituanzhang.ani",
			"npc_xiuxingzhe.ani", "npc_zongguan.ani", "npc_jiaotuanjiji.ani",
			"npc_lieren.ani", "npc_qishitongling.ani",
			"npc_weibingduizhang.ani",
			"npc_zhihuiguan.ani", "enemy_siwanganying.ani", "zhuchengtaoshu.ani",
			"enemy_silingqishi.ani", "enemy_dijinggongjiang.ani",
			"enemy_sitouren.ani", "logo.ani", "enemy_sitourenskill.ani",
			"enemy_juedoushizhiwang.ani", "enemy_juedoushizhiwangskill.ani",
			"enemy_shuangrunshizhe.ani", "ghjs.ani",
			"qianchongtexiao.ani",
			"enemy_guishuhuayao.ani",
			"enemy_nanguaeling.ani", "guangqiu.ani", "enemy_judulongshe.ani",
			"moshenbaoxiang.ani", "enemy_ansharenou.ani",
			"enemy_baiyinshizi.ani",
			"enemy_bingyanguai.ani", "enemy_bingyuanxueguai.ani",
			"enemy_dabaixiong.ani", "enemy_hanbingyuren.ani",
			"enemy_jidongniaoi.ani", "enemy_shuanglongsaman.ani",
			"enemy_xielingwushi.ani", "enemy_xueyuanhouguai.ani",
			"enemy_yezhuzhanshi.ani", "enemy_worldboss.ani",
			"npc_boxuezhe.ani", "npc_hanbingnvwang.ani",
			"npc_shiweiguan.ani",
			"npc_shouweiguan.ani", "npc_xiubujiang.ani",
			"npc_yuansushi.ani",
			"tiankongchuansong.ani", "enemy_bianselong.ani",
			"enemy_zuzhounvhai.ani", "enemy_shijiu.ani",
			"npc_gongzhinvwang.ani", "enemy_shuijingling.ani",
			"enemy_anshazhe.ani", "enemy_fenglong.ani",
			"enemy_zhanglaoshujing.ani", "enemy_shilaimuwang.ani",
			"enemy_babilong.ani", "enemy_daocaoren.ani", "enemy_cisheguai.ani",
			"enemy_moguwangzi.ani",
			"enemy_nituguai.ani", "enemy_bianyiyuren.ani",
			"enemy_hongsedujiaoshou.ani", "enemy_siwangkulou.ani",
			"enemy_huancaifuwang.ani", "pingmudianji.ani", "enemy_juemozhe.ani",
			"enemy_tunshizhe.ani", "enemy_yubilongshe.ani",
			"enemy_jijuqianxingzhe.ani", "enemy_yudoushi.ani",
			"enemy_dunyuren.ani", "enemy_beikesheshou.ani", "enemy_junxie.ani",
			"enemy_huanhaima.ani", "enemy_jinxingongzhu.ani",
			"enemy_yurenshouwei.ani", "enemy_lanlongdajiang.ani",
			"enemy_huangmomogou.ani", "enemy_huangmojinchong.ani",
			"enemy_huangmojuren.ani",
			"enemy_huangmojuxie.ani", "enemy_huangmoshizi.ani",
			"enemy_huangmobaolong.ani", "enemy_huangmoxiyi.ani",
			"enemy_heianwupo.ani",
			"enemy_xunshoushi.ani", "enemy_huangmoshouhuzhe.ani",

			"npc_wuqishangren.ani",
			"an.ani", "feng.ani", "guang.ani", "huo.ani", "ri.ani", "shui.ani",
			"tu.ani", "yue.ani",
			"npc_heizhishi.ani",
			"npc_qiuzhang.ani", "jinjidiaoxiang.ani", "npcxiaoguo.ani",
			"renwuyindao.ani",
			"enemy_xukonglingzhu.ani", "enemy_shenzhishouwei.ani", "enemy_hanbingyuren.ani",
			"linghun.ani",
			"enemy_mutouren.ani",
			// 白熊卫队 NPC
			"baixiongnpc_laoyeye.ani",
			"baixiongnpc_lvxzhe.ani",
			"baixiongnpc_shaonv.ani",
			"baixiongnpc_snv.ani",
			"guangqiu.ani", "fuhuo4444.ani", "shandianqiu1.ani",
			"suishibei.ani",
			"npc_yuansushi_0.ani", "enemy_munaiyi.ani",
			"wuyapopo_zhaohuanjian.ani", "jinengbuttontexiao.ani",
			"shangchengbuttontexiao.ani", "menupitexiao.ani",

			"tongyonganniu.ani", "renwuyddatexiao.ani",
			// 图标
			"zhuangbeitexiaoicon.ani", "blood.ani" };

	// 所有没有放在sdcard里面的图片下标
	public static final int[] aniNotInSdCardList = { 0, 1, 2, 4, 5, 6, 9, 10, 11,
			12, 14, 13, 15, 16 };

	// 角色简介
	public static final String[] role_intro = new String[] {
			"\u5251\u58eb\u662f\u5f3a\u529b\u7684\u8fd1\u6218\u653b\u51fb\u8005\uff0c\u80fd\u5bf9\u654c\u4eba\u77ac\u95f4\u9020\u6210\u5de8\u5927\u7684\u4f24\u5bb3\uff0c\u662f\u4e00\u4e2a\u6e34\u671b\u5f3a\u5927\u529b\u91cf\u7684\u597d\u6218\u5206\u5b50\u3002",
			"\u51ed\u501f\u5bf9\u5143\u7d20\u771f\u8c1b\u7684\u4fe1\u4ef0\uff0c\u7cbe\u901a\u64cd\u63a7\u7740\u591a\u6837\u7684\u5143\u7d20\u9b54\u6cd5\uff0c\u9762\u5bf9\u5927\u6570\u91cf\u7684\u654c\u4eba\u65f6\u80fd\u53d1\u6325\u51fa\u60ca\u4eba\u7684\u7834\u574f\u529b\u3002",
			"\u67aa\u624b\u662f\u67aa\u68b0\u9ad8\u624b\uff0c\u8eab\u624b\u654f\u6377\uff0c\u4e2a\u4eba\u4f5c\u6218\u80fd\u529b\u6781\u5f3a\uff0c\u7cbe\u51c6\u7684\u67aa\u6cd5\u80fd\u767e\u7c73\u4e4b\u5916\u6740\u4eba\u4e8e\u65e0\u5f62\u3002",
			"\u501f\u52a9\u795e\u5723\u796d\u7940\u7684\u795e\u79d8\u529b\u91cf\uff0c\u80fd\u591f\u62e5\u6709\u6cbb\u6108\u961f\u53cb\u7684\u5f3a\u5927\u80fd\u529b\uff0c\u662f\u961f\u4f0d\u4e2d\u4e0d\u53ef\u6216\u7f3a\u7684\u53ef\u9760\u4fdd\u969c\u3002" };

	/**
	 * There are four rows. Rows 0 to 2 hold 67 names each, and row 3 holds 55, ending at
	 * 'atk10_3.ogg'. Every row has 'atk0.ogg' to 'atk48.ogg' at positions 0 to 48 and differs from
	 * 49 on; row 2 borrows 'atk7_0.ogg' and 'atk8_0.ogg' from row 0, and row 3 borrows
	 * 'atk7_1.ogg' and 'atk8_1.ogg' from row 1. A sound index from 55 to 66 is valid in rows 0 to
	 * 2 but throws in row 3.
	 */
	public static final String[][] soundNames = {
			{ "atk0.ogg", "atk1.ogg", "atk2.ogg", "atk3.ogg", "atk4.ogg",
					"atk5.ogg", "atk6.ogg", "atk7.ogg", "atk8.ogg", "atk9.ogg",
					"atk10.ogg", "atk11.ogg", "atk12.ogg", "atk13.ogg",
					"atk14.ogg", "atk15.ogg", "atk16.ogg", "atk17.ogg",
					"atk18.ogg", "atk19.ogg", "atk20.ogg", "atk21.ogg",
					"atk22.ogg", "atk23.ogg", "atk24.ogg", "atk25.ogg",
					"atk26.ogg", "atk27.ogg", "atk28.ogg", "atk29.ogg",
					"atk30.ogg", "atk31.ogg", "atk32.ogg", "atk33.ogg",
					"atk34.ogg", "atk35.ogg", "atk36.ogg", "atk37.ogg",
					"atk38.ogg", "atk39.ogg", "atk40.ogg", "atk41.ogg",
					"atk42.ogg", "atk43.ogg", "atk44.ogg", "atk45.ogg",
					"atk46.ogg", "atk47.ogg", "atk48.ogg", "atk5_0.ogg",
					"atk6_0.ogg", "atk7_0.ogg", "atk8_0.ogg", "atk9_0.ogg",
					"atk10_0.ogg", "atk11_0.ogg", "atk12_0.ogg",
					"atk13_0.ogg", "atk14_0.ogg", "atk15_0.ogg",
					"atk16_0.ogg", "atk49.ogg", "atk50.ogg", "atk51.ogg",
					"atk52.ogg", "atk53.ogg", "atk54.ogg", },

			{ "atk0.ogg", "atk1.ogg", "atk2.ogg", "atk3.ogg", "atk4.ogg",
					"atk5.ogg", "atk6.ogg", "atk7.ogg", "atk8.ogg", "atk9.ogg",
					"atk10.ogg", "atk11.ogg", "atk12.ogg", "atk13.ogg",
					"atk14.ogg", "atk15.ogg", "atk16.ogg", "atk17.ogg",
					"atk18.ogg", "atk19.ogg", "atk20.ogg", "atk21.ogg",
					"atk22.ogg", "atk23.ogg", "atk24.ogg", "atk25.ogg",
					"atk26.ogg", "atk27.ogg", "atk28.ogg", "atk29.ogg",
					"atk30.ogg", "atk31.ogg", "atk32.ogg", "atk33.ogg",
					"atk34.ogg", "atk35.ogg", "atk36.ogg", "atk37.ogg",
					"atk38.ogg", "atk39.ogg", "atk40.ogg", "atk41.ogg",
					"atk42.ogg", "atk43.ogg", "atk44.ogg", "atk45.ogg",
					"atk46.ogg", "atk47.ogg", "atk48.ogg", "atk5_1.ogg",
					"atk6_1.ogg", "atk7_1.ogg", "atk8_1.ogg", "atk9_1.ogg",
					"atk10_1.ogg", "atk11_1.ogg", "atk12_1.ogg",
					"atk13_1.ogg", "atk14_1.ogg", "atk15_1.ogg",
					"atk16_1.ogg", "atk49.ogg", "atk50.ogg", "atk51.ogg",
					"atk52.ogg", "atk53.ogg", "atk54.ogg", },

			{ "atk0.ogg", "atk1.ogg", "atk2.ogg", "atk3.ogg", "atk4.ogg",
					"atk5.ogg", "atk6.ogg", "atk7.ogg", "atk8.ogg", "atk9.ogg",
					"atk10.ogg", "atk11.ogg", "atk12.ogg", "atk13.ogg",
					"atk14.ogg", "atk15.ogg", "atk16.ogg", "atk17.ogg",
					"atk18.ogg", "atk19.ogg", "atk20.ogg", "atk21.ogg",
					"atk22.ogg", "atk23.ogg", "atk24.ogg", "atk25.ogg",
					"atk26.ogg", "atk27.ogg", "atk28.ogg", "atk29.ogg",
					"atk30.ogg", "atk31.ogg", "atk32.ogg", "atk33.ogg",
					"atk34.ogg", "atk35.ogg", "atk36.ogg", "atk37.ogg",
					"atk38.ogg", "atk39.ogg", "atk40.ogg", "atk41.ogg",
					"atk42.ogg", "atk43.ogg", "atk44.ogg", "atk45.ogg",
					"atk46.ogg", "atk47.ogg", "atk48.ogg", "atk5_2.ogg",
					"atk6_2.ogg", "atk7_0.ogg", "atk8_0.ogg", "atk9_2.ogg",
					"atk10_2.ogg", "atk11_2.ogg", "atk12_2.ogg",
					"atk13_2.ogg", "atk14_2.ogg", "atk15_2.ogg",
					"atk16_2.ogg", "atk49.ogg", "atk50.ogg", "atk51.ogg",
					"atk52.ogg", "atk53.ogg", "atk54.ogg", },

			{ "atk0.ogg", "atk1.ogg", "atk2.ogg", "atk3.ogg", "atk4.ogg",
					"atk5.ogg", "atk6.ogg", "atk7.ogg", "atk8.ogg", "atk9.ogg",
					"atk10.ogg", "atk11.ogg", "atk12.ogg", "atk13.ogg",
					"atk14.ogg", "atk15.ogg", "atk16.ogg", "atk17.ogg",
					"atk18.ogg", "atk19.ogg", "atk20.ogg", "atk21.ogg",
					"atk22.ogg", "atk23.ogg", "atk24.ogg", "atk25.ogg",
					"atk26.ogg", "atk27.ogg", "atk28.ogg", "atk29.ogg",
					"atk30.ogg", "atk31.ogg", "atk32.ogg", "atk33.ogg",
					"atk34.ogg", "atk35.ogg", "atk36.ogg", "atk37.ogg",
					"atk38.ogg", "atk39.ogg", "atk40.ogg", "atk41.ogg",
					"atk42.ogg", "atk43.ogg", "atk44.ogg", "atk45.ogg",
					"atk46.ogg", "atk47.ogg", "atk48.ogg", "atk5_3.ogg",
					"atk6_3.ogg", "atk7_1.ogg", "atk8_1.ogg", "atk9_3.ogg",
					"atk10_3.ogg", } };
	/**
	 * This array starts out null, like the other non-final arrays.
	 */
	// 这里存储每张地图的滚动方向
	public static short[] mapscroll = new short[] { 
	 0,1,2,2,14,4,2,15,8,37,
	 8,11,7,10,7,4,4,4,15,7,
	 10,11,7,4,16,16,2,17,28,29,
	 28,29,29,28,29,28,29,28,29,28,
	 29,28,29,28,29,28,29,28,29,28,
	 7,10,11,7,7,55,55,55,55,7,
	 10,11,7,4,7,10,11,7,16,16,
	 11,10,7,11,16,16,11,10,7,10,
	 16,16,4,4,4,15,4,4,4,4,
	 4,4,4,4,15,15,15,96,15,15,
	 15,96,15,15,15,96,28,29,28,29,
	 28,29,28,29,29,28,10,11,7,7,
	 10,11,7,16,7,10,11,7,16,11,
	 10,28,29,29,28,29,28,29,28,28,
	 29,29,28,29,28,29,28,29,28,15,
	 15,96,16,16,15,15,15,15,16,15,
	 15,15,15,16,15,15,15,15,16,15,
	 15,15,15,16,15,15,15,15,16,15,
	 15,15,15,16,15,15,15,15,16,15,
	 15,15,15,16,15,15,15,15,16,15,
	 200,201,15,15,15,16,4,4,4,4,
	 4,4,4,4,15,4,4,4,4,16,
	 4,4,4,4,16,4,4,4,4,16,
	 4,4,4,4,16,4,4,4,4,16,
	 16,4,4,4,4,15,15,16,16,4,
	 4,4,4,16,16,4,4,4,4,16,
	 16,10,7,16,16,10,11,7,10,16,
	 16,7,10,11,7,16,16,10,11,7,
	 10,16,16,11,11,11,11,11,11,11,
	 11,291,292,200,11,11,11,11,11,16,
	 16,16,16,16,16,16,16,16,16,16,
	 16,16,16,16,36,315,16,16,16,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,14,
	 14,14,14,14,14,14,14,14,14,18,
	 12,13,12,13,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,12,
	 13,12,13,12,13,12,13,12,13,13,
	 12,13,12,13,12,13,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,21,22,21,22,
	 21,22,21,22,21,22,13,12,13,12,
	 13,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,23,23,23,23,23,23,23,23,23,
	 23,9,19,24,25,26,27,32,33,34,
	 35,24,25,26,27,32,33,34,35,24,
	 25,26,27,32,33,34,35,24,25,26,
	 27,32,33,34,35,24,25,26,27,32,
	 33,34,35,24,25,26,27,32,33,34,
	 35,24,25,26,27,32,33,34,35,24,
	 25,26,27,32,33,34,35,24,25,26,
	 27,32,33,34,35,24,25,26,27,32,
	 33,34,35,20,36,36,36,36,12,13,
	 34,35,24,25,26,27,32,33,34,35,
	 20,36,36,36,36,12,13
 };
	// 背景音乐
	public static final String[] bgMusicNames = {
			"menu.mp3", // 主菜单
			"bg0.mp3", "bg1.mp3", "bg2.mp3", "bg3.mp3", "bg4.mp3", "bg5.mp3",
			"bg6.mp3", "bg7.mp3", "bg8.mp3", "bg9.mp3", "bg10.mp3", "bg11.mp3",
			"bg12.mp3", "bg13.mp3",
			"bg14.mp3",

	};

	// ~item define
	public static final byte[] SHOP_ITEM = new byte[] { 0,
			1,
			2,
			4,
			5,
			6
	};

	/**
	 * This array holds eleven values, every fourth number from 11 to 51. None of them appears in
	 * SHOP_EXCHANGE_ITEM below, and SHOP_ITEM above holds 0 to 2 and 4 to 6. All values fit a
	 * byte, which caps them at 127.
	 */
	public static final byte[] SMS_SHOP_ITEM = new byte[] { 11, 15, 19,
			23,
			27,
			31, 35, 39, 43, 47, 51, };

	/**
	 * This array holds 32 values that fill the gaps between the SMS_SHOP_ITEM numbers, mostly in
	 * runs of three (8 to 10, 12 to 14, and so on). Around 27 and 31 the runs read 24 to 26, 29 to
	 * 30 and 32 to 34, so 28 is in neither list.
	 */
	public static final byte[] SHOP_EXCHANGE_ITEM = new byte[] {// 兑换装备编号
	8, 9, 10,
			12, 13, 14,
			16, 17, 18, 20, 21, 22, 24, 25, 26, 29, 30, 32, 33, 34,
			36, 37, 38, 40, 41, 42, 44, 45, 46, 48, 49, 50, };

	public static final short[] SMS_SHOP_EQUIP = new short[] {
			26,
			47,
			71, 89, 107 };

	// 计费点可抽中的装备编号
	public static final short[] GAMBLING_EQUIP = {
			8, 11, 17, 20, 32, 35, 41, 44,
			53, 56, 62, 65, 74, 77, 83, 86, 92, 95, 101, 104 };
	// 技能总行数
	public static int MAX_SKILL_ROW = 9;
	/**
	 * MAX_SKILL_ROW and MAX_SKILL_COLUMN (9 and 3) multiply to 27, the length of skillCoodinate
	 * and skillCoodinate_0. They are mutable, so changing one without resizing those arrays puts
	 * the product and the array lengths out of step.
	 */
	public static int MAX_SKILL_COLUMN = 3;
	public static int VIEW_SKILL_ROW = 4;

	/**
	 * These are separate copies of the 9 and 3 above and are also mutable, so changing
	 * MAX_SKILL_ROW does not change MAX_SKILL_ROW_0.
	 */
	public static int MAX_SKILL_ROW_0 = 9;
	public static int MAX_SKILL_COLUMN_0 = 3;
	/**
	 * Read three at a time, the 27 entries form nine rows: [-1,0,-1], [1,2,3], [4,5,6], [-1,7,-1],
	 * [8,9,10], [11,12,13], [-1,14,-1], [15,16,17], [18,-1,19]. Taking position = row × 3 +
	 * column, row 8 column 2 is position 26, holding 19; the non-negative values run from 0 to 19
	 * without repeats.
	 */
	public static byte[] skillCoodinate_0 = new byte[] { -1, 0, -1, 1, 2, 3, 4,
			5, 6, -1, 7, -1, 8, 9, 10, 11, 12, 13, -1, 14, -1, 15, 16, 17, 18,
			-1, 19 };

	/**
	 * The -1 entries are at the same positions as in skillCoodinate_0 (0, 2, 9, 11, 18, 20 and
	 * 25), and every other entry starts at 0. The array is not final, so other code can fill or
	 * replace it.
	 */
	public static byte[] skillCoodinate = new byte[] { -1, 0, -1, 0, 0, 0, 0,
			0, 0, -1, 0, -1, 0, 0, 0, 0, 0, 0, -1, 0, -1, 0, 0, 0, 0,
			-1, 0 };

	/**
	 * Non-final, so unlike the static final Strings it is not inlined. Reassigning it at run time
	 * changes what every later reader sees, without recompiling them.
	 */
	public static String CHONGZHI_MIAOSHU_DEFAULT = "\u5145\u503c\u65f6\u8bf7\u52a1\u5fc5\u9009\u62e9\u4e0e\u5145\u503c\u5361\u9762\u989d\u76f8\u540c\u7684\u91d1\u989d\uff0c\u5426\u5219\u4f1a\u5bfc\u81f4\u5145\u503c\u5931\u8d25\u548c\u5145\u503c\u5361\u62a5\u5e9f\u3002\u6b64\u89c4\u5b9a\u4e3a\u5404\u5145\u503c\u5361\u7cfb\u7edf\u89c4\u5b9a\uff0c\u8bf7\u52a1\u5fc5\u6ce8\u610f\u3002\u56e0\u5145\u503c\u9762\u989d\u4e0d\u7b26\u5bfc\u81f4\u7684\u5145\u503c\u5931\u8d25\uff0c\u4ea4\u6613\u91d1\u989d\u5c06\u65e0\u6cd5\u8fd4\u8fd8\u3002\u5ba2\u670d\u7535\u8bdd\uff1a000-00000000\u3002\u5ba2\u670dEMAIL:service@support.example";
	public static String CHONGZHI_SUCESS = "\u60a8\u7684\u5145\u503c\u4fe1\u606f\u5df2\u63d0\u4ea4\u6210\u529f\uff0c\u6b63\u5728\u7b49\u5f85\u5145\u503c\u6e20\u9053\u786e\u8ba4\uff0c\u5145\u503c\u6210\u529f\u540e\u4f1a\u81ea\u52a8\u5c06\u94bb\u77f3\u6253\u5165\u60a8\u7684\u5e10\u53f7\uff0c\u5230\u5e10\u5ef6\u8fdf\u4e00\u822c\u57281\u5c0f\u65f6\u4ee5\u5185\uff0c\u8bf7\u60a8\u8010\u5fc3\u7b49\u5f85\u3002\u5ba2\u670d\u7535\u8bdd\uff1a000-00000000\u3002\u5ba2\u670dEMAIL:service@support.example";

	/**
	 * Five entries, the same length the static block gives QL_EFFECT and QL_LEVEL. This field is
	 * initialised here, before the static block runs, because field initialisers and static blocks
	 * execute in source order.
	 */
	public static String[] QL_EXP = new String[] { "", "", "", "", "" };

	static {
		// Runs once, after every field initialiser above it. Every element of the new arrays
		// starts at 0. An exception thrown anywhere in this block would fail class initialisation
		// with ExceptionInInitializerError, and later uses of Consts would then get
		// NoClassDefFoundError.
		QL_EFFECT = new short[5]; // 潜力所用到的变量
		QL_LEVEL = new short[5];
		QL_PRICE = 0;
		QL_GOTEXP = 0;
		// All five BL_ arrays get 10 slots. BL_SHOWEFFECT below gets the same size, so the six
		// arrays can be walked with one index from 0 to 9.
		BL_EFFECT = new byte[10];
		BL_EXP = new int[10];
		BL_LEVEL = new short[10];
		BL_QUALITY = new byte[10];
		BL_MAXEXP = new int[10]; // 爆炼最大潜力值
		BL_ADDEXP = 0;
		BL_ADDBAOJI = 0;
		BL_PRICE = 0;
		BL_SHOWEFFECT = new int[10]; // 显示各个属性的值

		COPYMAPSELECT = new String[] {
				"\u626b\u8361", "\u7ec4\u961f\u67e5\u770b",
				"\u8fdb\u5165\u526f\u672c" };

		COPYMAPNAME = new String[] { "\u7b80\u5355",
				"\u666e\u901a", "\u56f0\u96be", 
				"\u5730\u72f1", };

		// Eight entries, of which only the first two are non-empty. The length is fixed here
		// because the field is a blank final assigned once.
		STRING_KEYS = new String[] {
				"log_In_key", "us_ER_key", "", "", "", "", "",
				"", };
		// 40060114 exceeds the short range, so this field is an int. It is assigned here rather
		// than at its declaration, but it is not final, so other code can still change it after
		// the class loads.
		ITEM_REBORN_ID = 40060114; // 复活石ID
		STRING_MENU_REBORN = new String[] {
				"\u4f7f\u7528 \u590d\u6d3b\u77f3 x ", "\u4f7f\u7528 10\u94bb\u77f3\u590d\u6d3b", 
				"\u8fd4\u56de\u57ce\u9547",
				"\u89c2\u770b\u6a21\u5f0f", };
		// The inline comment at the end marks the seventeenth element, position 16, so the valid
		// index range is 0 to 16 and the labels proper cover 0 to 15.
		STRING_NUM_CHINA=new String[]{
			"\u96f6","\u4e00","\u4e8c","\u4e09",
			"\u56db","\u4e94","\u516d","\u4e03",
			"\u516b","\u4e5d","\u5341","\u5341\u4e00",
			"\u5341\u4e8c","\u5341\u4e09","\u5341\u56db","\u5341\u4e94",
			""//十五之后为空
		};
		aiEnemy_script_data=new byte[]{
			1,2,60,0
		};
		// 开场文字
		kaiChangString=new String[]{
			"\u6614\u65e5\u7684\u5e0c\u671b\u4e4b\u571f",
			"\u9ed1\u6697\u518d\u6b21\u964d\u4e34",
			"\u9f99\u65cf\u7684\u540e\u88d4\u4eec",
			"\u4e3a\u4e86\u5404\u81ea\u5fc3\u4e2d\u7684\u4fe1\u4ef0",
			"\u518d\u6b21\u62ff\u8d77\u624b\u4e2d\u7684\u6b66\u5668",
			"\u5f00\u521b\u9f99\u65cf\u65b0\u7684\u4e16\u7eaa..."
		};
		//cmcc
		cmccUserId=null;
		cmccKey=null;
		// The query tables get three, one and three entries respectively. Like cmccUserId, they
		// are non-final and can be replaced by other code.
		cmccChaXunShiJian=new String[]{
			"\u5f53\u5929","\u5f53\u6708","\u8fd110\u5929"
		};
		cmccChaXunLeiXing_ChongZhi=new String[]{
			"\u6240\u6709\u5145\u503c\u8bb0\u5f55"
		};
		cmccChaXunLeiXing_XiaoFei=new String[]{
			"\u5ba2\u6237\u7aef\u6e38\u620f\u6d88\u8d39","WAP\u6e38\u620f\u6d88\u8d39","\u5723\u6bbf\u6e38\u620f\u6d88\u8d39"
		};
		//saodang
		saoDangString=new String[]{
			"1\u8f6e   \u6d88\u8017\u4f53\u529b2\u70b9","3\u8f6e   \u6d88\u8017\u4f53\u529b6\u70b9","6\u8f6e   \u6d88\u8017\u4f53\u529b12\u70b9","\uff08VIP\u53ef\u4ee5\u8df3\u8fc7\u626b\u8361\u7b49\u5f85\u65f6\u95f4\uff09",
		};
		
		sPingjiajiangli=new String[]{
			"10000","30000","40000"
		};
		
		// Three entries, matching the three in sPingjiajiangli above, so both arrays can be read
		// with one index from 0 to 2. Neither array is final, so a replacement of one has to keep
		// the lengths matched.
		sPingjiaItem=new String[]{
			"\u54c8\u5229\u6ce2\u7279","\u5f20\u4e09\u597d\u74dc","\u5230\u54ea\u91cc\u53bb\u4e86"
		};
	}
}
