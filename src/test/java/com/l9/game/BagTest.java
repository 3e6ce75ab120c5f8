/*
 * Tests the bag in two ways: through the running game, and by parsing a frame directly. The first
 * test enters the world, opens the character menu, expands the bag once and checks its size and
 * the money. It then forces the size to 96 and checks that the full tip appears without any
 * charge. The second test writes a frame of several records with ByteBuffer, using one helper call
 * per bag item, and has NetParse read it. Any record read short or long would shift every later
 * one and break the money check at the end.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.net.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The bag's rules: its capacity (Menu's comments), against the game server's stand-in
 * (stubs/game/CharacterArea.java), and its records read in order with others.
 */
@RunWith(AppTestRunner.class)
public class BagTest {

	/**
	 * The bag grows by 5 from 30, the nth expansion costing n × 100 diamonds, halved while the
	 * server-opening event runs (as it does on the stand-in); at 96 it is full.
	 */
	@Test
	public void theBagGrowsByFiveForHalfOfAHundredDiamondsTheFirstTimeAndIsFullAt96() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "packer", "packer");
		// A new role starts with 100 money and 30 slots.
		assertTrue(steps.waitFor(() -> GameManager.MONEY == 100 && GameManager.MAX_ITEM_PACKAGE_SIZE == 30));
		GameFlow.key(steps, "SOFT_LEFT");
		GameFlow.tap(steps, 220, 36);
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 2));
		steps.play("wait 10");
		expand(steps);
		assertTrue(steps.waitFor(() -> GameManager.MAX_ITEM_PACKAGE_SIZE == 35 && !GameManager.isShowWaitDialog));
		assertEquals(35, GameManager.itemPack.length);
		// First expansion: 1 × 100 halved is 50, so money goes from 100 to 50 and slots from 30 to
		// 35, with itemPack resized to match.
		assertEquals(50, GameManager.MONEY);

		// a bag full to 96 (the rule's cap) gets the code's tip, and 扩充 asks nothing
		GameManager.MAX_ITEM_PACKAGE_SIZE = 96;
		// Setting the size on the client is enough for the menu's check; the money staying at 50
		// shows that nothing was charged.
		GameFlow.tap(steps, 700, 375);
		assertTrue(steps.waitFor(() -> Menu.dialog_content != null
				&& String.join("", Menu.dialog_content).equals("格子已满，无法继续扩充")));
		assertEquals(50, GameManager.MONEY);
	}

	/** 扩充, and yes to its price unless the tap answered it already. */
	static void expand(Steps steps) throws Exception {
		GameFlow.tap(steps, 700, 375);
		steps.play("wait 10");
		// menuTempState 8 means the price question is still up; if the tap already answered it,
		// the extra key is skipped.
		if (Menu.menuTempState == 8) {
			GameFlow.key(steps, "DPAD_CENTER");
		}
	}

	/** One item's record, as GameManager.readBag reads it. */
	static void bag(ByteBuffer b, int id, int itemId, int type, int amount) {
		// Field order and widths must match readBag exactly; the first int is the record id, the
		// second the item id, and the int near the end is the amount.
		b.writeInt(id).writeInt(itemId).writeUTF("i" + itemId).writeByte(1).writeUTF("").writeShort(1).writeByte(0)
				.writeByte(type).writeByte(0).writeByte(1).writeInt(10).writeByte(0).writeByte(0).writeUTF("6,1")
				.writeShort(10).writeShort(10).writeByte(1).writeByte(0).writeByte(0).writeByte(0).writeInt(amount)
				.writeByte(0).writeByte(0);
	}

	/** A frame of bag records with others: each is read to its end, so the next begins where it should. */
	@Test
	public void bagRecordsAreReadInOrderWithTheMoney() throws Exception {
		ByteBuffer b = new ByteBuffer(1024);
		// Four records follow: 20, 19, 32 and 12.
		b.writeByte(4);
		// Record 20 gives the bag size 35 and a count of one item, whose record follows.
		b.writeByte(20).writeShort(0).writeByte(0).writeShort(35).writeByte(1);
		bag(b, 7, 2001, 2, 5);
		// Record 19 carries one more item record.
		b.writeByte(19).writeShort(0);
		bag(b, 8, 1001, 0, 1);
		// Record 32 sets record 7's amount to 2, which is why getItemInPackCount(2001) reads 2
		// rather than 5.
		b.writeByte(32).writeShort(0).writeInt(7).writeShort(2);
		// Record 12 comes last: MONEY 10 and DUMMY 20 match only if every record before it was
		// read to its end.
		b.writeByte(12).writeShort(0).writeInt(10).writeInt(20).writeInt(0).writeInt(0);
		b.flip();
		new NetParse().parseData(b);
		assertEquals(35, GameManager.itemPack.length);
		assertEquals(2, GameManager.itemPackUsedSize);
		assertEquals(2, GameManager.getItemInPackCount(2001));
		assertEquals(8, GameManager.getItemPackBagByItemId(1001).id);
		assertEquals(10, GameManager.MONEY);
		assertEquals(20, GameManager.DUMMY);
	}
}
