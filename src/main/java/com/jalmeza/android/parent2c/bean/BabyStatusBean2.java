package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

/**
 * One page of the baby status (grow-up note) list.
 */
@SuppressWarnings("all")
public class BabyStatusBean2 extends Base {

    private int total;
    /** Number of notes the family made in all. */
    private long record_num;
    /** Family members who made notes; their avatars head the list. */
    private List<CurrentUserListBean> current_user_list;
    private List<StatusItemBean> data;

    public int getTotal() {
        return total;
    }

    public long getRecord_num() {
        return record_num;
    }

    public List<CurrentUserListBean> getCurrent_user_list() {
        return current_user_list;
    }

    public List<StatusItemBean> getData() {
        return data;
    }

    public static class CurrentUserListBean extends Base {

        private String head;

        public String getHead() {
            return head;
        }
    }

    /**
     * One note. curriculum_id is 0 for a free note; tag_id is 0 when no big-thing tag is set.
     * date is filled in on the client to group notes by day.
     */
    public static class StatusItemBean extends Base {

        /** Seconds since the epoch. */
        private long create_time;
        private int curriculum_id;
        private String title;
        private String note_content;
        private List<String> pictures;
        private int tag_id;
        private String tag_name;
        private List<RecordDetailBean.ItemsBean> items;
        private RecordDetailBean.UserRoleBean user_role;
        private String date;

        public long getCreate_time() {
            return create_time;
        }

        public int getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(int curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        public String getTitle() {
            return title;
        }

        public String getNote_content() {
            return note_content;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public List<RecordDetailBean.ItemsBean> getItems() {
            return items;
        }

        public RecordDetailBean.UserRoleBean getUser_role() {
            return user_role;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
