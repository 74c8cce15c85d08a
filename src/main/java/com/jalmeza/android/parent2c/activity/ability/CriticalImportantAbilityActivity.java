/*
 * Shows the current child's key abilities as one scrolling list in which each category header is
 * followed by its abilities. A title menu lets the user jump to any category. onCreate sets up the
 * header and adapter, then initData requests the data. preparedData flattens the reply into the
 * adapter's list, records each header's position by category name, and stores the nav titles. The
 * title dialog is built from those titles on first use and scrolls to the chosen header, while
 * adapter callbacks open a category's full list, a description bubble or a course detail.
 */
package com.jalmeza.android.parent2c.activity.ability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.CriticalImportantAbilityAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.CriticalAbilityBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.bubble.BubblePopupWindow;
import com.jalmeza.android.parent2c.ui.widget.ImportantAbilityDialog;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 重点能力
 */
public class CriticalImportantAbilityActivity extends BaseActivity implements View.OnClickListener, CriticalImportantAbilityAdapter.IOnClickListener {

    /**
     * Starts this screen with no extras, since nothing is read from its intent.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, CriticalImportantAbilityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_critical_important_ability;
    }

    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.show_title_iv)
    ImageView mShowTitleIv;
    private ImportantAbilityDialog mTitleDialog;

    private CriticalImportantAbilityAdapter mAdapter;
    /**
     * One entry per nav title, holding the checked flag the title dialog uses. It is rebuilt on
     * each successful load that has titles.
     */
    private List<TitleBean> mTitleBeans;
    private BubblePopupWindow mDescPopupWindow;
    private List<String> mTitles;
    /**
     * Maps a category name to the adapter position of its header row. If a name repeats, the later
     * header's position is kept.
     */
    private ArrayMap<String,Integer> mCachePosition;

    @Override
    protected void initData() {
        ApiService service = NetworkUtils.create(ApiService.class);
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        showLoadingDialog();
        // The request is keyed by the chosen child's client id and birthday. The loading dialog
        // shown just above is dismissed in onAfter.
        service.getAbilityList(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id(), childInfoBean.getBirthday()).enqueue(new ResponeCallBack<CriticalAbilityBean>() {
            @Override
            public void onSuccess(BaseBean<CriticalAbilityBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                preparedData(resultBaseBean.getResult());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            // While the token can still be refreshed, the whole request is sent again through
            // initData. Otherwise control passes to checkUserLoggedin.
            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    initData();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Flattens the reply into header and ability rows. For example, category A with two abilities
     * and B with one give [A, a1, a2, B, b1], with mCachePosition holding A→0 and B→3. A null
     * result or null data list leaves the adapter and titles untouched.
     */
    private void preparedData(CriticalAbilityBean result) {
        List<CriticalAbilityBean.DataBean> data = result == null ? null : result.getData();
        if (result == null || data == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        mCachePosition = new ArrayMap<>();
        for (int i = 0,size = data.size(); i < size; i++) {
            CriticalAbilityBean.DataBean dataBean = data.get(i);
            if (dataBean == null) {
                continue;
            }
            list.add(dataBean);
            // Recorded right after the header is added, so list.size() - 1 is the header's own
            // index.
            mCachePosition.put(dataBean.getCategory_name(),list.size() -1);
            List<CriticalAbilityBean.DataBean.CategoryBean> category = dataBean.getCategory();
            if (category != null) {
                for (int j = 0,size2 = category.size(); j < size2; j++) {
                    CriticalAbilityBean.DataBean.CategoryBean categoryBean = category.get(j);
                    if (categoryBean != null) {
                        // Null category entries are skipped, so they take no row and do not shift
                        // later header positions.
                        list.add(categoryBean.getAbility());
                    }
                }
            }
        }

        mAdapter.setData(list);
        mTitles = result.getNav();
        // Without nav titles, mTitleBeans keeps its previous value.
        if (mTitles != null) {
            mTitleBeans = new ArrayList<>(mTitles.size());
            for (int i = 0,size = mTitles.size(); i < size; i++) {
                mTitleBeans.add(new TitleBean(mTitles.get(i),false));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs first so mAdapter exists before any reply can reach preparedData.
        initView();
        initData();
    }

    private void initView() {
        mShowTitleIv.setOnClickListener(this);

        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_critical_ability);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);

        mContentRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CriticalImportantAbilityAdapter(mContext);
        mAdapter.setClickListener(this);
        mContentRv.setAdapter(mAdapter);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_left) {
            finish();
        } else if (v.getId() == R.id.show_title_iv) {
            // There is nothing to list until a load has produced nav titles.
            if (mTitles == null) {
                return;
            }
            // Built once and reused, so it keeps the title list and selection from its first
            // showing.
            if (mTitleDialog == null) {
                mTitleDialog = new ImportantAbilityDialog(this,mTitleBeans);
                mTitleDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    // Remember the last highlighted row and its position so the next pick can undo
                    // them.
                    private TextView checkedTv;
                    private int index;
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GLogger.eSuper("position = " + position);
                        // Only the previous row is reset, which leaves at most one title
                        // highlighted and one entry checked.
                        if (checkedTv != null) {
                            checkedTv.setTextColor(getResources().getColor(R.color.color_text_1));
                            mTitleBeans.get(index).setChecked(false);
                        }
                        checkedTv = view.findViewById(R.id.title_tv);
                        checkedTv.setTextColor(getResources().getColor(R.color.color_assist_2));
                        mTitleBeans.get(position).setChecked(true);
                        index = position;
                        mTitleDialog.dismiss();
                        // The row's displayed title serves as the category key. If no header has
                        // that name, the list does not move.
                        Integer headerPosition = mCachePosition.get(checkedTv.getText());
                        if (headerPosition != null) {
                            mContentRv.scrollToPosition(headerPosition);
                        }
                    }
                });
            }
            mTitleDialog.show();
        }
    }

    @Override
    public void onClickLookMore(CriticalAbilityBean.DataBean bean) {
        ImportantAbilityItemActivity.openActivity(this,bean.getCategory_id(),bean.getCategory_name());
    }

    @Override
    public void onClickDesc(View view, CriticalAbilityBean.DataBean bean) {
        showDescPopupWindow(view,bean.getDescription(),bean.getCategory_name());
    }

    @Override
    public void onItemClick(CriticalAbilityBean.DataBean.CategoryBean.AbilityBean bean) {
        CardRecordDetailActivity.openActivity(this,bean.getCurriculum().getCurriculum_id(),CardRecordDetailActivity.TYPE_COURSE_DETAIL);
    }

    public static class TitleBean {
        private String title;
        private boolean isChecked;

        public TitleBean(String title, boolean isChecked) {
            this.title = title;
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

    /**
     * Does nothing for an empty description or a null anchor. A single bubble is created lazily
     * and reused, with its content replaced before each show.
     */
    private void showDescPopupWindow(View view, String desc, String title) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        if (view == null) {
            return;
        }
        if (mDescPopupWindow == null) {
            mDescPopupWindow = new BubblePopupWindow(mContext);
        }
        mDescPopupWindow.setContent(desc,title);
        mDescPopupWindow.show(view);
    }
}
