package com.jalmeza.android.parent2c.bean;

import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;

import java.util.List;

/**
 * One week of a child's ability growth: the radar of category scores, what each family role
 * recorded, and the abilities per category.
 */
@SuppressWarnings("all")
public class WeekAbilityBean extends Base {

    /** Week numbers the child has data for. */
    private List<Integer> weeks;
    private String end_day;
    /** Whether the current user already liked this week. */
    private boolean like;
    private RadarBean radar;
    private List<RecordBean> record;
    private List<InfoBeanX> info;

    public List<Integer> getWeeks() {
        return weeks;
    }

    public String getEnd_day() {
        return end_day;
    }

    public boolean isLike() {
        return like;
    }

    public RadarBean getRadar() {
        return radar;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public List<InfoBeanX> getInfo() {
        return info;
    }

    public static class RadarBean extends Base {

        private String nickname;
        private String end_day;
        /** Percentage of children this child is ahead of. */
        private int sort;
        private BaseBean base;
        private List<ScoreBean> score;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getEnd_day() {
            return end_day;
        }

        public void setEnd_day(String end_day) {
            this.end_day = end_day;
        }

        public int getSort() {
            return sort;
        }

        public BaseBean getBase() {
            return base;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        /**
         * Score range the radar is drawn against.
         */
        public static class BaseBean extends Base {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }
        }

        /**
         * One radar vertex: a category with this week's and last week's score.
         */
        public static class ScoreBean extends Base {

            private int id;
            private String name;
            private int score;
            private int old_score;
            private List<NextBean> next;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public int getOld_score() {
                return old_score;
            }

            public List<NextBean> getNext() {
                return next;
            }

            /**
             * A sub-category of the vertex.
             */
            public static class NextBean extends Base {

                private int category_id;
                private String name;
                private int num;
                private int state;

                public int getCategory_id() {
                    return category_id;
                }

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }

    /**
     * Records one family role made this week and last week.
     */
    public static class RecordBean extends Base {

        private String name;
        private int num;
        private int old_num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getOld_num() {
            return old_num;
        }
    }

    /**
     * One ability category with its abilities and who recorded them.
     */
    public static class InfoBeanX extends Base {

        private String name;
        private String des;
        /** Number of records made for this category. */
        private int rand;
        private List<RecordBeanX> record;
        private List<GrowUpBean2.AbilityModelBean.AbilityStandardBean> info;

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }

        public int getRand() {
            return rand;
        }

        public List<RecordBeanX> getRecord() {
            return record;
        }

        public List<GrowUpBean2.AbilityModelBean.AbilityStandardBean> getInfo() {
            return info;
        }

        public static class RecordBeanX extends Base {

            private String role;
            private int num;

            public String getRole() {
                return role;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
