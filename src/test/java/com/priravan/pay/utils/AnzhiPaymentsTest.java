/*
 * Tests AnzhiPayments against a local VersionServer and the payment app that PayApp sets up. Each
 * test builds a Robolectric Activity, gets the payments object with key and secret, and records
 * every callback as a string in calls, so tests compare callback order and arguments. Payments run
 * on their own threads, so runUntil idles the main looper in 10 ms steps until a condition holds.
 * The tests cover a not-paid result, the once-a-day version check, downloading and installing a
 * missing plugin, checks done before any request, and result broadcasts mapped to callbacks.
 */
package com.priravan.pay.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.priravan.pay.PayApp;
import com.priravan.pay.VersionServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AnzhiPaymentsTest {

	/**
	 * Each callback appends one entry, such as "fail 3 key-17 6.0 not paid", so toString gives the
	 * whole sequence.
	 */
	private final List<String> calls = new ArrayList<String>();
	private VersionServer server;
	private Activity activity;
	private AnzhiPayments payments;

	@Before
	public void setUp() throws Exception {
		// The server records each version request in checks; it is built with PayApp.VERSION,
		// whose text the download test expects inside the apk.
		server = new VersionServer(PayApp.VERSION);
		server.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		payments = AnzhiPayments.getInstance(activity, "key", "secret");
		payments.registerPaymentsCallBack(new PaymentsInterface() {
			public void onPaymentsBegin() {
				calls.add("begin");
			}

			public void onPaymentsSuccess(int which, String orderId, float payMoney) {
				calls.add("success " + which + " " + orderId + " " + payMoney);
			}

			public void onPaymentsWaiting(int which, String orderId, float payMoney, String info) {
				calls.add("waiting " + which + " " + orderId + " " + payMoney + " " + info);
			}

			public void onPaymentsFail(int which, String orderId, float payMoney, String errorInfo) {
				calls.add("fail " + which + " " + orderId + " " + payMoney + " " + errorInfo);
			}

			public void onPaymentsEnd() {
				calls.add("end");
			}
		});
	}

	@After
	public void tearDown() {
		// Unregistering and stopping the server after every test keeps one test's callbacks and
		// checks out of the next.
		payments.unregisterPaymentsCallBack();
		server.stop();
	}

	/** Runs the UI thread, for the payment's own threads, until done or 5 s passed. */
	private static void runUntil(BooleanSupplier done) throws InterruptedException {
		// There are at most 3000 rounds of an idle and a 10 ms sleep; the idle after the loop runs
		// whatever the last round posted.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void payAndAnswer(int which) throws InterruptedException {
		payments.pay(which, 6.0f, "60 diamonds", "role 42");
		// PayApp.answer is polled on each round until it returns true.
		runUntil(() -> PayApp.answer(activity));
	}

	@Test
	public void paymentIsAskedOfThePaymentAppAndReportedNotPaid() throws Exception {
		PayApp.install(activity);
		payAndAnswer(3);
		assertEquals(1, server.checks.size());
		// The single check is an XML request carrying version 1.0 and appkey key.
		assertTrue(server.checks.get(0).startsWith("<?xml version='1.0' encoding='UTF-8'?><Req><H><ver>1.0</ver><appkey>key</appkey></H><device>"));
		// Order ids are the key followed by digits that vary, so they are masked as key-N; 6.0 is
		// the float amount as printed.
		assertEquals("[begin, fail 3 key-N 6.0 not paid, end]", calls.toString().replaceAll("key-\\d+", "key-N"));
	}

	@Test
	public void versionIsCheckedOnceADay() throws Exception {
		PayApp.install(activity);
		payAndAnswer(1);
		payments.registerPaymentsCallBack(payments.callback);
		payAndAnswer(2);
		assertEquals(1, server.checks.size());
		// Entry 4 is the second payment's fail: the first payment gave begin, fail and end, and
		// the second begin.
		assertTrue(calls.get(4).matches("fail 2 key-\\d+ 6.0 not paid"));

		// Setting CHECK_DATE to an old day makes the next pay check the version again, raising
		// checks to 2.
		payments.preferences.edit().putString(NetworkHelper.CHECK_DATE, "20000101").commit();
		payments.registerPaymentsCallBack(payments.callback);
		payAndAnswer(3);
		assertEquals(2, server.checks.size());
	}

	@Test
	public void missingPluginIsDownloadedAndInstalled() throws Exception {
		// Without PayApp.install the check reports version 0.0 and a prompt appears;
		// ProgressDialog instances are passed over, because the dialog wanted is the plain
		// AlertDialog titled 下载提示.
		payments.pay(1, 6.0f, "60 diamonds", null);
		AlertDialog[] dialog = new AlertDialog[1];
		runUntil(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& !(dialog[0] instanceof ProgressDialog));
		assertTrue(server.checks.get(0).contains("<ver>0.0</ver>"));
		assertEquals("下载提示", shadowOf(dialog[0]).getTitle());

		dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		// After the positive button is clicked, the install shows up as a started ACTION_VIEW
		// activity for cacheDir/temp.apk with the package archive type, and the file holds the
		// bytes the server sent.
		runUntil(() -> (install[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
		File apk = new File(activity.getCacheDir(), "temp.apk");
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(apk.getPath(), install[0].getData().getPath());
		assertArrayEquals(("AnzhiPayments " + PayApp.VERSION).getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void paymentIsRefusedBeforeAnyRequest() throws Exception {
		PayApp.install(activity);
		// The three-argument pay is refused with a toast for an amount of 0, and an empty
		// description is refused in the same way.
		payments.pay(1, 0, "60 diamonds");
		assertEquals("支付金额必须大于0！", ShadowToast.getTextOfLatestToast());
		payments.pay(1, 6.0f, "", null);
		assertEquals("支付描述不能为空！", ShadowToast.getTextOfLatestToast());
		// With no active network the refusal toast is read only after a main looper idle; none of
		// the three cases reaches the server or starts an activity.
		shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		payments.pay(1, 6.0f, "60 diamonds", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有可用的网络，无法完成支付！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.checks.isEmpty());
		assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
	}

	@Test
	public void resultFlagsReachTheirCallbacks() throws Exception {
		// Flag 1 gives success and 4 gives waiting with the description; 7 gives end, after which
		// flag 3 and the second 1 add nothing, so the list holds three entries.
		int[] flags = { 1, 4, 7, 3, 1 };
		for (int flag : flags) {
			activity.sendBroadcast(new Intent("com.priravan.pay.receiver_action").putExtra("flag", flag)
					.putExtra("which", 5).putExtra("orderId", "o").putExtra("price", 1.5f)
					.putExtra("desc", "d"));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[success 5 o 1.5, waiting 5 o 1.5 d, end]", calls.toString());
	}
}
