/*
 * Draws a ring sized to the smaller side of the view: a full base circle, then a progress arc from
 * the top going clockwise, then the percentage centred as text. Changing the progress or the
 * colour stores the value and calls invalidate, so onDraw runs again.
 */
package com.yh.priverio.homeworkaid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvonia.extra.util.SizeUtil;

/**
 * 得分圆环：灰色底环上按百分比画出进度弧，中间写 "n%"
 */
public class FractionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.parseColor("#E5E5E5");
    private int roundProgressColor = Color.parseColor("#1EAB3B");
    private int progress;

    public FractionView(Context context) {
        this(context, null);
    }

    public FractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
        invalidate();
    }

    /**
     * 0~100，超出时取边界值
     */
    public void setProgress(int progress) {
        // Example: 130 becomes 100 and -5 becomes 0, so the sweep never exceeds a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = SizeUtil.dp2px(6);
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke, because strokes are centred on the path; without it the outer
        // edge of the ring would be clipped.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(roundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(roundProgressColor);
        // -90 starts the arc at twelve o'clock; progress 25 gives a 90 degree sweep.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs sit centred vertically.
        canvas.drawText(progress + "%", size / 2, size / 2 - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
