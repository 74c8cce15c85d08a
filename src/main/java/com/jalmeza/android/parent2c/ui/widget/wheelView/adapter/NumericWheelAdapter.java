package com.jalmeza.android.parent2c.ui.widget.wheelView.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelAdapter;

/**
 * The whole numbers from a minimum to a maximum, both included, as wheel items. Item 0 is the
 * minimum. After setMaxValue, notifyDataSetChanged tells the wheel.
 */
public class NumericWheelAdapter implements WheelAdapter {

    /**
     * Per adapter, so a change reaches only the wheels showing this adapter.
     */
    private final DataSetObservable mObservable = new DataSetObservable();
    private final int mMinValue;
    private int mMaxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, mMaxValue - mMinValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(mMinValue + index);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return Math.max(Integer.toString(mMaxValue).length(), Integer.toString(mMinValue).length());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
