/*
 * Static factories turn streams and asset names into Player objects, and playTone writes a
 * synthesized tone straight to an AudioTrack. Every createPlayer catches any Exception, including
 * the IOException it declares, and returns a StubPlayer that plays nothing. No Exception therefore
 * escapes from opening a sound. The cache directory and assets come from the activity that
 * getActivity reaches through the application manager.
 */
package javax.microedition.media;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.briviro.core.JavaApplicationManager;

import unnamed.SoundPlayer;
import unnamed.StubPlayer;

/**
 * Makes the players: a SoundPlayer over a MediaPlayer for music and streams, over the shared
 * SoundPool for effects, and a StubPlayer, which plays nothing, for a sound that can't be opened.
 */
public final class Manager {

	private static final int TONE_RATE = 8000;

	private Manager() {
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException,
			MediaException {
		try {
			// MediaPlayer plays files, not streams: the stream is copied to one first.
			File file = File.createTempFile("player", null, getActivity().getCacheDir());
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream. This
			// method never closes the stream it was given.
			for (int n; (n = stream.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			MediaPlayer mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(file.getPath());
			// The player keeps the file open, so its name can go.
			file.delete();
			SoundPlayer player = new SoundPlayer(mediaPlayer);
			player.setContentType(type);
			return player;
		} catch (Exception e) {
			return new StubPlayer();
		}
	}

	/**
	 * Music: a file of the assets, named without a leading "/".
	 */
	public static Player createPlayer(String locator) throws IOException, MediaException {
		try {
			// The descriptor, start offset and length together locate the asset inside the package
			// file, which is why setDataSource takes all three.
			AssetFileDescriptor afd = getActivity().getAssets().openFd(locator);
			MediaPlayer mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
			return new SoundPlayer(mediaPlayer);
		} catch (Exception e) {
			return new StubPlayer();
		}
	}

	/**
	 * An effect, a short sound of the assets that the shared SoundPool plays; music otherwise.
	 */
	public static Player createPlayer(String name, boolean effect) throws IOException,
			MediaException {
		if (!effect) {
			return createPlayer(name);
		}
		try {
			// A missing asset, or one openFd can't open, throws and gives a StubPlayer.
			return new SoundPlayer(getActivity().getAssets().openFd(name));
		} catch (Exception e) {
			return new StubPlayer();
		}
	}

	/**
	 * Plays a sine wave of the MIDI note (69 is A, 440 Hz) for duration ms; it returns at once.
	 */
	public static void playTone(int note, final int duration, int volume) throws MediaException {
		// Volume is clamped to 0..100, so the amplitude 1.27 * volume peaks at 127. Samples then
		// stay within 1..255 around 128, and the byte cast keeps that unsigned bit pattern.
		volume = Math.max(0, Math.min(100, volume));
		// 8-bit samples, unsigned around 128
		byte[] wave = new byte[TONE_RATE * duration / 1000];
		// Phase step per sample for the frequency 440 * 2^((note - 69) / 12). Note 81 gives 880 Hz
		// and a step of 2π * 880 / 8000, about 0.69 radians.
		double step = 2 * Math.PI * 440 * Math.pow(2, (note - 69) / 12.0) / TONE_RATE;
		for (int i = 0; i < wave.length; i++) {
			wave[i] = (byte) (128 + Math.sin(i * step) * 1.27 * volume);
		}
		// MODE_STATIC with a buffer of exactly wave.length bytes holds the whole tone, which is
		// written once before play.
		final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, TONE_RATE,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT, wave.length,
				AudioTrack.MODE_STATIC);
		track.write(wave, 0, wave.length);
		track.play();
		// A thread waits out the duration and then releases the track, so playTone itself never
		// blocks.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(duration);
				} catch (InterruptedException e) {
				}
				track.release();
			}
		}.start();
	}

	private static Activity getActivity() {
		return JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity();
	}
}
