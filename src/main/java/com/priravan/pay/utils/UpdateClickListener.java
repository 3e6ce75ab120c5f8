/*
 * Starts a new download thread each time the dialog's button is pressed, and hands that thread
 * this listener.
 */
package com.priravan.pay.utils;

import android.content.DialogInterface;

/**
 * The update or download dialog's positive button: starts the plugin's download.
 *
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
	/**
	 * The download thread can reach this through the listener it receives.
	 */
	final AnzhiPayments payments;

	UpdateClickListener(final AnzhiPayments payments) {
		this.payments = payments;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		new ApkDownloadThread(this).start();
	}
}
