/*
 * Holds the knowledge tab's featured header and its ability list. Both fields are read-only and
 * stay null until filled, so a missing header needs a null check before use.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * The knowledge tab: a header topic and the ability categories.
 */
@SuppressWarnings("all")
public class KnownBean extends Base {

    private HeaderBean abilityHead;
    private List<KnownItemBean> abilityList;

    public HeaderBean getAbilityHead() {
        return abilityHead;
    }

    public List<KnownItemBean> getAbilityList() {
        return abilityList;
    }

    /**
     * The featured topic; share_poster is the picture used when sharing it.
     */
    public static class HeaderBean extends Base {

        /**
         * HeaderBean has the same five fields as ParentChildMenuBean.LibraryBean: library_type_id,
         * title, description, cover and share_poster.
         */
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
}
