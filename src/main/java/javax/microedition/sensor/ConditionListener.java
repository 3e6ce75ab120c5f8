/*
 * Called with the sensor, data and condition when a condition is met.
 */
package javax.microedition.sensor;

public interface ConditionListener {

	void conditionMet(SensorConnection sensor, Data data, Condition condition);
}
