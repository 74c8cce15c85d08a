package com.jalmeza.android.parent2c.bean.teachtask;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of removing a favorite; op_result 1 means it was removed.
 */
@SuppressWarnings("all")
public class RemoveFavoriteResultBean extends Base {

    private int op_result;

    public int getOp_result() {
        return op_result;
    }
}
