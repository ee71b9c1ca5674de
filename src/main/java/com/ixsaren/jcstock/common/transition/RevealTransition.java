package com.ixsaren.jcstock.common.transition;

import android.animation.Animator;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Reveals an appearing view with a circle growing from the centre of the anchor view (the screen
 * that opens), and hides a disappearing one with the circle shrinking back.
 */
public class RevealTransition extends Visibility {
    private final View anchor;

    public RevealTransition(View anchor) {
        this.anchor = anchor;
    }

    private Animator reveal(View view, boolean appear) {
        View centerOf = anchor != null ? anchor : view;
        int cx = centerOf.getWidth() / 2;
        int cy = centerOf.getHeight() / 2;
        float radius = (float) Math.hypot(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, appear ? 0 : radius, appear ? radius : 0);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return reveal(view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return reveal(view, false);
    }
}
