package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * 评价操作后的事件通知
 */
public class CriticalEvaluationAfter extends Base {
}
