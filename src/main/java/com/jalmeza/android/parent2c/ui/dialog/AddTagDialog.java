/*
 * Builds a tag-input dialog entirely in code, with no layout file: a white rounded card holding a
 * single-line EditText, a one-pixel rule, and a row of two equal-width buttons split by a
 * one-pixel divider. Both buttons use the dialog itself as their click listener, and onClick tells
 * them apart only by comparing the clicked view with mOkTv, which is why the confirm button alone
 * is kept in a field. The typed text reaches a caller only if setOnTipMiss was called before
 * confirm is pressed.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    添加自定义大事记标签：输入框 + 取消 / 确定
 * Confirm hands the input box to OnTipMiss, then clears it and dismisses, so the dialog can be
 * shown again for the next tag. Cancel only dismisses.
 */
public class AddTagDialog extends Dialog implements View.OnClickListener {
    private EditText mTagEt;
    private TextView mOkTv;
    /**
     * May stay null; confirm then just clears the box and dismisses without reporting anything.
     */
    private OnTipMiss mOnTipMiss;

    public AddTagDialog(Context context) {
        super(context, R.style.center_dialog_transparentbg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Reused for the margins below; the top margin is one and a half times this value, e.g. 32
        // + 16 = 48 pixels when dp16 comes out as 32.
        int dp16 = Utils.dip2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Sets a floor on the card's width whatever the content measures.
        root.setMinimumWidth(Utils.dip2px(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.white));
        bg.setCornerRadius(Utils.dip2px(context, 8));
        root.setBackground(bg);

        mTagEt = new EditText(context);
        mTagEt.setSingleLine(true);
        mTagEt.setTextSize(15);
        mTagEt.setTextColor(ContextCompat.getColor(context, R.color.color_text_1));
        mTagEt.setHint("Milestone name");
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParams.setMargins(dp16, dp16 + dp16 / 2, dp16, dp16);
        root.addView(mTagEt, etParams);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        // The height of 1 is in raw pixels, not dp, so the rule stays one pixel thick on every
        // screen density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelTv = createButton(context, context.getString(R.string.common_str_cancel), R.color.color_text_2);
        mOkTv = createButton(context, context.getString(R.string.common_str_confirm), R.color.theme_color);
        // Width 0 with weight 1 on both buttons shares the width left after the one-pixel divider
        // equally between them.
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(mOkTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 48)));

        setContentView(root);
        // Opens with the keyboard up, ready for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private TextView createButton(Context context, String text, int colorRes) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        // Both buttons share this one listener, so onClick must check which view was tapped.
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // The cancel button skips the listener and falls through to the same clear-and-dismiss
        // steps.
        if (v == mOkTv && mOnTipMiss != null) {
            mOnTipMiss.onTidDismiss(mTagEt);
        }
        // Clearing happens only here, so a dialog closed with back keeps its text for the next
        // show.
        mTagEt.setText("");
        dismiss();
    }

    public void setOnTipMiss(OnTipMiss onTipMiss) {
        mOnTipMiss = onTipMiss;
    }

    /**
     * Called on confirm with the input box; its text is still the typed tag during the call.
     */
    public interface OnTipMiss {
        void onTidDismiss(EditText editText);
    }
}
