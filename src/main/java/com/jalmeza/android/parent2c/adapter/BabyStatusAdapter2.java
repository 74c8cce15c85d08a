/*
 * Shows a list of baby status entries in a RecyclerView, picking one of four row layouts per entry
 * and grouping rows under date headers. getItemViewType first writes each entry's display date
 * from its create time, then chooses the row type from its curriculum and tag ids.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the entry to
 * bindNormal, bindDynamic or bindActivity. Each bind method hides the date header when the
 * previous entry has the same date and fills the author-and-time line. Each also sets up a nested
 * picture grid through the inner ImageAdapter, whose taps open BigImageActivity with the whole
 * picture list and the tapped index.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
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
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.BigImageActivity;
import com.jalmeza.android.parent2c.bean.BabyStatusBean2;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.ui.GridDivider;
import com.jalmeza.android.parent2c.ui.ObservationBlock;
import com.jalmeza.android.parent2c.ui.widget.FolderTextView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class BabyStatusAdapter2 extends RecyclerView.Adapter {
    /**
     * Row type for entries with neither a positive curriculum id nor a positive tag id.
     */
    private static final int TYPE_NORMAL = 1;
    /**
     * Row type for entries with a positive tag id and no positive curriculum id.
     */
    private static final int TYPE_DYNAMIC = 2;
    /**
     * Row type for any entry with a positive curriculum id. onCreateViewHolder builds it through
     * its default branch.
     */
    private static final int TYPE_ACTIVITY = 3;
    /**
     * Chosen when the curriculum id is exactly -1. Its row shows a fixed layout and nothing is
     * bound into it.
     */
    public static final int TYPE_NO_DATA = 5;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list. It can be the caller's own list, because setData keeps the reference it is
     * given and addData appends into whatever list is held.
     */
    private List<BabyStatusBean2.StatusItemBean> mData;
    /**
     * One decoration instance shared by every nested picture grid, which is why the bind methods
     * remove it before adding it.
     */
    private RecyclerView.ItemDecoration divider;

    public BabyStatusAdapter2(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        divider = new GridDivider(mContext);
    }

    /**
     * Replaces the list with the given one and redraws all rows. A null argument is ignored and
     * leaves the current rows on screen.
     */
    public void setData(List<BabyStatusBean2.StatusItemBean> mData) {
        if (mData != null) {
            this.mData = mData;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of entries and redraws all rows, creating the list first when none was set. A
     * null page is ignored.
     */
    public void addData(List<BabyStatusBean2.StatusItemBean> data) {
        if (data != null) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only types 1, 2 and 5 have their own case. Every other value, including TYPE_ACTIVITY,
        // falls to the activity layout.
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new NormalHolder(mInflater.inflate(R.layout.item_baby_status_normal, parent, false));
                break;
            case TYPE_DYNAMIC:
                holder = new DynamicHolder(mInflater.inflate(R.layout.item_baby_status_dynamic, parent, false));
                break;
            case TYPE_NO_DATA:
                holder = new NoDataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baby_status_no_data, parent, false));
                break;
            default:
                holder = new ActivityHolder(mInflater.inflate(R.layout.item_baby_status_activity, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is called again here, which also rewrites this entry's date string
        // before the bind method reads it.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                bindNormal((NormalHolder) holder, mData.get(position), position);
                break;
            case TYPE_DYNAMIC:
                bindDynamic((DynamicHolder) holder, mData.get(position), position);
                break;
            case TYPE_ACTIVITY:
                bindActivity((ActivityHolder) holder, mData.get(position), position);
                break;
            // The no-data row has nothing to fill.
            case TYPE_NO_DATA:
                break;
        }
    }

    /**
     * Fills an activity row in this order: date header, author-and-time line, course title, tag
     * title, note text, one observation block per answered item, then the picture grid.
     */
    private void bindActivity(ActivityHolder holder, BabyStatusBean2.StatusItemBean bean, int position) {
        // Header rule: the first row always shows it, and later rows show it only when their date
        // differs from the previous entry's. For dates A, A, B the headers appear at positions 0
        // and 2. The previous entry's date is whatever getItemViewType last wrote for it.
        if (position == 0) {
            holder.mHeaderView.setVisibility(View.VISIBLE);
            holder.mDateTv.setText(bean.getDate());
        } else {
            if (TextUtils.equals(bean.getDate(), mData.get(position - 1).getDate())) {
                // GONE rather than INVISIBLE, so the row collapses into the date group above it.
                holder.mHeaderView.setVisibility(View.GONE);
            } else {
                holder.mHeaderView.setVisibility(View.VISIBLE);
                holder.mDateTv.setText(bean.getDate());
            }
        }

        // The time line is written only when a user role is present. Otherwise the view is
        // cleared.
        if (bean.getUser_role() != null) {
            String date = DateUtils.getFormatDate4(bean.getCreate_time());
            // common_str_send takes two arguments: the formatted create time followed by a space,
            // then the author's role name.
            holder.mTimeTv.setText(String.format(mContext.getString(R.string.common_str_send), date + " ", bean.getUser_role().getRole_name()));
        } else {
            holder.mTimeTv.setText("");
        }

        holder.mCourseTitleTv.setText("课程");

        holder.mCourseTitleTv.setText(bean.getTitle());

        // A positive tag id means the entry also carries a tag, shown as #name#. Otherwise the
        // view is made INVISIBLE, which keeps its space so the layout does not shift.
        if (bean.getTag_id()>0) {
            holder.mDynamicTitleTv.setVisibility(View.VISIBLE);
            holder.mDynamicTitleTv.setText("#" + bean.getTag_name() + "#");
        } else {
            holder.mDynamicTitleTv.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(bean.getNote_content())) {
            holder.mContentTv.setVisibility(View.GONE);
        } else {
            holder.mContentTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setText(bean.getNote_content());
        }

        // A recycled holder still contains the previous entry's blocks, so the container is
        // emptied before it is rebuilt.
        holder.mTagParent.removeAllViews();
        // Only items with at least one selected option get a block. isSelect skips items whose
        // option list is empty.
        int length = bean.getItems().size();
        for (int i = 0; i < length; i++) {
            RecordDetailBean.ItemsBean itemsBean = bean.getItems().get(i);
            if (isSelect(itemsBean)) {
                ObservationBlock block = new ObservationBlock(mContext, holder.mTagParent, 1);
                block.setData(itemsBean);
                holder.mTagParent.addView(block.getRootView());
            }
        }

        if (bean.getPictures() != null && !bean.getPictures().isEmpty()) {
            // One or two pictures give a two-column grid, and three or more give three columns.
            // For example, 4 pictures lay out as a row of 3 and a row of 1.
            int span_count = bean.getPictures().size() > 2 ? 3 : 2;
            GridLayoutManager manager = new GridLayoutManager(mContext, span_count);
            holder.mImageRv.setNestedScrollingEnabled(false);
            holder.mImageRv.setLayoutManager(manager);
            // Removing first keeps a rebound holder from stacking the shared divider more than
            // once, which would add its spacing again on every bind.
            holder.mImageRv.removeItemDecoration(divider);
            holder.mImageRv.addItemDecoration(divider);
            // The width passed is half the grid's current width, which is 0 before the grid has
            // been laid out.
            holder.mImageRv.setAdapter(new ImageAdapter(bean.getPictures(), holder.mImageRv.getWidth() / 2));
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous entry's
            // pictures.
            holder.mImageRv.setAdapter(null);
        }
    }

    /**
     * Returns true as soon as any option's selected flag equals the string "1". An empty option
     * list returns false.
     */
    private boolean isSelect(RecordDetailBean.ItemsBean itemsBean) {
        int length = itemsBean.getOptions().size();
        for (int i = 0; i < length; i++) {
            RecordDetailBean.ItemsBean.OptionsBean options = itemsBean.getOptions().get(i);
            if (TextUtils.equals(options.isSelected(), "1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills a tag-only row using the same header and time rules as bindActivity, then shows the
     * tag as #name# and the note text in the folding text view, hidden when empty.
     */
    private void bindDynamic(DynamicHolder holder, BabyStatusBean2.StatusItemBean bean, int position) {
        if (position == 0) {
            holder.mHeaderView.setVisibility(View.VISIBLE);
            holder.mDateTv.setText(bean.getDate());
        } else {
            if (TextUtils.equals(bean.getDate(), mData.get(position - 1).getDate())) {
                holder.mHeaderView.setVisibility(View.GONE);
            } else {
                holder.mHeaderView.setVisibility(View.VISIBLE);
                holder.mDateTv.setText(bean.getDate());
            }
        }

        if (bean.getUser_role() != null) {
            String date = DateUtils.getFormatDate4(bean.getCreate_time());
            holder.mTimeTv.setText(String.format(mContext.getString(R.string.common_str_send), date + " ", bean.getUser_role().getRole_name()));
        } else {
            holder.mTimeTv.setText("");
        }
        // Set without checking the tag id, because this row type is chosen only for a positive tag
        // id.
        holder.mDynamicTitleTv.setText("#" + bean.getTag_name() + "#");
        if (TextUtils.isEmpty(bean.getNote_content())) {
            holder.mRecordContentTv.setVisibility(View.GONE);
        } else {
            holder.mRecordContentTv.setVisibility(View.VISIBLE);
            holder.mRecordContentTv.setText(bean.getNote_content());
        }

        if (bean.getPictures() != null && !bean.getPictures().isEmpty()) {
            int span_count = bean.getPictures().size() > 2 ? 3 : 2;
            GridLayoutManager manager = new GridLayoutManager(mContext, span_count);
            holder.mImageRv.setNestedScrollingEnabled(false);
            holder.mImageRv.setLayoutManager(manager);
            holder.mImageRv.removeItemDecoration(divider);
            holder.mImageRv.addItemDecoration(divider);
            holder.mImageRv.setAdapter(new ImageAdapter(bean.getPictures(), holder.mImageRv.getWidth() / 2));
        } else {
            holder.mImageRv.setAdapter(null);
        }
    }

    /**
     * Fills a plain row. The note content becomes the title and is hidden when empty. The header,
     * time line and pictures follow the same rules as the other rows.
     */
    private void bindNormal(NormalHolder holder, BabyStatusBean2.StatusItemBean bean, int position) {
        if (position == 0) {
            holder.mHeaderView.setVisibility(View.VISIBLE);
            holder.mDateTv.setText(bean.getDate());
        } else {
            if (TextUtils.equals(bean.getDate(), mData.get(position - 1).getDate())) {
                holder.mHeaderView.setVisibility(View.GONE);
            } else {
                holder.mHeaderView.setVisibility(View.VISIBLE);
                holder.mDateTv.setText(bean.getDate());
            }
        }

        if (TextUtils.isEmpty(bean.getNote_content())) {
            holder.mTitleTv.setVisibility(View.GONE);
        } else {
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setText(bean.getNote_content());
        }

        if (bean.getUser_role() != null) {
            String date = DateUtils.getFormatDate4(bean.getCreate_time());
            holder.mTimeTv.setText(String.format(mContext.getString(R.string.common_str_send), date + " ", bean.getUser_role().getRole_name()));
        } else {
            holder.mTimeTv.setText("");
        }

        if (bean.getPictures() != null && !bean.getPictures().isEmpty()) {
            int span_count = bean.getPictures().size() > 2 ? 3 : 2;
            holder.mImageRv.setNestedScrollingEnabled(false);
            GridLayoutManager manager = new GridLayoutManager(mContext, span_count);
            holder.mImageRv.setLayoutManager(manager);
            holder.mImageRv.removeItemDecoration(divider);
            holder.mImageRv.addItemDecoration(divider);
            holder.mImageRv.setAdapter(new ImageAdapter(bean.getPictures(), holder.mImageRv.getWidth() / 2));
        } else {
            holder.mImageRv.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Also writes the display date into the entry as a side effect. The date headers therefore
     * depend on this method having run for both the current and the previous position.
     */
    @Override
    public int getItemViewType(int position) {
        BabyStatusBean2.StatusItemBean bean = mData.get(position);
        // create_time is in seconds. Multiplying by the long 1000L turns it into milliseconds
        // without int overflow.
        bean.setDate(DateUtils.translateDate2(bean.getCreate_time() * 1000L));
        int type;
        // Checked first, so an entry with curriculum id -1 becomes a no-data row even when its tag
        // id is positive. Other examples: curriculum 3 with tag 5 gives ACTIVITY, curriculum 3
        // with tag 0 gives ACTIVITY, curriculum 0 with tag 5 gives DYNAMIC, and curriculum 0 with
        // tag 0 gives NORMAL.
        if (bean.getCurriculum_id() == -1) {
            type = TYPE_NO_DATA;
        } else if (bean.getTag_id() > 0 && bean.getCurriculum_id() > 0) {
            // 如果两个Id都大于0，则说明既有课程又有动态
            type = TYPE_ACTIVITY;
        } else if (bean.getCurriculum_id() > 0 && bean.getTag_id() <= 0) {
            // 只有课程
            type = TYPE_ACTIVITY;
        } else if (bean.getTag_id() > 0 && bean.getCurriculum_id() <= 0) {
            // 只有动态
            type = TYPE_DYNAMIC;
        } else {
            // 普通状态
            type = TYPE_NORMAL;
        }

        return type;
    }

    /**
     * Holder for the no-data row. It binds no views.
     */
    public class NoDataHolder extends RecyclerView.ViewHolder {

        public NoDataHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching view-binding
     * class, and it throws if any id is absent from the layout.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.header_parent)
        View mHeaderView;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.left_iv)
        ImageView mLeftIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.image_rv)
        RecyclerView mImageRv;
        @BindView(R.id.data_tv)
        TextView mTimeTv;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.header_parent)
        View mHeaderView;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.left_iv)
        ImageView mLeftIv;
        @BindView(R.id.dynamic_title_tv)
        TextView mDynamicTitleTv;
        @BindView(R.id.record_content_tv)
        FolderTextView mRecordContentTv;
        @BindView(R.id.image_rv)
        RecyclerView mImageRv;
        @BindView(R.id.data_tv)
        TextView mTimeTv;

        public DynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ActivityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dynamic_title_tv)
        TextView mDynamicTitleTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.header_parent)
        View mHeaderView;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.left_iv)
        ImageView mLeftIv;
        @BindView(R.id.course_tv)
        TextView mCourseTv;
        @BindView(R.id.course_title_tv)
        TextView mCourseTitleTv;

        @BindView(R.id.tag_parent)
        LinearLayout mTagParent;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.image_rv)
        RecyclerView mImageRv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a date-only row. Its one field is bound from the date_tv view.
     */
    static class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps one picture cell. The image view is looked up directly by id rather than through
     * ButterKnife.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        ImageView picturesView;

        public ImageHolder(View itemView) {
            super(itemView);
            picturesView = (ImageView) itemView.findViewById(R.id.step_iv);
        }
    }

    /**
     * Nested adapter for one entry's pictures. It keeps the list it is given, so the click handler
     * opens the same list the grid shows.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        List<String> pictures;
        /**
         * Half the outer grid's width at bind time. It is written to the log on each cell bind.
         */
        private final int perwidthpx;

        public ImageAdapter(List<String> pictures, int perwidthpx) {
            this.pictures = pictures;
            this.perwidthpx = perwidthpx;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the inflater does not apply the XML root's own layout
            // attributes. The cast below requires the image view's parent in this layout to be a
            // LinearLayout.
            View inflateLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_image, null);
            return new ImageHolder(inflateLayout);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, final int position) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.picturesView.getLayoutParams();
            GLogger.dSuper("onBindViewHolder", "perwidthpx: " + perwidthpx);
            holder.picturesView.setLayoutParams(layoutParams);
            // Loads the URL at this position with a placeholder drawable and rounded corners,
            // converting a 4dp radius to pixels for the current screen.
            ImageLoadTool.getInstance().loadImageRectCornerPlaceHolder(holder.picturesView, R.drawable.icon_course_default_img_small, pictures.get(position), Utils.dip2px(BabyStatusAdapter2.this.mContext, 4.0F));
            holder.picturesView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The viewer receives the whole list plus the tapped index, so it can open on
                    // that picture and page through the rest.
                    ArrayList<String> arrayList = com.jalmeza.android.parent2c.utils.Utils.convertListToArrayList(pictures);
                    BigImageActivity.openActivity(BabyStatusAdapter2.this.mContext, arrayList, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the list size, so an empty list yields no cells.
            return pictures.size() > 0 ? pictures.size() : 0;
        }
    }
}
