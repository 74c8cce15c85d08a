/*
 * Wraps the list of development indicator entries under development_indicators. The list is stored
 * and returned by reference, and toString prints it through each element's toString, or as null
 * when unset.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Entity;

import java.util.List;

public class HealthIndicatorsRespBean extends Entity{
    private List<HealthBaseDataBean> development_indicators;

    public List<HealthBaseDataBean> getDevelopment_indicators() {
        return development_indicators;
    }

    public void setDevelopment_indicators(List<HealthBaseDataBean> development_indicators) {
        this.development_indicators = development_indicators;
    }

    @Override
    public String toString() {
        return "HealthIndicatorsRespBean{" +
                "development_indicators=" + development_indicators +
                '}';
    }
}
