/*
 * Runs beside a MIDlet as its own thread, and its two paths share only the open connection. The
 * thread lists every sensor, opens the first, registers itself as that connection's listener, then
 * sleeps tick by tick until it may close. Meanwhile, the sensor implementation calls dataReceived
 * with each batch of samples, and each batch becomes one log line.
 */
package unnamed;

import android.util.Log;

import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

import org.briviro.core.BriviroActivity;
import org.briviro.core.JavaApplicationManager;

/**
 * The work of the sensor test MIDlet (TestMIDlet7), off its startApp: lists the device's sensors,
 * opens the first and logs the data that its listener gets while the MIDlet runs; when the MIDlet
 * is destroyed it closes the connection.
 */
public class MidletRunner extends Thread implements DataListener {
    static final String LOG_TAG = "MidletRunner";
    final MIDlet midlet;

    public MidletRunner(MIDlet midlet) {
        this.midlet = midlet;
    }

    @Override
    public void run() {
        SensorInfo[] infos = SensorManager.findSensors(null, null);
        for (int i = 0; i < infos.length; i++) {
            Log.i(LOG_TAG, infos[i].getDescription() + ": " + infos[i].getUrl());
        }
        // With no sensors found, the thread ends here, so infos[0] is never read on an empty
        // array.
        if (infos.length == 0) {
            Log.i(LOG_TAG, "No sensor found.");
            return;
        }
        try {
            SensorConnection connection = (SensorConnection) Connector.open(infos[0].getUrl());
            // A buffer size of 1 asks for dataReceived to be called with each single sample rather
            // than with larger batches.
            connection.setDataListener(this, 1);
            JavaApplicationManager jam = JavaApplicationManager.getInstance();
            // Checked once per TICK_DELAY: the loop ends when the runtime is destroyed or when the
            // current MIDlet is no longer this one, compared by identity. Closing can therefore
            // lag the switch by up to one tick.
            while (!jam.isDestroyed() && jam.getCurrentMIDlet().midlet == midlet) {
                Thread.sleep(BriviroActivity.TICK_DELAY);
            }
            connection.close();
            Log.i(LOG_TAG, "Closed " + infos[0].getUrl());
        } catch (Exception e) {
            Log.w(LOG_TAG, e.toString());
        }
    }

    @Override
    public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost) {
        // Only the first Data of the batch is read. Its values are joined after "Data:" with
        // single spaces, e.g. values 0.5 and 2.0 give "Data: 0.5 2.0".
        double[] values = data[0].getDoubleValues();
        StringBuffer text = new StringBuffer("Data:");
        for (int i = 0; i < values.length; i++) {
            text.append(' ').append(values[i]);
        }
        Log.i(LOG_TAG, text.toString());
    }
}
