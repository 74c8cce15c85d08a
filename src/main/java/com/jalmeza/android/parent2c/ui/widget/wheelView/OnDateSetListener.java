/*
 * Callback receiving the chosen Date once a date is set.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView;

import java.util.Date;

public interface OnDateSetListener {
    void onDateSet(Date date);
}
