package org.briviro.core;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.briviro.plugin.Device;
import org.briviro.util.ResourceUtils;

/**
 * Holds one device in a static field. Each loadDevice call replaces it with a new instance.
 */
public final class DeviceManager {

	public static final String MIDP = "MIDPDevice";
	public static final String LOG_TAG = "DeviceManager";

	private static String targetDevice;
	public static Device device;

	/**
	 * Load the target device and initialize it with the raw "device"
	 * properties.
	 * 
	 * @param context
	 * @return the loaded device
	 */
	public static final Device loadDevice(Activity context) {
		// Load device
		if (targetDevice == null) {
			// With no class set through setTargetDevice, MIDPDevice is used. The name is resolved
			// under org.briviro.plugin.device.
			targetDevice = MIDP;
		}
		try {
			device = (Device) Class.forName(
					"org.briviro.plugin.device." + targetDevice).newInstance();
		} catch (IllegalAccessException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		}

		// Load device properties
		Properties properties = new Properties();
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(
					ResourceUtils.getRawId("device"));
			properties.load(is);
		} catch (IOException e) {
			Log.w(LOG_TAG, e.toString());
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception ex) {
			}
		}
		// If the "device" resource could not be read, onCreate still runs, with empty properties.
		device.onCreate(properties);
		return device;
	}

	/**
	 * Takes a simple class name and only affects the next loadDevice call.
	 */
	public static final void setTargetDevice(String className) {
		targetDevice = className;
	}
}
