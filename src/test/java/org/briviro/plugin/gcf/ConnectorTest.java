package org.briviro.plugin.gcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.SocketConnection;

import org.briviro.core.JavaApplicationManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import wap.WapGateway;

/**
 * Connector's socket:// and http:// connections, and the rules of the names it opens.
 */
@RunWith(AppTestRunner.class)
public class ConnectorTest {

	private static final File FILES = new File("stubs/wap/files");
	private static final String LOGO = "/intl/zh-CN/images/logo_cn.png";

	private WapGateway gateway;
	private Steps steps;

	@After
	public void leave() throws IOException {
		if (gateway != null) {
			gateway.stop();
		}
		if (steps != null) {
			steps.play("back");
		}
	}

	@Test
	public void socketCarriesBytesBothWays() throws Exception {
		final ServerSocket peer = new ServerSocket(0);
		Thread echo = new Thread() {
			public void run() {
				try {
					Socket s = peer.accept();
					InputStream in = s.getInputStream();
					OutputStream out = s.getOutputStream();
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
		socket.setSocketOption(SocketConnection.LINGER, 5);
		assertEquals(5, socket.getSocketOption(SocketConnection.LINGER));
		OutputStream out = socket.openOutputStream();
		out.write(new byte[] { 1, 2, (byte) 0xff });
		out.flush();
		byte[] back = new byte[3];
		new DataInputStream(socket.openInputStream()).readFully(back);
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xff }, back);
		assertEquals(peer.getLocalPort(), socket.getPort());
		socket.close();
		echo.join(5000);
		peer.close();
	}

	@Test
	public void httpThroughTheWapGatewayReachesTheStandIn() throws Exception {
		// the stand-in where MANIFEST.MF's Gateway-Host points, as the launcher starts it
		steps = Steps.start();
		steps.play("gateway " + FILES);
		HttpConnection http = (HttpConnection) Connector.open("http://10.0.0.172" + LOGO,
				Connector.READ_WRITE, true);
		http.setRequestProperty("X-Online-Host", "www.google.com.hk");
		assertEquals(200, http.getResponseCode());
		assertEquals("image/png", http.getHeaderField("Content-Type"));
		byte[] logo = Files.readAllBytes(new File(FILES, "www.google.com.hk" + LOGO).toPath());
		assertEquals(logo.length, http.getLength());
		assertArrayEquals(logo, readAll(http.openInputStream()));
		http.close();
	}

	@Test
	public void namesThatCannotBeOpened() throws Exception {
		try {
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
			assertTrue(!(e instanceof ConnectionNotFoundException));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			bytes.write(b);
		}
		return bytes.toByteArray();
	}
}
