/*
 * A bound Android service that hands same-process clients a LocalBinder, through which they reach
 * the running service object; on creation it fetches the JavaApplicationManager instance.
 */
package org.briviro.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class BriviroService extends Service {
	private final IBinder mBinder = new LocalBinder();
	private JavaApplicationManager jam;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("BriviroService", "OnBind: " + intent);
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		jam = JavaApplicationManager.getInstance();
		Log.d("BriviroService", "OnCreate");
	}

	/**
	 * getService returns the outer service object itself rather than a proxy, so only callers in
	 * the same process can use it.
	 */
	public class LocalBinder extends Binder {
		public BriviroService getService() {
			return BriviroService.this;
		}
	}
}
