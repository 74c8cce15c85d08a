package com.jalmeza.android.parent2c.ui.widget.expandabletextview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

/**
 * A vertical layout whose children include a TextView with id expandable_text and a control with
 * id expand_collapse. The text starts collapsed to the maxLines it is inflated with; a click on
 * the control shows all lines, a second click collapses it again, and each change is reported to
 * the OnExpandStateChangeListener. setText puts new text in and collapses it.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private TextView mTextView;
    private TextView mButton;
    private int mCollapsedMaxLines = Integer.MAX_VALUE;
    private boolean mExpanded;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView = (TextView) findViewById(R.id.expandable_text);
        mButton = (TextView) findViewById(R.id.expand_collapse);
        if (mTextView != null) {
            mCollapsedMaxLines = mTextView.getMaxLines();
        }
        if (mButton != null) {
            mButton.setOnClickListener(this);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        if (mTextView == null) {
            return;
        }
        mExpanded = false;
        mTextView.setMaxLines(mCollapsedMaxLines);
        mTextView.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (mTextView == null) {
            return;
        }
        mExpanded = !mExpanded;
        mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : mCollapsedMaxLines);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, mButton, mExpanded);
        }
    }

    public interface OnExpandStateChangeListener {
        /**
         * @param textView   the expandable_text view
         * @param button     the expand_collapse view
         * @param isExpanded true when all lines are now shown
         */
        void onExpandStateChanged(TextView textView, TextView button, boolean isExpanded);
    }
}
