package com.jalmeza.android.parent2c.bean.course;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of submitting a course test: the comment on the answers.
 */
@SuppressWarnings("all")
public class CourseTestReturnBean extends Base {

    private String comment;

    public String getComment() {
        return comment;
    }
}
