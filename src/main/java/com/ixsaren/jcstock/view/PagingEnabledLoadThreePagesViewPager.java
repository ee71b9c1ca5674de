/*
 * Turns finger swiping between pages on and off while keeping one page loaded on each side of the
 * current one, three in all. Pages set from code still change when swiping is off.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A PagingEnabledViewPager that keeps the pages on both sides of the current one loaded.
 */
public class PagingEnabledLoadThreePagesViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public PagingEnabledLoadThreePagesViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public PagingEnabledLoadThreePagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // While disabled, the pager neither intercepts nor handles touches, so they stay with the
        // pages' own views or pass back to the parent.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
