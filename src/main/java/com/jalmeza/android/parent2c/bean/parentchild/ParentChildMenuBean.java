/*
 * Describes a two-level menu in which each ability category lists its sub-categories as children.
 * getLibrary returns null when no library was filled. Every field is read-only and is filled from
 * outside the class.
 */
package com.jalmeza.android.parent2c.bean.parentchild;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * Parent-child menu: an optional test library at the top, then ability categories with their
 * sub-categories.
 */
@SuppressWarnings("all")
public class ParentChildMenuBean extends Base {

    private LibraryBean library;
    private List<CategoriesBean> categories;

    public LibraryBean getLibrary() {
        return library;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * Has the same five fields as KnownBean.HeaderBean, share_poster included.
     */
    public static class LibraryBean extends Base {

        private String library_type_id;
        private String title;
        private String description;
        private String cover;
        private String share_poster;

        public String getLibrary_type_id() {
            return library_type_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCover() {
            return cover;
        }

        public String getShare_poster() {
            return share_poster;
        }
    }

    /**
     * An ability category; explain is the text behind its help icon.
     */
    public static class CategoriesBean extends Base {

        /**
         * Only ChildrenBean carries an id; a category itself is identified by nothing but its
         * name.
         */
        private String name;
        private String explain;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public String getExplain() {
            return explain;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A sub-category entry with an id, a name and an icon, all read-only.
         */
        public static class ChildrenBean extends Base {

            /**
             * This id is a String, unlike the int category_id in
             * SelectedActivitiesBean.CategoryListBean.
             */
            private String ability_category_id;
            private String name;
            private String icon;

            public String getAbility_category_id() {
                return ability_category_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
