/*
 * Turns result broadcasts from the plugin into PaymentsInterface calls on the callback stored in
 * AnzhiPayments. The integer extra flag selects which call is made, and the which, orderId, price
 * and desc extras are forwarded.
 */
package com.priravan.pay.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 回调类，用于支付的回调。
 *
 */
class PaymentReceiver extends BroadcastReceiver {

	final AnzhiPayments payments;

	PaymentReceiver(final AnzhiPayments payments) {
		this.payments = payments;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// A missing flag defaults to -1 and falls to the default branch, which ignores the
		// broadcast. A missing which defaults to -1 and a missing price to -1.0f.
		int flag = intent.getIntExtra("flag", -1);
		switch (flag) {
		case 0:
			this.payments.callback.onPaymentsBegin();
			break;
		case 1:
			this.payments.callback.onPaymentsSuccess(intent.getIntExtra(
					"which", -1), intent.getStringExtra("orderId"), intent
					.getFloatExtra("price", -1.0f));
			break;
		case 2:
			this.payments.callback.onPaymentsFail(intent.getIntExtra("which",
					-1), intent.getStringExtra("orderId"), intent
					.getFloatExtra("price", -1.0f), intent
					.getStringExtra("desc"));
			break;
		case 3:
			this.payments.callback.onPaymentsEnd();
			// After the end notice, the receiver unregisters itself and closes any dialog, so
			// later broadcasts are ignored until registerPaymentsCallBack is called again.
			payments.unregisterPaymentsCallBack();
			break;
		case 4:
			this.payments.callback.onPaymentsWaiting(intent.getIntExtra(
					"which", -1), intent.getStringExtra("orderId"), intent
					.getFloatExtra("price", -1.0f), intent
					.getStringExtra("desc"));
			break;
		default:
			break;
		}
	}
}
