/*
 * Bundles the category strip with one page of activities, reusing the nested CurriculumInfoBean
 * from RecordDetailBean as the type of each activity entry.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

/**
 * The activities tab: the category strip and one page of selected activities.
 */
@SuppressWarnings("all")
public class SelectedActivitiesBean extends Base {

    /**
     * total is a separate int, and nothing here ties it to the size of data.
     */
    private int total;
    private List<CategoryListBean> category_list;
    private List<RecordDetailBean.CurriculumInfoBean> data;

    public int getTotal() {
        return total;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public List<RecordDetailBean.CurriculumInfoBean> getData() {
        return data;
    }

    /**
     * A category chip with an int category_id, while ParentChildMenuBean's sub-categories use a
     * String ability_category_id.
     */
    public static class CategoryListBean extends Base {

        private int category_id;
        private String name;
        private String icon;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
