/*
 * Lets the user record height, weight and head circumference for the current child in one form.
 * After onCreate confirms that a child is chosen, initView shows today's date and the header, and
 * initData loads the child's current record. setData hides the input for each value already
 * recorded and shows that value as text instead. submit parses the filled fields, addRecord sends
 * the non-zero ones, and the server's reply goes back through setData so the form reflects what is
 * now stored.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.health.AddRecordRespBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;

public class HealthRecordActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.edit_record_date_tv)
    TextView edit_record_date_tv;
    @BindView(R.id.confrim_tv)
    TextView confrim_tv;

    @BindView(R.id.edit_record_et)
    EditText edit_record_et;

    @BindView(R.id.edit_record_unit_tv)
    TextView mEditRecordUnitTv;

    @BindView(R.id.edit_record_weight_et)
    EditText edit_record_weight_et;

    @BindView(R.id.edit_record_unit_weight_tv)
    TextView mEditRecordUnitWeightTv;

    @BindView(R.id.edit_record_headround_et)
    EditText edit_record_headround_et;

    @BindView(R.id.edit_record_unit_headround_tv)
    TextView mEditRecordUnitHeadroundTv;

    /**
     * Child read in onCreate; its ids are used by every request, so a null child closes the screen
     * before any view work.
     */
    private ChildInfoBean currentChoosedChild;




    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_child_health_record_edit;
    }

    /**
     * Plain start with no extras and no result; all state comes from AppContext and the server.
     */
    public static void open(Context context){

        Intent intent=new Intent(context,HealthRecordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       currentChoosedChild= AppContext.getInstance().getCurrentChoosedChild();
        if (currentChoosedChild==null){
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            finish();
        }else{
            initView();
            initData();

        }

    }


    private void initView(){
        // The pattern uses the default locale and the device clock; the date is only shown, never
        // sent.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日");
        edit_record_date_tv.setText(simpleDateFormat.format(new Date()));

        confrim_tv.setOnClickListener(this);

        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setText(R.string.common_str_record_health);
        tvHeadMiddle.setVisibility(View.VISIBLE);

        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        //如果已经测量过，那么就展示测量过的数据出来，隐藏输入
        ApiService service = NetworkUtils.create(ApiService.class);

        showLoadingDialog();
        // Loads the child's current record; a null result leaves every input visible and the
        // confirm button shown.
        service.getCurrentRecord(HttpConfig.getAccessTokenMap(),currentChoosedChild.getClient_child_id()).enqueue(new ResponeCallBack<AddRecordRespBean>() {
            @Override
            public void onSuccess(BaseBean<AddRecordRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                AddRecordRespBean result = resultBaseBean.getResult();
                if (result != null) {
                    setData(result);
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // A dead refresh token asks the user to log in; otherwise the whole load,
                // including the loading dialog, runs again.
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    initData();
                }
            }
        });
    }

    private void setData(AddRecordRespBean result) {
        // Counts how many of the three values are already recorded.
        int status = 0;
        // An empty value or exactly "0" counts as not recorded; any other string, even "0.0",
        // hides the input and shows the value with cm in the unit label.
        if (!TextUtils.isEmpty(result.getHeight()) && !TextUtils.equals("0", result.getHeight())) {//附带默认值为0的情况
            edit_record_et.setVisibility(View.GONE);
            mEditRecordUnitTv.setTextColor(getResources().getColor(R.color.color_text_2));
            mEditRecordUnitTv.setText(String.format("%scm",result.getHeight()));
            status++;
        }
        // Same rule for weight, shown with kg.
        if (!TextUtils.isEmpty(result.getWeight()) && !TextUtils.equals("0", result.getWeight())) {//附带默认值为0的情况
            edit_record_weight_et.setVisibility(View.GONE);
            mEditRecordUnitWeightTv.setTextColor(getResources().getColor(R.color.color_text_2));
            mEditRecordUnitWeightTv.setText(String.format("%skg",result.getWeight()));
            status++;
        }
        // Same rule for head circumference, shown with cm.
        if (!TextUtils.isEmpty(result.getCircumference()) && !TextUtils.equals("0", result.getCircumference())) {//附带默认值为0的情况
            edit_record_headround_et.setVisibility(View.GONE);
            mEditRecordUnitHeadroundTv.setTextColor(getResources().getColor(R.color.color_text_2));
            mEditRecordUnitHeadroundTv.setText(String.format("%scm",result.getCircumference()));
            status++;
        }
        // Example: height "75", weight "9.2" and circumference "" give status 2, so the confirm
        // button stays for the last field; only when all three are recorded is it hidden, and
        // INVISIBLE keeps its layout space.
        if(status==3){
            confrim_tv.setVisibility(View.INVISIBLE);

        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.confrim_tv:
                submit();
                break;
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }


    private void  submit(){
        // Nothing is read or sent unless checkUserLoggedin returns true.
        if (checkUserLoggedin()){
            String heightStr=edit_record_et.getText().toString();
            String weightStr=edit_record_weight_et.getText().toString();
            String headround=edit_record_headround_et.getText().toString();

            // At least one field must hold text; otherwise a toast asks for a value.
            if (!TextUtils.isEmpty(heightStr)||!TextUtils.isEmpty(weightStr)||!TextUtils.isEmpty(headround)){
                float heightval=0;
                if (!TextUtils.isEmpty(heightStr)){
                    // Text that does not parse, such as "7,5", leaves the value at 0, and
                    // addRecord then leaves it out; if every filled field fails, the request still
                    // goes out with only the two ids.
                    try {
                        heightval=Float.valueOf(heightStr);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }

                }
                float weight=0;
                if (!TextUtils.isEmpty(weightStr)){
                    try {
                        weight=Float.valueOf(weightStr);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                float circumference=0;
                if (!TextUtils.isEmpty(headround)){
                    try {
                        circumference=Float.valueOf(headround);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }



                addRecord(heightval,weight,circumference);
            }else {
                ToastUtils.showToast("请至少填写一个健康数据");
            }
        }
    }

    /**
     * Adds each value to the map only when it is non-zero, so a blank or unparsable field is not
     * sent at all; e.g. 75.0, 0 and 45.5 send height and circumference only.
     */
    private void  addRecord(float heightval,float weight,float circumference){

        ApiService userInfoService=NetworkUtils.create(ApiService.class);
        Map<String,String> httpMap= HttpConfig.getHttpMap();
        httpMap.put("client_child_id",currentChoosedChild.getClient_child_id());
        httpMap.put("client_user_id",currentChoosedChild.getClient_user_id());
        if (heightval!=0){
            httpMap.put("height",""+heightval);
        }
        if (weight!=0){
            httpMap.put("weight",""+weight);
        }
        if (circumference!=0){
            httpMap.put("circumference",""+circumference);
        }
        Call<BaseBean<AddRecordRespBean>> call= userInfoService.addHealthRecord(HttpConfig.getAccessTokenMapForGuest(),httpMap);
        call.enqueue(new ResponeCallBack<AddRecordRespBean>() {
            @Override
            public void onSuccess(BaseBean<AddRecordRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                AddRecordRespBean result=resultBaseBean.getResult();
                // The reply goes to setData, which hides the inputs for the values it contains;
                // the screen stays open afterwards.
                if (result!=null){
                   setData(result);
                }else {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the loading dialog after every outcome.
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // If the token could be refreshed, the same three values are sent again; otherwise
                // the user is asked to log in.
                if(!refreshTokenIsDead){
                    addRecord(heightval,weight,circumference);
                }else{
                    //awake user to login
                    checkUserLoggedin();
                }
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
