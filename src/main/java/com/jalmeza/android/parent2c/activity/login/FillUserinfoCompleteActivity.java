/*
 * Collects a child's nickname, gender, birth date and optional head photo, then creates the child
 * on the server and moves on. onCreate needs a UserInfo with an account id in the intent and
 * finishes at once without one; initView prefills gender and birth from the currently chosen child
 * or a saved birth value. Popups write the choices into the gender, birthTime and header fields,
 * the TakePhoto callbacks hand a picked picture to the upload, and submit sends everything through
 * createChildInfo. On success the child is cached, the saved birth is reset and goMain either
 * returns to the guest caller or opens MainActivity.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.samuelnotes.takephoto_lib.app.TakePhoto;
import cn.samuelnotes.takephoto_lib.app.TakePhotoActivity;
import cn.samuelnotes.takephoto_lib.app.TakePhotoImpl;
import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;
import cn.samuelnotes.takephoto_lib.permission.TakePhotoInvocationHandler;
import cn.samuelnotes.takephoto_lib.uitl.CustomHelper;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.CreateChildRespBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.GenderSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.QuitLoginPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.TimePickerPopupWindow;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * @explain 填写宝宝信息
 */
public class FillUserinfoCompleteActivity extends TakePhotoActivity implements View.OnClickListener {
    @BindView(R.id.nikename_edt)
    EditText nikename_edt;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.birth_tv)
    TextView birth_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    //判断是否从 游客模式过来
    private String isfromGuest;

    /**
     * Last picked year, month and day; the month is 1-based here, unlike Calendar.MONTH.
     */
    private int selectedyear;
    private int selectmonth;
    private int selectday;
    private UserInfo userinfo;
    private ImageUploadResult imageUploadResult;

    /**
     * URL and key of the uploaded head picture, set only by a successful upload; the URL is
     * displayed and cached on the child, the key goes into the create request.
     */
    private String header_url;
    private GenderSelectPopupWindow genderSelectPopupWindow;
    private TimePickerPopupWindow timePickerPopupWindow;
    private PhotoSelectPopupWindow photoSelectPopupWindow;
    private QuitLoginPopupWindow quitLoginWin;
    private String header_key;
    private String fromFlag;

    private TakePhoto takePhoto;
    /**
     * Treated as seconds wherever this class turns it into a date (it is multiplied by 1000); 0
     * means nothing chosen, and the picker then opens on today.
     */
    private long birthTime;

    /**
     * -1 means not chosen and blocks submit; 1 and 2 are the values the pickers set and the
     * request sends.
     */
    private int gender = -1;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fill_userinfo_complete;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userinfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
        fromFlag = getIntent().getStringExtra("FROM_FLAG");
        //是否是从游客模式过来的
        isfromGuest = getIntent().getStringExtra("FROM_FLAG_GUEST");
        // Finishing before initView leaves every click listener unset, so nothing on the screen
        // reacts while the activity closes.
        if (null == userinfo || TextUtils.isEmpty(userinfo.getAccount_id())) {
            ToastUtils.showToast(getString(R.string.common_str_userdata_exception));
            finish();
        } else {
            initView();
            initData();
        }
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        head_iv.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_child_info);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        submit_tv.setOnClickListener(this);
        gender_tv.setOnClickListener(this);
        // -1 means no saved birth; a successful submit writes -1 back so the next visit starts
        // empty.
        long currentBirth = SPTools.getCurrentBirth(mContext);
        GLogger.dSuper("getCurrentBirth", "currentBirth: " + currentBirth);
        if (currentBirth != -1) {
            birthTime = currentBirth;
            birth_tv.setText(StringUtils.getDate5String(new Date(currentBirth * 1000L)));
        }
        birth_tv.setOnClickListener(this);
        // Runs after the saved birth, so a chosen child's birthday overrides it; any child gender
        // other than 1 is treated as 2.
        ChildInfoBean currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if (currentChoosedChild != null) {
            gender_tv.setText(currentChoosedChild.getGender() == 1 ? getString(R.string.common_str_male) : getString(R.string.common_str_female));
            gender = currentChoosedChild.getGender() == 1 ? 1 : 2;
            birth_tv.setText(DateUtils.getGrowthDataDate(currentChoosedChild.getBirthday() * 1000L));
            birthTime = currentChoosedChild.getBirthday();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Back never leaves directly; it always asks through the quit dialog.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        // Only one quit dialog is kept: an open one is dismissed before a new one replaces the
        // field.
        if (quitLoginWin != null && quitLoginWin.isShowing()) {
            quitLoginWin.dismiss();
        }

        quitLoginWin = new QuitLoginPopupWindow(FillUserinfoCompleteActivity.this, new QuitLoginPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                // Action 1 only closes the dialog; action 2 wipes all stored user data, returns
                // RESULT_OK and closes this screen.
                switch (action) {
                    case 1:
                        quitLoginWin.dismiss();
                        break;
                    case 2:
                        // 清除所有数据
                        AppContext.getInstance().clearAllUserInfo();
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        });
        quitLoginWin.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birth_tv:
                showTimePicker();
                break;
            case R.id.gender_tv:
                showGenderPicker();
                break;
            case R.id.head_iv:
                showChangeDialog();
                break;
            case R.id.submit_tv:
                createChildInfo();
                break;
            // The back arrow goes through onBackPressed so it asks for confirmation like the back
            // key.
            case R.id.iv_head_left:
                onBackPressed();
                break;
        }
    }


    private void showChangeDialog() {
        photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                // Action 1 takes a new photo and action 2 picks one from the gallery with a limit
                // of 1; both run on the instance from getTakePhoto, which was built with this
                // activity as its listener.
                switch (action) {
                    case 1:
                        CustomHelper.of(getTakePhoto()).takePhoto(true, false);
                        break;
                    case 2:
                        CustomHelper.of(getTakePhoto()).selectPhoto(true, false, 1, true);
                        break;
                }
            }
        });
        photoSelectPopupWindow.show();
    }


    @Override
    public TakePhoto getTakePhoto() {
        // Created once and cached so the same instance handles the camera or gallery result; the
        // invocation handler wraps it before use.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showGenderPicker() {
        // The current gender, -1 if unset, is handed to the popup; action 1 sets boy (1), action 2
        // girl (2), and other actions change nothing.
        genderSelectPopupWindow = new GenderSelectPopupWindow(FillUserinfoCompleteActivity.this, gender, new GenderSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 1:
                        gender_tv.setText(R.string.common_str_boy_text);
                        gender = 1;
                        break;
                    case 2:
                        gender_tv.setText(R.string.common_str_girl_text);
                        gender = 2;
                        break;
                }
            }
        });
        genderSelectPopupWindow.show();
        genderSelectPopupWindow.showTitleParent(0);
    }

    /**
     * @explain 显示日期选择
     */
    private void showTimePicker() {

        //显示出来的日期
        Calendar calendar = Calendar.getInstance();
        if (birthTime != 0) {
            calendar.setTimeInMillis(birthTime * 1000L);
        }
        selectedyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so a stored birth in March gives 2 and selectmonth becomes 3.
        selectmonth = calendar.get(Calendar.MONTH) + 1;
        selectday = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerPopupWindow = new TimePickerPopupWindow(this, "日期选择", 2, selectedyear, selectmonth, selectday);
        timePickerPopupWindow.setOnPopwindowClickListener(new TimePickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(boolean beyondNow, long timestamp, int selectedYear, int selectMonth, int selectDay) {
                // A date after today is rejected with a toast and the previous values stay.
                if (beyondNow) {
                    ToastUtils.showToast("生日不能大于当前日期");
                } else {
                    selectedyear = selectedYear;
                    selectmonth = selectMonth;
                    selectday = selectDay;
                    // Shown without zero padding, so the fifth day of month 3 reads year.3.5;
                    // birthTime takes the picker's timestamp as given.
                    String birthStr = selectedyear + "." + selectmonth + "." + selectday;
                    birth_tv.setText(birthStr);
                    birthTime = timestamp;
                }
            }
        });

        timePickerPopupWindow.show();
    }

    private void createChildInfo() {
        // Checks run in a fixed order and stop at the first failure: nickname, gender, then the
        // birth text rather than birthTime.
        if (TextUtils.isEmpty(nikename_edt.getText().toString())) {
            ToastUtils.showToast(R.string.common_str_not_empty_nickname);
            return;
        }

        if (gender == -1) {
            ToastUtils.showToast(getString(R.string.common_str_child_gender_not_empty));
            return;
        }

        if (TextUtils.isEmpty(birth_tv.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_child_birth_not_empty));
            return;
        }

        Map<String, String> head = new HashMap<>();
        // The access token travels as the Authorization header, apart from the form fields.
        head.put("Authorization", AppContext.getInstance().getAccessToken());

        // HttpConfig supplies the base field map and the child fields are added to it.
        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        fieldMap.put("client_user_id", userinfo.getClient_user_id());
        fieldMap.put("nickname", nikename_edt.getText().toString());
        fieldMap.put("gender", gender + "");
        fieldMap.put("birthday", birthTime + "");
        // The head key is sent only once an upload has set header_url; without a photo no head
        // field is sent.
        if (!TextUtils.isEmpty(header_url)) {
            fieldMap.put("head", header_key);
        }

        // The loading dialog opened here is closed in onAfter.
        showLoadingDialog();
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<CreateChildRespBean>> baseBeanCall = userInfoService.createChildInfo(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<CreateChildRespBean>() {
            @Override
            public void onSuccess(BaseBean<CreateChildRespBean> resultBaseBean) {
                String result = resultBaseBean.getResult().getClient_child_id();
                GLogger.dSuper("createChildInfo", "getClient_child_id" + result);
                // Reuses the currently chosen child when there is one, so its other fields
                // survive, otherwise starts a new one; header_url is null here if no photo was
                // uploaded.
                ChildInfoBean currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
                if (null == currentChoosedChild) {
                    currentChoosedChild = new ChildInfoBean();
                }
                currentChoosedChild.setClient_child_id(result);
                currentChoosedChild.setClient_user_id(userinfo.getClient_user_id());
                currentChoosedChild.setNickname(nikename_edt.getText().toString());
                currentChoosedChild.setBirthday(birthTime);
                currentChoosedChild.setAccount_id(userinfo.getAccount_id());
                currentChoosedChild.setGender(gender);
                currentChoosedChild.setHead(header_url);
                // Saving before goMain lets the next screen read the new child from AppContext.
                AppContext.getInstance().saveCurrentChoosedChild(currentChoosedChild);
                // The cached user gets the child too: MainActivity's MineFragment2 reads its first child.
                userinfo.getChild().add(currentChoosedChild);
                AppContext.getInstance().saveUserInfo(userinfo);
                SPTools.saveCurrentBirth(mContext, -1L);
                // 获取数据成功，跳转到主页
                goMain();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);

                // Errors and server failures only show a retry toast; the form keeps its values so
                // the user can submit again.
                ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

                ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }
        });
    }

    private void goMain() {
        //如果是游客模式 就不跳转activity 主页
        if ("FROM_FLAG_ISGUEST".equals(isfromGuest)) {
            EventBus.getDefault().post(new LoginAfterSubmit());
            setResult(RESULT_OK);
            finish();
        } else {
            // Other callers get MainActivity with the same UserInfo, whose child list now holds
            // the new child, plus a LoginStatus(true) event.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("USERINFO", userinfo);
            startActivity(intent);
            EventBus.getDefault().post(new LoginStatus(true));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 coming back with RESULT_OK is passed on as this activity's own
        // RESULT_OK and closes it; other results only reach the superclass.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();

        // The compressed file is shown at once and then uploaded; after a successful upload the
        // head is reloaded from the server URL.
        if (image != null) {
            GLogger.dSuper("getCompressPath: ", image.getCompressPath());
            ImageLoadTool.getInstance().loadChildHeadSmallDefaultCircleCrop(head_iv, userinfo.getGender(), new File(image.getCompressPath()));
            uploadStudentHeadIcon(new File(image.getCompressPath()));
        }
    }


    /**
     * 上传头像
     */
    private void uploadStudentHeadIcon(File finalPath) {
        CommonService.getInstance().uploadImage("user", finalPath, new ResponeCallBack<HashMap<String, ImageUploadResult>>() {
            @Override
            public void onSuccess(BaseBean<HashMap<String, ImageUploadResult>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HashMap<String, ImageUploadResult> result = resultBaseBean.getResult();
                // Only the "image" entry of the result map is read; an empty or null map leaves
                // header_url and header_key as they were.
                if (null != result && !result.isEmpty()) {
                    imageUploadResult = result.get("image");
                    GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + imageUploadResult);
                    if (imageUploadResult != null) {
                        header_url = imageUploadResult.getUrl();
                        header_key = imageUploadResult.getKey();
                        ToastUtils.showToast(getString(R.string.common_str_head_upload_success));

                        ImageLoadTool.getInstance(getApplicationContext()).loadParentHeadDefault200CircleCrop(userinfo.getGender(), head_iv, header_url);
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // A failed upload clears imageUploadResult but not header_url or header_key, so a
                // head from an earlier successful upload is still sent on submit.
                imageUploadResult = null;
                ToastUtils.showToast(getString(R.string.common_str_upload_head_error));
            }

        });
    }

    private void updateChildInfo() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each popup is dismissed if it was ever created, so none stays attached to the destroyed
        // activity's window.
        if(timePickerPopupWindow != null){
            timePickerPopupWindow.dismiss();
        }
        if(genderSelectPopupWindow != null){
            genderSelectPopupWindow.dismiss();
        }
        if(quitLoginWin != null){
            quitLoginWin.dismiss();
        }
        if(photoSelectPopupWindow != null){
            photoSelectPopupWindow.dismiss();
        }
    }

}
