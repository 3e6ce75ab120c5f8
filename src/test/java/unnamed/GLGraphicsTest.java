/*
 * Checks GLGraphics, which records a paint and replays it as GL calls, against LoggingGL10, whose
 * gl logs each call as a string and whose take() returns the calls logged since the last take.
 * Helpers pick calls by name and parse the arrays logged in brackets. The tests cover the clip as
 * scissor box, texture coordinates for each Sprite transform, and when textures are uploaded and
 * deleted.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.sdol.lenovo.AppTestRunner;

import gl.LoggingGL10;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.briviro.core.BriviroActivity;
import org.briviro.plugin.vd.DefaultVirtualDevice;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class GLGraphicsTest {
	/**
	 * Opaque colours that differ, so a texel read back tells which source pixel it is; K fills the
	 * image outside the region.
	 */
	private static final int A = 0xFFFF0000, B = 0xFF00FF00, C = 0xFF0000FF, D = 0xFFFFFF00,
			E = 0xFF00FFFF, F = 0xFFFF00FF, K = 0xFF000000;

	private final LoggingGL10 standIn = new LoggingGL10();
	private final GLGraphics g;

	public GLGraphicsTest() {
		// A 240 x 320 screen shown at twice its size, 80 pixels above the view's bottom.
		DefaultVirtualDevice.screenX = 0;
		DefaultVirtualDevice.screenY = 80;
		DefaultVirtualDevice.deviceNeedWidth = 480;
		DefaultVirtualDevice.deviceNeedHeight = 640;
		BriviroActivity.isUseOpenGL = true;
		g = new GLGraphics(240, 320);
	}

	/**
	 * Records a paint, closes the frame and replays it: the GL calls that it makes.
	 */
	private List<String> frame(Consumer<Graphics> paint) {
		g.resetGraphics();
		paint.accept(g);
		GLGraphics.finishFrame();
		// draw replays the frame that finishFrame closed into the given gl, so take() then returns
		// just that frame's calls.
		g.draw(standIn.gl);
		return standIn.take();
	}

	private static List<String> starting(List<String> calls, String prefix) {
		List<String> found = new ArrayList<String>();
		for (String call : calls) {
			if (call.startsWith(prefix)) {
				found.add(call);
			}
		}
		return found;
	}

	private static String inBrackets(String call) {
		// The text between the first [ and the first ], where the logged arrays are.
		return call.substring(call.indexOf('[') + 1, call.indexOf(']'));
	}

	private static float[] floats(List<String> calls, String prefix) {
		String[] values = inBrackets(starting(calls, prefix).get(0)).split(", ");
		float[] result = new float[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = Float.parseFloat(values[i]);
		}
		return result;
	}

	@Test
	public void theClipIsTheScissorBoxAndAFrameWithoutAPaintShowsTheLastOne() {
		List<String> calls = frame(g -> {
			g.setClip(10, 20, 100, 50);
			g.fillRect(0, 0, 240, 320);
			g.clipRect(0, 0, 50, 50);
			g.fillRect(0, 0, 240, 320);
		});
		// Window pixels from the bottom left: the whole screen, the clip, the clip within 50 x 50.
		assertEquals(Arrays.asList("glScissor(0, 80, 480, 640)",
				"glScissor(20, 580, 200, 100)", "glScissor(20, 620, 80, 60)"),
				starting(calls, "glScissor"));
		// Worked for the clip (10, 20, 100, 50) at twice the size: x 2 * 10 = 20, width 200,
		// height 100, and y from the bottom 80 + 2 * (320 - 20 - 50) = 580; it must be set before
		// the first draw.
		assertTrue(calls.indexOf("glScissor(20, 580, 200, 100)")
				< calls.indexOf("glDrawArrays(5, 0, 4)"));

		GLGraphics.finishFrame();
		g.draw(standIn.gl);
		List<String> again = standIn.take();
		// A frame closed with no paint in between replays the same scissors and draws.
		assertEquals(starting(calls, "glScissor"), starting(again, "glScissor"));
		assertEquals(starting(calls, "glDrawArrays"), starting(again, "glDrawArrays"));
	}

	@Test
	public void spriteTransformsPickTheTexturePixelsOfTheTurnedRegion() {
		// The region A B C / D E F at (1, 1) of a 4 x 3 image, in a 4 x 4 texture.
		Image src = Image.createRGBImage(new int[] { K, K, K, K, K, A, B, C, K, D, E, F }, 4, 3,
				false);
		// The bitmap of the image's GL texture, read back to check where the texture coordinates
		// land.
		Bitmap texture = ((BitmapImage) src).getGlTexture().getBitmap();
		int[][][] turned = new int[8][][];
		turned[Sprite.TRANS_NONE] = new int[][] { { A, B, C }, { D, E, F } };
		turned[Sprite.TRANS_MIRROR_ROT180] = new int[][] { { D, E, F }, { A, B, C } };
		turned[Sprite.TRANS_MIRROR] = new int[][] { { C, B, A }, { F, E, D } };
		turned[Sprite.TRANS_ROT180] = new int[][] { { F, E, D }, { C, B, A } };
		turned[Sprite.TRANS_MIRROR_ROT270] = new int[][] { { A, D }, { B, E }, { C, F } };
		turned[Sprite.TRANS_ROT90] = new int[][] { { D, A }, { E, B }, { F, C } };
		turned[Sprite.TRANS_ROT270] = new int[][] { { C, F }, { B, E }, { A, D } };
		turned[Sprite.TRANS_MIRROR_ROT90] = new int[][] { { F, C }, { E, B }, { D, A } };
		for (int t = 0; t < 8; t++) {
			final int transform = t;
			List<String> calls = frame(g -> g.drawRegion(src, 1, 1, 3, 2, transform, 10, 20,
					Graphics.BOTTOM | Graphics.RIGHT));
			int w = turned[t][0].length;
			int h = turned[t].length;
			// BOTTOM | RIGHT at (10, 20) puts the turned w x h quad at 10 - w..10 and 20 - h..20,
			// its vertices top left, top right, bottom left, bottom right.
			assertArrayEquals(new float[] { 10 - w, 20 - h, 10, 20 - h, 10 - w, 20, 10, 20 },
					floats(calls, "glVertexPointer"), 0);
			// The quad's corners in the order top left, top right, bottom left; its pixel
			// centres take the texture's pixels between them.
			float[] uv = floats(calls, "glTexCoordPointer");
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					// The centre of pixel (x, y) as a fraction of the quad, carried through its
					// corners' texture coordinates; times 4 gives the texel.
					float fx = (x + 0.5f) / w;
					float fy = (y + 0.5f) / h;
					float u = uv[0] + fx * (uv[2] - uv[0]) + fy * (uv[4] - uv[0]);
					float v = uv[1] + fx * (uv[3] - uv[1]) + fy * (uv[5] - uv[1]);
					assertEquals("transform " + t + " at " + x + "," + y, turned[t][y][x],
							texture.getPixel((int) (u * 4), (int) (v * 4)));
				}
			}
		}
	}

	@Test
	public void texturesAreDeletedOnTheGLThreadAndUploadedToEachContext() throws Exception {
		Image img = Image.createRGBImage(new int[] { A }, 1, 1, false);
		List<String> calls = frame(g -> g.drawImage(img, 0, 0, Graphics.TOP | Graphics.LEFT));
		// The first draw of the image uploads its texture once.
		assertEquals(1, starting(calls, "glTexImage2D").size());
		String name = inBrackets(starting(calls, "glGenTextures").get(0));

		Thread other = new Thread(img::clean);
		other.start();
		other.join();
		// The clean itself makes no GL call; the texture is deleted by the next frame, on the
		// thread that draws.
		assertEquals(0, standIn.take().size());
		calls = frame(g -> g.fillRect(0, 0, 1, 1));
		assertTrue(calls.contains("glDeleteTextures(1, [" + name + "], 0)"));

		// A mutable image is drawn as it is then, from a texture that goes with its frame.
		Image mutable = Image.createImage(2, 2);
		calls = frame(g -> g.drawImage(mutable, 0, 0, Graphics.TOP | Graphics.LEFT));
		name = inBrackets(starting(calls, "glGenTextures").get(0));
		calls = frame(g -> g.fillRect(0, 0, 1, 1));
		// The mutable image's texture is deleted by the very next frame.
		assertTrue(calls.contains("glDeleteTextures(1, [" + name + "], 0)"));

		// A new GL context (after the surface was lost) gets the textures again.
		Image kept = Image.createRGBImage(new int[] { B }, 1, 1, false);
		frame(g -> g.drawImage(kept, 0, 0, Graphics.TOP | Graphics.LEFT));
		LoggingGL10 context = new LoggingGL10();
		g.draw(context.gl);
		// Replaying the last frame, with no new paint, into a fresh LoggingGL10 is enough for one
		// upload.
		assertEquals(1, starting(context.take(), "glTexImage2D").size());
	}

}
