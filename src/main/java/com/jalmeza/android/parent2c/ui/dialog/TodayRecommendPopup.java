/*
 * Shows a full-screen popup built from the popup_today_recommend layout over a bitmap background,
 * and dismisses it when know_tv is tapped.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.jalmeza.android.parent2c.R;

public class TodayRecommendPopup extends PopupWindow {

    public TodayRecommendPopup(Context context) {
        super(context);
        View pop_today_recommend_view_ = LayoutInflater.from(context).inflate(
                R.layout.popup_today_recommend, null);
        pop_today_recommend_view_.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(pop_today_recommend_view_);

        // Height and width are set from the display metrics, so the popup covers the whole screen.
        // Setting it focusable lets it take input while it is shown.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        setHeight(dm.heightPixels);
        setWidth(dm.widthPixels);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_today_recommend_gray_bg)));

    }

    /**
     * Places the popup at the top-left corner of the parent's window with no gravity offset, which
     * together with its screen size makes it cover that window.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }
}
