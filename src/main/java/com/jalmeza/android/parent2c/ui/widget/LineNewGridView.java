/*
 * onMeasure lets the grid grow as tall as its content, and dispatchDraw draws the lines on top of
 * the children once they are drawn, using only the children currently attached. Each line's row
 * and column come from the child's index, so the lines follow the order of the children. All lines
 * share the one paint set up in the constructor.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.jalmeza.android.parent2c.R;

/**
 * A GridView as tall as all its rows (for use inside a scrolling list) that draws thin lines
 * between its cells: between columns and between rows, not around the outer edge. The lines sit
 * in the middle of the horizontal and vertical spacing.
 */
public class LineNewGridView extends GridView {

    private final Paint mLinePaint = new Paint();

    public LineNewGridView(Context context) {
        this(context, null);
    }

    public LineNewGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public LineNewGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // A width of 1 is one pixel, so the line is a hairline at any density.
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.line_color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size makes GridView measure every row and report their
        // total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        int count = getChildCount();
        if (columns <= 0 || count == 0) {
            return;
        }
        // Rows are rounded up: 7 children in 3 columns make 3 rows, so child 6, in row 2, gets no
        // bottom line.
        int rows = (count + columns - 1) / columns;
        float halfHorizontal = getHorizontalSpacing() / 2f;
        float halfVertical = getVerticalSpacing() / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int column = i % columns;
            int row = i / columns;
            if (column < columns - 1) {
                // Example: a right edge at 100 with a horizontal spacing of 10 puts the line at x
                // = 105, midway to the next cell.
                float x = child.getRight() + halfHorizontal;
                canvas.drawLine(x, child.getTop(), x, child.getBottom(), mLinePaint);
            }
            if (row < rows - 1) {
                float y = child.getBottom() + halfVertical;
                canvas.drawLine(child.getLeft(), y, child.getRight(), y, mLinePaint);
            }
        }
    }
}
