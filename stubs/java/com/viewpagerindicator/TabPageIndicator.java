package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for ViewPagerIndicator (com.viewpagerindicator:library, served only as an apklib here): the
 * horizontally scrolling strip of page tabs; the app only places it in a layout.
 */
public class TabPageIndicator extends HorizontalScrollView {
    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
