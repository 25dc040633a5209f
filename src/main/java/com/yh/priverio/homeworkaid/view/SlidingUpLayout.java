/*
 * Lays out three children as a background, a drag handle and a sheet that slides up over the
 * background, with a dark scrim drawn over the background above the sheet. onLayout places the
 * handle and sheet from mState: expanded, anchored at the mAnchorPointer fraction of travel, or
 * collapsed with 30dp of sheet showing. During a drag, a ViewDragHelper callback moves the handle
 * and sheet together. As the drag goes, clampViewPositionVertical records mSettlePosition and
 * mAlpha; on release, onViewReleased picks a new state from mSettlePosition, lays the two views
 * out directly and resets mAlpha. drawChild reads mAlpha and the sheet's top to draw the scrim, so
 * these fields tie dragging to drawing.
 */
package com.yh.priverio.homeworkaid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import com.fenvonia.extra.util.SizeUtil;
import com.yh.priverio.homeworkaid.R;

/**
 * 使用ViewDragHelper做的拖动效果
 *
 */
public class SlidingUpLayout extends ViewGroup {

    private OnStateChangedListener onStateChangedListener;

    // 当前View滑动到了哪
    private float mSlideOffset;
    /**
     * Opacity of the black scrim over the background, from 0 when collapsed up to 0.5 when
     * expanded; drawChild scales it by 255.
     */
    private float mAlpha;
    /**
     * Fraction of the handle's travel (background height minus handle height), measured up from
     * the bottom, at which the handle sits when anchored.
     */
    private float mAnchorPointer;

    // 当前状态 , 展开 收起 Anchored
    private State mState = State.ANCHORED;

    //控件位置顺序 0下面可见图片 ，1是上面拖动条 ，2是最下面上层图片
    private View mBelowView, mDragView, mAboveView;
    /**
     * Created in onFinishInflate; every touch and settle method uses it, so none of them may run
     * before inflation finishes.
     */
    private ViewDragHelper mViewDragHelper;

    //手指离开时该滑到哪个位置
    private int mSettlePosition;

    public SlidingUpLayout(Context context) {
        this(context, null);
    }

    public SlidingUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpLayout);
        // The default of 0.6 anchors the handle at 60% of its travel above the bottom.
        mAnchorPointer = a.getFloat(R.styleable.SlidingUpLayout_anchorPointer, 0.6f);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout needs at least three children in this order:
        // background, handle, sheet; a missing index gives null from getChildAt.
        mBelowView = getChildAt(0);
        mDragView = getChildAt(1);
        mAboveView = getChildAt(2);
        mViewDragHelper = ViewDragHelper.create(this, new SlidingUpViewDragHelper());
    }

    /**
     * ViewGroup 不会帮你测量你的 view 所以自己要先测量
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取控件高度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //重新计算View的高度模式和大小 按控件高度精确测量
        int exactHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        //下面的最底层图片像填充父窗口
        mBelowView.measure(widthMeasureSpec, exactHeightMeasureSpec);
        //拖动条按布局参数中的宽高精确测量
        ViewGroup.LayoutParams params = mDragView.getLayoutParams();
        // The handle's layout params are used as exact pixel sizes, so its width and height must
        // be fixed values rather than match_parent or wrap_content.
        int widthMeasure = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
        int heightMeasure = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        mDragView.measure(widthMeasure,heightMeasure);
        //上面的图按父布局给的规格测量
        mAboveView.measure(widthMeasureSpec,heightMeasureSpec);
        // 测量当前 Layout自己
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }

    /**
     * 根据当前的状态来判断如何布局 大部分情况下 是按照 {@link #mAnchorPointer}确定 Layout 人为干预的状态
     */

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Each pass re-derives the offset and scrim from mState alone, so any position left by a
        // drag is replaced by the state's position whenever layout runs again.
        switch (mState) {
            case EXPANDED:
                mAlpha = 0.5f;
                mSlideOffset = 1.0f;
                break;
            case COLLAPSED:
                mAlpha = 0.0f;
                mSlideOffset = 0.0f;
                break;
            case ANCHORED:
                // Half the anchor fraction, so the default 0.6 gives a scrim of 0.3, in line with
                // 0.5 at the full offset of 1.
                mAlpha = (float) (0.5 * mAnchorPointer) ;
                mSlideOffset = mAnchorPointer;
                break;
        }

        int belowViewWidth = mBelowView.getMeasuredWidth();
        int belowViewHeight = mBelowView.getMeasuredHeight();

        mBelowView.layout(0,0,belowViewWidth,belowViewHeight);

        // Outside the collapsed state the handle's top is H - d - offset * (H - d); with H = 1000,
        // d = 100 and the default 0.6 that is 1000 - 100 - 540 = 360, and the sheet starts at the
        // handle's bottom, 460.
        int dragViewWidth = mDragView.getMeasuredWidth();
        int dragViewHeight = mDragView.getMeasuredHeight();
        //如果是收缩状态 和下面中线对齐
        if (mState == State.COLLAPSED) {
            // The collapsed state ignores mSlideOffset: the handle's bottom sits 30dp above the
            // background's bottom, leaving 30dp of the sheet visible.
            mDragView.layout(belowViewWidth / 2 - dragViewWidth / 2,
                        belowViewHeight - dragViewHeight - SizeUtil.dp2px(30),
                        belowViewWidth / 2 + dragViewWidth / 2,
                        belowViewHeight - SizeUtil.dp2px(30));
        } else {
            //展开或者默认居中状态 从底部滑上来 把自己滑到下边
            mDragView.layout(belowViewWidth / 2 - dragViewWidth / 2,
                    (int) (belowViewHeight - dragViewHeight - mSlideOffset * (belowViewHeight - dragViewHeight)),
                    belowViewWidth / 2 + dragViewWidth / 2,
                        (int) (belowViewHeight - mSlideOffset * (belowViewHeight - dragViewHeight)));
        }


        int aboveViewWidth = mAboveView.getMeasuredWidth();
        int aboveViewHeight = mAboveView.getMeasuredHeight();
        // In both branches the sheet's top equals the handle's bottom, so the two stay joined.
        if (mState == State.COLLAPSED) {
            mAboveView.layout(0,belowViewHeight-SizeUtil.dp2px(30),aboveViewWidth,belowViewHeight+aboveViewHeight-SizeUtil.dp2px(30));
        } else {
            mAboveView.layout(0
                    , (int) (belowViewHeight - mSlideOffset * (belowViewHeight - dragViewHeight))
                    , aboveViewWidth
                    , (int) (belowViewHeight + aboveViewHeight - mSlideOffset * (belowViewHeight - dragViewHeight)));

        }
    }

    /**
     * canvas.save()： 保存画布裁剪矩阵信息。
     * canvas.clipRect()： 后续操作 只允许这个指定区域中的内容绘制 其他都抛弃。
     * super.drawChild(canvas, child, drawingTime) ：在我们指定的区域中绘制这个视图 也就是在上面最底层图中有一个容器遮罩。
     * canvas.restoreToCount(saveCount)。 恢复画布裁剪矩阵信息。
     */

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The save count lets restoreToCount undo the clip below, so the clip does not carry over
        // into drawing the handle and sheet.
        int saveCount = canvas.save();
        boolean more;
        // Only the background is clipped and dimmed; it is cut off at the sheet's top, so neither
        // the background nor the scrim is drawn behind the sheet.
        if (child == mBelowView) {
            // 当前裁剪的区域
            Rect rect = new Rect();
            // 获取上一次的裁剪区域
            canvas.getClipBounds(rect);
            // 矩形底部设为上层视图的顶部
            rect.bottom = mAboveView.getTop();
            canvas.clipRect(rect);
            more = super.drawChild(canvas, child, drawingTime);
            Paint mPaint = new Paint();
            // 把 mAlpha * 255 向左挪了24个位置 只有透明度在最前边 其余为0 即黑色遮罩
            mPaint.setColor((int) (mAlpha * 255) << 24);
            // With mAlpha 0.3 the color is 76 << 24, black at alpha 76 of 255, filling exactly the
            // visible part of the background.
            canvas.drawRect(rect, mPaint);
        } else {
            more = super.drawChild(canvas, child, drawingTime);
        }
        canvas.restoreToCount(saveCount);
        return more;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) steps any settle under way in the helper; invalidating brings
        // another computeScroll on the next frame until it reports done.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper sees every event here, including the down that starts a gesture; interception
        // is only asked for once a vertical move passes the touch slop, and until then children
        // keep the events.
        mViewDragHelper.processTouchEvent(ev);
        if (mViewDragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)) {
            return mViewDragHelper.shouldInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout, so moves and the
        // final up reach the helper.
        return true;
    }


    class SlidingUpViewDragHelper extends ViewDragHelper.Callback{

        /**
         * Both the handle and the sheet can be grabbed; the background never moves.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 对 mDragView / mAboveView 的 MovePosition 做出反应
            return child == mDragView || child == mAboveView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the handle centered on the background whatever the horizontal drag; for the
            // sheet the default callback returns 0, pinning it to the left edge.
            if (child == mDragView) {
                // 纵向拖拽 横向不变
                return mBelowView.getWidth() / 2 - mDragView.getWidth() / 2;
            }
            return super.clampViewPositionHorizontal(child, left, dx);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // With H = 1000 and d = 100: a top of 950 is clamped to 900 with mSettlePosition 900;
            // a top of 40 stays 40 with mSettlePosition 100; a top of 550 gives mSettlePosition
            // 450 and mAlpha 0.5 * 350 / 900, about 0.19.
            if (top > mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight()) {
                // 定死底部
                mSettlePosition = mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight();
                return mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight();
            } else if (top < mDragView.getMeasuredHeight()) {
                // 定死顶部
                mSettlePosition = mDragView.getMeasuredHeight();
                return top < 0 ? 0 : top;
            } else {
                // mAlpha changes only in this middle band, so outside it the scrim keeps its last
                // value until release.
                mSettlePosition = top - mDragView.getMeasuredHeight();
                // 处理 alpha
                mAlpha = (float) (0.5 * (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight() - top) / (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight()));
                return top;
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The sheet's top follows the handle's bottom, keeping them joined while the handle is
            // dragged.
            if (changedView == mDragView) {
                mAboveView.layout(0,
                        mDragView.getMeasuredHeight() + top,
                        mAboveView.getMeasuredWidth(),
                        mAboveView.getMeasuredHeight() + top + mDragView.getMeasuredHeight());
            }
            if (changedView == mAboveView) {
                // When the sheet is dragged, the handle is placed centered directly above its top.
                mAboveView.layout(0, top,
                        mAboveView.getMeasuredWidth(),
                        mAboveView.getMeasuredHeight() + top);

                mDragView.layout(mBelowView.getMeasuredWidth() / 2 - mDragView.getMeasuredWidth() / 2,
                        top - mDragView.getMeasuredHeight(),
                        mBelowView.getMeasuredWidth() / 2 + mDragView.getMeasuredWidth() / 2,
                        top);
            }
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            // A zero mSettlePosition, as before any drag, skips the relayout and only reapplies
            // the current state's scrim.
            if (mSettlePosition != 0) {
                // The thresholds, for background height H, handle height d and anchor a, are H -
                // aH/2 - d and H - 3aH/2 - d; with H = 1000, d = 100 and a = 0.5 they are 650 and
                // 150, so mSettlePosition 700 collapses, 400 anchors and 100 expands.
                if (mSettlePosition > mBelowView.getMeasuredHeight() - mAnchorPointer * mBelowView.getMeasuredHeight() / 2f - mDragView.getMeasuredHeight()) {

                    mDragView.layout(mBelowView.getMeasuredWidth() / 2 - mDragView.getMeasuredWidth() / 2,
                            mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight()- SizeUtil.dp2px(30),
                            mBelowView.getMeasuredWidth() / 2 + mDragView.getMeasuredWidth() / 2,
                            mBelowView.getMeasuredHeight()- SizeUtil.dp2px(30));

                    mAboveView.layout(0, mBelowView.getMeasuredHeight()- SizeUtil.dp2px(30),
                            mAboveView.getMeasuredWidth(),
                            mBelowView.getMeasuredHeight() + mAboveView.getMeasuredHeight() - SizeUtil.dp2px(30));
                    // Setting mState makes later layout passes keep this position instead of
                    // snapping back.
                    mState = State.COLLAPSED;
                } else if (mSettlePosition <= mBelowView.getMeasuredHeight() - mAnchorPointer * mBelowView.getMeasuredHeight() / 2f - mDragView.getMeasuredHeight()
                        &&
                        mSettlePosition > mBelowView.getMeasuredHeight() - mAnchorPointer * mBelowView.getMeasuredHeight() * 3f / 2f - mDragView.getMeasuredHeight()) {

                    // Repeats onLayout's formula with offset a: with H = 1000, d = 100 and a = 0.5
                    // the handle spans 450 to 550 and the sheet starts at 550.
                    mDragView.layout(mBelowView.getMeasuredWidth() / 2 - mDragView.getMeasuredWidth() / 2,
                            (int) (mBelowView.getMeasuredHeight() - mAnchorPointer * (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight()) - mDragView.getMeasuredHeight()),
                            mBelowView.getMeasuredWidth() / 2 + mDragView.getMeasuredWidth() / 2,
                            (int) (mBelowView.getMeasuredHeight() - mAnchorPointer * (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight())));

                    mAboveView.layout(0, (int) (mBelowView.getMeasuredHeight() - mAnchorPointer * (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight())),
                            mAboveView.getMeasuredWidth(),
                            (int) (mBelowView.getMeasuredHeight() - mAnchorPointer * (mBelowView.getMeasuredHeight() - mDragView.getMeasuredHeight()) + mAboveView.getMeasuredHeight()));
                    mState = State.ANCHORED;
                } else {
                    // Puts the handle at the very top with the sheet right under it, as onLayout
                    // does for offset 1.
                    mDragView.layout(mBelowView.getMeasuredWidth() / 2 - mDragView.getMeasuredWidth() / 2,
                            0,
                            mBelowView.getMeasuredWidth() / 2 + mDragView.getMeasuredWidth() / 2,
                            mDragView.getMeasuredHeight());

                    mAboveView.layout(0, mDragView.getMeasuredHeight(),
                            mAboveView.getMeasuredWidth(),
                            mDragView.getMeasuredHeight() + mAboveView.getMeasuredHeight());
                    mState = State.EXPANDED;
                }

            }
            // Replaces the scrim value tracked during the drag with the fixed value of the chosen
            // state.
            switch (mState) {
                case EXPANDED:
                    mAlpha = 0.5f;
                    break;
                case COLLAPSED:
                    mAlpha = 0.0f;
                    break;
                case ANCHORED:
                    mAlpha = (float) (0.5 * mAnchorPointer);
                    break;
            }

            super.onViewReleased(releasedChild, xvel, yvel);
        }
    }



    /**
     * onLayout and onViewReleased map each state to a position and scrim: full offset with 0.5,
     * the anchor with half the anchor, or 30dp showing with 0.
     */
    public enum State {
        /**
         * 全部拖出状态 全屏
         */
        EXPANDED,
        /**
         * 收起状态
         */
        COLLAPSED,
        /**
         * 收起与展开之间
         */
        ANCHORED
    }

    public interface OnStateChangedListener {
        void onStateChanged(State expanded);
    }

    /**
     * Used as a fraction of the handle's travel, with 0 at the bottom and 1 at the top; the
     * anchored scrim alpha is half of it.
     */
    public void setAnchorPointer(float anchorPointer) {
        mAnchorPointer = anchorPointer;
        // onLayout reads the anchor, so a layout pass moves the views to it.
        requestLayout();
    }

    /**
     * The new state is applied on the next layout pass as a jump, not an animation, and onLayout
     * sets the matching scrim too.
     */
    public void setState(State state) {
        mState = state;
        // onLayout reads mState, so a layout pass moves the views to the new state.
        requestLayout();
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }
}
