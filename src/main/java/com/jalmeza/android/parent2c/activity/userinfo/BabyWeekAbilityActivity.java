/*
 * Shows one child's ability report for a chosen week. onCreate reads the current child from the
 * app context and the week from the intent, then fills the header and sets up the RecyclerView
 * adapter. initData requests that week's detail. prepareData turns the response into a mixed item
 * list and into the week titles for a picker. Tapping the week label or the arrow opens a bottom
 * dialog listing the weeks, and picking a different week updates mWeek and reloads. The adapter
 * calls back here for category, like, description and ability taps, which open other screens, show
 * a bubble popup or send a like request.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.SelectAbilityActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.adapter.WeekAbilityAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.FamilyZanBean;
import com.jalmeza.android.parent2c.bean.WeekAbilityBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.bubble.BubblePopupWindow;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BabyWeekAbilityActivity extends BaseActivity implements WeekAbilityAdapter.IIClickListener {

    /**
     * The week shown now. It starts from the "week" extra (default 0), changes when the picker is
     * used, and is sent with every detail request.
     */
    private int mWeek;
    @BindView(R.id.avatar_civ)
    CircleImageView mAvatarCiv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.week_tv)
    TextView mWeekTv;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;

    /**
     * Captured in onCreate. The screen finishes when the child is missing or a guest, so the later
     * code treats it as non-null.
     */
    private ChildInfoBean childInfo;
    private ApiService mService;
    private WeekAbilityAdapter mAdapter;
    private BubblePopupWindow popupWindow;
    private WeekPopupWindow listPopupWindow;
    /**
     * The week numbers from the last response. Their indexes match the positions of mWeekTitle and
     * the picker rows, and onItemClick relies on that.
     */
    private List<Integer> weeks;
    /**
     * The last highlighted row text and its index. WeekAdapter.getView and the picker click share
     * them so the previous highlight can be reset.
     */
    private TextView mItemWeekTv;
    private int prePosition;
    private List<TitleBean> mWeekTitle;

    /**
     * Passes the week number as the "week" extra, which onCreate reads.
     */
    public static void openActivity(Context context, int week){
        Intent intent = new Intent(context, BabyWeekAbilityActivity.class);
        intent.putExtra("week", week);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baby_week_ability;
    }

    @Override
    protected void initData() {
        // Created lazily once, then reused by retries and by like requests.
        if(mService == null){
            mService = NetworkUtils.create(ApiService.class);
        }
        showLoadingDialog();
        // The loading dialog shown here is closed in onAfter.
        mService.getWeekAbilityDetail(HttpConfig.getAccessTokenMap(), childInfo.getClient_child_id(), mWeek).enqueue(new ResponeCallBack<WeekAbilityBean>() {
            @Override
            public void onSuccess(BaseBean<WeekAbilityBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                GLogger.eSuper("week = " + mWeek);
                prepareData(resultBaseBean.getResult());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // A dead refresh token leads to the login check. Otherwise initData runs again,
                // which repeats the request and shows the loading dialog again.
                if(refreshTokenIsDead){
                    checkUserLoggedin();
                }else{
                    initData();
                }
            }
        });
    }

    /**
     * When weeks is null, mWeekTitle keeps its earlier value, or stays null, in which case the
     * picker will not open.
     */
    private void prepareData(WeekAbilityBean result) {
        weeks = result.getWeeks();
        if(null != weeks){
            mWeekTitle = new ArrayList<>(weeks.size());
            for (int i = 0, size = weeks.size(); i < size; i++) {
                // The Integer is unboxed, so this compares values. For example, weeks [1, 2, 3]
                // with mWeek 2 yields three titles and only the second is checked.
                if(weeks.get(i) == mWeek){
                    mWeekTitle.add(new TitleBean(weeks.get(i), true));
                }else{
                    mWeekTitle.add(new TitleBean(weeks.get(i)));
                }
            }
        }
        // The item order is the radar first, then the whole record list as a single item, then
        // each info entry on its own.
        List<Object> data = new ArrayList<>();
        WeekAbilityBean.RadarBean radar = result.getRadar();
        // The end day and the child's nickname are copied onto the radar bean so its row has them.
        radar.setEnd_day(result.getEnd_day());
        radar.setNickname(childInfo.getNickname());
        data.add(radar);
        if(null != result.getRecord() && !result.getRecord().isEmpty()){
            data.add(result.getRecord());
        }
        if(null != result.getInfo() && !result.getInfo().isEmpty()){
            data.addAll(result.getInfo());
        }
        // The like flag comes from the response and is stored on the adapter alongside the new
        // list.
        mAdapter.setLike(result.isLike());
        mAdapter.setData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childInfo = AppContext.getInstance().getCurrentChoosedChild();
        mWeek = getIntent().getIntExtra("week", 0);
        // Returning here skips initView and initData, so nothing touches a null childInfo or loads
        // data for a guest.
        if(null == childInfo || childInfo.isGuestChild()){
            finish();
            return;
        }
        // initView creates mAdapter before initData runs, and the response handler writes into
        // mAdapter.
        initView();
        initData();
    }

    private void initView() {
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mAvatarCiv, childInfo.getGender(), childInfo.getHead());
        mNicknameTv.setText(childInfo.getNickname());
        mWeekTv.setText(String.format(getString(R.string.common_str_week_age), mWeek));
        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WeekAbilityAdapter(mContext);
        mContentRv.setAdapter(mAdapter);
        // The adapter reports its row taps to this activity through the IIClickListener methods
        // below.
        mAdapter.setListener(this);
    }

    /**
     * The title icon scrolls the list to the top, back finishes, and the arrow and week label both
     * open the picker. Ids with no case here do nothing.
     */
    @OnClick({R.id.show_title_iv, R.id.left_back_iv, R.id.arrow_iv, R.id.week_tv, 2131296477})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_title_iv:
                if(null != mContentRv){
                    mContentRv.smoothScrollToPosition(0);
                }
                break;
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.arrow_iv:
            case R.id.week_tv:
                showWeekPopup();
                break;
        }
    }

    private void showWeekPopup() {
        // The picker works only after a response has built mWeekTitle. The dialog and its adapter
        // are created once and reused, so the checked flags persist between openings.
        if(null != mWeekTitle){
            if(null == listPopupWindow){
                final WeekAdapter adapter = new WeekAdapter(this, mWeekTitle);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Resets the previous highlight by recoloring the old row and unchecking
                        // its title.
                        if(null != mItemWeekTv){
                            mItemWeekTv.setTextColor(getResources().getColor(R.color.color_text_1));
                            adapter.getItem(prePosition).setChecked(false);
                        }
                        mItemWeekTv = view.findViewById(R.id.week_tv);
                        mItemWeekTv.setTextColor(getResources().getColor(R.color.color_assist_2));
                        adapter.getItem(position).setChecked(true);
                        prePosition = position;
                        // Picking the current week only closes the dialog. A different week
                        // updates the label and calls initData to load that week.
                        if(mWeek == weeks.get(position)){
                            listPopupWindow.dismiss();
                        }else{
                            mWeek = weeks.get(position);
                            mWeekTv.setText(String.format(getString(R.string.common_str_week_age), mWeek));
                            initData();
                            listPopupWindow.dismiss();
                        }
                    }
                };
                listPopupWindow = new WeekPopupWindow(this, adapter, onItemClickListener);
            }
            listPopupWindow.show();
        }
    }

    @Override
    public void onCategoryClick(WeekAbilityBean.RadarBean.ScoreBean bean) {
        List<WeekAbilityBean.RadarBean.ScoreBean.NextBean> beans = bean.getNext();
        if(beans != null && !beans.isEmpty()){
            SelectAbilityActivity.openActivity(this, beans, bean.getName());
        }
    }

    @Override
    public void onZanClick() {
        // The request is sent only if the adapter is not already liked. A retry re-enters this
        // method, so the flag is checked again.
        if(!mAdapter.isLike()){
            showLoadingDialog();
            mService.familyZan(HttpConfig.getAccessTokenMap(), childInfo.getClient_user_id(), childInfo.getClient_child_id()).enqueue(new ResponeCallBack<FamilyZanBean>() {
                @Override
                public void onSuccess(BaseBean<FamilyZanBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    FamilyZanBean result = resultBaseBean.getResult();
                    // A like_id above zero counts as success. The adapter is then marked liked and
                    // redrawn.
                    if(result.getLike_id() >0){
                        ToastUtils.showToast(R.string.common_str_family_zan_success);
                        mAdapter.setLike(true);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(R.string.common_str_family_zan_failed);
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    if(refreshTokenIsDead){
                        checkUserLoggedin();
                    }else{
                        onZanClick();
                    }
                }
            });
        }
    }

    @Override
    public void onDescClick(WeekAbilityBean.InfoBeanX bean, View view) {
        // The bubble is created once and reused. Each tap replaces its content and anchors it at
        // the tapped view.
        if(null == popupWindow){
            popupWindow = new BubblePopupWindow(this);
        }
        popupWindow.setContent(bean.getDes(), bean.getName());
        popupWindow.show(view);
    }

    @Override
    public void onAbilityClick(GrowUpBean2.AbilityModelBean.AbilityStandardBean bean) {
        CriticalPeriodActivity.openActivity(mContext, bean.getCritical_period_id());
    }

    /**
     * A dialog that lists the weeks, pinned to the bottom at the full display width.
     */
    static class WeekPopupWindow extends Dialog {

        private ListView mListView;
        BaseAdapter mAdapter;
        AdapterView.OnItemClickListener mListener;
        private int offset;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popup_week_abilitye);

            getWindow().setGravity(Gravity.BOTTOM);
            WindowManager manager = getWindow().getWindowManager();
            Display display = manager.getDefaultDisplay();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = display.getWidth();
            // The height is the display height minus offset, so a strip of that size at the top
            // stays uncovered.
            params.height = display.getHeight() - (offset);
            getWindow().setAttributes(params);

            setCanceledOnTouchOutside(true);

            mListView = (ListView) findViewById(R.id.content_lv);
            mListView.requestFocus();
            mListView.requestFocusFromTouch();

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mListener);
            ((View)mListView.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public WeekPopupWindow(Context context, BaseAdapter adapter, android.widget.AdapterView.OnItemClickListener listener){
            super(context, R.style.center_dialog);
            // offset is set here because onCreate, which runs later when the dialog is shown,
            // reads it.
            offset = Utils.dip2px(context, 66);
            this.mAdapter = adapter;
            this.mListener = listener;
        }
    }

    /**
     * This is a non-static inner class so getView can write the activity's mItemWeekTv and
     * prePosition.
     */
    class WeekAdapter extends BaseAdapter{
        private Context mContext;
        private List<TitleBean> mWeeks;
        private LayoutInflater mInflater;

        public WeekAdapter(Context context, List<TitleBean> leaders) {
            this.mContext = context;
            this.mWeeks = leaders;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return mWeeks == null ? 0 : mWeeks.size();
        }

        @Override
        public TitleBean getItem(int position) {
            return mWeeks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. The holder is stored as its
            // tag so reused rows skip findViewById.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.simple_list_item, parent, false);
                convertView.setTag(holder);
                holder.weekTv = convertView.findViewById(R.id.week_tv);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // The checked row is highlighted and recorded as the current selection, so the next
            // pick can reset it. The other rows get the default color because a recycled view may
            // still carry the highlight.
            if(getItem(position).isChecked){
                holder.weekTv.setTextColor(mContext.getResources().getColor(R.color.color_assist_2));
                mItemWeekTv = holder.weekTv;
                prePosition = position;
            }else{
                holder.weekTv.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
            }
            holder.weekTv.setText(getItem(position).getTitle());
            return convertView;
        }
    }

    static class ViewHolder{
        TextView weekTv;
    }

    /**
     * Holds one picker row's label and whether it is the selected week.
     */
    static class TitleBean{
        private String title;
        private boolean isChecked;

        public TitleBean(int week){
            // The label is fixed here as the week number wrapped in a constant prefix and suffix.
            // Only the two constructors set isChecked initially.
            this.title = new StringBuffer().append("第").append(week).append("周").toString();
            this.isChecked = false;
        }

        public TitleBean(int week, boolean isChecked){
            this.title = new StringBuffer().append("第").append(week).append("周").toString();
            this.isChecked = isChecked;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
