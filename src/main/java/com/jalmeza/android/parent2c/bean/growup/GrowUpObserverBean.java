package com.jalmeza.android.parent2c.bean.growup;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

/**
 * One observation question of an activity with its options.
 */
@SuppressWarnings("all")
public class GrowUpObserverBean extends Base {

    private String name;
    private List<OptionsEntity> options;

    public String getName() {
        return name;
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

    /**
     * sort orders the options (a number as text); selected stays null until it is known.
     */
    public static class OptionsEntity extends Base {

        private String observation_item_id;
        private String name;
        private String sort;
        private Boolean selected;

        public String getObservation_item_id() {
            return observation_item_id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public Boolean isSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
