/*
 * Turns lcdui Font objects into cached FontInfo measurers and answers width, ascent and
 * line-height queries through them. getFontInfo builds a FontInfo on the first request for a font
 * and reuses it from a static map afterwards. Changes to the three size fields therefore only
 * affect fonts not yet cached.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.HashMap;

import javax.microedition.lcdui.Font;

public class FontManager {
    /**
     * Unsynchronized map keyed by Font, so lookups rely on Font's equals and hashCode.
     */
    private static final HashMap cache = new HashMap();
    public static int largeSize = 22;
    public static int mediumSize = 18;
    public static int smallSize = 14;

    public static int charWidth(Font font, char ch) {
        return getFontInfo(font).measureChar(ch);
    }

    public static int stringWidth(Font font, String s) {
        return getFontInfo(font).measureString(s);
    }

    public static int substringWidth(Font font, String s, int offset, int len) {
        return getFontInfo(font).measureSubstring(s, offset, len);
    }

    public static int charsWidth(Font font, char[] ch, int offset, int len) {
        return getFontInfo(font).measureChars(ch, offset, len);
    }

    static FontInfo getFontInfo(Font font) {
        Typeface face;
        int style;
        boolean underline = false;
        int size = 0;
        FontInfo result = (FontInfo) cache.get(font);
        if (result == null) {
            // Face 32 selects monospace; 0, 64 and any other face fall back to sans serif.
            if (font.getFace() == 0) {
                face = Typeface.SANS_SERIF;
            } else if (font.getFace() == 32) {
                face = Typeface.MONOSPACE;
            } else if (font.getFace() == 64) {
                face = Typeface.SANS_SERIF;
            } else {
                face = Typeface.SANS_SERIF;
            }
            if ((font.getStyle() & Font.STYLE_PLAIN) != 0) {
                // plain style adds no flag
            }
            // Style bits 1 and 2 are copied into the Typeface style, where 1 is bold and 2 italic,
            // so style 3 gives bold italic; bit 4 only sets underline.
            if ((font.getStyle() & 1) != 0) {
                style = 0 | 1;
            } else {
                style = 0;
            }
            if ((font.getStyle() & 2) != 0) {
                style |= 2;
            }
            if ((font.getStyle() & 4) != 0) {
                underline = true;
            }
            // Sizes 16, 0 and 32 map to the small, medium and large pixel sizes; any other size
            // leaves size at 0.
            if (font.getSize() == 16) {
                size = smallSize;
            } else if (font.getSize() == 0) {
                size = mediumSize;
            } else if (font.getSize() == 32) {
                size = largeSize;
            }
            result = new FontInfo(Typeface.create(face, style), size, underline);
            cache.put(font, result);
        }
        return result;
    }

    public static int getAscent(Font font) {
        return getFontInfo(font).getAscent();
    }

    public static int getLineHeight(Font font) {
        // Three pixels are added to the font's spacing, so a font reporting 21 yields 24.
        return getFontInfo(font).getLineHeight() + 3;
    }
}
