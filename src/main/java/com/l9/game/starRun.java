/*
 * Animates two groups of five 30-pixel tiles from Menu.starRunImages[colorIndex] circling a
 * rectangle widened by 10 pixels per side. The perimeter is divided into alln slots. paint draws
 * each group from its start slot, and both starts advance one slot, wrapping at alln, on every
 * third main tick.
 */
package com.l9.game;

import javax.microedition.lcdui.Graphics;

public class starRun {
	private int framindex =0;
	private int framindex1 = 0;
	private int colorIndex = 1;
	private int bw = 30, bh = 30;
	private int x, y, w, h, bwn, bhn, alln, startindex, startindex2, addn;
	public starRun(int x, int y, int w, int h){
		this.x = x - 10;
		this.y = y - 10;
		this.w = w + 20;
		this.h = h + 20;
		// For example, w 200 and h 100 grow to 220 by 120, giving bwn 7, bhn 4 and 22 slots; the
		// second group starts at slot 11, on the opposite side.
		bwn = this.w / bw;
		bhn = this.h / bh;
		alln = bwn * 2  + bhn * 2;
		startindex = 0;
		startindex2 = alln / 2;
		if(alln > 8)
			addn = alln / 8;
		else
			addn = 1;
	}
	
	public void setColor(int xxx){
		colorIndex = xxx;
	}
	
	public void paint(Graphics g){
		framindex = startindex;
		int i;
		for(i = 0; i < 5; i++){
			// Slots run along the top edge right to left, down the left edge, along the bottom
			// left to right, then up the right edge; tile i shows frame i of the strip.
			if(framindex < bwn){
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + w -  bw - framindex * bw, y, 0);
			} else if(framindex < bwn + bhn)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x, y + (framindex - bwn) * bh, 0);
			else if(framindex < bwn * 2 + bhn)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + (framindex - bwn - bhn) * bw, y + h - bh, 0);
			else if(framindex < bwn * 2 + bhn * 2)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + w - bw, y + h - bh - (framindex - bwn * 2 - bhn) * bh, 0);
			
			if(framindex < alln)
				framindex ++;
			else
				framindex = 0;
		}
		
		framindex1 = startindex2;
		for(i = 0; i < 5; i++){
			if(framindex1 < bwn){
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + w -  bw - framindex1 * bw, y, 0);
			} else if(framindex1 < bwn + bhn)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x, y + (framindex1 - bwn) * bh, 0);
			else if(framindex1 < bwn * 2 + bhn)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + (framindex1 - bwn - bhn) * bw, y + h - bh, 0);
			else if(framindex1 < bwn * 2 + bhn * 2)
				g.drawRegion(Menu.starRunImages[colorIndex], i * 30, 0, 30,  30, 0, x + w - bw, y + h - bh - (framindex1 - bwn * 2 - bhn) * bh, 0);
			
			if(framindex1 < alln)
				framindex1 ++;
			else
				framindex1 = 0;
		}
		if(GameManager.m_nMainTick % 3 == 0){
			startindex ++;
			startindex %=alln;
		}
		if(GameManager.m_nMainTick % 3 == 0){
			startindex2 ++;
			startindex2 %=alln;
		}
	}
}
