/*
 * Checks that Manager hands out a StubPlayer for sounds that cannot be opened, whether they are
 * given as a stream or as a locator, and that such a player still accepts realize, a volume level
 * and start. It then checks that L9SoundPool loads asset sounds into SoundPlayer slots, and that
 * switching background music off moves a playing slot back to PREFETCHED. runMidlet and leave wrap
 * every test, so each one runs while a MIDlet does.
 */
package javax.microedition.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9SoundPool;

import javax.microedition.media.control.VolumeControl;

import org.briviro.core.DeviceManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.SoundPlayer;
import unnamed.StubPlayer;

/**
 * Players while a MIDlet runs (players don't start while none does).
 */
@RunWith(AppTestRunner.class)
public class ManagerTest {

	/**
	 * Set anew for each test by runMidlet, then used by leave.
	 */
	private Steps steps;

	@Before
	public void runMidlet() throws Exception {
		steps = Steps.start();
		steps.play("choose 2");
	}

	@After
	public void leave() throws Exception {
		steps.play("back");
	}

	@Test
	public void soundsThatCantBeOpenedGetAStubPlayer() throws Exception {
		Player player = Manager.createPlayer(DeviceManager.device.getResourceAsStream("/none.mid"),
				"audio/midi");
		assertTrue(player instanceof StubPlayer);
		player.realize();
		// setLevel returns the level actually set, here 30 as asked.
		assertEquals(30, ((VolumeControl) player.getControl("VolumeControl")).setLevel(30));
		player.start();
		// Both the one-argument and the two-argument locator forms fall back to StubPlayer when
		// the file is missing.
		assertTrue(Manager.createPlayer("none.mp3") instanceof StubPlayer);
		assertTrue(Manager.createPlayer("none.wav", true) instanceof StubPlayer);
	}

	@Test
	public void soundPoolPlaysMusicAndEffectsFromTheAssets() throws Exception {
		// init(2) makes two slots, so 0 and 1 are the only indexes used below.
		L9SoundPool.init(2);
		L9SoundPool.load(0, "2.mid", L9SoundPool.TYPE_BG_MUSIC);
		L9SoundPool.load(1, "2.mid", L9SoundPool.TYPE_EFFECT_SOUND);
		assertTrue(L9SoundPool.snd[0] instanceof SoundPlayer);
		assertTrue(L9SoundPool.snd[1] instanceof SoundPlayer);
		L9SoundPool.play(0, -1);
		// 400 is the media Player's STARTED state.
		assertEquals(400, L9SoundPool.snd[0].getState());
		L9SoundPool.setOpenBgMusic(false);
		assertEquals(Player.PREFETCHED, L9SoundPool.snd[0].getState());
	}
}
