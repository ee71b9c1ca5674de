/*
 * Makes the list as tall as all its rows, so it never scrolls itself, by measuring it against a
 * very large AT_MOST height.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a popup, as tall as its rows.
 */
public class JCPopListView extends ListView {

    public JCPopListView(Context context) {
        super(context);
    }

    public JCPopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCPopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 still fits in the size bits of a MeasureSpec, whose top two bits hold the
        // mode.
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
