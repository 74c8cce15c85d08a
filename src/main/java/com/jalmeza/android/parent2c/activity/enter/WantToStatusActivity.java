/*
 * Shows the last onboarding screen, with no header bar and only back, login and next actions. It
 * receives the UserInfo built by the earlier screens; next opens MainActivity, saves that UserInfo
 * through AppContext and then closes every activity registered with AppContext, ending the flow.
 * Like the earlier screens it registers with AppContext and EventBus in onCreate, unregisters from
 * EventBus in onDestroy and closes everything on a LoginStatus event.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.ui.HeadTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WantToStatusActivity extends BaseActivity {


    @BindView(R.id.next_iv)
    ImageView nextIv;

    private UserInfo userinfo;

    /**
     * Called by SelectStatusActivity with the profile collected so far.
     */
    public static void openActivity(Context context,UserInfo userInfo) {
        Intent i = new Intent(context,WantToStatusActivity.class);
        i.putExtra("user",userInfo);
        context.startActivity(i);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        // With no header, the layout's own back_iv serves as the back button instead of
        // iv_head_left.
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_want_to_status;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        userinfo = (UserInfo) getIntent().getSerializableExtra("user");
       // The next button is shown enabled from the start because this screen asks for no choice.
       nextIv.setVisibility(View.VISIBLE);
       nextIv.setImageResource(R.drawable.enter_next_bg);
    }

    @OnClick({R.id.back_iv, R.id.next_iv, R.id.go_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.go_login_tv:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.next_iv:
                // startActivity returns before MainActivity is created, so it is not among the
                // activities closed two lines below, while this screen and the earlier registered
                // ones are.
                startActivity(new Intent(this, MainActivity.class));
                // Stores the profile collected through the flow before the screens holding it are
                // closed.
                AppContext.getInstance().saveUserInfo(userinfo);
                AppContext.getInstance().finishAllActivities();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatus loginStatus) {
        AppContext.getInstance().finishAllActivities();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
