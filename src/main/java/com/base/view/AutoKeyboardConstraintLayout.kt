package com.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

/**
 * Root of a form: while the soft keyboard covers the focused field, the whole layout moves up just
 * far enough to show it, and it moves back once the field is clear again.
 */
class AutoKeyboardConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private val location = IntArray(2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        val focused = findFocus()
        var shift = 0f
        getWindowVisibleDisplayFrame(visibleFrame)
        // The keyboard is taken to be up when it hides more than a quarter of the window.
        val keyboardShown = rootView.height - visibleFrame.bottom > rootView.height / 4
        if (keyboardShown && focused != null && focused !== this) {
            focused.getLocationOnScreen(location)
            // Measured where the field would be without the current shift.
            val bottom = location[1] - translationY + focused.height
            val gap = resources.displayMetrics.density * FIELD_GAP_DP
            if (bottom + gap > visibleFrame.bottom) {
                shift = visibleFrame.bottom - bottom - gap
            }
        }
        if (translationY != shift) {
            translationY = shift
        }
    }

    private companion object {
        const val FIELD_GAP_DP = 8
    }
}
