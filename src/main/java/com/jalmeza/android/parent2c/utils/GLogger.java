/*
 * Sends debug, error and verbose messages to android.util.Log. Each call checks IS_PRINT_LOG
 * first. A null or empty tag falls back to the default tag, and a null message prints as "null".
 */
package com.jalmeza.android.parent2c.utils;

import android.util.Log;

/**
 * App logger over android.util.Log. Nothing is written while IS_PRINT_LOG is false; AboutUsActivity
 * flips it at run time.
 */
public class GLogger {

    public static boolean IS_PRINT_LOG = false;

    private static final String DEFAULT_TAG = "parent2c";

    public static void dSuper(String tag, String msg) {
        if (IS_PRINT_LOG) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void eSuper(String msg) {
        eSuper(DEFAULT_TAG, msg);
    }

    public static void eSuper(String tag, String msg) {
        if (IS_PRINT_LOG) {
            Log.e(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void vSuper(String tag, String msg) {
        if (IS_PRINT_LOG) {
            Log.v(tagOf(tag), String.valueOf(msg));
        }
    }

    private static String tagOf(String tag) {
        // For example, tagOf(null) and tagOf("") both give "parent2c".
        return tag == null || tag.length() == 0 ? DEFAULT_TAG : tag;
    }
}
