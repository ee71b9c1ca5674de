/*
 * Keeps the horizontal scroll positions of many rows in step inside a RecyclerView. When a child
 * whose holder implements ScrollViewHolder is added, its left and right scroll views are moved to
 * the current position and registered in weak lists, and the removal paths unregister them. A
 * scroll view reports user scrolls through onChildScrolled. That method scrolls every other
 * registered view with scrollSilently, so no report echoes back, and it mirrors left and right
 * positions against each other. scrollOffset holds the latest right-side position for rows added
 * later, and touch interception lets horizontal drags reach the rows while vertical drags scroll
 * the list.
 */
package com.ixsaren.jcstock.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.common.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TSharpRecyclerView extends RecyclerView {


    /**
     * Touch-down coordinates that onInterceptTouchEvent measures each later move against.
     */
    private float downX;
    private float downY;
    /**
     * Current x shared by all right scroll views. New rows start here, and it is updated on every
     * propagated scroll.
     */
    public int scrollOffset;
    /**
     * Pixels a drag must travel on its dominant axis before interception chooses between the rows
     * and the list.
     */
    private static final int TOUCH_SLOP = 8;
    /**
     * Weak references let rows dropped by the list be garbage-collected, so entries may be cleared
     * and every reader checks get() for null. Index 0 is the position that new left views copy.
     */
    private List<WeakReference<TSharpScrollViewLeft>> leftViews = new ArrayList<>();
    private List<WeakReference<TSharpScrollViewRight>> rightViews = new ArrayList<>();
    /**
     * When false, scrolls started on a left view are not propagated; scrolls started on a right
     * view propagate either way.
     */
    private boolean syncEnabled = false;

    public TSharpRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TSharpRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TSharpRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each child whose holder is a ScrollViewHolder is aligned and registered here before
        // super.addView attaches it.
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ScrollViewHolder) {
            ScrollViewHolder scrollHolder = (ScrollViewHolder) holder;
            TSharpScrollViewLeft last;
            // The new left view copies the last x recorded by the first registered left view,
            // which setScrollHeaders keeps at index 0. With an empty list the view keeps its own
            // position.
            if (leftViews.size() > 0) {
                last = leftViews.get(0).get();
                if (last != null) {
                    scrollHolder.getLeftScrollView().scrollTo(last.getLastX(), 0);
                }
            }

            leftViews.add(new WeakReference<>(scrollHolder.getLeftScrollView()));
            // setRecycler runs after the initial scrollTo calls, so a view that has no recycler
            // yet reports nothing back for them.
            scrollHolder.getLeftScrollView().setRecycler(this);
            // Right views take the shared scrollOffset directly instead of copying another view.
            scrollHolder.getRightScrollView().scrollTo(scrollOffset, 0);
            rightViews.add(new WeakReference<>(scrollHolder.getRightScrollView()));
            scrollHolder.getRightScrollView().setRecycler(this);
        }
        super.addView(child, index, params);
    }

    /**
     * 从列表里移除已经被GC回收了的引用
     */
    private void pruneDeadRefs() {
        Iterator<WeakReference<TSharpScrollViewLeft>> li = leftViews.iterator();
        while (li.hasNext()) {
            if (li.next().get() == null) {
                li.remove();
            }
        }
        Iterator<WeakReference<TSharpScrollViewRight>> ri = rightViews.iterator();
        while (ri.hasNext()) {
            if (ri.next().get() == null) {
                ri.remove();
            }
        }
    }
    /**
     * 从列表里移除指定 View 对应的引用，避免引用已死的 HSV 继续参与同步。
     *
     * @param child RecyclerView 现有子 View
     */
    private void unlinkScrollViews(View child) {
        if (child == null) {
            return;
        }

        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof ScrollViewHolder)) {
            return;
        }

        ScrollViewHolder scrollHolder = (ScrollViewHolder) holder;

        TSharpScrollViewLeft left = scrollHolder.getLeftScrollView();
        if (left != null) {
            Iterator<WeakReference<TSharpScrollViewLeft>> li = leftViews.iterator();
            while (li.hasNext()) {
                TSharpScrollViewLeft ref = li.next().get();
                // Cleared references are dropped in the same pass, so this call also prunes the
                // list.
                if (ref == null || ref == left) {
                    li.remove();
                }
            }
        }

        TSharpScrollViewRight right = scrollHolder.getRightScrollView();
        if (right != null) {
            Iterator<WeakReference<TSharpScrollViewRight>> ri = rightViews.iterator();
            while (ri.hasNext()) {
                TSharpScrollViewRight ref = ri.next().get();
                if (ref == null || ref == right) {
                    ri.remove();
                }
            }
        }
    }
    /**
     * Prints to the debug log the count of items in each list
     */
    public void logViewCounts() {
        // Pruning first makes the counts reflect only views that are still alive.
        pruneDeadRefs();
        LogUtil.debug("TSharpRecyclerView", "LeftScrollViews size: " + leftViews.size());
        LogUtil.debug("TSharpRecyclerView", "RightScrollViews size: " + rightViews.size());

    }

    /**
     * Maps a position on one side to the matching position measured from the other end of the same
     * range. Example: contentWidth 600 and visibleWidth 200 give a range of 400; scrollX 100 maps
     * to 300, and 400 maps to 0.
     */
    private int mirrorOffset(int scrollX, int visibleWidth, int contentWidth) {
        return contentWidth - visibleWidth - scrollX;
    }

    /**
     * Called by a side-scrolling TSharpScrollView when it is scrolled
     *
     * @param scrolledView - the view that was scrolled
     * @param scrollX - the x offset of the horizontal scroll
     */
    public void onChildScrolled(HorizontalScrollView scrolledView, int scrollX, int visibleWidth, int contentWidth) {
        // Every propagated scroll uses scrollSilently, which stops the receiving view from calling
        // back here and starting a loop.
        boolean isLeft = scrolledView instanceof TSharpScrollViewLeft;
        if (isLeft && !syncEnabled) {
            return; // 联动关闭时，左侧滚动不下发
        }

        if (isLeft) {
            // 先同步左侧其它实例
            for (WeakReference<TSharpScrollViewLeft> ref : leftViews) {
                TSharpScrollViewLeft ts = ref.get();
                if (ts == null || ts == scrolledView) continue;
                ts.scrollSilently(scrollX, 0);
            }
            // 再同步右侧（联动到右侧）
            scrollOffset = mirrorOffset(scrollX, visibleWidth, contentWidth);
            for (WeakReference<TSharpScrollViewRight> ref : rightViews) {
                TSharpScrollViewRight ts = ref.get();
                if (ts == null) continue;
                ts.scrollSilently(scrollOffset, 0);
            }
        } else {
            // 先同步左侧（联动到左侧）
            for (WeakReference<TSharpScrollViewLeft> ref : leftViews) {
                TSharpScrollViewLeft ts = ref.get();
                if (ts == null) continue;
                // The scrolled view's own widths are used for every mirrored target, which assumes
                // all rows share the same widths.
                ts.scrollSilently(mirrorOffset(scrollX, visibleWidth, contentWidth), 0);
            }
            // 再同步右侧其它实例
            for (WeakReference<TSharpScrollViewRight> ref : rightViews) {
                TSharpScrollViewRight ts = ref.get();
                if (ts == null || ts == scrolledView) continue;
                ts.scrollSilently(scrollX, 0);
            }
            // Saved after propagation; addView reads it for new right views.
            scrollOffset = scrollX;
        }
    }
    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
        // 重置 scrollOffset，并按最新状态同步一次
        resyncScrolls();
    }

    private void resyncScrolls() {
        // Right views go back to 0, and every left view is sent to x 10000, which
        // HorizontalScrollView.scrollTo clamps to that view's scroll range. These are plain
        // scrollTo calls, so a left view that actually moves goes through its onScrollChanged and,
        // when sync is enabled, back through onChildScrolled.
        scrollOffset = 0;
        for (WeakReference<TSharpScrollViewLeft> ref : leftViews) {
            View v = ref.get();
            if (v == null) continue;
            v.scrollTo(10000,0);
        }
        for (WeakReference<TSharpScrollViewRight> ref : rightViews) {
            View v = ref.get();
            if (v == null) continue;
            v.scrollTo(scrollOffset, 0);
        }
    }
    /**
     * Horizontal drags are left to the child scroll views; vertical drags go to the list
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Example: a down at (100, 100) and a move to (120, 105) give dx 20, which exceeds both 8
        // and dy 5, so false is returned and the row keeps the gesture. A move to (102, 130) is
        // vertical and goes to the RecyclerView's own handling, as do moves still inside the slop.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = e.getX();
                float y = e.getY();
                float drx = Math.abs(x - downX);
                float dry = Math.abs(y - downY);
                if (drx > TOUCH_SLOP && drx > dry) {
                    return false;
                } else if (dry > TOUCH_SLOP && dry > drx) {
                    return super.onInterceptTouchEvent(e);
                }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Nothing to do when scrolling stops
     */
    private void onScrollIdle() {
    }

    /**
     * Calls onScrollIdle when the scroll state becomes idle
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            onScrollIdle();
        }
    }

    /**
     * Remove anything related with the view that was removed from the TShapr list
     *
     * @param view the removed view
     */
    @Override
    public void onViewRemoved(View view) {
        // onViewRemoved is the ViewGroup hook that runs for any child removal, so it also catches
        // paths that bypass the overrides below. Unlinking twice is harmless because it only drops
        // matching entries.
        unlinkScrollViews(view);
        super.onViewRemoved(view);
    }

    /**
     * 清空所有view时，清空列表里的数据
     */
    @Override
    public void removeAllViews() {
        // Header references from setScrollHeaders are cleared too, so headers have to be
        // registered again after this.
        leftViews.clear();
        rightViews.clear();
        super.removeAllViews();
    }
    @Override
    public void removeView(View view) {
        unlinkScrollViews(view);
        super.removeView(view);
    }

    @Override
    public void removeViewAt(int index) {
        // The child is looked up before super removes it, because afterwards the index no longer
        // points to it.
        View child = getChildAt(index);
        if (child != null) {
            unlinkScrollViews(child);
        }
        super.removeViewAt(index);
    }

    /**
     * 普通方法：外部直接传进来置顶使用
     */
    public void setScrollHeaders(TSharpScrollViewLeft left, TSharpScrollViewRight right) {
        // Each header is moved to index 0 after any earlier entry for it is dropped. addView then
        // copies new rows from the header's position, and the header is never listed twice.
        if (left != null) {
            left.setRecycler(this);
            Iterator<WeakReference<TSharpScrollViewLeft>> li = leftViews.iterator();
            while (li.hasNext()) {
                if (li.next().get() == left) {
                    li.remove();
                }
            }

            leftViews.add(0, new WeakReference<>(left));
        }
        if (right != null) {
            right.setRecycler(this);
            Iterator<WeakReference<TSharpScrollViewRight>> ri = rightViews.iterator();
            while (ri.hasNext()) {
                if (ri.next().get() == right) {
                    ri.remove();
                }
            }

            rightViews.add(0, new WeakReference<>(right));
        }

    }
}
