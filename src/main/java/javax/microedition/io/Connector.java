/*
 * Picks a connection class by the lowercased scheme before the first colon and passes it the whole
 * name. socket and http also get the access mode and the timeout flag, sms gets only the name, and
 * sensor goes through a static opener.
 */
package javax.microedition.io;

import java.io.IOException;

import org.briviro.plugin.gcf.AndroidHttpConnection;
import org.briviro.plugin.gcf.AndroidMessageConnection;
import org.briviro.plugin.gcf.AndroidSocketConnection;

import javax.microedition.sensor.impl.AndroidSensorConnection;

/**
 * Opens a connection by the scheme of its URL, scheme:target.
 */
public class Connector {

	public static final int READ = 1;
	public static final int WRITE = 2;
	public static final int READ_WRITE = 3;

	private Connector() {
	}

	public static Connection open(String name) throws IOException {
		// READ_WRITE is READ | WRITE, that is 1 | 2 = 3, with no timeouts asked for.
		return open(name, READ_WRITE, false);
	}

	public static Connection open(String name, int mode, boolean timeouts)
			throws IOException {
		int colon = name.indexOf(':');
		// A colon at index 0 would leave an empty scheme, so it is rejected just like a missing
		// colon, with an IllegalArgumentException rather than an IOException.
		if (colon < 1) {
			throw new IllegalArgumentException("No scheme in " + name);
		}
		String scheme = name.substring(0, colon).toLowerCase();
		if (scheme.equals("socket")) {
			return new AndroidSocketConnection(name, mode, timeouts);
		} else if (scheme.equals("http")) {
			return new AndroidHttpConnection(name, mode, timeouts);
		} else if (scheme.equals("sms")) {
			return new AndroidMessageConnection(name);
		} else if (scheme.equals("sensor")) {
			return AndroidSensorConnection.open(name);
		}
		throw new ConnectionNotFoundException("No protocol " + scheme);
	}
}
