package com.jalmeza.android.parent2c.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static string helpers: display formats for dates, phone masking, and input checks.
 */
public class StringUtils {

    /** Two ideographic spaces: the first-line indent of a Chinese paragraph. */
    private static final String PARAGRAPH_PREFIX = "\u3000\u3000";

    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;

    /**
     * Indents a paragraph, e.g. "abc" becomes "\u3000\u3000abc". Null or empty text gives "".
     */
    public static String addPrefix(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return PARAGRAPH_PREFIX + text.trim();
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 gives 138****5678.
     * Other lengths are returned unchanged, and null gives "".
     */
    public static String getPhoneStr(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** e.g. 2020年02月01日 */
    public static String getDate5String(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    /** Time of day, e.g. 09:05 */
    public static String getDate6String(Date date) {
        return format("HH:mm", date);
    }

    /** Day header, e.g. 2020-02-01 */
    public static String getDate7String(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** e.g. 2020.02.01 */
    public static String getDate8String(Date date) {
        return format("yyyy.MM.dd", date);
    }

    /**
     * "刚刚" under a minute ago, "N分钟前" under an hour, "N小时前" earlier today, "昨天 HH:mm"
     * for yesterday, otherwise yyyy-MM-dd HH:mm (also for dates in the future).
     */
    public static String getDatedateFriendlyString(Date date) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        long todayStart = startOfDay(now);
        if (diff >= 0 && date.getTime() >= todayStart) {
            if (diff < MINUTE_MS) {
                return "刚刚";
            } else if (diff < HOUR_MS) {
                return diff / MINUTE_MS + "分钟前";
            }
            return diff / HOUR_MS + "小时前";
        }
        if (diff >= 0 && date.getTime() >= todayStart - 24 * HOUR_MS) {
            return "昨天 " + format("HH:mm", date);
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * Task time from seconds since the epoch, e.g. 02-01 09:05; the year is added when it is not
     * the current one (2019-02-01 09:05).
     */
    public static String getTaskTimeFormate(long timeSeconds) {
        Date date = new Date(timeSeconds * 1000L);
        if (isThisYear(date)) {
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * Header of the finished-task list from milliseconds: "今天", "昨天", or e.g. 2020年02月01日.
     */
    public static String myTeachTask_time(long timeMillis) {
        long todayStart = startOfDay(System.currentTimeMillis());
        if (timeMillis >= todayStart && timeMillis < todayStart + 24 * HOUR_MS) {
            return "今天";
        }
        if (timeMillis >= todayStart - 24 * HOUR_MS && timeMillis < todayStart) {
            return "昨天";
        }
        return format("yyyy年MM月dd日", new Date(timeMillis));
    }

    /**
     * Joins ids with commas for a request parameter: [1, 2, 3] gives "1,2,3". Empty entries are
     * skipped.
     */
    public static String getCombReqStr(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (String id : ids) {
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /**
     * Lower-case hex md5 of the UTF-8 bytes; null is treated as "".
     */
    public static String string2md5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform ships MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the text holds an emoji or other pictograph: a character outside the Basic
     * Multilingual Plane, or one of the BMP symbol blocks emoji use.
     */
    public static boolean containsEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * The password rule shown by common_str_pwd_rule: 6 to 16 letters or digits.
     */
    public static boolean pass(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    private static boolean isEmojiCodePoint(int cp) {
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)   // misc symbols, dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)   // misc technical (watch, hourglass...)
                || (cp >= 0x2B00 && cp <= 0x2BFF)   // arrows and stars
                || cp == 0x200D                     // zero width joiner
                || (cp >= 0xFE00 && cp <= 0xFE0F)   // variation selectors
                || cp == 0x20E3;                    // keycap
    }

    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static long startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean isThisYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year;
    }
}
