/*
 * Models a share-result payload made of two nested parts: a UserinfoEntity describing the user and
 * linked child, and a DataEntity carrying two totals. The outer class and both nested classes
 * extend Entity rather than Base, and every field is a string reached through plain getters and
 * setters. Its toString builds on the nested toString methods, so one call prints the whole tree.
 */
package com.jalmeza.android.parent2c.bean.shareresult;

import com.jalmeza.android.parent2c.bean.Entity;

public class ShareTotalFinishBean extends Entity {

    /**
     * Either part stays null if never set, so callers check before reading nested fields.
     */
    private UserinfoEntity user_info;
    private DataEntity data;

    public UserinfoEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserinfoEntity user_info) {
        this.user_info = user_info;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A null user_info or data prints as user_info=null or data=null instead of failing.
     */
    @Override
    public String toString() {
        return "ShareTotalFinishBean{" +
                "user_info=" + user_info +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested record for the sharing user; it repeats several names used in
     * MyFamilyMemberBean, such as client_user_id, identity, role and role_name, but with its own
     * types.
     */
    public static class UserinfoEntity extends Entity {

        private String client_user_id;
        private String account_id;
        /**
         * Gender is a String here but an int in MyFamilyMemberBean, so comparing the two needs a
         * conversion, e.g. Integer.parseInt("1") before matching 1.
         */
        private String gender;
        private String nickname;
        private String head;
        private String birthday;
        private String status;
        private String client_child_id;
        /**
         * No isAdmin helper exists in this class; treating the identity code as admin status is
         * left to the caller, for example with the same exact comparison to "10" that
         * MyFamilyMemberBean uses.
         */
        private String identity;
        private String role;
        private String source;
        private String role_name;
        /**
         * The child's nickname sits with the user fields, so one object covers both the user and
         * the linked child.
         */
        private String child_nickname;

        public String getClient_user_id() {
            return client_user_id;
        }

        public void setClient_user_id(String client_user_id) {
            this.client_user_id = client_user_id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getChild_nickname() {
            return child_nickname;
        }

        public void setChild_nickname(String child_nickname) {
            this.child_nickname = child_nickname;
        }

        /**
         * Every field is printed in quotes, and a null field prints as 'null' in quotes rather
         * than being skipped.
         */
        @Override
        public String toString() {
            return "UserinfoEntity{" +
                    "client_user_id='" + client_user_id + '\'' +
                    ", account_id='" + account_id + '\'' +
                    ", gender='" + gender + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", head='" + head + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", status='" + status + '\'' +
                    ", client_child_id='" + client_child_id + '\'' +
                    ", identity='" + identity + '\'' +
                    ", role='" + role + '\'' +
                    ", source='" + source + '\'' +
                    ", role_name='" + role_name + '\'' +
                    ", child_nickname='" + child_nickname + '\'' +
                    '}';
        }
    }

    /**
     * Static nested holder for the two totals; both are strings, so arithmetic needs parsing
     * first, and Integer.parseInt throws NumberFormatException on null or on text such as "12a".
     */
    public static class DataEntity extends Entity {

        private String total;
        private String total_week;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_week() {
            return total_week;
        }

        public void setTotal_week(String total_week) {
            this.total_week = total_week;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "total='" + total + '\'' +
                    ", total_week='" + total_week + '\'' +
                    '}';
        }
    }
}
