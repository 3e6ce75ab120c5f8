/*
 * Shares each texture between the app thread, which creates and releases it, and the GL thread,
 * which binds and deletes it; the static released list is also the lock for bitmap and uploadedTo.
 * release queues an uploaded texture and drops its bitmap, after which bind refuses it.
 * deleteReleased empties the queue on the GL thread, deleting names only in the context that made
 * them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image's OpenGL texture. It keeps a copy of the bitmap padded to powers of two, as GL10 wants,
 * which stays the image's bitmap; the copy goes up to GL on the GL thread when the texture is
 * first drawn there, and again when GL gives the thread a new context.
 */
public final class GlTexture {
    /**
     * Textures released since the GL thread last deleted them.
     */
    private static final ArrayList released = new ArrayList();

    private Bitmap bitmap;
    /**
     * The size of the padded copy, which texture coordinates divide by.
     */
    final int width;
    final int height;
    /**
     * The name from glGenTextures, valid only in the context uploadedTo.
     */
    private int name;
    /**
     * The GL context that the texture was uploaded to, or null.
     */
    private GL10 uploadedTo;

    public GlTexture(Bitmap bitmap) {
        this.width = powerOfTwo(bitmap.getWidth());
        this.height = powerOfTwo(bitmap.getHeight());
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The source sits at the top left of the padded copy, and the rest stays transparent; a
        // 100 x 30 bitmap pads to 128 x 32.
        new Canvas(this.bitmap).drawBitmap(bitmap, 0, 0, null);
    }

    private static int powerOfTwo(int n) {
        // Returns the smallest power of two that is at least n: 100 gives 128, 64 stays 64, and 0
        // or 1 give 1.
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    /**
     * Whether the texture holds the image's pixels; the image may then let go of its own bitmap.
     */
    public boolean hasTexture() {
        return this.bitmap != null;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * The texture is deleted on the GL thread, at its next frame.
     */
    public void release() {
        synchronized (released) {
            // A texture never uploaded has no GL name to delete, so only its bitmap goes.
            if (uploadedTo != null) {
                released.add(this);
            }
            this.bitmap = null;
        }
    }

    /**
     * Binds the texture on the GL thread, uploading it first if this context lacks it; false when
     * the texture was released.
     */
    boolean bind(GL10 gl) {
        synchronized (released) {
            if (bitmap == null || bitmap.isRecycled()) {
                return false;
            }
            // A different GL10 means a new context, where the old name no longer exists, so the
            // texture is generated and uploaded again.
            if (uploadedTo != gl) {
                int[] names = new int[1];
                gl.glGenTextures(1, names, 0);
                name = names[0];
                gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
                // Samples the nearest texel, with no blending between neighbouring pixels when the
                // texture is scaled.
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
                // Android's bitmaps hold premultiplied RGBA bytes, as the renderer's blending wants.
                ByteBuffer pixels = NioBuffers.allocateNativeBuffer(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(pixels);
                ((Buffer) pixels).position(0);
                gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0,
                        GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
                uploadedTo = gl;
            } else {
                gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
            }
            return true;
        }
    }

    /**
     * Deletes, on the GL thread, the released textures of its context; those of an older context
     * went with it.
     */
    static void deleteReleased(GL10 gl) {
        synchronized (released) {
            for (int i = 0; i < released.size(); i++) {
                GlTexture t = (GlTexture) released.get(i);
                // Names from an older context are skipped. Every entry's uploadedTo is cleared, so
                // a later bind would upload again.
                if (t.uploadedTo == gl) {
                    gl.glDeleteTextures(1, new int[] { t.name }, 0);
                }
                t.uploadedTo = null;
            }
            released.clear();
        }
    }
}
