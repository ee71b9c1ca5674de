/*
 * Draws one horizontal line through the vertical middle of the view, from its left edge to its
 * right edge, in a fixed light grey.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin line across the view's middle (the separators of the password and code boxes).
 */
public class PathLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathLineView(Context context) {
        this(context, null);
    }

    public PathLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is one dp thick: density converts 1 dp to pixels, for example 3 px on a
        // density-3 screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
