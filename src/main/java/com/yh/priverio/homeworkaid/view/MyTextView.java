/*
 * A touch-down on text that can still scroll either way asks every ancestor not to intercept, and
 * the event then goes to the normal text view handling.
 */
package com.yh.priverio.homeworkaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可滚动的长文本（答案、解析）：内容可上下滚动时，滑动由自己处理，不让外层的拖动面板和翻页抢走
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Done only at the down event, since the request lasts for the rest of that gesture; text
        // that fits leaves the parents free to take the swipe.
        if (event.getAction() == MotionEvent.ACTION_DOWN && (canScrollVertically(1) || canScrollVertically(-1))) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
