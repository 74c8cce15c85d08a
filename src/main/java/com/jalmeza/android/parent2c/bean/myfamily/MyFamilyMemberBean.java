/*
 * Describes one family member as a flat set of mostly string fields with matching getters and
 * setters, plus one derived check, isAdmin, that reads the identity code. The ischecked flag sits
 * beside the data fields but is left out of toString.
 */
package com.jalmeza.android.parent2c.bean.myfamily;

import android.text.TextUtils;

import com.jalmeza.android.parent2c.bean.Base;

public class MyFamilyMemberBean extends Base {
    private String client_user_child_id;
    private String client_user_id;
    private String client_child_id;
    /**
     * Identity code read by isAdmin; only the exact string "10" counts as admin.
     */
    private String identity;
    private String role;
    private String identity_name;
    private String role_name;
    private String nickname;
    private String head;
    private String cellphone;
    /**
     * Gender is an int here, while the user record in ShareTotalFinishBean keeps gender as a
     * String, so values moved between the two need converting.
     */
    private int gender;
    /**
     * Both can_selected and is_finish are strings, not booleans, so callers compare their text
     * themselves.
     */
    private String  can_selected;
    private String is_finish;
    /**
     * Defaults to false until setIschecked is called, and is not included in toString output.
     */
    private boolean ischecked;

    public String getClient_user_child_id() {
        return client_user_child_id;
    }

    public void setClient_user_child_id(String client_user_child_id) {
        this.client_user_child_id = client_user_child_id;
    }

    public String getClient_user_id() {
        return client_user_id;
    }

    public void setClient_user_id(String client_user_id) {
        this.client_user_id = client_user_id;
    }

    public String getClient_child_id() {
        return client_child_id;
    }

    public void setClient_child_id(String client_child_id) {
        this.client_child_id = client_child_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Prints gender inside quotes although it is an int, e.g. gender='1'; ischecked is not
     * printed.
     */
    @Override
    public String toString() {
        return "MyFamilyMemberBean{" +
                "client_user_child_id='" + client_user_child_id + '\'' +
                ", client_user_id='" + client_user_id + '\'' +
                ", client_child_id='" + client_child_id + '\'' +
                ", identity='" + identity + '\'' +
                ", role='" + role + '\'' +
                ", identity_name='" + identity_name + '\'' +
                ", role_name='" + role_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head='" + head + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", gender='" + gender + '\'' +
                ", can_selected='" + can_selected + '\'' +
                ", is_finish='" + is_finish + '\'' +
                '}';
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal, so a null identity
     * gives false; "10" gives true, while "010" or " 10" give false because the comparison is
     * exact.
     */
    public boolean isAdmin() {
        return TextUtils.equals(identity,"10");
    }


    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getCan_selected() {
        return can_selected;
    }

    public void setCan_selected(String can_selected) {
        this.can_selected = can_selected;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }
}
