/*
 * Shows the details of one course, identified by the "id" Intent extra, and lets the user take on,
 * dispatch or re-dispatch it as a task. initData fetches the course detail, and setData uses the
 * result to fill the title, the favourite icon, the process, target and advice sections, the
 * header image pager and the bottom task button. That result is kept in a field that the click
 * handlers later read and change, so they depend on a load having finished. A single-thread
 * scheduler started in onStart and shut down in onStop sends page indexes to a main-looper
 * Handler, which advances the pager automatically. EventBus login and refresh events, subscribed
 * in onCreate, trigger a reload.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.course.CourseDetailBean;
import com.jalmeza.android.parent2c.bean.teachtask.FavoriteResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.RemoveFavoriteResultBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.dialog.InviteSharePickerWayDialog;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ScrollViewListener;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity2 extends BaseActivity {
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.advise_title_tv)
    TextView advise_title_tv;
    @BindView(R.id.program_title_tv)
    TextView program_title_tv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.vp_index_tv)
    TextView vp_index_tv;
    @BindView(R.id.parent_head_civ)
    ImageView parent_head_civ;
    @BindView(R.id.image_vp_rlay)
    RelativeLayout image_vp_rlay;
    @BindView(R.id.parent_head_noimg_civ)
    ImageView parent_head_noimg_civ;
    @BindView(R.id.task_status_tv)
    TextView task_status_tv;
    @BindView(R.id.task_status_noimg_tv)
    TextView task_status_noimg_tv;
    @BindView(R.id.task_status_rlay)
    RelativeLayout task_status_rlay;
    @BindView(R.id.task_status_noimg_rlay)
    RelativeLayout task_status_noimg_rlay;
    @BindView(R.id.title_line_v)
    View title_line_v;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.bottom_parent)
    LinearLayout bottomParent;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_sv)
    ObservableScrollView contentSv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_parent)
    RelativeLayout titleParent;
    @BindView(R.id.favorite_iv)
    ImageView favoriteIv;
    @BindView(R.id.advise_tv)
    TextView adviseTv;
    @BindView(R.id.program_tv)
    TextView programTv;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.course_title_tv)
    TextView courseTitleTv;
    @BindView(R.id.favourite_parent)
    LinearLayout favouriteParent;
    @BindView(R.id.image_vp)
    ViewPager imageVp;

    /**
     * Created on the first initData call and reused by later reloads, retries and the favourite
     * requests.
     */
    private ApiService service;
    /**
     * Taken from the "id" extra; when it is empty, onCreate shows an error toast and finishes
     * before any other set-up runs.
     */
    private String mCourseId;
    /**
     * Read from the "type" extra, defaulting to 0 when the one-argument openActivity overload is
     * used; TYPE_FORM_HOME is one value a caller may pass.
     */
    private int mFromType;
    public static final int TYPE_FORM_HOME = 1;
    /**
     * A new executor is made on every onStart, and stopLooper shuts it down and sets this to null.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Null until the first successful load, then replaced on every reload; click handlers and
     * dialogs read it, and the favourite and task callbacks change it in place.
     */
    private CourseDetailBean result;
    /**
     * The 44dp title bar height in pixels, used as the scroll distance at which the title bar
     * becomes fully opaque.
     */
    private float mTitleHeight;
    private CommonIsOrNoDialog confirmDialog;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    /**
     * Posts to the main looper so the background pager task never touches the ViewPager directly;
     * each message's what field is the page index to show.
     */
    private Handler mHandler;
    @BindView(R.id.add_task_tv)
    TextView addTaskTv;
    @BindView(R.id.punch_task_tv)
    TextView punchTaskTv;
    /**
     * Starts as the loaded user_task_id and is replaced by the id returned from addTask;
     * TaskResultActivity receives it.
     */
    private int mTaskId;
    /**
     * When a result with this request code comes back as RESULT_OK, onActivityResult closes this
     * screen.
     */
    public static final int REQUEST_CODE_GROW_UP = 1001;

    /**
     * Null means no logged-in user, and loadData then sends "0" as the user id; the login event
     * refreshes it.
     */
    private UserInfo currentUserInfo;
    /**
     * Filled lazily on the favourite click path and read by addFavorite for the child id.
     */
    private ChildInfoBean childInfoBean;

    /**
     * 进入课程详情的方法
     *
     * @param context
     * @param courseId 课程ID
     */

    public static void openActivity(Context context, String courseId) {
        // Only puts "id", so onCreate sees type 0.
        Intent intent = new Intent(context, CourseDetailsActivity2.class);
        intent.putExtra("id", courseId);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, String courseId,
                                    int type) {
        Intent intent = new Intent(context, CourseDetailsActivity2.class);
        intent.putExtra("id", courseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        // No base header is used; the layout's own titleParent bar, with back and share icons,
        // acts as the title bar.
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_details2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCourseId = getIntent().getStringExtra("id");
        mFromType = getIntent().getIntExtra("type", 0);
        // An empty or missing id ends the screen at once, so nothing below it is set up.
        if (TextUtils.isEmpty(mCourseId)) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            // Only used to move the pager from the main thread; returning false lets the Handler's
            // own handleMessage run as well.
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Guarded so that a message arriving without a bound pager is ignored.
                    if (imageVp != null) {
                        imageVp.setCurrentItem(msg.what);
                    }
                    return false;
                }
            });
            // Registered before the first load so a login or refresh event during loading is not
            // missed.
            EventBus.getDefault().register(this);
            currentUserInfo = AppContext.getInstance()
                    .getUserInfo();
            // initView installs the fading scroll listener first; setData may later remove it in
            // the no-image layout.
            initView();
            initData();
        }
    }

    private void initView() {
        // For example, on a screen with density 3 this gives 132 pixels.
        mTitleHeight = Utils.dip2px(this, 44.0f);
        contentSv.setScrollViewListener(scrollViewListener);
    }

    private ScrollViewListener scrollViewListener = new ScrollViewListener() {
        @Override
        public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Below the threshold the bar fades in with scroll: with y = 66 and a 132px threshold,
            // alpha is 0.5 and the background alpha is (int)(255 * 0.5) = 127, white on white;
            // above it the opaque style from setTitleParentBg applies.
            if (y > mTitleHeight) {
                setTitleParentBg();
            } else {
                float alpha = y / mTitleHeight;
                int argbBg = Color.argb((int) (255 * alpha), 255, 255, 255);
                titleParent.setBackgroundColor(argbBg);
                // While the bar is still see-through over the header image, white icons and a
                // white title are used.
                backIv.setImageResource(R.drawable.icon_title_bar_white_back_arrow2);
                shareIv.setImageResource(R.drawable.icon_common_share_white);
                shareIv.setVisibility(View.GONE);
                titleTv.setTextColor(getResources().getColor(R.color.white));
            }
        }
    };

    /**
     * Applies the opaque bar style: a white background with dark icons and text; used both past
     * the scroll threshold and in the layout without images.
     */
    private void setTitleParentBg() {
        titleParent.setBackgroundColor(getResources().getColor(R.color.white));
        backIv.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        shareIv.setImageResource(R.drawable.icon_common_share_black);
        shareIv.setVisibility(View.GONE);
        titleTv.setTextColor(getResources().getColor(R.color.color_text_1));
    }

    @Override
    protected void initData() {
        // Lazy so repeated calls from retries and events do not create new service instances.
        if (service == null) {
            service = NetworkUtils.create(ApiService.class);
        }
        // Dismissed in the callback's onAfter, whatever the outcome.
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // Expects a child to be selected; getClient_child_id is called on the returned bean
        // without a null check.
        ChildInfoBean childInfoBean = AppContext.getInstance()
                .getCurrentChoosedChild();
        // Uses the guest token map, so the course can load without a login; the user id falls back
        // to "0" when no user is known.
        service.getCourseByCategory(HttpConfig.getAccessTokenMapForGuest(), mCourseId,
                childInfoBean.getClient_child_id(), ((currentUserInfo == null) ? "0" : currentUserInfo.getClient_user_id()))
                .enqueue(new ResponeCallBack<CourseDetailBean>() {
                    @Override
                    public void onSuccess(BaseBean<CourseDetailBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        // A reply without a body only shows a toast and leaves any earlier result
                        // and task id in place.
                        if (resultBaseBean != null && resultBaseBean.getResult() != null) {
                            result = resultBaseBean.getResult();
                            mTaskId = result.user_task_id;
                            setData(result);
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
                    public void onError(Exception exception) {
                        super.onError(exception);
                        resultShowError();
                    }

                    // When the token was refreshed the whole load is repeated through initData,
                    // which shows the loading dialog again; when the refresh token is dead,
                    // control goes to checkUserLoggedin instead.
                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (!refreshTokenIsDead) {
                            initData();
                        } else {
                            checkUserLoggedin();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        resultShowError();
                    }
                });
    }

    private void setData(CourseDetailBean result) {
        // The same title goes to the bar and to the course heading, with null shown as empty.
        titleTv.setText((result.title == null) ? "" : result.title);
        courseTitleTv.setText((result.title == null) ? "" : result.title);
        // Only 1 shows the selected icon; any other value shows the normal one.
        if (result.is_favorite == 1) {
            favoriteIv.setImageResource(R.drawable.icon_course_favorite_select);
        } else {
            favoriteIv.setImageResource(R.drawable.icon_course_favorite_normal);
        }

        if (result.processes != null && !result.processes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Each process step is followed by a newline, so ["a", "b"] becomes "a\nb\n"; with no
            // steps the whole process section, its icon and its divider are hidden.
            for (int i = 0; i < (result.processes.size()); i++) {
                sb.append(result.processes.get(i)).append("\n");
            }
            programTv.setText(sb);
        } else {
            iv2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            programTv.setVisibility(View.GONE);
            program_title_tv.setVisibility(View.GONE);
        }
        targetTv.setText(result.target);
        // When both process and advice are missing, line1 is made INVISIBLE rather than GONE, so
        // it still takes up its space.
        if ((result.processes == null || result.processes.isEmpty()) && TextUtils.isEmpty(result.advise)) {
            line1.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(result.advise)) {
            iv3.setVisibility(View.GONE);
            advise_title_tv.setVisibility(View.GONE);
            adviseTv.setVisibility(View.GONE);
        } else {
            adviseTv.setText(result.advise);
        }
        // The bottom button is set before the pager so it is correct even if image set-up takes a
        // while.
        bottomStatus(result);
        final List<CourseDetailBean.ResourceDataBean> resource_data = result.resource_data;
        // With resources the header image pager is shown; otherwise the layout switches to a
        // compact header with an opaque title bar.
        if (resource_data != null && !resource_data.isEmpty()) {
            task_status_noimg_rlay.setVisibility(View.GONE);
            image_vp_rlay.setVisibility(View.VISIBLE);
            task_status_rlay.setVisibility(View.INVISIBLE);
            title_line_v.setVisibility(View.GONE);
            task_status_tv.setText(result.getHead_description());
            ImageLoadTool.getInstance().loadParentCircleCrop(parent_head_civ, result.getHead_pic());
            // One ImageView per resource is made up front and reused by the adapter, so a page
            // removed by destroyItem is added back as the same view.
            final List<ImageView> imageViews = new ArrayList<>(resource_data.size());
            for (int i = 0; i < resource_data.size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews.add(iv);
            }
            // setData runs on every reload, so old listeners are cleared first to keep them from
            // stacking on the pager.
            imageVp.clearOnPageChangeListeners();
            imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The label is 1-based: position 0 of 3 images shows "1/3".
                    vp_index_tv.setText((position + 1) + "/" + imageViews.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            imageVp.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return imageViews.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // instantiateItem returns the page view itself, so identity is the correct
                    // match.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView iv = imageViews.get(position);
                    // The image is loaded again each time a page is instantiated, not only the
                    // first time.
                    ImageLoadTool.getInstance().loadImageRectForCoursePack(iv, resource_data.get(position).resource);
                    container.addView(iv);
                    return iv;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the stored view for that position so it can be added again later
                    // without already having a parent.
                    container.removeView(imageViews.get(position));
                }
            });
            imageVp.setCurrentItem(0);

            // Set directly so the label is right after a (re)load even when no page-selected
            // callback fires for page 0.
            vp_index_tv.setText("1/" + imageViews.size());
        } else {
            // The compact header uses its own status text and avatar views, separate from the
            // image-layout ones.
            task_status_noimg_tv.setText(result.getHead_description());
            ImageLoadTool.getInstance().loadParentCircleCrop(parent_head_noimg_civ, result.getHead_pic());
            image_vp_rlay.setVisibility(View.GONE);
            imageVp.setVisibility(View.GONE);
            task_status_rlay.setVisibility(View.GONE);
            // Top padding equal to the bar height keeps the content below the now opaque title
            // bar, and removing the scroll listener stops the fade from overriding that style.
            contentSv.setPadding(0, Utils.dip2px(mContext, 44.0f), 0, 0);
            contentSv.setScrollViewListener(null);
            if (TextUtils.isEmpty(result.advise) && (result.processes == null || result.processes.isEmpty())) {
                line1.setVisibility(View.INVISIBLE);
            }
            setTitleParentBg();
            title_line_v.setVisibility(View.VISIBLE);
            titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_1));
            titleParent.setBackgroundColor(getResources().getColor(R.color.white));
            contentSv.setBackgroundResource(R.drawable.fragment_main_home_bg_layer);
        }
    }

    /**
     * 根据任务状态设置底部按钮
     *
     * @param result
     */

    private void bottomStatus(CourseDetailBean result) {
        // Status 0 and 3 both label the button as getting the task, with different backgrounds; 1
        // offers dispatch and 2 re-dispatch. Any other value leaves the button as it was.
        if (result.getFinish_status() == 0) {
            addTaskTv.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .color_FFE));
            addTaskTv.setText(R.string.common_str_get_task);
            addTaskTv.setTextColor(ContextCompat.getColor(this, R.color
                    .color_text_1));
            addTaskTv.setVisibility(View.VISIBLE);
            // The punch button is hidden only for statuses 0 and 3; for 1 and 2 its visibility is
            // left as is, and a successful addTask makes it visible.
            punchTaskTv.setVisibility(View.GONE);
        } else if (result.getFinish_status() == 1) {
            addTaskTv.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .btg_global_gray));
            addTaskTv.setText(R.string.common_str_dispatch_task);
            addTaskTv.setTextColor(ContextCompat.getColor(this, R.color
                    .white));
            addTaskTv.setVisibility(View.VISIBLE);
        } else if (result.getFinish_status() == 2) {
            addTaskTv.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .btg_global_gray));
            addTaskTv.setText(R.string.common_str_redispatch_task);
            addTaskTv.setTextColor(ContextCompat.getColor(this, R.color
                    .white));
            addTaskTv.setVisibility(View.VISIBLE);
        } else if (result.getFinish_status() == 3) {
            addTaskTv.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .line_color));
            addTaskTv.setText(R.string.common_str_get_task);
            addTaskTv.setTextColor(ContextCompat.getColor(this, R.color
                    .white));
            addTaskTv.setVisibility(View.VISIBLE);
            punchTaskTv.setVisibility(View.GONE);
        }
        // The punch label is set for every status, even when the button is hidden.
        punchTaskTv.setText(R.string.common_str_record_growup);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart starts a fresh scheduler: the first tick comes after 4 seconds, then 3
        // seconds after each run ends, so the pager advances roughly every 3 seconds while
        // visible.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 4, 3, TimeUnit.SECONDS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops auto-paging whenever the screen is no longer visible; onStart starts it again.
        stopLooper();
    }

    /**
     * 停止翻页
     */

    private void stopLooper() {
        if (scheduledExecutorService != null) {
            // Nulling the field after shutdown makes the later call from onDestroy do nothing.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    /**
     * Runs on the scheduler thread, works out the next page and hands it to mHandler, which
     * performs the page change on the main thread.
     */
    private class ViewPageTask implements Runnable {
        @Override
        public void run() {
            PagerAdapter adapter = imageVp.getAdapter();
            // Skips while no adapter is set (before the first load or with no images) or it is
            // empty.
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            int pos = imageVp.getCurrentItem();
            // Wraps around: with 3 pages and page 2 showing, the next index is (2 + 1) % 3 = 0.
            pos = (pos + 1) % adapter.getCount();
            mHandler.sendEmptyMessage(pos);
        }
    }

    @OnClick({R.id.back_iv, R.id.add_task_tv, R.id.share_iv, R.id.punch_task_tv})
    public void onViewClicked(View view) {
        // The add-task case reads result, so it relies on a finished load.
        switch (view.getId()) {
            case R.id.add_task_tv:
                // Status 3 only shows a notice that the task for today is over; other statuses go
                // to doAddTask.
                if (result.getFinish_status() == 3) {
                    ToastUtils.showToast(R.string.common_str_today_task_over);
                } else {
                    doAddTask();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.favorite_iv:
                // Favourite changes need a login; the current child is fetched once and kept for
                // addFavorite.
                if (checkUserLoggedin()) {
                    if (childInfoBean == null) {
                        childInfoBean = AppContext.getInstance()
                                .getCurrentChoosedChild();
                    }
                    // 0 means not yet a favourite, so the click adds it; any other value removes
                    // it.
                    if (result.is_favorite == 0) {
                        addFavorite();
                    } else {
                        removeFavorite();
                    }
                }
                break;
            case R.id.punch_task_tv:
                // Recording needs a login before punchTaskClick runs.
                if (checkUserLoggedin()) {
                    punchTaskClick();
                }
                break;
            case R.id.share_iv:
                shareCourse();
                break;
        }
    }

    /**
     * 取消喜欢
     */

    private void removeFavorite() {
        showLoadingDialog();
        // Removal is keyed by the favorite_id stored from the loaded detail or from the last
        // addFavorite.
        service.quitMyFavorite(HttpConfig.getAccessTokenMap(), result.favorite_id + "")
                .enqueue(new ResponeCallBack<RemoveFavoriteResultBean>() {
                    @Override
                    public void onSuccess(BaseBean<RemoveFavoriteResultBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        // Only op_result 1 counts as removed; then the icon and the local flag are
                        // reset so the next click adds again.
                        if (resultBaseBean.getResult() != null && resultBaseBean.getResult()
                                .getOp_result() == 1) {
                            ToastUtils.showToast(R.string.common_str_quit_favorite);
                            favoriteIv.setImageResource(R.drawable.icon_course_favorite_normal);
                            result.is_favorite = 0;
                        } else {
                            ToastUtils.showToast(R.string.common_str_quite_favorite_failed);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        ToastUtils.showToast(R.string.common_str_response_error);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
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
                        // With a live refresh token the same removal is sent again; otherwise
                        // checkUserLoggedin takes over.
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            removeFavorite();
                        }
                    }
                });
    }

    /**
     * 选择喜欢
     */

    private void addFavorite() {
        showLoadingDialog();
        // Sends 1, the course id and the chosen child's id; childInfoBean must have been set on
        // the click path first.
        service.addMyFavorite(HttpConfig.getAccessTokenMap(), 1, result.curriculum_id, childInfoBean
                .getClient_child_id()).enqueue(new ResponeCallBack<FavoriteResultBean>() {
            @Override
            public void onSuccess(BaseBean<FavoriteResultBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                ToastUtils.showToast(R.string.common_str_success_favorite);
                // The flag is set before parsing so the icon turns selected even if the id cannot
                // be parsed.
                result.is_favorite = 1;
                try {
                    // An id such as "123" becomes 123; a non-numeric id only prints the stack
                    // trace and leaves the earlier favorite_id, which a later removal would then
                    // send.
                    result.favorite_id = Long.parseLong(resultBaseBean.getResult().getFavorite_id());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                favoriteIv.setImageResource(R.drawable.icon_course_favorite_select);
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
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
                // Retries the same add after a token refresh, or passes control to
                // checkUserLoggedin when the refresh token is dead.
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    addFavorite();
                }
            }
        });
    }

    /**
     * 显示分配确认弹窗
     */

    private void showDispatchConfirmDialog() {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_tips_add_success_will_dispatch);
        String confirmOK = getResources().getString(R.string.common_str_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);
        // Kept in a field so the cancel callback and onDestroy can dismiss it.
        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);
        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                // Confirming opens the family picker through dispatchTask with the current result.
                dispatchTask(result);
            }

            @Override
            public void onCancelDismiss() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Same dialog as the dispatch confirmation but with the re-dispatch message; doAddTask shows
     * it for status 2.
     */
    private void showReDispatchConfirmDialog() {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_tips_add_success_will_redispatch);
        String confirmOK = getResources().getString(R.string.common_str_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);
        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);
        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                dispatchTask(result);
            }

            @Override
            public void onCancelDismiss() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 分享功能
     */
    private InviteSharePickerWayDialog inviteSharePickerWayDialog;

    private void shareCourse() {
        // A dialog that is still showing is dismissed before a new one replaces the field.
        if (inviteSharePickerWayDialog != null && inviteSharePickerWayDialog.isShowing()) {
            inviteSharePickerWayDialog.dismiss();
        }
        inviteSharePickerWayDialog = new InviteSharePickerWayDialog(mContext);
        inviteSharePickerWayDialog.setOnPopwindowClickListener(new InviteSharePickerWayDialog
                .OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(int shareway) {
                // Ways 0 and 1 send the same web page, title, description and launcher-icon
                // bitmap, differing only in the first argument; other values do nothing.
                switch (shareway) {
                    case 0:
                        ShareTools.getInstance(mContext).sendWebPager(0,
                                "http://web-view.test.example/views/version1/share/toFriend.html",
                                "让每个孩子成为最好的自己", "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        break;
                    case 1:
                        ShareTools.getInstance(mContext).sendWebPager(1,
                                "http://web-view.test.example/views/version1/share/toFriend.html",
                                "让每个孩子成为最好的自己", "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        break;
                    default:
                        break;
                }
            }
        });
        inviteSharePickerWayDialog.show();
    }

    /**
     * 打卡的按钮
     */
    private void punchTaskClick() {
        // With a loaded result this writes the task id, course id and title to the debug log;
        // without one it shows a retry toast and reloads the detail.
        if (result!=null){
            GLogger.dSuper("punchTaskClick","result.user_task_id: "+result.user_task_id+" curriculum_id : "+result.curriculum_id+" title : "+result.title);
        }else {
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            loadData();
        }
    }

    /**
     * 点击获取或者重新获取或者分配发送的动作
     */
    private void doAddTask() {
        // Not logged in hands control to checkUserLoggedin; the status-based action runs only for
        // a logged-in user.
        if (!AppContext.getInstance().isLogined()) {
            checkUserLoggedin();
        } else {
            // Status 0 or 3 takes the task with an empty user id, 1 opens the dispatch picker at
            // once, and 2 asks for confirmation first; other statuses do nothing.
            if (result.getFinish_status() == 0 || result.getFinish_status() == 3) {
                addTask("");
            } else if (result.getFinish_status() == 1) {
                dispatchTask(result);
            } else if (result.getFinish_status() == 2) {
                showReDispatchConfirmDialog();
            }
        }
    }

    /**
     * 分配任务
     *
     * @param result
     */

    private void dispatchTask(CourseDetailBean result) {
        // The flag is true for a first dispatch and false for a re-dispatch: status 1 gives true,
        // status 2 gives false.
        MyFamilyActivityForPick.openUpdate(this, "2", result.user_task_id + "", result.getFinish_status() != 2);
    }

    /**
     * 领取任务
     */
    private void addTask(String client_user_id) {
        showLoadingDialog();
        // Uses the child selected now, which may differ from the one used when the detail was
        // loaded.
        ChildInfoBean childInfoBean = AppContext.getInstance()
                .getCurrentChoosedChild();
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Only a non-zero user_task_id counts as taken; otherwise the result screen opens
                // with the task id already held.
                if (resultBaseBean.getResult() != null
                        && resultBaseBean.getResult().getUser_task_id() != 0) {
                    mTaskId=resultBaseBean.getResult().getUser_task_id();
                    punchTaskTv.setVisibility(View.VISIBLE);
                    // Marks the course as taken locally and redraws the bottom button at once,
                    // before the reload returns.
                    result.setFinish_status(1);
                    RefreshBean bean = new RefreshBean();
                    bean.setUser_task_id(mTaskId);
                    bean.setCurriculumsId(result.curriculum_id);
                    bean.setTask_status(1);
                    // Posted on the main thread, this event also reaches this activity's own
                    // RefreshBean subscriber, which calls initData because result is set,
                    // alongside the loadData call below.
                    EventBus.getDefault().post(bean);
                    bottomStatus(result);
                    loadData();
                    openTaskResultActivity();
                } else {
                    openTaskResultActivity();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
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
                // After a token refresh the task is requested again with an empty user id; with a
                // dead refresh token checkUserLoggedin takes over.
                if (!refreshTokenIsDead) {
                    addTask("");
                } else {
                    checkUserLoggedin();
                }
            }
        }, "2", result.curriculum_id, childInfoBean.getClient_child_id(),
                client_user_id);
    }

    private void openTaskResultActivity() {
        // Uses the latest task id and the loaded course's id and title.
        TaskResultActivity.openActivity(this, mTaskId, result.curriculum_id, result.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit bean) {
        // The user info is read again before reloading so the next request sends the newly
        // logged-in user's id instead of "0".
        currentUserInfo = AppContext.getInstance()
                .getUserInfo();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        // A refresh only reloads once a first load has succeeded; before that, result is null and
        // the event is ignored.
        if (bean != null && result != null) {
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with REQUEST_CODE_GROW_UP closes this screen; other results are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GROW_UP) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no events reach the destroyed screen, dismisses any open confirm dialog,
        // and stops paging in case onStop did not already.
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        stopLooper();
    }
}
