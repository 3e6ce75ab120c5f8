/*
 * Tests the Android views that a Form and its items build inside a running MIDlet. The first test
 * fills a form with a text field, a string item and a choice group. It checks the view tree, the
 * command button, the focus, the typing and the soft keyboard, then switches to a canvas and back.
 * The second test checks that moving a date picker updates the DateField's values and its label.
 * Each test launches with play("choose 2"), uses steps.idle after each setCurrent, and ends with
 * play("back").
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.RecordingCanvas;
import com.android.sdol.lenovo.Steps;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class FormTest {

	/**
	 * Casts to TextView, which EditText and Button both extend, so it reads the text of any of
	 * them.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void aFormShowsItsItemsAndItsEditTextGetsTheKeyboard() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 2");
		// The canvas is made current first, so that showing the form later is a switch away from a
		// canvas.
		RecordingCanvas canvas = new RecordingCanvas(0);
		Display.getDisplay(null).setCurrent(canvas);
		Form form = new Form("Chat");
		TextField message = new TextField("Message:", "hello", 50, TextField.ANY);
		StringItem to = new StringItem("To:", "");
		// append returns the new item's index, so the three items get 0, 1 and 2 in order.
		assertEquals(0, form.append(message));
		assertEquals(1, form.append(to));
		assertEquals(2, form.append(new ChoiceGroup("Channel", Choice.EXCLUSIVE, new String[] {
				"Normal", "Team", "Guild" }, null)));
		// The text is set after the item is appended, and the view still shows it: label and text
		// read together as "To:Team".
		to.setText("Team");
		form.addCommand(new Command("Send", Command.ITEM, 1));
		Display.getDisplay(null).setCurrent(form);
		steps.idle();
		steps.shot("form");

		// The form's view is the first child of the activity's layout; the second child holds the
		// command buttons.
		assertSame(form.getView(), steps.activity.linearLayout.getChildAt(0));
		// In the items group, the title comes first and then each item in append order, so the
		// item at index n is child n + 1.
		ViewGroup items = (ViewGroup) ((ViewGroup) form.getView()).getChildAt(0);
		assertEquals("Chat", text(items.getChildAt(0)));
		ViewGroup field = (ViewGroup) items.getChildAt(1);
		assertEquals("Message:", text(field.getChildAt(0)));
		EditText edit = (EditText) field.getChildAt(1);
		assertEquals("hello", text(edit));
		assertEquals("To:Team", text(items.getChildAt(2)));
		// The choice group's view puts its label first and its list second.
		ListView list = (ListView) ((ViewGroup) items.getChildAt(3)).getChildAt(1);
		assertEquals(3, list.getCount());
		assertEquals("Guild", list.getItemAtPosition(2));
		// An exclusive group starts with its first entry checked.
		assertEquals(0, list.getCheckedItemPosition());
		// The list is as tall as its rows: the form scrolls, the list doesn't.
		assertTrue(list.getLayoutParams().height > 0);
		assertEquals(3, list.getChildCount());
		Button send = (Button) ((ViewGroup) steps.activity.linearLayout.getChildAt(1)).getChildAt(0);
		assertEquals("Send", text(send));
		assertTrue(edit.isShown() && send.isShown());

		// The shown form's edit text gets the focus, the typing and the soft keyboard.
		assertEquals(Arrays.asList(edit), steps.activity.editTexts);
		assertSame(edit, steps.activity.getWindow().getCurrentFocus());
		InputMethodManager imm = (InputMethodManager) steps.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// The typed text is appended after the existing text: "hello" followed by " world".
		steps.play("text  world");
		assertEquals("hello world", message.getString());

		// A canvas has no edit texts: the keyboard goes, and the list empties.
		Display.getDisplay(null).setCurrent(canvas);
		steps.idle();
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertTrue(steps.activity.editTexts.isEmpty());
		// After deleteAll, only the string item is appended back, so the items group holds the
		// title and that item, which is two children, and no edit text.
		form.deleteAll();
		form.append(to);
		Display.getDisplay(null).setCurrent(form);
		steps.idle();
		assertTrue(steps.activity.editTexts.isEmpty());
		assertEquals(2, items.getChildCount());
		steps.play("back");
	}

	@Test
	public void aDateFieldShowsTheDatePicked() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 2");
		DateField date = new DateField("Date: ", 1);
		Form form = new Form("Dates");
		form.append(date);
		Display.getDisplay(null).setCurrent(form);
		steps.idle();
		// The date field's view holds its label first and the picker second.
		DatePicker picker = (DatePicker) ((ViewGroup) date.getView()).getChildAt(1);
		// The label shows the field's label, then year/month/day, with one added to the month
		// because the picker counts months from zero.
		assertEquals("Date: " + picker.getYear() + "/" + (picker.getMonth() + 1) + "/"
				+ picker.getDayOfMonth(), text(date.textView));
		picker.updateDate(2024, 0, 31);
		assertEquals(2024, date.Year);
		// The field keeps the picker's zero-based month, while the label shows it as 1.
		assertEquals(0, date.Month);
		assertEquals(31, date.Day);
		assertEquals("Date: 2024/1/31", text(date.textView));
		assertTrue(date.textView.isShown());
		steps.play("back");
	}
}
