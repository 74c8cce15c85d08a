/*
 * Runs the main screen: four pages sit in a NewViewPager and four tab buttons mirror the page
 * shown through currentTabIndex. onTabClicked, chang2Tab and the page-change listener each update
 * that index together with the button selection. Tabs change by button click, or through
 * onNewIntent when goMain or a push intent brings the activity back. The plus icon opens a
 * MorePopupWindow whose camera option returns its pictures over EventBus to onEventResult. On
 * creation the activity hands itself to the broadcast receiver and EventBus, starts the push
 * service and, when logged in, fetches user info and family roles into AppContext and ACache.
 */
package com.jalmeza.android.parent2c.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.growup.GrowUpRecordActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.event.HealthRefreshBean;
import com.jalmeza.android.parent2c.event.MsgEvent;
import com.jalmeza.android.parent2c.fragment.ActivitiesFragment;
import com.jalmeza.android.parent2c.fragment.GrowUpFragment2;
import com.jalmeza.android.parent2c.fragment.HomeFragment;
import com.jalmeza.android.parent2c.fragment.HomeFragment2;
import com.jalmeza.android.parent2c.fragment.MineFragment;
import com.jalmeza.android.parent2c.fragment.MineFragment2;
import com.jalmeza.android.parent2c.fragment.ParentChildFragment;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.receiver.JalmeZaBroadCastReceiver;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.MorePopupWindow;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.PushManager;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.TakenResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts four tab pages in a NewViewPager and keeps a row of tab buttons in step with the page
 * shown. It also receives login-state changes from JalmeZaBroadCastReceiver and camera results
 * over EventBus.
 */
public class MainActivity extends BaseActivity implements JalmeZaBroadCastReceiver.LogStatusEventHandler {
    /**
     * Time in ms (System.currentTimeMillis) of the last back press that did not exit; it starts at
     * 0, so the first press only records the time.
     */
    private long clickTime;
    /**
     * Intent extra key read in onNewIntent; the value PUSH_FLAG_HOME sends the pager to tab 0.
     */
    public static final String PUSH_FLAG = "push_flag";
    public static final String LOGOUT_FLAG = "logout_flag";
    @BindView(R.id.vp_index)
    NewViewPager vp_index;
    @BindView(R.id.report_btn)
    Button report_btn;
    @BindView(R.id.parent_child_btn)
    Button parent_child_btn;
    @BindView(R.id.evaluation_btn)
    Button evaluation_btn;
    @BindView(R.id.today_btn)
    Button today_btn;
    @BindView(R.id.plus_iv)
    ImageView plus_iv;
    private HomeFragment2 homeFragment;
    private MineFragment2 mineFragment;
    private GrowUpFragment2 growUpFragment;
    private ActivitiesFragment activitiesFragment;

    /**
     * Pages in tab order, served by PagerAdapter.getItem; instantiateItem overwrites entries with
     * the fragment the FragmentManager actually returns, which may be a restored instance rather
     * than the one built in initView.
     */
    private Fragment fragments[];
    /**
     * Buttons at the same indices as fragments, so index i means button mTabs[i] and page
     * fragments[i].
     */
    private Button[] mTabs;
    /**
     * Index of the selected tab, kept equal to the pager's current item.
     */
    private int currentTabIndex;
    /**
     * Built on the first plus click and reused after that; dismissed on a successful health
     * refresh and in onDestroy.
     */
    private MorePopupWindow mMoreWindow;
    private PagerAdapter adapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver keeps this activity in a static field as its LogStatusEventHandler, which
        // is how onLogStatusChange is reached.
        JalmeZaBroadCastReceiver.mMainAtyHookListener = this;
        // Needed for the three @Subscribe methods to receive MsgEvent, HealthRefreshBean and
        // TakenResultBean; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Called again from onStart and onRestart, so every start of the activity, including a
        // return from the background, asks PushManager to start the service.
        startPushService();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startPushService();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startPushService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message count each time the screen comes forward; no callback is passed.
        AppContext.getInstance().getMsgCount(null);
        // mineFragment may have been swapped by instantiateItem; the isAdded check keeps
        // setUserView to a fragment that is attached.
        if (mineFragment != null && mineFragment.isAdded()) {
            mineFragment.setUserView();
        }
    }

    private void initView() {
        homeFragment = new HomeFragment2();
        mineFragment = new MineFragment2();
        growUpFragment = new GrowUpFragment2();
        activitiesFragment = new ActivitiesFragment();
        // This order fixes the tab indices: 0 home, 1 activities, 2 grow up, 3 mine.
        fragments = new Fragment[]{homeFragment, activitiesFragment, growUpFragment, mineFragment};
        // Must line up with fragments; onTabClicked hard-codes the same mapping (today 0,
        // evaluation 1, parent_child 2, report 3).
        mTabs = new Button[]{today_btn, evaluation_btn, parent_child_btn, report_btn};
        mTabs[0].setSelected(true);
        currentTabIndex = 0;

        adapter = new PagerAdapter(getSupportFragmentManager());
        vp_index.setAdapter(adapter);
        vp_index.setScanScroll(false);
        // A limit equal to the page count keeps every page within reach of any other, so switching
        // tabs does not tear pages down.
        vp_index.setOffscreenPageLimit(fragments.length);
        vp_index.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When onTabClicked or chang2Tab calls setCurrentItem, this listener may fire
                // first and move the selection itself; the callers' own deselect and select then
                // end in the same state.
                mTabs[currentTabIndex].setSelected(false);
                mTabs[position].setSelected(true);
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void startPushService() {
        PushManager.startPushService(this, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras of an intent that reaches an already running MainActivity, such as one from
        // goMain or a push, arrive here.
        if (intent != null) {
            String stringExtra = intent.getStringExtra(PUSH_FLAG);
            /**推送打开界面**/
            if (TextUtils.equals(stringExtra, PUSH_FLAG_HOME)) {
                //跳到首页
                chang2Tab(0);
            } else {
                // A missing extra reads as 0, so an intent without extras shows the home tab.
                int choosedTabIndex = intent.getIntExtra("choosedTabIndex", 0);
                chang2Tab(choosedTabIndex);
            }

        }
    }

    private void chang2Tab(int choosedTabIndex) {
        // Out-of-range or unchanged indices are ignored; for example goMain(context, 5) leaves the
        // current tab in place.
        if (choosedTabIndex < 0 || choosedTabIndex >= mTabs.length || currentTabIndex == choosedTabIndex) {
            return;
        }
        mTabs[currentTabIndex].setSelected(false);
        vp_index.setCurrentItem(choosedTabIndex, false);
        mTabs[choosedTabIndex].setSelected(true);
        currentTabIndex = choosedTabIndex;

        // Only when moving to tab 0, and only if that page is an attached HomeFragment, its data
        // is reloaded.
        if (choosedTabIndex == 0) {
            BaseFragment baseFragment = (BaseFragment) adapter.getItem(choosedTabIndex);
            if (baseFragment instanceof HomeFragment && baseFragment.isAdded()) {
                HomeFragment homeFragment = (HomeFragment) baseFragment;
                homeFragment.initData();
            }
        }
    }

    public static final String PUSH_FLAG_HOME = "PUSH_FLAG_HOME";

    /**
     * @param context         上下文
     * @param choosedTabIndex 选中的位置
     */
    public static void goMain(Context context, int choosedTabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        // onNewIntent reads this extra and passes it to chang2Tab.
        intent.putExtra("choosedTabIndex", choosedTabIndex);
        context.startActivity(intent);
    }

    @Override
    public void onLogStatusChange(boolean isLogedin) {
        // Only a logout is acted on: the login screen opens and this activity finishes so it is
        // not left behind it; a login change does nothing here.
        if (!isLogedin) {
            GLogger.eSuper("onLogStatusChange ， isLogedin: " + isLogedin);
            LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        if (adapter != null) {
            if (currentTabIndex > 0 && currentTabIndex < adapter.getCount()) {
                BaseFragment item = (BaseFragment) adapter.getItem(currentTabIndex);
                if (item instanceof HomeFragment && item.isAdded()) {
                }
            }
        }

    }

    /**
     * 刷新成功 关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthRefreshBean event) {
        // A failed or null refresh leaves the popup open.
        if (event != null && event.successful && mMoreWindow != null) {
            mMoreWindow.dismiss();
        }
    }

    @Override
    protected void initData() {
        // A guest sends neither request.
        if (AppContext.getInstance().isLogined()) {
            CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>(false) {
                @Override
                public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    UserInfo userinfo = resultBaseBean.getResult();
                    if (userinfo != null) {
                        AppContext.getInstance().saveUserInfo(userinfo);
                    }
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // When the refresh token is also dead the user is sent to log in; otherwise
                    // initData runs again, which re-sends both the user info and the family config
                    // requests.
                    if (refreshTokenIsDead) {
                        //刷新token也无效 去登录
                        checkUserLoggedin();
                    } else {
                        //再次请求用户信息
                        initData();
                    }
                }
            });

            CommonService.getInstance().familyRoleConfig(new ResponeCallBack<List<FamilyMemberBean>>(false) {
                @Override
                public void onSuccess(BaseBean<List<FamilyMemberBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    List<FamilyMemberBean> result = resultBaseBean.getResult();
                    for (FamilyMemberBean entry : result) {
                        GLogger.dSuper("familyRoleConfig", "key: " + entry.getRole() + " val :" + entry.getRole_name());
                    }
                    // The whole BaseBean is cached under FAMILY_ROLE_CONFIG, so readers of that
                    // key get the wrapper, not the bare list.
                    ACache.get(AppContext.getInstance()).put("FAMILY_ROLE_CONFIG", resultBaseBean);
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    GLogger.dSuper("familyRoleConfig", "get family config error ");
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    GLogger.dSuper("familyRoleConfig", "get family config onFailure ");
                }
            });

        }
    }


    @OnClick(value = {R.id.today_btn, R.id.evaluation_btn, R.id.parent_child_btn, R.id.report_btn, R.id.plus_iv})
    public void onTabClicked(View view) {
        // Starts at the current tab so plus_iv leaves index unchanged: the popup opens, then the
        // check below returns before any page switch.
        int index = currentTabIndex;
        switch (view.getId()) {
            case R.id.today_btn:
                index = 0;
                break;
            case R.id.evaluation_btn:
                index = 1;
                break;
            case R.id.parent_child_btn:
                index = 2;
                break;

            case R.id.report_btn:
                index = 3;
                break;
            case R.id.plus_iv:
                showMoreWindow(plus_iv);
                break;
        }
        // Tapping the tab already shown only logs.
        if (index == currentTabIndex) {
            GLogger.eSuper("has already checked index : " + index);
            return;
        }
        // Each page type gets its own refresh before the switch, and only when attached, since a
        // detached fragment has no view yet.
        BaseFragment baseFragment = (BaseFragment) adapter.getItem(index);
        if (baseFragment instanceof ParentChildFragment) {
            if (baseFragment.isAdded()) {
                ParentChildFragment parentChildFragment = ((ParentChildFragment) baseFragment);
                parentChildFragment.initData();
            }
        } else if (baseFragment instanceof HomeFragment) {
            if (baseFragment.isAdded()) {
                HomeFragment homeFragment = (HomeFragment) baseFragment;
                homeFragment.loadData();
            }
        } else if (baseFragment instanceof MineFragment) {
        } else if (baseFragment instanceof HomeFragment2) {
            if (baseFragment.isAdded()) {
                HomeFragment2 homeFragment = (HomeFragment2) baseFragment;
                homeFragment.refreshMsg();
            }
        } else if (baseFragment instanceof MineFragment2) {
            if (baseFragment.isAdded()) {
                MineFragment2 homeFragment = (MineFragment2) baseFragment;
                homeFragment.refreshMsg();
            }
        }
        // false switches the page without the scroll animation.
        vp_index.setCurrentItem(index, false);

        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
        GLogger.dSuper("onTabClicked", "currentTabIndex " + currentTabIndex);
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis() - clickTime;
        // Two presses within 1500 ms exit: a press at t records t, one at t+1000 calls
        // super.onBackPressed, while one at t+2000 just records the new time.
        if (time > 1500) {
            clickTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; the popup is closed so it is not left showing
        // over a finished activity.
        EventBus.getDefault().unregister(this);
        if (mMoreWindow != null) {
            mMoreWindow.dismiss();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
     * position; otherwise instantiateItem returns the existing one.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the FragmentManager returns restored fragments, and writing them
            // back keeps fragments and mineFragment pointing at the instances on screen, which
            // onResume and onTabClicked use.
            fragments[position] = fragment;
            if (fragment instanceof MineFragment2) {
                mineFragment = (MineFragment2) fragment;
            }
            return fragment;
        }

    }

    /**
     * 显示更多选项弹窗
     */
    private void showMoreWindow(View view) {
        // The popup and its listener are set up once; later clicks only show it again.
        if (mMoreWindow == null) {
            mMoreWindow = new MorePopupWindow(this);
            mMoreWindow.init();
            mMoreWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.baby_record_tv: // 拍照
                            // CAMERA_OPT_FLAG_MAIN tags this request so onEventResult accepts its
                            // result.
                            MagicMgr.getInstance().openCamera(mContext, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA, MagicMgr.MAGICMGR_OPT_TYPE_SET, CAMERA_OPT_FLAG_MAIN);
                            break;
                    }

                }
            });

        }
        mMoreWindow.showMoreWindow(view);
    }

    /**
     * Flags carried through the camera request and back in TakenResultBean; only
     * CAMERA_OPT_FLAG_MAIN is checked in this class.
     */
    public static final int CAMERA_OPT_FLAG_MAIN = 0X1;
    public static final int CAMERA_OPT_FLAG_GROWUP = 0X2;
    public static final int CAMERA_OPT_FLAG_BABYSTATUS = 0X3;
    public static final int CAMERA_OPT_FLAG_CARD_RECORD = 0X4;


    /**
     * 相机 图片拍照 的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(TakenResultBean takenResult) {
        GLogger.dSuper(TAG, "onEventResult: " + takenResult);
        if (takenResult == null) {
            return;
        }
        int optType = takenResult.getOptType();
        int optFlag = takenResult.getOptFlag();
        // Only results tagged CAMERA_OPT_FLAG_MAIN, as the popup above tags its camera request,
        // continue. Any other flag is ignored here.
        if (optFlag != CAMERA_OPT_FLAG_MAIN ) {
            GLogger.dSuper(TAG, "optFlag: " + optFlag + " returned ");
            return;
        }
        //获取到图片数据
        ImageBean images = takenResult.getTakenResult();
        List<ImageBean> imglist = images.getReslist();
        List<NoteResourceModel> temp = new ArrayList<NoteResourceModel>();
        for (ImageBean image : imglist) {
            GLogger.dSuper("onEventResult", "getOriginalPath: " + image.getOriginPath());
            GLogger.dSuper("onEventResult", "getCompressPath: " + image.getCompressPath());
            temp.add(NoteResourceModel.getModelFromImageBean(image));
        }

        //成长记录
        if (optType == MagicMgr.MAGICMGR_OPT_TYPE_SET) {
            GrowUpRecordActivity.openActivity(mContext, images);
            return;
        }

    }

}
