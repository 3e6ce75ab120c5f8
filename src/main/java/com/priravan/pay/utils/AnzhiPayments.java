/*
 * Takes a payment request from the caller's pay call through to launching the external payment
 * plugin's screen. pay stores the order fields and posts message 7 to PaymentHandler. On the
 * handler's thread that message checks the network and makes sure the plugin package is installed,
 * copying a bundled APK from assets when it is not. It then runs a version check on a background
 * thread when auto-upgrade applies, and finally calls openActivity. Worker threads and dialog
 * listeners share state through package-private fields such as progressDialog, downloadUrl,
 * localVersion and cancelled, and report back only by sending numbered messages to handler.
 * Payment results arrive as broadcasts, handled by PaymentReceiver once registerPaymentsCallBack
 * has been called.
 */
package com.priravan.pay.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * 安智支付服务核心类
 *
 */
public class AnzhiPayments {
	/**
	 * activity上下文环境
	 */
	Context context = null;
	/**
	 * 开发者在安智支付平台申请的appkey
	 */
	String appKey = null;

	/**
	 * 进度对话框，有多处会使用
	 */
	ProgressDialog progressDialog = null;// 获取版本等待框
	/**
	 * 指示SDK是否自动检查插件更新
	 */
	boolean autoUpgrade = true;
	/**
	 *获取版本返回的apk下载地址
	 */
	String downloadUrl = null;
	/**
	 * 启动安智支付界面时附加的Bundle参数
	 */
	private Bundle extras = new Bundle();
	/**
	 * 启动安智支付界面时附加的Intent参数
	 */
	private Intent intent = new Intent();
	/**
	 * 是否取消获取版本
	 */
	boolean cancelled = false;
	/**
	 * 已安装插件的版本
	 */
	float localVersion;
	/**
	 * 远程版本
	 */
	float remoteVersion;
	/**
	 * 开发者设置的支付结果回调
	 */
	PaymentsInterface callback = null;
	/**
	 * 支付结果广播接收者，在registerPaymentsCallBack时注册
	 */
	private BroadcastReceiver receiver = null;
	/**
	 * AnzhiPayments单例
	 */
	private static AnzhiPayments instance = null;
	/**
	 * 消息处理者，为一个类，在PaymentHandler中处理消息
	 * 用于展示与用户交互的界面、某些状态下的Toast等
	 */
	Handler handler = new PaymentHandler(this);
	/**
	 * 是否已弹出更新或下载提示对话框
	 */
	private boolean upgradeDialogShown = false;
	/**
	 * 安智安全支付服务appSecret，开发者在安智安全支付服务申请得到
	 */
	private String appSecret;
	/**
	 * 购买单元的标识
	 */
	private int payType;
	/**
	 * 支付的金额，， 以元为单位
	 */
	private float price;
	/**
	 * 支付金额对应的描述信息，在PaymentActivity中显示
	 */
	private String desc;
	/**
	 * 本单元是否需要回调
	 */
	private boolean callBackEnabled;
	/**
	 * 本单元对应的回调信息
	 */
	private String callBackInfo;
	/**
	 * 消息标志，用于进入界面
	 */
	private final int payMessage = 7;
	/**
	 *  消息标志，用于重新检查版本
	 */
	private final int failMessage = 11;
	/**
	 * 用于向服务器传参使用的xml
	 */
	protected String requestTemplate = "<?xml version='1.0' encoding='UTF-8'?>"
			+ "<Req>"
			+ "<H>"
			+ "<ver>%s</ver>"
			+ "<appkey>%s</appkey>"
			+ "</H>" + "%s" + "</Req>";
	/**
	 *用户的偏好设置，用于判断是否需要检查更新
	 */
	SharedPreferences preferences;

	/**
	 * 构造函数，构造安智支付服务类实例
	 *
	 * @param c
	 *            调用支付的activity上下文，一般为activity
	 * @param appKey
	 *            安智支付服务的appKey参数，该参数按照安智支付服务提供的规则申请
	 * @param appSecret
	 *            安智支付服务的appSecret参数，该参数按照安智支付服务提供的规则申请
	 */
	public AnzhiPayments(final Context c, final String appKey,
			final String appSecret) {
		this.context = c;
		this.appKey = appKey;
		this.appSecret = appSecret;
		// PaymentHandler later passes these default preferences to NetworkHelper.saveTodayDate,
		// and the boolean it returns decides whether a version check runs before the payment
		// screen opens.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(c);
	}

	/**
	 * 显示提示对话框（更新确认对话框、下载对话框）
	 *
	 * @param type
	 *            对话框类型（0为更新，其他为下载）
	 */
	void showDialog(final int type) {

		// Type 0 comes from VersionCheckThread when the installed version is lower than the remote
		// one, and type 1 when localVersion is still 0.0f. Both types share UpdateClickListener
		// for the positive button.
		AlertDialog.Builder b = new AlertDialog.Builder(context);

		b.setTitle(type == 0 ? "更新提示" : "下载提示");
		b.setCancelable(false);
		b.setMessage(type == 0 ? "发现新版本，是否更新？"
				: "为保证您的交易安全，需要您安装安智支付服务，才能进行付款。点击确定，立即下载。");
		// The same positive listener serves both dialog types; only the button labels and message
		// text differ by type.
		b.setPositiveButton(type == 0 ? "立即更新" : "确定", new UpdateClickListener(
				this));

		// The negative button goes to UpdateChoiceListener, which continues to the payment screen
		// for type 0 and only shows a toast for any other type.
		b.setNegativeButton(type == 0 ? "暂不更新" : "取消", new UpdateChoiceListener(
				this, type));
		b.create().show();
		// The flag is recorded so that openActivity can tell the plugin, through the
		// hasPromotUpgrade extra, that a prompt was already shown.
		this.upgradeDialogShown = true;
	}

	/**
	 * 进行支付之前的检查、数据准备
	 *
	 * @param payType
	 *            购买单元的标识
	 * @param price
	 *            支付金额
	 * @param desc
	 *            支付相关描述
	 * @param isCallBack
	 *            是否需要回调
	 * @param callBackInfo
	 *            回调内容，回调必须提供该字段
	 */
	private void preparePayment(final int payType, final float price,
			final String desc, final boolean isCallBack,
			final String callBackInfo) {
		// When either check fails, the method returns before storing any field or posting a
		// message, so nothing further happens for this request.
		if (!NetworkHelper.validatePayment(context, price, desc)) {
			return;
		}
		if (!NetworkHelper.checkInternetPermissions(context)) {
			return;
		}

		// The order fields must be stored before the message is posted, because openActivity reads
		// them later, possibly after dialogs and background threads have run.
		this.payType = payType;
		this.price = price;
		this.desc = desc;
		this.callBackEnabled = isCallBack;
		this.callBackInfo = callBackInfo;
		// payMessage is 7, which PaymentHandler turns into the network, plugin and upgrade checks
		// on its own thread.
		this.handler.sendEmptyMessage(payMessage);
	}

	/**
	 * 版本下载，该过程为耗时操作，使用Handler发消息
	 *
	 * @param url
	 *            插件下载地址
	 */
	synchronized void downloadApk(final String url) throws IOException {
		// The message with what 1 and arg1 0 makes the handler create the horizontal progress
		// dialog when none exists. The later what-1 message carries the content length and becomes
		// the dialog's maximum.
		handler.sendMessage(handler.obtainMessage(1, 0, 0));
		if (URLUtil.isNetworkUrl(url)) {
			// A malformed address makes this constructor throw MalformedURLException, an
			// IOException, which ApkDownloadThread turns into message 9.
			new URL(url);
			// The code treats element 0 as the Integer content length and element 1 as the
			// InputStream. A null array is reported as message 14, which only closes the dialog
			// and logs.
			Object[] obj = NetworkHelper.getStream(context, url);
			if (obj == null) {
				handler.sendEmptyMessage(14);
				return;
			}
			InputStream is = (InputStream) obj[1];
			if (is != null) {
				handler.sendMessage(handler.obtainMessage(1,
						((Integer) obj[0]).intValue(), 0));
				FileOutputStream fileOutputStream = null;

				// This is the same cache file that copyLocalPluginToCache writes, so the download
				// overwrites any earlier copy.
				final String apkFilePath = context.getCacheDir() + "/temp.apk";
				fileOutputStream = new FileOutputStream(apkFilePath);
				byte[] buffer = new byte[4096];// 4K buffer

				int count;
				// Each chunk posts message 2 with its byte count, so a full 4096-byte read
				// advances the progress bar by 4096. The loop stops at end of stream, where read
				// returns -1.
				while ((count = is.read(buffer)) > 0) {
					fileOutputStream.write(buffer, 0, count);
					fileOutputStream.flush();
					handler.sendMessage(handler.obtainMessage(2, count, 0));
				}

				// Message 3 is posted before the streams are closed; the handler then closes the
				// progress dialog and calls NetworkHelper.installApk.
				handler.sendEmptyMessage(3);
				fileOutputStream.close();
				is.close();
			} else {
				handler.sendEmptyMessage(14);
			}
		} else {
			// A non-network address posts failMessage (11), which makes the handler restart the
			// version check through startVersionCheck.
			handler.obtainMessage(failMessage).sendToTarget();
		}
	}

	/**
	 * 确认appKey与appSecret均不为空
	 *
	 * @return 判断结果，true表示appKey与appSecret均不为空
	 */
	private boolean validateKeys() {
		boolean pass = true;
		// Both keys must be non-empty. When either is missing, openActivity returns without
		// launching anything, leaving only this toast and the log line.
		if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {

			Log.e("erroe", "appKey or appSecret is null");
			pass = false;
			Toast.makeText(this.context, "appKey or appSecret is null",
					Toast.LENGTH_SHORT).show();
		}
		return pass;
	}

	/**
	 * 版本检查主方法，网络可用时调用{@link #startVersionCheck()}检查最新版本，否则提示没有可用网络
	 */
	final void checkUpdate() {
		// When no network is available, only a toast is shown and the payment goes no further.
		if (NetworkHelper.isNetworkAvailable(context)) {
			startVersionCheck();
		} else {
			Toast.makeText(context, "没有可用的网络，无法完成支付！", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * 版本检查启动方法，在该方法中，SDK会弹出一个版本检查对话框，并启动VersionCheckThread线程进行版本检查。
	 */
	final void startVersionCheck() {
		// An existing dialog is cancelled first, so that only one progress dialog is tracked in
		// the shared field.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		progressDialog = new ProgressDialog(context);
		// The dialog is cancellable, and cancelling it runs PaymentCancelListener, which sets
		// cancelled and posts message 9.
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new PaymentCancelListener(this));
		progressDialog.setMessage("正在检查版本...");
		progressDialog.show();
		new VersionCheckThread(this).start();
	}

	/**
	 * 检查插件是否已安装，未安装时启动线程从assets目录拷贝插件。
	 *
	 * @return boolean 返回true表示已安装，false表示未安装
	 */
	final boolean ensurePluginInstalled() {
		// isPluginInstalled also records localVersion when the package is found.
		boolean installed = isPluginInstalled();
		if (!installed) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("正在检测安智支付服务");
			progressDialog.show();
			// The copy runs off the main thread behind a non-cancellable dialog. It ends with
			// message 0 (the install prompt) or 11 on failure. Returning false makes the handler
			// stop, so the caller must call pay again after installing.
			new CopyPluginThread(this).start();
		}
		return installed;
	}

	/**
	 * 从assets目录拷贝插件AnzhiPayments.apk到Cache空间
	 */
	final void copyLocalPluginToCache() {
		try {
			File temp = new File(context.getCacheDir(), "temp.apk");

			OutputStream o = new FileOutputStream(temp);
			InputStream is = context.getAssets().open(
					"AnzhiPayments.apk");
			// Any IOException while writing or reading reaches the catch below and posts
			// failMessage. A RuntimeException thrown here is not caught by that IOException
			// handler.
			if (is == null) {
				throw new RuntimeException();
			}
			byte[] buffer = new byte[1024];
			while (true) {
				int read = is.read(buffer);
				if (read == -1) {
					break;
				}
				o.write(buffer, 0, read);
				o.flush();
			}
			is.close();
			o.close();
			// Message 0 dismisses the progress dialog and asks the user to install the copied APK.
			handler.sendEmptyMessage(0);
		} catch (IOException e) {
			SdkLog.log("Error AlipayManager copyLocalPluginToCache !!");
			handler.obtainMessage(failMessage).sendToTarget();
		}
	}

	/**
	 * 检查安智支付插件是否已安装，已安装时记录其版本。
	 *
	 * @return 已安装返回true，否则返回false
	 */

	final boolean isPluginInstalled() {
		// Scans every installed package linearly and matches the package name ignoring case.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo p = (PackageInfo) packages.get(i);
			if (p.packageName.equalsIgnoreCase("com.priravan.pay")) {
				// 设置已安装插件版本
				localVersion = Float.parseFloat(p.versionName);
				return true;
			}
		}
		return false;
	}

	/**
	 * 得到AnzhiPayments实例
	 *
	 * @param c
	 *            调用支付的activity上下文，一般为activity
	 * @param appKey
	 *            安智支付服务的appkey参数，该参数按照安智支付服务申请后，由安智安全支付服务提供
	 * @param appSecret
	 *            安智支付服务的appSecret参数，该参数按照安智支付服务申请后，由安智安全支付服务提供
	 * @return 返回AnzhiPayments单例对象
	 */
	public static AnzhiPayments getInstance(final Context c,
			final String appKey, final String appSecret) {
		// Every call replaces the singleton: the previous instance's receiver is unregistered and
		// its dialog closed. Callers must therefore register their callback again on the returned
		// instance.
		if (instance != null) {
			instance.unregisterPaymentsCallBack();
			instance = null;
		}
		instance = new AnzhiPayments(c, appKey, appSecret);
		return instance;
	}

	/**
	 * 调用安智服务支付界面
	 */
	public void openActivity() {
		if (!validateKeys()) {
			return;
		}
		// The plugin screen is reached through this implicit action string, and both keys are
		// trimmed before being passed.
		final Intent intent_activity = new Intent("com.priravan.pay.pay_action");
		// 将appKey放入intent中用于叫起安智支付服务界面后，界面的使用
		intent_activity.putExtra("app_key", appKey.trim());
		// 将appSecret放入intent中用于叫起安智支付服务界面后，界面的使用
		intent_activity.putExtra("app_secret", appSecret.trim());
		// 将购买单元放入intent中，，在支付的activity中使用
		intent_activity.putExtra("which", payType);
		// 将用户支付的金额放入intent中，，在支付的activity中使用
		intent_activity.putExtra("price", price);
		// 将用户支付的描述放入intent中，，在支付的activity中使用
		intent_activity.putExtra("desc", desc);
		// 设置是否需要回调
		intent_activity.putExtra("isCallBack", callBackEnabled);
		// 将回调信息放入intent中，，在支付的activity中使用
		intent_activity.putExtra("callBackInfo", callBackInfo);
		// 将应用名称放入intent中，用于支付，在支付的activity中使用
		intent_activity.putExtra("gamename",
				NetworkHelper.getAppName(context));
		// 将应用包名放入intent中，用于支付调用
		intent_activity.putExtra("pkgname",
				NetworkHelper.getAppPackageName(context));
		// 是否弹出过提示对话框
		this.intent.putExtra("hasPromotUpgrade", upgradeDialogShown);
		// 使用bundle传参
		intent_activity.putExtras(extras);
		// 使用intent传参
		intent_activity.putExtras(intent);
		context.startActivity(intent_activity);
	}

	/**
	 * 调用安智支付服务，用户需要提供回调时触发的付款请求接口。
	 *
	 * @param which
	 *            购买的单元，用于区分开发者自身多种购买选项，在回调中会作为参数传入，在onPaymentsFail,
	 *            onPaymentsSuccess,onPaymentsWaiting等回调方法中使用
	 * @param price
	 *            购买该单元需要的人民币，单位为元
	 * @param desc
	 *            关于该付款请求的描述
	 * @param callBackInfo
	 *            回调信息，为空时不需要回调
	 */
	public void pay(final int which, final float price, final String desc,
			final String callBackInfo) {
		// A null or empty callBackInfo turns the callback off and passes null instead of the empty
		// string.
		if (TextUtils.isEmpty(callBackInfo)) {
			preparePayment(which, price, desc, false, null);
		} else {
			preparePayment(which, price, desc, true, callBackInfo);
		}

	}

	/**
	 * 调用安智支付服务，用户无需回调时触发的付款请求接口。
	 *
	 * @param which
	 *            购买的单元，用于区分开发者自身多种购买选项，在回调中会作为参数传入，在onPaymentsSuccess中使用
	 * @param price
	 *            购买该单元需要的人民币，单位为元
	 * @param desc
	 *            关于该付款请求的描述
	 */
	public void pay(final int which, final int price, final String desc) {
		// The int price is widened to float; this overload never enables a callback.
		preparePayment(which, price, desc, false, null);
	}

	/**
	 * 注册回调接口函数，该函数完成支付结果广播接收者的注册，并注册回调函数。
	 *
	 * @param callback
	 *            开发者自定义的回调对象。
	 */
	public void registerPaymentsCallBack(final PaymentsInterface callback) {
		// Unregistering first leaves receiver null, so the block below always runs and replaces
		// any earlier receiver and callback. PaymentReceiver dereferences the callback set here.
		unregisterPaymentsCallBack();
		if (this.receiver == null) {
			IntentFilter filter = new IntentFilter("com.priravan.pay.receiver_action");
			this.receiver = new PaymentReceiver(this);
			this.callback = callback;
			context.registerReceiver(this.receiver, filter);
		}
	}

	/**
	 * 设置是否自动检测插件更新，默认值为true
	 *
	 * @param autoUpgrade
	 *            SDK将自动检查更新
	 */
	public void setAutoUpgrade(final boolean autoUpgrade) {
		this.autoUpgrade = autoUpgrade;
	}

	/**
	 * 设置启动安智支付服务界面时附加的Intent参数
	 *
	 * @param intent
	 *            附加参数
	 */
	public void setBundle(final Intent intent) {
		// The Intent set here only contributes its extras to the launch, and it also receives the
		// hasPromotUpgrade flag.
		this.intent = intent;
	}

	/**
	 * 设置启动安智支付服务界面时附加的Bundle参数
	 *
	 * @param extras
	 *            附加参数
	 */
	public void setBundle(final Bundle extras) {
		this.extras = extras;

	}

	/**
	 * 反注册之前注册的回调函数。
	 */
	public void unregisterPaymentsCallBack() {
		// This is also called from getInstance and when the end broadcast (flag 3) arrives, so it
		// must cope with an already-null receiver and dialog.
		if (this.receiver != null) {
			context.unregisterReceiver(this.receiver);
		}
		this.receiver = null;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		progressDialog = null;
	}
}
