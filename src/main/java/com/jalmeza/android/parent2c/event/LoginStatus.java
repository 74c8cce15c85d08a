/*
 * Extends Base with one public boolean, logStatus, set by the constructor.
 */
package com.jalmeza.android.parent2c.event;

import com.jalmeza.android.parent2c.bean.Base;

public class LoginStatus extends Base {
    public boolean logStatus;
    public LoginStatus(boolean logStatus) {
        this.logStatus = logStatus;
    }
}
