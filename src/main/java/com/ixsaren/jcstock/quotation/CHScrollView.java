/*
 * A horizontal scroll view for table rows that copies its own scroll offset to other rows so the
 * columns stay aligned. Touching a view makes it the source of scroll updates. It registers itself
 * as owner with its ScrollSyncAdapter, or as the current view with whichever of three host
 * activities its context is. Later scroll changes from that view are then forwarded. Views that
 * are not the source only scroll themselves, so the offsets they receive are not sent back out.
 */
package com.ixsaren.jcstock.quotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixsaren.jcstock.hktrade.trade.option.OptionActivity;
import com.ixsaren.jcstock.module.watchlist.StockListLandscapeActivity;

public class CHScrollView extends HorizontalScrollView {
    Context context;

    private ScrollSyncAdapter scrollAdapter;
    int lastTouchX = 0;

    public void setScrollAdapter(ScrollSyncAdapter scrollAdapter) {
        this.scrollAdapter = scrollAdapter;
    }

    // Dampen the fling velocity
    @Override
    public void fling(int velocity) {
        // Example: a fling of 4000 px/s becomes 4, so a fling barely moves the row past where the
        // finger left it.
        super.fling(velocity / 1000);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // The left edge fades at full strength whenever there is content, whatever the scroll
        // position, and not at all when the view is empty.
        return this.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the owner forwards its offset. When it forwards, the default onScrollChanged is
        // skipped for that view here.
        if (scrollAdapter == null || scrollAdapter.getOwner() != this)
            super.onScrollChanged(l, t, oldl, oldt);
        else {
            scrollAdapter.syncScroll(l, t, oldl, oldt);
        }
        // This runs in addition to the adapter sync above, with the same rule: only the view the
        // activity considers current forwards its offsets.
        if (context instanceof CbbcWarrantsNewActivity) {
            CbbcWarrantsNewActivity activity = (CbbcWarrantsNewActivity) context;
            if (activity.getCurrentScrollView() == this) {
                activity.syncScrollPosition(l, t, oldl, oldt);
            } else {
                super.onScrollChanged(l, t, oldl, oldt);
            }
        } else if (context instanceof StockListLandscapeActivity) {
            StockListLandscapeActivity activity = (StockListLandscapeActivity) context;
            if (activity.getCurrentScrollView() == this) {
                activity.updateScrollPosition(l, t, oldl, oldt);
            } else {
                super.onScrollChanged(l, t, oldl, oldt);
            }
        } else if (context instanceof OptionActivity) {
            OptionActivity activity = (OptionActivity) this.context;
            if (activity.getRankScrollView() == this) {
                activity.setRankOffsets(l, t, oldl, oldt);
            } else {
                super.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // This is the distance from the press point, not from the last move, because
                // lastTouchX is set only on ACTION_DOWN.
                int moveDirectionX = Math.abs(((int) ev.getX()) - lastTouchX);
                // Drags under 8 px are not consumed. Returning here also skips the owner
                // registration below and super.onTouchEvent.
                if (moveDirectionX < 8) {
                    return false;
                }
                break;
        }

        // Any event that gets this far, including down, up and a large move, marks this view as
        // the current one in its host activity.
        if (context instanceof CbbcWarrantsNewActivity) {
            ((CbbcWarrantsNewActivity) context).onScrollTouched(this);
        } else if (context instanceof StockListLandscapeActivity) {
            ((StockListLandscapeActivity) context).attachScrollView(this);
        } else if (context instanceof OptionActivity) {
            ((OptionActivity) this.context).bindScrollView(this);
        }
        // Claiming ownership makes onScrollChanged forward this view's offsets through the
        // adapter.
        if (scrollAdapter != null && scrollAdapter.getOwner() != this)
            scrollAdapter.setOwner(this);
        return super.onTouchEvent(ev);
    }

    public CHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is kept for the instanceof checks that pick the host activity to notify.
        this.context = context;
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CHScrollView(Context context) {
        super(context);
        this.context = context;
    }
}
