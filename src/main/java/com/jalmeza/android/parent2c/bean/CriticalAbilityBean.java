/*
 * Nests the core-ability response: each category holds a list of wrappers, and each wrapper holds
 * one ability with its recommended curriculum record. nav is a separate list beside data. All
 * types are getter-only holders filled from the response, so any list or object is null when the
 * server omits it.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

/**
 * Core abilities grouped by category; nav holds the category names for the title picker.
 */
@SuppressWarnings("all")
public class CriticalAbilityBean extends Base {

    private List<String> nav;
    private List<DataBean> data;

    public List<String> getNav() {
        return nav;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Base {

        private int category_id;
        private String category_name;
        private String description;
        private String icon;
        /**
         * Each element wraps a single AbilityBean under the key ability, so reaching an ability
         * takes getCategory().get(i).getAbility().
         */
        private List<CategoryBean> category;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean extends Base {

            private AbilityBean ability;

            public AbilityBean getAbility() {
                return ability;
            }

            /**
             * One ability and the activity recommended for it.
             */
            public static class AbilityBean extends Base {

                private String title;
                private String description;
                /**
                 * Null when the response gives no recommended activity for this ability.
                 */
                private RecordDetailBean.CurriculumInfoBean curriculum;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public RecordDetailBean.CurriculumInfoBean getCurriculum() {
                    return curriculum;
                }
            }
        }
    }
}
