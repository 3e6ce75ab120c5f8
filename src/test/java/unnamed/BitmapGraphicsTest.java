/*
 * Checks BitmapGraphics, which draws into the Android Bitmap it is given, and the ways an Image is
 * made. Each test draws into one 100 x 100 ARGB bitmap and reads it back through painted(), which
 * returns the bounds of the nonzero pixels and then erases them, so each check sees only the draws
 * since the one before. Anchors, the clip and global clip, Sprite transforms, drawRGB's alpha and
 * scanlength, and image sources are tested in turn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BitmapGraphicsTest {

	/**
	 * JUnit makes a new instance per test, so every test starts from its own all-zero bitmap.
	 */
	private final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
	private final BitmapGraphics g = new BitmapGraphics(bitmap);

	/**
	 * The bounds of the pixels that are not transparent, and clears them.
	 */
	private Rect painted() {
		// The empty Rect grows by union to take in each nonzero pixel; if none is found it stays
		// empty, which the tests check with isEmpty().
		Rect r = new Rect();
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (bitmap.getPixel(x, y) != 0) {
					r.union(x, y, x + 1, y + 1);
				}
			}
		}
		bitmap.eraseColor(0);
		return r;
	}

	private static Image block(int width, int height) {
		int[] rgb = new int[width * height];
		// With processAlpha false the missing alpha byte is ignored, so the block is opaque red
		// and all of it counts as painted.
		java.util.Arrays.fill(rgb, 0xFF0000);
		return Image.createRGBImage(rgb, width, height, false);
	}

	@Test
	public void anchorsPlaceImagesAndText() {
		Image img = block(4, 2);
		g.drawImage(img, 10, 10, 0);
		assertEquals(new Rect(10, 10, 14, 12), painted());
		g.drawImage(img, 10, 10, Graphics.TOP | Graphics.LEFT);
		assertEquals(new Rect(10, 10, 14, 12), painted());
		g.drawImage(img, 10, 10, Graphics.BOTTOM | Graphics.RIGHT);
		// BOTTOM | RIGHT puts the 4 x 2 block's bottom right corner at (10, 10): left 10 - 4 = 6,
		// top 10 - 2 = 8.
		assertEquals(new Rect(6, 8, 10, 10), painted());
		g.drawImage(img, 10, 10, Graphics.VCENTER | Graphics.HCENTER);
		// Centred: left 10 - 4 / 2 = 8, top 10 - 2 / 2 = 9.
		assertEquals(new Rect(8, 9, 12, 11), painted());

		g.setColor(0xFFFFFF);
		g.drawString("Hi", 50, 50, Graphics.TOP | Graphics.LEFT);
		Rect r = painted();
		// Glyph shapes depend on the font, so text is only checked to fall on the anchor's side of
		// (50, 50).
		assertTrue(r.left >= 50 && r.top >= 50 && r.bottom <= 50 + g.getFont().getHeight());
		g.drawString("Hi", 50, 50, Graphics.BASELINE | Graphics.LEFT);
		r = painted();
		// With BASELINE the glyphs rise above row 50 and end on it at the lowest; a Rect's bottom
		// is exclusive, hence 51.
		assertTrue(r.top < 50 && r.bottom <= 51);
		g.drawString("Hi", 50, 50, Graphics.BOTTOM | Graphics.RIGHT);
		r = painted();
		assertTrue(r.right <= 50 && r.bottom <= 50 && r.top >= 50 - g.getFont().getHeight());
		g.drawString("Hi", 50, 50, Graphics.TOP | Graphics.HCENTER);
		r = painted();
		assertTrue(r.left < 50 && r.right > 50);
	}

	@Test
	public void theClipIsIntersectedWithTheGlobalClip() {
		g.setColor(0xFF0000);
		g.setGlobalClip(10, 10, 20, 20);
		g.setClip(0, 0, 100, 100);
		assertEquals(new Rect(10, 10, 30, 30), new Rect(g.getClipX(), g.getClipY(),
				g.getClipX() + g.getClipWidth(), g.getClipY() + g.getClipHeight()));
		g.fillRect(0, 0, 100, 100);
		assertEquals(new Rect(10, 10, 30, 30), painted());

		g.setClip(25, 25, 20, 20);
		g.clipRect(0, 0, 27, 100);
		g.fillRect(0, 0, 100, 100);
		// The clip (25, 25, 45, 45), cut to x below 27 and then to the global clip's 30, gives
		// (25, 25, 27, 30).
		assertEquals(new Rect(25, 25, 27, 30), painted());
		g.clipRect(50, 50, 10, 10);
		// A clip that misses the current one leaves nothing; only the area is checked, since
		// either side may be the zero one.
		assertEquals(0, g.getClipWidth() * g.getClipHeight());
		g.fillRect(0, 0, 100, 100);
		assertTrue(painted().isEmpty());

		g.cleanGlobalClip();
		g.setClip(0, 0, 100, 100);
		g.fillRect(0, 0, 100, 100);
		assertEquals(new Rect(0, 0, 100, 100), painted());
		// A paint starts without the global clip.
		g.setGlobalClip(10, 10, 20, 20);
		g.resetGraphics();
		// A width of 100, not 20, shows that resetGraphics dropped the global clip.
		assertEquals(100, g.getClipWidth());
	}

	private static final int A = 0xFF000011, B = 0xFF000022, C = 0xFF000033, D = 0xFF000044,
			E = 0xFF000055, F = 0xFF000066;

	private void assertRows(int[][] rows, Bitmap b) {
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[y].length; x++) {
				assertEquals("pixel " + x + "," + y, rows[y][x], b.getPixel(x, y));
			}
		}
	}

	@Test
	public void drawRegionAndCreateImageTurnBySpriteTransforms() {
		// A B C
		// D E F
		Image src = Image.createRGBImage(new int[] { A, B, C, D, E, F }, 3, 2, false);
		// Indexed by the Sprite transform constant: the 3 x 2 source as each transform should show
		// it.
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
			g.drawRegion(src, 0, 0, 3, 2, t, 0, 0, Graphics.TOP | Graphics.LEFT);
			assertRows(turned[t], bitmap);
			// The painted bounds are the turned size, 2 wide and 3 high for the four transforms
			// that make a quarter turn.
			assertEquals(new Rect(0, 0, turned[t][0].length, turned[t].length), painted());
			Image img = Image.createImage(src, 0, 0, 3, 2, t);
			assertEquals(turned[t][0].length, img.getWidth());
			assertRows(turned[t], img.getBitmap());
		}
		// A region, turned, anchored by its turned size.
		g.drawRegion(src, 1, 0, 2, 2, Sprite.TRANS_ROT90, 10, 10, Graphics.BOTTOM | Graphics.RIGHT);
		// The region B C / E F turned by ROT90 is E B / F C, 2 x 2, so its bottom right at (10,
		// 10) puts its top left at (8, 8).
		assertEquals(E, bitmap.getPixel(8, 8));
		assertEquals(B, bitmap.getPixel(9, 8));
		assertEquals(F, bitmap.getPixel(8, 9));
		assertEquals(C, bitmap.getPixel(9, 9));
		assertEquals(new Rect(8, 8, 10, 10), painted());
	}

	@Test
	public void drawRgbBlendsOnlyWithProcessAlpha() {
		// The default colour fills the bitmap opaque black, which the blended pixels below fall
		// on.
		g.fillRect(0, 0, 100, 100);
		int[] pixels = { 0x80FF0000, 0x00FF0000, 0x12345678 };
		g.drawRGB(pixels, 0, 3, 0, 0, 2, 1, true);
		int red = bitmap.getPixel(0, 0) >> 16 & 0xFF;
		// Half-transparent red over black gives a red near 0x80; blending may round it by one.
		assertTrue(Math.abs(red - 0x80) <= 1);
		assertEquals(0xFF000000, bitmap.getPixel(1, 0));
		g.drawRGB(pixels, 0, 3, 0, 1, 2, 1, false);
		assertEquals(0xFFFF0000, bitmap.getPixel(0, 1));
		assertEquals(0xFFFF0000, bitmap.getPixel(1, 1));
		// Rows a scanlength apart, the last one first with a negative scanlength.
		g.drawRGB(pixels, 2, -2, 0, 2, 1, 2, false);
		// Offset 2 and scanlength -2: the first row reads pixels[2], the next pixels[0], and both
		// lose their alpha.
		assertEquals(0xFF345678, bitmap.getPixel(0, 2));
		assertEquals(0xFFFF0000, bitmap.getPixel(0, 3));
	}

	@Test
	public void imagesComeFromAssetsBytesStreamsAndPixels() throws Exception {
		Steps steps = Steps.start();
		Image logo = Image.createImage("/sina60.png");
		assertEquals(120, logo.getWidth());
		assertEquals(60, logo.getHeight());
		int[] pixel = new int[1];
		logo.getRGB(pixel, 0, 1, 119, 59, 1, 1);
		assertEquals(0xFFFF8000, pixel[0]);
		assertEquals(120, Image.createImage("sina60.png").getWidth());
		try {
			Image.createImage("/none.png");
			fail();
		} catch (IOException expected) {
		}

		InputStream in = steps.activity.getAssets().open("sina60.png");
		assertEquals(60, Image.createImage(in).getHeight());
		in = steps.activity.getAssets().open("sina60.png");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			bytes.write(b);
		}
		byte[] data = bytes.toByteArray();
		assertEquals(120, Image.createImage(data, 0, data.length).getWidth());
		try {
			// From offset 1 the bytes no longer decode as an image, which gives an
			// IllegalArgumentException.
			Image.createImage(data, 1, data.length - 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}

		Image mutable = Image.createImage(4, 3);
		assertTrue(mutable.isMutable());
		mutable.getRGB(pixel, 0, 1, 3, 2, 1, 1);
		assertEquals(0xFFFFFFFF, pixel[0]);
		Graphics mg = mutable.getGraphics();
		mg.setColor(0x0000FF);
		mg.fillRect(0, 0, 2, 3);
		// The copy is immutable and keeps the pixels of that moment.
		Image copy = Image.createImage(mutable);
		assertFalse(copy.isMutable());
		copy.getRGB(pixel, 0, 1, 1, 2, 1, 1);
		assertEquals(0xFF0000FF, pixel[0]);
		copy.getRGB(pixel, 0, 1, 2, 2, 1, 1);
		assertEquals(0xFFFFFFFF, pixel[0]);
		assertSame(copy, Image.createImage(copy));
		try {
			copy.getGraphics();
			fail();
		} catch (IllegalStateException expected) {
		}

		Image rgb = Image.createRGBImage(new int[] { 0x40000000 }, 1, 1, true);
		rgb.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0x40000000, pixel[0]);
		rgb = Image.createRGBImage(new int[] { 0x40000000 }, 1, 1, false);
		rgb.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		// Without processAlpha the alpha 0x40 is replaced by 0xFF.
		assertEquals(0xFF000000, pixel[0]);
		steps.play("back");
	}
}
