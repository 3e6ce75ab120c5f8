/*
 * One Graphics class with two modes, chosen by whether shown is null. For a mutable image every
 * call falls through to the BitmapGraphics software path; for the screen each call becomes an Op
 * in recording. The app thread opens a recording with resetGraphics, fills it by drawing, and
 * finishFrame swaps it into shown; the GL thread's draw replays shown under the same lock, then
 * deletes the textures that finishFrame released. Clip, colour and font still live in
 * BitmapGraphics, and each clip result is recorded as a CLIP op so that replay sets the scissor in
 * the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.briviro.plugin.vd.DefaultVirtualDevice;

/**
 * The Graphics of a mutable image (BitmapSource), which draws in software into the image's
 * bitmap, and of the OpenGL screen, where a paint is recorded: each frame the GL thread replays
 * the last whole recording (draw), in the device's pixels that MyRenderer's projection sets up.
 */
public class GLGraphics extends BitmapGraphics {
    /**
     * Op kinds and what v holds for each. CLIP holds x, y, width and height; LINE holds two
     * points; QUAD holds left, top, right and bottom; TRIANGLE holds three points. ARC and SECTOR
     * hold the centre, the oval's width and height, and the start and end angles. TEXTURE holds
     * four vertices followed by four texture coordinates.
     */
    private static final int CLIP = 0;
    private static final int LINE = 1;
    private static final int QUAD = 2;
    private static final int TRIANGLE = 3;
    private static final int ARC = 4;
    private static final int SECTOR = 5;
    private static final int TEXTURE = 6;

    /**
     * The screen's Graphics, whose recording finishFrame closes.
     */
    private static GLGraphics screen;

    /**
     * Set only by the screen constructor, and scissor divides by them. They stay 0 for an image's
     * Graphics, which never replays.
     */
    private int width;
    private int height;
    /**
     * The screen's last whole recording, which draw replays; null for a mutable image's Graphics.
     */
    private ArrayList shown;
    /**
     * The paint being recorded, from its resetGraphics to finishFrame.
     */
    private ArrayList recording;
    /**
     * Reused for every textured quad and touched only on the GL thread, during replay.
     */
    private final FloatBuffer vertices = NioBuffers.allocateFloatBuffer(8);
    private final FloatBuffer texCoords = NioBuffers.allocateFloatBuffer(8);

    /**
     * A drawing call as the GL thread replays it: a clip, a shape in its colour, or a textured
     * quad, whose vertices are followed by their texture coordinates.
     */
    private static final class Op {
        final int kind;
        /**
         * The 24-bit colour at record time, so a later setColor doesn't reach ops already
         * recorded.
         */
        final int color;
        final float[] v;
        final GlTexture texture;
        /**
         * A texture made for this call alone (text, pixels, a mutable image as it is now).
         */
        final boolean temporary;

        Op(int kind, int color, GlTexture texture, boolean temporary, float[] v) {
            this.kind = kind;
            this.color = color;
            this.texture = texture;
            this.temporary = temporary;
            this.v = v;
        }
    }

    /**
     * Leaves shown and recording null, so every call draws straight into the image's bitmap.
     */
    public GLGraphics(BitmapSource bmpSrc) {
        super(bmpSrc.getBitmap());
    }

    /**
     * The screen's Graphics, width x height device pixels. BitmapGraphics keeps its clip, colour
     * and font; its bitmap only gives the size, as what is drawn is recorded.
     */
    public GLGraphics(int width, int height) {
        super(Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8));
        this.width = width;
        this.height = height;
        this.shown = new ArrayList();
        // Makes this the Graphics that finishFrame closes; a later screen constructor takes its
        // place.
        screen = this;
    }

    /**
     * Lets go of the image's bitmap, which the image frees.
     */
    public void clean() {
        canvas.setBitmap(null);
    }

    /**
     * A paint of the screen begins with it, and so does a new recording.
     */
    public void resetGraphics() {
        // The recording must exist before super.resetGraphics runs, so that its setClip records
        // the full-screen CLIP that opens every frame. Otherwise replay would begin under the
        // previous frame's last scissor.
        if (shown != null) {
            recording = new ArrayList();
        }
        super.resetGraphics();
    }

    /**
     * Closes the screen's recording, if a paint was made since the last frame: the GL thread
     * replays it from now on, and the one before lets go of its own textures.
     */
    public static void finishFrame() {
        GLGraphics g = screen;
        // Holding the screen's lock keeps the GL thread out of draw while shown is swapped and its
        // textures are released.
        synchronized (g) {
            // With no paint since the last frame, shown stays as it is and is replayed again.
            if (g.recording != null) {
                for (int i = 0; i < g.shown.size(); i++) {
                    Op op = (Op) g.shown.get(i);
                    // Only textures made for a single call are released; an immutable image's own
                    // texture stays for later frames.
                    if (op.temporary) {
                        op.texture.release();
                    }
                }
                g.shown = g.recording;
                g.recording = null;
            }
        }
    }

    /**
     * Replays the last whole recording on the GL thread, on a cleared surface, and deletes the
     * textures released since.
     */
    public void draw(GL10 gl) {
        synchronized (this) {
            // The scissor box also limits glClear, so the test is off for the clear to reach the
            // whole surface, then back on for the CLIP ops.
            gl.glDisable(GL10.GL_SCISSOR_TEST);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            for (int i = 0; i < shown.size(); i++) {
                replay(gl, (Op) shown.get(i));
            }
            // Runs on the GL thread with its context current, the only place where released names
            // are deleted.
            GlTexture.deleteReleased(gl);
        }
    }

    private void replay(GL10 gl, Op op) {
        float[] v = op.v;
        if (op.kind == CLIP) {
            scissor(gl, (int) v[0], (int) v[1], (int) v[2], (int) v[3]);
            return;
        }
        if (op.kind == TEXTURE) {
            // bind returns false once the texture is released or its bitmap recycled, and the quad
            // is then skipped.
            if (op.texture.bind(gl)) {
                GlShapes.enableTexture(gl);
                gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                // put writes from position 0 only because each use resets the position afterwards,
                // and GL reads from the position the buffer has at the pointer call.
                vertices.put(v, 0, 8);
                texCoords.put(v, 8, 8);
                ((Buffer) vertices).position(0);
                ((Buffer) texCoords).position(0);
                gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
                gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
            }
            return;
        }
        // The colour is split into bytes and always drawn fully opaque.
        GlShapes.setColor(gl, (op.color >> 16) & 0xFF, (op.color >> 8) & 0xFF, op.color & 0xFF,
                255);
        // Shape ops turn the texture coordinate array off so that it is not read while they draw.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        switch (op.kind) {
            case LINE:
                GlShapes.drawLine(gl, v[0], v[1], v[2], v[3]);
                break;
            case QUAD:
                GlShapes.drawQuad(gl, v[0], v[1], v[2], v[3]);
                break;
            case TRIANGLE:
                GlShapes.drawTriangle(gl, v[0], v[1], v[2], v[3], v[4], v[5]);
                break;
            case ARC:
                // The angles were stored as floats in v and are cast back here.
                GlShapes.drawArc(gl, v[0], v[1], v[2], v[3], (int) v[4], (int) v[5]);
                break;
            default:
                GlShapes.drawFilledSector(gl, v[0], v[1], v[2], v[3], (int) v[4], (int) v[5]);
        }
    }

    /**
     * The clip, in device pixels from the top left, as the scissor box: window pixels from the
     * bottom left, in the viewport that DefaultVirtualDevice lays the screen out in.
     */
    private void scissor(GL10 gl, int x, int y, int w, int h) {
        // Each edge is scaled on its own, so neighbouring clips still meet after rounding down:
        // with a 240-wide device drawn 480 wide, x 10 and w 50 give left 20 and right 120. GL
        // counts rows from the bottom, so the box starts at screenY plus the drawn height minus
        // bottom.
        int left = x * DefaultVirtualDevice.deviceNeedWidth / width;
        int right = (x + w) * DefaultVirtualDevice.deviceNeedWidth / width;
        int top = y * DefaultVirtualDevice.deviceNeedHeight / height;
        int bottom = (y + h) * DefaultVirtualDevice.deviceNeedHeight / height;
        gl.glScissor(DefaultVirtualDevice.screenX + left, DefaultVirtualDevice.screenY
                + DefaultVirtualDevice.deviceNeedHeight - bottom, right - left, bottom - top);
    }

    /**
     * Adds a call to the paint being recorded; outside a paint of the screen there is none.
     */
    private void record(int kind, GlTexture texture, boolean temporary, float[] v) {
        // An image's Graphics, and the screen between finishFrame and the next resetGraphics, have
        // no recording, so the call is dropped.
        if (recording != null) {
            recording.add(new Op(kind, getColor(), texture, temporary, v));
        }
    }

    public void setClip(int x, int y, int width, int height) {
        super.setClip(x, y, width, height);
        // Records the clip as BitmapGraphics computed it, after the global-clip cut, not as
        // requested. An empty clip records zero size, which hides later ops until the next CLIP.
        record(CLIP, null, false, new float[]{getClipX(), getClipY(), getClipWidth(),
                getClipHeight()});
    }

    public void clipRect(int x, int y, int width, int height) {
        super.clipRect(x, y, width, height);
        record(CLIP, null, false, new float[]{getClipX(), getClipY(), getClipWidth(),
                getClipHeight()});
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        if (shown == null) {
            super.drawLine(x1, y1, x2, y2);
            return;
        }
        // Through the pixel centres.
        record(LINE, null, false, new float[]{x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f});
    }

    public void drawRect(int x, int y, int width, int height) {
        if (shown == null) {
            super.drawRect(x, y, width, height);
            return;
        }
        // Each side goes through drawLine, which records it with the half-pixel shift.
        drawLine(x, y, x + width, y);
        drawLine(x + width, y, x + width, y + height);
        drawLine(x + width, y + height, x, y + height);
        drawLine(x, y + height, x, y);
    }

    public void fillRect(int x, int y, int width, int height) {
        if (shown == null) {
            super.fillRect(x, y, width, height);
            return;
        }
        // Same guard as the software path: nothing is recorded for an empty size.
        if (width > 0 && height > 0) {
            record(QUAD, null, false, new float[]{x, y, x + width, y + height});
        }
    }

    /**
     * The four corners of a round rectangle, each a quarter of an arcWidth x arcHeight oval. GL
     * angles run clockwise on the screen, from three o'clock.
     */
    private void corners(int kind, float x, float y, float width, float height, float arcWidth,
            float arcHeight) {
        // Centres of the corner ovals, half an arc in from each side: x 0, width 100 and arcWidth
        // 20 give left 10 and right 90.
        float right = x + width - arcWidth / 2;
        float bottom = y + height - arcHeight / 2;
        float left = x + arcWidth / 2;
        float top = y + arcHeight / 2;
        // 0 to 90 is the lower right quarter, since angles turn clockwise from three o'clock; each
        // corner gets the next quarter.
        record(kind, null, false, new float[]{right, bottom, arcWidth, arcHeight, 0, 90});
        record(kind, null, false, new float[]{left, bottom, arcWidth, arcHeight, 90, 180});
        record(kind, null, false, new float[]{left, top, arcWidth, arcHeight, 180, 270});
        record(kind, null, false, new float[]{right, top, arcWidth, arcHeight, 270, 360});
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (shown == null) {
            super.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
            return;
        }
        // The straight edges stop half an arc short of each corner, where the ARC ops take over.
        // The corners get the same half-pixel shift as the lines.
        int aw = arcWidth / 2;
        int ah = arcHeight / 2;
        drawLine(x + aw, y, x + width - aw, y);
        drawLine(x + width, y + ah, x + width, y + height - ah);
        drawLine(x + aw, y + height, x + width - aw, y + height);
        drawLine(x, y + ah, x, y + height - ah);
        corners(ARC, x + 0.5f, y + 0.5f, width, height, arcWidth, arcHeight);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (shown == null) {
            super.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
            return;
        }
        float aw = arcWidth / 2f;
        float ah = arcHeight / 2f;
        // A full-height middle column plus two side strips between the corners. For x 0, width
        // 100, height 60 and arcs of 20, the column spans 10 to 90 across; the strips span 0 to 10
        // and 90 to 100 across and 10 to 50 down.
        record(QUAD, null, false, new float[]{x + aw, y, x + width - aw, y + height});
        record(QUAD, null, false, new float[]{x, y + ah, x + aw, y + height - ah});
        record(QUAD, null, false, new float[]{x + width - aw, y + ah, x + width, y + height - ah});
        corners(SECTOR, x, y, width, height, arcWidth, arcHeight);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (shown == null) {
            super.fillArc(x, y, width, height, startAngle, arcAngle);
            return;
        }
        // MIDP's angles run counter-clockwise, GL's clockwise on the screen.
        int start = arcAngle >= 0 ? -(startAngle + arcAngle) : -startAngle;
        // Flipping the angles gives one clockwise run of |arcAngle| degrees. startAngle 0 with
        // arcAngle 90 records −90 to 0, the top right quarter; startAngle 30 with arcAngle −60
        // records −30 to 30. Both match MIDP, and the centre is the middle of the bounding box.
        record(SECTOR, null, false, new float[]{x + width / 2f, y + height / 2f, width, height,
                start, start + Math.abs(arcAngle)});
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (shown == null) {
            super.fillTriangle(x1, y1, x2, y2, x3, y3);
            return;
        }
        // The renderer culls front faces: a triangle must turn clockwise on the screen to show.
        if ((x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1) < 0) {
            // The cross product is negative when the points turn counter-clockwise on the y-down
            // screen, and then the last two are swapped: (0,0), (0,1), (1,0) gives −1 and is
            // recorded as (0,0), (1,0), (0,1). A zero product, a flat triangle, is recorded as
            // given.
            record(TRIANGLE, null, false, new float[]{x1, y1, x3, y3, x2, y2});
        } else {
            record(TRIANGLE, null, false, new float[]{x1, y1, x2, y2, x3, y3});
        }
    }

    /**
     * Text goes to the screen as a texture of a bitmap that it is drawn in.
     */
    public void drawString(String str, int x, int y, int anchor) {
        if (shown == null) {
            super.drawString(str, x, y, anchor);
            return;
        }
        Font font = getFont();
        int w = font.stringWidth(str);
        int h = font.getHeight();
        // An empty string has width 0 and records nothing, since createBitmap refuses a 0-wide
        // bitmap.
        if (w <= 0) {
            return;
        }
        // The text is drawn at the top left of its own bitmap by a throwaway BitmapGraphics, in
        // the current colour and font.
        Bitmap text = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        BitmapGraphics g = new BitmapGraphics(text);
        g.setFont(font);
        g.setColor(getColor());
        g.drawString(str, 0, 0, TOP | LEFT);
        // The bitmap's top is the text's top, so a BASELINE anchor becomes TOP with y moved up by
        // the baseline position: y 50 with a baseline of 12 gives a top of 38.
        if ((anchor & BASELINE) != 0) {
            y -= font.getBaselinePosition();
            anchor = (anchor & ~BASELINE) | TOP;
        }
        // Temporary, so the finishFrame that replaces this recording releases the texture.
        drawTexture(new GlTexture(text), true, 0, 0, w, h, Sprite.TRANS_NONE, x, y, anchor);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        if (shown == null) {
            super.drawImage(img, x, y, anchor);
            return;
        }
        // The whole image as a region, with no transform.
        drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_NONE, x, y, anchor);
    }

    /**
     * An immutable image draws from its own texture; a mutable one as it is now, from a texture
     * of its pixels.
     */
    public void drawRegion(Image img, int xSrc, int ySrc, int width, int height, int transform,
            int xDest, int yDest, int anchor) {
        if (shown == null) {
            super.drawRegion(img, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
            return;
        }
        // getGlTexture may return null, and other Image types get null too. Both then use a
        // temporary texture of the current bitmap, so later drawing into a mutable image doesn't
        // change this frame.
        GlTexture texture = img instanceof BitmapImage ? ((BitmapImage) img).getGlTexture() : null;
        if (texture != null) {
            drawTexture(texture, false, xSrc, ySrc, width, height, transform, xDest, yDest,
                    anchor);
        } else {
            drawTexture(new GlTexture(img.getBitmap()), true, xSrc, ySrc, width, height,
                    transform, xDest, yDest, anchor);
        }
    }

    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width,
            int height, boolean processAlpha) {
        if (shown == null) {
            super.drawRGB(rgbData, offset, scanlength, x, y, width, height, processAlpha);
            return;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        // The software drawRGB handles offset, scanlength and processAlpha; the result is shown as
        // a temporary texture with its top left at x, y.
        Bitmap pixels = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new BitmapGraphics(pixels).drawRGB(rgbData, offset, scanlength, 0, 0, width, height,
                processAlpha);
        drawTexture(new GlTexture(pixels), true, 0, 0, width, height, Sprite.TRANS_NONE, x, y,
                TOP | LEFT);
    }

    /**
     * A textured quad of the region turned by a Sprite transform: each corner of the quad takes
     * the texture coordinates of the region's pixel that the transform brings there.
     */
    private void drawTexture(GlTexture texture, boolean temporary, int xSrc, int ySrc, int width,
            int height, int transform, int xDest, int yDest, int anchor) {
        // Transforms 4 to 7 turn the region a quarter, which swaps its width and height.
        int w = transform >= 4 ? height : width;
        int h = transform >= 4 ? width : height;
        int left = anchorX(xDest, w, anchor);
        int top = anchorY(yDest, h, anchor);
        // Quad corners in turned space, ordered top left, top right, bottom left, bottom right as
        // the triangle strip needs. The inverse transform takes each back into the source region:
        // for TRANS_ROT90 on a 10 x 4 region the quad is 4 x 10, and its corners map to (0,4),
        // (0,0), (10,4) and (10,0).
        float[] corners = {0, 0, w, 0, 0, h, w, h};
        Matrix inverse = new Matrix();
        transformMatrix(transform, width, height).invert(inverse);
        inverse.mapPoints(corners);
        float[] v = {left, top, left + w, top, left, top + h, left + w, top + h,
                0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 8; i += 2) {
            // Divided by the padded size, as the image fills only the top left of its texture: a
            // 100-wide image in a 128-wide texture ends at 100/128.
            v[8 + i] = (xSrc + corners[i]) / texture.width;
            v[9 + i] = (ySrc + corners[i + 1]) / texture.height;
        }
        record(TEXTURE, texture, temporary, v);
    }
}
