/*
 * Part of the stand-in for the game's server (GameServer): the answers of area F, the premium
 * shop, recharge, events and daily activities, the HUD's icons, the world map and the house.
 */
package game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers area F's requests (in the layouts that GameManager's handlers of area F read) from
 * what they carry and what it keeps for each role: the mystery shop's goods and what was bought,
 * the recharges submitted (by card; none is ever paid here, so no diamonds come of them), the
 * daily activities with their progress and the liveliness they give, the events' rewards, the
 * lottery's luck and the house's buildings. Diamonds and gold are the role's own (op 12). A new
 * role gets WELCOME diamonds and gold once, on its first entry into the world.
 */
public class ShopArea implements Area {

	static final int WELCOME_DIAMONDS = 100, WELCOME_GOLD = 2000;
	/** The shop ids of the premium shop's item pages, for op 27 (rmbShopId). */
	static final int[] PREMIUM_SHOPS = { 2, 3, 4, 5, 6 };
	/** The mystery shop's goods: name, price in diamonds; six of them are on sale at a time. */
	static final String[] GOODS = { "回城卷轴", "经验药水", "强化石", "洗点水", "蝴蝶翅膀", "幸运符", "宝石袋", "坐骑口粮" };
	static final int[] GOODS_PRICE = { 20, 60, 90, 120, 30, 150, 200, 40 };
	static final int SHOP_SIZE = 6, SHOP_REFRESH_SECONDS = 3600, SHOP_REFRESH_PRICE = 10;
	/** The pay types of op 164: id, name, amounts in yuan; ids 5, 6 and 7 pay by SMS to SMS_NUMBER. */
	static final int[] PAY_ID = { 1, 2, 5 };
	static final String[] PAY_NAME = { "移动充值卡", "联通充值卡", "短信充值" };
	static final short[][] PAY_AMOUNT = { { 10, 20, 30, 50, 100 }, { 20, 30, 50, 100 }, { 1, 2, 5 } };
	static final String SMS_NUMBER = "1066000001";
	/** The VIP levels: the yuan recharged that each needs, and the gold of its gift. */
	static final int[] VIP_YUAN = { 10, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000 };
	/**
	 * The daily activity hub's activities (op 207 sub 0): name, the activity type that Menu's
	 * getTargetState turns into a screen, the liveliness it gives when done; the box thresholds.
	 */
	static final String[] DAILY = { "神秘商店购物", "幸运抽奖一次", "降妖除魔挑战", "排位赛挑战", "活动摇钱树", "世界聊天" };
	static final int[] DAILY_TYPE = { 8, 14, 16, 11, 12, 1 };
	static final int[] DAILY_SCORE = { 20, 20, 20, 20, 10, 10 };
	static final int[] BOX_AT = { 20, 50, 70, 95 };
	static final int BOX_GOLD = 500;
	/** The hub's first page (op 209 sub 9): the sign-in (41), the recharge (42), the fund (43), the flash sale (44). */
	static final String[] HUB = { "每日签到奖励", "首次充值大礼", "成长基金计划", "限时抢购礼包" };
	static final int[] HUB_TARGET = { 41, 42, 43, 44 };
	static final int SIGN_GOLD = 300;
	/** The crystal's experience an hour, the diamonds of a take after the free one, and the paid takes. */
	static final int GROWTH_PER_HOUR = 600, GROWTH_PRICE = 10, GROWTH_PAID = 3;
	/** The lottery's thirteen slots: gold won; a draw costs diamonds, ten draws cost DRAW10. */
	static final int[] LOTTERY_GOLD = { 100, 200, 300, 500, 800, 1000, 1500, 2000, 3000, 5000, 8000, 10000, 50000 };
	static final int DRAW1 = 10, DRAW10 = 90, LUCK_REWARD = 100;
	/** The house's buildings: level, and minutes an upgrade takes (level × UPGRADE_MINUTES), its gold. */
	static final int HOUSE_TYPES = 6, UPGRADE_MINUTES = 10, UPGRADE_GOLD = 1000;
	/** The world map: the maps of area 0, their icon positions and names. */
	static final int[] MAPS = { 1, 2 };
	static final String[] MAP_NAME = { "新手村", "青木林" };
	/** The devils to challenge, each a gold reward × its place; the arena's guards when few play. */
	static final String[] DEVILS = { "树妖", "狼王", "石像鬼", "蛇女", "骷髅将军", "魔龙" };
	static final int DEVIL_GOLD = 200, SHAKE_PRICE = 5, REFINE_MAX = 1000, STONES = 3, STONE_PRICE = 5;
	/** Reward codes the server takes, each once a role, and the gold each gives. */
	static final String[] CODES = { "NEWBIE", "WELCOME" };
	static final int CODE_GOLD = 1000;

	private final Map<Integer, Player> players = new HashMap<Integer, Player>();
	private final Random random = new Random();

	/** What area F keeps of one role. */
	static class Player {
		int uid, refreshes;
		int[] goods = new int[SHOP_SIZE];
		boolean[] bought = new boolean[SHOP_SIZE];
		long refreshAt;
		List<String> spent = new ArrayList<String>();
		/** Card recharges submitted: pay id, card number, amount. */
		List<String> orders = new ArrayList<String>();
		boolean[] dailyDone = new boolean[DAILY.length];
		boolean[] boxGot = new boolean[BOX_AT.length];
		boolean signed;
		long growthFrom = System.currentTimeMillis();
		int growthTakes;
		int luck;
		boolean luckGot;
		boolean[] vipGot = new boolean[VIP_YUAN.length];
		int[] houseLv = { 1, 1, 1, 1, 1, 1 };
		long[] houseReady = new long[HOUSE_TYPES];
		/** The arena: rank, challenges left today; the king's road: points, its reward taken. */
		int rank = 100, challenges = 10, points;
		boolean pointsGot;
		/** The devils beaten, in order: the next one is open. */
		int devilsBeaten;
		/** The weapon's refining experience; the holy stones' slots: type and value each. */
		int refineExp;
		int[][] stone = new int[STONES][4];
		List<String> codesUsed = new ArrayList<String>();
	}

	public boolean handle(GameServer.Session s, int op, GameServer.In in, GameServer.Out out) {
		if (s.role == null) {
			return false;
		}
		Player p = players.get(s.role.uid);
		if (p == null) {
			p = new Player();
			p.uid = s.role.uid;
			players.put(s.role.uid, p);
			if (op == 6) {
				s.role.money += WELCOME_DIAMONDS;
				s.role.gold += WELCOME_GOLD;
			}
			stock(p);
		}
		switch (op) {
		case 6:
			// entering the world: the money after the welcome, and the HUD's icons
			s.role.money(out);
			out.op(212).b(19);
			for (int i = 0; i < 19; i++) {
				// slots 0-9, 11, 12, 16 and 17 are the icons; 18 opens the holy equipment at level 20
				out.b(i < 10 || i == 11 || i == 12 || i == 16 || i == 17 ? 1 : i == 18 && s.role.lv >= 20 ? 1 : 0);
			}
			return false;
		case 164:
			payTypes(s, out);
			return true;
		case 160:
			card(p, in, out);
			return true;
		case 202:
			reward(s, p, in, out);
			return true;
		case 203:
			mysteryShop(s, p, in, out);
			return true;
		case 207:
			daily(s, p, in, out);
			return true;
		case 209:
			events(s, p, in, out);
			return true;
		case 213:
			lottery(s, p, in, out);
			return true;
		case 85:
			worldMap(in, out);
			return true;
		case 119:
			// a jump on the world map takes a butterfly wing; the bag here holds none
			in.s();
			out.op(119).b(1);
			return true;
		case 117:
			// unstuck: back to where the map begins
			s.role.x = GameServer.START_X;
			s.role.y = GameServer.START_Y;
			out.op(117).b(0);
			return true;
		case 182:
			house(p, in.b(), out);
			return true;
		case 185:
			// a home-money voucher from the bag: the bag here holds none
			in.i();
			out.op(185).b(2);
			return true;
		case 43: {
			// the blueprints the castle's level allows
			out.op(43).b(p.houseLv[0]);
			for (int i = 0; i < p.houseLv[0]; i++) {
				writeItem(out, 300 + i, "图纸" + (i + 1), (i + 1) * UPGRADE_GOLD, 1);
			}
			return true;
		}
		case 44: {
			int id = in.i() - 300;
			out.op(44);
			if (id < 0 || id >= p.houseLv[0]) {
				out.b(1).utf("没有这张图纸");
			} else if (s.role.gold < (id + 1) * UPGRADE_GOLD) {
				out.b(1).utf("金币不足");
			} else {
				s.role.gold -= (id + 1) * UPGRADE_GOLD;
				out.b(0).utf("图纸" + (id + 1) + "合成成功");
				s.role.money(out);
			}
			return true;
		}
		case 154:
			// back to town: the map's start
			s.role.mapId = GameServer.START_MAP;
			s.role.x = GameServer.START_X;
			s.role.y = GameServer.START_Y;
			out.op(154).b(0).utf("已回到城镇");
			return true;
		case 158:
			arenaFight(s, p, in, out);
			return true;
		case 187:
			kingRoad(s, p, in, out);
			return true;
		case 188: {
			in.b();
			String code = in.utf().trim().toUpperCase();
			boolean known = false;
			for (String c : CODES) {
				known |= c.equals(code);
			}
			if (!known || p.codesUsed.contains(code)) {
				out.op(188).b(1).utf(known ? "兑换码已使用" : "兑换码无效");
			} else {
				p.codesUsed.add(code);
				out.op(188).b(0);
				gold(s, CODE_GOLD, out);
			}
			return true;
		}
		case 194:
			in.b();
			out.op(194).b(1).utf("城堡" + 3 + "级开放军队");
			return true;
		case 197: {
			int sub = in.b();
			out.op(197).b(sub);
			if (sub == 1 && s.role.money < SHAKE_PRICE) {
				out.b(1).utf("您的钻石不足，请先充值");
			} else if (sub == 1) {
				s.role.money -= SHAKE_PRICE;
				int won = 500 + random.nextInt(501);
				p.dailyDone[4] = true;
				out.b(0).utf("获得金币" + won);
				gold(s, won, out);
			} else {
				out.b(0);
			}
			return true;
		}
		case 199:
			refine(p, in, out);
			return true;
		case 204:
			arena(s, p, in, out);
			return true;
		case 206:
			devils(s, p, in, out);
			return true;
		case 211:
			stones(s, p, in, out);
			return true;
		case 184:
			upgrade(s, p, in.b(), out);
			return true;
		}
		return false;
	}

	/** New goods in the mystery shop, on sale until the next refresh: each role's own draw. */
	private void stock(Player p) {
		Random draw = new Random(p.uid * 1000L + p.refreshes++);
		for (int i = 0; i < SHOP_SIZE; i++) {
			p.goods[i] = draw.nextInt(GOODS.length);
			p.bought[i] = false;
		}
		p.refreshAt = System.currentTimeMillis() + SHOP_REFRESH_SECONDS * 1000L;
	}

	private static void writeItem(GameServer.Out out, int id, String name, int price, int amount) {
		GameServer.Item item = new GameServer.Item();
		item.id = id;
		item.itemId = id;
		item.itemName = name;
		item.itemDescription = name;
		item.itemPrice = price;
		item.amount = amount;
		item.quality = 1;
		item.write(out);
	}

	private void payTypes(GameServer.Session s, GameServer.Out out) {
		out.op(164).b(PAY_ID.length);
		for (int i = 0; i < PAY_ID.length; i++) {
			out.b(PAY_ID[i]).utf(PAY_NAME[i]).b(PAY_AMOUNT[i].length);
			for (short amount : PAY_AMOUNT[i]) {
				out.s(amount);
			}
			boolean sms = PAY_ID[i] >= 5 && PAY_ID[i] <= 7;
			out.utf(sms ? SMS_NUMBER : "");
			for (short amount : PAY_AMOUNT[i]) {
				// the text names the role and the yuan, for the operator's notice to credit
				out.utf(sms ? "CZ" + s.role.uid + "#" + amount : "");
			}
		}
	}

	/** A card recharge: recorded as submitted, for the channel to confirm; nothing is paid here. */
	private void card(Player p, GameServer.In in, GameServer.Out out) {
		int payId = in.b();
		String number = in.utf(), password = in.utf();
		int amount = in.i();
		out.op(160);
		int type = -1;
		for (int i = 0; i < PAY_ID.length; i++) {
			if (PAY_ID[i] == payId && (payId < 5 || payId > 7)) {
				type = i;
			}
		}
		boolean known = false;
		for (int i = 0; type >= 0 && i < PAY_AMOUNT[type].length; i++) {
			known |= PAY_AMOUNT[type][i] == amount;
		}
		if (!known) {
			out.b(1).utf("充值方式或面额不对");
		} else if (number.length() < 10 || password.length() < 6) {
			out.b(1).utf("卡号或密码不对");
		} else {
			p.orders.add(payId + " " + number + " " + amount);
			out.b(0);
		}
	}

	/** Gold for a reward, and the money record that shows it. */
	private static void gold(GameServer.Session s, int gold, GameServer.Out out) {
		s.role.gold += gold;
		s.role.money(out);
	}

	private void reward(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(202).b(sub);
		switch (sub) {
		case 4: {
			// no recharge is paid here, so the VIP level stays 0 and 10 yuan are still wanting
			out.b(0).b(s.role.vipLv).i(0).i(VIP_YUAN[Math.min(s.role.vipLv, VIP_YUAN.length - 1)]).b(VIP_YUAN.length);
			for (int i = 0; i < VIP_YUAN.length; i++) {
				out.b(p.vipGot[i] ? 2 : s.role.vipLv > i ? 1 : 0).utf("充值" + VIP_YUAN[i] + "元成为VIP" + (i + 1)
						+ "，可领取礼包：金币" + (i + 1) * 1000).b(0);
			}
			out.b(PREMIUM_SHOPS.length);
			for (int id : PREMIUM_SHOPS) {
				out.b(id);
			}
			break;
		}
		case 5: {
			int level = in.b();
			if (level < 0 || level >= VIP_YUAN.length || s.role.vipLv <= level || p.vipGot[level]) {
				out.b(1).utf("还不能领取该礼包");
			} else {
				p.vipGot[level] = true;
				out.b(0).utf("领取成功");
				gold(s, (level + 1) * 1000, out);
			}
			break;
		}
		case 2: case 0: case 6: case 8: {
			// the rewards screen's pages: sign-in (the week's seven days), online time, recharge, events; each row's gold
			int rows = sub == 2 ? 7 : 1;
			out.b(0).b(rows);
			for (int i = 0; i < rows; i++) {
				out.utf(sub == 2 ? "第" + (i + 1) + "天登录" : sub == 0 ? "在线奖励" : sub == 6 ? "累计充值10元" : "活跃度达到50")
						.utf("金币" + SIGN_GOLD).b(rewardState(p, sub, i)).i(10).i(0).b(0);
			}
			break;
		}
		case 10:
			// the crystal's experience, gathered since the role came in or last took it: one free take, then a few for diamonds
			out.b(0).i(growth(p)).i(GROWTH_PER_HOUR).i(Math.max(0, 1 - p.growthTakes)).i(GROWTH_PRICE).i(growth(p))
					.i(Math.max(0, p.growthTakes - 1)).i(GROWTH_PAID);
			break;
		case 11: {
			int price = p.growthTakes == 0 ? 0 : GROWTH_PRICE, exp = growth(p);
			if (p.growthTakes > GROWTH_PAID) {
				out.b(1).utf("今日领取次数已满");
			} else if (s.role.money < price) {
				out.b(1).utf("您的钻石不足");
			} else {
				p.growthTakes++;
				p.growthFrom = System.currentTimeMillis();
				s.role.money -= price;
				s.role.expPercent += exp;
				s.role.lv += s.role.expPercent / 100;
				s.role.expPercent %= 100;
				out.b(0).utf("获得经验" + exp);
				s.role.properties(out);
				s.role.money(out);
			}
			break;
		}
		case 3: case 1: case 7: case 9:
			if (rewardState(p, sub - 1, in.b()) != 1) {
				out.b(1).utf("还不能领取");
			} else {
				p.signed |= sub == 3;
				out.b(0).utf("领取成功");
				gold(s, SIGN_GOLD, out);
			}
			break;
		default:
			out.b(1).utf("暂未开放");
			break;
		}
	}

	/** The crystal's experience (in hundredths of a level) since it was last taken. */
	private static int growth(Player p) {
		return (int) ((System.currentTimeMillis() - p.growthFrom) * GROWTH_PER_HOUR / 3600000L);
	}

	/** 0 not yet, 1 to take, 2 taken: the first day's sign-in is to take once, the others need what they name. */
	private static int rewardState(Player p, int list, int row) {
		if (row != 0) {
			return 0;
		}
		if (list == 2) {
			return p.signed ? 2 : 1;
		}
		return list == 8 && liveliness(p) >= 50 ? 1 : 0;
	}

	private void mysteryShop(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.remaining() > 0 ? in.b() : 0;
		if (sub == 2) {
			int k = in.b();
			out.op(203).b(2);
			if (k < 0 || k >= SHOP_SIZE || p.bought[k]) {
				out.b(2).utf("该物品已售出");
				return;
			}
			int price = GOODS_PRICE[p.goods[k]];
			if (s.role.money < price) {
				out.b(1).utf("您的钻石不足，请先充值");
				return;
			}
			s.role.money -= price;
			p.bought[k] = true;
			p.spent.add(GOODS[p.goods[k]] + " " + price + "钻石");
			p.dailyDone[0] = true;
			out.b(0).utf("购买成功");
			s.role.money(out);
			out.op(203).b(0);
		} else if (sub == 1) {
			if (s.role.money < SHOP_REFRESH_PRICE) {
				out.op(203).b(1).b(1).utf("您的钻石不足，请先充值");
				return;
			}
			s.role.money -= SHOP_REFRESH_PRICE;
			stock(p);
			s.role.money(out);
			out.op(203).b(1);
		} else {
			if (System.currentTimeMillis() >= p.refreshAt) {
				stock(p);
			}
			out.op(203).b(sub);
		}
		out.b(0).i((int) Math.max(0, (p.refreshAt - System.currentTimeMillis()) / 1000)).b(SHOP_SIZE);
		for (int i = 0; i < SHOP_SIZE; i++) {
			writeItem(out, 100 + p.goods[i], GOODS[p.goods[i]], GOODS_PRICE[p.goods[i]], 1);
		}
		for (int i = 0; i < SHOP_SIZE; i++) {
			out.b(p.bought[i] ? 1 : 0);
		}
		int from = Math.max(0, p.spent.size() - 8);
		out.b(p.spent.size() - from);
		for (int i = from; i < p.spent.size(); i++) {
			out.utf(p.spent.get(i));
		}
	}

	static int liveliness(Player p) {
		int sum = 0;
		for (int i = 0; i < DAILY.length; i++) {
			sum += p.dailyDone[i] ? DAILY_SCORE[i] : 0;
		}
		return sum;
	}

	/** A list of activities as <tasks>: state 1 open, 2 done (3 taken, for the hub's first page). */
	private static void writeTasks(GameServer.Out out, String[] names, int[] targets, int[] states, int[] scores) {
		out.b(names.length);
		for (int i = 0; i < names.length; i++) {
			String text = scores != null ? "完成后活跃度+" + scores[i] : names[i];
			out.i(i).utf(names[i]).utf(text).utf(states[i] >= 2 ? "已完成" : "未完成").b(states[i]).b(targets[i])
					.b(3).b(scores != null ? scores[i] : 0).b(12).b(0).b(60).i(0).i(0).i(0);
		}
	}

	private void daily(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(207).b(sub);
		if (sub == 0) {
			int[] states = new int[DAILY.length];
			for (int i = 0; i < DAILY.length; i++) {
				states[i] = p.dailyDone[i] ? 2 : 1;
			}
			out.b(0);
			writeTasks(out, DAILY, DAILY_TYPE, states, DAILY_SCORE);
			out.s(liveliness(p)).s(100).b(BOX_AT.length);
			for (int i = 0; i < BOX_AT.length; i++) {
				// 1: the box can be taken
				out.b(BOX_AT[i]).b(!p.boxGot[i] && liveliness(p) >= BOX_AT[i] ? 1 : 0);
			}
		} else if (sub == 1) {
			int box = in.b();
			if (box < 0 || box >= BOX_AT.length || p.boxGot[box] || liveliness(p) < BOX_AT[box]) {
				out.b(1).utf("活跃度不足");
			} else {
				p.boxGot[box] = true;
				out.b(0).utf("领取成功");
				gold(s, BOX_GOLD, out);
			}
		} else if (sub == 2 || sub == 3) {
			// the time-limited events and the bounty tasks: the hub's own activities for now
			int[] states = new int[DAILY.length];
			for (int i = 0; i < DAILY.length; i++) {
				states[i] = p.dailyDone[i] ? 2 : 1;
			}
			out.b(0);
			writeTasks(out, DAILY, DAILY_TYPE, states, DAILY_SCORE);
			if (sub == 3) {
				out.b(DAILY.length - liveliness(p) / 20).b(DAILY.length).b(0);
			}
		} else {
			out.b(1).utf("暂未开放");
		}
	}

	private void events(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(209).b(sub);
		switch (sub) {
		case 9: {
			int[] states = { p.signed ? 3 : 2, 1, 1, 1 };
			out.b(0);
			writeTasks(out, HUB, HUB_TARGET, states, null);
			break;
		}
		case 10: {
			int k = in.b();
			if (k != 0 || p.signed) {
				out.b(1).utf("今日已领取");
			} else {
				p.signed = true;
				out.b(0).utf("签到成功");
				gold(s, SIGN_GOLD, out);
			}
			break;
		}
		case 1: case 3: {
			// the server-opening and newbie goals: reach a level, each worth gold
			int[] levels = { 5, 10, 20 };
			out.b(0).b(levels.length);
			for (int i = 0; i < levels.length; i++) {
				out.i(i).utf("等级达到" + levels[i] + "级").utf("角色等级达到" + levels[i] + "级可领取金币" + levels[i] * 100)
						.b(s.role.lv >= levels[i] ? 0 : 1).b(0);
			}
			break;
		}
		case 5:
			// the first recharge's gift: nothing is paid here, so it is not to take
			out.b(0).b(0).b(0);
			break;
		case 6:
			out.b(1).utf("您还没有充值");
			break;
		case 7:
			out.b(0).s(3600).b(1).utf("限时礼包").i(300).i(100).b(0).b(0);
			break;
		case 8: {
			in.b();
			if (s.role.money < 100) {
				out.b(1).utf("您的钻石不足，请先充值");
			} else {
				s.role.money -= 100;
				out.b(0).utf("购买成功");
				s.role.money(out);
			}
			break;
		}
		case 11:
			out.b(0).b(30).s(300).b(7);
			for (int i = 0; i < 7; i++) {
				out.b(0);
			}
			break;
		default:
			out.b(1).utf("暂未开放");
			break;
		}
	}

	private void lottery(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(213).b(sub);
		if (sub == 0) {
			out.b(0).b(LOTTERY_GOLD.length);
			for (int i = 0; i < LOTTERY_GOLD.length; i++) {
				writeItem(out, 200 + i, "金币", 0, LOTTERY_GOLD[i]);
			}
			out.b(p.luckGot ? 2 : p.luck >= LUCK_REWARD ? 1 : 0).i(p.luck).b(0);
		} else if (sub == 1 || sub == 2) {
			int draws = sub == 1 ? 1 : 10, price = sub == 1 ? DRAW1 : DRAW10;
			if (s.role.money < price) {
				out.b(1).utf("您的钻石不足，请先充值");
				return;
			}
			s.role.money -= price;
			// the small piles come up far more often than the big ones
			int won = 0;
			out.b(0).b(draws);
			for (int i = 0; i < draws; i++) {
				int slot = Math.min(random.nextInt(LOTTERY_GOLD.length), random.nextInt(LOTTERY_GOLD.length));
				won += LOTTERY_GOLD[slot];
				out.b(slot);
			}
			p.luck += draws;
			p.dailyDone[1] = true;
			out.i(p.luck);
			gold(s, won, out);
		} else if (sub == 4) {
			if (p.luckGot || p.luck < LUCK_REWARD) {
				out.b(1).utf("幸运值不足");
			} else {
				p.luckGot = true;
				out.b(0).utf("领取成功");
				gold(s, 10000, out);
			}
		} else {
			out.b(1).utf("暂未开放");
		}
	}

	private void worldMap(GameServer.In in, GameServer.Out out) {
		// s -1 opens the world map on the player's area, b id one of its 3x3 areas; the maps are all in area 0
		int area = in.remaining() == 2 ? 0 : in.b();
		int n = area == 0 ? MAPS.length : 0;
		out.op(85).b(0).b(area).b(n);
		for (int i = 0; i < n; i++) {
			// each icon's neighbours, by map id, for the arrow keys: left and right along the row
			out.s(MAPS[i]).s(60 + i * 160).s(80 + (i % 2) * 100).b(i + 1).utf(MAP_NAME[i]).s(-1)
					.s(MAPS[(i + 1) % MAPS.length]).s(-1).s(MAPS[(i + MAPS.length - 1) % MAPS.length]);
		}
	}

	/** The arena's other fighters: the roles in the world, then guards up to five. */
	private List<GameServer.Role> opponents(GameServer.Session s) {
		List<GameServer.Role> all = new ArrayList<GameServer.Role>();
		for (GameServer.Session other : s.server().sessions()) {
			if (other.role != null && other.role != s.role && all.size() < 5) {
				all.add(other.role);
			}
		}
		for (int i = all.size(); i < 5; i++) {
			GameServer.Role guard = new GameServer.Role(-1 - i, "守擂者" + (i + 1), i % 4, 0);
			guard.lv = 5 * (i + 1);
			all.add(guard);
		}
		return all;
	}

	private void arena(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(204).b(sub);
		if (sub == 1) {
			// the rank's reward: gold for the rank held
			out.b(0).utf("领取排名奖励");
			gold(s, Math.max(100, 10000 / p.rank), out);
			return;
		}
		List<GameServer.Role> all = opponents(s);
		out.b(0).b(all.size());
		for (int i = 0; i < all.size(); i++) {
			GameServer.Role r = all.get(i);
			out.i(r.uid).utf(r.name).i(Math.max(1, p.rank - 5 + i)).b(r.lv).b(r.job);
		}
		out.i(p.rank).b(p.challenges);
	}

	/** 158: b 5, the arena's opponent (by uid): the higher level wins, the winner takes the better rank; else the castle's copy. */
	private void arenaFight(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int kind = in.b();
		out.op(158);
		if (kind != 5) {
			out.b(1).utf("城堡副本需要城堡2级");
			return;
		}
		int uid = in.i();
		GameServer.Role foe = null;
		for (GameServer.Role r : opponents(s)) {
			if (r.uid == uid) {
				foe = r;
			}
		}
		if (foe == null) {
			out.b(1).utf("对手不在了");
		} else if (p.challenges <= 0) {
			out.b(1).utf("今日挑战次数已用完");
		} else {
			p.challenges--;
			p.dailyDone[3] = true;
			if (s.role.lv >= foe.lv) {
				p.rank = Math.max(1, p.rank - 5);
				out.b(0).utf("战胜" + foe.name + "，排名升至" + p.rank);
			} else {
				out.b(0).utf("败给了" + foe.name);
			}
		}
	}

	private void kingRoad(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		in.b();
		out.op(187).b(sub);
		if (sub == 4) {
			if (p.points == 0 || p.pointsGot) {
				out.b(1).utf("没有可领取的奖励");
				return;
			}
			p.pointsGot = true;
		}
		out.b(0);
		if (sub == 0 || sub == 4) {
			out.b(p.points > 0 ? 100 : 0).i(p.points).utf(p.points >= 100 ? "百夫长" : "士兵").i(p.points * 10)
					.i(p.points);
		}
		if (sub == 4) {
			gold(s, p.points * 10, out);
		}
	}

	private void devils(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		int k = sub >= 2 ? in.b() : 0;
		out.op(206).b(sub);
		if (sub == 2 || sub == 3) {
			if (k < 0 || k > p.devilsBeaten || k >= DEVILS.length) {
				out.b(1).utf("尚未开启");
				return;
			}
			if (sub == 3 && k == p.devilsBeaten) {
				out.b(1).utf("通关后才能扫荡");
				return;
			}
			p.devilsBeaten = Math.max(p.devilsBeaten, k + 1);
			p.dailyDone[2] = true;
			out.b(0).utf((sub == 2 ? "战胜" : "扫荡") + DEVILS[k]);
			gold(s, DEVIL_GOLD * (k + 1), out);
			out.op(206).b(0);
		}
		out.b(0).b(DEVILS.length);
		for (int i = 0; i < DEVILS.length; i++) {
			out.utf(DEVILS[i]).i(i).b(i <= p.devilsBeaten ? 1 : 0).b(i < p.devilsBeaten ? 1 : 0);
		}
		out.b(DEVILS.length - p.devilsBeaten).s(DEVIL_GOLD).b(p.devilsBeaten > 0 ? 1 : 0);
	}

	private void refine(Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		out.op(199).b(sub);
		if (sub == 1) {
			// an item fed to the weapon: its experience grows
			in.i();
			p.refineExp = Math.min(REFINE_MAX, p.refineExp + 100);
			out.b(0).utf("百炼经验+100");
		} else if (sub == 2) {
			in.b();
			out.b(p.refineExp >= REFINE_MAX ? 0 : 1).utf(p.refineExp >= REFINE_MAX ? "百炼成功" : "百炼经验不足");
			if (p.refineExp >= REFINE_MAX) {
				p.refineExp = 0;
			}
		} else {
			out.b(0).i(p.refineExp).i(REFINE_MAX);
		}
	}

	private void stones(GameServer.Session s, Player p, GameServer.In in, GameServer.Out out) {
		int sub = in.b();
		if (sub == 1) {
			// a new roll of the stone's unlocked slots, for diamonds
			in.b();
			int k = in.b();
			boolean[] locked = new boolean[4];
			for (int j = 0; j < 4; j++) {
				locked[j] = in.b() != 0;
			}
			if (k < 0 || k >= STONES) {
				out.op(211).b(sub).b(1).utf("没有这块圣石");
				return;
			}
			if (s.role.money < STONE_PRICE) {
				out.op(211).b(sub).b(1).utf("您的钻石不足，请先充值");
				return;
			}
			s.role.money -= STONE_PRICE;
			for (int j = 0; j < 4; j++) {
				if (!locked[j]) {
					p.stone[k][j] = 1 + random.nextInt(100);
				}
			}
			s.role.money(out);
			out.op(211).b(sub);
		} else {
			if (sub == 2) {
				in.b();
			}
			out.op(211).b(sub);
		}
		out.b(0).b(STONE_PRICE).b(1).b(STONE_PRICE).b(1).s(0).b(STONES);
		for (int k = 0; k < STONES; k++) {
			out.b(4);
			for (int j = 0; j < 4; j++) {
				out.b(0).b(j).b(1 + p.stone[k][j] / 25).i(p.stone[k][j]).b(STONE_PRICE).utf("1-100");
			}
		}
	}

	/** An upgrade that has run its time ends now: the level goes up. */
	private static void finish(Player p, int type) {
		if (p.houseReady[type] != 0 && System.currentTimeMillis() >= p.houseReady[type]) {
			p.houseReady[type] = 0;
			p.houseLv[type]++;
		}
	}

	private void house(Player p, int type, GameServer.Out out) {
		type = Math.max(0, Math.min(HOUSE_TYPES - 1, type));
		finish(p, type);
		int minutesLeft = p.houseReady[type] == 0 ? 0
				: (int) ((p.houseReady[type] - System.currentTimeMillis() + 59999) / 60000);
		out.op(182).b(type).b(p.houseLv[type]).i(minutesLeft).i(p.houseLv[type] * UPGRADE_MINUTES)
				.b(type == 0 ? p.houseLv[0] + 1 : p.houseLv[0]).i(p.houseLv[type] * UPGRADE_GOLD).s(0);
	}

	private void upgrade(GameServer.Session s, Player p, int type, GameServer.Out out) {
		out.op(184);
		if (type < 0 || type >= HOUSE_TYPES) {
			out.b(5);
			return;
		}
		finish(p, type);
		int price = p.houseLv[type] * UPGRADE_GOLD;
		if (p.houseReady[type] != 0) {
			out.b(4);
		} else if (type != 0 && p.houseLv[type] >= p.houseLv[0]) {
			// no building outgrows the castle
			out.b(3);
		} else if (s.role.gold < price) {
			out.b(1);
		} else {
			s.role.gold -= price;
			p.houseReady[type] = System.currentTimeMillis() + p.houseLv[type] * UPGRADE_MINUTES * 60000L;
			out.b(0);
			s.role.money(out);
		}
	}
}
