/*
 * Runs a dedicated render thread that owns an EGL context and surface and calls a renderer to draw
 * frames. All shared state is guarded by the GLSurfaceView.sGLThreadManager monitor. Callers on
 * other threads set request flags under that lock, call notifyAll, and most then wait until the
 * render thread acknowledges through paused, resumeDone, renderDone or finished. The render thread
 * sleeps in a single wait() inside renderLoop, reconciles state when woken, and leaves the lock to
 * run one queued event or draw one frame. run always ends with onThreadExit, so every waiter sees
 * finished.
 */
package unnamed;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.briviro.core.GLSurfaceView;
import org.briviro.core.GLSurfaceView$EglConfigInfo;
import org.briviro.core.GLSurfaceView$Renderer;
import org.briviro.core.GLSurfaceView$StopGlThreadException;

/**
 * A generic GL Thread. Takes care of initializing EGL and GL. Delegates to a
 * Renderer instance to do the actual drawing. Can be configured to render
 * continuously or on request. All potentially blocking synchronization is done
 * through the sGLThreadManager object.
 */
public class GLThread extends Thread {
    /**
     * Runnables from queueEvent, taken oldest first by the render thread and run outside the lock.
     */
    private final ArrayList eventQueue = new ArrayList();
    private EglHelper eglHelper;
    /**
     * Set by requestExitAndWait; renderLoop returns at the start of its next locked pass.
     */
    private boolean shouldExit;
    boolean finished; // set by GLThreadManager when the thread exits
    /**
     * Pause state the render thread has acknowledged, copied from pauseRequested under the lock;
     * requestPause and requestResume wait on it.
     */
    private boolean paused;
    private boolean pauseRequested;
    private boolean resumed;
    /**
     * True once the render thread has handled resumed becoming false; onPause waits for it to
     * become true and onResume for it to become false.
     */
    private boolean resumeDone;
    private boolean hasSurface;
    private boolean hasEglContext;
    /**
     * When false and the SDK version is below 5, renderLoop skips all drawing, and shouldRender
     * never reports continuous mode as ready.
     */
    private boolean continuousRender;
    /**
     * Only 0 or 1, as enforced by setRenderMode; with 1, shouldRender can be true without a
     * pending request.
     */
    private int renderMode;
    /**
     * Latest size from setSize, read by shouldRender; renderLoop copies it into locals only when
     * view.mSizeChanged is set.
     */
    private int width = 0;
    private int height = 0;
    private boolean releaseRequested;
    private final GLSurfaceView$Renderer renderer;
    private boolean renderDone;
    final GLSurfaceView view;
    private boolean renderPending;

    /**
     * renderPending starts true so the first frame is drawn once a positive size and resume
     * arrive, even in request-only mode.
     */
    public GLThread(GLSurfaceView view,
            GLSurfaceView$Renderer renderer) {
        super();
        this.renderPending = true;
        this.renderMode = 1;
        this.view = view;
        this.renderer = renderer;
    }

    /**
     * Clears the flag before asking eglHelper, so a second call does nothing.
     */
    private void destroySurface() {
        if (hasSurface) {
            hasSurface = false;
            eglHelper.destroySurface();
        }
    }

    /**
     * Gives up ownership through releaseRenderer, which calls notifyAll, so this must run while
     * holding the sGLThreadManager lock.
     */
    private void destroyEglContext() {
        if (hasEglContext) {
            eglHelper.finish();
            hasEglContext = false;
            GLSurfaceView.sGLThreadManager.releaseRenderer(this);
        }
    }

    private void renderLoop() throws InterruptedException,
            GLSurfaceView$StopGlThreadException {
        eglHelper = new EglHelper(view);
        hasEglContext = false;
        hasSurface = false;
        GL10 gl = null;
        // Locals carry work from the locked decision pass to the unlocked drawing step:
        // firstTimeStartInput means the surface still has to be created, firstSurfaceCreated means
        // onSurfaceCreated is owed, and startInput means the last swap failed.
        boolean firstTimeStartInput = false;
        boolean firstSurfaceCreated = false;
        boolean startInput = false;
        int width = 0;
        int height = 0;
        boolean sizeChanged = false;
        boolean wantRenderNotification = false;
        boolean doRenderNotification = false;
        // Set after a requested release so the very next chance to reacquire the context is
        // skipped once.
        boolean askedToReleaseEglContext = false;
        Runnable event = null;

        try {
            while (true) {
                synchronized (GLSurfaceView.sGLThreadManager) {
                    while (true) {
                        if (shouldExit) {
                            return;
                        }

                        // A queued event takes priority over every other state change in this
                        // pass; break leaves the inner loop and drops the lock.
                        if (!eventQueue.isEmpty()) {
                            event = (Runnable) eventQueue.remove(0);
                            break;
                        }

                        // Update the pause state.
                        if (paused != pauseRequested) {
                            paused = pauseRequested;
                            GLSurfaceView.sGLThreadManager.notifyAll();
                        }

                        // Set by requestReleaseEglContext when another thread asked the manager
                        // for the context.
                        if (releaseRequested) {
                            destroySurface();
                            destroyEglContext();
                            releaseRequested = false;
                            askedToReleaseEglContext = true;
                        }

                        // Have we lost the EGL context?
                        if (startInput) {
                            // A failed swap drops both surface and context, so the next drawing
                            // pass creates them anew.
                            destroySurface();
                            destroyEglContext();
                            startInput = false;
                        }

                        // When pausing, release the EGL surface:
                        if (hasSurface && paused) {
                            destroySurface();

                            // The context goes when the view does not ask to keep it or
                            // shouldPreserveContext returns true, and also whenever
                            // isMultiThreadAllowed returns true.
                            if (!view.mPreserveEGLContextOnPause
                                    || GLSurfaceView.sGLThreadManager
                                            .shouldPreserveContext()) {
                                destroyEglContext();
                            }

                            if (GLSurfaceView.sGLThreadManager
                                    .isMultiThreadAllowed()) {
                                destroyEglContext();
                            }
                        }

                        // Track the resumed state.
                        if (resumed) {
                            if (resumeDone) {
                                resumeDone = false;
                                GLSurfaceView.sGLThreadManager.notifyAll();
                            }
                        } else {
                            // On pause the surface is dropped first, then resumeDone becomes true
                            // and onPause is woken.
                            if (!resumeDone) {
                                if (hasSurface) {
                                    destroySurface();
                                }
                                resumeDone = true;
                                GLSurfaceView.sGLThreadManager.notifyAll();
                            }
                        }

                        // Set one pass after a frame that followed a size change, so renderDone
                        // becomes true only after that frame was swapped; this releases setSize.
                        if (doRenderNotification) {
                            doRenderNotification = false;
                            renderDone = true;
                            wantRenderNotification = false;
                            GLSurfaceView.sGLThreadManager.notifyAll();
                        }

                        // Ready to draw?
                        if (shouldRender()) {

                            // If we don't have an EGL context, try to acquire
                            // one.
                            if (!hasEglContext) {
                                // Skips acquiring exactly once after a release, so the thread
                                // waits instead of taking the context straight back.
                                if (askedToReleaseEglContext) {
                                    askedToReleaseEglContext = false;
                                } else if (GLSurfaceView.sGLThreadManager
                                        .acquireRenderer(this)) {
                                    // If start throws, ownership is handed back before rethrowing
                                    // so no other thread stays blocked on this owner.
                                    try {
                                        eglHelper.start();
                                    } catch (RuntimeException t) {
                                        GLSurfaceView.sGLThreadManager
                                                .releaseRenderer(this);
                                        throw t;
                                    }
                                    hasEglContext = true;
                                    firstSurfaceCreated = true;
                                    GLSurfaceView.sGLThreadManager.notifyAll();
                                }
                            }

                            // The surface is only marked here; the real createSurface happens
                            // outside the lock through firstTimeStartInput.
                            if (hasEglContext && !hasSurface) {
                                hasSurface = true;
                                firstTimeStartInput = true;
                                sizeChanged = true;
                            }

                            if (hasSurface) {
                                // Width and height are copied under the lock so the frame uses a
                                // consistent pair. On a size change renderPending is left set, so
                                // another frame follows.
                                if (view.mSizeChanged) {
                                    sizeChanged = true;
                                    width = this.width;
                                    height = this.height;
                                    wantRenderNotification = true;
                                    view.mSizeChanged = false;
                                } else {
                                    renderPending = false;
                                }
                                GLSurfaceView.sGLThreadManager.notifyAll();
                                // Leaves the wait loop to draw one frame outside the lock.
                                break;
                            }
                        }

                        // By design, this is the only place where we wait().
                        GLSurfaceView.sGLThreadManager.wait();
                    }
                } // end of synchronized(GLSurfaceView.sGLThreadManager)

                // Runs outside the lock so the event may call methods that take it; continue skips
                // drawing for this pass.
                if (event != null) {
                    event.run();
                    event = null;
                    continue;
                }

                if (continuousRender || GLSurfaceView.ANDROID_SDK_VERSION >= 5) {
                    if (firstTimeStartInput) {
                        // A null GL ends the loop; the finally block still tears everything down
                        // and the thread exits normally.
                        gl = (GL10) eglHelper.createSurface(view.getHolder());
                        if (gl == null) {
                            break;
                        }
                        // The manager reads renderer capabilities only on its first call.
                        GLSurfaceView.sGLThreadManager.checkGlRenderer(gl);
                        firstTimeStartInput = false;
                    }

                    if (firstSurfaceCreated) {
                        renderer.onSurfaceCreated(gl,
                                new GLSurfaceView$EglConfigInfo(view,
                                        eglHelper, null));
                        firstSurfaceCreated = false;
                    }
                    // applySizeChange runs before onSurfaceChanged so the renderer sees the new
                    // surface size.
                    if (sizeChanged) {
                        eglHelper.applySizeChange();
                        renderer.onSurfaceChanged(gl, width, height);
                        sizeChanged = false;
                    }
                    renderer.onDrawFrame(gl);

                    if (!eglHelper.swap()) {
                        startInput = true;
                    }
                }

                // The notification is deferred to the next locked pass so waiters are released
                // only after the swap.
                if (wantRenderNotification) {
                    doRenderNotification = true;
                }
            }
        } finally {
            /*
             * clean-up everything...
             */
            renderer.onExit();
            // Teardown needs the lock because destroyEglContext calls notifyAll through
            // releaseRenderer.
            synchronized (GLSurfaceView.sGLThreadManager) {
                destroySurface();
                destroyEglContext();
            }
        }
    }

    /**
     * Reads fields, so callers hold the lock. Example: not paused, resumed, size 800x480,
     * renderPending false, renderMode 1, continuousRender false, SDK version 4 gives false, so the
     * thread keeps waiting.
     */
    private boolean shouldRender() {
        return !paused
                && resumed
                && (width > 0 && height > 0)
                && (renderPending || renderMode == 1 && (continuousRender || GLSurfaceView.ANDROID_SDK_VERSION >= 5));
    }

    public void setRenderMode(int renderMode) {
        if (!((0 <= renderMode) && (renderMode <= 1))) {
            throw new IllegalArgumentException("renderMode");
        }
        synchronized (GLSurfaceView.sGLThreadManager) {
            this.renderMode = renderMode;
            GLSurfaceView.sGLThreadManager.notifyAll();
        }
    }

    /**
     * Blocks until a frame at the new size is done, or the thread pauses, finishes, or can no
     * longer render. An interrupt only restores the flag and the wait continues.
     */
    public void setSize(int w, int h) {
        synchronized (GLSurfaceView.sGLThreadManager) {
            width = w;
            height = h;
            view.mSizeChanged = true;
            renderPending = true;
            renderDone = false;

            GLSurfaceView.sGLThreadManager.notifyAll();

            // Wait for thread to react to resize and render a frame
            while (!finished && !paused && !renderDone
                    && view.mGLThread != null
                    && view.mGLThread.canRender()) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Null is rejected here so the render thread never has to check for it.
     */
    public void queueEvent(Runnable r) {
        if (r == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        synchronized (GLSurfaceView.sGLThreadManager) {
            eventQueue.add(r);
            GLSurfaceView.sGLThreadManager.notifyAll();
        }
    }

    /**
     * Also marks a render pending, so the new mode is applied with a fresh frame.
     */
    public void setContinuousRender(boolean maintainAppearance) {
        synchronized (GLSurfaceView.sGLThreadManager) {
            this.continuousRender = maintainAppearance;
            renderPending = true;
            GLSurfaceView.sGLThreadManager.notifyAll();
        }
    }

    public boolean canRender() {
        return hasEglContext && hasSurface && shouldRender();
    }

    public int getRenderMode() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            return renderMode;
        }
    }

    /**
     * Sets renderPending, which satisfies shouldRender for one frame even when renderMode is 0.
     */
    public void requestRender() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            renderPending = true;
            GLSurfaceView.sGLThreadManager.notifyAll();
        }
    }

    /**
     * Waits until the render thread clears resumeDone, or until the thread finishes.
     */
    public void onResume() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            resumed = true;
            GLSurfaceView.sGLThreadManager.notifyAll();
            while (resumeDone && !finished) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void onPause() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            resumed = false;
            GLSurfaceView.sGLThreadManager.notifyAll();
            while (!resumeDone && !finished) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Returns only once the render thread has copied the request into paused, or has finished.
     */
    public void requestPause() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            pauseRequested = true;
            GLSurfaceView.sGLThreadManager.notifyAll();
            while (!finished && !paused) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Waits while still paused, and stops once the pause is lifted or a frame is done.
     */
    public void requestResume() {
        synchronized (GLSurfaceView.sGLThreadManager) {
            pauseRequested = false;
            renderPending = true;
            renderDone = false;
            GLSurfaceView.sGLThreadManager.notifyAll();
            while (!finished && paused && !renderDone) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void requestExitAndWait() {
        // don't call this from GLThread thread or it is a guaranteed
        // deadlock!
        synchronized (GLSurfaceView.sGLThreadManager) {
            shouldExit = true;
            GLSurfaceView.sGLThreadManager.notifyAll();
            // finished is set by onThreadExit, which run always calls, so this wait ends even when
            // renderLoop throws.
            while (!finished) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
    
    /**
     * Waits for thread exit like requestExitAndWait, without asking the thread to stop.
     */
    public void joinExit() {
        synchronized(GLSurfaceView.sGLThreadManager) {
            while (!finished) {
                try {
                    GLSurfaceView.sGLThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Must be called while holding the sGLThreadManager lock.
     */
    public void requestReleaseEglContext() {
        // Only raises the flag; the render thread drops surface and context on its next locked
        // pass.
        releaseRequested = true;
        GLSurfaceView.sGLThreadManager.notifyAll();
    }

    public void run() {
        // The thread id makes each render thread's name unique.
        setName("GLThread " + getId());

        try {
            renderLoop();
        } catch (InterruptedException e) {
            // fall thru and exit normally
        } catch (GLSurfaceView$StopGlThreadException e) {
            // fall thru and exit normally
        } finally {
            // Runs on every exit path, including a RuntimeException from renderLoop, so waiters
            // are released and any context ownership is cleared.
            GLSurfaceView.sGLThreadManager.onThreadExit(this);
        }
    }
}
