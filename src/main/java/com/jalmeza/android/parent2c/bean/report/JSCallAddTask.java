package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Arguments of the web page's "add task" call.
 */
@SuppressWarnings("all")
public class JSCallAddTask extends Base {

    private String curriculum_id;
    private String title;

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public String getTitle() {
        return title;
    }
}
