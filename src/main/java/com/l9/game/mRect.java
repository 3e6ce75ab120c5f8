/*
 * Holds a plain mutable rectangle of x, y, width and height, all zero when made with the
 * no-argument constructor.
 */
package com.l9.game;

/**
 * A rectangle: a clip saved and restored by the menus, or the area a guide step points at.
 */
public class mRect {
	private int x, y, w, h;

	public mRect() {
	}

	public mRect(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setW(int w) {
		this.w = w;
	}

	public void setH(int h) {
		this.h = h;
	}
}
