/*
 * Drives the app's options menu and checks the titles and ids of its items. It covers the
 * runtime's own items, the current Displayable's commands placed ahead of them, and the filter
 * that leaves items out. Each test starts the app, picks the same entry with "choose 2", and ends
 * with "back" or Exit. menu() rebuilds the menu on every call, so a toggle's title always reflects
 * the state at that moment. The filter set through OptionMenuManager is static, so the test that
 * sets it clears it again before it finishes.
 */
package org.briviro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.RecordingCanvas;
import com.android.sdol.lenovo.Steps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class OptionMenuTest {

	/**
	 * Set at the start of each test; menu() and the menu steps read steps.activity from it.
	 */
	private Steps steps;

	/**
	 * Builds a fresh RoboMenu through onPrepareOptionsMenu and renders each item as title, space,
	 * id (for example "About 3"), so one list comparison checks both order and ids.
	 */
	private List<String> menu() {
		RoboMenu menu = new RoboMenu(steps.activity);
		steps.activity.onPrepareOptionsMenu(menu);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle() + " " + menu.getItem(i).getItemId());
		}
		return titles;
	}

	@Test
	public void theRuntimesItemsShowAboutItsDialogAndExitEndsTheApp() throws Exception {
		steps = Steps.start();
		steps.play("choose 2");
		// A toggle's title names the action a tap would take. Smooth scaling starts on, so its
		// item reads "off"; the accelerometer starts off, so its item reads "on".
		assertEquals(Arrays.asList("Smooth scaling off 0", "Virtual keyboard 1",
				"Accelerometer on 2", "About 3", "Exit 4"), menu());

		steps.play("menu About");
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("About", shadowOf(about).getTitle());
		assertEquals(steps.activity.getString(com.main.QjActivityDK.R.string.about_dialog),
				shadowOf(about).getMessage());
		about.dismiss();

		steps.play("menu Exit");
		// Exit must destroy the activity and the application manager and also empty the menu
		// registry; a size of 0 shows that no item is left registered.
		assertTrue(steps.activity.isDestroyed());
		assertTrue(JavaApplicationManager.getInstance().isDestroyed());
		assertEquals(0, OptionMenuManager.size());
	}

	@Test
	public void commandsComeFirstAndFiltersLeaveItemsOut() throws Exception {
		steps = Steps.start();
		steps.play("choose 2");
		RecordingCanvas canvas = new RecordingCanvas(0);
		canvas.addCommand(new Command("OK", Command.ITEM, 1));
		canvas.addCommand(new Command("Back", Command.CANCEL, 1));
		final List<String> chosen = new ArrayList<String>();
		canvas.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				chosen.add(c.getLabel());
			}
		});
		Display.getDisplay(null).setCurrent(canvas);
		// Lets the UI thread handle setCurrent before the menu is read, so the canvas's commands
		// are already listed.
		steps.idle();
		// Commands take ids from 100 in the order they were added and come before the runtime
		// items, which are numbered from 0.
		assertEquals(Arrays.asList("OK 100", "Back 101", "Smooth scaling off 0",
				"Virtual keyboard 1", "Accelerometer on 2", "About 3", "Exit 4"), menu());
		steps.play("menu Back");
		steps.play("menu OK");
		// The listener receives labels in the order they were chosen, not the order they were
		// added: Back first, then OK.
		assertEquals(Arrays.asList("Back", "OK"), chosen);

		// The items left count from 0 again, and each id still picks its own item.
		OptionMenuManager.setOptionMenuFilter(new int[] {
				OptionMenuManager.OPTION_MENU_ITEM_SMOOTHSCALE,
				OptionMenuManager.OPTION_MENU_ITEM_ABOUT });
		assertEquals(Arrays.asList("OK 100", "Back 101", "Virtual keyboard 0",
				"Accelerometer on 1", "Exit 2"), menu());
		InputMethodManager imm = (InputMethodManager) steps.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard item toggles: the first tap shows the soft input and the second tap hides
		// it.
		steps.play("menu Virtual keyboard");
		assertTrue(shadowOf(imm).isSoftInputVisible());
		steps.play("menu Virtual keyboard");
		assertFalse(shadowOf(imm).isSoftInputVisible());
		// The filter is static, so it is cleared here to keep the shortened menu from leaking into
		// later tests.
		OptionMenuManager.setOptionMenuFilter(null);
		steps.play("back");
	}

	/**
	 * Stripes a pixel wide, black and white.
	 */
	static class StripesCanvas extends RecordingCanvas {
		/**
		 * A white background is passed up; paint then blackens the even columns over it.
		 */
		StripesCanvas() {
			super(0xFFFFFF);
		}

		protected void paint(Graphics g) {
			super.paint(g);
			g.setColor(0);
			// Even columns become black and odd columns stay white. Any scaling that blends
			// neighbouring columns therefore produces a colour that is neither.
			for (int x = 0; x < getWidth(); x += 2) {
				g.drawLine(x, 0, x, getHeight());
			}
		}
	}

	/**
	 * The colours of the scaled screen that are neither black nor white.
	 */
	private int greys() {
		// Draws the virtual device into a 400x600 bitmap and scans the row at y 300; every pixel
		// there that is neither black nor white was mixed by scaling.
		Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
		VirtualDeviceManager.onDraw(new android.graphics.Canvas(bitmap), null);
		int greys = 0;
		for (int x = 0; x < 400; x++) {
			// Alpha is masked off so that only the RGB value decides between black, white and
			// grey.
			int c = bitmap.getPixel(x, 300) & 0xFFFFFF;
			if (c != 0 && c != 0xFFFFFF) {
				greys++;
			}
		}
		return greys;
	}

	@Test
	public void smoothScalingAndTheAccelerometerSwitchOnAndOff() throws Exception {
		steps = Steps.start();
		steps.play("choose 2");
		StripesCanvas canvas = new StripesCanvas();
		Display.getDisplay(null).setCurrent(canvas);
		// The frame loop paints on its own thread, so the test polls until the first scaled frame
		// shows grey.
		assertTrue(steps.waitFor(() -> greys() > 0));
		steps.play("menu Smooth scaling off");
		assertEquals(0, greys());
		steps.play("menu Smooth scaling on");
		assertTrue(greys() > 0);

		// Clears the recorded events so that the next assertion starts from nothing.
		canvas.take();
		steps.play("sensor 5 0 8");
		// The accelerometer is still off, so a tilt produces no key.
		assertEquals(Arrays.asList(), canvas.take());
		steps.play("menu Accelerometer on");
		// Leaning left, then forward, then level; a small lean is no key.
		for (String values : new String[] { "5 0 8", "6 1 8", "1 -5 8", "1 2 9.8", "-2 -1 9.8",
				"0 5 8" }) {
			steps.play("sensor " + values);
		}
		// Six readings give five events. Left is pressed and held through the second reading. The
		// forward lean releases left and presses up. The level reading releases up, and the small
		// lean after it adds nothing. The last reading presses down.
		assertEquals(Arrays.asList("pressed -3 2", "released -3", "pressed -1 1", "released -1",
				"pressed -2 6"), canvas.take());
		steps.play("menu Accelerometer off");
		steps.play("sensor -5 0 8");
		assertEquals(Arrays.asList(), canvas.take());
		steps.play("back");
	}
}
