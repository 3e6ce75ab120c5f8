/*
 * Thrown by Connector.open when the URL's scheme matches no known protocol.
 */
package javax.microedition.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {

	public ConnectionNotFoundException() {
		super();
	}

	public ConnectionNotFoundException(String s) {
		super(s);
	}
}
