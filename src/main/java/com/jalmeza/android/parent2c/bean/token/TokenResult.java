package com.jalmeza.android.parent2c.bean.token;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of POST v1/common/login for every grant type (see HttpConfig). AppContext caches it
 * under "client_token", "login_token" and "refresh_token". action tells a login from a new
 * registration, for the analytics event.
 */
@SuppressWarnings("all")
public class TokenResult extends Base {

    private String access_token;
    private String refresh_token;
    private String user_id;
    private String action;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        // The tokens are left out so they do not end up in logs.
        return "TokenResult{" +
                "user_id='" + user_id + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
