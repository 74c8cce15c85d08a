package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image that only fills the space its parent gives it. Unless its size is exact it asks for
 * none, so a large picture (e.g. a blurred cover behind a header) never makes the parent taller or
 * wider; the parent's other children decide the size and the image is drawn into it.
 */
public class CourseDetailImageView extends AppCompatImageView {

    public CourseDetailImageView(Context context) {
        super(context);
    }

    public CourseDetailImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDetailImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(sizeFor(widthMeasureSpec), sizeFor(heightMeasureSpec));
    }

    private static int sizeFor(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : 0;
    }
}
