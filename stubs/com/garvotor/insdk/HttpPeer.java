package com.garvotor.insdk;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the server that the SDK's HttpRequester talks to (its callers give the URLs; none
 * is in the tree): a loopback HTTP server. Under /echo it answers each request with a JSON object
 * of what it was sent: the method, the path, and the query's and the form's fields; any other
 * path is 404.
 */
public class HttpPeer {
	private HttpServer server;

	/** Starts the peer and returns its base URL. */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			JSONObject json = new JSONObject();
			try {
				json.put("method", exchange.getRequestMethod());
				json.put("path", exchange.getRequestURI().getPath());
				fields(json, exchange.getRequestURI().getRawQuery());
				fields(json, read(exchange.getRequestBody()));
			} catch (JSONException e) {
				throw new IOException(e);
			}
			byte[] body = json.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static void fields(JSONObject json, String form) throws IOException, JSONException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			json.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
