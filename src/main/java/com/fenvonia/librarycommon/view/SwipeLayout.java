/*
 * Frame layout for a swipe-to-reveal row. The first child is pinned against the right edge, and a
 * ViewDragHelper drags the second child over it, between 0 and minus the first child's width.
 * Releases and open or close calls settle the front view at one of those ends. Each position
 * change recomputes the state and reports transitions to the listener.
 */
package com.fenvonia.librarycommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑删除的条目：第一个子控件是藏在后面的菜单（靠右），第二个是条目内容。
 * 向左拖动内容露出菜单，向右拖动或调用 close() 收起。
 */
public class SwipeLayout extends FrameLayout {

    public interface OnDragChangeListener {
        void onStartOpen(SwipeLayout swipeLayout);

        void onOpen(SwipeLayout swipeLayout);

        void onDraging(SwipeLayout swipeLayout);

        void onStartClose(SwipeLayout swipeLayout);

        void onClose(SwipeLayout swipeLayout);
    }

    private enum State { CLOSE, OPEN, DRAGGING }

    private final ViewDragHelper dragHelper;
    private View backView;
    private View frontView;
    /**
     * range is the back view's measured width, refreshed on every layout; fully open means the
     * front view's left edge is at -range.
     */
    private int range;
    private State state = State.CLOSE;
    private OnDragChangeListener dragChangeListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the front view can be captured for dragging.
                return child == frontView;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return range;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Clamps to [-range, 0]: with range 200, a drag to -260 stops at -200, and any
                // drag past 0 to the right stops at 0.
                return Math.max(-range, Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                dispatchDragEvent(left);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens. With no horizontal velocity the row opens only if it was
                // dragged past half the range, so range 200 needs a left edge below -100. Any
                // rightward velocity closes.
                if (xvel < 0 || (xvel == 0 && frontView.getLeft() < -range / 2)) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    public void setDragChangeListener(OnDragChangeListener dragChangeListener) {
        this.dragChangeListener = dragChangeListener;
    }

    public void open() {
        settle(-range);
    }

    public void close() {
        settle(0);
    }

    private void settle(int left) {
        if (frontView == null) {
            return;
        }
        // While motion remains, frames are driven through computeScroll. Otherwise the view is
        // moved directly and the state is updated here.
        if (dragHelper.smoothSlideViewTo(frontView, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            frontView.offsetLeftAndRight(left - frontView.getLeft());
            dispatchDragEvent(left);
        }
    }

    private void dispatchDragEvent(int left) {
        State previous = state;
        // Any position other than 0 and -range counts as dragging.
        state = left == 0 ? State.CLOSE : left == -range ? State.OPEN : State.DRAGGING;
        if (dragChangeListener == null) {
            return;
        }
        // onDraging fires on every position report. Transition callbacks fire only when the state
        // changes, and start-open or start-close is chosen by whether the drag began from closed.
        dragChangeListener.onDraging(this);
        if (previous != state) {
            if (state == State.CLOSE) {
                dragChangeListener.onClose(this);
            } else if (state == State.OPEN) {
                dragChangeListener.onOpen(this);
            } else if (previous == State.CLOSE) {
                dragChangeListener.onStartOpen(this);
            } else {
                dragChangeListener.onStartClose(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = getChildAt(0);
        frontView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (backView == null || frontView == null) {
            return;
        }
        range = backView.getMeasuredWidth();
        int width = getMeasuredWidth();
        backView.layout(width - range, 0, width, backView.getMeasuredHeight());
        // On relayout an open row stays open, because the front view is placed at -range instead
        // of 0.
        int frontLeft = state == State.OPEN ? -range : 0;
        frontView.layout(frontLeft, 0, frontLeft + frontView.getMeasuredWidth(), frontView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always claims the event so that the helper keeps receiving the rest of the gesture.
        return true;
    }
}
