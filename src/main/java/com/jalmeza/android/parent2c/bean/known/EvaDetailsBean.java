/*
 * Groups two lists from one response, evaluation info entries and evaluation data entries, with
 * plain accessors. toString prints both lists through their elements' own toString and shows null
 * for any list never set.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class EvaDetailsBean extends Base {

    private List<EvaInfosBean> evaInfo;
    private List<EvaDatasBean> evaData;

    public List<EvaDatasBean> getEvaData() {
        return evaData;
    }

    public void setEvaData(List<EvaDatasBean> evaData) {
        this.evaData = evaData;
    }

    public List<EvaInfosBean> getEvaInfo() {
        return evaInfo;
    }

    public void setEvaInfo(List<EvaInfosBean> evaInfo) {
        this.evaInfo = evaInfo;
    }

    @Override
    public String toString() {
        return "EvaDetailsBean{" +
                "evaInfo=" + evaInfo +
                ", evaData=" + evaData +
        '}';
    }
}
