/*
 * Lays items out in the inherited layout, whose first child is the title, and wraps that layout in
 * a ScrollView, which serves as the form's view. Appending a TextField also registers its edit
 * text with the runtime, and deleteAll removes every item but keeps the title.
 */
package javax.microedition.lcdui;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/**
 * A screen of items, one under the other, that scrolls when they are taller than the window.
 */
public class Form extends Screen {

	private final ScrollView view;

	public Form(String title) {
		super(title);
		view = new ScrollView(context()) {
			// Before its first layout a scroll view takes all its items for off screen and
			// focuses none: the first item that takes the focus gets it.
			protected boolean onRequestFocusInDescendants(int direction, Rect previous) {
				// Hands the focus straight to the inner layout instead of the scroll view's own
				// search.
				return layout.requestFocus(direction, previous);
			}
		};
		view.addView(layout);
	}

	/**
	 * The index of the item in the form.
	 */
	public int append(Item item) {
		// The first item appended leaves two children, title and item, so its index is 2 - 2 = 0.
		layout.addView(item.getView());
		if (item instanceof TextField) {
			getEditTexts().add(((TextField) item).editText);
		}
		// The title comes before the items.
		return layout.getChildCount() - 2;
	}

	public void deleteAll() {
		// Removing from child 1 onward keeps the title, and the edit text list is cleared to
		// match.
		layout.removeViews(1, layout.getChildCount() - 1);
		getEditTexts().clear();
	}

	public View getView() {
		return view;
	}
}
