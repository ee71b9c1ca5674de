package com.base.view

import android.content.res.Resources

/**
 * Accessibility facts the custom views adapt to.
 */
object A11yUtils {

    /**
     * True when the user enlarged the system font (font scale above 1), so text measured for a
     * fixed width needs a little more room.
     */
    @JvmStatic
    fun needsExtraSpace(): Boolean = Resources.getSystem().configuration.fontScale > 1f
}
