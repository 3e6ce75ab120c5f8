package unnamed;

/**
 * The Graphics of a mutable image (BitmapSource): it draws in software into the image's bitmap.
 * The OpenGL screen's drawing is not here yet.
 */
public class GLGraphics extends BitmapGraphics {

    public GLGraphics(BitmapSource bmpSrc) {
        super(bmpSrc.getBitmap());
    }

    /**
     * Lets go of the image's bitmap, which the image frees.
     */
    public void clean() {
        canvas.setBitmap(null);
    }
}
