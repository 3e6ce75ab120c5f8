/*
 * Buys in the mystery shop as a new role with 100 diamonds. quickMenu enters the world and opens a
 * quick menu entry (other tests use it too), and mysteryShop opens the shop and moves to its last
 * page. slot picks goods by whether MONEY covers their price, and buy taps the goods and then the
 * buy button. The test checks that a purchase is deducted and that an unaffordable one raises the
 * not-enough-diamonds dialog. The recharge offered from that dialog must fail without changing
 * MONEY.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The premium shop and the recharge, from the world, against the game server's stand-in
 * (stubs/game/ShopArea.java): a new role has 100 diamonds.
 */
@RunWith(AppTestRunner.class)
public class ShopTest {

	/**
	 * In the world as a new role, the quick menu's entry (its items from the left, 0 chat ... 4
	 * 商城, 5 充值) opened.
	 */
	static Steps quickMenu(String role, int entry) throws Exception {
		Steps steps = GameFlow.start();
		steps.play("platform");
		GameFlow.enterWorld(steps, role, role);
		// MONEY reaches 100 only once the role's money record has arrived, so the menu is opened
		// only after that.
		assertTrue(steps.waitFor(() -> GameManager.MONEY == 100));
		GameFlow.key(steps, "SOFT_RIGHT");
		// Each DPAD_RIGHT moves one entry, so entry is the number of presses counted from the
		// first item.
		for (int i = 0; i < entry; i++) {
			GameFlow.key(steps, "DPAD_RIGHT");
		}
		GameFlow.key(steps, "DPAD_CENTER");
		return steps;
	}

	/** The premium shop's last page, the mystery shop (op 203), with its goods. */
	private Steps mysteryShop(String role) throws Exception {
		Steps steps = quickMenu(role, 4);
		// A non-null rmbShopId with no wait dialog marks the shop's data as arrived before the
		// page tap at (483, 36).
		assertTrue(steps.waitFor(() -> Menu.rmbShopId != null && !GameManager.isShowWaitDialog));
		GameFlow.tap(steps, 483, 36);
		assertTrue(steps.waitFor(() -> Menu.tempItemFrame[0].bag != null && !GameManager.isShowWaitDialog));
		return steps;
	}

	/** A slot of the goods (two columns) whose price is within the diamonds, or beyond them. */
	private int slot(boolean affordable) {
		Bag[] goods = Menu.tempItemFrame[0].bag;
		for (int k = 0; k < goods.length; k++) {
			// When affordable is true this finds the first slot whose price is within MONEY,
			// otherwise the first one beyond it; with 100 diamonds, a price of exactly 100 counts
			// as affordable.
			if ((goods[k].itemPrice <= GameManager.MONEY) == affordable) {
				return k;
			}
		}
		throw new AssertionError("no such goods");
	}

	/** Taps the goods in slot k, then 购买, and waits for the server's answer. */
	private void buy(Steps steps, int k) throws Exception {
		// Goods sit two to a row: slot k is at column k % 2 and row k / 2, 145 px and 53 px apart,
		// so slot 3 is tapped at (245, 169).
		GameFlow.tap(steps, 100 + k % 2 * 145, 116 + k / 2 * 53);
		GameFlow.tap(steps, 480, 396);
		assertTrue(steps.waitFor(() -> !GameManager.isShowWaitDialog));
		// Two more frames let the reply's effects appear before the caller checks them.
		GameFlow.frames(steps, 2);
	}

	@Test
	public void aPurchaseTakesItsPriceInDiamondsAndOneBeyondThemIsRefused() throws Exception {
		Steps steps = mysteryShop("buyer");
		int k = slot(true);
		int price = Menu.tempItemFrame[0].bag[k].itemPrice;
		buy(steps, k);
		// Both must appear: MONEY lowered by exactly the price, and the bought slot's bBuy flag
		// set.
		assertTrue(steps.waitFor(() -> GameManager.MONEY == 100 - price && Menu.tempItemFrame[0].bag[k].bBuy));

		buy(steps, slot(false));
		assertTrue(steps.waitFor(() -> GameManager.havaSystemDialog));
		assertEquals(SystemDialog.SYSTEMDIALOG_TYPE_ZUANSHIBUZU, GameManager.systemDialog.systemDialogType);
		// 前往充值: the channel's payment, which the platform answers unpaid
		GameFlow.tap(steps, 368, 276);
		assertTrue(steps.waitFor(() -> "充值提交失败".equals(GameManager.viewInfoTip)));
		// The failed recharge leaves MONEY where the first purchase left it.
		assertEquals(100 - price, GameManager.MONEY);
	}
}
