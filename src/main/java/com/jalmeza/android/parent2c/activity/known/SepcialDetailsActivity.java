/*
 * Detail page for one special-topic evaluation, started through open with a topic type and a
 * serializable SpecialTopicalBean. When both extras are present, initView adds a list header and
 * schedules layout-time work, and initData fills that header, attaches the adapter and scroll
 * listener, and calls doGet. doGet fetches the evaluation details for the topic's library id and
 * the child's birthday. It keeps the result for the begin button and gives its EvaInfo list to the
 * adapter. While the list header is the top visible row, scrolling fades the header bar by how far
 * the header has moved.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.known.SepcialDetailsListAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.EvaDetailsBean;
import com.jalmeza.android.parent2c.bean.known.EvaInfosBean;
import com.jalmeza.android.parent2c.bean.known.SpecialTopicalBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

/**
 * @DESC: 测试问题详情页面
 */
public class SepcialDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys; SPECIAL_TOPIC_TYPE and ABILITY_CATEGORY_ID are also read by
     * EvalutationAnalysisActivity.
     */
    public static final String SPECIAL_TOPIC_TYPE = "SPECIAL_TOPIC_TYPE";
    public static final String SPECIAL_TOPIC_SHARE_POSTER = "SPECIAL_TOPIC_SHARE_POSTER";
    public static final String SPECIAL_TOPIC_TITLE = "SPECIAL_TOPIC_TITLE";
    public static final String SPECIAL_TOPIC_ITEM = "SPECIAL_TOPIC_ITEM";
    public static final String ABILITY_CATEGORY_ID = "ABILITY_CATEGORY_ID";

    @BindView(R.id.specialdetails_lv)
    ListView specialdetails_lv;
    @BindView(R.id.head_bar_rlay)
    View head_bar_rlay;
    @BindView(R.id.temp_title_rlay)
    RelativeLayout temp_title_rlay;
    @BindView(R.id.head_left_iv)
    ImageView head_left_iv;

    /**
     * Last successful response; stays null until doGet succeeds, and the begin button checks for
     * that.
     */
    private EvaDetailsBean result;

    private SepcialDetailsListAdapter testAdapter;
    /**
     * Stays null if the list already had a header, and initData then skips all header setup.
     */
    private View headerView;

    private String specialTopicType = null;
    private SpecialTopicalBean specialTopicalBean;
    private ChildInfoBean choosedChild;
    /**
     * Header bar height in pixels, measured after layout; while it is 0 the scroll fade does
     * nothing.
     */
    private int headerBarHeight;


    /**
     * Only the type and item are put in the intent; onCreate finishes with a toast if either is
     * missing.
     */
    public static void open(Context context, String specialTopicType, SpecialTopicalBean item) {
        Intent intent = new Intent(context, SepcialDetailsActivity.class);
        intent.putExtra(SPECIAL_TOPIC_TYPE, specialTopicType);
        intent.putExtra(SPECIAL_TOPIC_ITEM, item);
        context.startActivity(intent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_special_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialTopicType = getIntent().getStringExtra(SPECIAL_TOPIC_TYPE);
        specialTopicalBean = (SpecialTopicalBean) getIntent().getSerializableExtra(SPECIAL_TOPIC_ITEM);

        // Checked before initView and initData, since both use the topic bean without null checks.
        if (specialTopicType == null || specialTopicalBean == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            choosedChild = AppContext.getInstance().getCurrentChoosedChild();
            initView();
            initData();
        }

    }

    private void initView() {

        iv_head_left.setVisibility(View.VISIBLE);

        iv_head_left.setOnClickListener(this);
        // Posted so the transparent-bar state is applied after the first layout pass, not during
        // onCreate.
        iv_head_left.post(
                new Runnable() {
                    @Override
                    public void run() {
                        setHeaderBarAlpha0();
                    }
                }
        );
        tvHeadMiddle.setVisibility(View.VISIBLE);

        // The guard keeps the header from being added twice. It is added here, before initData
        // calls setAdapter; on platform versions before API 19, ListView throws if a header is
        // added after an adapter.
        if (specialdetails_lv.getHeaderViewsCount() < 1) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.common_special_details_header, null);
            specialdetails_lv.addHeaderView(headerView);
        }

        // Height is 0 before layout, so it is read in a runnable posted to the decor view, which
        // runs after the view has been measured.
        getWindow().getDecorView().post(
                new Runnable() {
                    @Override
                    public void run() {

                        if (head_bar_rlay != null) {
                            headerBarHeight = head_bar_rlay.getHeight();
                        }

                    }
                }
        );


    }


    @Override
    protected HeadTabView.HeadView getHeadType() {
        // NONE hides the base header because this layout has its own header bar, which fades with
        // scrolling.
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected void initData() {
        tvHeadMiddle.setText(specialTopicalBean.getTitle());

        testAdapter = new SepcialDetailsListAdapter(this);

        specialdetails_lv.setAdapter(testAdapter);

        specialdetails_lv.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        onScrollView(view);
                    }
                }
        );

        if (headerView != null) {
            ImageView evadetails_header_iv = (ImageView) headerView.findViewById(R.id.evadetails_header_iv);
            ImageLoadTool.getInstance().loadKnowNoRectCornerBg(evadetails_header_iv, specialTopicalBean.getCover());

            TextView evadetails_title_tv = (TextView) headerView.findViewById(R.id.evadetails_title_tv);
            evadetails_title_tv.setText(specialTopicalBean.getTitle());

            TextView evadetails_desc_tv = (TextView) headerView.findViewById(R.id.evadetails_desc_tv);
            // The description passes through StringUtils.addPrefix before display.
            evadetails_desc_tv.setText(StringUtils.addPrefix(specialTopicalBean.getDescription()));

            Button evadetails_begin_btn = (Button) headerView.findViewById(R.id.evadetails_begin_btn);

            evadetails_begin_btn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Until doGet has stored a result with evaluation data, tapping only
                            // shows the retry toast and logs.
                            if (result == null || result.getEvaData() == null) {
                                ToastUtils.showToast(R.string.common_str_error_retry);
                                GLogger.dSuper("result", "result is null ? ");
                            } else {
                                int pos = 0;
                                result.getEvaInfo().get(pos).setLibrary_type_id(result.getEvaInfo().get(pos).getLibrary_type_id());
                            }


                        }
                    }
            );

        }
        if (headerView != null) {
            // Applies the fade once for the starting position. This runs synchronously, before the
            // posted height measurement, so with headerBarHeight still 0 it makes no change.
            onScrollView(specialdetails_lv);
        }

        doGet();

    }


    /**
     * Only acts while the list header is the first child on screen. Once the header scrolls off,
     * the bar keeps whatever state it was last given.
     */
    private void onScrollView(AbsListView view) {
        View c = view.getChildAt(0);

        if (c == headerView) {
            // 头部可见时根据滚动距离调整标题栏透明度
            if (headerBarHeight != 0) {
                // The header's top is 0 or negative while scrolling up, so the absolute value
                // grows with scroll distance. Example: a bar height of 120 and a top of -60 give
                // 0.5; a top of -150 gives 1.25.
                float heaer_bar_alpha = Math.abs((c.getTop() * 1.0f) / headerBarHeight);
                head_bar_rlay.setAlpha(heaer_bar_alpha);

                // Fades the small back arrow out twice as fast as the bar fades in: at 0.25 its
                // alpha is 0.5, and at 0.5 it is 0. Above 0.5 it keeps its last value.
                if (heaer_bar_alpha <= 0.5) {
                    float head_left_alpha = 1 - (heaer_bar_alpha * 2.0f);
                    head_left_iv.setAlpha(head_left_alpha);
                }

                // Exactly 0 (header at the top) restores the transparent state; 1 or more
                // (scrolled at least a full bar height) switches to the solid state.
                if (heaer_bar_alpha == 0f) {
                    setHeaderBarAlpha0();
                } else if (heaer_bar_alpha >= 1.0f) {
                    setHeaderBarAlpha1();
                }
            }

        }

    }

    /**
     * Solid-bar state: uses the white arrow and white title in the base header and hides the
     * temporary title layout.
     */
    private void setHeaderBarAlpha1() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.white));


        temp_title_rlay.setVisibility(View.GONE);

    }

    /**
     * Transparent state: uses the black arrow and shows the temporary title layout over the header
     * image.
     */
    private void setHeaderBarAlpha0() {
        head_left_iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_details_black_back_arrow));
        temp_title_rlay.setVisibility(View.VISIBLE);

    }


    public void doGet() {
        showLoadingDialog();

        // Uses the topic type, the topic's library id and the chosen child's birthday; a token
        // refresh repeats the call, and a dead refresh token sends the user to the login check.
        CommonService
                .getInstance()
                .evalutationDetailsAndData(specialTopicType, specialTopicalBean.getEvaluation_library_id(), choosedChild.getBirthday(),new ResponeCallBack<EvaDetailsBean>() {
                    @Override
                    public void onSuccess(BaseBean<EvaDetailsBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        result = resultBaseBean.getResult();
                        if (result != null) {
                            List<EvaInfosBean> data = result.getEvaInfo();
                            testAdapter.setData(data);
                            GLogger.dSuper("EvaDetailsBean", "data: " + result.getEvaData());
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Closes the dialog opened at the start of this doGet call.
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (!refreshTokenIsDead) {
                            doGet();
                        } else {
                            checkUserLoggedin();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK from a started activity also closes this page. RESULT_OK is passed on
            // to the caller only when the reply has no "loginafter" value; otherwise the result is
            // left unset.
            if(data==null||TextUtils.isEmpty(data.getStringExtra("loginafter"))) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }


}
