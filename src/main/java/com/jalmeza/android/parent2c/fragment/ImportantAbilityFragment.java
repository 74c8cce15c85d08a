/*
 * Displays a single image whose URL travels in the fragment arguments. getFragment puts the URL
 * under the key "url". onCreateView reads it back after the parent has built the view and loads it
 * into mImageIv, passing 12 as the corner argument.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

public class ImportantAbilityFragment extends BaseFragment {
    @BindView(R.id.image_iv)
    ImageView mImageIv;
    public static ImportantAbilityFragment getFragment(String url){
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ImportantAbilityFragment fragment = new ImportantAbilityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_important_ability;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read without a null check, so the fragment has to be created through
        // getFragment. mImageIv must already be set by the super call, because it is used right
        // after.
        String url = getArguments().getString("url");
        ImageLoadTool.getInstance().loadImageRectCorner(mImageIv, url, 12);
        return rootView;
    }
}
