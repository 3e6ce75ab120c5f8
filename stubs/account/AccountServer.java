/*
 * Stands in for the game's account server, which can't be had here: an HTTP server on this
 * machine that the game posts its account ops to (com.l9.core.net.HttpClient, read back by
 * NetParse.parseDataHttp and GameManager's readers of the server list). It keeps the accounts it
 * is sent while it runs: register, log in, quick register, change the password, bind a phone,
 * recover the password by it, the server list and the last server. Its server list holds one game
 * server, the address it is given (the game server stand-in, stubs/game).
 */
package account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AccountServer implements HttpHandler {

	/** The one game server of the list. */
	private static final int SERVER_ID = 1;
	private static final String SERVER_NAME = "本机服务器";

	private static class Account {
		String password;
		String phone;
		int unionId;
		int lastServer = SERVER_ID;
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Random random = new Random();
	private final String gameServer;
	private final HttpServer server;

	/**
	 * Answers on 127.0.0.1:port (0: a free port) until stop(); its list names the game server at
	 * gameServerAddress ("host:port").
	 */
	public AccountServer(int port, String gameServerAddress) throws IOException {
		gameServer = gameServerAddress;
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

	/**
	 * A request is `00 | op | fields`; the reply one record, `s8 1; u8 op; s16 version; body`,
	 * whose body begins with the state.
	 */
	public void handle(HttpExchange exchange) throws IOException {
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(reply);
		in.readByte();
		int op = in.readUnsignedByte();
		out.writeByte(1);
		out.writeByte(op);
		// the current version, so no update is offered
		out.writeShort(0);
		synchronized (this) {
			answer(op, in, out);
		}
		// the client takes a reply only with this type
		exchange.getResponseHeaders().set("Content-Type", "game/http; charset=utf-8");
		exchange.sendResponseHeaders(200, reply.size());
		OutputStream body = exchange.getResponseBody();
		reply.writeTo(body);
		exchange.close();
	}

	private void answer(int op, DataInputStream in, DataOutputStream out) throws IOException {
		switch (op) {
		case 100: { // register
			String name = readUTF(in), password = readUTF(in);
			if (name.length() == 0 || password.length() == 0) {
				out.writeByte(2);
				writeUTF(out, "用户名和密码不能为空");
			} else if (accounts.containsKey(name)) {
				out.writeByte(1);
			} else {
				out.writeByte(0);
				serverList(out, add(name, password));
			}
			break;
		}
		case 101: { // log in
			Account account = account(readUTF(in), readUTF(in));
			if (account == null) {
				out.writeByte(1);
			} else {
				out.writeByte(0);
				out.writeInt(account.unionId);
				serverList(out, account);
			}
			break;
		}
		case 102: { // change the password
			Account account = account(readUTF(in), readUTF(in));
			String password = readUTF(in);
			if (account == null) {
				out.writeByte(1);
			} else if (password.length() == 0) {
				out.writeByte(4);
			} else {
				account.password = password;
				out.writeByte(0);
			}
			break;
		}
		case 103: { // bind a phone
			Account account = account(readUTF(in), readUTF(in));
			String phone = readUTF(in);
			if (account == null) {
				out.writeByte(1);
			} else if (account.phone != null) {
				out.writeByte(3);
			} else if (!isPhone(phone)) {
				out.writeByte(4);
			} else {
				account.phone = phone;
				out.writeByte(0);
			}
			break;
		}
		case 104: { // recover the password by the bound phone
			Account account = accounts.get(readUTF(in));
			String phone = readUTF(in);
			if (account == null) {
				out.writeByte(1);
			} else if (!isPhone(phone)) {
				out.writeByte(4);
			} else if (account.phone == null) {
				out.writeByte(2);
			} else if (!account.phone.equals(phone)) {
				out.writeByte(3);
			} else {
				out.writeByte(0);
				writeUTF(out, account.password);
			}
			break;
		}
		case 105: { // quick register: a fresh name and password
			int n = accounts.size();
			String name;
			do {
				name = "guest" + ++n;
			} while (accounts.containsKey(name));
			String password = String.valueOf(100000 + random.nextInt(900000));
			out.writeByte(0);
			writeUTF(out, name);
			writeUTF(out, password);
			serverList(out, add(name, password));
			break;
		}
		case 112: { // the server list, the same for everyone
			out.writeByte(0);
			servers(out);
			break;
		}
		case 113: { // the server logged in to last
			Account account = accounts.get(readUTF(in));
			int id = in.readShort();
			if (account == null || id != SERVER_ID) {
				out.writeByte(1);
			} else {
				account.lastServer = id;
				out.writeByte(0);
			}
			break;
		}
		default:
			out.writeByte(2);
			writeUTF(out, "不支持的请求 " + op);
		}
	}

	private Account add(String name, String password) {
		Account account = new Account();
		account.password = password;
		account.unionId = accounts.size() + 1;
		accounts.put(name, account);
		return account;
	}

	/**
	 * The account of name when password is its password, else null.
	 */
	private Account account(String name, String password) {
		Account account = accounts.get(name);
		return account != null && account.password.equals(password) ? account : null;
	}

	private static boolean isPhone(String phone) {
		return phone.matches("1[0-9]{10}");
	}

	/**
	 * The list of a login: the account's last server, then the servers.
	 */
	private void serverList(DataOutputStream out, Account account) throws IOException {
		out.writeShort(account.lastServer);
		servers(out);
	}

	private void servers(DataOutputStream out) throws IOException {
		out.writeByte(1);
		out.writeShort(SERVER_ID);
		// its state: open
		out.writeByte(0);
		writeUTF(out, SERVER_NAME);
		writeUTF(out, gameServer);
	}

	/**
	 * The game's UTF (com.l9.core.net.ByteBuffer): a char count, then the chars, UTF-16BE.
	 */
	private static String readUTF(DataInputStream in) throws IOException {
		char[] text = new char[in.readShort()];
		for (int i = 0; i < text.length; i++) {
			text[i] = in.readChar();
		}
		return new String(text);
	}

	private static void writeUTF(DataOutputStream out, String text) throws IOException {
		out.writeShort(text.length());
		out.writeChars(text);
	}
}
