/*
 * Single callback, OnSelect, which receives an int flag.
 */
package com.l9.game;

public interface subMenuButtonListener {
	void OnSelect(int flag);
}
