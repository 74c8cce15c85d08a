package com.jalmeza.android.parent2c.bean.myfamily;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * One family role the server offers: its code and its display name.
 */
@SuppressWarnings("all")
public class FamilyMemberBean extends Base {

    private String role;
    private String role_name;

    public String getRole() {
        return role;
    }

    public String getRole_name() {
        return role_name;
    }
}
