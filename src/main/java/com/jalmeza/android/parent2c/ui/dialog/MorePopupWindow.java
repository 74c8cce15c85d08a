/*
 * Builds a full-screen pop-up with a translucent backdrop and a white bottom panel that holds a
 * record entry and a close icon. The backdrop, the entry and the icon all share this class's
 * onClick. onClick passes only the entry's click on to the listener and dismisses the window on
 * every click. showMoreWindow calls init itself when no content has been set yet, so an earlier
 * init call is optional.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    首页“+”弹窗
 * A dimmed full-screen layer with a bottom panel. Its entry baby_record_tv ("record growth") goes
 * to the listener set with setOnClickListener, then the window closes. The close icon or a tap on
 * the dimmed area only closes it.
 */
public class MorePopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    /**
     * May stay null, in which case onClick only dismisses the window.
     */
    private View.OnClickListener mOnClickListener;

    public MorePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Builds the content; call once before showMoreWindow.
     */
    public void init() {
        int dp16 = Utils.dip2px(mActivity, 16);
        FrameLayout root = new FrameLayout(mActivity);
        // 0x99000000 is black at about 60% alpha.
        root.setBackgroundColor(0x99000000);
        // A backdrop click reaches onClick, fails the id check and so only dismisses the window.
        root.setOnClickListener(this);

        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        // The top padding is doubled to 32dp, against 16dp on the other sides.
        panel.setPadding(dp16, dp16 * 2, dp16, dp16);
        // Taps on the panel itself must not close the window.
        panel.setClickable(true);

        TextView recordTv = new TextView(mActivity);
        // onClick checks this id to decide whether to pass the click to the listener.
        recordTv.setId(R.id.baby_record_tv);
        recordTv.setText(R.string.common_str_record_growup);
        recordTv.setTextSize(15);
        recordTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_text_1));
        recordTv.setGravity(Gravity.CENTER);
        recordTv.setPadding(dp16, dp16 / 2, dp16, dp16 / 2);
        // The same handler serves the entry, the close icon and the backdrop.
        recordTv.setOnClickListener(this);
        panel.addView(recordTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView closeIv = new ImageView(mActivity);
        closeIv.setImageResource(R.drawable.icon_my_family_for_pick_left_top_closex);
        closeIv.setPadding(dp16, dp16, dp16, 0);
        closeIv.setOnClickListener(this);
        panel.addView(closeIv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.BOTTOM;
        root.addView(panel, panelParams);

        setContentView(root);
        // MATCH_PARENT in both directions lets the backdrop cover the whole window, while the
        // panel is pinned to the bottom by its own gravity.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // ColorDrawable(0) is fully transparent, so all the dimming comes from the root's own
        // background colour.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Shows the window over the whole activity window that holds anchor.
     */
    public void showMoreWindow(View anchor) {
        // Builds the content on first use when init has not been called.
        if (getContentView() == null) {
            init();
        }
        // Skips showing while the window is already showing, or when the activity is finishing.
        if (!isShowing() && !mActivity.isFinishing()) {
            // With full width and height, BOTTOM gravity and zero offsets, the window covers the
            // activity window that holds anchor.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baby_record_tv && mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        dismiss();
    }
}
