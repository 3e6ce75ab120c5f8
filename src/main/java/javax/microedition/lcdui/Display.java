/*
 * Hands every caller the same Display, whatever MIDlet is passed in, and forwards getCurrent and
 * setCurrent to the device.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

import org.briviro.core.DeviceManager;

/**
 * The device's display; one MIDlet runs at a time, so all share one.
 */
public class Display {

	private static final Display display = new Display();

	private Display() {
	}

	public static Display getDisplay(MIDlet m) {
		return display;
	}

	public Displayable getCurrent() {
		return DeviceManager.device.getCurrentDisplayable();
	}

	/**
	 * Shows nextDisplayable; null changes nothing.
	 */
	public void setCurrent(Displayable nextDisplayable) {
		if (nextDisplayable != null) {
			DeviceManager.device.setCurrentDisplayable(nextDisplayable);
		}
	}
}
