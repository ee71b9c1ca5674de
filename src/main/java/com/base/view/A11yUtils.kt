package com.base.view

import android.content.res.Resources

/**
 * Accessibility helpers for text layout.
 */
object A11yUtils {

    /** True when the system font is scaled up, so measured text may need one more space of slack. */
    @JvmStatic
    fun needsExtraSpace(): Boolean = Resources.getSystem().configuration.fontScale > 1f
}
