/*
 * Lets the user edit one nickname, either the signed-in parent's or the currently chosen child's,
 * depending on the FROM_TYPE intent extra read in onCreate. initView fills the text field from the
 * cached UserInfo or ChildInfoBean held by AppContext, and closes the screen if that cache is
 * empty. Tapping save sends the non-empty text through ApiService. A result of 1 writes the new
 * nickname back into the cached object, returns RESULT_OK and finishes. Token-expiry callbacks
 * either repeat the same request or hand over to checkUserLoggedin.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;

public class FixNicknameActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra key whose value, one of the two constants below, picks the parent or child
     * mode; any other value or a missing extra leaves the field empty and makes save do nothing
     * beyond the empty check.
     */
    public static final String FROM_TYPE = "from_type";
    public static final String FROM_TYPE_PARENT = "parent";
    public static final String FROM_TYPE_CHILD = "child";


    /**
     * Set once in onCreate before initView and read again by saveNickName, so both steps agree on
     * the mode.
     */
    private String from_type;

    @BindView(R.id.userinfo_name_et)  EditText userinfo_name_et;
    @BindView(R.id.clear_iv) ImageView clear_iv;
    @BindView(R.id.save_tv) TextView save_tv;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_userinfo_fixname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        from_type = getIntent().getStringExtra(FROM_TYPE);
        initView();
        initData();
    }


    private void initView(){
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_top_left_black_back));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        clear_iv.setOnClickListener(this);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        // Only the matching branch loads its cached object, so userInfo is non-null only in parent
        // mode and childInfoBean only in child mode; saveNickName relies on this by branching on
        // the same value.
        if(TextUtils.equals(from_type,FROM_TYPE_PARENT)){
            tvHeadMiddle.setText(R.string.common_str_edit_parent_nickname);
            userInfo = AppContext.getInstance().getUserInfo();
            if(userInfo == null){
                ToastUtils.showToast(R.string.common_str_userdata_exception);
                // finish does not stop onCreate, which still calls initData afterwards; the return
                // only skips the rest of this method, so the save listener stays unset.
                finish();
                return;
            }
            userinfo_name_et.setText(userInfo.getNickname());
            // Moves the cursor to the end of the prefilled name, e.g. index 5 for a five-character
            // name, so typing appends.
            userinfo_name_et.setSelection(userinfo_name_et.getText().length());
        }else if(TextUtils.equals(from_type,FROM_TYPE_CHILD)){
            tvHeadMiddle.setText(R.string.common_str_edit_child_nickname);
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            if(childInfoBean == null){
                ToastUtils.showToast(R.string.common_str_userdata_exception);
                finish();
                return;
            }
            userinfo_name_et.setText(childInfoBean.getNickname());
            userinfo_name_et.setSelection(userinfo_name_et.getText().length());
        }
        save_tv.setOnClickListener(this);
    }



    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.clear_iv:
                // An empty field is then rejected by saveNickName.
                userinfo_name_et.setText("");
                break;
            case R.id.save_tv:
            case R.id.tv_head_right_one:
                saveNickName();
                break;
            default:
                break;
        }
    }


    /**
     * Cached parent profile from AppContext, updated in place and saved back only after a
     * successful request.
     */
    private UserInfo userInfo;

    /**
     * Each call reads the access token from AppContext again, so the retry made from
     * onRetrieveRequest carries whatever token is current at that moment.
     */
    private void updateUserInfo(final String nickname){
        Map<String,String > head = HttpConfig.getEmptyToken();
        head.put("Authorization",AppContext.getInstance().getAccessToken());

        Map<String,String > map = HttpConfig.getEmptyToken();
        // String concatenation turns the value into text, e.g. an id of 42 becomes "42".
        map.put("client_user_id",""+userInfo.getClient_user_id());
        map.put("nickname",""+nickname);
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateUserinfo(head,map);

        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Any result other than 1 shows the retry toast and keeps the screen open with the
                // typed text intact.
                if(resultBaseBean.getResult().intValue() == 1){
                    ToastUtils.showToast("保存成功");
                    // The cache changes only after the server confirms, so a failed request leaves
                    // the stored nickname as it was.
                    userInfo.setNickname(nickname);
                    AppContext.getInstance().saveUserInfo(userInfo);
                    // Hands the launching intent back as result data, so the caller also receives
                    // the same FROM_TYPE extra along with RESULT_OK.
                    Intent intentBack = getIntent();
                    setResult(Activity.RESULT_OK,intentBack);
                    FixNicknameActivity.this.finish();
                }else {
                    ToastUtils.showToast(R.string.common_str_error_retry);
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
                // While the refresh token is still usable, the whole request is rebuilt and sent
                // again with the same nickname; otherwise control goes to checkUserLoggedin and no
                // save is retried.
                if(!refreshTokenIsDead){
                    updateUserInfo(nickname);
                }else{
                    checkUserLoggedin();
                }
            }
        });
    }


    private ChildInfoBean childInfoBean;

    /**
     * Same flow as updateUserInfo, but the request also repeats the child's gender and birthday
     * from the cache, so only the nickname differs from the stored values.
     */
    private void updateChildInfo(final String nickname){
        Map<String,String > head = HttpConfig.getEmptyToken();
        head.put("Authorization",AppContext.getInstance().getAccessToken());

        Map<String,String > map = HttpConfig.getEmptyToken();
        map.put("client_child_id",""+childInfoBean.getClient_child_id());
        map.put("nickname",""+nickname);
        map.put("gender",""+childInfoBean.getGender());
        map.put("birthday",""+childInfoBean.getBirthday());

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateChildInfo(head,map);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // v1/child/update signals success with 1, as in the other child editors.
                if(resultBaseBean.getResult() == 1){
                    ToastUtils.showToast("保存成功");
                    childInfoBean.setNickname(nickname);
                    // Stores the edited bean back as the current child, so later reads from
                    // AppContext see the new name.
                    AppContext.getInstance().saveCurrentChoosedChild(childInfoBean);
                    Intent intentBack = getIntent();
                    setResult(Activity.RESULT_OK,intentBack);
                    FixNicknameActivity.this.finish();
                }else {
                    ToastUtils.showToast(R.string.common_str_error_retry);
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
                if(!refreshTokenIsDead){
                    updateChildInfo(nickname);
                }else{
                    checkUserLoggedin();
                }
            }
        });
    }


    /**
     * Empty text shows a prompt toast and sends nothing; the text is not trimmed, so a name of
     * only spaces passes this check.
     */
    private void saveNickName(){
        String nickNameEt = userinfo_name_et.getText().toString();
        if(TextUtils.isEmpty(nickNameEt)){
            ToastUtils.showToast("请输入昵称");
        }else {
            if(TextUtils.equals(from_type,FROM_TYPE_CHILD)){
                updateChildInfo(nickNameEt);
            }else if(TextUtils.equals(from_type,FROM_TYPE_PARENT)){
                updateUserInfo(nickNameEt);
            }
        }
    }

}
