/*
 * Fields for one beginner goal task: id, texts, icon, state flags and level, with placeholder
 * strings preset.
 */
package com.l9.game;

import javax.microedition.lcdui.Image;

/**
 * 新手目标任务
 */
public class JunniorGL {
	int id;
	String name = "任务名称1";
	int dummy;
	byte opear;
	String timeDes = "任务附件1";

	String[] desStrings;

	Image icon = null;

	String description = "任务描述1";

	byte state;
	byte targetState;
	boolean bStart;
	byte lv = 99;

	public JunniorGL() {

	}
}
