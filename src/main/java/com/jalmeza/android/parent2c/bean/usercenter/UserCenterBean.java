/*
 * Holds the three counters shown on the mine tab and a list of recent status notes; the counts are
 * plain ints that read 0 when absent, and note_list stays null without a list.
 */
package com.jalmeza.android.parent2c.bean.usercenter;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * Counters of the "mine" tab and the latest baby status notes.
 */
@SuppressWarnings("all")
public class UserCenterBean extends Base {

    private int record_total;
    private int favorite_total;
    private int member_total;
    private List<BabyStatusBean> note_list;

    public int getRecord_total() {
        return record_total;
    }

    public int getFavorite_total() {
        return favorite_total;
    }

    public int getMember_total() {
        return member_total;
    }

    public List<BabyStatusBean> getNote_list() {
        return note_list;
    }

    /**
     * One status note; only its creation time and pictures are read here.
     */
    public static class BabyStatusBean extends Base {

        /** Seconds since the epoch. */
        private long create_time;
        private List<String> pictures;

        public long getCreate_time() {
            return create_time;
        }

        public List<String> getPictures() {
            return pictures;
        }
    }
}
