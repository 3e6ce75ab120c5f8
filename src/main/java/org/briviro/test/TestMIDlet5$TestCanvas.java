/*
 * GameCanvas whose run loop redraws its off-screen buffer about every 100 ms. Each frame shows
 * clipped pieces of a PNG, the last pointer release position and the latched key states. The loop
 * ends the MIDlet after the fourth pointer release, so the midlet field must be set before run
 * starts.
 */
package org.briviro.test;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet5$TestCanvas extends GameCanvas implements Runnable  {
	public MIDlet midlet;
	
	private int x;
	private int y;
	private Image image;
	
	int currentDisplay;

	private String keyEvent;
	
	private int time=0;

	protected TestMIDlet5$TestCanvas(boolean arg0) {
		// true suppresses ordinary key events, so keys are read only through getKeyStates.
		super(arg0);
		try {
			image=Image.createImage("/sina60.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	 protected void pointerReleased(int x,int y){
		 this.x=x;
		 this.y=y;
		 // Counts releases; run stops once this reaches 4.
		 time++;
	 }	
	 
	public void run() {
		while(time<4){
			try {
				int key=this.getKeyStates();

				Graphics g=this.getGraphics();
				
				g.setColor(0);
				g.fillRect(0, 0, getWidth(),getHeight());
				
				// The image drawn at (0,128) with a 20x20 clip shows its top-left corner; the
				// second clip, at x=50, shows image columns 50 to 69.
				g.setClip(0, 128, 20, 20);
				g.drawImage(image,0,128, Graphics.TOP|Graphics.LEFT);
				
				g.setClip(50, 128, 20, 20);
				g.drawImage(image,0,128, Graphics.TOP|Graphics.LEFT);

				// The clip is reset to the full canvas so the text is not cut away.
				g.setClip(0,0,getWidth(),getHeight());
				g.setColor(0xffffff);
				g.drawString("x="+this.x, 0, 0, Graphics.TOP|Graphics.LEFT);
				g.drawString("y="+this.y, 0, 24, Graphics.TOP|Graphics.LEFT);

				g.drawString("key="+Integer.toHexString(key)	, 0, 48, Graphics.TOP|Graphics.LEFT);
				
				
				// Copies the buffer drawn through getGraphics to the display.
				flushGraphics();
				
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		midlet.notifyDestroyed();
	}

}
