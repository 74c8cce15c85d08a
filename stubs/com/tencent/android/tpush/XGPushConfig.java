// Stand-in for the XG (Tencent) push SDK (not served by any registry): push settings, kept in the app's preferences; there is no push server.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the settings and the device token that XGPushManager hands out.
 */
public class XGPushConfig {

    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";
    private static final String KEY_DEBUG = "debug";
    private static final String KEY_OTHER_PUSH = "other_push";
    private static final String KEY_MIPUSH_APP_ID = "mipush_app_id";
    private static final String KEY_MIPUSH_APP_KEY = "mipush_app_key";

    private static boolean huaweiDebug;

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean(KEY_DEBUG, debug).apply();
    }

    /**
     * The token of the last registration, or "" when the device is not registered.
     */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_OTHER_PUSH, enable).apply();
    }

    public static void setMiPushAppId(Context context, String appId) {
        prefs(context).edit().putString(KEY_MIPUSH_APP_ID, appId).apply();
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        prefs(context).edit().putString(KEY_MIPUSH_APP_KEY, appKey).apply();
    }

    public static void setHuaweiDebug(boolean debug) {
        huaweiDebug = debug;
    }
}
