/*
 * Pairs a library type id string with a list of evaluation entries. Both are stored and returned
 * by reference without copying or checks, and either stays null until it is set.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class EvaDatasBean2 extends Base{

    private String library_type_id;
    private List<EvaDatasBean> evaluation;

    public String getLibrary_type_id() {
        return library_type_id;
    }

    public void setLibrary_type_id(String library_type_id) {
        this.library_type_id = library_type_id;
    }

    public List<EvaDatasBean> getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(List<EvaDatasBean> evaluation) {
        this.evaluation = evaluation;
    }

}
