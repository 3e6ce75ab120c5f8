/*
 * Starts a local HTTP peer, then sends it a synchronous GET and an asynchronous POST through
 * HttpRequester and prints both answers. Both requests go to the peer's echo path. The POST
 * callback sets a flag that the polling loop reads, so the test keeps draining the main looper
 * until either callback has run. main runs the Robolectric test through JUnit and exits with its
 * outcome.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.garvotor.insdk.HttpPeer;
import com.garvotor.insdk.HttpRequester;
import com.garvotor.insdk.interfaces.HttpCallback;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

/**
 * README's example of com.garvotor.insdk: a GET and an asynchronous POST through HttpRequester,
 * answered by the stand-in HTTP peer (stubs/com/garvotor/insdk/HttpPeer.java).
 * mvn -q test-compile exec:java -Dexec.mainClass=examples.HttpExample
 */
public class HttpExample {

	@RunWith(AppTestRunner.class)
	public static class Run {
		@Test
		public void run() throws Exception {
			HttpPeer peer = new HttpPeer();
			// start returns the base URL that both requests are built on, so the peer must be
			// started before any request.
			String url = peer.start();
			HttpRequester requester = new HttpRequester(RuntimeEnvironment.getApplication());
			System.out.println("GET: " + requester.httpGet(url + "/echo?user=42"));

			// A one-element array, because the anonymous callback can only write through a final
			// reference to state the enclosing method reads.
			final boolean[] done = { false };
			ArrayList params = new ArrayList();
			params.add(new BasicNameValuePair("user", "42"));
			params.add(new BasicNameValuePair("name", "张三"));
			requester.httpPost(url + "/echo", params, new HttpCallback() {
				public void onLoad(JSONObject result) {
					System.out.println("POST: " + result);
					done[0] = true;
				}

				public void onError(String error) {
					System.out.println("POST failed");
					done[0] = true;
				}
			});
			// Waits at most 500 rounds of 10 ms, about five seconds. Each round idles the main
			// looper so that work the request posted to it gets run.
			for (int i = 0; i < 500 && !done[0]; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			// Reached whether a callback ran or the 500 rounds ran out, so the peer is always
			// stopped once the loop ends.
			peer.stop();
		}
	}

	/**
	 * Prints every failure's trace first, then exits with 0 only when all tests passed and 1
	 * otherwise.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
