package com.jalmeza.android.parent2c.bean.health;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of changing a health record: how many rows changed.
 */
@SuppressWarnings("all")
public class UpdateRecordRespBean extends Base {

    private int update_count;

    public int getUpdate_count() {
        return update_count;
    }
}
