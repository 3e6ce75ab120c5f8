package javax.microedition.sensor.impl;

import android.hardware.Sensor;

import javax.microedition.sensor.Channel;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;

public class AndroidData implements Data{

	/*Provides a set of sensor data captured at specific times and the uncertainty 
	 * information of each individual data value. 
	 */

	private ChannelInfo channelInfo; // metadata of the channel providing this data
	Channel channel;	//the channel that hands this data on, set by AndroidChannel.setConnection
	private double[] doubleValues; 
	private int[] intValues;
	private Object[] objectValues;
	private AndroidSensor androidSensor;
	private long timestamp; //sensor data timestamp requested by the client. 
	public float uncertainty; //uncertainty of the measured values


	public AndroidData() {
		androidSensor = new AndroidSensor();
	}
	@Override
	public ChannelInfo getChannelInfo() {
		channelInfo = channel.getChannelInfo();
		return channelInfo;
	}

	@Override
	public double[] getDoubleValues() {
		// Read from the sensor on every call, so the array reflects the sensor's current values.
		doubleValues = androidSensor.douValues;
		return doubleValues;
	}

	@Override
	public int[] getIntValues() {
		// Only temperature and orientation have int arrays; other sensor types return the array
		// from an earlier call (null at first).
		if(androidSensor.sensorType==Sensor.TYPE_TEMPERATURE){
			intValues = androidSensor.intTValues;
		}else if(androidSensor.sensorType==Sensor.TYPE_ORIENTATION){
			intValues = androidSensor.intOValues;
		}
		return intValues;
	}

	@Override
	public Object[] getObjectValues() {
		objectValues = androidSensor.objValues;
		return objectValues;
	}

	@Override
	public long getTimestamp(int n) {
		timestamp = androidSensor.timestamp;
		return timestamp;
	}

	@Override
	public float getUncertainty(int n) {

		return uncertainty;
	}

	@Override
	public boolean isValid(int n) {
		// Any non-negative index counts as valid.
		if(n>=0){
			return true;
		}else {
			return false;
		}

	}
}
