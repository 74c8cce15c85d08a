/*
 * Shows a bottom-anchored dialog with year, month and day wheels for picking a date and reports
 * the pick to an OnPopwindowClickListener. onCreate sizes the window and calls initView. initView
 * seeds finalyear/finalmonth/finalDay from the constructor values or from today, builds the
 * wheels, and adds change listeners that keep those three fields in step with the wheels. Each
 * year or month change runs changeDayScope, which narrows the month and day wheels so that, in the
 * current year, they stop at the current month and today's day. The OK button turns the fields
 * into epoch seconds and passes them on with a flag telling whether that moment lies after now.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.wheelView.OnWheelChangedListener;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.adapter.NumericWheelAdapter;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.Calendar;

public class TimePickerPopupWindow extends Dialog {

    /**
     * PICKER_TYPE_CHILD limits the year wheel to the last 18 years. PICKER_TYPE_PARENT, like any
     * other value, makes it start at 1900 (see getYStartScrop).
     */
    public final static int PICKER_TYPE_CHILD = 1;
    public final static int PICKER_TYPE_PARENT = 2;
    private String title;
    private TextView cancel_tv, ok_tv;

    private WheelView timepicker_year, timepicker_month, timepicker_day;
    private NumericWheelAdapter yearAdapter, monthAdapter, dayAdapter;
    /**
     * Chosen year, 1-based month and day. The value 0 means no preset, and in that case initView
     * replaces all three with today's date.
     */
    private int finalyear = 0, finalmonth = 0, finalDay = 0;
    /**
     * Inclusive first and last year on the year wheel, set by getYStartScrop. Year wheel index i
     * stands for startYearScrop + i.
     */
    private int startYearScrop; // 单位 年
    private int endYearScrop; // 单位 年

    private int max_age_scope = 0;
    private int max_age_scope_type;
    /**
     * Current upper bounds of the day and month wheels. They start at 31 and 12 for the first
     * adapters, and changeDayScope then narrows them.
     */
    private int max_days_of_month = 31;
    private int max_month_of_year = 12;
    private OnPopwindowClickListener onPopwindowClickListener;

    public TimePickerPopupWindow(Context context, String title, int max_age_scope_type) {
        this(context, title, max_age_scope_type, 0, 0, 0);
    }

    /**
     * The date is used as a preset only if all three of choosedYear, choosedMonth (1-based) and
     * chooseDay are non-zero; otherwise the wheels open on today.
     */
    public TimePickerPopupWindow(Context context, String title, int max_age_scope_type, int choosedYear, int choosedMonth,
                                 int chooseDay) {
        super(context, R.style.bottom_dialog);
        this.title = title;
        this.max_age_scope_type = max_age_scope_type;
        this.finalyear = choosedYear;
        this.finalmonth = choosedMonth;
        this.finalDay = chooseDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datetime_timepicker_pop);
        // Anchors the dialog to the bottom of the screen and stretches its width to the full
        // display width, and only then builds the views.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        timepicker_year = (WheelView) TimePickerPopupWindow.this.findViewById(R.id.timepicker_year);
        timepicker_month = (WheelView) TimePickerPopupWindow.this.findViewById(R.id.timepicker_month);
        timepicker_day = (WheelView) TimePickerPopupWindow.this.findViewById(R.id.timepicker_day);
        cancel_tv = (TextView) TimePickerPopupWindow.this.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok_tv = (TextView) TimePickerPopupWindow.this.findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onPopwindowClickListener != null) {
                    // The check runs only when a listener is set; with no listener, OK just
                    // dismisses.
                    if (finalyear == 0 || finalmonth == 0 || finalDay == 0) {
                        ToastUtils.showToast("请选择正确的日期");
                        return;
                    }
                    Calendar calendar_curr = Calendar.getInstance();
                    // The current time in seconds is taken before calendar_curr is reused and
                    // changed as calendar_select, so the comparison below still uses the unchanged
                    // moment of "now".
                    int sec_curr_timestamp = (int) (calendar_curr.getTimeInMillis() / 1000);

                    Calendar calendar_select = calendar_curr;
                    calendar_select.set(Calendar.YEAR, finalyear);
                    calendar_select.set(Calendar.MONTH, finalmonth - 1);
                    calendar_select.set(Calendar.DAY_OF_MONTH, finalDay);

                    // The selected calendar keeps the current time of day. Picking today therefore
                    // gives the same seconds as now and a false flag, and only a later day gives
                    // true.
                    long sec_selected_timestamp = calendar_select.getTimeInMillis() / 1000;
                    onPopwindowClickListener.onSelectBackData(sec_selected_timestamp <= sec_curr_timestamp ? false : true,
                            sec_selected_timestamp, finalyear, finalmonth, finalDay);

                }
                dismiss();
            }
        });

        TextView title_tv = (TextView) TimePickerPopupWindow.this.findViewById(R.id.title_tv);
        title_tv.setText(title);

        Calendar calendar = Calendar.getInstance();
        // For example, a preset of month 3, day 15 sets Calendar.MONTH to 2; monthNow becomes 2
        // and finalmonth becomes 3 again.
        if (finalyear != 0 && finalmonth != 0 && finalDay != 0) {
            calendar.set(Calendar.YEAR, finalyear);
            calendar.set(Calendar.MONTH, finalmonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, finalDay);
        }
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        finalyear = yearNow;
        finalmonth = monthNow + 1;
        finalDay = dayNow;
        GLogger.eSuper("yearNow -->" + yearNow + " monthNow-->" + monthNow + "dayNow-->> " + dayNow);

        // This must run before the year adapter is built, because the adapter's bounds come from
        // startYearScrop and endYearScrop.
        getYStartScrop();

        yearAdapter = new NumericWheelAdapter(startYearScrop, endYearScrop);
        timepicker_year.setAdapter(yearAdapter);

        // Converts the year into a wheel index. With PICKER_TYPE_CHILD and the current year Y, the
        // range is Y-18..Y, so year Y is index 18.
        timepicker_year.setCurrentItem(yearNow - startYearScrop);
        timepicker_year.setLabel(getContext().getResources().getString(R.string.common_str_year));
        timepicker_year.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Maps the wheel index back to a year, then recalculates the month and day limits
                // for that year.
                finalyear = startYearScrop + newValue;

                changeDayScope();
            }
        });

        monthAdapter = new NumericWheelAdapter(1, max_month_of_year);
        timepicker_month.setAdapter(monthAdapter);
        // monthNow is 0-based, which is the same as the index into the 1..12 adapter: index 2
        // shows month 3.
        timepicker_month.setCurrentItem(monthNow);
        timepicker_month.setLabel(getContext().getResources().getString(R.string.common_str_month));
        timepicker_month.setTypeFlag(4);
        timepicker_month.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                finalmonth = newValue + 1;
                changeDayScope();
            }
        });

        dayAdapter = new NumericWheelAdapter(1, max_days_of_month);
        timepicker_day.setAdapter(dayAdapter);

        timepicker_day.setCurrentItem(dayNow - 1);

        timepicker_day.setLabel(getContext().getResources().getString(R.string.common_str_day));
        timepicker_day.setTypeFlag(5);
        timepicker_day.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                GLogger.eSuper("day newValue-->" + (newValue + 1));
                finalDay = newValue + 1;
            }
        });
        timepicker_year.setVisibility(View.VISIBLE);
        timepicker_month.setVisibility(View.VISIBLE);
        timepicker_day.setVisibility(View.VISIBLE);
        // Narrows the month and day bounds once for the starting selection, because the listeners
        // only fire on later changes.
        changeDayScope();
    }

    /**
     * 根据年月份，变化日数范围
     */
    private void changeDayScope() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before year and month so that, on a day such as the 31st, switching
        // to a shorter month cannot roll the lenient Calendar into the next month and spoil
        // getActualMaximum.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, finalyear); // 年
        calendar.set(Calendar.MONTH, finalmonth - 1); // 月

        Calendar calendar_curr = Calendar.getInstance();

        int curr_year = calendar_curr.get(Calendar.YEAR);
        // In the current year, only months up to the current one are offered. In the current
        // month, only days up to today are offered.
        if (finalyear == curr_year) {// 当前年份满足
            max_month_of_year = calendar_curr.get(Calendar.MONTH) + 1;
            setMaxMonthOfYear(max_month_of_year);
            if (finalmonth != max_month_of_year) {// 月份不满足
                max_days_of_month = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                setMaxDayofMonth(max_days_of_month);
            } else {// 月满足，设置当天日期即可
                max_days_of_month = calendar_curr.get(Calendar.DAY_OF_MONTH);
                setMaxDayofMonth(max_days_of_month);
            }
        } else {
            // For any other year, the month wheel goes back to 12 only if it was narrowed before,
            // and the day wheel gets the real length of the chosen month (for example 29 for month
            // 2 of a leap year).
            if (max_month_of_year != 12) {
                max_month_of_year = 12;
                setMaxMonthOfYear(max_month_of_year);
            }
            max_days_of_month = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            setMaxDayofMonth(max_days_of_month);

        }
        GLogger.eSuper("changeDayScope", "year: " + finalyear + " month: " + finalmonth + "month max_days_of_month--> " + max_days_of_month);
    }

    /**
     * Sets the month adapter's top value and keeps the wheel's current month in range. For
     * example, if month 11 is shown and the cap becomes 5, the wheel moves to index 4 (month 5).
     */
    private void setMaxMonthOfYear(int maxMonthOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, finalyear); // 年
        calendar.set(Calendar.MONTH, finalmonth - 1); // 月

        int monthItem = timepicker_month.getCurrentItem() + 1;
        // getActualMaximum(MONTH) + 1 is 12 for the Gregorian calendar, so the cap is applied
        // whenever it is at most 12.
        if (calendar.getActualMaximum(Calendar.MONTH) + 1 >= maxMonthOfYear) {
            monthAdapter.setMaxValue(maxMonthOfYear);
            monthAdapter.notifyDataSetChanged();
            if (monthItem > maxMonthOfYear) {// 当前月大于年最大月
                timepicker_month.setCurrentItem(maxMonthOfYear - 1, true);
            } else {
                timepicker_month.setCurrentItem(monthItem - 1, true);
            }
        }
    }

    /**
     * Stores the new day limit in max_days_of_month and the adapter, then clamps the selection.
     * For example, day 31 chosen and a 30-day month picked moves the wheel to index 29 (day 30).
     */
    private void setMaxDayofMonth(int max_days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, finalyear); // 年
        calendar.set(Calendar.MONTH, finalmonth - 1); // 月

        int dayitem = timepicker_day.getCurrentItem() + 1;
        max_days_of_month = max_days;
        dayAdapter.setMaxValue(max_days_of_month);
        dayAdapter.notifyDataSetChanged();
        if (dayitem > max_days_of_month) {// 当前日大于月最大日
            timepicker_day.setCurrentItem(max_days_of_month - 1, true);
        } else {
            timepicker_day.setCurrentItem(dayitem - 1, true);
        }
    }

    /**
     * The start year is the current year minus 18 for the child type, or the current year minus
     * (year - 1900), which is 1900, otherwise. The end year is always the current year.
     */
    private void getYStartScrop() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (max_age_scope_type == PICKER_TYPE_CHILD) {// 子女
            max_age_scope = 18;
        } else {
            max_age_scope = year - 1900;
        }
        startYearScrop = year - max_age_scope;
        endYearScrop = year;
    }

    /**
     * Gregorian leap-year rule: a century year is a leap year only if divisible by 400; any other
     * year is a leap year if divisible by 4.
     */
    private boolean isLeapYear(int year) {
        return ((year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0));
    }

    /**
     * month is 1-based: February gives 28 or 29, months 1, 3, 5, 7, 8, 10 and 12 give 31, and the
     * rest give 30.
     */
    private int getLastDay(int year, int month) {

        return month == 2 ? (isLeapYear(year) ? 29 : 28)
                : (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12 ? 31 : 30);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only stores the text. initView copies it into title_tv during onCreate, so it shows only if
     * set before the dialog is first created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 监听点击时间选择
     */
    public interface OnPopwindowClickListener {
        /**
         * isConfirm is true only when the chosen date, at the current time of day, is strictly
         * after now. month is 1-based and selectedTimestampSec is in epoch seconds.
         */
        void onSelectBackData(boolean isConfirm, long selectedTimestampSec, int year, int month, int day);
    }

    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

}
