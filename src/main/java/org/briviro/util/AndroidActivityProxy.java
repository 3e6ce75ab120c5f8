/*
 * BriviroActivity implements this; runtime code such as MIDPDevice reaches the activity, its
 * handler and system services through JavaApplicationManager.getAndroidActivityProxy.
 */
package org.briviro.util;

import android.app.Activity;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;

/**
 * What the runtime asks of its host activity.
 */
public interface AndroidActivityProxy {

	Activity getActivity();

	/**
	 * A Handler of the UI thread.
	 */
	Handler getHandler();

	AudioManager getAudioManager();

	ConnectivityManager getConnectivityManager();

	void makeToast(int resId, int duration);

	/**
	 * Leaves the activity; its onDestroy destroys the MIDlet.
	 */
	void safeExit();
}
