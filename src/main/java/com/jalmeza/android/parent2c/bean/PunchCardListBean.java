package com.jalmeza.android.parent2c.bean;

import java.util.List;

/**
 * One page of punch-card records.
 */
@SuppressWarnings("all")
public class PunchCardListBean extends Base {

    private int total;
    private List<PunchCardBean> data;

    public int getTotal() {
        return total;
    }

    public List<PunchCardBean> getData() {
        return data;
    }

    /**
     * One record; state 1 or 2 tells whether it is punched. dateStr is set on the client for
     * the section header.
     */
    public static class PunchCardBean extends Base {

        private long observation_record_id;
        private String title;
        private String cover;
        private List<String> tags;
        private int state;
        /** Seconds since the epoch. */
        private long add_time;
        private String dateStr;

        public long getObservation_record_id() {
            return observation_record_id;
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

        public int getState() {
            return state;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }
}
