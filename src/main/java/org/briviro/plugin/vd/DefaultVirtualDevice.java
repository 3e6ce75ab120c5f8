/*
 * Keeps one layout, the scaled size and offset of the device's screen inside the surface view, in
 * static fields that onDraw and the touch conversion share. layout fills them from the display
 * size in onCreate and again on each layout change of the surface view. Input arrives through the
 * listeners registered with VirtualDeviceManager and is posted to whichever Canvas is shown at
 * that moment; keys, trackball and tilt all use keyCode's numbering.
 */
package org.briviro.plugin.vd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Properties;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.briviro.core.DeviceManager;
import org.briviro.core.JavaApplicationManager;
import org.briviro.core.VirtualDeviceManager;
import org.briviro.plugin.Device;
import org.briviro.plugin.VirtualDevice;

/**
 * Shows the device's screen as large as it fits on the phone's, centred and with its aspect kept,
 * and hands the phone's keys, touches and trackball to the shown Canvas in the device's terms.
 */
public class DefaultVirtualDevice extends VirtualDevice implements
		VirtualDevice.Layer, VirtualDevice.KeyEventListener,
		VirtualDevice.MotionEventListener, VirtualDevice.TrackballEventListener,
		VirtualDevice.SensorChangeEventListener, View.OnLayoutChangeListener {

	/**
	 * Where the device's screen lies on the phone's, in phone pixels.
	 */
	public static int screenX;
	public static int screenY;
	/**
	 * deviceX and deviceY divide by these two, so they need a layout first.
	 */
	public static int deviceNeedWidth;
	public static int deviceNeedHeight;

	private final Rect screenRect = new Rect();
	private final Paint paint = new Paint();

	public void onCreate(Properties properties) {
		Activity activity = JavaApplicationManager.getInstance()
				.getAndroidActivityProxy().getActivity();
		Display display = activity.getWindowManager().getDefaultDisplay();
		Device device = DeviceManager.device;
		// The first layout uses the whole display, before the surface view has a size of its own.
		layout(display.getWidth(), display.getHeight(), device.getWidth(),
				device.getHeight());
		VirtualDeviceManager.addLayer(this);
		VirtualDeviceManager.addKeyEventListener(this);
		VirtualDeviceManager.addMotionEventListener(this);
		VirtualDeviceManager.addTrackballEventListener(this);
		// The surface view takes less than the whole display; the layout follows its size.
		device.getSurfaceUpdater().getSurfaceView().addOnLayoutChangeListener(this);
	}

	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		Device device = DeviceManager.device;
		layout(right - left, bottom - top, device.getWidth(), device.getHeight());
	}

	/**
	 * Scales the device's screen by the smaller of the two ratios and centres it.
	 */
	private void layout(int phoneWidth, int phoneHeight, int width, int height) {
		// Cross-multiplying compares the aspect ratios without division. Phone 480x800 with device
		// 240x320: 153600 < 192000, so the width fills, giving 480 wide and 320*480/240 = 640
		// high, with screenX 0 and screenY (800-640)/2 = 80.
		if (phoneWidth * height < phoneHeight * width) {
			deviceNeedWidth = phoneWidth;
			deviceNeedHeight = height * phoneWidth / width;
		} else {
			deviceNeedHeight = phoneHeight;
			deviceNeedWidth = width * phoneHeight / height;
		}
		// Integer halves: an odd margin leaves its extra pixel below or to the right.
		screenX = (phoneWidth - deviceNeedWidth) / 2;
		screenY = (phoneHeight - deviceNeedHeight) / 2;
		screenRect.set(screenX, screenY, screenX + deviceNeedWidth, screenY
				+ deviceNeedHeight);
	}

	public void onDraw(android.graphics.Canvas canvas, Rect dirtyRegion) {
		Bitmap screen = DeviceManager.device.getSurfaceUpdater()
				.getVirtualScreen();
		if (screen != null) {
			// A null source rect stretches the whole bitmap into screenRect; nothing is drawn
			// without a bitmap.
			canvas.drawBitmap(screen, null, screenRect, paint);
		}
	}

	/**
	 * The MIDP key code of an Android key, 0 for a key that the device lacks: the arrows -1 up,
	 * -2 down, -3 left, -4 right and the centre -5 (Canvas.getGameAction maps them), the soft
	 * keys -6 and -7 (L9Consts.KEY_SOFTKEY_LEFT and RIGHT), digits, star and pound as their
	 * characters.
	 */
	public static int keyCode(int androidKeyCode) {
		switch (androidKeyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return -5;
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		default:
			if (androidKeyCode >= KeyEvent.KEYCODE_0
					&& androidKeyCode <= KeyEvent.KEYCODE_9) {
				// The digit keycodes run in order, so KEYCODE_7 gives '0' + 7, the character '7'
				// as an int.
				return '0' + androidKeyCode - KeyEvent.KEYCODE_0;
			}
			return 0;
		}
	}

	private static Canvas shownCanvas() {
		Displayable d = DeviceManager.device.getCurrentDisplayable();
		return d instanceof Canvas ? (Canvas) d : null;
	}

	/**
	 * Keys the device lacks go on to the activity (back, menu).
	 */
	public boolean onKey(KeyEvent event) {
		int code = keyCode(event.getKeyCode());
		Canvas canvas = shownCanvas();
		// Also false while no Canvas is shown, so a screen of another kind lets every key through.
		if (code == 0 || canvas == null) {
			return false;
		}
		// A key held down sends further downs with a rising repeat count; those become repeats.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			canvas.postKeyReleased(code);
		} else if (event.getRepeatCount() > 0) {
			canvas.postKeyRepeated(code);
		} else {
			canvas.postKeyPressed(code);
		}
		return true;
	}

	/**
	 * Each pointer, by its id, in the device's pixels.
	 */
	public boolean onTouch(MotionEvent event) {
		Canvas canvas = shownCanvas();
		if (canvas == null) {
			return false;
		}
		// The pointer that went down or up; only the down and up cases use it.
		int i = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			canvas.postPointerPressed(event.getPointerId(i), deviceX(event.getX(i)),
					deviceY(event.getY(i)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			canvas.postPointerReleased(event.getPointerId(i), deviceX(event.getX(i)),
					deviceY(event.getY(i)));
			break;
		case MotionEvent.ACTION_MOVE:
			// One move event carries every pointer that is down, so each is reported as dragged by
			// its id.
			for (i = 0; i < event.getPointerCount(); i++) {
				canvas.postPointerDragged(event.getPointerId(i), deviceX(event.getX(i)),
						deviceY(event.getY(i)));
			}
			break;
		}
		return true;
	}

	/**
	 * A phone x, relative to the surface view, in the device's pixels.
	 */
	public static int deviceX(float x) {
		// Float arithmetic, truncated toward zero. With the layout above, x 240 gives 240*240/480
		// = 120 and y 400 gives (400-80)*320/640 = 160; y 40 gives -20, since points outside the
		// screen are not clamped.
		return (int) ((x - screenX) * DeviceManager.device.getWidth() / deviceNeedWidth);
	}

	public static int deviceY(float y) {
		return (int) ((y - screenY) * DeviceManager.device.getHeight() / deviceNeedHeight);
	}

	/**
	 * A roll is an arrow key pressed and let go, along the axis it rolled most; a press of the
	 * ball is the centre key.
	 */
	public boolean onTrackballEvent(MotionEvent event) {
		Canvas canvas = shownCanvas();
		if (canvas == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			if (x == 0 && y == 0) {
				return false;
			}
			// Ties go to the vertical axis: x 0.5, y -0.2 is right (-4), while x 0.3, y 0.3 is
			// down (-2).
			int code = Math.abs(x) > Math.abs(y) ? (x > 0 ? -4 : -3) : (y > 0 ? -2 : -1);
			// Pressed and released together, since a roll has no hold.
			canvas.postKeyPressed(code);
			canvas.postKeyReleased(code);
			break;
		case MotionEvent.ACTION_DOWN:
			canvas.postKeyPressed(-5);
			break;
		case MotionEvent.ACTION_UP:
			canvas.postKeyReleased(-5);
			break;
		}
		return true;
	}

	/**
	 * Whether the device's screen is filtered as it is scaled, rather than its pixels grown.
	 */
	public boolean isSmoothScale() {
		return paint.isFilterBitmap();
	}

	public void setSmoothScale(boolean smooth) {
		paint.setFilterBitmap(smooth);
	}

	/**
	 * How far the phone leans, in m/s² of gravity along its x or y axis, before it is a key.
	 */
	private static final float TILT = 3f;

	/**
	 * The arrow the lean holds down now, or 0 for none; kept between sensor events.
	 */
	private int tiltKey;

	/**
	 * The accelerometer, when it is switched on: a lean is an arrow key held down along the axis
	 * it leans most (left edge down is left, top edge down is up), let go when the phone is level
	 * again or leans another way.
	 */
	public void onSensorChanged(SensorEvent event) {
		Canvas canvas = shownCanvas();
		if (canvas == null) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		int code = 0;
		if (Math.max(Math.abs(x), Math.abs(y)) > TILT) {
			// x is reversed against the trackball: here x > 0 is left. With x 4, y 1, 4 > 3 and
			// |x| wins, giving left (-3); then x 1, y 1 is under TILT and gives 0.
			code = Math.abs(x) > Math.abs(y) ? (x > 0 ? -3 : -4) : (y > 0 ? -2 : -1);
		}
		// Only a change acts, so a steady lean is one press. The old arrow is released before the
		// new one is pressed, so at most one tilt arrow is ever down.
		if (code != tiltKey) {
			if (tiltKey != 0) {
				canvas.postKeyReleased(tiltKey);
			}
			if (code != 0) {
				canvas.postKeyPressed(code);
			}
			tiltKey = code;
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
