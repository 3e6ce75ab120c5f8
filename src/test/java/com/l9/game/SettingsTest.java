/*
 * Changes the overhead chat mode on the quick menu's system screen, then proves the change was
 * saved by putting the old value back in the static and restarting the game.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The system screen (38) of the quick menu: what it changes is kept for the next start.
 */
@RunWith(AppTestRunner.class)
public class SettingsTest {

	@Test
	public void theOverheadChatModeChangedInTheSystemScreenIsKeptForTheNextStart() throws Exception {
		Steps steps = ShopTest.quickMenu("setter", 8);
		// 声音环境: the options, down to 头上显示, one step on
		GameFlow.key(steps, "DPAD_CENTER");
		for (int i = 0; i < 5; i++) {
			GameFlow.key(steps, "DPAD_DOWN");
		}
		// The mode is read before the change, so the test works from any stored value; DPAD_RIGHT
		// moves it one step and wraps after 2, so 0 becomes 1 and 2 becomes 0.
		int mode = GameManager.chatTipViewOnTop;
		GameFlow.key(steps, "DPAD_RIGHT");
		int changed = (mode + 1) % 3;
		assertTrue(steps.waitFor(() -> GameManager.chatTipViewOnTop == changed));
		// OK keeps the options
		GameFlow.key(steps, "DPAD_CENTER");
		steps.play("back");

		// With the old value back in memory, finding changed after the restart means it was read
		// from storage.
		GameManager.chatTipViewOnTop = mode;
		steps = GameFlow.start();
		assertEquals(changed, GameManager.chatTipViewOnTop);
		steps.play("back");
	}
}
