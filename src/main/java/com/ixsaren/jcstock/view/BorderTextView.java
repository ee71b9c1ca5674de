/*
 * Draws the label as usual, then strokes a rounded rectangle around its bounds on every draw. The
 * stroke is 1 dp wide with 2 dp corners and takes the current text colour, so it follows
 * colour-state changes.
 */
package com.ixsaren.jcstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label framed by a thin rounded border drawn in its own text colour.
 */
@SuppressLint("AppCompatCustomView")
public class BorderTextView extends TextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the whole line inside the view. A stroke
        // centred on the edge would lose its outer half to clipping.
        float half = borderPaint.getStrokeWidth() / 2;
        float radius = 2 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(getCurrentTextColor());
        border.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(border, radius, radius, borderPaint);
    }
}
