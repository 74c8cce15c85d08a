package com.jalmeza.android.parent2c.bean.parentchild;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * One standard test of a test library; name is the age range it suits.
 */
@SuppressWarnings("all")
public class StandardTestBean extends Base {

    private String evaluation_library_id;
    private String title;
    private String name;
    private String description;
    private String cover;

    public String getEvaluation_library_id() {
        return evaluation_library_id;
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
}
