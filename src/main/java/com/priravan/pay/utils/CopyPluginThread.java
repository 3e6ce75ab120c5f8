/*
 * Runs copyLocalPluginToCache on a separate thread, so the asset copy stays off the UI thread.
 */
package com.priravan.pay.utils;

/**
 * 拷贝插件线程类。从assets目录拷贝插件到Cache空间
 *
 */
class CopyPluginThread extends Thread {
	final AnzhiPayments payments;

	CopyPluginThread(final AnzhiPayments payments) {
		this.payments = payments;
	}

	@Override
	public void run() {
		this.payments.copyLocalPluginToCache();
	}
}
