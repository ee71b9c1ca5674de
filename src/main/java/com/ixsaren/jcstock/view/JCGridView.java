package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid shown at its full height inside a scrolling page (it doesn't scroll by itself).
 */
public class JCGridView extends GridView {

    public JCGridView(Context context) {
        super(context);
    }

    public JCGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
