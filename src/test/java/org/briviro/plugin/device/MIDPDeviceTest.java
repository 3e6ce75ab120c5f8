/*
 * Switches the display between two recording canvases with Display.setCurrent and follows the
 * effects. It checks the screen colour, the shown and hidden events, the view's parent and the row
 * of command buttons with their listener. It then checks that the frame loop thread stops when the
 * activity pauses and paints again after it resumes. Screen reads are polled because painting
 * happens on the frame loop thread, not the test thread.
 */
package org.briviro.plugin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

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

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class MIDPDeviceTest {

	@Test
	public void setCurrentSwitchesCanvasesAndShowsTheCommandsAsButtons() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 2");
		final RecordingCanvas first = new RecordingCanvas(0xFF0000);
		final RecordingCanvas second = new RecordingCanvas(0x0000FF);
		Command ok = new Command("OK", Command.ITEM, 1);
		Command cancel = new Command("Cancel", Command.CANCEL, 1);
		second.addCommand(ok);
		second.addCommand(cancel);
		// ok is added twice, yet only two buttons appear below, so a repeated command is shown
		// once.
		second.addCommand(ok);
		final List<String> chosen = new ArrayList<String>();
		second.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				chosen.add(c.getLabel() + (d == second ? " on second" : ""));
			}
		});
		Display display = Display.getDisplay(null);

		display.setCurrent(first);
		// Polls until the frame loop has painted the first canvas red.
		assertTrue(steps.waitFor(() -> steps.screen().getPixel(120, 160) == 0xFFFF0000));
		// The same surface view a second time.
		display.setCurrent(second);
		assertTrue(steps.waitFor(() -> steps.screen().getPixel(120, 160) == 0xFF0000FF));
		// The frame loop may paint before the UI thread puts the view and its buttons up.
		steps.idle();
		assertSame(second, display.getCurrent());
		// first was shown and then hidden; second has only been shown.
		assertEquals(Arrays.asList("shown", "hidden"), first.take());
		assertEquals(Arrays.asList("shown"), second.take());
		assertSame(steps.activity.frameLayout, second.getView().getParent());

		// A canvas that is not shown does not paint.
		first.repaint();
		first.serviceRepaints();
		assertEquals(0, first.events.size());
		assertEquals(0xFF0000FF, steps.screen().getPixel(120, 160));

		// The first child of linearLayout holds one button per distinct command, in the order the
		// commands were added.
		ViewGroup buttons = (ViewGroup) steps.activity.linearLayout.getChildAt(0);
		assertEquals(2, buttons.getChildCount());
		assertEquals("OK", ((Button) buttons.getChildAt(0)).getText().toString());
		((Button) buttons.getChildAt(1)).performClick();
		assertEquals(Arrays.asList("Cancel on second"), chosen);

		display.setCurrent(first);
		steps.idle();
		// first has no commands, so showing it leaves the button row empty.
		assertEquals(0, steps.activity.linearLayout.getChildCount());

		// The frame loop runs only while the activity is resumed: its thread ends on pause.
		steps.controller.pause();
		// The check goes by thread name: it waits until no live thread called FrameLoop remains.
		assertTrue(steps.waitFor(() -> !frameLoopRuns()));
		int frames = first.frames;
		// While paused, five seconds pass without first's frame count moving.
		steps.play("wait 5");
		assertEquals(frames, first.frames);
		steps.controller.resume();
		assertTrue(steps.waitFor(() -> first.frames > frames));
		steps.play("back");
	}

	/**
	 * Scans every live thread in the JVM for one named FrameLoop.
	 */
	private static boolean frameLoopRuns() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("FrameLoop") && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}
}
