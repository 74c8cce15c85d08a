package com.zero.magicshow.core.widget.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can show one sheet view sliding up from its bottom edge over a dimmed
 * backdrop. Tapping the backdrop or calling dismissSheet slides the sheet out and removes it.
 */
public class BottomSheetLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;

    private View sheetView;
    private View dimView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any sheet already shown.
     */
    public void showWithSheetView(View sheet) {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(dimView);
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sheetView = sheet;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dimView.setAlpha(0f);
        dimView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        // This layout is already laid out, so its height moves the sheet fully below the edge.
        sheet.setTranslationY(getHeight());
        sheet.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        final View sheet = sheetView;
        final View dim = dimView;
        sheetView = null;
        dimView = null;
        dim.setOnClickListener(null);
        dim.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(dim);
            }
        }).start();
        sheet.animate().translationY(sheet.getHeight()).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(sheet);
            }
        }).start();
    }
}
