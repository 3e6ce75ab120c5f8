package javax.microedition.sensor.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.SensorInfo;

import org.briviro.core.JavaApplicationManager;

public class AndroidSensorInfo implements SensorInfo{

	private int connectionType; 	// What type of Connection is the connection. supports ambient/device/user/vehicle
	private String contextType; 	// the type of context supported by the sensor
	private HashMap contextMap; 	//(unordered) collection containing the contextType of an object
	private int maxSize; 		//maximum sensor data[] buffer size supported by the sensor
	private String model; 		//string identifying the sensor model
	private String quantity; 	//string identifying physical quantity measured by the sensor
	private String url;  		//provides the generic connection information:sensor url := "sensor" ":" quantity[";"contextTypeDef][";"modelDef]
	private ChannelInfo[] channelInfos;
	private String[] strings ;
	private int[] list ;		//containing the types of the sensors
	private HashMap sensorMap;
	private HashMap modelMap;
	private String sensorName;
	private String[] quantitys;	//sensor types provide physical sensor data while context types provide information
	private String[] contextTypes;	//about the ambient context of the device or user. 
	private int sensorType;		//contains the values of Sensor types public final static int TYPE_ACCELEROMETER = 1;
	private String[]sensorNames;	//public final static int TYPE_ORIENTATION = 3;
	private String[]models;		//public final static int TYPE_TEMPERATURE = 7;

	private AndroidChannelInfo androidChannelInfo;
	private AndroidSensor androidSensor;
	private AndroidData androidData;

	/**
	 * Runs before the constructor body, so the application's activity must already be available
	 * when this class is created.
	 */
	private SensorManager sensorManager = (SensorManager)JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity().getSystemService(Context.SENSOR_SERVICE);
	public AndroidSensorInfo() {

		channelInfos = new ChannelInfo[3];
		androidChannelInfo = new AndroidChannelInfo();
		contextMap = new HashMap();
		sensorMap = new HashMap();
		modelMap = new HashMap();
		strings = new String[3];
		quantitys = new String[4];
		contextTypes = new String[]{"user", "device", "device"};
		sensorNames = new String[]{"Accelerometer", "Thermometer", "Orientation"};
		list = new int[]{Sensor.TYPE_ACCELEROMETER,Sensor.TYPE_TEMPERATURE, Sensor.TYPE_ORIENTATION};
		models = new String[]{"acc01", "tem01", "ori01"};
		androidSensor = new AndroidSensor();
		androidData = new AndroidData();
		sensorType = androidSensor.sensorType;
		// The sensor returned here is not kept.
		sensorManager.getDefaultSensor(sensorType);
		strings = androidSensor.strings;
		// This shares the channel info's array, so the reference comparisons in its getUnit match
		// the strings set by getQuantity.
		quantitys = androidChannelInfo.quantitys;
	}
	@Override
	public ChannelInfo[] getChannelInfos() {

		// All slots hold the same channel info instance.
		for(int i = 0; i < channelInfos.length; i++){
			channelInfos[i] = androidChannelInfo;
		}
		return channelInfos;
	}
	@Override
	public int getConnectionType() {

		// ambient maps to 2, device to 4, user to 1 and vehicle to 8; any other context keeps the
		// previous value (0 at first).
		contextType = getContextType();

		if(contextType.equals("ambient")){

			connectionType = 2;
		}
		if(contextType.equals("device")) {
			connectionType = 4;
		}
		if(contextType.equals("user")) {
			connectionType = 1;
		}
		if(contextType.equals("vehicle")) {
			connectionType = 8;
		}


		return connectionType;
	}
	@Override
	public String getContextType() {

		// contextTypes is indexed in parallel with quantitys, e.g. orientation gives "device".
		for(int i = 0; i <quantitys.length; i++){
			contextMap.put(quantitys[i], contextTypes[i]);
			if(quantity==getQuantity()&&contextMap.containsKey(quantity)){
				contextType = (String) contextMap.get(quantity);
			}
		}
		return contextType;
	}
	@Override
	public String getDescription() {

		for(int i = 0; i < quantitys.length; i++){
			sensorMap.put(quantitys[i], sensorNames[i]);
			if(quantity==getQuantity()&&sensorMap.containsKey(quantity)){
				sensorName = (String) sensorMap.get(quantity);
			}
		}
		// e.g. "Simple Gui Thermometer Sensor" for temperature.
		return "Simple Gui " + sensorName +" Sensor";
	}
	@Override
	public int getMaxBufferSize() {

		// The size is the length of the data object's string form; the results of the calls in the
		// loop are not kept.
		maxSize = androidData.toString().length();
		for(int i = 0; i<maxSize; i++){
			androidData.isValid(i);
			androidData.getTimestamp(i);
			androidData.getUncertainty(i);
		}
		return maxSize;
	}
	@Override
	public String getModel() {
		for(int i = 0; i <quantitys.length; i++){
			modelMap.put(quantitys[i], models[i]);
			if(quantity==getQuantity()&&modelMap.containsKey(quantity)){
				model = (String) modelMap.get(quantity);
			}
		}
		return model;
	}
	@Override
	public Object getProperty(String key) {

		String value = null;

		// The value of the property that the key names, or null if it names none.
		for(int i = 0; i <strings.length; i++) {

			if(AndroidSensor.PROPERTY_NAMES[i].equals(key)) {
				value = strings[i];
			}
		}

		return value;
	}
	@Override
	public String[] getPropertyNames() {

		return AndroidSensor.PROPERTY_NAMES;
	}
	@Override
	public String getQuantity() {

		// list and quantitys share an order, e.g. TYPE_TEMPERATURE sits at index 1 and gives
		// "temperature"; with no match the previous quantity (null at first) is returned.
		for(int i = 0; i <list.length; i++) {

			if(sensorType==list[i]) {
				quantity = quantitys[i];
				// Handing over the same instance lets the channel info's reference comparison in
				// getUnit succeed.
				androidChannelInfo.quantity = quantity;
			}
		}
		return quantity;
	}
	@Override
	public String getUrl() {

		// e.g. "sensor:temperature;contextType=device;model=tem01".
		url = "sensor" + ":"+ getQuantity() + ";" + "contextType=" + getContextType() + ";" + "model=" + getModel();
		return url;
	}
	@Override
	public boolean isAvailabilityPushSupported() {

		getConnectionType();
		// Only the user connection type, which the accelerometer maps to, reports no push support.
		if(connectionType==1){
			return false;
		}else {
			return true;
		}
	}
	@Override
	public boolean isAvailable() {

		return true;
	}
	@Override
	public boolean isConditionPushSupported() {

		getConnectionType();
		if(connectionType==1){
			return false;
		}else {
			return true;
		}	
	}
}
