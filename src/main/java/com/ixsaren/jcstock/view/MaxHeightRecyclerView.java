/*
 * Limits the list to the android:maxHeight read from the layout, where a missing attribute reads
 * as 0 and means no limit. Each measure turns the parent's height spec into AT_MOST the smaller of
 * that limit and the parent's size.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that grows with its items up to the layout's android:maxHeight, and scrolls past it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            // With maxHeight 500, a parent EXACTLY 800 gives AT_MOST 500, and a parent AT_MOST 300
            // gives AT_MOST 300. UNSPECIFIED, as inside a ScrollView, uses 500 alone because its
            // size carries no limit.
            int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
