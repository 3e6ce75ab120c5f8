/*
 * Part of the stand-in for the game's server (GameServer): social (area E, notes/PROTOCOL.md).
 * The players it knows are the roles in the world (GameServer's sessions) and the world's player
 * who walks about map 1 (WorldArea's 路人甲, uid 3001), who chats back, accepts an invitation or a
 * trade unless busy with another, asks the player to team up or trade when a line says so, and
 * applies to a family the player founds. It keeps each player's friends, hidden chat channels, the
 * teams, the families with their applications, and the trades, and answers chat, friends, team,
 * trade, family and ranking requests from them.
 */
package game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches social requests by op for a session that has a role, reading fields from In and
 * writing replies to Out, and returns false for other ops or for a session with no role. All state
 * lives in memory: friend lists and hidden-channel bitmasks per uid, teams whose first member
 * leads, families mapping uid to job, and two linked Trade records per trade, one keyed by each
 * side's uid. Records for other players go through their session and are dropped when they are not
 * online. left ends the leaving role's team membership and trade, and a trade confirm is ignored
 * until both sides have locked an offer.
 */
public class SocialArea implements Area {

	/** The world's player who walks about map 1. */
	static final int BOT = WorldArea.BOT;
	static final int TEAM_MAX = 4, FRIENDS_MAX = 20;
	/** What founding a family costs, in diamonds (the create screen says so). */
	static final int FAMILY_PRICE = 200;
	/** Family jobs (Consts.STRING_FAMILYJOB): leader, officer, member. */
	static final int LEADER = 1, OFFICER = 2, MEMBER = 3;
	/** The rankings (op 150): families, then players by level, fighting power, gold, diamonds, attack, defence. */
	static final String[] RANKS = { "公会", "等级", "战力", "金币", "钻石", "攻击", "防御" };

	static class Team {
		int id;
		String name;
		boolean locked;
		/** The leader first. */
		final List<Integer> members = new ArrayList<Integer>();
	}

	static class Family {
		int id, lv = 1;
		String name, notice = "";
		/** uid -> family job */
		final Map<Integer, Integer> members = new HashMap<Integer, Integer>();
		final List<Integer> applicants = new ArrayList<Integer>();
	}

	/** One side of a trade: the other side, the offer once locked, confirmed. */
	static class Trade {
		int with, money = -1;
		final List<int[]> items = new ArrayList<int[]>();
		boolean confirmed;
	}

	private final GameServer.Role bot = new GameServer.Role(BOT, "路人甲", 0, 0);
	/** What the walker carries (the items it got in trades). */
	private final List<GameServer.Item> botBag = new ArrayList<GameServer.Item>();
	private final Map<Integer, List<Integer>> friends = new HashMap<Integer, List<Integer>>();
	private final Map<Integer, Integer> hidden = new HashMap<Integer, Integer>();
	private final List<Team> teams = new ArrayList<Team>();
	private final List<Family> families = new ArrayList<Family>();
	private final Map<Integer, Trade> trades = new HashMap<Integer, Trade>();
	private GameServer server;
	private int lastId;

	public boolean handle(GameServer.Session s, int op, GameServer.In in, GameServer.Out out) {
		GameServer.Role me = s.role;
		if (me == null) {
			return false;
		}
		server = s.server();
		switch (op) {
		case 10:
			profile(in.i(), out);
			return true;
		case 33:
			askTrade(s, in.i(), out);
			return true;
		case 34: {
			int asker = in.i();
			answerTrade(me, asker, in.b() == 1);
			return true;
		}
		case 36:
			trade(s, in, out);
			return true;
		case 86:
			addFriend(me, in.i(), out);
			return true;
		case 87:
			friendList(me, out);
			return true;
		case 88: {
			int uid = in.i();
			boolean had = friends(me.uid).remove((Integer) uid);
			out.op(88).b(had ? 0 : 1).i(uid);
			return true;
		}
		case 89:
			invite(me, in.i(), out);
			return true;
		case 90: {
			int inviter = in.i();
			if (in.b() == 1) {
				join(me.uid, inviter);
			}
			return true;
		}
		case 91:
			out.op(91).b(team(me.uid) == null ? 1 : 0);
			leaveTeam(me.uid, false);
			return true;
		case 94:
			kick(me, in.i(), out);
			return true;
		case 96:
			sceneUsers(me, out);
			return true;
		case 166:
			teamList(out);
			return true;
		case 167:
			createTeam(me, in.utf(), out);
			return true;
		case 130:
			chat(s, in);
			return true;
		case 131:
			hidden.put(me.uid, in.b());
			return true;
		case 150:
			out.op(150).b(RANKS.length);
			for (int k = 0; k < RANKS.length; k++) {
				out.b(k).utf(RANKS[k] + "排行");
			}
			return true;
		case 151:
			ranking(me, in.b(), out);
			return true;
		case 106: {
			int inviter = in.i();
			familyAnswer(me, inviter, in.b() == 1, out);
			return true;
		}
		case 107:
			leaveFamily(me, out);
			return true;
		case 108:
			familyList(me, out);
			return true;
		case 110: {
			Family f = family(me.uid);
			String notice = in.utf();
			int state = f == null ? 1 : f.members.get(me.uid) != LEADER ? 2 : 0;
			if (state == 0) {
				f.notice = notice;
			}
			out.op(110).b(state);
			return true;
		}
		case 111:
			familyInfo(in.i(), out);
			return true;
		case 112: {
			int what = in.b();
			memberJob(me, what, in.i(), out);
			return true;
		}
		case 114: {
			Family f = family(me.uid);
			int state = f == null ? 1 : f.members.get(me.uid) != LEADER ? 2 : 0;
			if (state == 0) {
				families.remove(f);
			}
			out.op(114).b(state);
			return true;
		}
		case 116:
			createFamily(s, in.utf(), out);
			return true;
		case 192: {
			int sub = in.b();
			Family f = family(me.uid);
			out.op(192).b(sub).b(1).utf(f == null ? "您还没有公会" : "公会等级不足,需要" + (f.lv + 1) + "级");
			return true;
		}
		case 210:
			applications(me, in, out);
			return true;
		}
		return false;
	}

	public void left(GameServer.Session s) {
		leaveTeam(s.role.uid, false);
		Trade t = trades.remove(s.role.uid);
		if (t != null) {
			endTrade(t.with);
		}
	}

	// ---- who is who ----

	private GameServer.Role known(int uid) {
		return uid == BOT ? bot : server.role(uid);
	}

	private GameServer.Session session(int uid) {
		for (GameServer.Session s : server.sessions()) {
			if (s.role != null && s.role.uid == uid) {
				return s;
			}
		}
		return null;
	}

	/** In the world now (the walker always is). */
	private boolean online(int uid) {
		return uid == BOT || session(uid) != null;
	}

	/** The players it knows: those in the world and the walker. */
	private List<GameServer.Role> players() {
		List<GameServer.Role> all = new ArrayList<GameServer.Role>();
		for (GameServer.Session s : server.sessions()) {
			if (s.role != null) {
				all.add(s.role);
			}
		}
		all.add(bot);
		return all;
	}

	private void send(int uid, GameServer.Out records) {
		GameServer.Session s = session(uid);
		if (s != null) {
			s.send(records);
		}
	}

	private static GameServer.Out user(GameServer.Out out, GameServer.Role r) {
		return out.i(r.uid).utf(r.name).b(r.job).b(r.lv);
	}

	private void profile(int uid, GameServer.Out out) {
		GameServer.Role r = known(uid);
		out.op(10);
		if (r == null || !online(uid)) {
			out.b(1);
			return;
		}
		user(out.b(0), r).i(r.hpMax).s(r.mpMax).s(r.atkMax).s(r.matkMax).s(r.def).s(r.mdef).s(r.hit).s(r.mis)
				.s(r.cri).s(r.criMul).i(r.zhanDouLi).b(r.equipment.size());
		for (Map.Entry<Integer, GameServer.Item> worn : r.equipment.entrySet()) {
			out.b(worn.getKey());
			worn.getValue().write(out);
		}
	}

	// ---- chat ----

	/**
	 * A line: `b type; UTF text`, then from ChatForm `i bagId` and for a private line `i uid` (the
	 * social screen's private line has no bagId).
	 */
	private void chat(GameServer.Session s, GameServer.In in) {
		GameServer.Role me = s.role;
		int type = in.b();
		String text = in.utf().trim();
		int bagId = -1, to = 0;
		if (type == 0) {
			if (in.remaining() >= 8) {
				bagId = in.i();
			}
			to = in.i();
		} else if (in.remaining() >= 4) {
			bagId = in.i();
		}
		if (text.length() == 0 && bagId < 0) {
			return;
		}
		GameServer.Out line = new GameServer.Out();
		line.op(130).b(type).i(me.uid).utf(me.name).utf(text).i(bagId);
		List<Integer> hear = new ArrayList<Integer>();
		if (type == 0) {
			hear.add(me.uid);
			hear.add(to);
		} else {
			for (GameServer.Role r : players()) {
				if (type == 1 && r.mapId == me.mapId || type == 2 && team(r.uid) == team(me.uid) && team(me.uid) != null
						|| type == 3 && family(r.uid) == family(me.uid) && family(me.uid) != null || type >= 4) {
					hear.add(r.uid);
				}
			}
		}
		for (int uid : hear) {
			Integer mask = hidden.get(uid);
			if (uid == me.uid || type == 0 || mask == null || (mask >> (type - 1) & 1) == 0) {
				send(uid, line);
			}
		}
		if (hear.contains(BOT)) {
			botHears(s, type, text);
		}
	}

	/** The walker answers a line it hears; a line about teaming up or trading makes it ask for one. */
	private void botHears(GameServer.Session s, int type, String text) {
		GameServer.Role me = s.role;
		GameServer.Out out = new GameServer.Out();
		if (text.indexOf("组队") >= 0 && team(me.uid) == null) {
			out.op(90).i(BOT).utf(bot.name);
		} else if (text.indexOf("交易") >= 0 && trades.get(me.uid) == null) {
			out.op(33).b(0).i(BOT).utf(bot.name);
		} else {
			out.op(130).b(type).i(BOT).utf(bot.name).utf(me.name + ",你说的是\"" + text + "\"吗?").i(-1);
		}
		s.send(out);
	}

	// ---- friends ----

	private List<Integer> friends(int uid) {
		List<Integer> own = friends.get(uid);
		if (own == null) {
			own = new ArrayList<Integer>();
			friends.put(uid, own);
		}
		return own;
	}

	private void addFriend(GameServer.Role me, int uid, GameServer.Out out) {
		GameServer.Role r = known(uid);
		List<Integer> own = friends(me.uid);
		out.op(86);
		if (r == null) {
			out.b(4);
		} else if (uid == me.uid) {
			out.b(3);
		} else if (own.contains(uid)) {
			out.b(1);
		} else if (own.size() >= FRIENDS_MAX) {
			out.b(2);
		} else {
			own.add(uid);
			user(out.b(0), r).b(online(uid) ? 1 : 0);
		}
	}

	private void friendList(GameServer.Role me, GameServer.Out out) {
		List<Integer> own = friends(me.uid);
		out.op(87).b(own.size());
		for (int uid : own) {
			user(out, known(uid)).b(online(uid) ? 1 : 0);
		}
	}

	/** The players on the player's map (op 96, read inline by NetParse). */
	private void sceneUsers(GameServer.Role me, GameServer.Out out) {
		List<GameServer.Role> here = new ArrayList<GameServer.Role>();
		for (GameServer.Role r : players()) {
			if (r != me && r.mapId == me.mapId) {
				here.add(r);
			}
		}
		out.op(96).b(here.size());
		for (GameServer.Role r : here) {
			user(out, r);
		}
	}

	// ---- team ----

	private Team team(int uid) {
		for (Team t : teams) {
			if (t.members.contains(uid)) {
				return t;
			}
		}
		return null;
	}

	private Team newTeam(int leader, String name) {
		Team t = new Team();
		t.id = ++lastId;
		t.name = name;
		t.members.add(leader);
		teams.add(t);
		return t;
	}

	/** Each member gets the team as seen by them (op 92). */
	private void sendTeam(Team t) {
		for (int uid : t.members) {
			GameServer.Out out = new GameServer.Out();
			out.op(92).utf(t.name).i(t.members.get(0)).b(t.members.size() - 1);
			GameServer.Role self = known(uid);
			for (int other : t.members) {
				GameServer.Role r = known(other);
				if (other != uid) {
					user(out, r).b(r.mapId == self.mapId ? 1 : 0);
				}
			}
			send(uid, out);
		}
	}

	private void sendAll(Team t, GameServer.Out records) {
		for (int uid : t.members) {
			send(uid, records);
		}
	}

	/** An invitation, or a request to join when the other leads a team. */
	private void invite(GameServer.Role me, int uid, GameServer.Out out) {
		Team mine = team(me.uid), theirs = team(uid);
		out.op(89);
		if (theirs != null && theirs.members.get(0) == uid && mine == null) {
			out.b(theirs.members.size() >= TEAM_MAX || theirs.locked ? 3 : 0);
			join(me.uid, uid);
		} else if (theirs != null) {
			out.b(1);
		} else if (!online(uid) || known(uid) == null) {
			out.b(2);
		} else if (mine != null && mine.members.size() >= TEAM_MAX) {
			out.b(3);
		} else {
			out.b(0);
			if (mine == null) {
				mine = newTeam(me.uid, me.name + "的队伍");
			}
			if (uid == BOT) {
				// the walker takes an invitation when it is in no team
				join(BOT, me.uid);
			} else {
				GameServer.Out ask = new GameServer.Out();
				ask.op(90).i(me.uid).utf(me.name);
				send(uid, ask);
			}
		}
	}

	/** uid joins the team of member, which the walker founds when it invited and has none. */
	private void join(int uid, int member) {
		Team t = team(member);
		if (t == null && member == BOT) {
			t = newTeam(BOT, bot.name + "的队伍");
		}
		if (t == null || team(uid) != null || t.members.size() >= TEAM_MAX || t.locked) {
			return;
		}
		t.members.add(uid);
		sendTeam(t);
	}

	/** uid leaves its team (kicked: told by op 99); a team of the walker alone breaks up. */
	private void leaveTeam(int uid, boolean kicked) {
		Team t = team(uid);
		if (t == null) {
			return;
		}
		boolean leader = t.members.get(0) == uid;
		t.members.remove((Integer) uid);
		if (kicked) {
			GameServer.Out out = new GameServer.Out();
			out.op(99).b(1);
			send(uid, out);
		}
		if (t.members.isEmpty() || t.members.size() == 1 && t.members.get(0) == BOT) {
			teams.remove(t);
			GameServer.Out out = new GameServer.Out();
			out.op(99).b(0);
			sendAll(t, out);
			return;
		}
		GameServer.Out out = new GameServer.Out();
		out.op(93).i(uid);
		if (leader) {
			out.op(98).i(t.members.get(0));
		}
		sendAll(t, out);
	}

	private void kick(GameServer.Role me, int uid, GameServer.Out out) {
		Team t = team(me.uid);
		boolean may = t != null && t.members.get(0) == me.uid && t.members.contains(uid) && uid != me.uid;
		out.op(94).b(may ? 0 : 1).i(uid);
		if (may) {
			t.members.remove((Integer) uid);
			GameServer.Out gone = new GameServer.Out();
			gone.op(99).b(1);
			send(uid, gone);
		}
	}

	private void createTeam(GameServer.Role me, String name, GameServer.Out out) {
		name = name.trim();
		out.op(167);
		if (team(me.uid) != null) {
			out.b(1);
		} else if (name.length() == 0 || name.length() > 10) {
			out.b(2);
		} else {
			out.b(0);
			Team t = newTeam(me.uid, name);
			out.op(92).utf(t.name).i(me.uid).b(0);
		}
	}

	private void teamList(GameServer.Out out) {
		out.op(166).b(teams.size());
		for (Team t : teams) {
			GameServer.Role leader = known(t.members.get(0));
			out.i(t.id).utf(t.name).i(leader.uid).b(leader.lv).utf(leader.name).b(t.members.size());
		}
	}

	// ---- trade ----

	private void askTrade(GameServer.Session s, int uid, GameServer.Out out) {
		GameServer.Role me = s.role, r = known(uid);
		if (r == null || uid == me.uid || !online(uid) || trades.containsKey(uid) || trades.containsKey(me.uid)) {
			out.op(33).b(2).i(uid).utf(r == null ? "" : r.name);
		} else if (uid == BOT) {
			// the walker trades with whoever asks when it is not trading already
			answerTrade(bot, me.uid, true);
		} else {
			out.op(33).b(1).i(uid).utf(r.name);
			GameServer.Out ask = new GameServer.Out();
			ask.op(33).b(0).i(me.uid).utf(me.name);
			send(uid, ask);
		}
	}

	/** me answers the ask of asker; accepted, both open the trade screen. */
	private void answerTrade(GameServer.Role me, int asker, boolean yes) {
		GameServer.Role r = known(asker);
		if (r == null) {
			return;
		}
		yes &= !trades.containsKey(me.uid) && !trades.containsKey(asker) && online(asker);
		if (yes) {
			Trade a = new Trade(), b = new Trade();
			a.with = me.uid;
			b.with = asker;
			trades.put(asker, a);
			trades.put(me.uid, b);
			GameServer.Out out = new GameServer.Out();
			out.op(34).i(r.uid).utf(r.name).b(1);
			send(me.uid, out);
		}
		GameServer.Out out = new GameServer.Out();
		out.op(34).i(me.uid).utf(me.name).b(yes ? 1 : 0);
		send(asker, out);
	}

	/** `i uid; b step`: 1 lock the offer (`i money; b n; n × { i slot; b amount }`), 2 confirm, 3 cancel. */
	private void trade(GameServer.Session s, GameServer.In in, GameServer.Out out) {
		GameServer.Role me = s.role;
		in.i();
		int step = in.b();
		Trade t = trades.get(me.uid);
		if (t == null) {
			out.op(36).b(3).b(0);
			return;
		}
		if (step == 1) {
			t.money = Math.max(0, Math.min(in.i(), me.gold));
			for (int n = in.b(); n > 0; n--) {
				int slot = in.i(), amount = in.b();
				GameServer.Item item = bagItem(me, slot);
				if (item != null) {
					t.items.add(new int[] { slot, Math.min(amount, item.amount) });
				}
			}
			offer(me, t, out, 0);
			if (t.with == BOT) {
				// the walker pays what the offered items are worth, in gold
				Trade b = trades.get(BOT);
				b.money = 0;
				for (int[] it : t.items) {
					b.money += bagItem(me, it[0]).itemPrice * it[1];
				}
				offer(bot, b, out, 1);
			} else {
				GameServer.Out other = new GameServer.Out();
				offer(me, t, other, 1);
				send(t.with, other);
			}
		} else if (step == 2) {
			Trade b = trades.get(t.with);
			if (t.money < 0 || b.money < 0) {
				return;
			}
			t.confirmed = true;
			out.op(36).b(2).b(0);
			if (t.with == BOT) {
				b.confirmed = true;
				out.op(36).b(2).b(1);
			} else {
				GameServer.Out other = new GameServer.Out();
				other.op(36).b(2).b(1);
				send(t.with, other);
			}
			if (b.confirmed) {
				exchange(me, t, known(t.with), b, out);
			}
		} else {
			trades.remove(me.uid);
			out.op(36).b(3).b(0);
			endTrade(t.with);
		}
	}

	/** The locked offer of who, as side (0 the receiver's, 1 the other's); the walker offers gold only. */
	private void offer(GameServer.Role who, Trade t, GameServer.Out out, int side) {
		out.op(36).b(1).b(side).i(t.money).b(t.items.size());
		for (int[] it : t.items) {
			GameServer.Item item = bagItem(who, it[0]);
			int amount = item.amount;
			item.amount = it[1];
			item.write(out);
			item.amount = amount;
		}
	}

	/** Both confirmed: the items and gold change hands; each side gets its bag's changes, its gold and the end. */
	private void exchange(GameServer.Role me, Trade mine, GameServer.Role other, Trade theirs, GameServer.Out out) {
		trades.remove(me.uid);
		trades.remove(other.uid);
		GameServer.Out otherOut = new GameServer.Out();
		give(me, mine, other, out, otherOut);
		give(other, theirs, me, otherOut, out);
		me.gold += theirs.money - mine.money;
		other.gold += mine.money - theirs.money;
		me.money(out);
		out.op(37).b(0);
		if (other != bot) {
			other.money(otherOut);
			otherOut.op(37).b(0);
			send(other.uid, otherOut);
		}
	}

	private void give(GameServer.Role from, Trade t, GameServer.Role to, GameServer.Out fromOut, GameServer.Out toOut) {
		for (int[] it : t.items) {
			if (bagItem(from, it[0]) == null) {
				// used or sold since it was offered
				continue;
			}
			GameServer.Item moved = takeItem(from, it[0], it[1], fromOut);
			if (to == bot) {
				botBag.add(moved);
			} else {
				putItem(to, moved, toOut);
			}
		}
	}

	// ---- the bag (CharacterArea's) ----

	private CharacterArea.Character character(GameServer.Role r) {
		GameServer.Session s = session(r.uid);
		return s == null ? null : server.area(CharacterArea.class).character(s);
	}

	private GameServer.Item bagItem(GameServer.Role r, int slot) {
		CharacterArea.Character c = character(r);
		return c == null ? null : c.find(slot);
	}

	/** amount of the bag's slot, taken out (the record 32). */
	private GameServer.Item takeItem(GameServer.Role r, int slot, int amount, GameServer.Out out) {
		CharacterArea.Character c = character(r);
		GameServer.Item it = c.find(slot);
		GameServer.Item taken = server.area(CharacterArea.class).copy(it, amount);
		c.take(it, amount, out);
		return taken;
	}

	/** The item into the bag (the record 19). */
	private void putItem(GameServer.Role r, GameServer.Item item, GameServer.Out out) {
		character(r).add(item, item.amount, out);
	}

	/** The trade of uid ends, as the other side ended it. */
	private void endTrade(int uid) {
		trades.remove(uid);
		GameServer.Out out = new GameServer.Out();
		out.op(36).b(3).b(1);
		send(uid, out);
	}

	// ---- rankings ----

	private void ranking(GameServer.Role me, int type, GameServer.Out out) {
		out.op(151).b(type);
		if (type == 0) {
			List<Family> sorted = new ArrayList<Family>(families);
			sorted.sort((a, b) -> b.lv != a.lv ? b.lv - a.lv : b.members.size() - a.members.size());
			out.b(sorted.indexOf(family(me.uid)) + 1).b(sorted.size());
			for (Family f : sorted) {
				out.i(f.id).utf(f.name).b(f.lv).utf(known(leader(f)).name).i(0).b(f.members.size());
			}
			return;
		}
		List<GameServer.Role> sorted = players();
		sorted.sort((a, b) -> Integer.compare(value(b, type), value(a, type)));
		out.b(sorted.indexOf(me) + 1).b(sorted.size());
		for (GameServer.Role r : sorted) {
			out.i(r.uid).utf(r.name).b(r.job).utf("" + value(r, type));
		}
	}

	private static int value(GameServer.Role r, int type) {
		switch (type) {
		case 1:
			return r.lv;
		case 2:
			return r.zhanDouLi;
		case 3:
			return r.gold;
		case 4:
			return r.money;
		case 5:
			return r.atkMax;
		default:
			return r.def;
		}
	}

	// ---- family ----

	private Family family(int uid) {
		for (Family f : families) {
			if (f.members.containsKey(uid)) {
				return f;
			}
		}
		return null;
	}

	private static int leader(Family f) {
		for (Map.Entry<Integer, Integer> m : f.members.entrySet()) {
			if (m.getValue() == LEADER) {
				return m.getKey();
			}
		}
		return 0;
	}

	/** The family as NetParse's 108 reads it. */
	private void familyList(GameServer.Role me, GameServer.Out out) {
		Family f = family(me.uid);
		out.op(108);
		if (f == null) {
			out.b(0);
			return;
		}
		out.b(1).i(f.id).b(f.members.get(me.uid)).b(0).b(f.members.size());
		for (Map.Entry<Integer, Integer> m : f.members.entrySet()) {
			GameServer.Role r = known(m.getKey());
			out.i(r.uid).utf(r.name).b(r.job).b(m.getValue()).b(r.lv).b(online(r.uid) ? 1 : 0).i(0);
		}
		out.utf(f.notice).utf(f.name).utf(known(leader(f)).name).b(f.lv).i(0).i(0).i(0);
	}

	private void createFamily(GameServer.Session s, String name, GameServer.Out out) {
		GameServer.Role me = s.role;
		name = name.trim();
		out.op(116);
		if (family(me.uid) != null) {
			out.b(5);
			return;
		}
		for (Family f : families) {
			if (f.name.equals(name)) {
				out.b(2);
				return;
			}
		}
		if (name.length() < 1 || name.length() > 6) {
			out.b(1);
			return;
		}
		if (me.money < FAMILY_PRICE) {
			out.b(7);
			return;
		}
		me.money -= FAMILY_PRICE;
		Family f = new Family();
		f.id = ++lastId;
		f.name = name;
		f.members.put(me.uid, LEADER);
		families.add(f);
		out.b(0);
		me.money(out);
		if (family(BOT) == null) {
			// the walker applies to a new family
			f.applicants.add(BOT);
			out.op(210).b(3).utf(bot.name);
		}
	}

	private void leaveFamily(GameServer.Role me, GameServer.Out out) {
		Family f = family(me.uid);
		int state = f == null ? 1 : f.members.get(me.uid) == LEADER ? 2 : 0;
		if (state == 0) {
			f.members.remove(me.uid);
		}
		out.op(107).b(state);
	}

	private void familyInfo(int id, GameServer.Out out) {
		out.op(111);
		for (Family f : families) {
			if (f.id == id) {
				out.b(0).utf(f.name).utf(known(leader(f)).name).b(f.lv).i(0).b(f.members.size()).i(0);
				return;
			}
		}
		out.b(1);
	}

	/** 0 promote to officer, 1 demote to member, 2 expel. */
	private void memberJob(GameServer.Role me, int what, int uid, GameServer.Out out) {
		Family f = family(me.uid);
		out.op(112);
		if (f == null || family(uid) != f) {
			out.b(7);
		} else if (f.members.get(me.uid) != LEADER) {
			out.b(4);
		} else if (uid == me.uid) {
			out.b(5);
		} else if (what == 2) {
			f.members.remove(uid);
			out.b(2);
		} else {
			f.members.put(uid, what == 0 ? OFFICER : MEMBER);
			out.b(what);
		}
	}

	/** An invitation's answer (op 106): joins the inviter's family, told by op 105. */
	private void familyAnswer(GameServer.Role me, int inviter, boolean yes, GameServer.Out out) {
		Family f = family(inviter);
		out.op(105).b(f == null ? 7 : !yes ? 1 : family(me.uid) != null ? 3 : 0);
		if (f != null && yes && family(me.uid) == null) {
			f.members.put(me.uid, MEMBER);
		}
	}

	/** `b sub`: 0 the applicants, 1 `i familyId` apply, 2 `i uid; b accept` answer one. */
	private void applications(GameServer.Role me, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		Family f = family(me.uid);
		out.op(210).b(sub);
		if (sub == 0) {
			List<Integer> list = f == null || f.members.get(me.uid) == MEMBER ? new ArrayList<Integer>() : f.applicants;
			out.b(list.size());
			for (int uid : list) {
				user(out, known(uid));
			}
		} else if (sub == 1) {
			int id = in.i();
			Family to = null;
			for (Family g : families) {
				if (g.id == id) {
					to = g;
				}
			}
			out.b(f != null ? 1 : to == null ? 2 : 0);
			if (f == null && to != null && !to.applicants.contains(me.uid)) {
				to.applicants.add(me.uid);
				GameServer.Out told = new GameServer.Out();
				told.op(210).b(3).utf(me.name);
				send(leader(to), told);
			}
		} else {
			int uid = in.i();
			boolean yes = in.b() == 1;
			if (f == null || !f.applicants.remove((Integer) uid)) {
				out.b(2);
			} else if (yes && family(uid) != null) {
				out.b(2);
			} else {
				if (yes) {
					f.members.put(uid, MEMBER);
				}
				out.b(yes ? 0 : 1);
			}
		}
	}
}
