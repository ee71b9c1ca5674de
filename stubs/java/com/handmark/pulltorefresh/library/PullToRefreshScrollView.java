package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, not served here): a ScrollView with pull
 * to refresh; the children given in the layout go into the inner ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // The library gives the inner ScrollView an id of its own; here it has none.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        ScrollView inner = getRefreshableView();
        if (inner == null || child == inner) {
            super.addView(child, index, params);
        } else {
            inner.addView(child, index, params);
        }
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView s = getRefreshableView();
        View child = s.getChildAt(0);
        // No child counts as ready here; the library answers false.
        return child == null || s.getScrollY() >= child.getHeight() - s.getHeight();
    }
}
