package com.fenvonia.librarycommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按可用宽度逐字换行绘制文本的 TextView
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first baseline sits one font height below the top. Each later line moves down by the
        // font height plus the descent below the baseline.
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float paddingLeft = getPaddingLeft();
        float y = fontHeight;
        String[] partTextLines = autoSplit(getText().toString(), getPaint(), getWidth() - getPaddingLeft() - getPaddingRight());
        int length = partTextLines.length;
        for (int i = 0; i < length; i++) {
            String text = partTextLines[i];
            // Unused slots in the split array are null, so drawing stops at the first empty or
            // null entry.
            if (TextUtils.isEmpty(text)) return;
            canvas.drawText(text, paddingLeft, y, getPaint());
            y += fontMetrics.bottom + fontHeight;
        }
    }

    private String[] autoSplit(String content, Paint p, float width) {
        // A single source line that fits the width is returned as is; everything else is split per
        // line.
        String[] partTextLines = content.split("\\n");
        if (partTextLines.length < 2) {
            if (p.measureText(content) <= width) {
                return new String[]{content};
            }
            return splitEveryLines(partTextLines, p, width);
        } else {
            return splitEveryLines(partTextLines, p, width);
        }
    }

    private String[] splitEveryLines(String[] partTextLines, Paint p, float width) {
        // Room for ten wrapped lines per source line.
        String[] splitedTextLines = new String[partTextLines.length * 10];
        int count = 0;
        for (String text : partTextLines) {
            if (TextUtils.isEmpty(text)) return splitedTextLines;
            if (p.measureText(text) <= width) {
                splitedTextLines[count++] = text;
            } else {
                // Grows the piece one character at a time until it is too wide, then backs off one
                // character and starts the next line there.
                for (int startPos = 0, endPos = 1; startPos < text.length(); ) {
                    if (endPos > text.length()) {
                        splitedTextLines[count++] = text.substring(startPos, text.length());
                        break;
                    }
                    if (p.measureText(text.substring(startPos, endPos)) > width) {
                        endPos--;
                        splitedTextLines[count++] = text.substring(startPos, endPos);
                        startPos = endPos;
                    }
                    endPos++;
                }
            }
        }
        return splitedTextLines;
    }
}
