/*
 * Describes an evaluation category, which can nest child categories in sub_list. It converts
 * categories into the SortBean and CriticalPeriodInfoBean shapes. Its evaluation status and star
 * fields decide the record and percent values set during the CriticalPeriodInfoBean conversion.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCategoryBean extends Base {
    public String category_id;
    public String name;
    public String description;
    public String code;
    public String status;
    public String icon;
    public String type;
    public List<EvaluationCategoryBean> sub_list;
    public long record_total;
    public long evaluation_count;
    public int selected;
    public String tags;
    public int evaluation_status;
    public int evaluation_star;

    /**
     * Works only on the list passed in, never on this instance. Each element becomes an unselected
     * SortBean of its category_id and name, in the same order. A null list throws.
     */
    public List<SortBean> category2SortBean(List<EvaluationCategoryBean> list) {
        List<SortBean> categoryBeans = new ArrayList<>(list.size());
        for (int index = 0, len = list.size(); index < len; index++) {
            SortBean sortBean = new SortBean(list.get(index).category_id,
                    list.get(index).name, false);
            categoryBeans.add(sortBean);
        }
        return categoryBeans;
    }


    /**
     * 把EvaluationCategoryBean 转换 CriticalPeriodInfoBean
     *
     * @return
     */
    public CriticalPeriodInfoBean category2CriticalPeriod() {
        CriticalPeriodInfoBean periodInfoBean = new CriticalPeriodInfoBean();
        periodInfoBean.critical_period_id = category_id;
        periodInfoBean.description = description;
        // Status 1 sets has_record 20 and maps stars to percent: 0 or 1 gives 30, 2 gives 60, and
        // any other value, including 3 or a negative star, gives 90. Any other status sets
        // has_record 10 and leaves percent as the new bean holds it. The star value is copied in
        // both cases.
        if (evaluation_status == 1) {
            // 已评价
            periodInfoBean.has_record =  20;
            if (evaluation_star == 0) {
                periodInfoBean.percent =  30;

            } else if (evaluation_star == 1) {
                periodInfoBean.percent =  30;
            } else if (evaluation_star == 2) {
                periodInfoBean.percent =  60;
            } else {
                periodInfoBean.percent =  90;
            }
        } else {
            // 未评价
            periodInfoBean.has_record =  10;
        }
        periodInfoBean.report_photo = icon;
        periodInfoBean.title = name;
        periodInfoBean.evaluation_star = evaluation_star;
        return periodInfoBean;
    }
}
