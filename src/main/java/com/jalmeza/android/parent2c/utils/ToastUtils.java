/*
 * Shows messages through one shared Toast built on the application context. The first call creates
 * it; later calls change its text and duration and show it again, so a new message replaces the
 * current one instead of queuing another Toast. Null or empty text is ignored.
 */
package com.jalmeza.android.parent2c.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalmeza.android.parent2c.common.AppContext;

public class ToastUtils {

    private static Toast mToast;

    public static void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text, int showTime) {
        if (!TextUtils.isEmpty(text)) {
            if (null == mToast) {
                mToast = Toast.makeText(AppContext.getInstance(), text, showTime);
            } else {
                mToast.setText(text);
                mToast.setDuration(showTime);
            }
            mToast.show();
        }
    }

    public static final void showToast(int resId) {
        showToast(AppContext.getInstance().getText(resId));
    }

    public static void cancelToast(){
        if (mToast != null){
            mToast.cancel();
        }
    }
}
