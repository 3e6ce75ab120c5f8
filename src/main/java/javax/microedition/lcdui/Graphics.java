/*
 * Defines the runtime's drawing surface as abstract calls that a concrete class such as
 * unnamed.BitmapGraphics fills in. Colour, font, clip and a global clip carry over between calls;
 * the global clip bounds every clip until it is cleared, and resetGraphics restores all of this
 * before each paint. Text and images are placed by their anchor point, so x and y are the top left
 * only when the anchor says so.
 */
package javax.microedition.lcdui;

/**
 * Draws on the device's screen or on a mutable image; unnamed.BitmapGraphics draws on a Bitmap.
 * Anchors combine one horizontal and one vertical constant; 0 means TOP | LEFT.
 */
public abstract class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	/**
	 * BASELINE places text vertically by its baseline, the offset Font.getBaselinePosition gives.
	 */
	public static final int BASELINE = 64;

	protected Graphics() {
	}

	/**
	 * The high byte of rgb is ignored.
	 */
	public abstract void setColor(int rgb);

	public void setColor(int red, int green, int blue) {
		// Each part must be 0 to 255 to stay in its own byte: (255, 128, 0) gives 0xFF8000.
		setColor((red << 16) | (green << 8) | blue);
	}

	public abstract int getColor();

	public abstract void setFont(Font font);

	public abstract Font getFont();

	/**
	 * Replaces the clip; while a global clip is set, the new clip is intersected with it.
	 */
	public abstract void setClip(int x, int y, int width, int height);

	/**
	 * Intersects the current clip with the rectangle, so the clip can only shrink.
	 */
	public abstract void clipRect(int x, int y, int width, int height);

	public abstract int getClipX();

	public abstract int getClipY();

	public abstract int getClipWidth();

	public abstract int getClipHeight();

	/**
	 * The runtime's outer clip: it becomes the clip, and every later clip is intersected with it
	 * until cleanGlobalClip.
	 */
	public abstract void setGlobalClip(int x, int y, int width, int height);

	public abstract void cleanGlobalClip();

	/**
	 * The state a paint starts with: no global clip, the whole surface as the clip, black and the
	 * default font.
	 */
	public abstract void resetGraphics();

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void drawRect(int x, int y, int width, int height);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void drawRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight);

	public abstract void fillRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight);

	/**
	 * Angles in degrees, counter-clockwise from three o'clock.
	 */
	public abstract void fillArc(int x, int y, int width, int height,
			int startAngle, int arcAngle);

	public abstract void fillTriangle(int x1, int y1, int x2, int y2, int x3,
			int y3);

	public abstract void drawString(String str, int x, int y, int anchor);

	/**
	 * Draws len characters of str starting at offset, anchored the same way as drawString.
	 */
	public abstract void drawSubstring(String str, int offset, int len, int x,
			int y, int anchor);

	public abstract void drawChar(char character, int x, int y, int anchor);

	/**
	 * The runtime's outlined text: with style 1 the text is framed in outlineColor, and then drawn
	 * in textColor; the colour is left as it was.
	 */
	public abstract void drawMyString(String str, int x, int y, int anchor,
			int outlineColor, int textColor, int style);

	public abstract void drawImage(Image img, int x, int y, int anchor);

	/**
	 * Draws the region of img with one of the Sprite.TRANS_* transforms; the anchor applies to
	 * the transformed region.
	 */
	public abstract void drawRegion(Image img, int xSrc, int ySrc, int width,
			int height, int transform, int xDest, int yDest, int anchor);

	/**
	 * Without processAlpha the pixels are opaque whatever their high byte holds.
	 */
	public abstract void drawRGB(int[] rgbData, int offset, int scanlength,
			int x, int y, int width, int height, boolean processAlpha);
}
