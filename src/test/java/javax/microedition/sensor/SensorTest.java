/*
 * Tests the sensor API (javax.microedition.sensor) as it runs over Android sensors: finding
 * sensors by quantity or URL, opening them through Connector, delivering samples to a
 * DataListener, units, measurement ranges and scale, channel conditions and properties. Every test
 * begins with Steps.start() and ends with steps.play("back"). Robolectric's ShadowSensorManager
 * lets the tests add sensors, send sensor events and check which Android listeners are registered.
 */
package javax.microedition.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

@RunWith(AppTestRunner.class)
public class SensorTest {

	/**
	 * Collects each Data array the listener below is handed, in arrival order, so a test reads the
	 * newest with received.get(received.size() - 1).
	 */
	private final List<Data[]> received = new ArrayList<Data[]>();
	private final DataListener listener = new DataListener() {
		public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
			received.add(data);
		}
	};

	@Test
	public void aFoundSensorOpensAndItsListenerGetsTheValuesSent() throws Exception {
		Steps steps = Steps.start();
		// A null context type leaves only the quantity as a filter; the assertion expects exactly
		// one accelerometer.
		SensorInfo[] infos = SensorManager.findSensors("acceleration", null);
		assertEquals(1, infos.length);
		// The URL names the quantity, then contextType and model as parameters, the parts that the
		// next test filters on one by one.
		assertEquals("sensor:acceleration;contextType=user;model=acc01", infos[0].getUrl());

		SensorConnection connection = (SensorConnection) Connector.open(infos[0].getUrl());
		// A buffer size of 1, so each sample arrives as a batch of its own.
		connection.setDataListener(listener, 1);
		steps.play("sensor 0.5 -2 9.75");
		// Index 0 of the batch is the accelerometer's only channel, holding all three axes.
		Data[] last = received.get(received.size() - 1);
		assertArrayEquals(new double[] { 0.5, -2, 9.75 }, last[0].getDoubleValues(), 0);
		assertEquals(Double.valueOf(9.75), last[0].getObjectValues()[2]);

		ShadowSensorManager shadow = shadowOf(Steps.sensorManager());
		assertFalse(shadow.getListeners().isEmpty());
		// Closing the connection must take its listener off the Android sensor manager, as the
		// shadow's emptied list shows.
		connection.close();
		assertTrue(shadow.getListeners().isEmpty());
		steps.play("back");
	}

	@Test
	public void findSensorsMatchesEachPartOfTheUrlAndAMissingSensorDoesNotOpen() throws Exception {
		Steps steps = Steps.start();
		assertEquals(1, SensorManager.findSensors("sensor:acceleration").length);
		assertEquals(1, SensorManager.findSensors("sensor:acceleration;contextType=user").length);
		// Every parameter given must match: contextType=device or another model leaves the
		// accelerometer out.
		assertEquals(0, SensorManager.findSensors("sensor:acceleration;contextType=device").length);
		assertEquals(1, SensorManager.findSensors("sensor:acceleration;model=acc01").length);
		assertEquals(0, SensorManager.findSensors("sensor:acceleration;model=tem01").length);
		// The device has no thermometer.
		assertEquals(0, SensorManager.findSensors("temperature", null).length);
		try {
			// A sensor that findSensors cannot find must not open; fail() turns a silent success
			// into a failure.
			Connector.open("sensor:temperature");
			fail();
		} catch (ConnectionNotFoundException e) {
		}
		try {
			// A URL outside the sensor scheme is rejected with IllegalArgumentException.
			SensorManager.findSensors("socket://localhost:80");
			fail();
		} catch (IllegalArgumentException e) {
		}
		steps.play("back");
	}

	@Test
	public void eachQuantityHasItsUnit() throws Exception {
		Steps steps = Steps.start();
		// With a thermometer and an orientation sensor added, findSensors(null, null) returns
		// three, in the order the symbols assume: acceleration, temperature, orientation, as in
		// AndroidSensor.TYPES.
		addSensor(Sensor.TYPE_TEMPERATURE);
		addSensor(Sensor.TYPE_ORIENTATION);
		String[] symbols = { "m/s^2", "Celsius", "degree" };
		SensorInfo[] infos = SensorManager.findSensors(null, null);
		assertEquals(3, infos.length);
		for (int i = 0; i < infos.length; i++) {
			SensorConnection connection = (SensorConnection) Connector.open(infos[i].getUrl());
			SensorInfo info = connection.getSensorInfo();
			info.getQuantity();
			// assertSame: units are shared instances, so the one from Unit.getUnit must be the
			// very object the channel holds.
			assertSame(Unit.getUnit(symbols[i]), info.getChannelInfos()[0].getUnit());
			connection.close();
		}
		steps.play("back");
	}

	@Test
	public void theRangeSpansTheSampleAtOpeningAndTheScaleFollowsTheAccuracy() throws Exception {
		Steps steps = Steps.start();
		SensorConnection first = (SensorConnection) Connector.open("sensor:acceleration");
		steps.play("sensor -2 0.5 5");
		// Opened after the sample -2, 0.5, 5, so its range runs from the smallest value, -2, to
		// the largest, 5, with a resolution of 1.
		SensorConnection connection = (SensorConnection) Connector.open("sensor:acceleration");
		ChannelInfo channel = connection.getSensorInfo().getChannelInfos()[0];
		MeasurementRange range = channel.getMeasurementRanges()[0];
		assertEquals(-2, range.getSmallestValue(), 0);
		assertEquals(5, range.getLargestValue(), 0);
		assertEquals(1, range.getResolution(), 0);

		// No contact keeps the scale; an accuracy with no uncertainty scales by 10^-1.
		send(steps, android.hardware.SensorManager.SENSOR_STATUS_NO_CONTACT);
		assertEquals(0, channel.getScale());
		send(steps, android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		assertEquals(android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH, channel.getAccuracy(), 0);
		assertEquals(-1, channel.getScale());
		first.close();
		connection.close();
		steps.play("back");
	}

	@Test
	public void aChannelKeepsTheConditionsAddedUntilTheyAreRemoved() throws Exception {
		Steps steps = Steps.start();
		SensorConnection connection = (SensorConnection) Connector.open("sensor:acceleration");
		Channel channel = connection.getChannel(connection.getSensorInfo().getChannelInfos()[0]);
		final List<Condition> met = new ArrayList<Condition>();
		ConditionListener listener = new ConditionListener() {
			public void conditionMet(SensorConnection sensor, Data data, Condition condition) {
				met.add(condition);
			}
		};
		// Three separate conditions that are always met; the assertions tell them apart by
		// identity only.
		Condition[] conditions = { condition(), condition(), condition() };
		for (int i = 0; i < conditions.length; i++) {
			channel.addCondition(listener, conditions[i]);
		}
		// The conditions come back in the order they were added.
		assertArrayEquals(conditions, channel.getConditions(listener));
		channel.removeCondition(listener, conditions[1]);
		assertArrayEquals(new Condition[] { conditions[0], conditions[2] }, channel.getConditions(listener));
		// Removing the listener drops every condition it had.
		channel.removeConditionListener(listener);
		assertEquals(0, channel.getConditions(listener).length);
		for (int i = 0; i < conditions.length; i++) {
			channel.addCondition(listener, conditions[i]);
		}
		channel.removeAllConditions();
		assertEquals(0, channel.getConditions(listener).length);
		// The test sends no sample, so no condition is ever checked, even though each is always
		// met.
		assertTrue(met.isEmpty());
		connection.close();
		steps.play("back");
	}

	@Test
	public void theChannelAndItsDataKnowTheSensorAndItsPropertiesGoByName() throws Exception {
		Steps steps = Steps.start();
		SensorConnection connection = (SensorConnection) Connector.open("sensor:acceleration");
		SensorInfo info = connection.getSensorInfo();
		Channel channel = connection.getChannel(info.getChannelInfos()[0]);
		// The channel holds the very ChannelInfo that getSensorInfo listed, and getData(1) returns
		// one sample tied to that same instance.
		assertSame(info.getChannelInfos()[0], channel.getChannelInfo());
		assertSame(channel.getChannelInfo(), connection.getData(1)[0].getChannelInfo());
		assertEquals(info.getUrl(), channel.getChannelUrl());
		// Index 1 of the property names is the version, given as the Android sensor's version
		// turned into a string.
		assertEquals(String.valueOf(steps.accelerometer.getVersion()), info.getProperty(info.getPropertyNames()[1]));
		connection.close();
		steps.play("back");
	}

	private static Condition condition() {
		return new Condition() {
			public boolean isMet(double doubleValue) {
				return true;
			}

			public boolean isMet(Object value) {
				return true;
			}
		};
	}

	private static void addSensor(int type) {
		// Registers a new sensor of this type with the shadow manager, so a later lookup by that
		// type finds it.
		shadowOf(Steps.sensorManager()).addSensor(ShadowSensor.newInstance(type));
	}

	/**
	 * Sends the accelerometer the fixed values 0, 0, 9.75, so between calls only the accuracy
	 * changes.
	 */
	private static void send(Steps steps, int accuracy) {
		shadowOf(Steps.sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(steps.accelerometer).setValues(new float[] { 0, 0, 9.75f })
				.setAccuracy(accuracy).build());
	}
}
