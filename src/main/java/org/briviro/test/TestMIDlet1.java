/*
 * Minimal MIDlet that only prints a line to standard output for each lifecycle callback: start,
 * pause and destroy.
 */
package org.briviro.test;

import javax.microedition.midlet.MIDlet;

public class TestMIDlet1 extends MIDlet {

	@Override
	protected void destroyApp(boolean arg0) {
		System.out.println("Hello destroy!");
	}

	@Override
	protected void pauseApp() {
		System.out.println("Hello pause!");
	}

	@Override
	protected void startApp() {
		System.out.println("Hello world!");
	}
	
}
