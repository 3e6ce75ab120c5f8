/*
 * Holds one daily task's data with placeholder name, reward text and score; drawDayTask draws only
 * the icon, top-left at x, y, and nothing while icon is null.
 */
package com.l9.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DayTask {
	int id;

	String name = "任务1";

	String[] desStrings;

	int dummy;
	int exp;
	int upExp;
	byte week;
	Image icon = null;

	byte min;

	byte hour;
	byte lastTime;

	int starNum = 4;
	byte score = 10;
	byte state;
	byte targetState;
	boolean bStart;
	String description = "经验100，武器*1";
	byte lv = 99;

	String shortDesString = "短描述";

	public DayTask() {
	}

	public void drawDayTask(Graphics g, int x, int y) {
		if (icon != null)
			g.drawImage(icon, x, y, 0);
	}
}
