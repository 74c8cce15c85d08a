/*
 * Lists the ability-test tasks for one child and library type, opening a course list when an item
 * is tapped and optionally sharing a poster image. openActivity packs the child id, library type
 * id, title and poster URL into the intent; onCreate reads them and proceeds only when both ids
 * are present. initData first fills the adapter from the ACache copy, then requests the list and
 * stores the fresh result back in the cache, so a failed request can still leave cached items on
 * screen. When a poster URL is given, initView preloads it to disk and the share button reloads
 * the file before opening the share dialog.
 */
package com.jalmeza.android.parent2c.activity.parentchild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseListActivity;
import com.jalmeza.android.parent2c.adapter.parentchildren.StandardTestAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.parentchild.StandardTestBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.InviteSharePickerWayDialog;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

/**
 * 能力评测任务列表
 */
public class StandardTestListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by openActivity and onCreate; renaming one side breaks the other.
     */
    private static final String KEY_LIBRARY_TYPE_ID = "library_type_id";
    private static final String KEY_CLIENT_CHILD_ID = "client_child_id";
    private static final String KEY_TITLE = "category_name";
    private static final String KEY_SHARE_IMAGE_URL = "share_image_url";

    private StandardTestAdapter mAdapter;
    @BindView(R.id.stander_test_rv)
    RecyclerView standerTestRv;

    private String mLibraryTypeId;
    private String mClientChildId;
    private String mTitle;
    //分享用的海报图片地址
    private String specialtopic_share_poster;


    /**
     * Child id and library type id are required by onCreate; title and share URL may be null or
     * empty, which leaves the title blank and hides the share button.
     */
    public static void openActivity(Context context, String library_type_id, String client_child_id,String title,String share_image_url) {
        Intent starter = new Intent(context, StandardTestListActivity.class);
        starter.putExtra(KEY_LIBRARY_TYPE_ID, library_type_id);
        starter.putExtra(KEY_CLIENT_CHILD_ID, client_child_id);
        starter.putExtra(KEY_SHARE_IMAGE_URL,share_image_url);
        starter.putExtra(KEY_TITLE,title);
        context.startActivity(starter);
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stander_test_list;
    }

    @Override
    protected void initData() {
        // The cached object is cast unchecked to a list; a null entry simply skips this step.
        // mAdapter already exists here because onCreate runs initView before initData.
        List<StandardTestBean> testBeanList = (List<StandardTestBean>) ACache.get(AppContext.getInstance()).getAsObject(getCacheKey());
        if (testBeanList != null) {
            mAdapter.setData(testBeanList);
        }
        ApiService apiService = NetworkUtils.create(ApiService.class);
        int childId;
        int typeId;
        try {
            // Both ids must be decimal integers; on a parse failure the method returns before the
            // loading dialog is shown, so no dialog is left open, and only cached items, if any,
            // are displayed.
            childId = Integer.parseInt(mClientChildId);
            typeId = Integer.parseInt(mLibraryTypeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        showLoadingDialog();
        Call<BaseBean<List<StandardTestBean>>> call = apiService.getStandardTestList(HttpConfig.getAccessTokenMap(), childId, typeId);
        call.enqueue(new ResponeCallBack<List<StandardTestBean>>() {
            @Override
            public void onSuccess(BaseBean<List<StandardTestBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null result only adds a toast; it is still cached and passed to setData, and
                // the item count then decides between content and the empty view.
                if (resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
                try {
                    ACache.get(AppContext.getInstance()).put(getCacheKey(), (Serializable) resultBaseBean.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter.setData(resultBaseBean.getResult());
                if (mAdapter.getItemCount() > 0) {
                    resultGone();
                } else {
                    resultShowEmpty();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // With items already shown, from the cache or an earlier load, the list is kept
                // and a toast reports the error; only an empty list switches to the error view.
                if (mAdapter.getItemCount() > 0) {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_retry);
                } else {
                    resultShowError();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (mAdapter.getItemCount() > 0) {
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_retry);
                } else {
                    resultShowError();
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    initData();
                } else {
                    //重新登录
                    checkUserLoggedin();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every outcome and closes the dialog opened before the request.
                dismissLoadingDialog();
            }
        });
    }

    private String getCacheKey() {
        String key = ACache.getCacheKey("/v1/curriculumlibrary/list", "client_child_id1", "library_type_id1");
        return key;
    }

    /**
     * Each tapped item opens the course list by its evaluation library id, with TYPE_LIBRARY_ID
     * telling the course list how to read that id.
     */
    private IItemClickListener<StandardTestBean> mItemListener = new IItemClickListener<StandardTestBean>() {
        @Override
        public void onItemClickListener(StandardTestBean bean, int position) {
            CourseListActivity.openCourseListActivity(mContext,bean.getEvaluation_library_id(), CourseListActivity.TYPE_LIBRARY_ID);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLibraryTypeId = getIntent().getStringExtra(KEY_LIBRARY_TYPE_ID);
        mClientChildId = getIntent().getStringExtra(KEY_CLIENT_CHILD_ID);
        specialtopic_share_poster = getIntent().getStringExtra(KEY_SHARE_IMAGE_URL);
        // With either id empty only a toast is shown and the activity stays open without views or
        // data being set up.
        if (TextUtils.isEmpty(mClientChildId) || TextUtils.isEmpty(mLibraryTypeId)) {
            ToastUtils.showToast(getString(R.string.common_str_error_retry));
        } else {
            mTitle = getIntent().getStringExtra(KEY_TITLE);
            initView();
            initData();
        }

    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        tvHeadMiddle.setText(mTitle);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.white));
        tvHeadMiddle.setVisibility(View.VISIBLE);

        standerTestRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StandardTestAdapter(this);
        standerTestRv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(mItemListener);

        // The first loadImage2Disk call with a null listener only warms the disk copy, so the
        // later click can get the file quickly.
        if(!TextUtils.isEmpty(specialtopic_share_poster)) {
            ImageLoadTool.getInstance().loadImage2Disk(specialtopic_share_poster,null);
            iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_share));
            iv_head_right_one.setVisibility(View.VISIBLE);
            iv_head_right_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is requested again on each click; the share dialog opens only when
                    // Glide reports the file ready, and a failure shows a toast instead. Returning
                    // false leaves Glide's own handling of the result in place.
                    ImageLoadTool.getInstance().loadImage2Disk(specialtopic_share_poster, new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            ToastUtils.showToast(getString(R.string.common_str_share_resource_load_fail));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            shareApp(resource);
                            return false;
                        }
                    });
                }
            });
        }
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    public void onErrorIvClick() {
        // Retry reruns the full load: cache first, then the network request.
        super.onErrorIvClick();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left://返回
                finish();
                break;
            default:
                break;
        }
    }
    private InviteSharePickerWayDialog inviteSharePickerWayDialog;
    private void shareApp(final File shareFile) {
        // An earlier dialog still on screen is closed before a new one replaces the field, so only
        // one share dialog is shown at a time.
        if (inviteSharePickerWayDialog != null && inviteSharePickerWayDialog.isShowing()) {
            inviteSharePickerWayDialog.dismiss();
        }
        inviteSharePickerWayDialog = new InviteSharePickerWayDialog(mContext);
        inviteSharePickerWayDialog.setOnPopwindowClickListener(new InviteSharePickerWayDialog.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(int shareway) {
                // The chosen way is passed to sendImgFile unchanged for 0 and 1; any other value
                // does nothing.
                switch (shareway) {
                    case 0:
                        ShareTools.getInstance(mContext).sendImgFile(0, shareFile);
                        break;
                    case 1:
                        ShareTools.getInstance(mContext).sendImgFile(1, shareFile);
                        break;
                    default:
                        break;
                }
            }
        });
        inviteSharePickerWayDialog.show();
    }
}
