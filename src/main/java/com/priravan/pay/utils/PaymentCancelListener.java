/*
 * When the progress dialog is cancelled, this posts message 9 and sets cancelled, so that
 * VersionCheckThread stops sending further results.
 */
package com.priravan.pay.utils;

import android.content.DialogInterface;

/**
 * 获取版本对话框点击取消按钮响应
 *
 */
class PaymentCancelListener implements DialogInterface.OnCancelListener {
	final AnzhiPayments payments;

	PaymentCancelListener(final AnzhiPayments payments) {
		this.payments = payments;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		this.payments.handler.sendEmptyMessage(9);
		this.payments.cancelled = true;
	}
}
