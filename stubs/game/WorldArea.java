/*
 * Part of the stand-in for the game's server (GameServer): the world (area C, notes/PROTOCOL.md).
 * It keeps the actors of the maps 1 and 2 (a village NPC, the keepers of the shops, warehouse,
 * auction, smithy, socketing and refining, monsters that wander and, in map 2, a skeleton king that strikes back, a
 * player who walks about (and stands at his spot while a player is by him) and asks for or answers a PK, the dungeon's portal), each player's quest, auto-fight, PK and dungeon, and answers the world's
 * requests from them: positions, attacks that take a monster's hit points down until it dies and
 * gives experience, skills that cost MP, deaths and revivals, map exits, NPC talk and the quest
 * it gives, auto-walk, auto-fight, PK and one dungeon to enter and leave.
 */
package game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WorldArea implements Area {

	/** Actor kinds as pushActor60 sends them. */
	static final int HERO = 1, MONSTER = 2, NPC = 3;
	/** The village head (who gives the quest), the portal into the dungeon and the one out. */
	static final int CHIEF = 1001, PORTAL = 1002, PORTAL_OUT = 1003;
	/** The quest: kill a skeleton (monster anim SKELETON) and come back to the chief. */
	static final int QUEST = 1, QUEST_EXP = 50, QUEST_GOLD = 100;
	/** The animations (Consts.animFiles): heroes by job, a skeleton, an NPC, the portal. */
	static final int SKELETON = 30, KING = 31, NPC_ANIM = 40, PORTAL_ANIM = 67;
	/** The dungeon: copy map id, the map it is played on, where one enters it. */
	static final int DUNGEON = 1, DUNGEON_MAP = 2, DUNGEON_X = 64, DUNGEON_Y = 112;
	/** Auto-fight spots (op 153: the guaji list's row + 46) and their kind of copy map. */
	static final int GUAJI_FIRST = 46, COPY_DUNGEON = 1, COPY_GUAJI = 2, COPY_PK = 3;
	/** Reach of an attack and of talk, map pixels (a little more than the client's, for lag). */
	static final int REACH = 128;
	static final int SKILL_MP = 20;
	static final int BOT = 3001;

	/** An actor the server moves: a monster, an NPC, a player walking about. */
	static class Actor {
		int uid, kind, anim, map, x, y, homeX, homeY, hp, hpMax, lv, atk, exp;
		String name;
		/** The player whose dungeon it is in (0 the open world). */
		int owner;
		int deadTicks;
		// ticks it stands still after being struck
		int calm;
		/** Strikes players near it. */
		boolean fierce;

		Actor(int uid, int kind, String name, int anim, int map, int x, int y, int hp, int atk, int exp) {
			this.uid = uid;
			this.kind = kind;
			this.name = name;
			this.anim = anim;
			this.map = map;
			this.x = homeX = x;
			this.y = homeY = y;
			this.hp = hpMax = hp;
			this.atk = atk;
			this.exp = exp;
			lv = 1;
		}

		void write(GameServer.Out out) {
			out.i(uid).b(kind).utf(name).b(lv).s(anim).s(x).s(y).i(hp).i(hpMax);
		}
	}

	/** What the world keeps of a player. */
	static class Hero {
		int quest; // 0 not taken, 1 taken, 2 target met, 3 handed in
		// auto-fight: on or off, and its time left (half seconds; ten minutes to begin with)
		int guaJi, guaJiTicks = 1200;
		int dungeon = -1, copyType, dungeonKills;
		int pkWith, pkMoney; // the PK's other side and stake
		boolean askedByBot;
		// where the player stood at the last tick
		int lastX, lastY;
		int guide;
	}

	/** The NPCs who keep a screen of area D (op 140 state 3): uid, Menu state, anim, x, y on map 1. */
	static final int[][] KEEPERS = { { 1004, 8, 62, 64, 224 }, { 1005, 11, 64, 128, 288 }, { 1006, 47, 57, 160, 416 },
			{ 1007, 75, 53, 224, 352 }, { 1008, 34, 61, 272, 192 }, { 1009, 33, 61, 32, 160 },
			{ 1010, 42, 57, 256, 272 } };
	static final String[] KEEPER_NAMES = { "道具商人", "武器商人", "总管", "拍卖师", "铁匠", "打孔师", "精炼师" };

	/** Where each map's exit stands, and where it leads: from map, x, y, to map, x, y. */
	static final int[][] EXITS = { { 1, 592, 176, 2, 48, 176 }, { 2, 16, 176, 1, 560, 176 } };

	private final List<Actor> actors = new ArrayList<Actor>();
	private final Map<Integer, Hero> heroes = new HashMap<Integer, Hero>();
	private final Random random = new Random(7);
	private GameServer server;
	private int lastUid = 5000;

	public WorldArea() {
		// map 1 (40 x 30 tiles of 16 px) has a wall at column 20 down to row 21; its exit is at (592, 176)
		actors.add(new Actor(CHIEF, NPC, "村长", NPC_ANIM, 1, 192, 272, 100, 0, 0));
		actors.add(new Actor(PORTAL, NPC, "副本入口", PORTAL_ANIM, 1, 288, 416, 100, 0, 0));
		for (int k = 0; k < KEEPERS.length; k++) {
			int[] p = KEEPERS[k];
			actors.add(new Actor(p[0], NPC, KEEPER_NAMES[k], p[2], 1, p[3], p[4], 100, 0, 0));
		}
		actors.add(new Actor(2001, MONSTER, "骷髅兵", SKELETON, 1, 448, 192, 60, 4, 30));
		actors.add(new Actor(2002, MONSTER, "骷髅兵", SKELETON, 1, 544, 288, 60, 4, 30));
		Actor king = new Actor(2101, MONSTER, "骷髅王", KING, 2, 320, 176, 400, 40, 200);
		king.fierce = true;
		actors.add(king);
		actors.add(new Actor(BOT, HERO, "路人甲", 0, 1, 400, 304, 100, 6, 0));
	}

	public boolean handle(GameServer.Session s, int op, GameServer.In in, GameServer.Out out) {
		GameServer.Role role = s.role;
		if (op == 6 && role != null) {
			server = s.server();
			start();
			enter(s, out);
			return false;
		}
		if (role == null) {
			return false;
		}
		Hero hero = hero(role);
		switch (op) {
		case 70: {
			// GameServer keeps the position; the others see the player walk
			int x = role.x, y = role.y;
			GameServer.Out moved = new GameServer.Out();
			moved.op(72).b(1).i(role.uid).s(x).s(y);
			others(s, moved);
			return false;
		}
		case 71:
			hero.guaJi = in.b();
			broadcast(role.mapId, state(role.uid, hero.guaJi));
			return true;
		case 73:
			attack(s, hero, in.i(), in.s(), out);
			return true;
		case 76:
			exit(s, hero, in.s(), out);
			return true;
		case 80: {
			int slot = in.b(), type = in.b(), id = in.i(), target = in.i();
			use(s, hero, slot, type, id, target, out);
			return true;
		}
		case 81:
			return true;
		case 82: {
			int type = in.b(), value = in.s();
			out.op(82).b(type).s(type == 1 ? value + 1 : value);
			if (type == 1) {
				hero.guide = value + 1;
				out.utf(hero.quest == 1 ? "消灭一只骷髅兵" : "去找村长");
			}
			return true;
		}
		case 84:
			reborn(s, hero, in.b(), out);
			return true;
		case 140:
			talk(s, hero, in.i(), in.b(), out);
			return true;
		case 141:
			quests(hero, in.b(), out);
			return true;
		case 153:
			enterCopy(s, hero, in.i(), out);
			return true;
		case 171: {
			int target = in.i(), money = in.i();
			askPk(s, hero, target, money, out);
			return true;
		}
		case 172: {
			int asker = in.i(), agree = in.b();
			if (asker == BOT && hero.pkMoney > 0) {
				if (agree != 0) {
					beginPk(s, hero, out);
				} else {
					hero.pkMoney = 0;
				}
			}
			return true;
		}
		case 186:
			findWay(role, hero, in.s(), in.i(), out);
			return true;
		case 190:
			if (in.remaining() == 1) {
				int row = in.b();
				out.op(190).b(0).b(0).b(0).i(hero.guaJiTicks / 120);
				enterCopy(s, hero, GUAJI_FIRST + row, out);
				return true;
			}
			return false;
		case 191: {
			int tired = in.s();
			if (tired > role.tired) {
				out.op(191).b(1);
			} else {
				role.tired -= tired;
				hero.guaJiTicks += tired * 240;
				out.op(191).b(0).s(role.tired).s(hero.guaJiTicks / 120);
			}
			return true;
		}
		}
		return false;
	}

	public void left(GameServer.Session s) {
		GameServer.Out gone = new GameServer.Out();
		gone.op(61).i(s.role.uid);
		others(s, gone);
		heroes.remove(s.role.uid);
		actors.removeIf(a -> a.owner == s.role.uid);
	}

	private Hero hero(GameServer.Role role) {
		Hero hero = heroes.get(role.uid);
		if (hero == null) {
			hero = new Hero();
			heroes.put(role.uid, hero);
		}
		return hero;
	}

	/** Entering the world (op 6): the quests taken, the map's actors, and the player to the others. */
	private void enter(GameServer.Session s, GameServer.Out out) {
		Hero hero = hero(s.role);
		quests(hero, 0, out);
		view(s, out);
		GameServer.Out come = new GameServer.Out();
		come.op(60).b(1);
		heroOf(s.role).write(come);
		others(s, come);
	}

	/** The actors the player sees on its map: the world's or its dungeon's, and the other players. */
	private void view(GameServer.Session s, GameServer.Out out) {
		List<Actor> seen = new ArrayList<Actor>();
		for (Actor a : actors) {
			if (sees(s.role, a)) {
				seen.add(a);
			}
		}
		for (GameServer.Session o : s.server().sessions()) {
			if (o != s && o.role != null && o.role.mapId == s.role.mapId) {
				seen.add(heroOf(o.role));
			}
		}
		out.op(60).b(seen.size());
		for (Actor a : seen) {
			a.write(out);
		}
		for (Actor a : seen) {
			if (a.hp <= 0 && a.deadTicks == 0) {
				a.deadTicks = 1;
			}
		}
	}

	private boolean sees(GameServer.Role role, Actor a) {
		Hero hero = hero(role);
		int dungeon = hero.dungeon >= 0 && hero.copyType == COPY_DUNGEON ? role.uid : 0;
		return a.map == role.mapId && a.owner == dungeon;
	}

	private static Actor heroOf(GameServer.Role role) {
		Actor a = new Actor(role.uid, HERO, role.name, role.job, role.mapId, role.x, role.y, role.hpMax, 0, 0);
		a.hp = role.hp;
		a.lv = role.lv;
		return a;
	}

	/** The player strikes (op 73, or a skill of op 80 with its doubled damage). */
	private void attack(GameServer.Session s, Hero hero, int target, int skill, GameServer.Out out) {
		GameServer.Role role = s.role;
		Actor t = find(target);
		boolean pk = t != null && t.uid == hero.pkWith;
		if (t == null || t.hp <= 0 || !sees(role, t) || t.kind == NPC || t.kind == HERO && !pk) {
			out.op(73).b(1).utf("没有可以攻击的目标");
			return;
		}
		if (!near(role, t, REACH)) {
			out.op(73).b(2).utf("目标太远了");
			return;
		}
		int damage = Math.max(1, role.atk + random.nextInt(role.atkMax - role.atk + 1) - 2) * (skill != 0 ? 2 : 1);
		t.hp = Math.max(0, t.hp - damage);
		t.calm = 10;
		boolean dead = t.hp == 0 && t.kind == MONSTER;
		GameServer.Out seen = new GameServer.Out();
		hit(seen, role, t, skill, damage);
		hit(out, role, t, skill, damage);
		if (dead) {
			seen.op(66).i(t.uid).i(0);
			t.deadTicks = 1;
		}
		others(s, seen);
		if (dead) {
			killed(s, hero, t, out);
		} else if (t.hp == 0 && pk) {
			endPk(s, hero, true, out);
		}
	}

	/** The records of a strike: the attack (or skill) and the hit points it leaves. */
	private static void hit(GameServer.Out out, GameServer.Role role, Actor t, int skill, int damage) {
		if (skill != 0) {
			out.op(68).i(role.uid).i(t.uid).s(skill);
		} else {
			out.op(73).b(0).i(role.uid).i(t.uid).s(0);
		}
		out.op(64).i(t.uid).i(damage).i(t.hp);
	}

	/** A monster the player killed: its experience, the quest's target, the dungeon's progress. */
	private void killed(GameServer.Session s, Hero hero, Actor t, GameServer.Out out) {
		GameServer.Role role = s.role;
		role.expPercent += t.exp;
		out.op(66).i(t.uid).i(t.exp);
		if (role.expPercent >= 100) {
			role.expPercent -= 100;
			role.lv++;
			role.hpMax += 20;
			role.hp = role.hpMax;
		}
		role.properties(out);
		if (hero.quest == 1 && t.anim == SKELETON) {
			hero.quest = 2;
			out.op(142).i(QUEST).b(1).s(1).s(CHIEF);
		}
		if (t.owner != 0) {
			hero.dungeonKills++;
			out.op(181).b(hero.dungeonKills).b(2);
		}
	}

	/** A shortcut slot used (op 80): a skill strikes for MP, an item heals. */
	private void use(GameServer.Session s, Hero hero, int slot, int type, int id, int target, GameServer.Out out) {
		GameServer.Role role = s.role;
		if (type == 1) {
			if (role.mp < SKILL_MP) {
				out.op(80).b(2).utf("魔法值不足");
				return;
			}
			Actor t = find(target);
			if (t == null || t.hp <= 0 || !near(role, t, REACH)) {
				out.op(80).b(1).utf("目标太远了");
				return;
			}
			role.mp -= SKILL_MP;
			out.op(80).b(0);
			attack(s, hero, target, id == 0 ? 1 : id, out);
		} else if (type == 0) {
			role.hp = Math.min(role.hpMax, role.hp + 30);
			out.op(80).b(0);
		} else {
			out.op(80).b(0);
			return;
		}
		role.properties(out);
	}

	/** Reviving (op 84): 0 back in the village (out of the dungeon), 1 in place, by an item. */
	private void reborn(GameServer.Session s, Hero hero, int how, GameServer.Out out) {
		GameServer.Role role = s.role;
		if (role.hp > 0) {
			out.op(84).b(1).utf("你还活着");
			return;
		}
		role.hp = role.hpMax;
		role.mp = role.mpMax;
		if (how == 0 && hero.dungeon >= 0) {
			out.op(84).b(0).i(role.hp).s(role.x).s(role.y);
			leaveCopy(s, hero, out);
		} else if (how == 0) {
			// back in the village
			out.op(84).b(0).i(role.hp).s(GameServer.START_X).s(GameServer.START_Y);
			if (role.mapId != GameServer.START_MAP) {
				move(s, GameServer.START_MAP, GameServer.START_X, GameServer.START_Y, out);
			} else {
				role.x = GameServer.START_X;
				role.y = GameServer.START_Y;
			}
		} else {
			out.op(84).b(0).i(role.hp).s(role.x).s(role.y);
			GameServer.Out back = new GameServer.Out();
			back.op(67).i(role.uid).s(role.x).s(role.y).i(role.hp);
			others(s, back);
		}
		role.properties(out);
	}

	/** A map exit (op 76): the exit the player stands by on its map leads to mapId. */
	private void exit(GameServer.Session s, Hero hero, int mapId, GameServer.Out out) {
		GameServer.Role role = s.role;
		for (int[] e : EXITS) {
			if (e[0] == role.mapId && e[3] == mapId && Math.abs(role.x - e[1]) < REACH && Math.abs(role.y - e[2]) < REACH) {
				if (hero.dungeon >= 0) {
					leaveCopy(s, hero, out);
				} else {
					move(s, mapId, e[4], e[5], out);
				}
				return;
			}
		}
		out.op(70).s(role.x).s(role.y);
	}

	/** The player goes to another map: gone from the old one's players, its actors sent, come to the new one's. */
	private void move(GameServer.Session s, int mapId, int x, int y, GameServer.Out out) {
		GameServer.Role role = s.role;
		GameServer.Out gone = new GameServer.Out();
		gone.op(61).i(role.uid);
		others(s, gone);
		role.mapId = mapId;
		role.x = x;
		role.y = y;
		out.op(76).s(mapId).s(x).s(y);
		view(s, out);
		GameServer.Out come = new GameServer.Out();
		come.op(60).b(1);
		heroOf(role).write(come);
		others(s, come);
	}

	/** Talking to an NPC (op 140): the chief's quest offered, taken, met and handed in; the portals. */
	private void talk(GameServer.Session s, Hero hero, int npc, int accept, GameServer.Out out) {
		GameServer.Role role = s.role;
		Actor a = find(npc);
		if (a == null || a.kind != NPC || !sees(role, a) || !near(role, a, REACH)) {
			out.op(140).b(2).utf("离得太远了");
			return;
		}
		if (npc == PORTAL) {
			out.op(140).b(2).utf("进入副本");
			enterCopy(s, hero, DUNGEON, out);
			return;
		}
		if (npc == PORTAL_OUT) {
			out.op(140).b(2).utf("离开副本");
			leaveCopy(s, hero, out);
			return;
		}
		for (int[] p : KEEPERS) {
			if (npc == p[0]) {
				out.op(140).b(3).b(p[1]);
				return;
			}
		}
		if (accept != 0 && hero.quest == 0) {
			hero.quest = 1;
			out.op(140).b(1).utf("接受任务：消灭骷髅兵");
			// the guide's first tip
			out.op(82).b(1).s(0).utf("点这里，自动寻路");
			quests(hero, 0, out);
		} else if (hero.quest == 0) {
			out.op(140).b(0).i(npc).utf("主线消灭骷髅兵 ").utf("消灭骷髅兵|村外有骷髅兵出没，去消灭一只，然后回来找村长。")
					.b(1).i(QUEST_EXP).i(QUEST_GOLD).s(1).s(2001).b(1).utf("小血瓶").s(1).b(2).b(1);
		} else if (hero.quest == 1) {
			out.op(140).b(2).utf("村长：骷髅兵就在村外。");
		} else if (hero.quest == 2) {
			hero.quest = 3;
			role.expPercent += QUEST_EXP;
			role.gold += QUEST_GOLD;
			out.op(140).b(2).utf("任务完成，获得经验" + QUEST_EXP + "，金币" + QUEST_GOLD);
			quests(hero, 0, out);
			role.properties(out);
			role.money(out);
		} else {
			out.op(140).b(2).utf("村长：谢谢你，勇士。");
		}
	}

	/** The quest lists (op 141): 0 taken, 1 to take. */
	private void quests(Hero hero, int type, GameServer.Out out) {
		boolean listed = type == 0 ? hero.quest == 1 || hero.quest == 2 : hero.quest == 0;
		out.op(141).b(type).b(listed ? 1 : 0);
		if (listed) {
			boolean met = hero.quest == 2;
			out.i(QUEST).utf("主线消灭骷髅兵 ").utf("消灭骷髅兵|村外有骷髅兵出没，去消灭一只，然后回来找村长。").b(1).b(met ? 1 : 0)
					.s(1).s(met ? CHIEF : 2001).i(QUEST_EXP).i(QUEST_GOLD).b(1).b(hero.guide == 0 ? 1 : 0);
		}
	}

	/** Auto-walk (op 186): the actor's place on this map (the player's own for none), or the exit towards its map. */
	private void findWay(GameServer.Role role, Hero hero, int mapId, int uid, GameServer.Out out) {
		if (mapId == role.mapId) {
			Actor a = find(uid);
			if (a != null && a.hp <= 0) {
				// a dead monster: another of its kind
				for (Actor o : actors) {
					if (o.anim == a.anim && o.hp > 0 && sees(role, o)) {
						a = o;
					}
				}
			}
			if (a != null && sees(role, a)) {
				out.op(186).b(0).s(a.x).s(a.y + (a.kind == NPC ? 16 : 0));
				return;
			}
			if (uid == -1) {
				// a walk to the map alone (the world map's) is there: where the player stands
				out.op(186).b(0).s(role.x).s(role.y);
				return;
			}
		} else {
			for (int[] e : EXITS) {
				if (e[0] == role.mapId && e[3] == mapId) {
					out.op(186).b(0).s(e[1]).s(e[2]);
					return;
				}
			}
		}
		out.op(186).b(1).utf("找不到路");
	}

	/** Into the dungeon (its own monsters, one portal out) or an auto-fight spot (op 153). */
	private void enterCopy(GameServer.Session s, Hero hero, int id, GameServer.Out out) {
		GameServer.Role role = s.role;
		if (hero.dungeon >= 0) {
			out.op(153).b(1).utf("你已在副本中");
			return;
		}
		if (id == DUNGEON) {
			hero.dungeon = DUNGEON;
			hero.copyType = COPY_DUNGEON;
			hero.dungeonKills = 0;
			// map 2 has a wall along row 15 from column 8 to the right
			actors.add(own(new Actor(++lastUid, MONSTER, "骷髅兵", SKELETON, DUNGEON_MAP, 240, 112, 40, 3, 20), role));
			actors.add(own(new Actor(++lastUid, MONSTER, "骷髅兵", SKELETON, DUNGEON_MAP, 400, 112, 40, 3, 20), role));
			actors.add(own(new Actor(PORTAL_OUT, NPC, "离开副本", PORTAL_ANIM, DUNGEON_MAP, 64, 192, 100, 0, 0), role));
			out.op(153).b(0).i(DUNGEON).b(COPY_DUNGEON).b(1);
			out.op(165).i(DUNGEON);
			move(s, DUNGEON_MAP, DUNGEON_X, DUNGEON_Y, out);
		} else if (id >= GUAJI_FIRST && id < GUAJI_FIRST + 3) {
			if (hero.guaJiTicks <= 0) {
				out.op(153).b(1).utf("挂机时间不足");
				return;
			}
			hero.guaJi = 1;
			out.op(153).b(0).i(id).b(COPY_GUAJI).b(1);
			if (role.mapId != 1) {
				move(s, 1, GameServer.START_X, GameServer.START_Y, out);
			}
			out.op(71).i(role.uid).b(1);
		} else {
			out.op(153).b(1).utf("没有这个副本");
		}
	}

	private Actor own(Actor a, GameServer.Role role) {
		a.owner = role.uid;
		return a;
	}

	/** Out of the dungeon: its actors go, back to the village by the portal. */
	private void leaveCopy(GameServer.Session s, Hero hero, GameServer.Out out) {
		int uid = s.role.uid;
		actors.removeIf(a -> a.owner == uid);
		hero.dungeon = -1;
		hero.copyType = 0;
		out.op(165).i(-1);
		move(s, 1, 96, 352, out);
	}

	/** The player asks a PK (op 171): the player walking about takes a stake it can pay. */
	private void askPk(GameServer.Session s, Hero hero, int target, int money, GameServer.Out out) {
		Actor t = find(target);
		if (t == null || t.uid != BOT || !sees(s.role, t)) {
			out.op(171).b(1).b(1).utf("对方不在附近");
			return;
		}
		out.op(171).b(1).b(0).utf("已向" + t.name + "发起挑战");
		boolean agree = money <= 1000 && money <= s.role.gold + 1000;
		out.op(172).i(t.uid).b(agree ? 1 : 0);
		if (agree) {
			hero.pkMoney = money;
			beginPk(s, hero, out);
		}
	}

	/** The PK begins (op 175): both sides' fighting properties. */
	private void beginPk(GameServer.Session s, Hero hero, GameServer.Out out) {
		GameServer.Role role = s.role;
		Actor bot = find(BOT);
		bot.hp = bot.hpMax;
		hero.pkWith = BOT;
		out.op(175).b(0).i(-1).b(COPY_PK).b(2);
		out.i(role.uid).s(role.atk).s(role.atkMax).s(role.matk).s(role.matkMax).s(role.def).s(role.mdef).s(role.hit)
				.s(role.mis).s(role.cri).s(role.criMul);
		out.i(bot.uid).s(bot.atk).s(bot.atk).s(bot.atk).s(bot.atk).s(2).s(2).s(90).s(5).s(5).s(150);
	}

	/** The PK's end (op 176): the winner takes the stake. */
	private void endPk(GameServer.Session s, Hero hero, boolean won, GameServer.Out out) {
		GameServer.Role role = s.role;
		Actor bot = find(BOT);
		hero.pkWith = 0;
		role.gold = Math.max(0, role.gold + (won ? hero.pkMoney : -hero.pkMoney));
		out.op(165).i(-1);
		out.op(176).b(won ? 0 : 1).b(1).utf(won ? role.name : bot.name).b(1).utf(won ? bot.name : role.name)
				.i(hero.pkMoney).b(0);
		hero.pkMoney = 0;
		bot.hp = bot.hpMax;
		if (role.hp <= 0) {
			role.hp = 1;
		}
		role.properties(out);
		role.money(out);
	}

	/** Every half second: actors wander, the fierce strike, the dead come back, the walker asks its PK; auto-fight's time runs. */
	private void tick() {
		synchronized (server) {
			Map<Integer, GameServer.Out> moves = new HashMap<Integer, GameServer.Out>();
			for (Actor a : new ArrayList<Actor>(actors)) {
				if (a.hp <= 0) {
					if (a.deadTicks > 0 && ++a.deadTicks > 20 && a.owner == 0) {
						a.deadTicks = 0;
						a.hp = a.hpMax;
						a.x = a.homeX;
						a.y = a.homeY;
						// the client has taken the dead monster off its map: it comes as a new actor
						GameServer.Out back = new GameServer.Out();
						back.op(60).b(1);
						a.write(back);
						broadcast(a.map, back);
					}
					continue;
				}
				// the walker goes back to his spot and stands while a player is by him
				boolean stand = a.uid == BOT && byPlayer(a);
				if (a.calm > 0) {
					a.calm--;
				} else if (a.kind != NPC && (stand ? a.x != a.homeX || a.y != a.homeY : random.nextInt(4) == 0) && !fighting(a)) {
					a.x = stand ? a.homeX : a.homeX + random.nextInt(65) - 32;
					a.y = stand ? a.homeY : a.homeY + random.nextInt(33) - 16;
					GameServer.Out out = moves.get(a.map);
					if (out == null) {
						out = new GameServer.Out();
						moves.put(a.map, out);
					}
					out.op(72).b(1).i(a.uid).s(a.x).s(a.y);
				}
				strike(a);
			}
			for (Map.Entry<Integer, GameServer.Out> m : moves.entrySet()) {
				broadcast(m.getKey(), m.getValue());
			}
			for (GameServer.Session s : server.sessions()) {
				if (s.role == null) {
					continue;
				}
				Hero hero = hero(s.role);
				Actor bot = find(BOT);
				boolean still = s.role.x == hero.lastX && s.role.y == hero.lastY;
				hero.lastX = s.role.x;
				hero.lastY = s.role.y;
				if (!hero.askedByBot && still && sees(s.role, bot) && near(s.role, bot, 56)) {
					// the player walking about asks a PK of whoever stops by it
					hero.askedByBot = true;
					hero.pkMoney = 100;
					GameServer.Out out = new GameServer.Out();
					out.op(171).b(0).i(BOT).utf(bot.name).i(hero.pkMoney);
					s.send(out);
				}
				if (hero.guaJi != 0 && --hero.guaJiTicks <= 0) {
					hero.guaJi = 0;
					GameServer.Out out = new GameServer.Out();
					out.op(190).b(1).b(0);
					out.op(71).i(s.role.uid).b(0);
					s.send(out);
				}
			}
		}
	}

	private boolean byPlayer(Actor a) {
		for (GameServer.Session s : server.sessions()) {
			if (s.role != null && sees(s.role, a) && near(s.role, a, 56)) {
				return true;
			}
		}
		return false;
	}

	private boolean fighting(Actor a) {
		for (Hero h : heroes.values()) {
			if (h.pkWith == a.uid) {
				return true;
			}
		}
		return false;
	}

	/** A fierce monster, or the PK's other side, strikes the players in reach; a player may die of it. */
	private void strike(Actor a) {
		for (GameServer.Session s : server.sessions()) {
			GameServer.Role role = s.role;
			if (role == null || role.hp <= 0 || !sees(role, a) || !near(role, a, 80)) {
				continue;
			}
			Hero hero = hero(role);
			if (!a.fierce && hero.pkWith != a.uid) {
				continue;
			}
			int damage = Math.max(1, a.atk - role.def);
			role.hp = Math.max(0, role.hp - damage);
			GameServer.Out hit = new GameServer.Out();
			hit.op(63).i(a.uid).i(role.uid);
			hit.op(64).i(role.uid).i(damage).i(role.hp);
			broadcast(role.mapId, hit);
			GameServer.Out out = new GameServer.Out();
			if (role.hp == 0 && hero.pkWith == a.uid) {
				endPk(s, hero, false, out);
			} else if (role.hp == 0) {
				out.op(66).i(role.uid).i(0);
				hero.guaJi = 0;
				GameServer.Out died = new GameServer.Out();
				died.op(66).i(role.uid).i(0);
				others(s, died);
			}
			role.properties(out);
			s.send(out);
		}
	}

	private void start() {
		if (ticking) {
			return;
		}
		ticking = true;
		Thread t = new Thread("WorldArea") {
			public void run() {
				while (true) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						return;
					}
					tick();
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	private boolean ticking;

	private Actor find(int uid) {
		for (Actor a : actors) {
			if (a.uid == uid) {
				return a;
			}
		}
		return null;
	}

	private static boolean near(GameServer.Role role, Actor a, int reach) {
		int dx = role.x - a.x, dy = role.y - a.y;
		return dx * dx + dy * dy < reach * reach;
	}

	private static GameServer.Out state(int uid, int state) {
		GameServer.Out out = new GameServer.Out();
		out.op(71).i(uid).b(state);
		return out;
	}

	/** To every player on the map. */
	private void broadcast(int map, GameServer.Out out) {
		for (GameServer.Session s : server.sessions()) {
			if (s.role != null && s.role.mapId == map) {
				s.send(out);
			}
		}
	}

	/** To the other players on the map, not to s (whose records go in its reply). */
	private void broadcastBut(GameServer.Session s, int map, GameServer.Out out) {
		for (GameServer.Session o : server.sessions()) {
			if (o != s && o.role != null && o.role.mapId == map) {
				o.send(out);
			}
		}
	}

	/** To the other players on s's map. */
	private void others(GameServer.Session s, GameServer.Out out) {
		broadcastBut(s, s.role.mapId, out);
	}
}
