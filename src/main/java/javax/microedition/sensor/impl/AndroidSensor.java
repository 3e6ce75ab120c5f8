package javax.microedition.sensor.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;

import org.briviro.core.JavaApplicationManager;

public class AndroidSensor {

	//The values of the sensor being read. Every impl class makes an AndroidSensor of its own, so
	//the values are shared: one sensor is selected at a time, and its stream fills them.

	//the Android sensors the impl knows, in AndroidSensorInfo's order, and the quantity of each
	public static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_TEMPERATURE, Sensor.TYPE_ORIENTATION};
	public static final String[] QUANTITIES = {"acceleration", "temperature", "orientation"};

	public static int sensorType;				//the selected sensor's type
	public static double[] douValues = new double[3];	//the latest sample
	public static int[] intTValues = new int[1];		//the latest temperature, rounded
	public static int[] intOValues = new int[3];		//the latest orientation, in whole degrees
	public static Object[] objValues = {Double.valueOf(0), Double.valueOf(0), Double.valueOf(0)}; //the latest sample as objects
	public static long timestamp;				//when the latest sample was measured, in ms since 1970
	public static int accuracy;				//its accuracy, a SensorManager.SENSOR_STATUS_ value
	public static String[] strings = new String[3];		//the selected sensor's vendor, version and name
	public static final String[] PROPERTY_NAMES = {"vendor", "version", "name"};	//the names of those properties

	/**
	 * Selects the device's sensor of this type; false when it has none.
	 */
	public static boolean select(int type) {
		SensorManager sensorManager = (SensorManager)JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(type);
		if(sensor == null) {
			return false;
		}
		sensorType = type;
		strings = new String[]{sensor.getVendor(), String.valueOf(sensor.getVersion()), sensor.getName()};
		return true;
	}

	/**
	 * Takes the values of the selected sensor's event.
	 */
	public void setValues(SensorEvent event) {
		double[] values = new double[event.values.length];
		Object[] objects = new Object[values.length];
		int[] ints = new int[values.length];
		for(int i = 0; i < values.length; i++) {
			values[i] = event.values[i];
			objects[i] = Double.valueOf(values[i]);
			ints[i] = Math.round(event.values[i]);
		}
		sensorType = event.sensor.getType();
		if(sensorType == Sensor.TYPE_TEMPERATURE) {
			intTValues = ints;
		}else if(sensorType == Sensor.TYPE_ORIENTATION) {
			intOValues = ints;
		}
		douValues = values;
		objValues = objects;
		// The event counts nanoseconds since boot.
		timestamp = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - event.timestamp) / 1000000;
		accuracy = event.accuracy;
	}
}
