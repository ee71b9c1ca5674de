/*
 * Draws a drawable in place of the spanned text, sized to the paint's text size and keeping the
 * line's own metrics. getSize and draw both get the width from iconWidth, so the measured and
 * drawn widths agree.
 */
package com.ixsaren.jcstock.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Draws a drawable in place of the text it covers, as tall as the line's text and vertically
 * centred on it; the drawable keeps its aspect ratio.
 */
public class IconSpan extends ReplacementSpan {
    /**
     * Null when the lookup gives no drawable; then the span takes no width and draws nothing.
     */
    private final Drawable drawable;

    public IconSpan(Context context, int drawableId) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Scales the width to the given height by the intrinsic ratio; example: 48 by 24 at height 30
     * gives 60. With no intrinsic height the icon is square.
     */
    private int iconWidth(int height) {
        if (drawable == null) {
            return 0;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        return h <= 0 ? height : Math.round(height * (float) w / h);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        if (fm != null) {
            // Copying the text's metrics keeps the line as tall as plain text instead of growing
            // it for the icon.
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // The text size serves as the icon height.
        return iconWidth((int) paint.getTextSize());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        if (drawable == null) {
            return;
        }
        int size = (int) paint.getTextSize();
        int width = iconWidth(size);
        // Example: top 0, bottom 40, size 30 gives centre 20 and bounds from 5 to 35.
        int centerY = top + (bottom - top) / 2;
        int iconTop = centerY - size / 2;
        // Bounds are set on every draw, since the size depends on the paint passed in.
        drawable.setBounds((int) x, iconTop, (int) x + width, iconTop + size);
        drawable.draw(canvas);
    }
}
