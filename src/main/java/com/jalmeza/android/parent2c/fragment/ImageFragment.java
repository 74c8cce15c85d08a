/*
 * Shows one banner image and opens its web page when tapped. The banner can be handed over through
 * setURL before or after the view exists. onCreateView calls initData once the image view is
 * found, and setURL calls it again when the fragment is already added, so whichever comes second
 * does the loading.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

public class ImageFragment extends BaseFragment {

	private ImageView imageView;
	private HomeRecommand.BannerEntity bannerEntity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);

		imageView = (ImageView) view.findViewById(R.id.big_iv);

		initData();

		return view;
	}

	/**
	 * 获取fragment的布局 id
	 *
	 * @return layoutId
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_img;
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// Nothing happens until the view, the banner and a non-empty image URL are all present.
		// The web URL itself is not checked before it is passed on.
		if (imageView != null && bannerEntity != null && !TextUtils.isEmpty(bannerEntity.getImage_url())){
			ImageLoadTool.getInstance().loadImageRectCornerHomeGamebar(imageView, bannerEntity.getImage_url());
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebActivity.openWebActivity(getActivity(),getString(R.string.common_str_recommand_game),bannerEntity.getWeb_url(),true);
				}
			});
		}
	}

	public void setURL(HomeRecommand.BannerEntity entity){
		bannerEntity = entity;
		// Before the fragment is added, only the entity is stored, and initData runs later from
		// onCreateView.
		if (isAdded()){
			this.initData();
		}
	}

}
