/*
 * Keeps volume state in memory, with nothing playing to apply it to.
 */
package unnamed;

import javax.microedition.media.control.VolumeControl;

/**
 * The control of a StubPlayer, which plays nothing. Its callers ask for a VolumeControl, so it
 * is one: it keeps the level and mute state that it is given.
 */
public class StubControl implements VolumeControl {

	private int level;
	private boolean muted;

	public int getLevel() {
		return level;
	}

	public boolean isMuted() {
		return muted;
	}

	public int setLevel(int level) {
		// Clamped into 0 to 100: setLevel(150) stores and returns 100, and setLevel(-5) returns 0.
		this.level = Math.max(0, Math.min(100, level));
		return this.level;
	}

	public void setMute(boolean mute) {
		muted = mute;
	}
}
