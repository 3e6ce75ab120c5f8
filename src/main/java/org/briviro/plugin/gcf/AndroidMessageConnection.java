/*
 * Connects a Java ME wireless messaging connection to Android SMS. The constructor registers the
 * object as the SMS receive listener, so incoming messages arrive through recv, which stores the
 * latest one under recvLock and wakes receive(). send first runs an optional user confirmation
 * through NotifyTask and notify_state. It then registers the object as a receiver for "SMS_SENT"
 * broadcasts, hands the payload to SmsManager with a pending intent, and polls send_state.
 * onReceive sets send_state from the broadcast's result code.
 */
package org.briviro.plugin.gcf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.gsm.SmsManager;
import android.telephony.gsm.SmsMessage;
import android.util.Log;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.briviro.core.JavaApplicationManager;

import unnamed.NotifyTask;
import unnamed.BinaryMessageImpl;
import unnamed.TextMessageImpl;
import unnamed.SmsRecvListener;

@SuppressWarnings("hiding")
public class AndroidMessageConnection extends BroadcastReceiver implements SmsRecvListener, MessageConnection {

	/**
	 * send_state starts each send as NOT_SENT, and onReceive moves it to SENT_OK or SENT_FAIL.
	 */
	private static final int SENT_OK = 1;
	private static final int SENT_FAIL = 2;
	private static final int NOT_SENT = 0;
	
	/**
	 * Volatile because onReceive writes it while send reads it in its polling loop.
	 */
	private volatile int send_state = NOT_SENT;
	
	private String address;

	private PendingIntent sentPending;

	/**
	 * Holds only one unread message, so a second recv before receive() replaces the first.
	 */
	private SmsMessage smsMessage;

	private final Object recvLock = new Object();

	private MessageListener listener;

	public final static String LOG_TAG = "WMA";
	
	/**
	 * Possible values of notify_state, which holds the user's answer to the send prompt.
	 */
	public static final int NOT_DECIDE = 0;  
	public static final int CONFIRM = 1;   
	public static final int REJECT = 2;

	/**
	 * Static, so the setting applies to every connection: when true, each send waits for a
	 * confirmation.
	 */
	public static boolean showNotify = false;
	public static int notify_state =NOT_DECIDE;

	public AndroidMessageConnection(String address) {
		// From here on, incoming SMS reach this object through recv.
		JavaApplicationManager.getInstance().setSmsRecvListener(this);
		this.address = address;
	}

	private void sendBinaryMsg(String address, short sourcePort, byte[] data,
			PendingIntent intent) {
		SmsManager manager = SmsManager.getDefault();
		// The port goes to SmsManager as the destination port, a null service centre means the
		// default one, and no delivery intent is passed.
		manager.sendDataMessage(address, null, sourcePort, data, intent, null);
		Log.d(LOG_TAG, "Send " + data + " to " + address);
	}

	private void sendTextMsg(String address, String text, PendingIntent intent) {
		SmsManager manager = SmsManager.getDefault();
		// divideMessage splits text too long for one SMS into parts, and each part is sent with
		// the same pending intent.
		ArrayList<String> texts = manager.divideMessage(text);
		for (Iterator<String> iter = texts.iterator(); iter.hasNext();) {
			String msg = iter.next();
			manager.sendTextMessage(address, null, msg, intent, null);
			Log.d(LOG_TAG, "Send " + msg + " to " + address);
		}
	}

	@Override
	public void close() {

	}

	@Override
	public Message newMessage(String type) {
		return newMessage(type, null);
	}

	@Override
	public Message newMessage(String type, String address) {
		Message msg;
		if (type.equals(MessageConnection.TEXT_MESSAGE)) {
			msg = new TextMessageImpl();
		} else if (type.equals(MessageConnection.BINARY_MESSAGE)) {
			msg = new BinaryMessageImpl();
		} else {
			throw new IllegalArgumentException(type);
		}
		if (address != null) {
			msg.setAddress(address);
		}
		// The connection's own address is applied second, so it replaces the argument; the
		// argument only sticks when the connection was created with a null address.
		if (this.address != null) {
			msg.setAddress(this.address);
		}
		return msg;
	}

	@Override
	public int numberOfSegments(Message msg) {
		return 1;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only "SMS_SENT" broadcasts change state: RESULT_OK marks success and any other result
		// code marks failure.
		if (intent.getAction().equals("SMS_SENT")) {
			// 发送短信的广播
			if (getResultCode() == Activity.RESULT_OK) {
				send_state = SENT_OK;
				Log.d(LOG_TAG, "Send success.");
			} else {
				send_state = SENT_FAIL;
				Log.d(LOG_TAG, "Send fail code " + getResultCode());
			}
		}

	}

	@Override
	public Message receive() {
		// Only the latest incoming message is kept; receive() waits for it and clears it, so
		// each message is returned once.
		SmsMessage sms;
		synchronized (recvLock) {
			while (smsMessage == null) {
				try {
					recvLock.wait();
				} catch (InterruptedException e) {
					// An interrupt while waiting gives null instead of a message.
					return null;
				}
			}
			sms = smsMessage;
			smsMessage = null;
		}
		// Incoming SMS are always returned as text messages built from the sender's display
		// address and the body.
		Message msg = new TextMessageImpl();
		msg.setAddress(sms.getDisplayOriginatingAddress());
		((TextMessage) msg).setPayloadText(sms
				.getDisplayMessageBody());
		return msg;
	}

	@Override
	public void recv(SmsMessage msg) {
		synchronized (recvLock) {
			this.smsMessage = msg;
			recvLock.notifyAll();
		}
		// The listener runs after recvLock is released, so a listener that calls receive() can
		// take the lock and read the stored message.
		if (listener != null) {
			listener.notifyIncomingMessage(this);
		}
	}

	@Override
	public void send(Message msg) throws InterruptedIOException {

		// Polls every 200 ms until notify_state leaves NOT_DECIDE. Anything but CONFIRM aborts the
		// send. Each send asks again.
		if (showNotify) {
			synchronized (this) {
				notify_state = NOT_DECIDE;
				JavaApplicationManager
						.getInstance()
						.getAndroidActivityProxy()
						.getHandler()
						.post(new NotifyTask(this));
				while (notify_state == NOT_DECIDE) {
					try {
						this.wait(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(notify_state != CONFIRM){
					// 发送失败
					throw new InterruptedIOException();
				}
			}
		}
		Activity activity = JavaApplicationManager.getInstance()
				.getAndroidActivityProxy().getActivity();
		// Reset before the new send so a result from an earlier send is not read as this one's.
		send_state = NOT_SENT;
		sentPending = PendingIntent.getBroadcast(activity, 0, new Intent(
				"SMS_SENT"), PendingIntent.FLAG_IMMUTABLE);
		if (Build.VERSION.SDK_INT >= 26) {
			activity.registerReceiver(this, new IntentFilter("SMS_SENT"),
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			activity.registerReceiver(this, new IntentFilter("SMS_SENT"));
		}
		if (msg != null && msg.getAddress().startsWith("sms://")) {
			msg.setAddress(msg.getAddress().substring(6));
		} else {
			Log.w(LOG_TAG, "Send invalid sms " + msg.getAddress() + " .");
		}
		if (msg instanceof TextMessageImpl) {
			TextMessage smsMsg = (TextMessage) msg;
			sendTextMsg(smsMsg.getAddress(), smsMsg.getPayloadText(),
					sentPending);
		} else if (msg instanceof BinaryMessageImpl) {
			BinaryMessage binaryMsg = (BinaryMessage) msg;
			String address = binaryMsg.getAddress();
			// Text after the first colon is parsed as the port, so "5550100:5000" gives 5000. With
			// no colon the port is 0. Ports up to 65535 are kept as their low 16 bits, and only
			// the text before the colon is used as the number.
			int pos = address.indexOf(":");
			short port = 0;
			if (pos != -1) {
				port = (short) Integer.parseInt(address.substring(pos + 1));
				address = address.substring(0, pos);
			}
			sendBinaryMsg(address, port,
					binaryMsg.getPayloadData(), sentPending);
		}
		synchronized (this) {
			// Waits in 200 ms steps until onReceive changes send_state, and an interrupt only logs
			// and keeps waiting; the receiver is unregistered after this.
			while (send_state == NOT_SENT) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		activity.unregisterReceiver(this);
		if (send_state == SENT_FAIL) {
			// 发送失败
			throw new InterruptedIOException();
		}
	}

	@Override
	public void setMessageListener(MessageListener listener) {
		this.listener = listener;
	}
	
}
