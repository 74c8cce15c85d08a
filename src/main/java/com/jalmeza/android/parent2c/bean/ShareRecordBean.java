/*
 * Holds a shareable note's picture urls, plus its activity and author role. Both of those are
 * typed as nested classes of RecordDetailBean, so the share data has the same shape as the record
 * detail.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

/**
 * A grow-up note prepared for sharing: its pictures, activity and author role.
 */
@SuppressWarnings("all")
public class ShareRecordBean extends Base {

    private List<String> pictures;
    private RecordDetailBean.CurriculumInfoBean curriculum_info;
    private RecordDetailBean.UserRoleBean user_role;

    public List<String> getPictures() {
        return pictures;
    }

    public RecordDetailBean.CurriculumInfoBean getCurriculum_info() {
        return curriculum_info;
    }

    public RecordDetailBean.UserRoleBean getUser_role() {
        return user_role;
    }
}
