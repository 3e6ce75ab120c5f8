/*
 * A screen whose edit text sits below the title and is also added to getEditTexts().
 * TextField.editText builds it, so it has the same length and NUMERIC rules. The constraints are
 * kept unmasked for getConstraints.
 */
package javax.microedition.lcdui;

import android.widget.EditText;

/**
 * A screen to edit a text: its title over an edit text.
 */
public class TextBox extends Screen {

	private final EditText editText;
	private final int constraints;

	public TextBox(String title, String text, int maxSize, int constraints) {
		super(title);
		this.constraints = constraints;
		editText = TextField.editText(text, maxSize, constraints);
		layout.addView(editText);
		getEditTexts().add(editText);
	}

	public String getString() {
		return editText.getText().toString();
	}

	public int getConstraints() {
		return constraints;
	}
}
