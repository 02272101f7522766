// Stand-in for the LogPlus of cn.dlc.commonlibrary (not served by any registry): logs to the Android log.
package cn.dlc.commonlibrary.utils;

import android.util.Log;

public class LogPlus {
    private static final String TAG = "LogPlus";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
