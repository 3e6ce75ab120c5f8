package javax.microedition.sensor.impl;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.sensor.Channel;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

import unnamed.SensorStreamReader;

public class AndroidSensorConnection implements SensorConnection{

	// Interact with sensor supported by Android platform.

	private Connection connection;
	private SensorInfo sensorInfo; 		//SensorInfo class to be used to obtain information about a sensor
	private Channel channel; 		//abstraction of a sensor-channel
	private Data[] data; 			//array that can store data samples
	private int[] errorCodes; 		//array containing error codes associated with the sensor
	private int bufferSize; 		//requested data buffer size
	private long bufferingPeriod; 		//period during which sensor data samples are collected into one data[] buffer
	private int state; 			//the current state of the connection
	private boolean isTimestampIncluded;
	private boolean isUncertaintyIncluded;	//to get data sample uncertainty if supported,false without uncertainties
	private boolean isValidityIncluded;	//isValidityIncluded true,then the data samples have ‘validity’ information
	private String errorText;
	private AndroidSensorInfo androidSensorInfo;
	public AndroidSensor androidSensor;
	private BufferedReader buffer;
	private DataListener dataListener;
	private AndroidChannel androidChannel;
	private AndroidData androidData;
	private Reader reader;

	public AndroidSensorConnection() {
		androidSensorInfo = new AndroidSensorInfo();
		androidSensor = new AndroidSensor();
		androidChannel = new AndroidChannel();
		androidData = new AndroidData();
		// The reader is handed this connection while it is still being constructed.
		reader = new SensorStreamReader(this);
		// Closing the connection closes its stream.
		connection = (Connection) reader;
		buffer = new BufferedReader(reader);
		try {
			// bufferSize starts as the first character read from the stream, or -1 at the end of
			// the stream.
			bufferSize = buffer.read();
		} catch (IOException e) {
			e.printStackTrace();
		}
		data = new Data[Math.max(bufferSize, 0)];
		getData(bufferSize);
		androidChannel.setConnection(this, androidData);
	}
	@Override
	public void close() throws IOException {

		connection.close();
	}

	@Override
	public Channel getChannel(ChannelInfo channelInfo) {

		channel = androidChannel;
		return channel;
	}

	/**
	 * The argument is stored, but the array length decides how many slots are filled, each with
	 * the same AndroidData instance.
	 */
	@Override
	public Data[] getData(int bufferSize) {

		this.bufferSize = bufferSize;
		for(int i = 0; i<data.length; i++){
			data[i] = androidData;
		}
		return data;
	}

	@Override
	public Data[] getData(int bufferSize, long bufferingPeriod,
			boolean isTimestampIncluded, boolean isUncertaintyIncluded,boolean isValidityIncluded) {

		this.bufferSize = bufferSize;
		this.bufferingPeriod = bufferingPeriod;
		this.isTimestampIncluded = isTimestampIncluded;
		this.isUncertaintyIncluded = isUncertaintyIncluded;
		this.isValidityIncluded = isValidityIncluded;

		for(int i = 0; i<data.length; i++){
			data[i] = androidData;
			System.currentTimeMillis();
		}
		return data;
	}

	@Override
	public int[] getErrorCodes() {

		return errorCodes;
	}

	@Override
	public String getErrorText(int errorCode) {

		// Any code gives the same text; with no error codes the earlier text is returned (null at
		// first).
		for(int i = 0; errorCodes != null && i<errorCodes.length; i++) {
			errorCode = errorCodes[i];
			errorText = "errorsReported";
			Log.i("Get Error Text", errorText+"**********");

		}
		return errorText;
	}

	@Override
	public SensorInfo getSensorInfo() {

		sensorInfo = androidSensorInfo;
		return sensorInfo;
	}

	@Override
	public int getState() {

		// Reading the state acts on it: 1 registers the stored listener, 2 removes it and 4 closes
		// the connection; other values are only returned.
		switch (state) {
		case 1:

			setDataListener(dataListener, bufferSize);
			// Each overload calls dataReceived once, so state 1 delivers the data to the listener
			// twice.
			setDataListener(dataListener, bufferSize, bufferingPeriod, isTimestampIncluded, isUncertaintyIncluded, isValidityIncluded);

			break;

		case 2:

			removeDataListener();
			break;

		case 4:

			try {
				close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		}
		return state;
	}

	@Override
	public void removeDataListener() {

		// The listener gets one last callback with the flag false and stays stored.
		dataListener.dataReceived(this, data, false);
	}

	@Override
	public void setDataListener(DataListener dataListener, int bufferSize) {

		this.dataListener = dataListener;
		this.bufferSize = bufferSize;
		// The new listener is called immediately with the current data and the flag true.
		this.dataListener.dataReceived(this, data, true);
	}

	@Override
	public void setDataListener(DataListener dataListener, int bufferSize,long bufferingPeriod, boolean isTimestampIncluded,boolean isUncertaintyIncluded, boolean isValidityIncluded) {

		this.dataListener = dataListener;
		this.bufferSize = bufferSize;
		this.bufferingPeriod = bufferingPeriod;
		this.isTimestampIncluded = isTimestampIncluded;
		this.isUncertaintyIncluded = isUncertaintyIncluded;
		this.isValidityIncluded = isValidityIncluded;
		this.dataListener.dataReceived(this, data, true);
	}

	/**
	 * The stream has taken new values: the listener, once one is set, gets them.
	 */
	public void dataChanged() {

		if(dataListener != null) {
			dataListener.dataReceived(this, getData(bufferSize), false);
		}
	}

	/**
	 * Opens the sensor that a URL of SensorInfo.getUrl's form names, the first when it names several.
	 */
	public static AndroidSensorConnection open(String url) throws ConnectionNotFoundException {

		SensorInfo[] infos = SensorManager.findSensors(url);
		if(infos.length == 0) {
			throw new ConnectionNotFoundException(url);
		}
		// findSensors selects each sensor in turn, so the one to open is selected again.
		AndroidSensor.select(AndroidSensor.TYPES[Arrays.asList(AndroidSensor.QUANTITIES).indexOf(infos[0].getQuantity())]);
		return new AndroidSensorConnection();
	}
}
