/*
 * Stand-in for MPAndroidChart (see Chart): bars of one or more data sets over an x axis and a left
 * and right y axis, with grid lines, axis labels from the formatters, values and a legend. A tap
 * highlights the bar under it. HorizontalBarChart draws the same with the axes swapped.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Kept for the zoom gestures, which this chart does not have: it always shows all data. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Kept for the zoom gestures, which this chart does not have: it always shows all data. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Widens the x range by half a bar on each side, so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data != null) {
            data.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    protected boolean horizontal() {
        return false;
    }

    // ------------------------------------------------------------------ ranges

    /** {min, max} of the x axis. */
    protected float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        float half = data.getBarWidth() / 2f;
        if (fitBars) {
            min -= half;
            max += half;
        }
        if (xAxis.getAxisMinimum() != null) {
            min = xAxis.getAxisMinimum();
        }
        if (xAxis.getAxisMaximum() != null) {
            max = xAxis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** {min, max} of the y axis: from 0 (or below) to 10 % over the highest value. */
    protected float[] yRange() {
        float min = 0f;
        float max = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        max = max + (max - min) * 0.1f;
        if (axisLeft.getAxisMinimum() != null) {
            min = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            max = axisLeft.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** The content rectangle: the view less the room for labels and the legend. */
    protected RectF content() {
        // The left label room is at most 32 dp whatever the label width, so wider labels run off
        // the view's left edge; MPAndroidChart sizes this offset to the widest label.
        float labelRoom = horizontal() ? Math.min(getWidth() / 3f, longestXLabel() + dp(8f)) : Math.min(dp(32f), dp(axisLeft.getMaxWidth()));
        float top = dp(8f) + (legendAt(Legend.LegendVerticalAlignment.TOP) ? dp(18f) : 0f);
        float bottom = getHeight() - dp(20f) - (legendAt(Legend.LegendVerticalAlignment.BOTTOM) ? dp(18f) : 0f);
        // The right axis only reserves a wider margin here: its labels, grid and limits are never
        // drawn or used, while MPAndroidChart draws an enabled right axis, which it enables by
        // default, with its own range.
        float right = getWidth() - (axisRight.isEnabled() ? dp(32f) : dp(12f));
        RectF rect = new RectF(labelRoom, top, Math.max(labelRoom + 1f, right), Math.max(top + 1f, bottom));
        viewPortHandler.setContent(rect.left, rect.top, rect.right, rect.bottom);
        return rect;
    }

    private boolean legendAt(Legend.LegendVerticalAlignment alignment) {
        return getLegend().isEnabled() && getLegend().getVerticalAlignment() == alignment;
    }

    private float longestXLabel() {
        textPaint.setTextSize(dp(10f));
        float longest = 0f;
        for (float value : xLabelValues(xRange())) {
            longest = Math.max(longest, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(value, xAxis)));
        }
        return longest;
    }

    /** The x values that get a label: the granularity steps inside the range. */
    private List<Float> xLabelValues(float[] range) {
        List<Float> values = new ArrayList<>();
        float granularity = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        float step = granularity * Math.max(1, (int) Math.ceil((range[1] - range[0]) / xAxis.getLabelCount() / granularity));
        float start = (float) Math.ceil(range[0] / step) * step;
        for (float v = start; v <= range[1] + 1e-4f && values.size() < 100; v += step) {
            values.add(xAxis.isCenterAxisLabelsEnabled() ? v + step / 2f : v);
        }
        return values;
    }

    /** The y values that get a label and a grid line. */
    private List<Float> yLabelValues(float[] range) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(2, axisLeft.getLabelCount());
        float granularity = axisLeft.getGranularity() > 0f ? axisLeft.getGranularity() : 1f;
        float step = Math.max(granularity, (float) Math.ceil((range[1] - range[0]) / (count - 1) / granularity) * granularity);
        for (float v = range[0]; v <= range[1] + 1e-4f && values.size() < 50; v += step) {
            values.add(v);
        }
        return values;
    }

    /** Screen position of (x value, y value). */
    protected float[] toScreen(RectF c, float[] xr, float[] yr, float x, float y) {
        float fx = (x - xr[0]) / (xr[1] - xr[0]);
        float fy = (y - yr[0]) / (yr[1] - yr[0]);
        if (horizontal()) {
            return new float[]{c.left + fy * c.width(), c.top + fx * c.height()};
        }
        return new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }

    /** The rectangle of a bar on screen. */
    protected RectF barRect(RectF c, float[] xr, float[] yr, BarEntry entry) {
        float half = data.getBarWidth() / 2f;
        float base = Math.max(yr[0], Math.min(0f, yr[1]));
        // phaseX narrows every bar about its centre while animating; in MPAndroidChart the x phase
        // instead draws only the first share of the bars at full width.
        float[] a = toScreen(c, xr, yr, entry.getX() - half * phaseX, base);
        float[] b = toScreen(c, xr, yr, entry.getX() + half * phaseX, base + (entry.getY() - base) * phaseY);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = content();
        float[] xr = xRange();
        float[] yr = yRange();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawAxes(canvas, c, xr, yr);
        int saved = canvas.save();
        canvas.clipRect(c);
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF bar = barRect(c, xr, yr, entry);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(horizontal() ? new RectF(c.left, bar.top, c.right, bar.bottom)
                            : new RectF(bar.left, c.top, bar.right, c.bottom), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                // A highlighted bar is drawn in its own colour at alpha 160; MPAndroidChart paints
                // the data set's highlight colour over it at alpha 120 instead.
                boolean lit = highlighted != null && highlighted.getDataSetIndex() == s && highlighted.getX() == entry.getX();
                if (lit) {
                    paint.setAlpha(160);
                }
                canvas.drawRect(bar, paint);
                paint.setAlpha(255);
            }
        }
        canvas.restoreToCount(saved);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF bar = barRect(c, xr, yr, entry);
                String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, s, viewPortHandler);
                float gap = dp(4f);
                if (horizontal()) {
                    textPaint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float x = drawValueAboveBar ? bar.right + gap : bar.right - gap;
                    canvas.drawText(text, x, bar.centerY() + textPaint.getTextSize() / 3f, textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? bar.top - gap : bar.top + textPaint.getTextSize() + gap;
                    canvas.drawText(text, bar.centerX(), y, textPaint);
                }
            }
        }
        drawLegend(canvas, c);
    }

    private void drawAxes(Canvas canvas, RectF c, float[] xr, float[] yr) {
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            for (float v : yLabelValues(yr)) {
                float[] p = toScreen(c, xr, yr, xr[0], v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    paint.setStrokeWidth(dp(0.5f));
                    if (horizontal()) {
                        canvas.drawLine(p[0], c.top, p[0], c.bottom, paint);
                    } else {
                        canvas.drawLine(c.left, p[1], c.right, p[1], paint);
                    }
                }
                String label = axisLeft.getValueFormatter().getFormattedValue(v, axisLeft);
                if (horizontal()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, p[0], c.bottom + dp(12f), textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, c.left - dp(4f), p[1] + dp(3f), textPaint);
                }
            }
            if (axisLeft.isDrawZeroLineEnabled() && yr[0] <= 0f && yr[1] >= 0f) {
                float[] p = toScreen(c, xr, yr, xr[0], 0f);
                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(dp(1f));
                if (horizontal()) {
                    canvas.drawLine(p[0], c.top, p[0], c.bottom, paint);
                } else {
                    canvas.drawLine(c.left, p[1], c.right, p[1], paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
                if (horizontal()) {
                    canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
                } else {
                    canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            for (float v : xLabelValues(xr)) {
                float[] p = toScreen(c, xr, yr, v, yr[0]);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    paint.setStrokeWidth(dp(0.5f));
                    if (horizontal()) {
                        canvas.drawLine(c.left, p[1], c.right, p[1], paint);
                    } else {
                        canvas.drawLine(p[0], c.top, p[0], c.bottom, paint);
                    }
                }
                // X labels always sit below the content (left of it when horizontal);
                // MPAndroidChart places them by the x axis position, which is the top by default.
                String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                if (horizontal()) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, c.left - dp(4f), p[1] + dp(3f), textPaint);
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, p[0], c.bottom + dp(12f), textPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
                if (horizontal()) {
                    canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
                } else {
                    canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF c) {
        if (!getLegend().isEnabled()) {
            return;
        }
        List<IBarDataSet> sets = data.getDataSets();
        String[] labels = new String[sets.size()];
        int[] colors = new int[sets.size()];
        for (int i = 0; i < sets.size(); i++) {
            labels[i] = sets.get(i).getLabel();
            colors[i] = sets.get(i).getColor(0);
        }
        float baseline = getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(16f) : getHeight() - dp(4f);
        // Any horizontal alignment other than LEFT starts the legend at the content's left edge;
        // MPAndroidChart centres or right-aligns the legend for those values.
        drawLegendRow(canvas, labels, colors, getLegend().getHorizontalAlignment()
                == Legend.LegendHorizontalAlignment.LEFT ? dp(5f) : c.left, baseline);
    }

    // ------------------------------------------------------------------ touch

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF c = content();
        float[] xr = xRange();
        float[] yr = yRange();
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                RectF bar = barRect(c, xr, yr, entry);
                // Only a touch inside a bar's own x extent (y extent when horizontal) hits it, and
                // the first data set that matches wins; MPAndroidChart's highlighter takes the
                // entry nearest the touch, so a tap between bars also highlights one.
                boolean inSlot = horizontal() ? y >= bar.top && y <= bar.bottom : x >= bar.left && x <= bar.right;
                if (inSlot && c.contains(x, y)) {
                    return new Highlight(entry.getX(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        if (highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        IBarDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Highlight highlight) {
        Entry entry = entryFor(highlight);
        RectF bar = barRect(content(), xRange(), yRange(), (BarEntry) entry);
        return horizontal() ? new float[]{bar.right, bar.centerY()} : new float[]{bar.centerX(), bar.top};
    }
}
