package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.briviro.core.BriviroActivity;

/**
 * @see android.graphics.Bitmap
 *
 */
public final class BitmapSource extends Image {
	public ArrayList items = new ArrayList();

	private Bitmap bitmap;
	private GLGraphics graphics;

	/**
	 * Construct a bitmap image , which is both width and height elements large. If the withAlpha is true , then the per - pixel alpha value will be held in the bitmap as well; otherwise the bitmap will be blank in the alpha channel.
	 *
	 * @param width
	 *            The width of the bitmap
	 * @param height
	 *            The height of the bitmap
	 * @param hasAlpha
	 *            True, if an alpha channel should be created;otherwise, false
	 * @param color
	 *            the initial color.
	 */
	public BitmapSource(int width, int height, boolean hasAlpha, int color) {
		// Alpha images use ARGB_8888 only when USE_ARGB_8888 is set and pixelQualitySetLow is not;
		// every other case gets ARGB_4444.
		if (hasAlpha) {
			if (BriviroActivity.USE_ARGB_8888)
				if (BriviroActivity.pixelQualitySetLow)
				this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
				else
				this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			else
				this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.bitmap.eraseColor(color);
		} else {
			// RGB_565 has no alpha channel, so the fill color is forced opaque by setting its top
			// byte.
			this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			this.bitmap.eraseColor(color | 0xFF000000);
		}
		// These fields match the bitmap size, but the getters read the bitmap itself.
		this.width = width;
		this.height = height;
		this.items = new ArrayList();
		Log.d(this.getClass().getName(), "Create a MutableImage." + width + " " + height + " " + color);
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	private GlTexture resource;
	public GlTexture getResource() {
		return this.resource;
	}

	/**
	 * Releases graphics, bitmap and texture in that order and nulls each one, so a second call
	 * does nothing. getWidth and getHeight read the bitmap, so they must not be called after this.
	 */
	@Override
	public void clean() {
		if (graphics != null) {
			graphics.clean();
			graphics = null;
		}
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		if (this.resource != null) {
			this.resource.release();
			this.resource = null;
		}
	}

	@Override
	public Graphics getGraphics() {
		// One GLGraphics is created lazily and reused; it is reset on every call before it is
		// handed out.
		if (graphics == null) {
			graphics = new GLGraphics(this);
			Log.d(this.getClass().getName(), "Create a MutableImage Graphics." + this.getWidth() + " " + this.getHeight());
		}
		graphics.resetGraphics();
		return graphics;
	}

	@Override
	public int getHeight() {
		return this.bitmap.getHeight();
	}

	@Override
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height) {
		// An empty area returns before any bounds check, so zero or negative sizes never throw.
		if (width <= 0 || height <= 0) {
			return;
		}
		if (x < 0 || y < 0 || x + width > this.getWidth()
				|| y + height > this.getHeight()) {
			throw new IllegalArgumentException(
					"Specified area exceeds bounds of image");
		}
		if ((scanlength < 0 ? -scanlength : scanlength) < width) {
			throw new IllegalArgumentException(
					"abs value of scanlength is less than width");
		}
		if (rgbData == null) {
			throw new NullPointerException("null rgbData");
		}
		if (offset < 0 || offset + width > rgbData.length) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// Checks that the row farthest from offset still lands inside rgbData for the scan
		// direction.
		if (scanlength < 0) {
			if ((height - offset / width - 1) * scanlength + offset < 0) {
				throw new ArrayIndexOutOfBoundsException();
			}
		} else {
			if ((height - offset / width - 1) * scanlength + offset + width > rgbData.length) {
				throw new ArrayIndexOutOfBoundsException();
			}
		}
		// a negative scan length is read with the plain width
		if ((scanlength < width)) {
			scanlength = width;
		}
		this.bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	@Override
	public int getWidth() {
		return this.bitmap.getWidth();
	}

	@Override
	public boolean isMutable() {
		return true;
	}

}
