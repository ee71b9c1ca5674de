/*
 * Horizontal scroll view for the right side of a row. It reports user scrolls to its
 * TSharpRecyclerView and takes silent scrolls from it. It keeps no last position and does no
 * initial alignment, so it starts wherever the list's scrollOffset puts it.
 */
package com.ixsaren.jcstock.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class TSharpScrollViewRight extends HorizontalScrollView {
    int downX = 0;
    int downY = 0;
    private TSharpRecyclerView recycler;
    /**
     * Set only inside scrollSilently, so onScrollChanged skips reporting scrolls that the list
     * itself requested.
     */
    private boolean scrollingProgrammatically = false;

    public TSharpScrollViewRight(Context context) {
        super(context);
        configureScrolling();
    }

    public TSharpScrollViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScrolling();
    }

    public TSharpScrollViewRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureScrolling();
    }

    private void configureScrolling() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setRecycler(TSharpRecyclerView recycler) {
        this.recycler = recycler;
    }

    public void scrollSilently(int x, int y) {
        scrollingProgrammatically = true;
        // scrollTo calls onScrollChanged synchronously, so the flag is still true during that
        // callback.
        scrollTo(x, y);
        scrollingProgrammatically = false;
    }

    @Override
    public void fling(int velocityX) {
        // Velocity is halved, which shortens every fling.
        super.fling(velocityX / 2);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        if (getChildCount() == 0) {
            return 0.0f;
        }
        return 1.0f;
    }

    @Override
    protected void onScrollChanged(int l, int t, int ol, int ot) {
        super.onScrollChanged(l, t, ol, ot);
        // Reports x together with the padded visible width and the child's width, which the list
        // needs to mirror the position onto left views. A child at index 0 is assumed.
        if (!scrollingProgrammatically && recycler != null) {
            recycler.onChildScrolled(this, l,
                    getWidth()-getPaddingLeft()-getPaddingRight(),
                    getChildAt(0).getWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) e.getX();
                int y = (int) e.getY();
                int drx = Math.abs(x - downX);
                int dry = Math.abs(y - downY);
                // Declines moves under 4 px or mainly vertical ones. ACTION_DOWN and other actions
                // still reach HorizontalScrollView.
                if (drx < 4) {
                    return false;
                }
                if (dry > drx) {
                    return false;
                }
        }

        return super.onTouchEvent(e);
    }
}
