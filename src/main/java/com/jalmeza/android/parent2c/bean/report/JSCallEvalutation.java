/*
 * Holds one evaluation result: library type id, evaluation library id and title as strings, with
 * average and state as integers, each reached through plain getters and setters.
 */
package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

public class JSCallEvalutation extends Base {

    private String library_type_id;
    private String evaluation_library_id;
    private String title;
    /**
     * Both ints default to 0 when unset, so a missing average or state cannot be told apart from a
     * real 0; no toString is defined in this class.
     */
    private int average;
    private int state;


    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getEvaluation_library_id() {
        return evaluation_library_id;
    }

    public void setEvaluation_library_id(String evaluation_library_id) {
        this.evaluation_library_id = evaluation_library_id;
    }

    public String getLibrary_type_id() {
        return library_type_id;
    }

    public void setLibrary_type_id(String library_type_id) {
        this.library_type_id = library_type_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
