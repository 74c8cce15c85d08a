// Stand-in for the ActiveAndroid ORM (not served by any registry): start of a query reading whole rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
