/*
 * Holds a flat list of the same AbilityBean type that CriticalAbilityBean nests inside each
 * category wrapper.
 */
package com.jalmeza.android.parent2c.bean;

import java.util.List;

/**
 * All abilities of one core-ability category.
 */
@SuppressWarnings("all")
public class CriticalAbilityItemBean extends Base {

    private List<CriticalAbilityBean.DataBean.CategoryBean.AbilityBean> ability;

    public List<CriticalAbilityBean.DataBean.CategoryBean.AbilityBean> getAbility() {
        return ability;
    }
}
