/*
 * Finds sensors by quantity and context type, or by URL, and returns SensorInfo objects for the
 * Android sensors the device has. Each match is described from AndroidSensor's shared selection. A
 * search therefore leaves selected the last type in TYPES that the device has. Results follow the
 * order of TYPES.
 */
package javax.microedition.sensor;

import java.util.Vector;

import javax.microedition.sensor.impl.AndroidSensor;
import javax.microedition.sensor.impl.AndroidSensorInfo;

public final class SensorManager {

	private SensorManager() {
	}

	/**
	 * The device's sensors of the kinds that the impl knows, as AndroidSensorInfo; a null
	 * quantity or context type matches any.
	 */
	public static SensorInfo[] findSensors(String quantity, String contextType) {
		Vector found = new Vector();
		for (int i = 0; i < AndroidSensor.TYPES.length; i++) {
			// An AndroidSensorInfo describes the sensor selected when it is made.
			if (AndroidSensor.select(AndroidSensor.TYPES[i])) {
				SensorInfo info = new AndroidSensorInfo();
				if ((quantity == null || quantity.equals(info.getQuantity()))
						&& (contextType == null || contextType.equals(info.getContextType()))) {
					found.addElement(info);
				}
			}
		}
		SensorInfo[] infos = new SensorInfo[found.size()];
		found.copyInto(infos);
		return infos;
	}

	/**
	 * The sensors that a URL of the form "sensor:quantity[;contextType=type][;model=model]"
	 * names, the form SensorInfo.getUrl gives.
	 */
	public static SensorInfo[] findSensors(String url) {
		if (!url.startsWith("sensor:")) {
			throw new IllegalArgumentException(url);
		}
		// substring(7) drops "sensor:". In "sensor:acceleration;model=X", parts[0] is
		// "acceleration" and parts[1] is "model=X", whose substring(6) gives "X". Parts with other
		// names are ignored.
		String[] parts = url.substring(7).split(";");
		String contextType = null;
		String model = null;
		for (int i = 1; i < parts.length; i++) {
			if (parts[i].startsWith("contextType=")) {
				contextType = parts[i].substring(12);
			} else if (parts[i].startsWith("model=")) {
				model = parts[i].substring(6);
			}
		}
		Vector found = new Vector();
		// The quantity and context type are matched by the first findSensors; only the model is
		// checked here.
		SensorInfo[] infos = findSensors(parts[0], contextType);
		for (int i = 0; i < infos.length; i++) {
			if (model == null || model.equals(infos[i].getModel())) {
				found.addElement(infos[i]);
			}
		}
		infos = new SensorInfo[found.size()];
		found.copyInto(infos);
		return infos;
	}
}
