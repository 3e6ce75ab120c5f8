/*
 * Drives StringInput's text box through the launcher's Steps. A RecordingCanvas is made current,
 * and textInput then puts up a TextBox whose view becomes the activity's first child, with its
 * buttons below. Typed text is returned after OK and discarded after back. The static
 * m_textBoxInputState and m_textBoxInputResult carry the outcome, and the display returns to the
 * game canvas each time.
 */
package com.l9.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.RecordingCanvas;
import com.android.sdol.lenovo.Steps;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StringInputTest {

	@Test
	public void theTextTypedComesBackThroughOkAndBackLeavesIt() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 2");
		RecordingCanvas game = new RecordingCanvas(0);
		Display display = Display.getDisplay(L9Device.midlet);
		display.setCurrent(game);
		steps.idle();

		new StringInput("Name", "ab", TextField.ANY);
		StringInput.textInput("Name", "ab", 20, TextField.ANY);
		steps.idle();
		TextBox box = (TextBox) display.getCurrent();
		// The box's view takes the first place in the activity's layout.
		assertSame(box.getView(), steps.activity.linearLayout.getChildAt(0));
		EditText edit = (EditText) steps.activity.getWindow().getCurrentFocus();
		assertTrue(edit.isShown());
		steps.play("text cd");
		// Typed text is appended to the initial "ab".
		assertEquals("abcd", box.getString());
		steps.shot("textbox");
		ViewGroup buttons = (ViewGroup) steps.activity.linearLayout.getChildAt(1);
		Button ok = (Button) buttons.getChildAt(0);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		steps.idle();
		// OK gives state 1 with the box's text, the game canvas is current again, and no EditText
		// is left registered.
		assertEquals(1, StringInput.m_textBoxInputState);
		assertEquals("abcd", StringInput.m_textBoxInputResult);
		assertSame(game, display.getCurrent());
		assertTrue(steps.activity.editTexts.isEmpty());

		// The same commands in the options menu; back drops what was typed and the field keeps
		// its text.
		StringInput field = new StringInput("Name", "ab", TextField.ANY);
		field.state = 1;
		StringInput.textInput("Name", "ab", 20, TextField.ANY);
		steps.idle();
		steps.play("text xy");
		steps.play("menu 返回");
		// Back from the options menu gives state 2 and an empty result.
		assertEquals(2, StringInput.m_textBoxInputState);
		assertEquals("", StringInput.m_textBoxInputResult);
		assertSame(game, display.getCurrent());
		// With state 2 and an empty result, update leaves the field at its initial "ab".
		field.update();
		assertEquals("ab", field.getValue());

		// A number box takes the digits only.
		StringInput.textInput("Gold", "", 6, TextField.NUMERIC);
		steps.idle();
		// The NUMERIC constraint drops the x, so OK returns 120.
		steps.play("text 12x0");
		steps.play("menu 确定");
		assertEquals("120", StringInput.m_textBoxInputResult);
		steps.play("back");
	}
}
