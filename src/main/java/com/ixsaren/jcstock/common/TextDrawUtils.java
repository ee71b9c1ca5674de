/*
 * Draws a string centered both across and up and down inside a rectangle.
 */
package com.ixsaren.jcstock.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TextDrawUtils {
    public static void drawCenteredText(Canvas canvas, RectF rect, String text,
                                        Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // top is negative and bottom is positive. With rect 0..100, top -20 and bottom 5, the
        // baseline is 57.5, so the glyphs span 37.5..62.5 around the center at 50.
        float baseLineY = ((rect.top + rect.bottom - fontMetricsInt.bottom
                - fontMetricsInt.top) / 2);

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), baseLineY, paint);
    }
}
