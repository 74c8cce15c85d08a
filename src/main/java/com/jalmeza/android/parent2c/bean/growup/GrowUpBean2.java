/*
 * Models a growth report for one age bracket: health measurements, a sort value, ability models
 * per bracket, the list of selectable brackets, and category schedules of subject reports. All
 * fields are private with plain accessors; every setter stores its argument as is and every getter
 * returns it. Lists are returned by reference, so callers share and may change the same list.
 * Primitive fields default to 0, 0.0 or false, so an unset value cannot be told apart from a real
 * zero.
 */
package com.jalmeza.android.parent2c.bean.growup;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class GrowUpBean2 extends Base {
    /**
     * A plain int, so it reads 0 both when unset and when the source sends 0.
     */
    private int age_bracket_id;

    private HealthBean health;

    /**
     * No ordering is applied in this class; the value is only stored and returned.
     */
    private int sort;

    private List<AbilityModelBean> ability_model;

    /**
     * The element type is the nested AgeBracketIdListBean, an id and name pair with the same shape
     * as AgeBracketBean.
     */
    private List<AgeBracketIdListBean> age_bracket_id_list;

    private List<CategoryScheduleBean> category_schedule;


    public int getAge_bracket_id() {
        return age_bracket_id;
    }

    public void setAge_bracket_id(int age_bracket_id) {
        this.age_bracket_id = age_bracket_id;
    }

    public HealthBean getHealth() {
        return health;
    }

    public void setHealth(HealthBean health) {
        this.health = health;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it alters this bean's
     * state.
     */
    public List<AbilityModelBean> getAbility_model() {
        return ability_model;
    }

    public void setAbility_model(List<AbilityModelBean> ability_model) {
        this.ability_model = ability_model;
    }

    public List<AgeBracketIdListBean> getAge_bracket_id_list() {
        return age_bracket_id_list;
    }

    public void setAge_bracket_id_list(List<AgeBracketIdListBean> age_bracket_id_list) {
        this.age_bracket_id_list = age_bracket_id_list;
    }

    public List<CategoryScheduleBean> getCategory_schedule() {
        return category_schedule;
    }

    public void setCategory_schedule(List<CategoryScheduleBean> category_schedule) {
        this.category_schedule = category_schedule;
    }

    /**
     * Keeps height, weight and head circumference as floats, each with its own boolean need-update
     * flag, plus a text description. Unlike the other nested types, it does not extend Base.
     */
    public static class HealthBean {
        /**
         * A float, so an unset height reads 0.0 and looks like a recorded zero.
         */
        private float height;
        /**
         * Independent of height: setting height neither sets nor clears this flag, so callers must
         * update both.
         */
        private boolean height_need_update;
        private float weight;
        private boolean weight_need_update;
        private float head_circumference;
        private boolean head_circumference_need_update;
        private String health_description;


        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        /**
         * Boolean getters use the is prefix from JavaBeans naming, while the other getters use
         * get.
         */
        public boolean isHeight_need_update() {
            return height_need_update;
        }

        public void setHeight_need_update(boolean height_need_update) {
            this.height_need_update = height_need_update;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public boolean isWeight_need_update() {
            return weight_need_update;
        }

        public void setWeight_need_update(boolean weight_need_update) {
            this.weight_need_update = weight_need_update;
        }

        public float getHead_circumference() {
            return head_circumference;
        }

        public void setHead_circumference(float head_circumference) {
            this.head_circumference = head_circumference;
        }

        public boolean isHead_circumference_need_update() {
            return head_circumference_need_update;
        }

        public void setHead_circumference_need_update(boolean head_circumference_need_update) {
            this.head_circumference_need_update = head_circumference_need_update;
        }

        public String getHealth_description() {
            return health_description;
        }

        public void setHealth_description(String health_description) {
            this.health_description = health_description;
        }
    }

    /**
     * Has the same sort, age_bracket_id_list and ability_model shape as the outer class, without
     * health or category_schedule. Its bracket field is named ageBracket rather than
     * age_bracket_id.
     */
    public static class AbilityBean extends Base {
        private int ageBracket;
        private int sort;
        private List<AgeBracketIdListBean> age_bracket_id_list;
        private List<AbilityModelBean> ability_model;

        public int getAgeBracket() {
            return ageBracket;
        }

        public void setAgeBracket(int ageBracket) {
            this.ageBracket = ageBracket;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<AgeBracketIdListBean> getAge_bracket_id_list() {
            return age_bracket_id_list;
        }

        public void setAge_bracket_id_list(List<AgeBracketIdListBean> age_bracket_id_list) {
            this.age_bracket_id_list = age_bracket_id_list;
        }

        public List<AbilityModelBean> getAbility_model() {
            return ability_model;
        }

        public void setAbility_model(List<AbilityModelBean> ability_model) {
            this.ability_model = ability_model;
        }
    }


    /**
     * One selectable bracket; the id is an int, as is the outer age_bracket_id, so the two can be
     * compared directly.
     */
    public static class AgeBracketIdListBean extends Base {
        private int age_bracket_id;
        private String age_bracket_name;

        public int getAge_bracket_id() {
            return age_bracket_id;
        }

        public void setAge_bracket_id(int age_bracket_id) {
            this.age_bracket_id = age_bracket_id;
        }

        public String getAge_bracket_name() {
            return age_bracket_name;
        }

        public void setAge_bracket_name(String age_bracket_name) {
            this.age_bracket_name = age_bracket_name;
        }

    }

    /**
     * Groups the ability standards for one bracket id; data is null until set, not an empty list.
     */
    public static class AbilityModelBean extends Base {
        private int age_bracket_id;
        private List<AbilityStandardBean> data;

        public int getAge_bracket_id() {
            return age_bracket_id;
        }

        public void setAge_bracket_id(int age_bracket_id) {
            this.age_bracket_id = age_bracket_id;
        }

        /**
         * Returns the stored list reference, which is null until setData is called.
         */
        public List<AbilityStandardBean> getData() {
            return data;
        }

        public void setData(List<AbilityStandardBean> data) {
            this.data = data;
        }

        /**
         * Holds one ability standard's category, state, critical period id (a String, unlike
         * category_id), title and three score figures.
         */
        public static class AbilityStandardBean extends Base {
            private int category_id;
            private int state;
            private String critical_period_id;
            private String title;
            /**
             * score, average and total are stored separately and none is computed from another
             * here. For example, score 8 and total 10 produce no stored percentage.
             */
            private int score;
            private int average;
            private int total;
            /**
             * Stored as an int, unlike the String description in SubjectReportBean.
             */
            private int description;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCritical_period_id() {
                return critical_period_id;
            }

            public void setCritical_period_id(String critical_period_id) {
                this.critical_period_id = critical_period_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getAverage() {
                return average;
            }

            public void setAverage(int average) {
                this.average = average;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getDescription() {
                return description;
            }

            public void setDescription(int description) {
                this.description = description;
            }
        }
    }


    /**
     * One category of the schedule: an int id, a name, and the category's subject report entries
     * under data.
     */
    public static class CategoryScheduleBean extends Base {
        private int category_id;
        private String category_name;
        private List<SubjectReportBean> data;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<SubjectReportBean> getData() {
            return data;
        }

        public void setData(List<SubjectReportBean> data) {
            this.data = data;
        }

        /**
         * Each entry carries its own category id and name plus a parent id and name. Nothing here
         * ties parent_id to the enclosing CategoryScheduleBean's category_id, so both are kept as
         * received.
         */
        public static class SubjectReportBean extends Base {

            private String description;
            private int parent_id;
            private String parent_name;
            private int category_id;
            private String category_name;
            /**
             * A float that setScale does not range-check, so any value, whether negative or above
             * one, is stored.
             */
            private float scale;
            private String icon;
            /**
             * Kept alongside icon; nothing in this class chooses between the two.
             */
            private String inactive_icon;
            private String h5_link;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public String getParent_name() {
                return parent_name;
            }

            public void setParent_name(String parent_name) {
                this.parent_name = parent_name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public float getScale() {
                return scale;
            }

            public void setScale(float scale) {
                this.scale = scale;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getInactive_icon() {
                return inactive_icon;
            }

            public void setInactive_icon(String inactive_icon) {
                this.inactive_icon = inactive_icon;
            }

            /**
             * Returned as stored, with no check that it holds a valid link.
             */
            public String getH5_link() {
                return h5_link;
            }

            public void setH5_link(String h5_link) {
                this.h5_link = h5_link;
            }
        }
    }
}
