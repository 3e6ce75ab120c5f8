/*
 * Wraps an Android Bitmap as an lcdui Image and sizes it from that bitmap. When OpenGL mode is on,
 * it builds a GlTexture from the bitmap and keeps whatever bitmap the texture reports instead.
 * Width and height are fixed at construction in the inherited fields, so getWidth and getHeight
 * still answer after clean has recycled the bitmap and released the texture. getRGB checks the
 * requested area and array bounds before copying pixels out of the current bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import javax.microedition.lcdui.Image;

import org.briviro.core.BriviroActivity;

public final class BitmapImage extends Image {
    private Bitmap bitmap;
    private GlTexture glTexture;

    public BitmapImage(BitmapSource bmpSrc) {
        this.bitmap = bmpSrc.getBitmap();
        // Without a bitmap, the size falls back to what the superclass's getWidth and getHeight
        // report.
        this.width = this.bitmap != null ? this.bitmap.getWidth() : super.getWidth();
        this.height = this.bitmap != null ? this.bitmap.getHeight() : super.getHeight();
        // Once a texture exists the source and bitmap are released, and the bitmap is replaced by
        // the one the texture reports.
        if (BriviroActivity.isUseOpenGL) {
            this.glTexture = new GlTexture(this.bitmap);
            if (this.glTexture.hasTexture()) {
                bmpSrc.clean();
                if (this.bitmap != null) {
                    this.bitmap.recycle();
                    this.bitmap = null;
                }
                this.bitmap = this.glTexture.getBitmap();
            }
        }
    }

    /**
     * Unlike the source constructor, this one releases only the passed bitmap, which it recycles
     * once a texture exists, so in OpenGL mode b cannot be drawn from afterwards.
     */
    public BitmapImage(Bitmap b){
        this.bitmap = b;
        this.width = this.bitmap != null ? this.bitmap.getWidth() : super.getWidth();
        this.height = this.bitmap != null ? this.bitmap.getHeight() : super.getHeight();
        if (BriviroActivity.isUseOpenGL) {
            this.glTexture = new GlTexture(this.bitmap);
            if (this.glTexture.hasTexture()) {
                this.bitmap.recycle();
                this.bitmap = null;
                this.bitmap = this.glTexture.getBitmap();
            }
        }
    }

    
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public GlTexture getGlTexture() {
        return this.glTexture;
    }

    @Override
    public void clean() {
        // Recycling is skipped for a bitmap already recycled, and the fields are nulled, so a
        // second clean does nothing.
        if (!(this.bitmap == null || this.bitmap.isRecycled())) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        if (this.glTexture != null) {
            this.glTexture.release();
            this.glTexture = null;
        }
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int areaWidth, int areaHeight) {
        int scan;
        Log.d(getClass().getName(), "getRGB." + offset + " " + scanlength + " " + x + " " + y + " " + areaWidth + " " + areaHeight);
        // An empty or negative area copies nothing and skips every check.
        if (areaWidth > 0 && areaHeight > 0) {
            // The area is checked against the stored size: with width 12, x 2 and areaWidth 10 the
            // area ends exactly at 12 and passes, while areaWidth 11 throws.
            if (x < 0 || y < 0 || x + areaWidth > getWidth() || y + areaHeight > getHeight()) {
                throw new IllegalArgumentException("Specified area exceeds bounds of image");
            }
            if (scanlength < 0) {
                scan = -scanlength;
            } else {
                scan = scanlength;
            }
            if (scan < areaWidth) {
                throw new IllegalArgumentException("abs value of scanlength is less than width");
            } else if (rgbData == null) {
                throw new NullPointerException("null rgbData");
            } else if (offset < 0 || offset + areaWidth > rgbData.length) {
                throw new ArrayIndexOutOfBoundsException();
            }
            if (scanlength < 0) {
                if ((((areaHeight - (offset / areaWidth)) - 1) * scanlength) + offset < 0) {
                    throw new ArrayIndexOutOfBoundsException();
                }
            } else if (offset + areaWidth + ((((areaHeight - (offset / areaWidth)) - 1) * scanlength)) > rgbData.length) {
                throw new ArrayIndexOutOfBoundsException();
            }
            // Any scanlength below areaWidth, negative ones included, is raised to areaWidth
            // before the copy, so rows are written top to bottom at that stride.
            if (scanlength < areaWidth) {
                scanlength = areaWidth;
            }
            this.bitmap.getPixels(rgbData, offset, scanlength, x, y, areaWidth, areaHeight);
        }
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
