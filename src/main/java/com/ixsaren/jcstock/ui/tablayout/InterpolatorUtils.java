/*
 * Holds shared interpolator instances and helpers that interpolate linearly between two values by
 * a fraction.
 */
package com.ixsaren.jcstock.ui.tablayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

@SuppressWarnings("WeakerAccess")
class InterpolatorUtils {

    /**
     * Stateless instances created once and shared by all callers.
     */
    final static Interpolator linearInterpolator = new LinearInterpolator();
    final static Interpolator fastOutLinearInInterpolator = new LinearOutSlowInInterpolator();
    final static Interpolator fastOutLinearIn = new FastOutLinearInInterpolator();
    final static Interpolator fastOutSlowIn = new FastOutSlowInInterpolator();
    final static Interpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Linear interpolation between {@code startValue} and {@code endValue} by {@code fraction}.
     */
    static float lerpFloat(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Only the offset is rounded, so lerpInt(10, 20, 0.25f) gives 10 + round(2.5) = 13. A fraction
     * outside 0 to 1 extrapolates past the ends.
     */
    static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
