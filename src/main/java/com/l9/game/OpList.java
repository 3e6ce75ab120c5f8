/*
 * Holds the numeric operation codes the game uses to tag requests and pushes, as public static
 * final fields with no methods and no state. Values run from 1 to 253, but they are declared out
 * of order in loose feature groups, and several values are shared by two or more names. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it. A changed
 * number here takes effect only after those callers are recompiled too.
 */
package com.l9.game;

public class OpList {
	/**
	 * The digits that end most names repeat the field's value, as in createUser5 or askPk171_A. A
	 * renumbered code therefore needs a renamed field, or the name and value will disagree.
	 * regist, login, createMonster and the PTL_ fields carry no such suffix.
	 */
	public final static int regist = 1;// 注册
	public final static int login = 2;// 登录
	public final static int selectSever = 3;// 选服
	public final static int loginUserList4 = 4;// 取登录到该服务器的用户列表
	public final static int createUser5 = 5;// 创建角色
	public final static int login6=6;//登陆
	public final static int deleteUser7 = 7;// 删除用户
	public final static int logoutUser8 = 8;// 用户下线
	public final static int userProperties10 = 10;// 角色属性
	public final static int updateUserProperties11 = 11;// 角色属性
	public final static int updateUserMoney12 = 12;// 角色金币
	public final static int equipList13 = 13;// 装备列表
	public final static int debusEquip14 = 14;// 卸载装备
	public final static int upgradeProperty15 = 15;// 提升属性
	public final static int upgradeSkill16 = 16;// 升级技能
	public final static int selectSkill17 = 17;// 选择技能 应用技能
	public final static int userCommunityAtt18 = 18;// 用户社区属性值
	public final static int addOrUpdateUserBag19 = 19;// 用户背包增加物品或修改物品数量
	public final static int getUserBag20 = 20;// 用户背包物品列表
	public final static int useItem21 = 21;// 使用物品(食品或消耗品)
	public final static int getPaketItemInfo22 = 22;// 查看背包物品信息
	public final static int dropItem23 = 23;// 丢弃物品
	public final static int getIntensifyList24 = 24;// 取装备强化信息
	public final static int intensifyEquip25 = 25;// 强化装备
	public final static int compose26 = 26;// 合成
	public final static int getShopItems27 = 27;// 商城物品列表
	public final static int getShopItemInfo28 = 28;// 商城物品信息
	public final static int shoping29 = 29;// 购买
	public final static int getSaleItemByBag30 = 30;// 取走出售中的列表
	public final static int saleItem31 = 31;// 出售物品
	public final static int updateUserBagAmout32 = 32;// 修改背包物品数量
	public final static int businessAsk33 = 33;//商城放询
	public final static int businessPush34 = 34;//推送商城
	public final static int businessData35 = 35;//每日交易额
	public final static int businessItem36 = 36;//商城每日物品
	public final static int pushBusiness37 = 37;//推送商城
	public final static int fixItemList40 = 40;// 修理物品列表
	public final static int fixItem41 = 41;// 修理
	public final static int warehouse42 = 42;// 取仓库信息
	public final static int refineList43 = 43; //符件精练界面
	public final static int refine44 =44; //执行精练
	public final static int punch45 = 45;// 打孔
	public final static int inlayList46 = 46;// 取镶嵌信息
	public final static int inlayGemOrRemoveGem47 = 47;// 镶嵌或移除宝石
	public final static int wearEquipWithIntensify48 = 48;// 装备强化镶嵌信息
	public final static int inlayGem49 = 49;//镶嵌
	public final static int queryConsignation50 = 50;//请求寄售的物品列表
	public final static int auction51 = 51;// 交易
	public final static int consignationInterface52 = 52;// 交易界面
	/**
	 * This is declared ahead of 61 and 60 below, so declaration order is not value order. Search
	 * the whole class for a number before adding a code, instead of taking the next value after a
	 * nearby field.
	 */
	public final static int actorLock62 = 62;// 英雄加锁
	public final static int deleteUserOrActor61 = 61; // 删除英雄
	public final static int pushActor60 = 60;// 推送actor英雄自身信息
	public final static int attack63 = 63;// 攻击
	public final static int attackHp64 = 64;// 攻击血
	public final static int cancelState65 = 65;// 解除状态
	public final static int userORactorDeath66 = 66;// 实体死亡
	public final static int userORactorBirth67 = 67;// 实体出生
	public final static int userORactorSkill68 = 68;// 使用技能
	public final static int regSenceUser69 = 69;// 注册游戏场景
	public final static int sendXY70 = 70;// 主角发送坐标
	/**
	 * userORactorState71, sendStateId71 and broadUserState71 all equal 71. Code that receives a 71
	 * cannot tell from the number which of the three is meant. A Java switch may also use only one
	 * of them as a case label, because two labels with equal values fail to compile.
	 */
	public final static int userORactorState71 = 71;// 推送要改变的状态value DIE RUN 等
	public final static int sendStateId71 = 71;// 发送要改变的状态value DIE RUN 等
	public final static int broadUserState71 = 71;// 广播用户状态
	public final static int syncXY72 = 72;// 同步玩家坐标
	public final static int userAttack73 = 73;// 用户攻击
	public final static int cancelUserAttack74 = 74;// 取消用户攻击
	public final static int mapSkip76 = 76;// 地图跳转
	public final static int autoAttackSet77 = 77;// 自动攻击设置
	public final static int setAutoAttackState78 = 78;// 修改自动攻击设置
	public final static int handyToolList79 = 79;//快捷用品取列表
	public final static int useHandyTool80 = 80;//使用快捷用品
	public final static int setHandyTool81 = 81;//设置快捷用品
	public final static int setUserConfig82 = 82;//设置用户配置数据
	public final static int getAutoAttackInfo83 = 83;//取自动攻击信息
	public final static int reborn84 = 84;//重生
	public final static int worldMap85 = 85;//世界地图
	public final static int addFriend86 = 86;//添加好友
	public final static int getFriendList87 = 87;//查朋友列表
	public final static int deleteFriend88 = 88;//删除好友
	public final static int createTeam89 = 89;//创建队伍
	public final static int applicationTeam90 = 90;//申请加入队伍
	public final static int leaveTeam91 = 91;//离开队伍
	public final static int updateTeam92 = 92;//更新队伍
	public final static int pushLvaveTeamUser93 = 93;//队伍有玩家离开
	public final static int expelTeamUser94 = 94;//踢出队员
	public final static int requestLockTeam95 = 95;//队伍封锁
	public final static int getSenceUserList96 = 96;//取场景用户列表
	public final static int getNpcList97 = 97;//取NPC列表
	public final static int pushTeamLeader98 = 98;//队长转让
	public final static int logoutTeamUser99 = 99;//用户离开队伍
	/**
	 * At 100 this equals PTL_REGIST on the next line. They differ only in type, int here and short
	 * there, and a comparison widens the short to int, so the two match each other.
	 */
	public final static int synchronizationTeamUserXY100 = 100;//同步队员位置
	/**
	 * The PTL_ fields are short rather than int. Each value from 105 to 119 is also taken by an
	 * int family, map or timing code further down; for example, PTL_QUICK_REGIST and
	 * addFimalyMember105_A are both 105.
	 */
	public final static short PTL_REGIST = 100;// 注册
	public final static short PTL_LOGIN = 101;// 登录
	public final static short PTL_CHANGEPASS = 102;// 修改密码
	public final static short PTL_BINDING = 103;//绑定帐号
	public final static short PTL_GETPASS = 104;//查找密码
	public final static short PTL_QUICK_REGIST = 105;//快速注册
	public final static short PTL_LOGIN_DCN = 106;//当乐账号登录
	public final static short PTL_LOGIN_9GAME = 107;//9游会登录
	public final static short PTL_LOGIN_CMCC = 108;//移动登录验证的协议
	public final static short PTL_LOGIN_91 = 109;//91登录
	public final static short PTL_LOGIN_MI = 110;// 小米渠道验证登录
	public final static short PTL_LOGIN_360 = 111;// 360渠道验证登录
	/**
	 * 114 to 119 follow 111 here, while 112 and 113 are declared after them, so the PTL_ block is
	 * not in value order either.
	 */
	public final static short PTL_LOGIN_PADA = 114;//啪啪
	public final static short PTL_LOGIN_LENOVO = 115;// 联想
	public final static short PTL_LOGIN_BAIDU = 116;// 百度
	public final static short PTL_LOGIN_GFAN = 117;// 机锋
	public final static short PTL_LOGIN_APPCHINA = 118;// 应用汇
	public final static short PTL_LOGIN_FGWAN = 119;// FG玩家大本营
	public final static short PTL_GET_SERVERLIST = 112;//获取游戏服务区列表的协议
	public final static short PTL_SET_LASTSERVER = 113;//设置或获取玩家最后一次登陆的服务器协议
	public final static int userMissionList141=141;//任务列表
	public final static int missionSkip142=142;//做任务跳转
	// 任务
	public final static int missionContent143=143;//任务内容
	public final static int missionDelete144=144;//删除任务
	
	public final static int lookNpc140 = 140;// 打开npc

	/**
	 * The copy-map codes span 152 to 157 and 165 to 166 but are spread over several groups, and
	 * completeCopymap155 is declared before copymapList152 and enterCopymap153.
	 */
	public final static int completeCopymap155 = 155;// 副本通知
	public final static int enterPkGame175 = 175;// 进入PK
	public final static int finishPkGame176 = 176;// PK结束
	public final static int enterPlusGame158 = 158;// 进入星宿副本
	public final static int finishPlusGame193 = 193;// 星宿副本
	public final static int expression177 = 177;// 表情
	public final static int heartCheck178 = 178;// 心跳包

	public final static int increaseBag156 = 156;// 背包格子提升提示
	public final static int changeCopymap157 = 157;// 无地图坐标跳转
	public final static int copymapList152 = 152;// 副本房间队伍列表
	public final static int enterCopymap153 = 153;//进入副本
	public final static int exitCopymap154 = 154;//退出副本
	public final static int enemyAttackUser159 = 159;// 敌人攻击用户
	public final static int payType164 = 164;// 支付方式
	public final static int jumpCopymap165 = 165;//副本跳转
	public final static int getSceneTeamList166 = 166;//取副本房间队伍列表
	public final static int createTeamWithName167 = 167;// 创建队伍
	public final static int createMonster = 180;// 召唤怪物
	public final static int pushUpdateCopymap181 = 181;// 推送副本更新
	public final static int question179 = 179;// 答题
	public final static int updateTeamName168 = 168;//队伍修改名字
	public final static int randomForgeEquip169 = 169;// 随机铸造装备
	public final static int pushWeather170 = 170;// 推送天气
	/**
	 * A request and its answer travel as two codes, 171 then 172. addFimalyMember105_A and
	 * addFimalyMember106_B below use the same A/B pairing.
	 */
	public final static int askPk171_A = 171;// 请求pvppk
	public final static int askPk172_B = 172;// 同意pvppk
	public final static int fixIntensifyList173 = 173;//修改强化列表
	public final static int fixIntensify174 = 174;//列表选择装备
	public final static int rankings150 = 150;//排行榜
	public final static int rankingsHandle151 = 151;//排行榜处理
	/**
	 * 118 is also PTL_LOGIN_APPCHINA's value, and wordMapskip119 on the next line shares 119 with
	 * PTL_LOGIN_FGWAN.
	 */
	public final static int timeBreak118 = 118;
	public final static int wordMapskip119 = 119;// 世界地图跳转
	public final static int updatefamilyLv113 = 113;//家族升级
	public final static int readfamilybean111 = 111;
	public final static int readfamilyAffiche109 =109;//获取家族公告
	public final static int updatefamilyAffiche110 =110;//修改家族公告
	public final static int updateMemberJob112= 112;//修改家族成员职务
	public final static int deletefamily114 = 114;//解散家族
	public final static int popUpWindows115 = 115;//家族弹窗
	public final static int createFamily116=116;//创建家族
	public final static int addFimalyMember105_A = 105;// 添加家族成员
	public final static int addFimalyMember106_B = 106;// 添加家族成员
	public final static int leaveFamily107 = 107;// 离开家族
	public final static int iconView212=212;
	public final static int exchangeHomeMoney185=185;
	public final static int findWay186 = 186;//寻路(找怪物或其他物品)
	public final static int secedeException117 = 117;//家族退出异常
	public final static int dayJob207 = 207; //日常
	public final static int tired208=208;//疲劳值
	public final static int applyFamilyMember210=210;
	public final static int doings209 =209;//活动
	/**
	 * 130 and 131 are the only values between 120 and 139 in this class.
	 */
	public final static int sendChatMsg130 = 130;// 发聊天消息
	public final static int changeChannel131=131;//切换频道
	public final static int familyList108 = 108;// 家族列表
	
	public final static int callHomeWindows182 = 182;
	public final static int updateHome183 = 183;
	public final static int upgradeHome184 = 184;
	public final static int applyArena187 = 187;
	public final static int rewardCode188 = 188;
	public final static int sign189 = 189;// 签到
	public final static int guaJi190 = 190;// 挂机
	public final static int exchangeGuaJi191 = 191;
	public final static int familyFunction192 = 192;
	public final static int armyFunction194 = 194;
	public final static int updateEquip195 = 195;
	public final static int refreshProperty196 = 196;
	public final static int yaoqianShu197 = 197;// 摇钱树
	public final static int qiLing198 = 198;
	public final static int baiLian199 = 199;
	public final static int exception200 = 200;
	public final static int autoArenaRank204 = 204;
	public final static int randomStone211 = 211;
	/**
	 * More codes follow this one (201 to 206, 160 and 250 to 253), so 213 is not the highest value
	 * in use.
	 */
	public final static int chouJiang213 = 213;// 抽奖
	
/**降妖除魔*/
	public final static int challengeDevil206=206;
	/**升级（升阶）*/
	public final static int upgradeEquip205=205;
	/**COLLECT 收藏*/
	public final static int collect201=201;
	/**在线奖励*/
	public final static int onlineReward202=202;
	/**充值卡**/
	public final static int    rechargeableCard160=160;
	/**刷新商城**/
	public final static int    refreshShop203=203;
	
	/**移动充值**/
	public final static int cmccChongZhi = 250;
	/**移动查询余额**/
	public final static int cmccChaXunYuE = 251;
	/**移动充值记录**/
	public final static int cmccChongZhiJiLu = 252;
	/**移动消费记录**/
	public final static int cmccXiaoFeiJiLu = 253;
}
