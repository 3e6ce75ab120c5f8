/*
 * Returns a clock that runs twice as fast as real time from its first call: if it started at 1000
 * ms, a reading at 1500 ms gives 2000.
 */
package com.l9.core;

public class comxxjar {
    private static String[] platformProperties = new String[]{"microedition.platform"};
    private static String[] knownDevices = new String[]{"Nokia6300/06.82"};
    private static long startTime = 0L;

    public static long getScaledTime() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        long l = System.currentTimeMillis();
        return startTime + 2L * (l - startTime);
    }
}
