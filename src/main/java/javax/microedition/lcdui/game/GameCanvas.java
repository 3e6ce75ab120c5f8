/*
 * Games draw into a mutable image of the canvas size through getGraphics. flushGraphics asks for a
 * repaint and services it, so paint copies that buffer to the screen at the top left. Key events
 * update keyStates and pressedSinceRead under the canvas's own lock, and getKeyStates reads the
 * held keys and clears the latched presses.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A canvas with an off-screen buffer that flushGraphics shows, and the game keys' states.
 */
public abstract class GameCanvas extends Canvas {

	private final boolean suppressKeyEvents;
	private final Image buffer;
	// A bit for each game action, 1 << action: UP_PRESSED is 2, LEFT_PRESSED 4, RIGHT_PRESSED
	// 32, DOWN_PRESSED 64, FIRE_PRESSED 256.
	private int keyStates;
	/**
	 * Presses latched until the next getKeyStates, so a tap released between two reads is still
	 * reported once.
	 */
	private int pressedSinceRead;

	protected GameCanvas(boolean suppressKeyEvents) {
		this.suppressKeyEvents = suppressKeyEvents;
		buffer = Image.createImage(getWidth(), getHeight());
	}

	protected Graphics getGraphics() {
		return buffer.getGraphics();
	}

	public void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Shows the buffer at once.
	 */
	public void flushGraphics() {
		repaint();
		serviceRepaints();
	}

	/**
	 * The game keys held now, and those pressed since the last call even if let go.
	 */
	public synchronized int getKeyStates() {
		// For example, if UP is pressed and released before the read, keyStates is 0 and
		// pressedSinceRead is 2. This call returns 2 and the next returns 0.
		int states = keyStates | pressedSinceRead;
		pressedSinceRead = 0;
		return states;
	}

	/**
	 * A game key sets its state; with suppressKeyEvents it does not reach keyPressed.
	 */
	public void postKeyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		// Action 0 means the key is not a game key, so it always goes on to the superclass.
		if (action != 0) {
			// The keys come on the UI thread; the MIDlet reads them on its own.
			synchronized (this) {
				keyStates |= 1 << action;
				pressedSinceRead |= 1 << action;
			}
			if (suppressKeyEvents) {
				return;
			}
		}
		super.postKeyPressed(keyCode);
	}

	public void postKeyReleased(int keyCode) {
		int action = getGameAction(keyCode);
		if (action != 0) {
			synchronized (this) {
				// A release clears only the held bit; a latched press stays until getKeyStates
				// reads it.
				keyStates &= ~(1 << action);
			}
			if (suppressKeyEvents) {
				return;
			}
		}
		super.postKeyReleased(keyCode);
	}
}
