/*
 * Stores one answer option with selected kept as an int, exposed both as the raw value and as a
 * boolean. The two ids and the selection can be set from outside, while content, type and resource
 * are read-only.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * One answer option of an evaluation question; type tells a text option from a picture one
 * (resource). selected is 1 when chosen.
 */
@SuppressWarnings("all")
public class EvaItemBean extends Base {

    private String evaluation_id;
    private String evaluation_item_id;
    private String content;
    private String type;
    private String resource;
    private int selected;

    /**
     * evaluation_id has a setter but no getter, so this class never returns it.
     */
    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public String getEvaluation_item_id() {
        return evaluation_item_id;
    }

    public void setEvaluation_item_id(String evaluation_item_id) {
        this.evaluation_item_id = evaluation_item_id;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getResource() {
        return resource;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Returns true only for exactly 1; for example 0 or 2 reads as not selected.
     */
    public boolean isSelected() {
        return selected == 1;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
