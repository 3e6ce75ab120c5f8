/*
 * Canvas that plays a MIDI resource through an MMAPI Player and lets game keys start it, stop it
 * and change its volume. The constructor creates and realizes the player, takes its VolumeControl
 * and starts its own repaint thread; showNotify and hideNotify tie playback to the canvas being
 * visible. A failure while building the player leaves player or volumeControl null, and every use
 * checks for that.
 */
package org.briviro.test;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

import org.briviro.core.DeviceManager;

/**
 * Music volume control
 */
public class TestMIDlet3$TestCanvas extends Canvas implements Runnable  {
	private Player player;
	private VolumeControl volumeControl;

	int currentDisplay;
	private int volume=0;

	public TestMIDlet3$TestCanvas(MIDlet midlet) {
		
		try {
			player=Manager.createPlayer(DeviceManager.device.getResourceAsStream("/2.mid"),"audio/midi");
			// realize comes before getControl because MMAPI only hands out controls on a realized
			// player; getControl can still return null when volume control is unsupported.
			player.realize();
			volumeControl=(VolumeControl) player.getControl("VolumeControl");
		} catch (MediaException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		new Thread(this).start();
	}

	private void play() {
		if(player==null) return;
		// A loop count of 1 plays the sequence once per start.
		player.setLoopCount(1);
		try {
			player.start();
		} catch (MediaException e) {
			e.printStackTrace();
		}
	}
	
	private void stop(){
		if(player==null) return;
		try {
			player.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
	}
	
	public void hideNotify() {
		System.out.println("hideNotify");
		stop();
	}

	protected void keyPressed(int keyCode) {
		int aciton=this.getGameAction(keyCode);
		if(aciton==LEFT){
			// Each LEFT or RIGHT press moves the stored level by 10; for example, starting at 0,
			// two RIGHT presses give 20, which is passed to setLevel.
			volume-=10;
			if(volumeControl!=null) volumeControl.setLevel(volume);
		}
		if(aciton==RIGHT){
			volume+=10;			
			if(volumeControl!=null) volumeControl.setLevel(volume);
		}
		if(aciton==UP)	play();
		if(aciton==DOWN) stop();
	}

	protected void paint(Graphics g) {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(),getHeight());
			
			g.setColor(0xffffff);
			// Shows the level read back from the control when there is one, otherwise the raw
			// field.
			String lable1="volume="+(volumeControl==null?volume:volumeControl.getLevel());
			String lable2="Press up to play music.";
			String lable3="Press down to stop music.";
			String lable4="Press left to turn up volume.";
			String lable5="Press right to turn down volume.";
			g.drawString(lable1, 0, 0, Graphics.LEFT|Graphics.TOP);
			g.drawString(lable2, 0, 24, Graphics.LEFT|Graphics.TOP);
			g.drawString(lable3, 0, 48, Graphics.LEFT|Graphics.TOP);
			g.drawString(lable4, 0, 72, Graphics.LEFT|Graphics.TOP);
			g.drawString(lable5, 0, 96, Graphics.LEFT|Graphics.TOP);
			
	}
	
	
	/**
	 * Requests repaints as fast as the thread is scheduled; yield lets the UI thread run paint in
	 * between.
	 */
	public void run() {
		while(true){
			long deltatime=System.currentTimeMillis();
			repaint();
			deltatime=System.currentTimeMillis()-deltatime;
			Thread.yield();
		}
	}
	
	/**
	 * Called when the canvas becomes visible, so music starts as soon as it is shown and stops
	 * again in hideNotify.
	 */
	public void showNotify() {
		System.out.println("showNotify");
		play();
	}

}
