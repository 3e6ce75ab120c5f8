/*
 * On start, builds a MidletRunner around this MIDlet and calls its start method.
 */
package org.briviro.test;

import javax.microedition.midlet.MIDlet;

import unnamed.MidletRunner;

public class TestMIDlet7 extends MIDlet {

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
		new MidletRunner(this).start();
	}
	
}
