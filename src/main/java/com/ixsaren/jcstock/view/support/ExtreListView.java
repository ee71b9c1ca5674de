package com.ixsaren.jcstock.view.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;

/**
 * A list inside a scrolling parent: it keeps a vertical drag for itself while it can still scroll
 * that way, and leaves the drag to the parent once it is at its top (pulling down) or its end
 * (pushing up).
 */
public class ExtreListView extends ListView {

    private float lastY;

    public ExtreListView(Context context) {
        super(context);
    }

    public ExtreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    if (dy != 0) {
                        parent.requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                    }
                    break;
                default:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
