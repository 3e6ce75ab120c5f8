/*
 * Handles the install prompt's positive button by passing the host context to
 * NetworkHelper.installApk.
 */
package com.priravan.pay.utils;

import android.content.DialogInterface;

/**
 * 安装插件的响应对话框，安装开始动作由该类完成。
 *
 */
class InstallClickListener implements DialogInterface.OnClickListener {
	final PaymentHandler handler;

	InstallClickListener(final PaymentHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		NetworkHelper.installApk(this.handler.payments.context);

	}
}
