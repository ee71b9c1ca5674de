package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view whose content pages are told when the user pulls past its top.
 */
public class OverScrollableScrollView extends ScrollView {

    /**
     * A page inside the scroll view: it says whether its own content is at its top, and hears
     * when a pull starts and when the view is pulled past its top.
     */
    public interface OnOverScrollListener {
        default boolean isAtTop() {
            return true;
        }

        default void onPullStart() {
        }

        default void onOverScroll() {
        }
    }

    public OverScrollableScrollView(Context context) {
        super(context);
    }

    public OverScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
