package org.briviro.plugin.gcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9GameUtil;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * sms:// connections: sending through SmsManager, with the confirm dialog when it is on, and
 * receiving.
 */
@RunWith(AppTestRunner.class)
public class MessagingTest {

	private Steps steps;
	/**
	 * Shadow of the default SmsManager, through which the test reads and clears the last text
	 * sent.
	 */
	private ShadowSmsManager smsManager;

	/**
	 * Sends one text through the game's L9GameUtil.sendSMS on a thread of its own, as the game
	 * does, since send waits for the UI thread.
	 */
	static class Sender extends Thread {
		final String text;
		/**
		 * Written on the sender thread and read by the test after join.
		 */
		volatile boolean sent;

		Sender(String text) {
			this.text = text;
			// The thread is a daemon so that a send stuck waiting for a dialog cannot keep the JVM
			// alive. Constructing a Sender is enough to start the send.
			setDaemon(true);
			start();
		}

		public void run() {
			sent = L9GameUtil.sendSMS(text, "5550100");
		}
	}

	@Before
	public void start() throws IOException {
		// Robolectric has no SMS service, which SmsManager.divideMessage asks for its subscription
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default());
		// Stops TelephonyManager from reusing cached service handles, so the isms binder
		// registered just above is the one it finds.
		TelephonyManager.disableServiceHandleCaching();
		steps = Steps.start();
		steps.play("choose 2");
		smsManager = shadowOf(SmsManager.getDefault());
	}

	@After
	public void leave() throws IOException {
		steps.play("back");
	}

	@Test
	public void eachSendWaitsForTheConfirmDialog() throws Exception {
		// showNotify is static, so every test sets it explicitly.
		AndroidMessageConnection.showNotify = true;
		Sender sender = new Sender("PAY 10");
		answer(AlertDialog.BUTTON_POSITIVE);
		ShadowSmsManager.TextSmsParams sent = sentText();
		assertEquals("5550100", sent.getDestinationAddress());
		assertEquals("PAY 10", sent.getText());
		// Firing the sent PendingIntent with RESULT_OK reports success to the waiting send; idle
		// delivers it on the UI thread.
		sent.getSentIntent().send(steps.activity, Activity.RESULT_OK, null);
		steps.idle();
		sender.join(30000);
		assertTrue(sender.sent);

		// the next send asks again, and a rejected one is not sent
		smsManager.clearLastSentTextMessageParams();
		sender = new Sender("PAY 20");
		answer(AlertDialog.BUTTON_NEGATIVE);
		sender.join(30000);
		// Pressing the negative button ends the send with false and without a message.
		assertTrue(!sender.isAlive() && !sender.sent);
		assertNull(smsManager.getLastSentTextMessageParams());
	}

	@Test
	public void aFailedSendIsReported() throws Exception {
		// With the dialog off, the text goes straight to SmsManager, so the test only waits for
		// it.
		AndroidMessageConnection.showNotify = false;
		Sender sender = new Sender("PAY 10");
		// A generic failure result makes sendSMS return false.
		sentText().getSentIntent().send(steps.activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE,
				null);
		steps.idle();
		sender.join(30000);
		assertTrue(!sender.isAlive() && !sender.sent);
	}

	@Test
	public void anIncomingSmsReachesTheMessageListener() throws Exception {
		final MessageConnection sms = (MessageConnection) Connector.open("sms://5550100");
		final TextMessage[] received = new TextMessage[1];
		sms.setMessageListener(new MessageListener() {
			public void notifyIncomingMessage(MessageConnection conn) {
				try {
					// receive is called inside the listener, so the message is stored before idle
					// returns.
					received[0] = (TextMessage) conn.receive();
				} catch (IOException e) {
				}
			}
		});
		// an SMS-DELIVER from 5550100 that says hellohello
		String hex = "00040781550501F0000099309251619580" + "0AE8329BFD4697D9EC37";
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			// Each pair of hex characters becomes one byte; for example "ff" would give -1.
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// Carries the PDUs in a "pdus" extra, as the platform's SMS_RECEIVED broadcast does.
		steps.activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { pdu }));
		steps.idle();
		assertEquals("5550100", received[0].getAddress());
		assertEquals("hellohello", received[0].getPayloadText());
	}

	private void answer(int button) throws InterruptedException {
		// Polls 1500 times at 20 ms, about 30 seconds, idling the UI thread each time so the
		// sender's dialog can appear.
		for (int i = 0; i < 1500; i++) {
			steps.idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				// The dialog must show the smsnotify string before its button is clicked.
				assertEquals(steps.activity.getString(com.main.QjActivityDK.R.string.smsnotify),
						shadowOf((AlertDialog) dialog).getMessage());
				((AlertDialog) dialog).getButton(button).performClick();
				steps.idle();
				return;
			}
			Thread.sleep(20);
		}
		// Reached only if no dialog showed within the polling window.
		throw new AssertionError("No confirm dialog");
	}

	private ShadowSmsManager.TextSmsParams sentText() throws InterruptedException {
		// Waits the same 30 seconds for SmsManager to record a text; returns null if none arrives.
		for (int i = 0; i < 1500 && smsManager.getLastSentTextMessageParams() == null; i++) {
			Thread.sleep(20);
		}
		return smsManager.getLastSentTextMessageParams();
	}
}
