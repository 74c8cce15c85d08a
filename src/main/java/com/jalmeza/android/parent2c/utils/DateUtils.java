package com.jalmeza.android.parent2c.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the app. Months are 1-based (1 = January) as the calendar dialog returns them.
 * The getFormatDate family takes seconds since the epoch; getGrowthDataDate and translateDate2
 * take milliseconds.
 */
public class DateUtils {

    /** Midnight at the start of the given day, in the default time zone. */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTime();
    }

    /** The last millisecond of today. */
    public static Date getDateBaseCurrentMax() {
        Calendar calendar = Calendar.getInstance();
        return getDateBaseCurrentMax(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The last millisecond of the given day, so a query up to it includes the whole day. */
    public static Date getDateBaseCurrentMax(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /** Midnight at the start of the given day, in seconds since the epoch. */
    public static int getTimeSecond(int year, int month, int day) {
        return (int) (getDate(year, month, day).getTime() / 1000);
    }

    /**
     * Age as {years, months, days} by calendar, both arguments in seconds. A birthday after now
     * gives {-1, -1, -1}. Example: born 2019-01-20, now 2020-03-05 gives {1, 1, 14}.
     */
    public static int[] getAgeArr(long birthdaySeconds, long nowSeconds) {
        if (birthdaySeconds > nowSeconds) {
            return new int[]{-1, -1, -1};
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdaySeconds * 1000L);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowSeconds * 1000L);

        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            // Borrow the length of the month before the current one.
            months--;
            Calendar previousMonth = (Calendar) now.clone();
            previousMonth.add(Calendar.MONTH, -1);
            days += previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }

    /** e.g. 2020-02-01; equal strings mean the same day. */
    public static String getFormatDate(long timeSeconds) {
        return format("yyyy-MM-dd", timeSeconds * 1000L);
    }

    /** e.g. 02月01日 */
    public static String getFormatDate2(long timeSeconds) {
        return format("MM月dd日", timeSeconds * 1000L);
    }

    /** e.g. 2020.02.01 09:05 */
    public static String getFormatDate3(long timeSeconds) {
        return format("yyyy.MM.dd HH:mm", timeSeconds * 1000L);
    }

    /** Time of day, e.g. 09:05 */
    public static String getFormatDate4(long timeSeconds) {
        return format("HH:mm", timeSeconds * 1000L);
    }

    /** e.g. 02-01 */
    public static String getFormatDate5(long timeSeconds) {
        return format("MM-dd", timeSeconds * 1000L);
    }

    /** e.g. 2020年02月01日 */
    public static String getGrowthDataDate(long timeMillis) {
        return format("yyyy年MM月dd日", timeMillis);
    }

    /**
     * Day header of the timeline: "今天", "昨天", then e.g. 02月01日 within the current year and
     * 2019年02月01日 before it.
     */
    public static String translateDate2(long timeMillis) {
        Calendar today = Calendar.getInstance();
        long todayStart = getDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)).getTime();
        long dayMillis = 24 * 60 * 60 * 1000L;
        if (timeMillis >= todayStart && timeMillis < todayStart + dayMillis) {
            return "今天";
        }
        if (timeMillis >= todayStart - dayMillis && timeMillis < todayStart) {
            return "昨天";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format("MM月dd日", timeMillis);
        }
        return format("yyyy年MM月dd日", timeMillis);
    }

    private static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
