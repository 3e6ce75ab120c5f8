/*
 * Wraps one string to a width and draws its lines inside a clip box. When the lines are taller
 * than the box, they scroll up one pixel per draw call, pause at the bottom, then restart from the
 * top.
 */
package com.l9.game;

import com.l9.core.L9GameUtil;

import javax.microedition.lcdui.Graphics;

public class ScrollString {
	private int LINE_INTERVAL = 25;
	private String[] autoFlipString = null;
	private int autoFlipStringTick = 0;
	private int autoFlipStringDrawYOffset = 0;
	public void setStrAutoFlip(String str, int clipWidth) {
		if(str == null) {
			autoFlipString = null;
		} else {
			autoFlipString = L9GameUtil.splitString(str, null, clipWidth - 6);
			autoFlipStringTick = 0;
			autoFlipStringDrawYOffset = 0;
		}
	}
	
	public void drawStrAutoFlip(Graphics g, int x, int y, int clipWidth, int clipHeight, int fontColor) {
		if(autoFlipString != null) {
			g.setClip(x, y + 2, clipWidth, clipHeight - 4);
			g.setColor(fontColor);
			int allHeight = autoFlipString.length * LINE_INTERVAL;
			if(allHeight > clipHeight) {
				// Example: four lines make 100 px in an 80 px box. From the 21st call the offset
				// climbs to 21, then the tick drops to -20. After 20 more calls it reaches 0,
				// which resets the offset to the top.
				if(autoFlipStringTick == 0) {
					autoFlipStringDrawYOffset = 0;
				}
				autoFlipStringTick++;
				if(autoFlipStringTick > 20) {
					autoFlipStringDrawYOffset++;
					if(allHeight - clipHeight < autoFlipStringDrawYOffset) {
						autoFlipStringTick = -20;
					}
				}
			}
			for(int i = 0;i < autoFlipString.length;i++) {
				GameManager.drawColorString(g, autoFlipString[i], 3 + x, i * LINE_INTERVAL + y - autoFlipStringDrawYOffset, 
						20, true);
			}
		}
	}
}
