/*
 * Handles the back button of the install prompt by only showing a toast, so the payment stops with
 * the plugin still not installed.
 */
package com.priravan.pay.utils;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 支付插件不存在时，响应对话框，用于处理用户选择后的动作。
 *
 */
class PluginMissingListener implements DialogInterface.OnClickListener {
	final PaymentHandler handler;

	PluginMissingListener(final PaymentHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Toast.makeText(this.handler.payments.context, "你没有安装安智安全支付插件，无法完成支付！",
				Toast.LENGTH_SHORT).show();
	}
}
