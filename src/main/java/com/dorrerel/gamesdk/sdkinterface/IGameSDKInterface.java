package com.dorrerel.gamesdk.sdkinterface;

import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

/**
 * 外置SDK的登录与支付接口
 */
public interface IGameSDKInterface {

    /**
     * 外置SDK登录接口
     *
     * @param callbackListener 回调
     * @param padaAppInfo      APPINFO
     */
    public void login(ILoginCallbackListener callbackListener, PadaAppInfo padaAppInfo);

    /**
     * 外置SDK支付接口
     *
     * @param padaAppInfo      APPINFO
     * @param padaOrderInfo    订单信息
     * @param padaSDKRoleInfo  Role信息
     * @param callbackListener 回调
     */
    public void pay(IPayCallbackListener callbackListener, PadaAppInfo padaAppInfo, PadaOrderInfo padaOrderInfo, PadaSDKRoleInfo padaSDKRoleInfo);
}
