package com.jalmeza.android.parent2c.bean.teachtask;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * Result of adding a favorite: the id that removes it again.
 */
@SuppressWarnings("all")
public class FavoriteResultBean extends Base {

    private String favorite_id;

    public String getFavorite_id() {
        return favorite_id;
    }
}
