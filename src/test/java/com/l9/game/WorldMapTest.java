/*
 * Opens the world map from the quick menu's eighth entry, selects 青木林 (map 2), starts the
 * automatic walk and closes the window, then waits until the player's map id is 2.
 */
package com.l9.game;

import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The world map (41) of the quick menu: the map chosen there is walked to.
 */
@RunWith(AppTestRunner.class)
public class WorldMapTest {

	@Test
	public void theMapChosenOnTheWorldMapIsWalkedTo() throws Exception {
		Steps steps = ShopTest.quickMenu("mapper", 7);
		// the window has slid in: its icons are where the taps find them
		assertTrue(steps.waitFor(() -> Menu.worldAreaMapId != null && !GameManager.isShowWaitDialog
				&& Menu.n_nInGameMenuMainTick == 0));
		// 青木林's icon, 自动寻路 under the view, the window's close button
		GameFlow.tap(steps, 338, 269);
		// worldAreaMapSelectId of 2 confirms that the tap hit 青木林's icon before 自动寻路 is tapped.
		assertTrue(steps.waitFor(() -> Menu.worldAreaMapSelectId == 2));
		GameFlow.tap(steps, 200, 385);
		GameFlow.tap(steps, 710, 36);
		WorldTest.until(steps, () -> L9Map.m_nMapId == 2);
		steps.play("back");
	}
}
