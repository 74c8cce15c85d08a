/*
 * Holds one achievement award record: a name, an int add time, an award count and an award type.
 * It has only getters, setters and a toString that prints all four fields. Extending Base makes it
 * Serializable.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      成就奖励            *
 *
 **************************************/
@SuppressWarnings("all")
public class AchievementBean extends Base {

    private String name;
    private int add_time;
    private int award_count;
    /**
     * Kept as a raw int; this class gives no meaning to any particular value.
     */
    private int award_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getAward_count() {
        return award_count;
    }

    public void setAward_count(int award_count) {
        this.award_count = award_count;
    }

    public int getAward_type() {
        return award_type;
    }

    public void setAward_type(int award_type) {
        this.award_type = award_type;
    }

    @Override
    public String toString() {
        return "AchievementBean{" +
                "name='" + name + '\'' +
                ", add_time=" + add_time +
                ", award_count=" + award_count +
                ", award_type=" + award_type +
                '}';
    }
}
