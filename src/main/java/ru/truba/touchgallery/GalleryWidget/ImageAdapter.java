/*
 * Shows a list of image strings as pages in a fragment pager, with one zoomable image page per
 * list entry. getItem stores the entry for its position in a new fragment's arguments under
 * "image", and onCreateView reads it back under the same key to load it.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

import ru.truba.touchgallery.TouchView.TouchImageView;

public class ImageAdapter extends FragmentPagerAdapter {
    Context mContext;
    List<String> mResource;

    public ImageAdapter(FragmentManager fm, Context context, List<String> res) {
        super(fm);
        mContext = context;
        mResource = res;

    }


    @Override
    public int getCount() {
        // The page count tracks the stored list, which is held by reference rather than copied.
        return mResource.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation by the framework, so the page keeps its image.
        bundle.putString("image" ,mResource.get(position));
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    /**
     * 显示大图的方式----图片可缩放的效果
     */
    public static class ImageFragment extends BaseFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            TouchImageView imageView = (TouchImageView) view.findViewById(R.id.big_iv);

            ImageLoadTool.getInstance().loadImageDefaultPicture(imageView, getArguments().getString("image"));
            return view;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected int getLayoutId() {
            // This layout must contain a TouchImageView with id big_iv, or the cast in
            // onCreateView fails.
            return R.layout.fragment_big_image;
        }
    }
}
