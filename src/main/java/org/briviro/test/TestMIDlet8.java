/*
 * Each startApp builds a fresh buffered-drawing canvas, shows it and starts its repaint loop on a
 * new thread.
 */
package org.briviro.test;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet8 extends MIDlet {

	private static Display display;
	
	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		TestMIDlet8$TestCanvas canvas=new TestMIDlet8$TestCanvas(this);
		display=Display.getDisplay(this);
		display.setCurrent(canvas);
		new Thread(canvas).start();
	}
	
}
