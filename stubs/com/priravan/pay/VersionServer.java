package com.priravan.pay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the payment plugin's version server, http://pay.priravan.com:8088, which can't be
 * had here: a loopback HTTP server. start() makes it this machine's HTTP proxy (the http.proxyHost
 * and http.proxyPort settings, which Android fills from its own proxy setting), so the app's
 * requests to that host reach it and never the real one. It answers the version check with the
 * plugin version that it offers, compared with the one it was sent, and serves that plugin.
 */
public class VersionServer {
	public static final String APK = "http://pay.priravan.com:8088/sdk/AnzhiPayments.apk";
	public final String version;
	/** The bodies of the version checks, in order. */
	public final List<String> checks = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;

	public VersionServer(String version) {
		this.version = version;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sdk/payment", exchange -> {
			String body = read(exchange.getRequestBody());
			checks.add(body);
			Matcher sent = Pattern.compile("<ver>(.*?)</ver>").matcher(body);
			boolean newer = sent.find() && Float.parseFloat(sent.group(1)) < Float.parseFloat(version);
			reply(exchange, ("name=AnzhiPayments\nversion=" + version + "\nurl=" + APK
					+ "\ninfo=" + (newer ? "update" : "up to date") + "\n").getBytes("UTF-8"));
		});
		// Not a real package: the app only stores and hands it to the installer.
		server.createContext("/sdk/AnzhiPayments.apk",
				exchange -> reply(exchange, ("AnzhiPayments " + version).getBytes("UTF-8")));
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	static void reply(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
