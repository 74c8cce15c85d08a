/*
 * Runs the onboarding step that asks for a gender, either a child's (TYPE_BABY) or the parent's
 * own (TYPE_PARENT), chosen by the "type" extra. A UserInfo arrives in the "user" extra or, if it
 * is absent, is built with one guest child. Tapping the boy or girl avatar writes 1 or 2 into that
 * child or into the user, highlights the avatar and, after 500 ms, passes the same UserInfo to the
 * birthday screen (child) or the status screen (parent). The activity registers with AppContext
 * and EventBus in onCreate and leaves EventBus in onDestroy; a LoginStatus event closes every
 * activity registered with AppContext.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.ui.HeadTabView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGenderActivity extends BaseActivity {

    /**
     * Values of the "type" extra; any other value keeps the default layout, stores no gender on a
     * tap and opens no next screen.
     */
    public static final int TYPE_BABY = 1;
    public static final int TYPE_PARENT = 2;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private int mType;
    @BindView(R.id.boy_iv)
    ImageView boyIv;
    @BindView(R.id.boy_tv)
    TextView boyTv;
    @BindView(R.id.girl_iv)
    ImageView girlIv;
    @BindView(R.id.girl_tv)
    TextView girlTv;
    /**
     * The child whose gender is set in baby mode; it is always the first child of userinfo, so the
     * change travels with userinfo to the next screen.
     */
    private ChildInfoBean childInfoBean;
    private UserInfo userinfo;
    /**
     * Kept as a field so a pending move to the next screen can be cancelled by a later tap.
     */
    private final Handler mNextHandler = new Handler();

    /**
     * Passing a null userinfo makes onCreate start a fresh guest profile; otherwise the profile
     * must have at least one child.
     */
    public static void openActivity(Context context, int type, UserInfo userinfo) {
        Intent i = new Intent(context, SelectGenderActivity.class);
        i.putExtra("type",type);
        i.putExtra("user",userinfo);
        context.startActivity(i);
    }


    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enter_select_gender;
    }

    @Override
    protected void initData() {
        // Builds a new profile whose only child is the guest child bean, so baby mode always has a
        // child to write into.
        userinfo = new UserInfo();
        childInfoBean = ChildInfoBean.getGuestChildBean();
        ArrayList<ChildInfoBean> childList = new ArrayList<>();
        childList.add(childInfoBean);
        userinfo.setChild(childList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        // A missing type defaults to baby mode.
        mType = getIntent().getIntExtra("type",TYPE_BABY);
        userinfo = (UserInfo) getIntent().getSerializableExtra("user");


        if(userinfo == null) {
            initData();
        }else {
            // The passed profile must hold at least one child, or get(0) throws here.
            childInfoBean = userinfo.getChild().get(0);

        }

        initView();
    }

    private void initView() {
        // Baby mode keeps the layout's own texts and images; parent mode adds a back button and
        // reuses the boy and girl views for the parent title, avatars and labels.
        if (mType == TYPE_PARENT) {
            iv_head_left.setVisibility(View.VISIBLE);
            iv_head_left.setImageResource(R.drawable.icon_back_gray);
            titleTv.setText(R.string.common_str_parent_title);
            boyIv.setImageResource(R.drawable.icon_avatar_dad);
            boyTv.setText(R.string.common_str_dad_text);
            girlIv.setImageResource(R.drawable.icon_avatar_mather);
            girlTv.setText(R.string.common_str_mather_text);


        }
    }

    @OnClick({R.id.boy_iv, R.id.girl_iv, R.id.go_login_tv,R.id.iv_head_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.boy_iv:
                if (mType == TYPE_BABY) {
                    // Gender code 1 goes to the child in baby mode and to the user in parent mode;
                    // the girl branch uses 2.
                    childInfoBean.setGender(1);
                } else if (mType == TYPE_PARENT) {
                    userinfo.setGender(1);
                }

                // Clears the other avatar's highlight so that only the last pick is marked when
                // both are tapped.
                girlIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                boyIv.setBackgroundResource(R.drawable.enter_avatar_yellow_bg);
                goNext();
                break;
            case R.id.girl_iv:
                if (mType == TYPE_BABY){
                    childInfoBean.setGender(2);
                }else if(mType == TYPE_PARENT){
                    userinfo.setGender(2);
                }

                boyIv.setBackgroundColor(getResources().getColor(R.color.transparent));
                girlIv.setBackgroundResource(R.drawable.enter_avatar_yellow_bg);
                goNext();
                break;
            case R.id.go_login_tv:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    private void goNext() {
        // Dropping any pending move first means taps within 500 ms of each other open the next
        // screen only once, 500 ms after the last tap, carrying the last gender picked.
        mNextHandler.removeCallbacksAndMessages(null);
        mNextHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mType == TYPE_BABY){
                    SelectBirthDayActivity.openActivity(mContext,userinfo);
                }else if(mType == TYPE_PARENT){
                    SelectStatusActivity.openActivity(mContext,userinfo);
                }
            }
        },500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatus loginStatus) {
        AppContext.getInstance().finishAllActivities();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
