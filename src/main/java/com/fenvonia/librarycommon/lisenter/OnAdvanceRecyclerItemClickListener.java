/*
 * Refines the base item click listener so that a tap or long press landing on a clickable
 * descendant inside an item yields no item, which leaves that descendant to handle it.
 */
package com.fenvonia.librarycommon.lisenter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目的点击和长按；点在条目里自己可点击的控件上时不算条目点击，由那个控件处理
 */
public abstract class OnAdvanceRecyclerItemClickListener extends OnRecyclerItemClickListener {

    public OnAdvanceRecyclerItemClickListener(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder holderUnder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Touch coordinates are converted into the item's own space by subtracting its left and
        // top.
        if (child == null || onClickableChild(child, e.getX() - child.getLeft(), e.getY() - child.getTop())) {
            return null;
        }
        return recyclerView.getChildViewHolder(child);
    }

    private static boolean onClickableChild(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        // Children are scanned last to first, so the child drawn on top is checked first. The
        // first visible child containing the point decides, and the search goes deeper with
        // coordinates made relative to that child.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE
                    && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child.isClickable() || onClickableChild(child, x - child.getLeft(), y - child.getTop());
            }
        }
        return false;
    }
}
