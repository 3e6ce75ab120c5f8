/*
 * Handles the negative button of the dialogs from AnzhiPayments.showDialog, with behaviour chosen
 * by the dialog type given at construction.
 */
package com.priravan.pay.utils;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 用于响应版本更新对话框点击取消按钮的操作。
 *
 */
class UpdateChoiceListener implements DialogInterface.OnClickListener {
	final AnzhiPayments payments;
	private final int dialogType;

	UpdateChoiceListener(final AnzhiPayments payments, final int type) {
		this.payments = payments;
		this.dialogType = type;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Declining an update (type 0) still opens the already installed plugin. Declining a
		// download only shows a toast, because there is nothing to open.
		if (this.dialogType == 0) {
			payments.openActivity();
		} else {
			Toast.makeText(payments.context, "你的手机没有安装安智安全支付服务，无法完成付款！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
