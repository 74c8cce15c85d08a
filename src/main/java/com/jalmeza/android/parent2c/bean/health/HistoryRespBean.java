/*
 * Wraps a list of history readings under the key history; the list is stored and returned by
 * reference and is null if never set.
 */
package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class HistoryRespBean extends Base{
    private List<HistoryDataBean> history;

    public List<HistoryDataBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryDataBean> history) {
        this.history = history;
    }
}
