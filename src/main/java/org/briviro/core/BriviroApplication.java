/*
 * Holds the process-wide Application, which binds BriviroService through a JamServiceConnection on
 * start and unbinds it on terminate. briviroService is a public slot that nothing here assigns.
 */
package org.briviro.core;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import unnamed.JamServiceConnection;

/**
 * Binds BriviroService when the process starts. BIND_AUTO_CREATE creates the service if it is
 * not running.
 */
public class BriviroApplication extends Application {

    public static final String LOG_TAG = "BriviroApplication";

    public BriviroService briviroService;

    /**
     * Built with this application so the connection can reach it; the same instance must be handed
     * to unbindService.
     */
    private ServiceConnection jamServiceConnection = new JamServiceConnection(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, "onCreate.");
        // Bind BriviroService
        bindService(new Intent(this, BriviroService.class), jamServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d(LOG_TAG, "onTerminate.");
        unbindService(jamServiceConnection);
    }
}
