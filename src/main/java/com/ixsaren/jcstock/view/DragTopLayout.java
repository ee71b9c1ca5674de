package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A column whose first child is a top panel that a vertical drag pushes up out of sight (the rest
 * follows it up) or pulls back down; on release it settles fully open or fully closed, whichever
 * is nearer.
 */
public class DragTopLayout extends LinearLayout {

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int topPanelHeight() {
        View top = getChildCount() > 0 ? getChildAt(0) : null;
        return top == null || top.getVisibility() == GONE ? 0 : top.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Up while the panel shows, down while it is (partly) hidden.
                if (Math.abs(dy) > touchSlop && topPanelHeight() > 0
                        && (dy < 0 ? getScrollY() < topPanelHeight() : getScrollY() > 0)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return topPanelHeight() > 0;
            case MotionEvent.ACTION_MOVE:
                int y = Math.round(getScrollY() + lastY - event.getY());
                scrollTo(0, Math.max(0, Math.min(y, topPanelHeight())));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollTo(0, getScrollY() * 2 >= topPanelHeight() ? topPanelHeight() : 0);
                return true;
            default:
                return true;
        }
    }
}
