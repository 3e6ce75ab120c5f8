/*
 * A connection to one sensor, whose data is read on demand with getData or pushed to a single
 * DataListener. The short forms take a buffer size only. The long forms also take a buffering
 * period and which per-value extras to include.
 */
package javax.microedition.sensor;

import javax.microedition.io.Connection;

public interface SensorConnection extends Connection {

	Channel getChannel(ChannelInfo channelInfo);

	Data[] getData(int bufferSize);

	Data[] getData(int bufferSize, long bufferingPeriod, boolean isTimestampIncluded,
			boolean isUncertaintyIncluded, boolean isValidityIncluded);

	int[] getErrorCodes();

	String getErrorText(int errorCode);

	SensorInfo getSensorInfo();

	int getState();

	void removeDataListener();

	void setDataListener(DataListener listener, int bufferSize);

	void setDataListener(DataListener listener, int bufferSize, long bufferingPeriod,
			boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded);
}
