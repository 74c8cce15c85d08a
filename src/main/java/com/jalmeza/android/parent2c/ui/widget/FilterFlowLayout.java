/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so the rows that
 * are measured are the rows that get laid out. Between the two passes, only each child's measured
 * size and margins carry over. A child's width includes its margins, and the horizontal gap is
 * added only before a child that is not first in its row. The layout-params overrides make every
 * child carry MarginLayoutParams, which both passes cast to.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children left to right and starts a new row when the next child would pass the
 * right edge. Rows are as tall as their tallest child. Children keep a small gap between them
 * on top of any margins they carry, because tags are usually added without layout params.
 */
public class FilterFlowLayout extends ViewGroup {

    /**
     * Gap between neighbours in a row; it is not added before the child that starts a row.
     */
    private int mHorizontalSpacing;
    /**
     * Gap between rows, added once for each row break.
     */
    private int mVerticalSpacing;

    public FilterFlowLayout(Context context) {
        this(context, null);
    }

    public FilterFlowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = Utils.dip2px(context, 6);
        mVerticalSpacing = Utils.dip2px(context, 4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without a width limit everything goes on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        // Only the very first visible child skips the width check; after a wrap, the child that
        // starts the new row is counted into lineWidth directly, so the flag never has to be set
        // back.
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No used width is passed, because a child that is wider than the space left on a row
            // moves to a new row instead of shrinking.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int gap = firstInLine ? 0 : mHorizontalSpacing;
            // Example: with maxLineWidth 100, spacing 6 and two children 50 wide, the second needs
            // 50 + 6 + 50 = 106 > 100, so it starts a new row.
            if (!firstInLine && lineWidth + gap + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += gap + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            firstInLine = false;
        }
        // Closes the last row, which the loop never finishes; with no visible children both sums
        // stay 0 and only the padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize keeps the wanted size under AT_MOST unless it passes the limit, and it takes
        // the spec size under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding, so comparing it with the width less the right padding uses
        // the same limit as onMeasure's width less both paddings.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int gap = firstInLine ? 0 : mHorizontalSpacing;
            if (!firstInLine && x + gap + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
                // The child that starts a new row gets no leading gap, which matches lineWidth =
                // childWidth in onMeasure.
                gap = 0;
            }
            int left = x + gap + lp.leftMargin;
            int top = y + lp.topMargin;
            // The margins shift the child inside its slot, and the slot spans the measured size
            // plus the margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += gap + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content and zero margins, so the casts in
        // onMeasure and onLayout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Plain params are wrapped with zero margins, which keeps the MarginLayoutParams cast
        // valid.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes addView convert them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
