/*
 * Gives the tests a plain main entry. main passes the step file's path through the launcher.steps
 * property and runs Run through JUnitCore, so AppTestRunner builds the Robolectric sandbox. It
 * then prints each failure's trace and exits with 0 or 1.
 */
package com.android.sdol.lenovo;

import com.l9.core.L9Consts;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's start: mvn -q test-compile exec:java -Dsteps=FILE brings TestShuShan up under
 * Robolectric, the Android host here, and plays the step file on it.
 */
public class Launcher {

	public static final String GAME_SCREEN = "w800dp-h560dp-land-mdpi";

	@RunWith(AppTestRunner.class)
	public static class Run {
		@Test
		public void run() throws Exception {
			// -Dopengl=true: canvases are shown through OpenGL.
			L9Consts.setIsUseOpenGL(Boolean.getBoolean("opengl"));
			// A landscape window the size of the game's 800x480 screen, under the action bar.
			RuntimeEnvironment.setQualifiers(GAME_SCREEN);
			// The device's SD card (external storage) is kept from run to run, as a phone's is.
			ShadowEnvironment.setExternalStorageDirectory(new File("target/sdcard").getAbsoluteFile().toPath());
			// Steps.start builds the activity and idles the main looper, so the step file plays on
			// an app that is already running.
			Steps steps = Steps.start();
			String file = System.getProperty("launcher.steps");
			// Without a path, the test only starts the app and passes.
			if (file != null && file.length() > 0) {
				steps.playFile(file);
			}
		}
	}

	public static void main(String[] args) {
		// JUnitCore builds the test itself, so the path can only reach it through a system
		// property; with no argument, Run plays no file.
		System.setProperty("launcher.steps", args.length > 0 ? args[0] : "");
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// System.exit ends the JVM even while threads the app started, such as a GLHost, are still
		// running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
