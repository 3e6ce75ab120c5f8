/*
 * Starts the download thread first, then shows the canvas; paint copes with the image not having
 * arrived yet.
 */
package org.briviro.test;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TestMIDlet6 extends MIDlet {

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		TestMIDlet6$TestCanvas canvas=new TestMIDlet6$TestCanvas(this);
		new Thread(canvas).start();
		
		Display.getDisplay(this).setCurrent(canvas);
	}
	
}
