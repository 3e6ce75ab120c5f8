/*
 * Describes one frame rectangle inside an atlas image and derives a numeric id from the part of
 * the name before its first dot.
 */
package com.l9.game;

/**
 * One frame of an atlas (mImage): its file name and its rectangle on the atlas image. A frame
 * whose name is a number ("12.png") has that number as its id; any other frame has id -1.
 */
public class mImageData {
	private String name;
	private int id = -1;
	private int x, y, width, height;

	public mImageData(String name, int x, int y, int width, int height) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		try {
			// "12.png" gives 12, and "icon.png" does not parse, which leaves id at -1. The name
			// needs a dot: without one, indexOf returns -1 and substring throws an exception that
			// this constructor does not catch.
			id = Integer.parseInt(name.substring(0, name.indexOf('.')));
		} catch (NumberFormatException e) {
		}
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
