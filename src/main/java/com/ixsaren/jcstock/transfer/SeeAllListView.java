/*
 * A ListView that lays out every row at full height instead of scrolling within a bounded height.
 */
package com.ixsaren.jcstock.transfer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SeeAllListView extends ListView {
    public SeeAllListView(Context context) {
        super(context);
    }

    public SeeAllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeAllListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge bound makes the ListView measure all of its children. The
        // value is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
