/*
 * Unlike the library with looping on, pages here are counted as they are, so an automatic turn
 * past the last page scrolls back to the first instead of going on forward without end.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager, not served here): a ViewPager2 of
 * banner pages that turns to the next page every interval while auto-play is on (back to the first after
 * the last), with a row of dots below marking the current page.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private int interval = 3000;
    private boolean running;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Length of one page turn in ms; ViewPager2 turns pages with its own animation here. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // The value is ignored, unlike the library, which applies it to each automatic page turn.
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        ((MarginLayoutParams) indicator.getLayoutParams()).setMargins(left, top, right, bottom);
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.requestLayout();
        return this;
    }

    /** How the dot moves between pages; the dots here jump to the new page. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // The mode is ignored here; the library can also move the dot smoothly or stretch it
        // between pages.
        return this;
    }

    /** Pauses the turning while the owner is paused and stops it when the owner is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                startLoop();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                stopLoop();
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                stopLoop();
            }
        });
        return this;
    }

    /** 0 circles, 2 dashes, 4 round rectangles (IndicatorStyle). */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.style = style;
        indicator.invalidate();
        return this;
    }

    /** 0 centre, 2 start, 4 end (IndicatorGravity). */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(CENTER_HORIZONTAL);
        lp.removeRule(ALIGN_PARENT_START);
        lp.removeRule(ALIGN_PARENT_END);
        lp.addRule(gravity == 2 ? ALIGN_PARENT_START : gravity == 4 ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicator.radius = radius;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.height = height;
        indicator.requestLayout();
        return this;
    }

    /** The page style (PageStyle); the neighbours' reveal is set by setRevealWidth. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        // The value is ignored here; the library uses it to scale or overlap the neighbouring
        // pages.
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Shows this much of the previous and next pages beside the current one. */
    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        pages.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
        pages.setClipToPadding(false);
        return this;
    }

    /** Replaces the pages with the given ones. */
    public void refreshData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        indicator.count = adapter.getItemCount();
        indicator.requestLayout();
        startLoop();
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Shows the given pages and starts turning them when auto-play is on. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        indicator.count = adapter.getItemCount();
        indicator.requestLayout();
        startLoop();
    }

    public void startLoop() {
        if (autoPlay && !running && adapter != null && adapter.getItemCount() > 1) {
            running = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    /**
     * Private here, unlike the library, where stopLoop is public; outside callers use onPause or
     * onDestroy instead.
     */
    private void stopLoop() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    public void onPause() {
        stopLoop();
    }

    public void onResume() {
        startLoop();
    }

    public void onDestroy() {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private static final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int count;
        int current;
        int gap;
        int normalWidth;
        int checkedWidth;
        int style;
        int radius = -1;
        int height;
        int normalColor = Color.LTGRAY;
        int checkedColor = Color.WHITE;

        Indicator(Context context) {
            super(context);
            float dp = getResources().getDisplayMetrics().density;
            gap = normalWidth = checkedWidth = (int) (8 * dp);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = count == 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, style == 0 || height == 0 ? Math.max(normalWidth, checkedWidth) : height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            float cy = getHeight() / 2f;
            for (int i = 0; i < count; i++) {
                int w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                if (style == 0) {
                    canvas.drawCircle(x + w / 2f, cy, Math.min(w, getHeight()) / 2f, paint);
                } else {
                    float r = radius < 0 ? getHeight() / 2f : radius;
                    canvas.drawRoundRect(x, 0, x + w, getHeight(), r, r, paint);
                }
                x += w + gap;
            }
        }
    }
}
