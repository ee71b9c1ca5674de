/*
 * Shrinks and fades ViewPager pages by their distance from the center: a centered page is full
 * size and opaque, a page one whole position away is at 95% scale and 70% alpha, and pages further
 * out stay at those values.
 */
package com.ixsaren.jcstock.ui.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.95f;
    private static final float MIN_ALPHA = 0.7f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1 || position > 1) { // [-Infinity,-1) or (1,+Infinity]
            // This page is way off-screen.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Scale goes down linearly to 0.95 at ±1, but scaleFactor reaches its 0.95 floor once
            // |position| is 0.05 or more.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            if (position < 0) {
                float scale = position * 0.05f + 1;
                view.setScaleX(scale);
                view.setScaleY(scale);
            } else {
                float scale = 1 - position * 0.05f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            // Maps scaleFactor from 0.95–1 linearly onto alpha 0.7–1. Example: position 0.02 gives
            // scaleFactor 0.98, so alpha = 0.7 + 0.6 × 0.3 = 0.88. At 0.05 and beyond, alpha stays
            // at 0.7.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        }
    }
}
