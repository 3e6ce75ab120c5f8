/*
 * Turns OpenGL on before starting, then checks that the device uses GLBriviroView and GLGraphics.
 * It launches MIDlet 8 and waits until a recorded frame holds a four-vertex triangle strip draw.
 * In that frame it checks the order scissor, vertex pointer, draw, and the texture coordinates.
 * Leaving with back pauses the renderer.
 */
package org.briviro.core;

import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Consts;

import java.util.List;

import org.briviro.plugin.vd.DefaultVirtualDevice;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.GLGraphics;

@RunWith(AppTestRunner.class)
public class MyRendererTest {

	@Test
	public void aCanvasFrameGoesThroughTheRendererAsGLCalls() throws Exception {
		// Must be set before Steps.start, because the checks right after startup depend on it.
		L9Consts.setIsUseOpenGL(true);
		Steps steps = Steps.start();
		assertTrue(DeviceManager.device.getSurfaceUpdater() instanceof GLBriviroView);
		assertTrue(DeviceManager.device.getGraphics() instanceof GLGraphics);
		steps.play("choose 8");
		// Waits for more than one frame, and for a last frame that contains the quad's draw.
		assertTrue(steps.waitFor(() -> steps.gl != null && steps.gl.frames > 1
				&& steps.gl.lastFrame.contains("glDrawArrays(5, 0, 4)")));
		List<String> frame = steps.gl.lastFrame;
		// TestMIDlet8 draws its off-screen image over the whole screen: the screen's clip is the
		// viewport's scissor box, and the image a textured quad of its 800 x 480 pixels in a
		// 1024 x 512 texture.
		int scissor = frame.indexOf("glScissor(" + DefaultVirtualDevice.screenX + ", "
				+ DefaultVirtualDevice.screenY + ", " + DefaultVirtualDevice.deviceNeedWidth + ", "
				+ DefaultVirtualDevice.deviceNeedHeight + ")");
		// 5126 is GL_FLOAT. The four corners (0,0), (800,0), (0,480) and (800,480) are given in
		// triangle-strip order.
		int quad = frame.indexOf(
				"glVertexPointer(2, 5126, 0, [0.0, 0.0, 800.0, 0.0, 0.0, 480.0, 800.0, 480.0])");
		assertTrue(scissor >= 0 && quad > scissor);
		// The image fills part of the texture: 800 / 1024 = 0.78125 across and 480 / 512 = 0.9375
		// down.
		assertTrue(frame.contains(
				"glTexCoordPointer(2, 5126, 0, [0.0, 0.0, 0.78125, 0.0, 0.0, 0.9375, 0.78125, 0.9375])"));
		// 5 is GL_TRIANGLE_STRIP. The draw of 4 vertices comes after the pointer that set them.
		assertTrue(frame.indexOf("glDrawArrays(5, 0, 4)") > quad);

		steps.play("back");
		assertTrue(MyRenderer.isOnPause());
	}
}
