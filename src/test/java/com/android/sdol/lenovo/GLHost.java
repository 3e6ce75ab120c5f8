/*
 * Drives a GLSurfaceView's renderer from a thread of its own in tests. startOnSurface creates and
 * starts a host only for an attached view that already has a width. run calls the renderer's
 * methods in GL's order against standIn.gl and publishes each frame's recorded calls and the frame
 * count through volatile fields that the test thread reads.
 */
package com.android.sdol.lenovo;

import android.opengl.GLSurfaceView;

import gl.LoggingGL10;

import java.util.Collections;
import java.util.List;

import org.briviro.core.BriviroActivity;
import org.briviro.core.DeviceManager;
import org.briviro.core.MyRenderer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The GL thread's part, which GLSurfaceView's own thread can't do here (a SurfaceView gets no
 * surface under Robolectric): once the GL view is laid out in the window, this thread hands the
 * view's renderer the stand-in GL10, onSurfaceCreated and onSurfaceChanged with the view's size,
 * then onDrawFrame each frame while the renderer is not paused, until the view leaves the window.
 */
public class GLHost extends Thread {
	public final LoggingGL10 standIn = new LoggingGL10();
	private final GLSurfaceView view;
	private final GLSurfaceView.Renderer renderer;
	/**
	 * The GL calls of the last whole frame, and the count of frames drawn.
	 */
	public volatile List<String> lastFrame = Collections.emptyList();
	public volatile int frames;

	private GLHost(GLSurfaceView view) {
		super("GLThread");
		this.view = view;
		// Read by reflection from GLSurfaceView's private mRenderer, since the view has no public
		// getter for its renderer.
		this.renderer = ReflectionHelpers.getField(view, "mRenderer");
	}

	/**
	 * The host of the device's GL view, started once the view is laid out in the window; null
	 * before then, and when the device shows no GL view.
	 */
	static GLHost startOnSurface() {
		Object s = DeviceManager.device.getSurfaceUpdater();
		// A width of 0 means the view isn't laid out yet. Returning null leaves Steps.idle to try
		// again on its next call.
		if (!(s instanceof GLSurfaceView) || !((GLSurfaceView) s).isAttachedToWindow()
				|| ((GLSurfaceView) s).getWidth() == 0) {
			return null;
		}
		GLHost host = new GLHost((GLSurfaceView) s);
		host.start();
		return host;
	}

	public void run() {
		renderer.onSurfaceCreated(standIn.gl, null);
		renderer.onSurfaceChanged(standIn.gl, view.getWidth(), view.getHeight());
		// The calls made while creating and sizing the surface are taken and dropped, so lastFrame
		// only ever holds onDrawFrame's calls.
		standIn.take();
		// Detaching the view from its window ends the thread.
		while (view.isAttachedToWindow()) {
			// While paused, no frame is drawn and the check repeats every TICK_DELAY; an interrupt
			// during that sleep ends the thread.
			if (MyRenderer.isOnPause()) {
				try {
					Thread.sleep(BriviroActivity.TICK_DELAY);
				} catch (InterruptedException e) {
					return;
				}
				continue;
			}
			renderer.onDrawFrame(standIn.gl);
			// Assigned only after onDrawFrame returns, so readers see the calls of one whole
			// frame.
			lastFrame = standIn.take();
			// The increment isn't atomic, but this thread is the only writer shown, and volatile
			// makes each new count visible.
			frames++;
		}
	}
}
