/*
 * Implements lcdui drawing on a Canvas over a Bitmap, keeping the MIDP state (24-bit colour, font,
 * clip) in fields and turning each call into Canvas drawing through the static anchor and
 * transform helpers. The clip is one saved Canvas state that applyClip restores and saves again,
 * so every clip change starts from the unclipped canvas; drawRegion nests its own save and restore
 * above it. A global clip, once set, bounds every later setClip until it is cleaned. GLGraphics
 * extends this class and reuses transformMatrix, anchorX and anchorY for its recorded screen
 * drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The lcdui Graphics of a Bitmap, drawn through an android.graphics.Canvas: the device's screen
 * and, through GLGraphics, mutable images.
 */
public class BitmapGraphics extends Graphics {
    /**
     * Protected so that GLGraphics can detach the bitmap.
     */
    protected final Canvas canvas;
    private final int width;
    private final int height;
    private final Paint paint = new Paint();
    /**
     * Takes a fresh copy of the font's paint on each drawString, so recolouring it never touches
     * the font's own paint.
     */
    private final Paint textPaint = new Paint();
    /**
     * The current MIDP clip; it is emptied when it misses the global clip.
     */
    private final Rect clip = new Rect();
    /**
     * Null when there is no global clip.
     */
    private Rect globalClip;
    /**
     * Holds only the RGB bits that getColor returns.
     */
    private int color;
    private Font font;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch objects reused by every call, so one instance must not draw from two threads at
     * once.
     */
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final RectF oval = new RectF();
    private final Path path = new Path();

    public BitmapGraphics(Bitmap bitmap) {
        this.canvas = new Canvas(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // One saved state holds the clip, so that a new clip can replace it.
        this.canvas.save();
        resetGraphics();
    }

    /**
     * The matrix that turns a width x height region by a Sprite transform; the turned region
     * lies at the origin.
     */
    public static Matrix transformMatrix(int transform, int width, int height) {
        float w = width;
        float h = height;
        float[] v;
        // The values are Android's affine entries (scaleX, skewX, transX, skewY, scaleY, transY),
        // so x' = v0·x + v1·y + v2 and y' = v3·x + v4·y + v5. For TRANS_ROT90 with width 10 and
        // height 4, (0,0) goes to (4,0) and (0,4) to (0,0), which gives a 4 x 10 region with its
        // top left at the origin.
        switch (transform) {
            case Sprite.TRANS_MIRROR_ROT180:
                v = new float[]{1, 0, 0, 0, -1, h};
                break;
            case Sprite.TRANS_MIRROR:
                v = new float[]{-1, 0, w, 0, 1, 0};
                break;
            case Sprite.TRANS_ROT180:
                v = new float[]{-1, 0, w, 0, -1, h};
                break;
            case Sprite.TRANS_MIRROR_ROT270:
                v = new float[]{0, 1, 0, 1, 0, 0};
                break;
            case Sprite.TRANS_ROT90:
                v = new float[]{0, -1, h, 1, 0, 0};
                break;
            case Sprite.TRANS_ROT270:
                v = new float[]{0, 1, 0, -1, 0, w};
                break;
            case Sprite.TRANS_MIRROR_ROT90:
                v = new float[]{0, -1, h, -1, 0, w};
                break;
            default:
                // Any other value, TRANS_NONE included, gives the identity.
                v = new float[]{1, 0, 0, 0, 1, 0};
        }
        Matrix m = new Matrix();
        m.setValues(new float[]{v[0], v[1], v[2], v[3], v[4], v[5], 0, 0, 1});
        return m;
    }

    /**
     * Left edge of a box w wide whose anchor point is x. RIGHT wins over HCENTER, and no
     * horizontal bit leaves x unchanged; for x 100 and w 40, RIGHT gives 60 and HCENTER 80.
     */
    static int anchorX(int x, int w, int anchor) {
        if ((anchor & RIGHT) != 0) {
            return x - w;
        }
        return (anchor & HCENTER) != 0 ? x - w / 2 : x;
    }

    /**
     * Top edge, with BOTTOM winning over VCENTER. TOP and BASELINE both leave y unchanged, so
     * drawString handles BASELINE itself.
     */
    static int anchorY(int y, int h, int anchor) {
        if ((anchor & BOTTOM) != 0) {
            return y - h;
        }
        return (anchor & VCENTER) != 0 ? y - h / 2 : y;
    }

    /**
     * Returns to the state a fresh paint starts from. globalClip is cleared first so that the
     * full-bitmap clip is not cut by an old bound.
     */
    public void resetGraphics() {
        globalClip = null;
        setColor(0);
        font = Font.getDefaultFont();
        setClip(0, 0, width, height);
    }

    public void setColor(int rgb) {
        // The stored colour drops the high byte, and the paint forces it to 0xFF, so drawing is
        // always opaque.
        color = rgb & 0xFFFFFF;
        paint.setColor(0xFF000000 | rgb);
    }

    public int getColor() {
        return color;
    }

    public void setFont(Font font) {
        // Null falls back to the default font, so font is never null, which drawString relies on.
        this.font = font != null ? font : Font.getDefaultFont();
    }

    public Font getFont() {
        return font;
    }

    public void setClip(int x, int y, int width, int height) {
        clip.set(x, y, x + width, y + height);
        // When the two rects don't overlap, intersect returns false and leaves clip unchanged, so
        // the clip is emptied by hand.
        if (globalClip != null && !clip.intersect(globalClip)) {
            clip.setEmpty();
        }
        applyClip();
    }

    public void clipRect(int x, int y, int width, int height) {
        // Only narrows the current clip, which already lies inside any global clip, so globalClip
        // needs no check here.
        if (!clip.intersect(x, y, x + width, y + height)) {
            clip.setEmpty();
        }
        applyClip();
    }

    private void applyClip() {
        // Restoring pops back to the unclipped state saved in the constructor, because a Canvas
        // clip can only shrink; saving again leaves one state for the next change. This holds only
        // while no other save is open.
        canvas.restore();
        canvas.save();
        canvas.clipRect(clip);
    }

    public int getClipX() {
        return clip.left;
    }

    public int getClipY() {
        return clip.top;
    }

    public int getClipWidth() {
        return clip.width();
    }

    public int getClipHeight() {
        return clip.height();
    }

    public void setGlobalClip(int x, int y, int width, int height) {
        // The old bound is dropped first so the new one isn't cut by it. The resulting clip then
        // becomes the bound that later setClip calls intersect with.
        globalClip = null;
        setClip(x, y, width, height);
        globalClip = new Rect(clip);
    }

    public void cleanGlobalClip() {
        globalClip = null;
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        // Pixel centres, and the end pixel too, which a hairline leaves out.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
        canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, paint);
    }

    public void drawRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        // The edges run through pixel centres from x to x + width, so the outline covers width + 1
        // columns and height + 1 rows.
        canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, paint);
    }

    public void fillRect(int x, int y, int width, int height) {
        // A zero or negative size draws nothing instead of a flipped rectangle.
        if (width > 0 && height > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.STROKE);
        oval.set(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
        // Canvas takes corner radii, which are half the MIDP arc diameters.
        canvas.drawRoundRect(oval, arcWidth / 2f, arcHeight / 2f, paint);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.FILL);
        oval.set(x, y, x + width, y + height);
        canvas.drawRoundRect(oval, arcWidth / 2f, arcHeight / 2f, paint);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        // Android's angles run clockwise.
        paint.setStyle(Paint.Style.FILL);
        oval.set(x, y, x + width, y + height);
        // Negating both angles turns startAngle 0 with arcAngle 90 into a sweep from three o'clock
        // up to twelve. The true flag draws a pie sector through the centre.
        canvas.drawArc(oval, -startAngle, -arcAngle, true, paint);
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        paint.setStyle(Paint.Style.FILL);
        // Clears the reused path before the new triangle is built.
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawString(String str, int x, int y, int anchor) {
        textPaint.set(FontManager.getFontInfo(font).paint);
        textPaint.setColor(paint.getColor());
        int w = (int) textPaint.measureText(str);
        // With a TOP anchor, y 10 and a baseline position of 12, the text's baseline lands at 22.
        int baseline = (anchor & BASELINE) != 0 ? y
                : anchorY(y, font.getHeight(), anchor) + font.getBaselinePosition();
        canvas.drawText(str, anchorX(x, w, anchor), baseline, textPaint);
    }

    public void drawSubstring(String str, int offset, int len, int x, int y, int anchor) {
        // An offset or length outside str throws, as String.substring does.
        drawString(str.substring(offset, offset + len), x, y, anchor);
    }

    public void drawChar(char character, int x, int y, int anchor) {
        drawString(String.valueOf(character), x, y, anchor);
    }

    public void drawMyString(String str, int x, int y, int anchor, int outlineColor,
            int textColor, int style) {
        int oldColor = color;
        // Style 1 draws an outline first: the text in outlineColor shifted one pixel each way,
        // then textColor on top. Any other style draws the text alone, and the caller's colour is
        // restored afterwards.
        if (style == 1) {
            setColor(outlineColor);
            drawString(str, x - 1, y, anchor);
            drawString(str, x + 1, y, anchor);
            drawString(str, x, y - 1, anchor);
            drawString(str, x, y + 1, anchor);
        }
        setColor(textColor);
        drawString(str, x, y, anchor);
        setColor(oldColor);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        // Drawn at the image's natural size; the anchor helpers give its top left.
        canvas.drawBitmap(img.getBitmap(), anchorX(x, img.getWidth(), anchor),
                anchorY(y, img.getHeight(), anchor), null);
    }

    public void drawRegion(Image img, int xSrc, int ySrc, int width, int height, int transform,
            int xDest, int yDest, int anchor) {
        // Transforms 4 to 7 turn the region a quarter, which swaps its width and height.
        int w = transform >= 4 ? height : width;
        int h = transform >= 4 ? width : height;
        srcRect.set(xSrc, ySrc, xSrc + width, ySrc + height);
        // The region is drawn into a width x height box at the origin. The matrix turns that box,
        // and the translation then moves it by the turned size w x h to the anchored spot.
        dstRect.set(0, 0, width, height);
        matrix.set(transformMatrix(transform, width, height));
        matrix.postTranslate(anchorX(xDest, w, anchor), anchorY(yDest, h, anchor));
        // Save and restore keep the matrix to this call and leave the clip state as applyClip
        // expects it.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(img.getBitmap(), srcRect, dstRect, null);
        canvas.restore();
    }

    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width,
            int height, boolean processAlpha) {
        // Canvas.drawBitmap(int[]) moves colours by a step; a bitmap of the pixels keeps them.
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height];
        // When processAlpha is false, every pixel's alpha byte is forced to 0xFF; when true, the
        // caller's alpha is kept.
        int opaque = processAlpha ? 0 : 0xFF000000;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Source rows lie scanlength apart: with offset 5 and scanlength 100, row 2,
                // column 3 reads index 208.
                pixels[row * width + col] = rgbData[offset + row * scanlength + col] | opaque;
            }
        }
        canvas.drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888),
                x, y, null);
    }
}
