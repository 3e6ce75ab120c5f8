/*
 * Sets up the Robolectric environment that BriviroApplication needs, then hands over to it.
 */
package org.briviro.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The application under Robolectric, which binds services with no binder unless told one: here
 * the host does what Android does, creating BriviroService and handing its binder on. Its
 * MediaPlayer plays only the sounds that it is told of: here, like a device, it plays whatever it
 * is given, each sound for a second.
 */
public class TestBriviroApplication extends BriviroApplication {

	@Override
	public void onCreate() {
		Intent intent = new Intent(this, BriviroService.class);
		BriviroService service = Robolectric.buildService(BriviroService.class, intent).create().get();
		// Both the binder and the media provider are registered before super.onCreate(), so
		// anything started there already finds them.
		shadowOf(this).setComponentNameAndServiceForBindService(
				new ComponentName(this, BriviroService.class), service.onBind(intent));
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// Every data source reports a duration of 1000 ms and a preparation delay of 0.
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		super.onCreate();
	}
}
