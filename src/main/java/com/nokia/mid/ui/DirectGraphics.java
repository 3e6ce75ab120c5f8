/*
 * Declares the extended drawing calls that DirectUtils.getDirectGraphics gives for a Graphics:
 * images drawn with a manipulation, pixel arrays in byte, short or int form written and read back,
 * and polygons and triangles in a colour that carries alpha.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Nokia's extra drawing on a Graphics: manipulated images, pixel arrays in several formats,
 * polygons and ARGB colours.
 */
public interface DirectGraphics {
	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	/**
	 * The format argument tells how the pixel array is laid out; getNativePixelFormat names the
	 * layout the device itself uses.
	 */
	void drawPixels(byte[] pixels, byte[] transparencyMask, int offset,
			int scanlength, int x, int y, int width, int height,
			int manipulation, int format);

	void drawPixels(int[] pixels, boolean transparency, int offset,
			int scanlength, int x, int y, int width, int height,
			int manipulation, int format);

	void drawPixels(short[] pixels, boolean transparency, int offset,
			int scanlength, int x, int y, int width, int height,
			int manipulation, int format);

	void drawPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset,
			int nPoints, int argbColor);

	void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
			int argbColor);

	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset,
			int nPoints, int argbColor);

	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3,
			int argbColor);

	/**
	 * Returns the alpha of the current colour; colours given to setARGBColor carry it in their
	 * high byte.
	 */
	int getAlphaComponent();

	int getNativePixelFormat();

	void getPixels(byte[] pixels, byte[] transparencyMask, int offset,
			int scanlength, int x, int y, int width, int height, int format);

	void getPixels(int[] pixels, int offset, int scanlength, int x, int y,
			int width, int height, int format);

	void getPixels(short[] pixels, int offset, int scanlength, int x, int y,
			int width, int height, int format);

	void setARGBColor(int argbColor);
}
