/*
 * Carries a single unread-message count; cnt reads 0 until assigned.
 */
package com.jalmeza.android.parent2c.bean;

/**
 * Number of unread messages.
 */
@SuppressWarnings("all")
public class MsgCountBean extends Base {

    private int cnt;

    public int getCnt() {
        return cnt;
    }
}
