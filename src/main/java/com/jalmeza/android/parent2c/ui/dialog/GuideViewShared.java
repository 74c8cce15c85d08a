/*
 * Records, for each activity class, whether a guide has been shown, using one private
 * SharedPreferences file. guideViewFirstIn() reads the flag and returns true when nothing has been
 * stored yet. guideViewStateStore() writes false, so later reads for the same activity class
 * return false.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GuideViewShared {

    public static final String SHAREDNAME = "_guide_view_shared";

    /**
     * 引导页是否首次显示
     * return : T 未显示
     * F 已显示
     */
    public static boolean guideViewFirstIn(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        // An absent key defaults to true, so a fresh install reports the guide as not yet shown.
        boolean ret = share.getBoolean(getTagName(activity), true);
        return ret;
    }

    /**
     * 设置已显示标识
     *
     * @param activity
     */
    public static void guideViewStateStore(Activity activity) {
        SharedPreferences share = activity.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread; its success result is ignored.
        share.edit().putBoolean(getTagName(activity), false).commit();
    }

    /**
     * 获取唯一的key
     *
     * @param activity
     */
    private static String getTagName(Activity activity) {
        // Example: an activity class named MainActivity gives the key "_MainActivity"; classes
        // with the same simple name in different packages share one flag.
        return "_" + activity.getClass().getSimpleName();
    }

}
