/*
 * One step of a singly linked path that CSearchPath.searchPath builds and FakeAstar consumes from
 * the head.
 */
package com.l9.core;

/**
 * One step of a path that CSearchPath finds: the tile column and row to walk to, and the step
 * after it (null on the last one).
 */
public class CNode {
	public int curX;

	public int curY;

	public CNode next;

	/**
	 * Package-private: path search prepends nodes while walking back from the goal, so next is
	 * always the following step.
	 */
	CNode(int x, int y, CNode next) {
		curX = x;
		curY = y;
		this.next = next;
	}
}
