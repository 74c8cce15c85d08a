/*
 * A read-only favorite record: its own id, the id it points to, and the title, cover and tags
 * shown for it. Nothing in the class changes these fields after they are filled.
 */
package com.jalmeza.android.parent2c.bean.favorite;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One favorite; relation_id is the id of the favored activity.
 */
@SuppressWarnings("all")
public class MyFavoriteBean extends Base {

    private String favorite_id;
    private String relation_id;
    private String title;
    private String cover;
    private List<String> tags;

    public String getFavorite_id() {
        return favorite_id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getTags() {
        return tags;
    }
}
