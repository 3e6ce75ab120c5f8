/*
 * Hosts the runtime in one Android activity. onCreate stores the static instance and the UI
 * handler, then sets up the application manager, device, virtual device, features and menu items
 * in an order each step relies on, and requests the MIDlet launcher last. Resume and pause pass
 * the lifecycle on to features and the manager, and start or stop frames through either the loop
 * thread or the OpenGL view.
 */
package org.briviro.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.briviro.util.AndroidActivityProxy;

import unnamed.MessageHandler;
import unnamed.ViewUrlListener;

/**
 * The activity that hosts the MIDP runtime: it brings the runtime up, hands it the activity's
 * lifecycle and shows the current displayable's view.
 */
public class BriviroActivity extends Activity implements AndroidActivityProxy {

	public static final String LOG_TAG = "BriviroActivity";

	/**
	 * Canvases are drawn through OpenGL when set before the first canvas is shown.
	 */
	public static boolean isUseOpenGL = false;

	public static boolean USE_ARGB_8888 = true;

	/**
	 * Mutable images use a 16-bit format when set.
	 */
	public static boolean pixelQualitySetLow = false;

	/**
	 * Milliseconds per frame.
	 */
	public static long TICK_DELAY = 40;

	/**
	 * Set in onCreate; null until then, and replaced by any later activity.
	 */
	private static BriviroActivity briviro;

	public FrameLayout frameLayout;
	public LinearLayout linearLayout;
	/**
	 * The edit texts of the displayable being shown; they get the soft keyboard on focus.
	 */
	public ArrayList editTexts = new ArrayList();
	public View currentView;
	public boolean firstSetContentView = true;

	/**
	 * Made on the UI thread in onCreate; makeToast and MIDPDevice post UI work to it, and that
	 * work runs there in order.
	 */
	private Handler handler;

	public static BriviroActivity getBriviro() {
		return briviro;
	}

	public static void setDesireFPS(int fps) {
		// Integer division: 25 fps gives 40 ms, 30 fps gives 33 ms, and over 1000 fps gives 0 with
		// no sleep. Zero or negative fps gives 100000000 ms, so frames all but stop. A sleeping
		// loop keeps its old delay until it wakes.
		TICK_DELAY = fps > 0 ? 1000 / fps : 100000000L;
	}

	public static void setPixelQualitySetLow(boolean setLow) {
		pixelQualitySetLow = setLow;
	}

	public static String getUserAgent() {
		return System.getProperty("http.agent");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		briviro = this;
		handler = new MessageHandler(this);
		frameLayout = new FrameLayout(this);
		linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		// This must come before the device loads, because MIDPDevice.onCreate reaches its activity
		// through getAndroidActivityProxy.
		jam.setBriviroActivity(this);
		jam.initRMS(this);
		jam.setPlatformRequestListener(new ViewUrlListener(this));
		// Loads before the virtual device, because DefaultVirtualDevice.onCreate reads
		// DeviceManager.device's size and surface view.
		DeviceManager.loadDevice(this);
		VirtualDeviceManager.loadVirtualDevice(this);
		FeatureManager.initFeatures(this);
		RuntimeMenuItems.addTo(this);
		jam.requestMIDletLauncher();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FeatureManager.resumeFeatures();
		JavaApplicationManager.getInstance().notifyResumed();
		startFrameLoop();
		// A GL view exists only when the device was created with isUseOpenGL set, which is the
		// case where startFrameLoop returns early, so exactly one of the two drives frames.
		if (DeviceManager.device.getSurfaceUpdater() instanceof GLBriviroView) {
			((GLBriviroView) DeviceManager.device.getSurfaceUpdater()).onResume();
			MyRenderer.onResume();
		}
	}

	@Override
	protected void onPause() {
		// Clearing the field stops the loop: the thread checks frameLoop == this on each pass and
		// ends after its current frame or sleep, since it is not interrupted.
		frameLoop = null;
		if (DeviceManager.device.getSurfaceUpdater() instanceof GLBriviroView) {
			((GLBriviroView) DeviceManager.device.getSurfaceUpdater()).onPause();
			MyRenderer.onPause();
		}
		JavaApplicationManager.getInstance().notifyPaused();
		FeatureManager.stopFeatures();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		JavaApplicationManager.getInstance().notifyDestroyed();
		FeatureManager.destoryFeatures();
		VirtualDeviceManager.recycle();
		OptionMenuManager.onDestory();
		super.onDestroy();
	}

	public Activity getActivity() {
		return this;
	}

	public Handler getHandler() {
		return handler;
	}

	public AudioManager getAudioManager() {
		return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	public ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public void makeToast(final int resId, final int duration) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(BriviroActivity.this, resId, duration).show();
			}
		});
	}

	public void safeExit() {
		Log.d(LOG_TAG, "Exit.");
		finish();
	}

	/**
	 * The memory available to the system, in bytes.
	 */
	public long displayBriefMemory() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryInfo(info);
		return info.availMem;
	}

	/**
	 * The heap this application may use, in megabytes.
	 */
	public int getMemoryClass() {
		return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryClass();
	}

	/**
	 * Volatile because onResume and onPause write it on the UI thread while the loop thread reads
	 * it on each pass.
	 */
	private volatile Thread frameLoop;

	/**
	 * Runs the device's frames, the shown Canvas's updateLoop, every TICK_DELAY ms while the
	 * activity is resumed; under OpenGL the renderer runs them instead.
	 */
	private void startFrameLoop() {
		if (isUseOpenGL) {
			return;
		}
		frameLoop = new Thread("FrameLoop") {
			public void run() {
				// Identity test: once the field is cleared or holds a newer thread, this one ends
				// at its next check, so at most one loop keeps running.
				while (frameLoop == this) {
					long start = System.currentTimeMillis();
					DeviceManager.device.updateLoop();
					// Frame time counts against the delay. At 40 ms, a 15 ms frame sleeps 25 ms; a
					// 50 ms frame gives -10, so the next frame starts at once and the lost time is
					// not made up.
					long rest = TICK_DELAY - (System.currentTimeMillis() - start);
					if (rest > 0) {
						try {
							Thread.sleep(rest);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			}
		};
		frameLoop.start();
	}

	/**
	 * Puts the shown displayable's commands on screen as a row of buttons in the overlay; a press
	 * hands the command to the displayable's CommandListener.
	 */
	public void addCommandButton() {
		// The options menu lists the commands too.
		invalidateOptionsMenu();
		Displayable d = DeviceManager.device.getCurrentDisplayable();
		if (d == null || d.getCommands().isEmpty()) {
			return;
		}
		LinearLayout buttons = new LinearLayout(this);
		for (Iterator it = d.getCommands().iterator(); it.hasNext();) {
			final Command command = (Command) it.next();
			Button button = new Button(this);
			button.setText(command.getLabel());
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The device picks the listener at press time from its current displayable, so
					// a press after a switch reaches the new displayable's listener.
					DeviceManager.device.commandAction(command);
				}
			});
			buttons.addView(button);
		}
		// The row goes below the layout's earlier content; rows from earlier calls are not removed
		// here.
		linearLayout.addView(buttons);
	}

	/**
	 * The options menu: the shown displayable's commands, then the runtime's items
	 * (OptionMenuManager).
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses the same call as onPrepareOptionsMenu, so the first showing and each reopening are
		// filled alike.
		OptionMenuManager.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		OptionMenuManager.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		OptionMenuManager.onOptionsItemSelected(item);
		return true;
	}
}
