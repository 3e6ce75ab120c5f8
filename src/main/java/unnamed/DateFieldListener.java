/*
 * Mirrors each DatePicker change into the wrapped DateField and refreshes its shown text.
 */
package unnamed;

import android.widget.DatePicker;

import javax.microedition.lcdui.DateField;

public class DateFieldListener implements DatePicker.OnDateChangedListener{
	final DateField field;
	
	public DateFieldListener(DateField field){
		this.field=field;
	}

	@Override
	public void onDateChanged(DatePicker picker, int year, int monthOfYear,
			int dayOfMonth) {
		field.Year=year;
		field.Month=monthOfYear;
		field.Day=dayOfMonth;
		// Month is stored zero-based as received; the text adds one, so picker month 2 displays as
		// 3.
		field.textView.setText(field.label + field.Year + "/"
				+ (field.Month + 1) + "/" + field.Day);
	}

}
