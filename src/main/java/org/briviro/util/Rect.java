/*
 * Four public edges, read and written directly, with nothing checking their order.
 */
package org.briviro.util;

/**
 * A dirty region in screen coordinates.
 */
public class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;
}
