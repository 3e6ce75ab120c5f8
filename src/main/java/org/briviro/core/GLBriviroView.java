/*
 * A GLSurfaceView that serves as the SurfaceUpdater display: it returns itself as the surface view
 * and the static virtualScreen bitmap as the screen image. It tracks attachment to the window, and
 * updateSurface returns at once unless the surface is both created and attached. Key and lifecycle
 * callbacks print to standard output, then defer to GLSurfaceView.
 */
package org.briviro.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;

import org.briviro.util.SurfaceUpdater;

public final class GLBriviroView extends GLSurfaceView implements
		SurfaceUpdater {
	private MyRenderer render;
	/**
	 * Nothing in this class assigns it; updateSurface checks it along with isAttached.
	 */
	public boolean surfaceCreated;
	private boolean isAttached;
	public boolean finishRepaint = true;
	public static final int DEFAULT_ID = 268049792;

	/**
	 * Static, so every instance reports the same bitmap from getVirtualScreen.
	 */
	public static Bitmap virtualScreen;

	public GLBriviroView(Context context) {
		super(context);
		render = new MyRenderer(this);
		setRenderer(render);
		// Keys reach the virtual device through the focused view, as with BriviroView.
		setFocusable(true);
		setFocusableInTouchMode(true);

	}

	/**
	 * Copies the four edges into an Android Rect; null in gives null out.
	 */
	private Rect transRect(org.briviro.util.Rect rect) {
		return rect != null ? new Rect(rect.left, rect.top, rect.right,
				rect.bottom) : null;
	}

	@Override
	public View getSurfaceView() {
		return this;
	}

	@Override
	public Bitmap getVirtualScreen() {
		return virtualScreen;
	}

	@Override
	public boolean isFinishRepaint() {

		return finishRepaint;
	}

	@Override
	protected void onAttachedToWindow() {
		System.out.println("GL onAttachedToWindow");
		super.onAttachedToWindow();
		isAttached = true;
		// Called right after isAttached becomes true, so the check in updateSurface passes
		// whenever surfaceCreated is also set.
		this.updateSurface(null);
	}

	@Override
	public void onDestory() {
		System.out.println("GL onDestory");
		isAttached = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		System.out.println("GL onDetachedFromWindow");
		super.onDetachedFromWindow();
		isAttached = false;
	}

	/**
	 * key 事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println(".....................keyCode .." + keyCode);
		if (event.getKeyCode() == 21) {
			System.out.println("bbbbbbbbbbbbb");
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			System.out.println(".......................");
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			System.out.println("eeeeeeeeee");
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		System.out.println("yyyyyyyyyyyyy.");

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		System.out.println("GL on pause");

		super.onPause();

	}

	@Override
	public void onResume() {
		System.out.println("GL on onResume");

		super.onResume();
	}

	@Override
	public void updateSurface(org.briviro.util.Rect rect) {

		if (!surfaceCreated || !isAttached) {
			return;
		}

	}
}
