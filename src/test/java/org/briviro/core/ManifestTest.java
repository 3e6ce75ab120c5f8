/*
 * Each test writes an APK whose only entry is assets/META-INF/MANIFEST.MF with the given text. It
 * points OtherAssets at that APK and starts the activity with OtherAssets, so the launcher reads
 * that manifest. The tests check three cases. A single MIDlet launches with no chooser, and the
 * other lines become app properties. A repeated MIDlet name keeps its first place but takes the
 * last class. No MIDlet entry at all shows a toast. leave presses back only while the activity is
 * still alive.
 */
package org.briviro.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.android.sdol.lenovo.TestShuShan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.briviro.test.TestMIDlet1;
import org.briviro.util.MIDletAccess;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The MANIFEST.MF rules of JavaApplicationManager.requestMIDletLauncher, each on an application
 * package of its own that holds only that MANIFEST.MF.
 */
@RunWith(AppTestRunner.class)
public class ManifestTest {

	private Steps steps;

	/**
	 * TestShuShan with the assets of another package.
	 */
	public static class OtherAssets extends TestShuShan {
		/**
		 * Static because Steps.start is given the class and not an instance. start sets it before
		 * launching.
		 */
		static String apk;

		@Override
		public AssetManager getAssets() {
			try {
				// Builds the asset manager from the APK at apk alone. A load failure is rethrown
				// unchecked, because getAssets cannot throw IOException.
				return new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk)).build();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@After
	public void leave() throws IOException {
		// steps is null if start failed before Steps.start, and the activity may already be
		// destroyed by the test.
		if (steps != null && !steps.activity.isDestroyed()) {
			steps.play("back");
		}
	}

	private void start(String manifest) throws IOException {
		File apk = File.createTempFile("manifest", ".apk");
		apk.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/META-INF/MANIFEST.MF"));
		// The manifest text is written as UTF-8 bytes.
		zip.write(manifest.getBytes("UTF-8"));
		zip.close();
		OtherAssets.apk = apk.getPath();
		steps = Steps.start(OtherAssets.class);
	}

	@Test
	public void oneMidletLaunchesWithoutDialogAndOtherLinesAreProperties() throws IOException {
		// Taken before start, to show afterwards that a new MIDlet became current.
		MIDletAccess before = JavaApplicationManager.getInstance().getCurrentMIDlet();
		// MIDlet-2 has no class, so One is the only launchable MIDlet and no chooser opens.
		// Gateway-Host becomes a property, and the line without a colon is skipped.
		start("MIDlet-Name: One\n"
				+ "MIDlet-1: Hello, org.briviro.test.TestMIDlet1\n"
				+ "MIDlet-2: Broken\n"
				+ "Gateway-Host: 127.0.0.1\n"
				+ "no colon here\n");
		JavaApplicationManager jam = JavaApplicationManager.getInstance();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("org.briviro.test.TestMIDlet1", jam.targetLaunchMIDletName);
		assertTrue(jam.getCurrentMIDlet() != before);
		assertTrue(jam.getCurrentMIDlet().midlet instanceof TestMIDlet1);
		assertEquals("127.0.0.1", jam.getAppProperty(null, "Gateway-Host"));
		assertEquals("One", jam.getAppProperty(null, "MIDlet-Name"));
		// The MIDlet-2 line is not kept as a property.
		assertNull(jam.getAppProperty(null, "MIDlet-2"));
	}

	@Test
	public void repeatedNameKeepsItsPlaceAndTakesTheLastClass() throws IOException {
		// Name A appears first and third, so the chooser lists A and B. A keeps its first place
		// and takes the class of its last line, TestMIDlet1.
		start("MIDlet-1: A, , org.briviro.test.TestMIDlet2\n"
				+ "MIDlet-2: B, /b.png, org.briviro.test.TestMIDlet3\n"
				+ "MIDlet-3: A, , org.briviro.test.TestMIDlet1\n");
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new String[] { "A", "B" }, shadowOf(chooser).getItems());
		// Choosing the first entry, A, launches TestMIDlet1 rather than TestMIDlet2.
		steps.play("choose 1");
		assertTrue(JavaApplicationManager.getInstance().getCurrentMIDlet().midlet instanceof TestMIDlet1);
	}

	@Test
	public void noMidletShowsTheToast() throws IOException {
		start("MIDlet-Name: None\nMIDlet-Vendor: l9\n");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The toast's text comes from one of the activity's string resources.
		assertEquals(steps.activity.getString(0x7f070049), ShadowToast.getTextOfLatestToast());
	}
}
