/*
 * Serializable result holder whose only state is a long observation record id, read and written
 * through its getter and setter.
 */
package com.jalmeza.android.parent2c.bean;

/**
 * 添加星级评价返回的id
 */
public class AddStarBean extends Base{

    private long observation_record_id;

    public long getObservation_record_id() {
        return observation_record_id;
    }

    public void setObservation_record_id(long observation_record_id) {
        this.observation_record_id = observation_record_id;
    }
}
