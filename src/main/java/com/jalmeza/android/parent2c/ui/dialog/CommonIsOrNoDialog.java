/*
 * Builds a confirm dialog entirely in code: a white rounded card with an optional title and
 * content, a one-pixel rule, and two weighted buttons split by a divider. All four strings are
 * fixed in the constructor and read once, when onCreate calls createView, so showing different
 * text needs a new dialog. Both buttons send their clicks to the dialog's own onClick. It
 * dismisses first, then tells confirm from cancel by comparing the view with mOkTv and mCancelTv.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Description:    通用确认弹框：标题、内容、确定 / 取消
 * An empty title or content is not shown. Either button dismisses the dialog and then calls
 * OnTipMiss; cancelling with back or an outside touch calls nothing.
 */
public class CommonIsOrNoDialog extends Dialog implements View.OnClickListener {
    private final String mTitle;
    private final String mContent;
    private final String mOkText;
    private final String mCancelText;
    private TextView mOkTv;
    private TextView mCancelTv;
    /**
     * Null means both buttons only dismiss.
     */
    private OnTipMiss mOnTipMiss;

    /**
     * The buttons read common_str_confirm and common_str_cancel.
     */
    public CommonIsOrNoDialog(Context context, String title, String content) {
        // Delegates to the full constructor, so both paths fill the same four fields.
        this(context, title, content, context.getString(R.string.common_str_confirm), context.getString(R.string.common_str_cancel));
    }

    public CommonIsOrNoDialog(Context context, String title, String content, String okText, String cancelText) {
        super(context, R.style.center_dialog_transparentbg);
        mTitle = title;
        mContent = content;
        mOkText = okText;
        mCancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createView reads the stored strings at this point, so they must be set before the first
        // show.
        setContentView(createView());
        setCanceledOnTouchOutside(true);
    }

    private View createView() {
        Context context = getContext();
        int dp16 = Utils.dip2px(context, 16);
        int dp24 = Utils.dip2px(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Sets a floor on the card's width, so a short title or content still gives a full-size
        // card.
        root.setMinimumWidth(Utils.dip2px(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.white));
        bg.setCornerRadius(Utils.dip2px(context, 8));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(mTitle)) {
            TextView titleTv = new TextView(context);
            titleTv.setText(mTitle);
            titleTv.setTextSize(17);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_1));
            titleTv.setGravity(Gravity.CENTER);
            // With content below, the title gives up its bottom padding and the content's dp16 top
            // padding becomes the gap; on its own the title takes dp24 so it sits evenly above the
            // rule.
            titleTv.setPadding(dp24, dp24, dp24, TextUtils.isEmpty(mContent) ? dp24 : 0);
            root.addView(titleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(mContent)) {
            TextView contentTv = new TextView(context);
            contentTv.setText(mContent);
            contentTv.setTextSize(15);
            contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_2));
            contentTv.setGravity(Gravity.CENTER);
            // Adds the given pixels of extra space between lines, with a multiplier of 1 so
            // nothing is scaled.
            contentTv.setLineSpacing(Utils.dip2px(context, 4), 1f);
            // Mirrors the title rule: dp24 above when the content opens the card, dp16 when it
            // follows a title.
            contentTv.setPadding(dp24, TextUtils.isEmpty(mTitle) ? dp24 : dp16, dp24, dp24);
            root.addView(contentTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        // The height of 1 is in raw pixels, so the rule stays one pixel thick on every density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelTv = createButton(context, mCancelText, R.color.color_text_2);
        mOkTv = createButton(context, mOkText, R.color.theme_color);
        // Width 0 with weight 1 on both buttons shares the row's width left after the divider
        // equally.
        buttons.addView(mCancelTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(mOkTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 48)));
        return root;
    }

    private TextView createButton(Context context, String text, int colorRes) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so a listener that opens another dialog does so after
        // this one has begun closing.
        dismiss();
        if (mOnTipMiss == null) {
            return;
        }
        // The two buttons are told apart by identity, which relies on createView having set both
        // fields.
        if (v == mOkTv) {
            mOnTipMiss.onTidDismiss();
        } else if (v == mCancelTv) {
            mOnTipMiss.onCancelDismiss();
        }
    }

    public void setOnTipMiss(OnTipMiss onTipMiss) {
        mOnTipMiss = onTipMiss;
    }

    /**
     * onTidDismiss: the confirm button; onCancelDismiss: the cancel button.
     */
    public interface OnTipMiss {
        void onTidDismiss();

        void onCancelDismiss();
    }
}
