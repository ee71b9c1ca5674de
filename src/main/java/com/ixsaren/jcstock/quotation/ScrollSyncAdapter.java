/*
 * A base list adapter that keeps every row's CHScrollView in a shared list and tracks which one
 * the user is touching as the owner. The owner's scroll offset is copied to all the other
 * registered views. New rows start at the offset of the last registered view.
 */
package com.ixsaren.jcstock.quotation;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 该适配器只能接受CHScrollView的view
 * 并负责同步当前所有绑定的CHScrollView的滚动位置以及状态
 */

public abstract class ScrollSyncAdapter extends BaseAdapter {

    protected List<CHScrollView> scrollViews = new ArrayList<>();
    private CHScrollView owner;

    public void attach(final CHScrollView scrollView) {
        // A new view starts at the horizontal offset of the most recently attached view.
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final int lastScrollX = scrollViews.get(size - 1).getScrollX();
            if (lastScrollX != 0) {
                // The scroll is posted so it runs after the view has been laid out.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(lastScrollX, 0);
                    }
                });
            }
        }
        // The link back lets the view report scrolls and claim ownership when touched.
        scrollView.setScrollAdapter(this);
        scrollViews.add(scrollView);
    }

    public CHScrollView getOwner() {
        return owner;
    }

    public void syncScroll(int l, int t, int oldl, int oldt) {
        // The owner is skipped. Views moved here are not the owner, so their own onScrollChanged
        // does not send the offset back out.
        for (CHScrollView view : scrollViews) {
            if (owner != view)
                view.smoothScrollTo(l, t);
        }
    }

    public void setOwner(CHScrollView owner) {
        this.owner = owner;
    }

}
