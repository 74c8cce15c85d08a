/*
 * Shows the currently chosen child's head image, nickname, gender and birthday, and lets the user
 * change each of them. Head image, gender and birthday are edited in place: a change sets
 * header_url and header_key, gender or birthTime and calls updateChildInfo. That method posts all
 * of these fields together and, on result 1, copies them into the child bean and saves it to
 * AppContext. Nickname editing goes to FixNicknameActivity under request code 50; when it returns
 * OK, the bean is re-read and initData refreshes every field and label. initData must run before
 * any edit, because it seeds the fields that updateChildInfo sends.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.samuelnotes.takephoto_lib.app.TakePhotoActivity;
import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;
import cn.samuelnotes.takephoto_lib.uitl.CustomHelper;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.GenderSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.TimePickerPopupWindow;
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

import retrofit2.Call;

/**
 * 编辑孩子详情
 */
public class EditChildInfoActivity extends TakePhotoActivity implements View.OnClickListener {


    @BindView(R.id.aty_member_details_headicon_llay)
    LinearLayout aty_member_details_headicon_llay;
    @BindView(R.id.member_details_head_civ)
    ImageView member_details_head_civ;
    @BindView(R.id.aty_member_details_nickname_llay)
    LinearLayout aty_member_details_nickname_llay;
    @BindView(R.id.member_details_nickname_tv)
    TextView member_details_nickname_tv;
    @BindView(R.id.aty_member_details_gender_llay)
    LinearLayout aty_member_details_gender_llay;
    @BindView(R.id.member_details_gender_tv)
    TextView member_details_gender_tv;
    @BindView(R.id.aty_member_details_birth_llay)
    LinearLayout aty_member_details_birth_llay;
    @BindView(R.id.member_details_birth_tv)
    TextView member_details_birth_tv;

    /**
     * Gender to send. The picker sets 1 or 2, and initData replaces the initial -1 with the stored
     * gender.
     */
    private int gender = -1;
    /**
     * Key of the uploaded head image. The head field is sent only once this is non-empty, which
     * happens after a successful upload on this screen.
     */
    private String header_key;
    /**
     * Head URL written into the bean on a successful update. It starts as the stored head and
     * changes after an upload.
     */
    private String header_url;
    /**
     * Birthday to send. It is seeded from the stored birthday and replaced by the picker's
     * timestamp.
     */
    private long birthTime;
    private ImageUploadResult imageUploadResult;

    private PhotoSelectPopupWindow photoSelectPopupWindow;
    private GenderSelectPopupWindow genderSelectPopupWindow;
    private TimePickerPopupWindow timePickerPopupWindow;

    private ChildInfoBean childInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_child_info;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child the screen closes before initView and initData, since both use
        // the bean.
        if (childInfoBean == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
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

        tvHeadMiddle.setText(R.string.common_str_edit_child_info);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        // The one-argument setTextSize uses scaled pixels, so this gives 18sp.
        tvHeadMiddle.setTextSize(18);
        tvHeadMiddle.setVisibility(View.VISIBLE);

        aty_member_details_headicon_llay.setOnClickListener(this);
        aty_member_details_nickname_llay.setOnClickListener(this);
        aty_member_details_gender_llay.setOnClickListener(this);
        aty_member_details_birth_llay.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // Copies the stored child into the edit fields and labels. Because it overwrites gender,
        // birthTime and header_url, any local change not yet saved is discarded when it runs again
        // from onActivityResult.
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(member_details_head_civ, childInfoBean.getGender(), childInfoBean.getHead());
        header_url = childInfoBean.getHead();
        gender = childInfoBean.getGender();
        birthTime = childInfoBean.getBirthday();

        String nickName = childInfoBean.getNickname();
        // Nicknames longer than 10 characters are cut to 10 and followed by "...". A 12-character
        // name shows its first 10 characters plus the dots, while a name of exactly 10 is shown
        // whole.
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
            nickName = nickName.substring(0, 10);
            nickName = nickName + "...";
        }
        member_details_nickname_tv.setText(nickName);
        // Any gender other than 1, including -1, is labelled female.
        member_details_gender_tv.setText(childInfoBean.getGender() == 1 ? R.string.common_str_male : R.string.common_str_female);
        // Date takes milliseconds, so the stored birthday is treated as seconds and multiplied by
        // 1000; for example, 1000 seconds becomes 1000000 ms.
        long detailsBirth = childInfoBean.getBirthday() * 1000;
        long currentBirth = SPTools.getCurrentBirth(mContext);
        GLogger.dSuper("getCurrentBirth", "currentBirth: " + currentBirth);
        // A value other than -1 saved in SPTools overrides the shown birthday. It is reset to -1
        // at once, so it applies to one initData call only. It changes the label, not birthTime.
        if (currentBirth != -1) {
            detailsBirth = currentBirth * 1000;
            SPTools.saveCurrentBirth(mContext, -1);
        }
        member_details_birth_tv.setText(StringUtils.getDate5String(new Date(detailsBirth)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_member_details_headicon_llay:
                // 编辑头像
                showChangeDialog();
                break;
            case R.id.aty_member_details_nickname_llay:
                // 编辑昵称
                goChangeNickName();
                break;
            case R.id.aty_member_details_gender_llay:
                // 选择性别
                showGenderPicker();
                break;
            case R.id.aty_member_details_birth_llay:
                // 编辑生日
                showTimePicker();
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.tv_head_right_one:
                //退出登录
                Intent intent = getIntent();
                // Logging out puts a logout_flag extra on the starting intent and sets it as the
                // result before clearing the session and finishing.
                intent.putExtra("logout_flag", "logout_flag");
                setResult(RESULT_OK, intent);

                AppContext.getInstance().logOut(mContext);
                finish();
                break;
        }
    }

    /**
     * Last date picked, with the month counted from 1. showTimePicker overwrites these from the
     * stored birthday each time it opens.
     */
    private int selectedyear;
    private int selectmonth;
    private int selectday;

    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // A zero birthday leaves the calendar at the current time, so the picker opens on today.
        if (childInfoBean.getBirthday() != 0) {
            calendar.setTimeInMillis(childInfoBean.getBirthday() * 1000);
        }
        selectedyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads as 2 and is passed to the picker as 3.
        selectmonth = calendar.get(Calendar.MONTH) + 1;
        selectday = calendar.get(Calendar.DAY_OF_MONTH);

        timePickerPopupWindow = new TimePickerPopupWindow(EditChildInfoActivity.this, "日期选择", 2, selectedyear, selectmonth, selectday);
        timePickerPopupWindow.setOnPopwindowClickListener(new TimePickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(boolean beyondNow, long timestamp, int selectedyear, int selectmonth, int selectday) {
                // A date after today is rejected with a message, and nothing is changed or sent.
                if (beyondNow) {
                    ToastUtils.showToast("生日不能大于当前日期");
                } else {
                    GLogger.dSuper("onSelectBackData", "selectedyear: " + selectedyear + " selectmonth " + selectmonth + " selectday " + selectday);
                    EditChildInfoActivity.this.selectedyear = selectedyear;
                    EditChildInfoActivity.this.selectmonth = selectmonth;
                    EditChildInfoActivity.this.selectday = selectday;
                    // The label is built without zero padding, so month 3 and day 5 give text
                    // ending in ".3.5".
                    String birthStr = selectedyear + "." + selectmonth + "." + selectday;
                    member_details_birth_tv.setText(birthStr);
                    // The picker's timestamp is stored as given and sent as the birthday. The bean
                    // keeps its old birthday until the server confirms the change.
                    EditChildInfoActivity.this.birthTime = timestamp;
                    updateChildInfo();
                }
            }
        });
        timePickerPopupWindow.show();
    }

    private void showGenderPicker() {
        genderSelectPopupWindow = new GenderSelectPopupWindow(EditChildInfoActivity.this, gender, new GenderSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                // Actions 1 and 2 set the gender and save at once. Action 3 sets gender to -1 with
                // no request and no label change, and a later update would then send -1.
                switch (action) {
                    case 1:
                        member_details_gender_tv.setText(R.string.common_str_male);
                        gender = 1;
                        updateChildInfo();
                        break;
                    case 2:
                        member_details_gender_tv.setText(R.string.common_str_female);
                        gender = 2;
                        updateChildInfo();
                        break;
                    case 3:
                        gender = -1;
                        break;
                    default:
                        break;
                }
            }
        });
        genderSelectPopupWindow.show();
    }

    private void goChangeNickName() {
        Intent intent = new Intent(EditChildInfoActivity.this, FixNicknameActivity.class);
        intent.putExtra("from_type", "child");
        // Request code 50 is the one that onActivityResult checks before reloading the child after
        // the nickname screen returns.
        startActivityForResult(intent, 50);
    }

    private void showChangeDialog() {
        photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                // The result of either option comes back through takeSuccess, takeFail or
                // takeCancel.
                switch (action) {
                    case 1:
                        CustomHelper.of(getTakePhoto()).takePhoto(true, false);
                        break;
                    case 2:
                        CustomHelper.of(getTakePhoto()).selectPhoto(true, false, 1, true);
                        break;
                    default:
                        break;
                }
            }
        });
        photoSelectPopupWindow.show();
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
        // The compressed file is shown as the head right away and then uploaded; a null image does
        // nothing.
        TImage image = result.getImage();
        if (image != null) {
            GLogger.dSuper("getCompressPath: ", image.getCompressPath());
            ImageLoadTool.getInstance().loadChildHeadSmallDefaultCircleCrop(member_details_head_civ, childInfoBean.getGender(), new File(image.getCompressPath()));
            uploadHeadIcon(new File(image.getCompressPath()));
        }
    }

    private void uploadHeadIcon(File finalPath) {
        CommonService.getInstance().uploadImage("user", finalPath, new ResponeCallBack<HashMap<String, ImageUploadResult>>() {
            @Override
            public void onSuccess(BaseBean<HashMap<String, ImageUploadResult>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HashMap<String, ImageUploadResult> result = resultBaseBean.getResult();
                // On success the "image" entry supplies the new URL and key, the head is reloaded
                // from that URL, and updateChildInfo sends the key. An empty result or a missing
                // entry ends silently.
                if (result != null && !result.isEmpty()) {
                    imageUploadResult = result.get("image");
                    GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + String.valueOf(imageUploadResult));
                    if (imageUploadResult != null) {
                        header_url = imageUploadResult.getUrl();
                        header_key = imageUploadResult.getKey();
                        ToastUtils.showToast(getString(R.string.common_str_head_upload_success));
                        ImageLoadTool.getInstance(getApplicationContext()).loadChildHeadDefault200CircleCrop(member_details_head_civ, childInfoBean.getGender(), header_url);

                        updateChildInfo();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // A failed upload leaves header_url and header_key unchanged, so a later update
                // sends the earlier key, if there is one.
                imageUploadResult = null;
                ToastUtils.showToast(getString(R.string.common_str_upload_head_error));
            }
        });
    }

    /**
     * Posts nickname, gender, birthday and, when present, the head key for the current child. The
     * nickname comes from the bean here, because this screen does not edit it.
     */
    private void updateChildInfo() {
        Map<String, String> head = HttpConfig.getEmptyToken();
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        fieldMap.put("client_child_id", "" + childInfoBean.getClient_child_id());
        fieldMap.put("nickname", "" + childInfoBean.getNickname());
        fieldMap.put("gender", "" + gender);
        fieldMap.put("birthday", "" + birthTime);
        // The head field is left out until an upload has produced a key, so saving gender or
        // birthday does not change the head.
        if (!TextUtils.isEmpty(header_key)) {
            fieldMap.put("head", "" + header_key);
        }

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateChildInfo(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Only result 1 commits the local fields to the bean and saves it. setAge is fed
                // after setBirthday, so an age derived from the birthday uses the new value.
                if (resultBaseBean.getResult() == 1) {
                    ToastUtils.showToast(getString(R.string.common_str_update_success));
                    childInfoBean.setHead(header_url);
                    childInfoBean.setGender(gender);
                    childInfoBean.setBirthday(birthTime);
                    childInfoBean.setAge(childInfoBean.getAgeStr());
                    AppContext.getInstance().saveCurrentChoosedChild(childInfoBean);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // On error the gender and its label go back to the value stored in the bean.
                gender = childInfoBean.getGender();
                member_details_gender_tv.setText(gender == 1 ? R.string.common_str_male : R.string.common_str_female);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                gender = childInfoBean.getGender();
                member_details_gender_tv.setText(gender == 1 ? R.string.common_str_male : R.string.common_str_female);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // After a successful token refresh the update is sent again with the current
                // fields. When refreshTokenIsDead is true the login check runs instead.
                if (!refreshTokenIsDead) {
                    updateChildInfo();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50 with RESULT_OK triggers a reload. The bean is re-read from
        // AppContext, and initData redraws every label from it.
        if ((resultCode == RESULT_OK) && (requestCode == 50)) {
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            initData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each popup is created only when first opened, so any of them may still be null here.
        if (photoSelectPopupWindow != null) {
            photoSelectPopupWindow.dismiss();
        }
        if (timePickerPopupWindow != null) {
            timePickerPopupWindow.dismiss();
        }
        if (genderSelectPopupWindow != null) {
            genderSelectPopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before finishing, otherwise it is not delivered
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
