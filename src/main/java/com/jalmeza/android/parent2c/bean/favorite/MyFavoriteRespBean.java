/*
 * Holds one page of favorites, a list plus a total count, and prints both in toString.
 */
package com.jalmeza.android.parent2c.bean.favorite;

import com.jalmeza.android.parent2c.bean.Entity;

import java.util.List;

public class MyFavoriteRespBean extends Entity {
    private List<MyFavoriteBean> data;

    /**
     * Stored on its own rather than computed from data, so it can differ from data.size().
     */
    private int total;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyFavoriteBean> getData() {
        return data;
    }

    public void setData(List<MyFavoriteBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyFavoriteRespBean{" +
                "total=" + total +
                ", data=" + data +
                '}';
    }

}
