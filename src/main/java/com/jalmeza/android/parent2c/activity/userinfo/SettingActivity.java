/*
 * Settings screen with a back arrow in the header and rows for logout, notification settings,
 * sharing, the user agreement and the about page. initView sets up the header and shows the logout
 * row only for a logged-in user. onViewClicked then routes each row's tap by its view id to a
 * screen or action, and logout clears the login state before sending the user back to the main
 * screen.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginOutBean;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.logout_tv)
    TextView mLogoutTv;

    public static void openActivity(Context context) {

        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvHeadMiddle.setVisibility(View.VISIBLE);
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        iv_head_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        tvHeadMiddle.setText(R.string.common_str_setting);

        setDividerVisibility(View.VISIBLE);

        // INVISIBLE hides the logout row but keeps its space, so the rows around it do not move
        // for guests.
        if (AppContext.getInstance().isLogined()) {
            mLogoutTv.setVisibility(View.VISIBLE);
        } else {
            mLogoutTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Butter Knife connects these five ids to this method. Adding a row means adding its id both
     * here and as a case in the switch.
     */
    @OnClick({R.id.logout_tv, R.id.message_parent, R.id.share_firend_ll, R.id.user_agreement_ll, R.id.about_us_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_tv:
                logout();
                break;
            case R.id.message_parent:
                startActivity(new Intent(mContext, NotifySwitchActivity.class));
                break;
            case R.id.share_firend_ll:
                checkAppVersion();
                break;
            case R.id.user_agreement_ll:
                // Opens the web screen with the agreement and privacy-policy titles and a page
                // address for each of them, passing the final flag through as it is.
                WebActivity.openWebActivity(mContext, getResources().getString(R.string.string_user_agreement),
                        getResources().getString(R.string.string_privacy_policy), "http://web-view.example/orange/views/agreement/agreement.html"
                        , "http://web-view.example/orange/views/agreement/policy.html ", true);
                break;
            case R.id.about_us_ll:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
        }
    }

    private void checkAppVersion() {
        ToastUtils.showToast("检查更新，现在还没有数据");
    }


    private void logout() {
        // Login state is cleared first, so subscribers to the LoginOutBean event below already see
        // the user as logged out.
        AppContext.getInstance().logOut();
        EventBus.getDefault().post(new LoginOutBean());
        // Sends the user to the main screen with index 0, then closes settings so a back press
        // does not return here.
        MainActivity.goMain(mContext, 0);
        finish();
    }
}
