/*
 * Shared steps that take the game from the launcher's chooser to the world and feed it input:
 * keys, taps mapped from the 800x480 game screen, and text through its TextBox. Every step then
 * waits on GameManager state, usually through frames, which counts m_nMainTick. That way each
 * input is given only after the game has taken in the last one. ready, dialog and level are the
 * launcher's named steps, and until repeats waitFor and asserts at the end.
 */
package com.l9.game;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.sdol.lenovo.Launcher;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.briviro.core.DeviceManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way into the game that its tests share: the start with the stand-ins of its servers, the
 * title, an account, a role and the world; each step waits for what it leads to.
 */
public class GameFlow {

	/**
	 * The game started from the chooser, without sound, at its title menu.
	 */
	public static Steps start() throws Exception {
		return start("servers");
	}

	/**
	 * The same after a first step of the test's own ("wait 1": without the servers' stand-ins).
	 */
	public static Steps start(String firstStep) throws Exception {
		// The screen qualifiers are set before the activity starts, so its layout uses them.
		RuntimeEnvironment.setQualifiers(Launcher.GAME_SCREEN);
		Steps steps = Steps.start();
		// The first step runs before the game is chosen, so whatever it sets up is in place when
		// the game starts.
		steps.play(firstStep);
		steps.play("choose 1");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_LOGO));
		// SOFT_RIGHT leaves the logo for the title.
		key(steps, "SOFT_RIGHT");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_TITLE));
		return steps;
	}

	/**
	 * A key, and the frames that take it in (a key pressed before the last was taken in would
	 * replace it).
	 */
	public static void key(Steps steps, String key) throws Exception {
		steps.play("key " + key);
		// Waiting two ticks keeps the next key from replacing this one before it is read.
		frames(steps, 2);
	}

	/**
	 * A key until what it leads to holds: a key that comes with the game's own screen change (a
	 * text box closing) may be lost.
	 */
	public static void press(Steps steps, String key, BooleanSupplier done) throws Exception {
		// At most three presses; done is checked before each one, so a key already taken is not
		// repeated.
		for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
			key(steps, key);
		}
		// Fails the test if three presses were not enough.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Lets n frames of the game run, however long the machine takes for them.
	 */
	public static void frames(Steps steps, int n) {
		// The target tick is fixed before waiting, so at least n frames run however fast or slow
		// the game is.
		int tick = GameManager.m_nMainTick + n;
		assertTrue(steps.waitFor(() -> GameManager.m_nMainTick >= tick));
	}

	/**
	 * The launcher's step "ready": the game takes in the steps before (ten of its frames, as long
	 * as a menu dialog takes to close or a window to slide in), then waits for input: its text
	 * box has the focus, a dialog shows, or its screen shows no wait dialog (请稍候), loading, nor
	 * a map change with its fade.
	 */
	public static void ready(Steps steps) {
		int tick = GameManager.m_nMainTick + 10;
		// The latest dialog before waiting is kept, so that only a newly shown one counts.
		Dialog shown = ShadowDialog.getLatestDialog();
		// Six tries of waitFor. Any of three cases ends the wait: typing; a new dialog showing; or
		// the game canvas current, ten ticks passed, not loading, no wait dialog and, in
		// STATE_GAME, no map change or window animation.
		until(steps, 6, () -> typing(steps) || ShadowDialog.getLatestDialog() != shown
				&& ShadowDialog.getLatestDialog().isShowing()
				|| Display.getDisplay(XMessage.midlet).getCurrent() instanceof GameManager
						&& GameManager.m_nMainTick >= tick && GameManager.mainState != -1
						&& GameManager.mainState != GameManager.STATE_LOADING && !GameManager.isShowWaitDialog
						&& (GameManager.mainState != GameManager.STATE_GAME || !L9Map.isChangingMap()
								&& L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_NONE));
	}

	/**
	 * The launcher's step "dialog": the game's own dialog (a PK or team ask, 钻石不足) is open for
	 * an answer.
	 */
	public static void dialog(Steps steps) {
		until(steps, 6, () -> GameManager.havaSystemDialog
				&& GameManager.systemDialog.getDialogState() == SystemDialog.DIALOG_STATE_SHOW);
	}

	/**
	 * The launcher's step "level N": the player's role has reached level n (auto-fight).
	 */
	public static void level(Steps steps, int n) {
		// 120 tries, since levelling by auto-fight takes far longer than the other steps.
		until(steps, 120, () -> L9Map.player_obj.lv >= n);
	}

	/** Waits until the condition holds, for at most tries times waitFor's ten seconds. */
	private static void until(Steps steps, int tries, BooleanSupplier condition) {
		// The loop body is empty; the condition does the waiting, and the assertion after it
		// reports a timeout.
		for (int i = 0; i < tries && !steps.waitFor(condition); i++) {
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The game's text box is shown and its field has the focus. */
	private static boolean typing(Steps steps) {
		// Requires both the box and a focused TextView, so the text played next goes into the
		// field.
		return Display.getDisplay(XMessage.midlet).getCurrent() instanceof TextBox
				&& steps.activity.getWindow().getCurrentFocus() instanceof TextView;
	}

	/**
	 * A tap at a point of the game's 800x480 screen.
	 */
	public static void tap(Steps steps, int x, int y) throws Exception {
		View view = DeviceManager.device.getSurfaceUpdater().getSurfaceView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The smaller scale fits the 800x480 screen into the view, and it is centred. For example,
		// a 1600x1200 view gives scale 2 and no side border, plus (1200 − 960) / 2 = 120 at the
		// top, so (400, 240) maps to (at[0] + 800, at[1] + 600).
		float scale = Math.min(view.getWidth() / 800f, view.getHeight() / 480f);
		steps.play("tap " + (at[0] + (view.getWidth() - 800 * scale) / 2 + x * scale) + " "
				+ (at[1] + (view.getHeight() - 480 * scale) / 2 + y * scale));
		frames(steps, 2);
	}

	/**
	 * OK on a row of a form opens its text box, which takes text.
	 */
	public static void type(Steps steps, String text) throws Exception {
		// no frames run while the text box is shown
		steps.play("key DPAD_CENTER");
		// The field must have the focus before text is played into it.
		assertTrue(steps.waitFor(() -> typing(steps)));
		steps.play("text " + text);
		steps.play("menu 确定");
		// The box has closed once the game canvas is current again; two frames then let the game
		// take in the text.
		assertTrue(steps.waitFor(() -> Display.getDisplay(XMessage.midlet).getCurrent() instanceof GameManager));
		frames(steps, 2);
	}

	/**
	 * From the title menu, 登陆游戏 (item 0) or 游戏注册 (item 1) with a name and a password.
	 */
	public static void account(Steps steps, int item, String name, String password) throws Exception {
		// One DPAD_DOWN per item from the first: 0 stays on 登陆游戏 and 1 moves to 游戏注册.
		for (int i = 0; i < item; i++) {
			key(steps, "DPAD_DOWN");
		}
		key(steps, "DPAD_CENTER");
		type(steps, name);
		key(steps, "DPAD_DOWN");
		type(steps, password);
		key(steps, "DPAD_DOWN");
		key(steps, "DPAD_CENTER");
	}

	/**
	 * A new account and a new role of job 0 named role, in the world on the stand-in's server.
	 */
	public static void enterWorld(Steps steps, String account, String role) throws Exception {
		// Registers through item 1 with the password pw.
		account(steps, 1, account, "pw");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_SERVER
				&& GameManager.moreServers.length > 0 && !GameManager.isShowWaitDialog));
		key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_ROLE && !GameManager.isShowWaitDialog));
		// 创建角色
		press(steps, "DPAD_RIGHT", () -> GameManager.titleTempSelect == 1);
		press(steps, "DPAD_CENTER", () -> GameManager.createSelect == 0);
		type(steps, role);
		press(steps, "DPAD_UP", () -> GameManager.createSelect == 3);
		press(steps, "DPAD_CENTER", () -> GameManager.createSelect == 4);
		press(steps, "DPAD_CENTER", () -> GameManager.createSelect == -1);
		// The role exists once roleCount is positive and the wait dialog is gone.
		assertTrue(steps.waitFor(() -> GameManager.roleCount > 0 && !GameManager.isShowWaitDialog));
		// 进入游戏
		key(steps, "DPAD_LEFT");
		key(steps, "DPAD_CENTER");
		// In the world, with the map change finished and no wait dialog.
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_GAME && !L9Map.isChangingMap()
				&& !GameManager.isShowWaitDialog));
		// the rest of the records that came with op 6 are read in the same frame
		frames(steps, 1);
	}
}
