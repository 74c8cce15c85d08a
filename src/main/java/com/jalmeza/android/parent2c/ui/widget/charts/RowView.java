/*
 * Draws one chart row: an inflated icon, name and arrow over a rounded grey background, plus a bar
 * whose length comes from the parent RowLayout's getRightPosition for the row's score. One
 * constructor takes a report item, loading its icon and name and setting the score. Another takes
 * a plain title and icon resource and leaves the score at 0. init builds the views and paints and
 * picks the arrow by score, so the score has to be set before it runs.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

public class RowView extends LinearLayout {
    /**
     * Supplies the score-to-x mapping. The view has no parent yet while it is being built, so the
     * constructors that take a RowLayout assign this after init.
     */
    private RowLayout mParentView;
    private Paint mPaint;
    private int mRowMarginTop;
    private ImageView mIconIv;
    private TextView mNameTv;
    private ImageView mArrowIv;
    /**
     * 0 means no bar and the inactive arrow.
     */
    private int score;
    private int mRowHeight;
    private RectF mRectF;
    private int mCorner;
    private Bitmap mArrowIcon;

    public RowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RowView(Context context, String name, int icon, RowLayout parentView) {
        super(context);
        init();
        this.mParentView = parentView;
        mIconIv.setImageResource(icon);
        mNameTv.setText(name);
    }

    public RowView(Context context, ReportDetailsDataItem inItem, String icon, RowLayout rowLayout) {
        super(context);
        // 分数需在init前设置，init根据分数选择箭头图标
        score = (int) inItem.getClient_child_score();
        init();
        this.mParentView = rowLayout;
        ImageLoadTool.getInstance().loadImageDefaultPicture(mIconIv,icon);
        mNameTv.setText(inItem.getName());
    }

    private void init() {
        // Inflated without attaching, then added with full width and a fixed 60 dp height, so the
        // row height does not depend on the layout file's root size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_report_row, this, false);

        mIconIv = (ImageView) view.findViewById(R.id.ability_iv);
        mArrowIv = (ImageView) view.findViewById(R.id.arrow_iv);
        mNameTv = (TextView) view.findViewById(R.id.name_tv);

        // The 60 dp row matches RowLayout's 15 dp gap plus 45 dp bar, so RowLayout's polyline
        // points land on this row's bar centre.
        mRowHeight = Utils.dip2px(getContext(), 60f);
        addView(view, new LinearLayoutCompat.LayoutParams(-1, mRowHeight));

        mRowMarginTop = Utils.dip2px(getContext(), 15f);
        mCorner = Utils.dip2px(getContext(), 3f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getContext().getResources().getColor(R.color.report_row_bg));
        mPaint.setTextSize(Utils.dip2px(getContext(), 16));

        mRectF = new RectF();

        // Positive scores get the white arrow; zero or negative scores get the inactive one.
        if (score > 0) {
            mArrowIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_arrow_white);
        } else {
            mArrowIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_arrow_no_click);
        }
        mArrowIv.setImageBitmap(mArrowIcon);

        mParentView = (RowLayout) getParent();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 背景绘制
        drawRowBg(canvas);

        // Rows without a score show only the background.
        if (score != 0) {
            // 前景绘制
            drawRowForeground(canvas);
        }

        // Children draw last, so the icon, name and arrow sit on top of both bars.
        super.dispatchDraw(canvas);
    }

    private void drawRowForeground(Canvas canvas) {
        // mPaint and mRectF are shared with drawRowBg, so the colour and bounds are set again on
        // each draw.
        mPaint.setColor(getContext().getResources().getColor(R.color.report_circle_bg));

        mRectF.left = 0;
        mRectF.top = mRowMarginTop;
        mRectF.right = mParentView.getRightPosition(score);
        mRectF.bottom = mRowHeight;

        // A score at or below the scale's lower end maps to x = 0, and then no bar is drawn.
        if (mRectF.right > 0) {
            canvas.drawRoundRect(mRectF, mCorner, mCorner, mPaint);
        }
    }

    private void drawRowBg(Canvas canvas) {
        mPaint.setColor(getContext().getResources().getColor(R.color.report_row_bg));

        mRectF.left = 0;
        mRectF.top = mRowMarginTop;
        mRectF.right = getWidth();
        mRectF.bottom = mRowHeight;

        canvas.drawRoundRect(mRectF, mCorner, mCorner, mPaint);
    }
}
