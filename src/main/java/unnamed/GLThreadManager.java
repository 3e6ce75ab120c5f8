/*
 * Acts as the shared monitor for every GLThread and decides which one owns the EGL context. On the
 * first use it caches device capabilities: a GL ES version number read by reflection, and
 * renderer-name checks that set singleThreadRequired and preserveContextOnPause. GLThread calls
 * the methods without the synchronized keyword only while already holding this object's lock.
 */
package unnamed;

import android.content.pm.ConfigurationInfo;
import android.util.Log;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

import org.briviro.core.GLSurfaceView;

public class GLThreadManager {
    private boolean initialized;
    private int glEsVersion;
    private boolean singleThreadRequired;
    private boolean preserveContextOnPause;
    private GLThread owner;
    private boolean versionChecked;
    /**
     * Runs its body once. Failed reflection logs the error and falls back to 0, which leaves
     * singleThreadRequired unchanged.
     */
    private void detectGlVersion() {
        if (!this.versionChecked) {
            if (GLSurfaceView.ANDROID_SDK_VERSION >= 4) {
                try {
                    Class theClass = ConfigurationInfo.class;
                    Field theField = theClass
                            .getField("GL_ES_VERSION_UNDEFINED");
                    glEsVersion = theField.getInt(null);
                } catch (Exception e) {
                    Log.e("GlSurfaceView",
                            "extracting GL_ES_VERSION_UNDEFINED failed", e);
                    glEsVersion = 0;
                }
                if (glEsVersion >= 131072)
                    singleThreadRequired = true;
            } else
                glEsVersion = 0;
            versionChecked = true;
        }
    }
    
    private GLThreadManager() {
    }
    
    public synchronized void checkGlRenderer(GL10 gl) {
        if (!this.initialized) {
            detectGlVersion();
            // The returned string is assumed non-null, since startsWith is called on it directly.
            String renderer = gl.glGetString(7937);
            if (this.glEsVersion < 131072) {
                // Below the version threshold, single-thread mode is required unless the renderer
                // name starts with the listed prefix.
                this.singleThreadRequired = !(renderer
                        .startsWith("Q3Dimension MSM7500 "));
                notifyAll();
            }
            this.preserveContextOnPause = !this.singleThreadRequired
                    || renderer.startsWith("Adreno");
            this.initialized = true;
        }
    }
    
    public synchronized void onThreadExit(GLThread thread) {
        thread.finished = true;
        if (this.owner == thread) {
            this.owner = null;
        }
        notifyAll();
    }
    
    public synchronized boolean shouldPreserveContext() {
        return this.preserveContextOnPause;
    }
    
    public synchronized boolean isMultiThreadAllowed() {
        detectGlVersion();
        return !(this.singleThreadRequired);
    }

    /**
     * Needs the caller to hold this monitor because of notifyAll. Free or self-owned gives
     * ownership and true; with singleThreadRequired it returns true without changing owner;
     * otherwise the owner is asked to release and false makes the caller wait and retry.
     */
    public boolean acquireRenderer(GLThread thread) {
        if ((this.owner == thread) || (this.owner == null)) {
            this.owner = thread;
            notifyAll();
            return true;
        }
        detectGlVersion();
        if (this.singleThreadRequired) {
            return true;
        }
        if (this.owner != null) {
            this.owner.requestReleaseEglContext();
        }
        return false;
    }
    
    /**
     * notifyAll runs even when the thread is not the owner, so waiters always recheck.
     */
    public void releaseRenderer(GLThread thread) {
        if (this.owner == thread){
            this.owner = null;
        }
        notifyAll();
    }
    public GLThreadManager(GLSurfaceOwner outerthis) {
        this();
    }
}
