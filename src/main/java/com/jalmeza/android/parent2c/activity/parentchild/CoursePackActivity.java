/*
 * Shows one course pack for the ParentChildBean passed in the intent. It loads the pack's summary
 * from the server, fills the header with title, frequency text, a blurred background and a rounded
 * cover, and lets the user switch between a summary section and a list of curricula. Two copies of
 * the tab bar, one inline and one floating, are always styled together, and the scroll listener
 * fades the header in and shows the floating copy once the inline one reaches the header. Taking a
 * curriculum as a task, or a RefreshBean event, removes the row held in choosedCurriculum. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.jalmeza.android.parent2c.activity.parentchild;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity2;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.parentchild.CoursePackSummaryBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ScrollViewListener;
import com.jalmeza.android.parent2c.ui.widget.sliding.SlidingLayoutForCoursePack;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Also serves as the click listener for the back button and for both tab bars; onClick picks the
 * action by view id.
 */
public class CoursePackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which callers must put a serializable ParentChildBean; initView reads
     * its title without a null check, so starting the activity without it fails.
     */
    public static final String TRANSFER_FLAG = "parentChildBean";
    @BindView(R.id.left_back_iv)
    ImageView left_back_iv;
    @BindView(R.id.title_head_tv)
    TextView title_head_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.course_pack_target_tv)
    TextView course_pack_target_tv;
    @BindView(R.id.course_head_rlay)
    RelativeLayout course_head_rlay;
    @BindView(R.id.blur_bg_iv)
    ImageView blur_bg_iv;
    @BindView(R.id.cover_img_iv)
    ImageView cover_img_iv;
    @BindView(R.id.text1_tv)
    TextView text1_tv;
    @BindView(R.id.course_summary_img1_iv)
    ImageView course_summary_img1_iv;
    @BindView(R.id.course_summary_llay)
    LinearLayout course_summary_llay;
    @BindView(R.id.course_pack_recommand_nlv)
    NewListView course_pack_recommand_nlv;
    @BindView(R.id.course_recommand_llay)
    LinearLayout course_recommand_llay;
    @BindView(R.id.float_tab_llay)
    LinearLayout float_tab_llay;
    @BindView(R.id.scrollview_container)
    ObservableScrollView scrollview_container;
    @BindView(R.id.slide_container_sllay)
    SlidingLayoutForCoursePack slide_container_sllay;
    @BindView(R.id.tab_llay)
    View tab_llay;
    @BindView(R.id.divider_v)
    View divider_v;
    /**
     * Built in code and handed to the sliding container as its background view; its size is set
     * only after the cover image loads in initTop.
     */
    private ImageView slide_bg;
    /**
     * Measured height of the header bar in pixels, filled in by the runnable posted in initView;
     * it stays 0 until then, and the scroll listener does nothing while it is 0.
     */
    private int headerBarHeight;
    private View summary_bbg_v;
    private TextView summary_btv;
    private View parent_child_bg_bv;
    private TextView parent_child_btv;
    private TextView summary_btv_float;
    private View summary_bbg_v_float;
    private TextView parent_child_btv_float;
    private View parent_child_bg_bv_float;
    /**
     * Row the user last tapped or tried to take; notifyChangeItem and the RefreshBean handler
     * remove exactly this row, and confirming the dispatch dialog resets it to null.
     */
    private CoursePackSummaryBean.CurriculumsEntity choosedCurriculum=null;
    private int subdiff;
    /**
     * Screen y of the header bar after the first layout; the scroll listener treats headerTop plus
     * headerBarHeight as the header's bottom edge.
     */
    private int headerTop;
    /**
     * Screen y of the inline tab bar after the first layout; the scroll listener declares a local
     * of the same name, so it reads the live position rather than this field.
     */
    private int tab_llay_top;
    private ParentChildBean parentChildBean;
    private CoursePackSummaryBean coursePackbean;
    private SimpAdapter simpAdapter;
    private CommonIsOrNoDialog confirmDialog;
    private ChildInfoBean childInfoBean;
    private UserInfo userInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_pack;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    /**
     * The intent extra and the current child and user are read before initView and initData
     * because both use them straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentChildBean = (ParentChildBean) getIntent().getSerializableExtra(TRANSFER_FLAG);
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        userInfo = AppContext.getInstance().getUserInfo();
        // Subscribing here is paired with unregister in onDestroy; both handlers run on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The header starts fully transparent so the blurred background shows through; the scroll
        // listener raises the alpha as the page scrolls.
        int white = Color.argb(0, 255, 255, 255);
        course_head_rlay.setBackgroundColor(white);
        left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
        left_back_iv.setVisibility(View.VISIBLE);
        left_back_iv.setOnClickListener(this);
        title_head_tv.setText(""+parentChildBean.getTitle());
        title_head_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        title_head_tv.setTextColor(getResources().getColor(R.color.color_text_1));
        title_head_tv.setVisibility(View.GONE);
        divider_v.setVisibility(View.INVISIBLE);
        slide_bg = new ImageView(mContext);
        slide_bg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        slide_container_sllay.setBackgroundView(slide_bg);
        slide_container_sllay.setSlidingMode(1);
        slide_container_sllay.setSlidingDistance(Utils.dip2px(mContext,400));
        // Both bars use the same child ids, so each is searched within its own root and stores its
        // views in its own fields; checkSummary and checkRecommandList then restyle both copies
        // identically.
        inflatorAndInitTabLLay(tab_llay);
        inflatorAndInitFloatLLay(float_tab_llay);
        // Scroll handling has two phases: while the scroll is less than one header height the
        // header fades in, and after that the header is opaque and the inline tab's screen
        // position decides whether the floating tab shows and how far the title shrinks.
        scrollview_container.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                GLogger.dSuper("onScrollChanged","x: " + x + " y : " + y+" headrBarHeight : "+headerBarHeight);
                //滑动默认高
                int location = y;
                // Skips every event until the header has been measured, which also keeps the
                // division below from dividing by zero.
                if (location >=0 && headerBarHeight!=0) {
                    // Alpha is scroll y over header height, capped at 1. Example: header 135 px, y
                    // 54 gives 0.4, so the background alpha is (int)(0.4*255) = 102.
                    float alpha = (float) (location) / headerBarHeight;
                    //控制透明区间范围
                    if (alpha >= 1.0f) {
                        alpha = 1.0f;
                    }

                    // Fading phase: title hidden, divider invisible, header held at 45dp and
                    // floating tab hidden.
                    if (alpha >= 0f && alpha < 1.0f) {
                        int bg_color = Color.argb((int) (alpha * 255), 255, 255, 255);
                        course_head_rlay.setBackgroundColor(bg_color);
                        left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
                        left_back_iv.setVisibility(View.VISIBLE);
                        title_head_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                        title_head_tv.setTextColor(getResources().getColor(R.color.color_text_1));
                        title_head_tv.setVisibility(View.GONE);
                        divider_v.setVisibility(View.INVISIBLE);
                        divider_v.setAlpha(alpha);
                        LinearLayout.LayoutParams llayp = (LinearLayout.LayoutParams) course_head_rlay.getLayoutParams();
                        llayp.height = Utils.dip2px(course_head_rlay.getContext(), 45);
                        course_head_rlay.setLayoutParams(llayp);
                        float_tab_llay.setVisibility(View.GONE);
                    } else {
                        int bg_color = Color.argb(255, 255, 255, 255);
                        course_head_rlay.setBackgroundColor(bg_color);
                        left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
                        left_back_iv.setVisibility(View.VISIBLE);
                        title_head_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                        title_head_tv.setTextColor(getResources().getColor(R.color.color_text_1));
                        title_head_tv.setVisibility(View.VISIBLE);
                        divider_v.setVisibility(View.VISIBLE);
                        divider_v.setAlpha(alpha);
                        int[] location_tab_llay = new int[2];
                        // Read live on every event, because the inline tab moves with the scroll
                        // content.
                        tab_llay.getLocationOnScreen(location_tab_llay);
                        int tab_llay_left = location_tab_llay[0];
                        int tab_llay_top = location_tab_llay[1];
                        // Distance from the inline tab's top down to the header's bottom edge;
                        // positive means the tab is still below the header.
                        int diff = tab_llay_top - (headerBarHeight + headerTop);
                        // Tab still below the header: the floating copy stays hidden and the
                        // header keeps its full 45dp height with the back button.
                        if (diff > 0) {
                            float_tab_llay.setVisibility(View.GONE);
                            GLogger.dSuper("onScrollChanged","vis: : false ， Y: " + tab_llay_top+" diff: "+diff);
                            //判断tab_llay的bottom位置是否小于headerbar的bottom
                            left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
                            left_back_iv.setVisibility(View.VISIBLE);
                            divider_v.setVisibility(View.VISIBLE);
                            divider_v.setAlpha(alpha);
                            title_head_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                            title_head_tv.setTextColor(getResources().getColor(R.color.color_text_1));
                            title_head_tv.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams llayp = (LinearLayout.LayoutParams) course_head_rlay.getLayoutParams();
                            llayp.height = Utils.dip2px(course_head_rlay.getContext(), 45);
                            course_head_rlay.setLayoutParams(llayp);
                        } else if (diff <= 0) {
                            float_tab_llay.setVisibility(View.VISIBLE);
                            GLogger.dSuper("onScrollChanged","vis: : true ， Y: " + tab_llay_top+" diff: "+diff);
                            int abs_diff = Math.abs(diff);
                            // Overlap as a share of header height, capped at 1. Example: header
                            // 135 px, overlap 27 px gives 0.2, so the title becomes 18 - 1.2 =
                            // 16.8sp and the header 45 - 4.2 = 40.8dp; at full overlap they reach
                            // 12sp and 24dp.
                            float offset_percent = (float) abs_diff / headerBarHeight;
                            if (offset_percent>1.0f) {
                                offset_percent=1.0f;
                            }
                            if (offset_percent==0) {
                                left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
                                left_back_iv.setVisibility(View.VISIBLE);
                            }
                            divider_v.setVisibility(View.INVISIBLE);
                            divider_v.setAlpha(alpha);
                            left_back_iv.setBackgroundResource(R.drawable.icon_common_title_back_black);
                            left_back_iv.setVisibility(View.INVISIBLE);
                            float offset = 6.0f*offset_percent;
                            float tittleSizef = 18.0f-offset;
                            title_head_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tittleSizef);
                            title_head_tv.setTextColor(getResources().getColor(R.color.color_text_1));
                            title_head_tv.setVisibility(View.VISIBLE);
                            float offset_height = 21.0f*offset_percent;
                            float tittlHeightf = 45.0f-offset_height;
                            LinearLayout.LayoutParams llayp = (LinearLayout.LayoutParams) course_head_rlay.getLayoutParams();
                            llayp.height = Utils.dip2px(course_head_rlay.getContext(), tittlHeightf);
                            course_head_rlay.setLayoutParams(llayp);
                        }
                    }
                }

            } // scrollViewListener
        });

        // Posting to the decor view runs this after the first layout pass, when measured heights
        // and screen positions are known; until it runs headerBarHeight is 0 and scrolling has no
        // effect.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (course_head_rlay!=null) {
                    headerBarHeight = course_head_rlay.getMeasuredHeight();
                    int[] headerTopRect = new int[2];
                    course_head_rlay.getLocationOnScreen(headerTopRect);
                    headerTop = headerTopRect[1];
                    GLogger.dSuper("Runnable", "headerTop ： "+headerTop);
                }
                if (tab_llay!=null) {
                    int[] location_tab_llay = new int[2];
                    tab_llay.getLocationOnScreen(location_tab_llay);
                    int tab_llay_left = location_tab_llay[0];
                    tab_llay_top = location_tab_llay[1];
                }
                // subdiff is set only when both measurements came back non-zero.
                if (headerBarHeight!=0 && tab_llay_top !=0) {
                    subdiff = tab_llay_top - headerTop;
                    GLogger.dSuper("Runnable", "subdiff ： "+subdiff);
                }
            }
        });
    }

    /**
     * Wires the floating tab bar: both tab items get this activity as click listener, and the text
     * and indicator views are stored in the _float fields.
     */
    private void inflatorAndInitFloatLLay(View float_tab_llay) {
        View summary_bllay = float_tab_llay.findViewById(R.id.summary_bllay);
        summary_bllay.setOnClickListener(this);
        summary_btv_float = (TextView) float_tab_llay.findViewById(R.id.summary_btv);
        summary_bbg_v_float = float_tab_llay.findViewById(R.id.summary_bbg_v);
        View parent_child_bllay = float_tab_llay.findViewById(R.id.parent_child_bllay);
        parent_child_bllay.setOnClickListener(this);
        parent_child_btv_float = (TextView) float_tab_llay.findViewById(R.id.parent_child_btv);
        parent_child_bg_bv_float = float_tab_llay.findViewById(R.id.parent_child_bg_bv);
    }

    /**
     * Same wiring as the floating bar but for the inline bar, storing into the fields without the
     * _float suffix.
     */
    private void inflatorAndInitTabLLay(View tag_llay) {
        View summary_bllay = tag_llay.findViewById(R.id.summary_bllay);
        summary_bllay.setOnClickListener(this);
        summary_btv = (TextView) tag_llay.findViewById(R.id.summary_btv);
        summary_bbg_v = tag_llay.findViewById(R.id.summary_bbg_v);
        View parent_child_bllay = tag_llay.findViewById(R.id.parent_child_bllay);
        parent_child_bllay.setOnClickListener(this);
        parent_child_btv = (TextView) tag_llay.findViewById(R.id.parent_child_btv);
        parent_child_bg_bv = tag_llay.findViewById(R.id.parent_child_bg_bv);
    }

    /**
     * userInfo is read again on every call, so a reload after the LoginAfterSubmit event sends the
     * user id AppContext holds at that moment.
     */
    @Override
    protected void initData() {
        userInfo = AppContext.getInstance().getUserInfo();
        getSummaryData();
    }

    /**
     * Shows the loading dialog and requests the pack summary; on success it stores the result,
     * fills the header and selects the summary tab, and onAfter dismisses the dialog. When the
     * request is to be retried with a live token, the whole method runs again, dialog included;
     * with a dead token the login check runs instead.
     */
    private void getSummaryData() {
        showLoadingDialog();
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("critical_period_id",""+parentChildBean.getCritical_period_id());
        // Requires a current child in AppContext; childInfoBean is used without a null check.
        queryMap.put("client_child_id",childInfoBean.getClient_child_id());
        // A missing user or user id is sent as an empty client_user_id rather than left out of the
        // query.
        if (userInfo!=null && userInfo.getClient_user_id()!=null) {
            queryMap.put("client_user_id",userInfo.getClient_user_id());
        } else {
            queryMap.put("client_user_id","");
        }
        Call<BaseBean<CoursePackSummaryBean>> call = userInfoService.getCoursePackList(HttpConfig.getAccessTokenMapForGuest(),queryMap);
        call.enqueue(new ResponeCallBack<CoursePackSummaryBean>() {
            @Override
            public void onSuccess(BaseBean<CoursePackSummaryBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // The result may be null; initTop and inflatorSummary then show a retry toast
                // instead of filling views.
                coursePackbean = resultBaseBean.getResult();
                initTop();
                // The summary tab is selected after every successful load, including reloads after
                // login.
                checkSummary();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            protected void onRetrieveRequest(boolean isTokenDead) {
                super.onRetrieveRequest(isTokenDead);
                if (!isTokenDead) {
                    getSummaryData();
                }else {
                    //Token过期 游客登陆过期.跳转到登陆页面
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Selects the summary tab on both bar copies: bold text, primary color and rounded indicator
     * for summary, plain text, secondary color and white indicator for the other tab, then shows
     * the summary content. checkRecommandList is its mirror, so a style change here needs the same
     * change there.
     */
    private void checkSummary() {
        setTextViewBold(summary_btv,true);
        setTextViewBold(summary_btv_float,true);
        summary_btv.setTextColor(getResources().getColor(R.color.color_text_1));
        summary_btv_float.setTextColor(getResources().getColor(R.color.color_text_1));
        summary_bbg_v.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
        summary_bbg_v_float.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
        setTextViewBold(parent_child_btv,false);
        setTextViewBold(parent_child_btv_float,false);
        parent_child_btv.setTextColor(getResources().getColor(R.color.color_text_2));
        parent_child_btv_float.setTextColor(getResources().getColor(R.color.color_text_2));
        parent_child_bg_bv.setBackgroundColor(getResources().getColor(R.color.white));
        parent_child_bg_bv_float.setBackgroundColor(getResources().getColor(R.color.white));
        inflatorSummary();
    }

    /**
     * Uses fake bold on the view's own paint, so the typeface itself is left as it is.
     */
    private void setTextViewBold(TextView textView, boolean isBold) {
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(isBold);
    }

    /**
     * Mirror of checkSummary that highlights the parent-child tab on both copies and then builds
     * the curriculum list.
     */
    private void checkRecommandList() {
        setTextViewBold(summary_btv,false);
        setTextViewBold(summary_btv_float,false);
        summary_btv.setTextColor(getResources().getColor(R.color.color_text_2));
        summary_btv_float.setTextColor(getResources().getColor(R.color.color_text_2));
        summary_bbg_v.setBackgroundColor(getResources().getColor(R.color.white));
        summary_bbg_v_float.setBackgroundColor(getResources().getColor(R.color.white));
        setTextViewBold(parent_child_btv,true);
        setTextViewBold(parent_child_btv_float,true);
        parent_child_btv.setTextColor(getResources().getColor(R.color.color_text_1));
        parent_child_btv_float.setTextColor(getResources().getColor(R.color.color_text_1));
        parent_child_bg_bv.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
        parent_child_bg_bv_float.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
        inflatorRecommandList();
    }

    /**
     * Fills the header from coursePackbean, or shows a retry toast when it is null. The same cover
     * URL is loaded twice, once for the blurred background and once as the 120dp rounded cover.
     */
    private void initTop() {
        if (coursePackbean==null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        }else {
            title_tv.setText(coursePackbean.getTitle());
            // The frequency line is hidden when the text is null or empty.
            if (!TextUtils.isEmpty(coursePackbean.getFrequency_description())) {
                course_pack_target_tv.setText(coursePackbean.getFrequency_description());
                course_pack_target_tv.setVisibility(View.VISIBLE);
            }else {
                course_pack_target_tv.setVisibility(View.GONE);
            }

            ImageLoadTool.getInstance().loadImageForCoursePackBlur(coursePackbean.getCurriculum_cover(), new RequestListener<Bitmap>() {

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // slide_bg becomes a square as wide as the screen, since w2hf is the
                    // width-to-height ratio. Example: 1080 px wide gives 1080 by 1080. It shows
                    // the placeholder drawable; the loaded bitmap is used only to make the blur.
                    FrameLayout.LayoutParams flayparams = (FrameLayout.LayoutParams) slide_bg.getLayoutParams();
                    flayparams.width = mContext.getResources().getDisplayMetrics().widthPixels;
                    float w2hf = 1.0f;
                    flayparams.height = (int) ((flayparams.width)/w2hf);
                    slide_bg.setLayoutParams(flayparams);
                    slide_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_course_pack_placeholder));
                    // The blurred bitmap goes into blur_bg_iv; both error callbacks fall back to
                    // the default course image.
                    ImageLoadTool.getInstance().applyBlur(mContext, resource, 2, new CommonStatusListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap commonresp) {
                            blur_bg_iv.setImageBitmap(commonresp);
                        }

                        @Override
                        public void onError(Exception e) {
                            blur_bg_iv.setImageResource(R.drawable.icon_course_default_img);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            blur_bg_iv.setImageResource(R.drawable.icon_course_default_img);
                        }
                    });
                    // Returning false from a Glide RequestListener lets Glide go on with its
                    // normal handling of the target.
                    return false;
                }
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    blur_bg_iv.setImageResource(R.drawable.icon_course_default_img);
                    slide_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_course_pack_placeholder));
                    return false;
                }
            });
            // The cover is requested as a square of 120dp converted to pixels, for both width and
            // height.
            int coverWidth = Utils.dip2px(mContext, 120);
            ImageLoadTool.getInstance().loadImageRectCornerForCoursePack(coursePackbean.getCurriculum_cover(),coverWidth, coverWidth,new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    cover_img_iv.setImageBitmap(resource);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    cover_img_iv.setImageResource(R.drawable.icon_course_default_img);
                    return false;
                }
            });
        }
    }

    /**
     * Shows the summary section and hides the list, sets the description or hides it when empty,
     * and loads only the first photo. Its width is the screen width less 15dp on each side.
     * Example: 1080 px at density 3 gives 1080 - 2*45 = 990 px.
     */
    private void inflatorSummary() {
        if (coursePackbean==null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        }else {
            course_summary_llay.setVisibility(View.VISIBLE);
            course_recommand_llay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(coursePackbean.getCurriculum_description())) {
                text1_tv.setText(coursePackbean.getCurriculum_description());
                text1_tv.setVisibility(View.VISIBLE);
            }else {
                text1_tv.setVisibility(View.GONE);
            }
            // The photo list must be non-null; the size check only skips loading when it is empty.
            List<String> img_urls = coursePackbean.getCurriculum_photos();
            if (img_urls.size()>=1) {
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                int destWidth = widthPixels - Utils.dip2px(mContext,15)*2;
                ImageLoadTool.getInstance().loadImageRectForCoursePackBigImage(course_summary_img1_iv,img_urls.get(0),destWidth);
            }
        }
    }


    /**
     * Each switch to the list tab builds a new adapter from coursePackbean's curricula. addData
     * keeps that same list object, so rows removed through the adapter are also gone from
     * coursePackbean.
     */
    private void inflatorRecommandList() {
        if (coursePackbean==null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        }else {
            course_summary_llay.setVisibility(View.GONE);
            course_recommand_llay.setVisibility(View.VISIBLE);
            simpAdapter = new SimpAdapter(mContext,R.layout.common_course_pack_item);
            course_pack_recommand_nlv.setAdapter(simpAdapter);
            simpAdapter.addData(coursePackbean.getCurriculums());
        }
    }

    /**
     * Adds the fragment without a back stack entry; commit is scheduled, not run at once.
     */
    protected void addFragment(@IdRes int containerViewId,
                               @NonNull Fragment fragment,
                               @NonNull String fragmentTag) {

        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .disallowAddToBackStack()
                .commit();
    }

    /**
     * Replaces the fragment in the given container and adds the transaction to the back stack.
     *
     * @param containerViewId The identifier of the container we are replacing.
     * @param fragment        The new fragment to place in the activity layout.
     * @param fragmentTag     The tag by which the fragment is added to the FragmentManager.
     * @param backStackStateName Name of the back stack state of this transaction.
     */
    protected void replaceFragment(
            @IdRes int containerViewId,
            @NonNull Fragment fragment,
            @NonNull String fragmentTag,
            @Nullable String backStackStateName) {

        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commit();
    }

    /**
     * True when the support FragmentManager holds a fragment under this tag.
     */
    protected boolean existedTags(String fragmentTag) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return fragmentByTag!=null;
    }


    /**
     * Both tab bars use the same ids, so a tap on either copy reaches the same case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.parent_child_bllay:
                checkRecommandList();
                break;
            case R.id.summary_bllay:
                checkSummary();
                break;
        }
    }


    /**
     * Keeps its rows in mFolderData and overrides getCount, getItem and remove to use it, so
     * ArrayAdapter's own storage is not read. getView inflates common_course_pack_item itself.
     */
    class SimpAdapter extends ArrayAdapter<CoursePackSummaryBean.CurriculumsEntity> {

        private List<CoursePackSummaryBean.CurriculumsEntity> mFolderData = new ArrayList<>();

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        /**
         * Keeps the caller's list object, without copying, only when it is non-empty; an empty
         * list leaves the old rows in place, and a null list throws.
         */
        public void addData(List<CoursePackSummaryBean.CurriculumsEntity> beanList) {
            if (mFolderData != null && !beanList.isEmpty()) {
                mFolderData = beanList;
            }
            notifyDataSetChanged();
        }

        /**
         * Clears the list in place, which also empties the list addData was given.
         */
        public void removeAll() {
            if (mFolderData != null) {
                mFolderData.clear();
            }
            notifyDataSetChanged();
        }

        public boolean contains(CoursePackSummaryBean.CurriculumsEntity curriculumsEntity) {
            return mFolderData.contains(curriculumsEntity);
        }

        /**
         * Matches on curriculum id with TextUtils.equals, which treats two nulls as equal and
         * handles null on either side.
         */
        public boolean contains(String curriculum_id) {
            if (mFolderData!= null && !mFolderData.isEmpty()) {
                for (CoursePackSummaryBean.CurriculumsEntity entity: mFolderData) {
                    if (TextUtils.equals(entity.getCurriculum_id(),curriculum_id)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Removes the first entry equal to the argument by List.remove(Object) and refreshes the
         * list; a null argument does nothing.
         */
        @Override
        public void remove(CoursePackSummaryBean.CurriculumsEntity curriculumsEntity) {
            if (curriculumsEntity != null && mFolderData!=null) {
                mFolderData.remove(curriculumsEntity);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public CoursePackSummaryBean.CurriculumsEntity getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag. Each branch sets the
         * visibility of both the button and the status tag, so a recycled row never keeps the
         * previous row's state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_course_pack_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            final CoursePackSummaryBean.CurriculumsEntity curriculumsEntity = mFolderData.get(position);
            ImageLoadTool.getInstance().loadImageRectCornerForCourseList(holder.course_pack_item_iv,curriculumsEntity.getCover());
            holder.course_pack_item_name_tv.setText(curriculumsEntity.getTitle());
            // Status 1 hides the take button and shows the in-progress tag; 0 and any other value
            // show the take button. Example: status 2 shows the button like status 0.
            if (curriculumsEntity.getTask_status()!=0) {
                if (curriculumsEntity.getTask_status()==1) {
                    //进行中
                    holder.course_pack_add_btn.setVisibility(View.INVISIBLE);
                    holder.course_pack_iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_course_pack_item_status_tag_doing));
                    holder.course_pack_iv.setVisibility(View.VISIBLE);
                }else {
                    holder.course_pack_add_btn.setVisibility(View.VISIBLE);
                    holder.course_pack_add_btn.setText(R.string.common_str_get_task);
                    // A new listener is set on each bind so it captures this row's entity, not the
                    // one the recycled view showed before.
                    holder.course_pack_add_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            add2Task(curriculumsEntity, coursePackbean);
                        }
                    });
                    holder.course_pack_iv.setVisibility(View.INVISIBLE);
                }
            }else {
                holder.course_pack_iv.setVisibility(View.INVISIBLE);
                holder.course_pack_add_btn.setVisibility(View.VISIBLE);
                holder.course_pack_add_btn.setText(R.string.common_str_get_task);
                holder.course_pack_add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add2Task(curriculumsEntity, coursePackbean);
                    }
                });
            }

            // Tapping a row records it as the chosen curriculum and opens its detail screen by
            // curriculum id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        choosedCurriculum = curriculumsEntity;
                        CourseDetailsActivity2.openActivity(CoursePackActivity.this.mContext,curriculumsEntity.getCurriculum_id());
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by CoursePackActivity$SimpAdapter$ViewHolder_ViewBinding through
         * ButterKnife.bind in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.course_pack_item_name_tv)
            TextView course_pack_item_name_tv;
            @BindView(R.id.course_pack_add_btn)
            Button course_pack_add_btn;
            @BindView(R.id.course_pack_iv)
            ImageView course_pack_iv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Records the row as chosen, then guests go to login. Signed-in users need both the entity
         * and userInfo: is_admin "0" sends the user id as parent id, "1" sends an empty parent id,
         * and any other value sends nothing. When either is missing, a retry toast shows and the
         * data reloads.
         */
        private void add2Task(final CoursePackSummaryBean.CurriculumsEntity curriculumsEntity,final CoursePackSummaryBean coursePackbean) {
            choosedCurriculum = curriculumsEntity;
            if (AppContext.getInstance().isGuestModel()) {
                gologin();
            }else {
                if (curriculumsEntity != null && userInfo != null) {
                    if (TextUtils.equals("0", coursePackbean.getIs_admin())) {
                        //如果不是超级用户。则直接添加课程
                        addTask("2", curriculumsEntity.getCurriculum_id(), childInfoBean.getClient_child_id(), userInfo.getClient_user_id(), curriculumsEntity.getTitle());
                    } else if (TextUtils.equals("1", coursePackbean.getIs_admin())) {
                        //如果是超级管理员 则要明确添加哪个宝宝哪个的任务
                        addTask("2", curriculumsEntity.getCurriculum_id(), childInfoBean.getClient_child_id(), "", curriculumsEntity.getTitle());
                    }
                } else {
                    ToastUtils.showToast(R.string.common_str_error_retry);
                    initData();
                }
            }
        }

        /**
         * Requests the task for the given curriculum and child. On success with course type "2",
         * which every shown caller passes, it opens TaskResultActivity with the new task id, or
         * with 0 on failure; other types show a toast and, on success, the dispatch dialog. After
         * a success the chosen row is removed when its id matches mid.
         */
        private void addTask(final String courseType, final String mid, final String childId, final String parentId, final String taskName) {
            CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
                @Override
                public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    // Success means a non-null result with a non-zero user_task_id.
                    if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getUser_task_id() != 0) {//添加成功
                        if (TextUtils.equals("2", courseType)) {
                            TaskResultActivity.openActivity(CoursePackActivity.this.mContext, resultBaseBean.getResult().getUser_task_id(),mid,taskName);
                        } else {
                            ToastUtils.showToast(getString(R.string.common_str_task_get_success));
                            showDispatchConfirmDialog("" + resultBaseBean.getResult().getUser_task_id());
                        }
                        //移除一项
                        notifyChangeItem(mid,1);
                    } else {   //添加失败
                        if (TextUtils.equals("2", courseType)) {
                            TaskResultActivity.openActivity(CoursePackActivity.this.mContext,0,mid,taskName);
                        } else {
                            ToastUtils.showToast(getString(R.string.common_str_task_get_failure));
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }

                //刷新数据
                @Override
                protected void onRetrieveRequest(boolean isTokenDead) {
                    super.onRetrieveRequest(isTokenDead);
                    // A retry repeats the call with the same arguments; a dead token goes to the
                    // login check instead.
                    if (!isTokenDead) {
                        addTask(courseType, mid, childId, parentId,taskName);
                    }else {
                        checkUserLoggedin();
                    }
                }
            }, courseType, mid, childId, parentId);
        }
    }


    /**
     * Asks whether to dispatch the new task. Confirming opens the family picker and clears
     * choosedCurriculum; cancelling only closes the dialog. The dialog is kept in a field so
     * onDestroy can dismiss it.
     */
    private void showDispatchConfirmDialog(final String user_task_id) {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_tips_add_success_will_dispatch);
        String confirmOK = getResources().getString(R.string.common_str_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);
        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);
        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                //前往选择宝宝调度
                dispatchTask(user_task_id);
                choosedCurriculum = null;
            }

            @Override
            public void onCancelDismiss() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //去调度
    private void dispatchTask(String user_task_id) {
        // Opens the family picker for the task id with type "2".
        MyFamilyActivityForPick.openUpdate(CoursePackActivity.this, "2", "" + user_task_id,true);
    }

    /**
     * Removes the row only when choosedCurriculum has the given id and task_status is 1; any other
     * status leaves the list unchanged.
     */
    private void notifyChangeItem(String course_id,int task_status) {
        if (choosedCurriculum!=null && choosedCurriculum.getCurriculum_id().equals(course_id)) {
            if (task_status==1) {//移除
                simpAdapter.remove(choosedCurriculum);
            }
        }
    }

    /**
     * A refresh with a non-zero task id and status 1 removes the chosen row from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        if (bean!=null && bean.getUser_task_id()!=0 && bean.getTask_status()==1 ) {
            if (choosedCurriculum != null) {
                if (bean.getTask_status()==1) {
                    simpAdapter.remove(choosedCurriculum);
                }
            }
        }
    }


    /**
     * After login the summary is fetched again with the user info now in AppContext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit bean) {
        this.initData();
    }

    /**
     * Unregistering stops event delivery to a destroyed activity, and the open dialog is dismissed
     * so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confirmDialog!=null) {
            confirmDialog.dismiss();
        }
    }
}
