/*
 * Enhances the armour through the smithy's dialog and screen in the running game. The price the
 * screen computes (qianghua_money) is checked against the gold taken and the stone used. The
 * dialog must reach state 0 before taps reach the screen.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Crafting from the world, against the game server's stand-in (stubs/game/CharacterArea.java): a
 * new role has 2000 gold and carries 3 enhance stones and a cloth armour.
 */
@RunWith(AppTestRunner.class)
public class CraftTest {

	/** The smithy's choice is a dialog: once it closes, the enhancing screen it opens takes taps. */
	@Test
	public void theEnhancingScreenAfterTheSmithysChoiceEnhancesForThePriceItShows() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "forge", "forge");
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == 2000 && GameManager.itemPackUsedSize == 4));
		CharacterTest.open(steps, 32);
		assertTrue(steps.waitFor(() -> GameManager.menu.getDialogState() == 2));
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 34 && GameManager.menu.getDialogState() == 0));

		// the armour from the list: one stone and (0 + 1) x level 1 x 80 gold; 强化
		GameFlow.tap(steps, 520, 156);
		// (0 + 1) × 1 × 80 = 80 for an armour not yet enhanced.
		assertTrue(steps.waitFor(() -> GameManager.menu.qianghua_money == 80));
		GameFlow.tap(steps, 124, 354);
		// 2000 − 80 = 1920.
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == 1920));
		assertEquals(1, GameManager.getItemPackBagByItemId(1003).intensifyNum);
		// One of the three stones is used, leaving 2.
		assertEquals(2, GameManager.getItemPackBagByItemId(3001).amout);
	}
}
