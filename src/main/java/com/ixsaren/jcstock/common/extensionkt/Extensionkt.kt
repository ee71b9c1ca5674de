/*
 * Small view and function extensions: TextView slide-in animations, an animated ImageView
 * rotation, null-to-dash text and a wrapper that lets a lambda run once.
 */
package com.ixsaren.jcstock.common.extensionkt

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

fun TextView.animateValue(
    from: Int,
    to: Int
) {
    val animator = ValueAnimator.ofInt(from, to)
    animator.addUpdateListener { animation ->
    }
    animator.duration = 200
    animator.startDelay = 0
    animator.interpolator = null
    animator.start()
}

fun TextView.slideDownIn(
    from: Int,
    to: Int
) {
    // Starts one view height above its laid-out spot and slides down into place over 200 ms.
    val slideDownIn =
        TranslateAnimation(0f, 0f, -height.toFloat(), 0f)
    slideDownIn.duration = 200
    startAnimation(slideDownIn)
    animateValue(from, to)
}

fun TextView.slideUpIn(
    from: Int,
    to: Int
) {
    // Mirror of slideDownIn: starts one view height below and slides up.
    val slideUpIn = TranslateAnimation(
        0f, 0f, height.toFloat(), 0f
    )
    slideUpIn.duration = 200
    startAnimation(slideUpIn)
    animateValue(from, to)
}

fun Int?.toStringOrDash(): String {
    return if (this == null) "--" else this.toString()
}

fun ImageView.rotateTo(
    rotateDegree: Float = 180f,
    duration: Long = 100L
) {
    // The view is already at the target angle, so no animator is started.
    if (rotation == rotateDegree) {
        return
    }
    // Animates from the view's current rotation, so a second call with the default 180 while the
    // view sits at 180 does nothing.
    val animator = ObjectAnimator.ofFloat(this, "rotation", rotation, rotateDegree)
    animator.duration = duration
    animator.interpolator = LinearInterpolator()
    animator.start()
}

typealias Function = () -> Unit

fun Function.runOnce(): Function {
    // This flag is captured by the returned closure, so calls to one wrapper share it, while each
    // runOnce call makes a fresh one.
    var hasBeenExecuted = false
    return {
        if (!hasBeenExecuted) { // 检查函数是否已经被执行过
            // The flag is set only after the call returns, so if this throws, a later call runs
            // the lambda again.
            this ()
            // 执行内部的lambda表达式
            hasBeenExecuted = true // 更新标志
        }
    }
}
