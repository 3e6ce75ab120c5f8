/*
 * Fields for one event entry: id, texts, icon, state flags and level, with placeholder strings
 * preset.
 */
package com.l9.game;

import javax.microedition.lcdui.Image;

/**
 * 开服活动
 */
public class KaiFuTask {
	int id;
	String name = "开服活动1";
	int dummy;
	byte opear;
	String timeDes = "开服7天";

	String[] desStrings;

	Image icon = null;

	String description = "开服活动描述";//描述

	byte state;
	byte targetState;
	boolean bStart;
	byte lv = 99;

	public KaiFuTask() {
	}
}
