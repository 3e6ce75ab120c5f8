/*
 * Declares the input and drawing interfaces that a virtual device implements and registers with
 * VirtualDeviceManager. DefaultVirtualDevice registers itself as a layer and as a key, touch and
 * trackball listener in its onCreate, while the sensor listener is added from the options menu.
 * Subclasses need implement only onCreate.
 */
package org.briviro.plugin;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.Properties;

/**
 * Places the device's screen on the phone's and turns the phone's input into the device's.
 * VirtualDeviceManager creates one by name from org.briviro.plugin.vd.
 */
public abstract class VirtualDevice {

	/**
	 * Return true when the key is used; false lets it go on to the activity.
	 */
	public interface KeyEventListener {
		boolean onKey(KeyEvent event);
	}

	public interface MotionEventListener {
		boolean onTouch(MotionEvent event);
	}

	public interface TrackballEventListener {
		boolean onTrackballEvent(MotionEvent event);
	}

	public interface SensorChangeEventListener extends SensorEventListener {
	}

	public interface SimpleGestureEventListener extends
			GestureDetector.OnGestureListener {
	}

	/**
	 * Something drawn on the phone's screen, in the order the layers were added.
	 */
	public interface Layer {
		void onDraw(Canvas canvas, Rect dirtyRegion);
	}

	/**
	 * Takes the properties of res/raw/device_&lt;resolution&gt;, empty when there is none.
	 */
	public abstract void onCreate(Properties properties) throws IOException;
}
