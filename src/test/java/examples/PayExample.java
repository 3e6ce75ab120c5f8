/*
 * Starts a version server, installs the payment app into a Robolectric activity, then pays through
 * the payments singleton with a callback that prints each stage. The loop below idles the main
 * looper and calls PayApp.answer on the activity each round, until onPaymentsEnd sets the flag or
 * 500 rounds pass. Afterwards it prints how many version checks the server recorded and stops the
 * server. The server and the installed app exist before getInstance and pay are called.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.priravan.pay.PayApp;
import com.priravan.pay.VersionServer;
import com.priravan.pay.utils.AnzhiPayments;
import com.priravan.pay.utils.PaymentsInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;

/**
 * README's example of com.priravan.pay.utils: a payment through AnzhiPayments, answered by the
 * stand-ins of the payment app and its version server (stubs/com/priravan/pay).
 * mvn -q test-compile exec:java -Dexec.mainClass=examples.PayExample
 */
public class PayExample {

	@RunWith(AppTestRunner.class)
	public static class Run {
		@Test
		public void run() throws Exception {
			VersionServer server = new VersionServer(PayApp.VERSION);
			server.start();
			// setup drives the activity through its create, start and resume steps, so the payment
			// flow gets a live activity to work in.
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			PayApp.install(activity);

			// Set only by onPaymentsEnd. The success, waiting and fail callbacks print but do not
			// end the wait.
			final boolean[] ended = { false };
			// The same activity that PayApp was installed into is passed here, and PayApp.answer
			// later acts on that activity.
			AnzhiPayments payments = AnzhiPayments.getInstance(activity, "example-key", "example-secret");
			payments.registerPaymentsCallBack(new PaymentsInterface() {
				public void onPaymentsBegin() {
					System.out.println("payment begins");
				}

				public void onPaymentsSuccess(int which, String orderId, float payMoney) {
					System.out.println("paid: " + which + " " + orderId + " " + payMoney);
				}

				public void onPaymentsWaiting(int which, String orderId, float payMoney, String info) {
					System.out.println("waiting: " + which + " " + orderId + " " + payMoney + " " + info);
				}

				public void onPaymentsFail(int which, String orderId, float payMoney, String errorInfo) {
					System.out.println("not paid: " + which + " " + orderId + " " + payMoney + " " + errorInfo);
				}

				public void onPaymentsEnd() {
					System.out.println("payment ends");
					ended[0] = true;
				}
			});
			// The callback is registered before pay, so every stage of this payment reaches it.
			payments.pay(1, 6.0f, "60 diamonds", "role 42");
			// Each round runs the work posted to the main looper, then lets PayApp.answer respond
			// on the activity, then sleeps 10 ms. There are at most 500 rounds, about five
			// seconds.
			for (int i = 0; i < 500 && !ended[0]; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				PayApp.answer(activity);
				Thread.sleep(10);
			}
			// checks holds what the server received; its size counts the version checks the flow
			// made, and it may be zero.
			System.out.println("version checks sent: " + server.checks.size());
			server.stop();
		}
	}

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
