/*
 * Shows label and text joined with no separator in one TextView: label "Score: " and text "10"
 * give "Score: 10", and a null text shows the label alone.
 */
package javax.microedition.lcdui;

import android.view.View;
import android.widget.TextView;

/**
 * A text after its label, in one line of the form.
 */
public class StringItem extends Item {

	private final TextView textView;

	public StringItem(String label, String text) {
		super(label);
		textView = new TextView(Screen.context());
		setText(text);
	}

	public void setText(String text) {
		textView.setText(label + (text == null ? "" : text));
	}

	View getView() {
		return textView;
	}
}
