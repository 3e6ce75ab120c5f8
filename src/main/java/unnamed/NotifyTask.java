/*
 * Meant to run on the UI thread: run builds a dialog on the runtime's current activity, with this
 * object as the listener of both buttons. onClick then writes the user's choice into the static
 * notify_state, the only state it shares with the sender.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.main.QjActivityDK.R;

import org.briviro.core.JavaApplicationManager;
import org.briviro.plugin.gcf.AndroidMessageConnection;

/**
 * 短信发送确认
 * <p>Asks the user on the UI thread whether an SMS may be sent; the answer goes into
 * AndroidMessageConnection.notify_state, for which its send waits.</p>
 */
public class NotifyTask implements Runnable, DialogInterface.OnClickListener {

    public NotifyTask(AndroidMessageConnection connection) {
        // The answer is static and send polls it: the connection needs no call.
    }

    @Override
    public void run() {
        // Built against the activity held by JavaApplicationManager, so a dialog only appears once
        // an activity is registered there. With setCancelable(false), the back key can't close it
        // without an answer.
        new AlertDialog.Builder(JavaApplicationManager.getInstance().getAndroidActivityProxy().getActivity())
                .setMessage(R.string.smsnotify)
                .setPositiveButton(R.string.confirm, this)
                .setNegativeButton(R.string.reject, this)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one counts as REJECT.
        AndroidMessageConnection.notify_state = which == DialogInterface.BUTTON_POSITIVE
                ? AndroidMessageConnection.CONFIRM : AndroidMessageConnection.REJECT;
    }
}
