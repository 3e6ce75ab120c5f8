/*
 * Runs the third entry, "choose 3", and checks the screen pixels that its DirectGraphics drawing
 * leaves behind. It expects a blue strip 200 wide on rows 0 to 9 and a green one on rows 20 to 29,
 * with black around them. It then captures System.out while an up key is pressed and looks for the
 * press and release lines.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class TestMIDlet2Test {

	@Test
	public void drawsTwoStripsThroughDirectGraphicsAndPrintsItsKeys() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 3");
		// The green strip is drawn second, so waiting for it means the whole frame is on screen.
		steps.waitFor(() -> steps.screen().getPixel(0, 20) != 0);
		Bitmap screen = steps.screen();
		// 565 blue and green, drawn by the frame loop through DirectGraphics.drawPixels.
		assertEquals(0xFF0000F8, screen.getPixel(0, 0));
		assertEquals(0xFF0000F8, screen.getPixel(199, 9));
		assertEquals(0xFF00FC00, screen.getPixel(0, 20));
		assertEquals(0xFF00FC00, screen.getPixel(199, 29));
		assertEquals(0xFF000000, screen.getPixel(200, 0));
		assertEquals(0xFF000000, screen.getPixel(0, 10));
		assertEquals(0xFF000000, screen.getPixel(120, 200));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			steps.play("key DPAD_UP");
		} finally {
			// Restored in finally, so a failing key step cannot leave System.out redirected for
			// later tests.
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Key Pressed:-1"));
		assertTrue(printed.toString().contains("Key Released:-1"));
		steps.play("back");
	}
}
