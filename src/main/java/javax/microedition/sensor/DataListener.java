/*
 * Receives buffers of data from a sensor connection, with a flag for lost data.
 */
package javax.microedition.sensor;

public interface DataListener {

	void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
