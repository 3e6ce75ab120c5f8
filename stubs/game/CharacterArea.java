/*
 * Part of the stand-in for the game's server (GameServer): the character menus (area D). It keeps
 * each role's bag, warehouse, skills and attribute re-roll, and everybody's consigned items, and
 * answers the bag, equipment, skill, shop, repair, warehouse, crafting and consignment ops
 * (notes/PROTOCOL.md, area D) from them.
 */
package game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CharacterArea implements Area {

	/** The bag's capacity: 30 at first, 5 more an expansion, at most 96. */
	static final int BAG_START = 30, BAG_STEP = 5, BAG_MAX = 96;
	/** Items that stack up to this many in one slot. */
	static final int STACK = 99;
	static final int GOLD = 1, DIAMONDS = 0;
	/** Attribute codes of Bag's attribute string that move the stats: hp max, defence, attack. */
	static final int HP_MAX = 0, DEF = 4, ATK = 6;

	/** The shops' goods: shop 0 equipment, shop 1 items. */
	static final GameServer.Item[][] SHOPS = {
			{ equipment(1001, "铁剑", 0, 100, ATK, 8), equipment(1002, "皮盔", 1, 80, DEF, 4),
					equipment(1003, "布甲", 2, 90, DEF, 6), equipment(1004, "皮靴", 5, 60, DEF, 2),
					equipment(1005, "玄铁剑", 0, 5000, ATK, 20) },
			{ item(2001, "红药水", 2, 0, 10, "HP+50"), item(2002, "蓝药水", 2, 1, 10, "MP+30"),
					item(3001, "强化石", 3, 1, 30, "强化装备用"), item(3002, "红宝石", 3, 2, 50, "镶嵌用") } };

	/** The characters, by role uid. */
	private final Map<Integer, Character> characters = new HashMap<Integer, Character>();
	/** What everybody consigned, in the order it was consigned. */
	private final List<Consigned> consigned = new ArrayList<Consigned>();
	private int lastItemId;
	private final Random random = new Random();

	public CharacterArea() {
		// the walker (WorldArea's 路人甲) has consigned the armour a new role carries, for others to buy
		Character walker = new Character(new GameServer.Role(WorldArea.BOT, "路人甲", 0, 0));
		GameServer.Item armour = walker.bag.remove(3);
		armour.itemPrice = 300;
		consigned.add(new Consigned(walker, armour));
	}

	static GameServer.Item equipment(int itemId, String name, int position, int price, int code, int value) {
		GameServer.Item it = item(itemId, name, 0, position, price, "");
		it.equipPosition = position;
		it.attribute = code + "," + value;
		it.wear = it.wearMax = 100;
		it.deal = 1;
		it.lv = 1;
		return it;
	}

	static GameServer.Item item(int itemId, String name, int type, int subType, int price, String description) {
		GameServer.Item it = new GameServer.Item();
		it.itemId = itemId;
		it.itemName = name;
		it.itemDescription = description;
		it.itemImageId = itemId % 100;
		it.gradeIType = type;
		it.gradeIIType = subType;
		it.moneyType = GOLD;
		it.itemPrice = price;
		it.amount = 1;
		it.deal = 1;
		return it;
	}

	GameServer.Item copy(GameServer.Item from, int amount) {
		GameServer.Item it = new GameServer.Item();
		it.id = ++lastItemId;
		it.itemId = from.itemId;
		it.itemName = from.itemName;
		it.itemDescription = from.itemDescription;
		it.attribute = from.attribute;
		it.lv = from.lv;
		it.itemImageId = from.itemImageId;
		it.gradeIType = from.gradeIType;
		it.gradeIIType = from.gradeIIType;
		it.moneyType = from.moneyType;
		it.itemPrice = from.itemPrice;
		it.wear = from.wear;
		it.wearMax = from.wearMax;
		it.deal = from.deal;
		it.intensifyNum = from.intensifyNum;
		it.equipPosition = from.equipPosition;
		it.quality = from.quality;
		it.hole = from.hole;
		it.holeUsed = from.holeUsed;
		it.amount = amount;
		return it;
	}

	/** A role's own things. */
	class Character {
		final GameServer.Role role;
		int capacity = BAG_START;
		final List<GameServer.Item> bag = new ArrayList<GameServer.Item>();
		final List<GameServer.Item> warehouse = new ArrayList<GameServer.Item>();
		/** The gems in each piece's holes, by the piece's id. */
		final Map<Integer, List<GameServer.Item>> gems = new HashMap<Integer, List<GameServer.Item>>();
		final int[] skillLevel = new int[10];
		int skillPointUsed, slots = 1, weaponExp;
		final int[] xd = { 10, 10, 10, 10, 10 }, xdNew = new int[5], xdLock = new int[5];

		Character(GameServer.Role role) {
			this.role = role;
			// what a new role carries
			bag.add(copy(SHOPS[1][0], 5));
			bag.add(copy(SHOPS[1][2], 3));
			bag.add(copy(SHOPS[1][3], 1));
			GameServer.Item armour = copy(SHOPS[0][2], 1);
			armour.wear = 40;
			bag.add(armour);
			role.skillPoint += 5;
		}

		GameServer.Item find(int id) {
			for (GameServer.Item it : bag) {
				if (it.id == id) {
					return it;
				}
			}
			return null;
		}

		/** The worn piece id, or null. */
		Integer worn(int id) {
			for (Map.Entry<Integer, GameServer.Item> e : role.equipment.entrySet()) {
				if (e.getValue().id == id) {
					return e.getKey();
				}
			}
			return null;
		}

		/** A piece in the bag or worn. */
		GameServer.Item piece(int id) {
			Integer slot = worn(id);
			return slot != null ? role.equipment.get(slot) : find(id);
		}

		/** amount of it into the bag (onto a stack of the same item, else a new slot): the records 19. */
		boolean add(GameServer.Item it, int amount, GameServer.Out out) {
			if (it.gradeIType != 0) {
				for (GameServer.Item own : bag) {
					if (own.itemId == it.itemId && own.quality == it.quality && own.amount + amount <= STACK) {
						own.amount += amount;
						own.write(out.op(19));
						return true;
					}
				}
			}
			if (bag.size() >= capacity) {
				return false;
			}
			GameServer.Item own = copy(it, amount);
			bag.add(own);
			own.write(out.op(19));
			return true;
		}

		/** Takes amount of slot it from the bag: the record 32. */
		void take(GameServer.Item it, int amount, GameServer.Out out) {
			it.amount -= amount;
			if (it.amount <= 0) {
				bag.remove(it);
			}
			out.op(32).i(it.id).s(Math.max(0, it.amount));
		}

		int money(int type) {
			return type == DIAMONDS ? role.money : role.gold;
		}

		void pay(int type, int sum) {
			if (type == DIAMONDS) {
				role.money -= sum;
			} else {
				role.gold -= sum;
			}
		}

		/** A piece's stats: on (sign 1) or off (sign -1) the body. */
		void stats(GameServer.Item it, int sign) {
			for (String part : it.attribute.split(";")) {
				String[] cv = part.split(",");
				if (cv.length < 2) {
					continue;
				}
				int v = sign * (Integer.parseInt(cv[1]) + it.intensifyNum);
				switch (Integer.parseInt(cv[0])) {
				case ATK:
					role.atk += v;
					role.atkMax += v;
					break;
				case DEF:
					role.def += v;
					role.mdef += v;
					break;
				case HP_MAX:
					role.hpMax += v;
					break;
				}
			}
		}

		/** Op 20: the bag (and by type the warehouse or the consigned items). */
		void bag(int type, GameServer.Out out) {
			items(out.op(20).b(type).s(capacity), bag);
			if (type == 1) {
				items(out, warehouse);
			} else if (type == 2) {
				List<GameServer.Item> mine = new ArrayList<GameServer.Item>();
				for (Consigned c : consigned) {
					if (c.seller == this) {
						mine.add(c.item);
					}
				}
				items(out, mine);
			}
		}

		/** Op 16: the points and the skills of the role's job. */
		void skills(int type, int state, GameServer.Out out) {
			out.op(16).b(type).b(state).i(role.skillPoint).i(skillPointUsed).b(slots).b(5).s(50).b(skillLevel.length);
			for (int k = 0; k < skillLevel.length; k++) {
				out.s(role.job * 100 + k).utf("技能" + (k + 1)).utf("职业技能" + (k + 1) + ", 等级越高威力越大").b(skillLevel[k])
						.b(k < 2 ? 0 : 1).b(k < 2 ? 0 : 1).b(k).s(-1).b(0).s(0).s(5).i(skillLevel[k] + 1).s(0).i(0).i(0);
			}
		}

		/** Op 46: the pieces with their gems, then the gems of the bag. */
		void inlays(GameServer.Out out) {
			List<GameServer.Item> pieces = new ArrayList<GameServer.Item>(role.equipment.values());
			List<GameServer.Item> stones = new ArrayList<GameServer.Item>();
			for (GameServer.Item it : bag) {
				if (it.gradeIType == 0) {
					pieces.add(it);
				} else if (it.gradeIType == 3 && it.gradeIIType == 2) {
					stones.add(it);
				}
			}
			out.op(46).b(pieces.size());
			for (GameServer.Item it : pieces) {
				it.write(out);
				List<GameServer.Item> in = gems.get(it.id);
				for (int h = 0; h < 3; h++) {
					GameServer.Item gem = in != null && h < in.size() ? in.get(h) : null;
					out.b(gem != null ? 1 : 0).s(gem != null ? gem.itemImageId : 0).utf(gem != null ? gem.itemName : "")
							.b(gem != null ? gem.quality : 0);
				}
			}
			items(out, stones);
		}

		/** Op 196: the attribute re-roll. */
		void xd(int type, int state, GameServer.Out out) {
			out.op(196).b(type).b(state);
			for (int k = 0; k < 5; k++) {
				out.s(xd[k]).s(xdNew[k]).b(xdLock[k]);
			}
			out.s(100).i(10).i(0).i(20);
		}
	}

	/** An item on sale at the consignment shop. */
	static class Consigned {
		final Character seller;
		final GameServer.Item item;

		Consigned(Character seller, GameServer.Item item) {
			this.seller = seller;
			this.item = item;
		}
	}

	static void items(GameServer.Out out, List<GameServer.Item> items) {
		out.b(items.size());
		for (GameServer.Item it : items) {
			it.write(out);
		}
	}

	Character character(GameServer.Session s) {
		Character c = characters.get(s.role.uid);
		if (c == null) {
			c = new Character(s.role);
			characters.put(s.role.uid, c);
		}
		return c;
	}

	public boolean handle(GameServer.Session s, int op, GameServer.In in, GameServer.Out out) {
		if (s.role == null) {
			return false;
		}
		Character c = character(s);
		GameServer.Role role = s.role;
		switch (op) {
		case 6: // entering the world: the bag and the skills follow the login records
			c.bag(0, out);
			c.skills(0, 0, out);
			return false;
		case 14: { // take off
			Integer slot = c.worn(in.i());
			if (slot == null) {
				out.op(14).b(1);
			} else if (c.bag.size() >= c.capacity) {
				out.op(14).b(2);
			} else {
				GameServer.Item it = role.equipment.remove(slot);
				c.bag.add(it);
				it.write(out.op(19));
				c.stats(it, -1);
				role.equipment(out);
				role.properties(out);
				out.op(14).b(0).b(slot);
			}
			return true;
		}
		case 15: { // attribute points
			int[] add = { in.s(), in.s(), in.s(), in.s(), in.s() };
			int sum = add[0] + add[1] + add[2] + add[3] + add[4];
			if (sum > role.propertyPoint) {
				out.op(15).b(1);
			} else {
				role.propertyPoint -= sum;
				role.str += add[0];
				role.vit += add[1];
				role.agi += add[2];
				role.intel += add[3];
				role.luk += add[4];
				role.properties(out);
				out.op(15).b(0);
			}
			return true;
		}
		case 16: { // skills: list, level up, finish training, add a training slot
			int type = in.b(), assort = in.b(), id = in.s(), state = 0;
			if (type == 1) {
				int k = id % 100;
				int cost = c.skillLevel[k] + 1;
				if (c.skillLevel[k] >= 10) {
					state = 2;
				} else if (role.skillPoint < cost) {
					state = 1;
				} else {
					role.skillPoint -= cost;
					c.skillPointUsed += cost;
					c.skillLevel[k]++;
					role.properties(out);
				}
			} else if (type == 3) {
				if (c.slots >= 5) {
					state = 2;
				} else if (role.money < 50) {
					state = 1;
				} else {
					role.money -= 50;
					c.slots++;
					role.money(out);
				}
			}
			c.skills(type, state, out);
			return true;
		}
		case 20:
			c.bag(in.b(), out);
			return true;
		case 21: { // use an item: eat it, or wear it
			GameServer.Item it = c.find(in.i());
			if (it == null || it.gradeIType != 0 && it.gradeIType != 2) {
				out.op(21).b(3);
			} else if (it.limitUserLv > role.lv) {
				out.op(21).b(1);
			} else if (it.gradeIType == 0) {
				c.bag.remove(it);
				out.op(32).i(it.id).s(0);
				GameServer.Item old = role.equipment.put(it.equipPosition, it);
				if (old != null) {
					c.stats(old, -1);
					c.bag.add(old);
					old.write(out.op(19));
				}
				c.stats(it, 1);
				role.equipment(out);
				role.properties(out);
				out.op(21).b(0);
			} else {
				c.take(it, 1, out);
				if (it.gradeIIType == 0) {
					role.hp = Math.min(role.hpMax, role.hp + 50);
				} else {
					role.mp = Math.min(role.mpMax, role.mp + 30);
				}
				role.properties(out);
				out.op(21).b(0);
			}
			return true;
		}
		case 22: { // an item's details: the description comes as 28
			in.b();
			int id = in.i();
			GameServer.Item it = c.piece(id);
			for (GameServer.Item k : c.warehouse) {
				it = k.id == id ? k : it;
			}
			for (Consigned k : consigned) {
				it = k.item.id == id ? k.item : it;
			}
			out.op(28).utf(it == null ? "" : it.itemName + ": " + it.itemDescription);
			return true;
		}
		case 23: { // drop
			in.b();
			GameServer.Item it = c.find(in.i());
			int amount = in.b();
			if (it == null || amount <= 0 || amount > it.amount) {
				out.op(23).b(1);
			} else {
				c.take(it, amount, out);
				out.op(23).b(0);
			}
			return true;
		}
		case 25: { // enhance a piece with a stone: the screen sends none (-1), the bag's is taken
			GameServer.Item piece = c.piece(in.i()), stone = c.find(in.i());
			for (GameServer.Item it : c.bag) {
				stone = stone == null && it.gradeIType == 3 && it.gradeIIType == 1 ? it : stone;
			}
			// the price the screen shows: (enhance level + 1) × the piece's level × 80
			int cost = piece == null ? 0 : (piece.intensifyNum + 1) * piece.lv * 80;
			if (piece == null) {
				out.op(25).b(1);
			} else if (stone == null || stone.gradeIType != 3 || stone.gradeIIType != 1) {
				out.op(25).b(3);
			} else if (role.gold < cost) {
				out.op(25).b(2);
			} else {
				role.gold -= cost;
				c.take(stone, 1, out);
				boolean worn = c.worn(piece.id) != null;
				if (worn) {
					c.stats(piece, -1);
				}
				piece.intensifyNum++;
				if (worn) {
					c.stats(piece, 1);
					role.equipment(out);
					role.properties(out);
				} else {
					piece.write(out.op(19));
				}
				role.money(out);
				out.op(25).b(0);
			}
			return true;
		}
		case 26: { // compose: three of a material make one of the next quality
			in.b();
			GameServer.Item it = c.find(in.i());
			in.b();
			if (it == null || it.gradeIType == 0 || it.amount < 3) {
				out.op(26).b(1);
			} else {
				GameServer.Item better = copy(it, 1);
				better.quality++;
				c.take(it, 3, out);
				c.add(better, 1, out);
				out.op(26).b(0);
			}
			return true;
		}
		case 27: { // a shop's goods
			int shop = in.b();
			GameServer.Item[] goods = goods(shop);
			out.op(27).b(shop).b(goods.length);
			for (int k = 0; k < goods.length; k++) {
				goods[k].id = shop * 100 + k + 1;
				goods[k].write(out);
			}
			return true;
		}
		case 28: {
			GameServer.Item it = shopItem(in.i());
			out.op(28).utf(it == null ? "" : it.itemName + ": " + it.itemDescription);
			return true;
		}
		case 29: { // buy
			in.b();
			GameServer.Item it = shopItem(in.i());
			int count = in.b();
			if (it == null || count <= 0) {
				out.op(29).b(3);
			} else if (c.money(it.moneyType) < it.itemPrice * count) {
				out.op(29).b(1);
			} else if (!c.add(it, count, out)) {
				out.op(29).b(2);
			} else {
				c.pay(it.moneyType, it.itemPrice * count);
				role.money(out);
				out.op(29).b(0);
			}
			return true;
		}
		case 30: { // what the shop buys: the bag at half its price
			out.op(30).b(c.bag.size());
			for (GameServer.Item it : c.bag) {
				int price = it.itemPrice;
				it.itemPrice = price / 2;
				it.write(out);
				it.itemPrice = price;
			}
			return true;
		}
		case 31: { // sell
			GameServer.Item it = c.find(in.i());
			int count = in.b();
			if (it == null || count <= 0 || count > it.amount) {
				out.op(31).b(1);
			} else {
				role.gold += it.itemPrice / 2 * count;
				c.take(it, count, out);
				role.money(out);
				out.op(31).b(0).i(it.id).i(Math.max(0, it.amount));
			}
			return true;
		}
		case 40: { // what needs repair, the cost one gold a point
			List<GameServer.Item> worn = repairs(c);
			out.op(40).b(worn.size());
			for (GameServer.Item it : worn) {
				int price = it.itemPrice;
				it.itemPrice = it.wearMax - it.wear;
				it.write(out);
				it.itemPrice = price;
			}
			return true;
		}
		case 41: { // repair one piece, or all (-1)
			int id = in.i(), cost = 0;
			List<GameServer.Item> fix = new ArrayList<GameServer.Item>();
			for (GameServer.Item it : repairs(c)) {
				if (id == -1 || it.id == id) {
					fix.add(it);
					cost += it.wearMax - it.wear;
				}
			}
			if (fix.isEmpty()) {
				out.op(41).b(2);
			} else if (role.gold < cost) {
				out.op(41).b(1);
			} else {
				role.gold -= cost;
				for (GameServer.Item it : fix) {
					it.wear = it.wearMax;
					if (c.worn(it.id) == null) {
						it.write(out.op(19));
					}
				}
				role.equipment(out);
				role.money(out);
				out.op(41).b(0).i(id);
			}
			return true;
		}
		case 42: // warehouse and consignment
			warehouse(c, in.b(), in.i(), in.b(), in.i(), out);
			return true;
		case 45: { // a hole more
			in.b();
			GameServer.Item it = c.piece(in.i());
			if (it == null || it.gradeIType != 0) {
				out.op(45).b(3);
			} else if (it.hole >= 3) {
				out.op(45).b(1);
			} else if (role.gold < 100) {
				out.op(45).b(2);
			} else {
				role.gold -= 100;
				it.hole++;
				changed(c, it, out);
				out.op(45).b(0);
			}
			return true;
		}
		case 46:
			c.inlays(out);
			return true;
		case 47: // set a gem into a piece, or take one out
			if (in.b() == 0) {
				inlay(c, in.i(), in.i(), 47, out);
			} else {
				GameServer.Item it = c.piece(in.i());
				int hole = in.b();
				List<GameServer.Item> gems = it == null ? null : c.gems.get(it.id);
				if (gems == null || hole < 0 || hole >= gems.size()) {
					out.op(47).b(3);
				} else if (!c.add(gems.get(hole), 1, out)) {
					out.op(47).b(1);
				} else {
					gems.remove(hole);
					it.holeUsed--;
					changed(c, it, out);
					c.inlays(out);
					out.op(47).b(0);
				}
			}
			return true;
		case 49:
			inlay(c, in.i(), in.i(), 49, out);
			return true;
		case 48: { // the enhance level passes to the worn piece of the same part
			GameServer.Item it = c.find(in.i());
			GameServer.Item on = it == null ? null : role.equipment.get(it.equipPosition);
			if (on == null || it.intensifyNum == 0) {
				out.op(48).b(1);
			} else {
				c.stats(on, -1);
				on.intensifyNum = it.intensifyNum;
				it.intensifyNum = 0;
				c.stats(on, 1);
				it.write(out.op(19));
				role.equipment(out);
				role.properties(out);
				out.op(48).b(0);
			}
			return true;
		}
		case 50: { // what the others consign, six a page
			for (int k = 0; k < 6; k++) {
				in.b();
			}
			int page = Math.max(1, in.b());
			List<GameServer.Item> others = new ArrayList<GameServer.Item>();
			for (Consigned cs : consigned) {
				if (cs.seller != c) {
					others.add(cs.item);
				}
			}
			List<GameServer.Item> shown = others.subList(Math.min(others.size(), (page - 1) * 6),
					Math.min(others.size(), page * 6));
			items(out.op(50).b(page), shown);
			return true;
		}
		case 51: { // buy a consigned item: the seller gets its price
			int id = in.i();
			Consigned cs = null;
			for (Consigned k : consigned) {
				if (k.item.id == id && k.seller != c) {
					cs = k;
				}
			}
			if (cs == null) {
				out.op(51).b(3);
			} else if (role.gold < cs.item.itemPrice) {
				out.op(51).b(1);
			} else if (c.bag.size() >= c.capacity) {
				out.op(51).b(2);
			} else {
				consigned.remove(cs);
				role.gold -= cs.item.itemPrice;
				cs.seller.role.gold += cs.item.itemPrice;
				c.bag.add(cs.item);
				cs.item.write(out.op(19));
				role.money(out);
				out.op(51).b(0).i(id);
			}
			return true;
		}
		case 156: { // a bigger bag
			// the nth expansion costs n × 100, halved while the server-opening event runs (ShopArea
			// always shows its icon)
			int price = ((c.capacity - BAG_START) / BAG_STEP + 1) * 100 / 2;
			if (c.capacity >= BAG_MAX) {
				out.op(156).b(2);
			} else if (role.money < price) {
				out.op(156).b(1);
			} else {
				role.money -= price;
				c.capacity = Math.min(BAG_MAX, c.capacity + BAG_STEP);
				role.money(out);
				c.bag(0, out);
				out.op(156).b(0);
			}
			return true;
		}
		case 169: { // refine: the piece's value is drawn anew, for the diamonds the screen shows
			GameServer.Item it = c.find(in.i());
			int price = it == null ? 0 : (it.lv / 10 + 1) * 10;
			if (it == null || it.gradeIType != 0) {
				out.op(169).b(1);
			} else if (role.money < price) {
				out.op(169).b(2);
			} else {
				role.money -= price;
				String[] cv = it.attribute.split(",");
				it.attribute = cv[0] + "," + (1 + random.nextInt(10));
				it.write(out.op(19));
				role.money(out);
				out.op(169).b(0);
			}
			return true;
		}
		case 173: { // pieces broken by enhancing (the stand-in's enhancing breaks none)
			List<GameServer.Item> broken = new ArrayList<GameServer.Item>();
			for (GameServer.Item it : c.bag) {
				if (it.gradeIType == 0 && it.wear < 0) {
					broken.add(it);
				}
			}
			out.op(173).b(broken.size());
			for (GameServer.Item it : broken) {
				out.i(it.id).b(it.itemImageId).b(it.quality).utf(it.itemName).b(it.hole << 4 | it.intensifyNum).b(it.wear)
						.b(it.wearMax).i(100);
			}
			return true;
		}
		case 174: {
			GameServer.Item it = c.find(in.i());
			out.op(174).b(it == null || it.wear >= 0 ? 1 : 0);
			return true;
		}
		case 195: { // merge: the worn weapon takes a quality from a piece of the same quality
			int type = in.b();
			GameServer.Item main = c.piece(in.i());
			if (type == 0) {
				out.op(195).b(0).b(main == null ? 1 : 0);
				return true;
			}
			List<GameServer.Item> aux = new ArrayList<GameServer.Item>();
			for (int k = 0; k < 4; k++) {
				GameServer.Item it = c.find(in.i());
				if (it != null && it.gradeIType == 0 && main != null && it.quality == main.quality) {
					aux.add(it);
				}
			}
			in.b();
			if (main == null || aux.isEmpty()) {
				out.op(195).b(1).b(3);
			} else if (role.gold < 200) {
				out.op(195).b(1).b(2);
			} else {
				role.gold -= 200;
				for (GameServer.Item it : aux) {
					c.take(it, it.amount, out);
				}
				main.quality = Math.min(4, main.quality + 1);
				changed(c, main, out);
				role.money(out);
				out.op(195).b(1).b(0);
			}
			return true;
		}
		case 196: { // the attribute re-roll
			int type = in.b(), state = 0;
			if (type == 1 || type == 9) {
				int price = type == 1 ? 10 : 20;
				if (role.money < price) {
					state = 1;
				} else {
					role.money -= price;
					for (int k = 0; k < 5; k++) {
						c.xdNew[k] = c.xdLock[k] != 0 ? 0 : random.nextInt(type == 1 ? 7 : 11) - (type == 1 ? 3 : 5);
					}
					role.money(out);
				}
			} else if (type == 3) {
				for (int k = 0; k < 5; k++) {
					c.xd[k] = Math.max(0, Math.min(100, c.xd[k] + c.xdNew[k]));
					c.xdNew[k] = 0;
				}
			} else if (type >= 4 && type <= 8) {
				int[] row = { 0, 1, 2, 3, 4 };
				c.xdLock[row[type - 4]] ^= 1;
			}
			c.xd(type, state, out);
			return true;
		}
		case 198: // holy pieces: their points only
			out.op(198).b(in.b()).b(0).i(0);
			return true;
		case 205: { // devour a piece into the weapon's experience
			int type = in.b(), state = 0;
			if (type == 1) {
				GameServer.Item it = c.find(in.i());
				if (it == null || it.gradeIType != 0) {
					state = 1;
				} else {
					c.take(it, it.amount, out);
					c.weaponExp += 10 * (it.quality + 1);
				}
			}
			out.op(205).b(type).b(state).i(c.weaponExp).i(100);
			return true;
		}
		case 208: { // stamina bought back for diamonds
			in.b();
			int state = role.money < 10 ? 1 : 0;
			if (state == 0) {
				role.money -= 10;
				role.tired = role.tiredMax;
				role.money(out);
			}
			out.op(208).b(state).s(role.tired).s(role.tiredMax);
			return true;
		}
		}
		return false;
	}

	/** Shops 0 and 1 are the NPCs'; the premium shop's pages (2 on) sell the same for diamonds, a tenth of the gold. */
	GameServer.Item[] goods(int shop) {
		if (shop < 0 || shop >= PREMIUM.length + SHOPS.length) {
			return new GameServer.Item[0];
		}
		return shop < SHOPS.length ? SHOPS[shop] : PREMIUM[shop - SHOPS.length];
	}

	static final GameServer.Item[][] PREMIUM = new GameServer.Item[5][];
	static {
		for (int p = 0; p < PREMIUM.length; p++) {
			GameServer.Item[] from = SHOPS[p % SHOPS.length];
			PREMIUM[p] = new GameServer.Item[from.length];
			for (int k = 0; k < from.length; k++) {
				GameServer.Item it = PREMIUM[p][k] = item(from[k].itemId, from[k].itemName, from[k].gradeIType,
						from[k].gradeIIType, Math.max(1, from[k].itemPrice / 10), from[k].itemDescription);
				it.moneyType = DIAMONDS;
				it.equipPosition = from[k].equipPosition;
				it.attribute = from[k].attribute;
				it.wear = it.wearMax = from[k].wearMax;
			}
		}
	}

	GameServer.Item shopItem(int id) {
		GameServer.Item[] goods = goods(id / 100);
		int k = id % 100 - 1;
		return k >= 0 && k < goods.length ? goods[k] : null;
	}

	static List<GameServer.Item> repairs(Character c) {
		List<GameServer.Item> worn = new ArrayList<GameServer.Item>();
		for (GameServer.Item it : c.role.equipment.values()) {
			if (it.wear >= 0 && it.wear < it.wearMax) {
				worn.add(it);
			}
		}
		for (GameServer.Item it : c.bag) {
			if (it.gradeIType == 0 && it.wear >= 0 && it.wear < it.wearMax) {
				worn.add(it);
			}
		}
		return worn;
	}

	/** A piece changed: the body's record if worn, else its bag record. */
	static void changed(Character c, GameServer.Item it, GameServer.Out out) {
		if (c.worn(it.id) != null) {
			c.role.equipment(out);
		} else {
			it.write(out.op(19));
		}
	}

	void inlay(Character c, int pieceId, int gemId, int op, GameServer.Out out) {
		GameServer.Item it = c.piece(pieceId), gem = c.find(gemId);
		if (it == null || gem == null || it.holeUsed >= it.hole) {
			out.op(op).b(1);
		} else if (c.role.gold < 50) {
			out.op(op).b(2);
		} else {
			c.role.gold -= 50;
			List<GameServer.Item> gems = c.gems.get(it.id);
			if (gems == null) {
				c.gems.put(it.id, gems = new ArrayList<GameServer.Item>());
			}
			gems.add(copy(gem, 1));
			c.take(gem, 1, out);
			it.holeUsed++;
			changed(c, it, out);
			c.role.money(out);
			c.inlays(out);
			out.op(op).b(0);
		}
	}

	/** Op 42: 1 into the warehouse, 16 back into the bag, 2 consign at price, 32 withdraw. */
	void warehouse(Character c, int type, int id, int amount, int price, GameServer.Out out) {
		int state = 0;
		if (type == 1 || type == 2) {
			GameServer.Item it = c.find(id);
			if (it == null || amount <= 0 || amount > it.amount || type == 2 && (it.gradeIType != 0 || price <= 0)) {
				state = 1;
			} else {
				GameServer.Item moved = it.amount == amount ? it : copy(it, amount);
				if (moved == it) {
					c.bag.remove(it);
				} else {
					it.amount -= amount;
				}
				if (type == 1) {
					c.warehouse.add(moved);
				} else {
					moved.itemPrice = price;
					consigned.add(new Consigned(c, moved));
				}
			}
		} else {
			GameServer.Item it = null;
			if (type == 16) {
				for (GameServer.Item k : c.warehouse) {
					it = k.id == id ? k : it;
				}
			} else {
				for (Consigned k : consigned) {
					it = k.item.id == id && k.seller == c ? k.item : it;
				}
			}
			if (it == null) {
				state = 1;
			} else if (c.bag.size() >= c.capacity) {
				state = 2;
			} else {
				c.warehouse.remove(it);
				for (int k = consigned.size() - 1; k >= 0; k--) {
					if (consigned.get(k).item == it) {
						consigned.remove(k);
					}
				}
				c.bag.add(it);
			}
		}
		c.bag(type == 1 || type == 16 ? 1 : 2, out);
		out.op(42).b(type).b(state);
	}
}
