// Stand-in for baoyz SwipeMenuListView (not served by any registry): builds the menu of each row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
