/*
 * Shows the ability-category list for the currently chosen child, with a header block, an
 * explanation bubble and a link to the evaluation history. After the activity is created, initView
 * sets up the title bar and initData creates the adapter; doGet then shows any cached KnownBean
 * for the child's birthday before fetching a fresh one. Each successful response is cached and
 * passed to initViewWithData, which adds, fills or removes the list header and picks the empty,
 * error or content state. On the first visit a delayed bubble is shown and closed by a timer, and
 * onPause cancels all three.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.history.EvaHistoryListActivity;
import com.jalmeza.android.parent2c.activity.known.SepcialTopicListActivity;
import com.jalmeza.android.parent2c.adapter.known.KnownAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.KnownBean;
import com.jalmeza.android.parent2c.bean.known.KnownItemBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.bubble.BubblePopupWindow;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class KnownFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.known_lv)
    StickyListHeadersListView known_lv;
    /**
     * Created only in initData when a child is chosen, so it stays null if AppContext had no
     * current child.
     */
    private KnownAdapter testAdapter;
    /**
     * Inflated once and kept across refreshes so the same header can be refilled, or removed when
     * a response carries no header.
     */
    private View headerView;
    /**
     * Created lazily and reused for every description bubble.
     */
    private BubblePopupWindow popupWindow;

    /**
     * Handler, runnable and timer are kept as fields so onPause can cancel whatever is still
     * pending.
     */
    private Handler handler;
    private Runnable runnable;
    private CountDownTimer countDownTimer;
    /**
     * Re-read from AppContext at the start of each doGet; its birthday keys both the cache entry
     * and the request.
     */
    private ChildInfoBean currentChoosedChild;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_known;
    }

    @Override
    protected HeadTabViewForFragment.ResultLay getResultLay() {
        return new HeadTabViewForFragment.ResultLay(true);
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.SHOW;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first so the header bar is configured before any data arrives.
        initView();
        initData();
    }

    private void initView() {
        ivHeadRightOne.setVisibility(View.VISIBLE);
        ivHeadRightOne.setImageResource(R.drawable.icon_know_history);
        ivHeadRightOne.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_hn_known);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        resultGone();

    }

    @Override
    public void initData() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child no adapter is set and doGet is never called, so no request is
        // made.
        if (currentChoosedChild == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        } else {
            testAdapter = new KnownAdapter((BaseActivity) getActivity());
            known_lv.setAdapter(testAdapter);
            doGet();
        }

    }

    /**
     * Cache key made from the endpoint path, a fixed tag and the birthday, so each birthday gets
     * its own cached list; it needs currentChoosedChild to be non-null.
     */
    public String getKnownKey() {
        String key = ACache.getCacheKey("v1/Abilitycategory/list", "library_type_id1", "" + currentChoosedChild.getBirthday());
        GLogger.dSuper("getKnownKey", "key -->>> " + key);
        return key;
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");
        doGet();
    }

    public void doGet() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Cached data is shown at once, and the network result later replaces it.
        KnownBean knownBean = (KnownBean) ACache.get(AppContext.getInstance()).getAsObject(getKnownKey());
        if (knownBean != null) {
            initViewWithData(knownBean);
        }
        // The loading dialog appears only when nothing is listed yet, i.e. there was no cached
        // data; onAfter dismisses it.
        if (testAdapter != null && testAdapter.getCount() < 1) {
            showLoadingDialog();
        }
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("birthday", currentChoosedChild.getBirthday() + "");
        Call<BaseBean<KnownBean>> call = userInfoService.abilityCategoryList(HttpConfig.getAccessTokenMap(), queryMap);
        call.enqueue(new ResponeCallBack<KnownBean>() {
            @Override
            public void onSuccess(BaseBean<KnownBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                KnownBean result = resultBaseBean.getResult();
                // Stored before rendering so the next doGet can show this result immediately.
                ACache.get(AppContext.getInstance()).put(getKnownKey(), result);
                initViewWithData(result);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The error view is shown only when the list is empty; otherwise the stale content
                // stays and a toast asks to retry.
                if (testAdapter.getCount() < 1) {
                    resultShowError();
                } else {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                if (testAdapter.getCount() < 1) {
                    resultShowError();
                } else {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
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
                if (!refreshTokenIsDead) {
                    doGet();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Fills the header only when abilityHead exists with a non-empty library_type_id, otherwise
     * removes it; then loads the list and chooses the empty or content state.
     */
    private void initViewWithData(KnownBean result) {
        KnownBean.HeaderBean abilityHead = null;
        if (result.getAbilityHead() != null) {
            abilityHead = result.getAbilityHead();
        }
        if (abilityHead == null || TextUtils.isEmpty(abilityHead.getLibrary_type_id())) {
            if (known_lv.getHeaderViewsCount() > 0 && headerView != null) {
                known_lv.removeHeaderView(headerView);
            }
        } else {
            final KnownBean.HeaderBean finalAbilityHead = abilityHead;
            // Adding the header only when none exists keeps repeated refreshes from stacking
            // several headers.
            if (known_lv.getHeaderViewsCount() < 1) {
                headerView = LayoutInflater.from(mContext).inflate(R.layout.common_known_header, null);
                known_lv.addHeaderView(headerView);
            }

            if (headerView != null) {
                ImageView known_header_bg = (ImageView) headerView.findViewById(R.id.known_header_bg);
                TextView known_header_title_tv = (TextView) headerView.findViewById(R.id.known_header_title_tv);
                TextView known_header_desc_tv = (TextView) headerView.findViewById(R.id.known_header_desc_tv);
                TextView known_header_test_tv = (TextView) headerView.findViewById(R.id.known_header_test_tv);

                ImageLoadTool.getInstance().loadKnowNoRectCornerBg(known_header_bg, abilityHead.getCover());
                known_header_title_tv.setText(abilityHead.getTitle());
                String desc = abilityHead.getDescription();
                known_header_desc_tv.setText(StringUtils.addPrefix(desc));
                // The share poster is written to the cache under the same key that is passed as an
                // intent extra below.
                ACache.get(AppContext.getInstance()).put("SPECIAL_TOPIC_SHARE_POSTER", finalAbilityHead.getShare_poster());
                known_header_test_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SepcialTopicListActivity.class);
                        intent.putExtra("SPECIAL_TOPIC_TYPE", "10");
                        intent.putExtra("SPECIAL_TOPIC_TITLE", finalAbilityHead.getTitle());
                        intent.putExtra("SPECIAL_TOPIC_SHARE_POSTER", finalAbilityHead.getShare_poster());
                        startActivity(intent);
                    }
                });
            }

        }

        List<KnownItemBean> abilityList = result.getAbilityList();
        // The listener is reattached on each render; taps on a description icon open the shared
        // bubble.
        testAdapter.setData(abilityList);
        testAdapter.setHeaderDescIvListener(new KnownAdapter.IHeaderDescIvListener() {
            @Override
            public void onDescIvClick(View view, String desc) {
                showDescPopupWindow(view, desc);
            }
        });
        // The list's own item count decides the empty state, whether or not a header is present.
        if (testAdapter.getCount() < 1) {
            resultShowEmpty();
        } else {
            resultGone();
        }
    }

    private void showDescPopupWindow(View view, String desc) {
        // Without text or an anchor view no bubble is shown.
        if (TextUtils.isEmpty(desc) || view == null) return;
        if (popupWindow == null) {
            popupWindow = new BubblePopupWindow(mContext);
        }
        popupWindow.setContent(desc);
        popupWindow.show(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible and SPTools reports the first visit.
        if (isVisibleToUser && SPTools.getFirstInKnow()) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // If the fragment is no longer resumed after the 500 ms delay nothing happens,
                    // and because the flag is saved only after the bubble is shown, the next
                    // visible call tries again.
                    if (isResumed()) {
                        showDescPopupWindow(testAdapter.getDescIv(), testAdapter.getExplain());
                        SPTools.saveFirstInKnow();
                        startCountDownTimer();
                    }
                }
            };
            handler.postDelayed(runnable, 500);
        }
    }

    private void startCountDownTimer() {
        // A 2000 ms timer with 1000 ms ticks; onTick does nothing and onFinish closes the bubble
        // about two seconds after it appears.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the history icon in the title bar is handled.
        switch (v.getId()) {
            case R.id.iv_head_right_one:
                // 历史评测页
                Intent evaHistory = new Intent(mContext, EvaHistoryListActivity.class);
                startActivity(evaHistory);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
