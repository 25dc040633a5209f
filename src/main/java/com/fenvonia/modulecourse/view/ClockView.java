/*
 * Draws an analog clock face: a ring border plus a minute hand and a second hand, each drawn as
 * one line from a short tail behind the center to a tip inside the ring. All geometry is
 * recomputed from the current view size on every onDraw, so the fields r, centerX, centerY and the
 * hand lengths are only valid after a draw has begun. Hand angles come from the minute and second
 * fields, which setTime overwrites together with the color; setTime does not request a redraw, so
 * the new time shows on the next draw.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 模拟时钟
 */
public class ClockView extends View {

    private static final int BORDER_WIDTH = 6;
    /**
     * Length in pixels of the tail that each hand extends past the center, opposite its tip.
     */
    private static final int POINT_BACK_LENGTH = 15;

    private int paintColor = 0xFFF7CC56;

    private int r;
    private int centerX;
    private int centerY;
    private float secondPointerLength;
    private float minutePointerLength;
    /**
     * Initial time shown until setTime is called; each value maps to value / 60 * 360 degrees, so
     * 17 gives 102 degrees and 35 gives 210 degrees.
     */
    private int minute = 17;
    private int second = 35;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is inset by half the stroke so the ring stays inside the view: a 200x300 view
        // gives min(150, 100) - 3 = 97, and the 6-pixel stroke spans radius 94 to 100.
        r = (Math.min(getHeight() / 2, getWidth() / 2) - BORDER_WIDTH / 2);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The second hand is longer than the minute hand, and both scale with the ring radius.
        secondPointerLength = r * 0.8F;
        minutePointerLength = r * 0.6F;
        //设置时钟的边框
        Paint paintCircle = new Paint();
        paintCircle.setColor(paintColor);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setAntiAlias(true);
        paintCircle.setStrokeWidth(BORDER_WIDTH);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, paintCircle);

        Paint paintMinute = new Paint();
        paintMinute.setColor(paintColor);
        paintMinute.setAntiAlias(true);
        paintMinute.setStrokeWidth(7);

        Paint paintSecond = new Paint();
        paintSecond.setColor(paintColor);
        paintSecond.setAntiAlias(true);
        paintSecond.setStrokeWidth(5);

        // Minutes use the same 60-step scale as seconds, so minute 15 points to 90 degrees, the 3
        // o'clock position.
        float[] minutePoints = calculatePoint(minute / 60f * 360f, minutePointerLength);
        canvas.drawLine(minutePoints[0], minutePoints[1], minutePoints[2], minutePoints[3], paintMinute);

        float[] secondPoints = calculatePoint(second / 60f * 360f, secondPointerLength);
        canvas.drawLine(secondPoints[0], secondPoints[1], secondPoints[2], secondPoints[3], paintSecond);

        Paint paintCenter = new Paint();
        paintCenter.setColor(Color.WHITE);

        // The white center dot is drawn last so it sits on top of both hands.
        canvas.drawCircle(centerX, centerY, 2, paintCenter);
    }

    /**
     * 计算圆上的点
     *
     * @param degree 角度
     * @param length 指针长度
     * @return 1：指针后面的点；2：单线上的点
     */
    private float[] calculatePoint(float degree, float length) {
        // Index 0 and 1 hold the tail point and index 2 and 3 hold the tip. The angle runs
        // clockwise from 12 o'clock in screen coordinates, where y grows downward. An angle
        // outside 0..360 matches no branch and returns four zeros.
        float[] data = new float[4];

        // Each branch subtracts its quadrant start so sin/cos only see 0..90. All four reduce to
        // tip = (centerX + sin θ·length, centerY - cos θ·length). For example, 90 degrees puts the
        // tip at (centerX + length, centerY).
        if (degree <= 90) {
            double radians = Math.PI * degree / 180;
            double sin = Math.sin(radians);
            double cos = Math.cos(radians);
            // The tail is the tip direction reversed and scaled to POINT_BACK_LENGTH, so both ends
            // stay on one straight line through the center.
            data[0] = -(float) sin * POINT_BACK_LENGTH + centerX;
            data[1] = (float) cos * POINT_BACK_LENGTH + centerY;
            data[2] = (float) sin * length + centerX;
            data[3] = -(float) cos * length + centerY;
        } else if (degree <= 180) {
            double radians = Math.PI * (degree - 90) / 180;
            double sin = Math.sin(radians);
            double cos = Math.cos(radians);
            data[0] = -(float) cos * POINT_BACK_LENGTH + centerX;
            data[1] = -(float) sin * POINT_BACK_LENGTH + centerY;
            data[2] = (float) cos * length + centerX;
            data[3] = (float) sin * length + centerY;
        } else if (degree <= 270) {
            double radians = Math.PI * (degree - 180) / 180;
            double sin = Math.sin(radians);
            double cos = Math.cos(radians);
            data[0] = (float) sin * POINT_BACK_LENGTH + centerX;
            data[1] = -(float) cos * POINT_BACK_LENGTH + centerY;
            data[2] = -(float) sin * length + centerX;
            data[3] = (float) cos * length + centerY;
        } else if (degree <= 360) {
            double radians = Math.PI * (degree - 270) / 180;
            double sin = Math.sin(radians);
            double cos = Math.cos(radians);
            data[0] = (float) cos * POINT_BACK_LENGTH + centerX;
            data[1] = (float) sin * POINT_BACK_LENGTH + centerY;
            data[2] = -(float) cos * length + centerX;
            data[3] = -(float) sin * length + centerY;
        }

        return data;
    }

    /**
     * 设置记录的时间
     *
     * @param color  颜色
     * @param minute 分钟
     * @param scend  秒钟
     */
    public void setTime(int color, int minute, int scend) {
        // Values are stored without range checks. A minute above 60 gives an angle above 360,
        // which calculatePoint maps to an all-zero line.
        this.paintColor = color;
        this.minute = minute;
        this.second = scend;
    }
}
