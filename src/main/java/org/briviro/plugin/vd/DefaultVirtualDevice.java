package org.briviro.plugin.vd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Display;

import java.util.Properties;

import org.briviro.core.DeviceManager;
import org.briviro.core.JavaApplicationManager;
import org.briviro.core.VirtualDeviceManager;
import org.briviro.plugin.Device;
import org.briviro.plugin.VirtualDevice;

/**
 * Shows the device's screen as large as it fits on the phone's, centred and with its aspect kept.
 */
public class DefaultVirtualDevice extends VirtualDevice implements
		VirtualDevice.Layer {

	/**
	 * Where the device's screen lies on the phone's, in phone pixels.
	 */
	public static int screenX;
	public static int screenY;
	public static int deviceNeedWidth;
	public static int deviceNeedHeight;

	private final Rect screenRect = new Rect();
	private final Paint paint = new Paint();

	public void onCreate(Properties properties) {
		Activity activity = JavaApplicationManager.getInstance()
				.getAndroidActivityProxy().getActivity();
		Display display = activity.getWindowManager().getDefaultDisplay();
		Device device = DeviceManager.device;
		layout(display.getWidth(), display.getHeight(), device.getWidth(),
				device.getHeight());
		VirtualDeviceManager.addLayer(this);
	}

	/**
	 * Scales the device's screen by the smaller of the two ratios and centres it.
	 */
	private void layout(int phoneWidth, int phoneHeight, int width, int height) {
		if (phoneWidth * height < phoneHeight * width) {
			deviceNeedWidth = phoneWidth;
			deviceNeedHeight = height * phoneWidth / width;
		} else {
			deviceNeedHeight = phoneHeight;
			deviceNeedWidth = width * phoneHeight / height;
		}
		screenX = (phoneWidth - deviceNeedWidth) / 2;
		screenY = (phoneHeight - deviceNeedHeight) / 2;
		screenRect.set(screenX, screenY, screenX + deviceNeedWidth, screenY
				+ deviceNeedHeight);
	}

	public void onDraw(Canvas canvas, Rect dirtyRegion) {
		Bitmap screen = DeviceManager.device.getSurfaceUpdater()
				.getVirtualScreen();
		if (screen != null) {
			canvas.drawBitmap(screen, null, screenRect, paint);
		}
	}
}
