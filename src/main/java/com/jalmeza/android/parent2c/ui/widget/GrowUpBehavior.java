/*
 * Shrinks a header RelativeLayout as the AppBarLayout it depends on scrolls away.
 * CoordinatorLayout calls layoutDependsOn to link the child to any AppBarLayout, then calls
 * onDependentViewChanged on each move of that bar. From the bar's offset that method derives one
 * scale factor, and it drives three things: the child's top margin, the avatar's size and the
 * nickname text size. The avatar and nickname views are looked up once and cached for later calls.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class GrowUpBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    /**
     * Sizes from Utils.dip2px for the given counts, computed once in the constructor and reused on
     * every scroll update.
     */
    private int dp52;
    private int dp21;
    private int dp22;
    private int dp6;
    private ImageView avatarImage;
    private TextView nicknameTv;

    public GrowUpBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp52 = Utils.dip2px(context, 52);
        dp21 = Utils.dip2px(context, 21);
        dp22 = Utils.dip2px(context, 22);
        dp6 = Utils.dip2px(context, 6);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        float dy = (float) Math.abs(dependency.getY());
        // With dy at 0 the scale is 1, and with dy equal to dp21 it is 0; no clamp is applied, so
        // a larger dy gives a negative scale.
        float scale = 1 - dy / dp21;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The top margin is leftMargin times (1 + scale), so it runs from twice the left margin
        // down to the left margin itself; for example, scale 0.5 with a leftMargin of 20 gives 30.
        params.topMargin = params.leftMargin + (int) (params.leftMargin * scale);
        child.setLayoutParams(params);

        // Both lookups happen on the first change callback and are cached, because the child's
        // subviews stay the same afterwards.
        if (avatarImage == null)
            avatarImage = child.findViewById(R.id.child_head_iv);
        if (nicknameTv == null)
            nicknameTv = child.findViewById(R.id.child_nick_name_tv);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
        int newWH = dp22 + (int) (dp6 * scale);
        layoutParams.width = newWH;
        layoutParams.height = newWH;
        avatarImage.setLayoutParams(layoutParams);
        // The text size goes from 18sp at scale 1 down to 12sp at scale 0, so it is 15sp halfway
        // through the scroll range.
        nicknameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + 6 * scale);
        return true;
    }
}
