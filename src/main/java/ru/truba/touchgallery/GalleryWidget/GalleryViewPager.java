package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager of zoomable pictures that reports a single tap on a page to its OnItemClickListener.
 * A page that can still pan sideways (a zoomed TouchImageView) keeps the horizontal drag.
 */
public class GalleryViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    private OnItemClickListener onItemClickListener;
    private final GestureDetector tapDetector;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(getCurrentPage(), getCurrentItem());
                }
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private View getCurrentPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof UrlPagerAdapter && ((UrlPagerAdapter) adapter).getCurrentView() != null) {
            return ((UrlPagerAdapter) adapter).getCurrentView();
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // ViewPager can lose track of a pointer while a child handles a pinch; the event is
            // then left to the child.
            return false;
        }
    }
}
