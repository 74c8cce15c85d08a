/*
 * Lays out a white card with 8dp rounded corners and a minimum width of 280dp. From top to bottom
 * it holds a close icon at the end edge, a completion image, a bold title, a filled primary button
 * and an outlined secondary button. All views are created in onCreate, so they exist only once the
 * dialog is first shown. The listener tells the taps apart by view id, so a listener that wants
 * the dialog closed must call dismiss itself, even for the close icon.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    打卡成功弹框
 * Three buttons: record_tv (record the moment with photos), share_tv and cancel_tv (the close
 * icon). A tap goes to the listener set with setClickListener, which decides whether the dialog
 * closes; without a listener only cancel_tv does anything (it closes the dialog).
 */
public class PunchCardSuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * Setting a listener replaces the previous one, and setting null brings back the built-in
     * close behaviour.
     */
    private View.OnClickListener mClickListener;

    public PunchCardSuccessDialog(Context context) {
        super(context, R.style.center_dialog_transparentbg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int dp16 = Utils.dip2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 280dp is only a minimum width for the card.
        root.setMinimumWidth(Utils.dip2px(context, 280));
        root.setPadding(dp16, dp16, dp16, dp16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.white));
        bg.setCornerRadius(Utils.dip2px(context, 8));
        root.setBackground(bg);

        ImageView closeIv = new ImageView(context);
        // The close control is an ImageView but carries the cancel_tv id, which onClick compares
        // against.
        closeIv.setId(R.id.cancel_tv);
        closeIv.setImageResource(R.drawable.icon_my_family_for_pick_left_top_closex);
        closeIv.setOnClickListener(this);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // END gravity moves just this child to the end edge, while the other children stay centred
        // by the root's gravity.
        closeParams.gravity = Gravity.END;
        root.addView(closeIv, closeParams);

        ImageView iconIv = new ImageView(context);
        iconIv.setImageResource(R.drawable.icon_home_complete);
        root.addView(iconIv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(context);
        // The title is fixed text, unlike the button labels, which come from string resources.
        titleTv.setText("Checked in!");
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_1));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp16 / 2;
        titleParams.bottomMargin = dp16;
        root.addView(titleTv, titleParams);

        root.addView(createButton(context, R.id.record_tv, context.getString(R.string.common_str_record_fast), true));
        root.addView(createButton(context, R.id.share_tv, context.getString(R.string.common_str_share_baby_status), false));
        setContentView(root);
    }

    /**
     * Builds a full-width button 40dp tall with a 20dp corner radius, half its height, so both
     * ends are fully round. The primary button is filled with the theme colour and has white text.
     * The other is white with a theme-coloured outline and theme-coloured text. Each button gets
     * its id and this dialog as its click listener.
     */
    private TextView createButton(Context context, int id, String text, boolean primary) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Utils.dip2px(context, 20));
        if (primary) {
            bg.setColor(ContextCompat.getColor(context, R.color.theme_color));
            tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            bg.setColor(ContextCompat.getColor(context, R.color.white));
            // A stroke width of 1 is in pixels, not dp, so the outline stays one pixel thick at
            // every screen density.
            bg.setStroke(1, ContextCompat.getColor(context, R.color.theme_color));
            tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }
        tv.setBackground(bg);
        tv.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 40));
        params.topMargin = Utils.dip2px(context, 10);
        // The layout params are set on the view here, so root.addView without params uses them,
        // which puts 10dp above each button.
        tv.setLayoutParams(params);
        return tv;
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClick(v);
        } else if (v.getId() == R.id.cancel_tv) {
            dismiss();
        }
    }
}
