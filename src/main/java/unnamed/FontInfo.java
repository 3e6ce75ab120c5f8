/*
 * Holds one anti-aliased Paint set to a typeface, pixel size and underline flag, along with its
 * integer font metrics, and measures text widths with it, truncating each float width to an int.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class FontInfo {
    /**
     * One-character buffer reused by measureChar, so a single char is measured without building a
     * String.
     */
    private final char[] charBuffer = new char[1];
    public Paint.FontMetricsInt metrics;
    public final Paint paint = new Paint(1);

    public FontInfo(Typeface typeface, int size, boolean underline) {
        this.paint.setTypeface(typeface);
        this.paint.setTextSize((float) size);
        this.paint.setUnderlineText(underline);
        this.metrics = this.paint.getFontMetricsInt();
        Log.d("Font", "ascent:" + this.metrics.ascent + "_descent:" + this.metrics.descent + " top:" + this.metrics.top + "_bottom:" + this.metrics.bottom + " leading:" + this.metrics.leading);
    }

    public int getAscent() {
        // Android reports ascent as a negative offset above the baseline, so negating gives a
        // positive height: -17 becomes 17.
        return -this.metrics.ascent;
    }

    public int measureChar(char ch) {
        this.charBuffer[0] = ch;
        return (int) this.paint.measureText(this.charBuffer, 0, 1);
    }

    public int measureString(String string) {
        return (int) this.paint.measureText(string);
    }

    public int measureSubstring(String string, int offset, int len) {
        return (int) this.paint.measureText(string, offset, offset + len);
    }

    public int measureChars(char[] chars, int offset, int len) {
        return (int) this.paint.measureText(chars, offset, len);
    }

    public int getLineHeight() {
        // Refills the stored metrics and returns the recommended line spacing Paint computes from
        // them.
        return this.paint.getFontMetricsInt(this.metrics);
    }
}
