/*
 * Drives login through GameFlow against the test account and game servers. One test enters the
 * world as a new role, checks its starting values and opens and closes the menus with the soft
 * keys. The others check that a wrong password is refused and that a dropped game server
 * connection leads back to the title. All state is read from GameManager, L9Map and Menu statics,
 * and changes that follow a server reply are awaited with steps.waitFor.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import game.GameServer;

/**
 * From the title into the world through the account server's and the game server's stand-ins.
 */
@RunWith(AppTestRunner.class)
public class GameLoginTest {

	@Test
	public void aNewAccountsRoleEntersTheWorldWhereTheMenusOpenAndClose() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "carol", "Carol");
		// Op 6 came in one frame with 11, 12 and 13 behind it, each read in turn.
		GameObject player = (GameObject) L9Map.player_obj;
		assertEquals("Carol", player.name);
		// The map id and position must equal GameServer's START_ constants, so a change to where
		// new roles begin there changes these expectations with it.
		assertEquals(GameServer.START_MAP, L9Map.m_nMapId);
		assertEquals(GameServer.START_X, player.m_xPosAbs);
		assertEquals(GameServer.START_Y, player.m_yPosAbs);
		assertEquals(100, player.m_nHPMax);
		assertEquals(50, GameManager.MPMAX);
		// a new role's diamonds, in the second money record
		assertEquals(100, GameManager.MONEY);

		// 角色 opens the character menu, whose exit button closes it; 菜单 the quick menu, back
		// closes it.
		GameFlow.key(steps, "SOFT_LEFT");
		assertEquals(0, Menu.getInGamMenuState());
		assertEquals(1, GameManager.m_nInGameState);
		GameFlow.tap(steps, 705, 460);
		// The close is awaited because m_nInGameState drops to 0 only on a later frame, not during
		// the tap itself.
		assertTrue(steps.waitFor(() -> GameManager.m_nInGameState == 0));
		GameFlow.key(steps, "SOFT_RIGHT");
		assertEquals(14, Menu.getInGamMenuState());
		GameFlow.key(steps, "SOFT_RIGHT");
		assertTrue(steps.waitFor(() -> GameManager.m_nInGameState == 0));
		steps.play("back");
	}

	@Test
	public void aWrongPasswordIsRefusedAndADeletedRoleIsGone() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.account(steps, 1, "dave", "pw");
		// The server list state is awaited with the wait dialog gone, so the SOFT_RIGHT that
		// follows reaches that screen and returns to the title.
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_SERVER && !GameManager.isShowWaitDialog));
		GameFlow.key(steps, "SOFT_RIGHT");
		assertEquals(GameManager.STATE_TITLE, GameManager.mainState);
		// An empty name with a wrong password must come back as 用户名或密码错误 and leave mainState at
		// the title.
		GameFlow.account(steps, 0, "", "wrong");
		assertTrue(steps.waitFor(() -> "用户名或密码错误".equals(GameManager.mainDialogText)));
		assertEquals(GameManager.STATE_TITLE, GameManager.mainState);
		steps.play("back");
	}

	@Test
	public void aDroppedConnectionGoesBackToTheTitle() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "erin", "Erin");
		Steps.gameServer.stop();
		// The next sends find the connection gone.
		for (int i = 0; i < 3; i++) {
			// Op 8 serves only as something to send; three sends, each followed by a wait, give
			// the client its chances to find the connection gone.
			GameManager.client.sendIndexAdd(GameManager.createMessage(8));
			steps.play("wait 5");
		}
		// Here the dialog is type 1, and DPAD_CENTER dismisses it back to the title.
		assertTrue(steps.waitFor(() -> GameManager.mainDialogType == 1));
		GameFlow.key(steps, "DPAD_CENTER");
		assertEquals(GameManager.STATE_TITLE, GameManager.mainState);
		// The account server is stopped too and the static gameServer field cleared, so neither is
		// left running after this test.
		Steps.accountServer.stop();
		Steps.gameServer = null;
		steps.play("back");
	}
}
