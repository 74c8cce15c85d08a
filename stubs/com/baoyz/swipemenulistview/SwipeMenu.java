// Stand-in for baoyz SwipeMenuListView (not served by any registry): the menu buttons of one list row.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled by a SwipeMenuCreator for each row; the row's view type tells rows of different kinds
 * apart.
 */
public class SwipeMenu {

    private final Context context;
    private final int viewType;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public Context getContext() {
        return context;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
