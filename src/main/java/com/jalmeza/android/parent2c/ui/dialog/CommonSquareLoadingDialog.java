/*
 * Shows a dark, rounded square dialog with a spinner above a line of text. loadingComplete swaps
 * the spinner for an icon and new text. The text, icon and completion flag are kept in fields, so
 * they can be set before onCreate builds the views. updateView copies them onto the views once the
 * views exist.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    方形加载框：进度条 + 文字，完成后换成图标 + 完成文字
 */
public class CommonSquareLoadingDialog extends Dialog {
    private String mText;
    private int mCompleteIcon;
    /**
     * Set only by loadingComplete, and nothing here sets it back to false, so the spinner stays
     * hidden from then on.
     */
    private boolean isComplete;
    private ProgressBar mProgressBar;
    private ImageView mIconIv;
    private TextView mTextTv;

    public CommonSquareLoadingDialog(Context context, String text) {
        super(context, R.style.center_dialog_transparentbg);
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 120dp is a minimum on both sides, so short text still gives a square box, while longer
        // text can make it larger.
        int side = Utils.dip2px(context, 120);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumWidth(side);
        root.setMinimumHeight(side);
        int padding = Utils.dip2px(context, 12);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // 0xCC000000 is black at alpha 0xCC, roughly 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(Utils.dip2px(context, 8));
        root.setBackground(bg);

        int iconSize = Utils.dip2px(context, 40);
        mProgressBar = new ProgressBar(context);
        // The spinner and the icon get the same 40dp slot, and updateView shows only one of them,
        // so the box keeps its height when loading completes.
        root.addView(mProgressBar, new LinearLayout.LayoutParams(iconSize, iconSize));
        mIconIv = new ImageView(context);
        root.addView(mIconIv, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTextTv = new TextView(context);
        mTextTv.setTextColor(Color.WHITE);
        mTextTv.setTextSize(14);
        mTextTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = padding;
        root.addView(mTextTv, textParams);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        // Applies any state that loadingComplete set before the first show, because that earlier
        // updateView call returned without touching any views.
        updateView();
    }

    /**
     * Swaps the spinner for the icon and shows text. Works before or after the dialog is shown.
     */
    public void loadingComplete(String text, int iconRes) {
        mText = text;
        mCompleteIcon = iconRes;
        isComplete = true;
        updateView();
    }

    private void updateView() {
        // The views exist only after onCreate, which runs on the first show().
        if (mTextTv == null) {
            return;
        }
        mTextTv.setText(mText);
        mProgressBar.setVisibility(isComplete ? View.GONE : View.VISIBLE);
        mIconIv.setVisibility(isComplete ? View.VISIBLE : View.GONE);
        if (isComplete) {
            // The icon is applied on every update after completion, so a later loadingComplete
            // call with another icon replaces it.
            mIconIv.setImageResource(mCompleteIcon);
        }
    }
}
