/*
 * Callback pair for a login result: success carries nothing, failure an integer error code.
 */
package com.dorrerel.gamesdk.sdkinterface;

public interface ILoginCallbackListener {
    /**
     * 登录成功时的回调方法
     */
    public void onPadaLoginSuccess();

    /**
     * 登录失败时的回调方法
     *
     * @param errorCode 失败码
     */
    public void onPadaLoginFail(int errorCode);
}
