/*
 * Shows the list of special-topic entries for one topic type, fetched from the server for the
 * currently chosen child's birthday. onCreate reads the type, title and poster URL from the intent
 * and closes the screen if the type or title is missing. Otherwise it sets up the header, the
 * pull-to-refresh layout and the adapter, then calls doGet. doGet also runs on pull-down refresh,
 * on the error-view retry and after a token refresh. When a poster URL is present, the share
 * button downloads the poster to a file and passes it to a two-option share dialog.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.known.SepcialTopicListAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.SpecialTopicalBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.InviteSharePickerWayDialog;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;
import com.jalmeza.android.parent2c.ui.widget.JalmeZaRefreshViewHolder;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述:专题列表页面
 */

public class SepcialTopicListActivity extends BaseActivity implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Public type codes for callers that start this screen; doGet sends whatever type string
     * arrives in the intent as-is.
     */
    public static final String SPECIAL_TOPIC_ENTER_SCHOOL = "10";//专题分类类型:入园测试
    public static final String SPECIAL_TOPIC_BASE_TEST = "20";  //专题分类类型:基础测试
    @BindView(R.id.bga_pull_push)
    BGARefreshLayout bga_pull_push;
    @BindView(R.id.specialtopic_lv)
    ListView specialtopic_lv;
    private SepcialTopicListAdapter testAdapter;
    /**
     * Null means the intent carried no type, and onCreate then finishes before initView or
     * initData, so doGet never runs with it null.
     */
    private String specialTopicType = null;

    /**
     * Read once in onCreate; doGet dereferences it for the birthday, so it must be set before the
     * first request.
     */
    private ChildInfoBean choosedChild;

    /**
     * Kept so that a repeated share tap can dismiss the previous dialog and onDestroy can dismiss
     * an open one.
     */
    private InviteSharePickerWayDialog inviteSharePickerWayDialog;
    private String specialTopicTitle;//专题标题
    /**
     * Poster URL; when it is empty or missing, the share button is never shown or wired.
     */
    private String specialtopic_share_poster;//专题里的相关背景


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_specialtopic_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialTopicType = getIntent().getStringExtra("SPECIAL_TOPIC_TYPE");
        specialTopicTitle = getIntent().getStringExtra("SPECIAL_TOPIC_TITLE");
        specialtopic_share_poster = getIntent().getStringExtra("SPECIAL_TOPIC_SHARE_POSTER");
        // Only null is rejected for the type, so an empty type string still passes, while the
        // title must be non-empty.
        if (specialTopicType != null && ! TextUtils.isEmpty(specialTopicTitle)){
            choosedChild =  AppContext.getInstance().getCurrentChoosedChild();
            initView();
            initData();
        }else {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        }

    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(specialTopicTitle);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.white));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        //如果有对应专题据,则加载分享
        if (! TextUtils.isEmpty(specialtopic_share_poster)){
            // Starts the poster download right away with no listener; the tap handler below
            // requests the same URL again and shares only from that second callback.
            ImageLoadTool.getInstance().loadImage2Disk(specialtopic_share_poster, null);
            iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_share));
            iv_head_right_one.setVisibility(View.VISIBLE);
            iv_head_right_one.setOnClickListener(new View.OnClickListener() {//分享按钮
                @Override
                public void onClick(View v) {
                    ImageLoadTool.getInstance().loadImage2Disk(specialtopic_share_poster, new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            ToastUtils.showToast(getString(R.string.common_str_share_resource_load_fail));
                            // Returning false lets Glide go on with its normal failure handling
                            // after the toast.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // Shifting the byte length right by 10 gives whole kilobytes, so a
                            // 5000-byte file logs as 4K.
                            GLogger.dSuper("loadImage2Disk", "size(byte): "+(resource.length()>>>10)+"K");
                            shareApp(resource);
                            return false;
                        }
                    });
                }
            });
        }
    }

    private void shareApp(final File shareFile) {

        // Dismissing a dialog that is still showing before building a new one keeps repeated taps
        // from stacking dialogs.
        if(inviteSharePickerWayDialog!=null&&inviteSharePickerWayDialog.isShowing()){// 如果inviteSharePickerWayDialog存在则取消
            inviteSharePickerWayDialog.dismiss();
        }
        inviteSharePickerWayDialog = new InviteSharePickerWayDialog(mContext);
        inviteSharePickerWayDialog.setOnPopwindowClickListener(new InviteSharePickerWayDialog.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(int shareway) {
                // The chosen way, 0 or 1, is passed unchanged to sendImgFile; any other value does
                // nothing.
                switch (shareway) {
                    case 0:
                        ShareTools.getInstance(mContext).sendImgFile(0,shareFile);
                        break;
                    case 1:
                        ShareTools.getInstance(mContext).sendImgFile(1,shareFile);
                        break;
                    default:
                        break;
                }
            }
        });
        inviteSharePickerWayDialog.show();
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void initData() {

        //bga下拉刷新设置
        JalmeZaRefreshViewHolder refreshViewHolder = new JalmeZaRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownImageResource(R.drawable.pull_refresh_downing_00);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.gc_refresh_falling_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.gc_refresh_refreshing);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pager_bg);
        bga_pull_push.setRefreshViewHolder(refreshViewHolder);
        // Load-more is switched off, which matches onLoadingMore returning false and doGet asking
        // for one fixed page.
        bga_pull_push.setIsShowLoadingMoreView(false);
        // With this delegate, a pull-down calls onRefreshing, which runs doGet again.
        bga_pull_push.setDelegate(this);

        testAdapter = new SepcialTopicListAdapter(this);
        specialtopic_lv.setAdapter(testAdapter);
        doGet();
    }

    public void doGet() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String,String> queryMap = new HashMap<>();
        // Appending "" turns the value into text; onCreate has already ruled out a null type.
        queryMap.put("type",specialTopicType+"");
        queryMap.put("birthday",choosedChild.getBirthday()+"");
        // A fixed page size of 4 is sent with no page number, so every call asks for the same
        // first page.
        queryMap.put("page_size","4");

        Call<BaseBean<List<SpecialTopicalBean>>> call = userInfoService.evaluationLibTypeList(HttpConfig.getAccessTokenMap(),queryMap);
        call.enqueue(new ResponeCallBack<List<SpecialTopicalBean>>() {
            @Override
            public void onSuccess(BaseBean<List<SpecialTopicalBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                List<SpecialTopicalBean> result = resultBaseBean.getResult();
                // On a null or empty result the adapter is left untouched and only the empty state
                // is shown.
                if (result==null || result.isEmpty()){
                    resultShowEmpty();
                }else {
                    testAdapter.setData(result);
                    resultGone();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // When items are already on screen, a failure keeps them visible and only shows a
                // toast; the full error view appears only when nothing has loaded yet.
                if (testAdapter.getCount() > 0) {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_retry);
                } else {
                    resultShowError();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Exceptions are handled the same way as server failures: keep the existing list
                // if there is one, otherwise show the error view.
                if (testAdapter.getCount() > 0) {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_retry);
                } else {
                    resultShowError();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the pull-down animation once the request has been handled, so the next pull
                // can start a fresh doGet.
                bga_pull_push.endRefreshing();
            }


            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // When the refresh token is still valid, the same request is repeated; otherwise
                // login is checked instead of retrying.
                if (!refreshTokenIsDead){
                    doGet();
                }else {
                    checkUserLoggedin();
                }
            }
        });
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        // A tap on the error view simply repeats the same request.
        doGet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_head_left:
                // The back arrow closes the screen; other ids fall through and do nothing.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any share dialog left open so it does not outlive the activity's window.
        if (inviteSharePickerWayDialog!=null)inviteSharePickerWayDialog.dismiss();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        doGet();
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that there is nothing more to load.
        return false;
    }
}
