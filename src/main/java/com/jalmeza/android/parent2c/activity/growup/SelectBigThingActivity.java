/*
 * Lists tags for the current child page by page in a pull-to-refresh list, and returns the tapped
 * tag to the calling activity as the "data" extra with RESULT_OK. initData fetches the page held
 * in mPage. prepareData works out the total page count once, sets whether more pages exist, and
 * either replaces the list (page 1, with an extra leading entry whose tag id is -1) or appends to
 * it. onRefresh and onLoadMore change mPage and mTotalPage before calling initData, and a failed
 * load-more puts mPage back. Adding and deleting tags go to the server first and change the
 * adapter only after the response confirms them.
 */
package com.jalmeza.android.parent2c.activity.growup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.BigThingAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTagBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.BigThingBean;
import com.jalmeza.android.parent2c.bean.BigThingListBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.DeleteTagBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.AddTagDialog;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

/**
 * 选择大事记
 */
public class SelectBigThingActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.content_rv)
    PullLoadMoreRecyclerView mContentRv;

    /**
     * Created lazily in initData and then reused by addTag and deleteTag, which can only be
     * reached after onCreate has run initData.
     */
    private ApiService mService;
    /**
     * 1-based number of the page last requested; onLoadMore increments it before the request and
     * the failure paths of initData decrement it again.
     */
    private int mPage = 1;
    private final static int PAGE_COUNT = 20;
    /**
     * 0 means not yet computed; prepareData fills it from the first successful response after each
     * refresh and keeps it until onRefresh resets it.
     */
    private int mTotalPage;
    private BigThingAdapter mAdapter;
    private ChildInfoBean childInfo;
    /**
     * Created on the first tap of the add button and kept, so the same dialog instance is shown
     * again on later taps.
     */
    private AddTagDialog mDialog;

    /**
     * 打开Activity
     *
     * @param context
     */
    public static void openActivity(Activity context) {
        Intent intent = new Intent(context, SelectBigThingActivity.class);
        // Request code 110 lets the caller recognise this result in onActivityResult.
        context.startActivityForResult(intent, 110);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_big_thing;
    }

    @Override
    protected void initData() {
        if (mService == null) {
            mService = NetworkUtils.create(ApiService.class);
        }
        mContentRv.setRefreshing(true);
        // Captures the page this call asked for, so the callbacks can tell whether mPage has moved
        // on since the request went out.
        final int requestPage = mPage;
        // Sends the access token map, the current child's id, the page number and PAGE_COUNT as
        // the page size.
        mService.getBigThingTag(HttpConfig.getAccessTokenMap(), childInfo.getClient_child_id(), mPage, PAGE_COUNT).enqueue(new ResponeCallBack<BigThingListBean>() {
            @Override
            public void onSuccess(BaseBean<BigThingListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                prepareData(resultBaseBean.getResult());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the refreshing or load-more state shown for this request.
                mContentRv.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, if loading page 3 fails, mPage goes back to 2. Page 1
                // is never decremented, and if a refresh has reset mPage meanwhile the check
                // leaves it alone.
                if (requestPage > 1 && mPage == requestPage) {
                    mPage--;
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                if (requestPage > 1 && mPage == requestPage) {
                    mPage--;
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    // Reissues the request for the current mPage after the token was renewed; a
                    // dead refresh token goes to the login check instead.
                    initData();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Expects a non-null result; the page-count and has-more logic runs before the items are
     * handed to the adapter.
     */
    private void prepareData(BigThingListBean result) {
        if (mTotalPage == 0) {
            // Ceiling division: a total of 45 with PAGE_COUNT 20 gives 45 / 20 + 1 = 3 pages,
            // while a total of 40 gives exactly 2.
            if (result.getTotal() % PAGE_COUNT == 0) {
                mTotalPage = result.getTotal() / PAGE_COUNT;
            } else {
                mTotalPage = result.getTotal() / PAGE_COUNT + 1;
            }
        }

        // With 3 pages, pages 1 and 2 enable load-more and page 3 disables it; a total of 0 gives
        // 0 pages, so page 1 disables it too.
        if (mPage < mTotalPage) {
            mContentRv.setHasMore(true);
        } else {
            mContentRv.setHasMore(false);
        }

        if (mPage == 1) {
            // Page 1 gets a fixed first entry with tag id -1 and source 1, inserted into the
            // server's own list and returned like any other item when tapped.
            BigThingBean bean = new BigThingBean();
            bean.setTag_name("\u4e0d\u9009\u62e9");
            bean.setTag_id(-1);
            bean.setTag_source(1);
            // When the response has no data list the extra entry is dropped and setData receives
            // null.
            if (result.getData() != null) {
                result.getData().add(0, bean);
            }

            mAdapter.setData(result.getData());
        } else {
            mAdapter.addData(result.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData, because every request in this activity sends ids taken from it.
        childInfo = AppContext.getInstance().getCurrentChoosedChild();
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setDividerVisibility(View.VISIBLE);

        mContentRv.setColorSchemeResources(R.color.theme_color_green);
        mContentRv.setLinearLayout();
        mContentRv.setOnPullLoadMoreListener(this);
        mAdapter = new BigThingAdapter(this);
        mContentRv.setAdapter(mAdapter);

        mAdapter.setListener(new BigThingAdapter.IBigThingItemClickListner() {
            @Override
            public void onItemClickListener(BigThingBean bean, int position) {
                // Returns the tapped bean, including the -1 entry, under the "data" key and closes
                // the screen.
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDeleteClickListener(final BigThingBean bean, final int position) {
                // Passes the tag name as both format arguments of the confirmation message.
                CommonIsOrNoDialog dialog = new CommonIsOrNoDialog(mContext, getString(R.string.common_str_tips), String.format(getString(R.string.common_str_delete_tag_content), bean.getTag_name(), bean.getTag_name()));
                dialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                    @Override
                    public void onTidDismiss() {
                        // Only the confirm button deletes; position is the adapter position
                        // captured when delete was tapped.
                        deleteTag(bean.getTag_id(), position);
                    }

                    @Override
                    public void onCancelDismiss() {

                    }
                });
                dialog.show();
            }
        });
    }

    @OnClick(R.id.iv_add_big_thing)
    public void onViewClicked() {
        showAddTagDialog();
    }

    private void showAddTagDialog() {
        if (mDialog == null) {
            mDialog = new AddTagDialog(this);
            mDialog.setOnTipMiss(new AddTagDialog.OnTipMiss() {
                @Override
                public void onTidDismiss(EditText editText) {
                    // Empty input sends no request.
                    String tag = editText.getText().toString();
                    if (!TextUtils.isEmpty(tag)) {
                        addTag(tag);
                    }
                }

            });
        }
        mDialog.show();
    }

    private void addTag(final String tag) {
        showLoadingDialog();
        // Sends both the user id and the child id, unlike the list and delete calls, which send
        // only the child id.
        mService.addTag(HttpConfig.getAccessTokenMap(), childInfo.getClient_user_id(), childInfo.getClient_child_id(), tag).enqueue(new ResponeCallBack<AddTagBean>() {
            @Override
            public void onSuccess(BaseBean<AddTagBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                AddTagBean result = resultBaseBean.getResult();
                // A non-positive tag id in a success response is treated as an error; otherwise
                // the new tag is added locally with source 2 and the list is not reloaded.
                if (result.getTag_id() > 0) {
                    BigThingBean bean = new BigThingBean();
                    bean.setTag_id(result.getTag_id());
                    bean.setTag_name(tag);
                    bean.setTag_source(2);
                    mAdapter.addItem(bean);
                } else {
                    ToastUtils.showToast(R.string.common_str_response_error);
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
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    // Reissues the request with the same text after the token was renewed.
                    addTag(tag);
                }
            }
        });
    }

    private void deleteTag(long tagId, final int position) {
        showLoadingDialog();
        mService.deleteTag(HttpConfig.getAccessTokenMap(), childInfo.getClient_child_id(), tagId).enqueue(new ResponeCallBack<DeleteTagBean>() {
            @Override
            public void onSuccess(BaseBean<DeleteTagBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                DeleteTagBean result = resultBaseBean.getResult();
                // Only an op_result of 1 counts as deleted; the row is then removed by the
                // position passed in from the delete dialog.
                if (result.getOp_result() == 1) {

                    mAdapter.deleteItem(position);


                } else {
                    ToastUtils.showToast(R.string.common_str_response_error);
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
                    // Reissues the request with the same tag id and position after the token was
                    // renewed.
                    deleteTag(tagId, position);
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets both so prepareData recomputes the page count from the fresh total and page 1
        // replaces the whole list.
        mPage = 1;
        mTotalPage = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure handlers in initData undo it.
        mPage++;
        initData();
    }
}
