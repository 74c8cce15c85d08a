/*
 * Wraps the list of trend points under the key trend. toString delegates to the list, which prints
 * each point through its own toString, or prints trend=null when unset.
 */
package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Entity;

import java.util.List;

public class TrendRespBean extends Entity{
    private List<TrendDataBean> trend;

    public List<TrendDataBean> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendDataBean> trend) {
        this.trend = trend;
    }

    @Override
    public String toString() {
        return "TrendRespBean{" +
                "trend=" + trend +
                '}';
    }
}
