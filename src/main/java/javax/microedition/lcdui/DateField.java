/*
 * Builds a date view: a text that shows the picked date, with a date picker starting at today
 * under it. The public fields hold the current pick, and a DateFieldListener, which the picker
 * calls on every change, keeps them in step.
 */
package javax.microedition.lcdui;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.DateFieldListener;

/**
 * A date: its label and the date picked, over a date picker that starts at today. Only dates
 * are picked, whatever the mode.
 */
public class DateField extends Item {

	// The runtime's: the date picked (Month from 0) and the text that shows it, which
	// unnamed.DateFieldListener writes.
	public int Year;
	public int Month;
	public int Day;
	public TextView textView;

	private final LinearLayout view;

	public DateField(String label, int mode) {
		super(label);
		view = new LinearLayout(Screen.context());
		view.setOrientation(LinearLayout.VERTICAL);
		textView = new TextView(Screen.context());
		view.addView(textView);
		DatePicker picker = new DatePicker(Screen.context());
		DateFieldListener listener = new DateFieldListener(this);
		Calendar today = Calendar.getInstance();
		picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
				today.get(Calendar.DAY_OF_MONTH), listener);
		// The listener is called once by hand, so Year, Month, Day and the text already hold
		// today's date before the user changes anything.
		listener.onDateChanged(picker, picker.getYear(), picker.getMonth(),
				picker.getDayOfMonth());
		view.addView(picker);
	}

	View getView() {
		return view;
	}
}
