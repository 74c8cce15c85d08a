/*
 * Shows every ability in one category, chosen by the categoryId passed through openActivity, for
 * the currently chosen child. onCreate reads the id and title from the intent, sets up the header
 * and list, then requests the abilities, and the reply replaces the adapter's data. The shared
 * adapter and click interface are reused here. This screen acts only on the back button, the
 * scroll-to-top button, and taps on an ability, which open its course detail.
 */
package com.jalmeza.android.parent2c.activity.ability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.CriticalImportantAbilityAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.CriticalAbilityBean;
import com.jalmeza.android.parent2c.bean.CriticalAbilityItemBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;

public class ImportantAbilityItemActivity extends BaseActivity implements View.OnClickListener, CriticalImportantAbilityAdapter.IOnClickListener {
    /**
     * These extra keys must match the ones read in onCreate. A categoryId of 0 makes the screen
     * close at once.
     */
    public static void openActivity(Context context, int categoryId,String title) {
        Intent intent = new Intent(context, ImportantAbilityItemActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_important_ability_item;
    }

    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.show_title_iv)
    ImageView mGoTop;

    private int mCategoryId;
    private String mTitle;
    private CriticalImportantAbilityAdapter mAdapter;
    /**
     * Created on the first load and reused when a request is retried.
     */
    private ApiService service;

    @Override
    protected void initData() {
        if (service == null) {
            service = NetworkUtils.create(ApiService.class);
        }
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        showLoadingDialog();
        // Fetches the category's abilities using the chosen child's client id and birthday. The
        // loading dialog shown above is dismissed in onAfter.
        service.getMoreList(HttpConfig.getAccessTokenMap(),childInfoBean.getClient_child_id(), childInfoBean.getBirthday(), mCategoryId).enqueue(new ResponeCallBack<CriticalAbilityItemBean>() {
            @Override
            public void onSuccess(BaseBean<CriticalAbilityItemBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                mAdapter.setData(resultBaseBean.getResult().getAbility());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            // Retries through initData while the token can still be refreshed; otherwise control
            // passes to checkUserLoggedin.
            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    initData();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to 0, so a missing or zero id finishes the screen before any
        // view setup or request.
        mCategoryId = getIntent().getIntExtra("categoryId",0);
        if (mCategoryId == 0) {
            finish();
            return;
        }

        mTitle= getIntent().getStringExtra("title");
        // mTitle is read before initView because initView puts it in the header. initView must
        // precede initData so mAdapter exists when the reply arrives.
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        setDividerVisibility(View.VISIBLE);

        // Bound from show_title_iv, this button scrolls the list back to its first row.
        mGoTop.setOnClickListener(this);
        tvHeadMiddle.setText(mTitle);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tvHeadMiddle.setVisibility(View.VISIBLE);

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
            mContentRv.scrollToPosition(0);
        }
    }

    @Override
    public void onClickLookMore(CriticalAbilityBean.DataBean bean) {

    }

    @Override
    public void onClickDesc(View view, CriticalAbilityBean.DataBean bean) {

    }

    @Override
    public void onItemClick(CriticalAbilityBean.DataBean.CategoryBean.AbilityBean bean) {
        // Opens the course detail for the ability's curriculum id.
        CardRecordDetailActivity.openActivity(this,bean.getCurriculum().getCurriculum_id(),CardRecordDetailActivity.TYPE_COURSE_DETAIL);
    }
}
