/*
 * Posts a request containing the installed version, the app key and device info to the payment
 * server, then reads the reply as a Properties stream. It compares the returned version with
 * localVersion and tells PaymentHandler which step comes next. After every result it checks the
 * shared cancelled flag, so a dialog cancel stops any further messages.
 */
package com.priravan.pay.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * 获取插件版本线程类，与服务端交互，并且拿到相关返回结果
 *
 */
class VersionCheckThread extends Thread {
	final AnzhiPayments payments;

	VersionCheckThread(final AnzhiPayments payments) {
		this.payments = payments;
	}

	@Override
	public void run() {
		try {
			Properties prop = new Properties();
			SdkLog.log("installapkVersion:" + payments.localVersion);
			// 需要传参数
			Object[] obj = NetworkHelper.postStream(this.payments.context,
					"http://pay.priravan.com:8088/sdk/payment",
					String.format(this.payments.requestTemplate,
							this.payments.localVersion, payments.appKey,
							DeviceInfo.buildDeviceInfo(payments.context)));
			// When the check is cancelled, a null result falls through here, and the
			// NullPointerException from obj[1] is caught below, which returns quietly.
			if (obj == null && !this.payments.cancelled) {
				this.payments.handler.sendEmptyMessage(9);
				return;
			}
			InputStream is = (InputStream) obj[1];

			if ((is == null) && !this.payments.cancelled) {
				this.payments.handler.sendEmptyMessage(9);
				return;
			}

			SdkLog.log("prop.load(is):" + is.available());

			// The reply must contain a numeric version key: a missing key makes parseFloat throw,
			// which ends in message 9. The url key is kept for ApkDownloadThread.
			prop.load(is);
			prop.getProperty("name");
			this.payments.remoteVersion = Float.parseFloat(prop
					.getProperty("version"));
			this.payments.downloadUrl = prop.getProperty("url");
			prop.getProperty("info");
			is.close();
			if (this.payments.cancelled) {
				return;
			}
			// Message 10 closes the progress dialog before any prompt is shown.
			this.payments.handler.sendEmptyMessage(10);

			// 0.0f means no installed version was recorded, which leads to the download prompt.
			// For example, local 1.0 against remote 1.2 gives the update prompt, while an equal or
			// newer local version opens the plugin directly.
			if (this.payments.localVersion == 0.0f) {
				this.payments.handler.sendMessage(this.payments.handler
						.obtainMessage(4, 1, 0));
			} else {
				if (this.payments.localVersion < this.payments.remoteVersion) {
					this.payments.handler.sendMessage(this.payments.handler
							.obtainMessage(4, 0, 0));
				} else {// 直接走安智支付服务插件
					this.payments.handler.sendEmptyMessage(5);
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			if (this.payments.cancelled) {
				return;
			} else {
				this.payments.handler.sendEmptyMessage(9);
			}
		}
	}
}
