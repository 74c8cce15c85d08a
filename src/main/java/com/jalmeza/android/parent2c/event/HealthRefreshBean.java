/*
 * Extends Base with public success flag, integer type and float number fields.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

public class HealthRefreshBean extends Base {
    public boolean successful;
    public int type;
    public float number;
}
