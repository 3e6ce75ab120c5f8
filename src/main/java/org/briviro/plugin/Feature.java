/*
 * Implementations get the hosting Activity only in onCreate and must keep it themselves if later
 * callbacks need it.
 */
package org.briviro.plugin;

import android.app.Activity;

/**
 * An optional plug-in under org.briviro.plugin.feature that FeatureManager keeps and tells of the
 * activity's lifecycle and of the runtime's events.
 */
public interface Feature {

	String getName();

	void onCreate(Activity context);

	void onResume();

	void onStop();

	void onDestroy();

	/**
	 * 2/3: a view was set, 10: MIDlet created, 11: started, 12: paused, 13: resumed, 14: destroyed.
	 */
	void onEvent(int event, Object obj);
}
