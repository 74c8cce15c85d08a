/*
 * Holds only the id and title of a recommended activity, both read-only; EvaHistoryListBean uses
 * this type for its curriculum list.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * An activity recommended after an evaluation.
 */
@SuppressWarnings("all")
public class EvaHistoryCourse extends Base {

    private String curriculum_id;
    private String title;

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public String getTitle() {
        return title;
    }
}
