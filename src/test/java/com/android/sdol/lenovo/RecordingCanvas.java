/*
 * A test Canvas that notes each callback as a short string in a synchronized list, which take
 * drains, while updateLoop counts frames. Pointer callbacks that carry an id are recorded and then
 * passed on to Canvas, so the runtime still handles them as usual.
 */
package com.android.sdol.lenovo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A canvas that fills itself with one colour and writes down what the runtime calls on it.
 */
public class RecordingCanvas extends Canvas {

	/**
	 * Synchronized, because the runtime's threads add to it while the test reads. Walking it still
	 * needs the list's own lock, which take holds.
	 */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private final int color;
	/**
	 * Volatile so the test thread sees the count raised on the thread that runs updateLoop.
	 */
	public volatile int frames;

	public RecordingCanvas(int color) {
		this.color = color;
	}

	protected void paint(Graphics g) {
		events.add("paint");
		g.setColor(color);
		// Covers the whole canvas in its one colour, so a screenshot shows which canvas is
		// current.
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void updateLoop() {
		frames++;
		// The frame is counted before Canvas's own update step runs.
		super.updateLoop();
	}

	public void showNotify() {
		events.add("shown");
	}

	public void hideNotify() {
		events.add("hidden");
	}

	protected void keyPressed(int keyCode) {
		// Written as "pressed CODE ACTION", so a test checks the runtime's mapping of the key to a
		// game action along with the key.
		events.add("pressed " + keyCode + " " + getGameAction(keyCode));
	}

	protected void keyReleased(int keyCode) {
		events.add("released " + keyCode);
	}

	protected void keyRepeated(int keyCode) {
		events.add("repeated " + keyCode);
	}

	protected void pointerPressed(int x, int y) {
		events.add("pressed " + x + "," + y);
	}

	protected void pointerReleased(int x, int y) {
		events.add("released " + x + "," + y);
	}

	protected void pointerDragged(int x, int y) {
		events.add("dragged " + x + "," + y);
	}

	/**
	 * The pointer id comes before the position, so these entries read "pressed ID X,Y" and differ
	 * from the single-pointer ones.
	 */
	protected void pointerPressed(int pointerId, int x, int y) {
		events.add("pressed " + pointerId + " " + x + "," + y);
		super.pointerPressed(pointerId, x, y);
	}

	protected void pointerReleased(int pointerId, int x, int y) {
		events.add("released " + pointerId + " " + x + "," + y);
		super.pointerReleased(pointerId, x, y);
	}

	protected void pointerDragged(int pointerId, int x, int y) {
		events.add("dragged " + pointerId + " " + x + "," + y);
		super.pointerDragged(pointerId, x, y);
	}

	/**
	 * The events recorded so far other than paints, and forgets them.
	 */
	public List<String> take() {
		synchronized (events) {
			List<String> taken = new ArrayList<String>();
			for (String e : events) {
				// Paints are left out: events [shown, paint, paint, pressed 10,20] give [shown,
				// pressed 10,20].
				if (!e.equals("paint")) {
					taken.add(e);
				}
			}
			// Cleared under the same lock as the copy, so an event added meanwhile is neither lost
			// nor returned twice.
			events.clear();
			return taken;
		}
	}
}
