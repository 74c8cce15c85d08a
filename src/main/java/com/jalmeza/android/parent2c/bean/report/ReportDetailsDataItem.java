/*
 * Holds one node of a report's ability tree. Each item carries a list of items of the same type,
 * so categories nest to any depth and a caller walks them recursively. Fields map one to one onto
 * the report data, except itemScope, which is set only through setItemScope and is null until
 * then. hasNoChildren is the leaf test a walk should use instead of reading children directly.
 */
package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One ability category of the evaluation report, with its sub-categories (children). norm is
 * the norm level, norm_score the score shown against it; itemScope is worked out on the client
 * from the children.
 */
@SuppressWarnings("all")
public class ReportDetailsDataItem extends Base {

    private String ability_category_id;
    private String name;
    private String icon;
    private List<String> comment;
    /**
     * A float, unlike the int norm fields, so a fractional score such as 12.5 keeps its fraction.
     */
    private float client_child_score;
    private int norm;
    private int norm_score;
    /**
     * Null or empty for a leaf; hasNoChildren treats both cases as having no children.
     */
    private List<ReportDetailsDataItem> children;
    private ItemScope itemScope;

    public String getAbility_category_id() {
        return ability_category_id;
    }

    public void setAbility_category_id(String ability_category_id) {
        this.ability_category_id = ability_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getComment() {
        return comment;
    }

    public float getClient_child_score() {
        return client_child_score;
    }

    public void setClient_child_score(float client_child_score) {
        this.client_child_score = client_child_score;
    }

    public int getNorm() {
        return norm;
    }

    public void setNorm(int norm) {
        this.norm = norm;
    }

    public int getNorm_score() {
        return norm_score;
    }

    public void setNorm_score(int norm_score) {
        this.norm_score = norm_score;
    }

    public List<ReportDetailsDataItem> getChildren() {
        return children;
    }

    public void setChildren(List<ReportDetailsDataItem> children) {
        this.children = children;
    }

    /**
     * Null-safe leaf test: a null list gives true before isEmpty is reached, so an item with no
     * children list and one with an empty list such as [] are treated the same.
     */
    public boolean hasNoChildren() {
        return children == null || children.isEmpty();
    }

    public ItemScope getItemScope() {
        return itemScope;
    }

    public void setItemScope(ItemScope itemScope) {
        this.itemScope = itemScope;
    }

    /**
     * Age range (months) and score range a chart of the children has to cover.
     */
    public static class ItemScope extends Base {

        /**
         * All four are plain ints that stay 0 until set, so a scope that was never filled reads as
         * the range 0 to 0.
         */
        private int minAge;
        private int maxAge;
        private int minScore;
        private int maxScore;

        public int getMinAge() {
            return minAge;
        }

        public void setMinAge(int minAge) {
            this.minAge = minAge;
        }

        public int getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        public int getMinScore() {
            return minScore;
        }

        public void setMinScore(int minScore) {
            this.minScore = minScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }
    }
}
