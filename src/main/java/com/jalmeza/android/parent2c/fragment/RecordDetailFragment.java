/*
 * Shows the detail of one observation record: optional explanation text, a three-column image grid
 * and one block for each question item that has a selected option. getFragment packs the items,
 * explanation, image URLs and a show flag into the arguments. onCreateView reads them back and
 * calls initView once, so nothing is loaded afterwards and initData stays empty. The show flag
 * chooses between filling the text and images and hiding the title and the second image view.
 * ImageAdapter and ImageHolder are inner classes that use the fragment's mContext for image
 * loading and corner sizing.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.ui.GridDivider;
import com.jalmeza.android.parent2c.ui.ObservationBlock;
import com.jalmeza.android.parent2c.ui.widget.FolderTextView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailFragment extends BaseFragment {

    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.question_ll)
    LinearLayout mQuestionLl;
    @BindView(R.id.content_ftv)
    FolderTextView mContentFtv;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private List<RecordDetailBean.ItemsBean> mItemsBeans;
    private String mExplain;
    private List<String> mImages;
    /**
     * When false, the title and mIv2 are hidden and the explanation and image grid are left
     * untouched.
     */
    private boolean isShow;

    /**
     * itemsBean must be Serializable, because it is cast to Serializable before being stored in
     * the bundle.
     */
    public static RecordDetailFragment getFragment(List<RecordDetailBean.ItemsBean> itemsBean, String explain, ArrayList<String> images,
                                                   boolean showTitle) {
        RecordDetailFragment fragment = new RecordDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("explain", explain);
        bundle.putSerializable("items", (Serializable) itemsBean);
        bundle.putStringArrayList("images", images);
        bundle.putBoolean("show", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_detail;
    }

    @Override
    protected void initData() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Unchecked cast back to the list type that getFragment stored.
        mItemsBeans = (List<RecordDetailBean.ItemsBean>) getArguments().getSerializable("items");
        mExplain = getArguments().getString("explain");
        mImages = getArguments().getStringArrayList("images");
        isShow = getArguments().getBoolean("show");
        initView();
        return rootView;
    }

    private void initView() {
        if (isShow) {
            // A null or empty explanation hides the folding text view instead of leaving blank
            // space.
            if (TextUtils.isEmpty(mExplain)) {
                mContentFtv.setVisibility(View.GONE);
            } else {
                mContentFtv.setVisibility(View.VISIBLE);
                mContentFtv.setText(mExplain);
            }
            // Without images the grid gets no layout manager or adapter, so it shows nothing.
            if (mImages != null && !mImages.isEmpty()) {
                // Three images per row: 7 images make rows of 3, 3 and 1.
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                GridDivider divider = new GridDivider(mContext);
                mImageRv.setLayoutManager(manager);
                mImageRv.addItemDecoration(divider);
                mImageRv.setAdapter(new ImageAdapter(mImages));
            }
        } else {
            mTitleTv.setVisibility(View.GONE);
            mIv2.setVisibility(View.GONE);
        }

        // Clears old blocks first, so running initView again does not stack duplicates.
        mQuestionLl.removeAllViews();

        if (mItemsBeans != null && !mItemsBeans.isEmpty()) {
            int size = mItemsBeans.size();
            for (int i = 0; i < size; i++) {
                RecordDetailBean.ItemsBean itemsBean = mItemsBeans.get(i);
                List<RecordDetailBean.ItemsBean.OptionsBean> options = itemsBean.getOptions();
                int size2 = options.size();
                for (int j = 0; j < size2; j++) {
                    // The first option whose isSelected is "1" adds one block for its item. Items with
                    // no such option are not shown.
                    if (TextUtils.equals(options.get(j).isSelected(), "1")) {
                        addView(itemsBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The block builds its view against mQuestionLl and its root view is appended, so blocks
     * follow the item order.
     */
    private void addView(RecordDetailBean.ItemsBean itemsBean) {
        ObservationBlock block = new ObservationBlock(mContext, mQuestionLl);
        block.setData(itemsBean);
        mQuestionLl.addView(block.getRootView());
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        List<String> pictures;
        public ImageAdapter(List<String> pictures) {
            this.pictures = pictures;
        }
        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout parameters on the row layout's root are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_image, null);
            ImageHolder holder = new ImageHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            // Loads each URL with a small default placeholder and 4 dp rounded corners, converted
            // to pixels for the device.
            ImageLoadTool.getInstance().loadImageRectCornerPlaceHolder(holder.picturesView,
                    R.drawable.icon_course_default_img_small, pictures.get(position), Utils.dip2px(mContext, 4.0F));
        }

        @Override
        public int getItemCount() {
            // A null list counts as no items.
            return pictures == null ? 0 : pictures.size();
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView picturesView;
        public ImageHolder(View itemView) {
            super(itemView);
            // Each row's image is the view with id step_iv.
            picturesView = (ImageView) itemView.findViewById(R.id.step_iv);
        }
    }
}
