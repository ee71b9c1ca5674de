/*
 * A LinearLayout that can block touches from reaching its child views. While childClickable is
 * false, onInterceptTouchEvent returns true, so the layout claims the gesture and the children
 * never see it. While it is true, the layout never intercepts and the normal LinearLayout dispatch
 * applies. Callers switch between the two at runtime with setChildClickable.
 */
package com.ixsaren.jcstock.deposit;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearLayout extends LinearLayout {
    /**
     * Starts as true, so a new layout behaves like a plain LinearLayout until
     * setChildClickable(false) is called.
     */
    private boolean childClickable = true;

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, so this overload
     * must not be called on older platforms.
     */
    @TargetApi(21)
    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    // When children are not clickable, all touch events are intercepted by this layout.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childClickable;
    }


    /**
     * Only the flag is stored: nothing is redrawn or re-dispatched, and the new value is read at
     * the layout's next interception check.
     */
    public void setChildClickable(boolean childClickable) {
        this.childClickable = childClickable;
    }

}
