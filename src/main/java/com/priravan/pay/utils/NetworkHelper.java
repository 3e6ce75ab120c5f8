/*
 * Gathers the static checks and requests of the payment flow. validatePayment,
 * checkInternetPermissions and isNetworkAvailable each answer yes or no, and the first two show a
 * toast when the answer is no. getStream and postStream share one HttpURLConnection opener that
 * returns the length and the open stream. installApk starts the installer on a cached file, and
 * saveTodayDate keeps a once-a-day mark in the preferences.
 */
package com.priravan.pay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers of the payment flow: checks of the payment, the permissions and the network, HTTP
 * requests, and the plugin's install.
 *
 */
class NetworkHelper {
	/**
	 * Preference key of the day of the last plugin version check
	 */
	static final String CHECK_DATE = "priravan_check_date";
	/**
	 * Connect and read timeouts, in milliseconds
	 */
	private static final int TIMEOUT = 20000;

	private NetworkHelper() {
	}

	/**
	 * A payment needs a price above 0 and a description; otherwise the user is told.
	 */
	static boolean validatePayment(final Context c, final float price,
			final String desc) {
		String error = null;
		// The price is checked first, so when both are wrong only the price message shows.
		if (price <= 0) {
			error = "支付金额必须大于0！";
		} else if (TextUtils.isEmpty(desc)) {
			error = "支付描述不能为空！";
		}
		if (error != null) {
			Toast.makeText(c, error, Toast.LENGTH_SHORT).show();
		}
		return error == null;
	}

	/**
	 * The app must hold the network permissions that the payment uses; otherwise the user is told.
	 */
	static boolean checkInternetPermissions(final Context c) {
		PackageManager pm = c.getPackageManager();
		// INTERNET and ACCESS_NETWORK_STATE must both be granted; if either is missing, the check
		// fails with the same message.
		if (pm.checkPermission("android.permission.INTERNET",
				c.getPackageName()) != PackageManager.PERMISSION_GRANTED
				|| pm.checkPermission("android.permission.ACCESS_NETWORK_STATE",
						c.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(c, "应用没有访问网络的权限，无法完成支付！", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

	/**
	 * Whether a network is connected
	 */
	static boolean isNetworkAvailable(final Context c) {
		NetworkInfo info = ((ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and that case counts as
		// unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * GET; returns {content length, stream}, or null for a status other than 200.
	 */
	static Object[] getStream(final Context c, final String url)
			throws IOException {
		// A null body makes open leave the request as a GET.
		return open(url, null);
	}

	/**
	 * POST of body in UTF-8; returns {content length, stream}, or null for a status other than 200.
	 */
	static Object[] postStream(final Context c, final String url,
			final String body) throws IOException {
		return open(url, body);
	}

	private static Object[] open(final String url, final String body)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		// The connect and each read can wait up to TIMEOUT, each on its own; a wait that runs out
		// throws SocketTimeoutException, which reaches the caller as an IOException.
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		if (body != null) {
			// Enabling output makes HttpURLConnection send a POST; the body has to be written and
			// closed before getResponseCode, which sends the request and reads the reply.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// Any status other than 200 returns null, and that includes other 2xx codes such as 204.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		// getContentLength is -1 when the server sends no length; the caller gets the open stream
		// and has to close it.
		return new Object[] { Integer.valueOf(conn.getContentLength()),
				conn.getInputStream() };
	}

	static String getAppName(final Context c) {
		return c.getPackageManager().getApplicationLabel(c.getApplicationInfo())
				.toString();
	}

	static String getAppPackageName(final Context c) {
		return c.getPackageName();
	}

	/**
	 * Hands the plugin, temp.apk in the cache, to the package installer.
	 */
	static void installApk(final Context c) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(c.getCacheDir(), "temp.apk")),
				"application/vnd.android.package-archive");
		// NEW_TASK lets the install start from a context that is not an Activity, such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	/**
	 * The plugin's version is checked once a day: true, and today is stored, when it was not
	 * checked today yet.
	 */
	static boolean saveTodayDate(final SharedPreferences preferences) {
		// The local date as eight digits, so the stored string changes exactly when the calendar
		// day does.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		if (today.equals(preferences.getString(CHECK_DATE, null))) {
			return false;
		}
		// commit writes synchronously, so the mark is saved before true is returned, and a second
		// call on the same day gets false.
		preferences.edit().putString(CHECK_DATE, today).commit();
		return true;
	}
}
