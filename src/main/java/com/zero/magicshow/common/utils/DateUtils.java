/*
 * Adds to DateUtil a helper that returns the current local time as a fourteen-digit year-to-second
 * string.
 */
package com.zero.magicshow.common.utils;

import com.zero.zerolib.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils extends DateUtil {

    public static String getTimeStamp(){
        // A new formatter is built on each call, so callers on different threads never share one
        // SimpleDateFormat instance.
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHHmmss");
        // If formatting throws, the stack trace is printed and this empty string is returned.
        String str = "";
        try {
            str = sim.format(new Date());
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return str;
    }
}
