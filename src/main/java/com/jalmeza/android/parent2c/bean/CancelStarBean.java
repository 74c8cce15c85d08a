package com.jalmeza.android.parent2c.bean;

/**
 * Result of removing a star from a punch-card record; callers only check that the call succeeded.
 */
@SuppressWarnings("all")
public class CancelStarBean extends Base {
}
