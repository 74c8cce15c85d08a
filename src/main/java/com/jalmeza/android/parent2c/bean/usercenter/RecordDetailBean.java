/*
 * Carries an activity together with this user's record for it, in one object that serves both the
 * plain activity detail and a punch-card record. The activity fields appear twice, at the top
 * level and in curriculum_info, and the two copies are not linked, so code must read the copy the
 * screen was filled from. Answers live inside items, where each option's selected value is changed
 * in place before the list is sent back. state, observation_record_id and curriculum_info have
 * setters for updating the object after an action.
 */
package com.jalmeza.android.parent2c.bean.usercenter;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity with the child's punch-card record for it: the activity text, the observation
 * questions (items) with the chosen options, pictures and who punched.
 * state: 0 not taken, 1 punched; the screens also test 2 and 3.
 */
@SuppressWarnings("all")
public class RecordDetailBean extends Base {

    /**
     * An int here, while CurriculumInfoBean holds curriculum_id as a long, so code that moves the
     * id between the two must widen or narrow it.
     */
    private int curriculum_id;
    /**
     * A long with a setter, so the record id can be written here after the object was loaded.
     */
    private long observation_record_id;
    private int note_id;
    /**
     * Changed in place through setState; nothing here checks the value, so any int is kept as
     * given.
     */
    private int state;
    private String title;
    private String cover;
    private String target;
    private String advise;
    private String explain;
    private List<String> processes;
    /**
     * An int flag paired with favorite_id; these top-level copies have no setters, unlike the ones
     * in CurriculumInfoBean.
     */
    private int is_favorite;
    private int favorite_id;
    private int view_num;
    /**
     * Declared as ArrayList rather than List, so getPictures returns the concrete type without a
     * cast.
     */
    private ArrayList<String> pictures;
    private List<ItemsBean> items;
    /** Kept non-null: an activity's own detail (v1/curriculum/detail) has no user_role, and a check-in sets its role_name. */
    private UserRoleBean user_role = new UserRoleBean();
    private CurriculumInfoBean curriculum_info;

    public int getCurriculum_id() {
        return curriculum_id;
    }

    public long getObservation_record_id() {
        return observation_record_id;
    }

    public void setObservation_record_id(long observation_record_id) {
        this.observation_record_id = observation_record_id;
    }

    public int getNote_id() {
        return note_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getTarget() {
        return target;
    }

    public String getAdvise() {
        return advise;
    }

    public String getExplain() {
        return explain;
    }

    public List<String> getProcesses() {
        return processes;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getFavorite_id() {
        return favorite_id;
    }

    public int getView_num() {
        return view_num;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public UserRoleBean getUser_role() {
        return user_role;
    }

    public CurriculumInfoBean getCurriculum_info() {
        return curriculum_info;
    }

    public void setCurriculum_info(CurriculumInfoBean curriculum_info) {
        this.curriculum_info = curriculum_info;
    }

    /**
     * An activity (curriculum) as shown on cards and the detail page.
     */
    public static class CurriculumInfoBean extends Base {

        private long curriculum_id;
        private String title;
        private String cover;
        private List<String> tags;
        private String target;
        private String advise;
        private List<String> processes;
        /**
         * These two can be rewritten in place, so a card can show a favorite being added or
         * removed without a new detail request.
         */
        private int is_favorite;
        private int favorite_id;

        public long getCurriculum_id() {
            return curriculum_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getAdvise() {
            return advise;
        }

        public void setAdvise(String advise) {
            this.advise = advise;
        }

        public List<String> getProcesses() {
            return processes;
        }

        public void setProcesses(List<String> processes) {
            this.processes = processes;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getFavorite_id() {
            return favorite_id;
        }

        public void setFavorite_id(int favorite_id) {
            this.favorite_id = favorite_id;
        }
    }

    /**
     * One observation question. The list is sent back as JSON when punching, so the ids are
     * kept with the answers.
     */
    public static class ItemsBean extends Base {

        private String observation_id;
        private String name;
        private List<OptionsBean> options;

        public String getName() {
            return name;
        }

        /**
         * Stays null if the question data has no option list.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * selected is "1" for a chosen option.
         */
        public static class OptionsBean extends Base {

            private String observation_item_id;
            private String name;
            private String selected;

            public String getName() {
                return name;
            }

            /**
             * Returns the raw string, not a boolean, despite the is prefix: compare it with "1",
             * and expect null when no value was sent; "0" and null both mean the option is not
             * chosen.
             */
            public String isSelected() {
                return selected;
            }

            /**
             * Writes the answer in place; put "1" to choose an option, and clear the others
             * yourself where only one may be chosen, since nothing here does that.
             */
            public void setSelected(String selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * The family role of the member who punched.
     */
    public static class UserRoleBean extends Base {

        private String role_name;

        public String getRole_name() {
            return role_name;
        }

        /**
         * Writes into the user_role instance, which starts non-null, so a caller can set the role
         * without creating one first.
         */
        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }
}
