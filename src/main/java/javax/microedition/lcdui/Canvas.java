/*
 * Provides the runtime's drawing screen. repaint only sets a flag; serviceRepaints, run from
 * updateLoop every frame, paints into the device's shared Graphics and pushes the result to the
 * surface view. Size and view come from DeviceManager.device, so every canvas shares one screen.
 * Keys and pointers reach the protected callbacks through the public post methods, and multi-touch
 * events reach the two-argument pointer callbacks only for pointer 0.
 */
package javax.microedition.lcdui;

import android.view.View;

import org.briviro.core.DeviceManager;
import org.briviro.plugin.Device;

/**
 * A displayable that draws itself: it paints into the device's screen, which the surface view
 * shows, and gets the device's keys and pointers.
 */
public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int DOWN = 6;
	public static final int FIRE = 8;

	/**
	 * Volatile, so a repaint asked for on another thread is seen by the frame thread; it stays set
	 * while the canvas is hidden, and the paint happens once the canvas is shown.
	 */
	private volatile boolean repaintPending;

	protected Canvas() {
	}

	/**
	 * Every canvas shows through the device's surface view.
	 */
	public View getView() {
		return DeviceManager.device.getSurfaceUpdater().getSurfaceView();
	}

	public int getWidth() {
		return DeviceManager.device.getWidth();
	}

	public int getHeight() {
		return DeviceManager.device.getHeight();
	}

	/**
	 * The game action of the key codes that the virtual device gives the arrows (-1 up, -2 down,
	 * -3 left, -4 right) and the centre key (-5); 0 for other keys.
	 */
	public int getGameAction(int keyCode) {
		// For example, key -3 gives LEFT, which is 2, and a letter key gives 0, which matches no
		// action.
		switch (keyCode) {
		case -1:
			return UP;
		case -2:
			return DOWN;
		case -3:
			return LEFT;
		case -4:
			return RIGHT;
		case -5:
			return FIRE;
		default:
			return 0;
		}
	}

	protected abstract void paint(Graphics g);

	/**
	 * Asks for a paint; the next frame, or serviceRepaints, does it.
	 */
	public final void repaint() {
		repaintPending = true;
	}

	/**
	 * Does an asked-for paint at once, when the canvas is shown: paint draws into the device's
	 * screen, which then goes to the surface.
	 */
	public final void serviceRepaints() {
		Device device = DeviceManager.device;
		if (repaintPending && device.getCurrentDisplayable() == this) {
			// Cleared before paint runs, so a repaint asked for during paint stays pending for the
			// next frame and is not lost.
			repaintPending = false;
			Graphics g = device.getGraphics();
			// Holding the lock on the shared Graphics keeps the paint and the surface copy from
			// interleaving with other code that locks it.
			synchronized (g) {
				// Each paint starts from the default state, so a clip or colour left over from the
				// last paint does not carry in.
				g.resetGraphics();
				paint(g);
				device.getSurfaceUpdater().updateSurface(null);
			}
		}
	}

	/**
	 * The runtime's frame, every BriviroActivity.TICK_DELAY ms while the canvas is shown; a game
	 * overrides it to run a frame of its own.
	 */
	public void updateLoop() {
		// An override that calls neither this nor serviceRepaints never paints.
		serviceRepaints();
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	/**
	 * The runtime's multi-touch callbacks: the first pointer (id 0) also goes to the
	 * two-argument ones.
	 */
	protected void pointerPressed(int pointerId, int x, int y) {
		// Other pointers are dropped unless a subclass overrides these three-argument methods.
		if (pointerId == 0) {
			pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int pointerId, int x, int y) {
		if (pointerId == 0) {
			pointerReleased(x, y);
		}
	}

	protected void pointerDragged(int pointerId, int x, int y) {
		if (pointerId == 0) {
			pointerDragged(x, y);
		}
	}

	// The virtual device hands its keys and pointers to the canvas through these, as the
	// callbacks are protected.

	public void postKeyPressed(int keyCode) {
		keyPressed(keyCode);
	}

	public void postKeyReleased(int keyCode) {
		keyReleased(keyCode);
	}

	public void postKeyRepeated(int keyCode) {
		keyRepeated(keyCode);
	}

	public void postPointerPressed(int pointerId, int x, int y) {
		pointerPressed(pointerId, x, y);
	}

	public void postPointerReleased(int pointerId, int x, int y) {
		pointerReleased(pointerId, x, y);
	}

	public void postPointerDragged(int pointerId, int x, int y) {
		pointerDragged(pointerId, x, y);
	}
}
