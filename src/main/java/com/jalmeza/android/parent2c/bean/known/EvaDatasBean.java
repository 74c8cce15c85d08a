package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One evaluation question: how to check it, the tools needed, the answer options and the
 * pictures / videos that show it. type "1" is single choice.
 */
@SuppressWarnings("all")
public class EvaDatasBean extends Base {

    private String name;
    private String type;
    private String check_method;
    private String plan_tool;
    private List<EvaItemBean> option;
    private List<ResourceDataEntity> resourceData;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCheck_method() {
        return check_method;
    }

    public String getPlan_tool() {
        return plan_tool;
    }

    public List<EvaItemBean> getOption() {
        return option;
    }

    public List<ResourceDataEntity> getResourceData() {
        return resourceData;
    }

    /**
     * A resource url and its kind (picture or video).
     */
    public static class ResourceDataEntity extends Base {

        private String type;
        private String resource;

        public String getType() {
            return type;
        }

        public String getResource() {
            return resource;
        }
    }
}
