/*
 * Draws a row or column of image tabs, each made from a two-state tab image with a text cell from
 * a word strip, and lets the player pick one by tapping. Each draw call renders the visible tabs
 * and tests each tab's rectangle for a tap. On a hit it stores the index and passes it to the
 * listener. In horizontal mode draw first calls move, which turns a horizontal fling into an
 * animated scroll by one tab. The loop then places the tabs using the move_delta and start_index
 * that move updates.
 */
package com.l9.game;

import com.l9.core.L9Consts;

import javax.microedition.lcdui.Graphics;

public class LabelCompent {
	public static final int DRAW_TYPE_HOR=1;
	public static final int DRAW_TYPE_VER=2;
	
	
	private int drawType=DRAW_TYPE_HOR;

	private int x;
	private int y;

	/**
	 * Spacing between tab origins, offW per step horizontally and offH per step vertically; offH
	 * starts at 0, so vertical tabs share one position until setOffH is called.
	 */
	private int offW;
	private int offH;
	/**
	 * Number of equal-height rows the word strip is cut into; row i holds the text drawn for tab
	 * i.
	 */
	private int WORD_NUM=6;
	private int index=-1;
	/**
	 * First visible tab; the loops draw tabs start_index to start_index+showNum-1.
	 */
	private int start_index=0;
	private boolean moveLeft=false;
	private boolean moveRight=false;
	/**
	 * Pixel shift added to every horizontal tab; at rest it equals minus half the image width
	 * times start_index, which puts tab start_index at x.
	 */
	private int move_delta=0;
	private int totalSum;
	private int showNum;
	private mImage m_img;
	private String filename_img;
	private mImage m_wordImg;
	private String filename_word;
	
	private LabelListener listener;

	/**
	 * Leaves both images unset; draw reads them, so only instances built with the other
	 * constructor can be drawn.
	 */
	public LabelCompent(){
		
	}
	/**
	 * Starts with the first tab selected and sets horizontal spacing to half the tab image width,
	 * since the image holds two states side by side.
	 */
	public LabelCompent(int x,int y,mImage m_img,String filename_img,mImage m_wordImg,String filename_word,int showNum,int totalSum){
		this.x=x;
		this.y=y;
		this.m_img=m_img;
		this.filename_img=filename_img;
		this.m_wordImg=m_wordImg;
		this.filename_word=filename_word;
		this.showNum=showNum;
		this.totalSum=totalSum;
		this.offW=m_img.getData(filename_img).getWidth()/2;
		this.index=0;
	}
	public static LabelCompent getInstance(){
		return new LabelCompent();
	}
	public void draw(Graphics g){
		
		int temNum=15;
		if(drawType==DRAW_TYPE_HOR){
			// Centers one word cell (half the strip width, a WORD_NUM-th of its height) inside one
			// tab; a 100-wide image gives a 50-wide tab, and a 60-wide strip gives a 30-wide cell,
			// so wordx = x + (50-30)/2 = x+10.
			int wordx=x+(m_img.getData(filename_img).getWidth()/2-m_wordImg.getData(filename_word).getWidth()/2)/2;
			int wordy=y+(m_img.getData(filename_img).getHeight()-m_wordImg.getData(filename_word).getHeight()/WORD_NUM)/2+temNum;
			
			move();
			
			for(int i=start_index;i<start_index+showNum;i++){
				// Selected tab uses the left half of the tab image and the right column of the
				// word strip; the other tabs use the right half and the left column.
				if(index==i&&index!=-1){
					m_img.drawRegion(g, filename_img, 0, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, move_delta+x+offW*i, y+temNum, 20);
					
					m_wordImg.drawRegion(g, filename_word, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()*index/WORD_NUM, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, move_delta+wordx+offW*i, wordy, 20);
				}else{
					m_img.drawRegion(g, filename_img, m_img.getData(filename_img).getWidth()/2, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, move_delta+x+offW*i, y+temNum, 20);
					
					m_wordImg.drawRegion(g, filename_word, 0, m_wordImg.getData(filename_word).getHeight()/WORD_NUM*i, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, move_delta+wordx+offW*i, wordy, 20);
				}

				g.setColor(0x382d1b);
				// Dark 3-pixel bar 6 pixels above the tab bottom, spanning the screen less 9
				// pixels on each side; it sits inside the loop, so it is redrawn once per tab.
				g.fillRect(9, y+m_img.getData(filename_img).getHeight()+temNum-6, Consts.SCREEN_WIDTH-18, 3);
				
				Menu.drawTestBianKuang(g, x+offW*i+move_delta, y+temNum, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight());
				
				// A tap inside this tab selects it and notifies the listener; the rectangle
				// includes move_delta, so hits follow the scrolled position.
				if (GameManager.is_pointerPressAndReleased(x+offW*i+move_delta, y+temNum, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight())) {
					index=i;
					if(listener!=null){
						listener.OnSelect(index);
						System.out.println("悬着了 wwwwwwwwwwwwwwwwwwwwwwww 第几个 " + index);
					}
				}
			}
		}
		
		else if(drawType==DRAW_TYPE_VER){
			// Vertical mode has no scrolling: move is not called and move_delta is not used.
			int wordx=x+(m_img.getData(filename_img).getWidth()/2-m_wordImg.getData(filename_word).getWidth()/2)/2;
			int wordy=y+(m_img.getData(filename_img).getHeight()-m_wordImg.getData(filename_word).getHeight()/WORD_NUM)/2;
			
			for(int i=start_index;i<start_index+showNum;i++){
				if(index==i&&index!=-1){
					m_img.drawRegion(g, filename_img, 0, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, x, y+offH*i, 20);
					
					m_wordImg.drawRegion(g, filename_word, m_wordImg.getData(filename_word).getWidth()/2, index*(m_wordImg.getData(filename_word).getHeight()/WORD_NUM), m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, wordx, wordy+offH*i, 20);
				}else{
					m_img.drawRegion(g, filename_img, m_img.getData(filename_img).getWidth()/2, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, x, y+offH*i, 20);
					
					m_wordImg.drawRegion(g, filename_word, 0, m_wordImg.getData(filename_word).getHeight()/WORD_NUM*i, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, wordx, wordy+offH*i, 20);
				}

				if (GameManager.is_pointerPressAndReleased(x, y+offH*i, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight())) {
					index=i;
					if(listener!=null){
						listener.OnSelect(index);
					}
				}
			}
		}
		
		if(Menu.menuState!=0 && Menu.menuState!=19 && Menu.menuState!=74){
			byte menuState=Menu.menuState;
		}
		
		// Leaves a full-screen clip for whatever is drawn after this component.
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
	}
	
	/**
	 * Same layout as draw(Graphics) but without the 15-pixel downward offset or the bar, and taps
	 * are tested only when canTouch is true; with it false, tabs still scroll by fling but the
	 * selection cannot change.
	 */
	public void draw(Graphics g,boolean canTouch){
				if(drawType==DRAW_TYPE_HOR){
					int wordx=x+(m_img.getData(filename_img).getWidth()/2-m_wordImg.getData(filename_word).getWidth()/2)/2;
					int wordy=y+(m_img.getData(filename_img).getHeight()-m_wordImg.getData(filename_word).getHeight()/WORD_NUM)/2;
					
					move();
					
					for(int i=start_index;i<start_index+showNum;i++){
						if(index==i&&index!=-1){
							m_img.drawRegion(g, filename_img, 0, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, move_delta+x+offW*i, y, 20);
							
							m_wordImg.drawRegion(g, filename_word, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()*index/WORD_NUM, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, move_delta+wordx+offW*i, wordy, 20);
						}else{
							m_img.drawRegion(g, filename_img, m_img.getData(filename_img).getWidth()/2, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, move_delta+x+offW*i, y, 20);
							
							m_wordImg.drawRegion(g, filename_word, 0, m_wordImg.getData(filename_word).getHeight()/WORD_NUM*i, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, move_delta+wordx+offW*i, wordy, 20);
						}
						
						Menu.drawTestBianKuang(g, x+offW*i+move_delta, y, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight());
						
						if(canTouch){
							if (GameManager.is_pointerPressAndReleased(x+offW*i+move_delta, y, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight())) {
								index=i;
								if(listener!=null){
									listener.OnSelect(index);
									System.out.println("悬着了 sdfsfsdfsdfsdfsdfsdf 第几个 " + index);
								}
							}
						}
						
					}
				}
				
				else if(drawType==DRAW_TYPE_VER){
					int wordx=x+(m_img.getData(filename_img).getWidth()/2-m_wordImg.getData(filename_word).getWidth()/2)/2;
					int wordy=y+(m_img.getData(filename_img).getHeight()-m_wordImg.getData(filename_word).getHeight()/WORD_NUM)/2;
					
					for(int i=start_index;i<start_index+showNum;i++){
						if(index==i&&index!=-1){
							m_img.drawRegion(g, filename_img, 0, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, x, y+offH*i, 20);
							
							m_wordImg.drawRegion(g, filename_word, m_wordImg.getData(filename_word).getWidth()/2, index*(m_wordImg.getData(filename_word).getHeight()/WORD_NUM), m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, wordx, wordy+offH*i, 20);
						}else{
							m_img.drawRegion(g, filename_img, m_img.getData(filename_img).getWidth()/2, 0, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight(), 0, x, y+offH*i, 20);
							
							m_wordImg.drawRegion(g, filename_word, 0, m_wordImg.getData(filename_word).getHeight()/WORD_NUM*i, m_wordImg.getData(filename_word).getWidth()/2, m_wordImg.getData(filename_word).getHeight()/WORD_NUM, 0, wordx, wordy+offH*i, 20);
						}
						if(canTouch){
							if (GameManager.is_pointerPressAndReleased(x, y+offH*i, m_img.getData(filename_img).getWidth()/2, m_img.getData(filename_img).getHeight())) {
								index=i;
								if(listener!=null){
									listener.OnSelect(index);
								}
							}
						}
					}
				}
				
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
	}
	/**
	 * Each call moves a running scroll by a quarter of half the image width, so an 80-pixel tab
	 * takes four frames: from start_index 0, move_delta goes 0, -20, -40, -60, -80, then snaps and
	 * start_index becomes 1. A fling of 40 or more pixels left starts a left scroll, and 40 or
	 * more right starts a right scroll.
	 */
	private void move(){
		int disx=GameManager.is_pointerFlingX(23, 13, 753,48);
		if(disx<=-40){
			moveLeft=true;
		}else if(disx>=40){
			moveRight=true;
		}
		
		if(moveLeft){
			// Stops at the last page: with totalSum 6 and showNum 4, start_index 2 already shows
			// tabs 2 to 5, and 2 > 1 ends the scroll.
			if(start_index>totalSum-showNum-1){
				System.out.println("2222222222222222");
				moveLeft=false;
			}else{
				move_delta=move_delta-m_img.getData(filename_img).getWidth()/2/4;
				// The step and target come from the image width, not offW, so scrolling lines up
				// with the tabs only while offW keeps its default.
				if(move_delta<=-m_img.getData(filename_img).getWidth()/2*(start_index+1)){
					move_delta=-m_img.getData(filename_img).getWidth()/2*(start_index+1);
					moveLeft=false;
					if(start_index<totalSum-showNum)
					start_index++;
					System.out.println("startindex LLLLLLL======================="+start_index);
				}
			}
		}else if(moveRight){
			// Already at the first tab, so a right fling only clears the flag.
			if(start_index==0){
				moveRight=false;
			}else{
				move_delta=move_delta+m_img.getData(filename_img).getWidth()/2/4;
				if(move_delta>=-m_img.getData(filename_img).getWidth()/2*(start_index-1)){
					move_delta=-m_img.getData(filename_img).getWidth()/2*(start_index-1);
					moveRight=false;
					if(start_index>0)
					start_index--;
					System.out.println("startindex RRRRRRR======================="+start_index);
				}
			}
		}
	}
	
	/**
	 * Clears the selection with -1 so no tab is drawn selected, returns the scroll to the first
	 * tab and switches back to horizontal mode.
	 */
	public void reset(){
		start_index=0;
		index=-1;
		move_delta=0;
		drawType=DRAW_TYPE_HOR;
	}
	
	/**
	 * Changes the selection without notifying the listener.
	 */
	public void setIndex(int index){
		this.index=index;
	}
	
	/**
	 * Notifies the listener only when withListener is true and a listener is set.
	 */
	public void setIndex(int index,boolean withListener){
		this.index=index;
		if(listener!=null){
			if(withListener)
			listener.OnSelect(index);
		}
	}

	
	public int getIndex(){
		return index;
	}
	
	/**
	 * Must match the row count of the word strip, since every cell height is the strip height
	 * divided by this.
	 */
	public void setWORD_NUM(int WORD_NUM){
		this.WORD_NUM=WORD_NUM;
	}
	
	public int WORD_NUM(){
		return WORD_NUM;
	}
	
	public void setOffW(int offw){
		this.offW=offw;
	}
	
	public int getOffW(){
		return offW;
	}
	
	public void setListener(LabelListener listener){
		this.listener=listener;
	}
	
	public LabelListener getListener(){
		return this.listener;
	}
	
	public void setOffH(int offH){
		this.offH=offH;
	}
	
	public int getOffH(){
		return this.offH;
	}
	
	public void setDrawType(int drawType){
		this.drawType=drawType;
	}
	
	public int getDrawType(){
		return this.drawType;
	}
	

}
