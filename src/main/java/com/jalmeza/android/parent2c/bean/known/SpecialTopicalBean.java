/*
 * Holds a special topic whose fields are mostly writable, so a caller can build or edit one in
 * place. evaluation_library_id has both a getter and a setter, while library_type_id and
 * evaluation_time have setters only, so this class never returns them.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * A special evaluation topic; name is the age range it suits.
 */
@SuppressWarnings("all")
public class SpecialTopicalBean extends Base {

    /**
     * Shares seven fields with EvaInfosBean, which adds preparation, exam_time and noticeMsg.
     */
    private String evaluation_library_id;
    private String library_type_id;
    private String title;
    private String name;
    private String description;
    private String cover;
    private String evaluation_time;

    public String getEvaluation_library_id() {
        return evaluation_library_id;
    }

    public void setEvaluation_library_id(String evaluation_library_id) {
        this.evaluation_library_id = evaluation_library_id;
    }

    public void setLibrary_type_id(String library_type_id) {
        this.library_type_id = library_type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEvaluation_time(String evaluation_time) {
        this.evaluation_time = evaluation_time;
    }
}
