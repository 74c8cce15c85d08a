/*
 * Carries one historical reading of an indicator. Identifiers and descriptions are strings, the
 * measured value is a float, and the type, record date and status are ints. The getters and
 * setters only store and return fields without validation, and toString lists every field for
 * logging.
 */
package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Entity;

public class HistoryDataBean extends Entity{
    private String health_id;  //指标id
    private String date;
    private String age_description;//年龄描述
    private String health_vwu;
    /**
     * Stored as a float, so a reading such as 12.3 is held only approximately. When unset it stays
     * 0.0, which cannot be told apart from a real zero reading.
     */
    private float health_value;
    /**
     * Unset int fields here default to 0, so a stored 0 cannot be told apart from a missing value.
     */
    private int health_type;
    private String health_status_description;//体检状态描述
    private String relation;
    /**
     * Kept separately from the string date, and nothing in this class keeps the two consistent.
     */
    private int record_date;
    private int health_status;

    public String getHealth_id() {
        return health_id;
    }

    public void setHealth_id(String health_id) {
        this.health_id = health_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAge_description() {
        return age_description;
    }

    public void setAge_description(String age_description) {
        this.age_description = age_description;
    }

    public String getHealth_vwu() {
        return health_vwu;
    }

    public void setHealth_vwu(String health_vwu) {
        this.health_vwu = health_vwu;
    }

    public float getHealth_value() {
        return health_value;
    }

    public void setHealth_value(float health_value) {
        this.health_value = health_value;
    }

    public int getHealth_type() {
        return health_type;
    }

    public void setHealth_type(int health_type) {
        this.health_type = health_type;
    }

    public String getHealth_status_description() {
        return health_status_description;
    }

    public void setHealth_status_description(String health_status_description) {
        this.health_status_description = health_status_description;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public String toString() {
        // Every field is wrapped in single quotes, numbers included, so a value of 12.5 prints as
        // health_value='12.5' and an unset date prints as date='null'.
        return "HistoryDataBean{" +
                "health_id='" + health_id + '\'' +
                ", date='" + date + '\'' +
                ", age_description='" + age_description + '\'' +
                ", health_vwu='" + health_vwu + '\'' +
                ", health_value='" + health_value + '\'' +
                ", health_type='" + health_type + '\'' +
                ", health_status_description='" + health_status_description + '\'' +
                ", relation='" + relation + '\'' +
                ", record_date='" + record_date + '\'' +
                ", health_status='" + health_status + '\'' +
                '}';
    }

    public void setRecord_date(int record_date) {
        this.record_date = record_date;
    }

    public int getRecord_date() {
        return record_date;
    }

    public int getHealth_status() {
        return health_status;
    }

    public void setHealth_status(int health_status) {
        this.health_status = health_status;
    }
}
