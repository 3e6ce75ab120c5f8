/*
 * Starts the game from the launcher's chooser with the game screen qualifiers and walks through
 * the logo, loading and title menu. The tests cover the sound question, the login form's two
 * inputs, quitting the MIDlet, and a network setting that must survive a restart. They also cover
 * the mImage atlas lookup by frame name and by number. start() is the shared entry that waits for
 * STATE_LOGO, and key and type pass straight to GameFlow.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Launcher;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9SoundPool;

import javax.microedition.lcdui.Image;

import org.briviro.core.JavaApplicationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The game from the chooser: the logo's sound question, loading, the title and its menu.
 */
@RunWith(AppTestRunner.class)
public class GameStartTest {

	private Steps start() throws Exception {
		// The qualifiers are set before Steps.start so the app is built with
		// Launcher.GAME_SCREEN's configuration; choice 1 of the chooser must lead to STATE_LOGO.
		RuntimeEnvironment.setQualifiers(Launcher.GAME_SCREEN);
		Steps steps = Steps.start();
		steps.play("choose 1");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_LOGO));
		return steps;
	}

	private void key(Steps steps, String key) throws Exception {
		GameFlow.key(steps, key);
	}

	private void type(Steps steps, String text) throws Exception {
		GameFlow.type(steps, text);
	}

	@Test
	public void theTitleIsReachedThroughTheLogoAndLoadingAndItsMenuWorks() throws Exception {
		Steps steps = start();
		// No sound
		key(steps, "SOFT_RIGHT");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_TITLE));
		assertFalse(L9SoundPool.openBgMusic);
		assertEquals(GameManager.TITLE_MENU, GameManager.titleState);

		// 登陆游戏: its form takes a name and a password.
		key(steps, "DPAD_CENTER");
		assertEquals(GameManager.TITLE_LOGIN, GameManager.titleState);
		type(steps, "alice");
		key(steps, "DPAD_DOWN");
		type(steps, "secret");
		assertEquals("alice", GameManager.s_nameInput.getValue());
		assertEquals("secret", GameManager.s_passInput.getValue());

		// Back to the menu; 退出游戏, the last item, ends the MIDlet.
		key(steps, "SOFT_RIGHT");
		assertEquals(GameManager.TITLE_MENU, GameManager.titleState);
		// From the menu's first item, one DPAD_UP wraps round to the last item, 退出游戏.
		key(steps, "DPAD_UP");
		// no frames come after the MIDlet ends
		steps.play("key DPAD_CENTER");
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		// The MIDlet's end shows as the JavaApplicationManager's midlets collection becoming
		// empty.
		assertTrue(steps.waitFor(() -> jam.midlets.isEmpty()));
	}

	@Test
	public void aSettingChangedInTheTitleIsKeptForTheNextStart() throws Exception {
		Steps steps = start();
		key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_TITLE));
		// 游戏设置, its second row: the network access goes to CMWAP; back saves.
		for (int i = 0; i < 3; i++) {
			key(steps, "DPAD_DOWN");
		}
		key(steps, "DPAD_CENTER");
		assertEquals(GameManager.TITLE_SETTING, GameManager.titleState);
		// In the setting screen DPAD_DOWN selects the second row, and DPAD_RIGHT moves its value
		// one step, from 0 to 1.
		key(steps, "DPAD_DOWN");
		key(steps, "DPAD_RIGHT");
		key(steps, "SOFT_RIGHT");
		assertEquals(GameManager.TITLE_MENU, GameManager.titleState);
		steps.play("back");

		// A new start reads it back.
		GameManager.networkType = 0;
		steps = start();
		key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_TITLE));
		assertEquals(1, GameManager.networkType);
		steps.play("back");
	}

	@Test
	public void anAtlasFrameIsFoundByItsNameAndANumberedFrameByItsNumber() throws Exception {
		Steps steps = Steps.start();
		// The atlas pairs an image with its JSON frame list; anniu001.png sits at (0, 404), 160 by
		// 32, and a frame named in the JSON has id -1.
		mImage atlas = new mImage(Image.createImage("menu/newui/512_1.png"), "/menu/newui/512_1.json");
		mImageData frame = atlas.getData("anniu001.png");
		assertEquals(0, frame.getX());
		assertEquals(404, frame.getY());
		assertEquals(160, frame.getWidth());
		assertEquals(32, frame.getHeight());
		assertEquals(-1, frame.getId());
		// A frame named "7.png" is found by the number 7, while 8 and an unknown name both give
		// null.
		atlas.addData(new mImageData("7.png", 0, 0, 8, 8));
		assertEquals("7.png", atlas.getData(7).getName());
		assertNull(atlas.getData(8));
		assertNull(atlas.getData("none.png"));
		steps.play("back");
	}
}
