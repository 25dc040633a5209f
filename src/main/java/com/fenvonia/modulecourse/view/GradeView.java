/*
 * Draws a grey ring and, over it, a colored arc that starts at 12 o'clock and sweeps clockwise by
 * angle degrees, so it works as a progress or score gauge. setAngleAndColor only stores the
 * values, so they show on the next draw.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用自定义View的方式实现成绩显示
 */
public class GradeView extends View {

    private static final int BORDER_WIDTH = 6;

    private int paintColor = 0xFFF7CC56;
    private int angle = 270;

    private int r;

    public GradeView(Context context) {
        super(context);
    }

    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the radius by half the stroke so the ring fits the smaller view dimension.
        r = Math.min((getHeight() / 2), (getWidth() / 2)) - BORDER_WIDTH / 2;

        Paint paintCircle = new Paint();
        paintCircle.setColor(0xFF888888);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setAntiAlias(true);
        paintCircle.setStrokeWidth(BORDER_WIDTH);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, paintCircle);


        Paint paintArc = new Paint();
        paintArc.setColor(paintColor);
        paintArc.setStyle(Paint.Style.STROKE);
        paintArc.setAntiAlias(true);
        paintArc.setStrokeWidth(BORDER_WIDTH);

        // The arc's bounds use the full width and height inset by half the stroke, so the arc lies
        // exactly on the grey ring only when the view is square.
        RectF rectF = new RectF(BORDER_WIDTH / 2,
                BORDER_WIDTH / 2,
                getWidth() - BORDER_WIDTH / 2,
                getHeight() - BORDER_WIDTH / 2);
        // A start angle of -90 is the top of the circle, and the default sweep of 270 fills three
        // quarters clockwise.
        canvas.drawArc(rectF, -90, angle, false, paintArc);

    }

    /**
     * 设置绘制弧的角度
     * @Return void
     * @param angle
     */
    public void setAngleAndColor(int angle, int paintColor) {
        this.angle = angle;
        this.paintColor = paintColor;
    }
}
