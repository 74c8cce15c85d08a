package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * The report tab: basic ability categories, the current test enrolment and past tests.
 */
@SuppressWarnings("all")
public class ReportHomeBean extends Base {

    private List<ReportDetailsDataItem> basics;
    private EnrolEntity enrol;
    private List<EnrolEntity> history;

    public List<ReportDetailsDataItem> getBasics() {
        return basics;
    }

    public EnrolEntity getEnrol() {
        return enrol;
    }

    public List<EnrolEntity> getHistory() {
        return history;
    }

    /**
     * A test with its web page; state 1 means it is done.
     */
    public static class EnrolEntity extends Base {

        private String title;
        private String image_url;
        private String web_url;
        private int state;

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getWeb_url() {
            return web_url;
        }

        public int getState() {
            return state;
        }
    }
}
