/*
 * Serializable holder for a single int tag id, with no behaviour beyond its getter and setter.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      添加软件打标              *
 *
 **************************************/
@SuppressWarnings("all")
public class AddTagBean extends Base {

    private int tag_id;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }
}
