/*
 * Carries two string ids, an evaluation record id and a critical period id. The plain accessors
 * store and return them unchanged, and both stay null until set.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

public class TestResultBean extends Base {
    private String evaluation_record_id;
    private String critical_period_id;

    public String getEvaluation_record_id() {
        return evaluation_record_id;
    }

    public void setEvaluation_record_id(String evaluation_record_id) {
        this.evaluation_record_id = evaluation_record_id;
    }

    public String getCritical_period_id() {
        return critical_period_id;
    }

    public void setCritical_period_id(String critical_period_id) {
        this.critical_period_id = critical_period_id;
    }
}
