/*
 * Returns one shared Font for each face, style and size from a synchronized cache, so fonts can be
 * compared and cached by identity; all measuring is passed on to FontManager.
 */
package javax.microedition.lcdui;

import java.util.HashMap;

import unnamed.FontManager;

/**
 * A face, style and size; unnamed.FontManager gives the metrics. One instance stands for each
 * combination, as FontManager caches by instance. Besides the spec's sizes the runtime takes 32
 * for its large font.
 */
public final class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static final HashMap fonts = new HashMap();

	private final int face;
	private final int style;
	private final int size;

	private Font(int face, int style, int size) {
		this.face = face;
		this.style = style;
		this.size = size;
	}

	public static Font getFont(int face, int style, int size) {
		// Packs the three values into one key: face from bit 16 up, style in bits 8 to 15, size in
		// bits 0 to 7. Face 0, style 0 and size 16 give 16, and size 32 gives 32. Keys stay
		// distinct only while style and size are below 256.
		Integer key = new Integer((face << 16) | (style << 8) | size);
		// Holding the lock makes lookup and insert one step, so two threads asking at once still
		// share a single instance.
		synchronized (fonts) {
			Font font = (Font) fonts.get(key);
			if (font == null) {
				font = new Font(face, style, size);
				fonts.put(key, font);
			}
			return font;
		}
	}

	public static Font getDefaultFont() {
		return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}

	public int getFace() {
		return face;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}

	public int getHeight() {
		return FontManager.getLineHeight(this);
	}

	/**
	 * The baseline lies at the font's ascent below the top of the line.
	 */
	public int getBaselinePosition() {
		return FontManager.getAscent(this);
	}

	public int charWidth(char ch) {
		return FontManager.charWidth(this, ch);
	}

	public int stringWidth(String str) {
		return FontManager.stringWidth(this, str);
	}
}
