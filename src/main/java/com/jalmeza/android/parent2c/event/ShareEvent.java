/*
 * Holds an immutable success flag, read by isSuccess and printed by toString; unlike the other
 * event classes it does not extend Base.
 */
package com.jalmeza.android.parent2c.event;

/**
 * 分享事件 参数
 *
 */

public class ShareEvent {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ShareEvent(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ShareEvent{" +
                "success=" + success +
                '}';
    }
}
