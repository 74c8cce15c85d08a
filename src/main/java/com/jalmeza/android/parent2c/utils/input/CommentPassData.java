/*
 * Bundles what a comment action hands on: moment id, text, list position, a reply flag and an
 * optional CommentItem. OnCommentListener receives these objects.
 */
package com.jalmeza.android.parent2c.utils.input;

import com.jalmeza.android.parent2c.bean.Base;

public class CommentPassData extends Base {

    private int position;


    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    private String moment_id;

    private boolean isRecomment;

    private CommentItem commentItem;

    public CommentItem getCommentItem() {
        return commentItem;
    }

    public void setCommentItem(CommentItem commentItem) {
        this.commentItem = commentItem;
    }

    /**
     * Position starts at Integer.MIN_VALUE rather than 0, so an unset position can be told apart
     * from the first index. moment_id and content stay null until set.
     */
    public CommentPassData() {
        this.position = Integer.MIN_VALUE;
        this.isRecomment = false;

        this.commentItem = null;
    }

    public boolean isRecomment() {
        return isRecomment;
    }

    public void setRecomment(boolean recomment) {
        isRecomment = recomment;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
