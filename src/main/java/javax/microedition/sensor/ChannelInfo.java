/*
 * Describes one data channel: name, unit, data type, scale, accuracy and ranges.
 */
package javax.microedition.sensor;

public interface ChannelInfo {

	float getAccuracy();

	int getDataType();

	MeasurementRange[] getMeasurementRanges();

	String getName();

	int getScale();

	Unit getUnit();
}
