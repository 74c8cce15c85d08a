/*
 * Shows a list on a wheel. The count, each item's text and the widest text are all read from the
 * list on every call, and a null list counts as empty. Observers register with this adapter's own
 * observable.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelAdapter;

import java.util.List;

/**
 * The items of a list as wheel items, each shown as its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    /**
     * Per adapter, so a change reaches only the wheels showing this adapter.
     */
    private final DataSetObservable mObservable = new DataSetObservable();
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        // The list is kept as given, so later changes to it show up in the count and the items.
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // String.valueOf turns a null element into "null", so getMaximumLength never meets a
            // null item in range.
            return String.valueOf(mItems.get(index));
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            // For example, items "7", "12" and "100" give 3.
            max = Math.max(max, getItem(i).length());
        }
        return max;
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
