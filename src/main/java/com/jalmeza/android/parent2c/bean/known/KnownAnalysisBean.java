/*
 * Holds the analysis comment and a read-only list of recommended activities, each with an id, a
 * title and a photo.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * Analysis of an evaluation: the comment and the activities it recommends.
 */
@SuppressWarnings("all")
public class KnownAnalysisBean extends Base {

    private String comment;
    private List<CurriculumEntity> curriculum;

    public String getComment() {
        return comment;
    }

    public List<CurriculumEntity> getCurriculum() {
        return curriculum;
    }

    /**
     * This entity names its picture photo, while MyFavoriteBean and HomeRecommand's
     * RecommandEntity use cover, so check the field name when mapping between them.
     */
    public static class CurriculumEntity extends Base {

        private String curriculum_id;
        private String title;
        private String photo;

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
