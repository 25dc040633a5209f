/*
 * Lays out three children taken by index: a background sized from the parent's measure specs, a
 * drag handle, and a right-hand panel. The handle is always centered vertically. In COLLAPSED the
 * handle touches the right edge and the panel lies just past it, outside the background. In
 * EXPANDED both move left by the panel's width, so the panel sits inside the right edge with the
 * handle against its left side. setState and chageState change the state and call requestLayout,
 * so the positions update on the next layout pass.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {

    private View mBelowView, mDragView, mRightView;
    private State mState = State.COLLAPSED;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum State{
        EXPANDED, COLLAPSED;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //xml中定义View顺序
        mBelowView = getChildAt(0);
        // The XML must declare at least three children in this order. With fewer children,
        // getChildAt returns null and the first measure call on that child throws.
        mDragView = getChildAt(1);
        mRightView = getChildAt(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //全屏，则全屏
        mBelowView.measure(widthMeasureSpec, heightMeasureSpec);

        //得到自己的宽高信息
        LayoutParams layoutParams = mDragView.getLayoutParams();
        // The handle ignores the parent's specs and is measured EXACTLY from its own layout_width
        // and layout_height, so those should be concrete pixel sizes.
        int dragWithSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
        int dragHeightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        mDragView.measure(dragWithSpec, dragHeightSpec);

        LayoutParams pagerParams = mRightView.getLayoutParams();
        int pageWidthSpec = MeasureSpec.makeMeasureSpec(pagerParams.width, MeasureSpec.EXACTLY);
        // The panel gets an exact width from its layout params but takes the parent's height spec
        // unchanged.
        mRightView.measure(pageWidthSpec, heightMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //三个子View布局属性
        int width = mBelowView.getMeasuredWidth();
        int height = mBelowView.getMeasuredHeight();
        // The background's measured size serves as the container size, so the l, t, r, b arguments
        // are never used.
        mBelowView.layout(0, 0, width, height);

        int dragWidth = mDragView.getMeasuredWidth();
        int dragHeight = mDragView.getMeasuredHeight();

        int pageWidth = mRightView.getMeasuredWidth();
        int pageHeight = mRightView.getMeasuredHeight();

        //按当前状态摆放拖动块和右侧视图
        switch (mState){
            case COLLAPSED:
                // Example: with a 1080x1920 background and a 60x200 handle, the handle spans
                // (1020, 860) to (1080, 1060), and the panel starts at x = 1080, outside the
                // background.
                this.mDragView.layout(width - dragWidth, height/2 - dragHeight /2,
                        width, height/2 + dragHeight / 2);

                mRightView.layout(width, 0, width + pageWidth, pageHeight);
                break;
            case EXPANDED:
                // Continuing the example with a 600-wide panel, the handle spans x 420 to 480 and
                // the panel spans x 480 to 1080.
                this.mDragView.layout(width - dragWidth - pageWidth, height/2 - dragHeight /2,
                        width - pageWidth, height/2 + dragHeight / 2);

                mRightView.layout(width - pageWidth, 0, width, pageHeight);
                break;
        }

    }

    /**
     * 当前状态可以由外部修改，调用requestLayout()重新布局使生效
     * @param state
     */
    public void setState(State state){
        this.mState= state;
        requestLayout();
    }

    /**
     * 改变状态
     */
    public void chageState() {
        // Toggles between the two states and then relayouts, like setState does.
        switch (mState){
            case COLLAPSED:
                mState = State.EXPANDED;
                break;
            case EXPANDED:
                mState = State.COLLAPSED;
                break;
        }
        requestLayout();
    }

    public State getmState() {
        return mState;
    }
}
