/*
 * Writes to the error log under tag SDK only while debugEnabled is true.
 */
package com.priravan.pay.utils;

import android.util.Log;

/**
 * 用于控制日志输出的类，生产版本对应调试关闭。
 *
 */
public class SdkLog {
	private static boolean debugEnabled = false;

	/**
	 * 调试开启时输出日志
	 * @param info 日志信息
	 */
	public static void log(final String info) {
		if (debugEnabled) {
			Log.e("SDK", info);
		}
	}
}
