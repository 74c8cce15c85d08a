package com.jalmeza.android.parent2c.ui.widget.charts;

import java.util.List;

/**
 * One data series of a chart: one value per axis or column, in axis order. The list is kept by
 * reference, so AnimeUtil can animate the values in place.
 */
public class RadarData {

    private final List<Float> value;

    public RadarData(List<Float> value) {
        this.value = value;
    }

    public List<Float> getValue() {
        return value;
    }
}
