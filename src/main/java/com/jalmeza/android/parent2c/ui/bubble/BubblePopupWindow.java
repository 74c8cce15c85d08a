/*
 * Shows text in a bubble-shaped popup whose leg points at an anchor view. setContent builds the
 * bubble and its inflated child layout on first use, fills in the text, then sizes the window
 * through setParam. show places the popup below the anchor, or above it when space is short, and
 * dismisses it instead if it is already showing. Width is the screen width minus 75dp, and height
 * is capped at 160dp.
 */
package com.jalmeza.android.parent2c.ui.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class BubblePopupWindow extends PopupWindow {
    private Context context;
    private TextView tvContent;
    private BubbleRelativeLayout bubbleView;
    private TextView titleTv;
    private ScrollView mContentSv;
    public BubblePopupWindow(Context context) {
        this.context=context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        // A fully transparent background, so only what the bubble layout draws is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }
    public void setContent(String content){
        // The view tree is built once and reused on later calls. Until a setContent call has run,
        // tvContent and the content view are null, so show and getMeasureHeight depend on it
        // running first.
        if(bubbleView==null) {
            bubbleView = new BubbleRelativeLayout(context);
            bubbleView.setBackgroundColor(0);
            bubbleView.setStrokeWidth(dp2px(3));
            bubbleView.setPaintColor(context.getResources().getColor(R.color.color_assist_4));
            View childView=LayoutInflater.from(context).inflate(R.layout.popup_window_bubble, null);
            tvContent=childView.findViewById(R.id.tvContent);
            mContentSv=childView.findViewById(R.id.content_sv);
            titleTv=childView.findViewById(R.id.title_tv);
            // The one-argument form has no title, so the title view is hidden.
            titleTv.setVisibility(View.GONE);
            bubbleView.addView(childView);
            setContentView(bubbleView);
        }
        tvContent.setText(content);
        setParam();
    }    public void setContent(String content,String title){
        if(bubbleView==null) {
            bubbleView = new BubbleRelativeLayout(context);
            bubbleView.setBackgroundColor(0);
            bubbleView.setStrokeWidth(dp2px(3));
            bubbleView.setPaintColor(context.getResources().getColor(R.color.color_assist_4));
            View childView=LayoutInflater.from(context).inflate(R.layout.popup_window_bubble, null);
            tvContent=childView.findViewById(R.id.tvContent);
            mContentSv=childView.findViewById(R.id.content_sv);
            titleTv=childView.findViewById(R.id.title_tv);
            bubbleView.addView(childView);
            setContentView(bubbleView);
        }
        // Resets the scroll so new text starts at the top instead of at the previous scroll
        // position.
        mContentSv.scrollTo(0,0);
        tvContent.setText(content);
        titleTv.setText(title);
        setParam();
    }
    public void setParam(){
        setWidth(getMeasureWidth());
        setHeight(getMeasureHeight());
    }
    public void show(View parent) {
        if (!isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int leftPadding=dp2px(15);
            // Horizontal position of the anchor's middle, measured from the popup's left edge at
            // leftPadding. For example, at density 2 with the anchor at x=100, width 200, right
            // padding 20 and left padding 10: 100-30+90+5=165.
            int bubbleOffset = location[0] - leftPadding + (parent.getWidth() - parent.getPaddingRight()) / 2 + parent.getPaddingLeft()/2;
            int gravity = 0;
            BubbleRelativeLayout.BubbleLegOrientation orientation ;
            // If the anchor's bottom plus the popup's height would reach within 50dp of the screen
            // bottom, the popup goes above the anchor with its leg pointing down.
            if (location[1] + getHeight() + parent.getHeight() > getWindowHeight()-dp2px(50)) {
                gravity = Gravity.TOP;
                orientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
            } else {
                gravity = Gravity.BOTTOM;
                orientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
            }
            bubbleView.setBubbleParams(orientation, bubbleOffset);
            switch (gravity) {
                case Gravity.BOTTOM:
                    this.showAtLocation(parent, Gravity.NO_GRAVITY, leftPadding, location[1] + parent.getHeight());
                    break;
                case Gravity.TOP:
                    // Above the anchor: the popup's bottom edge lines up with the anchor's top.
                    this.showAtLocation(parent, Gravity.NO_GRAVITY, leftPadding, location[1] - getMeasureHeight());
                    break;
                default:
                    break;
            }
        } else {
            dismiss();
        }
    }
    public int getMeasureHeight(){
        // Measures at the exact popup width with a height spec of 0, which is UNSPECIFIED, so the
        // content reports its full natural height before the cap.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(getMeasureWidth(), View.MeasureSpec.EXACTLY), 0);
        int popHeight=getContentView().getMeasuredHeight();
        int dp=dp2px(160);
        if(popHeight>dp)
            popHeight=dp;
        return popHeight;
    }
    public int getMeasureWidth(){
        // For example, 1080px wide at density 3 gives 1080-225=855px.
        return context.getResources().getDisplayMetrics().widthPixels-dp2px(75);
    }
    public int getWindowHeight(){
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public int dp2px(int dp){
        final float scale=context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so 15dp at density 2.75 gives
        // 41.25+0.5, which is 41.
        return (int) (dp*scale+0.5f);
    }
}
