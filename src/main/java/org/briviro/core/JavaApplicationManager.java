/*
 * Runs the MIDlet life cycle for the hosted Java app through one lazily created instance.
 * requestMIDletLauncher reads META-INF/MANIFEST.MF from the assets into the midlets and jad maps,
 * then launches the only MIDlet or shows a chooser. launchMIDlet creates the class by reflection
 * and startMIDlet runs startApp. The notify methods move currentMIDlet between states, guarded by
 * the paused and destroyed flags, and send event codes to FeatureManager. setBriviroActivity must
 * run before anything that toasts, shows a dialog or exits, and DeviceManager.loadDevice before
 * calls that reach DeviceManager.device.
 */
package org.briviro.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

import org.briviro.util.AndroidActivityProxy;
import org.briviro.util.MIDletAccess;
import org.briviro.util.PlatformRequestListener;

import unnamed.MidletSelectListener;
import unnamed.SmsRecvListener;

public final class JavaApplicationManager {

	public static final String LOG_TAG = "JAM";

	private static JavaApplicationManager jam;

	/**
	 * A hundred zero ints shared by every caller of getNullArray, so a write by one caller changes
	 * what the others see.
	 */
	private static final int[] nullArray = new int[100];

	public static final JavaApplicationManager getInstance() {
		if (jam == null) {
			jam = new JavaApplicationManager();
		}
		return jam;
	}

	public static int[] getNullArray() {
		return nullArray;
	}

	/**
	 * The class argument is ignored; lookup goes to the loaded device only.
	 */
	public static InputStream getResourceAsStream(Class c, String name) {
		return DeviceManager.device.getResourceAsStream(name);
	}

	private AndroidActivityProxy briviroActivity;
	private MIDletAccess currentMIDlet;
	private SmsRecvListener smsRecvListener;
	private PlatformRequestListener platformRequestListener;
	private boolean autoLaunch = true;
	private boolean paused = false;
	/**
	 * Starts true, so notifyDestroyed skips destroyApp until a launch succeeds.
	 */
	private boolean destroyed = true;

	/**
	 * MIDlet names mapped to their class names, read from MANIFEST.MF
	 */
	public Map midlets = new LinkedHashMap();

	/**
	 * Application properties read from MANIFEST.MF
	 */
	private Map jad = new LinkedHashMap();

	public String targetLaunchMIDletName;

	// Singleton
	private JavaApplicationManager() {
	}

	public void initRMS(Activity context) {
		RecordStore.initRecordStore(context);
	}

	/**
	 * Launch a midlet by midlet class name.
	 * 
	 * @param className
	 */
	public final void launchMIDlet(String className) {
		try {
			MIDlet midlet = (MIDlet) Class.forName(className).newInstance();
			currentMIDlet = midlet.getMidletAccess();
			FeatureManager.onEvent(10, midlet);
			destroyed = false;
		} catch (Exception e) {
			Log.w(LOG_TAG, e.toString());
			briviroActivity.makeToast(2131165257,
					Toast.LENGTH_SHORT);
		}

		// Runs even after a failed load: currentMIDlet then keeps its earlier value, and if that
		// is null startMIDlet logs and returns false.
		this.startMIDlet(currentMIDlet);
	}

	public void launchMIDlet() {
		if (targetLaunchMIDletName != null) {
			this.launchMIDlet(targetLaunchMIDletName);
		} else {
			Log.w(LOG_TAG, "Target launch MIDlet is null.");
		}
	}

	public final void addAppProperty(String key, String name) {
		jad.put(key, name);
	}

	public AndroidActivityProxy getAndroidActivityProxy() {
		return briviroActivity;
	}

	/**
	 * The MIDlet argument is ignored; every MIDlet reads the same jad map, which
	 * requestMIDletLauncher and addAppProperty fill.
	 */
	public final String getAppProperty(MIDletAccess ma, String key) {
		return (String) jad.get(key);
	}

	public MIDletAccess getCurrentMIDlet() {
		return currentMIDlet;
	}

	public PlatformRequestListener getPlatformRequestListener() {
		return platformRequestListener;
	}

	public SmsRecvListener getSmsRecvListener() {
		return smsRecvListener;
	}

	public boolean isAutoLaunch() {
		return autoLaunch;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public boolean isPaused() {
		return paused;
	}

	public static final void notifyGC() {
		DeviceManager.device.onGC();
	}

	public final void notifyDestroyed() {
		try {
			if (currentMIDlet != null && !destroyed) {
				// The flag is set before destroyApp, so a call made while destroyApp runs skips
				// this block.
				destroyed = true;
				currentMIDlet.destroyApp(true);
				FeatureManager.onEvent(14,
						currentMIDlet);
				Log.d(LOG_TAG, "DestroyApp "
						+ currentMIDlet.midlet.getClass().getName());
			}

			// Both maps are cleared even with no current MIDlet, but a MIDletStateChangeException
			// from destroyApp jumps past this and leaves them filled.
			jad.clear();
			midlets.clear();
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w(LOG_TAG, e.toString());
		}
	}

	public final void notifyExit() {
		briviroActivity.safeExit();
	}

	public final void notifyPaused() {
		if (currentMIDlet != null && !paused) {
			paused = true;
			FeatureManager
					.onEvent(12, currentMIDlet);
			Displayable d = DeviceManager.device.getCurrentDisplayable();
			// hideNotify runs only when a Displayable is showing; the paused flag flips either
			// way.
			if (d != null) {
				DeviceManager.device.hideNotify();
			}

			Log.d(LOG_TAG, "PauseApp "
					+ currentMIDlet.midlet.getClass().getName());
		}
	}

	public final void notifyResumed() {
		if (currentMIDlet != null && paused) {
			paused = false;
			FeatureManager
					.onEvent(13, currentMIDlet);
			Displayable d = DeviceManager.device.getCurrentDisplayable();
			// The view must exist as well, and it gets focus before showNotify runs.
			if (d != null && d.getView() != null) {
				d.getView().requestFocus();
				DeviceManager.device.showNotify();
			}

			Log.d(LOG_TAG, "ResumeApp "
					+ currentMIDlet.midlet.getClass().getName());
		}
	}

	/**
	 * If the specified url can be supported to the engine.
	 * 
	 * @param url
	 * @return If platform request succeeds.
	 * @throws ConnectionNotFoundException
	 */
	public final boolean platformRequest(String url)
			throws ConnectionNotFoundException {
		// With no listener the request is refused with false rather than an exception.
		if (platformRequestListener != null) {
			return platformRequestListener.platformRequest(url);
		} else {
			return false;
		}
	}

	/**
	 * Request user to choose a midlet from MANIFEST.MF
	 */
	public void requestMIDletLauncher() {
		InputStream is = null;
		BufferedReader in = null;
		try {
			is = briviroActivity.getActivity().getAssets()
					.open("META-INF/MANIFEST.MF");
			in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;

			Log.d(LOG_TAG, "Start to analyze META-INF/MANIFEST.MF.");

			String next = in.readLine();
			while ((line = next) != null) {
				// Lines starting with a space continue the previous entry and are joined without
				// that space, as manifest line folding requires.
				while ((next = in.readLine()) != null && next.startsWith(" ")) {
					line += next.substring(1);
				}
				line.trim();
				int p1 = line.indexOf(':');
				int p2;
				// Lines without a colon are skipped.
				if (p1 > -1) {
					String name = line.substring(0, p1).trim();
					String value = line.substring(p1 + 1).trim();
					// The pattern is tested on the whole line, so a line counts as a MIDlet-n
					// entry if that text appears anywhere in it. The value is split at the first
					// and last comma. For example, Game, /g.png, com.x.Main gives name Game and
					// class com.x.Main. Game,com.x.Main has one comma, so p1 equals p2, the icon
					// is empty and the class is still com.x.Main.
					if (Pattern.compile("\\bMIDlet-\\d").matcher(line).find()) {
						p1 = value.indexOf(',');
						p2 = value.lastIndexOf(',');
						if (p1 > -1 && p2 > -1) {
							String midletName = value.substring(0, p1).trim();
							@SuppressWarnings("unused")
							String midletIcon = value.substring(p1 + 1, Math.max(p1 + 1, p2))
									.trim();
							String midletClass = value.substring(p2 + 1).trim();
							// A repeated MIDlet name replaces the earlier class; the LinkedHashMap
							// keeps first-insertion order for the chooser.
							midlets.put(midletName, midletClass);
							Log.d(LOG_TAG, "The midlet " + line + " has added.");
						} else {
							Log.w(LOG_TAG, "The midlet " + name + ":" + value
									+ " where p1=" + p1 + " p2=" + p2);
						}
					} else {
						jad.put(name, value);
					}
				}
			}

			if (midlets.isEmpty()) {
				Log.w(LOG_TAG, "No midlets found in MANIFEST.MF.");
				Toast.makeText(briviroActivity.getActivity(),
						2131165257, Toast.LENGTH_LONG).show();
			} else if (midlets.size() == 1) {
				// With one entry, its class name becomes the target, and autoLaunch decides
				// whether to start it now.
				targetLaunchMIDletName = (String) midlets.values().toArray()[0];
				if (isAutoLaunch()) {
					launchMIDlet(targetLaunchMIDletName);
				}
			} else {
				String[] keys = new String[midlets.keySet().size()];
				midlets.keySet().toArray(keys);
				AlertDialog.Builder builder = new AlertDialog.Builder(briviroActivity.getActivity());
				builder.setTitle(2131165255);
				// Items are the MIDlet names in manifest order, and MidletSelectListener receives
				// the same array.
				builder.setItems(keys, new MidletSelectListener(this, keys));
				builder.create().show();
			}
		} catch (IOException e) {
			Log.w(LOG_TAG, "MANIFEST.MF may not exist or invalid.");
			briviroActivity.makeToast(2131165257, 2000);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	public void setAutoLaunch(boolean autoLaunch) {
		this.autoLaunch = autoLaunch;
	}

	public void setCurrentMIDlet(MIDletAccess currentMIDlet) {
		this.currentMIDlet = currentMIDlet;
	}

	public void setBriviroActivity(BriviroActivity briviroActivity) {
		this.briviroActivity = briviroActivity;
	}

	public void setPlatformRequestListener(
			PlatformRequestListener platformRequestListener) {
		this.platformRequestListener = platformRequestListener;
	}

	public void setSmsRecvListener(SmsRecvListener smsRecvListener) {
		this.smsRecvListener = smsRecvListener;
	}

	public boolean startMIDlet(MIDletAccess ma) {
		try {
			if (ma != null) {
				// currentMIDlet is replaced before startApp, so it stays set to ma even when
				// startApp throws.
				currentMIDlet = ma;
				ma.startApp();
				FeatureManager.onEvent(11,
						currentMIDlet);
			} else {
				Log.w(LOG_TAG, "Start Null MIDlet.");
				return false;
			}
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w(LOG_TAG, "StartApp exception!" + e.toString());
			return false;
		}

		Log.d(LOG_TAG, "StartApp "
				+ ma.midlet.getClass().getName());
		return true;
	}

}
