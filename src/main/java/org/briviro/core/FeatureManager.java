/*
 * Keeps one static, process-wide list of plugin Feature objects created by reflection, and fans
 * lifecycle calls and events out to them. addFeature fills the list. initFeatures, resumeFeatures,
 * stopFeatures and destoryFeatures each walk it in insertion order, and onEvent passes an event
 * code and object to every entry. Destroying features does not empty the list, so entries stay
 * registered until removeFeature drops them.
 */
package org.briviro.core;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.Vector;

import org.briviro.plugin.Feature;

public final class FeatureManager {

	public static final String LOG_TAG = "FeatureManager";

	/**
	 * Raw Vector; every entry is a Feature, which each loop casts back on read.
	 */
	private static Vector features = new Vector();

	/**
	 * className is relative to org.briviro.plugin.feature. Returns null and registers nothing if
	 * the class cannot be loaded or created. Adding the same name twice registers two instances.
	 */
	public static Feature addFeature(String className) {
		Feature feature = null;
		try {
			feature = (Feature) Class.forName(
					"org.briviro.plugin.feature." + className).newInstance();
			features.add(feature);
			Log.d(LOG_TAG, feature.getName() + " has added.");
		} catch (IllegalAccessException e) {
			Log.w(LOG_TAG, e.toString());
		} catch (InstantiationException e) {
			Log.w(LOG_TAG, e.toString());
		} catch (ClassNotFoundException e) {
			Log.w(LOG_TAG, e.toString());
		}

		return feature;
	}

	/**
	 * Calls onDestroy on each feature but leaves it in the list, so a later initFeatures call
	 * would reach the same objects again.
	 */
	protected static void destoryFeatures() {
		if (features.isEmpty()) {
			return;
		}
		Iterator itr = features.iterator();
		while (itr.hasNext()) {
			Feature feature = (Feature) itr.next();
			feature.onDestroy();
			Log.d(LOG_TAG, feature.getName() + " has destroyed.");
		}
	}

	protected static void initFeatures(Activity context) {
		if (features.isEmpty()) {
			return;
		}

		Iterator itr = features.iterator();
		while (itr.hasNext()) {
			Feature feature = (Feature) itr.next();
			feature.onCreate(context);
			Log.d(LOG_TAG, feature.getName() + " has initilized.");
		}
	}

	public static void onEvent(int event, Object obj) {
		if (features.isEmpty()) {
			return;
		}
		Iterator itr = features.iterator();
		while (itr.hasNext()) {
			Feature feature = (Feature) itr.next();
			feature.onEvent(event, obj);
		}
	}

	/**
	 * Removes only the first matching entry, so a feature added twice needs two calls.
	 */
	public static boolean removeFeature(Feature feature) {
		return features.remove(feature);
	}

	protected static void resumeFeatures() {
		if (features.isEmpty()) {
			return;
		}
		Iterator itr = features.iterator();
		while (itr.hasNext()) {
			Feature feature = (Feature) itr.next();
			feature.onResume();
			Log.d(LOG_TAG, feature.getName() + " has resumed.");
		}
	}

	protected static void stopFeatures() {
		if (features.isEmpty()) {
			return;
		}
		Iterator itr = features.iterator();
		while (itr.hasNext()) {
			Feature feature = (Feature) itr.next();
			feature.onStop();
			Log.d(LOG_TAG, feature.getName() + " has stopped.");
		}
	}

}
