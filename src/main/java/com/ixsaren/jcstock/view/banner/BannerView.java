package com.ixsaren.jcstock.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of banners, one page a item.
 */
public class BannerView extends ViewPager {

    /**
     * Makes the page view for one banner item.
     */
    public interface BannerItemFactory<T> {
        View createView(T item, int position, ViewGroup parent);
    }

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
