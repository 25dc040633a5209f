/*
 * Draws a text view's content itself, breaking each newline-separated line into as many pieces as
 * fit the width between the left and right padding, measured character by character. onDraw asks
 * autoSplit for the lines; autoSplit hands anything that does not already fit on one line to
 * splitEveryLines. onDraw then paints each piece at the left padding, one line step apart.
 */
package com.fenvonia.librarycommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * super.onDraw is not called, so only these pieces are painted. The first baseline is one font
     * height down: with ascent -20, descent 5 and bottom 6, fontHeight is 25 and baselines fall at
     * 25, 56 and 87.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float paddingLeft = getPaddingLeft();
        float y = fontHeight;
        String[] partTextLines = autoSplit(getText().toString(), getPaint(), getWidth() - getPaddingLeft() - getPaddingRight());
        int length = partTextLines.length;
        for (int i = 0; i < length; i++) {
            String text = partTextLines[i];
            canvas.drawText(text, paddingLeft, y, getPaint());
            y += fontMetrics.bottom + fontHeight;
        }
    }

    private String[] autoSplit(String content, Paint p, float width) {
        // String.split drops trailing empty pieces, so text ending in newlines gains no blank rows
        // at the end, while interior blank lines survive as empty strings.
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
        // Collects the wrapped lines of every source line.
        List<String> splitedTextLines = new ArrayList<>();
        for (String text : partTextLines) {
            // Empty source lines are kept as empty entries so that blank lines still take up a row
            // when drawn.
            if (TextUtils.isEmpty(text)) {
                splitedTextLines.add("");
                continue;
            }
            if (p.measureText(text) <= width) {
                splitedTextLines.add(text);
            } else {
                // Grows the piece one character at a time until it is too wide, then backs off one
                // character (a single character too wide keeps its own line) and starts the next
                // line there.
                for (int startPos = 0, endPos = 1; startPos < text.length(); ) {
                    // For example, if abc fits but abcd does not, abcdef becomes abc and then def;
                    // this check adds the tail once endPos passes the length.
                    if (endPos > text.length()) {
                        splitedTextLines.add(text.substring(startPos, text.length()));
                        break;
                    }
                    if (p.measureText(text.substring(startPos, endPos)) > width) {
                        if (endPos - startPos > 1) endPos--;
                        splitedTextLines.add(text.substring(startPos, endPos));
                        startPos = endPos;
                    }
                    endPos++;
                }
            }
        }
        return splitedTextLines.toArray(new String[0]);
    }
}
