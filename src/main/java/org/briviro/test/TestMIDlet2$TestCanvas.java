/*
 * Canvas that paints two solid bands of 16-bit pixels through the Nokia DirectGraphics API over a
 * black background, and whose run loop keeps requesting repaints. The constructor loads a PNG,
 * cuts a transformed 30x30 region from it, copies the PNG's ARGB pixels into an int array and
 * fills the two 565 pixel buffers. Key and pointer callbacks only record what happened.
 */
package org.briviro.test;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Graphics and image pixels.
 */
public class TestMIDlet2$TestCanvas extends Canvas implements Runnable  {
	private MIDlet midlet;
	
	private int x;
	private int y;
	private Image image;
	
	private Image part;
	int currentDisplay;

	private static final Font small=Font.getFont(0, 0, 16);
	private static final Font mid=Font.getFont(0, 0, 0);
	private static final Font large=Font.getFont(0, 0, 32);
	private static int fps=0;

	private String keyEvent;
	
	private int[] imgs;
	private short[] data1;
	private short[] data2;
	
	private int time=0;

	public TestMIDlet2$TestCanvas(MIDlet midlet) {
		this.midlet=midlet;
		try {
			image=Image.createImage("/sina60.png");
			part=Image.createImage(image, 60, 10, 30, 30, 5);
			// Sized width*height before getRGB, which writes one ARGB int per pixel, row by row,
			// with a scan length equal to the image width.
			imgs=new int[image.getWidth()*image.getHeight()];
			image.getRGB(imgs, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
			// 2000 entries is exactly one 200x10 block, the size drawn in paint; 0x001F sets only
			// the low five (blue) bits of a 565 pixel, and 0x07E0 below sets only the middle six
			// (green) bits.
			data1=new short[2000];
			for(int i=0;i<data1.length;i++) data1[i]=0x001F;
			data2=new short[2000];
			for(int i=0;i<data2.length;i++) data2[i]=0x07e0;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each key callback keeps the last event as text and prints it.
	 */
	protected void keyPressed(int keyCode) {
		keyEvent="Key Pressed:"+keyCode;
		System.out.println(keyEvent);
	}

	protected void keyReleased(int keyCode) {
		keyEvent="Key Released:"+keyCode;
		System.out.println(keyEvent);
	}

	protected void keyRepeated(int keyCode) {
		keyEvent="Key Repeated:"+keyCode;
		System.out.println(keyEvent);
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(),getHeight());
		
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);
		// 565 is the RGB 5-6-5 pixel format
		dg.drawPixels(data1,false,0,200,0,0,200,10,0,565);
		// Same 200-pixel scan length and 200x10 size, but at y=20, so rows 10 to 19 stay black
		// between the two bands.
		dg.drawPixels(data2,false,0,200,0,20,200,10,0,565);
		
		if(image!=null) {
		}
	}
	
	 protected void pointerReleased(int x,int y){
		 this.x=x;
		 this.y=y;
		 time++;
	 }	
	
	public void run() {
		while(true){
			long deltatime=System.currentTimeMillis();
			
			// repaint only queues a paint request and returns, so the measured time is often 0 ms;
			// the guard below avoids dividing by zero, and 20 ms would give fps=50.
			repaint();
			deltatime=System.currentTimeMillis()-deltatime;
			if(deltatime>0) fps=(int) (1000/deltatime);
			Thread.yield();
		}
	}

}
