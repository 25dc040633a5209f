/*
 * Stand-in for MPAndroidChart (see Chart): a pie of the one data set's entries, drawn clockwise
 * from the rotation angle, with an optional hole and centre text. A tap highlights the slice under
 * it (the highlight's x is the slice index); a drag turns the pie when rotation is enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float dragStartAngle = Float.NaN;
    private float dragStartRotation;
    private boolean dragMoved;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws each slice's share of the total in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius: a half-transparent ring drawn around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    private IPieDataSet set() {
        return data == null || data.getDataSetCount() == 0 ? null : data.getDataSet();
    }

    private float total() {
        float total = 0f;
        IPieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    private boolean legendShown() {
        return getLegend().isEnabled();
    }

    private float radius() {
        float legendSpace = legendShown() ? dp(20f) : 0f;
        return Math.max(0f, Math.min(getWidth(), getHeight() - legendSpace) / 2f - dp(8f));
    }

    private float centerY() {
        return (getHeight() - (legendShown() ? dp(20f) : 0f)) / 2f;
    }

    /** The sweep of each slice in degrees (all of 360 shared by the values). */
    private float[] sweeps() {
        IPieDataSet set = set();
        float total = total();
        float[] sweeps = new float[set == null ? 0 : set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        }
        return sweeps;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = set();
        float cx = getWidth() / 2f;
        float cy = centerY();
        float r = radius();
        float[] sweeps = sweeps();
        float total = total();
        float angle = rotationAngle;
        RectF oval = new RectF();
        for (int i = 0; i < sweeps.length; i++) {
            float sweep = sweeps[i] * phaseY;
            float shift = highlighted != null && (int) highlighted.getX() == i ? dp(set.getSelectionShift()) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            oval.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // With a slice space set, this stub paints a stroke in the hole colour over each
            // slice's outline, so the gaps show that colour and the outer rim shrinks too;
            // MPAndroidChart instead cuts the gaps out of the slice angles, leaving them
            // see-through.
            if (set.getSliceSpace() > 0f && sweeps.length > 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                paint.setColor(holeColor);
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
            if (drawCenterText && centerText.length() > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(centerTextSize));
                textPaint.setColor(centerTextColor);
                canvas.drawText(centerText.toString(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        drawValues(canvas, set, sweeps, total, cx, cy, r);
        if (legendShown()) {
            String[] labels = new String[sweeps.length];
            int[] colors = new int[sweeps.length];
            for (int i = 0; i < sweeps.length; i++) {
                labels[i] = set.getEntryForIndex(i).getLabel();
                colors[i] = set.getColor(i);
            }
            drawLegendRow(canvas, labels, colors, dp(5f), getHeight() - dp(5f));
        }
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float[] sweeps, float total, float cx, float cy, float r) {
        float inner = drawHole ? r * holeRadius / 100f : 0f;
        float labelRadius = inner + (r - inner) / 2f;
        float angle = rotationAngle;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sweeps.length; i++) {
            float sweep = sweeps[i] * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            PieEntry entry = set.getEntryForIndex(i);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total != 0f ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler), x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
            angle += sweep;
        }
    }

    /** The angle of a point around the centre, in degrees clockwise from 3 o'clock (0-360). */
    private float angleOf(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - centerY(), x - getWidth() / 2f));
        return (float) ((degrees + 360.0) % 360.0);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        IPieDataSet set = set();
        float r = radius();
        float distance = (float) Math.hypot(x - getWidth() / 2f, y - centerY());
        if (set == null || distance > r || (drawHole && distance < r * holeRadius / 100f)) {
            return null;
        }
        float angle = (angleOf(x, y) - rotationAngle + 720f) % 360f;
        float[] sweeps = sweeps();
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (angle >= start && angle < start + sweeps[i]) {
                return new Highlight(i, 0);
            }
            start += sweeps[i];
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        IPieDataSet set = set();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    @Override
    protected float[] markerPosition(Highlight highlight) {
        float[] sweeps = sweeps();
        float angle = rotationAngle;
        int index = (int) highlight.getX();
        for (int i = 0; i < index && i < sweeps.length; i++) {
            angle += sweeps[i];
        }
        double mid = Math.toRadians(angle + (index < sweeps.length ? sweeps[index] / 2f : 0f));
        float r = radius();
        // The marker sits on the outer rim, at radius r along the slice's middle angle;
        // MPAndroidChart pulls it inward, to the middle of the ring between hole and rim when the
        // hole is drawn.
        return new float[]{getWidth() / 2f + (float) Math.cos(mid) * r, centerY() + (float) Math.sin(mid) * r};
    }

    @Override
    protected boolean dragged(MotionEvent event) {
        boolean moved = dragMoved;
        dragStartAngle = Float.NaN;
        dragMoved = false;
        return moved;
    }

    @Override
    protected void onDrag(MotionEvent event) {
        if (!rotationEnabled) {
            return;
        }
        float angle = angleOf(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragStartAngle = angle;
            dragStartRotation = rotationAngle;
            dragMoved = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(dragStartAngle)) {
            float delta = angle - dragStartAngle;
            if (Math.abs(delta) > 2f) {
                dragMoved = true;
                rotationAngle = (dragStartRotation + delta + 360f) % 360f;
                invalidate();
            }
        }
    }
}
