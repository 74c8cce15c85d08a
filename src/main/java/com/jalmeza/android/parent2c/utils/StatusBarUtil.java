package com.jalmeza.android.parent2c.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalmeza.android.parent2c.utils.screen.BarUtils;

/**
 * Status-bar colouring. From API 21 the window's status bar colour is set; on API 19 and 20 the
 * status bar is made translucent and a coloured view of its height is laid over the top of the
 * decor view (the "fake" status bar view).
 */
public class StatusBarUtil {

    private static final String FAKE_STATUS_BAR_TAG = "StatusBarUtil_fake_status_bar";

    /**
     * Colours the status bar. alpha is the opacity of the colour, 0..255: 255 shows the colour
     * as it is.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        int barColor = Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color));
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(barColor);
            hideFakeStatusBarView(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View fakeView = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
            if (fakeView == null) {
                fakeView = new View(activity);
                fakeView.setTag(FAKE_STATUS_BAR_TAG);
                decorView.addView(fakeView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
            }
            fakeView.setBackgroundColor(barColor);
            fakeView.setVisibility(View.VISIBLE);
            setContentFitsSystemWindows(activity, true);
        }
    }

    /**
     * Makes the status bar transparent and lets the content draw under it.
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        hideFakeStatusBarView(activity);
    }

    /**
     * Hides the view that setColor lays over the status bar on API 19 and 20, if there is one.
     */
    public static void hideFakeStatusBarView(Activity activity) {
        View fakeView = activity.getWindow().getDecorView().findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fakeView != null) {
            fakeView.setVisibility(View.GONE);
        }
    }

    private static void setContentFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
