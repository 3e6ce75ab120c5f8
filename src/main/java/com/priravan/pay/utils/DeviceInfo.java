/*
 * Reads device identifiers and properties through Android system services and formats them into
 * one fixed XML fragment. buildDeviceInfo calls each getter in turn to fill the eight placeholders
 * of DEVICE_INFO_FORMAT, and VersionCheckThread embeds the result in its request body. Most
 * getters fall back to "" or the literal string "null" when a service or value is missing.
 */
package com.priravan.pay.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

/**
 * 辅助类，用于封装一些打包头的信息
 *
 */
public class DeviceInfo {
	/**
	 * The placeholders run deviceid, ip, os_ver, tel, device_type, screen, IMSI, mac, and the
	 * arguments in buildDeviceInfo must stay in that order.
	 */
	private static String DEVICE_INFO_FORMAT = "<device><deviceid>%s</deviceid><ip>%s</ip><os_ver>%s</os_ver>"
			+ "<tel>%s</tel><device_type>%s</device_type><screen>%s</screen><IMSI>%s</IMSI><mac>%s</mac></device>";

	/**
	 * 声明为私有的构造函数，不供使用
	 *
	 */
	private DeviceInfo() {
	}

	/**
	 * 获取手机的Os版本信息
	 *
	 * @return 手机的Os版本信息
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 将整型表示的ip转换成ip地址字符串
	 *
	 * @param ip
	 *            整型ip地址
	 * @return 返回对应整型Ip的字符串表示
	 */
	private static String intToIp(final int ip) {
		// The int holds the address lowest byte first, so 0x0101A8C0 becomes 192.168.1.1.
		return String.valueOf(ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "."
				+ (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
	}

	/**
	 * 获取手机号码，获取不到时返回""
	 *
	 * @param c
	 *            调用手机性质的activity
	 * @return 返回手机的电话号码
	 */
	public static String getPhoneNumber(final Context c) {
		String phoneNumber = "";
		TelephonyManager tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (!"null".equals(tm) && null != tm) {
			phoneNumber = tm.getLine1Number();
			// A null or empty line number is normalised to "".
			if (TextUtils.isEmpty(phoneNumber)) {
				phoneNumber = "";
			}
		}
		return phoneNumber;
	}

	/**
	 * 获取手机型号
	 *
	 * @return 返回手机型号
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取Imei号
	 *
	 * @param c
	 *            调用手机性质的activity上下文
	 * @return 返回Imei号
	 */
	public static String getDeviceId(final Context c) {
		TelephonyManager tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = "";
		if (null != tm) {
			// getDeviceId can return null, which String.format later renders as "null".
			deviceId = tm.getDeviceId();
		}
		return deviceId;
	}

	/**
	 * 获取手机连接wifi后的ip地址
	 *
	 * @param c
	 *            调用手机性质的对应activity上下文
	 * @return 返回手机的无线网络Ip地址
	 */
	public static String getWifiIp(final Context c) {
		String ip = "";
		WifiManager wifiManager = (WifiManager) c
				.getSystemService(Context.WIFI_SERVICE);
		// State 3 is WifiManager.WIFI_STATE_ENABLED. In any other state, and when no connection
		// info exists, the result is "".
		if (wifiManager.getWifiState() != 3) {
			return ip;
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo == null) {
			return ip;
		}
		return intToIp(wifiInfo.getIpAddress());
	}

	/**
	 * 获取手机屏幕大小
	 *
	 * @param c
	 *            调用手机性质的activity上下文
	 * @return 返回的项目屏幕大小的字符串格式widthXheight
	 */
	public static String getScreenSize(final Context c) {
		// "window" is the value of Context.WINDOW_SERVICE. For example, a 720 by 1280 display
		// gives "720X1280", and the string "null" is returned when no manager is available.
		WindowManager wm = (WindowManager) c.getSystemService("window");
		String screen = "null";
		if (!"null".equals(wm) && null != wm) {
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			screen = width + "X" + height;
		}
		return screen;
	}

	/**
	 * imsi号，国际移动用户识别码，不足15位时以0补齐
	 *
	 * @param c
	 *            调用手机性质的activity上下文
	 * @return 返回imsi号
	 */
	public static String getImsi(final Context c) {
		TelephonyManager tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = "000000000000000";
		if (!"null".equals(tm) && null != tm) {
			StringBuffer bf = new StringBuffer();
			try {
				bf.append(tm.getSubscriberId());
				// Right-pads with zeros to 15 characters and keeps longer ids as they are. A null
				// id appends the text "null", giving "null00000000000".
				while (bf.length() < 15) {
					bf.append("0");
				}
			} catch (Exception e) {
				// On an exception, 15 zeros are appended after whatever was already in the buffer.
				bf.append("000000000000000");
			}
			imsi = bf.toString();
		}

		return imsi;
	}

	/**
	 * 获取mac地址
	 *
	 * @param c
	 *            调用手机性质的activity上下文
	 * @return 返回mac地址
	 */
	public static String getMacAddress(final Context c) {
		String mac = "null";
		try {
			WifiManager wif = (WifiManager) c
					.getSystemService(Context.WIFI_SERVICE);
			if (!"null".equals(wif) && null != wif) {
				WifiInfo info = wif.getConnectionInfo();
				if (!"null".equals(info) && null != info) {
					mac = info.getMacAddress();
				}
			}
		} catch (Throwable t) {
			mac = "null";
		}
		return mac;
	}

	/**
	 * 收集硬件信息, 用于传输给安智支付Server
	 *
	 * @param c
	 *            调用手机性质的activity上下文
	 * @return 手机硬件信息内容
	 */
	public static String buildDeviceInfo(final Context c) {

		return String.format(DEVICE_INFO_FORMAT, getDeviceId(c),
				getWifiIp(c), getOsVersion(), getPhoneNumber(c), getModel(),
				getScreenSize(c), getImsi(c), getMacAddress(c));
	}
}
