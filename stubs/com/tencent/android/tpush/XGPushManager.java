// Stand-in for the XG (Tencent) push SDK (not served by any registry): registration hands out a locally made device token; there is no push server.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * registerPush makes a device token once (kept until unregisterPush) and reports it, on the main
 * thread, to the callback and to the app's XGPushBaseReceiver (as a FEEDBACK broadcast).
 */
public class XGPushManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, XGCustomPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static XGCustomPushNotificationBuilder defaultBuilder;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        String token = XGPushConfig.getToken(app);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(app).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        final String registered = token;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(registered, 0);
                }
                app.sendBroadcast(feedback(app, XGPushBaseReceiver.FEEDBACK_REGISTER)
                        .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, registered));
            }
        });
    }

    public static void unregisterPush(Context context) {
        unregisterPush(context, null);
    }

    public static void unregisterPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        XGPushConfig.prefs(app).edit().remove(XGPushConfig.KEY_TOKEN).apply();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null, 0);
                }
                app.sendBroadcast(feedback(app, XGPushBaseReceiver.FEEDBACK_UNREGISTER));
            }
        });
    }

    /**
     * Kept for notifications of this builder id; no notification arrives without a push server.
     */
    public static void setPushNotificationBuilder(Context context, int builderId, XGCustomPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    private static Intent feedback(Context app, int type) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0);
    }
}
