/*
 * Draws a filled triangle over the area inside the padding, chosen by the sign of the value passed
 * to setRiseFallValue. A positive value puts the apex at the top middle, a negative one at the
 * bottom middle, and zero draws nothing.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small rise/fall mark beside a profit figure: a triangle pointing up for a rise, down for a
 * fall, in the colour given; nothing for zero.
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private double value;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRiseFallValue(double value, int color) {
        this.value = value;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (value == 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The one Path object is reused, so it is cleared before each triangle is traced.
        path.reset();
        // Only the sign counts: 0.01 and 500 draw the same upward triangle.
        if (value > 0) {
            path.moveTo(left, top + h);
            path.lineTo(left + w / 2, top);
            path.lineTo(left + w, top + h);
        } else {
            path.moveTo(left, top);
            path.lineTo(left + w, top);
            path.lineTo(left + w / 2, top + h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
