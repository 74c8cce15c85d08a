/*
 * Holds one page of evaluation history: a total count and a list of entries. total is an int set
 * independently of data, so it need not equal the list's size, and it reads 0 when unset.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class EvaHistoryRespBean extends Base {
    private int total;
    private List<EvaHistoryListBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<EvaHistoryListBean> getData() {
        return data;
    }

    public void setData(List<EvaHistoryListBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EvaHistoryRespBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }
}
