package androidx.core.app

import android.content.res.Configuration
import androidx.annotation.RequiresApi

/**
 * A class used to collect information specific to platform Configuration changes.
 */
class MultiWindowModeChangedInfo(
    /**
     * Returns whether the activity is in multi-window mode.
     */
    val isInMultiWindowMode: Boolean
) {
    /**
     * Stays null unless the Configuration constructor ran; the Boolean-only constructor leaves it
     * unset.
     */
    @RequiresApi(26)
    private var configuration: Configuration? = null

    /**
     * Create a new multi-window mode changed info.
     */
    @RequiresApi(26)
    constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) : this(isInMultiWindowMode) {
        configuration = newConfig
    }

    /**
     * Returns the new [Configuration]. Throws [IllegalStateException] if this info was
     * created without one.
     */
    @get:RequiresApi(26)
    val newConfig: Configuration
        get() {
            check(configuration != null) {
                "MultiWindowModeChangedInfo must be " +
                    "constructed with the constructor that takes a Configuration to access the " +
                    "newConfig. Are you running on an API 26 or higher device that makes this " +
                    "information available?"
            }
            // The check above has ruled out null, but a var property does not smart-cast, so !! is
            // needed and cannot throw here.
            return configuration!!
        }
}
