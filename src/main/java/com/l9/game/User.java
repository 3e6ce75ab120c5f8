/*
 * Package-visible holder for a player's id, name, level, job, online byte, family fields, combat
 * stats, avatar bytes and initial position.
 */
package com.l9.game;

public class User {
	int uid;
	String name;
	byte lv, job;
	byte online;
	byte familyJob = -1;
	int familyContri = 0;
	int HPMax = 0;
	short MPMAX = 0, ATK = 0, ATKMAX = 0, MATK = 0, MATKMAX = 0, DEF = 0, MDEF = 0, HIT = 0, MIS = 0, STR_BASE = 0, VIT_BASE = 0,
			AGI_BASE = 0, INT_BASE = 0, LUK_BASE = 0, CRI_PERCENT = 0, CRI_MULTIPLE = 0;
	int ZHAN_DOU_LI = 0;
	public byte[] avata = null;
	short initX = 0, initY = 0;
}
