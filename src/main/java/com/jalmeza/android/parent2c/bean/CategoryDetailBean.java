/*
 * Serializable detail view of one evaluation category. It holds its EvaluationCategoryBean info,
 * curriculum and ability-model lists, and int evaluation status and star values.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;

import java.util.List;

public class CategoryDetailBean extends Base {
    public EvaluationCategoryBean category_info;
    public String is_admin;
    public String comment;
    public List<CriticalPeriodInfoBean.CurriculumsBean> curriculums;
    public List<GrowUpBean.AbilityModelItemBean> data;
    public int evaluation_status;
    public int evaluation_star;
}
