/*
 * A full-screen, swipeable viewer for a list of image URLs. openActivity puts the list and a
 * starting index into the Intent, and initData reads them back. It then hands the URLs to a
 * UrlPagerAdapter on the gallery pager, jumps to the starting page and keeps an "n/total" label in
 * step with swiping. Tapping any image closes the screen. A missing or empty list shows a retry
 * toast and finishes instead.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class BigImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the Intent extra keys that openActivity writes and initData reads, so both sides
     * must use the same strings.
     */
    private static final String CURRENT_POSITION = "position";
    private static final String IMAGES_CONTENT = "images";
    @BindView(R.id.viewer)
    GalleryViewPager viewer;
    private ArrayList<String> images;
    private int position;
    @BindView(R.id.position_tv)
    TextView positionTv;

    /**
     * The position is the zero-based page to show first. It is stored as given, without any check
     * against the list size.
     */
    public static void openActivity(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putStringArrayListExtra(IMAGES_CONTENT, images);
        intent.putExtra(CURRENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    protected int provideContentViewId() {
        return R.layout.activity_show_big_image;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setNoStatusBar();
        initData();
    }

    protected void initData() {

        images = getIntent().getStringArrayListExtra(IMAGES_CONTENT);
        // A null list (extra absent) or an empty one ends the screen here, so the pager never gets
        // an empty adapter and setTitle never reads a null list.
        if (images != null && !images.isEmpty()) {
            GLogger.eSuper(images.toString());
            UrlPagerAdapter mUrlPagerAdapter = new UrlPagerAdapter(this, images);
            viewer.setAdapter(mUrlPagerAdapter);
            // The position defaults to 0 when the extra is absent. The label is set before
            // setCurrentItem because no page-change callback fires when the requested page is
            // already current, as with page 0.
            position = getIntent().getIntExtra(CURRENT_POSITION, 0);
            setTitle(position);
            viewer.setCurrentItem(position);
            // Any tap on an image finishes the activity. The tapped position is ignored.
            viewer.setOnItemClickListener(new GalleryViewPager.OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    finish();
                }
            });
            viewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    setTitle(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        }
    }

    // Shows the current page as "n/total"
    @Override
    public void setTitle(int position) {
        positionTv.setText(position + 1 + "/" + images.size());
    }


    @Override
    public void onClick(View view) {
        // Only the header back button id is handled, and it finishes the screen. Other ids do
        // nothing.
        switch (view.getId()) {

            case R.id.iv_head_left:
                finish();
                break;
        }
    }
}
