/*
 * Carries the short form of a parent-child course: period id, title, curriculum description and
 * cover, each a string set and read through plain accessors. Its four fields share names with the
 * first fields of CoursePackSummaryBean, so the same values can be copied field by field between
 * the two.
 */
package com.jalmeza.android.parent2c.bean.parentchild;

import com.jalmeza.android.parent2c.bean.Base;

public class ParentChildBean extends Base {
    private String critical_period_id;
    private String title;
    private String curriculum_description;
    private String curriculum_cover;

    public String getCritical_period_id() {
        return critical_period_id;
    }

    public void setCritical_period_id(String critical_period_id) {
        this.critical_period_id = critical_period_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurriculum_description() {
        return curriculum_description;
    }

    public void setCurriculum_description(String curriculum_description) {
        this.curriculum_description = curriculum_description;
    }

    public String getCurriculum_cover() {
        return curriculum_cover;
    }

    public void setCurriculum_cover(String curriculum_cover) {
        this.curriculum_cover = curriculum_cover;
    }

    /**
     * The title field is printed under the label category_name, matching the wording in
     * CurriculumsEntity.toString.
     */
    @Override
    public String toString() {
        return "ParentChildBean{" +
                "critical_period_id='" + critical_period_id + '\'' +
                ", category_name='" + title + '\'' +
                ", curriculum_description='" + curriculum_description + '\'' +
                ", curriculum_cover='" + curriculum_cover + '\'' +
                '}';
    }
}
