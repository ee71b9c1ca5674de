package com.ixsaren.jcstock.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Slides views sideways onto another view's place, as the swap buttons of the exchange and
 * transfer pages do: the views move by the offset, then return to their place once the end
 * action has run (which swaps their contents).
 */
object TranslateAnimHelper {

    /** Horizontal distance from the left edge of [from] to the left edge of [to], on screen. */
    @JvmStatic
    fun getRelativeOffset(from: View, to: View): Float {
        val fromLocation = IntArray(2)
        val toLocation = IntArray(2)
        from.getLocationOnScreen(fromLocation)
        to.getLocationOnScreen(toLocation)
        return (toLocation[0] - fromLocation[0]).toFloat()
    }

    @JvmStatic
    fun animateTranslation(offset: Float, onEnd: (() -> Unit)?, vararg views: View) {
        val set = AnimatorSet()
        set.playTogether(views.map { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, offset) })
        set.duration = 300
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
                views.forEach { it.translationX = 0f }
            }
        })
        set.start()
    }
}

fun getRelativeOffset(from: View, to: View): Float = TranslateAnimHelper.getRelativeOffset(from, to)

fun animateTranslation(offset: Float, onEnd: (() -> Unit)?, vararg views: View) =
    TranslateAnimHelper.animateTranslation(offset, onEnd, *views)
