/*
 * Questionnaire made of a name, code, description and id, with a list of observations. Each
 * observation holds its own list of items. Only QuestionBean and ItemBean extend Base.
 */
package com.jalmeza.android.parent2c.bean;

import java.util.List;

/****************
 * 评价问卷
 ************************************/

public class QuestionBean extends Base {

    public String name;
    public String code;
    public String description;
    public String questionnaire_id;

    public List<ObservationBean> observation;
    public static class ObservationBean {
        public String name;
        public String type;
        public String explain;
        public String questionnaire_observation_id;
        public String questionnaire_id;

        public List<ItemBean> item;

        public static class ItemBean extends Base {
            public String content;
            public String questionnaire_observation_id;
            public String explain;
            public String questionnaire_observation_item_id;
            /**
             * sort is kept as a String, so any ordering by it compares text, e.g. "10" before "9".
             */
            public String sort;
            /**
             * A boolean flag stored next to the string fields; nothing in this class sets or reads
             * it.
             */
            public boolean checked;
        }
    }

}
