/*
 * Wraps an OverScrollableScrollView in the pull-to-refresh base, vertically, with layout children
 * moved into the inner scroll view. Ready to pull from the start at scroll position 0, and from
 * the end once the first child is scrolled to its bottom.
 */
package com.ixsaren.jcstock.view.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixsaren.jcstock.view.OverScrollableScrollView;

/**
 * Pull to refresh around an OverScrollableScrollView; the children given in the layout go into the
 * inner scroll view.
 */
public class PullToRefreshOverScrollableScrollView extends PullToRefreshBase<OverScrollableScrollView> {

    public PullToRefreshOverScrollableScrollView(Context context) {
        super(context);
    }

    public PullToRefreshOverScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshOverScrollableScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected OverScrollableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes go to the inner scroll view too, so its layout settings apply there.
        OverScrollableScrollView scrollView = new OverScrollableScrollView(context, attrs);
        // The id stays on this outer view only, so a lookup by id finds this view.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        OverScrollableScrollView inner = getRefreshableView();
        // The base adds the inner view itself, and a child added before the inner view exists also
        // stays here; every other child goes inside.
        if (inner == null || child == inner) {
            super.addView(child, index, params);
        } else {
            inner.addView(child, index, params);
        }
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        OverScrollableScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // Example: a child 1500 tall in a view 600 tall is ready from scrollY 900; with no child,
        // or a child shorter than the view, it is always ready.
        return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
