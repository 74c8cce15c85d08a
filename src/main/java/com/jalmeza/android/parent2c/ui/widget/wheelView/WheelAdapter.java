/*
 * Supplies a wheel's items as strings by index, with a count, a maximum length and data-change
 * observers.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public interface WheelAdapter {

    public int getItemsCount();

    public String getItem(int index);

    public int getMaximumLength();
    /**
     * Interface fields are implicitly static and final, so all implementations share this one
     * observable.
     */
    public  DataSetObservable mDataSetObservable=new DataSetObservable();
    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);

}
