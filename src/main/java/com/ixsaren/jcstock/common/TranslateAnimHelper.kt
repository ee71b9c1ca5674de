package com.ixsaren.jcstock.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * The swap animation of two labels: each view slides horizontally by the distance to the other's
 * place, and snaps back (translation 0) when the animation ends, after the callback has run, so
 * the caller can swap the texts at that moment.
 */
object TranslateAnimHelper {
    const val DURATION_MS = 300L

    /** How far (px, horizontally) [from] has to move to stand where [to] stands. */
    @JvmStatic
    fun getRelativeOffset(from: View, to: View): Float {
        val a = IntArray(2)
        val b = IntArray(2)
        from.getLocationOnScreen(a)
        to.getLocationOnScreen(b)
        return (b[0] - a[0]).toFloat()
    }

    /** Slides all [views] by [offset] px; [onEnd] runs once they arrive. */
    @JvmStatic
    fun animateTranslation(offset: Float, onEnd: (() -> Unit)?, vararg views: View) {
        if (views.isEmpty()) {
            onEnd?.invoke()
            return
        }
        val set = AnimatorSet()
        set.playTogether(views.map { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, offset) })
        set.duration = DURATION_MS
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
                views.forEach { it.translationX = 0f }
            }
        })
        set.start()
    }
}

/** See [TranslateAnimHelper.getRelativeOffset]. */
fun getRelativeOffset(from: View, to: View): Float = TranslateAnimHelper.getRelativeOffset(from, to)

/** See [TranslateAnimHelper.animateTranslation]. */
fun animateTranslation(offset: Float, onEnd: (() -> Unit)?, vararg views: View) =
    TranslateAnimHelper.animateTranslation(offset, onEnd, *views)
