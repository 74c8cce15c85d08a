package com.jalmeza.android.parent2c.bean.report;

import com.jalmeza.android.parent2c.bean.Base;

/**
 * One norm level: the score range and the age range (months) it stands for.
 */
@SuppressWarnings("all")
public class NormalModelBean extends Base {

    private int norm;
    private int min_score;
    private int max_score;
    private int min_int;
    private int max_int;

    public int getNorm() {
        return norm;
    }

    public int getMin_score() {
        return min_score;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getMin_int() {
        return min_int;
    }

    public int getMax_int() {
        return max_int;
    }
}
