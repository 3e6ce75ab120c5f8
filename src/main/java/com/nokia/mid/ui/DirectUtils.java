/*
 * Wraps a Graphics in a new GraphicsAdapter on every call; nothing is cached, and each wrapper
 * draws through the g it was given.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

import unnamed.GraphicsAdapter;

public class DirectUtils {

	/**
	 * A DirectGraphics that draws through g.
	 */
	public static DirectGraphics getDirectGraphics(Graphics g) {
		return new GraphicsAdapter(g);
	}
}
