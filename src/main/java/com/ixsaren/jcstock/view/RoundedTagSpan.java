/*
 * Replaces a run of text with a pill. getSize reserves the text's width at the tag size plus the
 * radius on each side; draw fills a rounded rectangle as tall as the tag text, centred on the
 * line, and writes the text inset by the radius.
 */
package com.ixsaren.jcstock.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the text it covers as a tag: a rounded rectangle in the background colour with the text
 * in the text colour, at the given text size (px), centred on the line.
 */
public class RoundedTagSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int radius;
    private final int textSize;

    public RoundedTagSpan(int backgroundColor, int textColor, int radius, int textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
    }

    private Paint tagPaint(Paint base) {
        // Works on a copy, so the size and colour changes never reach the paint that draws the
        // rest of the line.
        Paint p = new Paint(base);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics are left untouched, so the tag never changes the line height. For
        // example, 40 px of text with radius 8 reserves 56 px.
        return (int) (tagPaint(paint).measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint p = tagPaint(paint);
        float width = p.measureText(text, start, end) + 2 * radius;
        Paint.FontMetrics fm = p.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2, x + width, centerY + textHeight / 2);
        p.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // Puts the middle of ascent-to-descent on centerY: an ascent of -20 and a descent of 6
        // give a baseline 7 px below centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, start, end, x + radius, baseline, p);
    }
}
