package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * A health record: height, weight and head circumference as the server formats them.
 */
@SuppressWarnings("all")
public class AddRecordRespBean extends Base {

    private String health_id;
    private String height;
    private String weight;
    private String circumference;

    public String getHealth_id() {
        return health_id;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getCircumference() {
        return circumference;
    }
}
