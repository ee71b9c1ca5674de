package viewstyle;

import android.view.View;

/**
 * Enables a submit button, or disables it and dims it to half opacity so it reads as inactive.
 */
public final class ButtonStateHelper {
    private ButtonStateHelper() {
    }

    public static void setButtonEnabled(View button, boolean enabled) {
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
        button.setClickable(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }
}
