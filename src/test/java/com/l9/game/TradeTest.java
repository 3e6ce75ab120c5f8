/*
 * Accepts the walker's trade ask, puts two of the bag's first stack into the trade and locks it.
 * After both sides confirm, it checks that the walker paid twice the stack's itemPrice into DUMMY
 * and that the stack lost two. Menu statics carry the trade state: businessBag1 and businessBag2
 * hold each side's goods, businessState1 and businessState2 the locks, and businessMoney2 the
 * walker's gold.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A trade with the stand-in's walker: the player's items for its gold, both bags changing.
 */
@RunWith(AppTestRunner.class)
public class TradeTest {

	@Test
	public void aTradeAskedByTheWalkerGivesTheOfferedItemsForItsGold() throws Exception {
		Steps steps = SocialTest.askedBy("trade", "小李", "交易吗");
		assertEquals(SystemDialog.SYSTEMDIALOG_TYPE_BUSINESSASK, GameManager.systemDialog.systemDialogType);
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 29));
		assertEquals(3001, Menu.businessUserUid);

		// the bag's first stack tapped twice, its put-in icon, the count one up to 2, 确认; then 锁定,
		// which the screen takes once the count dialog has gone
		Bag offered = GameManager.itemPack[0];
		// had and gold are taken before the trade starts, so the final checks compare against
		// them.
		int had = offered.amout, gold = GameManager.DUMMY;
		GameFlow.tap(steps, 162, 207);
		GameFlow.tap(steps, 162, 207);
		GameFlow.tap(steps, 86, 131);
		// Dialog state 2 of Menu.thisobj marks the count dialog as shown before its plus and
		// confirm taps.
		assertTrue(steps.waitFor(() -> Menu.thisobj.getDialogState() == 2));
		GameFlow.tap(steps, 493, 249);
		GameFlow.tap(steps, 348, 284);
		assertTrue(steps.waitFor(() -> Menu.businessBag1[0] != null && Menu.businessBag1[0].amout == 2));
		GameFlow.tap(steps, 83, 441);
		// Both lock states reach 1 because the walker locks as well, offering gold and no items.
		assertTrue(steps.waitFor(() -> Menu.businessState1 == 1 && Menu.businessState2 == 1));
		assertEquals(offered.itemPrice * 2, Menu.businessMoney2);
		assertNull(Menu.businessBag2[0]);

		// 确认交易: the walker confirms too, the stack is 2 less and its price paid
		GameFlow.tap(steps, 70, 440);
		// The trade screen counts as gone either when the menu leaves state 29 or when menuClose
		// is set.
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() != 29 || Menu.menuClose));
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == gold + offered.itemPrice * 2));
		// The stack is looked up again by itemId rather than through offered, so the check sees
		// the bag's stack as it is after the trade.
		assertEquals(had - 2, GameManager.getItemPackBagByItemId(offered.itemId).amout);
	}
}
