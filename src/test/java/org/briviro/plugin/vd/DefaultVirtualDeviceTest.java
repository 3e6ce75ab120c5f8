/*
 * Feeds Android key, touch and trackball events to the activity and checks what a MIDP canvas
 * receives. Keys arrive as MIDP key codes with their game actions, a GameCanvas latches key
 * states, touches arrive in device pixels for each pointer, and trackball rolls become arrow keys.
 * show() starts the app for each test. touch() turns device pixels back into window coordinates
 * using the same 800x480 fit that the surface view applies.
 */
package org.briviro.plugin.vd;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.RecordingCanvas;
import com.android.sdol.lenovo.Steps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.GameCanvas;

import org.briviro.core.DeviceManager;
import org.briviro.core.VirtualDeviceManager;
import org.briviro.plugin.VirtualDevice.SimpleGestureEventListener;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class DefaultVirtualDeviceTest {

	/**
	 * Set by show(); key() and touch() read the activity through it.
	 */
	private Steps steps;

	/**
	 * Starts the app with TestMIDlet1, which shows nothing, and shows the canvas.
	 */
	private <C extends javax.microedition.lcdui.Canvas> C show(C canvas) throws Exception {
		steps = Steps.start();
		steps.play("choose 2");
		Display.getDisplay(null).setCurrent(canvas);
		steps.idle();
		return canvas;
	}

	private void key(int action, int code, int repeat) {
		// Builds a KeyEvent from downTime, eventTime, action, code and repeat count, with both
		// times 0.
		steps.activity.dispatchKeyEvent(new KeyEvent(0, 0, action, code, repeat));
	}

	@Test
	public void keysReachTheCanvasAsMidpKeyCodes() throws Exception {
		RecordingCanvas canvas = show(new RecordingCanvas(0));
		canvas.take();
		for (String key : new String[] { "DPAD_UP", "DPAD_DOWN", "DPAD_LEFT", "DPAD_RIGHT",
				"DPAD_CENTER", "SOFT_LEFT", "SOFT_RIGHT", "7", "STAR", "POUND", "MENU" }) {
			steps.play("key " + key);
		}
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2, 0);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2, 1);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2, 0);
		// Arrows become -1 to -4 with game actions 1, 6, 2 and 5; centre becomes -5 with fire (8).
		// The soft keys become -6 and -7 with no game action. 7, star and pound arrive as their
		// characters 55, 42 and 35. MENU produces nothing, and a repeat count above 0 produces
		// "repeated".
		assertEquals(Arrays.asList("pressed -1 1", "released -1", "pressed -2 6", "released -2",
				"pressed -3 2", "released -3", "pressed -4 5", "released -4", "pressed -5 8",
				"released -5", "pressed -6 0", "released -6", "pressed -7 0", "released -7",
				"pressed 55 0", "released 55", "pressed 42 0", "released 42", "pressed 35 0",
				"released 35", "pressed 50 0", "repeated 50", "released 50"), canvas.take());
		steps.play("back");
	}

	static class KeyStatesCanvas extends GameCanvas {
		final List<String> events = new ArrayList<String>();

		KeyStatesCanvas() {
			// true suppresses key events for game keys, so keyPressed only records keys that have
			// no game action.
			super(true);
		}

		protected void keyPressed(int keyCode) {
			events.add("pressed " + keyCode);
		}
	}

	@Test
	public void aGameCanvasLatchesGameKeysAndSuppressesTheirEvents() throws Exception {
		KeyStatesCanvas canvas = show(new KeyStatesCanvas());
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0);
		assertEquals(2, canvas.getKeyStates());
		// UP_PRESSED (2) stays set as long as the key is held, however often it is read.
		assertEquals(2, canvas.getKeyStates());
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, 0);
		assertEquals(0, canvas.getKeyStates());
		// Pressed and let go between two reads: seen once.
		steps.play("key DPAD_LEFT");
		steps.play("key DPAD_CENTER");
		// LEFT_PRESSED (4) and FIRE_PRESSED (256) were each pressed and released before this read,
		// yet both are reported once; the next read is empty.
		assertEquals(4 | 256, canvas.getKeyStates());
		assertEquals(0, canvas.getKeyStates());
		steps.play("key 7");
		// 7 has no game action, so its event still arrives; none of the game keys above produced
		// one.
		assertEquals(Arrays.asList("pressed 55"), canvas.events);
		steps.play("back");
	}

	/**
	 * A touch event at the window point that shows each pointer's device pixel.
	 */
	private MotionEvent touch(int action, int[]... points) {
		View view = DeviceManager.device.getSurfaceUpdater().getSurfaceView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The 800x480 device is scaled to fit the view and centred. For example, a 1600x960 view
		// at (0,0) gives scale 2 and left 0, and pixel 799 lands at 1599.
		float scale = Math.min(view.getWidth() / 800f, view.getHeight() / 480f);
		float left = at[0] + (view.getWidth() - 800 * scale) / 2;
		float top = at[1] + (view.getHeight() - 480 * scale) / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
		for (int i = 0; i < points.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Adding 0.5 aims at the centre of the device pixel, so rounding back cannot slip into
			// a neighbouring pixel.
			coords[i].x = left + (points[i][0] + 0.5f) * scale;
			coords[i].y = top + (points[i][1] + 0.5f) * scale;
		}
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, points.length, props, coords, 0, 0, 1, 1, 0, 0,
				0, 0);
	}

	@Test
	public void touchesReachTheCanvasInDevicePixelsForEachPointer() throws Exception {
		RecordingCanvas canvas = show(new RecordingCanvas(0));
		canvas.take();
		// Puts pointer index 1 into the action bits, marking the second pointer as the one going
		// down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		steps.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, new int[] { 0, 0 }));
		steps.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second,
				new int[] { 0, 0 }, new int[] { 799, 479 }));
		steps.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new int[] { 60, 80 },
				new int[] { 180, 240 }));
		steps.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second,
				new int[] { 60, 80 }, new int[] { 180, 240 }));
		steps.activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, new int[] { 60, 80 }));
		// For each pointer the canvas gets a line with its id. Pointer 0 additionally gets the
		// single-pointer line. The second pointer's up reports only pointer 1.
		assertEquals(Arrays.asList("pressed 0 0,0", "pressed 0,0", "pressed 1 799,479",
				"dragged 0 60,80", "dragged 60,80", "dragged 1 180,240", "released 1 180,240",
				"released 0 60,80", "released 60,80"), canvas.take());
		steps.play("back");
	}

	@Test
	public void trackballRollsAreArrowKeysAndTouchesReachTheGestureListeners() throws Exception {
		RecordingCanvas canvas = show(new RecordingCanvas(0));
		canvas.take();
		long t = SystemClock.uptimeMillis();
		// The axis with the larger roll decides the key: (1, 0.5) is right and (0.5, -1) is up.
		// The ball's press and release below become fire.
		steps.activity.dispatchTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE,
				1f, 0.5f, 0));
		steps.activity.dispatchTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE,
				0.5f, -1f, 0));
		steps.activity.dispatchTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
				0, 0, 0));
		steps.activity.dispatchTrackballEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
				0, 0, 0));
		assertEquals(Arrays.asList("pressed -4 5", "released -4", "pressed -1 1", "released -1",
				"pressed -5 8", "released -5"), canvas.take());

		final List<String> gestures = new ArrayList<String>();
		// Every callback returns false, leaving the touch to the rest of the device.
		VirtualDeviceManager.addSimpleGestureEventListener(new SimpleGestureEventListener() {
			public boolean onDown(MotionEvent e) {
				gestures.add("down");
				return false;
			}

			public void onShowPress(MotionEvent e) {
			}

			public boolean onSingleTapUp(MotionEvent e) {
				gestures.add("tap");
				return false;
			}

			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				return false;
			}

			public void onLongPress(MotionEvent e) {
			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				return false;
			}
		});
		steps.play("tap 160 200");
		// A tap reaches the listener as a down followed by a single tap up.
		assertEquals(Arrays.asList("down", "tap"), gestures);
		steps.play("back");
	}
}
