/*
 * Writer that collects characters and writes each finished line to the Android verbose log under
 * the "GlSurfaceView" tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public class LogWriter extends Writer {
    private final StringBuilder buffer = new StringBuilder();

    LogWriter() {
    }
    
    /**
     * An empty buffer logs nothing, so consecutive newlines produce no blank entries.
     */
    private void flushLine() {
        if (this.buffer.length() > 0) {
            Log.v("GlSurfaceView", this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    /**
     * Emits any partial line; no other resource is held.
     */
    public void close() {
        flushLine();
    }

    public void flush() {
        flushLine();
    }

    /**
     * Newlines only end a line and are never logged; other characters are buffered.
     */
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; ++i) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else
                this.buffer.append(c);
        }
    }
}
