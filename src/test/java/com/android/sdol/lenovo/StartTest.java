/*
 * Checks one launch from start to exit. The chooser dialog lists the MIDlets, picking the second
 * item starts TestMIDlet1 with the app's properties readable, and back destroys both the activity
 * and the runtime, leaving no MIDlets.
 */
package com.android.sdol.lenovo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.briviro.core.JavaApplicationManager;
import org.briviro.test.TestMIDlet1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class StartTest {

	@Test
	public void startListsTheMidletsAndLaunchesTheChosenOne() throws Exception {
		Steps steps = Steps.start();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser's title is compared with the app's string resource of that id.
		assertEquals(steps.activity.getString(0x7f070047), shadowOf(chooser).getTitle());
		assertArrayEquals(new String[] { "XMessage", "TestMIDlet1", "TestMIDlet2", "TestMIDlet3",
				"TestMIDlet5", "TestMIDlet6", "TestMIDlet7", "TestMIDlet8" },
				shadowOf(chooser).getItems());

		// choose counts from 1: item 2 is index 1, TestMIDlet1.
		steps.play("choose 2");
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		assertTrue(jam.getCurrentMIDlet().midlet instanceof TestMIDlet1);
		assertEquals("l9", jam.getAppProperty(null, "MIDlet-Vendor"));

		steps.play("back");
		// Steps.play idles after each step, which carries the finishing activity through
		// onDestroy, so these hold right after back.
		assertTrue(steps.activity.isDestroyed());
		assertTrue(jam.isDestroyed());
		assertTrue(jam.midlets.isEmpty());
	}
}
