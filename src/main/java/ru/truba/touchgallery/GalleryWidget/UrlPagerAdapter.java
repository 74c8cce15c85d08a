/*
 * Gives a ViewPager one zoomable TouchImageView page per URL in the list. instantiateItem adds a
 * full-size page to the container and starts a Glide load into it. destroyItem clears that load
 * and removes the page. setPrimaryItem records the page the pager shows, which GalleryViewPager
 * reads to pass the tapped page to its click listener. The page view is itself the key object, so
 * isViewFromObject compares by identity.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.truba.touchgallery.TouchView.TouchImageView;

/**
 * One zoomable page per image URL; each page loads its picture with Glide and releases it when
 * the page is destroyed.
 */
public class UrlPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    /**
     * Null until the pager first picks a primary page; GalleryViewPager then falls back to itself.
     */
    private View currentView;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of throwing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(container.getContext());
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Cancels any load still running into the view before the page leaves the container.
        Glide.with(context).clear(view);
        container.removeView(view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    View getCurrentView() {
        return currentView;
    }
}
