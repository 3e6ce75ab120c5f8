/*
 * Contract for the view that shows the virtual screen: its View, the screen bitmap, repaint state,
 * teardown and region redraws.
 */
package org.briviro.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The view that shows the virtual screen.
 */
public interface SurfaceUpdater {

	View getSurfaceView();

	Bitmap getVirtualScreen();

	boolean isFinishRepaint();

	void onDestory();

	/**
	 * Draws the virtual device's layers; a null rect means the whole screen.
	 */
	void updateSurface(Rect rect);
}
