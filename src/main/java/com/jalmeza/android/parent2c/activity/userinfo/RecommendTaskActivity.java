/*
 * Shows a pull-to-refresh list of recommended items for the currently chosen child and lets the
 * user favorite, star or open each one. onCreate creates the API service, reads the chosen child
 * and builds the list. After that, onResume and every swipe call initData, which picks the
 * logged-in endpoint (token, child id, birthday) or the guest endpoint (birthday only) and fills
 * the adapter. Favorite changes patch the tapped item in place and redraw only its row, while star
 * changes reload the whole list through initData. Each request callback repeats its own call when
 * onRetrieveRequest reports a live refresh token, and hands over to checkUserLoggedin when it
 * reports a dead one.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.adapter.RecommendTaskAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddStarBean;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.CancelStarBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.bean.teachtask.FavoriteResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.RemoveFavoriteResultBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.dialog.TodayRecommendPopup;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

/**
 * 推荐任务列表
 */
public class RecommendTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Assigned by RecommendTaskActivity_ViewBinding from the view with this id. The field is not
     * private because that class writes to it directly.
     */
    @BindView(R.id.task_rv)
    RecyclerView taskRv;
    @BindView(R.id.task_srl)
    SwipeRefreshLayout taskSrl;

    /**
     * Read once in onCreate from AppContext. Its id and birthday are dereferenced by initData and
     * by the star and favorite calls, so it has to be set before onResume first runs initData.
     */
    private ChildInfoBean childInfoBean;

    /**
     * Created in initView. The list load hands results to it, and the favorite handlers redraw
     * single rows through it.
     */
    private RecommendTaskAdapter adapter;
    /**
     * Created in onCreate before anything can use it. It serves the logged-in list load and every
     * star and favorite request.
     */
    private ApiService service;

    /**
     * The launcher passes no extras, because the child always comes from AppContext.
     */
    public static void openActivity(Context context) {

        context.startActivity(new Intent(context, RecommendTaskActivity.class));
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initData() {
        // Turns the spinner on and disables the swipe gesture so the user cannot pull again while
        // this load runs. onAfter reverses both through onRefreshCompleted.
        onRefreshing();
        ResponeCallBack<List<HomeDetailBean.RecommendBean>> callBack = new ResponeCallBack<List<HomeDetailBean.RecommendBean>>() {
            @Override
            public void onSuccess(BaseBean<List<HomeDetailBean.RecommendBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A missing or empty list shows the generic response-error toast.
                if (resultBaseBean == null || resultBaseBean.getResult() == null || resultBaseBean.getResult().isEmpty()) {
                    ToastUtils.showToast(R.string.common_str_response_error);
                }
                adapter.setData(resultBaseBean.getResult());

            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int errorcode, String message) {
                super.onFailure(errorcode, message);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Restores the swipe gesture and hides the spinner that onRefreshing set at the
                // start of the load.
                onRefreshCompleted();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // When the refresh token is dead, the request is given up and checkUserLoggedin
                // takes over. Otherwise the whole load is repeated through initData, which also
                // builds a fresh callback.
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    initData();
                }
            }
        };
        // A logged-in user gets a list tied to the access token and the child's id and birthday. A
        // guest gets one chosen by the child's birthday alone, through CommonService.
        if (AppContext.getInstance().isLogined()) {
            service.getRecommendTaskList(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id(), childInfoBean.getBirthday()).enqueue(callBack);
        } else {
            CommonService.getInstance().getRecommendTask(childInfoBean.getBirthday(), callBack);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service and child are set before initView and before onResume, because onResume
        // immediately calls initData, which uses both.
        service = NetworkUtils.create(ApiService.class);
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        // The guide is shown only until it has been dismissed once. Posting to taskRv delays it
        // until the view is attached, since a popup needs an attached window to show over.
        if (SPTools.getRecommendGuide() == false) {
            taskRv.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow();
                }
            });

        }
        // Builds the adapter here so it exists before onResume's first initData delivers data to
        // it.
        initView();
    }

    /**
     * 引导页
     */
    private void showPopupWindow() {
        TodayRecommendPopup popup = new TodayRecommendPopup(this);
        // Anchored to the decor view so it covers the whole screen.
        popup.show(getWindow().getDecorView());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Records the guide as seen only when it is dismissed, not when it is shown.
                SPTools.saveRecommendGuide();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, so the list picks up changes made on
        // other screens such as the detail page.
        initData();
    }

    private void initView() {
        taskSrl.setColorSchemeResources(R.color.theme_color_green);
        taskRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendTaskAdapter(this);
        taskRv.setAdapter(adapter);
        adapter.setItemListener(new RecommendTaskAdapter.IItemClickListener() {
            @Override
            public void onFavoriteClick(HomeDetailBean.RecommendBean recommandEntity, int position) {
                // Favoriting needs a login. When checkUserLoggedin returns false, the tap goes no
                // further.
                if (checkUserLoggedin() == false) {
                    return;
                }
                // An is_favorite of 0 means the item is not favorited yet, so the tap adds it. Any
                // other value removes it using the favorite_id stored on the item.
                if (recommandEntity.getIs_favorite() == 0) {
                    addFavorite(recommandEntity, position);
                } else {
                    deleteFavorite(recommandEntity, position);
                }
            }

            @Override
            public void onStarClick(HomeDetailBean.RecommendBean recommandEntity) {
                if (checkUserLoggedin() == false) {
                    return;
                }
                // A star_status of 0 adds a star at once. Removing a star needs confirmation, and
                // deleteStar runs only from the dialog's confirm callback.
                if (recommandEntity.getStar_status() == 0) {

                    addStar(recommandEntity);
                } else {

                    CommonIsOrNoDialog tipDialog = new CommonIsOrNoDialog(mContext, mContext.getString(R.string.common_str_tips), getString(R.string.common_str_cancel_star_content), mContext.getString(R.string.common_str_confirm), mContext.getString(R.string.common_str_cancel));
                    tipDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                        @Override
                        public void onTidDismiss() {
                            deleteStar(recommandEntity);
                        }

                        // Cancel keeps the star, so nothing happens here.
                        @Override
                        public void onCancelDismiss() {

                        }
                    });
                    tipDialog.show();
                }
            }

            @Override
            public void onItemClickListener(HomeDetailBean.RecommendBean recommandEntity, int position) {

                // Opens the detail screen for the item's curriculum id in course-detail mode.
                // Unlike favorite and star, this does not check the login.
                CardRecordDetailActivity.openActivity(mContext, recommandEntity.getCurriculum_id(), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }
        });
        // The activity serves as both the refresh listener and the back arrow's click listener.
        taskSrl.setOnRefreshListener(this);
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        tvHeadMiddle.setText(R.string.common_str_today_recommend);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tvHeadMiddle.setVisibility(View.VISIBLE);

    }

    /**
     * Cancels the star by the item's observation record id, not its curriculum id. On success it
     * reloads the whole list, so star_status and the record id come fresh from the server instead
     * of being patched locally.
     */
    private void deleteStar(HomeDetailBean.RecommendBean recommandEntity) {
        showLoadingDialog();
        service.cancelStar(HttpConfig.getAccessTokenMap(), recommandEntity.getObservation_record_id()).enqueue(new ResponeCallBack<CancelStarBean>() {
            @Override
            public void onSuccess(BaseBean<CancelStarBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                initData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading dialog that showLoadingDialog opened before the request.
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    deleteStar(recommandEntity);
                }
            }
        });
    }

    /**
     * 加星
     *
     * @param recommandEntity
     */
    private void addStar(HomeDetailBean.RecommendBean recommandEntity) {
        // The loading dialog opened here is closed in onAfter.
        showLoadingDialog();
        service.addStar(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id(), recommandEntity.getCurriculum_id()).enqueue(new ResponeCallBack<AddStarBean>() {
            @Override
            public void onSuccess(BaseBean<AddStarBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                AddStarBean result = resultBaseBean.getResult();
                //执行成功
                if (result.getObservation_record_id() == 0) {
                    ToastUtils.showToast(R.string.common_str_setting_failed);
                } else if (result.getObservation_record_id() == -1) {
                    CommonIsOrNoDialog tipDialog = new CommonIsOrNoDialog(mContext, getResources().getString(R.string.common_str_tips), getResources().getString(R.string.common_str_add_star_tip_content), getResources().getString(R.string.common_str_look), getResources().getString(R.string.common_str_cancel));
                    // Both dialog callbacks are empty, so either button just closes the dialog.
                    tipDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                        @Override
                        public void onTidDismiss() {
                        }

                        @Override
                        public void onCancelDismiss() {

                        }
                    });
                    tipDialog.show();

                } else {
                    initData();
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
                    // A live refresh token repeats the same star request for the same item.
                    addStar(recommandEntity);
                }
            }
        });
    }

    /**
     * 取消收藏逻辑
     *
     * @param entity
     * @param position
     */
    private void deleteFavorite(HomeDetailBean.RecommendBean entity, int position) {
        showLoadingDialog();

        // The favorite id is sent as a string, built from the int stored on the item by
        // addFavorite or loaded with the list.
        service.quitMyFavorite(HttpConfig.getAccessTokenMap(), entity.getFavorite_id() + "").enqueue(new ResponeCallBack<RemoveFavoriteResultBean>() {
            @Override
            public void onSuccess(BaseBean<RemoveFavoriteResultBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                RemoveFavoriteResultBean result = resultBaseBean.getResult();
//                operation_result取消结果操作(0 失败  1成功)
                int success = result.getOp_result();
                // Only an op_result of 0 counts as failure. Any other value, not just 1, is
                // treated as removed.
                if (success == 0) {
                    ToastUtils.showToast(R.string.common_str_quite_favorite_failed);
                } else {
                    ToastUtils.showToast(R.string.common_str_quite_favorite_success);
                    // Patches the item locally and redraws only its row, without reloading the
                    // list, so the next tap on it adds a favorite again.
                    entity.setIs_favorite(0);
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int errorcode, String message) {
                super.onFailure(errorcode, message);
                ToastUtils.showToast(R.string.common_str_response_error);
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
                    // Repeats the removal with the same item and row position.
                    deleteFavorite(entity, position);
                }
            }
        });
    }

    /**
     * 添加收藏逻辑
     *
     * @param entity
     * @param position
     */
    private void addFavorite(HomeDetailBean.RecommendBean entity, int position) {
        showLoadingDialog();
        // Adds the item by its curriculum id for the chosen child. The success path keeps the
        // returned id on the item so that a later tap can remove it.
        service.addMyFavorite(HttpConfig.getAccessTokenMap(), 1, entity.getCurriculum_id() + "", childInfoBean.getClient_child_id()).enqueue(new ResponeCallBack<FavoriteResultBean>() {
            @Override
            public void onSuccess(BaseBean<FavoriteResultBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                ToastUtils.showToast(R.string.common_str_success_favorite);
                if (resultBaseBean.getResult() != null) {
                    FavoriteResultBean result = resultBaseBean.getResult();
                    // favorite_id arrives as a string and is parsed to an int here. A non-numeric
                    // value would make Integer.parseInt throw NumberFormatException.
                    entity.setFavorite_id(Integer.parseInt(result.getFavorite_id())); //收藏id
                    // Marking the item as favorited means the next tap on its row goes to
                    // deleteFavorite.
                    entity.setIs_favorite(1);
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    ToastUtils.showToast(R.string.common_str_response_error);
                }

            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int errorcode, String message) {
                super.onFailure(errorcode, message);
                ToastUtils.showToast(R.string.common_str_response_error);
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
                    // Repeats the add request with the same item and row position.
                    addFavorite(entity, position);
                }
            }
        });
    }

    private void addTask(HomeRecommand.RecommandEntity recommandEntity, int position) {
        showLoadingDialog();
        ChildInfoBean choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        ResponeCallBack<AddTaskBean> callBack = new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getUser_task_id() != 0) {
                    int taskId = resultBaseBean.getResult().getUser_task_id();
                    recommandEntity.setTask_description(getResources().getString(R.string.common_str_task_receiver2));
                    recommandEntity.setTask_status(1);
                    adapter.notifyItemChanged(position);
                    ToastUtils.showToast(R.string.common_str_task_get_success);
                } else {
                    ToastUtils.showToast(R.string.common_str_task_get_failure);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_retry);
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
                    addTask(recommandEntity, position);
                }
            }
        };
        CommonService.getInstance().addTask(callBack,
                "2",
                recommandEntity.getCurriculum_id(),
                choosedChild.getClient_child_id(),
                "");
    }


    private void openTaskResultActivity(int taskId, String courseId, String courseName) {

        TaskResultActivity.openActivity(this, taskId, courseId, courseName);
    }

    @Override
    public void onRefresh() {
        // A swipe gesture reloads the list the same way onResume does.
        initData();
    }

    private void onRefreshCompleted() {
        // Paired with onRefreshing: the spinner stops and pulling is allowed again.
        taskSrl.setRefreshing(false);
        taskSrl.setEnabled(true);
    }

    private void onRefreshing() {
        // Disabling the layout blocks new swipe gestures until onRefreshCompleted enables it
        // again.
        taskSrl.setRefreshing(true);
        taskSrl.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Only the header back arrow registers this listener, so any click it receives closes the
        // screen.
        finish();
    }
}
