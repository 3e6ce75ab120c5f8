package com.priravan.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

/**
 * Stand-in for the payment app com.priravan.pay, another app that can't be had here. install()
 * puts it among the installed packages; answer() takes the com.priravan.pay.pay_action that the
 * app started and answers it with com.priravan.pay.receiver_action broadcasts, as the payment app
 * does: begin, the result, end. Nobody pays here: the result is the failure flag (2) unless a
 * test sets flag itself.
 */
public class PayApp {
	public static final String VERSION = "1.0";
	public static int flag = 2;
	private static int orders;

	public static void install(Context context) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.priravan.pay";
		info.versionName = VERSION;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	/**
	 * Answers the payment that was asked for last; false when none was.
	 */
	public static boolean answer(Context context) {
		Intent asked = shadowOf((Application) context.getApplicationContext()).getNextStartedActivity();
		if (asked == null || !"com.priravan.pay.pay_action".equals(asked.getAction())) {
			return false;
		}
		String orderId = asked.getStringExtra("app_key") + "-" + (++orders);
		int[] flags = { 0, flag, 3 };
		for (int f : flags) {
			Intent result = new Intent("com.priravan.pay.receiver_action");
			result.putExtra("flag", f);
			result.putExtra("which", asked.getIntExtra("which", -1));
			result.putExtra("orderId", orderId);
			result.putExtra("price", asked.getFloatExtra("price", -1.0f));
			result.putExtra("desc", f == 2 ? "not paid" : asked.getStringExtra("desc"));
			context.sendBroadcast(result);
		}
		return true;
	}
}
