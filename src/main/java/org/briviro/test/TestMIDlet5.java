/*
 * Shows a key and pointer test canvas and runs its loop on a new thread.
 */
package org.briviro.test;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet5 extends MIDlet {

	private static Display display;
	
	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		TestMIDlet5$TestCanvas canvas=new TestMIDlet5$TestCanvas(true);
		// Needed before run ends by calling notifyDestroyed.
		canvas.midlet=this;
		display=Display.getDisplay(this);
		display.setCurrent(canvas);
		new Thread(canvas).start();
	}
	
}
