/*
 * Only getters exist, so every field is filled by deserializing the response. The rows use
 * RecordDetailBean's curriculum type, the same type SelectedActivitiesAdapter takes.
 */
package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;

import java.util.List;

/**
 * One page of the activities of a category, with the category header.
 */
@SuppressWarnings("all")
public class ActivitiesListBean extends Base {

    private int total;
    private CategoryInfoBean category_info;
    private List<RecordDetailBean.CurriculumInfoBean> data;

    public int getTotal() {
        return total;
    }

    public CategoryInfoBean getCategory_info() {
        return category_info;
    }

    public List<RecordDetailBean.CurriculumInfoBean> getData() {
        return data;
    }

    /**
     * Header fields of the category; each is null when the response leaves it out.
     */
    public static class CategoryInfoBean extends Base {

        private String name;
        private String description;
        private String icon;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }
}
