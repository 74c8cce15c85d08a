/*
 * Shows a personal-info form screen with a white header whose back arrow closes the activity.
 * onCreate lets BaseActivity build the screen from provideContentViewId and getHeadType, then sets
 * up the header and calls initData, which is empty. The phone, code and password views are bound
 * by id through the matching ViewBinding class.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;

public class UserInfoFillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.head_iv)
    ImageView head_iv;

    @BindView(R.id.cellphone_edt)
    EditText cellphone_edt;

    @BindView(R.id.auth_code_edt)
    EditText auth_code_edt;

    @BindView(R.id.get_auth_code_tv)
    TextView get_auth_code_tv;

    @BindView(R.id.pwd_edt)
    EditText pwd_edt;

    @BindView(R.id.repwd_edt)
    EditText repwd_edt;

    @BindView(R.id.login_tv)
    TextView login_tv;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fill_userinfo;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs after super.onCreate and uses iv_head_left and tvHeadMiddle, which this
        // class inherits rather than declares.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        // Registering this activity as the listener sends the arrow's taps to onClick, where the
        // iv_head_left id leads to finish().
        iv_head_left.setOnClickListener(this);

        // The title text and its colour come from resources, so the header keeps the same look
        // under different string or colour sets.
        tvHeadMiddle.setText(R.string.common_str_personal_userinfo);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow's id is handled; clicks from any other view reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }


}
