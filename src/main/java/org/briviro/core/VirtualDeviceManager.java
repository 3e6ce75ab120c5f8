/*
 * Loads a virtual device description for the current screen and dispatches input and drawing to
 * plugin code. loadVirtualDevice picks a raw property resource by screen size and instantiates the
 * VirtualDevice class it names, or the default. It then binds the shared instance as key and touch
 * listener on the device's surface view and creates its gesture detector and sensor manager. Key,
 * touch and trackball events go to the most recently added listener first and stop at the first
 * that returns true, while layers draw in the order added. recycle clears the lists and unbinds
 * the view.
 */
package org.briviro.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.briviro.plugin.VirtualDevice;
import org.briviro.plugin.VirtualDevice.KeyEventListener;
import org.briviro.plugin.VirtualDevice.Layer;
import org.briviro.plugin.VirtualDevice.MotionEventListener;
import org.briviro.plugin.VirtualDevice.SensorChangeEventListener;
import org.briviro.plugin.VirtualDevice.SimpleGestureEventListener;
import org.briviro.plugin.VirtualDevice.TrackballEventListener;
import org.briviro.util.ResourceUtils;

import unnamed.SimpleGestureListener;

/**
 * The virtual device manager to encapsulate argument differences across a range
 * of devices.
 * 
 * @see VirtualDevice
 */
public final class VirtualDeviceManager implements View.OnKeyListener,
		View.OnTouchListener {

	public static final String LOG_TAG = "VDManager";

	/**
	 * Null until a class is instantiated; while it is null, key, trackball and draw dispatch do
	 * nothing.
	 */
	public static VirtualDevice virtualDevice;

	/**
	 * The one object used as the view's key and touch listener and as holder of the view, gesture
	 * detector and sensor manager.
	 */
	private static final VirtualDeviceManager instance = new VirtualDeviceManager();

	// Default VD class name, used if the properties don't define virtualdevice.class
    public static String DEFAULTVD = "DefaultVirtualDevice";
	private static final ArrayList keyEventListeners = new ArrayList();

	private static final ArrayList motionEventListeners = new ArrayList();

	private static final ArrayList trackballEventListeners = new ArrayList();

	public static final ArrayList simpleGestureEventListeners = new ArrayList();

	private static final ArrayList layers = new ArrayList();

	public static final void addKeyEventListener(
			final KeyEventListener keyEventListener) {
		// Inserted at the front, so the listener added last is asked first.
		keyEventListeners.add(0, keyEventListener);
	}

	public static final void addLayer(final Layer layer) {
		// Appended, so later layers draw after, and over, earlier ones.
		layers.add(layer);
	}

	public static final void addMotionEventListener(
			final MotionEventListener motionEventListener) {
		motionEventListeners.add(0, motionEventListener);
	}

	public static final void addSensorChangeEventListener(
			final SensorChangeEventListener SensorChangeEventListener) {
		// Relies on instance.sensorManager, which loadVirtualDevice sets only when it found a
		// view. The accelerometer is sampled at the game rate.
		instance.sensorManager.registerListener(SensorChangeEventListener,
				instance.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public static final void addSimpleGestureEventListener(
			final SimpleGestureEventListener simpleGestureEventListener) {
		simpleGestureEventListeners.add(0, simpleGestureEventListener);
	}

	public static final void addTrackballEventListener(
			final TrackballEventListener trackballEventListener) {
		trackballEventListeners.add(0, trackballEventListener);
	}

	private static int detectVirtualDeviceResolution(final Activity activity) {
		int resourceId = 0;
		final Display display = activity.getWindowManager().getDefaultDisplay();
		final int screenWidth = display.getWidth();
		final int screenHeight = display.getHeight();
		// Min and max make the match independent of orientation: a landscape 800x480 display
		// becomes width 480 and height 800, which picks device_wvga.
		final int width = Math.min(screenWidth, screenHeight);
		final int height = Math.max(screenWidth, screenHeight);
		String name = null;
		Log.d(LOG_TAG, "Screen full width is " + width + "px and height is "
				+ height + "px.");
		if ((width == 480) && (height == 854)) {
			// FWVGA
			name = "device_fwvga";
		} else if ((width == 480) && (height == 800)) {
			// WVGA
			name = "device_wvga";
		} else if ((width == 360) && (height == 640)) {
			// nHD
			name = "device_nhd";
		} else if ((width == 320) && (height == 480)) {
			// HVGA
			name = "device_hvga";
		} else if ((width == 240) && (height == 320)) {
			// QVGA
			name = "device_qvga";
		} else if ((width == 240) && (height == 400)) {
			// WQVGA
			name = "device_wqvga";
		} else if ((width == 480) && (height == 640)) {
			// VGA
			name = "device_vga";
		} else if ((width == 600) && (height == 800)) {
			// SVGA
			name = "device_svga";
		} else if ((width == 600) && (height == 1024)) {
			// WSVGA
			name = "device_wsvga";
		} else if ((width == 640) && (height == 960)) {
			// QHD10
			name = "device_qhd10";
		} else if ((width == 540) && (height == 960)) {
			// QHD9
			name = "device_qhd9";
		} else if ((width == 800) && (height == 1280)) {
			// WXGA
			name = "device_wxga";
		} else {
			Log.w(LOG_TAG, "Unkown screen resolution:" + width + "x" + height);
		}

		// Returns 0 when the resolution is not in the table or the raw resource is missing.
		// Callers take 0 to mean there is no property file.
		try {
			if (name != null) {
				resourceId = ResourceUtils.getRawId(name);
			}
		} catch (final IOException e) {
			Log.w(LOG_TAG, name + " doesn't exist.");
		}
		return resourceId;
	}

	private static final void initVirtualDevice(final Activity activity,
			final Properties properties) {
		try {
			// The class name comes from the properties and is resolved inside
			// org.briviro.plugin.vd; otherwise DEFAULTVD is used.
			if (!properties.isEmpty()
					&& properties.containsKey("virtualdevice.class")) {
				// The name is resolved in org.briviro.plugin.vd, so virtualdevice.class=Foo loads
				// org.briviro.plugin.vd.Foo, which needs an accessible no-argument constructor.
				final String virtualdeviceclass = properties
						.getProperty("virtualdevice.class");
				virtualDevice = (VirtualDevice) Class.forName(
						"org.briviro.plugin.vd." + virtualdeviceclass)
						.newInstance();
				Log.d(LOG_TAG, "VirtualDevice " + virtualdeviceclass
						+ " created.");
			} else {
				virtualDevice = (VirtualDevice) Class.forName(
						"org.briviro.plugin.vd." + DEFAULTVD).newInstance();
				Log.d(LOG_TAG, "Default VirtualDevice created.");
			}
			// onCreate gets the same properties, which are empty when no resource was loaded.
			virtualDevice.onCreate(properties);
			Log.d(LOG_TAG, "VirtualDevice initilized complete .");
		} catch (Resources.NotFoundException e) {
			// Each failure is only logged and not rethrown. If instantiation fails, virtualDevice
			// is not reassigned; if onCreate throws an IOException, the new object stays assigned.
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (IOException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		}
	}

	public static VirtualDevice loadVirtualDevice(final Activity activity) {
		final Properties properties = new Properties();
		final int resource = detectVirtualDeviceResolution(activity);
		InputStream in = null;
		if (activity != null) {
			try {
				// With no matching resource the properties stay empty and initVirtualDevice falls
				// back to DEFAULTVD.
				if (resource != 0) {
					in = activity.getResources().openRawResource(resource);
					if (in != null) {
						properties.load(in);
						in.close();
						Log.d(LOG_TAG, "The virtual device property file "
								+ activity.getString(resource) + " loaded.");
					} else {
						throw new IOException();
					}
				}
			} catch (final IOException e) {
				Log.w(LOG_TAG, "The virtual device property file "
						+ activity.getString(resource) + " is not valid.");
			}
		} else {
			Log.w(LOG_TAG, "Activity is null.");
		}

		initVirtualDevice(activity, properties);
		// The view comes from the device's surface updater, so DeviceManager.device must already
		// be set.
		instance.currentView = DeviceManager.device.getSurfaceUpdater()
				.getSurfaceView();

		if (instance.currentView != null) {
			instance.currentView.setOnKeyListener(instance);
			Log.d(LOG_TAG, "OnKeyListener is binded .");
			instance.currentView.setOnTouchListener(instance);
			Log.d(LOG_TAG, "OnTouchListener is binded .");
			// onTouch feeds the gesture detector every touch.
			instance.simpleGestureDetector = new SimpleGestureListener(null);
			instance.gestureDetector = new GestureDetector(activity,
					instance.simpleGestureDetector);
			Log.d(LOG_TAG, "GestureDetector is binded .");
			instance.sensorManager = (SensorManager) activity
					.getSystemService(Context.SENSOR_SERVICE);

		}
		return virtualDevice;
	}

	public static void onDraw(final Canvas canvas, final Rect dirtyRegion) {
		// Each layer gets the canvas and the dirty region, which may be null, in insertion order.
		if (!layers.isEmpty() && virtualDevice != null) {
			for (final Iterator it = layers.iterator(); it.hasNext();) {
				((Layer) it.next()).onDraw(canvas, dirtyRegion);
			}
		}
	}

	public static boolean onTrackballEvent(final MotionEvent motionEvent) {
		if (!trackballEventListeners.isEmpty() && virtualDevice != null) {
			for (final Iterator it = trackballEventListeners.iterator(); it
					.hasNext();) {
				if (((TrackballEventListener) it.next())
						.onTrackballEvent(motionEvent)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sensor listeners live in the SensorManager rather than in a list here, so only
	 * removeSensorChangeEventListener removes them. virtualDevice is left as is.
	 */
	public static final void recycle() {
		layers.clear();
		simpleGestureEventListeners.clear();
		motionEventListeners.clear();
		trackballEventListeners.clear();
		keyEventListeners.clear();
		if (instance.currentView != null) {
			instance.currentView.setOnKeyListener(null);
			instance.currentView.setOnTouchListener(null);
		}
		Log.d(LOG_TAG, "VD Manager is recycled.");
	}

	public static final void removeKeyEventListener(
			final KeyEventListener keyEventListener) {
		keyEventListeners.remove(keyEventListener);
	}

	public static final void removeLayer(final Layer layer) {
		layers.remove(layer);
	}

	public static final void removeMotionEventListener(
			final MotionEventListener motionEventListener) {
		motionEventListeners.remove(motionEventListener);
	}

	public static final void removeSensorChangeEventListener(
			final SensorChangeEventListener sensorChangeEventListener) {
		instance.sensorManager.unregisterListener(sensorChangeEventListener);
	}

	public static final void removeSimpleGestureEventListener(
			final SimpleGestureEventListener simpleGestureEventListener) {
		simpleGestureEventListeners.remove(simpleGestureEventListener);
	}

	public static final void removeTrackballEventListener(
			final TrackballEventListener trackballEventListener) {
		trackballEventListeners.remove(trackballEventListener);
	}

	// Instance fields
	private View currentView;

	private GestureDetector gestureDetector;

	private SensorManager sensorManager;

	private SimpleGestureListener simpleGestureDetector;
    /**
     * Takes effect only for a later loadVirtualDevice whose properties lack virtualdevice.class.
     */
    public static void setTargetVirtualDevice(String name){
    	VirtualDeviceManager.DEFAULTVD = name;
    }
	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (!keyEventListeners.isEmpty() && virtualDevice != null) {
			for (final Iterator<KeyEventListener> it = keyEventListeners
					.iterator(); it.hasNext();) {
				// Only the KeyEvent is passed on; the view and key code are not.
				if ((it.next()).onKey(event)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Unlike the key and trackball paths, touch dispatch runs even while virtualDevice is
		// null.
		gestureDetector.onTouchEvent(event);
		if (!motionEventListeners.isEmpty()) {
			for (final Iterator<MotionEventListener> it = motionEventListeners
					.iterator(); it.hasNext();) {
				if (((MotionEventListener) it.next()).onTouch(event)) {
					return true;
				}
			}
		}
		return false;
	}
}
