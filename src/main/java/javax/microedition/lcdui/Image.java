/*
 * Turns resources, streams, byte arrays, pixel arrays and other images into Android bitmaps
 * wrapped as Image objects. Every decoding factory returns an immutable BitmapImage, and only
 * createImage(width, height) returns a mutable BitmapSource. The defaults here refuse a Graphics
 * and report the image as immutable, so a mutable kind must override getGraphics and isMutable.
 * Nothing here assigns width and height, so subclasses must set them for the getters.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.briviro.core.DeviceManager;

import unnamed.BitmapGraphics;
import unnamed.BitmapImage;
import unnamed.BitmapSource;

/**
 * An image: unnamed.BitmapImage is the immutable one, unnamed.BitmapSource the mutable one.
 */
public abstract class Image {
	protected int width;
	protected int height;

	protected Image() {
	}

	/**
	 * An image of the application's resources; the leading "/" may be left out.
	 */
	public static Image createImage(String name) throws IOException {
		InputStream in = DeviceManager.device.getResourceAsStream(name);
		if (in == null) {
			throw new IOException(name + " not found");
		}
		// The finally block closes the stream whether decoding succeeds or throws. A missing
		// resource fails before any stream exists.
		try {
			return createImage(in);
		} finally {
			in.close();
		}
	}

	public static Image createImage(InputStream stream) throws IOException {
		// decodeStream returns null rather than throwing for data it can't decode, so a null
		// result is turned into an IOException here.
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap == null) {
			throw new IOException("Not an image");
		}
		return new BitmapImage(bitmap);
	}

	public static Image createImage(byte[] imageData, int imageOffset,
			int imageLength) {
		// Only imageLength bytes from imageOffset are decoded. Undecodable data gives
		// IllegalArgumentException here, where the stream form gives IOException.
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, imageOffset,
				imageLength);
		if (bitmap == null) {
			throw new IllegalArgumentException("Not an image");
		}
		return new BitmapImage(bitmap);
	}

	/**
	 * A mutable image, white and opaque.
	 */
	public static Image createImage(int width, int height) {
		return new BitmapSource(width, height, false, 0xFFFFFFFF);
	}

	/**
	 * An immutable image of source; an immutable source is returned as it is.
	 */
	public static Image createImage(Image source) {
		// A mutable image is cast to BitmapSource, the only mutable kind made in this class, and
		// wrapped in a new BitmapImage.
		return source.isMutable() ? new BitmapImage((BitmapSource) source) : source;
	}

	/**
	 * An immutable image of a region of image, turned by one of the Sprite.TRANS_* transforms.
	 */
	public static Image createImage(Image image, int x, int y, int width,
			int height, int transform) {
		// The region x, y, width, height must lie inside the source bitmap, or Bitmap.createBitmap
		// throws IllegalArgumentException. With filter false, the transform's matrix moves pixels
		// without blending them.
		return new BitmapImage(Bitmap.createBitmap(image.getBitmap(), x, y,
				width, height,
				BitmapGraphics.transformMatrix(transform, width, height), false));
	}

	/**
	 * Without processAlpha every pixel is opaque.
	 */
	public static Image createRGBImage(int[] rgb, int width, int height,
			boolean processAlpha) {
		int[] pixels = rgb;
		// Alpha is forced on a copy, so the caller's array stays untouched: 0x00123456 becomes
		// 0xFF123456. rgb must hold at least width * height values.
		if (!processAlpha) {
			pixels = new int[width * height];
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = rgb[i] | 0xFF000000;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// With stride width, row r starts at pixels index r * width.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return new BitmapImage(bitmap);
	}

	/**
	 * The bitmap that the image's pixels are in.
	 */
	public abstract Bitmap getBitmap();

	/**
	 * Only a mutable image has a Graphics.
	 */
	public Graphics getGraphics() {
		throw new IllegalStateException("Image is immutable");
	}

	public boolean isMutable() {
		return false;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public abstract void getRGB(int[] rgbData, int offset, int scanlength,
			int x, int y, int width, int height);

	/**
	 * Frees the image's pixels; the image is not drawn after this.
	 */
	public abstract void clean();
}
