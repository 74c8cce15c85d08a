// Stand-in for baoyz SwipeMenuListView (not served by any registry): a ListView whose rows reveal a menu of buttons when swiped left.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * With a SwipeMenuCreator set (before setAdapter), each row gets the menu the creator builds. A
 * horizontal drag on a row moves its menu in; released past half the menu's width it stays
 * open. Touching anywhere but the open menu closes it. A tap on a menu button calls the
 * OnMenuItemClickListener with the row's position in the adapter given to setAdapter (headers
 * not counted); when that returns false the row closes. Item clicks work as in ListView.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int STATE_NONE = 0;
    private static final int STATE_SWIPING = 1;
    /**
     * The gesture only closed an open row, so it is used up.
     */
    private static final int STATE_CONSUMED = 2;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private int touchState = STATE_NONE;
    private float downX;
    private float downY;
    private int startOffset;
    private SwipeMenuRowLayout touchRow;
    private SwipeMenuRowLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private final SwipeMenuRowLayout.OnMenuButtonClickListener buttonClickListener =
            new SwipeMenuRowLayout.OnMenuButtonClickListener() {
                @Override
                public void onMenuButtonClick(SwipeMenuRowLayout row, int index) {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
                    if (!keepOpen) {
                        row.smoothClose();
                        if (openRow == row) {
                            openRow = null;
                        }
                    }
                }
            };

    private SwipeMenuRowLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuRowLayout ? (SwipeMenuRowLayout) child : null;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return touchRow != null && touchRow.getMenuWidth() > 0 && dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchState = STATE_NONE;
                touchRow = rowAt(downX, downY);
                if (openRow != null && openRow.isOpen()) {
                    boolean onOpenMenu = touchRow == openRow
                            && downX >= openRow.getWidth() - openRow.getOffset();
                    if (!onOpenMenu) {
                        openRow.smoothClose();
                        openRow = null;
                        touchState = STATE_CONSUMED;
                        return true;
                    }
                }
                startOffset = touchRow != null ? touchRow.getOffset() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == STATE_NONE && isHorizontalDrag(ev)) {
                    touchState = STATE_SWIPING;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (touchState == STATE_CONSUMED) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchState = STATE_NONE;
            }
            return true;
        }
        if (touchState == STATE_NONE && action == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
            touchState = STATE_SWIPING;
            // The list stops treating the gesture as a press or a scroll.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (touchState == STATE_SWIPING) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (action == MotionEvent.ACTION_MOVE) {
                touchRow.setOffset(startOffset - (int) (ev.getX() - downX));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The offset at release alone decides here. For example, with a 200 px menu an
                // offset of 101 opens the row and 100 closes it. The library's rows also open on a
                // fast leftward fling, so there a quick, short swipe can open a row where this
                // stub closes it.
                if (touchRow.getOffset() > touchRow.getMenuWidth() / 2) {
                    touchRow.smoothOpen();
                    openRow = touchRow;
                } else {
                    touchRow.smoothClose();
                    if (openRow == touchRow) {
                        openRow = null;
                    }
                }
                touchState = STATE_NONE;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Wraps each row view of the given adapter in a SwipeMenuRowLayout while a creator is set.
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuRowLayout row = convertView instanceof SwipeMenuRowLayout ? (SwipeMenuRowLayout) convertView : null;
            if (menuCreator == null) {
                // A recycled row is not reused here: its content view still has the row as parent.
                return adapter.getView(position, row != null ? null : convertView, parent);
            }
            if (row == null) {
                View content = adapter.getView(position, convertView, parent);
                row = new SwipeMenuRowLayout(getContext());
                row.setContentView(content);
            } else {
                if (row == openRow) {
                    openRow = null;
                }
                row.setContentView(adapter.getView(position, row.getContentView(), row));
            }
            row.bind(position, adapter.getItemViewType(position), menuCreator, buttonClickListener);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
