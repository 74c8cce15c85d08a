package com.jalmeza.android.parent2c.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings: the OAuth client this app presents to the server, and a small key/value store
 * (AppContext.getProperty / setProperty) kept in the "app_config" preferences.
 */
public class AppConfig {

    /** client_id / client_secret sent with every token request (see HttpConfig). */
    public static final String CLIENT_ID = "parent2c_android";
    public static final String CLIENT_SECRET = "parent2c_android_secret";

    private static final String PREFERENCES_NAME = "app_config";
    private static AppConfig appConfig;

    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    /**
     * @return the stored value, or null when the key was never set
     */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
