/*
 * Plays an equipment round in the running game: the armour is worn from the character menu, a
 * sword is bought and sold back in the equipment shop, and the armour is repaired at the item
 * merchant. open and trade are shared helpers, and CraftTest uses open too. Each step waits on
 * game state such as menu states, the wait dialog and DUMMY, which holds the gold here.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The character menus from the world, against the game server's stand-in
 * (stubs/game/CharacterArea.java): a new role has 2000 gold and carries a worn cloth armour (40 of
 * 100).
 */
@RunWith(AppTestRunner.class)
public class CharacterTest {

	/**
	 * Opens menu state, as talking to the NPC that keeps it does: the menu is made while the world
	 * still runs, then the game turns to it.
	 */
	static void open(Steps steps, int state) throws Exception {
		// The menu is built first and the in-game state switched after, then a short wait lets the
		// game draw it.
		Menu.initMenu((byte) state);
		GameManager.changeInGameState((byte) 1);
		steps.play("wait 3");
	}

	/** A cell of the equipment shop's page, its button (购买 or 出售) and yes to the amount: the gold comes to dummy. */
	static void trade(Steps steps, int x, int y, int dummy) throws Exception {
		GameFlow.tap(steps, x, y);
		GameFlow.tap(steps, 212, 381);
		// menuTempState 2 is the amount step, which DPAD_CENTER then confirms.
		assertTrue(steps.waitFor(() -> Menu.menuTempState == 2));
		steps.play("wait 10");
		GameFlow.key(steps, "DPAD_CENTER");
		// A trade counts as done when the gold reaches the expected total, not after a fixed wait.
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == dummy));
	}

	@Test
	public void aWornArmourRaisesTheDefenceABoughtSwordIsSoldBackAndTheArmourRepaired() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "smith", "smith");
		// Four items at the start, the armour (item 1003) among them.
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == 2000 && GameManager.itemPackUsedSize == 4));
		Bag armour = GameManager.getItemPackBagByItemId(1003);

		// the character menu's equipment tab: the armour, again for its menu, 装备
		GameFlow.key(steps, "SOFT_LEFT");
		GameFlow.tap(steps, 220, 36);
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 2));
		int def = GameManager.DEF;
		GameFlow.tap(steps, 495, 154);
		GameFlow.tap(steps, 495, 154);
		GameFlow.tap(steps, 295, 404);
		// the body record and the stats' come in one frame, read while the test looks
		assertTrue(steps.waitFor(() -> GameManager.BODY_EQUIP[2].id == armour.id && GameManager.DEF == def + 6));
		// Wearing the armour takes it out of the bag, so the used slots drop from 4 to 3.
		assertEquals(3, GameManager.itemPackUsedSize);
		GameFlow.tap(steps, 705, 460);
		assertTrue(steps.waitFor(() -> GameManager.m_nInGameState == 0));

		// the equipment shop: 购买, the sword (its grid's first cell), 购买 and the amount
		open(steps, 11);
		assertTrue(steps.waitFor(() -> Menu.npc_ListFrame.getBags() != null && !GameManager.isShowWaitDialog));
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.menuTempState2 == 1));
		// The sword costs 100: 2000 becomes 1900.
		trade(steps, 132, 118, 1900);
		// The bought sword is not worn, so its equipPosition is 0.
		assertEquals(0, GameManager.getItemPackBagByItemId(1001).equipPosition);

		// 出售: the sword, the bag's fourth item, back for half its price
		GameFlow.tap(steps, 50, 166);
		assertTrue(steps.waitFor(() -> Menu.menuTempState2 == 2 && !GameManager.isShowWaitDialog));
		// Selling returns half of 100: 1900 becomes 1950.
		trade(steps, 498, 118, 1950);

		// the item merchant's choice dialog, 装备修理: the worn armour (40 of 100) for 60
		open(steps, 8);
		assertTrue(steps.waitFor(() -> Menu.m_nDialogState == 2));
		GameFlow.key(steps, "DPAD_DOWN");
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 35 && Menu.common_ListFrame.getBags() != null
				&& !GameManager.isShowWaitDialog));
		GameFlow.tap(steps, 127, 118);
		GameFlow.tap(steps, 192, 369);
		assertTrue(steps.waitFor(() -> GameManager.BODY_EQUIP[2].wear == 100));
		// Repairing the 60 missing points costs 60: 1950 becomes 1890.
		assertEquals(1890, GameManager.DUMMY);
	}
}
