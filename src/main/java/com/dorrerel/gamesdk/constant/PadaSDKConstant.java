/*
 * Integer codes for the SDK: game types in the 10000 range, errors and statuses in the 20000
 * range, and run modes in the 30000 range.
 */
package com.dorrerel.gamesdk.constant;

public class PadaSDKConstant {

    /**
     * 单机游戏
     */
    public static final int GAME_TYPE_OFFLINE = 10002;
    /**
     * 网络游戏
     */
    public static final int GAME_TYPE_ONLINE = 10001;
    /**
     * 平台尚未安装
     */
    public static final int SDK_PSF_NOT_INSTALL = 20000;
    public static final int SDK_NOT_INITIALED = 20001;
    public static final int SDK_APPINFO_NOT_INITIALED = 20002;
    public static final int SDK_ORDER_NOT_INITIALED = 20003;
    /**
     * 用户取消
     */
    public static final int SDK_USER_CANCEL = 20005;

    public static final int SDK_DEBUG_MODE = 30001;
    public static final int SDK_PUBLIC_MODE = 30002;
}
