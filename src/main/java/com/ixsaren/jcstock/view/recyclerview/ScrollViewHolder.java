/*
 * Lets a list row hand over its left and right horizontal scroll views so they can be kept in
 * sync.
 */
package com.ixsaren.jcstock.view.recyclerview;

public interface ScrollViewHolder {

    public TSharpScrollViewRight getRightScrollView();
    public TSharpScrollViewLeft getLeftScrollView();
}
