/*
 * Getter-only holder for the home page response, split into three independent parts: curve points,
 * recommended activity cards, and a wrapper around recommended abilities. Only the activity card
 * has setters, for its favorite flag and favorite id, so those two can change on the held object
 * after loading. Absent parts stay null.
 */
package com.jalmeza.android.parent2c.bean;

import java.util.List;

/**
 * Home page data: the development curve, today's recommended activities and the recommended
 * core abilities.
 */
@SuppressWarnings("all")
public class HomeDetailBean extends Base {

    private List<CurveBean> curve;
    private List<RecommendBean> recommend;
    /**
     * A wrapper object rather than a list; the abilities sit one level down, in its ability list.
     */
    private RecommendAbilityBean recommend_ability;

    public List<CurveBean> getCurve() {
        return curve;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public RecommendAbilityBean getRecommend_ability() {
        return recommend_ability;
    }

    /**
     * One point of the development curve: the child's score against the norm.
     */
    public static class CurveBean extends Base {

        private int norm;
        private int score;

        public int getNorm() {
            return norm;
        }

        public int getScore() {
            return score;
        }
    }

    public static class RecommendAbilityBean extends Base {

        private List<AbilityBean> ability;

        public List<AbilityBean> getAbility() {
            return ability;
        }

        public static class AbilityBean extends Base {

            /**
             * Unlike RecommendBean, these names carry a curriculum_ prefix, so the two card types
             * share no getters even for the same kind of data.
             */
            private String curriculum_title;
            private String curriculum_cover;
            private List<String> curriculum_tags;

            public String getCurriculum_title() {
                return curriculum_title;
            }

            public String getCurriculum_cover() {
                return curriculum_cover;
            }

            public List<String> getCurriculum_tags() {
                return curriculum_tags;
            }
        }
    }

    /**
     * A recommended activity card. is_favorite and star_status are 0 or 1; status tells the
     * punch-card state (1, 2 or 3).
     */
    public static class RecommendBean extends Base {

        private int curriculum_id;
        private String title;
        private String cover;
        private String description;
        private List<String> tags;
        private int status;
        /**
         * The two favorite setters are independent; nothing here keeps favorite_id in step with
         * is_favorite.
         */
        private int is_favorite;
        private int favorite_id;
        private int star_status;
        private int observation_record_id;

        public int getCurriculum_id() {
            return curriculum_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }

        public int getStar_status() {
            return star_status;
        }

        public int getObservation_record_id() {
            return observation_record_id;
        }
    }
}
