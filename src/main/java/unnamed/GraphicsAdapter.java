/*
 * Implements the Nokia DirectGraphics drawing calls on top of one lcdui Graphics, translating
 * manipulation codes into lcdui transform codes through mapTransform. Short pixels are first
 * widened into 32-bit ARGB in a reused buffer. Int pixels that need turning or flipping are
 * rendered into a temporary bitmap, transformed with a matrix and drawn back as plain pixels.
 * Outlines are drawn edge by edge, and filled polygons are broken into triangles by an
 * ear-clipping routine built from indexOfMin, isInTriangle, removeVertex and splitPolygon. Colours
 * set here stay set on the wrapped Graphics, except in fillTriangle, which restores the previous
 * colour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.nokia.mid.ui.DirectGraphics;

import java.lang.reflect.Array;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.briviro.core.DeviceManager;

/**
 * Adapts the DirectGraphics calls onto a single lcdui Graphics; pixel conversion is kept in a
 * field, so one instance is not safe to share across threads.
 */
public final class GraphicsAdapter implements DirectGraphics {
    private Graphics graphics;
    /**
     * Widened ARGB copy of the last short pixel array, reallocated only when the incoming array
     * length changes.
     */
    private int[] pixelBuffer;

    public GraphicsAdapter(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * Combined codes are sums of flip and rotation values: 8282 is 8192 plus 90 and maps to 7, and
     * 24576 is 8192 plus 16384 and maps to 3, the same code as a plain 180. Pairs with the same
     * result share a code, so 16384 and 8372 both give 1. Any unlisted value falls through as 0
     * and draws untransformed.
     */
    private int mapTransform(int transform) {
        int lcduiTransform = 0;
        switch (transform) {
            case 0:
                lcduiTransform = 0;
                break;
            case 90:
                lcduiTransform = 6;
                break;
            case 180:
                lcduiTransform = 3;
                break;
            case 270:
                lcduiTransform = 5;
                break;
            case 8192:
                lcduiTransform = 2;
                break;
            case 8282:
                lcduiTransform = 7;
                break;
            case 8372:
                lcduiTransform = 1;
                break;
            case 8462:
                lcduiTransform = 4;
                break;
            case 16384:
                lcduiTransform = 1;
                break;
            case 16474:
                lcduiTransform = 4;
                break;
            case 16564:
                lcduiTransform = 2;
                break;
            case 16654:
                lcduiTransform = 7;
                break;
            case 24576:
                lcduiTransform = 3;
                break;
        }
        return lcduiTransform;
    }

    /**
     * Returns the first index holding the smallest value, so ties keep the earlier vertex; the
     * list must not be empty.
     */
    static int indexOfMin(int[] list) {
        int index = 0;
        int min = list[0];
        for (int i = 1; i < list.length; i++) {
            if (list[i] < min) {
                min = list[i];
                index = i;
            }
        }
        return index;
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        // Draws the whole image as a region so the mapped transform can be applied; x, y and
        // anchor pass through untouched.
        this.graphics.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), mapTransform(manipulation), x, y, anchor);
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void drawPixels(byte[] pixels, byte[] transparencyMask, int offset, int scanlength, int x, int y, int width, int height, int manipulation, int format) {
        Log.d("DirectGraphics", "drawPixels byte[]");
    }


    @Override 
    public void drawPixels(int[] pixels, boolean transparency, int offset, int scanlength, int x, int y, int width, int height, int manipulation, int format) {
        // Format is ignored here; the pixels go straight through as ARGB.
        drawTransformed(pixels, offset, scanlength, x, y, width, height, transparency, manipulation);
    }

    private void drawTransformed(int[] rgb, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha, int manipulation) {
        int transform = mapTransform(manipulation);
        // Without a transform, or for an empty area, the pixels go directly to drawRGB and no
        // bitmap is created.
        if (transform == 0 || width <= 0 || height <= 0) {
            this.graphics.drawRGB(rgb, offset, scanlength, x, y, width, height, processAlpha);
            return;
        }
        // The pixels are turned in a bitmap and drawn as pixels, so no image, and under OpenGL no
        // texture, outlives the call.
        Bitmap region = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new BitmapGraphics(region).drawRGB(rgb, offset, scanlength, 0, 0, width, height, processAlpha);
        // The turned bitmap's size is read back below instead of reusing width and height, since
        // the matrix may swap them.
        Bitmap turned = Bitmap.createBitmap(region, 0, 0, width, height, BitmapGraphics.transformMatrix(transform, width, height), false);
        int[] pixels = new int[turned.getWidth() * turned.getHeight()];
        turned.getPixels(pixels, 0, turned.getWidth(), 0, 0, turned.getWidth(), turned.getHeight());
        this.graphics.drawRGB(pixels, 0, turned.getWidth(), x, y, turned.getWidth(), turned.getHeight(), true);
    }

    @Override
    public void drawPixels(short[] pixels, boolean transparency, int offset, int scanlength, int x, int y, int width, int height, int manipulation, int format) {
        boolean transparency2;
        if (pixels == null) {
            throw new NullPointerException("drawPixels short");
        } else if (offset < 0 || pixels.length < width * height) {
            throw new ArrayIndexOutOfBoundsException("drawPixels short");
        } else {
            // The format alone decides whether alpha is processed: 444, 555 and 565 carry none,
            // while 1555 and 4444 do; the transparency argument is not read.
            switch (format) {
                case 444:
                    transparency2 = false;
                    break;
                case 555:
                    transparency2 = false;
                    break;
                case 565:
                    transparency2 = false;
                    break;
                case 1555:
                    transparency2 = true;
                    break;
                case 4444:
                    transparency2 = true;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown short pixel format in drawPixels.");
            }
            // The buffer is kept between calls and rebuilt only when the length differs, so
            // repeated draws of same-sized arrays allocate nothing.
            if (this.pixelBuffer == null || this.pixelBuffer.length != pixels.length) {
                this.pixelBuffer = new int[pixels.length];
            }
            // Every element is widened, not just the width by height area. Shorts are
            // sign-extended to int first, and the masks discard the extra bits.
            for (int i = 0; i < pixels.length; i++) {
                switch (format) {
                    case 444:
                        this.pixelBuffer[i] = (((3840 & pixels[i]) << 12) & 16711680) | (((240 & pixels[i]) << 8) & 65280) | (((pixels[i] & 15) << 4) & 255);
                        break;
                    case 555:
                        this.pixelBuffer[i] = (((31744 & pixels[i]) << 9) & 16711680) | (((992 & pixels[i]) << 6) & 65280) | (((pixels[i] & 31) << 3) & 255);
                        break;
                    case 565:
                        // Each channel is shifted to the top of its byte with the low bits left
                        // zero: the 565 value 0xF800 gives red 0xF8 with green and blue 0, so
                        // 0x00F80000.
                        this.pixelBuffer[i] = (((63488 & pixels[i]) << 8) & 16711680) | (((2016 & pixels[i]) << 5) & 65280) | (((pixels[i] & 31) << 3) & 255);
                        break;
                    case 1555:
                        // The single top bit becomes fully opaque or fully transparent alpha: a
                        // set bit gives alpha 255 and a clear bit alpha 0.
                        this.pixelBuffer[i] = ((32768 & pixels[i]) != 0 ? -16777216 : 0) | (((31744 & pixels[i]) << 9) & 16711680) | (((992 & pixels[i]) << 6) & 65280) | (((pixels[i] & 31) << 3) & 255);
                        break;
                    case 4444:
                        // The top nibble becomes the high half of the alpha byte: a pixel of
                        // 0xF000 gives alpha 240 with all colours 0.
                        this.pixelBuffer[i] = (((61440 & pixels[i]) << 16) & -16777216) | (((3840 & pixels[i]) << 12) & 16711680) | (((240 & pixels[i]) << 8) & 65280) | (((pixels[i] & 15) << 4) & 255);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown short pixel format in drawPixels.");
                }
            }
            // Raising scanlength keeps rows from overlapping: a scanlength of 0 with width 8 reads
            // rows 8 entries apart.
            if (scanlength < width) {
                scanlength = width;
            }
            // The pixels are placed with their top-left corner at x, y and the mapped manipulation
            // is applied.
            drawTransformed(this.pixelBuffer, offset, scanlength, x, y, width, height, transparency2, manipulation);
        }
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void drawPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
        // Vertices are read from xOffset and yOffset onward, so each array needs at least its
        // offset plus nPoints entries.
        if (xPoints == null || yPoints == null) {
            throw new NullPointerException("drawPolygon");
        }
        // The loop draws nPoints vertices starting at xOffset and yOffset.
        int xSize = xOffset + nPoints - 1;
        // xSize and ySize index the last vertex: nPoints 4 with xOffset 2 gives xSize 5.
        int ySize = yOffset + nPoints - 1;
        this.graphics.setColor(argbColor);
        for (int i = 0; i < nPoints - 1; i++) {
            this.graphics.drawLine(xPoints[i + xOffset], yPoints[i + yOffset], xPoints[i + xOffset + 1], yPoints[i + yOffset + 1]);
        }
        // The closing edge joins the last and first of the nPoints vertices.
        this.graphics.drawLine(xPoints[xSize], yPoints[ySize], xPoints[xOffset], yPoints[yOffset]);
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor) {
        // Lines are drawn in argbColor.
        this.graphics.setColor(argbColor);
        this.graphics.drawLine(x1, y1, x2, y2);
        this.graphics.drawLine(x2, y2, x3, y3);
        this.graphics.drawLine(x3, y3, x1, y1);
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
        // Ear clipping: repeatedly take the leftmost vertex and its neighbours. If no other vertex
        // lies inside that triangle it is filled and the vertex removed; otherwise the polygon is
        // split along a diagonal to the leftmost vertex found inside, and each half is filled
        // recursively. The nPoints vertices at the offsets are copied out first.
        int[] xs = new int[nPoints];
        int[] ys = new int[nPoints];
        // Working on copies lets the loop shrink and replace the arrays without touching the
        // caller's arrays.
        System.arraycopy(xPoints, xOffset, xs, 0, nPoints);
        System.arraycopy(yPoints, yOffset, ys, 0, nPoints);
        xPoints = xs;
        yPoints = ys;
        // Each pass either removes one vertex or splits and returns, so the loop ends once fewer
        // than three vertices remain; nPoints of 0 to 2 fills nothing.
        while (xPoints.length > 2) {
            int index = indexOfMin(xPoints);
            // Neighbours wrap around: with 5 vertices and the leftmost at index 4, next is 0 and
            // prev is 3.
            int next = (index + 1) % xPoints.length;
            int prev = index > 0 ? index - 1 : xPoints.length - 1;
            boolean new_poly = false;
            int new_point = -1;
            // A triangle has no other vertices to test, so it is filled directly.
            if (xPoints.length > 3) {
                for (int i = 0; i < xPoints.length; i++) {
                    if (i != index && i != next && i != prev && isInTriangle(xPoints[i], yPoints[i], xPoints[index], yPoints[index], xPoints[next], yPoints[next], xPoints[prev], yPoints[prev])) {
                        if (new_point == -1) {
                            new_poly = true;
                            new_point = i;
                        } else {
                            new_poly = true;
                            // Among several vertices inside the candidate ear, the one with the
                            // smallest x wins, and the first one found wins ties.
                            if (xPoints[i] < xPoints[new_point]) {
                                new_point = i;
                            }
                        }
                    }
                }
            }
            if (!new_poly) {
                this.graphics.setColor(argbColor);
                this.graphics.fillTriangle(xPoints[index], yPoints[index], xPoints[next], yPoints[next], xPoints[prev], yPoints[prev]);
                // The ear's tip is dropped, and the remaining vertices keep their order.
                int[][] p = removeVertex(xPoints, yPoints, index);
                xPoints = p[0];
                yPoints = p[1];
            } else {
                int[][][] polys = splitPolygon(xPoints, yPoints, index, new_point);
                int[][] poly1 = polys[0];
                int[][] poly2 = polys[1];
                // Both halves share the diagonal from the leftmost vertex to the chosen inner
                // vertex, and this call ends after filling them.
                fillPolygon(poly1[0], 0, poly1[1], 0, poly1[0].length, argbColor);
                fillPolygon(poly2[0], 0, poly2[1], 0, poly2[0].length, argbColor);
                return;
            }
        }
    }

    private static boolean isInTriangle(int point_x, int point_y, int tri1_x, int tri1_y, int tri2_x, int tri2_y, int tri3_x, int tri3_y) {
        // A bounding-box test rejects far points before any cross products are computed.
        if (point_x < Math.min(tri1_x, Math.min(tri2_x, tri3_x)) || point_x > Math.max(tri1_x, Math.max(tri2_x, tri3_x)) || point_y < Math.min(tri1_y, Math.min(tri2_y, tri3_y)) || point_y > Math.max(tri1_y, Math.max(tri2_y, tri3_y))) {
            return false;
        }
        // Each call asks whether the point lies on the same side of one edge as the opposite
        // vertex; all three must agree, and points on an edge count as inside. For triangle (0,0),
        // (4,0), (0,4) and point (1,1), the edge from (4,0) to (0,4) gives -8 for the point and
        // -16 for (0,0), a positive product, so that test holds.
        boolean same1 = sameSide(point_x, point_y, tri1_x, tri1_y, tri2_x, tri2_y, tri3_x, tri3_y);
        boolean same2 = sameSide(point_x, point_y, tri2_x, tri2_y, tri1_x, tri1_y, tri3_x, tri3_y);
        boolean same3 = sameSide(point_x, point_y, tri3_x, tri3_y, tri1_x, tri1_y, tri2_x, tri2_y);
        if (!same1 || !same2 || !same3) {
            return false;
        }
        return true;
    }

    private static boolean sameSide(int point_x, int point_y, int side1_x, int side1_y, int side2_x, int side2_y, int side3_x, int side3_y) {
        // Both factors are 2D cross products against the edge from side2 to side3. Their product
        // is zero or positive when the point and side1 are on the same side, or the point is on
        // the line.
        return (long) (((point_x - side2_x) * (side3_y - side2_y)) - ((side3_x - side2_x) * (point_y - side2_y))) * (((side1_x - side2_x) * (side3_y - side2_y)) - ((side3_x - side2_x) * (side1_y - side2_y))) >= 0;
    }

    /**
     * Copies both arrays without index idx, keeping the rest in order.
     */
    private static int[][] removeVertex(int[] x_arr, int[] y_arr, int idx) {
        int[] outx = new int[(x_arr.length - 1)];
        int[] outy = new int[(y_arr.length - 1)];
        int[][] result = {outx, outy};
        int out = 0;
        for (int i = 0; i < x_arr.length; i++) {
            if (i != idx) {
                outx[out] = x_arr[i];
                outy[out] = y_arr[i];
                out++;
            }
        }
        return result;
    }

    /**
     * Splits a polygon along the diagonal from start to end. The first part walks forward from
     * start to end and the second forward from end back round to start, both wrapping. With 6
     * vertices, start 4 and end 1, the first part gets indices 4, 5, 0, 1 and the second 1, 2, 3,
     * 4, so together they hold two more vertices than the original.
     */
    private static int[][][] splitPolygon(int[] x_arr, int[] y_arr, int start, int end) {
        int i0_len;
        if (end < start) {
            i0_len = (x_arr.length - start) + end + 1;
        } else {
            i0_len = (end - start) + 1;
        }
        int i1_len = (x_arr.length - i0_len) + 2;
        int[][] poly2 = (int[][]) Array.newInstance(int.class, new int[]{2, i1_len});
        int[][] poly1 = (int[][]) Array.newInstance(int.class, new int[]{2, i0_len});
        for (int i = 0; i < i0_len; i++) {
            int idx = (start + i) % x_arr.length;
            poly1[0][i] = x_arr[idx];
            poly1[1][i] = y_arr[idx];
        }
        for (int j = 0; j < i1_len; j++) {
            int idx2 = (end + j) % x_arr.length;
            poly2[0][j] = x_arr[idx2];
            poly2[1][j] = y_arr[idx2];
        }
        return new int[][][]{poly1, poly2};
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor) {
        int oldColor = this.graphics.getColor();
        this.graphics.setColor(argbColor);
        this.graphics.fillTriangle(x1, y1, x2, y2, x3, y3);
        this.graphics.setColor(oldColor);
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public int getAlphaComponent() {
        return DeviceManager.device.numAlphaLevels();
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public int getNativePixelFormat() {
        // Reports 8888, the 32-bit ARGB layout that drawPixels with int pixels passes straight
        // through.
        return 8888;
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void getPixels(byte[] pixels, byte[] transparencyMask, int offset, int scanlength, int x, int y, int width, int height, int format) {
        Log.d("DirectGraphics", "getPixels byte[]");
    }


    @Override // com.nokia.mid.ui.DirectGraphics
    public void getPixels(int[] pixels, int offset, int scanlength, int x, int y, int width, int height, int format) {
        if (pixels == null) {
            throw new NullPointerException("array_int getPixels");
        } else if (offset < 0 || pixels.length < width * height) {
            throw new ArrayIndexOutOfBoundsException("array_int getPixels");
        } else {
            switch (format) {
                // Format 8888 returns with the array left as it is.
                case 8888:
                    return;
                case 888:
                    // For 888, each entry at offset + i + j * scanlength, with i from x and j from
                    // y over the area, loses its alpha byte, so 0x80FF0000 becomes 0x00FF0000.
                    for (int i = x; i < x + width; i++) {
                        for (int j = y; j < y + height; j++) {
                            pixels[offset + i + (j * scanlength)] = 16777215 & pixels[offset + i + (j * scanlength)];
                        }
                    }
                    return;
                default:
                    throw new IllegalArgumentException("array_int getPixels");
            }
        }
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void getPixels(short[] pixels, int offset, int scanlength, int x, int y, int width, int height, int format) {
        Log.d("DirectGraphics", "getPixels short[]");
    }

    @Override // com.nokia.mid.ui.DirectGraphics
    public void setARGBColor(int argb) {
        this.graphics.setColor(argb);
    }
}
