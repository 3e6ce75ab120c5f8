/*
 * Uses SocialTest.askedBy to make the walker send a team ask, refuses it with SOFT_RIGHT and
 * checks that no team exists. It then asks again and accepts with DPAD_CENTER, after which the
 * player is in the walker's team, led by uid 3001, with a list size of 1.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * An ask dialog of another player (the stand-in's walker): refused, then accepted.
 */
@RunWith(AppTestRunner.class)
public class TeamAskTest {

	@Test
	public void aTeamAskIsRefusedThenAcceptedInItsDialog() throws Exception {
		Steps steps = SocialTest.askedBy("team", "小刚", "组队吗");
		assertEquals(SystemDialog.SYSTEMDIALOG_TYPE_TEAMASK, GameManager.systemDialog.systemDialogType);
		GameFlow.key(steps, "SOFT_RIGHT");
		assertTrue(steps.waitFor(() -> !GameManager.havaSystemDialog));
		// The extra wait gives a refused ask time to bring any team data, so a teamName that is
		// still null shows that none came.
		steps.play("wait 10");
		assertNull(GameManager.teamName);

		SocialTest.say(steps, "组队吗");
		assertTrue(steps.waitFor(() -> GameManager.havaSystemDialog
				&& GameManager.systemDialog.getDialogState() == SystemDialog.DIALOG_STATE_SHOW));
		GameFlow.key(steps, "DPAD_CENTER");
		// The team data arrives after the accept, so it is awaited before its name, leader and
		// size are read.
		assertTrue(steps.waitFor(() -> GameManager.teamName != null));
		assertEquals("路人甲的队伍", GameManager.teamName);
		assertEquals(3001, GameManager.teamListLeader);
		assertEquals(1, GameManager.teamListSize);
		assertTrue(GameManager.isTeamUser());
		assertFalse(GameManager.havaSystemDialog);
	}
}
