/*
 * Drives a whole app session from the test thread. The constructor registers an accelerometer,
 * builds and sets up the activity, and idles the main looper. play parses one step, acts on the
 * activity or on Robolectric's shadowed services, and idles again. idle and waitFrames print each
 * new toast and dialog through report, and start a GLHost once the GL view is laid out. The main
 * looper runs only when this class idles it, while the MIDlets' threads run in real time, so waits
 * sleep for real and then advance the looper by the same amount. The servers live in static
 * fields, so they outlive a "start" line inside a step file.
 */
package com.android.sdol.lenovo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ISms;
import com.dorrerel.padasf.PlatformService;
import com.l9.core.L9Device;
import com.l9.game.GameFlow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.briviro.core.BriviroActivity;
import org.briviro.core.BriviroView;
import org.briviro.core.DeviceManager;
import org.briviro.core.JavaApplicationManager;
import org.briviro.core.VirtualDeviceManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import account.AccountServer;
import download.DownloadServer;
import game.GameServer;
import wap.WapGateway;

/**
 * The host's part of a start: brings TestShuShan up under Robolectric and plays steps on it, one
 * a line (see README), printing every toast and dialog that the app shows.
 */
public class Steps {

	/**
	 * Holds the activity's lifecycle in the test's hands: pause, stop, restart, resume and destroy
	 * all go through it.
	 */
	public final ActivityController<? extends TestShuShan> controller;
	public final TestShuShan activity;
	/**
	 * How many toasts report has already printed. Only a rise prints, and then only the latest
	 * text: if two toasts appear between reports, only the second is printed.
	 */
	private int toastsSeen;
	/**
	 * Compared by identity, so each dialog is printed once however many reports see it.
	 */
	private Dialog dialogSeen;
	/**
	 * The device's accelerometer, which the step "sensor X Y Z" moves.
	 */
	public final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	/**
	 * The GL thread's part under OpenGL (BriviroActivity.isUseOpenGL), once the GL view is laid
	 * out.
	 */
	public GLHost gl;
	/**
	 * The stand-ins of the game's servers, once the step "servers" started them.
	 */
	public static AccountServer accountServer;
	/**
	 * Static, as accountServer is, so servers() starts them once per JVM even across a "start" in
	 * a step file.
	 */
	public static GameServer gameServer;
	/**
	 * The stand-in of the runtime's download server, once the step "download" started it.
	 */
	public static DownloadServer downloadServer;

	private Steps(Class<? extends TestShuShan> activityClass) {
		// Sends Android's log output to stdout, interleaved with the printed steps and reports.
		ShadowLog.stream = System.out;
		// Added before the activity is built, so the app already finds the accelerometer when it
		// first asks SensorManager.
		shadowOf(sensorManager()).addSensor(accelerometer);
		controller = Robolectric.buildActivity(activityClass).setup();
		activity = controller.get();
		// Runs the work that setup posted, so it is done before the first step.
		idle();
	}

	public static Steps start() {
		return new Steps(TestShuShan.class);
	}

	public static Steps start(Class<? extends TestShuShan> activityClass) {
		return new Steps(activityClass);
	}

	public void playFile(String path) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(path));
		// The session that lines play on; a "start" line replaces it, and the earlier session gets
		// no further steps.
		Steps steps = this;
		try {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.equals("start")) {
					// the app again, in this JVM (what it saved is kept): the rest plays on it
					System.out.println("> start");
					steps = start();
				} else if (line.length() > 0 && !line.startsWith("#")) {
					steps.play(line);
				}
			}
		} finally {
			in.close();
		}
	}

	public void play(String step) throws IOException {
		System.out.println("> " + step);
		// Splits at the first space only, e.g. "text hello world" gives "text" and "hello world".
		String[] w = step.split(" ", 2);
		String arg = w.length > 1 ? w[1] : "";
		if (w[0].equals("wait")) {
			int n = Integer.parseInt(arg.trim());
			// The main tick that n frames should reach: with m_nMainTick at 100 and "wait 20", the
			// aim is 120.
			int tick = L9Device.m_nMainTick + n;
			waitFrames(n);
			// on a busy machine the game's frames fall behind the clock: the rest of its n
			for (int i = 0; i < 10 * n && L9Device.m_nMainTick < tick && !activity.isFinishing()
					&& DeviceManager.device.getCurrentDisplayable() instanceof L9Device; i++) {
				waitFrames(1);
			}
		} else if (w[0].equals("ready")) {
			GameFlow.ready(this);
		} else if (w[0].equals("dialog")) {
			GameFlow.dialog(this);
		} else if (w[0].equals("level")) {
			GameFlow.level(this, Integer.parseInt(arg.trim()));
		} else if (w[0].equals("key")) {
			// The argument is an Android key name without its prefix, e.g. "key DPAD_UP". The key
			// goes down and then up with no frame between.
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg.trim());
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else if (w[0].equals("tap")) {
			String[] xy = arg.trim().split("\\s+");
			// Coordinates are window pixels, handed straight to dispatchTouchEvent.
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
		} else if (w[0].equals("hold")) {
			// touches the window at X, Y for N frames, then lets go
			String[] xyn = arg.trim().split("\\s+");
			float x = Float.parseFloat(xyn[0]), y = Float.parseFloat(xyn[1]);
			// Down and up share the down time t, so the runtime sees one touch held for N frames.
			long t = SystemClock.uptimeMillis();
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			waitFrames(Integer.parseInt(xyn[2]));
			activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		} else if (w[0].equals("text")) {
			// Robolectric's Activity.getCurrentFocus answers only what a test set; the window
			// knows the focused view, which a text box just shown gets a few frames later.
			waitFor(() -> activity.getWindow().getCurrentFocus() instanceof TextView);
			((TextView) activity.getWindow().getCurrentFocus()).append(arg);
		} else if (w[0].equals("choose")) {
			// Counts from 1, the same numbers report prints beside the items: "choose 1" clicks
			// the first.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
					Integer.parseInt(arg.trim()) - 1);
		} else if (w[0].equals("menu")) {
			menu(arg.trim());
		} else if (w[0].equals("back")) {
			activity.onBackPressed();
		} else if (w[0].equals("pause")) {
			// another app comes to the front, then ours again
			controller.pause().stop();
			// The idle between stop and restart lets the app deal with going to the background
			// before it comes back.
			idle();
			controller.restart().resume();
		} else if (w[0].equals("shot")) {
			shot(arg.trim());
		} else if (w[0].equals("gl")) {
			// Precondition: gl is set only once a GL view has been laid out under OpenGL.
			for (String call : gl.lastFrame) {
				System.out.println("GL: " + call);
			}
		} else if (w[0].equals("sensor")) {
			// "sensor X Y Z" becomes one accelerometer event with the values in the order given;
			// any count is passed on.
			String[] v = arg.trim().split("\\s+");
			float[] values = new float[v.length];
			for (int i = 0; i < v.length; i++) {
				values[i] = Float.parseFloat(v[i]);
			}
			shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(values).build());
		} else if (w[0].equals("platform")) {
			PlatformService.install(activity);
		} else if (w[0].equals("sms")) {
			sms();
		} else if (w[0].equals("gateway")) {
			gateway(arg.trim());
		} else if (w[0].equals("servers")) {
			servers();
		} else if (w[0].equals("download")) {
			// The arguments split on whitespace: the folder, then an optional list file.
			download(arg.trim().split("\\s+"));
		} else {
			throw new IllegalArgumentException("Unknown step: " + step);
		}
		// Every step ends by running what it posted on the UI thread and printing any new toast or
		// dialog.
		idle();
	}

	/**
	 * Runs the UI thread for n frames of BriviroActivity.TICK_DELAY, in step with the MIDlets'
	 * own threads and the frame loop, which run in real time (SystemClock.sleep only moves
	 * Robolectric's clock).
	 */
	public void waitFrames(int n) {
		for (int i = 0; i < n; i++) {
			try {
				// Each frame pairs one real sleep with a looper advance of the same TICK_DELAY, so
				// "wait 20" takes 20 TICK_DELAYs of wall time.
				Thread.sleep(BriviroActivity.TICK_DELAY);
			} catch (InterruptedException e) {
				// An interrupt fails the step instead of cutting the wait short.
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BriviroActivity.TICK_DELAY));
			// Reporting every frame also prints dialogs that open and close again during a long
			// wait.
			report();
		}
	}

	private void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up is stamped 50 ms after the down, well inside a long-press timeout, and no frame
		// passes between them.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * The phone's radio for the runtime's messaging (sms://): Robolectric has no SMS service, so
	 * the first use gives it one; a text sent since the last use is printed and reported sent.
	 */
	private void sms() throws IOException {
		if (!smsService) {
			// Gives SmsManager an "isms" service to find; it is done once per session, so later
			// sms steps don't add it again.
			ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default());
			// Makes TelephonyManager look the newly added service up again instead of using a
			// handle cached earlier.
			TelephonyManager.disableServiceHandleCaching();
			smsService = true;
		}
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Only the last text sent is seen: if the app sent two since the previous sms step, only
		// the later one is printed and confirmed.
		ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
		if (sent != null) {
			System.out.println("SMS to " + sent.getDestinationAddress() + ": " + sent.getText());
			try {
				// Firing the sent PendingIntent with RESULT_OK tells the sender the text went out.
				sent.getSentIntent().send(activity, Activity.RESULT_OK, null);
			} catch (PendingIntent.CanceledException e) {
				throw new IOException(e);
			}
			// Cleared so the next sms step doesn't report the same text again.
			sms.clearLastSentTextMessageParams();
		}
	}

	/**
	 * Per session: a new Steps after "start" registers the service again.
	 */
	private boolean smsService;

	private void menu(String title) {
		// Built as the framework does it, create then prepare, so the items appear as
		// onPrepareOptionsMenu leaves them.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		MenuItem chosen = null;
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			System.out.println("Menu item: " + item.getTitle());
			// Titles must match exactly. With duplicates, the last one wins, and every title is
			// printed so a wrong name can be spotted.
			if (title.contentEquals(item.getTitle())) {
				chosen = item;
			}
		}
		if (chosen == null) {
			throw new IllegalArgumentException("No menu item " + title);
		}
		activity.onOptionsItemSelected(chosen);
	}

	/**
	 * Draws the window into target/shots/NAME.png; a SurfaceView has no surface here, so what it
	 * would draw, the virtual device's layers, is drawn in its place.
	 */
	public Bitmap shot(String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// At least 1×1, since createBitmap rejects a zero size, e.g. before the window is laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
				Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The decor view draws everything except the surface views' contents, which drawSurfaces
		// then paints in place.
		root.draw(canvas);
		drawSurfaces(root, canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			// Centred as on screen: a 400×200 dialog on an 800×480 shot is drawn from (200, 140).
			canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
					(bitmap.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		File dir = new File("target/shots");
		// Called each time; it does nothing once the folder exists.
		dir.mkdirs();
		OutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		// PNG is lossless, so the quality of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Shot " + name + ": " + new File(dir, name + ".png"));
		return bitmap;
	}

	/**
	 * Starts the WAP gateway stand-in (stubs/wap) on the port of MANIFEST.MF's Gateway-Host,
	 * serving the folder dir; it runs until the JVM ends.
	 */
	private void gateway(String dir) throws IOException {
		String at = JavaApplicationManager.getInstance().getAppProperty(null, "Gateway-Host");
		// The port is whatever follows the first ':', e.g. "gateway:8080" gives 8080. Without a
		// ':', the whole value is parsed.
		new WapGateway(new File(dir), Integer.parseInt(at.substring(at.indexOf(':') + 1)));
	}

	/**
	 * Starts the stand-ins of the game's servers once a run: the account server (stubs/account) on
	 * the port of MANIFEST.MF's Account-Server, and the game server (stubs/game) on 127.0.0.1:8190,
	 * which the account server's list names; they run until the JVM ends.
	 */
	private void servers() throws IOException {
		// gameServer doubles as the flag: a second servers step, even in a new session, starts
		// nothing.
		if (gameServer == null) {
			String at = JavaApplicationManager.getInstance().getAppProperty(null, "Account-Server");
			gameServer = new GameServer(8190);
			accountServer = new AccountServer(new URL(at).getPort(), "127.0.0.1:8190");
		}
	}

	/**
	 * Starts the download server's stand-in (stubs/download) serving the folder a[0], with the
	 * download list in the file a[1] (else that of a[0]/ani), and names it in the app property
	 * Download-Server, which turns the game's download to the SD card on; it runs until the JVM
	 * ends.
	 */
	private void download(String[] a) throws IOException {
		// Each download step starts a new server and replaces the property. The property takes the
		// server's own getUrl, so the app goes wherever that reports.
		downloadServer = new DownloadServer(new File(a[0]), a.length > 1 ? new File(a[1]) : null, 0);
		JavaApplicationManager.getInstance().addAppProperty("Download-Server", downloadServer.getUrl());
	}

	/**
	 * Whether the view holds a surface view; the views drawn after it (a screen, the command
	 * buttons) are drawn again over it.
	 */
	private boolean drawSurfaces(View view, Canvas canvas) {
		// isShown also needs every ancestor to be visible, so the surface of a hidden screen is
		// skipped and the search goes on.
		if (view instanceof SurfaceView && view.isShown()) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			canvas.save();
			// Moved to the view's place in the window, clipped to its size and cleared to opaque
			// black before the layers are drawn.
			canvas.translate(at[0], at[1]);
			canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
			canvas.drawColor(0xff000000);
			// between two paints, not in the middle of one
			synchronized (DeviceManager.device.getGraphics()) {
				VirtualDeviceManager.onDraw(canvas, null);
			}
			canvas.restore();
			return true;
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			boolean found = false;
			// Children are visited in drawing order. Until a surface is found, each child is
			// searched. Every shown child after it is drawn again at its window position, since
			// root.draw put it under the black fill.
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				if (!found) {
					found = drawSurfaces(child, canvas);
				} else if (child.isShown()) {
					int[] at = new int[2];
					child.getLocationInWindow(at);
					canvas.save();
					canvas.translate(at[0], at[1]);
					child.draw(canvas);
					canvas.restore();
				}
			}
			// Passed up, so the parent redraws its own later children too. A surface in a frame's
			// first child, with a button bar as its second, gets the bar redrawn on top.
			return found;
		}
		return false;
	}

	/**
	 * Runs what is due on the UI thread; a finished activity is taken through to onDestroy.
	 */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric doesn't carry finish() on to onDestroy, so the controller does it, and the
		// looper then runs the teardown's posted work.
		if (activity.isFinishing() && !activity.isDestroyed()) {
			controller.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Tried on every idle until it succeeds. It stays null when the device shows no GL view.
		if (gl == null) {
			gl = GLHost.startOnSurface();
		}
		report();
	}

	private void report() {
		List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
		if (toastsSeen < toasts.size()) {
			toastsSeen = toasts.size();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog still showing counts, so one dismissed before a report is never printed.
		if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
			dialogSeen = dialog;
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			if (dialog instanceof AlertDialog) {
				// getItems is read only when the dialog has a list view; a message dialog has
				// none, so items stays null.
				CharSequence[] items = ((AlertDialog) dialog).getListView() == null ? null
						: shadowOf((AlertDialog) dialog).getItems();
				// Numbered from 1, the numbers that "choose" takes.
				for (int i = 0; items != null && i < items.length; i++) {
					System.out.println("  " + (i + 1) + ". " + items[i]);
				}
				CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
				// A null or empty message prints nothing.
				if (message != null && message.length() > 0) {
					System.out.println("  " + message);
				}
			}
		}
	}

	public static SensorManager sensorManager() {
		// The manager of the application context: the accelerometer is added to it, and sensor
		// steps send their events through it.
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.SENSOR_SERVICE);
	}

	/**
	 * A copy of the device's virtual screen, taken between two paints.
	 */
	public Bitmap screen() {
		// The same lock drawSurfaces holds, the device's Graphics, so the copy is of a finished
		// paint. The false makes the copy immutable.
		synchronized (DeviceManager.device.getGraphics()) {
			return BriviroView.virtualScreen.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	/**
	 * Lets frames pass until the condition holds, for at most ten seconds; whether it holds.
	 */
	public boolean waitFor(BooleanSupplier condition) {
		// 10000 / TICK_DELAY frames make about ten seconds, e.g. 200 frames for a TICK_DELAY of
		// 50. A condition that already holds waits no frame.
		for (int i = 0; i < 10000 / BriviroActivity.TICK_DELAY && !condition.getAsBoolean(); i++) {
			waitFrames(1);
			// Idling after each frame also reports and may start the GL host, as after a step.
			idle();
		}
		// Checked once more, so a condition that comes true on the last frame still counts.
		return condition.getAsBoolean();
	}
}
