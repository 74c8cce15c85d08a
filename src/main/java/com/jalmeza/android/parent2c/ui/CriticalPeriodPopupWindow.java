/*
 * A focusable popup that shows a title and a description above an anchor view. setContent sets the
 * text and then sizes the window: the width is the screen width minus 30dp, and the height comes
 * from measuring the content at that width. show places it 15dp from the left edge and 10dp above
 * the anchor, which means setContent must come first so the height is known.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class CriticalPeriodPopupWindow extends PopupWindow {

    private Context mContext;
    private TextView titleTv;
    private TextView descTv;

    public CriticalPeriodPopupWindow(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_critical_period, null);

        titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        descTv = (TextView) contentView.findViewById(R.id.desc_tv);

        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);

        // A non-null background lets touches outside the window and the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
    }


    public void setContent(String title, String desc) {
        titleTv.setText(title);
        descTv.setText(desc);
        // Sized after the text is set, so the measured height fits the new description.
        setWidth(getMeasureWidth());
        setHeight(getMeasureHeight());
    }

    public void show(View anchor) {


        int[] location = new int[2];
        anchor.getLocationInWindow(location);
       
        // y is the anchor's top minus the popup height minus 10dp, so the popup sits just above
        // the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, dp2px(15), location[1] - getHeight() - dp2px(10));

    }




    public int getMeasureHeight() {

        //WRAP_CONTENT

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasureWidth(), View.MeasureSpec.EXACTLY);
        // An UNSPECIFIED height at an exact width gives the wrap-content height for that width.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        getContentView().measure(widthMeasureSpec, heightMeasureSpec);


        int popHeight = getContentView().getMeasuredHeight();

        return popHeight;

    }


    public int getMeasureWidth() {


        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Leaves a 15dp margin on each side, which matches the x offset used in show.
        return screenWidth - dp2px(30);
    }

    public int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 15dp gives 41.25 + 0.5, which
        // truncates to 41.
        return (int) (mContext.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
