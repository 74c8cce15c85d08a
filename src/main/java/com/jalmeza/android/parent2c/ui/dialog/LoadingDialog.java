/*
 * Shows a small dialog holding a single spinner on the black_rectangle_round_bg drawable.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    加载中弹框：透明背景上的一个转圈进度条
 * Touches outside do not close it; whether back cancels it is left to setCancelable.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.center_dialog_transparentbg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        int padding = Utils.dip2px(context, 16);
        // 16dp of padding on each side keeps the spinner off the edges of the background.
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundResource(R.drawable.black_rectangle_round_bg);
        int size = Utils.dip2px(context, 40);
        // The spinner is fixed at 40dp square, whatever its default size.
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size));
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }
}
