/*
 * A ViewPager whose swipe paging works only after setScroll(true). isScroll starts false, so
 * swiping is off by default, while touches still reach child views.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager能滑动和不能滑动
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while scrolling is disabled leaves every touch to the children.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            return true; //消费事件但不处理，ViewPager不会滑动
        }
    }

    /**
     * 设置是否可以滚动
     *
     * @Return void
     * @param isScroll
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
