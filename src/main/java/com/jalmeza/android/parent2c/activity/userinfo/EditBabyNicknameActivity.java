/*
 * Lets the user edit the nickname of the child currently chosen in AppContext and submit it to the
 * server. onCreate loads that child, closing at once if there is none, and fills the text field.
 * The save button checks the child's identity first; updateChildInfo then posts the new nickname
 * with the child's unchanged gender and birthday. The nickname is written back into the bean and
 * saved to AppContext only when the server answers with result 1. onBackPressed returns the stored
 * nickname to the caller.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;

public class EditBabyNicknameActivity extends BaseActivity {

    @BindView(R.id.nickname_et)
    EditText nicknameEt;

    /**
     * Child record read from AppContext in onCreate. Its nickname changes only after a successful
     * save, so it keeps the last saved value while the text field holds the edit.
     */
    private ChildInfoBean childInfoBean;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_child_nickname;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views used below are accessed without checks, so this relies on super.onCreate
        // having bound nicknameEt and the header views.
        super.onCreate(savedInstanceState);

        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        // With no chosen child there is nothing to edit, so the screen reports an error and closes
        // without touching the views.
        if (childInfoBean == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            nicknameEt.setText(childInfoBean.getNickname());
            // Places the cursor after the prefilled text so that typing appends to it.
            nicknameEt.setSelection(nicknameEt.getText().length());
            tvHeadMiddle.setText(R.string.common_str_edit_child_nickname);
            tvHeadMiddle.setVisibility(View.VISIBLE);
            tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
            tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_top_left_black_back));
            iv_head_left.setVisibility(View.VISIBLE);
            // The header back arrow goes through onBackPressed, so the nickname result is also set
            // on this path.
            iv_head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @OnClick({R.id.delete_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_iv:
                nicknameEt.setText("");
                break;
            case R.id.save_tv:
                // Saving is refused unless the child's identity equals "10"; clearing the field
                // needs no such check.
                if (!isAdmin()) {
                    ToastUtils.showToast(R.string.common_str_permission_dend);
                    return;
                }

                updateChildInfo();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The stored nickname is returned with RESULT_OK, so the caller gets the last saved value.
        data.putExtra("nickname", childInfoBean.getNickname());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    private void updateChildInfo() {
        // An empty field is rejected before any request is made. Text made only of spaces is not
        // empty to TextUtils.isEmpty and is sent as it is.
        if (TextUtils.isEmpty(nicknameEt.getText().toString())) {
            ToastUtils.showToast(R.string.common_str_not_empty_nickname);
            return;
        }

        Map<String, String> head = HttpConfig.getEmptyToken();
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        // Gender and birthday are copied from the stored child, so the request changes only the
        // nickname.
        fieldMap.put("client_child_id", "" + childInfoBean.getClient_child_id());
        fieldMap.put("nickname", "" + nicknameEt.getText().toString());
        fieldMap.put("gender", "" + childInfoBean.getGender());
        fieldMap.put("birthday", "" + childInfoBean.getBirthday());

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateChildInfo(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // The bean is updated only when the server reports result 1. Any other result
                // leaves the stored nickname as it was and shows no message.
                if (resultBaseBean.getResult() == 1) {
                    ToastUtils.showToast(getString(R.string.common_str_update_success));
                    childInfoBean.setNickname(nicknameEt.getText().toString());
                    AppContext.getInstance().saveCurrentChoosedChild(childInfoBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // After a successful token refresh the whole update is sent again, reading the
                // field anew. When refreshTokenIsDead is true the login check runs instead.
                if (!refreshTokenIsDead) {
                    updateChildInfo();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * True only when the child's identity string equals "10"; a null identity gives false.
     */
    private boolean isAdmin() {
        return TextUtils.equals(childInfoBean.getIdentity(), "10");
    }

}
