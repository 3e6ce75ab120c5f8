/*
 * Callback told the index of a label chosen by tap or setIndex.
 */
package com.l9.game;

public interface LabelListener {
	public void OnSelect(int index);
}
