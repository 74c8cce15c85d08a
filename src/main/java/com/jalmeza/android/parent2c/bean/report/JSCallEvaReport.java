package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Arguments of the web page's call that opens an activity from a report.
 */
@SuppressWarnings("all")
public class JSCallEvaReport extends Base {

    private String curriculum_id;

    public String getCurriculum_id() {
        return curriculum_id;
    }
}
