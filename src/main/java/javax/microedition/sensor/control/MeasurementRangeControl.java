/*
 * A control that reads and sets the MeasurementRange of a given channel.
 */
package javax.microedition.sensor.control;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.MeasurementRange;

public interface MeasurementRangeControl extends Control {

	MeasurementRange getMeasurementRange(ChannelInfo channelInfo);

	void setMeasurementRange(ChannelInfo channelInfo, MeasurementRange range);
}
