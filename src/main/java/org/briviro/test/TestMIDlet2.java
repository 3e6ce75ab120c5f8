package org.briviro.test;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet2 extends MIDlet {

	private static Display display;

	private TestMIDlet2$TestCanvas canvas;
	
	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	/**
	 * The canvas is made current before its thread starts, so the repaint loop has a visible
	 * target from the start.
	 */
	protected void startApp() {
		// startApp can run again after a pause; the canvas and its thread are created only once.
		boolean created = canvas == null;
		if (created) {
			canvas=new TestMIDlet2$TestCanvas(this);
		}
		display=Display.getDisplay(this);
		display.setCurrent(canvas);
		if (created) {
			new Thread(canvas).start();
		}
	}
	
}
