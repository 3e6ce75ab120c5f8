/*
 * Builds the Android views of a choice group at construction: a vertical layout with the label
 * text on top and a list below. The list's row style and its choice mode both follow whether the
 * type is MULTIPLE, and any other type behaves as exclusive. The list is sized to all its rows
 * because the form around it does the scrolling.
 */
package javax.microedition.lcdui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Choices under their label, as a list of rows with a radio button each (EXCLUSIVE, the first
 * one chosen) or a check box each (MULTIPLE). Images are not shown.
 */
public class ChoiceGroup extends Item implements Choice {

	private final LinearLayout view;

	public ChoiceGroup(String label, int choiceType, String[] stringElements,
			Image[] imageElements) {
		super(label);
		view = new LinearLayout(Screen.context());
		view.setOrientation(LinearLayout.VERTICAL);
		TextView labelView = new TextView(Screen.context());
		labelView.setText(this.label);
		view.addView(labelView);
		ListView list = new ListView(Screen.context());
		boolean multiple = choiceType == MULTIPLE;
		list.setAdapter(new ArrayAdapter<String>(Screen.context(),
				multiple ? android.R.layout.simple_list_item_multiple_choice
						: android.R.layout.simple_list_item_single_choice, stringElements));
		list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE
				: ListView.CHOICE_MODE_SINGLE);
		// An exclusive group always starts with its first row chosen unless it has no rows, and a
		// multiple group starts with none chosen.
		if (!multiple && stringElements.length > 0) {
			list.setItemChecked(0, true);
		}
		view.addView(list);
		// The form scrolls, the list does not: it shows all its rows.
		Utility.setListViewHeightBasedOnChildren(list);
	}

	View getView() {
		return view;
	}
}
