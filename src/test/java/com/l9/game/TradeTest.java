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

		// two of the bag's first stack onto the trade, and 锁定
		Bag offered = GameManager.itemPack[0];
		int had = offered.amout, gold = GameManager.DUMMY;
		Menu.businessBag1[0] = new Bag();
		Menu.businessBag1[0].copy(offered);
		Menu.businessBag1[0].amout = 2;
		Menu.thisobj.sendLockBusinessMsg();
		assertTrue(steps.waitFor(() -> Menu.businessState1 == 1 && Menu.businessState2 == 1));
		assertEquals(offered.itemPrice * 2, Menu.businessMoney2);
		assertNull(Menu.businessBag2[0]);

		// 确认交易: the walker confirms too, the stack is 2 less and its price paid
		GameFlow.tap(steps, 70, 440);
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() != 29 || Menu.menuClose));
		assertTrue(steps.waitFor(() -> GameManager.DUMMY == gold + offered.itemPrice * 2));
		assertEquals(had - 2, GameManager.getItemPackBagByItemId(offered.itemId).amout);
	}
}
