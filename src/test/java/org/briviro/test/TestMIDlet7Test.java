/*
 * Runs the seventh entry, feeds it one accelerometer reading, and ends it. It then checks that the
 * sensor listener is gone and that the MidletRunner log shows the sensor being opened, the reading
 * and the close, in that order.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensorManager;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

@RunWith(AppTestRunner.class)
public class TestMIDlet7Test {

	@Test
	public void itsRunnerLogsTheAccelerometerUntilTheMidletEnds() throws Exception {
		Steps steps = Steps.start();
		steps.play("choose 7");
		ShadowSensorManager sensors = shadowOf(Steps.sensorManager());
		// Waits up to 500 frames for the runner to register its listener, so the reading below is
		// not lost.
		for (int i = 0; i < 500 && sensors.getListeners().isEmpty(); i++) {
			steps.waitFrames(1);
		}
		steps.play("sensor 0.5 -2 9.75");
		steps.play("back");
		// After "back", waits the same way for the listener to be removed.
		for (int i = 0; i < 500 && !sensors.getListeners().isEmpty(); i++) {
			steps.waitFrames(1);
		}
		assertTrue(sensors.getListeners().isEmpty());

		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("MidletRunner");
		String url = "sensor:acceleration;contextType=user;model=acc01";
		assertEquals("Simple Gui Accelerometer Sensor: " + url, log.get(0).msg);
		// The last two MidletRunner lines must be the reading as floats, followed by the close.
		assertEquals("Data: 0.5 -2.0 9.75", log.get(log.size() - 2).msg);
		assertEquals("Closed " + url, log.get(log.size() - 1).msg);
	}
}
