/*
 * MIDlet entry point: the constructor creates the GameManager, starts it on its own thread unless
 * L9Consts.isAndroidLib is set, and makes it the current display. Lifecycle calls forward to
 * showNotify, hideNotify and GameManager.quitGame.
 */
package com.l9.game;

import com.l9.core.L9Consts;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class XMessage extends MIDlet {
	public static GameManager gameworld;
	public static Thread main;

	public XMessage() {
		gameworld = new GameManager(this);
		if (!L9Consts.isAndroidLib) {
			main = new Thread(gameworld);
			main.start();
		}
		display = Display.getDisplay(this);
		display.setCurrent(gameworld);
		midlet = this;
	}

	public void startApp() {
		gameworld.showNotify();
	}

	public void pauseApp() {
		gameworld.hideNotify();
	}

	public void destroyApp(boolean conditional) {
		GameManager.quitGame();
	}

	/**
	 * Quits the game, tells the platform the MIDlet is destroyed, then clears the static
	 * reference.
	 */
	public void kill() {
		destroyApp(true);
		notifyDestroyed();
		midlet = null;
	}

	public static XMessage midlet = null;
	public static Display display = null;

}
