/*
 * Shows a string through GameManager.drawColorString while showTime counts down, with one OnDraw
 * call per frame.
 */
package com.l9.game;

import javax.microedition.lcdui.Graphics;

public class showString {
	int x, y;
	String str;
	int showTime;
	
	public void setXY(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public void setString(String str){
		this.str = str;
	}
	
	public void setShowTime(int showTime){
		this.showTime = showTime;
	}
	
	public showString(){
		
	}
	
	public showString(String str, int showTime){
		this.str	= str;
		this.showTime	= showTime;
	}

	public void OnDraw(Graphics g){
		if(showTime > 0){
			if(str != null){
				// Drawn showTime * 5 pixels below y, so showTime 4 starts at y + 20 and rises
				// toward y + 5, one step every third main tick.
				GameManager.drawColorString(g, str, x, y + showTime * 5, 0, true);
			}
			if((GameManager.m_nMainTick % 3) == 0)
				showTime --;
		}
	}
}
