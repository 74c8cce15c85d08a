package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Keeps at most two children. The first must be a TextView, and the second is placed beside or
 * below it once the text has been laid out.
 */
public class ContentLayout extends RelativeLayout {

    public ContentLayout(Context context) {
        super(context);
    }

    public ContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(final View view) {
        if (getChildCount() == 0) {
            // The generated id lets the second view's RIGHT_OF or BELOW rule refer to this child.
            view.setId(View.generateViewId());
            super.addView(view);
        } else if (getChildCount() == 1) {
            // Any call after the second child is in place matches neither branch, so the view is
            // dropped.
            final TextView textView = (TextView) getChildAt(0);
            textView.getPaint();
            textView.getText();

            // Place the second view right of the text when both fit on one line, otherwise below it.
            // Posted on the text, which is attached, since the new view is not yet.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // The new view has not been laid out, so its width is measured here.
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    if (textView.getLayout().getLineCount() == 1 && (textView.getWidth()+view.getMeasuredWidth()) <ContentLayout.this.getWidth()) {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
                    } else {
                        layoutParams.addRule(RelativeLayout.BELOW, textView.getId());
                    }
                    // Uses the two-argument overload, so this override does not run again.
                    ContentLayout.this.addView(view, layoutParams);

                }
            });

        }
    }


}
