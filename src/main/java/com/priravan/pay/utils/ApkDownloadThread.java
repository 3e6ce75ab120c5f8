/*
 * Runs downloadApk with the downloadUrl stored by VersionCheckThread. Any exception, including
 * IOException or a null or malformed URL, becomes message 9.
 */
package com.priravan.pay.utils;

/**
 * 下载插件更新的线程类
 *
 */
class ApkDownloadThread extends Thread {
	final UpdateClickListener updateListener;

	ApkDownloadThread(final UpdateClickListener updateListener) {
		this.updateListener = updateListener;
	}

	@Override
	public void run() {
		try {
			this.updateListener.payments
					.downloadApk(this.updateListener.payments.downloadUrl);
		} catch (Exception e) {
			this.updateListener.payments.handler.sendEmptyMessage(9);// 下载失败
		}
	}
}
