/*
 * A GridView that reorders items by long press and drag, but only when its adapter is a
 * ToolSortAdapter. The long-press listener records the dragged position and marks it as selected
 * in the adapter. While a drag is active, onTouchEvent takes every event. It asks the adapter to
 * move the item each time the finger enters another cell. On release or cancel it clears the
 * selection.
 */
package com.hb.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import app.ui.adapter.ToolSortAdapter;

/**
 * 可拖动排序的 GridView：长按选中一项，拖到另一项的位置上时交换顺序，松手后取消选中。
 * The order itself is kept by the {@link ToolSortAdapter}, which reports each move.
 */
public class DragGridView extends GridView {

    /** 正在拖动的位置，没有拖动时为 INVALID_POSITION */
    private int mDragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemLongClickListener((parent, view, position, id) -> {
            // With any other adapter the long press is left unhandled, so no drag starts.
            if (!(getAdapter() instanceof ToolSortAdapter)) {
                return false;
            }
            mDragPosition = position;
            ((ToolSortAdapter) getAdapter()).setSelectedPosition(position);
            // Keep the scrolling parent from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Outside a drag the grid handles touches as usual, including its own scrolling.
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // INVALID_POSITION means the finger is between cells or outside the grid, so the
                // item stays put. Example: dragging item 2 onto cell 5 moves it there, and
                // mDragPosition becomes 5, so the next move starts from 5.
                if (position != INVALID_POSITION && position != mDragPosition) {
                    ((ToolSortAdapter) getAdapter()).moveItem(mDragPosition, position);
                    mDragPosition = position;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                ((ToolSortAdapter) getAdapter()).clearSelection();
                // Gives touch handling back to the scrolling parent once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                // Other actions are consumed too, so the grid does not scroll or click in the
                // middle of a drag.
                return true;
        }
    }
}
