package com.jalmeza.android.parent2c.bean.teachtask;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of giving a task to another family member; op_result 1 means done.
 */
@SuppressWarnings("all")
public class DistributeResultBean extends Base {

    private int op_result;

    public int getOp_result() {
        return op_result;
    }
}
