/*
 * Builds the parent's profile page: parent avatar and name, the current child's avatar, up to
 * three family-member avatars, the push switch state and entries to other screens.
 * onActivityCreated first draws from the user info and child cached in AppContext, or a blank
 * state, and then calls initData. initData sends three independent requests (user info, family
 * list, feedback link) whose callbacks redraw parts of the page in whatever order they return.
 * onResume repeats initData, so the page is refetched each time it comes back to the foreground.
 * Most entries first check for a guest child or a logged-out user and then send the user to
 * LoginActivity instead.
 */
package com.jalmeza.android.parent2c.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.favorite.MyFavoriteActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.activity.userinfo.AboutUsActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity;
import com.jalmeza.android.parent2c.activity.userinfo.ChildCenterActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.EditParentInfoActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyTeachTaskActivity;
import com.jalmeza.android.parent2c.activity.userinfo.NotifySwitchActivity;
import com.jalmeza.android.parent2c.activity.userinfo.TaskManagerActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.course.FeedBackLinkBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilyMemberBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.InviteShareDialog;
import com.jalmeza.android.parent2c.ui.dialog.InviteSharePickerWayDialog;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

/**
 * 类描述：我的界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mine_activities_nums_tv)//宝宝活动次数
            TextView mineActivitiesNumsTv;
    @BindView(R.id.mine_parent_head_iv)//家长头像
            ImageView mineParentHeadIv;
    @BindView(R.id.no_add_child_tv)//暂未添加宝宝提示
            TextView noAddChildTv;
    @BindView(R.id.parent_name_tv)//家长名称
            TextView parentNameTv;
    @BindView(R.id.avatar_civ)//宝宝头像
            CircleImageView avatarCiv;
    @BindView(R.id.mine_more_iv)//家庭成员更多/添加入口
            ImageView mineMoreIv;
    @BindView(R.id.mine_one_iv)//家庭成员1
            ImageView mineOneIv;
    @BindView(R.id.mine_two_iv)//家庭成员2
            ImageView mineTwoIv;
    @BindView(R.id.mine_three_iv)//家庭成员3
            ImageView mineThreeIv;
    @BindView(R.id.mine_family)//家庭成员行
            LinearLayout mine_family;
    @BindView(R.id.baby_active_rlay)//宝宝行为报告
            LinearLayout babyActiveRlay;
    @BindView(R.id.push_switch_status_tv)//通知开关状态
            TextView pushSwitchStatusTv;
    @BindView(R.id.mine_feedback_llay)
    LinearLayout mine_feedback_llay;
    @BindView(R.id.mine_follow_llay)
    LinearLayout mine_follow_llay;//我的关注
    @BindView(R.id.teach_task_llay)
    LinearLayout teachTaskLlay;//教学任务

    /**
     * Share-app picker; shareApp replaces it on each tap, and onDestroy dismisses the latest one.
     */
    private InviteSharePickerWayDialog inviteSharePickerWayDialog;
    /**
     * Family invite dialog; showInviteFMember creates a new one on each call.
     */
    private InviteShareDialog inviteFMember;
    /**
     * Child the page shows. It is read from AppContext in onActivityCreated and initData and
     * replaced by the first child of a fetched profile. initView, the family request and every
     * guest check in onClick read it.
     */
    private ChildInfoBean choosedChild;
    private UserInfo userInfo;
    /**
     * Request code that onActivityResult matches; a RESULT_OK reply with it reloads the page
     * through initData.
     */
    private final static int EDIT_PARENT_INFO = 101;
    /**
     * Request code passed when MyFamilyActivity is started for a result from the family row.
     */
    private final static int EDIT_MY_FAMILY_MEMBER = 102;
    /**
     * First entry of the fetched feedback list. It stays null until a request returns a non-empty
     * list, and the feedback entry checks it before opening.
     */
    private FeedBackLinkBean feedBackBean;
    private List<FeedBackLinkBean> feedBackList;

    /**
     * Layout that BaseFragment inflates for this page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The page asks BaseFragment for no header.
     */
    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    @Override
    protected HeadTabViewForFragment.ResultLay getResultLay() {
        return new HeadTabViewForFragment.ResultLay(false);
    }

    /**
     * Cached data is drawn before initData so the page has content while the three requests are in
     * flight; with no cached user, the blank state is shown instead.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = AppContext.getInstance().getUserInfo();
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if (userInfo != null) {
            initView();
        } else {
            loadEmptyUserInfo();
        }
        initData();
    }

    /**
     * Draws the logged-in state from userInfo and choosedChild, so both must be set before it is
     * called. The nickname wins when it is non-empty; otherwise the random nickname is shown, e.g.
     * an empty nickname with a random one set shows the random one. The child avatar is chosen by
     * gender and head, and the no-child hint is made invisible while the avatar is shown.
     */
    private void initView() {
        //1,加载家长头像
        ImageLoadTool.getInstance().loadParentCircleCrop(mineParentHeadIv, userInfo.getHead());
        String random_nickname = userInfo.getRandom_nickname();
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            parentNameTv.setText(userInfo.getNickname());

        } else {
            parentNameTv.setText(random_nickname);
        }
        // The family row routes to onClick here as well, where the guest and login checks decide
        // between MyFamilyActivity and the login screen.
        mine_family.setOnClickListener(this);
        //2,宝宝区域
        noAddChildTv.setVisibility(View.INVISIBLE);
        avatarCiv.setVisibility(View.VISIBLE);
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(avatarCiv, choosedChild.getGender(), choosedChild.getHead());
    }

    /**
     * 没有用户信息时的处理
     */
    private void loadEmptyUserInfo() {
        ImageLoadTool.getInstance().loadParentCircleCrop(mineParentHeadIv, "");
        parentNameTv.setText("");
        mine_family.setOnClickListener(this);
        //2,宝宝区域
        noAddChildTv.setVisibility(View.VISIBLE);
        avatarCiv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        extractUserInfo();
        extractFamilyMember();
        getFeedBackLink();
    }

    /**
     * Fetches the feedback link list. If the request was answered with refreshTokenIsDead false in
     * onRetrieveRequest, the same request is sent again; with true, nothing more is done here.
     */
    private void getFeedBackLink() {
        CommonService.getInstance().getFeedBackLink(new ResponeCallBack<List<FeedBackLinkBean>>(true) {
            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    getFeedBackLink();
                }
            }

            @Override
            public void onSuccess(BaseBean<List<FeedBackLinkBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult().size() > 0) {
                    feedBackList = resultBaseBean.getResult();
                    feedBackBean = feedBackList.get(0);
                }
            }
        });
    }

    /**
     * 展示我的家庭成员
     */
    private void extractFamilyMember() {
        CommonService.getInstance().familyList(new ResponeCallBack<MyFamilMemListBean>(false) {
            @Override
            public void onSuccess(BaseBean<MyFamilMemListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                MyFamilMemListBean result = resultBaseBean.getResult();
                result.getAdmin();//管理员标记
                List<MyFamilyMemberBean> member = result.getMember();//家庭成员列表
                String invitation_link = result.getInvitation_link();//邀请成员链接
                if (member == null) {
                    return;
                }
                // The reply can arrive after the fragment has left its activity; loadMemberLayout
                // calls getResources, which needs the fragment to be attached.
                if (MineFragment.this.isAdded()) {
                    loadMemberLayout(invitation_link, member);
                }
            }
        }, choosedChild.getClient_child_id());
    }

    /**
     * 加载家庭成员
     */
    private void loadMemberLayout(final String invitation_link, List<MyFamilyMemberBean> member) {
        if (member != null && !member.isEmpty()) {
            int size = member.size();
            mineMoreIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_myfamily_more));
            if (size == 1) {
                ImageLoadTool.getInstance().loadParentCircleCrop(mineThreeIv, member.get(0).getHead());//默认都是靠右面排
                mineOneIv.setVisibility(View.GONE);
                mineTwoIv.setVisibility(View.GONE);
                mineThreeIv.setVisibility(View.VISIBLE);
            } else if (size == 2) {
                ImageLoadTool.getInstance().loadParentCircleCrop(mineThreeIv, member.get(0).getHead());
                ImageLoadTool.getInstance().loadParentCircleCrop(mineTwoIv, member.get(1).getHead());
                mineOneIv.setVisibility(View.GONE);
                mineTwoIv.setVisibility(View.VISIBLE);
                mineThreeIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoadTool.getInstance().loadParentCircleCrop(mineThreeIv, member.get(0).getHead());
                ImageLoadTool.getInstance().loadParentCircleCrop(mineTwoIv, member.get(1).getHead());
                ImageLoadTool.getInstance().loadParentCircleCrop(mineOneIv, member.get(2).getHead());
                mineOneIv.setVisibility(View.VISIBLE);
                mineTwoIv.setVisibility(View.VISIBLE);
                mineThreeIv.setVisibility(View.VISIBLE);
            }
        } else {
            mineMoreIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_family_member_add));
            // Only the empty-family case attaches this listener, which opens the invite dialog
            // with the link from the same reply.
            mineMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInviteFMember(invitation_link);
                }
            });
            mineOneIv.setVisibility(View.GONE);
            mineTwoIv.setVisibility(View.GONE);
            mineThreeIv.setVisibility(View.GONE);
        }
    }

    /**
     * 通过分享功能，邀请家庭成员共同养育孩子
     */
    private void showInviteFMember(final String invitation_link) {
        inviteFMember = new InviteShareDialog(mContext);
        inviteFMember.setOnPopwindowClickListener(new InviteShareDialog.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(int shareway) {
                if (shareway == 0) {
                    ShareTools.getInstance(mContext).sendWebPager(0, invitation_link
                            , getString(R.string.common_str_become_youself)
                            , getString(R.string.common_str_can_be_orange),
                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                }
            }
        });
        inviteFMember.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //通知开关状态变化
        int notifySwitch = SPTools.getNotifySwitch();
        if (notifySwitch == 1) {
            pushSwitchStatusTv.setText(R.string.common_str_has_opened);
        } else {
            pushSwitchStatusTv.setText(R.string.common_str_has_closed);
        }
        initData();
    }

    /**
     * ButterKnife binds these ids to this method, and the family row is also wired by hand in
     * initView and loadEmptyUserInfo. Baby, family, behaviour report, task manager, notifications,
     * parent avatar and follows share one guard: a guest child or a logged-out user clears all
     * tokens and opens LoginActivity with the two flags. Feedback, share, about, agreement and
     * teaching task open without it.
     */
    @OnClick({R.id.mine_family, R.id.mine_baby_llay, R.id.baby_active_rlay, R.id.mine_task_mgr_llay//任务管理
            , R.id.mine_new_msg_llay //消息通知
            , R.id.mine_parent_head_iv, R.id.mine_share_to_friend_llay//分享给好友
            , R.id.mine_about_us_llay//关于我们
            , R.id.mine_user_protocol_llay, R.id.mine_feedback_llay//意见反馈
            , R.id.mine_follow_llay//我的关注
            , R.id.teach_task_llay//我的教学任务
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_baby_llay://点击宝宝头像，进入我的宝宝页面
                // isGuestChild is checked first, so choosedChild must be set whenever this page
                // can be tapped.
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    Intent intent = new Intent(mContext, ChildCenterActivity2.class);
                    startActivityForResult(intent, 302);
                }
                break;
            case R.id.mine_family:
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    //我的家庭
                    Intent intent = new Intent(getActivity(), MyFamilyActivity.class);
                    startActivityForResult(intent, EDIT_MY_FAMILY_MEMBER);
                }
                break;
            case R.id.baby_active_rlay://点击宝宝行为报告，进入宝宝行为动态页面
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    startActivity(new Intent(mContext, BabyStatusActivity.class));
                }
                break;
            case R.id.mine_task_mgr_llay://任务管理
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    Intent taskIntent = new Intent(mContext, TaskManagerActivity.class);
                    startActivity(taskIntent);
                }
                break;
            case R.id.mine_feedback_llay://意见反馈

                // The link is missing if the request has not returned yet, failed, or returned an
                // empty list. In that case a retry toast is shown and the request is sent again,
                // and the user must tap once more after it arrives.
                if (feedBackBean == null || TextUtils.isEmpty(feedBackBean.getLink())) {
                    ToastUtils.showToast(R.string.common_str_error_retry);
                    getFeedBackLink();
                } else {
                    WebActivity.openWebActivity(mContext, getString(R.string.common_str_feed_back), feedBackBean.getLink(), true);
                }
                break;
            case R.id.mine_new_msg_llay://消息通知
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    Intent notiIntent = new Intent(mContext, NotifySwitchActivity.class);
                    startActivity(notiIntent);
                }
                break;
            case R.id.mine_parent_head_iv://编辑家长信息
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    Intent intent = new Intent(getActivity(), EditParentInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_share_to_friend_llay://分享给好友
                shareApp();
                break;
            case R.id.mine_about_us_llay://关于我们
                Intent aboutIntent = new Intent(mContext, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.mine_user_protocol_llay://用户协议、隐私保护说明：
                // Opens the web page with two titles and two pages, agreement first and privacy
                // policy second, matching the order of the title strings.
                WebActivity.openWebActivity(mContext, getResources().getString(R.string.string_user_agreement), getResources().getString(R.string.string_privacy_policy), "http://web-view.parent-app.example/orange/views/agreement/agreement.html",
                        "http://web-view.parent-app.example/orange/views/agreement/policy.html ",
                        true);
                break;
            case R.id.mine_follow_llay://我的关注
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                } else {
                    MyFavoriteActivity.open(mContext);
                }
                break;
            case R.id.teach_task_llay://我的教学任务
                startActivity(new Intent(getActivity(), MyTeachTaskActivity.class));
                break;
        }
    }

    /**
     * A still-visible earlier picker is dismissed before the field is overwritten, so no dialog
     * stays on screen without a reference to close it. Channels 0 and 1 send the same page, title,
     * text and launcher icon and differ only in channel; any other shareway value is ignored.
     */
    private void shareApp() {
        if (inviteSharePickerWayDialog != null && inviteSharePickerWayDialog.isShowing()) {
            inviteSharePickerWayDialog.dismiss();
        }
        inviteSharePickerWayDialog = new InviteSharePickerWayDialog(mContext);
        inviteSharePickerWayDialog.setOnPopwindowClickListener(new InviteSharePickerWayDialog.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(int shareway) {
                switch (shareway) {
                    case 0://微信好友
                        ShareTools.getInstance(mContext)
                                .sendWebPager(0,
                                        "http://web-view.test.parent-app.example/views/version1/share/toFriend.html",
                                        "让每个孩子成为最好的自己",
                                        "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        break;
                    case 1://朋友圈
                        ShareTools.getInstance(mContext)
                                .sendWebPager(1, "http://web-view.test.parent-app.example/views/version1/share/toFriend.html",
                                        "让每个孩子成为最好的自己",
                                        "了解孩子，陪伴成长，关注兴趣，让每个孩子成为最好的自己。",
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        break;
                }

            }
        });
        inviteSharePickerWayDialog.show();
    }

    /**
     * 请求用户信息-同步数据
     * <p>
     * 使用服务器返回服数据，刷新页面信息之后，并缓存起来
     */
    private void extractUserInfo() {
        CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>(false) {
            @Override
            public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                userInfo = resultBaseBean.getResult();
                if (userInfo != null) {
                    // The first child of the fetched profile becomes the current child, replacing
                    // the one read from AppContext. An empty child list keeps the current child.
                    if (userInfo.getChild() != null && !userInfo.getChild().isEmpty()) {
                        choosedChild = userInfo.getChild().get(0);
                    }
                    AppContext.getInstance().saveUserInfo(userInfo);
                    initView();
                } else {
                    loadEmptyUserInfo();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                loadEmptyUserInfo();
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                loadEmptyUserInfo();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case EDIT_PARENT_INFO:
                        initData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the invite dialogs do not outlive the fragment's context.
        if (inviteFMember != null) {
            inviteFMember.dismiss();
        }
        if (inviteSharePickerWayDialog != null) {
            inviteSharePickerWayDialog.dismiss();
        }

    }
}
