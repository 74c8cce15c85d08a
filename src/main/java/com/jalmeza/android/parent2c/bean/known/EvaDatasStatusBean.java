/*
 * Bundles a list of evaluation entries with the state of one task, which is held in the nested
 * TaskDataEntity. The outer and nested classes only store fields. toString prints the list and
 * then the task through the task's own toString, showing null for either one when it is unset.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class EvaDatasStatusBean extends Base {

    private List<EvaDatasBean> evaData;
    private TaskDataEntity taskData;

    public List<EvaDatasBean> getEvaData() {
        return evaData;
    }

    public void setEvaData(List<EvaDatasBean> evaData) {
        this.evaData = evaData;
    }

    public TaskDataEntity getTaskData() {
        return taskData;
    }

    public void setTaskData(TaskDataEntity taskData) {
        this.taskData = taskData;
    }

    @Override
    public String toString() {
        return "EvaDatasStatusBean{" +
                "evaData=" + evaData +
        "taskData=" + taskData +
                '}';
    }

    /**
     * Declared static, so it can be built without an outer instance. It holds the task status and
     * the user task id as strings, both null until set.
     */
    public static class TaskDataEntity extends Base {
        private String task_status;
        private String user_task_id;

        @Override
        public String toString() {
            return "TaskDataEntity{" +
                    "task_status='" + task_status + '\'' +
                    ", user_task_id='" + user_task_id + '\'' +
                    '}';
        }

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public String getUser_task_id() {
            return user_task_id;
        }

        public void setUser_task_id(String user_task_id) {
            this.user_task_id = user_task_id;
        }
    }
}
