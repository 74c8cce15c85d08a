/*
 * Lets the user add or edit one health measurement (height, weight or head circumference) for the
 * currently chosen child. open starts it with the health type, the mode and, for edits, the
 * existing record; onCreate checks those inputs, then initView labels the screen and initData
 * wires the clicks. Tapping the input row opens a value picker whose callback stores the value in
 * health_value. Confirming sends that value to addRecord or updateRecord, whose callbacks post a
 * HealthRefreshBean on EventBus, set RESULT_OK and close the screen on success.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.health.AddRecordRespBean;
import com.jalmeza.android.parent2c.bean.health.HistoryDataBean;
import com.jalmeza.android.parent2c.bean.health.UpdateRecordRespBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.HealthRefreshBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.ValuePickerPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EditRecordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Mode values; each is also used as the request code in open, so the caller's onActivityResult
     * sees 1 for add and 2 for edit.
     */
    public static final int EDit_Type_ADD=1;

    public static final int EDit_Type_Edit=2;

    /**
     * Health types are sent as health_type and passed to the picker. initView compares histbean's
     * type against these constants.
     */
    public static final int HEALTH_TYPE_HEIGHT=1;

    public static final int HEALTH_TYPE_WEIGHT=2;

    public static final int HEALTH_TYPE_HEADROUND=3;

    @BindView(R.id.confrim_tv)
    TextView confrim_tv;

    @BindView(R.id.edit_record_et)
    TextView edit_record_et;

    @BindView(R.id.edit_record_unit_tv)
    TextView edit_record_unit_tv;

    @BindView(R.id.edit_llay)
    LinearLayout edit_llay;
    @BindView(R.id.hist_top_tv)
    TextView hist_top_tv;
    @BindView(R.id.hist_bottom_tv)
    TextView hist_bottom_tv;
    @BindView(R.id.input_llay)
    LinearLayout input_llay;

    /**
     * Health type from the intent, 0 when the extra is missing; it picks the labels in initView,
     * seeds the picker and is sent as health_type.
     */
    private int healthtype;

    /**
     * Mode from the intent; 0 when the extra is missing, which submit handles the same as add and
     * initView handles by hiding the summary block.
     */
    private int editType;

   /**
    * Last value chosen in the picker. It stays 0 if the user confirms without picking, and submit
    * then sends nothing.
    */
   float health_value=0;

    /**
     * Record being edited; onCreate requires it only in edit mode, and whenever it is present its
     * value seeds the picker.
     */
    private HistoryDataBean histbean;

    /**
     * Child read once in onCreate; its ids go into every request, so onCreate closes the screen
     * when it is null.
     */
    private ChildInfoBean currentChoosedChild;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_child_health_record;
    }

    /**
     * Packs the three arguments as extras under the keys onCreate reads back, and starts the
     * activity from the fragment so that the fragment receives the result.
     */
    public static void open(Fragment fragment,int healthtype,int editType, HistoryDataBean historyDataBean){

        Intent intent=new Intent(fragment.getActivity(),EditRecordActivity.class);
        intent.putExtra("healthtype",healthtype);
        intent.putExtra("editType",editType);
        intent.putExtra("histbean",historyDataBean);
        // editType doubles as the request code, so the fragment can tell an add result from an
        // edit result.
        fragment.startActivityForResult(intent,editType);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        healthtype=getIntent().getIntExtra("healthtype",0);
        editType=getIntent().getIntExtra("editType",0);
        // Null in add mode when the caller passes null.
        histbean= (HistoryDataBean) getIntent().getSerializableExtra("histbean");
        currentChoosedChild= AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child no request can be built, so the screen closes at once.
        if (currentChoosedChild==null){
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            finish();
        }else{
            // finish() does not stop this method; the else branches are what keep initView and
            // initData from running on a closing screen.
            if (EDit_Type_Edit==editType&&histbean==null){
                ToastUtils.showToast(R.string.common_str_error_code_retry);
                finish();
            }else {

                initView();
                initData();
            }

        }

    }


    private void initView(){
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        // -1 marks "no resource"; if healthtype matches no case, the title, hint and unit keep
        // whatever the layout defines.
        int res_id=-1;
        int res_id_set=-1;
        int res_id_unit=-1;
        switch (healthtype){
            case HEALTH_TYPE_HEIGHT:
                res_id=R.string.common_str_record_height;
                res_id_set=R.string.common_str_record_setheight;
                res_id_unit=R.string.common_str_record_unitheight;
                break;
            case HEALTH_TYPE_WEIGHT:
                res_id=R.string.common_str_record_weight;
                res_id_set=R.string.common_str_record_setweight;
                res_id_unit=R.string.common_str_record_unitweight;
                break;
            case HEALTH_TYPE_HEADROUND:
                res_id=R.string.common_str_record_headround;
                res_id_set=R.string.common_str_record_setheadround;
                res_id_unit=R.string.common_str_record_unitheadround;
                break;
        }
        if (res_id!=-1){
            tvHeadMiddle.setText(res_id);
        }
        if (res_id_set!=-1){
            edit_record_et.setHint(res_id_set);
        }

        if (res_id_unit!=-1){
            edit_record_unit_tv.setText(res_id_unit);
        }
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);

        // Only edit mode shows the summary block describing the record being replaced.
        if (EDit_Type_Edit==editType){
            edit_llay.setVisibility(View.VISIBLE);
            if (histbean!=null) {
                // record_date is in seconds; multiplying by the long 1000L gives milliseconds
                // without int overflow, e.g. 1500000000 s becomes 1500000000000 ms.
                String toptv=StringUtils.getDate8String(new Date(histbean.getRecord_date()*1000L));

               StringBuilder sb=new StringBuilder(toptv);
            // The top line is the date followed by the recorder's relation in quotes.
            sb.append("由").append("\"").append(histbean.getRelation()).append("\"").append("记录");
                hist_top_tv.setText(sb.toString());

                StringBuilder sbb=new StringBuilder("宝宝");
                sbb.append(histbean.getAge_description()).append(",");
                // This branch tests the record's own health type, not healthtype; a type outside 1
                // to 3 leaves only the age description and a comma.
                if (histbean.getHealth_type()==HEALTH_TYPE_HEIGHT){
                    sbb.append("身高为").append(histbean.getHealth_vwu());
                }else  if (histbean.getHealth_type()==HEALTH_TYPE_WEIGHT){
                    sbb.append("体重为").append(histbean.getHealth_vwu());
                }else  if (histbean.getHealth_type()==HEALTH_TYPE_HEADROUND){
                    sbb.append("头围为").append(histbean.getHealth_vwu());
                }
                hist_bottom_tv.setText(sbb.toString());
            }
        }else {
            edit_llay.setVisibility(View.GONE);
        }


        setDividerVisibility(View.VISIBLE);
    }




    @Override
    protected void initData() {
        // The back arrow's listener is set in initView; these two cover confirming and opening the
        // picker.
        confrim_tv.setOnClickListener(this);
        input_llay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.confrim_tv:
                submit();
                break;
            case R.id.input_llay:
                showChooseDialog();
                break;
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Picker created by showChooseDialog; kept so that a showing one can be replaced and so that
     * onDestroy can dismiss it.
     */
    private ValuePickerPopupWindow valPickerDialog;



    private void showChooseDialog() {
        // Dismiss any picker still on screen before building a new one, so two never overlap.
        if (valPickerDialog != null && valPickerDialog.isShowing()) {
            valPickerDialog.dismiss();
        }
        // Start the picker at the edited record's value, or at 0 in add mode.
        float healthval=0;
        if (histbean!=null){
            healthval=histbean.getHealth_value();
        }
        valPickerDialog = new ValuePickerPopupWindow(EditRecordActivity.this,healthtype,healthval);
        valPickerDialog.setOnPopwindowClickListener(new ValuePickerPopupWindow.OnPopwindowClickListener() {
            @Override
             public void  onSelectBackData(int healthtype, float pickedval) {
                GLogger.dSuper("onSelectBackData","healthtype: "+healthtype+" pickval: "+pickedval);
                //要返回的数据
                health_value=pickedval;
                edit_record_et.setText(""+health_value);

            }
        });

        valPickerDialog.show();
    }

    /**
     * Returns early if no value was picked; otherwise routes by editType.
     */
    private void submit(){
        // A picked value of exactly 0 is also rejected here, since it cannot be told apart from no
        // pick.
        if (health_value==0){
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            return;
        }
        if (EDit_Type_Edit==editType){
            updateRecord(health_value);
        }else {
            addRecord(health_value);
        }

    }


    /**
     * Builds the request map with the child, user, type and value, shows the loading dialog and
     * posts the request asynchronously. The parameter shadows the field, so the callbacks and any
     * retry reuse this value even if the field changes later.
     */
    private void addRecord(float health_value){

        ApiService userInfoService=NetworkUtils.create(ApiService.class);
        Map<String,String> httpMap= HttpConfig.getHttpMap();
        httpMap.put("client_child_id",currentChoosedChild.getClient_child_id());
        httpMap.put("client_user_id",currentChoosedChild.getClient_user_id());
        httpMap.put("health_type",""+healthtype);
        httpMap.put("health_value",""+health_value);
        showLoadingDialog();
        Call<BaseBean<AddRecordRespBean>> call= userInfoService.addHealthPoint(HttpConfig.getAccessTokenMapForGuest(),httpMap);
        call.enqueue(new ResponeCallBack<AddRecordRespBean>() {
            @Override
            public void onSuccess(BaseBean<AddRecordRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                AddRecordRespBean result=resultBaseBean.getResult();
                // Success requires a non-empty health_id in the result; any other reply shows an
                // error toast and the screen stays open.
                if (result!=null&&!TextUtils.isEmpty(result.getHealth_id())){
                    HealthRefreshBean bean = new HealthRefreshBean();
                    bean.type = healthtype;
                    bean.number = health_value;
                    // Subscribers on EventBus get the type and value, so they can refresh without
                    // reloading.
                    EventBus.getDefault().post(bean);
                    ToastUtils.showToast(R.string.common_str_child_health_record_success);
                    // RESULT_OK must be set before finish() so that it reaches the fragment's
                    // onActivityResult.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onAfter() {
                // Runs after the other callbacks, so the loading dialog closes whatever the
                // outcome.
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // If the token could be refreshed, the same request is sent again with the same
                // value; otherwise the user is asked to log in.
                if(!refreshTokenIsDead){
                    addRecord(health_value);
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

    /**
     * Same flow as addRecord plus the edited record's health_id; it relies on onCreate having
     * closed the screen in edit mode when histbean is null.
     */
    private void updateRecord(float health_value){

        ApiService userInfoService=NetworkUtils.create(ApiService.class);
        Map<String,String> httpMap= HttpConfig.getHttpMap();
        httpMap.put("health_id",histbean.getHealth_id());
        httpMap.put("client_child_id",currentChoosedChild.getClient_child_id());
        httpMap.put("client_user_id",currentChoosedChild.getClient_user_id());
        httpMap.put("health_type",""+healthtype);
        httpMap.put("health_value",""+health_value);

        showLoadingDialog();
        Call<BaseBean<UpdateRecordRespBean>> call= userInfoService.updateHealthPoint(HttpConfig.getAccessTokenMapForGuest(),httpMap);
        call.enqueue(new ResponeCallBack<UpdateRecordRespBean>() {
            @Override
            public void onSuccess(BaseBean<UpdateRecordRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                UpdateRecordRespBean result=resultBaseBean.getResult();
                // Success means the server reports at least one updated row; a count of 0 is
                // handled as a failure.
                if (result!=null&&result.getUpdate_count()>0){
                    HealthRefreshBean bean = new HealthRefreshBean();
                    bean.type = healthtype;
                    bean.number = health_value;
                    EventBus.getDefault().post(bean);
                    ToastUtils.showToast(R.string.common_str_child_health_record_success);
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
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
                if(!refreshTokenIsDead){
                    updateRecord(health_value);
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
        // Dismiss the picker so that its popup does not outlive the activity.
        if (valPickerDialog!=null) {
            valPickerDialog.dismiss();
        }
    }

}
