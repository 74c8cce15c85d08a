/*
 * Feeds a RecyclerView timeline of baby-status entries, choosing one of five row kinds per entry.
 * getItemViewType checks which sub-bean an entry carries, onCreateViewHolder inflates the matching
 * layout into a holder, and onBindViewHolder routes to a bind method that fills text, images,
 * nested lists and click handlers. Clicks go to an optional IClickListener with the row position
 * captured at bind time, and the delete button is visible only on entries whose publisher matches
 * the user read at construction. The adapter owns its list: setData appends, clearData empties
 * without notifying, and removeData removes one row and rebinds the rows after it.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BabyStatusBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.ui.ObservationBlock;
import com.jalmeza.android.parent2c.ui.widget.AbilityRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.CanScrollRecyclerView;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder built for the same view type.
 */
public class BabyStatusAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Pixel paddings used by getTag, converted once from 8, 4 and 3 dp.
     */
    private int leftPadding;
    private int topPadding;
    private int topPadding3;

    private List<BabyStatusBean> mData;
    private IClickListener mListener;
    public static final int TYPE_GROW_RECORD = 1;    //生长记录
    public static final int TYPE_GAME = 2;           //游戏
    public static final int TYPE_EVALUATION_RESULT = 3; //测评结果
    public static final int TYPE_REPORT = 4;
    public static final int TYPE_NO_DATA = 5;
    /**
     * Read once here, so every ownership check below compares publishers against the user who was
     * current at construction.
     */
    private UserInfo userInfo;
    private final int screenWidthpx;
    private final int screenWidthdp;

    /**
     * Side length of one square grid picture cell, in dp and px, sized so three cells fit across
     * the screen after subtracting 65 + 16 + 10 dp.
     */
    private final int perwidthdp;
    private final int perwidthpx;

    public BabyStatusAdapter(Context mContext) {
        this.mContext = mContext;
        leftPadding = Utils.dip2px(mContext, 8);
        topPadding = Utils.dip2px(mContext, 4);
        topPadding3 = Utils.dip2px(mContext, 3);

        mData = new ArrayList<>();
        userInfo = AppContext.getInstance().getUserInfo();

        screenWidthpx = mContext.getResources().getDisplayMetrics().widthPixels;
        screenWidthdp = Utils.px2dip(mContext, screenWidthpx);

        // Integer division drops the remainder: on a 360 dp wide screen, (360 - 65 - 16 - 10) / 3
        // = 269 / 3 = 89 dp per cell.
        perwidthdp = (int) (screenWidthdp - 65 - 2 * 8 - 2 * 5) / 3;
        perwidthpx = Utils.dip2px(mContext, perwidthdp);
    }

    /**
     * Empties the list without calling notify, so a following setData (which does notify) is
     * needed for the change to show.
     */
    public void clearData() {
        this.mData.clear();
    }

    /**
     * Appends rather than replaces, so call clearData first to show a fresh list. The whole list
     * is redrawn after every call.
     */
    public void setData(List<BabyStatusBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_GROW_RECORD: {
                viewHolder = new GrowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_status_grow, parent, false));
            }
            break;
            case TYPE_GAME: {
                viewHolder = new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_status_game, parent, false));
            }
            break;
            case TYPE_EVALUATION_RESULT: {
                viewHolder = new EvaluationResultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baby_status_result, parent, false));
            }
            break;
            // Report rows reuse the game layout and GameHolder but keep their own view type, so
            // RecyclerView never hands a report holder to a game row or the reverse; hiding tagTv
            // for reports in bindGameData therefore never reaches game rows.
            case TYPE_REPORT: {
                viewHolder = new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_status_game, parent, false));
            }
            break;
            case TYPE_NO_DATA: {
                viewHolder = new NoDataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baby_status_no_data, parent, false));
            }
            break;
            // Reached for view type 0, which getItemViewType returns when an entry carries none of
            // the known beans; the empty View shows nothing, and onBindViewHolder has no case for
            // it.
            default:
                viewHolder = new NoDataHolder(new View(parent.getContext()));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each cast holds because onCreateViewHolder built the holder for this same type;
        // TYPE_NO_DATA rows and unknown types get no binding.
        switch (getItemViewType(position)) {
            case TYPE_GROW_RECORD: {
                bindGrowData((GrowHolder) holder, position);
                break;
            }

            case TYPE_GAME: {
                bindGameData((GameHolder) holder, position);
                break;
            }
            case TYPE_REPORT: {
                bindGameData((GameHolder) holder, position);
                break;
            }

            case TYPE_EVALUATION_RESULT: {
                bindEvaluationResult((EvaluationResultHolder) holder, position);
                break;
            }
        }
    }

    /**
     * Fills an evaluation-result row with the publisher, title, period description, a horizontal
     * list of ability items, a report link, the delete button and the date. It expects
     * evaluationBean and its cPeriodInfo to be non-null.
     */
    private void bindEvaluationResult(EvaluationResultHolder holder, int position) {
        final BabyStatusBean item = mData.get(position);

        holder.nicknameTv.setText(item.publisher_nickname);
        ImageLoadTool.getInstance().loadParentCircleCrop(holder.avatarIv, item.publisher_head);

        holder.modelRv.setBgColor(mContext.getResources().getColor(R.color.color_f5fff1));
        holder.titleTv.setText(item.evaluationBean.caption);
        holder.descTv.setText(item.evaluationBean.cPeriodInfo.description);
        // A new layout manager and adapter are set on every bind, so a recycled holder never shows
        // the ability data of its previous entry.
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.modelRv.setLayoutManager(layout);
        holder.modelRv.setAdapter(new AbilityDeveloperAdapter(item.evaluationBean.cPeriodInfo.data));

        holder.look_report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the value passed to this bind; the range rebind in removeData
                    // refreshes it for rows that shift.
                    mListener.onLookReportClick(position, item);
                }
            }
        });

        // INVISIBLE keeps the button's space in the layout, unlike GONE, so the row's layout does
        // not shift with ownership.
        if (TextUtils.equals(item.publisher_id, userInfo.getClient_user_id())) {
            holder.deleteTv.setVisibility(View.VISIBLE);
        } else {
            holder.deleteTv.setVisibility(View.INVISIBLE);
        }

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });

        holder.dateTv.setText(DateUtils.getFormatDate3(item.add_time));

    }

    /**
     * Serves both TYPE_GAME and TYPE_REPORT rows and branches on the view type: game rows read a
     * task bean, report rows read reportBean.
     */
    private void bindGameData(final GameHolder holder, int position) {
        final BabyStatusBean item = mData.get(position);

        holder.nicknameTv.setText(item.publisher_nickname);
        ImageLoadTool.getInstance().loadParentCircleCrop(holder.avatarIv, item.publisher_head);

        if (getItemViewType(position) == TYPE_GAME) {
            // getItemViewType returns TYPE_GAME only when at least one task bean is set, so bean
            // is non-null here; the create bean wins when both exist.
            final BabyStatusBean.TaskCreateBean bean;
            if (item.taskCreateBean == null) {
                bean = item.taskUpdateBean;
            } else {
                bean = item.taskCreateBean;
            }
            // Text is set on both branches, so a recycled holder never keeps the previous entry's
            // title.
            if (bean.title != null) {
                holder.courseNameTv.setText(bean.title);
            } else {
                holder.courseNameTv.setText("");
            }
            // A null or empty caption hides the remark line entirely.
            if (TextUtils.isEmpty(bean.caption)) {
                holder.remarkTv.setVisibility(View.GONE);
            } else {
                holder.remarkTv.setVisibility(View.VISIBLE);
                holder.remarkTv.setText(bean.caption);
            }
            ImageLoadTool.getInstance().loadImageRectCorner(holder.courseIv, bean.cover, 4);
            // Task type "1" marks an evaluation: it gets the evaluation tag, and clicks go to
            // onEvaluationClick. Any other type, null included, is treated as an activity, and
            // clicks go to onCourseClick.
            if (TextUtils.equals(bean.type, "1")) {
                holder.tagTv.setBackgroundResource(R.drawable.icon_main_home_recommand_test);
                holder.tagTv.setText(R.string.common_str_baby_status_evaluation);
                holder.course_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onEvaluationClick(position, bean.relation_id);
                        }
                    }
                });
            } else {
                holder.tagTv.setBackgroundResource(R.drawable.icon_main_home_today_red_tag);
                holder.tagTv.setText(R.string.common_str_activities);
                holder.course_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCourseClick(position, bean.relation_id);
                        }
                    }
                });
            }

        } else {
            //这个类型下为 测评-练习报告
            holder.tagTv.setVisibility(View.GONE);


            // getItemViewType checks reportBean before choosing TYPE_REPORT, so it is non-null
            // here; an empty caption hides the remark line.
            if (TextUtils.isEmpty(item.reportBean.caption)) {
                holder.remarkTv.setVisibility(View.GONE);
            } else {
                holder.remarkTv.setVisibility(View.VISIBLE);
                holder.remarkTv.setText(item.reportBean.caption);
            }
            holder.courseNameTv.setText(item.reportBean.title);
            ImageLoadTool.getInstance().loadImageRectCorner(holder.courseIv, item.reportBean.thumbnail, 4);
            // Report clicks carry only the position, not an id.
            holder.course_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onReportClick(position);
                    }
                }
            });
        }

        if (TextUtils.equals(item.publisher_id, userInfo.getClient_user_id())) {
            holder.deleteTv.setVisibility(View.VISIBLE);
        } else {
            holder.deleteTv.setVisibility(View.INVISIBLE);
        }
        // A new listener replaces the old one on each bind, so the delete callback always carries
        // this bind's position.
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });
        holder.dateTv.setText(DateUtils.getFormatDate3(item.add_time));
    }

    /**
     * Fills a grow-record row from growUpRecordBean: remark, title, pictures, observation blocks,
     * course link, delete button, cover and date.
     */
    private void bindGrowData(final GrowHolder holder, final int position) {
        final BabyStatusBean item = mData.get(position);

        holder.nicknameTv.setText(item.publisher_nickname);
        ImageLoadTool.getInstance().loadParentCircleCrop(holder.avatarIv, item.publisher_head);

        if (TextUtils.isEmpty(item.growUpRecordBean.explain)) {
            holder.remarkTv.setVisibility(View.GONE);
        } else {
            holder.remarkTv.setVisibility(View.VISIBLE);
            holder.remarkTv.setText(item.growUpRecordBean.explain);
        }
        if (item.growUpRecordBean.title != null) {
            if (item.growUpRecordBean.title.length() > 9) {
                holder.courseNameTv.setText(item.growUpRecordBean.title.substring(0, 9) + "...");
            } else {
                holder.courseNameTv.setText(item.growUpRecordBean.title);
            }
        } else {
            holder.courseNameTv.setText("");
        }
        holder.courseNameTv.setText(item.growUpRecordBean.title);
        // Copied into a new list that is handed to ImageAdapter below; a null or empty source
        // leaves it empty, which hides both picture views.
        List<String> pictures = new ArrayList<>();
        if (item.growUpRecordBean.pictures != null && item.growUpRecordBean.pictures.size() > 0) {
            pictures.clear();
            pictures.addAll(item.growUpRecordBean.pictures);
        }
        // One picture shows only the single image view; two or more show a three-column grid, so
        // five pictures fill two rows (3 + 2); none hides both.
        if (pictures.size() == 1) {
            holder.pictureRv.setVisibility(View.GONE);
            holder.picture_one_iv.setVisibility(View.VISIBLE);
            ImageLoadTool.getInstance().loadImageRectWithWHRound(holder.picture_one_iv,
                    pictures.get(0), R.drawable.icon_parent_child_place_holder_bg, Utils.dip2px(mContext, 150f), Utils.dip2px(mContext, 4f));
        } else if (pictures.size() >= 2) {
            holder.picture_one_iv.setVisibility(View.GONE);
            holder.pictureRv.setVisibility(View.VISIBLE);
            holder.pictureRv.removeAllViews();
            // A new GridLayoutManager and ImageAdapter on each bind replace whatever a recycled
            // holder showed before.
            holder.pictureRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.pictureRv.setAdapter(new ImageAdapter(pictures, perwidthpx));
        } else {
            holder.pictureRv.setVisibility(View.GONE);
            holder.picture_one_iv.setVisibility(View.GONE);
        }

        // Cleared first because holders are recycled; without this, blocks from earlier entries
        // would pile up in the container.
        holder.tagParent.removeAllViews();
        if (item.growUpRecordBean.answers != null && !item.growUpRecordBean.answers.isEmpty()) {
            holder.tagParent.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.growUpRecordBean.answers.size(); i++) {
                ObservationBlock block = new ObservationBlock(mContext, holder.tagParent);
                block.setData(item.growUpRecordBean.answers.get(i));
                // Blocks without content are built but not added.
                if (block.isHasContent()) {
                    holder.tagParent.addView(block.getRootView());
                }
            }
        } else {
            holder.tagParent.setVisibility(View.GONE);
        }

        holder.course_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Grow rows report course clicks with the record's curriculum_id, through the
                    // same callback that activity rows use with relation_id.
                    mListener.onCourseClick(position, item.growUpRecordBean.curriculum_id);
                }
            }
        });

        if (TextUtils.equals(item.publisher_id, userInfo.getClient_user_id())) {
            holder.deleteTv.setVisibility(View.VISIBLE);
        } else {
            holder.deleteTv.setVisibility(View.INVISIBLE);
        }
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });
        ImageLoadTool.getInstance().loadImageRectCorner(holder.courseIv, item.growUpRecordBean.cover, 4);
        holder.dateTv.setText(DateUtils.getFormatDate3(item.add_time));
    }

    /**
     * Builds a 12 sp tag label with 8 dp horizontal padding: type 1 uses the grow-record colours
     * with 4 dp vertical padding, and any other type uses the course colours with 3 dp.
     */
    public TextView getTag(String tag, int type) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(12f);
        textView.setText(tag);
        if (type == 1) {
            textView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ccb436));
            textView.setBackgroundResource(R.drawable.grow_record_tag_bg);
        } else {
            textView.setPadding(leftPadding, topPadding3, leftPadding, topPadding3);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_E5C));
            textView.setBackgroundResource(R.drawable.course_record_tag_bg);
        }

        return textView;
    }

    /**
     * The first matching rule wins, so an entry carrying both reportBean and growUpRecordBean is
     * shown as a report. An entry whose moment_id equals the literal below is the no-data row; one
     * with none of the beans falls to the base class, which returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        BabyStatusBean bean = mData.get(position);
        if (TextUtils.equals("我是闹着玩的。。。。。 哈哈哈", bean.moment_id)) {
            return TYPE_NO_DATA;
        } else if (bean.reportBean != null) {
            return TYPE_REPORT;
        } else if (bean.growUpRecordBean != null) {
            return TYPE_GROW_RECORD;
        } else if (bean.taskCreateBean != null || bean.taskUpdateBean != null) {
            return TYPE_GAME;
        } else if (bean.evaluationBean != null) {
            return TYPE_EVALUATION_RESULT;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * notifyItemRemoved animates the removal, then notifyItemRangeChanged rebinds the rows that
     * moved up, so their click listeners capture their new positions. For example, removing
     * position 2 from 6 items leaves 5 and rebinds positions 2 to 4 (count 5 - 2 = 3).
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Optional: every click handler checks for null, so with no listener clicks do nothing.
     */
    public void setIClickListener(IClickListener listener) {
        mListener = listener;
    }

    /**
     * Each callback receives the adapter position captured at bind time.
     */
    public interface IClickListener {
        void onCourseClick(int position, String curriculum_id);

        void onDeleteClick(int position);

        void onReportClick(int position);

        void onLookReportClick(int position, BabyStatusBean s);

        void onEvaluationClick(int position, String relation_id);
    }

    static class GrowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.picture_rv)
        CanScrollRecyclerView pictureRv;
        @BindView(R.id.picture_one_iv)
        ImageView picture_one_iv;
        @BindView(R.id.tag_parent)
        LinearLayout tagParent;
        @BindView(R.id.course_iv)
        ImageView courseIv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.text_parent)
        LinearLayout textParent;
        @BindView(R.id.course_tag_parent)
        FilterFlowLayout courseTagParent;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.course_parent)
        RelativeLayout course_parent;
        @BindView(R.id.course_name_tv)
        TextView courseNameTv;

        GrowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Added once at creation rather than in bind, so the spacing decoration does not stack
            // each time the holder is reused.
            pictureRv.addItemDecoration(new SpaceItemDecoration(5));

        }
    }


    static class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_parent)
        LinearLayout nicknameParent;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.course_iv)
        ImageView courseIv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.text_parent)
        LinearLayout textParent;
        @BindView(R.id.course_tag_parent)
        FilterFlowLayout courseTagParent;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.course_parent)
        RelativeLayout course_parent;
        @BindView(R.id.course_name_tv)
        TextView courseNameTv;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing adapter.
     */
    public class EvaluationResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.model_rv)
        AbilityRecyclerView modelRv;
        @BindView(R.id.model_parent)
        LinearLayout modelParent;
        @BindView(R.id.evaluation_parent)
        LinearLayout evaluationParent;
        @BindView(R.id.look_report_tv)
        TextView look_report_tv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public EvaluationResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no fields; used for the no-data layout and for the empty View made for unknown types.
     */
    public class NoDataHolder extends RecyclerView.ViewHolder {
        public NoDataHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Nested adapter for a grow row's picture grid, with every cell a perwidthpx square.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        List<String> pictures;
        private final int perwidthpx;

        public ImageAdapter(List<String> pictures, int perwidthpx) {
            this.pictures = pictures;
            this.perwidthpx = perwidthpx;
        }

        @Override
        public BabyStatusAdapter.ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; onBindViewHolder edits step_iv's own layout params, which
            // come from its parent inside this layout and must be LinearLayout params for the cast
            // to hold.
            View inflateLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_detail_image, null);
            return new BabyStatusAdapter.ImageHolder(inflateLayout);
        }

        @Override
        public void onBindViewHolder(BabyStatusAdapter.ImageHolder holder, int position) {

            // Setting both width and height to perwidthpx makes each cell square, 89 dp on a 360
            // dp screen.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.picturesView.getLayoutParams();
            layoutParams.width = perwidthpx;
            layoutParams.height = perwidthpx;
            GLogger.dSuper("onBindViewHolder", "perwidthpx: " + perwidthpx);
            holder.picturesView.setLayoutParams(layoutParams);
            ImageLoadTool.getInstance().loadImageRectCornerPlaceHolder(holder.picturesView, R.drawable.icon_course_default_img_small, pictures.get(position), Utils.dip2px(mContext, 4));
        }

        @Override
        public int getItemCount() {
            return pictures.size() > 0 ? pictures.size() : 0;
        }
    }

    /**
     * Finds step_iv with findViewById in the constructor rather than through ButterKnife.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView picturesView;

        public ImageHolder(View itemView) {
            super(itemView);
            picturesView = (ImageView) itemView.findViewById(R.id.step_iv);
        }
    }

}
