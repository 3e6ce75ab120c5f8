/*
 * Builds the device's screen in onCreate, choosing between the OpenGL and bitmap paths by
 * BriviroActivity.isUseOpenGL at that moment, and keeps the displayable being shown.
 * setCurrentDisplayable sends the hide and show notices and the repaint on the caller's thread,
 * then posts the view change to the activity's handler. updateLoop (from the frame loop) and
 * commandAction (from the UI thread) read the same field. Sound goes to the music stream through
 * the activity's AudioManager.
 */
package org.briviro.plugin.device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.briviro.core.BriviroActivity;
import org.briviro.core.BriviroView;
import org.briviro.core.GLBriviroView;
import org.briviro.core.JavaApplicationManager;
import org.briviro.plugin.Device;
import org.briviro.util.SurfaceUpdater;

import unnamed.BitmapGraphics;
import unnamed.GLGraphics;
import unnamed.ViewSetupRunnable;

/**
 * The MIDP 2.0 device: a screen of screen.width x screen.height pixels (res/raw/device) shown
 * through a BriviroView, or a GLBriviroView under OpenGL, and the application's assets as its
 * resources.
 */
public class MIDPDevice extends Device {

	private int width;
	private int height;
	private Activity activity;
	private SurfaceUpdater surfaceUpdater;
	/**
	 * Volatile: written by setCurrentDisplayable and read from other threads; readers copy it to a
	 * local before testing it.
	 */
	private volatile Displayable current;
	private Graphics graphics;

	public void onCreate(Properties properties) {
		// Missing keys fall back to 240x320. trim allows surrounding spaces, and a non-number
		// throws NumberFormatException out of onCreate.
		width = Integer.parseInt(properties.getProperty("screen.width", "240").trim());
		height = Integer.parseInt(properties.getProperty("screen.height", "320").trim());
		activity = JavaApplicationManager.getInstance().getAndroidActivityProxy()
				.getActivity();
		if (BriviroActivity.isUseOpenGL) {
			// Canvases are shown through OpenGL: the renderer replays what they paint.
			surfaceUpdater = new GLBriviroView(activity);
			graphics = new GLGraphics(width, height);
			return;
		}
		surfaceUpdater = new BriviroView(activity);
		// The virtual screen that canvases paint into and the surface view shows scaled.
		BriviroView.virtualScreen = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		graphics = new BitmapGraphics(BriviroView.virtualScreen);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public SurfaceUpdater getSurfaceUpdater() {
		return surfaceUpdater;
	}

	/**
	 * Null when there is no such asset, as Class.getResourceAsStream does.
	 */
	public InputStream getResourceAsStream(String name) {
		// "/img/a.png" opens the asset "img/a.png"; a name without the slash opens as given.
		if (name.startsWith("/")) {
			name = name.substring(1);
		}
		try {
			return activity.getAssets().open(name);
		} catch (IOException e) {
			return null;
		}
	}

	public Displayable getCurrentDisplayable() {
		return current;
	}

	public void showNotify() {
		if (current != null) {
			current.showNotify();
		}
	}

	public void hideNotify() {
		if (current != null) {
			current.hideNotify();
		}
	}

	public void onGC() {
		System.gc();
	}

	public int getDeviceVolume() {
		return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void setDeviceVolume(int volume) {
		// Flags 0: no volume panel and no sound accompany the change.
		getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	public void mute() {
		getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
	}

	public void unmute() {
		getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
	}

	private AudioManager getAudioManager() {
		return JavaApplicationManager.getInstance().getAndroidActivityProxy().getAudioManager();
	}

	public Graphics getGraphics() {
		return graphics;
	}

	/**
	 * The view goes on screen on the UI thread, through ViewSetupRunnable.
	 */
	public void setCurrentDisplayable(final Displayable displayable) {
		// Swapped first, so the new displayable is already current when the notices below run.
		Displayable previous = current;
		current = displayable;
		// Setting the displayable already shown sends no notices, but it is still repainted and
		// its view is set again.
		if (previous != displayable) {
			if (previous != null) {
				previous.hideNotify();
			}
			// The displayable must not be null, because it is used below without a check.
			displayable.showNotify();
		}
		// A canvas is painted when it is shown.
		if (displayable instanceof Canvas) {
			((Canvas) displayable).repaint();
		}
		final BriviroActivity briviro = (BriviroActivity) activity;
		// The soft keyboard serves the edit texts of the displayable shown, and no others.
		briviro.getHandler().post(new Runnable() {
			public void run() {
				briviro.editTexts.clear();
				briviro.editTexts.addAll(displayable.getEditTexts());
			}
		});
		// Posted to the same handler after the edit-text runnable, so the edit texts are swapped
		// before the new view is set up.
		briviro.getHandler().post(
				new ViewSetupRunnable(briviro, displayable.getView()));
	}

	public void updateLoop() {
		// A single read, so a switch between the test and the cast cannot hand the loop a
		// non-Canvas.
		Displayable d = current;
		if (d instanceof Canvas) {
			((Canvas) d).updateLoop();
		}
	}

	public void commandAction(Command command) {
		Displayable d = current;
		// Nothing happens when no displayable is shown or it has no listener.
		CommandListener listener = d != null ? d.getCommandListener() : null;
		if (listener != null) {
			listener.commandAction(command, d);
		}
	}

	/**
	 * The screen is ARGB_8888.
	 */
	public int numAlphaLevels() {
		return 256;
	}
}
