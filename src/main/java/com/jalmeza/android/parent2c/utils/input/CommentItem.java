/*
 * Holds one comment, its author and an optional second user block, with plain getters and setters
 * on Base subclasses. parseCommentItem builds an item from a JSONObject. It reads string fields
 * with optString, so absent keys become empty strings, not null. Each user block is filled only
 * when its key holds a JSON object, and is otherwise left null.
 */
package com.jalmeza.android.parent2c.utils.input;

import android.text.TextUtils;

import com.jalmeza.android.parent2c.bean.Base;

import org.json.JSONObject;

public class CommentItem extends Base {

    private String comment_id;
    private String moment_id;
    private String content;
    private String add_time;
    private String re_comment_id;
    private CommentUserInfo user_info;
    private CommentUserInfo re_user_info;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRe_comment_id() {
        return re_comment_id;
    }

    public void setRe_comment_id(String re_comment_id) {
        this.re_comment_id = re_comment_id;
    }

    public CommentUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(CommentUserInfo user_info) {
        this.user_info = user_info;
    }

    public CommentUserInfo getRe_user_info() {
        return re_user_info;
    }

    public void setRe_user_info(CommentUserInfo re_user_info) {
        this.re_user_info = re_user_info;
    }

    /**
     * Identity of a user attached to a comment. parseCommentItem sets name only for one user type,
     * so name can be null while nickname and user_id are set.
     */
    public static class CommentUserInfo extends Base {
        private String nickname;
        private String user_type;
        private String name;
        private String user_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Copies five top-level strings first, then builds a CommentUserInfo for user_info and for
     * re_user_info in the same way. If either key is missing or not an object, that field stays
     * null, so getUser_info and getRe_user_info can return null.
     */
    public static CommentItem parseCommentItem(JSONObject jsonObject) {
        CommentItem item = new CommentItem();
        item.setComment_id(jsonObject.optString("comment_id"));
        item.setMoment_id(jsonObject.optString("moment_id"));
        item.setContent(jsonObject.optString("content"));
        item.setRe_comment_id(jsonObject.optString("re_comment_id"));
        item.setAdd_time(jsonObject.optString("add_time"));


        JSONObject userInfoJSON = jsonObject.optJSONObject("user_info");
        if (userInfoJSON != null) {
            CommentUserInfo userInfo = new CommentUserInfo();
            // Name is copied only when user_type is exactly "20". For any other type, name stays
            // null while user_id, user_type and nickname are still set, and may be empty strings.
            if (TextUtils.equals("20", userInfoJSON.optString("user_type"))) {
                userInfo.setName(userInfoJSON.optString("name"));
            }

            userInfo.setUser_id(userInfoJSON.optString("user_id"));
            userInfo.setUser_type(userInfoJSON.optString("user_type"));
            userInfo.setNickname(userInfoJSON.optString("nickname"));


            item.setUser_info(userInfo);
        }


        JSONObject reUserInfoJSON = jsonObject.optJSONObject("re_user_info");
        if (reUserInfoJSON != null) {
            CommentUserInfo reUserInfo = new CommentUserInfo();
            // Same rule as for user_info: name is kept only when user_type equals "20".
            if (TextUtils.equals("20", reUserInfoJSON.optString("user_type"))) {
                reUserInfo.setName(reUserInfoJSON.optString("name"));
            }

            reUserInfo.setUser_id(reUserInfoJSON.optString("user_id"));
            reUserInfo.setUser_type(reUserInfoJSON.optString("user_type"));
            reUserInfo.setNickname(reUserInfoJSON.optString("nickname"));


            item.setRe_user_info(reUserInfo);
        }


        return item;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
