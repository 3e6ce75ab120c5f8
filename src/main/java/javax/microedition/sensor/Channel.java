/*
 * A channel of a sensor connection: its description and URL, and the conditions it checks for each
 * listener, which can be added and removed per listener or all at once.
 */
package javax.microedition.sensor;

public interface Channel {

	void addCondition(ConditionListener listener, Condition condition);

	ChannelInfo getChannelInfo();

	String getChannelUrl();

	Condition[] getConditions(ConditionListener listener);

	void removeAllConditions();

	void removeCondition(ConditionListener listener, Condition condition);

	void removeConditionListener(ConditionListener listener);
}
