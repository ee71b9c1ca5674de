/*
 * Turns finger swiping between pages on and off through pagingEnabled, which starts on; pages set
 * from code still change.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be turned off (pages then change only in code).
 */
public class PagingEnabledViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public PagingEnabledViewPager(Context context) {
        super(context);
    }

    public PagingEnabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // Returning false whenever paging is disabled means the pager never takes a drag from its
        // pages and never consumes one itself, so no swipe can move it.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
