package javax.microedition.sensor.impl;

import android.util.Log;

import java.util.HashMap;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.MeasurementRange;
import javax.microedition.sensor.Unit;

public class AndroidChannelInfo implements ChannelInfo{

	//Channel-information object.
	//Implements the ChannelInfo Interface to provide information on a specific channel.

	private double resolution; 		//resolution of the measured data
	private int scale; 			//index for scaling the unit symbol
	private HashMap hashMap;		//containing the association of quantity and symbol
	private Unit unit; 			//object describes the unit of measurement. (scale)
	private String name; 			//name of the channel
	private String symbol; 			//symbol string for the unit of measurement, e.g. "Celsius" 
	public String quantity; 		//quantity describes the physical quantity measured by this channel, e.g. "temperature"
	private int dataType; 			//sensor data types, e.g. int values of data
	private int accuracy; 			//accuracy indication
	private MeasurementRange[] measurementRanges; // array for one or more measurement ranges if several continuous measurement ranges exist for the channel.

	public String[] quantitys;
	private String[] symbols;
	private MeasurementRange measurementRange;
	private double measurements;
	private double smallest;
	private double largest;
	private AndroidMeasurementRangeControl androidMeasurementRangeControl;
	private int[] scales;
	private AndroidSensor androidSensor;
	private AndroidData androidData;

	public AndroidChannelInfo() {

		// One slot only; getMeasurementRanges fills it with the range built below.
		measurementRanges = new MeasurementRange[1];
		strings = new String[3];
		hashMap = new HashMap();
		quantitys = new String[]{"acceleration", "temperature", "orientation"};
		symbols = new String[]{"m/s^2", "Celsius", "degree"};
		scales = new int[]{0, -1, -2, -3};
		androidMeasurementRangeControl  = new AndroidMeasurementRangeControl();
		smallest = androidMeasurementRangeControl.smallest;
		largest = androidMeasurementRangeControl.largest;
		// resolutions() reads hashMap, quantitys and symbols, so these must be assigned before
		// this line.
		measurementRange = new MeasurementRange(smallest, largest, resolutions());
		androidSensor = new AndroidSensor();
		// Replaces the three-slot array created above with the sensor's own property strings.
		strings = androidSensor.strings;
		androidData = new AndroidData();
	}

	private String[] strings; //strings with channel properties. String-array with names of the properties. 

	@Override
	public float getAccuracy() {

		accuracy = androidSensor.accuracy;
		Log.i("getAccuracy", accuracy+"******");
		return accuracy;
	}

	/**
	 * The type is chosen by matching smallest against the first double value, then the first int
	 * value; anything else counts as object.
	 */
	@Override
	public int getDataType() {

		// 1 = double, 2 = int, 4 = object
		if(smallest==androidData.getDoubleValues()[0]) {
			dataType = 1;
		}else if(smallest==androidData.getIntValues()[0]){
			dataType = 2;
		}else {
			dataType = 4;
		}
		return dataType;
	}

	@Override
	public MeasurementRange[] getMeasurementRanges() {

		for(int i = 0; i<measurementRanges.length; i++) {
			measurementRanges[i] = measurementRange;
		}
		return measurementRanges;
	}

	@Override
	public String getName() {

		// Returns the last entry; with an empty array the previous name is returned (null at
		// first).
		for(int i = 0; i < strings.length; i++){
			name = strings[i];
			Log.i("Get Name", name+"******");
		}
		return name;
	}

	@Override
	public int getScale() {
		// An accuracy of -1 resets the uncertainty and returns the previous scale.
		if(getAccuracy() != -1) {
			if(androidData.uncertainty>0){
				scale = scales[0];
			}else if(androidData.uncertainty == (float)(androidData.uncertainty*0.1)){
				scale = scales[1];
			}else if(androidData.uncertainty == (float)(androidData.uncertainty*0.01)){
				scale = scales[2];
			}else if(androidData.uncertainty == (float)(androidData.uncertainty*0.001)){
				scale = scales[3];
			}
		}else {
			androidData.uncertainty = 0;
		}
		return scale;
	}

	@Override
	public Unit getUnit() {

		for(int i = 0; i<symbols.length; i++) {
			hashMap.put(quantitys[i], symbols[i]);
			// quantity is compared by reference, so it must be the same String instance as the
			// entry in quantitys, as AndroidSensorInfo.getQuantity assigns it.
			if(hashMap.containsKey(quantitys[i])&&quantity==quantitys[i]) {
				symbol = (String) hashMap.get(quantitys[i]);
				try{
					unit = Unit.getUnit(symbol);
				}catch (IllegalAccessException e) {
					e.printStackTrace();
				}catch (InstantiationException e) {
					e.printStackTrace();
				}
			}
		}
		return unit;
	}
	public double resolutions() {

		// Each pass overwrites resolution, so the value returned is the one for the last quantity
		// in the table.
		for(int i = 0; i<quantitys.length; i++) {

			hashMap.put(symbols[i], quantitys[i]);
			if(hashMap.containsKey(symbols[i])) {

				String type = (String) hashMap.get(symbols[i]);

				if(type==quantitys[0]) {

					// Acceleration within ±19.61 gets 0.01 and within ±58.84 gets 0.03; beyond
					// that, resolution keeps its earlier value.
					if(measurements>=-19.61&&measurements<=19.61) {
						resolution = 0.01;
					}else if(measurements>=-58.84&&measurements<=58.84) {
						resolution = 0.03;
					}
				}else if(type==quantitys[1]) {
					resolution = 1;
				}else if(type==quantitys[2]) {
					resolution = 1;
				}
			}
		}
		return resolution;
	}



}
