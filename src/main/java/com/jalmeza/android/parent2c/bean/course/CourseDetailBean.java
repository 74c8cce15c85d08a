/*
 * Carries the details of one course: cover, title, favorite and task state, role and item lists
 * typed by RecordDetailBean's nested classes, and a list of resource entries. Some fields are
 * public and read or written directly. The others are private, behind getters and setters that
 * store and return the given value unchanged, lists included, with no copy or check.
 */
package com.jalmeza.android.parent2c.bean.course;

import com.jalmeza.android.parent2c.bean.Base;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

public class CourseDetailBean extends Base {
    public String cover;
    public String title;
    /**
     * The element type is unknown here, so any reader must cast each element itself.
     */
    public List<?> processes;
    public String curriculum_id;
    /**
     * Stored as an int rather than a boolean, so an unset value reads as 0.
     */
    public int is_favorite;
    /**
     * A long, unlike the int ids beside it.
     */
    public long favorite_id;
    public String advise;
    public String target;
    public int task_status;
    public int user_task_id;
    private int state;
    private List<RecordDetailBean.UserRoleBean> user_role;
    private int view_num;
    private String head_pic;
    private String head_description;
    private int finish_status;
    private int is_admin;
    public List<ResourceDataBean> resource_data;
    private List<RecordDetailBean.ItemsBean> items;

    /**
     * Returns the stored list reference, so edits made through it change this bean; it stays null
     * until setItems assigns it.
     */
    public List<RecordDetailBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<RecordDetailBean.ItemsBean> items) {
        this.items = items;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<RecordDetailBean.UserRoleBean> getUser_role() {
        return user_role;
    }

    public void setUser_role(List<RecordDetailBean.UserRoleBean> user_role) {
        this.user_role = user_role;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getHead_description() {
        return head_description;
    }

    public void setHead_description(String head_description) {
        this.head_description = head_description;
    }

    public int getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(int finish_status) {
        this.finish_status = finish_status;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Pairs a resource string with a type string; nothing here limits which type values occur.
     */
    public static class ResourceDataBean{
        public String resource;
        public String type;
    }

}
