/*
 * Carries one point of an indicator's trend. The id, date, month age and age description are
 * strings, the value is a float and the record date is an int. Its fields match the history
 * reading's, except that it has no type or status. It offers plain accessors and a toString for
 * logging.
 */
package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Entity;

public class TrendDataBean extends Entity{
    private String health_id;
    private String date;
    /**
     * A point with no value set reads as 0.0, the same as a measured zero; the getter and setter
     * for this field sit far apart in the class.
     */
    private float health_value;
    private String health_vwu;
    private String month_age;
    private String age_description;
    /**
     * Defaults to 0 when unset, and nothing links it to the string date.
     */
    private  int record_date;

    public float getHealth_value() {
        return health_value;
    }

    public int getRecord_date() {
        return record_date;
    }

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

    public String getHealth_vwu() {
        return health_vwu;
    }

    public void setHealth_vwu(String health_vwu) {
        this.health_vwu = health_vwu;
    }

    public String getMonth_age() {
        return month_age;
    }

    public void setMonth_age(String month_age) {
        this.month_age = month_age;
    }

    public String getAge_description() {
        return age_description;
    }

    public void setAge_description(String age_description) {
        this.age_description = age_description;
    }

    @Override
    public String toString() {
        // As in the history reading's toString, numbers appear quoted, so an unset record date
        // prints as record_date='0'.
        return "TrendDataBean{" +
                "health_id='" + health_id + '\'' +
                ", date='" + date + '\'' +
                ", health_value='" + health_value + '\'' +
                ", health_vwu='" + health_vwu + '\'' +
                ", month_age='" + month_age + '\'' +
                ", age_description='" + age_description + '\'' +
                ", record_date='" + record_date + '\'' +
                '}';
    }

    public void setHealth_value(float health_value) {
        this.health_value = health_value;
    }

    public void setRecord_date(int record_date) {
        this.record_date = record_date;
    }
}
