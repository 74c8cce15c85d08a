package com.jalmeza.android.parent2c.utils;

import android.content.Context;

public class DensityUtils {

    /** dp to px, rounded: 5dp at density 3 gives 15 px. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
