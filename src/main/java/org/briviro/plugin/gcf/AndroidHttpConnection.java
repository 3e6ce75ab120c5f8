/*
 * Wraps one HttpURLConnection per MIDP connection. The constructor rewrites the URL through
 * toGateway, opens the connection and sets timeouts if asked, and the other methods pass straight
 * through. The Connector mode given at construction decides which streams may be opened.
 */
package org.briviro.plugin.gcf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import org.briviro.core.JavaApplicationManager;

/**
 * An http:// connection over java.net.HttpURLConnection. The request goes out when the response
 * is first asked for.
 */
public class AndroidHttpConnection implements HttpConnection {

	/**
	 * The operator's WAP gateway (CMWAP), which the MIDlets name by address.
	 */
	private static final String WAP_GATEWAY = "10.0.0.172";

	/**
	 * The app property (MANIFEST.MF) that says where the WAP gateway is reached, as host:port.
	 */
	private static final String GATEWAY_PROPERTY = "Gateway-Host";

	/**
	 * The gateway last read from the app properties: a MIDlet's threads may outlive its property
	 * table, which is emptied when it is destroyed.
	 */
	private static String gateway;

	/**
	 * How long a connection that asked for timeouts waits to connect or read, in milliseconds.
	 */
	private static final int TIMEOUT = 30000;

	private HttpURLConnection connection;
	/**
	 * The Connector mode. Only READ and WRITE are checked below, so any other mode allows both
	 * streams.
	 */
	private int mode;

	public AndroidHttpConnection(String name, int mode, boolean timeouts)
			throws IOException {
		this.mode = mode;
		// openConnection makes the object without connecting yet.
		connection = (HttpURLConnection) toGateway(new URL(name)).openConnection();
		if (timeouts) {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
		}
	}

	/**
	 * A URL on the WAP gateway goes where the app property Gateway-Host says, if it is set.
	 */
	static URL toGateway(URL url) throws IOException {
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		// Read for every new connection. A value found replaces the static; an absent one keeps
		// the last value, so connections made after the table is emptied still use it.
		String property = jam.getAppProperty(jam.getCurrentMIDlet(), GATEWAY_PROPERTY);
		if (property != null) {
			gateway = property;
		}
		// Other hosts, and any URL before a gateway was ever read, pass unchanged. With gateway
		// "host:8080", a URL on the gateway address with path /a?b goes to host port 8080, keeping
		// the same scheme, path and query.
		if (gateway == null || !url.getHost().equals(WAP_GATEWAY)) {
			return url;
		}
		int colon = gateway.indexOf(':');
		return new URL(url.getProtocol(), gateway.substring(0, colon),
				Integer.parseInt(gateway.substring(colon + 1)), url.getFile());
	}

	public void close() throws IOException {
		connection.disconnect();
	}

	public void setRequestMethod(String method) throws IOException {
		connection.setRequestMethod(method);
	}

	public void setRequestProperty(String key, String value) throws IOException {
		connection.setRequestProperty(key, value);
	}

	public int getResponseCode() throws IOException {
		return connection.getResponseCode();
	}

	public String getHeaderField(String name) {
		return connection.getHeaderField(name);
	}

	/**
	 * -1 when the server sent no length.
	 */
	public long getLength() {
		return connection.getContentLength();
	}

	public InputStream openInputStream() throws IOException {
		if (mode == Connector.WRITE) {
			throw new IOException("Connection is write only.");
		}
		return connection.getInputStream();
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	public OutputStream openOutputStream() throws IOException {
		if (mode == Connector.READ) {
			throw new IOException("Connection is read only.");
		}
		// This must precede getOutputStream, which HttpURLConnection requires for a request body.
		connection.setDoOutput(true);
		return connection.getOutputStream();
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}
}
