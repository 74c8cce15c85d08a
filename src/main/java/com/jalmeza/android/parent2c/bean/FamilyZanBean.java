/*
 * Serializable holder with one int like id and its getter and setter.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      添加一个赞              *
 *
 **************************************/
@SuppressWarnings("all")
public class FamilyZanBean extends Base {

    private int like_id;

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

}
