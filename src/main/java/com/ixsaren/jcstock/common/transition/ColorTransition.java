/*
 * Animates a view's background from fromColor to toColor as a framework Transition, using the
 * colours given to the constructor instead of anything read from the view.
 */
package com.ixsaren.jcstock.common.transition;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/**
 * Fades the target's background colour from one colour to another while the screen opens.
 */
public class ColorTransition extends Transition {
    private static final String PROP_COLOR = "jcstock:color:background";

    private final int fromColor;
    private final int toColor;

    public ColorTransition(int fromColor, int toColor) {
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        // Both captured values come from the constructor, not from the view's state.
        values.values.put(PROP_COLOR, fromColor);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        values.values.put(PROP_COLOR, toColor);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // With no end view there is nothing to animate.
        if (endValues == null) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        // ArgbEvaluator blends the colour channels, and each frame sets the blended colour on the
        // end view.
        animator.addUpdateListener(a -> endValues.view.setBackgroundColor((Integer) a.getAnimatedValue()));
        return animator;
    }
}
