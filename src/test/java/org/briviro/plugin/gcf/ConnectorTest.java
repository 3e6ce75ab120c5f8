package org.briviro.plugin.gcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.sdol.lenovo.AppTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Connector's socket:// connections, and the rules of the names it opens. (http:// is TestMIDlet6Test's.)
 */
@RunWith(AppTestRunner.class)
public class ConnectorTest {

	@Test
	public void socketCarriesBytesBothWays() throws Exception {
		// Port 0 lets the system choose a free port, which the test reads back with getLocalPort.
		final ServerSocket peer = new ServerSocket(0);
		Thread echo = new Thread() {
			public void run() {
				try {
					Socket s = peer.accept();
					InputStream in = s.getInputStream();
					OutputStream out = s.getOutputStream();
					// Echoes each byte until the client closes its end, at which point read
					// returns -1 and the loop ends.
					for (int b; (b = in.read()) != -1;) {
						out.write(b);
					}
					s.close();
				} catch (IOException e) {
				}
			}
		};
		echo.start();
		SocketConnection socket = (SocketConnection) Connector.open(
				"socket://127.0.0.1:" + peer.getLocalPort(), Connector.READ_WRITE, true);
		// The LINGER value read back must equal the one set.
		socket.setSocketOption(SocketConnection.LINGER, 5);
		assertEquals(5, socket.getSocketOption(SocketConnection.LINGER));
		OutputStream out = socket.openOutputStream();
		out.write(new byte[] { 1, 2, (byte) 0xff });
		out.flush();
		byte[] back = new byte[3];
		// readFully blocks until all three echoed bytes are back. 0xff checks that a byte above
		// 127 survives the round trip as -1.
		new DataInputStream(socket.openInputStream()).readFully(back);
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xff }, back);
		assertEquals(peer.getLocalPort(), socket.getPort());
		socket.close();
		// Closing the client ends the echo loop; the join is capped at five seconds so a stuck
		// echo thread cannot hang the test.
		echo.join(5000);
		peer.close();
	}

	@Test
	public void namesThatCannotBeOpened() throws Exception {
		try {
			// An unknown scheme raises ConnectionNotFoundException, while a name with no scheme at
			// all raises IllegalArgumentException.
			Connector.open("ftp://127.0.0.1/a");
			fail();
		} catch (ConnectionNotFoundException e) {
		}
		try {
			Connector.open("127.0.0.1");
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			// a socket needs host:port
			Connector.open("socket://127.0.0.1", Connector.READ_WRITE, true);
			fail();
		} catch (IOException e) {
			// A socket name without a port fails with a plain IOException, not
			// ConnectionNotFoundException.
			assertTrue(!(e instanceof ConnectionNotFoundException));
		}
	}
}
