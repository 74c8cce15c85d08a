/*
 * Extends Base with a public int msgCount, set by the constructor and writable afterwards.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * 消息数量事件参数
 */
public class MsgEvent extends Base {

    public int msgCount;

    public MsgEvent(int msgCount) {
        this.msgCount = msgCount;
    }
}
