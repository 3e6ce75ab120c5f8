package unnamed;

import android.media.AudioManager;
import android.util.Log;

import javax.microedition.media.control.VolumeControl;

import org.briviro.core.JavaApplicationManager;

/**
 * Used for setting volume level.
 * 
 * Volume level is based on a scale of 100
 * 
 */
public class VolumeControl2 implements VolumeControl {

	private AudioManager audioManager;
	private int maxVolume;
	private float volumeScale;

	public VolumeControl2() {
		audioManager = JavaApplicationManager.getInstance().getAndroidActivityProxy().getAudioManager();
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Percent per device step, using float division so the top step reads back as 100.
		volumeScale = 100f / (maxVolume);
		Log.d("Volume", "MaxVolume is " + maxVolume);
	}

	/**
	 * Returns the current volume level
	 * 
	 * Returns: volume level
	 */
	@Override
	public int getLevel() {
		return (int) (org.briviro.core.DeviceManager.device
				.getDeviceVolume() * volumeScale);
	}

	/**
	 * Returns true if the audio is currently muted.
	 * 
	 * Returns: true if the audio is currently muted.
	 */
	@Override
	public boolean isMuted() {
		// Muted is derived from a zero level, not from the state set by setMute.
		return (getLevel() == 0);
	}

	/**
	 * Sets the relative sound volume using a percentage scale. Changes this
	 * sound's gain to a value between 0 and 100, inclusive. Setting the level
	 * to 0 is equivalent to setting mute to true.
	 * 
	 * Parameters: level - relative sound level 0 - 100
	 */
	@Override
	public int setLevel(int percent) {
		// Negative input clamps to 0. Large values are capped at maxVolume below.
		percent = (percent < 0) ? 0 : percent;
		int volume = (int) (percent / volumeScale);
		// 95 percent or more snaps to maxVolume, so full volume stays reachable when the step is
		// truncated.
		volume = (volume > maxVolume || percent >= 95) ? maxVolume : volume;
		org.briviro.core.DeviceManager.device.setDeviceVolume(volume);
		Log.d("Volume", "Volume is set to " + percent);
		// Returns the percentage matching the device step that was set.
		return Math.round(volume * volumeScale);
	}

	/**
	 * Sets the mute state.
	 * 
	 * Parameters: mute - new mute state, true - mute audio, false - don't mute
	 * audio
	 */
	@Override
	public void setMute(boolean mute) {
		Log.d("Volume", "Volume mute is set to " + mute);
		if (mute) {
			org.briviro.core.DeviceManager.device.mute();
		} else {
			org.briviro.core.DeviceManager.device.unmute();
		}
	}

}
