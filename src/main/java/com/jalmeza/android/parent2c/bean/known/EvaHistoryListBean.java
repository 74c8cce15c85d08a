package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One past evaluation: the category, its questions with the answers given, the comment and
 * the activities recommended after it.
 */
@SuppressWarnings("all")
public class EvaHistoryListBean extends Base {

    /** Seconds since the epoch; also the paging bound of the history list. */
    private int add_time;
    private String category;
    private String comment;
    private List<EvaluationEntity> evaluation;
    private List<EvaHistoryCourse> curriculum;

    public int getAdd_time() {
        return add_time;
    }

    public String getCategory() {
        return category;
    }

    public String getComment() {
        return comment;
    }

    public List<EvaluationEntity> getEvaluation() {
        return evaluation;
    }

    public List<EvaHistoryCourse> getCurriculum() {
        return curriculum;
    }

    public static class EvaluationEntity extends Base {

        private String name;
        private List<ItemEntity> item;

        public String getName() {
            return name;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        /**
         * selected is "1" for the answer that was given.
         */
        public static class ItemEntity extends Base {

            private String content;
            private String selected;

            public String getContent() {
                return content;
            }

            public String getSelected() {
                return selected;
            }
        }
    }
}
