/*
 * Runs the fourth entry, "choose 4", and watches the MediaPlayer it creates through Robolectric's
 * create listener. It checks that playback starts when the MIDlet is shown, that left and right
 * set the music volume, and that down pauses playback.
 */
package org.briviro.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(AppTestRunner.class)
public class TestMIDlet3Test {

	@Test
	public void playsWhenShownAndItsArrowKeysSetTheVolume() throws Exception {
		// Players are created on threads other than the test thread, hence a thread-safe list.
		List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Steps steps = Steps.start();
		steps.play("choose 4");
		assertTrue(steps.waitFor(() -> players.size() == 1
				&& players.get(0).getState() == ShadowMediaPlayer.State.STARTED));

		// Each key moves the level by 10 percent of the music stream's 15 steps (6 percent each).
		AudioManager audio = steps.activity.getAudioManager();
		steps.play("key DPAD_RIGHT");
		steps.play("key DPAD_RIGHT");
		// Two presses of right leave the music stream at step 3, and one press of left takes it
		// down to step 1.
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		steps.play("key DPAD_LEFT");
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("Volume is set to 10", ShadowLog.getLogsForTag("Volume").get(3).msg);

		steps.play("key DPAD_DOWN");
		// DPAD_DOWN pauses the one player that was started.
		assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
		steps.play("back");
	}
}
