/*
 * Horizontal scroll view for the left side of a row; it reports user scrolls to its
 * TSharpRecyclerView and accepts silent scrolls from it. On its first layout it scrolls its child
 * to the right edge. It records its latest x so the list can align newly added rows to it. Touch
 * handling declines small or mostly vertical moves, and fling speed is halved.
 */
package com.ixsaren.jcstock.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TSharpScrollViewLeft extends HorizontalScrollView {

    private TSharpRecyclerView recycler;
    /**
     * getLastX returns this until the first scroll change; after that, both user and silent
     * scrolls update it.
     */
    private int lastScrollX = 10000;

    int downX = 0;
    int downY = 0;

    private boolean initialScrollDone = false; // 首次右对齐标记
    /**
     * True only during scrollSilently, so onScrollChanged can tell list-driven scrolls from the
     * user's.
     */
    private boolean scrollingProgrammatically = false;

    public TSharpScrollViewLeft(Context context) {
        super(context);
        configureScrolling();
    }

    public TSharpScrollViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScrolling();
    }

    public TSharpScrollViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // scrollTo reaches onScrollChanged synchronously, so the flag is still set when that
        // callback checks it.
        scrollTo(x, y);
        scrollingProgrammatically = false;
    }

    @Override
    public void fling(int velocityX) {
        // Halving the velocity shortens every fling.
        super.fling(velocityX / 2);
    }

	public int getLastX(){
    	return lastScrollX;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // Full fade strength on the left edge whenever there is content, and none when the view is
        // empty.
        if (getChildCount() == 0) {
            return 0.0f;
        }
        return 1.0f;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // 首次布局时把子 View 右对齐
        if (!initialScrollDone) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int childW = child != null ? child.getWidth() : 0;
            int viewW = getWidth();
            // The scroll range is the child width minus the padded visible width, floored at 0.
            // Example: child 500, width 220 and padding 10 on each side give 500 - 200 = 300.
            int maxScroll = Math.max(0, childW - (viewW - getPaddingLeft() - getPaddingRight()));
            scrollSilently(maxScroll, 0); // 左侧按真实右边界滚到位，不通知联动
            // Set after the first layout only, so later layouts keep whatever position the user or
            // the list chose.
            initialScrollDone = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int ol, int ot) {
        super.onScrollChanged(l, t, ol, ot);
        // Recorded before the silent check, so getLastX also reflects positions set by the list.
        lastScrollX = l;
        if (!scrollingProgrammatically && recycler != null) {
            // Assumes a child exists at index 0 whenever a user scroll happens.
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
                // Moves under 4 px horizontally, or more vertical than horizontal, return false
                // without reaching HorizontalScrollView, so they do not scroll this view. Example:
                // a down at x 50 and a move to x 52 travel 2 px and are declined. ACTION_DOWN
                // still reaches super so the gesture is tracked.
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
