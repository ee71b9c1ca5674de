/*
 * Base custom view for the stock chart that caches its Context on construction and declares, but
 * does not create, gesture detectors and a dragging flag for subclasses. Its onTouchEvent consumes
 * every event while its OnTouchListener callback declines all of them, so subclasses override
 * these to act on input.
 */
package com.ixsaren.jcstock.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public class BaseView extends View implements View.OnTouchListener {
    protected ScaleGestureDetector scaleDetector;
    protected GestureDetectorCompat gestureDetector;

    protected boolean dragging = false;
    protected Context context;

    /**
     * Called from each constructor, so context is set before any subclass constructor body runs.
     */
    void initContext() {
        context = getContext();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    public BaseView(Context context) {
        super(context);
        initContext();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view's own onTouchEvent handling run.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture, so the later move and up events keep arriving.
        return true;
    }
}
