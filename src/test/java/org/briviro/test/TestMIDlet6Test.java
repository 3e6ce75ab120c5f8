/*
 * Starts the app behind a gateway that serves stub files, runs the sixth entry, and checks that
 * the image it fetched is drawn at the top left and nowhere else.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class TestMIDlet6Test {

	@Test
	public void drawsTheImageItFetchesThroughTheGateway() throws Exception {
		Steps steps = Steps.start();
		steps.play("gateway stubs/wap/files");
		steps.play("choose 6");
		// Polls until the top-left pixel is no longer 0, the value it holds before the image is
		// drawn.
		steps.waitFor(() -> steps.screen().getPixel(0, 0) != 0);
		// The gateway's placeholder: a 96x48 opaque rectangle at the top left, and nothing else.
		int colour = steps.screen().getPixel(0, 0);
		assertEquals(0xFF, colour >>> 24);
		// The far corner of the 96x48 rectangle has the same colour as its origin.
		assertEquals(colour, steps.screen().getPixel(95, 47));
		// The first pixel diagonally past the rectangle is still 0.
		assertEquals(0, steps.screen().getPixel(96, 48));
		steps.play("back");
	}
}
