/*
 * Registers the runtime's five OptionMenuItem subclasses with OptionMenuManager;
 * BriviroActivity.onCreate calls addTo once, after the device and virtual device have loaded. The
 * two toggles keep their state in different places: the accelerometer item holds its own flag,
 * while the smooth-scale item reads its flag back from the virtual device's Paint. Each toggle's
 * title names what the next press will do.
 */
package org.briviro.core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.main.QjActivityDK.R;

import org.briviro.plugin.VirtualDevice.SensorChangeEventListener;
import org.briviro.plugin.vd.DefaultVirtualDevice;
import org.briviro.util.OptionMenuItem;

/**
 * The runtime's own items of the options menu: about, exit, smooth scaling, the virtual keyboard
 * and the accelerometer. OptionMenuManager shows the item added last first.
 */
final class RuntimeMenuItems {

	private RuntimeMenuItems() {
	}

	static void addTo(final BriviroActivity activity) {
		OptionMenuManager.addOptionMenuItem(new OptionMenuItem(
				OptionMenuManager.OPTION_MENU_ITEM_EXIT, R.string.exit) {
			public void onSelect() {
				JavaApplicationManager.getInstance().notifyExit();
			}
		});
		OptionMenuManager.addOptionMenuItem(new OptionMenuItem(
				OptionMenuManager.OPTION_MENU_ITEM_ABOUT, R.string.about) {
			public void onSelect() {
				// A null button listener still closes the dialog on OK.
				new AlertDialog.Builder(activity).setTitle(R.string.about)
						.setMessage(R.string.about_dialog)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
		// Tilting the phone presses the arrow keys of the shown canvas while it is on.
		OptionMenuManager.addOptionMenuItem(new OptionMenuItem(
				OptionMenuManager.OPTION_MENU_ITEM_ACCELEROMETERS,
				R.string.enable_accelerometer) {
			// Starts off, so the first press registers the listener.
			private boolean on;

			public int getStringId() {
				return on ? R.string.disable_accelerometer : super.getStringId();
			}

			public void onSelect() {
				// The cast needs the virtual device to implement SensorChangeEventListener, as
				// DefaultVirtualDevice does.
				SensorChangeEventListener listener =
						(SensorChangeEventListener) VirtualDeviceManager.virtualDevice;
				if (on) {
					VirtualDeviceManager.removeSensorChangeEventListener(listener);
				} else {
					VirtualDeviceManager.addSensorChangeEventListener(listener);
				}
				// Flipped after the change, so the title then offers the opposite action.
				on = !on;
			}
		});
		// The soft keyboard's keys go to the focused view: the shown canvas's surface view, whose
		// OnKeyListener hands them on.
		OptionMenuManager.addOptionMenuItem(new OptionMenuItem(
				OptionMenuManager.OPTION_MENU_ITEM_VIRTUALKEYBOARD, R.string.virtual_keyboard) {
			public void onSelect() {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
						.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			}
		});
		OptionMenuManager.addOptionMenuItem(new OptionMenuItem(
				OptionMenuManager.OPTION_MENU_ITEM_SMOOTHSCALE, R.string.enable_smooth_scale) {
			public int getStringId() {
				return device().isSmoothScale() ? R.string.disable_smooth_scale
						: super.getStringId();
			}

			public void onSelect() {
				device().setSmoothScale(!device().isSmoothScale());
				// The surface is then updated so the new setting shows.
				DeviceManager.device.getSurfaceUpdater().updateSurface(null);
			}

			private DefaultVirtualDevice device() {
				// The cast assumes DefaultVirtualDevice is the loaded virtual device.
				return (DefaultVirtualDevice) VirtualDeviceManager.virtualDevice;
			}
		});
	}
}
