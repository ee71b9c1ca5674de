/*
 * A list that takes over gestures that are mainly vertical once they pass the horizontal touch
 * slop, and otherwise leaves events to its children. Every intercepted event is also fed to the
 * list's own onTouchEvent first, so the list follows the gesture even before it intercepts.
 */
package com.ixsaren.jcstock.quotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class RadioListview extends ListView {
    private float downX;
    private float downY;
    private int scrollDirection = 0;

    public RadioListview(Context context, AttributeSet attrset) {
        super(context, attrset);
    }

    public RadioListview(Context context, AttributeSet attrset, int defStyle) {
        super(context, attrset, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The list sees each event even while the gesture still belongs to a child.
        this.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example with a slop of 8: dx 10, dy 30 is intercepted; dx 2, dy 40 is not, because
            // the horizontal distance must reach the slop; dx 30, dy 10 is left to the child.
            if (Math.abs(event.getX() - downX) >= ViewConfiguration.get(this.getContext()).getScaledTouchSlop() &&
                    Math.abs(event.getX() - downX) < Math.abs(event.getY() - downY)) {
                // Records direction 1 and always returns true.
                return (scrollDirection = 1) == 1;
            } else {
                scrollDirection = 0;
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

}
