/*
 * An item whose view is a vertical layout of a label TextView above an EditText. The static
 * editText builder is shared with TextBox, so both apply the same limits.
 */
package javax.microedition.lcdui;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An edit text under its label.
 */
public class TextField extends Item {
	public static final int ANY = 0;
	public static final int NUMERIC = 2;
	public static final int PHONENUMBER = 3;
	/**
	 * Only the low 16 bits name the constraint, and editText masks with them. NUMERIC with a
	 * higher flag set, such as 0x10002, is therefore still numeric.
	 */
	public static final int CONSTRAINT_MASK = 0xFFFF;

	final EditText editText;
	private final LinearLayout view;

	public TextField(String label, String text, int maxSize, int constraints) {
		super(label);
		view = new LinearLayout(Screen.context());
		view.setOrientation(LinearLayout.VERTICAL);
		TextView labelView = new TextView(Screen.context());
		labelView.setText(this.label);
		view.addView(labelView);
		editText = editText(text, maxSize, constraints);
		view.addView(editText);
	}

	public String getString() {
		return editText.getText().toString();
	}

	public void setString(String text) {
		editText.setText(text);
	}

	View getView() {
		return view;
	}

	/**
	 * An edit text of at most maxSize characters, a longer text cut to it; a NUMERIC one takes
	 * an integer only.
	 */
	static EditText editText(String text, int maxSize, int constraints) {
		EditText editText = new EditText(Screen.context());
		// The filter is set before the text, so an initial text longer than maxSize is cut as
		// well.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxSize) });
		// Only NUMERIC changes the input type. ANY and PHONENUMBER keep the EditText's default
		// text input.
		if ((constraints & CONSTRAINT_MASK) == NUMERIC) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_SIGNED);
		}
		editText.setText(text);
		return editText;
	}
}
