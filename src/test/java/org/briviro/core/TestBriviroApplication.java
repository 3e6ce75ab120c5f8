package org.briviro.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;

/**
 * The application under Robolectric, which binds services with no binder unless told one: here
 * the host does what Android does, creating BriviroService and handing its binder on.
 */
public class TestBriviroApplication extends BriviroApplication {

	@Override
	public void onCreate() {
		Intent intent = new Intent(this, BriviroService.class);
		BriviroService service = Robolectric.buildService(BriviroService.class, intent).create().get();
		shadowOf(this).setComponentNameAndServiceForBindService(
				new ComponentName(this, BriviroService.class), service.onBind(intent));
		super.onCreate();
	}
}
