/*
 * Shows a new volume-control canvas on every startApp; that canvas starts its own repaint thread.
 */
package org.briviro.test;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet3 extends MIDlet {

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		Display.getDisplay(this).setCurrent(new TestMIDlet3$TestCanvas(this));
	}
	
}
