/*
 * Draws a ring: a full grey circle, then a coloured arc that starts at the top and sweeps
 * clockwise in proportion to progress, with the percentage as text in the middle. Each setter
 * stores its value and calls invalidate so onDraw repaints. The paint and oval are reused on every
 * draw instead of being created there.
 */
package com.fenvonia.moduleregulation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按进度（0-100）画一段彩色圆弧，中间写百分比
 */
public class AdmiraltyView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.rgb(0xEE, 0xEE, 0xEE);
    private int roundProgressColor = Color.rgb(0x7E, 0xD3, 0x21);
    private int progress;

    public AdmiraltyView(Context context) {
        this(context, null);
    }

    public AdmiraltyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 进度圆弧的颜色
     */
    public void setRoundProgressColor(int color) {
        roundProgressColor = color;
        invalidate();
    }

    /**
     * 进度，超出 0-100 时取边界值
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 8 * density;
        float size = Math.min(getWidth(), getHeight());
        // This fits a square of side min(width, height), centred in the view and inset by half the
        // stroke so the stroke stays inside. For example, 200x300 px at density 2 gives a 16 px
        // stroke and an oval from (8, 58) to (192, 242).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(roundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(roundProgressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // -90 degrees starts the arc at twelve o'clock. Progress 25 sweeps 90 degrees, and 100
        // sweeps the full circle.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);

        // The style must switch back to FILL, otherwise the text would be drawn as an outline
        // using the ring's stroke width.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is lowered by a third of the text size so the digits sit roughly at the
        // vertical centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3f, paint);
    }
}
