/*
 * Shows a rating as a row of star images, the first ones yellow and the rest grey. The constructor
 * reads the star count, size type, initial result and the gap between stars from XML attributes,
 * builds the stars with setStarNum and lights them with setResult when the result is not zero.
 * setResult expects the children to be exactly the mCount stars built by setStarNum, so setStarNum
 * must run first and again whenever the count changes.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmeza.android.parent2c.R;

public class EvaluationResultView extends LinearLayout {

    public static final int TYPE_BIG = 1;
    public static final int TYPE_SMALL = 2;

    private int mCount;
    private int mType;
    private int mResultCount;
    private float mPaddingLeft;

    public EvaluationResultView(Context context) {
        this(context, null);
    }

    public EvaluationResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EvaluationResultView);
        // Read by styleable index; the defaults are three stars, the small type (2) and a result
        // of 0. The padding is read before setStarNum because addView uses it.
        mCount = typedArray.getInt(2, 3);
        mType = typedArray.getInt(3, 2);
        mResultCount = typedArray.getInt(1, 0);
        mPaddingLeft = typedArray.getDimension(0, 0);
        typedArray.recycle();
        setStarNum(mCount, mType);
        if (mResultCount != 0) {
            setResult(mResultCount);
        }

    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setStarNum(int count, int type) {
        // Clearing first keeps the child count equal to mCount after every rebuild.
        removeAllViews();
        mCount = count;
        mType = type;
        addView();
    }

    private void addView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every star spreads spare width evenly; padding goes only on stars after the
        // first, so it acts as the gap between them.
        layoutParams.weight = 1;
        for (int i = 0; i < mCount; ++i) {
            ImageView imageView = new ImageView(getContext());
            if (i != 0) {
                imageView.setPadding((int) mPaddingLeft, 0, 0, 0);
            }
            // Any type other than TYPE_BIG draws small stars.
            if (mType == TYPE_BIG) {
                imageView.setImageResource(R.drawable.icon_gray_big_star);
            } else {
                imageView.setImageResource(R.drawable.icon_gray_small_star);
            }
            addView(imageView, layoutParams);
        }
    }

    public void setResult(int result) {
        if (result == 0) {
            for (int i = 0; i < mCount; ++i) {
                ImageView imageView = (ImageView) getChildAt(i);
                if (mType == TYPE_BIG) {
                    imageView.setImageResource(R.drawable.icon_gray_big_star);
                } else {
                    imageView.setImageResource(R.drawable.icon_gray_small_star);
                }
            }
        }
        // A result above the count lights every star; for example 5 with three stars lights all
        // three. Stars past the result are reset to grey, so a lower result after a higher one
        // dims them again.
        if (result > mCount) {
            result = mCount;
        }
        for (int i = 0; i < result; ++i) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (mType == TYPE_BIG) {
                imageView.setImageResource(R.drawable.icon_yellow_big_star);
            } else {
                imageView.setImageResource(R.drawable.icon_yellow_small_star);
            }
        }
        for (int i = result; i < mCount; ++i) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (mType == TYPE_BIG) {
                imageView.setImageResource(R.drawable.icon_gray_big_star);
            } else {
                imageView.setImageResource(R.drawable.icon_gray_small_star);
            }
        }
    }

}
