package com.jalmeza.android.parent2c.bean;

import java.util.List;

/**
 * One page of big-thing tags; total counts all tags.
 */
@SuppressWarnings("all")
public class BigThingListBean extends Base {

    private int total;
    private List<BigThingBean> data;

    public int getTotal() {
        return total;
    }

    public List<BigThingBean> getData() {
        return data;
    }
}
