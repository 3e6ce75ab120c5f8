/*
 * Serves two roles for one AndroidSensorConnection: an Android SensorEventListener and a
 * one-character Reader. Construction starts listening for the connection's sensor type. Each event
 * is stored in connection.androidSensor before the connection is told of it, and close stops the
 * events. read hands over a single char and then reports end of stream.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.io.Reader;

import javax.microedition.io.Connection;
import javax.microedition.sensor.impl.AndroidSensorConnection;

import org.briviro.core.JavaApplicationManager;

/**
 * The stream of a sensor connection. While open it takes the selected sensor's events into the
 * connection's AndroidSensor and has the connection hand them on; closing it stops the sensor.
 * Read as characters it holds one, the largest data buffer that the sensor supports, which the
 * connection takes as its buffer size.
 */
public class SensorStreamReader extends Reader implements Connection, SensorEventListener {
    final AndroidSensorConnection connection;
    private final SensorManager sensorManager;
    /**
     * Set by the first read; every later read returns -1.
     */
    private boolean sizeRead;

    public SensorStreamReader(AndroidSensorConnection connection) {
        this.connection = connection;
        sensorManager = (SensorManager) JavaApplicationManager.getInstance().getAndroidActivityProxy()
                .getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Listening starts here, not on a first read, and lasts until close. SENSOR_DELAY_GAME
        // sets the rate at which Android delivers events.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(connection.androidSensor.sensorType),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public int read(char[] cbuf, int off, int len) {
        if (sizeRead) {
            return -1;
        }
        sizeRead = true;
        // The size travels as one char, so only values from 0 to 65535 arrive unchanged, e.g. 64
        // reads back as 64. Only cbuf[off] is written, whatever len is.
        cbuf[off] = (char) connection.getSensorInfo().getMaxBufferSize();
        return 1;
    }

    @Override
    public void close() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The values are stored before dataChanged is called, so the connection sees this event's
        // values when it handles the change.
        connection.androidSensor.setValues(event);
        connection.dataChanged();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only the accuracy is kept; no dataChanged follows, so the new accuracy travels with the
        // next event.
        connection.androidSensor.accuracy = accuracy;
    }
}
