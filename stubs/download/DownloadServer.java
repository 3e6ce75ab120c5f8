/*
 * Stands in for the runtime's download server (unnamed.DownloadManager's http://192.168.1.10:7001),
 * which can't be had here: an HTTP server on this machine that serves the files of a folder, the
 * download list down.txt (the file count, the bytes of all, then a line a file: its size in 10
 * columns, its CRC-32 in 8 hex digits and its name, each after a space; a list given, or that of
 * the folder's ani/) and version.txt (the version of the files: the CRC-32 of down.txt, which
 * changes with them).
 */
package download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;

public class DownloadServer implements HttpHandler {

	private final File root;
	private final HttpServer server;
	/** down.txt as it was given, or null: made from the files under root/ani. */
	private final byte[] list;

	/**
	 * Serves root on 127.0.0.1:port (0: a free port) with the download list in the file list, or
	 * without one the list of every file under root/ani.
	 */
	public DownloadServer(File root, File list, int port) throws IOException {
		this.root = root;
		this.list = list == null ? null : Files.readAllBytes(list.toPath());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		byte[] body = null;
		if (path.equals("version.txt")) {
			body = (version() + "\n").getBytes("UTF-8");
		} else if (path.equals("down.txt")) {
			body = list();
		} else if (new File(root, path).isFile()) {
			body = Files.readAllBytes(new File(root, path).toPath());
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/**
	 * What version.txt answers.
	 */
	public int version() throws IOException {
		CRC32 crc = new CRC32();
		crc.update(list());
		return (int) crc.getValue();
	}

	private byte[] list() throws IOException {
		if (list != null) {
			return list;
		}
		String[] names = new File(root, "ani").list();
		Arrays.sort(names);
		StringBuilder lines = new StringBuilder();
		long all = 0;
		for (String name : names) {
			byte[] data = Files.readAllBytes(new File(root, "ani/" + name).toPath());
			CRC32 crc = new CRC32();
			crc.update(data);
			lines.append(String.format("%10d %08x ani/%s\n", data.length, crc.getValue(), name));
			all += data.length;
		}
		return (names.length + "\n" + all + "\n" + lines).getBytes("UTF-8");
	}
}
