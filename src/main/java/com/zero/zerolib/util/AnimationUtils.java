package com.zero.zerolib.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of a view along its own height.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /**
     * Slides the view up from height pixels below its place into its place.
     */
    public static void doSlidingInFromBottom(View view, int height, boolean fillAfter) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(DURATION);
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    /**
     * Slides the view from its place down by height pixels; listener hears the animation's
     * start and end (the view's visibility is left to it).
     */
    public static void doSlidingOutFromBottom(View view, int height, boolean fillAfter,
                                              Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(DURATION);
        animation.setFillAfter(fillAfter);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
