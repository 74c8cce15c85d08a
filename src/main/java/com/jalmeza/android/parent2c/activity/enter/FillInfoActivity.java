/*
 * Collects a child's gender, a parent's identity and the child's birthday, then saves them as the
 * app's user info and opens the main screen. initView builds a UserInfo whose only child is a
 * guest ChildInfoBean. One shared radio listener and the date picker callback write gender and
 * birthday straight into those two objects. After each change, canClickNextButton is checked
 * again; the next button saves and moves on only once both radio groups hold a choice and a
 * birthday has been picked. The login link leaves for the login screen instead.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.ui.dialog.TimePickerPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class FillInfoActivity extends BaseActivity {


    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.select_gender_title_tv)
    TextView selectGenderTitleTv;
    @BindView(R.id.boy_rb)
    RadioButton boyRb;
    @BindView(R.id.girl_rb)
    RadioButton girlRb;
    @BindView(R.id.child_parent_ll)
    RadioGroup childParentLl;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.parent_birthday_ll)
    LinearLayout parentBirthdayLl;
    @BindView(R.id.select_identity_title_tv)
    TextView selectIdentityTitleTv;
    @BindView(R.id.dad_rb)
    RadioButton dadRb;
    @BindView(R.id.mom_rb)
    RadioButton momRb;
    @BindView(R.id.identity_parent_ll)
    RadioGroup identityParentLl;
    @BindView(R.id.next_iv)
    ImageView nextIv;

    /**
     * Date the picker opens on. It starts as today and follows the last accepted birthday, with
     * the month counted from 1.
     */
    private int selectedYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Set only after a birthday no later than today is accepted; canClickNextButton requires it.
     */
    private boolean isSelectBirth;
    /**
     * Same object as the single entry in userinfo's child list, so edits here end up in what
     * saveUserInfo stores.
     */
    private ChildInfoBean childInfoBean;
    private UserInfo userinfo;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, FillInfoActivity.class));
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        initView();
    }


    private void initView() {
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 gives 1-12 for the picker and the birthday text.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One listener serves both groups. The checked id alone separates child gender (boy 1,
        // girl 2) from parent gender (dad 1, mom 2).
        RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.boy_rb) {
                    childInfoBean.setGender(1);
                } else if (checkedId == R.id.girl_rb) {
                    childInfoBean.setGender(2);
                } else if (checkedId == R.id.dad_rb) {
                    userinfo.setGender(1);
                } else if (checkedId == R.id.mom_rb) {
                    userinfo.setGender(2);
                }
                // Checked again after every choice, so the next button shows as ready as soon as
                // the last required input is filled.
                changeNextButtonBg();
            }
        };
        // The listener reads childInfoBean and userinfo, which are assigned just below; it only
        // runs on a later check change, by which time both are set.
        childParentLl.setOnCheckedChangeListener(checkedChangeListener);
        identityParentLl.setOnCheckedChangeListener(checkedChangeListener);
        userinfo = new UserInfo();
        // The guest child is wrapped in a one-element list on the new UserInfo; later edits go
        // through childInfoBean, which stays that list entry.
        childInfoBean = ChildInfoBean.getGuestChildBean();
        ArrayList<ChildInfoBean> childInfoBeans = new ArrayList<>();
        childInfoBeans.add(childInfoBean);
        userinfo.setChild(childInfoBeans);
    }


    /**
     * 更改按钮背景
     */
    private void changeNextButtonBg() {
        // Only switches to the ready image; when the checks fail, the current image is left as it
        // is.
        if (canClickNextButton()) {
            nextIv.setImageResource(R.drawable.enter_next_bg);
        }
    }


    @OnClick({R.id.birthday_tv, R.id.login_tv, R.id.next_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_tv:
                showCalendarDialog();
                break;
            case R.id.login_tv:
                //跳转到登录页面
                Intent intent = new Intent(FillInfoActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finished so that going back from the login screen does not return to this form.
                finish();
                break;
            case R.id.next_iv:
                // Taps made before all three inputs are given do nothing.
                if (canClickNextButton()) {
                    // Stores userinfo, which already carries both genders and the child birthday
                    // set by the listeners.
                    AppContext.getInstance().saveUserInfo(userinfo);
                    Intent intent2 = new Intent(this, MainActivity.class);
                    startActivity(intent2);
                    finish();
                }
                break;
        }
    }

    private void showCalendarDialog() {
        // Opens on the last chosen date, which is today at first; the 2 is passed through to the
        // picker as is.
        final TimePickerPopupWindow timePickerPopupWindow = new TimePickerPopupWindow(FillInfoActivity.this, "日期选择", 2,
                selectedYear, selectMonth, selectDay);
        timePickerPopupWindow.setOnPopwindowClickListener(new TimePickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(boolean beyondNow, long millisiSeconds, int selectedyear, int selectmonth, int selectday) {
                // A date after today is refused with a toast and changes no state, so the button's
                // readiness stays as it was.
                if (beyondNow) {
                    ToastUtils.showToast("生日不能大于当前日期");
                } else {
                    isSelectBirth = true;
                    GLogger.dSuper("onSelectBackData", "selectedYear: " + selectedyear + " selectMonth " + selectmonth + " selectDay " + selectday);
                    selectedYear = selectedyear;
                    selectMonth = selectmonth;
                    selectDay = selectday;
                    //保存生日
                    childInfoBean.setBirthday(millisiSeconds);
                    changeNextButtonBg();
                    // Builds text like " 2020 Y 5 M  12 D" for 2020-05-12 when the labels are Y, M
                    // and D; addUnderline underlines the spaces around each number along with it.
                    StringBuilder sb = new StringBuilder();
                    sb.append(" ").append(selectedyear).append(" ")
                            .append(getString(R.string.common_str_year)).append(" ")
                            .append(selectmonth).append(" ")
                            .append(getString(R.string.common_str_month))
                            .append("  ")
                            .append(selectday).append(" ")
                            .append(getString(R.string.common_str_day));
                    birthdayTv.setText(addUnderline(sb));

                }

            }
        });
        timePickerPopupWindow.show();
    }

    /**
     * 给年、月、日的数字加下划线
     */
    private SpannableString addUnderline(StringBuilder line) {
        if (!TextUtils.isEmpty(line)) {

            SpannableString res = new SpannableString(line);
            // Each label is found with indexOf, so the spans fall between labels. For " 2020 Y 5 M
            // 12 D" the year, month and day labels sit at 6, 10 and 16, giving underlines over
            // [0,6), [7,10) and [11,16).
            int yearIndex = line.indexOf(getString(R.string.common_str_year));
            int month = line.indexOf(getString(R.string.common_str_month));
            int day = line.indexOf(getString(R.string.common_str_day));
            res.setSpan(new UnderlineSpan(), 0, yearIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The +1 steps past the previous label, which fits a one-character label.
            res.setSpan(new UnderlineSpan(), yearIndex + 1, month, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            res.setSpan(new UnderlineSpan(), month + 1, day, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return res;
        }

        // Empty input gives an empty text with no spans.
        return new SpannableString("");
    }

    /**
     * 是否可以点击下一步按钮
     */
    private boolean canClickNextButton() {

        // getCheckedRadioButtonId is -1 while a group has no choice. So both groups must hold one
        // of their two buttons, and a birthday must have been accepted.
        return ((childParentLl.getCheckedRadioButtonId() == R.id.boy_rb) || (childParentLl.getCheckedRadioButtonId() == R.id.girl_rb))
                && ((identityParentLl.getCheckedRadioButtonId() == R.id.dad_rb) || (identityParentLl.getCheckedRadioButtonId() == R.id.mom_rb))
                && isSelectBirth;
    }


}
