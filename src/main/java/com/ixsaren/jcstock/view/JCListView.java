package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list shown at its full height inside a scrolling page (it doesn't scroll by itself).
 */
public class JCListView extends ListView {

    public JCListView(Context context) {
        super(context);
    }

    public JCListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
