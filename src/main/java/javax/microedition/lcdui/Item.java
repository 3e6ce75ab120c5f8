/*
 * Base of a form's items: it keeps the label, storing a null label as an empty string, and leaves
 * the item's Android view to subclasses.
 */
package javax.microedition.lcdui;

import android.view.View;

/**
 * A part of a Form, shown as an Android view.
 */
public abstract class Item {

	/**
	 * The runtime's: the label that the item shows before its content.
	 */
	public String label;

	Item(String label) {
		this.label = label == null ? "" : label;
	}

	/**
	 * The view that the Form shows for this item.
	 */
	abstract View getView();
}
