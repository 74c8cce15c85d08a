package com.jalmeza.android.parent2c.bean;

/**
 * Result of creating a grow-up note.
 */
@SuppressWarnings("all")
public class CreateRecordBean extends Base {

    private int note_id;

    public int getNote_id() {
        return note_id;
    }
}
