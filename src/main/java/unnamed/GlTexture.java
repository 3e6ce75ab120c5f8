package unnamed;

import android.graphics.Bitmap;

/**
 * An image's OpenGL texture. Nothing is uploaded to GL on this path yet: it keeps the bitmap, and
 * has no texture, so BitmapImage keeps drawing from its bitmap.
 */
public final class GlTexture {
    private Bitmap bitmap;

    public GlTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean hasTexture() {
        return false;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void release() {
        this.bitmap = null;
    }
}
