/*
 * Reuses the horizontal SeekBar by swapping width and height. Measuring and sizing pass the
 * swapped values to the parent class, drawing rotates the canvas a quarter turn, and touches set
 * the progress straight from the finger's height.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar standing upright: its track runs from the bottom (0) to the top (max), and a drag
 * along it sets the progress.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured lying down, then stood up.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent class lays out its track along w, so passing h there runs the track along the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90° and moving left by the height brings the left end of the horizontal
        // drawing, progress 0, to the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The lying-down drawing is laid out again for the new thumb place.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height > 0) {
                    // Takes the distance above the bottom padding as a fraction of the padded
                    // height, clamped to 0..1. With height 200, no padding and y at 50, that is
                    // 150 / 200 = 0.75, or 75 of a max of 100.
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    setProgress(Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height))));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }
}
