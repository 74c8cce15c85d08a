/*
 * Holds one task row of a task list, with the activity it points to and two family members: the
 * creator and the executor. Most values come only from the server. status, can_task, user_task_id
 * and the executor fields also have setters, so a screen can change this object in place after an
 * action, such as giving the task to someone, without reloading the list. The setters change only
 * this object and send nothing.
 */
package com.jalmeza.android.parent2c.bean.teachtask;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * A task given to a family member: an activity (relation_id) to do with the child.
 * status "1" means dispatched to an executor; can_task 1 means it can be taken again.
 */
@SuppressWarnings("all")
public class TeachTaskItemBean extends Base {

    private String user_task_id;
    private String relation_id;
    private String type;
    private String title;
    private String cover;
    private List<String> tags;
    /**
     * Held as text, so it must be compared with the string "1", while can_task below is an int
     * compared with 1.
     */
    private String status;
    private int can_task;
    /** Seconds since the epoch. */
    private long add_time;
    /** Seconds since the epoch. */
    private long finish_time;
    /**
     * Set together with executor_user when the executor changes; the two fields are separate and
     * nothing here keeps them in step.
     */
    private String executor_id;
    private ExecutorUser executor_user;
    private CreatorUserEntity creator_user;

    public String getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(String user_task_id) {
        this.user_task_id = user_task_id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCan_task() {
        return can_task;
    }

    public void setCan_task(int can_task) {
        this.can_task = can_task;
    }

    public long getAdd_time() {
        return add_time;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public String getExecutor_id() {
        return executor_id;
    }

    public void setExecutor_id(String executor_id) {
        this.executor_id = executor_id;
    }

    public ExecutorUser getExecutor_user() {
        return executor_user;
    }

    public void setExecutor_user(ExecutorUser executor_user) {
        this.executor_user = executor_user;
    }

    public CreatorUserEntity getCreator_user() {
        return creator_user;
    }

    /**
     * The family member who added the task.
     */
    public static class CreatorUserEntity extends Base {

        private String role_name;

        public String getRole_name() {
            return role_name;
        }
    }

    /**
     * The family member the task is given to.
     */
    public static class ExecutorUser extends Base {

        private String nickname;
        private String identity;
        private String role_name;

        /**
         * The no-argument constructor leaves all three fields null.
         */
        public ExecutorUser() {
        }

        /**
         * Builds an executor locally, for example to pass to setExecutor_user after a choice on
         * screen; only role_name has a getter.
         */
        public ExecutorUser(String nickname, String identity, String role_name) {
            this.nickname = nickname;
            this.identity = identity;
            this.role_name = role_name;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
