package com.jalmeza.android.parent2c.bean;

/**
 * The WeChat account behind a login code. An empty cellphone means no phone is bound yet.
 */
@SuppressWarnings("all")
public class UserInfoByWxBean extends Base {

    private String cellphone;
    private String nickname;
    private String head;

    public String getCellphone() {
        return cellphone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }
}
