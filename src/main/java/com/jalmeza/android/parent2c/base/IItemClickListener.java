/*
 * Callback that receives a clicked item of type T and its position.
 */
package com.jalmeza.android.parent2c.base;

public interface IItemClickListener<T> {
    void onItemClickListener(T item, int position);
}
