/*
 * Holds the descriptive text for one indicator's value: an age description, a range, the value
 * itself and a description of it. All four are kept as strings with no parsing or checks. An
 * instance can nest another instance of the same shape through record.
 */
package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Entity;

/**
 * 描述:某一个指标的数值描述
 * 类名：HealthDescBean
 */
public class HealthDescBean extends Entity{
    private String age_description;
    private String range;
    private String health_value;
    private String health_description;
    /**
     * A nested instance of the same type, null until setRecord is called; the getter returns it as
     * is.
     */
    private HealthDescBean record;

    public String getAge_description() {
        return age_description;
    }

    public void setAge_description(String age_description) {
        this.age_description = age_description;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getHealth_value() {
        return health_value;
    }

    public void setHealth_value(String health_value) {
        this.health_value = health_value;
    }

    public String getHealth_description() {
        return health_description;
    }

    public void setHealth_description(String health_description) {
        this.health_description = health_description;
    }

    public HealthDescBean getRecord() {
        return record;
    }

    public void setRecord(HealthDescBean record) {
        this.record = record;
    }
}
