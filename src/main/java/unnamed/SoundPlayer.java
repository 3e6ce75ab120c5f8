/*
 * Implements an MIDP Player in one of two modes. One is a short clip loaded into a SoundPool
 * shared by all instances, used when soundId is non-negative. The other is a MediaPlayer driven
 * through the MIDP states 100 unrealized, 200 realized, 300 prefetched, 400 started and 0 closed.
 * Pool clips skip the state machine, report zero times and play one stream per start. MediaPlayer
 * playback moves through realize, prefetch, start and stop, and reports changes to registered
 * listeners, with finite loop counts counted down in onCompletion.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.Vector;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.briviro.core.JavaApplicationManager;

public class SoundPlayer implements MediaPlayer.OnCompletionListener, Player {
    /**
     * Shared by every instance: at most 5 streams at once on stream type 3, the music stream.
     */
    private static SoundPool soundPool = new SoundPool(5, 3, 0);
    /**
     * One volume control object is shared by all players and handed out by getControl and
     * getControls.
     */
    private static VolumeControl2 volumeControl = new VolumeControl2();
    private String contentType;
    private int loopCount;
    private MediaPlayer mediaPlayer;
    private Vector<PlayerListener> listeners;
    /**
     * Completed plays since the last MediaPlayer start, compared with loopCount in onCompletion.
     */
    private int playCount;
    private int soundId = -1;
    private int state = 100;
    /**
     * Stream of the most recent pool play, used by stop, deallocate and setLoopCount; -1 before
     * any play.
     */
    private int streamId = -1;

    public SoundPlayer(AssetFileDescriptor afd) {
        // The descriptor is closed right after loading, and any failure to close it is ignored.
        soundId = soundPool.load(afd, 0);
        if (soundId <= 0) {
            System.out.println("error sound");
        }
        mediaPlayer = null;
        listeners = new Vector<>();
        try {
            afd.close();
        } catch (Exception e) {
        }
    }

    public SoundPlayer(MediaPlayer player) {
        mediaPlayer = player;
        mediaPlayer.setOnCompletionListener(this);
        listeners = new Vector<>();
        // Looping is turned off so each play ends in onCompletion, where finite loop counts are
        // handled.
        mediaPlayer.setLooping(false);
    }

    private final void notifyListeners(String s, Object obj) {
        for (PlayerListener listener : listeners) {
            listener.playerUpdate(this, s, obj);
        }
    }

    public void setContentType(String type) {
        contentType = type;
    }

    @Override // javax.microedition.media.Player
    public void addPlayerListener(PlayerListener listener) {
        Log.d("MIDP player", "Add a PlayerListener.");
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override // javax.microedition.media.Player
    public void close() {
        Log.d("MIDP player", "close.");
        // For a pool clip only the sample is unloaded; state and listeners are left untouched and
        // nothing is notified.
        if (soundId >= 0) {
            soundPool.unload(soundId);
            return;
        }
        // A started player reports stopped before closed, and listeners are dropped after the
        // closed event, so none hears anything later.
        if (state == 400) {
            notifyListeners("stopped", null);
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        notifyListeners("closed", null);
        state = 0;
        mediaPlayer = null;
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    @Override // javax.microedition.media.Player
    public void deallocate() {
        Log.d("MIDP player", "deallocate.");
        if (soundId >= 0 && soundPool != null) {
            // Only this instance's stream is stopped; the shared pool stays available to others.
            soundPool.stop(streamId);
        }
    }

    @Override // javax.microedition.media.Player
    public String getContentType() {
        return contentType;
    }

    @Override // javax.microedition.media.Controllable
    public Control getControl(String controlType) {
        // Any type name containing VolumeControl, qualified or not, gets the shared instance;
        // every other type gets null.
        if (controlType.indexOf("VolumeControl") == -1) {
            return null;
        }
        if (volumeControl == null) {
            volumeControl = new VolumeControl2();
        }
        return volumeControl;
    }

    @Override // javax.microedition.media.Controllable
    public Control[] getControls() {
        return new Control[]{volumeControl};
    }

    @Override // javax.microedition.media.Player
    public long getDuration() {
        // MediaPlayer milliseconds become microseconds, so 2500 ms reports 2,500,000; a negative
        // duration reports -1, and pool clips report 0.
        return soundId >= 0 ? 0 : (mediaPlayer.getDuration() < 0 ? -1 : (long) mediaPlayer.getDuration() * 1000);
    }

    @Override // javax.microedition.media.Player
    public long getMediaTime() {
        return soundId >= 0 ? 0 : (long) (mediaPlayer.getCurrentPosition() * 1000);
    }

    @Override // javax.microedition.media.Player
    public int getState() {
        return state;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != null && mediaPlayer != null && mp == mediaPlayer) {
            playCount++;
            // With loopCount 3, the first two completions restart playback and the third ends it;
            // -1 restarts without end, and 0, the default, ends after one play.
            if (playCount < loopCount || loopCount == -1) {
                mediaPlayer.start();
                return;
            }
            mediaPlayer.setLooping(false);
            // After the last play the player returns to the prefetched state and listeners get
            // endOfMedia.
            state = 300;
            notifyListeners("endOfMedia", null);
        }
    }

    @Override // javax.microedition.media.Player
    public void prefetch() throws MediaException {
        Log.d("MIDP player", "prefetch.");
        if (soundId >= 0) {
            return;
        }
        // An unrealized player is realized first; the state then becomes prefetched whatever it
        // was before.
        if (state == 100) {
            realize();
        }
        state = 300;
    }

    @Override // javax.microedition.media.Player
    public void realize() throws MediaException {
        Log.d("MIDP player", "realize.");
        if (soundId >= 0) {
            return;
        }
        try {
            // Only an unrealized player is prepared; calls in later states do nothing, and any
            // failure becomes a MediaException without its cause.
            if (state == 100) {
                mediaPlayer.prepare();
                state = 200;
            }
        } catch (Exception e) {
            throw new MediaException();
        }
    }

    @Override // javax.microedition.media.Player
    public void removePlayerListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    @Override // javax.microedition.media.Player
    public void setLoopCount(int count) {
        Log.d("MIDP player", "setLoopCount " + count + ".");
        // Counts of 0 and 1 are ignored and keep the earlier value. For a pool clip already
        // playing, 3 becomes 2 extra repeats and -1 stays infinite; a clip not yet playing picks
        // the count up in start.
        if (count == -1 || count > 1) {
            loopCount = count;
            if (soundId >= 0) {
                if (streamId >= 0) {
                    soundPool.setLoop(streamId, loopCount > 0 ? loopCount - 1 : loopCount);
                }
            } else {
                // Only infinite looping uses MediaPlayer looping; finite counts are handled in
                // onCompletion.
                mediaPlayer.setLooping(count == -1);
            }
        }
    }

    @Override // javax.microedition.media.Player
    public long setMediaTime(long now) throws MediaException {
        Log.d("MIDP player", "setMediaTime " + now + ".");
        if (soundId >= 0) {
            return 0;
        }
        // The time is converted from microseconds to milliseconds and clamped to the duration:
        // 5,000,000 on a 3000 ms clip seeks to 3000 and returns 3,000,000.
        int duration = mediaPlayer.getDuration();
        long ms = now / 1000;
        if (((long) duration) < ms) {
            ms = (long) duration;
        }
        try {
            mediaPlayer.seekTo((int) ms);
            return ms * 1000;
        } catch (IllegalStateException e) {
            throw new MediaException();
        }
    }

    @Override // javax.microedition.media.Player
    public void start() throws MediaException {
        Log.d("MIDP player", "start.");

        // Calls while the application is paused or destroyed are ignored with a warning, leaving
        // state unchanged.
        if (JavaApplicationManager.getInstance().isPaused() || JavaApplicationManager.getInstance().isDestroyed()) {
            Log.w("MIDP player", "Null call start.");
        } else if (soundId >= 0) {
            if (loopCount == -1) {
                // Infinite loops use loop -1; otherwise a loop count set earlier is passed as
                // extra repeats.
                streamId = soundPool.play(soundId, 1.0f, 1.0f, 0, -1, 1.0f);
            } else {
                streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, loopCount > 1 ? loopCount - 1 : 0, 1.0f);
            }
        } else {
            if (state == 100) {
                realize();
            }
            if (state == 200 || state == 300) {
                // Starting resets the play counter so a new run gets the full loop count; a player
                // already started is not restarted.
                playCount = 0;
                try {
                    mediaPlayer.start();
                } catch (IllegalStateException e) {
                    notifyListeners("error", e.getMessage());
                    throw new MediaException();
                }
                notifyListeners("started", null);
                state = 400;
            }
        }
    }

    @Override // javax.microedition.media.Player
    public void stop() throws MediaException {
        Log.d("MIDP player", "stop.");
        if (soundId >= 0) {
            // A pool clip stops its latest stream, and the state is not changed.
            soundPool.stop(streamId);
        } else if (state == 400) {
            try {
                // Pausing keeps the position, so a later start resumes from there without
                // preparing again.
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                notifyListeners("error", e.getMessage());
                throw new MediaException();
            }
            notifyListeners("stopped", null);
            state = 300;
        }
    }
}
