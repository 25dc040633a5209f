/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. Every event given to
 * the touch listener goes to a gesture detector. Its single-tap-up and long-press handlers look up
 * the view holder under the touch through holderUnder and, when one is found, call the abstract
 * callbacks. Subclasses override holderUnder to filter which touches count.
 */
package com.fenvonia.librarycommon.lisenter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目的点击和长按
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat gestureDetector;
    protected final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderUnder(e);
                if (holder != null) {
                    onItemClick(holder);
                }
                // Both touch methods ignore the detector's result, so this return value does not
                // change the event flow.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderUnder(e);
                if (holder != null) {
                    onItemLongClick(holder);
                }
            }
        });
    }

    /**
     * 触点下的条目，没有时返回 null
     */
    protected RecyclerView.ViewHolder holderUnder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch in empty space between or beyond items finds no child and gives null.
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never takes the gesture away from item views or scrolling; the detector
        // only observes the events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
