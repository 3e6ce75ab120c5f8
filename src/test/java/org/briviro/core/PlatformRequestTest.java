/*
 * Checks that a MIDlet's platformRequest hands its URL to Android as an ACTION_VIEW intent and
 * returns false. It also checks that, when no activity can take the intent, the call throws
 * ConnectionNotFoundException. The test reaches the running MIDlet through JavaApplicationManager
 * after starting the app with "choose 2".
 */
package org.briviro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import javax.microedition.io.ConnectionNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PlatformRequestTest {

	@Test
	public void platformRequestOpensTheUrlWithAnIntent() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 2");
		assertFalse(JavaApplicationManager.getInstance().getCurrentMIDlet().midlet
				.platformRequest("http://127.0.0.1/update.jad"));
		Intent intent = shadowOf(steps.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/update.jad", intent.getDataString());

		// with no app to open it
		shadowOf(steps.activity.getApplication()).checkActivities(true);
		try {
			JavaApplicationManager.getInstance().getCurrentMIDlet().midlet
					.platformRequest("tel:5550100");
			fail();
		} catch (ConnectionNotFoundException e) {
		}
		steps.play("back");
	}
}
