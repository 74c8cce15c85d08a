/*
 * Lets the user pick a birthday on year, month and day wheels bounded between 1900 and today. It
 * stores the result on the first child of the UserInfo passed in, then opens the gender screen for
 * the parent. Turning the year or month wheel updates finalYear or finalMonth and calls
 * changeDayScope. That method narrows the month and day wheels through setMaxMonthOfYear and
 * setMaxDayOfMonth and keeps each selection inside its new range. The activity listens on EventBus
 * from onCreate to onDestroy and closes all tracked activities when a LoginStatus event arrives.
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
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.OnWheelChangedListener;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.adapter.NumericWheelAdapter;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectBirthDayActivity extends BaseActivity {

    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.time_picker_day)
    WheelView timePickerDay;
    @BindView(R.id.time_picker_month)
    WheelView timePickerMonth;
    @BindView(R.id.time_picker_year)
    WheelView timePickerYear;

    //记录当前的年份
    private int finalYear;
    /**
     * Month and day of the selection, both counted from 1, while wheel positions count from 0.
     */
    private int finalMonth;
    private int finalDay;

    // 月份的最大天数
    private int max_days_of_month;

    // 本年的几月份
    private int max_month_of_year;

    // 月份适配器当前的最大值
    private int monthAdapterMax;

    //年份的范围
    private int startYearScrop;
    private int endYearScrop;

    /**
     * The adapters are kept so the upper bound of the month and day wheels can change after setup.
     */
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private UserInfo userinfo;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_birthday;
    }

    /**
     * The UserInfo travels as a Serializable extra under "user"; onCreate reads it back with the
     * same key.
     */
    public static void openActivity(Context context, UserInfo userinfo) {
        Intent it = new Intent(context, SelectBirthDayActivity.class);
        it.putExtra("user", userinfo);
        context.startActivity(it);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while this
        // screen exists.
        EventBus.getDefault().register(this);
        userinfo = (UserInfo) getIntent().getSerializableExtra("user");
        // The button starts enabled because the wheels always hold a valid date, which is today at
        // first.
        nextIv.setVisibility(View.VISIBLE);
        nextIv.setImageResource(R.drawable.enter_next_bg);
        initView();
        initData();
    }

    /**
     * 改变日的数据
     */
    private void changeDayScope() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before year and month so the month cannot roll over. On the 31st, choosing
        // February would otherwise land in early March and report 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, finalYear);
        calendar.set(Calendar.MONTH, finalMonth - 1);

        Calendar currentTime = Calendar.getInstance();
        int currentYear = currentTime.get(Calendar.YEAR);
        // 当前年份
        if (finalYear == currentYear) {
            // In the current year, months end at this month, and in this month days end at today,
            // so no future date can be picked.
            max_month_of_year = currentTime.get(Calendar.MONTH) + 1;
            setMaxMonthOfYear(max_month_of_year);
            if (finalMonth == max_month_of_year) {
                max_days_of_month = currentTime.get(Calendar.DAY_OF_MONTH);
                setMaxDayOfMonth(max_days_of_month);
            } else {
                // Full length of the chosen month within the current year, e.g. 30 for April.
                max_days_of_month = calendar.getActualMaximum(Calendar.DATE);
                setMaxDayOfMonth(max_days_of_month);
            }
        } else {
            // Other years allow all 12 months; the check skips the call when the bound is already
            // 12.
            if (max_month_of_year != 12) {
                max_month_of_year = 12;
                setMaxMonthOfYear(max_month_of_year);
            }
            // The length follows the year, e.g. February gives 28 in 2023 and 29 in 2024.
            max_days_of_month = calendar.getActualMaximum(Calendar.DATE);
            setMaxDayOfMonth(max_days_of_month);
        }

        GLogger.eSuper("changeDayScope", "year: " + finalYear + " month: " + finalMonth + "month " + "max_days_of_month--> " + max_days_of_month);
    }


    /**
     * 设置月的数据源
     */
    private void setMaxMonthOfYear(int max_month_year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, finalYear);
        calendar.set(Calendar.MONTH, finalMonth - 1);
        // The wheel position is 0-based, so +1 gives the month now shown.
        int currentMonth = timePickerMonth.getCurrentItem() + 1;
        // monthAdapterMax starts at 0, so the first call always loads the adapter; later calls
        // with the same bound do nothing.
        if (monthAdapterMax != max_month_year) {
            monthAdapterMax = max_month_year;
            monthAdapter.setMaxValue(max_month_year);
            monthAdapter.notifyDataSetChanged();

            // For example, with November shown and a bound of 5, the wheel moves to index 4, which
            // is May.
            if (currentMonth > max_month_year) {
                // 月份超出范围时选中最大月份
                timePickerMonth.setCurrentItem(max_month_year - 1, true);
            } else {
                // 月份不变
                timePickerMonth.setCurrentItem(currentMonth - 1, true);
            }
        }


    }


    private void setMaxDayOfMonth(int max_days_of_month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, finalYear);
        calendar.set(Calendar.MONTH, finalMonth - 1);

        int currentDay = timePickerDay.getCurrentItem() + 1;
        // The parameter shadows the field; this line keeps the field in step.
        this.max_days_of_month = max_days_of_month;
        // Unlike the month wheel, the day adapter is reloaded on every call.
        dayAdapter.setMaxValue(this.max_days_of_month);
        dayAdapter.notifyDataSetChanged();

        // For example, with day 31 shown and April chosen, the bound is 30, so the wheel moves to
        // index 29.
        if (currentDay > this.max_days_of_month) {
            // 日期超出范围时选中最大日期
            timePickerDay.setCurrentItem(max_days_of_month - 1, true);
        } else {
            // 日期不变
            timePickerDay.setCurrentItem(currentDay - 1, true);
        }
    }


    private void initView() {
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_back_gray);

        Calendar calendar = Calendar.getInstance();
        finalYear = calendar.get(Calendar.YEAR);
        finalMonth = calendar.get(Calendar.MONTH) + 1;
        finalDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Years run from 1900 to the current year, so wheel index = year - 1900, e.g. 124 for
        // 2024.
        startYearScrop = 1900;
        // Initial bounds are today's day and month, matching the starting selection.
        max_days_of_month = finalDay;
        max_month_of_year = finalMonth;
        endYearScrop = finalYear;

        yearAdapter = new NumericWheelAdapter(startYearScrop, endYearScrop);
        timePickerYear.setAdapter(yearAdapter);
        timePickerYear.setCurrentItem(finalYear - startYearScrop);
        timePickerYear.setLabel(getResources().getString(R.string.common_str_year));
        timePickerYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The index maps back to a year, then the month and day bounds are recomputed for
                // it.
                finalYear = startYearScrop + newValue;
                changeDayScope();
            }
        });

        monthAdapter = new NumericWheelAdapter(1, max_month_of_year);
        timePickerMonth.setAdapter(monthAdapter);
        timePickerMonth.setCurrentItem(finalMonth - 1);
        timePickerMonth.setLabel(getResources().getString(R.string.common_str_month));
        timePickerMonth.setTypeFlag(4);
        timePickerMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Month index 0 is January.
                finalMonth = newValue + 1;
                changeDayScope();
            }
        });

        dayAdapter = new NumericWheelAdapter(1, max_days_of_month);
        timePickerDay.setAdapter(dayAdapter);
        timePickerDay.setCurrentItem(finalDay - 1);
        timePickerDay.setLabel(getResources().getString(R.string.common_str_day));
        timePickerDay.setTypeFlag(Calendar.DATE);
        timePickerDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Day changes affect no bounds, so only finalDay is updated.
                finalDay = newValue + 1;
            }
        });

        // Applies the bounds once for the starting date, which also sets monthAdapterMax.
        changeDayScope();

    }


    @OnClick({R.id.go_login_tv, R.id.iv_head_left, R.id.next_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_login_tv:
                // Opens the login screen on top of this one without finishing it.
                Intent it = new Intent(this, LoginActivity.class);
                startActivity(it);
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.next_iv:
                GLogger.eSuper("year = " + finalYear + " month = " + finalMonth + " day = " + finalDay);
                // 保存生日信息
                ChildInfoBean childInfoBean = userinfo.getChild().get(0);
                childInfoBean.setBirthday(DateUtils.getTimeSecond(finalYear, finalMonth, finalDay));
                // The same userinfo, now carrying the birthday, goes on to the gender screen with
                // TYPE_PARENT.
                SelectGenderActivity.openActivity(this, SelectGenderActivity.TYPE_PARENT, userinfo);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatus event) {
        // Any LoginStatus event is delivered on the main thread and asks AppContext to finish all
        // the activities it tracks. That includes this one, since onCreate added it.
        AppContext.getInstance().finishAllActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to this finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
