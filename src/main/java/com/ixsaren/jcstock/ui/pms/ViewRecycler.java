/*
 * Keeps a last-in, first-out stack of detached views for each view type, so a grid can hand them
 * back as convertView. The type must be between 0 and viewTypeCount - 1.
 */
package com.ixsaren.jcstock.ui.pms;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class ViewRecycler {
    private Stack<View>[] scrapStacks;

    @SuppressWarnings("unchecked")
    public ViewRecycler(int viewTypeCount) {
        scrapStacks = new Stack[viewTypeCount];
        for (int t = 0; t < viewTypeCount; ++t) {
            scrapStacks[t] = new Stack<View>();
        }
    }

    public void recycleView(View view, int type) {
        scrapStacks[type].push(view);
    }

    /**
     * Returns null when no view of that type is stacked, so the caller has to build a new one.
     */
    public View obtainView(int type) {
        View view = null;
        try {
            view = scrapStacks[type].pop();
        } catch (EmptyStackException e) {
            // No recycled view of this type is available
        }

        return view;
    }
}
