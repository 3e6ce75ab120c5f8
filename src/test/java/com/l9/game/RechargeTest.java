/*
 * Opens the quick menu's recharge entry as a new role and checks that the pay type reply is read
 * into Consts' CHONGZHI arrays. These hold the pay ids, the names, each type's amounts, the SMS
 * number and an SMS text built from the player's uid. The test also checks that the list frame
 * finished its setup.
 */
package com.l9.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The recharge's pay types, as the game server's stand-in (stubs/game/ShopArea.java) sends
 * them in op 164.
 */
@RunWith(AppTestRunner.class)
public class RechargeTest {

	@Test
	public void thePayTypesOfOp164AreReadIntoConsts() throws Exception {
		// the quick menu's 充值
		Steps steps = ShopTest.quickMenu("payer", 5);
		// CHONGZHI_NAME turning non-null while no wait dialog shows marks the reply as fully read.
		assertTrue(steps.waitFor(() -> Consts.CHONGZHI_NAME != null && !GameManager.isShowWaitDialog));
		assertArrayEquals(new byte[] { 1, 2, 5 }, Consts.CHONGZHI_PAYID);
		assertArrayEquals(new String[] { "移动充值卡", "联通充值卡", "短信充值" }, Consts.CHONGZHI_NAME);
		// Index 1 is the second pay type, 联通充值卡, which offers 20, 30, 50 and 100.
		assertArrayEquals(new short[] { 20, 30, 50, 100 }, Consts.CHONGZHI_MONEY[1]);
		assertEquals("1066000001", Consts.CHONGZHI_SMS[2]);
		// Index 2 of both SMS arrays is the third type, 短信充值; its third content entry is CZ, the
		// player's uid and #5.
		assertEquals("CZ" + L9Map.player_obj.uid + "#5", Consts.CHONGZHI_SMSCONTANT[2][2]);
		assertTrue(Menu.tempListFrame.initFinish());
	}
}
