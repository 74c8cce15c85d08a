// Stand-in for the Bugtags bug-reporting SDK (not served by any registry): no reports are sent; start only records the app key.
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

public class Bugtags {

    private static String appKey;

    /**
     * invocationEvent 0 means the reporting UI is never shown, which is the only mode here.
     */
    public static void start(String appKey, Application application, int invocationEvent) {
        Bugtags.appKey = appKey;
        Log.d("Bugtags", "reporting disabled (stand-in), app key " + appKey);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
