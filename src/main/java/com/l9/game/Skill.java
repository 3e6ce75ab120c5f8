package com.l9.game;

/**
 * Skill data record with public fields. The cost fields are narrow types: updateMoney is a short,
 * which caps at 32767, and level and prelv are bytes.
 */
public class Skill {

	public String attribute;// 属性
	public String describe;// 描述

	public byte level;// 技能等级
	public int lvMax;// 等级上限
	public byte assortId; // 技能类别
	public byte type;// 技能类型
	public byte aimType;// 技能释放类型
	public short id;// 技能id
	public short pre;// 前置技能id
	public byte prelv;// 前置技能要求等级
	/**
	 * Starting time of the skill, given as a long.
	 */
	public long startTime;
	public int updateTime;// 升级花费时间 秒
	public short updateMoney;// 升级花费金额 金币
	public int updateDummy;// 升级花费经验
	public byte isAtkPercent;// 基础攻击百分比
	public short atk;// 基础攻击力
	public short coolDown;// 冷却时间
	public byte releaseMode;// 释放方式
	public byte massAttack;// 攻击数量
	public byte imageId;// 图形id
	/**
	 * Defaults to 0, so it is unlocked at any level unless it is set.
	 */
	public int unLockLv = 0;//等级解锁
	public short intonateTiem,consumeLimit,spExpend,effect;
	public int hpExpend;// 消耗HP
	public int lzExpend;

	public String name;
	public int skillPoint;// 技能点
	
	public byte job;//特殊技能职业
}
