package javax.microedition.sensor.impl;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.sensor.Channel;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Condition;
import javax.microedition.sensor.ConditionListener;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.SensorConnection;

public class AndroidChannel implements Channel{

	//channel interface which represents a specific sensor-channel
	//it contains a range of metadata, e.g.information about the data type,the unit used etc.

	private ChannelInfo channelInfo; 	//information about the channel, e.g. pressure in mmHg
	private String channelUrl; 		//URL-string describing the channel
	private List listConditions = new ArrayList();		//list of registered Conditions for this channel 
	private Condition condition; 		//condition to be met to generate a event
	private Condition[] conditions; 	//array containing the registered conditions
	private AndroidData androidData; 	//source of the channel's data values
	private SensorConnection sensorConnection; //abstraction of a sensor-connection
	private Data data; //the recent data for which the condition would be tested
	private Channel channel;


	@Override
	public void addCondition(ConditionListener conditionListener, Condition condition) {

		if(!listConditions.contains(condition)){ 

			listConditions.add(condition);

		}

	}

	@Override
	public ChannelInfo getChannelInfo() {

		// The info of the connection's sensor, read on every call and kept in the field.
		channelInfo = sensorConnection.getSensorInfo().getChannelInfos()[0];
		return channelInfo;
	}

	@Override
	public String getChannelUrl() {

		// The URL that opens the connection of this channel: its sensor's.
		channelUrl = sensorConnection.getSensorInfo().getUrl();
		return channelUrl;
	}

	/**
	 * The registered conditions in a new array, empty when there are none.
	 */
	@Override
	public Condition[] getConditions(ConditionListener conditionListener) {

		conditions = new Condition[listConditions.size()];
		if(!listConditions.isEmpty()){

			for(int i = 0; i < listConditions.size(); i++) {

				conditions[i] = (Condition) listConditions.get(i);
			}
		}
		return conditions;
	}

	@Override
	public void removeAllConditions() {

		if(listConditions.size() > 0) {
			// From the end, so that a removal moves no entry that is still to come.
			for(int i = listConditions.size() - 1; i >= 0; i--) {
				condition = (Condition) listConditions.get(i);
				listConditions.remove(condition);
			}
		}
	}

	@Override
	public void removeCondition(ConditionListener conditionListener,Condition condition) {

		listConditions.remove(condition);
	}

	@Override
	public void removeConditionListener(ConditionListener conditionListener) {
		// The conditions are not kept per listener, so the listener's are all of them.
		if(listConditions.size() > 0) {
			for(int n = listConditions.size() - 1; n >= 0; n--) {
				condition = (Condition) listConditions.get(n);
				listConditions.remove(condition);
			}
		}
	}

	/**
	 * The connection hands on itself and its data, whose channel this is.
	 */
	void setConnection(SensorConnection sensorConnection, AndroidData androidData) {
		this.sensorConnection = sensorConnection;
		androidData.channel = this;
	}
}
