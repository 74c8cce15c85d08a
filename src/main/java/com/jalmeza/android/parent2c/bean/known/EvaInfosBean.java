package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Header of an evaluation topic: what it is, how to prepare and when it was last taken.
 * noticeMsg, when set, is a notice shown instead of the exam time.
 */
@SuppressWarnings("all")
public class EvaInfosBean extends Base {

    private String evaluation_library_id;
    private String library_type_id;
    private String title;
    private String name;
    private String description;
    private String cover;
    private String preparation;
    private String evaluation_time;
    private String exam_time;
    private String noticeMsg;

    public String getEvaluation_library_id() {
        return evaluation_library_id;
    }

    public String getLibrary_type_id() {
        return library_type_id;
    }

    public void setLibrary_type_id(String library_type_id) {
        this.library_type_id = library_type_id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getPreparation() {
        return preparation;
    }

    public String getEvaluation_time() {
        return evaluation_time;
    }

    public String getExam_time() {
        return exam_time;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }
}
