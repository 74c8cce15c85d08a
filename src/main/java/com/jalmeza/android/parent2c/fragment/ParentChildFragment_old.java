/*
 * Shows a menu of parent-child activities for the chosen child in a RecyclerView, first from a
 * disk cache and then from the network. initData checks that a child is chosen and passes any
 * cached ParentChildMenuBean to prepareData. It then requests the menu, caches a successful result
 * and passes it to prepareData again, which flattens the library header and the categories into
 * one list for ParentChildMenuAdapter. Clicks on the header or on a category child open other
 * activities through the two listener fields. On the first visible showing ever, a delayed
 * runnable pops up a description bubble and a two-second timer hides it; onPause cancels both and
 * dismisses the bubble.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseListActivity;
import com.jalmeza.android.parent2c.activity.parentchild.StandardTestListActivity;
import com.jalmeza.android.parent2c.adapter.parentchildren.ParentChildMenuAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildMenuBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.bubble.BubblePopupWindow;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentChildFragment_old extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.parent_child_rv)
    RecyclerView mRecyclerView;

    /**
     * Set only by setUserVisibleHint when the first-entry flag is on, together with runnable.
     */
    private Handler handler;
    /**
     * Created in startCountDownTimer and cancelled in onPause, so a pending onFinish cannot fire
     * after the fragment is paused.
     */
    private CountDownTimer countDownTimer;
    private Runnable runnable;
    /**
     * Created on first use and then reused for every description; setContent is called before each
     * show.
     */
    private BubblePopupWindow descPopupWindow;
    private ParentChildMenuAdapter mMenuAdapter;



    /**
     * Returns without showing anything when the text is null or empty or there is no anchor view,
     * for example when the adapter has no description view to give.
     */
    private void showDescPopupWindow(final View view, final String desc) {
        if (TextUtils.isEmpty(desc) || view == null) return;

        if (descPopupWindow == null) {
            descPopupWindow = new BubblePopupWindow(mContext);
        }
        descPopupWindow.setContent(desc);
        descPopupWindow.show(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_child_old;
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

        // initView must come first, because initData can reach prepareData, which writes into the
        // mMenuAdapter that initView creates.
        initView();
        initData();
    }



    private void initView() {
        tvHeadMiddle.setText(R.string.common_str_parent_child);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        mRecyclerView.setOnClickListener(this);

        mMenuAdapter = new ParentChildMenuAdapter(getContext());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both listeners are field initialisers, so they already exist when initView runs.
        mMenuAdapter.setListener(mListener,mItemListener);
        mRecyclerView.setAdapter(mMenuAdapter);
    }

    @Override
    protected void initData() {
        // Hides any empty or error layout left from an earlier attempt, since initData also runs
        // on retry from the error icon and after a token refresh.
        resultGone();
        // The cache key and the request both need the chosen child.
        if (AppContext.getInstance().getCurrentChoosedChild() == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            return;
        }

        // A cached menu is shown at once so the list is not blank while the request runs; the
        // network result later replaces it through setData.
        ParentChildMenuBean menuBean = (ParentChildMenuBean) ACache.
                get(AppContext.getInstance()).getAsObject(getCacheKey());
        if (menuBean != null) prepareData(menuBean);

        showLoadingDialog();
        ApiService apiService = NetworkUtils.create(ApiService.class);
        ChildInfoBean currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        apiService.getParentChildMenuList(HttpConfig.getAccessTokenMap(),
                        currentChoosedChild.getBirthday(),
                        currentChoosedChild.getClient_child_id()).enqueue(new ResponeCallBack<ParentChildMenuBean>() {
            @Override
            public void onSuccess(BaseBean<ParentChildMenuBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                if (resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }

                // Stores the result under the same key read above, so the next entry can start
                // from it.
                ACache.get(AppContext.getInstance()).put(getCacheKey(), resultBaseBean.getResult());
                prepareData(resultBaseBean.getResult());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String _msg) {
                super.onFailure(code, _msg);
                // With nothing in the list, the full error layout is shown and its icon retries
                // through onErrorIvClick; otherwise the older list stays and only a toast appears.
                if (mMenuAdapter.getItemCount() < 1) {
                    resultShowError();
                } else {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onError(Exception e) {
                // Exceptions get the same handling as server failures.
                super.onError(e);
                if (mMenuAdapter.getItemCount() < 1) {
                    resultShowError();
                } else {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);

                // A refresh token that is still valid means the request is simply repeated; a dead
                // one leads to the login check instead.
                if (!refreshTokenIsDead) {
                    initData();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * The key includes the menu endpoint path and the chosen child's birthday, so children with
     * different birthdays read different cache entries. A chosen child is required, since it is
     * dereferenced here.
     */
    private String getCacheKey() {
        String key = ACache.getCacheKey("/v1/abilitycategory/curmenu",
                "client_child_id" + 1, "birthday" + AppContext.getInstance().getCurrentChoosedChild().getBirthday());
        return key;
    }

    private void prepareData(ParentChildMenuBean result) {
        if (result == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        } else {
            List<Object> objects = new ArrayList<>();
            // The library header is added only when present with a non-empty type id, and then it
            // always comes first, ahead of every category.
            if (result.getLibrary() != null && !TextUtils.isEmpty(result.getLibrary().getLibrary_type_id())) {
                objects.add(result.getLibrary());

                // 团园场景的shareImg 缓存起来 俺那个时刻缓存  当前孩子的 分享展示图
                ACache.get(AppContext.getInstance()).put("SPECIAL_TOPIC_SHARE_POSTER"
                        , result.getLibrary().getShare_poster());
            }

            // Categories follow in the server's order, so the list mixes LibraryBean and
            // CategoriesBean, which is why it is a List<Object>.
            for (int i = 0; i < result.getCategories().size(); i++) {
                ParentChildMenuBean.CategoriesBean categoriesBean = result.getCategories().get(i);
                objects.add(categoriesBean);
            }

            mMenuAdapter.setData(objects);

            // Checks the count the adapter reports after setData, so an empty menu shows the empty
            // layout instead of a blank list.
            if (mMenuAdapter.getItemCount() < 1) {
                resultShowEmpty();
            } else {
                resultGone();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Header clicks open the standard test list for the library type, passing the current child's
     * id and the header's title and share poster; description icon clicks show the bubble over the
     * tapped view.
     */
    private ParentChildMenuAdapter.IParentChildListener mListener = new ParentChildMenuAdapter.IParentChildListener() {


        @Override
        public void onHeaderClick(ParentChildMenuBean.LibraryBean bean) {
            StandardTestListActivity.openActivity(mContext, bean.
                    getLibrary_type_id(), AppContext.getInstance().getCurrentChoosedChild().
                    getClient_child_id(), bean.getTitle(),bean.getShare_poster());
        }

        @Override
        public void onDescIvClick(View view, String content) {
            showDescPopupWindow(view, content);
        }
    };

    /**
     * Each category child opens the course list filtered by its ability category id.
     */
    private IItemClickListener<ParentChildMenuBean.CategoriesBean.ChildrenBean> mItemListener = new IItemClickListener<ParentChildMenuBean.CategoriesBean.ChildrenBean>() {


        @Override
        public void onItemClickListener(ParentChildMenuBean.CategoriesBean.ChildrenBean content, int position) {
            CourseListActivity.openCourseListActivity(mContext, content.getAbility_category_id(), CourseListActivity.TYPE_CATEGORY_ID);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts when the fragment becomes visible and the first-entry flag is still set.
        if (isVisibleToUser) {
            if (SPTools.getFirstInParentChild()) {
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms later and does nothing if the fragment is no longer resumed;
                        // the flag is saved only after the bubble has actually been shown, so an
                        // entry that paused first still gets it next time.
                        if (isResumed()) {
                            showDescPopupWindow(mMenuAdapter.getShowDescView()
                                    , mMenuAdapter.getExplain());
                            SPTools.saveFirstInParentChild();
                            startCountDownTimer();
                        }
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        }
    }

    private void startCountDownTimer() {
        // Lasts 2000 ms with 1000 ms ticks; the ticks do nothing, so the bubble stays up for about
        // two seconds until onFinish dismisses it.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (descPopupWindow != null) {
                    descPopupWindow.dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // runnable is set only together with handler, so checking runnable is enough before
        // removeCallbacks.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (descPopupWindow != null) {
            descPopupWindow.dismiss();
        }
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");
        // Retrying from the error layout reloads both the cache and the network through initData.
        initData();
    }
}
