/*
 * Declares socket options as byte codes, DELAY through SNDBUF, which getSocketOption and
 * setSocketOption take, and reports the local and remote address and port of the connection.
 */
package javax.microedition.io;

import java.io.IOException;

public interface SocketConnection extends StreamConnection {

	byte DELAY = 0;
	byte LINGER = 1;
	byte KEEPALIVE = 2;
	byte RCVBUF = 3;
	byte SNDBUF = 4;

	/**
	 * The access modes of Connector, which implementations read unqualified.
	 */
	int READ = Connector.READ;
	int WRITE = Connector.WRITE;

	void setSocketOption(byte option, int value) throws IOException;

	int getSocketOption(byte option) throws IOException;

	String getLocalAddress() throws IOException;

	int getLocalPort() throws IOException;

	String getAddress() throws IOException;

	int getPort() throws IOException;
}
