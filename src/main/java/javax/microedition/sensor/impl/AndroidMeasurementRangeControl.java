/*
 * Reads bounds for a measurement range from an AndroidSensor of its own, built with it, and keeps
 * them in smallest and largest, which AndroidChannelInfo reads.
 */
package javax.microedition.sensor.impl;

import android.hardware.Sensor;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.MeasurementRange;
import javax.microedition.sensor.control.MeasurementRangeControl;

public class AndroidMeasurementRangeControl implements MeasurementRangeControl{

	private ChannelInfo channelInfo; 		//channel to which this control will be applied
	private MeasurementRange measurementRange;
	public double smallest;
	public double largest;
	private AndroidSensor androidSensor;


	public AndroidMeasurementRangeControl() {

		androidSensor = new AndroidSensor();
		// Both fields are still null here, so this call stores nulls and only fills smallest and
		// largest.
		setMeasurementRange(channelInfo, measurementRange);
	}
	@Override
	public void execute() {

	}

	@Override
	public MeasurementRange getMeasurementRange(ChannelInfo channelInfo) {

		// The range last passed to setMeasurementRange, whatever channel is asked for.
		return measurementRange;
	}

	@Override
	public String getName() {

		return null;
	}

	@Override
	public void setMeasurementRange(ChannelInfo channelInfo,MeasurementRange measurementRange) {

		this.channelInfo = channelInfo;
		this.measurementRange = measurementRange;

		// Sensor types other than these three leave smallest and largest at 0.
		if(androidSensor.sensorType==Sensor.TYPE_ACCELEROMETER){
			// The bounds are taken by position, the last and first entries, not searched for:
			// values {-2, 5, 1} give largest 1 and smallest -2.
			largest = androidSensor.douValues[androidSensor.douValues.length-1];
			smallest = androidSensor.douValues[0];
		}else if(androidSensor.sensorType==Sensor.TYPE_TEMPERATURE) {
			largest = androidSensor.intTValues[androidSensor.intTValues.length-1];
			smallest = androidSensor.intTValues[0];
		}else if(androidSensor.sensorType==Sensor.TYPE_ORIENTATION) {
			largest = androidSensor.intOValues[androidSensor.intOValues.length-1];
			smallest = androidSensor.intOValues[0];
		}

	}
}
