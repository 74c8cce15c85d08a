/*
 * Models one message-centre entry: a type code, left sign, title, content, int time, read flag,
 * extra id and link. The five constants are the type codes, spaced by ten from "10" to "50", that
 * a msg_type string can be matched against, though this class never compares them itself. isUnRead
 * turns the int read flag into a boolean.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      消息中心信息封装        *
 *
 **************************************/
public class MsgCenterBean extends Base {

    // 系统信息
    public static final String TYPE_SYSTEM_INFO  =  "50";
    // 任务信息
    public static final String TYPE_TEACH_TASK=  "40";
    // 学生状态信息
    public static final String TYPE_STUDENT_STATUS=  "30";
    // 成就通知
    public static final String TYPE_ACHIEVEMENT =  "20";
    // 能力通知
    public static final String TYPE_ABLITY =  "10";

    /**
     * A String code, so it matches a constant only by equal text, e.g. "20" equals
     * TYPE_ACHIEVEMENT.
     */
    private String msg_type;
    private String left_sign;
    private String title;
    private String content;
    private int add_time;
    /**
     * An int flag rather than a boolean; only isUnRead interprets it.
     */
    private int is_read;
    private String ext_id;
    private String link;

    public int getIs_read() {
        return is_read;
    }

    /**
     * 是否是未读状态
     *
     * @return
     */
    public boolean isUnRead() {
        // Only the value 1 counts as read. The default 0 and any other value, such as 2, count as
        // unread.
        return is_read != 1;
    }

    public String getLeft_sign() {
        return left_sign;
    }

    public void setLeft_sign(String left_sign) {
        this.left_sign = left_sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt_id() {
        return ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    @Override
    public String toString() {
        // The int fields add_time and is_read are printed inside quotes like the strings, e.g.
        // is_read='1'.
        return "MsgCenterBean{" +
                "msg_type='" + msg_type + '\'' +
                ", left_sign='" + left_sign + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", add_time='" + add_time + '\'' +
                ", is_read='" + is_read + '\'' +
                ", ext_id='" + ext_id + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
