/*
 * Plays the "choose 8" step, waits until the screen's pixel (0, 0) is no longer 0, then checks
 * that it and pixel (239, 319) read opaque white before going back.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class TestMIDlet8Test {

	@Test
	public void showsItsOffScreenImage() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 8");
		steps.waitFor(() -> steps.screen().getPixel(0, 0) != 0);
		Bitmap screen = steps.screen();
		// The mutable image is white, and covers the whole screen.
		assertEquals(0xFFFFFFFF, screen.getPixel(0, 0));
		assertEquals(0xFFFFFFFF, screen.getPixel(239, 319));
		steps.play("back");
	}
}
