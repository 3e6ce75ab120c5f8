/*
 * Stands in for the operator's WAP gateway (CMWAP, 10.0.0.172) and the web servers behind it,
 * which can't be had here: an HTTP file server on this machine. As the gateway does, it sends a
 * request to the host named in X-Online-Host (else in Host), here the folder of that name under
 * the root it is given: GET /a/b.png with X-Online-Host: example.com serves root/example.com/a/b.png;
 * a POST goes on to that host (a server on this machine).
 */
package wap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

public class WapGateway implements HttpHandler {

	private final File root;
	private final HttpServer server;

	/**
	 * Serves root on 127.0.0.1:port (0: a free port) until stop().
	 */
	public WapGateway(File root, int port) throws IOException {
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("X-Online-Host");
		if (host == null) {
			host = exchange.getRequestHeaders().getFirst("Host");
		}
		// a host:port names the host's folder
		File file = new File(new File(root, host.split(":")[0]), exchange.getRequestURI().getPath());
		String method = exchange.getRequestMethod();
		if (method.equals("POST")) {
			forward(exchange, host);
			return;
		}
		if (!method.equals("GET") && !method.equals("HEAD")) {
			exchange.sendResponseHeaders(405, -1);
		} else if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			String type = URLConnection.guessContentTypeFromName(file.getName());
			exchange.getResponseHeaders().set("Content-Type",
					type != null ? type : "application/octet-stream");
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, method.equals("HEAD") ? -1 : body.length);
			if (method.equals("GET")) {
				OutputStream out = exchange.getResponseBody();
				out.write(body);
			}
		}
		exchange.close();
	}

	/**
	 * A POST goes on to the server that the host names (one on this machine, here) and its answer
	 * comes back as it is: the game's account requests take this way under CMWAP.
	 */
	private void forward(HttpExchange exchange, String host) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + exchange.getRequestURI())
				.openConnection(Proxy.NO_PROXY);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		// Only Content-Type goes on with the request, and only Content-Type comes back with the
		// answer, whereas a proxying gateway also passes the other request and response headers,
		// such as cookies.
		c.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
		c.getOutputStream().write(readAll(exchange.getRequestBody()));
		// When the server answers with an error status, getInputStream throws, so that status and
		// its body never reach the client, unlike a real gateway, which passes the server's error
		// response on.
		byte[] body = readAll(c.getInputStream());
		exchange.getResponseHeaders().set("Content-Type", c.getContentType());
		exchange.sendResponseHeaders(c.getResponseCode(), body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			bytes.write(b, 0, n);
		}
		return bytes.toByteArray();
	}
}
