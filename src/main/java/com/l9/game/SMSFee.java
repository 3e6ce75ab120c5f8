/*
 * Sends a recharge SMS and reports the result through GameManager: on success the recharge-success
 * dialog opens, on failure a tip is shown. Every call starts its own thread, so two quick calls
 * send two messages.
 */
package com.l9.game;

import com.l9.core.L9GameUtil;

/**
 * Recharge by SMS: the message goes out through the runtime's messaging on a thread of its own,
 * so that the frame loop goes on while the runtime asks the user to confirm.
 */
public class SMSFee {

	public static void sendSMS(final String content, final String number) {
		new Thread() {
			public void run() {
				// sent is submitted: the diamonds come once the operator tells the server
				if (L9GameUtil.sendSMS(content, number)) {
					GameManager.showMainDialog(0, Consts.CHONGZHI_SUCESS);
				} else {
					GameManager.initViewInfoTip("充值提交失败");
				}
			}
		}.start();
	}
}
