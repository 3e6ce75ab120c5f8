/*
 * Takes each SMS broadcast apart into its PDUs and passes each parsed message to the runtime's
 * current SmsRecvListener, in the order the extra holds them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsMessage;

import org.briviro.core.JavaApplicationManager;

/**
 * 短信接收器
 * <p>Hands each SMS that arrives (SMS_RECEIVED, registered in the manifest) to the runtime's
 * SmsRecvListener, the message connection opened last.</p>
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SmsRecvListener listener = JavaApplicationManager.getInstance().getSmsRecvListener();
        // With no listener registered, the broadcast is dropped; nothing keeps the messages for
        // later.
        if (listener == null) {
            return;
        }
        // A long message can arrive as several PDUs, and each is handed on as a message of its
        // own.
        for (Object pdu : (Object[]) intent.getSerializableExtra("pdus")) {
            listener.recv(SmsMessage.createFromPdu((byte[]) pdu));
        }
    }
}
