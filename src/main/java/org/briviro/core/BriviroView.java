/*
 * A SurfaceView that paints the emulated screen. Window attach and detach and the surface
 * callbacks keep two flags, and updateSurface redraws only while both are set, clearing the canvas
 * to black and letting VirtualDeviceManager's layers draw on it. The constructor asks for the most
 * accelerated surface type it can set and falls back step by step. Trackball events go to
 * VirtualDeviceManager, while the key callbacks here only log and defer to the default handling.
 */
package org.briviro.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.briviro.util.SurfaceUpdater;

/**
 * The default surface view to render the virtual screen.
 */
public final class BriviroView extends SurfaceView implements SurfaceHolder.Callback, SurfaceUpdater {
	public static final int DEFAULT_ID = 268049792;

	private boolean surfaceCreated;
	private boolean isAttached;
	/**
	 * Static, so every instance shares one bitmap; getVirtualScreen returns it as is.
	 */
	public static Bitmap virtualScreen;
	private SurfaceHolder surfaceHolder;
	/**
	 * Starts true and is false only while updateSurface is drawing, so isFinishRepaint reports
	 * whether a repaint is in progress.
	 */
	private boolean finishRepaint = true;

	public BriviroView(final Context context) {
		super(context);
		setId(DEFAULT_ID);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setLongClickable(true);
		surfaceHolder = getHolder();
		int hwmode=1;

		// Each setType failure drops to the next type: hardware, then GPU, then normal. hwmode
		// only chooses the log message below.
		try {
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		} catch (Exception e) {
			try {
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
				hwmode=2;
			} catch (Exception e2) {
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
				hwmode=2;
			}
		}
		
		switch (hwmode) {
			case 2:
				Log.d("SurfaceUpdater", "GPU surface");
				break;
			case 1:
				Log.d("SurfaceUpdater", "Hardware surface");
				break;
			default:
				Log.d("SurfaceUpdater", "No hardware acceleration available");
				break;
		}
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
		 System.out.println("onAttachedToWindow");
		 super.onAttachedToWindow();
		 // The callback is registered before the view is marked attached. The updateSurface call
		 // draws only if the surface already exists; otherwise the first picture waits for
		 // surfaceChanged.
		 surfaceHolder.addCallback(this);
		 isAttached = true;
		 updateSurface(null);
	 }

	 @Override
	 public void onDestory() {
		 System.out.println("onDestory");
		 surfaceHolder.removeCallback(this);
		 isAttached = false;
	 }

	 @Override
	protected void onDetachedFromWindow() {
		 System.out.println("onDetachedFromWindow");
		 super.onDetachedFromWindow();
		 surfaceHolder.removeCallback(this);
		 isAttached = false;
	 }

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		System.out.println(".....................keyCode .." + keyCode);
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
			System.out.println("bbbbbbbbbbbbb");
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			System.out.println("eeeeeeeeee");
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			System.out.println(".......................");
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
	public boolean onTrackballEvent(final MotionEvent event) {
		// Returns true when some trackball listener registered with VirtualDeviceManager consumed
		// the event.
		return VirtualDeviceManager.onTrackballEvent(event);
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		// Android calls surfaceChanged at least once after surfaceCreated, so a new surface gets
		// its first full redraw here.
		updateSurface(null);
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		surfaceCreated = true;
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		surfaceCreated = false;
	}

	private Rect transRect(final org.briviro.util.Rect rect) {
		// Converts the library's Rect to an Android Rect; a null rect stays null and is passed on
		// as the dirty region.
		return rect != null ? new Rect(rect.left, rect.top, rect.right,
				rect.bottom) : null;
	}

	@Override
	public void updateSurface(final org.briviro.util.Rect rect) {
		// 仅在 surface 已创建且视图已附加时刷新画面
		if (surfaceCreated && isAttached) {
			finishRepaint = false;
			// Locking on the holder keeps concurrent calls from interleaving lockCanvas and
			// unlockCanvasAndPost. lockCanvas may return null when the surface is not ready, and
			// then nothing is drawn.
			synchronized (surfaceHolder) {
				final Canvas canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					// Opaque black goes down first so areas no layer covers do not keep the
					// previous frame.
					canvas.drawColor(0xff000000);
					VirtualDeviceManager.onDraw(canvas, transRect(rect));
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			finishRepaint = true;
		}
	}
}
