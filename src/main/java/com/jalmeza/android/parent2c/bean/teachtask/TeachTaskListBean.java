/*
 * Wraps one page of task rows; data stays null if the response carries no list.
 */
package com.jalmeza.android.parent2c.bean.teachtask;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One page of tasks.
 */
@SuppressWarnings("all")
public class TeachTaskListBean extends Base {

    private List<TeachTaskItemBean> data;

    public List<TeachTaskItemBean> getData() {
        return data;
    }
}
