package com.jalmeza.android.parent2c.bean;

/**
 * One sort / filter chip: the id sent to the server, the shown name, and whether it is chosen.
 */
@SuppressWarnings("all")
public class SortBean extends Base {

    public String id;
    public String name;
    public boolean checked;

    public SortBean(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
