/*
 * Founds a family in the running game and accepts an application to it. The player's level is set
 * on the client and the money on the game server's role record, under the server object's lock
 * because the game also reaches it. The screen is then driven by keys, taps and typing, and the
 * tabs are switched with the family component's setIndex.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A family founded from its screen, and the walker's application accepted.
 */
@RunWith(AppTestRunner.class)
public class FamilyTest {

	@Test
	public void aFamilyIsFoundedAndTheWalkersApplicationAccepted() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "family", "小王");
		// what founding asks: level 15 (the screen checks it) and 200 diamonds (the server takes them)
		L9Map.player_obj.lv = 15;
		synchronized (Steps.gameServer) {
			Steps.gameServer.role(L9Map.player_obj.uid).money = 200;
		}
		// Gives the game frames to take in the changed values before the menu is opened.
		steps.play("wait 20");
		GameFlow.key(steps, "SOFT_RIGHT");
		GameFlow.key(steps, "DPAD_DOWN");
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 44 && !GameManager.isShowWaitDialog));
		// 创建公会, its name box, the name, 创建
		GameFlow.tap(steps, 370, 405);
		GameFlow.tap(steps, 400, 185);
		steps.play("wait 10");
		steps.play("text 青云");
		steps.play("menu 确定");
		steps.play("wait 5");
		GameFlow.tap(steps, 250, 361);
		assertTrue(steps.waitFor(() -> Menu.familyId != 0 && !GameManager.isShowWaitDialog));
		assertEquals("青云", Menu.familyNameDefault);
		assertEquals(1, Menu.familyJob);
		// Founding takes all 200 diamonds, leaving 0.
		assertEquals(0, GameManager.MONEY);

		// the applications' tab: 路人甲 applied; 同意
		GameManager.gameManger.familyCompent.setIndex(6, true);
		// Tab 6 lists one applicant.
		assertTrue(steps.waitFor(() -> Menu.common_ListFrame.getUserNumber() == 1 && !GameManager.isShowWaitDialog));
		GameFlow.tap(steps, 560, 108);
		// After 同意 the list's user number becomes -1, and tab 1 then counts two members: the
		// founder and the applicant.
		assertTrue(steps.waitFor(() -> Menu.common_ListFrame.getUserNumber() == -1 && !GameManager.isShowWaitDialog));
		GameManager.gameManger.familyCompent.setIndex(1, true);
		assertTrue(steps.waitFor(() -> Menu.familyMemberNum == 2 && !GameManager.isShowWaitDialog));
	}
}
