/*
 * Declares the one callback through which SmsReceiver hands on each parsed message.
 */
package unnamed;

import android.telephony.gsm.SmsMessage;

/**
 * 短信接收监听器
 * <p>Takes each incoming SMS that the runtime receives.</p>
 */
public interface SmsRecvListener {
    void recv(SmsMessage message);
}
