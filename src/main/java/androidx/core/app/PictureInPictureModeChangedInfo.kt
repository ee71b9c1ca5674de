package androidx.core.app

import android.content.res.Configuration
import androidx.annotation.RequiresApi

/**
 * A class used to collect information specific to platform Configuration changes.
 */
class PictureInPictureModeChangedInfo(
    /**
     * Returns whether the activity is in picture-in-picture mode.
     */
    val isInPictureInPictureMode: Boolean
) {
    /**
     * Stays null unless the Configuration constructor ran; the Boolean-only constructor leaves it
     * unset.
     */
    @RequiresApi(api = 26)
    private var configuration: Configuration? = null

    /**
     * Create a new picture-in-picture mode changed info.
     */
    @RequiresApi(api = 26)
    constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) : this(
        isInPictureInPictureMode
    ) {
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
                "PictureInPictureModeChangedInfo must be " +
                    "constructed with the constructor that takes a Configuration to access the " +
                    "newConfig. Are you running on an API 26 or higher device that makes this " +
                    "information available?"
            }
            // The check above has ruled out null, but a var property does not smart-cast, so !! is
            // needed and cannot throw here.
            return configuration!!
        }
}
