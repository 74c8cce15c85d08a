/*
 * Getter-only holder for one notice; each field comes from the response and stays null or 0 when
 * absent.
 */
package com.jalmeza.android.parent2c.bean;

/**
 * One notice of the "last 24 hours" list.
 */
@SuppressWarnings("all")
public class HomeNotifyListBean extends Base {

    private String title;
    private String description;
    private String channel;
    private String web_url;
    /**
     * Kept as a String, unlike the int ids used elsewhere in these beans.
     */
    private String ability_id;
    /** Seconds since the epoch. */
    private long add_time;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannel() {
        return channel;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getAbility_id() {
        return ability_id;
    }

    public long getAdd_time() {
        return add_time;
    }
}
