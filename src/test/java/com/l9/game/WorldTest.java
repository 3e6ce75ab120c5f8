/*
 * Helpers for world tests, plus one walk test. until retries waitFor up to three times, and tapMap
 * turns map coordinates into screen taps. The test walks round map 1's wall, takes the exit to map
 * 2, dies to the king there and revives in the village.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Consts;
import com.l9.core.L9Map;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The world (area C) from the game's start, with the stand-in's map 1 (a wall at column 20 down
 * to row 21, the exit to map 2 right of it) and map 2 (its skeleton king).
 */
@RunWith(AppTestRunner.class)
public class WorldTest {

	/** Waits longer than waitFor's ten seconds for a walk across the map. */
	static void until(Steps steps, BooleanSupplier condition) {
		// The loop stops at the first waitFor that sees the condition, after at most three rounds;
		// the assertTrue checks it once more, so a timeout fails the test.
		for (int i = 0; i < 3 && !steps.waitFor(condition); i++) {
		}
		assertTrue(condition.getAsBoolean());
	}

	/** A tap on a point of the map (its 640 px are drawn in the middle of the 800 px screen). */
	static void tapMap(Steps steps, int x, int y) throws Exception {
		// The screen point is the map point plus the map's draw origin minus the camera's screen
		// position; map x 448, with a draw origin of 80 and the camera at 0, is tapped at x 528.
		GameFlow.tap(steps, x + L9Map.m_nMapDrawBeginX - L9Map.getCameraScreenX(), y + L9Map.m_nMapDrawBeginY
				- L9Map.getCameraScreenY());
	}

	@Test
	public void aWalkGoesRoundTheWallTheExitChangesTheMapAndTheDeadRevive() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "walk", "行者");
		// beyond the wall: the way never crosses a wall tile
		tapMap(steps, 448, 100);
		// A one-element array lets the lambda count; it adds one at every poll where the player's
		// tile, found by shifting the position by TILE_SIZE_WEIYI, fails bgCanMove(0, ...).
		int[] walls = new int[1];
		until(steps, () -> {
			if (!L9Map.bgCanMove(0, L9Map.player_obj.m_xPosAbs >> L9Consts.TILE_SIZE_WEIYI,
					L9Map.player_obj.m_yPosAbs >> L9Consts.TILE_SIZE_WEIYI)) {
				walls[0]++;
			}
			return L9Map.player_obj.m_xPosAbs == 448 && L9Map.player_obj.m_yPosAbs == 100;
		});
		assertEquals(0, walls[0]);

		// the exit: its script asks the server (op 76), whose answer brings map 2's actors behind it
		tapMap(steps, 592, 176);
		until(steps, () -> L9Map.m_nMapId == 2 && GameManager.findObjInMap(2101) != null);
		// Arriving on map 2 puts the player at (48, 176).
		assertEquals(48, L9Map.player_obj.m_xPosAbs);
		assertEquals(176, L9Map.player_obj.m_yPosAbs);
		GameObject king = GameManager.findObjInMap(2101);

		// the king strikes the player dead: the revive screen; 我要变强 revives in the village
		tapMap(steps, king.m_xPosAbs - 40, king.m_yPosAbs);
		until(steps, () -> Menu.menuState == 37);
		assertEquals(0, L9Map.player_obj.m_nHP);
		GameFlow.tap(steps, 400, 146);
		until(steps, () -> L9Map.m_nMapId == 1 && L9Map.player_obj.m_nHP == L9Map.player_obj.m_nHPMax
				&& !L9Map.isChangingMap());
		// menuState -1 means no menu is open after the revive, and the village spot is (160, 160).
		assertEquals(-1, Menu.menuState);
		assertEquals(160, L9Map.player_obj.m_xPosAbs);
		assertEquals(160, L9Map.player_obj.m_yPosAbs);
	}
}
