/*
 * Replays a RadarData series by scaling its value list in place from zero up to the values it held
 * at the start, redrawing mView on every frame. mPlaying maps each series to its running animator,
 * so a series already animating is not restarted. Its entry is removed when the animation ends.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Animates the values of RadarData series and redraws the chart view on every frame.
 */
public class AnimeUtil {

    public enum AnimeType {
        /**
         * Every value grows from 0 to its own value.
         */
        ZOOM
    }

    private final View mView;
    private final Map<RadarData, ValueAnimator> mPlaying = new HashMap<>();

    public AnimeUtil(View view) {
        mView = view;
    }

    public boolean isPlaying(RadarData data) {
        ValueAnimator animator = mPlaying.get(data);
        return animator != null && animator.isRunning();
    }

    /**
     * Writes the animated values into data.getValue() during the animation; at the end the list
     * holds the values it held at the start.
     */
    public void animeValue(AnimeType type, int duration, final RadarData data) {
        final List<Float> values = data.getValue();
        // Starting again mid-animation would copy the scaled values as targets, so a series that
        // is playing is skipped.
        if (values == null || values.isEmpty() || isPlaying(data)) {
            return;
        }
        // The final values are copied before the list starts being overwritten.
        final List<Float> targets = new ArrayList<>(values);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Decelerated fraction from 0 to 1; for example, a target of 8 at fraction 0.5 is
                // written as 4.
                float fraction = (Float) animation.getAnimatedValue();
                // Bounded by both sizes, so a list that changed length during the animation is not
                // indexed past its end.
                for (int i = 0; i < targets.size() && i < values.size(); i++) {
                    values.set(i, targets.get(i) * fraction);
                }
                mView.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact targets are written back at the end, so no rounding from the last
                // frame remains.
                for (int i = 0; i < targets.size() && i < values.size(); i++) {
                    values.set(i, targets.get(i));
                }
                mPlaying.remove(data);
                mView.invalidate();
            }
        });
        mPlaying.put(data, animator);
        animator.start();
    }
}
