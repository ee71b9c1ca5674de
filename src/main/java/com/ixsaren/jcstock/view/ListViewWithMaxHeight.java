/*
 * Caps the list's height at maxHeight. When a cap is set, measuring swaps the parent's height spec
 * for AT_MOST maxHeight, so the list comes out as tall as its rows up to that cap and scrolls
 * beyond it.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that grows with its rows up to a maximum height (px), and scrolls past it.
 */
public class ListViewWithMaxHeight extends ListView {

    private int maxHeight;

    public ListViewWithMaxHeight(Context context) {
        super(context);
    }

    public ListViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0: no maximum. */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's spec is replaced, not combined: with a 500 px cap the list may grow to 500
        // px whatever height the parent offers. A cap of zero or below leaves the spec as given.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
