package com.jalmeza.android.parent2c.utils.screen;

import android.content.res.Resources;

public class BarUtils {

    /**
     * Height of the system status bar in px, read from the framework's status_bar_height
     * dimension; 0 when the platform does not define it.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
