package com.l9.game;

import com.l9.core.L9Consts;

/**
 * Compile-time constants here are copied into every class that reads them, so a changed value only
 * takes effect once those classes are recompiled. A field declared here with the same name as one
 * in L9Consts hides the inherited one for code that goes through this class.
 */
public class Consts extends L9Consts
{
    /**
     * Compile-time int, so code that tests it against a literal is fixed when built. Changing it
     * means rebuilding every class that reads it.
     */
    public static final int LOGINSERVER_HTTPTYPE = 0;
    
    /**
     * Item ids are compared as plain ints. This must match the id the item data actually uses, or
     * lookups by this constant find nothing.
     */
    public static final int ITEM_DIANQUAN_ID = 52;
    
    /**
     * Literal display text in the source encoding. The build must compile with an encoding that
     * keeps these characters, or they come out garbled at runtime.
     */
    public static final String STRING_FOREWORD = "圣殿骑士";
    public static final String STRING_HELP = "帮助内容";
    
    /**
     * Declared as byte, so it cannot go above 127. Raising it past that needs a wider type here,
     * or the assignment will not compile.
     */
    public static final byte ITEM_PACK_MAX_SIZE = 30;
    
    /**
     * ARGB value: alpha 0x99 is 153 of 255, about 60% opaque, over black RGB 000000. In Java this
     * literal is a negative int, so code that reads the alpha byte must mask or use unsigned
     * shifts.
     */
    public static final int SHADOW_COLOR = 0x99000000;

    public static final String STRING_DIALOG_HANDY_SELECT = "请选择快捷键位";

    public static final String STRING_DRAGONTOWER_HELP = "圣殿";

    /**
     * Declared as short, so comparisons against it promote to int. The value is fixed when the
     * class is built.
     */
    public static final short SDK = 1;
 
    /**
     * Used as a record store name. Renaming it points the game at a new, empty store, and data
     * saved under the old name is no longer read. MIDP limits record store names to 32 characters.
     */
    public static final String RMS_GAME_NAME = "lsj";
    /**
     * Kept separate from RMS_GAME_NAME. The two names must differ, or both kinds of data would
     * share one record store.
     */
    public static final String RMS_OPTION_NAME = "lsjoption";
    
    /**
     * Height in pixels. Layout code that stacks elements under the input frame depends on this
     * value.
     */
    public static final int INPUT_FRAME_HEIGHT = 34;
    
    /**
     * File names from here on are resource paths resolved at load time. They must match the
     * packaged file names exactly, including case. A mismatch fails only when that image is
     * loaded, not at compile time.
     */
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
    /**
     * Several groups share a prefix followed by an underscore. Keep new names in the same prefix
     * style so files of one screen stay together.
     */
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
    /**
     * The _p10 variants are separate files from their counterparts without the suffix. Each one
     * has to exist in the package on its own.
     */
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

    /**
     * SL_0 to SL_5 form a numbered run. Code that builds the name from an index instead of using
     * these fields would need the files to keep this exact pattern.
     */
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
     * A literal text value, unlike the image names around it. It is not a resource path and is not
     * loaded from a file.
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
    /**
     * FUBENZI2_1 to FUBENZI2_5 are numbered from 1, while the SL_ series starts at 0. Any
     * index-to-name mapping must follow each series' own base.
     */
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
}
