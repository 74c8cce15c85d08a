/*
 * Describes one child status entry as plain public fields: shared metadata (ids, time, type,
 * method, title, publisher details) plus one typed payload field per method key. Gson fills each
 * payload from the JSON key named in its @SerializedName, and the nested static classes give those
 * payloads their shape. The task create and task update payloads share TaskCreateBean. The class
 * does not extend Base, so unlike the other beans here it is not Serializable. Numbers inside the
 * nested payloads are all Strings, while the top-level add_time is a long.
 */
package com.jalmeza.android.parent2c.bean;

import com.google.gson.annotations.SerializedName;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;

import java.util.List;

/*************************
 * 宝宝状态
 *
 **************************************/
@SuppressWarnings("all")
public class BabyStatusBean{

    public String child_id;
    public String client_child_id;
    public long add_time;
    public String type;
    public String method;
    public String title;
    public String publisher_id;
    public String moment_id;
    public String publisher_type;
    public String publisher_nickname;
    public String publisher_head;
    /*************METHOD_USER_TASK_CREATE添加任务********************/
    @SerializedName(value = "METHOD_USER_TASK_CREATE") public TaskCreateBean taskCreateBean;
    /*************METHOD_USER_TASK_UPDATE更新任务********************/
    @SerializedName(value = "METHOD_USER_TASK_UPDATE") public TaskCreateBean taskUpdateBean;
    /**************METHOD_GEOMETRY_REPORT测评报告****************/
    @SerializedName(value = "METHOD_GEOMETRY_REPORT") public ReportBean reportBean;
    /**
     * Inside this class the simple name AchievementBean resolves to the nested AchievementBean
     * below, not to the same-package top-level bean, so this field takes the nested shape.
     */
    @SerializedName(value = "METHOD_PASS_GAME_ACHIEVEMENT")public AchievementBean achievementBean;
    @SerializedName(value = "METHOD_PASS_GAME_ABILITY")public AbilityBean abilityBean;
    /**
     * The annotation still applies to evaluationBean on the later declaration; the blank line does
     * not separate them.
     */
    @SerializedName(value = "METHOD_ADD_EVALUATION")

    public EvaluationBean evaluationBean;
    @SerializedName(value = "METHOD_GROWUP_RECORD")public GrowUpRecordBean growUpRecordBean;

    /**
     * class is a Java keyword, so the JSON key "class" is mapped onto classX through the
     * annotation.
     */
    @SerializedName(value = "class")public String classX;
    /**********METHOD_GROWUP_RECORD 打卡记录*************/
    public static class GrowUpRecordBean {
        /**
         * Growth record payload: record, curriculum, child and user ids, text fields, a cover and
         * picture list, then answers grouped by observation.
         */
        public String observation_record_id;
        public String curriculum_id;
        public String client_child_id;
        public String client_user_id;
        public String title;
        public String explain;
        public String cover;
        public List<String> pictures;

        public List<AnswersBean> answers;

        public static class AnswersBean {
            public String observation_id;
            public String name;

            public List<OptionsBean> options;

            /**
             * selected is an int rather than a boolean, so whatever number the payload sends is
             * kept as is.
             */
            public static class OptionsBean {
                public int sort;
                public int selected;
                public String name;
                public String observation_item_id;
            }
        }
    }

    /*************METHOD_PASS_GAME_ACHIEVEMENT 成就通知********************/
    public static class AchievementBean{
        public String comment;
        public String client_child_id;
        public String child_type;
        /**
         * achievementData holds full achievement records, while abilityIdData and
         * client_child_ability_id are plain string lists.
         */
        public List<AchievementDataBean> achievementData;
        public List<String> abilityIdData;
        public List<String> client_child_ability_id;

        public static class AchievementDataBean{

            public String client_child_achievement_id;
            public String client_child_id;
            public String content;
            public String source;
            public String status;
            public String channel;
            public String add_time;
            public String update_time;

            public String award_source;
            public String award_type;
            public String award_count;
        }
    }
    /*************METHOD_PASS_GAME_ABILITY 能力通知********************/
    public static class AbilityBean{

        public String comment;
        public String client_child_id;
        public String child_type;

        public List<AbilityDataBean> abilityData;

        public List<String> client_child_ability_id;


        public static class AbilityDataBean {
            public String ability_id;
            public String name;
            public String yellow_icon;
            public String blue_icon;
            public String code;
            public String level;
            public String status;
            public String category_id;
            public String age_bracket_id;
            public String add_time;
            public String update_time;


        }
    }

    /**
     * Report payload with only title, caption, thumbnail and link strings.
     */
    public static class ReportBean{
        public String title;
        public String caption;
        public String thumbnail;
        public String link;
    }

    public static class TaskCreateBean{
        public String caption;

        public String user_task_id;

        public String cover;
        public String title;

        public String creator_id;

        public String status;

        public String relation_id;

        public String is_finish;

        public String add_time;

        public String update_time;

        public String type;

        public String finish_time;

        public String finisher;

        /**
         * creator_user and executor_user both reuse CreatorUserBean, so each carries only a
         * nickname, a role name and an identity.
         */
        public CreatorUserBean creator_user;

        public String executor_id;

        public CreatorUserBean executor_user;

        public String client_child_id;

        public static class CreatorUserBean{


            public String nickname;

            public String role_name;

            public String identity;
        }
    }

    public static class EvaluationBean{
        public String critical_period_id;
        public String caption;
        public String client_child_id;
        /**
         * With no annotation, Gson reads this from a JSON key spelled exactly cPeriodInfo.
         */
        public CPeriodInfoBean cPeriodInfo;

        public static class CPeriodInfoBean{
            public String report_photo;
            public String description;
            public String critical_period_id;
            public String title;
            public String task_status;
            public String comment;
            public String proposal;
            public String has_record;
            public String percent;
            public List<String> tags;
            /**
             * Reuses GrowUpBean.AbilityModelItemBean, the same element type as
             * CategoryDetailBean.data, so ability items from both sources share one shape.
             */
            public List<GrowUpBean.AbilityModelItemBean> data;

        }
    }


}
