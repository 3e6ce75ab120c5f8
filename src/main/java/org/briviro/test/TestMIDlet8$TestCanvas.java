/*
 * Canvas that draws through a DirectGraphics wrapper onto an off-screen image and copies that
 * image to the screen on each paint, while run keeps requesting repaints. Key callbacks record and
 * print the last event; pointer releases store the position and a count.
 */
package org.briviro.test;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.GraphicsAdapter;

/**
 * Image pixels
 */
public class TestMIDlet8$TestCanvas extends Canvas implements Runnable  {
	private MIDlet midlet;
	final int anchor=Graphics.TOP|Graphics.LEFT;
	
	private int x;
	private int y;
	private Image image;
	private Image bufImg;

	int currentDisplay;
	private DirectGraphics directGraphics;
	private static int fps=0;

	private String keyEvent;
	
	private int time=0;

	public TestMIDlet8$TestCanvas(MIDlet midlet) {
		this.midlet=midlet;
		try {
			image=Image.createImage("/sina60.png");
			// The buffer takes the canvas size at construction time, and GraphicsAdapter wraps its
			// Graphics as the DirectGraphics used for drawing into it.
			bufImg=Image.createImage(getWidth(), getHeight());
			directGraphics=new GraphicsAdapter(bufImg.getGraphics());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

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
		if(image!=null){
			// Falls back to the screen's own DirectGraphics only when none was set in the
			// constructor.
			if(directGraphics==null) directGraphics=DirectUtils.getDirectGraphics(g);
		}	
		// Copies the whole buffer to the top-left corner on each paint.
		g.drawImage(bufImg, 0, 0, anchor);
			
	}
	
	 protected void pointerReleased(int x,int y){
		 this.x=x;
		 this.y=y;
		 time++;
	 }	
	 
	public void run() {
		while(true){
			long deltatime=System.currentTimeMillis();
			repaint();
			deltatime=System.currentTimeMillis()-deltatime;
			// repaint returns without waiting for paint, so the elapsed time may be 0 ms; the
			// check avoids division by zero, and 25 ms gives fps=40.
			if(deltatime>0) fps=(int) (1000/deltatime);
			Thread.yield();
		}
	}

}
