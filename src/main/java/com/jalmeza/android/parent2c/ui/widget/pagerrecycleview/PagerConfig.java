package com.jalmeza.android.parent2c.ui.widget.pagerrecycleview;

import android.util.Log;

/**
 * Settings shared by the pager grid classes.
 */
public class PagerConfig {

    private static final String TAG = "PagerGrid";
    private static boolean sShowLog = false;

    private PagerConfig() {
    }

    /**
     * Turns the debug log of the pager grid classes on or off (off by default).
     */
    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }

    static void log(String msg) {
        if (sShowLog) {
            Log.d(TAG, msg);
        }
    }
}
