/*
 * Plays frames cut from one horizontal strip image of equal-width cells. drawMyframeSeq works as a
 * toggling panel: a tap while idle plays the frames forward to the last one (opened), and the next
 * tap plays them back to the first (closed), one frame per call. Along the way it updates shared
 * GameManager flags and the Menu.main slide state. drawAni instead steps a Bag's own frame index.
 */
package com.l9.game;

import com.l9.core.L9Device;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Myframe{
	private Image img;
	private int width;
	private int height;
	private int startIndex;
	private int total_frame;
	private boolean myframeopened;
	private boolean RoundClock;
	private boolean antiRoundClock;
	public boolean startPlay = false;


	/**
	 * Calls setMyframeopened(false), which reads Menu.main and may start its slide, so Menu.main
	 * must exist before construction.
	 */
	Myframe(Image img,int total){
		this.startIndex = 0;
		this.img = img;
		this.total_frame = total;
		this.width = img.getWidth();
		this.height = img.getHeight();
		this.RoundClock = true;
		this.antiRoundClock = false;
		setMyframeopened(false);
	}
	
	/**
	 *绘制公告牌
	 * @param g
	 * @param x
	 * @param y
	 */
	public void drawMyframeSeq(Graphics g, int x, int y)
	{
		
		// This is the cell width: a 400-pixel strip of 5 frames gives 80, and frame 2 starts at
		// 160.
		int w1 = width / total_frame;
		if(startPlay == false)
		{
			g.drawRegion(img, w1*startIndex, 0, w1, height, 0, x, y, 0);
			//公告牌事件监听
			if(GameManager.is_pointerPressAndReleased(x,y,w1,height))
			{
				//小助手帮助按钮
				if(GameManager.tubiaoTop[10] == 2 && !GameManager.tubiaoAssist)
				{
					// Every branch in this chain sets the same flag, so it becomes true when any
					// tubiaoTop slot from 10 to 16 holds 2.
					GameManager.tubiaoAssist = true;
					
				}
				//日常任务
				else if(GameManager.tubiaoTop[11] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				//住房系统
				else if(GameManager.tubiaoTop[12] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				//队伍系统
				else if(GameManager.tubiaoTop[13] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				//福利系统
				else if(GameManager.tubiaoTop[14] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				//亲密度系统
				else if(GameManager.tubiaoTop[15] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				//VIP特权系统
				else if(GameManager.tubiaoTop[16] == 2 && !GameManager.tubiaoAssist)
				{
					GameManager.tubiaoAssist = true;
				}
				if ( GameManager.searchRoadSate>0)
				{
					GameManager.stopSearchRoad();
				}
				startPlay = true;
				// Type 0 becomes 2 and type 3 becomes 1, and the slide starts from the current
				// offset.
				if(Menu.main.MoveMenuType == 0){
					System.out.println("sssssssssssssssssssssssssssssssssssssssssssss");
					Menu.main.MoveMenuType = 2;
					Menu.main.MoveMenuDefx = Menu.main.MoveMenuOffsetx;
				}else if(Menu.main.MoveMenuType == 3){
					System.out.println("ttttttttttttttttttttttttttttttttttttttttttt");
					Menu.main.MoveMenuType = 1;
					Menu.main.MoveMenuDefx = Menu.main.MoveMenuOffsetx;
				}
			}
			
			
		}
		// Runs on every call so the menu slide keeps advancing.
		Menu.main.moveMenu();
		if(RoundClock == true){
			if(startPlay == true){
				g.drawRegion(img, w1*startIndex, 0, w1, height, 0, x, y, 0);
				if(startIndex < total_frame -1)
				{
					startIndex++;
					
				}
				else
				{
					startIndex = total_frame -1 ;
					RoundClock = false;
					antiRoundClock = true;
					startPlay = false;
					setMyframeopened(true);
					System.out.println("ddddddddddd");
				}
			}
		}else if(antiRoundClock == true){
			if(startPlay == true){
				System.out.println("startindex ="+startIndex); 
				g.drawRegion(img, w1*startIndex, 0, w1, height, 0, x, y, 0);
				// Reverse play draws down to frame 1 and then sets the index to 0. With 5 frames
				// it draws 4, 3, 2 and 1, and frame 0 shows on the next idle call.
				if(startIndex > 1 )
				{
					startIndex--;
					
				}
				else
				{
					startIndex = 0;
					RoundClock = true;
					antiRoundClock = false;
					startPlay = false;
					setMyframeopened(false);
					System.out.println("ccccccccc");
				}
				
			}
		}
		
		
	}
	
	
	public void drawAni(Graphics g,int x,int y,Bag bag,boolean isLoop)
	{
		if ( bag.id<0)
		{
			return ;
		}
		int w1 = width/total_frame;
		g.drawRegion(img, w1*bag.frameIndex, 0, w1, height, 0, x, y, 0);
		if( bag.frameIndex<total_frame-1)
		{
			// A negative bag id draws nothing. Advancing only on even ticks shows each frame for
			// two ticks; at the last frame the index wraps to 0 when isLoop is set and holds
			// otherwise.
			if ( L9Device.m_nMainTick%2 == 0)
			{
				bag.frameIndex ++;
			}
		}
		else
		{
			if ( isLoop)
			{
				bag.frameIndex = 0;			
			}
		}
	}
	
	
	
	/**
	 * Also drops the image and sizes and returns to the closed state, ready to play forward.
	 */
	public void reset(){
		startIndex = 0; 
		startPlay = false;
		width = 0;
		height = 0;
		img = null;
		setMyframeopened(false);
		RoundClock = true;
		antiRoundClock = false;
	}

	/**
	 * Setting true moves menu type 3 to 1, and setting false moves type 0 to 2; other types are
	 * left alone.
	 */
	public void setMyframeopened(boolean myframeopened) {
		this.myframeopened = myframeopened;
		if(this.myframeopened == true ){
			if(Menu.main.MoveMenuType == 3 ){
				System.out.println("打开小助手");
				Menu.main.MoveMenuType = 1;
				Menu.main.MoveMenuDefx = Menu.main.MoveMenuOffsetx;
			}
		}else{
			if(this.myframeopened == false ){
				if(Menu.main.MoveMenuType == 0 ){
					System.out.println("关闭小助手");
					Menu.main.MoveMenuType = 2;
					Menu.main.MoveMenuDefx = Menu.main.MoveMenuOffsetx;
				}
			}
		}
	}

	public boolean isMyframeopened() {
		
		return myframeopened;
	}
    
	
}
