/*
 * Models a growth overview for one age bracket as three trees. category_schedule lists categories
 * of CourseOverBean items. critical_period lists categories of age periods, each holding DataBean
 * entries. ability_model lists AbilityModelItemBean items. Every nested type is a public-field
 * holder marked Serializable.
 */
package com.jalmeza.android.parent2c.bean.growup;

import com.jalmeza.android.parent2c.bean.Base;

import java.io.Serializable;
import java.util.List;

public class GrowUpBean extends Base {
    public int age_bracket_id;
    public List<GameBean> category_schedule;
    public AbilityModeBean ability_model;
    public List<CriticalPeriodBean> critical_period;

    /**
     * Java serialization of these nested beans also writes their data lists, so the List instances
     * stored there must be serializable too.
     */
    public static class GameBean implements Serializable {
        public String category_id;
        public String category_name;
        public List<CourseOverBean> data;

        public static class CourseOverBean implements Serializable {
            public float scale;
            public String category_id;
            public String category_name;
            public String icon;
            public String inactive_icon;
            public String h5_link;
        }
    }

    public static class CriticalPeriodBean implements Serializable {
        public int category_id;
        public String category_name;
        public List<PeriodBean> data;

        public static class PeriodBean implements Serializable {
            public int age_bracket_id;
            public String age_bracket_name;

            /**
             * Also named data, like the field of the enclosing CriticalPeriodBean; the two levels
             * share the name but hold different element types.
             */
            public List<DataBean> data;

            public static class DataBean implements Serializable {

                /**
                 * A String here, though PeriodBean above keeps age_bracket_id as an int, so
                 * comparing the two needs a conversion.
                 */
                public String age_bracket_id;
                public String age_bracket_name;
                public String category_id;
                public String category_name;
                public String title;
                public String critical_period_id;
                public String evaluation_association;
                public String curriculum_association;
                public int evaluation_star;
                public int state;
                public String state_name;
                public int percent;

            }

        }

    }

    public static class AbilityModeBean implements Serializable {
        public String age_bracket_id;
        public String age_bracket_name;

        public List<AbilityModelItemBean> data;

    }

    public static class AbilityModelItemBean implements Serializable {
        public String title;
        public String description;
        public String age_bracket_id;
        public String critical_period_id;
        public String evaluation_association;
        public int percent;


    }


}
