package com.jalmeza.android.parent2c.ui.quickreturn;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Works out how far a list has been scrolled in pixels, which AbsListView does not report.
 */
public class QuickReturnUtils {

    /**
     * Row heights seen so far, per list and adapter position.
     */
    private static final Map<AbsListView, SparseIntArray> sItemHeights = new WeakHashMap<>();

    private QuickReturnUtils() {
    }

    /**
     * The distance from the top of the first row to the top of the list. Rows above the first
     * visible one count with the height they had when last seen; rows never seen count with the
     * height of the first visible row.
     */
    public static int getScrollY(AbsListView listView) {
        View first = listView.getChildAt(0);
        if (first == null) {
            return 0;
        }
        SparseIntArray heights = sItemHeights.get(listView);
        if (heights == null) {
            heights = new SparseIntArray();
            sItemHeights.put(listView, heights);
        }
        int firstPosition = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            heights.put(firstPosition + i, listView.getChildAt(i).getHeight());
        }
        int divider = listView instanceof ListView ? ((ListView) listView).getDividerHeight() : 0;
        int scrollY = -first.getTop() + listView.getPaddingTop();
        for (int position = 0; position < firstPosition; position++) {
            scrollY += heights.get(position, first.getHeight()) + divider;
        }
        return scrollY;
    }
}
