/*
 * Starts the game with a download server serving src/main/assets and follows the first start. A
 * progress bar is drawn from DownloadManager's byte counts, and the title comes up once the
 * download is done. The files under zst on external storage must equal the assets, and the done
 * file must hold the server's version as an int. The last checks show that animations are read
 * from the SD card.
 */
package com.l9.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Launcher;
import com.android.sdol.lenovo.Steps;
import com.l9.core.L9Consts;
import com.l9.core.L9Map;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadManager;

/**
 * The game's start with the app property Download-Server (the step download): loading downloads
 * the animations to the SD card with its progress shown, and reads them from there.
 */
@RunWith(AppTestRunner.class)
public class GameDownloadTest {

	@Test
	public void theFirstStartDownloadsTheAnimationsAndTheTitleComesUpFromThem() throws Exception {
		RuntimeEnvironment.setQualifiers(Launcher.GAME_SCREEN);
		Steps steps = Steps.start();
		steps.play("download src/main/assets");
		steps.play("choose 1");
		assertTrue(steps.waitFor(() -> GameManager.mainState == GameManager.STATE_LOGO));
		GameFlow.key(steps, "SOFT_RIGHT");
		// the bar of the bytes downloaded, a tenth of the whole on
		assertTrue(steps.waitFor(() -> DownloadManager.getProgressBytes() > DownloadManager.getProgressMax() / 10));
		GameFlow.frames(steps, 2);
		// Two frames later, this pixel of the screen must have the bar's colour.
		assertEquals(0xff3070e0, steps.screen().getPixel(201, 368));
		assertTrue(DownloadManager.getStatusText().startsWith("下载中"));
		// Up to five waits for the title, as the whole download may outlast one wait.
		for (int i = 0; i < 5 && !steps.waitFor(() -> GameManager.mainState == GameManager.STATE_TITLE); i++) {
		}
		assertEquals(GameManager.STATE_TITLE, GameManager.mainState);
		// Completion means the counted bytes equal the maximum.
		assertEquals(DownloadManager.getProgressMax(), DownloadManager.getProgressBytes());
		File sd = new File(Environment.getExternalStorageDirectory(), "zst");
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/ani/hero3.ani")),
				Files.readAllBytes(new File(sd, "ani/hero3.ani").toPath()));
		DataInputStream done = new DataInputStream(new FileInputStream(new File(sd, DownloadManager.doneFileName)));
		// The done file begins with the server's version.
		assertEquals(Steps.downloadServer.version(), done.readInt());
		done.close();
		// hero3.ani (id 3, not kept off the SD card) could come from there only
		assertTrue(L9Consts.supportSdCard);
		assertNotNull(L9Map.m_anims[3]);
		steps.play("back");
	}
}
