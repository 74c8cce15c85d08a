/*
 * Shows the "mine" screen: the signed-in parent and selected child, counts of records, favorites
 * and family members, up to four recent baby-status pictures with dates, and an unread-message
 * badge, and routes taps to other screens. onCreateView calls initView, which picks the logged-in
 * or logged-out layout from the cached UserInfo; initData then re-fetches user info and the
 * user-center summary, and a feedback link is fetched in either case. The fields user,
 * childInfoBean and feedBackBean are shared between these loaders, the views and the click
 * handler. The fragment registers with EventBus in onCreateView and unregisters in onDestroy, and
 * login, logout and record-pushed events re-run the matching loads.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.favorite.MyFavoriteActivity;
import com.jalmeza.android.parent2c.activity.msgcenter.MessageActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.ChildCenterActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.EditParentInfoActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivity;
import com.jalmeza.android.parent2c.activity.userinfo.PunchCardRecordActivity;
import com.jalmeza.android.parent2c.activity.userinfo.SettingActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.course.FeedBackLinkBean;
import com.jalmeza.android.parent2c.bean.usercenter.UserCenterBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.LoginOutBean;
import com.jalmeza.android.parent2c.event.PushRecordSuccessBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.InviteSharePickerWayDialog;
import com.jalmeza.android.parent2c.ui.widget.CourseDetailImageView;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment2 extends BaseFragment {

    @BindView(R.id.icon_msg_iv)
    ImageView mIconMsgIv;

    /**
     * Shows the unread-message count as text. It is hidden at start and on logout, and refreshMsg
     * shows it when the server count is positive.
     */
    @BindView(R.id.icon_msg_dot_iv)
    TextView mIconMsgDotIv;


    @BindView(R.id.mine_parent_head_iv)
    ImageView mMineParentHeadIv;

    @BindView(R.id.child_flag_tv)
    TextView mChildFlagTv;

    @BindView(R.id.parent_flag_tv)
    TextView mParentFlagTv;

    @BindView(R.id.child_tv)
    TextView mChildTv;

    @BindView(R.id.parent_tv)
    TextView mParentTv;

    /**
     * These three counters are filled from the user-center result and reset to "0" by
     * setNoLoginView.
     */
    @BindView(R.id.record_num_tv)
    TextView mRecordNumTv;

    @BindView(R.id.favorite_num_tv)
    TextView mFavoriteNumTv;

    @BindView(R.id.family_num_tv)
    TextView mFamilyNumTv;


    @BindView(R.id.mine_child_head_iv)
    ImageView mMineChildHeadIv;

    /**
     * The four date labels pair by index with the four picture views below, so mTimes[i] and
     * mImages[i] describe the same note entry.
     */
    @BindView(R.id.time1)
    TextView mTime1;
    @BindView(R.id.time2)
    TextView mTime2;
    @BindView(R.id.time3)
    TextView mTime3;
    @BindView(R.id.time4)
    TextView mTime4;


    @BindView(R.id.baby_active_iv1)
    CourseDetailImageView mBabyActiveIv1;
    @BindView(R.id.baby_active_iv2)
    CourseDetailImageView mBabyActiveIv2;
    @BindView(R.id.baby_active_iv3)
    CourseDetailImageView mBabyActiveIv3;
    @BindView(R.id.baby_active_iv4)
    CourseDetailImageView mBabyActiveIv4;


    /**
     * setLoginView and setNoLoginView each make one of this container and mLoginParent visible and
     * the other invisible.
     */
    @BindView(R.id.no_login_parent)
    RelativeLayout mNoLoginParent;

    @BindView(R.id.login_tv)
    TextView mLoginTv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.login_parent)
    LinearLayout mLoginParent;
    @BindView(R.id.mine_baby_status_llay)
    LinearLayout mMineBabyStatusLlay;
    @BindView(R.id.mine_encourage_llay)
    LinearLayout mMineEncourageLlay;
    @BindView(R.id.mine_share_to_friend_llay)
    LinearLayout mMineShareToFriendLlay;
    @BindView(R.id.mine_feedback_llay)
    LinearLayout mMineFeedbackLlay;
    @BindView(R.id.mine_setting_llay)
    LinearLayout mMineSettingLlay;
    /**
     * Starts from the AppContext cache in initView and is replaced by the server copy in
     * extractUserInfo; setLoginView reads its gender and head.
     */
    private UserInfo user;
    /**
     * The child whose data is shown: the first child of user, or the currently chosen child from
     * AppContext.
     */
    private ChildInfoBean childInfoBean;
    /**
     * Built in initView in slot order 1 to 4; the getUserCenter callback indexes them by note
     * position.
     */
    ImageView[] mImages;
    TextView[] mTimes;


    /**
     * Created on the first share tap and reused afterwards, so the listener is attached only once.
     */
    private InviteSharePickerWayDialog inviteSharePickerWayDialog;
    /**
     * First entry of the feedback link list. It stays null until a non-empty list arrives, and the
     * feedback tap fetches again while it is null or its link is blank.
     */
    private FeedBackLinkBean feedBackBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void initData() {

        // When logged in, the user info and user-center requests are sent one after the other
        // without waiting, and each fills its own part of the view when it returns; otherwise the
        // view is reset to the logged-out state.
        if (AppContext.getInstance().isLogined()) {
            extractUserInfo();
            getUserCenter();
        } else {
            setNoLoginView();
        }

        // Runs whatever the login state is, since feedback has an anonymous endpoint too.
        getFeedBackLink();
    }

    private void getFeedBackLink() {

        ResponeCallBack<List<FeedBackLinkBean>> responeCallBack = new ResponeCallBack<List<FeedBackLinkBean>>(false) {
            @Override
            public void onSuccess(BaseBean<List<FeedBackLinkBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Only the first element is kept; a null or empty list leaves any earlier value in
                // place.
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult().size() > 0) {
                    List<FeedBackLinkBean> feedBackList = resultBaseBean.getResult();
                    feedBackBean = feedBackList.get(0);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // Retries only while the refresh token is still valid; when it is dead the link
                // simply stays unset.
                if (!refreshTokenIsDead) {
                    getFeedBackLink();
                }
            }
        };
        // Logged-in users get the link from getFeedBackLink3, anonymous users from
        // getFeedBackLink.
        if (AppContext.getInstance().isLogined()) {
            CommonService.getInstance().getFeedBackLink3(responeCallBack);
        } else {
            CommonService.getInstance().getFeedBackLink(responeCallBack);
        }

    }

    private void getUserCenter() {
        // The loading dialog opened here is dismissed in onAfter, so it closes on success, failure
        // and error alike.
        showLoadingDialog();
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        ApiService service = NetworkUtils.create(ApiService.class);
        // The request carries the access-token map and the client child id of the currently chosen
        // child, not necessarily the first child set by initView.
        service.getUserCenter(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id())
                .enqueue(new ResponeCallBack<UserCenterBean>(false) {
                    @Override
                    public void onSuccess(BaseBean<UserCenterBean> bean) {
                        super.onSuccess(bean);
                        if (bean.getResult() != null) {
                            mRecordNumTv.setText(String.valueOf(bean.getResult().getRecord_total()));
                            mFavoriteNumTv.setText(String.valueOf(bean.getResult().getFavorite_total()));
                            mFamilyNumTv.setText(String.valueOf(bean.getResult().getMember_total()));
                            if (bean.getResult().getNote_list() != null && !bean.getResult().getNote_list().isEmpty()) {
                                // Slots are filled up to the smaller of the list size and four.
                                // For example, six notes fill all four slots, while two notes fill
                                // slots 1 and 2 and leave slots 3 and 4 as they were.
                                int size = bean.getResult().getNote_list().size();
                                // only as many entries as there are slots in the layout
                                for (int i = 0; i < size && i < mTimes.length; i++) {
                                    UserCenterBean.BabyStatusBean babyStatusBean = bean.getResult().getNote_list().get(i);

                                    List<String> pictures = babyStatusBean.getPictures();
                                    // An entry without pictures gets the placeholder image and an
                                    // INVISIBLE date, so the slot keeps its space in the layout.
                                    if (pictures != null && !pictures.isEmpty()) {
                                        mTimes[i].setText(DateUtils.getFormatDate5(babyStatusBean.getCreate_time()));
                                        mTimes[i].setVisibility(View.VISIBLE);

                                        // Only the first picture of each note is logged and
                                        // displayed.
                                        GLogger.eSuper(pictures.get(0));

                                        ImageLoadTool.getInstance().loadImageDefaultPicture(mImages[i], pictures.get(0));
                                    } else {
                                        mImages[i].setImageResource(R.drawable.icon_common_course_pack_placeholder);
                                        mTimes[i].setVisibility(View.INVISIBLE);
                                    }

                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        exception.printStackTrace();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        // A dead refresh token leads to checkUserLoggedin; otherwise the same
                        // request is sent again.
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            getUserCenter();
                        }
                    }
                });


    }

    public void refreshMsg() {
        // Does nothing when logged out; the badge then keeps its current visibility.
        if (AppContext.getInstance().isLogined()) {
            CommonService.getInstance().hasUnreadMsg(new ResponeCallBack<MsgCountBean>(false) {
                @Override
                public void onSuccess(BaseBean<MsgCountBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    if (resultBaseBean.getResult()!=null) {
                        int msgCount = resultBaseBean.getResult().getCnt();
                        // The count is saved even when it is zero, so the stored value follows the
                        // server.
                        SPTools.saveMsgCount(msgCount);
                        if (msgCount > 0) {
                            mIconMsgDotIv.setVisibility(View.VISIBLE);
                            // For example, 150 shows "99+", 7 shows "7", and 0 hides the badge.
                            if (msgCount > 99) {
                                mIconMsgDotIv.setText("99+");
                            } else {
                                mIconMsgDotIv.setText(String.valueOf(msgCount));
                            }
                        } else {
                            mIconMsgDotIv.setVisibility(View.INVISIBLE);
                        }
                    }



                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // A live refresh token repeats the count request; a dead one calls
                    // reCreateChildInfoAndAllToken instead.
                    if (!refreshTokenIsDead) {
                        refreshMsg();
                    } else {
                        reCreateChildInfoAndAllToken();
                    }
                }
            });
        }
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView needs the views that the base class inflates, so it runs after
        // super.onCreateView; EventBus registration follows.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
        return rootView;
    }

    private void initView() {
         // Only the cached user decides the layout here; the logged-in branch then refreshes from
         // the server through initData.
         user = AppContext.getInstance().getUserInfo();
        if (user == null) {
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            setNoLoginView();
            getFeedBackLink();
        } else {
            // The first child of the cached user is shown.
            childInfoBean = user.getChild().get(0);
            setLoginView();
            initData();
        }

        // Order must match the layout slots 1 to 4, since the user-center callback uses the same
        // index for date and picture.
        mTimes = new TextView[]{mTime1, mTime2, mTime3, mTime4};

        mImages = new ImageView[]{mBabyActiveIv1,
                mBabyActiveIv2,
                mBabyActiveIv3,
                mBabyActiveIv4};


        // The badge stays hidden until refreshMsg reports a positive count.
        mIconMsgDotIv.setVisibility(View.INVISIBLE);


    }

    private void extractUserInfo() {
        // A non-null result is saved to AppContext, its first child becomes childInfoBean, and the
        // logged-in view is drawn. A null result, a failure or an error all switch to the
        // logged-out view.
        CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>(false) {
            @Override
            public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                user = resultBaseBean.getResult();
                if (user != null) {
                    childInfoBean = user.getChild().get(0);
                    AppContext.getInstance().saveUserInfo(user);
                    setLoginView();
                } else {
                    setNoLoginView();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                setNoLoginView();
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                setNoLoginView();
            }
        });
    }

    private void setLoginView() {

        mNoLoginParent.setVisibility(View.INVISIBLE);
        mLoginParent.setVisibility(View.VISIBLE);

        // Both avatars use the same loader, fed with gender and head from the parent user and from
        // the selected child.
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mMineParentHeadIv,
                user.getGender(), user.getHead());

        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mMineChildHeadIv,
                childInfoBean.getGender(), childInfoBean.getHead());
        mParentFlagTv.setText(childInfoBean.getRole_name());
        mChildTv.setText(childInfoBean.getNickname());
        // Joins the child nickname and the role name with no separator, so nickname "A" and role
        // "B" show "AB".
        mParentTv.setText(childInfoBean.getNickname() + childInfoBean.getRole_name());

    }

    /**
     * Clears counters, pictures and dates but leaves the message badge untouched.
     */
    private void setNoLoginView() {
        mNoLoginParent.setVisibility(View.VISIBLE);
        mLoginParent.setVisibility(View.INVISIBLE);
        mRecordNumTv.setText("0");
        mFavoriteNumTv.setText("0");
        mFamilyNumTv.setText("0");

        mBabyActiveIv1.setImageResource(R.drawable.icon_common_course_pack_placeholder);
        mBabyActiveIv2.setImageResource(R.drawable.icon_common_course_pack_placeholder);
        mBabyActiveIv3.setImageResource(R.drawable.icon_common_course_pack_placeholder);
        mBabyActiveIv4.setImageResource(R.drawable.icon_common_course_pack_placeholder);

        mTime1.setText("");
        mTime2.setText("");
        mTime3.setText("");
        mTime4.setText("");

    }

    @OnClick({R.id.child_ll, R.id.family_parent, R.id.favorite_parent, R.id.icon_msg_iv,
            R.id.image_parent_ll, R.id.parent_ll, R.id.record_parent, R.id.no_login_parent,
            R.id.mine_baby_status_llay,
            R.id.mine_encourage_llay,
            R.id.mine_share_to_friend_llay,
            R.id.mine_feedback_llay,
            R.id.mine_setting_llay})
    public void onViewClicked(View view) {
        // Most targets open only after checkUserLoggedin passes; share, feedback and settings open
        // without that check.
        switch (view.getId()) {
            case R.id.child_ll:

                if (checkUserLoggedin()) {
                    startActivity(new Intent(mContext, ChildCenterActivity2.class));
                }
                break;
            case R.id.family_parent:
                if (checkUserLoggedin()) {
                    startActivity(new Intent(mContext, MyFamilyActivity.class));
                }
                break;
            case R.id.favorite_parent:
                if (checkUserLoggedin()) {
                    MyFavoriteActivity.open(mContext);
                }
                break;
            case R.id.icon_msg_iv:
                if (checkUserLoggedin()) {
                    // The badge is hidden locally before the message centre opens; the next
                    // refreshMsg sets it again from the server.
                    mIconMsgDotIv.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
                break;
            // No break here, so a tap on image_parent_ll goes on to the baby-status case and opens
            // the same screen.
            case R.id.image_parent_ll:

            case R.id.mine_baby_status_llay:
                if (checkUserLoggedin()) {
                    BabyStatusActivity2.openActivity(mContext);
                }
                break;
            case R.id.parent_ll:
                if (checkUserLoggedin()) {
                    Intent intent = new Intent(getActivity(), EditParentInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.record_parent:
                if (checkUserLoggedin()) {
                    PunchCardRecordActivity.openActivity(mContext);
                }

                break;
            case R.id.no_login_parent:
                // Only the login check runs here; nothing further happens when it passes.
                if (checkUserLoggedin()) {

                }
                break;

            case R.id.mine_share_to_friend_llay:
                shareApp();
                break;

            case R.id.mine_feedback_llay:

                // A missing link shows a retry toast and fetches again, so a later tap can open
                // the page.
                if (feedBackBean == null || TextUtils.isEmpty(feedBackBean.getLink())) {
                    ToastUtils.showToast(R.string.common_str_error_retry);
                    getFeedBackLink();
                } else {
                    WebActivity.openWebActivity(mContext, getString(R.string.common_str_feed_back), feedBackBean.getLink(), true);
                }
                break;

            case R.id.mine_setting_llay:
                SettingActivity.openActivity(mContext);
                break;
            default:
                break;
        }
    }

    private void shareApp() {
        // A dialog that is still showing is dismissed before show is called again.
        if (inviteSharePickerWayDialog != null && inviteSharePickerWayDialog.isShowing()) {
            inviteSharePickerWayDialog.dismiss();
        }
        if (inviteSharePickerWayDialog == null) {
            inviteSharePickerWayDialog = new InviteSharePickerWayDialog(mContext);
            inviteSharePickerWayDialog.setOnPopwindowClickListener(new InviteSharePickerWayDialog.OnPopwindowClickListener() {
                @Override
                public void onSelectBackData(int shareway) {
                    // Choices 0 and 1 are passed on as the first argument to sendWebPager with the
                    // same page, title, description and launcher icon; any other value does
                    // nothing.
                    switch (shareway) {
                        case 0:
                            ShareTools.getInstance(mContext).sendWebPager(0,
                                    "http://web-view.share.example/views/version1/share/toFriend.html",
                                    "让每个孩子成为最好的自己",
                                    "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

                            break;
                        case 1:
                            ShareTools.getInstance(mContext).sendWebPager(1,
                                    "http://web-view.share.example/views/version1/share/toFriend.html",
                                    "让每个孩子成为最好的自己",
                                    "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                            break;
                        default:
                            break;

                    }
                }
            });
        }
        inviteSharePickerWayDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginAfterSubmit bean) {
        // After a login, the user info, summary and feedback link are reloaded.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LoginOutBean bean) {
        // On logout the badge is hidden and initView picks the layout again from the cached user.
        mIconMsgDotIv.setVisibility(View.INVISIBLE);
        initView();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onPushRecordSuccess(PushRecordSuccessBean bean) {
        // A newly pushed record changes the counters and recent pictures, so the summary is
        // fetched again.
        getUserCenter();
    }


    /**
     * 用已保存的用户和当前宝贝重新设置登录后的视图
     */
    public void setUserView() {
        // Does nothing when logged out, and reads only the AppContext cache, with no network call.
        if (AppContext.getInstance().isLogined()) {
            GLogger.eSuper("reset user view");
            user = AppContext.getInstance().getUserInfo();
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            setLoginView();
        }
    }


}
