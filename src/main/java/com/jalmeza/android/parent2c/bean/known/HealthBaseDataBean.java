package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Normal range of one health indicator at one month of age, as numbers in text.
 */
@SuppressWarnings("all")
public class HealthBaseDataBean extends Base {

    private String month_age;
    private String min;
    private String max;

    public String getMonth_age() {
        return month_age;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
