package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The bag's rules: its capacity (Menu's comments), against the game server's stand-in
 * (stubs/game/CharacterArea.java), its view scrolled in the warehouse, and its records read in
 * order with others.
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
		assertTrue(steps.waitFor(() -> GameManager.MONEY == 100 && GameManager.MAX_ITEM_PACKAGE_SIZE == 30));
		GameFlow.key(steps, "SOFT_LEFT");
		GameFlow.tap(steps, 220, 36);
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 2));
		steps.play("wait 10");
		expand(steps);
		assertTrue(steps.waitFor(() -> GameManager.MAX_ITEM_PACKAGE_SIZE == 35 && !GameManager.isShowWaitDialog));
		assertEquals(35, GameManager.itemPack.length);
		assertEquals(50, GameManager.MONEY);

		// a bag full to 96 (the rule's cap) gets the code's tip, and 扩充 asks nothing
		GameManager.MAX_ITEM_PACKAGE_SIZE = 96;
		GameFlow.tap(steps, 700, 375);
		assertTrue(steps.waitFor(() -> Menu.dialog_content != null
				&& String.join("", Menu.dialog_content).equals("格子已满，无法继续扩充")));
		assertEquals(50, GameManager.MONEY);
		steps.play("back");
	}

	/**
	 * The warehouse's bag (2 rows of 4) scrolls a row when down is pressed on its bottom row: the
	 * grid shows the slots from 4, and its first cell is as empty as slot 11's.
	 */
	@Test
	public void theWarehousesBagScrollsDownARow() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "keeper", "keeper");
		assertTrue(steps.waitFor(() -> GameManager.itemPackUsedSize == 4));
		// the steward's choice (a keeper's screen, without the character menu's tabs), 我的仓库
		GameManager.showLableBar = false;
		CharacterTest.open(steps, 47);
		assertTrue(steps.waitFor(() -> GameManager.menu.getDialogState() == 2));
		GameFlow.key(steps, "DPAD_CENTER");
		UiItemFrame bag = Menu.tempItemFrame[1];
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 31 && bag.initFinish() && bag.ITEM_VIEW_COLLUM == 4
				&& !GameManager.isShowWaitDialog));
		GameFlow.key(steps, "DPAD_DOWN");
		assertTrue(steps.waitFor(() -> Menu.menuTempState2 == 1));
		GameFlow.key(steps, "DPAD_DOWN");
		assertTrue(steps.waitFor(() -> bag.itemFrameSelect == 4));
		GameFlow.key(steps, "DPAD_DOWN");
		assertTrue(steps.waitFor(() -> bag.itemFrameSelect2 == 1));

		// the box's cells: 50 px from (12, 1), 51 apart; an item's icon fills a cell from 2 px in
		Image box = Image.createImage(224, 102);
		bag.paintItemUIFrame(box.getGraphics(), 0, 0, 224, 102, false);
		int[] first = new int[1], last = new int[1];
		box.getRGB(first, 0, 1, 12 + 4, 1 + 4, 1, 1);
		box.getRGB(last, 0, 1, 12 + 3 * 51 + 4, 1 + 51 + 4, 1, 1);
		assertEquals(last[0], first[0]);
		steps.play("back");
	}

	/** 扩充, and yes to its price unless the tap answered it already. */
	static void expand(Steps steps) throws Exception {
		GameFlow.tap(steps, 700, 375);
		steps.play("wait 10");
		if (Menu.menuTempState == 8) {
			GameFlow.key(steps, "DPAD_CENTER");
		}
	}

	/** One item's record, as GameManager.readBag reads it. */
	static void bag(ByteBuffer b, int id, int itemId, int type, int amount) {
		b.writeInt(id).writeInt(itemId).writeUTF("i" + itemId).writeByte(1).writeUTF("").writeShort(1).writeByte(0)
				.writeByte(type).writeByte(0).writeByte(1).writeInt(10).writeByte(0).writeByte(0).writeUTF("6,1")
				.writeShort(10).writeShort(10).writeByte(1).writeByte(0).writeByte(0).writeByte(0).writeInt(amount)
				.writeByte(0).writeByte(0);
	}

	/** A frame of bag records with others: each is read to its end, so the next begins where it should. */
	@Test
	public void bagRecordsAreReadInOrderWithTheMoney() throws Exception {
		ByteBuffer b = new ByteBuffer(1024);
		b.writeByte(4);
		b.writeByte(20).writeShort(0).writeByte(0).writeShort(35).writeByte(1);
		bag(b, 7, 2001, 2, 5);
		b.writeByte(19).writeShort(0);
		bag(b, 8, 1001, 0, 1);
		b.writeByte(32).writeShort(0).writeInt(7).writeShort(2);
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
