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

		if(listConditions.isEmpty()){ 

			for(int i = 0; i < listConditions.size(); i++) {
				listConditions.add(condition);
			}

		}

	}

	@Override
	public ChannelInfo getChannelInfo() {

		// Read from the data object on every call and kept in the field.
		channelInfo = androidData.getChannelInfo();
		return channelInfo;
	}

	@Override
	public String getChannelUrl() {

		channelUrl = channel.getChannelUrl();
		return channelUrl;
	}

	/**
	 * The conditions array must have at least as many slots as listConditions; an empty list
	 * returns the array unchanged.
	 */
	@Override
	public Condition[] getConditions(ConditionListener conditionListener) {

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
			for(int i = 0; i < listConditions.size(); i++) {
				condition = (Condition) listConditions.get(i);
				listConditions.remove(condition);
			}
		}
	}

	@Override
	public void removeCondition(ConditionListener conditionListener,Condition condition) {

		// Every double value is paired with every object value, so the listener may be called once
		// for each pair that meets the condition.
		for(int i = 0; i<androidData.getDoubleValues().length; i++) {
			for(int j = 0; j<androidData.getObjectValues().length; j++) {

				if(condition.isMet(androidData.getDoubleValues()[i])||condition.isMet(androidData.getObjectValues()[j])){
					conditionListener.conditionMet(sensorConnection, data, condition);
					if(listConditions.size() > 0) {
						for(int n = 0; n < listConditions.size(); n++) {
							condition = (Condition) listConditions.get(n);
							listConditions.remove(condition);
						}
					}
				}
			}
		}
	}

	@Override
	public void removeConditionListener(ConditionListener conditionListener) {
		// The listener is told about whichever condition the field last held, before entries are
		// removed from the list.
		conditionListener.conditionMet(sensorConnection, data, condition);
		if(listConditions.size() > 0) {
			for(int n = 0; n < listConditions.size(); n++) {
				condition = (Condition) listConditions.get(n);
				listConditions.remove(condition);
			}
		}
	}

	/**
	 * The connection hands on itself and its data, which the conditions are tested against.
	 */
	void setConnection(SensorConnection sensorConnection, AndroidData androidData) {
		this.sensorConnection = sensorConnection;
		this.androidData = androidData;
		this.data = androidData;
	}
}
