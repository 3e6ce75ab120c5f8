/*
 * Callback pair for a payment result: success returns the order, failure an error code.
 */
package com.dorrerel.gamesdk.sdkinterface;

import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;

public interface IPayCallbackListener {
    public void onPadaPaySuccess(PadaOrderInfo padaOrderInfo);

    public void onPadaPayFail(int errorcode);
}
