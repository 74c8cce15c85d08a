package com.zero.zerolib.util;

/**
 * Base of the date helpers (magicshow's DateUtils extends it); the helpers are static and live
 * in the subclasses.
 */
public class DateUtil {
}
