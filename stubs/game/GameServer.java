/*
 * Stands in for the game's server, which can't be had here: a TCP server on this machine (the
 * address that the account server's list names) that speaks the game's framing
 * (com.l9.core.net.NetWork, GameClient, Connection). It sends a 4-byte seed; both sides XOR every
 * byte with the low byte of the first number that the client's xorshift generator draws from it.
 * The client sends packets `u8 timeStamp; u8 n; n × { u8 op; u16 len; body }`, the server frames
 * `u16 len; s8 count; count × { u8 op; s16 len; body }`. It keeps each account's roles for the
 * JVM's life and answers the login ops (read by NetParse and GameManager): the role list, create
 * and delete a role, enter the world, leave it; the areas in `areas` answer the ops of the others.
 */
package game;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class GameServer {

	/** Where a new role starts: map 1, at a free spot (map pixels). */
	public static final int START_MAP = 1, START_X = 160, START_Y = 160;

	private final ServerSocket socket;
	private final List<Session> sessions = new ArrayList<Session>();
	/** The roles of each account, by its name. */
	private final Map<String, List<Role>> roles = new HashMap<String, List<Role>>();
	private int lastUid;
	/**
	 * The areas that answer the other ops (the world, the character menus, social, the shop ...);
	 * each area file adds itself here, one line each.
	 */
	private final Area[] areas = {
		new WorldArea(),
		new SocialArea(),
		new ShopArea(),
		new CharacterArea(),
	};

	/**
	 * Answers on 127.0.0.1:port (0: a free port) until stop().
	 */
	public GameServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread("GameServer") {
			public void run() {
				try {
					while (true) {
						new Session(socket.accept()).start();
					}
				} catch (IOException e) {
					// stop() closed the socket
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
		for (Session s : sessions()) {
			s.close();
		}
	}

	/**
	 * The connected clients, now; a session whose role is set is a player in the world.
	 */
	public synchronized List<Session> sessions() {
		return new ArrayList<Session>(sessions);
	}

	/**
	 * The area of that kind in the list, for an area that uses what another keeps (a trade moves
	 * the bag's items).
	 */
	public <T extends Area> T area(Class<T> kind) {
		for (Area area : areas) {
			if (kind.isInstance(area)) {
				return kind.cast(area);
			}
		}
		return null;
	}

	/**
	 * The role uid of any account, or null.
	 */
	public synchronized Role role(int uid) {
		for (List<Role> own : roles.values()) {
			for (Role role : own) {
				if (role.uid == uid) {
					return role;
				}
			}
		}
		return null;
	}

	private List<Role> roles(String account) {
		List<Role> own = roles.get(account);
		if (own == null) {
			own = new ArrayList<Role>();
			roles.put(account, own);
		}
		return own;
	}

	/**
	 * The key byte that the client draws from seed: the first number of its xorshift generator
	 * (NetWork.Seed, NetWork.Rand), of which only the low byte is used.
	 */
	static int key(int seed) {
		int t = seed ^ (seed << 11), w = 0x45edfad;
		return (t ^ (t >> 8) ^ (w ^ (w >> 19))) & 0xff;
	}

	private synchronized void request(Session s, int op, byte[] body) {
		Out reply = new Out();
		boolean answered = login(s, op, new In(body), reply);
		for (Area area : areas) {
			answered |= area.handle(s, op, new In(body), reply);
		}
		if (!answered) {
			System.out.println("GameServer: nobody answers op " + op + " (" + body.length + " bytes)");
		}
		if (!reply.isEmpty()) {
			s.send(reply);
		}
	}

	/**
	 * Answers the login ops (area B); whether op is one of them. A role is created, deleted or
	 * entered only after its account asked for its list (op 4).
	 */
	private boolean login(Session s, int op, In in, Out out) {
		if (op == 4) {
			s.account = in.utf();
			roleList(s.account, out);
			return true;
		} else if (op == 8) {
			leave(s);
			out.op(8).b(0);
			return true;
		} else if (s.account == null) {
			return false;
		}
		List<Role> own = roles(s.account);
		switch (op) {
		case 5: {
			String name = in.utf();
			int job = in.b(), avatar = in.b();
			out.op(5);
			if (name.length() == 0) {
				out.b(1).utf("请输入角色名");
			} else if (named(name)) {
				out.b(1).utf("角色名已存在");
			} else {
				own.add(new Role(++lastUid, name, job, avatar));
				out.b(0);
				roleList(s.account, out);
			}
			return true;
		}
		case 7: {
			Role role = find(own, in.i());
			out.op(7);
			if (role == null) {
				out.b(1).utf("角色不存在");
			} else {
				own.remove(role);
				out.b(0);
				roleList(s.account, out);
			}
			return true;
		}
		case 6: {
			Role role = find(own, in.i());
			if (role == null) {
				return false;
			}
			s.role = role;
			out.op(6).i(role.uid).utf(role.name).b(role.job).b(role.lv).b(role.avatar).s(role.mapId).s(role.x)
					.s(role.y);
			role.properties(out);
			role.money(out);
			role.equipment(out);
			return true;
		}
		case 70: // where the player walked: no reply
			if (s.role == null) {
				return false;
			}
			s.role.x = in.s();
			s.role.y = in.s();
			return true;
		}
		return false;
	}

	private void roleList(String account, Out out) {
		List<Role> own = roles(account);
		out.op(4).b(own.size());
		for (Role role : own) {
			out.i(role.uid).utf(role.name).b(role.job).b(role.lv).b(role.avatar);
		}
	}

	private boolean named(String name) {
		for (List<Role> own : roles.values()) {
			for (Role role : own) {
				if (role.name.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Role find(List<Role> own, int uid) {
		for (Role role : own) {
			if (role.uid == uid) {
				return role;
			}
		}
		return null;
	}

	private void leave(Session s) {
		if (s.role != null) {
			for (Area area : areas) {
				area.left(s);
			}
			s.role = null;
		}
	}

	/**
	 * One client's connection. Its own thread reads the requests; send may be called from any
	 * thread (an area telling this player of another).
	 */
	public class Session extends Thread {
		private final Socket socket;
		private OutputStream out;
		private int key;
		/** The account that asked for its role list (op 4), else null. */
		public String account;
		/** The role in the world (from op 6 to op 8 or the connection's end), else null. */
		public Role role;

		Session(Socket socket) {
			super("GameServer session");
			this.socket = socket;
			setDaemon(true);
		}

		public GameServer server() {
			return GameServer.this;
		}

		public void run() {
			try {
				out = socket.getOutputStream();
				InputStream in = new BufferedInputStream(socket.getInputStream());
				int seed = new Random().nextInt();
				out.write(new byte[] { (byte) (seed >> 24), (byte) (seed >> 16), (byte) (seed >> 8), (byte) seed });
				out.flush();
				key = key(seed);
				synchronized (GameServer.this) {
					sessions.add(this);
				}
				while (true) {
					// the packet's time stamp
					read(in);
					for (int n = read(in); n > 0; n--) {
						int op = read(in);
						byte[] body = new byte[read(in) << 8 | read(in)];
						for (int i = 0; i < body.length; i++) {
							body[i] = (byte) read(in);
						}
						request(this, op, body);
					}
				}
			} catch (IOException e) {
				// the connection ended: the client went, or send or stop() closed it
			} finally {
				synchronized (GameServer.this) {
					leave(this);
					sessions.remove(this);
				}
				close();
			}
		}

		private int read(InputStream in) throws IOException {
			int c = in.read();
			if (c < 0) {
				throw new EOFException();
			}
			return (c ^ key) & 0xff;
		}

		/**
		 * Sends the records to this client; a connection that fails is closed.
		 */
		public synchronized void send(Out records) {
			try {
				for (byte[] frame : records.frames()) {
					for (int i = 0; i < frame.length; i++) {
						frame[i] ^= key;
					}
					out.write(frame);
				}
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// closed already
			}
		}
	}

	/**
	 * A request's body, read as the client's ByteBuffer wrote it: big-endian, a UTF as its char
	 * count and the chars, UTF-16BE.
	 */
	public static class In {
		private final byte[] body;
		private int at;

		In(byte[] body) {
			this.body = body;
		}

		/** A signed byte. */
		public int b() {
			return body[at++];
		}

		public int s() {
			return (short) ((body[at++] & 0xff) << 8 | body[at++] & 0xff);
		}

		public int i() {
			return s() << 16 | s() & 0xffff;
		}

		public String utf() {
			char[] text = new char[s()];
			for (int k = 0; k < text.length; k++) {
				text[k] = (char) s();
			}
			return new String(text);
		}

		public int remaining() {
			return body.length - at;
		}
	}

	/**
	 * Records for a client: op(OP) begins one, the values written after it are its body. The
	 * same records may be sent to several sessions.
	 */
	public static class Out {
		private byte[] data = new byte[64];
		private int size;
		private final List<Integer> starts = new ArrayList<Integer>();

		public Out op(int op) {
			starts.add(size);
			// the body's length, filled in by frames()
			return b(op).s(0);
		}

		public Out b(int v) {
			if (size == data.length) {
				data = Arrays.copyOf(data, size * 2);
			}
			data[size++] = (byte) v;
			return this;
		}

		public Out s(int v) {
			return b(v >> 8).b(v);
		}

		public Out i(int v) {
			return s(v >> 16).s(v);
		}

		public Out utf(String text) {
			s(text.length());
			for (int k = 0; k < text.length(); k++) {
				s(text.charAt(k));
			}
			return this;
		}

		public boolean isEmpty() {
			return starts.isEmpty();
		}

		/**
		 * The frames that carry the records, `u16 len; s8 count; records`: at most 127 records
		 * (a signed count) and 65535 bytes each.
		 */
		List<byte[]> frames() {
			List<Integer> at = new ArrayList<Integer>(starts);
			at.add(size);
			for (int k = 0; k + 1 < at.size(); k++) {
				int len = at.get(k + 1) - at.get(k) - 3;
				data[at.get(k) + 1] = (byte) (len >> 8);
				data[at.get(k) + 2] = (byte) len;
			}
			List<byte[]> frames = new ArrayList<byte[]>();
			for (int first = 0, last; first + 1 < at.size(); first = last) {
				last = first + 1;
				while (last + 1 < at.size() && last - first < 127 && at.get(last + 1) - at.get(first) < 0xffff) {
					last++;
				}
				int len = at.get(last) - at.get(first);
				byte[] frame = new byte[len + 3];
				frame[0] = (byte) ((len + 1) >> 8);
				frame[1] = (byte) (len + 1);
				frame[2] = (byte) (last - first);
				System.arraycopy(data, at.get(first), frame, 3, len);
				frames.add(frame);
			}
			return frames;
		}
	}

	/**
	 * A role (a player's character) and its state.
	 */
	public static class Role {
		public final int uid, job, avatar;
		public final String name;
		public int lv = 1, mapId = START_MAP, x = START_X, y = START_Y;
		// the properties (op 11)
		public int hp = 100, hpMax = 100, mp = 50, mpMax = 50, expPercent;
		public int atk = 10, atkMax = 15, matk = 10, matkMax = 15, def = 5, mdef = 5, hit = 90, mis = 5, cri = 5,
				criMul = 150;
		public int str = 5, vit = 5, agi = 5, intel = 5, luk = 5, propertyPoint, skillPoint, zhanDouLi, vipLv, tired,
				tiredMax = 100;
		// the money (op 12): diamonds, gold, ...
		public int money, gold, lecurrency, homemoney;
		/** The items worn, by body slot (op 13). */
		public final Map<Integer, Item> equipment = new TreeMap<Integer, Item>();

		public Role(int uid, String name, int job, int avatar) {
			this.uid = uid;
			this.name = name;
			this.job = job;
			this.avatar = avatar;
		}

		/** The record updateUserProperties11. */
		public void properties(Out out) {
			out.op(11).b(lv).i(hp).i(hpMax).i(mp).i(mpMax).i(expPercent).s(atk).s(atkMax).s(matk).s(matkMax).s(def)
					.s(mdef).s(hit).s(mis).s(cri).s(criMul).s(str).s(vit).s(agi).s(intel).s(luk).s(propertyPoint)
					.i(skillPoint).i(zhanDouLi).b(vipLv).s(tired).s(tiredMax);
		}

		/** The record updateUserMoney12. */
		public void money(Out out) {
			out.op(12).i(money).i(gold).i(lecurrency).i(homemoney);
		}

		/** The record equipList13. */
		public void equipment(Out out) {
			out.op(13).b(equipment.size());
			for (Map.Entry<Integer, Item> worn : equipment.entrySet()) {
				out.b(worn.getKey());
				worn.getValue().write(out);
			}
		}
	}

	/**
	 * An item as the <bag> record carries it (GameManager.readBag).
	 */
	public static class Item {
		public int id = -1, itemId, lv, itemImageId, equipImg, gradeIType, gradeIIType, moneyType, itemPrice,
				limitUserLv, limitJob, wear, wearMax, deal, intensifyNum, equipPosition, quality, amount, hole,
				holeUsed;
		public String itemName = "", itemDescription = "", attribute = "";

		public void write(Out out) {
			out.i(id).i(itemId).utf(itemName).b(lv).utf(itemDescription).s(itemImageId).b(equipImg).b(gradeIType)
					.b(gradeIIType).b(moneyType).i(itemPrice).b(limitUserLv).b(limitJob).utf(attribute).s(wear)
					.s(wearMax).b(deal).b(intensifyNum).b(equipPosition).b(quality).i(amount).b(hole).b(holeUsed);
		}
	}
}
