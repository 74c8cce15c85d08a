package com.jalmeza.android.parent2c.bean.course;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * An activity (course) with its text and picture resources and its test questions.
 * has_record is 0 while the child has not been tested on it.
 */
@SuppressWarnings("all")
public class CourseBean extends Base {

    private String curriculum_id;
    private String title;
    private String photo;
    private String target;
    private String advise;
    private String comment;
    private int has_record;
    private List<ResourcesBean> resources;
    private List<EvaluationBean> evaluation;

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTarget() {
        return target;
    }

    public String getAdvise() {
        return advise;
    }

    public String getComment() {
        return comment;
    }

    public int getHas_record() {
        return has_record;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public List<EvaluationBean> getEvaluation() {
        return evaluation;
    }

    /**
     * One block of the course text, with its pictures.
     */
    public static class ResourcesBean extends Base {

        private String text;
        private List<String> image;

        public String getText() {
            return text;
        }

        public List<String> getImage() {
            return image;
        }
    }

    /**
     * One test question; type "1" is single choice. isChecked is kept on the client.
     */
    public static class EvaluationBean extends Base {

        private String evaluation_id;
        private String name;
        private String type;
        private List<OptionBean> option;
        public boolean isChecked;

        public String getEvaluation_id() {
            return evaluation_id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        /**
         * selected is 1 for a chosen answer.
         */
        public static class OptionBean extends Base {

            private String evaluation_item_id;
            private String content;
            private int selected;

            public String getEvaluation_item_id() {
                return evaluation_item_id;
            }

            public String getContent() {
                return content;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
