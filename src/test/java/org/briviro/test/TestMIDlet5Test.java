/*
 * Runs the fifth entry, "choose 5", and checks its image drawn through two clip rectangles. It
 * then checks that the MIDlet ends the activity only on the fourth tap.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class TestMIDlet5Test {

	/**
	 * Accepts an opaque pixel with red above 0xF0, green within 8 of 0x80 and blue below 8. For
	 * example, 0xFFFF8000 passes, with room left for colour conversion.
	 */
	private static boolean orange(int pixel) {
		return pixel >>> 24 == 0xFF && (pixel >> 16 & 0xFF) > 0xF0
				&& Math.abs((pixel >> 8 & 0xFF) - 0x80) < 8 && (pixel & 0xFF) < 8;
	}

	@Test
	public void drawsTheClippedImageAndEndsAfterTheFourthRelease() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 5");
		assertTrue(steps.waitFor(() -> orange(steps.screen().getPixel(0, 128))));
		Bitmap screen = steps.screen();
		// The orange placeholder at (0,128), seen through the clips (0,128,20,20) and (50,128,20,20).
		assertTrue(orange(screen.getPixel(0, 128)));
		assertTrue(orange(screen.getPixel(19, 147)));
		assertTrue(orange(screen.getPixel(50, 128)));
		assertTrue(orange(screen.getPixel(69, 147)));
		// Pixels just past each clip edge, and the gap between the two clips, stay black.
		assertEquals(0xFF000000, screen.getPixel(20, 128));
		assertEquals(0xFF000000, screen.getPixel(49, 147));
		assertEquals(0xFF000000, screen.getPixel(70, 128));
		assertEquals(0xFF000000, screen.getPixel(0, 148));

		for (int i = 0; i < 3; i++) {
			steps.play("tap 160 200");
		}
		// Three taps and five seconds of waiting still leave the activity running.
		steps.play("wait 5");
		assertFalse(steps.activity.isFinishing());
		steps.play("tap 160 200");
		assertTrue(steps.waitFor(() -> steps.activity.isDestroyed()));
	}
}
