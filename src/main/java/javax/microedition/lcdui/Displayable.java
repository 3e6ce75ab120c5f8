package javax.microedition.lcdui;

import android.view.View;

public abstract class Displayable {

	Displayable() {
	}

	/**
	 * The Android view that shows this displayable.
	 */
	public abstract View getView();

	/**
	 * The runtime calls this when the displayable is shown; it does nothing unless a Canvas
	 * overrides it.
	 */
	public void showNotify() {
	}

	/**
	 * The runtime calls this when the displayable is hidden; it does nothing unless a Canvas
	 * overrides it.
	 */
	public void hideNotify() {
	}
}
