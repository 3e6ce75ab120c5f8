/*
 * Describes a sensor: its channels, quantity, context type, model, URL, properties and which push
 * notifications it supports.
 */
package javax.microedition.sensor;

public interface SensorInfo {

	ChannelInfo[] getChannelInfos();

	int getConnectionType();

	String getContextType();

	String getDescription();

	int getMaxBufferSize();

	String getModel();

	Object getProperty(String name);

	String[] getPropertyNames();

	String getQuantity();

	String getUrl();

	boolean isAvailabilityPushSupported();

	boolean isAvailable();

	boolean isConditionPushSupported();
}
