/*
 * Each test starts the activity, points DownloadManager at a fresh zst folder of external storage,
 * and plays a download step against src/main/assets, for two tests with a file list. It then calls
 * DownloadManager's static methods and checks the files, the done file and the latest alert
 * dialog, leaving the activity afterwards.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * DownloadManager's rules against the download server's stand-in: when a download is needed, and
 * what a download does with a file whose CRC differs and with one the server lacks.
 */
@RunWith(AppTestRunner.class)
public class DownloadManagerTest {

	private Steps steps;
	private File sd;

	@Before
	public void start() throws IOException {
		// the activity, whose connectivity the version check reads
		steps = Steps.start();
		sd = new File(Environment.getExternalStorageDirectory(), "zst");
		sd.mkdirs();
		DownloadManager.setSdcardDir(sd.getPath());
	}

	@After
	public void leave() throws IOException {
		// Each test leaves the activity that it started.
		steps.play("back");
	}

	/**
	 * Writes the done file as one 4-byte big-endian int, the version that checkVersion compares
	 * with the server's.
	 */
	private void done(int version) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(sd, DownloadManager.doneFileName)));
		out.writeInt(version);
		out.close();
	}

	@Test
	public void aDownloadIsNeededWithoutTheDoneFileOrWithAVersionOtherThanTheServers() throws Exception {
		steps.play("download src/main/assets");
		DownloadManager.setServerUrl(Steps.downloadServer.getUrl());
		DownloadManager.checkVersion();
		// No done file yet.
		assertTrue(DownloadManager.isNeedsDownload());
		done(Steps.downloadServer.version());
		DownloadManager.checkVersion();
		// The done file's version equals the server's, so the assets count as downloaded.
		assertFalse(DownloadManager.isNeedsDownload());
		assertTrue(DownloadManager.isDownloadComplete());
		done(Steps.downloadServer.version() + 1);
		DownloadManager.checkVersion();
		// One past the server's version needs a download too, so any difference counts, not only
		// an older version.
		assertTrue(DownloadManager.isNeedsDownload());

		// no network: its dialog
		ConnectivityManager connectivity = (ConnectivityManager) steps.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected mobile network makes the next check show the network-error dialog.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
		DownloadManager.checkVersion();
		steps.idle();
		assertEquals("网络连接错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void aFileWhoseCrcDiffersIsDownloadedAgainAndOneTheServerLacksFailsTheDownload() throws Exception {
		// the list: hero3.ani and none.ani, which the server lacks
		steps.play("download src/main/assets steps/download-failed-list.txt");
		DownloadManager.setServerUrl(Steps.downloadServer.getUrl());
		byte[] hero = Files.readAllBytes(Paths.get("src/main/assets/ani/hero3.ani"));
		byte[] changed = hero.clone();
		// One bit of the first byte is flipped: the size stays the same, but the CRC now differs
		// from the list's.
		changed[0] ^= 1;
		new File(sd, "ani").mkdirs();
		Files.write(new File(sd, "ani/hero3.ani").toPath(), changed);
		DownloadManager.runDownloadTask();
		steps.idle();
		// The changed file was replaced by the server's copy, though the download as a whole
		// failed on none.ani.
		assertArrayEquals(hero, Files.readAllBytes(new File(sd, "ani/hero3.ani").toPath()));
		assertEquals("无法下载资源，请确认您的网络连接正常!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aBrokenLineInTheListFailsTheDownload() throws Exception {
		// the list: hero3.ani, then a line without a size and CRC
		steps.play("download src/main/assets steps/download-broken-list.txt");
		DownloadManager.setServerUrl(Steps.downloadServer.getUrl());
		File done = new File(sd, DownloadManager.doneFileName);
		// With no done file to begin with, its absence afterwards shows that the broken line kept
		// the download from being marked done.
		done.delete();
		DownloadManager.runDownloadTask();
		steps.idle();
		assertFalse(done.exists());
		assertEquals("无法下载资源，请确认您的网络连接正常!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
