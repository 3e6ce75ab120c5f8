/*
 * Looks up raw resources through the host activity that JavaApplicationManager exposes, and holds
 * no state of its own.
 */
package org.briviro.util;

import android.app.Activity;

import java.io.IOException;

import org.briviro.core.JavaApplicationManager;

public final class ResourceUtils {

	/**
	 * The id of res/raw/name in the host activity's package; IOException when there is none.
	 */
	public static int getRawId(String name) throws IOException {
		Activity activity = JavaApplicationManager.getInstance()
				.getAndroidActivityProxy().getActivity();
		int id = activity.getResources().getIdentifier(name, "raw",
				activity.getPackageName());
		// getIdentifier returns 0 for a missing resource and never for a real one.
		if (id == 0) {
			throw new IOException("res/raw/" + name + " not found");
		}
		return id;
	}
}
