/*
 * Holds the parent's account profile and the list of children. The editable fields (nickname,
 * head, password, gender, birthday and child) have setters, while client_user_id, account_id,
 * cellphone and random_nickname have getters only. toString prints a subset of the fields.
 */
package com.jalmeza.android.parent2c.bean;

import java.util.List;

/*************************
 *      家长信息              *
 *
 **************************************/
@SuppressWarnings("all")
public class UserInfo extends Base {

    private String client_user_id;
    private String account_id;
    private String cellphone;
    private String nickname;
    /** Name the server suggests while nickname is still empty. */
    private String random_nickname;
    private String head;
    private String password;
    private int gender;
    /** Seconds since the epoch. */
    private int birthday;
    private List<ChildInfoBean> child;

    public String getClient_user_id() {
        return client_user_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRandom_nickname() {
        return random_nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public List<ChildInfoBean> getChild() {
        return child;
    }

    public void setChild(List<ChildInfoBean> child) {
        this.child = child;
    }

    /**
     * Leaves out account_id, cellphone, random_nickname, head and password, so the printed form
     * carries no phone number or password. child is printed through the list's toString, which
     * calls each element's own toString.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "client_user_id='" + client_user_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", child=" + child +
                '}';
    }
}
