/*
 * Extends Base as a mutable holder of user_task_id, task_status and curriculumsId. Each has a
 * plain getter and setter with no checks, and the ints default to 0 and curriculumsId to null.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

public class RefreshBean extends Base {

    private int user_task_id;
    private int task_status;
    private String curriculumsId;

    public int getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(int user_task_id) {
        this.user_task_id = user_task_id;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getCurriculumsId() {
        return curriculumsId;
    }

    public void setCurriculumsId(String curriculumsId) {
        this.curriculumsId = curriculumsId;
    }
}
