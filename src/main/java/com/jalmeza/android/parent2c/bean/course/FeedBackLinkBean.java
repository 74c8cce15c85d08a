package com.jalmeza.android.parent2c.bean.course;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * A web link from the server's link config; the first one is the feedback page.
 */
@SuppressWarnings("all")
public class FeedBackLinkBean extends Base {

    private String link;

    public String getLink() {
        return link;
    }
}
