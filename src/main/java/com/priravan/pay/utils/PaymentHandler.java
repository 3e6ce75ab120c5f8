/*
 * Runs on the thread that created AnzhiPayments and turns numbered messages from pay, worker
 * threads and listeners into UI steps: dialogs, toasts, installation and launching the plugin
 * screen. It shares progressDialog with AnzhiPayments. Most cases that close the dialog also set
 * the field to null, so a later step can create a fresh one.
 */
package com.priravan.pay.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 用于处理耗时操作后的消息的处理者， 给UI线程发消息。
 *
 */
class PaymentHandler extends Handler {
	final AnzhiPayments payments;

	PaymentHandler(final AnzhiPayments payments) {
		this.payments = payments;
	}

	/**
	 * 处理支付流程各阶段（插件拷贝、版本检查、下载、支付）发来的消息。
	 */
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// Sent by copyLocalPluginToCache after temp.apk is written. Choosing back only shows a
		// toast, so the payment ends there.
		case 0:// 拷贝完本地插件后,弹出安装提示框
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.dismiss();
			}
			AlertDialog.Builder b = new AlertDialog.Builder(payments.context);
			b.setMessage("为保证您的交易安全，需要您安装安智支付服务，才能进行付款。点击确定，立即安装。");
			b.setPositiveButton("确定", new InstallClickListener(this));
			b.setNegativeButton("返回", new PluginMissingListener(this));
			b.show();
			break;
		case 1:// 下载时，弹出下载进度提示框
			// downloadApk sends this twice. The first message, with arg1 0, creates the dialog;
			// the second sets its maximum to the content length.
			if (payments.progressDialog == null) {
				payments.progressDialog = new ProgressDialog(payments.context);
				payments.progressDialog.setTitle("提示");
				payments.progressDialog.setMessage("正在连接网络，请稍等...");
				payments.progressDialog
						.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				payments.progressDialog.setCancelable(false);
				payments.progressDialog.show();
			} else {
				if (payments.progressDialog != null
						&& payments.progressDialog.isShowing()) {
					payments.progressDialog.setMessage("正在快速下载中，请稍等...");
					payments.progressDialog.setMax(msg.arg1);
				}
			}
			break;
		// Progress accumulates chunk sizes: three reads of 4096 bytes take the bar from 0 to
		// 12288.
		case 2:// 下载时，更新进度提示框状态
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.setProgress(payments.progressDialog
						.getProgress() + msg.arg1);
			}
			break;
		case 3:// 下载完成，安装安智支付插件
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.cancel();
				payments.progressDialog = null;
			}
			NetworkHelper.installApk(payments.context);
			break;
		case 4:// 获取服务器版本等待完成后,弹出更新提示框
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.cancel();
				payments.progressDialog = null;
			}
			// arg1 0 shows the update prompt and arg1 1 the download prompt; both values come from
			// VersionCheckThread.
			int macro = msg.arg1;
			payments.showDialog(macro);
			break;
		case 5:// 开始调用安智支付服务插件,未发现更新版本
			payments.openActivity();
			break;
		case 7:// 开始调用支付
			// This message starts each payment. When the plugin is missing, ensurePluginInstalled
			// begins the copy and this case ends without opening anything.
			if (!NetworkHelper.isNetworkAvailable(payments.context)) {
				Toast.makeText(payments.context, "没有可用的网络，无法完成支付！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (payments.ensurePluginInstalled()) {
				if (payments.autoUpgrade) {
					// NetworkHelper.saveTodayDate decides from the preferences whether to check;
					// when it returns false, the plugin opens directly.
					boolean needCheckUpgrade = NetworkHelper
							.saveTodayDate(payments.preferences);
					if (needCheckUpgrade) {
						payments.checkUpdate();
					} else {
						payments.openActivity();
					}
				} else {

					payments.openActivity();
				}
			}
			break;
		// Behaves exactly like case 4.
		case 8:
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.cancel();
				payments.progressDialog = null;
			}
			int macro1 = msg.arg1;
			payments.showDialog(macro1);
			break;
		case 9:// 检查更新失败
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.cancel();
				payments.progressDialog = null;
			}
			// After a failed or cancelled check, the plugin still opens when it is installed, and
			// the version check is skipped.
			if (payments.isPluginInstalled()) {
				payments.openActivity();
			}
			break;
		case 10:// 版本检查返回数据后，关闭进度框
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.dismiss();
				payments.progressDialog = null;
			}
			break;
		// Reached from copy or download failures and from a non-network download URL.
		case 11:// 检查更新
			payments.startVersionCheck();
			break;
		case 14:// 连接服务器失败
			if (payments.progressDialog != null
					&& payments.progressDialog.isShowing()) {
				payments.progressDialog.cancel();
				payments.progressDialog = null;
			}
			Log.i("SDK", "连接服务器失败！");
			break;
		default:
			break;
		}
	}
}
