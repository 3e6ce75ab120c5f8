/*
 * Static pass-throughs to android.util.Log at debug, info and error level, visible only inside
 * this package; the private constructor keeps it from being instantiated.
 */
package com.garvotor.insdk;

import android.util.Log;

/**
 * The SDK's log, written through android.util.Log.
 */
final class Logger {

    private Logger() {
    }

    static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
