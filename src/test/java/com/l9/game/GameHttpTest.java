/*
 * Checks that an account reply with any Content-Type other than game/http is refused. A JDK
 * HttpServer is bound to the account server's configured port and answers every path with a 200
 * text/html body. The login must then end in dialog type 0 showing 无法连接服务器, with the state still
 * at the title.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;

import org.briviro.core.JavaApplicationManager;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The account channel takes only replies whose Content-Type is game/http.
 */
@RunWith(AppTestRunner.class)
public class GameHttpTest {

	@Test
	public void aReplyOfAnotherContentTypeCannotConnect() throws Exception {
		Steps steps = GameFlow.start("wait 1");
		// A web page where the account server should answer.
		int port = new URL(JavaApplicationManager.getInstance().getAppProperty(null, "Account-Server")).getPort();
		HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		page.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			// The length 2 given here matches the two bytes of "ok" written next.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		page.start();
		GameFlow.account(steps, 0, "frank", "pw");
		assertTrue(steps.waitFor(() -> GameManager.mainDialogType == 0));
		assertEquals("无法连接服务器", GameManager.mainDialogText);
		assertEquals(GameManager.STATE_TITLE, GameManager.mainState);
		// Stopping with a delay of 0 frees the port at once, rather than waiting for open
		// exchanges.
		page.stop(0);
		steps.play("back");
	}
}
