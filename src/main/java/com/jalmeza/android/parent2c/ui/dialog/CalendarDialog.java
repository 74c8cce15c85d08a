/*
 * Shows a single CalendarView, built in code, as the dialog's whole content. The constructor fixes
 * the starting date, and onCreate puts the view on that date. It also installs a listener that
 * passes the picked day to the callback set with setOnDateSelectedBack and then closes the dialog.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.CalendarView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.Date;

/**
 * Description:    日历选日期弹框
 * Opens on the given date. Tapping a day reports it through onDateSelectedBack and closes the
 * dialog; the month passed back is 1-based (1 to 12).
 */
public class CalendarDialog extends Dialog {
    private final Date mDate;
    private onDateSelectedBack mDateSelectedBack;

    /**
     * A null date opens on today.
     */
    public CalendarDialog(Context context, Date date) {
        super(context, R.style.center_dialog);
        // Stored once in a final field, so the date shown on opening is fixed for this dialog
        // instance.
        mDate = date == null ? new Date() : date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        CalendarView calendarView = new CalendarView(context);
        calendarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        calendarView.setMinimumWidth(Utils.dip2px(context, 300));
        calendarView.setMinimumHeight(Utils.dip2px(context, 320));
        // The false skips the scroll animation and the true centres the view on the date.
        calendarView.setDate(mDate.getTime(), false, true);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are 0-based.
                if (mDateSelectedBack != null) {
                    // For example, picking 5 March gives month 2 from the view, which is reported
                    // as 3.
                    mDateSelectedBack.onDateBack(year, month + 1, dayOfMonth);
                }
                // Runs even when no listener is set, so a picked day always closes the dialog.
                dismiss();
            }
        });
        setContentView(calendarView);
    }

    public void setOnDateSelectedBack(onDateSelectedBack dateSelectedBack) {
        mDateSelectedBack = dateSelectedBack;
    }

    public interface onDateSelectedBack {
        /**
         * @param month 1 to 12
         */
        void onDateBack(int year, int month, int day);
    }
}
