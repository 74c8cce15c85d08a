/*
 * Holds the home screen's banner list and recommended-task list, each made of nested entities read
 * through getters. Nothing in the class assigns the two list fields, so they stay null unless
 * filled from outside, and callers must check for null before iterating.
 */
package com.jalmeza.android.parent2c.bean;

import java.util.List;

/**
 * Older home payload: banners and recommended tasks.
 */
@SuppressWarnings("all")
public class HomeRecommand extends Base {

    private List<BannerEntity> banner;
    private List<RecommandEntity> recommand;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public List<RecommandEntity> getRecommand() {
        return recommand;
    }

    /**
     * A banner with two read-only strings, image_url and web_url. It has no setters, so a banner
     * cannot be changed after it is filled.
     */
    public static class BannerEntity extends Base {

        private String image_url;
        private String web_url;

        public String getImage_url() {
            return image_url;
        }

        public String getWeb_url() {
            return web_url;
        }
    }

    /**
     * A recommended task; task_status 1 means taken, 2 finished.
     */
    public static class RecommandEntity extends Base {

        private String curriculum_id;
        private String title;
        private String cover;
        private List<String> tags;
        private int task_status;
        private String task_description;

        public String getCurriculum_id() {
            return curriculum_id;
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

        public int getTask_status() {
            return task_status;
        }

        /**
         * This setter and setTask_description are the only ways to change a recommended task after
         * it is filled; every other field has a getter only.
         */
        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getTask_description() {
            return task_description;
        }

        public void setTask_description(String task_description) {
            this.task_description = task_description;
        }
    }
}
