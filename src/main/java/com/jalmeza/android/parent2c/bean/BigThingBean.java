package com.jalmeza.android.parent2c.bean;

/**
 * A "big thing" tag a grow-up note can be filed under. tag_source 1 marks a tag the user made.
 */
@SuppressWarnings("all")
public class BigThingBean extends Base {

    private int tag_id;
    private String tag_name;
    private int tag_source;
    /** Number of notes filed under this tag. */
    private int note_num;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getTag_source() {
        return tag_source;
    }

    public void setTag_source(int tag_source) {
        this.tag_source = tag_source;
    }

    public int getNote_num() {
        return note_num;
    }
}
