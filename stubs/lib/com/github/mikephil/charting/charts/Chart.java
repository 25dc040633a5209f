/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the common part
 * of the charts. A chart is a View that draws its data, legend, description and the marker of the
 * tapped entry on the Canvas; a tap highlights the entry under it; animateY/animateXY grow the
 * drawing in over the given time.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    protected Highlight highlighted;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.DKGRAY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** How quickly a fling slows down (0 stops at once, 1 never); kept for the drag gestures. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Highlights the first of the given entries, or none when null or empty. */
    public void highlightValues(Highlight[] highlights) {
        // MPAndroidChart keeps and marks every highlight in the array, not only the first.
        highlighted = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, Easing.EasingOption.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, false, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both phases run together over the longer of the two durations; MPAndroidChart animates x
        // and y each over its own duration.
        animate(Math.max(durationMillisX, durationMillisY), true, Easing.EasingOption.Linear);
    }

    private void animate(int durationMillis, boolean alsoX, Easing.EasingOption easing) {
        TimeInterpolator interpolator = Easing.get(easing);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            if (alsoX) {
                phaseX = phaseY;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(8f));
            canvas.drawText(description.getText(), getWidth() - dp(5f), getHeight() - dp(5f), textPaint);
        }
        if (marker != null && highlighted != null) {
            Entry entry = entryFor(highlighted);
            if (entry != null) {
                float[] position = markerPosition(highlighted);
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, position[0], position[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // As in MPAndroidChart, a tap on the highlighted entry clears it; but since dragged
        // returns false unless a subclass overrides it, a finger that moved before lifting still
        // counts as a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap && !dragged(event)) {
            Highlight h = highlightAt(event.getX(), event.getY());
            highlighted = h == null || (highlighted != null && highlighted.getX() == h.getX()
                    && highlighted.getDataSetIndex() == h.getDataSetIndex()) ? null : h;
            invalidate();
            performClick();
        } else {
            onDrag(event);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A drag gesture of the chart; true when the finished gesture was a drag, not a tap. */
    protected boolean dragged(MotionEvent event) {
        // Returns false in this stub and onDrag does nothing, so the charts neither pan nor zoom;
        // MPAndroidChart's bar charts drag and pinch-zoom by default.
        return false;
    }

    protected void onDrag(MotionEvent event) {
    }

    /** Draws the data sets and the legend. */
    protected abstract void drawData(Canvas canvas);

    /** The entry under the point, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The entry a highlight stands for, or null. */
    protected abstract Entry entryFor(Highlight highlight);

    /** Where the marker of a highlight points to. */
    protected abstract float[] markerPosition(Highlight highlight);

    /** Draws the legend's colour squares and labels in one row at the given height. */
    protected void drawLegendRow(Canvas canvas, String[] labels, int[] colors, float left, float baseline) {
        float size = dp(8f);
        float x = left;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.DKGRAY);
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] == null || labels[i].isEmpty()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(x, baseline - size, x + size, baseline, paint);
            x += size + dp(4f);
            canvas.drawText(labels[i], x, baseline, textPaint);
            x += textPaint.measureText(labels[i]) + dp(10f);
        }
    }
}
