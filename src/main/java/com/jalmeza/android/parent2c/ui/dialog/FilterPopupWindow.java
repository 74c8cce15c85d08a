/*
 * Builds a full-width pop-up with a dimmed backdrop, a white panel of filter chips built from the
 * given beans, and a row of clear and confirm buttons. Chip taps, clearing and confirming are all
 * passed to the listener, which owns the beans' checked state and also styles each chip. mChips
 * and mChipTexts are filled in bean order as chips are built, so index i in either list matches
 * index i in mBeans. refreshChips relies on that match to restyle every chip from its bean after a
 * clear and before each show.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.SortBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:    测评筛选弹窗：可多选的标签 + 清空 / 确定
 * The window does not change the beans itself: the listener toggles them (onItemClick) and clears
 * them (onClearClick); afterwards each chip is restyled through onFirstShowClick with its bean's
 * checked flag. The dimmed area under the panel closes the window.
 */
public class FilterPopupWindow extends PopupWindow {
    private final Context mContext;
    private final List<SortBean> mBeans;
    private final IOnClickListener mListener;
    /**
     * Parallel to mChipTexts and mBeans: each createChip call appends one entry to both lists at
     * the same position.
     */
    private final List<LinearLayout> mChips = new ArrayList<>();
    private final List<TextView> mChipTexts = new ArrayList<>();

    public FilterPopupWindow(Context context, List<SortBean> beans, IOnClickListener listener) {
        super(context);
        mContext = context;
        // A null list becomes an empty one, which gives a panel with no chips but still shows both
        // buttons.
        mBeans = beans == null ? new ArrayList<SortBean>() : beans;
        mListener = listener;
        setContentView(createView());
        // Width is the full display width in pixels; the height is set on each call to show.
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
    }

    private View createView() {
        int dp16 = Utils.dip2px(mContext, 16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // 0x66000000 is black at about 40% alpha, drawn over whatever lies below the panel.
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Clickable, so taps on the panel are consumed here and never reach the backdrop listener
        // that dismisses the window.
        panel.setClickable(true);

        FilterFlowLayout chipsFfl = new FilterFlowLayout(mContext);
        chipsFfl.setPadding(dp16, dp16, dp16, dp16);
        int size = mBeans.size();
        for (int i = 0; i < size; i++) {
            chipsFfl.addView(createChip(i));
        }
        panel.addView(chipsFfl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(mContext);
        line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The clear button is labelled with common_str_all. After the listener clears the beans,
        // refreshChips restyles every chip to match.
        TextView clearTv = createButton(mContext.getString(R.string.common_str_all), R.color.color_text_2, R.color.white);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClearClick();
                }
                refreshChips();
            }
        });
        // Confirm only notifies the listener; the window stays open unless the listener dismisses
        // it.
        TextView confirmTv = createButton(mContext.getString(R.string.common_str_confirm), R.color.white, R.color.theme_color);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
            }
        });
        // Zero width with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(clearTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 44)));

        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Builds the chip for mBeans at position. The final position is captured by the click
     * listener, so the chip always reports the index it was built with.
     */
    private View createChip(final int position) {
        int dp12 = Utils.dip2px(mContext, 12);
        int dp6 = Utils.dip2px(mContext, 6);
        final LinearLayout chip = new LinearLayout(mContext);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(dp12, dp6, dp12, dp6);
        final TextView textView = new TextView(mContext);
        textView.setTextSize(13);
        textView.setText(mBeans.get(position).name);
        chip.addView(textView);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener toggles the bean first, then the chip is restyled from the
                    // bean's updated checked flag; in the reverse order the chip would show the
                    // old state.
                    mListener.onItemClick(position);
                    mListener.onFirstShowClick(mBeans.get(position).checked, chip, textView);
                }
            }
        });
        mChips.add(chip);
        mChipTexts.add(textView);
        // Styles the new chip for its starting state right away, which means the listener is
        // called during construction, before the window is ever shown.
        if (mListener != null) {
            mListener.onFirstShowClick(mBeans.get(position).checked, chip, textView);
        }
        return chip;
    }

    private TextView createButton(String text, int textColorRes, int bgColorRes) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        tv.setBackgroundColor(ContextCompat.getColor(mContext, bgColorRes));
        return tv;
    }

    private void refreshChips() {
        if (mListener == null) {
            return;
        }
        // Each index reads the bean, its chip and the chip's text together, relying on the order
        // in which createChip filled the two lists.
        int size = mChips.size();
        for (int i = 0; i < size; i++) {
            mListener.onFirstShowClick(mBeans.get(i).checked, mChips.get(i), mChipTexts.get(i));
        }
    }

    /**
     * Shows the window from screen position y down to the bottom of the screen.
     */
    public void show(View anchor, int y) {
        refreshChips();
        // The height runs from y to the bottom of the display, and a y past the bottom gives 0
        // rather than a negative height; for example, a 1920px display with y = 300 gives 1620.
        setHeight(Math.max(0, mContext.getResources().getDisplayMetrics().heightPixels - y));
        // With TOP | START gravity, (0, y) is an offset from the top-left corner of the window
        // that holds anchor.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, y);
    }

    public interface IOnClickListener {
        /**
         * Styles one chip for its checked state; called when chips are built, shown, tapped or
         * cleared.
         */
        void onFirstShowClick(boolean checked, LinearLayout firstParent, TextView textView);

        void onItemClick(int position);

        void onClearClick();

        void onConfirmClick();
    }
}
