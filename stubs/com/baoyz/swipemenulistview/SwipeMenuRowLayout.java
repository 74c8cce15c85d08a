// Stand-in for baoyz SwipeMenuListView (not served by any registry): a list row with its menu laid out past its right edge, revealed by scrolling the row.
package com.baoyz.swipemenulistview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Holds the adapter's row view at full width and the menu buttons right of it. The row's scroll
 * offset (0 = closed, menu width = open) decides how much of the menu shows.
 */
class SwipeMenuRowLayout extends ViewGroup {

    interface OnMenuButtonClickListener {
        void onMenuButtonClick(SwipeMenuRowLayout row, int index);
    }

    private View contentView;
    private final LinearLayout menuView;
    private SwipeMenu menu;
    private SwipeMenuCreator creator;
    private int position = -1;
    private ObjectAnimator animator;

    SwipeMenuRowLayout(Context context) {
        super(context);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        if (contentView == view) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0);
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getPosition() {
        return position;
    }

    /**
     * Shows the row for position, closed. The menu is built again only when the creator changed.
     */
    void bind(int position, int viewType, SwipeMenuCreator creator, final OnMenuButtonClickListener listener) {
        if (this.position != position) {
            setOffset(0);
        }
        this.position = position;
        if (this.creator == creator && menu != null) {
            return;
        }
        this.creator = creator;
        menu = new SwipeMenu(getContext(), viewType);
        creator.create(menu);
        menuView.removeAllViews();
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            // Each button is a plain TextView that shows only the item's title, title colour,
            // title size and background. The library's menu can also show an icon for each item.
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuButtonClick(SwipeMenuRowLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    int getOffset() {
        return getScrollX();
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void setOffset(int offset) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        scrollTo(Math.max(0, Math.min(getMenuWidth(), offset)), 0);
    }

    void smoothOpen() {
        smoothScrollTo(getMenuWidth());
    }

    void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), target);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (contentView != null) {
            LayoutParams lp = contentView.getLayoutParams();
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            height = contentView.getMeasuredHeight();
        }
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }
}
