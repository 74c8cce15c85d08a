/*
 * Shows one survey question fetched from the server in the parent path of onboarding and lets the
 * user pick one answer before moving on. initData requests the question list; on success setData
 * takes the first observation, shows its name as the title and adds a radio button plus a tappable
 * explanation text per answer item into one RadioGroup. The questionnaire, observation and picked
 * item ids are collected in a ResultBean. The next button is blocked until an answer has changed
 * state; then it opens WantToStatusActivity with the same UserInfo and posts the answer as a
 * one-element JSON array. Like the other onboarding screens it registers with AppContext and
 * EventBus and closes on a LoginStatus event.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.QuestionBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectStatusActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.status_rg)
    RadioGroup statusRg;

    /**
     * Profile handed over by the previous screen; it is only passed on, never changed here.
     */
    private UserInfo userinfo;
    /**
     * Set by the first checked-state change of any answer and never reset to false; gates the next
     * button.
     */
    private boolean canGoNext;
    /**
     * Created only when the response has at least one observation; until then no radio buttons
     * exist, so canGoNext stays false and submitQuestion can't be reached with a null bean.
     */
    private ResultBean resultBean;
    public static void openActivity(Context context,UserInfo userInfo) {
        Intent i = new Intent(context,SelectStatusActivity.class);
        i.putExtra("user",userInfo);
        context.startActivity(i);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_status;
    }

    @Override
    protected void initData() {

        // Only the success path is handled; a null result adds no answers and leaves the next
        // button blocked.
        CommonService.getInstance().getQstList(new ResponeCallBack<QuestionBean>() {
            @Override
            public void onSuccess(BaseBean<QuestionBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                if(resultBaseBean.getResult()!=null) {
                    QuestionBean result = resultBaseBean.getResult();
                    setData(result);
                }
            }
        });
    }

    private void setData(QuestionBean result) {
        // Only the first observation is shown, even when the response holds several.
        if(result.observation!=null&&!result.observation.isEmpty()){
            resultBean = new ResultBean();
            resultBean.questionnaire_id = result.questionnaire_id;
            resultBean.questionnaire_observation_id = result.observation.get(0).questionnaire_observation_id;
            titleTv.setText(result.observation.get(0).name);
            QuestionBean.ObservationBean observationBean = result.observation.get(0);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            List<QuestionBean.ObservationBean.ItemBean> item = observationBean.item;
            // Each item adds two children, a radio button and then its explanation; with 3 items
            // the group holds 6 views in the order button, text, button, text, button, text.
            for (int i = 0 ;i<item.size();i++){
                final RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(R.drawable.enter_radio_button_bg);
                radioButton.setTextColor(getResources().getColor(R.color.color_text_1));
                radioButton.setTextSize(16);
                radioButton.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Paddings are given in dp and converted to pixels for this screen's density.
                radioButton.setPadding(Utils.dip2px(this,10),0,0,0);
                final QuestionBean.ObservationBean.ItemBean itemBean = item.get(i);
                radioButton.setText(itemBean.content);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Mirrors the state into the item bean, so on a switch both the newly
                        // checked item and the unchecked one are updated.
                        itemBean.checked = isChecked;
                        nextIv.setImageResource(R.drawable.enter_next_bg);
                        // Any change enables next, an uncheck included; once one answer is picked
                        // the gate stays open.
                        canGoNext = true;
                        // the previously checked button is unchecked after the new one, so only the checked one may set the answer
                        if (isChecked) {
                            resultBean.questionnaire_observation_item_id = itemBean.questionnaire_observation_item_id;
                        }
                    }
                });
                statusRg.addView(radioButton,layoutParams);
                TextView tipsTv = new TextView(this);
                tipsTv.setTextColor(getResources().getColor(R.color.color_text_3));
                tipsTv.setTextSize(12);
                tipsTv.setPadding(Utils.dip2px(this,32),Utils.dip2px(this,5),0,Utils.dip2px(this,25));
                tipsTv.setText(itemBean.explain);
                tipsTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Tapping the explanation checks its button if it isn't already checked,
                       // letting the RadioGroup drop the previous pick; a tap on an already
                       // checked answer does nothing.
                       if(!radioButton.isChecked()){
                           radioButton.setChecked(!radioButton.isChecked());
                       }
                    }
                });
                // Added without layout params, so the group's default params apply to the
                // explanation.
                statusRg.addView(tipsTv);
            }
        }
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        userinfo = (UserInfo) getIntent().getSerializableExtra("user");
        // These views are used right after super.onCreate, so the base class must have set the
        // layout and bound them by then.
        nextIv.setVisibility(View.VISIBLE);
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_back_gray);
        initData();
    }

    @OnClick({R.id.iv_head_left,R.id.go_login_tv, R.id.next_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.go_login_tv:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.next_iv:
                if(!canGoNext){
                    ToastUtils.showToast("选一个再走呀");
                }else{
                    // The next screen opens before the answer is sent, and the submit doesn't wait
                    // for its result, so moving on doesn't depend on the network call.
                    WantToStatusActivity.openActivity(this,userinfo);
                    submitQuestion();
                }
                break;
        }
    }

    private void submitQuestion() {
        // The server takes a list of answers; here it always holds one, written as
        // [{"questionnaire_id":…,"questionnaire_observation_id":…,"questionnaire_observation_item_id":…}],
        // and by default Gson leaves out any field that is null.
        List<ResultBean> param = new ArrayList<>();
        param.add(resultBean);
        String json = new Gson().toJson(param);
        GLogger.eSuper(json);
        // The success callback only logs a marker line; the response body is not read.
        CommonService.getInstance().commitQstList(json,new ResponeCallBack<String>(){
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                    GLogger.eSuper("........................");
            }

        });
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

    /**
     * Field names are the JSON keys Gson writes, so renaming one changes the request body.
     */
    static class ResultBean{
        public String questionnaire_id;
        public String questionnaire_observation_id;
        public String questionnaire_observation_item_id;
    }

}
