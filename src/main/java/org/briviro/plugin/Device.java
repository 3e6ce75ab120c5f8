/*
 * An abstract base that the runtime and the virtual device reach through DeviceManager.device. The
 * getters rely on onCreate having run; MIDPDevice sets its size, surface updater and graphics
 * there. updateLoop is called from the frame loop thread and commandAction from the UI thread, so
 * an implementation's current displayable is read across threads.
 */
package org.briviro.plugin;

import java.io.InputStream;
import java.util.Properties;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.briviro.util.SurfaceUpdater;

/**
 * The MIDP device that MIDlets run on: its screen, its current displayable and its resources.
 * DeviceManager loads one by name from org.briviro.plugin.device.
 */
public abstract class Device {

	/**
	 * Takes the properties of res/raw/device.
	 */
	public abstract void onCreate(Properties properties);

	/**
	 * The view that shows the screen; BriviroActivity passes pause and resume to it when it is a
	 * GLBriviroView.
	 */
	public abstract SurfaceUpdater getSurfaceUpdater();

	/**
	 * The width of the device's screen in pixels.
	 */
	public abstract int getWidth();

	public abstract int getHeight();

	/**
	 * A resource of the application; a leading "/" is allowed.
	 */
	public abstract InputStream getResourceAsStream(String name);

	public abstract Displayable getCurrentDisplayable();

	public abstract void showNotify();

	public abstract void hideNotify();

	public abstract void onGC();

	/**
	 * The volume of the music stream, in the device's steps.
	 */
	public abstract int getDeviceVolume();

	public abstract void setDeviceVolume(int volume);

	public abstract void mute();

	public abstract void unmute();

	/**
	 * The Graphics of the device's screen, which canvases paint into.
	 */
	public abstract Graphics getGraphics();

	/**
	 * Shows the displayable: the one shown before is hidden, and its view goes on screen.
	 */
	public abstract void setCurrentDisplayable(Displayable displayable);

	/**
	 * A frame: the shown Canvas's updateLoop.
	 */
	public abstract void updateLoop();

	/**
	 * Hands a chosen command to the shown displayable's CommandListener.
	 */
	public abstract void commandAction(Command command);

	/**
	 * MIDPDevice answers 256.
	 */
	public abstract int numAlphaLevels();
}
