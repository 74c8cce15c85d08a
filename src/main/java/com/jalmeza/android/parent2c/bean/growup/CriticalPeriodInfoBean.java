/*
 * Describes one critical period: text, rating, progress, related curriculums, tags, review text
 * and ability items reused from GrowUpBean.
 */
package com.jalmeza.android.parent2c.bean.growup;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class CriticalPeriodInfoBean extends Base
{
    public String critical_period_id;
    public String title;
    public String description;
    public int evaluation_star;
    public int task_status;
    public int percent;

    public List<CurriculumsBean> curriculums;
    public List<String> tags;
    public String comment;
    public String proposal;
    public String report_photo;
    public int has_record;


    /**
     * A String here, while CourseDetailBean keeps is_admin as an int.
     */
    public String is_admin;
    /**
     * Each entry links one curriculum by id and carries its cover, title and task status.
     */
    public static class CurriculumsBean
    {
        public String curriculum_id;
        public String cover;
        public String title;
        public int task_status;
    }

   public List<GrowUpBean.AbilityModelItemBean> data;
}
