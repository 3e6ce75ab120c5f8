/*
 * Implements a Java ME socket connection on top of a plain java.net.Socket that the constructor
 * opens at once. Host and port come from parsing the connection name as a URI. The mode decides
 * which of the input and output streams may be opened. The option getters and setters map the Java
 * ME option codes onto the matching Socket settings.
 */
package org.briviro.plugin.gcf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;

import javax.microedition.io.SocketConnection;

import org.briviro.core.JavaApplicationManager;

public class AndroidSocketConnection implements SocketConnection {

	private Socket socket;
	/**
	 * Compared against READ and WRITE to decide which streams may be opened.
	 */
	private int mode;

	public AndroidSocketConnection(String name, int mode, boolean timeouts)
			throws IOException {
		System.out.println("name == " + name);
		this.mode = mode;
		try {
			URI url = new URI(name);
			System.out.println("name == " + url.getHost());
			System.out.println("url.getHost() == " + url.getHost());
			System.out.println("url.getPort() == " + url.getPort());
			this.socket = new Socket(url.getHost(), url.getPort());
			Log.d("SocketConnection",
					"Connection " + url.toString() + " established.");
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException("URISyntaxException");
		}
	}

	/**
	 * Returns true only when a ConnectivityManager is available and its active network reports
	 * connected. A missing manager, no active network or any exception gives false.
	 */
	private final boolean isConnect() {

		try {
			ConnectivityManager conManager = JavaApplicationManager
					.getInstance().getAndroidActivityProxy()
					.getConnectivityManager();
			if (conManager != null) {
				NetworkInfo info = conManager.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return false;
	}

	@Override
	public void close() throws IOException {
		socket.close();
		Log.d("SocketConnection",
				"Connection " + socket.getInetAddress().getHostAddress()
						+ " close.");
		// The field is cleared after close, so the socket belongs to this object until then.
		this.socket = null;
		System.gc();
	}

	@Override
	public String getAddress() {
		return socket.getInetAddress().getHostAddress();
	}

	@Override
	public String getLocalAddress() {
		return socket.getLocalAddress().getHostAddress();
	}

	@Override
	public int getLocalPort() {
		return socket.getLocalPort();
	}

	@Override
	public int getPort() {
		return socket.getPort();
	}

	@Override
	public int getSocketOption(final byte option) throws SocketException {
		// KEEPALIVE and DELAY report booleans as 1 or 0. DELAY is 1 when TCP_NODELAY is off.
		switch (option) {
		case KEEPALIVE: {
			return socket.getKeepAlive() ? 1 : 0;
		}
		case LINGER: {
			// Socket.getSoLinger gives the linger time in seconds, or -1 when lingering is off.
			return socket.getSoLinger();
		}
		case RCVBUF: {
			return socket.getReceiveBufferSize();
		}
		case SNDBUF: {
			return socket.getSendBufferSize();
		}
		case DELAY: {
			return socket.getTcpNoDelay() ? 0 : 1;
		}
		}
		throw new IllegalArgumentException("Invalid socket option");
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public InputStream openInputStream() throws IOException {
		// Any mode other than WRITE allows reading, so READ and read-write modes both pass.
		if (this.mode != WRITE) {
			Log.d("SocketConnection", "Connection "
					+ socket.getInetAddress().getHostAddress()
					+ " openInputStream.");
			return socket.getInputStream();
		} else {
			throw new IOException("Connection is write only.");
		}
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		// Any mode other than READ allows writing.
		if (this.mode != READ) {
			Log.d("SocketConnection", "Connection "
					+ socket.getInetAddress().getHostAddress()
					+ " openOutputStream.");
			return socket.getOutputStream();
		} else {
			throw new IOException("Connection is read only.");
		}
	}

	@Override
	public void setSocketOption(final byte option, final int value)
			throws SocketException {
		// Mirrors getSocketOption: DELAY 0 turns TCP_NODELAY on, and LINGER 0 turns lingering off
		// while any other value enables it with that many seconds. Unknown options are silently
		// ignored here, whereas the getter throws for them.
		switch (option) {
		case KEEPALIVE: {
			socket.setKeepAlive(value != 0);
			break;
		}
		case LINGER: {
			socket.setSoLinger(value != 0, value);
			break;
		}
		case RCVBUF: {
			socket.setReceiveBufferSize(value);
			break;
		}
		case SNDBUF: {
			socket.setSendBufferSize(value);
			break;
		}
		case DELAY: {
			socket.setTcpNoDelay(value == 0);
			break;
		}
		}
	}
}
