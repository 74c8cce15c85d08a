/*
 * Shows one course activity and the current child's check-in record for it, and lets the user
 * favorite the course, add a star, check in, photograph the result or share it. `initData` loads
 * either a record by id or a course by id through `ApiService`. A course response that already
 * carries a record id switches the screen to record mode and loads that record. `fillData` stores
 * the response in `result`, fills the header views and puts a fragment into `baby_status_fl`
 * according to the record state. Click handlers and `EventBus` events then read and update
 * `result`. Alongside this, two strips of `DanmuItemView` items are added on `Handler` timers in
 * `onResume`, paused in `onPause` and replaced one for one as each item's animation ends.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.ShareRecordActivity;
import com.jalmeza.android.parent2c.activity.common.ShareResultActivity;
import com.jalmeza.android.parent2c.activity.growup.GrowUpRecordActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddStarBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.PunchCardResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.FavoriteResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.RemoveFavoriteResultBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.event.PushRecordSuccessBean;
import com.jalmeza.android.parent2c.fragment.QuestionFragment;
import com.jalmeza.android.parent2c.fragment.RecordDetailFragment;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.DanmuItemView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.dialog.PunchCardSuccessDialog;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ScrollViewListener;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.TakenResultBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardRecordDetailActivity extends BaseActivity {


    /**
     * 从打卡课程详情进
     */
    public static final int TYPE_COURSE_DETAIL=0;

    /**
     * 从孩子课程记录进去
     */
    public static final int TYPE_RECORD_DETAIL=1;

    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.go_recommend_iv)
    ImageView mGoRecommendIv;
    @BindView(R.id.top_parent)
    LinearLayout mTopParent;
    /**
     * Its scroll position drives the title bar's opacity and icon colors; see `initView`.
     */
    @BindView(R.id.content_sv)
    ObservableScrollView mContentSv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.target_tv)
    TextView mTargetTv;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.program_title_tv)
    TextView mProgramTitleTv;
    @BindView(R.id.program_tv)
    TextView mProgramTv;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.advise_title_tv)
    TextView mAdviseTitleTv;
    @BindView(R.id.advise_tv)
    TextView mAdviseTv;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    /**
     * Holds the one state-dependent fragment that `fillData` and `overPunchCard` swap in with
     * `replace`.
     */
    @BindView(R.id.baby_status_fl)
    FrameLayout mBabyStatusFl;
    @BindView(R.id.middle_rl)
    RelativeLayout mMiddleRl;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.camera_iv)
    ImageView mCameraIv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.course_title_tv)
    TextView mCourseTitleTv;
    @BindView(R.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.expand_tv)
    TextView mExpandTv;
    @BindView(R.id.expand_ll)
    LinearLayout mExpandLl;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.favorite_tv)
    TextView mFavoriteTv;
    /**
     * The bottom strip of moving `DanmuItemView` items; `resumeAnimator` and `pauseAnimator` cast
     * every child of it to that type.
     */
    @BindView(R.id.bottom_fl)
    FrameLayout mBottomFl;
    /**
     * The top strip of moving `DanmuItemView` items, filled the same way as `mBottomFl` but on its
     * own timings.
     */
    @BindView(R.id.top_fl)
    FrameLayout mTopFl;

    /**
     * 记录搓
     */
    private Runnable mTopAddViewRunnable;
    /**
     * 留言条
     */
    private Runnable mBottomAddViewRunnable;
    /**
     * A main-thread `Handler` created in `onCreate`. It delays the strip runnables, and `onPause`
     * removes them again.
     */
    private Handler mHandler;
    /**
     * Created on the first `initData` call and reused for every later request, including retries.
     */
    private ApiService mService;

    // record id
    private long mRecordId;

    /**
     * The currently displayed data. It is null until the first successful load, which is why the
     * click handlers check it. Star, check-in and favorite actions update it in place instead of
     * reloading it.
     */
    private RecordDetailBean result;
    /**
     * Captured once in `onCreate` from `AppContext`; every request that needs the child or user id
     * reads it from here.
     */
    private ChildInfoBean childInfoBean;

    /**
     * 区分从哪里进入的界面
     */
    private int mTypeFrom;

    /**
     * The extras are read back in `onCreate` under the same keys "recordId" and "type". Any type
     * value other than `TYPE_RECORD_DETAIL` is treated as course mode, because `initData` only
     * tests for that one constant.
     */
    public static void openActivity(Context context,long recordId,int TypeFrom) {
        Intent intent=new Intent(context,CardRecordDetailActivity.class);
        intent.putExtra("recordId",recordId);
        intent.putExtra("type",TypeFrom);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_record_detail;
    }

    /**
     * Called from `onCreate`, from the token-refresh retries and from `onMessageEvent`. It
     * branches on `mTypeFrom`, so after a course response has switched the screen to record mode,
     * later calls fetch the record directly. The loading dialog shown here is dismissed in the
     * request callback's `onAfter`.
     */
    @Override
    protected void initData() {
        if (mService==null){
            mService= NetworkUtils.create(ApiService.class);
        }
        showLoadingDialog();
        if (mTypeFrom==TYPE_RECORD_DETAIL){
            loadRecordData();
        }else{
            loadCourseData();
        }
    }

    /**
     * Fetches the record named by `mRecordId` with the user's access token. A null body or a null
     * result shows an error toast and leaves the screen as it was.
     */
    private void loadRecordData() {
        mService.getRecordDetail(HttpConfig.getAccessTokenMap(),mRecordId).
                enqueue(new ResponeCallBack<RecordDetailBean>() {
            @Override
            public void onSuccess(BaseBean<RecordDetailBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                if (resultBaseBean==null||resultBaseBean.getResult()==null){
                    ToastUtils.showToast(R.string.common_str_response_error);
                }else{
                    fillData(resultBaseBean.getResult());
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
                // When the refresh token is dead, the login check runs instead of a retry.
                // Otherwise the whole load restarts through `initData`, which picks this method
                // again while `mTypeFrom` is record mode.
                if (refreshTokenIsDead){
                    checkUserLoggedin();
                }else{
                    initData();
                }

            }
        });
    }

    /**
     * In course mode `mRecordId` is sent as the first id argument together with the child and user
     * ids from `childInfoBean`. This request uses the guest token map rather than the user token
     * map.
     */
    private void loadCourseData() {
        mService.getCourseByCategory(HttpConfig.getAccessTokenMapForGuest(),mRecordId,
                childInfoBean.getClient_child_id(),childInfoBean.getClient_user_id()).
                enqueue(new ResponeCallBack<RecordDetailBean>() {
            @Override
            public void onSuccess(BaseBean<RecordDetailBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

               if (resultBaseBean==null||resultBaseBean.getResult()==null){
                   ToastUtils.showToast(R.string.common_str_response_error);
               }else{
                   // 判断是否有记录id
                   if (resultBaseBean.getResult().getObservation_record_id()==0){
                       setData(resultBaseBean.getResult());
                   }else{
                       // A course that already has a record is shown as that record. For example,
                       // `observation_record_id` 57 sets `mTypeFrom` to 1 and `mRecordId` to 57,
                       // then fetches record 57. Both fields stay changed for any later `initData`
                       // call.
                       mTypeFrom=TYPE_RECORD_DETAIL;
                       mRecordId=resultBaseBean.getResult().getObservation_record_id();
                       loadRecordData();
                   }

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

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // Handled the same way as in `loadRecordData`, with the test written the other way
                // round.
                if (!refreshTokenIsDead){
                    initData();
                }else{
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

    /**
     * A course response carries its course fields at the top level, while `fillData` and the
     * favorite handlers read them from `curriculum_info`. This method copies them into a new
     * `CurriculumInfoBean` so both response kinds share one shape. Processes are copied only when
     * the list is non-empty; otherwise the new bean keeps its own default.
     */
    private void setData(RecordDetailBean result) {
        // 用课程字段构造 curriculum_info 数据
        RecordDetailBean.CurriculumInfoBean courseBean=new RecordDetailBean.CurriculumInfoBean();

        courseBean.setIs_favorite(result.getIs_favorite());
        courseBean.setFavorite_id(result.getFavorite_id());
        courseBean.setAdvise(result.getAdvise());
        courseBean.setTarget(result.getTarget());
        courseBean.setTitle(result.getTitle());
        courseBean.setCover(result.getCover());

        result.setCurriculum_info(courseBean);

        List<String> processes=result.getProcesses();
        if (processes!=null&&!processes.isEmpty()){
            courseBean.setProcesses(processes);
        }
        fillData(result);
    }

    /**
     * Shared by both load paths. The camera icon is hidden first, and only the state 2 branch
     * (through `overPunchCard`) shows it again.
     */
    private void fillData(RecordDetailBean result) {
        this.result=result;
        mCameraIv.setVisibility(View.GONE);
        String number;
        // Counts above 9999 are capped as "9,999+". Smaller counts are grouped by thousands using
        // the default locale's separator; for example 1234 becomes "1,234" in an English locale,
        // and 12000 becomes "9,999+".
        if (result.getView_num()>9999){
            number="9,999+";
        }else{
            number=new DecimalFormat("###,###").format(result.getView_num());
        }
        mDescTv.setText(String.format(getResources().getString(R.string.common_str_activity_record_num),number));

        RecordDetailBean.CurriculumInfoBean courseBean=result.getCurriculum_info();
        setShowView(courseBean);

        // State 3 shows the finished record read-only, hides the left button and makes the right
        // button share. States 0 and 1 show the questionnaire. State 2 shows the post-check-in
        // layout. Any other state leaves the fragment container unchanged.
        // `commitAllowingStateLoss` lets these commits run from network callbacks even after the
        // activity has saved its state.
        if (result.getState()==3){
            RecordDetailFragment fragment=RecordDetailFragment.getFragment(result.getItems(),result.getExplain()
                    ,result.getPictures(),true);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.baby_status_fl,fragment,"record").commitAllowingStateLoss();

            mLeftTv.setVisibility(View.GONE);
            mRightTv.setText(R.string.common_str_share_baby_status);
        }else if ((result.getState()==1)||(result.getState()==0)) {
            // 问卷
            // 宝宝未打卡
            QuestionFragment fragment=QuestionFragment.getFragment(result.getItems());
            // The questionnaire receives `result.getItems()`. `punchCard` later checks and
            // serializes that same list, reading the "1" selection flags from those objects.
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.baby_status_fl,fragment,"question").commitAllowingStateLoss();
        }else if (result.getState()==2){
            // 已经打卡但未上传
            overPunchCard();

        }
    }

    /**
     * Used when a record is in state 2: on load, and right after a successful check-in through
     * `showSuccessDialog`. The left button is greyed and made unclickable, the right button
     * switches to recording, and the camera icon appears.
     */
    private void overPunchCard() {

        RecordDetailFragment fragment=RecordDetailFragment.getFragment(result.getItems(),result.getExplain()
                ,result.getPictures(),true);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.baby_status_fl,fragment,"record").commitAllowingStateLoss();

        mLeftTv.setClickable(false);
        mLeftTv.setTextColor(getResources().getColor(R.color.color_text_2));
        mLeftTv.setBackgroundColor(getResources().getColor(R.color.content_bg));
        mRightTv.setText(R.string.common_str_record_fast);
        mCameraIv.setVisibility(View.VISIBLE);
        // When the record carries a non-empty role name, the left button reads as already checked
        // in by that role. Otherwise it keeps its layout text.
        if (result.getUser_role() != null && !TextUtils.isEmpty(result.getUser_role().getRole_name())){
            mLeftTv.setText(String.format(getResources().getString(R.string.common_str_punched_card),result.getUser_role().getRole_name()));
            mLeftTv.setClickable(false);
        }
    }

    /**
     * A null course leaves the header untouched. Both title views get the course title.
     */
    private void setShowView(RecordDetailBean.CurriculumInfoBean courseBean) {
        if (courseBean!=null){
            mTitleTv.setText(courseBean.getTitle());
            mCourseTitleTv.setText(courseBean.getTitle());

            // An `is_favorite` value of 0 shows the "add favorite" label; any other value shows
            // the favorited label.
            mFavoriteTv.setText(
                    courseBean.getIs_favorite()==0?
                            getResources().getString(R.string.common_str_favorite_activity):
                            getResources().getString(R.string.common_str_favorited_activity)
            );

            // Only the first process entry is shown, and a null or empty list leaves the target
            // text as it was.
            if (courseBean.getProcesses()!=null&&!courseBean.getProcesses().isEmpty())
                mTargetTv.setText(courseBean.getProcesses().get(0));
            mProgramTv.setText(courseBean.getTarget());
            mAdviseTv.setText(courseBean.getAdvise());


            // Each fill resets the detail section to its folded form.
            expand();

            ImageLoadTool.getInstance().loadImageRectCorner2(mCoverIv,courseBean.getCover(),0);


            // The cover is loaded a second time as a bitmap and blurred with radius 25 into the
            // background view. A load failure, a blur error or a blur failure all fall back to the
            // default course image.
            ImageLoadTool.getInstance().loadImageForCoursePackBlur(courseBean.getCover(), new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    ImageLoadTool.getInstance().applyBlur(mContext, resource, 25, new CommonStatusListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap commonresp) {
                            mBgIv.setImageBitmap(commonresp);
                        }

                        @Override
                        public void onError(Exception e) {
                            mBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            mBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }
                    });
                    // Returning false from a Glide `RequestListener` leaves Glide's normal
                    // handling of the result in place.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    mBgIv.setImageResource(R.drawable.icon_course_default_img);
                    return false;
                }
            });
        }
    }

    /**
     * `onClickView` uses `mProgramTv`'s visibility as the toggle state. This method must therefore
     * leave it GONE and `collapse` must leave it VISIBLE, or the `expand_ll` button stops
     * alternating.
     */
    private void expand(){
        // 收起详情，按钮显示为展开
        mProgramTv.setVisibility(View.GONE);
        mProgramTitleTv.setVisibility(View.GONE);
        mIv2.setVisibility(View.GONE);
        mLine1.setVisibility(View.GONE);
        mAdviseTv.setVisibility(View.GONE);
        mAdviseTitleTv.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);
        mIv3.setVisibility(View.GONE);
        mArrowIv.setImageResource(R.drawable.icon_expandable_text);
        mExpandTv.setText(R.string.common_str_expand);
    }

    private void collapse(){
        // 展开详情，按钮显示为收起
        mProgramTv.setVisibility(View.VISIBLE);
        mProgramTitleTv.setVisibility(View.VISIBLE);
        mIv2.setVisibility(View.VISIBLE);
        // The divider lines become INVISIBLE rather than GONE. They keep their space in the layout
        // but are not drawn.
        mLine1.setVisibility(View.INVISIBLE);
        mAdviseTv.setVisibility(View.VISIBLE);
        mAdviseTitleTv.setVisibility(View.VISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mIv3.setVisibility(View.VISIBLE);
        mArrowIv.setImageResource(R.drawable.icon_collapse_text);
        mExpandTv.setText(R.string.common_str_collapse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is in place before any request starts and lasts until `onDestroy`.
        EventBus.getDefault().register(this);

        mHandler=new Handler();
        // A missing extra gives record id 0 and course mode. The extras are read before `initView`
        // and `initData` because the load path depends on them.
        mRecordId=getIntent().getLongExtra("recordId",0);
        // The child is fixed at creation, so a later change of the current child in `AppContext`
        // does not reach this screen.
        childInfoBean=AppContext.getInstance().getCurrentChoosedChild();

        mTypeFrom=getIntent().getIntExtra("type",TYPE_COURSE_DETAIL);

        initView();

        initData();
    }

    private void initView() {

        // `getTop` only has a real value after layout, so `mTop` is read in a posted runnable.
        // Until then it is 0.
        mContentSv.post(new Runnable() {
            @Override
            public void run() {
                mTop = mMiddleRl.getTop();
            }
        });

        mContentSv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past `mTop` the title bar is fully opaque with dark icons. Above it, opacity
                // grows linearly and is clamped to 0..1. For example, with `mTop` 400 and y 100
                // the alpha is 0.25.
                if(y>mTop) {
                    mTopParent.setAlpha(1);
                    mBackIv.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
                    mGoRecommendIv.setImageResource(R.drawable.icon_black_star);
                } else {
                    mBackIv.setImageResource(R.drawable.icon_title_bar_white_back_arrow2);
                    mGoRecommendIv.setImageResource(R.drawable.icon_white_star);
                    float alpha = y * 1.0f / mTop;
                    if (alpha < 0)
                        alpha = 0;
                    else if (alpha > 1)
                        alpha = 1;
                    mTopParent.setAlpha(alpha);
                }
            }
        });

            // Each run adds one new item to its strip. `onResume` posts the same runnable more
            // than once to add several items at staggered times.
            mTopAddViewRunnable=new Runnable() {
                @Override
                public void run() {
                    mTopFl.addView(getView(true));
                }
            };

            mBottomAddViewRunnable=new Runnable() {
                @Override
                public void run() {
                    mBottomFl.addView(getView(false));
                }
            };


    }

    @OnClick({R.id.back_iv, R.id.expand_ll, R.id.right_tv, R.id.left_tv, R.id.favorite_tv, R.id.go_recommend_iv
            , R.id.right_ll})
    public void onClickView(View view){
        switch (view.getId()){
            // 返回
            case R.id.back_iv:
                finish();
                break;
            case R.id.expand_ll:
                if (mProgramTv.getVisibility() == View.VISIBLE){
                    expand();
                }else{
                    collapse();
                }
                break;
            // Only runs when `checkUserLoggedin()` returns true and a result with course info is
            // loaded. An `is_favorite` of 1 removes the favorite; any other value adds it.
            case R.id.favorite_tv:
                if (checkUserLoggedin()){
                    if (result==null||result.getCurriculum_info()==null){
                        return;
                    }
                    if (result.getCurriculum_info().getIs_favorite()==1){
                        removeFavorite();
                    }else{
                        addFavorite();
                    }
                }
                break;
            case R.id.go_recommend_iv:
                RecommendTaskActivity.openActivity(CardRecordDetailActivity.this);
                break;
            // 评星
            case R.id.left_tv:
                // A star can only be added in state 0; other states just show the already-starred
                // toast. In state 2 the left button is also made unclickable, and in state 3 it is
                // hidden.
                if (checkUserLoggedin()&&result!=null){
                    if (result.getState()==0){
                        addStar();
                    }else{
                        ToastUtils.showToast(R.string.common_str_added_star);
                    }
                }
                break;
            // There is no break, so `right_tv` falls through to the `right_ll` handling. State 2
            // opens the camera with the check-in flag, and the photos come back through
            // `onEventResult`. States 0 and 1 submit the check-in, and state 3 shares the record
            // by note id.
            case R.id.right_tv:
                // 打卡
            case R.id.right_ll:
                if (checkUserLoggedin() && result != null) {
                    if (result.getState() == 2) {
                        MagicMgr.getInstance().openCamera(mContext, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA, MagicMgr.MAGICMGR_OPT_TYPE_SET, MainActivity.CAMERA_OPT_FLAG_CARD_RECORD);

                    } else if (result.getState() == 1 || result.getState() == 0) {
                        punchCard();
                    } else if (result.getState() == 3) {
                        ShareRecordActivity.open(this, result.getNote_id());
                    }
                }
                break;
        }
    }

    /**
     * The returned record id selects the outcome. A value of 0 shows a failure toast. A value of
     * -1 shows a dialog whose confirm button opens the recommended task list. Any other value
     * moves the local state to 1 without reloading, so the left button then reports already
     * starred and the right button submits a check-in.
     */
    private void addStar() {
        showLoadingDialog();
        mService.addStar(HttpConfig.getAccessTokenMap(),childInfoBean.getClient_child_id(),result.getCurriculum_id()).
                enqueue(new ResponeCallBack<AddStarBean>() {
                    @Override
                    public void onSuccess(BaseBean<AddStarBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        // This local `result` hides the field of the same name, which is why the
                        // field is reached through `CardRecordDetailActivity.this` further down.
                        AddStarBean result=resultBaseBean.getResult();
                        if (result.getObservation_record_id()==0){
                            ToastUtils.showToast(R.string.common_str_setting_failed);
                        }else if (result.getObservation_record_id()==-1){
                            CommonIsOrNoDialog dialog=new CommonIsOrNoDialog(mContext,getResources().getString(R.string.common_str_tips),
                                    getResources().getString(R.string.common_str_add_star_tip_content),
                                    getResources().getString(R.string.common_str_look),getResources().getString(R.string.common_str_cancel));
                            dialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                                @Override
                                public void onTidDismiss() {
                                    RecommendTaskActivity.openActivity(mContext);
                                }

                                @Override
                                public void onCancelDismiss() {

                                }

                            });
                            dialog.show();
                        }else{
                            CardRecordDetailActivity.this.result.setState(1);
                            ToastUtils.showToast(R.string.common_str_setting_success);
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
                        if (refreshTokenIsDead){
                            checkUserLoggedin();
                        }else{
                            addStar();
                        }
                    }
                });
    }

    /**
     * Sends the stored favorite id as a string. Only an `op_result` of 1 counts as removed; then
     * both the favorite flag and the favorite id are reset to 0 and the label goes back to "add
     * favorite". A token refresh retries the whole removal.
     */
    private void removeFavorite() {
        if (result.getCurriculum_info()!=null){
            showLoadingDialog();
            mService.quitMyFavorite(HttpConfig.getAccessTokenMap(),"" +result.getCurriculum_info().getFavorite_id())
                    .enqueue(new ResponeCallBack<RemoveFavoriteResultBean>() {
                        @Override
                        public void onSuccess(BaseBean<RemoveFavoriteResultBean> resultBaseBean) {
                            super.onSuccess(resultBaseBean);

                            if (resultBaseBean.getResult()!=null && resultBaseBean.getResult().getOp_result() == 1){
                                ToastUtils.showToast(R.string.common_str_quit_favorite);
                                result.getCurriculum_info().setIs_favorite(0);
                                result.getCurriculum_info().setFavorite_id(0);
                                mFavoriteTv.setText(R.string.common_str_favorite_activity);
                            }else{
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
                            if (refreshTokenIsDead){
                                checkUserLoggedin();
                            }else{
                                removeFavorite();
                            }

                        }
                    });
        }
    }

    /**
     * Sends the constant 1, the course id as a string and the child id. Any `onSuccess` is taken
     * as added.
     */
    private void addFavorite() {
        if (result.getCurriculum_info()!=null){
            showLoadingDialog();
            mService.addMyFavorite(HttpConfig.getAccessTokenMap(),1,
                    "" + result.getCurriculum_id(),childInfoBean.getClient_child_id()).
                    enqueue(new ResponeCallBack<FavoriteResultBean>() {
                        @Override
                        public void onSuccess(BaseBean<FavoriteResultBean> resultBaseBean) {
                            super.onSuccess(resultBaseBean);
                            ToastUtils.showToast(R.string.common_str_success_favorite);
                            // The flag and label are set before the returned favorite id is
                            // parsed. When that id is not a number, the exception is only printed
                            // and the previous favorite id stays.
                            result.getCurriculum_info().setIs_favorite(1);
                            mFavoriteTv.setText(R.string.common_str_favorited_activity);
                            try {
                                result.getCurriculum_info().setFavorite_id(Integer.parseInt(resultBaseBean.getResult().getFavorite_id()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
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
                            if (refreshTokenIsDead){
                                checkUserLoggedin();
                            }else{
                                addFavorite();
                            }
                        }
                    });

        }
    }

    /**
     * Refuses to submit unless at least one option across all items is marked selected. The
     * answers go up as the Gson JSON of the whole item list, together with the current record id.
     * In course mode that id is still 0 here, because only courses without a record reach this
     * state.
     */
    private void punchCard() {
        if (!checkSelect(result.getItems())){
            ToastUtils.showToast(R.string.common_str_selected_one_item);
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("curriculum_id",""+result.getCurriculum_id());
        params.put("client_child_id",childInfoBean.getClient_child_id());
        params.put("answer",new Gson().toJson(result.getItems()));
        params.put("observation_record_id",""+result.getObservation_record_id());
        showLoadingDialog();

        mService.updatePunchCard(HttpConfig.getAccessTokenMap(),params).
                enqueue(new ResponeCallBack<PunchCardResultBean>() {
                    @Override
                    public void onSuccess(BaseBean<PunchCardResultBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        PunchCardResultBean result=resultBaseBean.getResult();
                        // Success needs a non-empty record id other than "0". For example, "123"
                        // is stored as 123 and the success dialog follows. If the id cannot be
                        // parsed, the stack trace is printed and the success dialog is still
                        // shown.
                        if (result!=null&&!TextUtils.isEmpty(result.getObservation_record_id())&&!
                                TextUtils.equals(result.getObservation_record_id(),"0")){
                            try {
                                CardRecordDetailActivity.this.result.setObservation_record_id(Long.parseLong(result.getObservation_record_id()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            showSuccessDialog();
                        }else {
                            showPunchCardFailed();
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
                        if (refreshTokenIsDead){
                            checkUserLoggedin();
                        }else{
                            punchCard();
                        }
                    }
                });

    }

    /**
     * Confirming resubmits `punchCard` with the same item list; cancelling does nothing.
     */
    private void showPunchCardFailed() {
        CommonIsOrNoDialog dialog=new CommonIsOrNoDialog(this,
                getString(R.string.common_str_punch_card_title_faild),
                getString(R.string.common_str_repunch_card),
                getString(R.string.common_str_now_punch_card),
                getString(R.string.common_str_cancel)
        );
        dialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                punchCard();
            }

            @Override
            public void onCancelDismiss() {

            }
        });
        dialog.show();
    }

    /**
     * Moves the local state to 2, copies the child's role name into the record and redraws the
     * page through `overPunchCard` before the dialog opens. After the dialog closes, the page is
     * already in post-check-in mode.
     */
    private void showSuccessDialog() {
        result.setState(2);
        result.getUser_role().setRole_name(childInfoBean.getRole_name());
        overPunchCard();

        PunchCardSuccessDialog dialog=new PunchCardSuccessDialog(this);
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    // Opens the camera with the same flag as the right button in state 2, so
                    // `onEventResult` handles the photos the same way.
                    case R.id.record_tv:
                        MagicMgr.getInstance().openCamera(mContext,MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA,MagicMgr.MAGICMGR_OPT_TYPE_SET,MainActivity.CAMERA_OPT_FLAG_CARD_RECORD);
                        dialog.dismiss();
                        break;
                    case R.id.cancel_tv:
                        dialog.dismiss();
                        break;
                    case R.id.share_tv:
                        share();
                        break;
                }
            }
        });
        dialog.show();

    }

    // 接收记录宝宝的一些行为信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(TakenResultBean takenResult) {
        // Delivered on the main thread. Only results carrying the check-in camera flag are
        // handled; results with other flags are just logged.
        GLogger.dSuper(TAG, "onEventResult: " + takenResult);
        if (takenResult != null) {
            int optType = takenResult.getOptType();
            int optFlag = takenResult.getOptFlag();
            if (optFlag == MainActivity.CAMERA_OPT_FLAG_CARD_RECORD) {
                ImageBean images = takenResult.getTakenResult();
                List<ImageBean> imglist = images.getReslist();

                List<NoteResourceModel> temp = new ArrayList<>();
                for (ImageBean image : imglist) {
                    GLogger.dSuper("onEventResult", "getOriginalPath: " + image.getOriginPath());
                    GLogger.dSuper("onEventResult", "getCompressPath: " + image.getCompressPath());
                    temp.add(NoteResourceModel.getModelFromImageBean(image));
                }

                // Only the SET operation type opens the growth record screen. It passes the record
                // id, the items, the course title and the full `ImageBean` from the camera.
                if (optType == MagicMgr.MAGICMGR_OPT_TYPE_SET) {
                    // 跳转到成长记录
                    GrowUpRecordActivity.openActivity(mContext,result.getObservation_record_id(),result.getItems(),
                            result.getCurriculum_info().getTitle(),images);
                }
            } else {
                GLogger.dSuper(TAG, "optFlag: " + optFlag + " returned ");
            }
        }
    }

    /**
     * Returns true at the first option whose selected flag equals the string "1". An empty item
     * list, or items without such an option, give false. For example, one item with options
     * flagged "0" and "1" returns true at the second option.
     */
    private boolean checkSelect(List<RecordDetailBean.ItemsBean> itemsBeans ){
        int size=itemsBeans.size();
        for (int i=0;i<size;i++){
            int itemSize=itemsBeans.get(i).getOptions().size();
            for (int j=0;j<itemSize;j++){
                // 判断是否已选
                if (TextUtils.equals(itemsBeans.get(i).getOptions().get(j).isSelected(),"1"))
                    return true;
            }
        }
        return false;
    }


    /**
     * The pixel offset of the middle section inside the scroll content, set after layout in
     * `initView`. It is the scroll threshold for the title bar.
     */
    private int mTop;

    private void share() {
        // Shares using the logged-in user's client user id from `AppContext`, not the child's.
        ShareResultActivity.open(this,AppContext.getInstance().getUserInfo().getClient_user_id());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The strips' current child counts decide what to schedule. An empty bottom strip gets
        // items at 2s and 6s. A bottom strip with one item is resumed and gets a second item at
        // 4s. An empty top strip gets items at 1s and 5s, while a non-empty top strip is only
        // resumed. Because `getView` replaces each finished item with a new one, these counts then
        // stay constant.
        int topChildCount=mTopFl.getChildCount();
        int bottomChildCount=mBottomFl.getChildCount();

        if (bottomChildCount==0){
            mHandler.postDelayed(mBottomAddViewRunnable,2000);
            mHandler.postDelayed(mBottomAddViewRunnable,6000);
        }else{
            // 动画是否暂停？
            resumeAnimator(mBottomFl);
            if (bottomChildCount==1){
                mHandler.postDelayed(mBottomAddViewRunnable,4000);
            }
        }
        if (topChildCount==0){
            mHandler.postDelayed(mTopAddViewRunnable,1000);
            // 添加第二个.
            mHandler.postDelayed(mTopAddViewRunnable,5000);
        }else{
            resumeAnimator(mTopFl);
        }
    }

    /**
     * Pauses every moving item in both strips and drops pending additions. onResume resumes
     * them later.
     */
    @Override
    protected void onPause() {
        super.onPause();

        pauseAnimator(mTopFl);
        pauseAnimator(mBottomFl);

        // `removeCallbacks` drops every pending post of that runnable, including the second
        // delayed add. `onResume` then decides from the child counts what to post again.
        if (mTopAddViewRunnable!=null){
            mHandler.removeCallbacks(mTopAddViewRunnable);
        }
        if (mBottomAddViewRunnable!=null){
            mHandler.removeCallbacks(mBottomAddViewRunnable);
        }

    }

    /**
     * Every child is cast to `DanmuItemView`, so the strips must only ever receive views from
     * `getView`.
     */
    private void resumeAnimator(FrameLayout frameLayout) {
        int childCount = frameLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            DanmuItemView view = (DanmuItemView) frameLayout.getChildAt(i);
            view.resumeAnimator();
        }
    }

    /**
     * The counterpart of `resumeAnimator`, called from `onPause` on both strips.
     */
    private void pauseAnimator(FrameLayout frameLayout) {
        int childCount = frameLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            DanmuItemView view = (DanmuItemView) frameLayout.getChildAt(i);
            view.pauseAnimator();
        }
    }


    /**
     * 获取到一条留言
     * @param isTop 是否为顶部view
     */
    private DanmuItemView getView(boolean isTop){
        final DanmuItemView itemView=new DanmuItemView(this);

        // When an item's animation ends, it is removed and a fresh item is added to the same
        // strip, which keeps the strip's item count constant. Nothing is replaced once the
        // activity is finishing.
        itemView.setAnimatorListenerAdapter(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFinishing()){
                    if (isTop){
                        mTopFl.removeView(itemView);
                        mTopFl.addView(getView(true));
                    }else{
                        mBottomFl.removeView(itemView);
                        mBottomFl.addView(getView(false));
                    }
                }
            }
        });
        return itemView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in `onCreate`.
        EventBus.getDefault().unregister(this);
    }

    // 从添加记录页面返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushRecordSuccessBean bean) {
        // Reloads the whole page after a record has been added. If a course response earlier
        // switched `mTypeFrom` to record mode, this fetches the record directly.
        initData();
    }

}
