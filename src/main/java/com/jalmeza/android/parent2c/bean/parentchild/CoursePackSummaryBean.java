/*
 * Holds the summary of one course pack: period id, title, frequency and curriculum descriptions,
 * cover, photo list, an is_admin string, and a list of CurriculumsEntity items, each with an id,
 * title, cover and integer task status. The outer object and its nested entries are filled through
 * setters, and the pack's toString embeds each entry's own toString through the list's string
 * form.
 */
package com.jalmeza.android.parent2c.bean.parentchild;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * 亲子任务课程包总述
 */
public class CoursePackSummaryBean extends Base {

    private String critical_period_id;
    private String title;
    private String frequency_description;
    private String curriculum_description;
    private String curriculum_cover;
    /**
     * Photo entries are plain strings; the list reference is stored and returned as is, and stays
     * null if never set.
     */
    private List<String> curriculum_photos;
    private List<CurriculumsEntity> curriculums;
    /**
     * Kept as a string with no helper to interpret it, unlike MyFamilyMemberBean, which derives
     * admin status from its identity field.
     */
    private String is_admin;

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

    public String getFrequency_description() {
        return frequency_description;
    }

    public void setFrequency_description(String frequency_description) {
        this.frequency_description = frequency_description;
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

    public List<String> getCurriculum_photos() {
        return curriculum_photos;
    }

    public void setCurriculum_photos(List<String> curriculum_photos) {
        this.curriculum_photos = curriculum_photos;
    }

    public List<CurriculumsEntity> getCurriculums() {
        return curriculums;
    }

    public void setCurriculums(List<CurriculumsEntity> curriculums) {
        this.curriculums = curriculums;
    }

    /**
     * Nested entry for one curriculum; it is static so it can be created without an outer
     * instance, and unlike the outer class it does not extend Base.
     */
    public static class CurriculumsEntity {
        private String curriculum_id;
        private String title;
        private String cover;

        /**
         * Defaults to 0 when never set, so an unset status and a status of 0 look the same.
         */
        private int task_status;

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(String curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * The title value appears under the label category_name in this text, so a log search for
         * "title" will not find it here.
         */
        @Override
        public String toString() {
            return "CurriculumsEntity{" +
                    "curriculum_id='" + curriculum_id + '\'' +
                    ", category_name='" + title + '\'' +
                    ", cover='" + cover + '\'' +
                    ", task_status=" + task_status +
                    '\'' +
                    '}';
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * A null curriculums list prints as curriculums=null; a filled one prints each entry through
     * CurriculumsEntity.toString, e.g. [CurriculumsEntity{curriculum_id='7', ...}].
     */
    @Override
    public String toString() {
        return "CoursePackSummaryBean{" +
                "critical_period_id='" + critical_period_id + '\'' +
                ", title='" + title + '\'' +
                ", frequency_description='" + frequency_description + '\'' +
                ", curriculum_description='" + curriculum_description + '\'' +
                ", curriculum_cover='" + curriculum_cover + '\'' +
                ", curriculum_photos=" + curriculum_photos +
                ", curriculums=" + curriculums +
                ", is_admin=" + is_admin +
                '}';
    }
}
