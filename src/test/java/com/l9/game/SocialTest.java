/*
 * Helpers and a test for the in-world chat room. openChat opens the room from the right soft key,
 * and say types a line through the system text input and sends it. askedBy chains these for tests
 * whose typed line makes the walker send an ask dialog. The test checks that the local channel
 * (index 4) holds the player's line and the walker's answer, and that the overhead chat tip shows
 * the line.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Social (area E) from the world, with the stand-in's walker (uid 3001) on the map.
 */
@RunWith(AppTestRunner.class)
public class SocialTest {

	/** The chat room from the right soft key's menu. */
	static void openChat(Steps steps) throws Exception {
		steps.play("wait 20");
		GameFlow.key(steps, "SOFT_RIGHT");
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 22));
	}

	/** A line typed in the chat room's text box and sent. */
	static void say(Steps steps, String text) throws Exception {
		// Tapping the box opens the text input; the text is entered and confirmed with the 确定 menu
		// item, and the tap at (614, 356) then sends it.
		steps.play("tap 250 362");
		steps.play("wait 10");
		steps.play("text " + text);
		steps.play("menu 确定");
		steps.play("wait 5");
		steps.play("tap 614 356");
	}

	/** A new role in the world says line in the chat, which makes the walker ask; its dialog shows. */
	static Steps askedBy(String account, String role, String line) throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, account, role);
		openChat(steps);
		say(steps, line);
		assertTrue(steps.waitFor(() -> GameManager.havaSystemDialog
				&& GameManager.systemDialog.getDialogState() == SystemDialog.DIALOG_STATE_SHOW));
		return steps;
	}

	/** The newest line of a chat room channel. */
	private static String newest(int channel) {
		// Each channel keeps 30 lines in a ring, where m_chatWordsPoint is the next slot to write,
		// so (point + 29) % 30 is the one before it; with point 0 the newest line is in slot 29.
		String[] words = Menu.m_chatWords[channel][(Menu.m_chatWordsPoint[channel] + 29) % 30];
		// Lines are stored as word arrays and joined with no separator; a slot never written gives
		// null.
		return words == null ? null : String.join("", words);
	}

	@Test
	public void aLineTypedInTheChatShowsThereAndOverThePlayerAndTheWalkerAnswers() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "chat", "小红");
		openChat(steps);
		say(steps, "大家好");
		// A count of two means the player's line in slot 0 and the walker's answer after it.
		assertTrue(steps.waitFor(() -> Menu.m_chatWordsLineCount[4] == 2));
		assertEquals(L9Map.player_obj.uid, Menu.m_chatWordsUserId[4][0]);
		assertEquals("[本地]小红:大家好", String.join("", Menu.m_chatWords[4][0]));
		assertEquals("[本地]路人甲:小红,你说的是\"大家好\"吗?", newest(4));
		assertEquals("大家好", GameManager.chatTipText[0]);
		assertEquals(L9Map.player_obj.uid, GameManager.chatTipUid[0]);
	}
}
