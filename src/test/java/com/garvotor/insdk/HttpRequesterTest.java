/*
 * Exercises HttpRequester's GET, file download and asynchronous POST against an HttpPeer that is
 * started fresh for each test and stopped after it. GET and download return their results
 * directly. POST answers through an HttpCallback that runs on the main thread, so the post helper
 * keeps idling the main looper until an entry lands in results. The peer's /echo path replies with
 * JSON naming the method, path and parameters, while /missing gives another status.
 */
package com.garvotor.insdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.garvotor.insdk.interfaces.HttpCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HttpRequesterTest {

	private final HttpPeer peer = new HttpPeer();
	private final List<String> results = new ArrayList<String>();
	private String url;
	private HttpRequester requester;

	@Before
	public void setUp() throws Exception {
		// start returns the base URL that each test appends its path to.
		url = peer.start();
		requester = new HttpRequester(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		peer.stop();
	}

	/** Posts on the requester's thread and runs the UI thread until the callback was called. */
	private void post(String path) throws InterruptedException {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("name", "张三"));
		requester.httpPost(url + path, params, new HttpCallback() {
			public void onLoad(JSONObject result) {
				results.add(result.toString());
			}

			public void onError(String error) {
				results.add("error " + error);
			}
		});
		// Up to 3000 rounds of idling plus a 10 ms sleep, about 30 seconds, ending as soon as the
		// callback has added one entry; if none comes, the loop just ends and the caller's
		// assertion fails.
		for (int i = 0; i < 3000 && results.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void getReturnsTheBody() {
		// The query parameter id comes back in the JSON, and the escaped slash in the path is part
		// of the expected text.
		assertEquals("{\"method\":\"GET\",\"path\":\"\\/echo\",\"id\":\"7\"}", requester.httpGet(url + "/echo?id=7"));
	}

	@Test
	public void downloadWritesTheBodyToTheFile() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down");
		assertTrue(requester.downloadFile(url + "/echo?id=7", dir.getPath(), "reply.json"));
		// The file is compared with a second GET of the same URL, so the download must write the
		// body byte for byte.
		assertEquals(requester.httpGet(url + "/echo?id=7"),
				new String(Files.readAllBytes(new File(dir, "reply.json").toPath()), "UTF-8"));
	}

	@Test
	public void postDeliversTheJsonReplyToTheCallback() throws Exception {
		post("/echo");
		assertEquals("[{\"method\":\"POST\",\"path\":\"\\/echo\",\"name\":\"张三\"}]", results.toString());
	}

	@Test
	public void otherStatusesAndUnreachablePeersGiveNullOrError() throws Exception {
		assertNull(requester.httpGet(url + "/missing"));
		post("/missing");
		// The failing POST reaches onError with a null message, which is recorded as "error null".
		assertEquals("[error null]", results.toString());
		// With the peer stopped, the next GET cannot connect, and that also gives null.
		peer.stop();
		assertNull(requester.httpGet(url + "/echo"));
	}
}
