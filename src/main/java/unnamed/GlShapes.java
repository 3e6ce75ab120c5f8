/*
 * Draws flat 2D shapes with OpenGL ES 1.0 by loading x,y float pairs into a FloatBuffer and
 * calling glDrawArrays. Line, triangle and quad reuse static buffers filled with absolute puts and
 * rewound to position 0, so their calls must not overlap; arcs and sectors allocate a buffer sized
 * to the angle. setColor turns texturing off so the flat colour shows, and enableTexture turns it
 * back on, with textureDisabled tracking the state to skip redundant GL calls.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL helper class for drawing simple shapes.
 * 
 */
public class GlShapes {
  
  /**
   * Only accurate if texturing is switched through setColor and enableTexture alone.
   */
  public static boolean textureDisabled = false;

  private static FloatBuffer lineBuffer = NioBuffers.allocateFloatBuffer(4);
  private static FloatBuffer triangleBuffer = NioBuffers.allocateFloatBuffer(6);
  private static FloatBuffer quadBuffer = NioBuffers.allocateFloatBuffer(8);
  
  private static FloatBuffer spareBuffer = NioBuffers.allocateFloatBuffer(4);

  public static void enableTexture(GL10 gl) {
    if (textureDisabled) {
      gl.glEnable(GL10.GL_TEXTURE_2D);
      textureDisabled = false;
    }
  }

  public static void drawLine(GL10 gl, float startx, float starty, float endx,
      float endy) {
    lineBuffer.put(0, startx);
    lineBuffer.put(1, starty);
    lineBuffer.put(2, endx);
    lineBuffer.put(3, endy);
    ((Buffer) lineBuffer).position(0);
    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, lineBuffer);
    gl.glDrawArrays(GL10.GL_LINES, 0, 2);
  }

  public static void drawArc(GL10 gl, float centrex, float centrey,
      float a, float b, int startAngle, int arcAngle) {
    drawArcStrip(gl, centrex, centrey, a, b, GL10.GL_LINE_STRIP, startAngle,
        arcAngle);
  }

  /**
   * a and b are the full width and height, halved to radii. arcAngle is used as the end angle in
   * degrees, not the sweep, with one vertex per degree inclusive. Example: start 350 and end 10
   * becomes end 370, giving 21 vertices from 350 to 370.
   */
  private static void drawArcStrip(GL10 gl, float centrex, float centrey,
      float a, float b, int mode, int startAngle, int arcAngle) {
    // convert to positive arc
    while (arcAngle < startAngle) {
      arcAngle += 360;
    }
    // numPoints counts floats, two per vertex, so i / 2 is the degree offset and numPoints / 2
    // vertices are drawn.
    int numPoints = (arcAngle - startAngle + 1) * 2;
    FloatBuffer buffer = NioBuffers.allocateFloatBuffer(numPoints * 4);
    float[] vals = new float[numPoints];
    float a2 = a/2;
    float b2 = b/2;
    for (int i = 0; i < numPoints; i += 2) {
      vals[i] = (float) (a2 * Math.cos(Math.toRadians(i / 2 + startAngle)))
          + centrex;
      vals[i + 1] = (float) (b2 * Math.sin(Math.toRadians(i / 2 + startAngle)))
          + centrey;
    }
    buffer.put(vals);
    ((Buffer) buffer).position(0);
    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, buffer);
    gl.glDrawArrays(mode, 0, numPoints / 2);
  }

  public static void setColor(GL10 gl, int r, int g, int b, int a) {
    if (!textureDisabled) {
      gl.glDisable(GL10.GL_TEXTURE_2D);
      textureDisabled = true;
    }
    gl.glColor4f(r / 255f, g / 255f, b / 255f, a / 255f);
  }

  /**
   * (x, y) and (xx, yy) are opposite corners; this vertex order makes a strip of two triangles
   * covering the rectangle.
   */
  public static void drawQuad(GL10 gl, float x, float y, float xx, float yy) {
    quadBuffer.put(0, x);
    quadBuffer.put(1, y);
    quadBuffer.put(2, xx);
    quadBuffer.put(3, y);
    quadBuffer.put(4, x);
    quadBuffer.put(5, yy);
    quadBuffer.put(6, xx);
    quadBuffer.put(7, yy);
    ((Buffer) quadBuffer).position(0);
    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quadBuffer);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }

  public static void drawFilledSector(GL10 gl, float centrex, float centrey,
      float a, float b, int start, int end) {

    // convert to positive arc
    while (end < start) {
      end += 360;
    }
    // One centre vertex plus one rim vertex per degree from start to end inclusive. Example: start
    // 0 and end 90 give cnt 92.
    int cnt = (end - start) + 2;

    FloatBuffer buffer = NioBuffers.allocateFloatBuffer(cnt * 2 * 4);

    float[] vals = new float[cnt * 2];

    float a2 = a/2;
    float b2 = b/2;
    for (int i = 2; i < cnt * 2; i += 2) {
      vals[i] = (float) (a2 * Math.cos(Math.toRadians(i / 2 - 1 + start)))
          + centrex;
      vals[i + 1] = (float) (b2 * Math.sin(Math.toRadians(i / 2 - 1 + start)))
          + centrey;
    }
    // Slot 0 is the fan's centre; the loop starts at index 2 to leave it free.
    vals[0] = centrex;
    vals[1] = centrey;

    buffer.put(vals);
    ((Buffer) buffer).position(0);

    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, buffer);
    gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, cnt);
  }

  public static void drawTriangle(GL10 gl, float x1, float y1, float x2, float y2,
      float x3, float y3) {
    triangleBuffer.put(0, x1);
    triangleBuffer.put(1, y1);
    triangleBuffer.put(2, x2);
    triangleBuffer.put(3, y2);
    triangleBuffer.put(4, x3);
    triangleBuffer.put(5, y3);
    ((Buffer) triangleBuffer).position(0);
    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, triangleBuffer);
    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);
  }
}
