/*
 * Answers platformRequest by handing the URL to Android as an ACTION_VIEW intent started from the
 * given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import javax.microedition.io.ConnectionNotFoundException;

import org.briviro.util.PlatformRequestListener;

/**
 * 平台请求监听器
 * <p>MIDlet.platformRequest: opens the URL (http:, tel: …) with the Android app that views it. The
 * MIDlet goes on running, so it never has to exit first.</p>
 */
public class ViewUrlListener implements PlatformRequestListener {
    final Activity activity;

    public ViewUrlListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean platformRequest(String url) throws ConnectionNotFoundException {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No installed app takes the URL, so the MIDP exception for a connection that can't be
            // made is thrown, carrying the URL.
            throw new ConnectionNotFoundException(url);
        }
        // Reached only when the intent was started; a failure shows up as the exception instead.
        return false;
    }
}
