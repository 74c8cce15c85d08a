/*
 * Serializable result holder carrying an observation record id as a String. AddStarBean holds a
 * field of the same name as a long, so the two are not interchangeable.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      打卡结果               *
 *
 **************************************/
@SuppressWarnings("all")
public class PunchCardResultBean extends Base {

    private String observation_record_id;

    public String getObservation_record_id() {
        return observation_record_id;
    }

    public void setObservation_record_id(String observation_record_id) {
        this.observation_record_id = observation_record_id;
    }

}
